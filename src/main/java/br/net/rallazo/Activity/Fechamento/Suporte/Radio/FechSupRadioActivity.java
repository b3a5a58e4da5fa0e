package br.net.rallazo.Activity.Fechamento.Suporte.Radio;

import android.os.Bundle;

import br.net.rallazo.Activity.Fechamento.Suporte.Fibra.FechSupOutraTecnologiaActivity;

/**
 * The closing of a radio support visit: the support closing's steps, with FechSupRadioVisibility set on this
 * screen's cards.
 */
public class FechSupRadioActivity extends FechSupOutraTecnologiaActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FechSupRadioVisibility.setActivity(this);
    }

    @Override
    protected void onDestroy() {
        FechSupRadioVisibility.clearActivity();
        super.onDestroy();
    }
}
