package br.net.rallazo.Activity.Atendimento;

import br.net.rallazo.Activity.AdapterMenuActivity;

public class DetailOSActivity extends AdapterMenuActivity {

    public static String importaMacPppoe;

    public void onDetailSpinnerItemSelected(int position) {
    }
}
