/*
 * Builds the modal dialogs for the four migration closing activities (fiber, radio, telephone,
 * others) and hands them to the activity through its setters. attachDialogs picks a branch by the
 * runtime type of the Context, and each branch calls the subset of private factories that matches
 * the setters that activity offers. Every factory creates a new Dialog bound to that context,
 * inflates one layout, makes it non-cancelable and clears the window background. All dialogs are
 * built up front in a single call, and this class never shows or dismisses them.
 */
package br.net.rallazo.Activity.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;

import br.net.rallazo.Activity.Fechamento.Migracao.Fibra.FechMigraFibraActivity;
import br.net.rallazo.Activity.Fechamento.Migracao.Outros.FechMigraOutrosActivity;
import br.net.rallazo.Activity.Fechamento.Migracao.Radio.FechMigraRadioActivity;
import br.net.rallazo.Activity.Fechamento.Migracao.Telefonia.FechMigraTelefoneActivity;
import br.net.rallazo.tecnico.online1.R;

public class MigracaoDialogs {

    /**
     * The four instanceof tests are independent ifs, not else-if. A context matching none of them
     * gets no dialogs and the method returns silently, and a type matching more than one test
     * would be attached once per match. Calling this again replaces every dialog with fresh
     * instances, and the old ones are not dismissed here.
     */
    public static void attachDialogs(Context context) {
        if (context instanceof FechMigraFibraActivity)
            attachFibraDialogs((FechMigraFibraActivity) context);
        if (context instanceof FechMigraRadioActivity)
            attachRadioDialogs((FechMigraRadioActivity) context);
        if (context instanceof FechMigraTelefoneActivity)
            attachTelefoneDialogs((FechMigraTelefoneActivity) context);
        if (context instanceof FechMigraOutrosActivity) {
            attachOutrosDialogs((FechMigraOutrosActivity) context);
        }
    }

    /**
     * Fiber is the only branch that creates and receives the box-loading dialog. It also gets the
     * activation and connection-check dialogs, but no signal dialog. Its setters use the
     * setDialogX naming, unlike the setXDialog form used by the other three activities.
     */
    private static void attachFibraDialogs(FechMigraFibraActivity context) {
        context.setAtivarPlanoDialog(createAtivarPlanoDialog(context));
        context.setDialogAnexarAssinatura(createAnexarAssinaturaDialog(context));
        context.setDialogVerificandoConexao(createVerificandoConexaoDialog(context));
        context.setDialogAnexarImagem(createAnexarImagemDialog(context));
        context.setDialogPreviewFechamento(createPreviewFechamentoDialog(context));
        context.setDialogPreviewFechamentoAlt(createPreviewFechamentoDialogAlt(context));
        context.setDialogAtualizandoAtendimento(createAtualizandoAtendimentoDialog(context));
        context.setDialogCarregandoCaixa(createCarregandoCaixaDialog(context));
        context.setDialogEquipamentoCliente(createEquipamentoClienteDialog(context));
        context.setDialogObtendoMaterial(createObtendoMaterialDialog(context));
        context.setDialogObtendoAssinatura(createObtendoAssinaturaDialog(context));
        context.setDialogMovimentacaoSap(createMovimentacaoSapDialog(context));
        context.setDialogObtendoEquipamento(createObtendoEquipamentoDialog(context));
    }

    /**
     * Radio is the only branch that receives the signal-acquisition dialog, alongside the
     * activation and connection-check dialogs. It gets no box-loading dialog.
     */
    private static void attachRadioDialogs(FechMigraRadioActivity context) {
        context.setAtivarPlanoDialog(createAtivarPlanoDialog(context));
        context.setAnexarAssinaturaDialog(createAnexarAssinaturaDialog(context));
        context.setVerificandoConexaoDialog(createVerificandoConexaoDialog(context));
        context.setAnexarImagemDialog(createAnexarImagemDialog(context));
        context.setPreviewFechamentoDialog(createPreviewFechamentoDialog(context));
        context.setPreviewFechamentoAltDialog(createPreviewFechamentoDialogAlt(context));
        context.setAtualizandoAtendimentoDialog(createAtualizandoAtendimentoDialog(context));
        context.setEquipamentoClienteDialog(createEquipamentoClienteDialog(context));
        context.setObtendoMaterialDialog(createObtendoMaterialDialog(context));
        context.setObtendoSinalDialog(createObtendoSinalDialog(context));
        context.setObtendoAssinaturaDialog(createObtendoAssinaturaDialog(context));
        context.setMovimentacaoSapDialog(createMovimentacaoSapDialog(context));
        context.setObtendoEquipamentoDialog(createObtendoEquipamentoDialog(context));
    }

    /**
     * Telephone gets no activation, connection-check, signal or box-loading dialog. The ten it
     * receives are exactly the ones every branch receives.
     */
    private static void attachTelefoneDialogs(FechMigraTelefoneActivity context) {
        context.setAnexarAssinaturaDialog(createAnexarAssinaturaDialog(context));
        context.setAnexarImagemDialog(createAnexarImagemDialog(context));
        context.setPreviewFechamentoDialog(createPreviewFechamentoDialog(context));
        context.setPreviewFechamentoAltDialog(createPreviewFechamentoDialogAlt(context));
        context.setAtualizandoAtendimentoDialog(createAtualizandoAtendimentoDialog(context));
        context.setEquipamentoClienteDialog(createEquipamentoClienteDialog(context));
        context.setObtendoMaterialDialog(createObtendoMaterialDialog(context));
        context.setObtendoAssinaturaDialog(createObtendoAssinaturaDialog(context));
        context.setMovimentacaoSapDialog(createMovimentacaoSapDialog(context));
        context.setObtendoEquipamentoDialog(createObtendoEquipamentoDialog(context));
    }

    /**
     * Others adds the activation dialog to that common set of ten, but gets no connection-check
     * dialog.
     */
    private static void attachOutrosDialogs(FechMigraOutrosActivity context) {
        context.setAtivarPlanoDialog(createAtivarPlanoDialog(context));
        context.setAnexarAssinaturaDialog(createAnexarAssinaturaDialog(context));
        context.setAnexarImagemDialog(createAnexarImagemDialog(context));
        context.setPreviewFechamentoDialog(createPreviewFechamentoDialog(context));
        context.setPreviewFechamentoAltDialog(createPreviewFechamentoDialogAlt(context));
        context.setAtualizandoAtendimentoDialog(createAtualizandoAtendimentoDialog(context));
        context.setEquipamentoClienteDialog(createEquipamentoClienteDialog(context));
        context.setObtendoMaterialDialog(createObtendoMaterialDialog(context));
        context.setObtendoAssinaturaDialog(createObtendoAssinaturaDialog(context));
        context.setMovimentacaoSapDialog(createMovimentacaoSapDialog(context));
        context.setObtendoEquipamentoDialog(createObtendoEquipamentoDialog(context));
        context.setObtendoEquipamentoDialog(createObtendoEquipamentoDialog(context));

    }

    private static Dialog createMovimentacaoSapDialog(Context context) {
        // The Dialog keeps the passed activity as its context, so these dialogs are tied to that
        // activity's lifetime.
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.alert_dialog_movimentacao_sap);
        // Non-cancelable means neither the back key nor a tap outside dismisses the dialog, so
        // only code can close it.
        dialog.setCancelable(false);

        // getWindow can return null, so this check fails fast with an AssertionError instead of a
        // NullPointerException on the next line.
        if (dialog.getWindow() == null) {
            throw new AssertionError();

        }
        // A transparent window background removes the default dialog frame, leaving only what the
        // inflated layout draws itself.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        return dialog;
    }

    /**
     * Three branches call this factory; the telephone branch never does.
     */
    private static Dialog createAtivarPlanoDialog(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.alert_dialog_ativar_plano);
        dialog.setCancelable(false);
        if (dialog.getWindow() == null) {
            throw new AssertionError();
        }
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        return dialog;
    }

    /**
     * Only the radio branch calls this factory.
     */
    private static Dialog createObtendoSinalDialog(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.alert_dialog_obtendo_sinal);
        dialog.setCancelable(false);
        if (dialog.getWindow() == null) {
            throw new AssertionError();
        }
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        return dialog;
    }

    /**
     * Shared by all four branches. Each call returns a new instance, so no two activities ever
     * hold the same dialog object.
     */
    private static Dialog createAtualizandoAtendimentoDialog(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.alert_dialog_atualizando_atendimento);
        dialog.setCancelable(false);
        if (dialog.getWindow() == null) {
            throw new AssertionError();

        }
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        return dialog;
    }

    /**
     * Called only by the fiber and radio branches.
     */
    private static Dialog createVerificandoConexaoDialog(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.alert_dialog_verificando_conexao);
        dialog.setCancelable(false);
        if (dialog.getWindow() == null) {
            throw new AssertionError();
        }
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        return dialog;
    }

    private static Dialog createAnexarImagemDialog(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.alert_dialog_anexar_imagem);
        dialog.setCancelable(false);
        if (dialog.getWindow() == null) {
            throw new AssertionError();
        }
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        return dialog;
    }

    /**
     * Given to every branch. It inflates a different layout from the obtaining-signature dialog,
     * and each branch receives both.
     */
    private static Dialog createAnexarAssinaturaDialog(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.alert_dialog_anexar_assinatura);
        dialog.setCancelable(false);
        if (dialog.getWindow() == null) {
            throw new AssertionError();
        }
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        return dialog;

    }

    private static Dialog createPreviewFechamentoDialog(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.alert_dialog_preview_fechamento);
        dialog.setCancelable(false);
        if (dialog.getWindow() == null) {
            throw new AssertionError();
        }
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        return dialog;
    }

    /**
     * Inflates the same layout as createPreviewFechamentoDialog but returns a separate Dialog. The
     * two preview setters therefore never share an instance and can show different content.
     */
    private static Dialog createPreviewFechamentoDialogAlt(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.alert_dialog_preview_fechamento);
        dialog.setCancelable(false);
        if (dialog.getWindow() == null) {
            throw new AssertionError();
        }
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        return dialog;
    }

    /**
     * Only the fiber branch calls this factory, so this layout is never inflated for the other
     * three activities.
     */
    private static Dialog createCarregandoCaixaDialog(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.alert_dialog_carregando_caixa);
        dialog.setCancelable(false);
        if (dialog.getWindow() == null) {
            throw new AssertionError();
        }
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        return dialog;
    }

    /**
     * Given to all four branches through their client-equipment setter.
     */
    private static Dialog createEquipamentoClienteDialog(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.alert_dialog_equipamento_cliente);
        dialog.setCancelable(false);
        if (dialog.getWindow() == null) {
            throw new AssertionError();
        }
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        return dialog;
    }

    private static Dialog createObtendoMaterialDialog(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.alert_dialog_obtendo_material);
        dialog.setCancelable(false);
        if (dialog.getWindow() == null) {
            throw new AssertionError();
        }
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        return dialog;

    }

    private static Dialog createObtendoAssinaturaDialog(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.alert_dialog_obtendo_assinatura);
        dialog.setCancelable(false);
        if (dialog.getWindow() == null) {
            throw new AssertionError();
        }
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        return dialog;
    }

    /**
     * Called by every branch. The returned dialog goes to the activity's obtaining-equipment
     * setter.
     */
    private static Dialog createObtendoEquipamentoDialog(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.alert_dialog_obtendo_equipamento);
        dialog.setCancelable(false);
        if (dialog.getWindow() == null) {
            throw new AssertionError();
        }
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        return dialog;
    }

}
