/*
 * Checks that the context is FechInstRadioActivity, then hands the position to the selecionar
 * hook. Subclasses override only that hook, as GatewaySelecionadoListener does. Other contexts
 * drop the pick.
 */
package br.net.rallazo.Adapter.radio;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import br.net.rallazo.Activity.Fechamento.Instalacao.Radio.FechInstRadioActivity;

/**
 * Forwards the position picked in a radio closing screen's repeater spinner to that screen.
 */
public class RepetidoraSelecionadaListener implements AdapterView.OnItemSelectedListener {

    private final Context context;

    public RepetidoraSelecionadaListener(Context context) {
        this.context = context;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (context instanceof FechInstRadioActivity) {
            selecionar((FechInstRadioActivity) context, position);
        }
    }

    /**
     * By default the position goes to the repeater. Override this to send the same position
     * elsewhere.
     */
    protected void selecionar(FechInstRadioActivity activity, int position) {
        activity.selecionarRepetidora(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
