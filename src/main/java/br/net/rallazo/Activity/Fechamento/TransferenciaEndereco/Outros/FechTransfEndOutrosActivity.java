package br.net.rallazo.Activity.Fechamento.TransferenciaEndereco.Outros;

import br.net.rallazo.Activity.Fechamento.TransferenciaEndereco.Fibra.FechTransfEndOutraTecnologiaActivity;

/**
 * The closing of an address change of other technologies: the address change's steps.
 */
public class FechTransfEndOutrosActivity extends FechTransfEndOutraTecnologiaActivity {

    public void onSpinnerOptionSelected(int position) {
        selecionaEquipamentoCliente(position);
    }
}
