/*
 * Shows one step of the radio support closing flow at a time by writing visibility values to the
 * cards and buttons of a FechSupRadioActivity kept in a static field. Unlike the other closing
 * flows, it also controls a connection check card and a check-again button. setActivity must come
 * first, and clearActivity releases the reference. The other methods read the field unchecked, so
 * they throw NullPointerException while it is null. Showing a movement card also loads movement
 * data, through SAP or not as the activity's settings say.
 */
package br.net.rallazo.Activity.Fechamento.Suporte.Radio;

import br.net.rallazo.helpers.fechamento.sap.FechamentoSapHelper;

public class FechSupRadioVisibility {

    /**
     * One activity at a time; the last setActivity call decides which one the methods act on.
     */
    private static FechSupRadioActivity activity;

    /**
     * After clearing, the other methods fail until setActivity is called again.
     */
    static void clearActivity(){
        activity = null;
    }

    static void setActivity(FechSupRadioActivity contexto) {
        activity = contexto;
    }

    /**
     * The second parameter drives the connection check card, so argument positions differ from the
     * flows without it. Each value goes unchanged to setVisibility (View.VISIBLE 0, INVISIBLE 4,
     * GONE 8), and every card is set on each call.
     */
    public static void setCardsVisibility(int dadosMapeamentoView, int verificaConexaoView, int imagensFechamentoView, int temMovimentacaoEquipamentoView, int movimentaEquipamentosView, int temMovimentacaoMaterialView, int movimentaMateriaisView, int temMovimentacaoEquipamentoClienteView, int movimentaEquipamentosClienteView, int observacaoFechamentoView, int previewFechamentoView, int assinaturaFechamentoView, int osAssinada){
        activity.dadosMapeamentoCard.setVisibility(dadosMapeamentoView);
        activity.verificaConexaoCard.setVisibility(verificaConexaoView);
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
            // Example: equipment 0 with SAP integration on loads SAP data using the technician's
            // SAP branch and technology id. With it off, the plain loader receives only the
            // activity and settings. The load repeats on every qualifying call.
            if (activity.getSettings().getIntegraSap()) {
                FechamentoSapHelper.loadSapMovementData(activity, activity.getSettings(), activity.getTechnician().getFilialSapTecnico(),activity.getTechnician().getIdTecnologiaSAP());
            } else {
                FechamentoSapHelper.loadMovementData(activity, activity.getSettings());
            }
        }
    }

    /**
     * The fourth argument controls the check-again button; the others map to the next, back and
     * finish buttons in order.
     */
    static void setButtonsVisibility(int avancarImagemView, int avancarObservacaoFechamentoView, int avancarDadosMapeamentoView, int verficarNovamenteView, int avancarEquipamentoView, int voltarMaterialView, int avancarMaterialView, int voltarImagemView, int voltarObservacaoFechamentoView, int voltarpreviewFechamentoView, int avancarpreviewFechamentoView, int finalizarAtendimentoView){
        activity.avancarImagem.setVisibility(avancarImagemView);
        activity.avancarObservacaoFechamento.setVisibility(avancarObservacaoFechamentoView);
        activity.avancarDadosMapeamento.setVisibility(avancarDadosMapeamentoView);
        activity.verficarNovamente.setVisibility(verficarNovamenteView);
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
     * Relabels the preview step's advance button and leaves its visibility unchanged.
     */
    static void setAdvanceButtonText(String s) {
        activity.avancarPreviewFechamento.setText(s);
    }

}
