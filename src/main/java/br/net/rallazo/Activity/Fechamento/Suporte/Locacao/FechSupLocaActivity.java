package br.net.rallazo.Activity.Fechamento.Suporte.Locacao;

import android.os.Bundle;

import br.net.rallazo.Activity.Fechamento.Suporte.Fibra.FechSupOutraTecnologiaActivity;

/**
 * The closing of a rental support visit: the support closing's steps, with FechSupLocaVisibility set on this
 * screen's cards.
 */
public class FechSupLocaActivity extends FechSupOutraTecnologiaActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FechSupLocaVisibility.setActivity(this);
    }

    @Override
    protected void onDestroy() {
        FechSupLocaVisibility.clearActivity();
        super.onDestroy();
    }
}
