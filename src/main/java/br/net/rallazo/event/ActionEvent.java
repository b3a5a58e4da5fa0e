package br.net.rallazo.event;

import android.content.DialogInterface;

/**
 * A dialog button's action: callers subclass it and override onClick, calling super.onClick to
 * close the dialog.
 */
public class ActionEvent implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
