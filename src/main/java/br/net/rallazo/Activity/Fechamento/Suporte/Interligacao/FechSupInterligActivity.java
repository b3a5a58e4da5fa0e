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
}
