/*
 * Forwards spinner selections to the hosting screen: the selected position goes to StockActivity's
 * or DetailOSActivity's handler according to the activity's runtime type, and any other activity
 * ignores it.
 */
package br.net.rallazo.Adapter.list;

import android.view.View;
import android.widget.AdapterView;

import br.net.rallazo.Activity.AdapterMenuActivity;
import br.net.rallazo.Activity.Atendimento.DetailOSActivity;
import br.net.rallazo.Activity.StockActivity;

public class ItemSelectionListener implements AdapterView.OnItemSelectedListener {
    private AdapterMenuActivity activity;

    public ItemSelectionListener(AdapterMenuActivity context) {
        this.activity = context;
    }


    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (this.activity instanceof StockActivity){
            ((StockActivity) this.activity).onStockSpinnerItemSelected(position);
        }else if (this.activity instanceof DetailOSActivity){
            ((DetailOSActivity) this.activity).onDetailSpinnerItemSelected(position);
        }
    }

    /**
     * Clearing the selection triggers no action.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
