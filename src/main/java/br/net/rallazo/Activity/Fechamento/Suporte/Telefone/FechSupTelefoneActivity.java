package br.net.rallazo.Activity.Fechamento.Suporte.Telefone;

import android.os.Bundle;

import br.net.rallazo.Activity.Fechamento.Suporte.Fibra.FechSupOutraTecnologiaActivity;

/**
 * The closing of a telephone support visit: the support closing's steps, with FechSupTelefoneViewHelper set on this
 * screen's cards.
 */
public class FechSupTelefoneActivity extends FechSupOutraTecnologiaActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FechSupTelefoneViewHelper.setActivity(this);
    }

    @Override
    protected void onDestroy() {
        FechSupTelefoneViewHelper.clearActivity();
        super.onDestroy();
    }

    public void onTipoFornecedorSelected(int position) {
        getDadosFechamento().setPosicaoFornecedor(position);
    }

    public void onFibraPhoneOptionSelected(int position) {
        onModeloOnuSelecionado(position);
    }
}
