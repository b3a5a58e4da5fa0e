package br.net.rallazo.Activity.Fechamento.Instalacao.Telefone;

import android.os.Bundle;

import br.net.rallazo.Activity.Fechamento.Instalacao.Fibra.FechInstOutraTecnologiaActivity;
import br.net.rallazo.Class.Tecnico.Login;

/**
 * The closing of a telephone installation: the installation closing's steps, with
 * FechInstTelefoneVisibility set on this screen's cards.
 */
public class FechInstTelefoneActivity extends FechInstOutraTecnologiaActivity {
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
}
