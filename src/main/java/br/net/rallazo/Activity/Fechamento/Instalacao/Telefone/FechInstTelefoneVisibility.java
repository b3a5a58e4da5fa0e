/*
 * Drives which step of the phone-installation closing screen is shown by toggling card and button
 * visibility on one activity held in a static field. setActivity must run before any other method,
 * because each one dereferences that field, and clearActivity drops the reference afterwards.
 * applyFechamentoVisibility sets every card in one pass. When the equipment-movement card is made
 * visible, it also starts loading movement data through either the SAP or the non-SAP helper.
 * applyNavigationVisibility does the same for the back and forward buttons, and
 * setPreviewButtonLabel retitles the preview forward button.
 */
package br.net.rallazo.Activity.Fechamento.Instalacao.Telefone;

import android.view.View;

import br.net.rallazo.helpers.fechamento.sap.FechamentoSapHelper;

public class FechInstTelefoneVisibility {

    /**
     * Shared by all the static methods; it is null until setActivity runs and again after
     * clearActivity, and any apply call made then throws NullPointerException.
     */
    private static FechInstTelefoneActivity activity;

    static void clearActivity() {
        // Once cleared, this static field no longer keeps the finished activity reachable.
        activity = null;
    }

    static void setActivity(FechInstTelefoneActivity contexto) {
        activity = contexto;
    }

    /**
     * Each argument goes straight to setVisibility, so it should be View.VISIBLE, View.INVISIBLE
     * or View.GONE; all cards are updated before any data load starts.
     */
    public static void applyFechamentoVisibility(int instalacaoConluidaView, int imagensFechamentoView, int temMovimentacaoEquipamentosView, int movimentaEquipamentosView, int temMovimentacaoMateriaisView, int movimentaMateriaisView, int observacaoFechamentoView, int previewFechamentoView, int assinaturaFechamentoView, int osAssinada) {
        activity.instalacaoConluidaCard.setVisibility(instalacaoConluidaView);
        activity.imagensFechamentoCard.setVisibility(imagensFechamentoView);
        activity.temMovimentacaoEquipamentoCard.setVisibility(temMovimentacaoEquipamentosView);
        activity.movimentaEquipamentosCard.setVisibility(movimentaEquipamentosView);
        activity.temMovimentacaoMaterialCard.setVisibility(temMovimentacaoMateriaisView);
        activity.movimentaMateriaisCard.setVisibility(movimentaMateriaisView);
        activity.observacaoFechamentoCard.setVisibility(observacaoFechamentoView);
        activity.previewFechamentoCard.setVisibility(previewFechamentoView);
        activity.assinaturaFechamentoCard.setVisibility(assinaturaFechamentoView);
        activity.visualizarOSAssinadaCard.setVisibility(osAssinada);
        // Loads the equipment list as soon as the equipment card becomes visible
        if (movimentaEquipamentosView == View.VISIBLE) {
            // With SAP integration on, loading is keyed by the technician's SAP branch and SAP
            // technology id from the current service record; otherwise only the parameters object
            // is passed.
            if(activity.getParametros().getIntegraSap()){
                FechamentoSapHelper.loadSapMovementData(activity , activity.getParametros(), activity.getAtendimento().getFilialSapTecnico(), activity.getAtendimento().getIdTecnologiaSAP());
            }else {
                FechamentoSapHelper.loadMovementData(activity, activity.getParametros());
            }
        }
    }

    /**
     * Arguments are passed to setVisibility on the buttons as listed; for example, View.GONE as
     * finalizarAtendimentoView hides the finish button.
     */
    static void applyNavigationVisibility(int avancarImagemView, int avancarObservacaoFechamentoView, int avancarAtivarPlanoView, int avancarEquipamentoView, int voltarMaterialView, int avancarMaterialView, int voltarImagemView, int voltarObservacaoFechamentoView, int voltarpreviewFechamentoView, int avancarpreviewFechamentoView, int voltarAssinaturaView, int finalizarAtendimentoView) {
        activity.avancarImagem.setVisibility(avancarImagemView);
        activity.avancarObservacaoFechamento.setVisibility(avancarObservacaoFechamentoView);
        activity.avancarAtivarPlano.setVisibility(avancarAtivarPlanoView);
        activity.avancarEquipamento.setVisibility(avancarEquipamentoView);
        activity.voltarMaterial.setVisibility(voltarMaterialView);
        activity.avancarMaterial.setVisibility(avancarMaterialView);
        activity.voltarImagem.setVisibility(voltarImagemView);
        activity.voltarObservacaoFechamento.setVisibility(voltarObservacaoFechamentoView);
        activity.voltarPreviewFechamento.setVisibility(voltarpreviewFechamentoView);
        activity.avancarPreviewFechamento.setVisibility(avancarpreviewFechamentoView);
        activity.finalizarAtendimento.setVisibility(finalizarAtendimentoView);
    }

    static void setPreviewButtonLabel(String label) {
        activity.avancarPreviewFechamento.setText(label);
    }

}
