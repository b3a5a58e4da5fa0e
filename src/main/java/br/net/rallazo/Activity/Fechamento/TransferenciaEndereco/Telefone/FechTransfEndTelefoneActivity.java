package br.net.rallazo.Activity.Fechamento.TransferenciaEndereco.Telefone;

import br.net.rallazo.Activity.Fechamento.TransferenciaEndereco.Fibra.FechTransfEndOutraTecnologiaActivity;

/**
 * The closing of a telephone address change: the address change's steps.
 */
public class FechTransfEndTelefoneActivity extends FechTransfEndOutraTecnologiaActivity {

    public void onTipoFornecedorSelected(int position) {
        getDadosFechamento().setPosicaoFornecedor(position);
    }

    public void onFibraPhoneOptionSelected(int position) {
        selecionaModeloOnu(position);
    }
}
