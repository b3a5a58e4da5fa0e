/*
 * Holds a static reference to the interconnection support closing screen and sets its card and
 * button visibilities and the preview button label directly, with no delegation.
 * updateInterligCards also loads equipment or material movement data when either movement card is
 * made visible. setActivity must run before any update, since each method dereferences the stored
 * activity, and clearActivity drops it.
 */
package br.net.rallazo.Activity.Fechamento.Suporte.Interligacao;

import android.view.View;

import br.net.rallazo.helpers.fechamento.sap.FechamentoSapHelper;

public class FechSupInterligViews {
    private static FechSupInterligActivity activity = null;

    static void clearActivity() {
        activity = null;
    }

    static void setActivity(FechSupInterligActivity contexto) {
        activity = contexto;
    }

    /**
     * Unlike the fiber version, there is no connection-check card here, and no mapping-visibility
     * flag is recorded.
     */
    public static void updateInterligCards(int dadosMapeamentoView, int imagensFechamentoView, int temMovimentacaoEquipamentoView,
                                   int movimentaEquipamentosView, int temMovimentacaoMaterialView, int movimentaMateriaisView, int temMovimentacaoEquipamentoClienteView, int movimentaEquipamentosClienteView, int observacaoFechamentoView, int previewFechamentoView, int assinaturaFechamentoView, int visualizarOSAssinadaView) {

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
        activity.visualizarOSAssinadaCard.setVisibility(visualizarOSAssinadaView);
        // Loads the equipment/material movement data when one of those cards is shown
        if(movimentaEquipamentosView == View.VISIBLE || movimentaMateriaisView == View.VISIBLE){
            // The SAP flag is read from the screen's configuration, and the SAP branch and
            // technology come from the user, not from an atendimento; without SAP integration only
            // the configuration is passed to the plain loader.
            if(activity.getConfiguracao().getIntegraSap()){
                FechamentoSapHelper.loadSapMovementData(activity, activity.getConfiguracao(), activity.getUsuario().getFilialSapTecnico(), activity.getUsuario().getIdTecnologiaSAP());
            }else{
                FechamentoSapHelper.loadMovementData(activity, activity.getConfiguracao());
            }
        }
    }

    /**
     * Takes one value per navigation button, with no verify-again button as in the fiber screen;
     * as with the cards, order matters and each value is a View visibility constant.
     */
    static void setAvancarButtonsVisibility(int avancarImagemView, int avancarObservacaoFechamentoView, int avancarDadosMapeamentoView, int avancarEquipamentosView, int voltarMaterialView, int avancarMaterialView, int voltarImagemView,
                                            int voltarObservacaoFechamentoView, int voltarPreviewFechamentoView, int avancarPreviewFechamentoView, int voltarAssinaturaFechamentoView, int finalizarAtendimentoView) {

        activity.avancarImagem.setVisibility(avancarImagemView);
        activity.avancarObservacaoFechamento.setVisibility(avancarObservacaoFechamentoView);
        activity.avancarDadosMapeamento.setVisibility(avancarDadosMapeamentoView);
        activity.avancarEquipamento.setVisibility(avancarEquipamentosView);
        activity.voltarMaterial.setVisibility(voltarMaterialView);
        activity.avancarMaterial.setVisibility(avancarMaterialView);
        activity.voltarImagem.setVisibility(voltarImagemView);
        activity.voltarObservacaoFechamento.setVisibility(voltarObservacaoFechamentoView);
        activity.voltarPreviewFechamento.setVisibility(voltarPreviewFechamentoView);
        activity.avancarPreviewFechamento.setVisibility(avancarPreviewFechamentoView);
        activity.finalizarAtendimento.setVisibility(finalizarAtendimentoView);

    }

    static void setPreviewButtonText(String text){
        // Changes only the label text; whether the button is shown is controlled by
        // setAvancarButtonsVisibility.
        activity.avancarPreviewFechamento.setText(text);
    }
}
