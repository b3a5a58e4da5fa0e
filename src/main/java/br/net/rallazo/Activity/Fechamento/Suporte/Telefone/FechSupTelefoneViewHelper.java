/*
 * Holds one shared FechSupTelefoneActivity and pushes visibility and label changes straight onto
 * its cards and buttons. setActivity must run before any apply method. Once clearActivity has run,
 * every apply method throws NullPointerException until an activity is set again. Showing either
 * the equipment or the materials movement card also starts a stock load through
 * FechamentoSapHelper. The activity's configuration decides whether the SAP path or the plain path
 * is used.
 */
package br.net.rallazo.Activity.Fechamento.Suporte.Telefone;

import android.view.View;

import br.net.rallazo.helpers.fechamento.sap.FechamentoSapHelper;

public class FechSupTelefoneViewHelper {

    /**
     * Every method reads this static reference instead of taking the activity as an argument, so
     * only one activity can be served at a time.
     */
    private static FechSupTelefoneActivity activity;

    /**
     * Drops the reference. Any later apply call fails on the field access until setActivity is
     * called again.
     */
    static void clearActivity(){
        activity = null;
    }

    static void setActivity(FechSupTelefoneActivity contexto){
        activity = contexto;
    }

    /**
     * Each int is a View visibility constant (VISIBLE, INVISIBLE or GONE) and is passed unchanged
     * to the card of the matching name. All parameters are int, so the compiler cannot catch two
     * arguments given in the wrong order.
     */
    public static void applyCardVisibility(int dadosMapeamentoView, int imagensFechamentoView,
                                           int temMovimentacaoEquipamentoView, int movimentaEquipamentosView,
                                           int temMovimentacaoMaterialView, int movimentaMateriaisView,
                                           int temMovimentacaoEquipamentoClienteView, int movimentaEquipamentosClienteView,
                                           int observacaoFechamentoView, int previewFechamentoView, int assinaturaFechamentoView,
                                           int osAssinada){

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

        // When a movement card is shown, load the stock (from SAP if integrated)
        if (movimentaEquipamentosView == View.VISIBLE || movimentaMateriaisView == View.VISIBLE){
            // Either movement card being VISIBLE is enough. For example, equipment GONE with
            // materials VISIBLE still loads. The SAP variant also needs the SAP branch and
            // technology id from getTecnico. Each call that meets the condition calls the loader
            // again.
            if (activity.getConfiguracao().getIntegraSap()) {
                FechamentoSapHelper.loadSapMovementData(activity, activity.getConfiguracao(), activity.getTecnico().getFilialSapTecnico(), activity.getTecnico().getIdTecnologiaSAP());
            } else {
                FechamentoSapHelper.loadMovementData(activity, activity.getConfiguracao());
            }
        }

    }

    /**
     * Same contract as applyCardVisibility: each int is a visibility constant for the navigation
     * button with the matching name, applied in parameter order.
     */
    static void applyNavigationVisibility(int avancarImagemView, int avancarObservacaoFechamentoView,
                                          int avancarDadosMapeamentoView,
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
     * Only the label changes; the button's visibility stays as applyNavigationVisibility last set
     * it.
     */
    static void setAdvancePreviewText(String label){
        activity.avancarPreviewFechamento.setText(label);
    }

}
