package br.net.rallazo.Adapter.radio;

import android.content.Context;

import br.net.rallazo.Activity.Fechamento.Instalacao.Radio.FechInstRadioActivity;

/**
 * Forwards the position picked in a radio closing screen's gateway spinner to that screen.
 */
public class GatewaySelecionadoListener extends RepetidoraSelecionadaListener {

    public GatewaySelecionadoListener(Context context) {
        super(context);
    }

    @Override
    protected void selecionar(FechInstRadioActivity activity, int position) {
        activity.selecionarGateway(position);
    }
}
