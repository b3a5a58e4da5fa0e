package br.net.rallazo.Activity.Fechamento.Instalacao.Telefone;

import android.os.Bundle;

import br.net.rallazo.Activity.Fechamento.Instalacao.Fibra.ControleBotoesHolder;
import br.net.rallazo.Activity.Fechamento.Instalacao.Fibra.FechInstOutraTecnologiaActivity;
import br.net.rallazo.Class.Tecnico.Login;

/**
 * The closing of a telephone installation: the installation closing's steps, with
 * FechInstTelefoneVisibility set on this screen's cards.
 */
public class FechInstTelefoneActivity extends FechInstOutraTecnologiaActivity implements ControleBotoesHolder.Etapas {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FechInstTelefoneVisibility.setActivity(this);
    }

    @Override
    protected void onDestroy() {
        FechInstTelefoneVisibility.clearActivity();
        super.onDestroy();
    }

    public Login getParametros() {
        return getLogin();
    }

    public void onTipoFornecedorSelected(int position) {
        getDadosFechamento().setPosicaoFornecedor(position);
    }

    public void onFibraPhoneOptionSelected(int position) {
        selecionarModeloOnu(position);
    }

    /**
     * This screen has no card for the connection check (the second).
     */
    @Override
    public void exibirCartoes(int... v) {
        FechInstTelefoneVisibility.applyFechamentoVisibility(v[0], v[2], v[3], v[4], v[5], v[6], v[7], v[8], v[9], v[10]);
    }

    /**
     * This screen has no retry button for the connection check (the fourth).
     */
    @Override
    public void exibirBotoes(int... v) {
        FechInstTelefoneVisibility.applyNavigationVisibility(v[0], v[1], v[2], v[4], v[5], v[6], v[7], v[8], v[9], v[10], v[11], v[12]);
    }

    @Override
    public void setTextoAvancar(String texto) {
        FechInstTelefoneVisibility.setPreviewButtonLabel(texto);
    }
}
