/*
 * Wires a ListMateriais to its layout. The constructor finds the list and search views by id and
 * stores them in the fragment, and unbind clears them again.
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

public class ListMateriais_ViewBinding implements Unbinder {
    private ListMateriais target;

    @UiThread
    public ListMateriais_ViewBinding(ListMateriais target, View source) {
        this.target = target;

        // Fails with an exception naming the field if the id is missing or the view has another
        // type.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.equipamentos, "field 'mRecyclerView'", RecyclerView.class);
        target.pesquisador = Utils.findRequiredViewAsType(source, R.id.pesquisador, "field 'pesquisador'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ListMateriais target = this.target;
        // Calling unbind twice throws, since the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.pesquisador = null;
    }
}
