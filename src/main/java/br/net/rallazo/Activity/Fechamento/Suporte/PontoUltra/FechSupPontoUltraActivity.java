package br.net.rallazo.Activity.Fechamento.Suporte.PontoUltra;

import android.os.Bundle;

import br.net.rallazo.Activity.Fechamento.Suporte.Fibra.FechSupOutraTecnologiaActivity;

/**
 * The closing of a Ponto Ultra support visit: the support closing's steps, with FechSupPontoUltraVisibility set on this
 * screen's cards.
 */
public class FechSupPontoUltraActivity extends FechSupOutraTecnologiaActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FechSupPontoUltraVisibility.setActivity(this);
    }

    @Override
    protected void onDestroy() {
        FechSupPontoUltraVisibility.clearActivity();
        super.onDestroy();
    }
}
