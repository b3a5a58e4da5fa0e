/*
 * Sends the picked billed-service position to the support or the address-transfer fibre closing
 * screen, whichever the context is, each through its own method. Any other context drops it.
 */
package br.net.rallazo.Adapter.servico;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import br.net.rallazo.Activity.Fechamento.Suporte.Fibra.FechSupFibraActivity;
import br.net.rallazo.Activity.Fechamento.TransferenciaEndereco.Fibra.FechTransfEndFibraActivity;

/**
 * Forwards the position picked in a closing screen's billed-service spinner to that screen.
 */
public class ServicoCobrancaListener implements AdapterView.OnItemSelectedListener {

    private final Context context;

    public ServicoCobrancaListener(Context context) {
        this.context = context;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The context must be the activity itself; a wrapped or application context matches
        // neither check.
        if (context instanceof FechSupFibraActivity) {
            ((FechSupFibraActivity) context).onServicoSelecionado(position);
        } else if (context instanceof FechTransfEndFibraActivity) {
            ((FechTransfEndFibraActivity) context).selecionaServico(position);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
