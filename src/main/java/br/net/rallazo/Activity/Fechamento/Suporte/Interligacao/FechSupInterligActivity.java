package br.net.rallazo.Activity.Fechamento.Suporte.Interligacao;

import android.os.Bundle;

import br.net.rallazo.Activity.Fechamento.Suporte.Fibra.FechSupOutraTecnologiaActivity;

/**
 * The closing of a interconnection support visit: the support closing's steps, with FechSupInterligViews set on this
 * screen's cards.
 */
public class FechSupInterligActivity extends FechSupOutraTecnologiaActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FechSupInterligViews.setActivity(this);
    }

    @Override
    protected void onDestroy() {
        FechSupInterligViews.clearActivity();
        super.onDestroy();
    }

    /**
     * This screen has no card for the connection check (the second).
     */
    @Override
    public void exibirCards(int... v) {
        FechSupInterligViews.updateInterligCards(v[0], v[2], v[3], v[4], v[5], v[6], v[7], v[8], v[9], v[10], v[11], v[12]);
    }

    /**
     * This screen has no retry button for the connection check (the fourth).
     */
    @Override
    protected void exibirBotoes(int... v) {
        FechSupInterligViews.setAvancarButtonsVisibility(v[0], v[1], v[2], v[4], v[5], v[6], v[7], v[8], v[9], v[10], v[11], v[12]);
    }

    @Override
    public void exibirTextoAvancar(String texto) {
        FechSupInterligViews.setPreviewButtonText(texto);
    }
}
