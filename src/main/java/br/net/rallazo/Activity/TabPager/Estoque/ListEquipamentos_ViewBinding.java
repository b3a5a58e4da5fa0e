/*
 * Connects a ListEquipamentos to its inflated layout. The constructor looks up the list and search
 * views by id and writes them into the fragment's fields, and unbind clears those fields again.
 */
package br.net.rallazo.Activity.TabPager.Estoque;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import br.net.rallazo.tecnico.online1.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ListEquipamentos_ViewBinding implements Unbinder {
    private ListEquipamentos target;

    @UiThread
    public ListEquipamentos_ViewBinding(ListEquipamentos target, View source) {
        this.target = target;

        // Throws if no view with that id exists or it has another type; the quoted field name
        // appears in that error.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.equipamentos, "field 'mRecyclerView'", RecyclerView.class);
        target.pesquisador = Utils.findRequiredViewAsType(source, R.id.pesquisador, "field 'pesquisador'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ListEquipamentos target = this.target;
        // A second unbind call fails here because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.pesquisador = null;
    }
}
