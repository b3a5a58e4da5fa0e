/*
 * Pairs an atendimento label with an Integer count, both mapped to lowercase JSON keys for Gson,
 * and offers an empty constructor plus a two-value one for building entries in code.
 */
package br.net.rallazo.Class.Atendimento;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class CalendarioAtendimento {

    @SerializedName("atendimento")
    private String atendimento;
    @SerializedName("quantidade")
    private Integer quantidade;

    /**
     * Leaves both fields null until they are set through the setters or by deserialization.
     */
    public CalendarioAtendimento() {
    }

    public CalendarioAtendimento(String atendimento, Integer quantidade) {
        this.atendimento = atendimento;
        this.quantidade = quantidade;
    }

    public String getAtendimento() {
        return atendimento;
    }

    public void setAtendimento(String atendimento) {
        this.atendimento = atendimento;
    }

    public Integer getQuantidade() {
        return quantidade;
    }

    public void setQuantidade(Integer quantidade) {
        this.quantidade = quantidade;
    }
}
