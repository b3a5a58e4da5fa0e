/*
 * Adds public setters for the migration closing's dialogs. Each one passes its dialog unchanged to
 * the inherited setter with the matching name and does nothing else. The other-technology
 * migration screens that extend this class all inherit these setters and add only their own
 * extras.
 */
package br.net.rallazo.Activity.Fechamento.Migracao.Fibra;

import android.app.Dialog;

/**
 * The migration of the other technologies: the steps of FechMigraFibraActivity, with the dialog
 * setters that MigracaoDialogs uses under its own names.
 */
public abstract class FechMigraOutraTecnologiaActivity extends FechMigraFibraActivity {

    /**
     * This only forwards the dialog. Where the dialog is kept and when it shows both depend on the
     * inherited setDialogAnexarAssinatura, and the same holds for every setter below.
     */
    public void setAnexarAssinaturaDialog(Dialog dialog) {
        setDialogAnexarAssinatura(dialog);
    }

    public void setAnexarImagemDialog(Dialog dialog) {
        setDialogAnexarImagem(dialog);
    }

    public void setPreviewFechamentoDialog(Dialog dialog) {
        setDialogPreviewFechamento(dialog);
    }

    public void setPreviewFechamentoAltDialog(Dialog dialog) {
        setDialogPreviewFechamentoAlt(dialog);
    }

    public void setAtualizandoAtendimentoDialog(Dialog dialog) {
        setDialogAtualizandoAtendimento(dialog);
    }

    public void setEquipamentoClienteDialog(Dialog dialog) {
        setDialogEquipamentoCliente(dialog);
    }

    public void setObtendoMaterialDialog(Dialog dialog) {
        setDialogObtendoMaterial(dialog);
    }

    public void setObtendoAssinaturaDialog(Dialog dialog) {
        setDialogObtendoAssinatura(dialog);
    }

    public void setMovimentacaoSapDialog(Dialog dialog) {
        setDialogMovimentacaoSap(dialog);
    }

    public void setObtendoEquipamentoDialog(Dialog dialog) {
        setDialogObtendoEquipamento(dialog);
    }
}
