/*
 * Shows one step of the ultra point support closing flow at a time by writing visibility values to
 * the cards and buttons of a FechSupPontoUltraActivity kept in a static field. The expected order
 * is setActivity first, then any of the visibility or text methods, and clearActivity when done.
 * Each of those methods reads the field without a null check, so it throws NullPointerException if
 * the field is unset. When a movement card becomes visible, movement data is loaded through the
 * SAP or plain loader based on the activity's settings.
 */
package br.net.rallazo.Activity.Fechamento.Suporte.PontoUltra;

import br.net.rallazo.helpers.fechamento.sap.FechamentoSapHelper;

public class FechSupPontoUltraVisibility {

    /**
     * Holds the single activity all methods act on; a new setActivity call replaces it.
     */
    private static FechSupPontoUltraActivity activity;

    /**
     * Clears the reference; later calls require setActivity first or they hit a null field.
     */
    static void clearActivity(){
        activity = null;
    }

    static void setActivity(FechSupPontoUltraActivity contexto) {
        activity = contexto;
    }

    /**
     * Each argument is passed unchanged to setVisibility, so use View.VISIBLE (0), INVISIBLE (4)
     * or GONE (8). All cards are rewritten on every call, in parameter order.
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
            // Example: equipment 0 and materials 0 still trigger just one load. With SAP
            // integration on it uses the technician's SAP branch and technology id; otherwise only
            // the activity and settings are passed. Every such call loads again.
            if (activity.getSettings().getIntegraSap()) {
                FechamentoSapHelper.loadSapMovementData(activity, activity.getSettings(), activity.getTechnician().getFilialSapTecnico(),activity.getTechnician().getIdTecnologiaSAP());

            } else {
                FechamentoSapHelper.loadMovementData(activity, activity.getSettings());
            }
        }
    }

    /**
     * Sets the matching next, back and finish buttons to the given visibility constants.
     */
    static void setButtonsVisibility(int avancarImagemView, int avancarObservacaoFechamentoView, int avancarDadosMapeamentoView, int avancarEquipamentoView, int voltarMaterialView, int avancarMaterialView, int voltarImagemView, int voltarObservacaoFechamentoView, int voltarpreviewFechamentoView, int avancarpreviewFechamentoView, int voltarAssinaturaView, int finalizarAtendimentoView){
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
     * Only the label changes; the button's visibility comes from setButtonsVisibility.
     */
    static void setAdvanceButtonText(String s) {
        activity.avancarPreviewFechamento.setText(s);
    }

}
