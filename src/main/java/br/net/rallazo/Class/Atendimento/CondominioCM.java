/*
 * Holds where a contract address sits inside a condominium: block, floor, apartment or house
 * number, and the condominium's name and type. Atendimento receives it from the nested
 * CondominioCMEnderecoContrato object. Every field is Gson-mapped and has a getter and a setter.
 * The class has no toString, so Atendimento.toString prints it in Object's default class-and-hash
 * form.
 */
package br.net.rallazo.Class.Atendimento;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class CondominioCM {

    /**
     * The condominium id is kept as a String, while the block id from IDBlocoCM is a Long, so the
     * two need different comparisons.
     */
    @SerializedName("IDCondominioCM")
    private String idCondominioCM;

    @SerializedName("IDBlocoCM")
    private Long idBloco;

    @SerializedName("NomeBloco")
    private String nomeBloco;

    /**
     * Andar, Apto and NumeroCasa are strings, so values are kept exactly as sent, including
     * leading zeros or letters.
     */
    @SerializedName("Andar")
    private String andar;

    @SerializedName("Apto")
    private String apto;

    @SerializedName("NumeroCasa")
    private String numeroCasa;

    @SerializedName("NomeCondominio")
    private String nomeCondominio;

    @SerializedName("TipoCondominio")
    private String tipoCondominio;

    public String getIdCondominioCM() {
        return idCondominioCM;
    }

    public void setIdCondominioCM(String idCondominioCM) {
        this.idCondominioCM = idCondominioCM;
    }

    public Long getIdBloco() {
        return idBloco;
    }

    public void setIdBloco(Long idBloco) {
        this.idBloco = idBloco;
    }

    public String getAndar() {
        return andar;
    }

    public void setAndar(String andar) {
        this.andar = andar;
    }

    public String getApto() {
        return apto;
    }

    public void setApto(String apto) {
        this.apto = apto;
    }

    public String getNumeroCasa() {
        return numeroCasa;
    }

    public void setNumeroCasa(String numeroCasa) {
        this.numeroCasa = numeroCasa;
    }

    public String getNomeCondominio() {
        return nomeCondominio;
    }

    public void setNomeCondominio(String nomeCondominio) {
        this.nomeCondominio = nomeCondominio;
    }

    public String getNomeBloco() {
        return nomeBloco;
    }

    public void setNomeBloco(String nomeBloco) {
        this.nomeBloco = nomeBloco;
    }

    public String getTipoCondominio() {
        return tipoCondominio;
    }

    public void setTipoCondominio(String tipoCondominio) {
        this.tipoCondominio = tipoCondominio;
    }
}
