/*
 * Shows one step of the rental support closing flow at a time by writing visibility values to the
 * cards and buttons of a FechSupLocaActivity kept in a static field. setActivity must be called
 * before any other method, and clearActivity empties the field again. Every other method reads the
 * field directly, so a call made while it is null throws NullPointerException. Showing a movement
 * card also starts loading movement data, through the SAP loader or the plain one depending on the
 * activity's settings.
 */
package br.net.rallazo.Activity.Fechamento.Suporte.Locacao;

import br.net.rallazo.helpers.fechamento.sap.FechamentoSapHelper;

public class FechSupLocaVisibility {

    /**
     * Shared by all the static methods here, so only one activity is driven at a time and the most
     * recent setActivity call wins.
     */
    private static FechSupLocaActivity activity;

    /**
     * After this runs, calls to the other methods fail until setActivity is called again.
     */
    static void clearActivity(){
        activity = null;
    }

    static void setActivity(FechSupLocaActivity contexto) {
        activity = contexto;
    }

    /**
     * Each int goes straight to setVisibility, so pass View.VISIBLE (0), View.INVISIBLE (4) or
     * View.GONE (8). Every card is written on each call, so the caller describes the whole screen
     * state at once.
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
            // Example: with SAP integration on, equipment 0 and materials 8 loads SAP data using
            // the technician's SAP branch and technology id. With it off, the plain loader gets
            // only the activity and settings. The load repeats on every call that shows a movement
            // card.
            if (activity.getSettings().getIntegraSap()) {
                FechamentoSapHelper.loadSapMovementData(activity, activity.getSettings(), activity.getTechnician().getFilialSapTecnico(),activity.getTechnician().getIdTecnologiaSAP());
            } else {
                FechamentoSapHelper.loadMovementData(activity, activity.getSettings());
            }
        }
    }

    /**
     * Writes each value to the matching next, back or finish button, using the same visibility
     * constants as the cards.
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
     * Changes only the label of the preview step's advance button. Its visibility stays as
     * setButtonsVisibility last left it.
     */
    static void setAdvanceButtonText(String s) {
        activity.avancarPreviewFechamento.setText(s);
    }
}
