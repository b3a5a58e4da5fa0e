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

    @Override
    public void exibirCards(int... v) {
        FechSupRadioVisibility.setCardsVisibility(v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[8], v[9], v[10], v[11], v[12]);
    }

    /**
     * This screen has no back button on the signature (the twelfth).
     */
    @Override
    protected void exibirBotoes(int... v) {
        FechSupRadioVisibility.setButtonsVisibility(v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[8], v[9], v[10], v[12]);
    }

    @Override
    public void exibirTextoAvancar(String texto) {
        FechSupRadioVisibility.setAdvanceButtonText(texto);
    }
}
