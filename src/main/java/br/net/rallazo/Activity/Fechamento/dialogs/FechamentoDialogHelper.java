/*
 * Builds the non-cancelable, transparent-backed Dialog objects used by the installation-closing
 * activities and hands each one to its activity through setters. showFechamentoDialogs picks the
 * activity type with instanceof checks, and a per-type setup method then calls the matching create
 * methods and passes each result to a setter. Nothing here shows or dismisses a dialog, so the
 * activity owns and controls them afterwards. Every create method follows the same steps: a new
 * Dialog bound to the given context, one layout via setContentView, setCancelable(false), then a
 * transparent window background. The Fibra and Radio setups use setAlerta-style setters and add a
 * connection-check dialog, while the other five share one setter naming scheme and one list of ten
 * dialogs.
 */
package br.net.rallazo.Activity.Fechamento.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import br.net.rallazo.Activity.Fechamento.Instalacao.Fibra.FechInstFibraActivity;
import br.net.rallazo.Activity.Fechamento.Instalacao.Interligacao.FechInstInterligActivity;
import br.net.rallazo.Activity.Fechamento.Instalacao.Locacao.FechInstLocaActivity;
import br.net.rallazo.Activity.Fechamento.Instalacao.Outros.FechInstOutrosActivity;
import br.net.rallazo.Activity.Fechamento.Instalacao.PontoUltra.FechInstPontoUltraActivity;
import br.net.rallazo.Activity.Fechamento.Instalacao.Radio.FechInstRadioActivity;
import br.net.rallazo.Activity.Fechamento.Instalacao.Telefone.FechInstTelefoneActivity;
import br.net.rallazo.tecnico.online1.R;

/**
 * Holds no fields and every method is static, so it keeps no state between calls; each call works
 * only on the context it is given.
 */
public class FechamentoDialogHelper {

    /**
     * Dispatch tests the runtime class, so the activity itself must be passed, not an application
     * or wrapped context. The first matching branch runs. A context matching none of the seven
     * types is ignored without error, and no dialog is created for it.
     */
    public static void showFechamentoDialogs(Context context) {
        if (context instanceof FechInstRadioActivity) {
            setupRadioDialogs((FechInstRadioActivity) context);
        } else if (context instanceof FechInstTelefoneActivity) {
            setupTelefoneDialogs((FechInstTelefoneActivity) context);
        } else if (context instanceof FechInstInterligActivity) {
            setupInterligacaoDialogs((FechInstInterligActivity) context);
        } else if (context instanceof FechInstLocaActivity) {
            setupLocacaoDialogs((FechInstLocaActivity) context);
        } else if (context instanceof FechInstPontoUltraActivity) {
            setupPontoUltraDialogs((FechInstPontoUltraActivity) context);
        } else if (context instanceof FechInstOutrosActivity) {
            setupOutrosDialogs((FechInstOutrosActivity) context);
        } else if (context instanceof FechInstFibraActivity) {
            setupFibraDialogs((FechInstFibraActivity) context);
        }
    }

    /**
     * Sets twelve dialogs. Unlike Radio, it gets the caixa-loading dialog through
     * setAlertaObtendoCaixa instead of a signal dialog. Its SAP setter is spelled
     * setAlertaMovimentacaoSAP, with a different case than Radio's setAlertaMovimentacaoSap.
     */
    private static void setupFibraDialogs(FechInstFibraActivity activity) {
        activity.setAlertaAnexarAssinatura(createAnexarAssinaturaDialog(activity));
        activity.setAlertaConectado(createVerificandoConexaoDialog(activity));
        activity.setAlertaAnexarImagens(createAnexarImagemDialog(activity));
        activity.setAlertaPreviewFechamento(createPreviewFechamentoDialog(activity));
        // The closing alert is a second preview dialog built from the same layout as the one
        // above, but it is a separate instance, so the two can be shown and dismissed
        // independently.
        activity.setAlertaFechamento(createPreviewFechamentoAltDialog(activity));
        activity.setAlerta(createAtivarPlanoDialog(activity));
        activity.setAlertaAtualizandoAtendimento(createAtualizandoAtendimentoDialog(activity));
        // Only the Fibra setup creates this dialog.
        activity.setAlertaObtendoCaixa(createCarregandoCaixaDialog(activity));
        activity.setAlertaAtualizandoMaterial(createObtendoMaterialDialog(activity));
        activity.setAlertaObtendoAssinatura(createObtendoAssinaturaDialog(activity));
        activity.setAlertaMovimentacaoSAP(createMovimentacaoSapDialog(activity));
        activity.setAlertaObtendoEquipamento(createObtendoEquipamentoDialog(activity));
    }

    /**
     * Sets twelve dialogs, the same list as Fibra except that the signal dialog takes the place of
     * the caixa-loading one.
     */
    private static void setupRadioDialogs(FechInstRadioActivity activity) {
        activity.setAlertaAnexarAssinatura(createAnexarAssinaturaDialog(activity));
        activity.setAlertaConectado(createVerificandoConexaoDialog(activity));
        activity.setAlertaAnexarImagens(createAnexarImagemDialog(activity));
        activity.setAlertaPreviewFechamento(createPreviewFechamentoDialog(activity));
        activity.setAlertaFechamento(createPreviewFechamentoAltDialog(activity));
        activity.setAlerta(createAtivarPlanoDialog(activity));
        activity.setAlertaAtualizandoAtendimento(createAtualizandoAtendimentoDialog(activity));
        // Only the Radio setup creates this dialog.
        activity.setAlertaObtendoSinal(createObtendoSinalDialog(activity));
        activity.setAlertaAtualizandoMaterial(createObtendoMaterialDialog(activity));
        activity.setAlertaObtendoAssinatura(createObtendoAssinaturaDialog(activity));
        activity.setAlertaMovimentacaoSap(createMovimentacaoSapDialog(activity));
        activity.setAlertaObtendoEquipamento(createObtendoEquipamentoDialog(activity));
    }

    /**
     * Sets ten dialogs. Compared with Radio and Fibra, there is no connection-check, signal or
     * caixa dialog, and the setters follow the set...Dialog naming. setupInterligacaoDialogs,
     * setupLocacaoDialogs, setupPontoUltraDialogs and setupOutrosDialogs make the same ten calls
     * in the same order. A dialog meant for all of these activities must therefore be added to all
     * five methods.
     */
    private static void setupTelefoneDialogs(FechInstTelefoneActivity activity) {
        activity.setAnexarAssinaturaDialog(createAnexarAssinaturaDialog(activity));
        activity.setAnexarImagemDialog(createAnexarImagemDialog(activity));
        activity.setPreviewFechamentoDialog(createPreviewFechamentoDialog(activity));
        activity.setPreviewFechamentoAltDialog(createPreviewFechamentoAltDialog(activity));
        activity.setAtivarPlanoDialog(createAtivarPlanoDialog(activity));
        activity.setAtualizandoAtendimentoDialog(createAtualizandoAtendimentoDialog(activity));
        activity.setObtendoMaterialDialog(createObtendoMaterialDialog(activity));
        activity.setObtendoAssinaturaDialog(createObtendoAssinaturaDialog(activity));
        activity.setMovimentacaoSapDialog(createMovimentacaoSapDialog(activity));
        activity.setObtendoEquipamentoDialog(createObtendoEquipamentoDialog(activity));
    }

    /**
     * Same ten dialogs, in the same order as setupTelefoneDialogs, passed to this activity's own
     * setters.
     */
    private static void setupInterligacaoDialogs(FechInstInterligActivity activity) {
        activity.setAnexarAssinaturaDialog(createAnexarAssinaturaDialog(activity));
        activity.setAnexarImagemDialog(createAnexarImagemDialog(activity));
        activity.setPreviewFechamentoDialog(createPreviewFechamentoDialog(activity));
        activity.setPreviewFechamentoAltDialog(createPreviewFechamentoAltDialog(activity));
        activity.setAtivarPlanoDialog(createAtivarPlanoDialog(activity));
        activity.setAtualizandoAtendimentoDialog(createAtualizandoAtendimentoDialog(activity));
        activity.setObtendoMaterialDialog(createObtendoMaterialDialog(activity));
        activity.setObtendoAssinaturaDialog(createObtendoAssinaturaDialog(activity));
        activity.setMovimentacaoSapDialog(createMovimentacaoSapDialog(activity));
        activity.setObtendoEquipamentoDialog(createObtendoEquipamentoDialog(activity));
    }

    /**
     * Same ten dialogs as setupTelefoneDialogs; only the receiving activity type differs.
     */
    private static void setupLocacaoDialogs(FechInstLocaActivity activity) {
        activity.setAnexarAssinaturaDialog(createAnexarAssinaturaDialog(activity));
        activity.setAnexarImagemDialog(createAnexarImagemDialog(activity));
        activity.setPreviewFechamentoDialog(createPreviewFechamentoDialog(activity));
        activity.setPreviewFechamentoAltDialog(createPreviewFechamentoAltDialog(activity));
        activity.setAtivarPlanoDialog(createAtivarPlanoDialog(activity));
        activity.setAtualizandoAtendimentoDialog(createAtualizandoAtendimentoDialog(activity));
        activity.setObtendoMaterialDialog(createObtendoMaterialDialog(activity));
        activity.setObtendoAssinaturaDialog(createObtendoAssinaturaDialog(activity));
        activity.setMovimentacaoSapDialog(createMovimentacaoSapDialog(activity));
        activity.setObtendoEquipamentoDialog(createObtendoEquipamentoDialog(activity));
    }

    /**
     * Same ten dialogs as setupTelefoneDialogs, handed to the PontoUltra activity.
     */
    private static void setupPontoUltraDialogs(FechInstPontoUltraActivity activity) {
        activity.setAnexarAssinaturaDialog(createAnexarAssinaturaDialog(activity));
        activity.setAnexarImagemDialog(createAnexarImagemDialog(activity));
        activity.setPreviewFechamentoDialog(createPreviewFechamentoDialog(activity));
        activity.setPreviewFechamentoAltDialog(createPreviewFechamentoAltDialog(activity));
        activity.setAtivarPlanoDialog(createAtivarPlanoDialog(activity));
        activity.setAtualizandoAtendimentoDialog(createAtualizandoAtendimentoDialog(activity));
        activity.setObtendoMaterialDialog(createObtendoMaterialDialog(activity));
        activity.setObtendoAssinaturaDialog(createObtendoAssinaturaDialog(activity));
        activity.setMovimentacaoSapDialog(createMovimentacaoSapDialog(activity));
        activity.setObtendoEquipamentoDialog(createObtendoEquipamentoDialog(activity));
    }

    /**
     * Same ten dialogs as setupTelefoneDialogs, handed to the Outros activity.
     */
    private static void setupOutrosDialogs(FechInstOutrosActivity activity) {
        activity.setAnexarAssinaturaDialog(createAnexarAssinaturaDialog(activity));
        activity.setAnexarImagemDialog(createAnexarImagemDialog(activity));
        activity.setPreviewFechamentoDialog(createPreviewFechamentoDialog(activity));
        activity.setPreviewFechamentoAltDialog(createPreviewFechamentoAltDialog(activity));
        activity.setAtivarPlanoDialog(createAtivarPlanoDialog(activity));
        activity.setAtualizandoAtendimentoDialog(createAtualizandoAtendimentoDialog(activity));
        activity.setObtendoMaterialDialog(createObtendoMaterialDialog(activity));
        activity.setObtendoAssinaturaDialog(createObtendoAssinaturaDialog(activity));
        activity.setMovimentacaoSapDialog(createMovimentacaoSapDialog(activity));
        activity.setObtendoEquipamentoDialog(createObtendoEquipamentoDialog(activity));
    }

    /**
     * Each create method returns a new, unshown Dialog. Because setCancelable(false) blocks
     * dismissal by back press or by touching outside, the activity has to dismiss it in code.
     */
    private static Dialog createAnexarAssinaturaDialog(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.alert_dialog_anexar_assinatura);
        dialog.setCancelable(false);
        // Guards the getWindow() call on the next line. This is a plain throw rather than the
        // assert keyword, so it runs whether or not assertions are enabled. It reports an
        // AssertionError here instead of a NullPointerException one line later.
        if (dialog.getWindow() == null) throw new AssertionError();
        // A transparent window background removes the default dialog frame, so only the layout's
        // own views and backgrounds are visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    /**
     * Used by all seven setups. Like every create method here, it differs from the others only in
     * the layout resource.
     */
    private static Dialog createAtualizandoAtendimentoDialog(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.alert_dialog_atualizando_atendimento);
        dialog.setCancelable(false);
        if (dialog.getWindow() == null) throw new AssertionError();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    /**
     * Used by all seven setups; the Fibra and Radio activities receive it through setAlerta.
     */
    private static Dialog createAtivarPlanoDialog(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.alert_dialog_ativar_plano);
        dialog.setCancelable(false);
        if (dialog.getWindow() == null) throw new AssertionError();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    /**
     * Used by all seven setups, although Fibra and Radio reach it through differently spelled
     * setters.
     */
    private static Dialog createMovimentacaoSapDialog(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.alert_dialog_movimentacao_sap);
        dialog.setCancelable(false);
        if (dialog.getWindow() == null) throw new AssertionError();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    /**
     * Called only from the Fibra and Radio setups, through setAlertaConectado.
     */
    private static Dialog createVerificandoConexaoDialog(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.alert_dialog_verificando_conexao);
        dialog.setCancelable(false);
        if (dialog.getWindow() == null) throw new AssertionError();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    /**
     * Used by all seven setups for the image-attachment step.
     */
    private static Dialog createAnexarImagemDialog(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.alert_dialog_anexar_imagem);
        dialog.setCancelable(false);
        if (dialog.getWindow() == null) throw new AssertionError();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    /**
     * Shares its layout with createPreviewFechamentoAltDialog; each call still yields its own
     * Dialog.
     */
    private static Dialog createPreviewFechamentoDialog(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.alert_dialog_preview_fechamento);
        dialog.setCancelable(false);
        if (dialog.getWindow() == null) throw new AssertionError();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    /**
     * Inflates alert_dialog_preview_fechamento, the same layout as createPreviewFechamentoDialog.
     * The only difference is that callers get a second, independent instance.
     */
    private static Dialog createPreviewFechamentoAltDialog(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.alert_dialog_preview_fechamento);
        dialog.setCancelable(false);
        if (dialog.getWindow() == null) throw new AssertionError();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    /**
     * Called only from setupFibraDialogs.
     */
    private static Dialog createCarregandoCaixaDialog(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.alert_dialog_carregando_caixa);
        dialog.setCancelable(false);
        if (dialog.getWindow() == null) throw new AssertionError();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    /**
     * Used by all seven setups; the Fibra and Radio activities receive it through
     * setAlertaAtualizandoMaterial.
     */
    private static Dialog createObtendoMaterialDialog(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.alert_dialog_obtendo_material);
        dialog.setCancelable(false);
        if (dialog.getWindow() == null) throw new AssertionError();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    /**
     * Called only from setupRadioDialogs.
     */
    private static Dialog createObtendoSinalDialog(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.alert_dialog_obtendo_sinal);
        dialog.setCancelable(false);
        if (dialog.getWindow() == null) throw new AssertionError();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    /**
     * Used by all seven setups.
     */
    private static Dialog createObtendoAssinaturaDialog(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.alert_dialog_obtendo_assinatura);
        dialog.setCancelable(false);
        if (dialog.getWindow() == null) throw new AssertionError();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    /**
     * Used by all seven setups; it is the last dialog set in each of them.
     */
    private static Dialog createObtendoEquipamentoDialog(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.alert_dialog_obtendo_equipamento);
        dialog.setCancelable(false);
        if (dialog.getWindow() == null) throw new AssertionError();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }
}
