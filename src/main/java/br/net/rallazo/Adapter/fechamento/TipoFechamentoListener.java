/*
 * Hands the position picked in the closing-type spinner to whichever of four closing screens the
 * context is, through that screen's own method. The context must be the activity itself; for any
 * other context the pick is dropped.
 */
package br.net.rallazo.Adapter.fechamento;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import br.net.rallazo.Activity.Fechamento.Instalacao.Fibra.FechInstFibraActivity;
import br.net.rallazo.Activity.Fechamento.TransferenciaEndereco.Fibra.FechTransfEndFibraActivity;
import br.net.rallazo.Activity.Fechamento.Suporte.Fibra.FechSupFibraActivity;
import br.net.rallazo.Activity.Fechamento.Instalacao.Radio.FechInstRadioActivity;

/**
 * Forwards the position picked in a closing screen's closing-type spinner to that screen.
 */
public class TipoFechamentoListener implements AdapterView.OnItemSelectedListener {

    private final Context context;

    public TipoFechamentoListener(Context context) {
        this.context = context;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The first matching type wins. Each screen names its method differently, so renaming one
        // needs a matching change here.
        if (context instanceof FechInstFibraActivity) {
            ((FechInstFibraActivity) context).selecionarTipoFechamento(position);
        } else if (context instanceof FechTransfEndFibraActivity) {
            ((FechTransfEndFibraActivity) context).selecionaTipoFechamento(position);
        } else if (context instanceof FechSupFibraActivity) {
            ((FechSupFibraActivity) context).onFechamentoSelecionado(position);
        } else if (context instanceof FechInstRadioActivity) {
            ((FechInstRadioActivity) context).selecionarTipoFechamento(position);
        }
    }

    /**
     * Nothing is forwarded when the selection is cleared.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
