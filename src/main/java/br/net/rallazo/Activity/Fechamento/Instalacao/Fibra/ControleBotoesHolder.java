/*
 * A screen registers itself with `registrar` and is cleared by `limpar`; every other method must
 * run between the two. Each method either forwards its arguments to the registered screen when it
 * implements Etapas, or applies them directly to that FechInstFibraActivity's card and button
 * fields. exibirCartao turns a single position into the eleven visibility values that
 * exibirCartoes takes.
 */
package br.net.rallazo.Activity.Fechamento.Instalacao.Fibra;

import android.view.View;

/**
 * Static helper that shows or hides the step cards and buttons of the fibre installation closing
 * screen, held in a static field between registrar and limpar.
 */
public class ControleBotoesHolder {

    /**
     * A card's position in exibirCartoes.
     */
    public enum Cartao {
        /**
         * 5 is the zero-based position of `temMovimentacaoMaterialView` among the exibirCartoes
         * arguments, so passing getValor() to exibirCartao shows only that card.
         */
        TemMovimentacaoMaterialCard(5);

        private final int valor;

        Cartao(int valor) {
            this.valor = valor;
        }

        public int getValor() {
            return valor;
        }
    }

    /**
     * A screen built on this one whose own helper shows the cards, buttons and preview label
     * (telephone); each takes the arguments of the method of the same name here.
     */
    public interface Etapas {
        /**
         * The varargs receive the same values, in the same order, as the static method's
         * parameters.
         */
        void exibirCartoes(int... visibilidades);

        void exibirBotoes(int... visibilidades);

        void setTextoAvancar(String texto);
    }

    /**
     * A single static slot holds the screen, so registering a second screen replaces the first.
     */
    private static FechInstFibraActivity activity;

    /**
     * Package-private, so only classes in this package can register a screen.
     */
    static void registrar(FechInstFibraActivity contexto) {
        activity = contexto;
    }

    static void limpar() {
        activity = null;
    }

    /**
     * Each argument goes to View.setVisibility, in the order of the steps.
     */
    public static void exibirCartoes(int instalacaoConluidaView, int verificaConexaoView, int imagensFechamentoView, int temMovimentacaoEquipamentoView, int movimentaEquipamentosView, int temMovimentacaoMaterialView, int movimentaMateriaisView, int observacaoFechamentoView, int previewFechamentoView, int assinaturaFechamentoView, int osAssinada) {
        // instanceof is false for null, so forwarding to Etapas happens only while a screen is
        // registered.
        if (activity instanceof Etapas) {
            ((Etapas) activity).exibirCartoes(instalacaoConluidaView, verificaConexaoView, imagensFechamentoView, temMovimentacaoEquipamentoView, movimentaEquipamentosView,
                    temMovimentacaoMaterialView, movimentaMateriaisView, observacaoFechamentoView, previewFechamentoView, assinaturaFechamentoView, osAssinada);
            return;
        }
        // The direct path sets the arguments, in order, onto the registered screen's fields.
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
    }

    /**
     * Shows only the card at the given position of exibirCartoes.
     */
    static void exibirCartao(int posicao) {
        // Eleven values match the exibirCartoes parameters. For example, posicao 2 leaves only the
        // images card visible; a position outside 0 to 10 hides every card.
        int[] visibilidades = new int[11];
        for (int i = 0; i < visibilidades.length; i++) {
            visibilidades[i] = i == posicao ? View.VISIBLE : View.GONE;
        }
        exibirCartoes(visibilidades[0], visibilidades[1], visibilidades[2], visibilidades[3], visibilidades[4], visibilidades[5],
                visibilidades[6], visibilidades[7], visibilidades[8], visibilidades[9], visibilidades[10]);
    }

    /**
     * voltarAssinaturaView is accepted but the screen has no such button.
     */
    static void exibirBotoes(int avancarImagemView, int avancarObservacaoFechamentoView, int avancarAtivarPlanoView, int verficarNovamenteView, int avancarEquipamentoView, int voltarMaterialView, int avancarMaterialView, int voltarImagemView, int voltarObservacaoFechamentoView, int voltarPreviewFechamentoView, int avancarPreviewFechamentoView, int voltarAssinaturaView, int finalizarAtendimentoView) {
        // Forwarding passes all thirteen values, including `voltarAssinaturaView`.
        if (activity instanceof Etapas) {
            ((Etapas) activity).exibirBotoes(avancarImagemView, avancarObservacaoFechamentoView, avancarAtivarPlanoView, verficarNovamenteView, avancarEquipamentoView, voltarMaterialView,
                    avancarMaterialView, voltarImagemView, voltarObservacaoFechamentoView, voltarPreviewFechamentoView, avancarPreviewFechamentoView, voltarAssinaturaView, finalizarAtendimentoView);
            return;
        }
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
        if (activity instanceof Etapas) {
            ((Etapas) activity).setTextoAvancar(texto);
            return;
        }
        // The direct path writes the text onto the `avancarPreviewFechamento` button.
        activity.avancarPreviewFechamento.setText(texto);
    }
}
