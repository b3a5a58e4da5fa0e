/*
 * Builds every dialog used by the retirada closing screen and passes each to the matching setter
 * on that activity. showDialogs is the only entry point, and it does nothing unless the context is
 * that activity. Every factory follows the same steps: inflate one layout, block cancelling,
 * require a window and clear its background. The dialogs are created but not shown here, so the
 * activity decides when to show or dismiss them.
 */
package br.net.rallazo.Activity.Fechamento.Retirada.helpers;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import br.net.rallazo.Activity.Fechamento.Retirada.FechRetiradaActivity;
import br.net.rallazo.tecnico.online1.R;

public class FechRetiradaDialogs {
    public static void showDialogs(Context context) {
        // Any other Context, including an application context or a different activity, is ignored
        // without error, and no dialog setter is called.
        if (context instanceof FechRetiradaActivity) {
            FechRetiradaActivity activity = (FechRetiradaActivity) context;
            setDialogs(activity);
        }
    }

    private static void setDialogs(FechRetiradaActivity activity){

        // Every factory runs on each call, so calling showDialogs again replaces all eight dialogs
        // with new, unshown instances.
        activity.setDialogAnexarAssinatura(createAnexarAssinaturaDialog(activity));
        activity.setDialogAnexarImagem(createAnexarImagemDialog(activity));
        activity.setDialogPreviewFechamento(createPreviewFechamentoDialog(activity));
        // This reuses the preview layout from the dialog above but is a separate Dialog, so the
        // two can be shown, filled and dismissed independently.
        activity.setDialogPreviewFechamentoAlt(createPreviewFechamentoBisDialog(activity));
        activity.setDialogAtualizandoAtendimento(createAtualizandoAtendimentoDialog(activity));
        activity.setDialogEquipamentoCliente(createEquipamentoClienteDialog(activity));
        activity.setDialogObtendoAssinatura(createObtendoAssinaturaDialog(activity));
        activity.setDialogMovimentacaoSap(createMovimentacaoSapDialog(activity));
    }

    private static Dialog createPreviewFechamentoDialog(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.alert_dialog_preview_fechamento);
        // The back button and touches outside the dialog will not close it, so the activity must
        // call dismiss itself or the dialog stays on screen.
        dialog.setCancelable(false);

        // getWindow can be null for a dialog without a window; failing here with AssertionError
        // stops the setBackgroundDrawable call below from throwing a NullPointerException.
        if (dialog.getWindow() == null) {
            throw new AssertionError();
        }

        // Replaces the default dialog window background with a transparent one, so only what the
        // inflated layout draws is visible around the content.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        return dialog;
    }

    private static Dialog createAtualizandoAtendimentoDialog(Context context){
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.alert_dialog_atualizando_atendimento);
        dialog.setCancelable(false);

        if (dialog.getWindow() == null) {
            throw new AssertionError();
        }

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        return dialog;
    }

    private static Dialog createAnexarImagemDialog(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.alert_dialog_anexar_imagem);
        dialog.setCancelable(false);

        if (dialog.getWindow() == null) {
            throw new AssertionError();
        }

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        return dialog;
    }

    private static Dialog createAnexarAssinaturaDialog(Context context) {
        Dialog dialog = new Dialog(context);
        // Every factory below repeats the same four steps as createPreviewFechamentoDialog and
        // differs only in the layout it inflates.
        dialog.setContentView(R.layout.alert_dialog_anexar_assinatura);
        dialog.setCancelable(false);

        if (dialog.getWindow() == null) {
            throw new AssertionError();
        }

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        return dialog;
    }

    private static Dialog createMovimentacaoSapDialog(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.alert_dialog_movimentacao_sap);
        dialog.setCancelable(false);

        if (dialog.getWindow() == null) {
            throw new AssertionError();
        }

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        return dialog;
    }

    private static Dialog createPreviewFechamentoBisDialog(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.alert_dialog_preview_fechamento);
        dialog.setCancelable(false);

        if (dialog.getWindow() == null) {
            throw new AssertionError();
        }

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        return dialog;
    }

    private static Dialog createEquipamentoClienteDialog(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.alert_dialog_equipamento_cliente);
        dialog.setCancelable(false);

        if (dialog.getWindow() == null) {
            throw new AssertionError();
        }

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        return dialog;
    }

    private static Dialog createObtendoAssinaturaDialog(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.alert_dialog_obtendo_assinatura);
        dialog.setCancelable(false);

        if (dialog.getWindow() == null) {
            throw new AssertionError();
        }

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        return dialog;
    }


}
