/*
 * Builds the dialogs each support-closure screen needs and hands them to that screen through its
 * setters; nothing here shows or dismisses a dialog. configureActivity picks a path from the
 * runtime type of the given Context. The migration fibre screen goes to
 * MigracaoDialogs.attachDialogs, and each support screen type goes to its own configure method.
 * Any other context is left untouched. Each configure method calls one create method per dialog
 * and passes the result to the matching setter, so every screen gets its own new instances bound
 * to itself. All create methods follow one pattern: inflate a layout, block cancelling, require a
 * window, and make the window background transparent.
 */
package br.net.rallazo.Activity.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import br.net.rallazo.Activity.Fechamento.Migracao.Fibra.FechMigraFibraActivity;
import br.net.rallazo.Activity.Fechamento.Suporte.Fibra.FechSupFibraActivity;
import br.net.rallazo.Activity.Fechamento.Suporte.Interligacao.FechSupInterligActivity;
import br.net.rallazo.Activity.Fechamento.Suporte.Locacao.FechSupLocaActivity;
import br.net.rallazo.Activity.Fechamento.Suporte.Outros.FechSupOutrosActivity;
import br.net.rallazo.Activity.Fechamento.Suporte.PontoUltra.FechSupPontoUltraActivity;
import br.net.rallazo.Activity.Fechamento.Suporte.Radio.FechSupRadioActivity;
import br.net.rallazo.Activity.Fechamento.Suporte.Telefone.FechSupTelefoneActivity;
import br.net.rallazo.Activity.dialogs.MigracaoDialogs;
import br.net.rallazo.tecnico.online1.R;

/**
 * Helper para centralizar a configuração de dialogs usados nas telas de fechamento de suporte
 */
public class SupportDialogHelper {

    /**
     * Configura os dialogs baseado no tipo de Activity
     */
    public static void configureActivity(Context context) {
        // The first matching instanceof test wins and the later ones are skipped, so a context
        // matching more than one of these types is configured only for the first. Reordering the
        // branches can change which setup a screen receives.
        if (context instanceof FechMigraFibraActivity) {
            // The migration fibre screen is not built by the create methods below. Its dialogs
            // come entirely from MigracaoDialogs, which is given the plain Context.
            MigracaoDialogs.attachDialogs(context);
        } else if (context instanceof FechSupRadioActivity) {
            // The cast cannot fail because the instanceof test just above passed. The same holds
            // for each cast in the branches below.
            configureRadio((FechSupRadioActivity) context);
        } else if (context instanceof FechSupTelefoneActivity) {
            configureTelefone((FechSupTelefoneActivity) context);
        } else if (context instanceof FechSupInterligActivity) {
            configureInterligacao((FechSupInterligActivity) context);
        } else if (context instanceof FechSupLocaActivity) {
            configureLocacao((FechSupLocaActivity) context);
        } else if (context instanceof FechSupPontoUltraActivity) {
            configurePontoUltra((FechSupPontoUltraActivity) context);
        } else if (context instanceof FechSupOutrosActivity) {
            configureOutros((FechSupOutrosActivity) context);
        } else if (context instanceof FechSupFibraActivity) {
            // This is the last branch. A context matching none of the types gets no dialogs and
            // raises no error, so that screen's dialog fields keep whatever they held before.
            configureFibra((FechSupFibraActivity) context);
        }
    }

    /**
     * Configura dialogs para Fibra
     */
    private static void configureFibra(FechSupFibraActivity activity) {
        // Fibra receives thirteen dialogs. It is the only screen here that also gets the
        // carregando caixa and troca equipamento dialogs. Each call builds a fresh Dialog, so
        // running configureActivity again passes new instances to the setters.
        activity.setDialogAnexarAssinatura(createAnexarAssinaturaDialog(activity));
        activity.setDialogVerificandoConexao(createVerificandoConexaoDialog(activity));
        activity.setDialogAnexarImagem(createAnexarImagemDialog(activity));
        activity.setDialogPreviewFechamento(createFechamentoPreviewDialog(activity));
        // This uses the same layout as the preview above but is a separate Dialog object. The
        // screen therefore holds two independent previews, each with its own views and its own
        // shown or dismissed state.
        activity.setDialogPreviewFechamentoAlt(createFechamentoPreviewDialogAlt(activity));
        activity.setDialogAtualizandoAtendimento(createAtualizandoAtendimentoDialog(activity));
        activity.setDialogCarregandoCaixa(createCarregandoCaixaDialog(activity));
        activity.setDialogEquipamentoCliente(createEquipamentoClienteDialog(activity));
        activity.setDialogObtendoEquipamento(createObtendoEquipamentoDialog(activity));
        activity.setDialogObtendoMaterial(createObtendoMaterialDialog(activity));
        activity.setDialogObtendoAssinatura(createObtendoAssinaturaDialog(activity));
        activity.setDialogMovimentacaoSap(createMovimentacaoSapDialog(activity));
        activity.setDialogTrocaEquipamento(createTrocaEquipamentoDialog(activity));
    }

    /**
     * Configura dialogs para Rádio
     */
    private static void configureRadio(FechSupRadioActivity activity) {
        // Radio receives eleven dialogs: the Fibra set without the box-loading and equipment-swap
        // dialogs. Radio and Fibra are the only screens here that get the verificando conexao
        // dialog.
        activity.setDialogAnexarAssinatura(createAnexarAssinaturaDialog(activity));
        activity.setDialogVerificandoConexao(createVerificandoConexaoDialog(activity));
        activity.setDialogAnexarImagem(createAnexarImagemDialog(activity));
        activity.setDialogPreviewFechamento(createFechamentoPreviewDialog(activity));
        activity.setDialogPreviewFechamentoAlt(createFechamentoPreviewDialogAlt(activity));
        activity.setDialogAtualizandoAtendimento(createAtualizandoAtendimentoDialog(activity));
        activity.setDialogEquipamentoCliente(createEquipamentoClienteDialog(activity));
        activity.setDialogObtendoEquipamento(createObtendoEquipamentoDialog(activity));
        activity.setDialogObtendoMaterial(createObtendoMaterialDialog(activity));
        activity.setDialogObtendoAssinatura(createObtendoAssinaturaDialog(activity));
        activity.setDialogMovimentacaoSap(createMovimentacaoSapDialog(activity));
    }

    /**
     * Configura dialogs para Telefone
     */
    private static void configureTelefone(FechSupTelefoneActivity activity) {
        // Telefone receives ten dialogs: the Radio set without the verificando conexao dialog. The
        // four methods below pass the same ten, in the same order.
        activity.setDialogAnexarAssinatura(createAnexarAssinaturaDialog(activity));
        activity.setDialogAnexarImagem(createAnexarImagemDialog(activity));
        activity.setDialogPreviewFechamento(createFechamentoPreviewDialog(activity));
        activity.setDialogPreviewFechamentoAlt(createFechamentoPreviewDialogAlt(activity));
        activity.setDialogAtualizandoAtendimento(createAtualizandoAtendimentoDialog(activity));
        activity.setDialogEquipamentoCliente(createEquipamentoClienteDialog(activity));
        activity.setDialogObtendoEquipamento(createObtendoEquipamentoDialog(activity));
        activity.setDialogObtendoMaterial(createObtendoMaterialDialog(activity));
        activity.setDialogObtendoAssinatura(createObtendoAssinaturaDialog(activity));
        activity.setDialogMovimentacaoSap(createMovimentacaoSapDialog(activity));
    }

    /**
     * Configura dialogs para Interligação
     */
    private static void configureInterligacao(FechSupInterligActivity activity) {
        // Same ten dialogs as Telefone. A dialog added to one of these methods must be added to
        // each one that needs it.
        activity.setDialogAnexarAssinatura(createAnexarAssinaturaDialog(activity));
        activity.setDialogAnexarImagem(createAnexarImagemDialog(activity));
        activity.setDialogPreviewFechamento(createFechamentoPreviewDialog(activity));
        activity.setDialogPreviewFechamentoAlt(createFechamentoPreviewDialogAlt(activity));
        activity.setDialogAtualizandoAtendimento(createAtualizandoAtendimentoDialog(activity));
        activity.setDialogEquipamentoCliente(createEquipamentoClienteDialog(activity));
        activity.setDialogObtendoEquipamento(createObtendoEquipamentoDialog(activity));
        activity.setDialogObtendoMaterial(createObtendoMaterialDialog(activity));
        activity.setDialogObtendoAssinatura(createObtendoAssinaturaDialog(activity));
        activity.setDialogMovimentacaoSap(createMovimentacaoSapDialog(activity));
    }

    /**
     * Configura dialogs para Locação
     */
    private static void configureLocacao(FechSupLocaActivity activity) {
        // Same ten dialogs as Telefone, in the same order.
        activity.setDialogAnexarAssinatura(createAnexarAssinaturaDialog(activity));
        activity.setDialogAnexarImagem(createAnexarImagemDialog(activity));
        activity.setDialogPreviewFechamento(createFechamentoPreviewDialog(activity));
        activity.setDialogPreviewFechamentoAlt(createFechamentoPreviewDialogAlt(activity));
        activity.setDialogAtualizandoAtendimento(createAtualizandoAtendimentoDialog(activity));
        activity.setDialogEquipamentoCliente(createEquipamentoClienteDialog(activity));
        activity.setDialogObtendoEquipamento(createObtendoEquipamentoDialog(activity));
        activity.setDialogObtendoMaterial(createObtendoMaterialDialog(activity));
        activity.setDialogObtendoAssinatura(createObtendoAssinaturaDialog(activity));
        activity.setDialogMovimentacaoSap(createMovimentacaoSapDialog(activity));
    }

    /**
     * Configura dialogs para Ponto Ultra
     */
    private static void configurePontoUltra(FechSupPontoUltraActivity activity) {
        // Same ten dialogs as Telefone, in the same order.
        activity.setDialogAnexarAssinatura(createAnexarAssinaturaDialog(activity));
        activity.setDialogAnexarImagem(createAnexarImagemDialog(activity));
        activity.setDialogPreviewFechamento(createFechamentoPreviewDialog(activity));
        activity.setDialogPreviewFechamentoAlt(createFechamentoPreviewDialogAlt(activity));
        activity.setDialogAtualizandoAtendimento(createAtualizandoAtendimentoDialog(activity));
        activity.setDialogEquipamentoCliente(createEquipamentoClienteDialog(activity));
        activity.setDialogObtendoEquipamento(createObtendoEquipamentoDialog(activity));
        activity.setDialogObtendoMaterial(createObtendoMaterialDialog(activity));
        activity.setDialogObtendoAssinatura(createObtendoAssinaturaDialog(activity));
        activity.setDialogMovimentacaoSap(createMovimentacaoSapDialog(activity));
    }

    /**
     * Configura dialogs para Outros
     */
    private static void configureOutros(FechSupOutrosActivity activity) {
        // Same ten dialogs as Telefone, in the same order.
        activity.setDialogAnexarAssinatura(createAnexarAssinaturaDialog(activity));
        activity.setDialogAnexarImagem(createAnexarImagemDialog(activity));
        activity.setDialogPreviewFechamento(createFechamentoPreviewDialog(activity));
        activity.setDialogPreviewFechamentoAlt(createFechamentoPreviewDialogAlt(activity));
        activity.setDialogAtualizandoAtendimento(createAtualizandoAtendimentoDialog(activity));
        activity.setDialogEquipamentoCliente(createEquipamentoClienteDialog(activity));
        activity.setDialogObtendoEquipamento(createObtendoEquipamentoDialog(activity));
        activity.setDialogObtendoMaterial(createObtendoMaterialDialog(activity));
        activity.setDialogObtendoAssinatura(createObtendoAssinaturaDialog(activity));
        activity.setDialogMovimentacaoSap(createMovimentacaoSapDialog(activity));
    }

    // Métodos para criação de dialogs comuns
    private static Dialog createMovimentacaoSapDialog(Context context) {
        // Every configure method passes the screen itself as the context. Each dialog is therefore
        // tied to that Activity's window and lives only as long as the screen.
        Dialog dialog = new Dialog(context);
        // The dialog's views come only from this layout. The screen must look them up through the
        // dialog, not through its own content view.
        dialog.setContentView(R.layout.alert_dialog_movimentacao_sap);
        // With cancelling off, the back key and touches outside the dialog do not close it. The
        // screen has to dismiss it explicitly.
        dialog.setCancelable(false);
        // AssertionError is an Error, not an Exception, so a catch of Exception in the caller will
        // not stop it. It propagates out of configureActivity, and any setters not yet called are
        // skipped.
        if (dialog.getWindow() == null) {
            throw new AssertionError();
        }
        // The transparent background removes the default window frame, so only the inflated layout
        // is visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    /**
     * Same pattern, for the atualizando atendimento layout. All seven configure methods use it.
     */
    private static Dialog createAtualizandoAtendimentoDialog(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.alert_dialog_atualizando_atendimento);
        dialog.setCancelable(false);
        if (dialog.getWindow() == null) {
            throw new AssertionError();
        }
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    /**
     * Same pattern, for the verificando conexao layout. Only the Fibra and Radio setups call it.
     */
    private static Dialog createVerificandoConexaoDialog(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.alert_dialog_verificando_conexao);
        dialog.setCancelable(false);
        if (dialog.getWindow() == null) {
            throw new AssertionError();
        }
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    /**
     * Same pattern, for the anexar imagem layout. All seven configure methods use it.
     */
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

    /**
     * Same pattern, for the anexar assinatura layout. Each configure method sets this dialog
     * first.
     */
    private static Dialog createAnexarAssinaturaDialog(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.alert_dialog_anexar_assinatura);
        dialog.setCancelable(false);
        if (dialog.getWindow() == null) {
            throw new AssertionError();
        }
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    /**
     * Same pattern, for the preview fechamento layout. All seven configure methods use it.
     */
    private static Dialog createFechamentoPreviewDialog(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.alert_dialog_preview_fechamento);
        dialog.setCancelable(false);
        if (dialog.getWindow() == null) {
            throw new AssertionError();
        }
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    /**
     * Body identical to createFechamentoPreviewDialog, including the layout. Its output differs
     * only in being a distinct instance handed to the Alt setter.
     */
    private static Dialog createFechamentoPreviewDialogAlt(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.alert_dialog_preview_fechamento);
        dialog.setCancelable(false);
        if (dialog.getWindow() == null) {
            throw new AssertionError();
        }
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    /**
     * Same pattern, for the carregando caixa layout. Only the Fibra setup calls it.
     */
    private static Dialog createCarregandoCaixaDialog(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.alert_dialog_carregando_caixa);
        dialog.setCancelable(false);
        if (dialog.getWindow() == null) {
            throw new AssertionError();
        }
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    /**
     * Same pattern, for the equipamento cliente layout. All seven configure methods use it.
     */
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

    /**
     * Same pattern, for the obtendo material layout. All seven configure methods use it.
     */
    private static Dialog createObtendoMaterialDialog(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.alert_dialog_obtendo_material);
        dialog.setCancelable(false);
        if (dialog.getWindow() == null) {
            throw new AssertionError();
        }
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    /**
     * Same pattern, for the obtendo equipamento layout. All seven configure methods use it.
     */
    private static Dialog createObtendoEquipamentoDialog(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.alert_dialog_obtendo_equipamento);
        dialog.setCancelable(false);
        if (dialog.getWindow() == null) {
            throw new AssertionError();
        }
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    /**
     * Same pattern, for the obtendo assinatura layout. All seven configure methods use it.
     */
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

    /**
     * Same pattern, for the troca equipamento layout. Only the Fibra setup calls it, and it is the
     * last dialog Fibra receives.
     */
    private static Dialog createTrocaEquipamentoDialog(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.alert_dialog_troca_equipamento);
        dialog.setCancelable(false);
        if (dialog.getWindow() == null) {
            throw new AssertionError();
        }
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }
}
