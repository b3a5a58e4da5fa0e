/*
 * Holds one mapping record that Gson reads from JSON, with each field tied to its key by
 * @SerializedName; @Keep keeps the class from being renamed by shrinking. The six-argument
 * constructor fills only the port, box, output and mapping text fields. The error flag,
 * integration fields, CM identifiers and codAtendimento keep their defaults until a setter or
 * deserialization sets them. The getters and setters pass values straight through, except for two
 * cases: the error flag has both boolean and Boolean forms, and isIntegraConnectMaster turns a
 * missing value into false.
 */
package br.net.rallazo.Class.Atendimento;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

@Keep
public class DadosMapeamento {

    /**
     * This field is primitive, so a missing ErroMapeamento key leaves it false. getErro and isErro
     * both read this same field.
     */
    @SerializedName("ErroMapeamento")
    private boolean erro;

	/**
	 * This field is boxed, so it stays null when IntegraConnectMaster is absent. Read it through
	 * isIntegraConnectMaster, which handles the null.
	 */
	@SerializedName("IntegraConnectMaster")
	private Boolean integraConnectMaster;

    @SerializedName("IntegradoraMapeamento")
    private String integradoraMapeamento;

    @SerializedName("IDLocationCM")
    private Long idLocationCM;

    @SerializedName("IDComponenteCM")
    private String idComponenteCM;

    @SerializedName("IDPortaComponenteCM")
    private String idPortaComponenteCM;

    @SerializedName("codAtendimento")
    private Long codAtendimento;

    @SerializedName("NumeroPorta")
    private String numeroPorta;

    @SerializedName("DescricaoCaixa")
    private String descricaoCaixa;

    @SerializedName("DescricaoSaida")
    private String descricaoSaida;

    @SerializedName("CodSaida")
    private String codSaida;

    @SerializedName("CodCaixa")
    private String codCaixa;

    @SerializedName("Mapeamento")
    private String mapeamento;

    public DadosMapeamento() {}

    /**
     * Builds a record from the six text fields alone. erro becomes false and every other field
     * stays null.
     */
    public DadosMapeamento(String numeroPorta, String descricaoCaixa, String descricaoSaida, String codSaida, String codCaixa, String mapeamento) {
        this.numeroPorta = numeroPorta;
        this.descricaoCaixa = descricaoCaixa;
        this.descricaoSaida = descricaoSaida;
        this.codSaida = codSaida;
        this.codCaixa = codCaixa;
        this.mapeamento = mapeamento;
    }

    public String getIntegradoraMapeamento() {
        return integradoraMapeamento;
    }

    public void setIntegradoraMapeamento(String integradoraMapeamento) {
        this.integradoraMapeamento = integradoraMapeamento;
    }

    public String getNumeroPorta() {
        return numeroPorta;
    }

    public void setNumeroPorta(String numeroPorta) {
        this.numeroPorta = numeroPorta;
    }

    public String getDescricaoCaixa() {
        return descricaoCaixa;
    }

    public void setDescricaoCaixa(String descricaoCaixa) {
        this.descricaoCaixa = descricaoCaixa;
    }

    public String getDescricaoSaida() {
        return descricaoSaida;
    }

    public void setDescricaoSaida(String descricaoSaida) {
        this.descricaoSaida = descricaoSaida;
    }

    public String getCodSaida() {
        return codSaida;
    }

    public void setCodSaida(String codSaida) {
        this.codSaida = codSaida;
    }

    public String getCodCaixa() {
        return codCaixa;
    }

    public void setCodCaixa(String codCaixa) {
        this.codCaixa = codCaixa;
    }

    public String getMapeamento() {
        return mapeamento;
    }

    public void setMapeamento(String mapeamento) {
        this.mapeamento = mapeamento;
    }

    public Long getCodAtendimento() {
        return codAtendimento;
    }

    public void setCodAtendimento(Long codAtendimento) {
        this.codAtendimento = codAtendimento;
    }

    /**
     * Autoboxes the primitive field, so the result is never null even though the return type
     * allows it.
     */
    public Boolean getErro() {
        return erro;
    }

    /**
     * Unboxes into the primitive field, so a null argument throws NullPointerException. Java picks
     * this overload only for Boolean arguments, not for plain boolean ones.
     */
    public void setErro(Boolean erro) {
        this.erro = erro;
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

    public boolean isErro() {
        return erro;
    }

    public void setErro(boolean erro) {
        this.erro = erro;
    }

	/**
	 * A null field gives false, so callers can test the result without a null check.
	 */
	public Boolean isIntegraConnectMaster() {return integraConnectMaster != null && integraConnectMaster;}

	public void setIntegraConnectMaster(Boolean integraConnectMaster) {this.integraConnectMaster = integraConnectMaster;}

	@NonNull
    @Override
    public String toString() {
        // The text lists only the six constructor fields. The error flag, integration fields, CM
        // identifiers and codAtendimento do not appear in it.
        return "DadosMapeamento{" +
                ", numeroPorta=\"" + numeroPorta + "\"" +
                ", descricaoCaixa=\"" + descricaoCaixa + "\"" +
                ", descricaoSaida=\"" + descricaoSaida + "\"" +
                ", codSaida=\"" + codSaida + "\"" +
                ", codCaixa=\"" + codCaixa + "\"" +
                ", mapeamento=\"" + mapeamento + "\"" +
                '}';
    }
}
