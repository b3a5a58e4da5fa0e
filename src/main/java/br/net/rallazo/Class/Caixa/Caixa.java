/*
 * Gson model of one box as the API returns it: an identifying code and description, a location id,
 * a count of outputs for each state, and the list of Saida outputs. Getters and setters only read
 * and write the fields. toString returns the description, so a Caixa shows as that text wherever
 * it is turned into a string.
 */
package br.net.rallazo.Class.Caixa;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

@Keep
public class Caixa {

    @SerializedName("CodCaixa")
    private String codCaixa;

    @SerializedName("DescricaoCaixa")
    private String descricaoCaixa;

    /**
     * The JSON key is IdLocation, while the field and its accessors carry the CM suffix.
     */
    @SerializedName("IdLocation")
    private Long idLocationCM;

    /**
     * The per-state counts are boxed Longs with no setters, so each one is null when its key is
     * missing from the JSON.
     */
    @SerializedName("SaidaAguardandoRetirada")
    private Long saidaAguardandoRetirada;

    @SerializedName("SaidasComDefeito")
    private Long saidasComDefeito;

    @SerializedName("SaidasCondominio")
    private Long saidasCondominio;

    @SerializedName("SaidasDesligadas")
    private Long saidasDesligadas;

    @SerializedName("SaidasLivres")
    private Long saidasLivres;

    @SerializedName("SaidasOcupadas")
    private Long saidasOcupadas;

    @SerializedName("SaidasReservadas")
    private Long saidasReservadas;

    /**
     * Starts as an empty list, so it is not null when the JSON has no Saidas key; setSaidas can
     * still replace it with null.
     */
    @SerializedName("Saidas")
    private List<Saida> saidas = new ArrayList<>();

    public List<Saida> getSaidas() {
        return saidas;
    }

    public void setSaidas(List<Saida> saidas) {
        this.saidas = saidas;
    }

    public String getDescricaoCaixa() {
        return descricaoCaixa;
    }

    public void setDescricaoCaixa(String descricaoCaixa) {
        this.descricaoCaixa = descricaoCaixa;
    }

    public String getCodCaixa() {
        return codCaixa;
    }

    public void setCodCaixa(String codCaixa) {
        this.codCaixa = codCaixa;
    }

    public Long getSaidasLivres() {
        return saidasLivres;
    }

    public Long getSaidasOcupadas() {
        return saidasOcupadas;
    }

    public Long getSaidasCondominio() {
        return saidasCondominio;
    }

    public Long getSaidasComDefeito() {
        return saidasComDefeito;
    }

    public Long getSaidaAguardandoRetirada() {
        return saidaAguardandoRetirada;
    }

    public Long getSaidasDesligadas() {
        return saidasDesligadas;
    }

    public Long getSaidasReservadas() {
        return saidasReservadas;
    }

    public Long getIdLocationCM() {
        return idLocationCM;
    }

    public void setIdLocationCM(Long idLocationCM) {
        this.idLocationCM = idLocationCM;
    }

    @Override
    public String toString() {
        return descricaoCaixa;
    }

}
