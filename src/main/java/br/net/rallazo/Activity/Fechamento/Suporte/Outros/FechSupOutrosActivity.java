package br.net.rallazo.Activity.Fechamento.Suporte.Outros;

import android.os.Bundle;

import br.net.rallazo.Activity.Fechamento.Suporte.Fibra.FechSupOutraTecnologiaActivity;

/**
 * The closing of a support visit of other technologies: the support closing's steps, with FechSupOutrosVisibility set on this
 * screen's cards.
 */
public class FechSupOutrosActivity extends FechSupOutraTecnologiaActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FechSupOutrosVisibility.setActivity(this);
    }

    @Override
    protected void onDestroy() {
        FechSupOutrosVisibility.clearActivity();
        super.onDestroy();
    }
}
