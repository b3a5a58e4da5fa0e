/*
 * Carries the values of one activation under the JSON keys set by @SerializedName, most as plain
 * strings or Long ids plus a nested ModeloEquipamento. AtivarPlano keeps one instance per service
 * call, with codAtendimento equal to the row id, and the store saves it as a single converted
 * string. Both constructors create an empty ModeloEquipamento, so the model stays non-null until
 * setModeloEquipamento is given null.
 */
package br.net.rallazo.Class.Fechamento.Ativacao;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import br.net.rallazo.Class.Fechamento.ModeloEquipamento;

import com.google.gson.annotations.SerializedName;

@Keep
public class DadosAtivacao {

    /**
     * Set by AtivarPlano's Long constructor to the same value as the row id.
     */
    @SerializedName("CodAtendimento")
    private Long codAtendimento;
    @SerializedName("SinalColetado")
    private String sinalColetado;
    /**
     * IDFechamento and IDLocationCM are Long while the other ID fields are String, so the JSON
     * types differ between them.
     */
    @SerializedName("IDFechamento")
    private Long idFechamento;
    @SerializedName("IDSaidaCaixaEscolhida")
    private String idSaidaCaixaEscolhida;
    @SerializedName("SaidaCaixaEscolhida")
    private String saidaCaixaEscolhida;
    @SerializedName("JustificativaAlteracao")
    private String justificativaAlteracao;
    @SerializedName("Lacre")
    private String lacre;
    /**
     * Only setMaconu strips separators; Gson fills fields directly without calling setters, so a
     * value read from JSON keeps any ':' or '-'.
     */
    @SerializedName("MACONU")
    private String maconu;
    /**
     * The field name starts in capitals, and the getter and setter names follow it.
     */
    @SerializedName("IDInterface")
    private String IDInterface;
    // DescricaoCaixaEscolhida: Descrição da caixa
    @SerializedName("DescricaoCaixaEscolhida")
    private String descricaoCaixaEscolhida;
    @SerializedName("IDLocationCM")
    private Long idLocationCM;
    @SerializedName("IDComponenteCM")
    private String idComponenteCM;
    @SerializedName("IDPortaComponenteCM")
    private String idPortaComponenteCM;
    // Dados Wifi
    @SerializedName("WifiUsuario")
    private String wifiUsuario;
    /**
     * Kept as given, and toString leaves it out, unlike the masked senha of AtivarPlano.
     */
    @SerializedName("WifiSenha")
    private String wifiSenha;
    // Serial do equipamento
    @SerializedName("SerialEquipamento")
    private String serialEquipamento;
    // Modelo do equipamento
    @SerializedName("ModeloEquipamento")
    private ModeloEquipamento modeloEquipamento;
    // Latitude
    @SerializedName("Latitude")
    private String latitude;
    // Longitude
    @SerializedName("Longitude")
    private String longitude;


    /**
     * Gson uses this no-arg constructor when present, so a JSON object without ModeloEquipamento
     * still yields a non-null, empty model.
     */
    public DadosAtivacao() {
        modeloEquipamento = new ModeloEquipamento();
    }

    public DadosAtivacao(Long codAtendimento) {
        this.codAtendimento = codAtendimento;
        modeloEquipamento = new ModeloEquipamento();
    }

    public Long getCodAtendimento() {
        return codAtendimento;
    }
    public void setCodAtendimento(Long codAtendimento) {
        this.codAtendimento = codAtendimento;
    }

    public String getSinalColetado() {
        return sinalColetado;
    }

    public void setSinalColetado(String sinalColetado) {
        this.sinalColetado = sinalColetado;
    }

    public Long getIdFechamento() {
        return idFechamento;
    }

    public void setIdFechamento(Long idFechamento) {
        this.idFechamento = idFechamento;
    }

    public String getIdSaidaCaixaEscolhida() {
        return idSaidaCaixaEscolhida;
    }

    public void setIdSaidaCaixaEscolhida(String idSaidaCaixaEscolhida) {
        this.idSaidaCaixaEscolhida = idSaidaCaixaEscolhida;
    }

    public String getSaidaCaixaEscolhida() {
        return saidaCaixaEscolhida;
    }

    public void setSaidaCaixaEscolhida(String saidaCaixaEscolhida) {
        this.saidaCaixaEscolhida = saidaCaixaEscolhida;
    }

    public String getJustificativaAlteracao() {
        return justificativaAlteracao;
    }

    public void setJustificativaAlteracao(String justificativaAlteracao) {
        this.justificativaAlteracao = justificativaAlteracao;
    }

    public String getLacre() {
        return lacre;
    }

    public void setLacre(String lacre) {
        this.lacre = lacre;
    }

    public String getMaconu() {
        return maconu;
    }

    /**
     * For "AA:BB-CC" the stored value is "AABBCC"; a null argument throws NullPointerException
     * because replaceAll is called on it.
     */
    public void setMaconu(String maconu) {
        // Remove os separadores ':' e '-'.
        this.maconu = maconu.replaceAll(":","").replaceAll("-","");
    }

    public String getIDInterface() {
        return IDInterface;
    }

    public void setIDInterface(String IDInterface) {
        this.IDInterface = IDInterface;
    }

    public String getDescricaoCaixaEscolhida() {
        return descricaoCaixaEscolhida;
    }

    public void setDescricaoCaixaEscolhida(String descricaoCaixaEscolhida) {
        this.descricaoCaixaEscolhida = descricaoCaixaEscolhida;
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

    public ModeloEquipamento getModeloEquipamento() {
        return modeloEquipamento;
    }

    /**
     * Accepts null, which drops the model created by the constructors.
     */
    public void setModeloEquipamento(ModeloEquipamento modeloEquipamento) {
        this.modeloEquipamento = modeloEquipamento;
    }

    public String getLatitude() {
        return latitude;
    }

    /**
     * Coordinates are kept as given, with no parsing or range check.
     */
    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    @NonNull
    @Override
    public String toString() {
        // Prints ten of the nineteen fields, leaving out IDInterface, the box description, the
        // three CM ids, the Wi-Fi credentials, the serial and the model; idSaidaCaixaEscolhida is
        // printed without quotes although it is a String.
        return "DadosAtivacao{" +
                "codAtendimento=" + codAtendimento +
                ", sinalColetado='" + sinalColetado + '\'' +
                ", idFechamento=" + idFechamento +
                ", idSaidaCaixaEscolhida=" + idSaidaCaixaEscolhida +
                ", saidaCaixaEscolhida='" + saidaCaixaEscolhida + '\'' +
                ", justificativaAlteracao='" + justificativaAlteracao + '\'' +
                ", lacre='" + lacre + '\'' +
                ", maconu='" + maconu + '\'' +
                ", latitude='" + latitude + '\'' +
                ", longitude='" + longitude + '\'' +
                '}';
    }
}
