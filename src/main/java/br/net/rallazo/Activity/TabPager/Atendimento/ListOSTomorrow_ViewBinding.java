/*
 * Connects ListOSTomorrow's mRecyclerView to the R.id.listOS view in the given source view. The
 * constructor sets the field. unbind clears it, and a second unbind call throws
 * IllegalStateException.
 */
package br.net.rallazo.Activity.TabPager.Atendimento;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import br.net.rallazo.tecnico.online1.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ListOSTomorrow_ViewBinding implements Unbinder {
    private ListOSTomorrow target;

    @UiThread
    public ListOSTomorrow_ViewBinding(ListOSTomorrow target, View source) {
        this.target = target;

        // Throws if the source lacks a listOS view or that view is not a RecyclerView.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.listOS, "field 'mRecyclerView'",
            RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ListOSTomorrow target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing the target first is what makes any repeated unbind call throw.
            this.target = null;
            target.mRecyclerView = null;
        }
    }
}
