/*
 * Carries one atendimento record as a flat set of fields. Gson fills them from, and writes them
 * to, the JSON keys named by @SerializedName, and ObjectBox stores the record as an entity keyed
 * by codAtendimento. Callers use getters and setters only, and several fields have a getter but no
 * setter, so outside code cannot change them through this class. A few getters turn a null into a
 * fixed default, and the two forecast-date getters fall back to dataAgendamento, so what callers
 * read can differ from the stored field. toString prints the raw fields without those defaults.
 */
package br.net.rallazo.Class.Atendimento;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

import java.util.Date;
import java.util.List;

@Entity
@Keep
public class Atendimento {

    @SerializedName("NomeCliente")
    private String nomeCliente;

    @SerializedName("TipoAtendimento")
    private String tipoAtendimento;

    @SerializedName("DocumentoCliente")
    private String documentoCliente;

    @SerializedName("NumeroProtocolo")
    private String numeroProtocolo;

    @SerializedName("Plano")
    private String nomePlano;

    @SerializedName("StatusAtendimento")
    private String statusAtendimento;

    @SerializedName("Lacre")
    private String lacre;

    @SerializedName("MacOnu")
    private String mac_onu;

    @SerializedName("IDContrato")
    private Long codContrato;

    /**
     * Dates here arrive as Long numbers rather than Date objects, so any conversion to a calendar
     * value happens in the caller.
     */
    @SerializedName("DataAbertura")
    private Long dataAbertura;

    /**
     * The primary key. assignable = true makes ObjectBox keep the id read from IDAtendimento
     * instead of generating one, so saving a record whose id is already stored replaces that
     * record rather than adding a second one.
     */
    @Id(assignable = true)
    @SerializedName("IDAtendimento")
    private Long codAtendimento;

    /**
     * Also the fallback for both forecast-date getters, so it supplies the start and the end
     * whenever PrevisaoInicio or PrevisaoFim is null.
     */
    @SerializedName("DataAgendamentoVisita")
    private Long dataAgendamento;

    @SerializedName("CorAtendimento")
    private String corAtendimento;

    @SerializedName("ObservacaoFechamento")
    private String observacao;

    @SerializedName("TecnologiaContrato")
    private String tecnologia;

    @SerializedName("StatusContrato")
    private String statusContrato;

    @SerializedName("JustificativaReagendamento")
    private String justificativaReagendamento;

    @SerializedName("IDTecnologiaContrato")
    private Long idTecnologia;

    @SerializedName("LoginRadius")
    private String loginRadius;

    @SerializedName("SenhaRadius")
    private String senhaRadius;

    @SerializedName("TipoServico")
    private String tipoServico;

    @SerializedName("IDInterfaceConexao")
    private Long idInterface;

    @SerializedName("IDGatewayRadio")
    private Long idGateway;

    @SerializedName("IDRepetidora")
    private Long idRepetidora;

    @SerializedName("IDContratoAnterior")
    private Long codContratoAntigo;

    @SerializedName("IDCliente")
    private Long codCliente;

    @SerializedName("IDFilialSap")
    private Long idFilialSap;

    @SerializedName("Descricao")
    private String descricao;

    @SerializedName("SenhaEquipamento")
    private String senhaEquipamento;

    /**
     * Boxed, so it stays null when the key is absent, and getFechado hands that null straight
     * back.
     */
    @SerializedName("Fechado")
    private Boolean fechado;

    /**
     * Final, initialised to false and without a setter. getLoginPadrao still guards against null
     * and reports false in that case.
     */
    @SerializedName("LoginPadraoRadius")
    private final Boolean loginPadrao = false;

    /**
     * Same arrangement as loginPadrao, but with true as both the initial value and the getter's
     * default.
     */
    @SerializedName("ReservaSaida")
    private final Boolean reservaSaida = true;

    @SerializedName("TelefoneCliente")
    private String telefoneCliente;

    /**
     * Gson builds nested objects and lists from the JSON object or array under the key. The
     * getters return these same instances, so changes made through them alter this record.
     */
    @SerializedName("DadosMapeamento")
    private DadosMapeamento dadosMapeamento;

    @SerializedName("TiposFechamento")
    private List<Fechamento> fechamentos;

    @SerializedName("IDTecnicoVisita")
    private Long codTecnico;

    @SerializedName("IdTipoContrato")
    private Long idTipoContrato;

    @SerializedName("IDEmpresa")
    private Long idEmpresa;

    @SerializedName("PrevisaoInicio")
    private Long dataPrevistaInicio;

    @SerializedName("PrevisaoFim")
    private Long dataPrevistaFim;

    @SerializedName("GeraCobrancaVisitaUpgradeDowngrade")
    private Boolean geraCobrancaVisitaUpgradeDowngrade;

    @SerializedName("DocEntry")
    private String docEntry;

    @SerializedName("DataFimVisita")
    private Long dataFimVisita;

    @SerializedName("FilialSapTecnico")
    private Long filialSapTecnico;

    @SerializedName("MovimentaEstoque")
    private Boolean movimentaEstoqueAtendimento;

    @SerializedName("LoginWiFi")
    private String wifiUsuario;

    @SerializedName("SenhaWiFi")
    private String wifiSenha;

    @SerializedName("SerialEquipamento")
    private String serialEquipamento;

    /**
     * Holds the standard speed and its download/upload pair, while the two fields after it hold
     * the custom pair. All four are strings kept exactly as sent and have getters only.
     */
    @SerializedName("VelocidadePadrao")
    private String velocidadePlano;

    @SerializedName("DownloadUploadPadrao")
    private String downloadUpload;

    @SerializedName("VelocidadePersonalizada")
    private String velocidadePersonalizada;

    @SerializedName("DownloadUploadPersonalizado")
    private String downloadUploadPersonalizado;

    @SerializedName("CondominioCMEnderecoContrato")
    private CondominioCM condominioCM;

    @SerializedName("Fornecedores")
    private List<FornecedorEquipamento> fornecedorEquipamentos;

    @SerializedName("Modelo")
    private String modeloEquipamento;

    @SerializedName("IDFornecedorEquipamento")
    private Long idFornecedorEquipamento;

    @SerializedName("Provisiona")
    private Boolean provisionaTelefonia;

    @SerializedName("Fornecedor")
    private String tipoEquipamento;

    @SerializedName("RegraMovimentacao")
    private RegraMovimentacao regraMovimentacao;

    @SerializedName("EnderecoContrato")
    private EnderecoContrato enderecoContrato;

    /**
     * Primitive, so a missing ComErro key leaves it false rather than null. It can be changed
     * afterwards through setComErro, alongside setMotivoErro.
     */
    @SerializedName("ComErro")
    private boolean comErro;

    @SerializedName("MotivoErro")
    private String motivoErro;

    @SerializedName("IDTecnologiaSAP")
    private Long idTecnologiaSAP;

    @SerializedName("OrdemExecucao")
    private Integer ordemExecucao;

    /**
     * A boxed Double, so null means no reading is stored. setSinalONT can replace it.
     */
    @SerializedName("SinalONT")
    private Double sinalONT;

    /**
     * Primitive and without a setter, so a missing key reads as false and only deserialization
     * changes it.
     */
    @SerializedName("EmiteCobrancaVisitaImprodutiva")
    private boolean emiteCobrancaVisitaImprodutiva;

    @SerializedName("Servicos")
    private List<Servico> servicos;

    private Date ultimoProvisionamento;

    @SerializedName("Numero")
    private String numeroContratado;

    /**
     * Primitive flag with the key isPortabilidade. Its accessors are named getIsPortabilidade and
     * setPortabilidade, so look for those exact names.
     */
    @SerializedName("isPortabilidade")
    private boolean isPortabilidade;

    public String getNomeCliente() {
        return nomeCliente;
    }

    public String getTipoAtendimento() {
        return tipoAtendimento;
    }

    public void setTipoAtendimento(String tipoAtendimento) {
        this.tipoAtendimento = tipoAtendimento;
    }

    public String getDocumentoCliente() {
        return documentoCliente;
    }

    public void setDocumentoCliente(String documentoCliente) {
        this.documentoCliente = documentoCliente;
    }

    public String getNumeroProtocolo() {
        return numeroProtocolo;
    }

    public void setNumeroProtocolo(String numeroProtocolo) {
        this.numeroProtocolo = numeroProtocolo;
    }

    public String getNomePlano() {
        return nomePlano;
    }

    public String getStatusAtendimento() {
        return statusAtendimento;
    }

    public String getLacre() {
        return lacre;
    }

    public void setLacre(String lacre) {
        this.lacre = lacre;
    }

    public String getMac_onu() {
        return mac_onu;
    }

    public void setMac_onu(String mac_onu) {
        this.mac_onu = mac_onu;
    }

    public Long getCodContrato() {
        return codContrato;
    }

    public void setCodContrato(Long codContrato) {
        this.codContrato = codContrato;
    }

    public Long getDataAbertura() {
        return dataAbertura;
    }

    public Long getCodAtendimento() {
        return codAtendimento;
    }

    /**
     * Changing the id changes which stored ObjectBox record a later save writes over.
     */
    public void setCodAtendimento(Long codAtendimento) {
        this.codAtendimento = codAtendimento;
    }

    public Long getDataAgendamento() {
        return dataAgendamento;
    }

    public DadosMapeamento getDadosMapeamento() {
        return dadosMapeamento;
    }

    public void setDadosMapeamento(DadosMapeamento dadosMapeamento) {
        this.dadosMapeamento = dadosMapeamento;
    }

    public Long getCodTecnico() {
        return codTecnico;
    }

    public void setCodTecnico(Long codTecnico) {
        this.codTecnico = codTecnico;
    }

    public List<Fechamento> getFechamentos() {
        return fechamentos;
    }

    public String getCorAtendimento() {
        return corAtendimento;
    }

    public void setCorAtendimento(String corAtendimento) {
        this.corAtendimento = corAtendimento;
    }

    public String getObservacao() {
        return observacao;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }

    public String getTecnologia() {
        return tecnologia;
    }

    public void setTecnologia(String tecnologia) {
        this.tecnologia = tecnologia;
    }

    public String getStatusContrato() {
        return statusContrato;
    }

    /**
     * Unlike the defaulting getters, this can return null, and unboxing that null into a boolean
     * throws NullPointerException.
     */
    public Boolean getFechado() {
        return fechado;
    }

    public void setFechado(Boolean fechado) {
        this.fechado = fechado;
    }

    public String getJustificativaReagendamento() {
        return justificativaReagendamento;
    }

    public void setJustificativaReagendamento(String justificativaReagendamento) {
        this.justificativaReagendamento = justificativaReagendamento;
    }

    public Long getIdTecnologia() {
        return idTecnologia;
    }

    public String getLoginRadius() {
        return loginRadius;
    }

    public String getTipoServico() {
        return tipoServico;
    }

    public Long getIdInterface() {
        return idInterface;
    }

    public void setIdInterface(Long idInterface) {
        this.idInterface = idInterface;
    }

    public Long getIdGateway() {
        return idGateway;
    }

    public void setIdGateway(Long idGateway) {
        this.idGateway = idGateway;
    }

    public Long getIdRepetidora() {
        return idRepetidora;
    }

    public void setIdRepetidora(Long idRepetidora) {
        this.idRepetidora = idRepetidora;
    }

    public Long getCodContratoAntigo() {
        return codContratoAntigo;
    }

    public Long getCodCliente() {
        return codCliente;
    }

    /**
     * Returns false when loginPadrao is null, so callers always receive a non-null Boolean.
     */
    public Boolean getLoginPadrao() {
        return loginPadrao != null ? loginPadrao : false;
    }

    public String getTelefoneCliente() {
        return telefoneCliente;
    }

    public String getSenhaRadius() {
        return senhaRadius;
    }

    /**
     * Same null guard as getLoginPadrao, with true as the default.
     */
    public Boolean getReservaSaida() {
        return reservaSaida != null ? reservaSaida : true;
    }

    /**
     * Falls back to 1L when IDFilialSap was absent or null, so this never returns null even though
     * the field, and toString, can show null.
     */
    public Long getIdFilialSap() {
        return idFilialSap != null ? idFilialSap : 1L;
    }

    public String getDescricao() {
        return descricao;
    }

    public String getSenhaEquipamento() {
        return senhaEquipamento;
    }

    public Long getIdTipoContrato() {
        return idTipoContrato;
    }

    /**
     * A missing MovimentaEstoque counts as true here, while a missing Provisiona or
     * GeraCobrancaVisitaUpgradeDowngrade counts as false in their getters.
     */
    public Boolean getMovimentaEstoqueAtendimento() {
        return movimentaEstoqueAtendimento != null ? movimentaEstoqueAtendimento : true;
    }

    /**
     * Returns dataPrevistaInicio if it is set and dataAgendamento otherwise. For example, a null
     * field with dataAgendamento 1700 gives 1700, and both null gives null. Setting the field back
     * to null restores the fallback.
     */
    public Long getDataPrevistaInicio() {
        return dataPrevistaInicio == null ? getDataAgendamento() : dataPrevistaInicio;
    }

    public void setDataPrevistaInicio(Long dataPrevistaInicio) {
        this.dataPrevistaInicio = dataPrevistaInicio;
    }

    /**
     * Mirrors getDataPrevistaInicio. When neither forecast is stored, start and end both equal
     * dataAgendamento, so the window has zero length.
     */
    public Long getDataPrevistaFim() {
        return dataPrevistaFim == null ? getDataAgendamento() : dataPrevistaFim;
    }

    public void setDataPrevistaFim(Long dataPrevistaFim) {
        this.dataPrevistaFim = dataPrevistaFim;
    }

    public Boolean getGeraCobrancaVisitaUpgradeDowngrade() {
        return geraCobrancaVisitaUpgradeDowngrade != null ? geraCobrancaVisitaUpgradeDowngrade : false;
    }

    public String getDocEntry() {
        return docEntry;
    }

    public Long getFilialSapTecnico() {
        return filialSapTecnico;
    }

    public void setFilialSapTecnico(Long filialSapTecnico) {
        this.filialSapTecnico = filialSapTecnico;
    }

    public Long getDataFimVisita() {
        return dataFimVisita;
    }

    public void setDataFimVisita(Long dataFimVisita) {
        this.dataFimVisita = dataFimVisita;
    }

    public void setDocEntry(String docEntry) {
        this.docEntry = docEntry;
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

    public String getVelocidadePlano() {
        return velocidadePlano;
    }

    public String getDownloadUpload() {
        return downloadUpload;
    }

    public CondominioCM getCondominioCM() {
        return condominioCM;
    }

    public List<FornecedorEquipamento> getFornecedorEquipamentos() {
        return fornecedorEquipamentos;
    }

    public void setStatusContrato(String statusContrato) {
        this.statusContrato = statusContrato;
    }

    public String getModeloEquipamento() {
        return modeloEquipamento;
    }

    public Long getIdFornecedorEquipamento() {
        return idFornecedorEquipamento;
    }

    public Boolean getProvisionaTelefonia() {
        return provisionaTelefonia != null ? provisionaTelefonia : false;
    }

    public String getTipoEquipamento() {
        return tipoEquipamento;
    }

    public String getVelocidadePersonalizada() {
        return velocidadePersonalizada;
    }

    public String getDownloadUploadPersonalizado() {
        return downloadUploadPersonalizado;
    }

    public RegraMovimentacao getRegraMovimentacao() {
        return regraMovimentacao;
    }

    public boolean isComErro() {
        return comErro;
    }

    public String getMotivoErro() {
        return motivoErro;
    }

    public EnderecoContrato getEnderecoContrato() {
        return enderecoContrato;
    }

    public void setComErro(boolean comErro) {
        this.comErro = comErro;
    }

    public void setMotivoErro(String motivoErro) {
        this.motivoErro = motivoErro;
    }

    public Long getIdEmpresa() {
        return idEmpresa;
    }

    public Long getIdTecnologiaSAP() {
        return idTecnologiaSAP;
    }

    /**
     * Returns the stored Date itself, and Date is mutable, so a caller that changes it changes
     * this record too.
     */
    public Date getUltimoProvisionamento() {
        return ultimoProvisionamento;
    }

    public void setUltimoProvisionamento(Date ultimoProvisionamento) {
        this.ultimoProvisionamento = ultimoProvisionamento;
    }

    public Integer getOrdemExecucao() {
        return ordemExecucao;
    }

    public void setOrdemExecucao(Integer ordemExecucao) {
        this.ordemExecucao = ordemExecucao;
    }

    public Double getSinalONT() {
        return sinalONT;
    }

    public void setSinalONT(Double sinalONT) {
        this.sinalONT = sinalONT;
    }

    public boolean isEmiteCobrancaVisitaImprodutiva() {
        return emiteCobrancaVisitaImprodutiva;
    }

    /**
     * Returns the stored list, which is null when Servicos was absent. setServicos keeps the
     * caller's list reference, not a copy.
     */
    public List<Servico> getServicos() {
        return servicos;
    }

    public void setServicos(List<Servico> servicos) {
        this.servicos = servicos;
    }

    public String getNumeroContratado() {
        return numeroContratado;
    }

    public void setNumeroContratado(String numeroContratado) {
        this.numeroContratado = numeroContratado;
    }

    public boolean getIsPortabilidade() {
        return isPortabilidade;
    }

    public void setPortabilidade(boolean portabilidade) {
        isPortabilidade = portabilidade;
    }

    /**
     * Builds a one-line dump of every field from the raw values, in an order that differs from the
     * declarations. idFilialSap, movimentaEstoqueAtendimento and the forecast dates appear as
     * stored, for example null instead of the 1L or the dataAgendamento value the getters would
     * give. Most string fields are quoted, while numbers and nested objects use their own
     * toString.
     */
    @Override
    public String toString() {
        return "Atendimento{" +
                "codAtendimento=" + codAtendimento +
                ", nomeCliente='" + nomeCliente + '\'' +
                ", documentoCliente='" + documentoCliente + '\'' +
                ", tipoAtendimento='" + tipoAtendimento + '\'' +
                ", numeroProtocolo='" + numeroProtocolo + '\'' +
                ", nomePlano='" + nomePlano + '\'' +
                ", statusAtendimento='" + statusAtendimento + '\'' +
                ", lacre='" + lacre + '\'' +
                ", mac_onu='" + mac_onu + '\'' +
                ", codContrato=" + codContrato +
                ", dataAbertura=" + dataAbertura +
                ", dataAgendamento=" + dataAgendamento +
                ", corAtendimento='" + corAtendimento + '\'' +
                ", observacao='" + observacao + '\'' +
                ", tecnologia='" + tecnologia + '\'' +
                ", statusContrato='" + statusContrato + '\'' +
                ", justificativaReagendamento='" + justificativaReagendamento + '\'' +
                ", idTecnologia=" + idTecnologia +
                ", loginRadius='" + loginRadius + '\'' +
                ", senhaRadius='" + senhaRadius + '\'' +
                ", tipoServico='" + tipoServico + '\'' +
                ", idInterface=" + idInterface +
                ", idGateway=" + idGateway +
                ", idRepetidora=" + idRepetidora +
                ", codContratoAntigo=" + codContratoAntigo +
                ", codCliente=" + codCliente +
                ", idFilialSap=" + idFilialSap +
                ", descricao='" + descricao + '\'' +
                ", senhaEquipamento='" + senhaEquipamento + '\'' +
                ", fechado=" + fechado +
                ", loginPadrao=" + loginPadrao +
                ", reservaSaida=" + reservaSaida +
                ", telefoneCliente='" + telefoneCliente + '\'' +
                ", dadosMapeamento=" + dadosMapeamento +
                ", fechamentos=" + fechamentos +
                ", codTecnico=" + codTecnico +
                ", idTipoContrato=" + idTipoContrato +
                ", idEmpresa=" + idEmpresa +
                ", dataPrevistaInicio=" + dataPrevistaInicio +
                ", dataPrevistaFim=" + dataPrevistaFim +
                ", geraCobrancaVisitaUpgradeDowngrade=" + geraCobrancaVisitaUpgradeDowngrade +
                ", docEntry='" + docEntry + '\'' +
                ", dataFimVisita=" + dataFimVisita +
                ", filialSapTecnico=" + filialSapTecnico +
                ", movimentaEstoqueAtendimento=" + movimentaEstoqueAtendimento +
                ", wifiUsuario='" + wifiUsuario + '\'' +
                ", wifiSenha='" + wifiSenha + '\'' +
                ", serialEquipamento='" + serialEquipamento + '\'' +
                ", velocidadePlano='" + velocidadePlano + '\'' +
                ", downloadUpload='" + downloadUpload + '\'' +
                ", velocidadePersonalizada='" + velocidadePersonalizada + '\'' +
                ", downloadUploadPersonalizado='" + downloadUploadPersonalizado + '\'' +
                ", condominioCM=" + condominioCM +
                ", fornecedorEquipamentos=" + fornecedorEquipamentos +
                ", modeloEquipamento='" + modeloEquipamento + '\'' +
                ", idFornecedorEquipamento=" + idFornecedorEquipamento +
                ", provisionaTelefonia=" + provisionaTelefonia +
                ", tipoEquipamento='" + tipoEquipamento + '\'' +
                ", regraMovimentacao=" + regraMovimentacao +
                ", enderecoContrato=" + enderecoContrato +
                ", comErro=" + comErro +
                ", motivoErro='" + motivoErro + '\'' +
                ", idTecnologiaSAP=" + idTecnologiaSAP +
                ", ordemExecucao=" + ordemExecucao +
                ", sinalONT=" + sinalONT +
                ", emiteCobrancaVisitaImprodutiva=" + emiteCobrancaVisitaImprodutiva +
                ", servicos=" + servicos +
                ", ultimoProvisionamento=" + ultimoProvisionamento +
                ", numeroContratado=" + numeroContratado +
                ", isPortabilidade=" + isPortabilidade +
                '}';
    }
}
