package br.net.rallazo.Activity;

public class StockActivity extends AdapterMenuActivity {

    public static Long getFilial() {
        return null;
    }

    public void onStockSpinnerItemSelected(int position) {
    }
}
