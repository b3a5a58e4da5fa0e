/*
 * Holds one service call's closing as an ObjectBox entity that Gson also turns into JSON under the
 * @SerializedName keys. The id is the call code itself, so there is one stored closing per call.
 * Lists and nested objects are each stored as a single String column through their @Convert
 * converters. Each screen reads and writes through its own alias accessor, which may not match the
 * field name. Every getter returns the stored reference, so changing a returned list or object
 * changes this closing.
 */
package br.net.rallazo.Class.Fechamento;

import androidx.annotation.Keep;

import br.net.rallazo.Class.Converter.Estoque.MovimentcaoEquipamentoConverter;
import br.net.rallazo.Class.Converter.Estoque.MovimentcaoEquipamentoSAPConverter;
import br.net.rallazo.Class.Converter.Estoque.MovimentcaoMaterialConverter;
import br.net.rallazo.Class.Converter.Estoque.MovimentcaoMaterialSAPConverter;
import br.net.rallazo.Class.Converter.Fechamento.DadosMapeamentoIntegradoConverter;
import br.net.rallazo.Class.Converter.ModeloEquipamentoConverter;
import br.net.rallazo.Class.Estoque.Equipamento.Equipamento;
import br.net.rallazo.Class.Estoque.Material.Material;
import br.net.rallazo.Class.Fechamento.Movimentacao.MovimentacaoEquipamento;
import br.net.rallazo.Class.Fechamento.Movimentacao.MovimentacaoMaterial;

import com.google.gson.annotations.SerializedName;

import io.objectbox.annotation.Convert;
import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

import java.util.List;

/**
 * Closing data of one service call, kept while the technician works through the closing screens
 * and sent inside FecharAtendimento. The closing screens name the fields in their own words
 * (observacao, codFechamento, codSaida, posicao..., movimentacao..., equipamentos...), so those
 * accessors read and write the same fields as the ones DadosFechamentoCursor uses.
 */
@Keep
@Entity
public class DadosFechamento {

    /**
     * assignable = true makes ObjectBox keep the id it is given instead of generating one. Putting
     * a closing for a call that is already stored replaces that row.
     */
    @Id(assignable = true)
    @SerializedName("CodAtendimento")
    private Long codAtendimento;
    /**
     * Written only by setInicioAtividade; no setter carries this field's own name.
     */
    @SerializedName("DataInicioAtendimento")
    private String dataInicioAtendimento;
    /**
     * Written only by setJustificativa.
     */
    @SerializedName("JustificativaReagendamento")
    private String justificativaReagendamento;
    @SerializedName("CodTecnico")
    private Long codTecnico;
    /**
     * Read as getObsFechamento or getObservacao and written by setObservacao. It is a separate
     * field from obsFechamentoLog.
     */
    @SerializedName("ObsFechamento")
    private String obsFechamento;
    /**
     * Set through setCodFechamento and read by getIdFechamento or getCodFechamento.
     */
    @SerializedName("IdFechamento")
    private Long idFechamento;
    /**
     * This field, dadosMapeamento and docEntry have getters but no setter in this class.
     */
    @SerializedName("ReagendarCliente")
    private String reagendarCliente;
    @SerializedName("dadosMapeamento")
    private String dadosMapeamento;
    /**
     * Its only setter, setIdInterface, sits at the end of the class.
     */
    @SerializedName("IdInterface")
    private Long idInterface;
    @SerializedName("Lacre")
    private String lacre;
    /**
     * The field is spelled maconu, but its accessors are getMacOnu and setMacOnu.
     */
    @SerializedName("MacOnu")
    private String maconu;
    /**
     * Also read and written as getCodSaida and setCodSaida. It is kept as a String, unlike the
     * Long ids beside it.
     */
    @SerializedName("IdSaidaCaixaEscolhida")
    private String idSaidaCaixaEscolhida;
    /**
     * A String value. positionGeraCobranca is a separate Integer that no method here keeps in step
     * with it.
     */
    @SerializedName("GeraCobranca")
    private String geraCobranca;
    /**
     * The CM ids mix types: idLocationCM is a Long, while idComponenteCM and idPortaComponenteCM
     * are Strings.
     */
    @SerializedName("IdLocationCM")
    private Long idLocationCM;
    @SerializedName("IdComponenteCM")
    private String idComponenteCM;
    @SerializedName("IdPortaComponenteCM")
    private String idPortaComponenteCM;
    @SerializedName("CentroDeCusto")
    private String centroDeCusto;
    @SerializedName("IdFilialSap")
    private Long idFilialSap;
    @SerializedName("DocEntry")
    private String docEntry;
    @SerializedName("WifiUsuario")
    private String wifiUsuario;
    @SerializedName("WifiSenha")
    private String wifiSenha;
    @SerializedName("SerialEquipamento")
    private String serialEquipamento;
    @SerializedName("SinalColetado")
    private String sinalColetado;
    /**
     * Saved as one String column by ModeloEquipamentoConverter. getModeloEquipamento,
     * getEquipamentoFornecedor and getDadosEquipamento all return this same object, so an edit
     * made through one is seen through the others.
     */
    @Convert(converter = ModeloEquipamentoConverter.class, dbType = String.class)
    @SerializedName("ModeloEquipamento")
    private ModeloEquipamento modeloEquipamento;
    /**
     * The three position fields are Integer and start null. Unboxing one into an int before a
     * screen has stored a position throws NullPointerException.
     */
    @SerializedName("PositionGeraCobranca")
    private Integer positionGeraCobranca;
    /**
     * Two setter pairs write this field, setPosicaoTipoFechamento and setPosicaoFechamento, so the
     * last call through either one wins.
     */
    @SerializedName("PositionTipoFechamento")
    private Integer positionTipoFechamento;
    @SerializedName("PositionFornecedor")
    private Integer positionFornecedor;
    /**
     * Also reached as movimentacaoEquipamentos and movimentacoesEquipamentos; both setters replace
     * this same list.
     */
    @Convert(converter = MovimentcaoEquipamentoConverter.class, dbType = String.class)
    @SerializedName("MovimentacaoEquipamento")
    private List<MovimentacaoEquipamento> movimentacaoEquipamento;
    /**
     * Also reached as movimentacaoMateriais and movimentacoesMateriais; both setters replace this
     * same list.
     */
    @Convert(converter = MovimentcaoMaterialConverter.class, dbType = String.class)
    @SerializedName("MovimentacaoMaterial")
    private List<MovimentacaoMaterial> movimentacaoMaterial;
    /**
     * Reached through getMovimentacaoEquipamentosCliente and setMovimentacaoEquipamentosCliente.
     * It is stored with the same converter as movimentacaoEquipamento.
     */
    @Convert(converter = MovimentcaoEquipamentoConverter.class, dbType = String.class)
    @SerializedName("MovimentacaoRetirada")
    private List<MovimentacaoEquipamento> movimentacaoRetirada;
    /**
     * equipamentos and equipamentosSap are two names for this one list, so setting either replaces
     * it for both.
     */
    @Convert(converter = MovimentcaoEquipamentoSAPConverter.class, dbType = String.class)
    @SerializedName("BaixaEquipamento")
    private List<Equipamento> baixaEquipamento;
    /**
     * materiais and materiaisSap are two names for this one list in the same way.
     */
    @Convert(converter = MovimentcaoMaterialSAPConverter.class, dbType = String.class)
    @SerializedName("BaixaMaterial")
    private List<Material> baixaMaterial;
    /**
     * Read and written as equipamentosCliente.
     */
    @Convert(converter = MovimentcaoEquipamentoSAPConverter.class, dbType = String.class)
    @SerializedName("DevolucaoEquipamento")
    private List<Equipamento> devolucaoEquipamento;
    /**
     * The three movement flags are Boolean. They are false after the two-argument constructor but
     * null after the no-arg one. Because the is... getters return the object, testing one directly
     * in an if throws NullPointerException when it is null.
     */
    @SerializedName("MovimentouEquipamento")
    private Boolean movimentouEquipamento;
    @SerializedName("MovimentouMaterial")
    private Boolean movimentouMaterial;
    @SerializedName("MovimentouEquipamentoCliente")
    private Boolean movimentouEquipamentoCliente;
    /**
     * Set only by the two-argument constructor; there is no setter.
     */
    @SerializedName("IdEmpresa")
    private Long idEmpresa;
    /**
     * setObservacaoFechamento and setObservacaoTecnico both write here, so the later call
     * overwrites the earlier text.
     */
    @SerializedName("ObsFechamento_Log")
    private String obsFechamentoLog;
    /**
     * No setter. getDadosMapeamentoIntegrado, getDadosOzMap and getMapeamentoOzMap all return this
     * one object, which the two-argument constructor builds and the no-arg one leaves null.
     */
    @Convert(converter = DadosMapeamentoIntegradoConverter.class, dbType = String.class)
    @SerializedName("dadosMapeamentoIntegrado")
    private DadosMapeamentoIntegrado dadosMapeamentoIntegrado;
    /**
     * Read as getIdServicoSelecionado or getIdServico and written by setIdServico.
     */
    @SerializedName("IdServicoSelecionado")
    private Long idServicoSelecionado;

    /**
     * Leaves every field null, including the model, the mapping and the three flags that the other
     * constructor fills.
     */
    public DadosFechamento() {
    }

    /**
     * The model and the integrated mapping start empty and the movement flags start false, as the
     * screens fill or test them right after creating a new closing.
     */
    public DadosFechamento(Long codAtendimento, Long idEmpresa) {
        // The call code becomes the entity id at once, so the first put stores this closing under
        // that code.
        this.codAtendimento = codAtendimento;
        this.idEmpresa = idEmpresa;
        this.modeloEquipamento = new ModeloEquipamento();
        // The mapping is built from the same call code passed in here.
        this.dadosMapeamentoIntegrado = new DadosMapeamentoIntegrado(codAtendimento);
        this.movimentouEquipamento = false;
        this.movimentouMaterial = false;
        this.movimentouEquipamentoCliente = false;
    }

    public Long getCodAtendimento() {
        return codAtendimento;
    }

    /**
     * Because this is the id, changing it on a saved closing and putting it again writes a second
     * row under the new code; the old row stays.
     */
    public void setCodAtendimento(Long codAtendimento) {
        this.codAtendimento = codAtendimento;
    }

    public String getDataInicioAtendimento() {
        return dataInicioAtendimento;
    }

    public void setInicioAtividade(String inicioAtividade) {
        this.dataInicioAtendimento = inicioAtividade;
    }

    public String getJustificativaReagendamento() {
        return justificativaReagendamento;
    }

    public void setJustificativa(String justificativa) {
        this.justificativaReagendamento = justificativa;
    }

    public Long getCodTecnico() {
        return codTecnico;
    }

    public void setCodTecnico(Long codTecnico) {
        this.codTecnico = codTecnico;
    }

    public String getObsFechamento() {
        return obsFechamento;
    }

    public String getObservacao() {
        return obsFechamento;
    }

    public void setObservacao(String observacao) {
        this.obsFechamento = observacao;
    }

    public Long getIdFechamento() {
        return idFechamento;
    }

    public Long getCodFechamento() {
        return idFechamento;
    }

    public void setCodFechamento(Long codFechamento) {
        this.idFechamento = codFechamento;
    }

    public String getReagendarCliente() {
        return reagendarCliente;
    }

    public String getDadosMapeamento() {
        return dadosMapeamento;
    }

    public Long getIdInterface() {
        return idInterface;
    }

    public String getLacre() {
        return lacre;
    }

    public void setLacre(String lacre) {
        this.lacre = lacre;
    }

    public String getMacOnu() {
        return maconu;
    }

    public void setMacOnu(String macOnu) {
        this.maconu = macOnu;
    }

    public String getIdSaidaCaixaEscolhida() {
        return idSaidaCaixaEscolhida;
    }

    public String getCodSaida() {
        return idSaidaCaixaEscolhida;
    }

    public void setCodSaida(String codSaida) {
        this.idSaidaCaixaEscolhida = codSaida;
    }

    public String getGeraCobranca() {
        return geraCobranca;
    }

    public void setGeraCobranca(String geraCobranca) {
        this.geraCobranca = geraCobranca;
    }

    public Long getIdLocationCM() {
        return idLocationCM;
    }

    public void setIdLocationCM(Long idLocationCM) {
        this.idLocationCM = idLocationCM;
    }

    public String getIdComponenteCM() {
        return idComponenteCM;
    }

    public void setIdComponenteCM(String idComponenteCM) {
        this.idComponenteCM = idComponenteCM;
    }

    public String getIdPortaComponenteCM() {
        return idPortaComponenteCM;
    }

    public void setIdPortaComponenteCM(String idPortaComponenteCM) {
        this.idPortaComponenteCM = idPortaComponenteCM;
    }

    public String getCentroDeCusto() {
        return centroDeCusto;
    }

    public void setCentroDeCusto(String centroDeCusto) {
        this.centroDeCusto = centroDeCusto;
    }

    public Long getIdFilialSap() {
        return idFilialSap;
    }

    public void setIdFilialSap(Long idFilialSap) {
        this.idFilialSap = idFilialSap;
    }

    public String getDocEntry() {
        return docEntry;
    }

    public String getWifiUsuario() {
        return wifiUsuario;
    }

    public void setWifiUsuario(String wifiUsuario) {
        this.wifiUsuario = wifiUsuario;
    }

    public String getWifiSenha() {
        return wifiSenha;
    }

    public void setWifiSenha(String wifiSenha) {
        this.wifiSenha = wifiSenha;
    }

    public String getSerialEquipamento() {
        return serialEquipamento;
    }

    public void setSerialEquipamento(String serialEquipamento) {
        this.serialEquipamento = serialEquipamento;
    }

    public String getSinalColetado() {
        return sinalColetado;
    }

    public String getSinal() {
        return sinalColetado;
    }

    public void setSinal(String sinal) {
        this.sinalColetado = sinal;
    }

    public ModeloEquipamento getModeloEquipamento() {
        return modeloEquipamento;
    }

    public ModeloEquipamento getEquipamentoFornecedor() {
        return modeloEquipamento;
    }

    public ModeloEquipamento getDadosEquipamento() {
        return modeloEquipamento;
    }

    public void setModeloEquipamento(ModeloEquipamento modeloEquipamento) {
        this.modeloEquipamento = modeloEquipamento;
    }

    public Integer getPositionGeraCobranca() {
        return positionGeraCobranca;
    }

    public Integer getPosicaoCobranca() {
        return positionGeraCobranca;
    }

    public void setPosicaoCobranca(Integer posicaoCobranca) {
        this.positionGeraCobranca = posicaoCobranca;
    }

    public Integer getPositionTipoFechamento() {
        return positionTipoFechamento;
    }

    public Integer getPosicaoTipoFechamento() {
        return positionTipoFechamento;
    }

    public void setPosicaoTipoFechamento(Integer posicaoTipoFechamento) {
        this.positionTipoFechamento = posicaoTipoFechamento;
    }

    public Integer getPosicaoFechamento() {
        return positionTipoFechamento;
    }

    public void setPosicaoFechamento(Integer posicaoFechamento) {
        this.positionTipoFechamento = posicaoFechamento;
    }

    public Integer getPositionFornecedor() {
        return positionFornecedor;
    }

    public Integer getPosicaoFornecedor() {
        return positionFornecedor;
    }

    public void setPosicaoFornecedor(Integer posicaoFornecedor) {
        this.positionFornecedor = posicaoFornecedor;
    }

    /**
     * Returns the stored list itself, so adding to it changes this closing. It is null until a
     * screen sets it.
     */
    public List<MovimentacaoEquipamento> getMovimentacaoEquipamento() {
        return movimentacaoEquipamento;
    }

    public List<MovimentacaoEquipamento> getMovimentacaoEquipamentos() {
        return movimentacaoEquipamento;
    }

    public void setMovimentacaoEquipamentos(List<MovimentacaoEquipamento> movimentacaoEquipamentos) {
        this.movimentacaoEquipamento = movimentacaoEquipamentos;
    }

    public List<MovimentacaoEquipamento> getMovimentacoesEquipamentos() {
        return movimentacaoEquipamento;
    }

    public void setMovimentacoesEquipamentos(List<MovimentacaoEquipamento> movimentacoesEquipamentos) {
        this.movimentacaoEquipamento = movimentacoesEquipamentos;
    }

    public List<MovimentacaoMaterial> getMovimentacaoMaterial() {
        return movimentacaoMaterial;
    }

    public List<MovimentacaoMaterial> getMovimentacaoMateriais() {
        return movimentacaoMaterial;
    }

    public void setMovimentacaoMateriais(List<MovimentacaoMaterial> movimentacaoMateriais) {
        this.movimentacaoMaterial = movimentacaoMateriais;
    }

    public List<MovimentacaoMaterial> getMovimentacoesMateriais() {
        return movimentacaoMaterial;
    }

    public void setMovimentacoesMateriais(List<MovimentacaoMaterial> movimentacoesMateriais) {
        this.movimentacaoMaterial = movimentacoesMateriais;
    }

    public List<MovimentacaoEquipamento> getMovimentacaoRetirada() {
        return movimentacaoRetirada;
    }

    public List<MovimentacaoEquipamento> getMovimentacaoEquipamentosCliente() {
        return movimentacaoRetirada;
    }

    public void setMovimentacaoEquipamentosCliente(List<MovimentacaoEquipamento> movimentacaoEquipamentosCliente) {
        this.movimentacaoRetirada = movimentacaoEquipamentosCliente;
    }

    /**
     * Null until set, since neither constructor creates the stock lists.
     */
    public List<Equipamento> getBaixaEquipamento() {
        return baixaEquipamento;
    }

    public List<Equipamento> getEquipamentos() {
        return baixaEquipamento;
    }

    public void setEquipamentos(List<Equipamento> equipamentos) {
        this.baixaEquipamento = equipamentos;
    }

    public List<Equipamento> getEquipamentosSap() {
        return baixaEquipamento;
    }

    public void setEquipamentosSap(List<Equipamento> equipamentosSap) {
        this.baixaEquipamento = equipamentosSap;
    }

    public List<Material> getBaixaMaterial() {
        return baixaMaterial;
    }

    public List<Material> getMateriais() {
        return baixaMaterial;
    }

    public void setMateriais(List<Material> materiais) {
        this.baixaMaterial = materiais;
    }

    public List<Material> getMateriaisSap() {
        return baixaMaterial;
    }

    public void setMateriaisSap(List<Material> materiaisSap) {
        this.baixaMaterial = materiaisSap;
    }

    public List<Equipamento> getDevolucaoEquipamento() {
        return devolucaoEquipamento;
    }

    public List<Equipamento> getEquipamentosCliente() {
        return devolucaoEquipamento;
    }

    public void setEquipamentosCliente(List<Equipamento> equipamentosCliente) {
        this.devolucaoEquipamento = equipamentosCliente;
    }

    public Boolean getMovimentouEquipamento() {
        return movimentouEquipamento;
    }

    public Boolean getMovimentaEquipamento() {
        return movimentouEquipamento;
    }

    /**
     * Returns Boolean, not boolean, so a null flag passes through unchanged to the caller.
     */
    public Boolean isMovimentaEquipamento() {
        return movimentouEquipamento;
    }

    public void setMovimentaEquipamento(Boolean movimentaEquipamento) {
        this.movimentouEquipamento = movimentaEquipamento;
    }

    public Boolean getMovimentouMaterial() {
        return movimentouMaterial;
    }

    public Boolean getMovimentaMaterial() {
        return movimentouMaterial;
    }

    public Boolean isMovimentaMaterial() {
        return movimentouMaterial;
    }

    public void setMovimentaMaterial(Boolean movimentaMaterial) {
        this.movimentouMaterial = movimentaMaterial;
    }

    public Boolean getMovimentouEquipamentoCliente() {
        return movimentouEquipamentoCliente;
    }

    public Boolean getMovimentaEquipamentoCliente() {
        return movimentouEquipamentoCliente;
    }

    public Boolean isMovimentaEquipamentoCliente() {
        return movimentouEquipamentoCliente;
    }

    public void setMovimentaEquipamentoCliente(Boolean movimentaEquipamentoCliente) {
        this.movimentouEquipamentoCliente = movimentaEquipamentoCliente;
    }

    public Long getIdEmpresa() {
        return idEmpresa;
    }

    public String getObsFechamentoLog() {
        return obsFechamentoLog;
    }

    /**
     * Writes obsFechamentoLog, not the obsFechamento field that setObservacao fills.
     */
    public void setObservacaoFechamento(String observacaoFechamento) {
        this.obsFechamentoLog = observacaoFechamento;
    }

    public void setObservacaoTecnico(String observacaoTecnico) {
        this.obsFechamentoLog = observacaoTecnico;
    }

    /**
     * Null after the no-arg constructor unless the stored or received data carried a value.
     */
    public DadosMapeamentoIntegrado getDadosMapeamentoIntegrado() {
        return dadosMapeamentoIntegrado;
    }

    public DadosMapeamentoIntegrado getDadosOzMap() {
        return dadosMapeamentoIntegrado;
    }

    public DadosMapeamentoIntegrado getMapeamentoOzMap() {
        return dadosMapeamentoIntegrado;
    }

    public Long getIdServicoSelecionado() {
        return idServicoSelecionado;
    }

    public Long getIdServico() {
        return idServicoSelecionado;
    }

    public void setIdServico(Long idServico) {
        this.idServicoSelecionado = idServico;
    }

    /**
     * The only setter for idInterface.
     */
    public void setIdInterface(Long idInterface) {
        this.idInterface = idInterface;
    }
}
