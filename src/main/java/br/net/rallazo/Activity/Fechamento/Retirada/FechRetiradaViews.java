/*
 * Keeps a static reference to the retirada closing screen so static callers can switch its cards
 * on or off and relabel its preview button. setActivity must run before setCardsVisibility or
 * setPreviewButtonText, since both dereference the stored activity; clearActivity drops the
 * reference.
 */
package br.net.rallazo.Activity.Fechamento.Retirada;

public class FechRetiradaViews {
    private static FechRetiradaActivity activity = null;

    static void clearActivity() {
        activity = null;
    }

    static void setActivity(FechRetiradaActivity contexto) {
        activity = contexto;
    }

    /**
     * Each argument is a View visibility constant (VISIBLE, INVISIBLE or GONE) applied to one
     * card; the argument order does not match the order of the calls below, so callers must follow
     * the parameter names.
     */
    public static void setCardsVisibility(int observacaoFechamentoView, int temMovimentaEquipamentosClienteView, int movimentaEquipamentosClienteView, int imagensFechamentoView, int previewFechamentoView, int assinaturaFechamentoView, int visualizarOSAssinadaView) {
        activity.imagensFechamentoCard.setVisibility(imagensFechamentoView);
        activity.temMovimentacaoEquipamentoClienteCard.setVisibility(temMovimentaEquipamentosClienteView);
        activity.movimentaEquipamentosClienteCard.setVisibility(movimentaEquipamentosClienteView);
        activity.observacaoFechamentoCard.setVisibility(observacaoFechamentoView);
        activity.previewFechamentoCard.setVisibility(previewFechamentoView);
        activity.assinaturaFechamentoCard.setVisibility(assinaturaFechamentoView);
        activity.visualizarOSAssinadaCard.setVisibility(visualizarOSAssinadaView);
    }

    static void setPreviewButtonText(String text){
        // Only the label changes; the button's visibility stays as it was.
        activity.avancarPreviewFechamento.setText(text);
    }
}
