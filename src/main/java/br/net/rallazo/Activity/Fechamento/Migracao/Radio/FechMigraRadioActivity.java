package br.net.rallazo.Activity.Fechamento.Migracao.Radio;

import android.app.Dialog;

import br.net.rallazo.Activity.Fechamento.Migracao.Fibra.FechMigraOutraTecnologiaActivity;

/**
 * The closing of a radio migration: the migration's steps, with the connection check and the
 * signal reading dialogs.
 */
public class FechMigraRadioActivity extends FechMigraOutraTecnologiaActivity {

    private Dialog alertaObtendoSinal;

    public void setVerificandoConexaoDialog(Dialog dialog) {
        setDialogVerificandoConexao(dialog);
    }

    public void setObtendoSinalDialog(Dialog alertaObtendoSinal) {
        this.alertaObtendoSinal = alertaObtendoSinal;
    }
}
