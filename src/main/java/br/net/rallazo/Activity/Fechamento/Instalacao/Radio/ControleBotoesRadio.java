/*
 * Shows or hides the step cards and navigation buttons of the radio installation closing screen,
 * and changes the final button's label, all through one FechInstRadioActivity kept in a static
 * field. inicializar must run before any setter, and limpar clears the field; a setter called
 * outside that window throws NullPointerException. The views it touches are the fields that
 * FechInstRadioActivity_ViewBinding fills, so calls are valid only between that binding and its
 * unbind.
 */
package br.net.rallazo.Activity.Fechamento.Instalacao.Radio;

/**
 * Static helper that shows or hides the step cards and buttons of the radio installation closing
 * screen, held in a static field between inicializar and limpar.
 */
public class ControleBotoesRadio {

    /**
     * Holds one activity at a time. A second inicializar replaces the first, and any limpar call
     * clears the field for every caller.
     */
    private static FechInstRadioActivity activity;

    static void inicializar(FechInstRadioActivity contexto) {
        activity = contexto;
    }

    static void limpar() {
        activity = null;
    }

    /**
     * Each argument goes to View.setVisibility, in the order of the steps.
     */
    public static void setVisibilidadeCards(int instalacaoConluidaView, int verificaConexaoView, int imagensFechamentoView, int temMovimentacaoEquipamentoView, int movimentaEquipamentosView, int temMovimentacaoMaterialView, int movimentaMateriaisView, int observacaoFechamentoView, int previewFechamentoView, int assinaturaFechamentoView, int osAssinada) {
        activity.instalacaoConluidaCard.setVisibility(instalacaoConluidaView);
        activity.verificaConexaoCard.setVisibility(verificaConexaoView);
        activity.imagensFechamentoCard.setVisibility(imagensFechamentoView);
        activity.temMovimentacaoEquipamentoCard.setVisibility(temMovimentacaoEquipamentoView);
        activity.movimentaEquipamentosCard.setVisibility(movimentaEquipamentosView);
        activity.temMovimentacaoMaterialCard.setVisibility(temMovimentacaoMaterialView);
        activity.movimentaMateriaisCard.setVisibility(movimentaMateriaisView);
        activity.observacaoFechamentoCard.setVisibility(observacaoFechamentoView);
        activity.previewFechamentoCard.setVisibility(previewFechamentoView);
        activity.assinaturaFechamentoCard.setVisibility(assinaturaFechamentoView);
        activity.visualizarOSAssinadaCard.setVisibility(osAssinada);

        // 0 is View.VISIBLE: the technician's equipment is offered whenever the equipment list shows
        if (movimentaEquipamentosView == 0) {
            // Runs on every call that shows the equipment list, so each such step transition
            // reloads it. Passing GONE (8) or INVISIBLE (4) for this argument skips the load.
            activity.carregarEquipamentos(null);
        }
    }

    /**
     * voltarAssinaturaView is accepted but the screen has no such button.
     */
    static void setVisibilidadeBotoes(int avancarImagemView, int avancarObservacaoFechamentoView, int avancarAtivarPlanoView, int verficarNovamenteView, int avancarEquipamentoView, int voltarMaterialView, int avancarMaterialView, int voltarImagemView, int voltarObservacaoFechamentoView, int voltarPreviewFechamentoView, int avancarPreviewFechamentoView, int voltarAssinaturaView, int finalizarAtendimentoView) {
        // Twelve of the thirteen arguments are applied here, one per button, each going to the
        // button named like it.
        activity.avancarImagem.setVisibility(avancarImagemView);
        activity.avancarObservacaoFechamento.setVisibility(avancarObservacaoFechamentoView);
        activity.avancarAtivarPlano.setVisibility(avancarAtivarPlanoView);
        activity.verficarNovamente.setVisibility(verficarNovamenteView);
        activity.avancarEquipamento.setVisibility(avancarEquipamentoView);
        activity.voltarMaterial.setVisibility(voltarMaterialView);
        activity.avancarMaterial.setVisibility(avancarMaterialView);
        activity.voltarImagem.setVisibility(voltarImagemView);
        activity.voltarObservacaoFechamento.setVisibility(voltarObservacaoFechamentoView);
        activity.voltarPreviewFechamento.setVisibility(voltarPreviewFechamentoView);
        activity.avancarPreviewFechamento.setVisibility(avancarPreviewFechamentoView);
        activity.finalizarAtendimento.setVisibility(finalizarAtendimentoView);
    }

    static void setTextoAvancar(String texto) {
        // Only the label changes. The button's visibility and its avancarPreviewFechamentoEvent
        // click handler stay as they are.
        activity.avancarPreviewFechamento.setText(texto);
    }
}
