/*
 * Holds one shared FechTransfEndFibraActivity and applies visibility and label changes directly to
 * its cards and buttons, so setActivity must come before any apply call. Unlike a card-only
 * setter, applyCardVisibility also stores on the activity whether the mapping card is visible. It
 * starts a stock load only when the equipment movement card is VISIBLE. The activity's login
 * object both chooses between the SAP and plain loaders and is passed to them, while the SAP
 * loader also takes branch and technology data from getAtendimento.
 */
package br.net.rallazo.Activity.Fechamento.TransferenciaEndereco.Fibra;

import android.view.View;

import br.net.rallazo.helpers.fechamento.sap.FechamentoSapHelper;

public class FechTransfEndFibraViewHelper {

    /**
     * Static and shared by all methods; only one activity at a time can be driven.
     */
    private static br.net.rallazo.Activity.Fechamento.TransferenciaEndereco.Fibra.FechTransfEndFibraActivity activity;

    /**
     * After this, every apply or text call throws NullPointerException until setActivity runs
     * again.
     */
    static void clearActivity(){
        activity = null;
    }

    static void setActivity(br.net.rallazo.Activity.Fechamento.TransferenciaEndereco.Fibra.FechTransfEndFibraActivity contexto){
        activity = contexto;
    }

    /**
     * Each int is a View visibility constant passed unchanged to the card of the matching name.
     * verificaConexaoView sets the connection-check card, which sits between the mapping and image
     * cards in parameter order.
     */
    public static void applyCardVisibility(int dadosMapeamentoView, int verificaConexaoView, int imagensFechamentoView,
                                           int temMovimentacaoEquipamentosView, int movimentaEquipamentosView,
                                           int temMovimentacaoMateriaisView, int movimentaMateriaisView,
                                           int temMovimentacaoEquipamentoClienteView, int movimentaEquipamentosClienteView,
                                           int observacaoFechamentoView, int previewFechamentoView, int assinaturaFechamentoView,
                                           int osAssinadaView){

        activity.dadosMapeamentoCard.setVisibility(dadosMapeamentoView);
        activity.verificaConexaoCard.setVisibility(verificaConexaoView);
        activity.imagensFechamentoCard.setVisibility(imagensFechamentoView);
        activity.temMovimentacaoEquipamentoCard.setVisibility(temMovimentacaoEquipamentosView);
        activity.movimentaEquipamentosCard.setVisibility(movimentaEquipamentosView);
        activity.temMovimentacaoMaterialCard.setVisibility(temMovimentacaoMateriaisView);
        activity.movimentaMateriaisCard.setVisibility(movimentaMateriaisView);
        activity.temMovimentacaoEquipamentoClienteCard.setVisibility(temMovimentacaoEquipamentoClienteView);
        activity.movimentaEquipamentosClienteCard.setVisibility(movimentaEquipamentosClienteView);
        activity.observacaoFechamentoCard.setVisibility(observacaoFechamentoView);
        activity.previewFechamentoCard.setVisibility(previewFechamentoView);
        activity.assinaturaFechamentoCard.setVisibility(assinaturaFechamentoView);
        activity.visualizarOSAssinadaCard.setVisibility(osAssinadaView);
        // Only VISIBLE counts as shown. INVISIBLE and GONE both store false, so the flag mirrors
        // this call's argument, not the card's later state.
        activity.dadosMapeamentoVisivel = dadosMapeamentoView == View.VISIBLE;

        // When the equipment movement card is shown, load the stock (from SAP if integrated)
        if (movimentaEquipamentosView == View.VISIBLE){
            // With SAP integration the load needs the technician's SAP branch and technology id,
            // so getAtendimento must be non-null on that path.
            if (activity.getLogin().getIntegraSap()) {
                FechamentoSapHelper.loadSapMovementData(activity, activity.getLogin(), activity.getAtendimento().getFilialSapTecnico(), activity.getAtendimento().getIdTecnologiaSAP());
            } else {
                // getAtendimento is not consulted on this path; only the activity and its login
                // object are passed.
                FechamentoSapHelper.loadMovementData(activity, activity.getLogin());
            }
        }

    }

    /**
     * Each int is a visibility constant for the same-named button. verficarNovamenteView sits
     * fourth, so callers must keep that position when passing arguments.
     */
    static void applyNavigationVisibility(int avancarImagemView, int avancarObservacaoFechamentoView,
                                          int avancarDadosMapeamentoView, int verficarNovamenteView,
                                          int avancarEquipamentoView, int voltarMaterialView,
                                          int avancarMaterialView, int voltarImagemView,
                                          int voltarObservacaoFechamentoView,
                                          int voltarpreviewFechamentoView,
                                          int avancarpreviewFechamentoView,
                                          int voltarAssinaturaView,
                                          int finalizarAtendimentoView){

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
     * Changes only the text of avancarPreviewFechamento; visibility stays as last set.
     */
    static void setAdvancePreviewText(String label){
        activity.avancarPreviewFechamento.setText(label);
    }

}
