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

    /**
     * This screen has no card for the connection check (the second).
     */
    @Override
    public void exibirCards(int... v) {
        FechSupOutrosVisibility.setCardsVisibility(v[0], v[2], v[3], v[4], v[5], v[6], v[7], v[8], v[9], v[10], v[11], v[12]);
    }

    /**
     * This screen has no back button on the signature (the twelfth).
     */
    @Override
    protected void exibirBotoes(int... v) {
        FechSupOutrosVisibility.setButtonsVisibility(v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[8], v[9], v[10], v[12]);
    }

    @Override
    public void exibirTextoAvancar(String texto) {
        FechSupOutrosVisibility.setAdvanceButtonText(texto);
    }
}
