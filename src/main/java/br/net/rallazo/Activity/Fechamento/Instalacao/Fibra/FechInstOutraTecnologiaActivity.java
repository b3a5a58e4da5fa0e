/*
 * Gives the closing flows of the other installation types the screen logic of
 * FechInstFibraActivity, plus public cards, buttons, dialog setters and callbacks under the names
 * those flows and the shared closing code call. onCreate runs the superclass creation first and
 * then copies the superclass's card and button references into same-named fields declared here.
 * Each setter and getter below only forwards to a superclass method with a different name, so the
 * dialogs and the equipment list stay in the superclass.
 */
package br.net.rallazo.Activity.Fechamento.Instalacao.Fibra;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.Button;

import androidx.cardview.widget.CardView;

import br.net.rallazo.Class.Estoque.Equipamento.Equipamento;
import br.net.rallazo.Class.Estoque.Equipamento.PatrimonioTecnico;

/**
 * The installation closing of the other technologies: the steps of FechInstFibraActivity, with
 * the cards, buttons, dialog setters and callbacks that their own parts and the shared closing
 * parts use under their own names.
 */
public abstract class FechInstOutraTecnologiaActivity extends FechInstFibraActivity {

    /**
     * These declarations hide the same-named fields of FechInstFibraActivity rather than replace
     * them, so each name refers to two fields. Code that reads through a FechInstFibraActivity
     * reference still sees the superclass field, and the fields here hold only what onCreate
     * copied.
     */
    public CardView instalacaoConluidaCard, imagensFechamentoCard, temMovimentacaoEquipamentoCard, movimentaEquipamentosCard,
            temMovimentacaoMaterialCard, movimentaMateriaisCard, observacaoFechamentoCard, previewFechamentoCard,
            assinaturaFechamentoCard, visualizarOSAssinadaCard;

    public Button avancarImagem, avancarObservacaoFechamento, avancarAtivarPlano, avancarEquipamento, voltarMaterial,
            avancarMaterial, voltarImagem, voltarObservacaoFechamento, voltarPreviewFechamento, avancarPreviewFechamento,
            finalizarAtendimento;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before the copies below, because each copy reads the superclass field's value
        // at that moment; anything the superclass assigns to those fields later is not mirrored
        // here.
        super.onCreate(savedInstanceState);
        // The same views that FechInstFibraActivity's binding holds.
        FechInstFibraActivity tela = this;
        instalacaoConluidaCard = tela.instalacaoConluidaCard;
        imagensFechamentoCard = tela.imagensFechamentoCard;
        temMovimentacaoEquipamentoCard = tela.temMovimentacaoEquipamentoCard;
        movimentaEquipamentosCard = tela.movimentaEquipamentosCard;
        temMovimentacaoMaterialCard = tela.temMovimentacaoMaterialCard;
        movimentaMateriaisCard = tela.movimentaMateriaisCard;
        observacaoFechamentoCard = tela.observacaoFechamentoCard;
        previewFechamentoCard = tela.previewFechamentoCard;
        assinaturaFechamentoCard = tela.assinaturaFechamentoCard;
        visualizarOSAssinadaCard = tela.visualizarOSAssinadaCard;
        avancarImagem = tela.avancarImagem;
        avancarObservacaoFechamento = tela.avancarObservacaoFechamento;
        avancarAtivarPlano = tela.avancarAtivarPlano;
        avancarEquipamento = tela.avancarEquipamento;
        voltarMaterial = tela.voltarMaterial;
        avancarMaterial = tela.avancarMaterial;
        voltarImagem = tela.voltarImagem;
        voltarObservacaoFechamento = tela.voltarObservacaoFechamento;
        voltarPreviewFechamento = tela.voltarPreviewFechamento;
        avancarPreviewFechamento = tela.avancarPreviewFechamento;
        finalizarAtendimento = tela.finalizarAtendimento;
    }

    public void setAnexarAssinaturaDialog(Dialog dialog) {
        setAlertaAnexarAssinatura(dialog);
    }

    public void setAnexarImagemDialog(Dialog dialog) {
        setAlertaAnexarImagens(dialog);
    }

    public void setPreviewFechamentoDialog(Dialog dialog) {
        setAlertaPreviewFechamento(dialog);
    }

    /**
     * Unlike its siblings, this forwards to setAlertaFechamento and not to a preview setter.
     */
    public void setPreviewFechamentoAltDialog(Dialog dialog) {
        setAlertaFechamento(dialog);
    }

    /**
     * Forwards to the superclass's plain setAlerta.
     */
    public void setAtivarPlanoDialog(Dialog dialog) {
        setAlerta(dialog);
    }

    public void setAtualizandoAtendimentoDialog(Dialog dialog) {
        setAlertaAtualizandoAtendimento(dialog);
    }

    public void setObtendoMaterialDialog(Dialog dialog) {
        setAlertaAtualizandoMaterial(dialog);
    }

    public void setObtendoAssinaturaDialog(Dialog dialog) {
        setAlertaObtendoAssinatura(dialog);
    }

    public void setMovimentacaoSapDialog(Dialog dialog) {
        setAlertaMovimentacaoSAP(dialog);
    }

    public void setObtendoEquipamentoDialog(Dialog dialog) {
        setAlertaObtendoEquipamento(dialog);
    }

    /**
     * Builds a new PatrimonioTecnico on every call from the items the equipment adapter holds at
     * that moment.
     */
    public PatrimonioTecnico getEquipamentosModel() {
        return new PatrimonioTecnico(getAdapterEquipamentos().getItems());
    }

    public void selecionaEquipamento(Equipamento equipamento) {
        setEquipamentoSelecionado(equipamento);
    }

    public Dialog getLoadingDialog() {
        return getAlertaAtualizandoAtendimento();
    }
}
