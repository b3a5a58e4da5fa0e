/*
 * Holds the box and port data of an integrated mapping as read from JSON, with Gson mapping each
 * key named in @SerializedName onto the field below it. It is an object-store entity with its own
 * cursor. DadosFechamentoCursor also stores one inside a DadosFechamento through a converter. The
 * getters and setters read and write the fields with no checks, and toString prints every field.
 */
package br.net.rallazo.Class.Fechamento;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Keep
@Entity
public class DadosMapeamentoIntegrado {

    /**
     * The id is assignable, so the code read from the CodMapeamento key is used as the stored key
     * as it is.
     */
    @Id(assignable = true)
    @SerializedName("CodMapeamento")
    private Long codMapeamentoIntegrado;
    @SerializedName("CodigoCaixa")
    private String codigoCaixa;
    @SerializedName("DescricaoCaixa")
    private String descricaoCaixa;
    @SerializedName("CodigoPorta")
    private String codigoPorta;
    @SerializedName("DescricaoPorta")
    private String descricaoPorta;
    @SerializedName("NumeroPorta")
    private String numeroPorta;
    @SerializedName("Endereco")
    private String endereco;

    /**
     * No-arg constructor that Gson and the store can use to create an empty instance before
     * filling its fields.
     */
    public DadosMapeamentoIntegrado(){}

    /**
     * Sets only the id and leaves every string field null.
     */
    public DadosMapeamentoIntegrado(Long codMapeamentoIntegrado) {
        this.codMapeamentoIntegrado = codMapeamentoIntegrado;
    }

    public Long getCodMapeamentoIntegrado() {
        return codMapeamentoIntegrado;
    }

    public void setCodMapeamentoIntegrado(Long codMapeamentoIntegrado) {
        this.codMapeamentoIntegrado = codMapeamentoIntegrado;
    }

    public String getCodigoCaixa() {
        return codigoCaixa;
    }

    public void setCodigoCaixa(String codigoCaixa) {
        this.codigoCaixa = codigoCaixa;
    }

    public String getDescricaoCaixa() {
        return descricaoCaixa;
    }

    public void setDescricaoCaixa(String descricaoCaixa) {
        this.descricaoCaixa = descricaoCaixa;
    }

    public String getCodigoPorta() {
        return codigoPorta;
    }

    public void setCodigoPorta(String codigoPorta) {
        this.codigoPorta = codigoPorta;
    }

    public String getDescricaoPorta() {
        return descricaoPorta;
    }

    public void setDescricaoPorta(String descricaoPorta) {
        this.descricaoPorta = descricaoPorta;
    }

    public String getNumeroPorta() {
        return numeroPorta;
    }

    public void setNumeroPorta(String numeroPorta) {
        this.numeroPorta = numeroPorta;
    }

    public String getEndereco() {
        return endereco;
    }

    public void setEndereco(String endereco) {
        this.endereco = endereco;
    }

    /**
     * Strings are shown in single quotes and the id is shown without them. A null field prints as
     * null in either case.
     */
    @Override
    public String toString() {
        return "DadosMapeamentoIntegrado{" +
                "codMapeamentoIntegrado=" + codMapeamentoIntegrado +
                ", codigoCaixa='" + codigoCaixa + '\'' +
                ", descricaoCaixa='" + descricaoCaixa + '\'' +
                ", codigoPorta='" + codigoPorta + '\'' +
                ", descricaoPorta='" + descricaoPorta + '\'' +
                ", numeroPorta='" + numeroPorta + '\'' +
                ", endereco='" + endereco + '\'' +
                '}';
    }
}
