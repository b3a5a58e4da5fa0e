/*
 * Holds a set of Boolean flags under an assignable id, each field mapped to a JSON key by
 * @SerializedName and stored as an object-store entity. Every flag except dadosMapeamento starts
 * as false. The accessors read and write the fields directly, with no check linking one flag to
 * another.
 */
package br.net.rallazo.Class.Fechamento;

import com.google.gson.annotations.SerializedName;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class Etapas {

    /**
     * The id is assignable: it is set to the service call code, and a put keeps that value; a
     * null or 0 still leaves the id to the store.
     */
    @Id(assignable = true)
    @SerializedName("usuario")
    private Long id;
    /**
     * Initialised to false. Because the class has a no-arg constructor, Gson runs these
     * initialisers, so a key missing from the JSON leaves the flag false rather than null.
     */
    @SerializedName("ativarPlano")
    private Boolean ativarPlano = false;
    @SerializedName("anexarImagem")
    private Boolean anexarImagem = false;
    @SerializedName("assinatura")
    private Boolean assinatura = false;
    @SerializedName("fechamento")
    private Boolean fechamento = false;
    @SerializedName("fechado")
    private Boolean fechado = false;
    /**
     * Unlike the other flags, this one has no default and stays null until it is set or loaded
     * with a value.
     */
    @SerializedName("dadosMapeamento")
    private Boolean dadosMapeamento;
    @SerializedName("OSAssinada")
    private Boolean osAssinada = false;
    @SerializedName("BaixaEstoqueSAP")
    private Boolean movimentaoEstoqueSAP = false;
    @SerializedName("devolucaoSAP")
    private Boolean devolucaoSAP = false;
    @SerializedName("Provisionado")
    private Boolean provisionado = false;
    @SerializedName("NaoProvisionado")
    private Boolean naoProvisionado = false;

    /**
     * Used by Gson and the store to create instances, and the field initialisers above run through
     * it.
     */
    public Etapas(){}

    /**
     * Sets only the id, so every flag keeps its default.
     */
    public Etapas(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Boolean getAtivarPlano() {
        return ativarPlano;
    }

    public void setAtivarPlano(Boolean ativarPlano) {
        this.ativarPlano = ativarPlano;
    }

    public Boolean getAnexarImagem() {
        return anexarImagem;
    }

    public void setAnexarImagem(Boolean anexarImagem) {
        this.anexarImagem = anexarImagem;
    }

    public Boolean getAssinatura() {
        return assinatura;
    }

    public void setAssinatura(Boolean assinatura) {
        this.assinatura = assinatura;
    }

    public Boolean getFechamento() {
        return fechamento;
    }

    public void setFechamento(Boolean fechamento) {
        this.fechamento = fechamento;
    }

    public Boolean getFechado() {
        return fechado;
    }

    /**
     * Returns null when dadosMapeamento was never set, so a caller that unboxes it to boolean, as
     * in an if condition, throws NullPointerException.
     */
    public Boolean getDadosMapeamento() {
        return dadosMapeamento;
    }

    public void setDadosMapeamento(Boolean dadosMapeamento) {
        this.dadosMapeamento = dadosMapeamento;
    }

    public Boolean getOsAssinada() {
        return osAssinada;
    }

    public void setOsAssinada(Boolean osAssinada) {
        this.osAssinada = osAssinada;
    }

    public Boolean getMovimentaoEstoqueSAP() {
        return movimentaoEstoqueSAP;
    }

    public Boolean getDevolucaoSAP() {
        return devolucaoSAP;
    }

    public Boolean getProvisionado() {
        return provisionado;
    }

    public void setProvisionado(Boolean provisionado) {
        this.provisionado = provisionado;
    }

    public Boolean getNaoProvisionado() {
        return naoProvisionado;
    }

    public void setNaoProvisionado(Boolean naoProvisionado) {
        this.naoProvisionado = naoProvisionado;
    }
}
