/*
 * Holds a static reference to the fiber support closing screen and applies card visibilities,
 * button visibilities and the preview button label to it. When that screen implements Etapas,
 * cards and the label go through its own methods instead. A screen of type
 * FechSupOutraTecnologiaActivity handles the buttons through exibirBotoes. Otherwise the methods
 * set the views directly, and updateFibraCards also records whether the mapping card is visible
 * and loads movement data. setActivity must run before any update, since every method dereferences
 * the stored activity.
 */
package br.net.rallazo.Activity.Fechamento.Suporte.Fibra;

import android.view.View;

import br.net.rallazo.helpers.fechamento.sap.FechamentoSapHelper;

public class FechSupFibraViews {
    /**
     * Static, so it points to one screen at a time; clearActivity should run when that screen goes
     * away so the reference is not kept.
     */
    private static FechSupFibraActivity activity = null;

    static void clearActivity() {
        activity = null;
    }

    static void setActivity(FechSupFibraActivity contexto) {
        activity = contexto;
    }

    /**
     * A screen built on this one whose own helper shows the cards and the preview label: the
     * support screens of the other technologies and the migrations.
     */
    public interface Etapas {
        /**
         * Receives the thirteen visibilities in the same order as the parameters of
         * updateFibraCards.
         */
        void exibirCards(int... visibilidades);

        void exibirTextoAvancar(String texto);
    }

    public static void updateFibraCards(int dadosMapeamentoView, int verificaConexaoView, int imagensFechamentoView, int temMovimentacaoEquipamentoView,
                                   int movimentaEquipamentosView, int temMovimentacaoMaterialView, int movimentaMateriaisView, int temMovimentacaoEquipamentoClienteView, int movimentaEquipamentosClienteView, int observacaoFechamentoView, int previewFechamentoView, int assinaturaFechamentoView, int visualizarOSAssinadaView) {
        // When delegating, the method returns early, so dadosMapeamentoVisivel is not updated and
        // no movement data is loaded; the implementing screen must do both if it needs them.
        if (activity instanceof Etapas) {
            ((Etapas) activity).exibirCards(dadosMapeamentoView, verificaConexaoView, imagensFechamentoView, temMovimentacaoEquipamentoView, movimentaEquipamentosView, temMovimentacaoMaterialView,
                    movimentaMateriaisView, temMovimentacaoEquipamentoClienteView, movimentaEquipamentosClienteView, observacaoFechamentoView, previewFechamentoView, assinaturaFechamentoView, visualizarOSAssinadaView);
            return;
        }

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
        activity.visualizarOSAssinadaCard.setVisibility(visualizarOSAssinadaView);
        // Only VISIBLE counts; INVISIBLE and GONE both store false.
        activity.dadosMapeamentoVisivel = dadosMapeamentoView == View.VISIBLE;
        // Loads the equipment/material movement data when one of those cards is shown
        if(movimentaEquipamentosView == View.VISIBLE || movimentaMateriaisView == View.VISIBLE){
            // With SAP integration enabled in the login, the SAP loader takes the technician's SAP
            // branch and technology from the current atendimento; otherwise the plain loader needs
            // only the login.
            if(activity.getLogin().getIntegraSap()){
                FechamentoSapHelper.loadSapMovementData(activity, activity.getLogin(), activity.getAtendimento().getFilialSapTecnico(), activity.getAtendimento().getIdTecnologiaSAP());
            }else{
                FechamentoSapHelper.loadMovementData(activity, activity.getLogin());
            }
        }
    }

    static void setAvancarButtonsVisibility(int avancarImagemView, int avancarObservacaoFechamentoView, int avancarDadosMapeamentoView, int verificarNovamenteView, int avancarEquipamentosView, int voltarMaterialView, int avancarMaterialView, int voltarImagemView,
                                            int voltarObservacaoFechamentoView, int voltarPreviewFechamentoView, int avancarPreviewFechamentoView, int voltarAssinaturaFechamentoView, int finalizarAtendimentoView) {
        // Checked against the FechSupOutraTecnologiaActivity type rather than Etapas, so a screen
        // that implements Etapas but is not that type still gets its buttons set directly below.
        if (activity instanceof FechSupOutraTecnologiaActivity) {
            ((FechSupOutraTecnologiaActivity) activity).exibirBotoes(avancarImagemView, avancarObservacaoFechamentoView, avancarDadosMapeamentoView, verificarNovamenteView, avancarEquipamentosView,
                    voltarMaterialView, avancarMaterialView, voltarImagemView, voltarObservacaoFechamentoView, voltarPreviewFechamentoView, avancarPreviewFechamentoView, voltarAssinaturaFechamentoView, finalizarAtendimentoView);
            return;
        }

        activity.avancarImagem.setVisibility(avancarImagemView);
        activity.avancarObservacaoFechamento.setVisibility(avancarObservacaoFechamentoView);
        activity.avancarDadosMapeamento.setVisibility(avancarDadosMapeamentoView);
        activity.verficarNovamente.setVisibility(verificarNovamenteView);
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
        if (activity instanceof Etapas) {
            ((Etapas) activity).exibirTextoAvancar(text);
            return;
        }
        // Reached only when the activity does not implement Etapas; the button must exist on the
        // screen.
        activity.avancarPreviewFechamento.setText(text);
    }
}
