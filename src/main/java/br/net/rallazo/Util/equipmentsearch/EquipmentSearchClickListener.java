/*
 * Click listener that stores a RecyclerView, Context, Login, Dialog and View when it is built. On
 * each click it passes all five, plus the clicked view, to EquipmentSearchDialog.access$3300.
 */
package br.net.rallazo.Util.equipmentsearch;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import br.net.rallazo.Class.Tecnico.Login;

public final class EquipmentSearchClickListener implements View.OnClickListener {

    public final RecyclerView recyclerView;

    public final Context context;

    public final Login login;

    public final Dialog dialog;

    public final View view;

    public EquipmentSearchClickListener(RecyclerView recyclerView,
                                        Context context,
                                        Login login,
                                        Dialog dialog,
                                        View view) {
        this.recyclerView = recyclerView;
        this.context = context;
        this.login = login;
        this.dialog = dialog;
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        // The clicked view v goes last, after the stored view, so the callee gets both the view
        // given at construction and the one actually clicked.
        EquipmentSearchDialog.access$3300(this.recyclerView, this.context, this.login, this.dialog, this.view, v);
    }
}
