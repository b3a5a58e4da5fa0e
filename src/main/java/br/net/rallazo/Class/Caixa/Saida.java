/*
 * Gson model of one output of a box, with its code, client code, description, port number and
 * status; Saida objects are ordered by the number in their description.
 */
package br.net.rallazo.Class.Caixa;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class Saida implements Comparable {

    @SerializedName("CodSaida")
    private String codSaida;

    @SerializedName("CodigoCliente")
    private Long codigoCliente;

    @SerializedName("DescricaoSaida")
    private String descricaoSaida;

    @SerializedName("NumeroPorta")
    private String numeroPorta;

    @SerializedName("Status")
    private String status;

    public String getNumeroPorta() {
        return numeroPorta;
    }

    public void setNumeroPorta(String numeroPorta) {
        this.numeroPorta = numeroPorta;
    }

    public String getCodSaida() {
        return codSaida;
    }

    public void setCodSaida(String codSaida) {
        this.codSaida = codSaida;
    }

    public String getDescricaoSaida() {
        return descricaoSaida;
    }

    public void setDescricaoSaida(String descricaoSaida) {
        this.descricaoSaida = descricaoSaida;
    }

    public String getStatus() {
        return status;
    }

    public Long getCodigoCliente() {
        return codigoCliente;
    }

    @Override
    public String toString() {
        return this.descricaoSaida;
    }

    /**
     * Takes the text after "SAIDA " in both descriptions and compares it as integers, so "SAIDA 9"
     * sorts before "SAIDA 10", even though plain text order puts "SAIDA 10" first.
     */
    @Override
    public int compareTo(Object o) {

        try {
            Saida temp = (Saida) o;

            Integer valor1 = Integer.parseInt(descricaoSaida.split("SAIDA ")[1].trim());
            Integer valor2 = Integer.parseInt(temp.getDescricaoSaida().split("SAIDA ")[1].trim());

            return valor1.compareTo(valor2);
        } catch (Exception e){
            Saida temp = (Saida) o;
            return this.descricaoSaida.compareTo(temp.getDescricaoSaida());
        }

    }

}
