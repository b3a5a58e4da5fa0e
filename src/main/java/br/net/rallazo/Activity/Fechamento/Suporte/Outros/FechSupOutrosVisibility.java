/*
 * Shows one step of the "other" support closing flow at a time by writing visibility values to the
 * cards and buttons of a FechSupOutrosActivity kept in a static field. setActivity must run before
 * any other method, and clearActivity releases the reference. Every other method reads the field
 * without a check, so calling one while it is null throws NullPointerException. Making a movement
 * card visible also triggers a movement data load, through SAP or not depending on the activity's
 * settings.
 */
package br.net.rallazo.Activity.Fechamento.Suporte.Outros;

import br.net.rallazo.helpers.fechamento.sap.FechamentoSapHelper;

public class FechSupOutrosVisibility {

    /**
     * Only one activity is held at a time, and each setActivity call replaces the previous one.
     */
    private static FechSupOutrosActivity activity;

    /**
     * Leaves the field null, so the other methods need a fresh setActivity before they can run.
     */
    static void clearActivity(){
        activity = null;
    }

    static void setActivity(FechSupOutrosActivity contexto) {
        activity = contexto;
    }

    /**
     * Values go unchanged to setVisibility (View.VISIBLE 0, INVISIBLE 4, GONE 8). The same twelve
     * cards are set on every call, in parameter order, so the caller must supply a full screen
     * state.
     */
    public static void setCardsVisibility(int dadosMapeamentoView, int imagensFechamentoView, int temMovimentacaoEquipamentoView, int movimentaEquipamentosView, int temMovimentacaoMaterialView, int movimentaMateriaisView, int temMovimentacaoEquipamentoClienteView, int movimentaEquipamentosClienteView, int observacaoFechamentoView, int previewFechamentoView, int assinaturaFechamentoView, int osAssinada){
        activity.dadosMapeamentoCard.setVisibility(dadosMapeamentoView);
        activity.imagensFechamentoCard.setVisibility(imagensFechamentoView);
        activity.temMovimentacaoEquipamentoCard.setVisibility(temMovimentacaoEquipamentoView);
        activity.movimentaEquipamentosCard.setVisibility(movimentaEquipamentosView);
        activity.temMovimentacaoMaterialCard.setVisibility(temMovimentacaoMaterialView);
        activity.movimentaMateriaisCard.setVisibility(movimentaMateriaisView);
        activity.temMovimentacaoEquipamentoClienteCard.setVisibility(temMovimentacaoEquipamentoClienteView);
        activity.movimentaEquipamentosClienteCard.setVisibility(movimentaEquipamentosClienteView);
        activity.observacaoFechamentoCard.setVisibility(observacaoFechamentoView);
        activity.previewFechamentoCard.setVisibility(previewFechamentoView);
        activity.assinaturaFechamentoCard.setVisibility(assinaturaFechamentoView);
        activity.visualizarOSAssinadaCard.setVisibility(osAssinada);

        // 0 is View.VISIBLE: load movement data when either movement card is shown
        if (movimentaEquipamentosView == 0 || movimentaMateriaisView == 0) {
            // Example: materials 0 with SAP integration enabled loads SAP data keyed by the
            // technician's SAP branch and technology id. With integration disabled, only the
            // activity and settings are passed. Nothing prevents a reload on later calls.
            if (activity.getSettings().getIntegraSap()) {
                FechamentoSapHelper.loadSapMovementData(activity, activity.getSettings(), activity.getTechnician().getFilialSapTecnico(),activity.getTechnician().getIdTecnologiaSAP());
            } else {
                FechamentoSapHelper.loadMovementData(activity, activity.getSettings());
            }
        }
    }

    /**
     * Applies the given visibility constants to the matching next, back and finish buttons.
     */
    static void setButtonsVisibility(int avancarImagemView, int avancarObservacaoFechamentoView, int avancarDadosMapeamentoView, int verficarNovamenteView, int avancarEquipamentoView, int voltarMaterialView, int avancarMaterialView, int voltarImagemView, int voltarObservacaoFechamentoView, int voltarpreviewFechamentoView, int avancarpreviewFechamentoView, int finalizarAtendimentoView){
        activity.avancarImagem.setVisibility(avancarImagemView);
        activity.avancarObservacaoFechamento.setVisibility(avancarObservacaoFechamentoView);
        activity.avancarDadosMapeamento.setVisibility(avancarDadosMapeamentoView);
        activity.avancarEquipamento.setVisibility(avancarEquipamentoView);
        activity.voltarMaterial.setVisibility(voltarMaterialView);
        activity.avancarMaterial.setVisibility(avancarMaterialView);
        activity.voltarImagem.setVisibility(voltarImagemView);
        activity.voltarObservacaoFechamento.setVisibility(voltarObservacaoFechamentoView);
        activity.voltarPreviewFechamento.setVisibility(voltarpreviewFechamentoView);
        activity.avancarPreviewFechamento.setVisibility(avancarpreviewFechamentoView);
        activity.finalizarAtendimento.setVisibility(finalizarAtendimentoView);
    }

    /**
     * Relabels the preview step's advance button without touching its visibility.
     */
    static void setAdvanceButtonText(String s) {
        activity.avancarPreviewFechamento.setText(s);
    }

}
