package br.net.rallazo.Activity.Fechamento.Suporte.Fibra;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.Button;

import androidx.cardview.widget.CardView;

import br.net.rallazo.Class.Atendimento.Atendimento;
import br.net.rallazo.Class.Estoque.Equipamento.Equipamento;
import br.net.rallazo.Class.Estoque.Equipamento.PatrimonioTecnico;
import br.net.rallazo.Class.Tecnico.Login;

/**
 * The support closing of the other technologies: the steps of FechSupFibraActivity, with the
 * cards, buttons and callbacks that their own view helpers and the shared closing parts use under
 * their own names.
 */
public abstract class FechSupOutraTecnologiaActivity extends FechSupFibraActivity {

    public CardView dadosMapeamentoCard, verificaConexaoCard, imagensFechamentoCard, temMovimentacaoEquipamentoCard,
            movimentaEquipamentosCard, temMovimentacaoMaterialCard, movimentaMateriaisCard, temMovimentacaoEquipamentoClienteCard,
            movimentaEquipamentosClienteCard, observacaoFechamentoCard, previewFechamentoCard, assinaturaFechamentoCard,
            visualizarOSAssinadaCard;

    public Button avancarImagem, avancarObservacaoFechamento, avancarDadosMapeamento, verficarNovamente, avancarEquipamento,
            voltarMaterial, avancarMaterial, voltarImagem, voltarObservacaoFechamento, voltarPreviewFechamento,
            avancarPreviewFechamento, finalizarAtendimento;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same views that FechSupFibraActivity's binding holds.
        FechSupFibraActivity tela = this;
        dadosMapeamentoCard = tela.dadosMapeamentoCard;
        verificaConexaoCard = tela.verificaConexaoCard;
        imagensFechamentoCard = tela.imagensFechamentoCard;
        temMovimentacaoEquipamentoCard = tela.temMovimentacaoEquipamentoCard;
        movimentaEquipamentosCard = tela.movimentaEquipamentosCard;
        temMovimentacaoMaterialCard = tela.temMovimentacaoMaterialCard;
        movimentaMateriaisCard = tela.movimentaMateriaisCard;
        temMovimentacaoEquipamentoClienteCard = tela.temMovimentacaoEquipamentoClienteCard;
        movimentaEquipamentosClienteCard = tela.movimentaEquipamentosClienteCard;
        observacaoFechamentoCard = tela.observacaoFechamentoCard;
        previewFechamentoCard = tela.previewFechamentoCard;
        assinaturaFechamentoCard = tela.assinaturaFechamentoCard;
        visualizarOSAssinadaCard = tela.visualizarOSAssinadaCard;
        avancarImagem = tela.avancarImagem;
        avancarObservacaoFechamento = tela.avancarObservacaoFechamento;
        avancarDadosMapeamento = tela.avancarDadosMapeamento;
        verficarNovamente = tela.verficarNovamente;
        avancarEquipamento = tela.avancarEquipamento;
        voltarMaterial = tela.voltarMaterial;
        avancarMaterial = tela.avancarMaterial;
        voltarImagem = tela.voltarImagem;
        voltarObservacaoFechamento = tela.voltarObservacaoFechamento;
        voltarPreviewFechamento = tela.voltarPreviewFechamento;
        avancarPreviewFechamento = tela.avancarPreviewFechamento;
        finalizarAtendimento = tela.finalizarAtendimento;
    }

    public Login getSettings() {
        return getLogin();
    }

    public Login getConfiguracao() {
        return getLogin();
    }

    public Atendimento getTechnician() {
        return getAtendimento();
    }

    public Atendimento getUsuario() {
        return getAtendimento();
    }

    public Atendimento getTecnico() {
        return getAtendimento();
    }

    public PatrimonioTecnico getEquipamentosModel() {
        return new PatrimonioTecnico(getAdapterEquipamentoAutoComplete().getItems());
    }

    public void selecionaEquipamento(Equipamento equipamento) {
        setEquipamentoSelecionado(equipamento);
    }

    public Dialog getLoadingDialog() {
        return getAtualizandoAtendimento();
    }

    public Integer getCobrancaPosition() {
        return getCobrancaAnterior();
    }

    public void setCobrancaPosition(int position) {
        setCobrancaAnterior(position);
    }

    public void onCobrancaChanged() {
        salvarDadosFechamento();
    }

    public void onSpinnerOptionSelected(int position) {
        onEquipamentoClienteSelecionado(position);
    }
}
