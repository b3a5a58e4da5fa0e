/*
 * Connects ListOSNow's mRecyclerView to the R.id.listOS view inside the given source view.
 * Construction sets the field. unbind clears it, and a second unbind call throws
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

public class ListOSNow_ViewBinding implements Unbinder {
    private ListOSNow target;

    @UiThread
    public ListOSNow_ViewBinding(ListOSNow target, View source) {
        this.target = target;

        // Throws if the source has no listOS view or that view is not a RecyclerView.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.listOS, "field 'mRecyclerView'",
            RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ListOSNow target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Dropping the target first is what makes a repeated unbind call throw.
            this.target = null;
            target.mRecyclerView = null;
        }
    }
}
