/*
 * Holds one repeater read from JSON by Gson, with its numeric id and a description that toString
 * returns as the display text.
 */
package br.net.rallazo.Class.Fechamento.repeater;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class Repeater {

    @SerializedName("IDRepetidora")
    private Long repeaterId;

    @SerializedName("DescricaoRepetidora")
    private String descricao;

    public Long getRepeaterId() {
        return repeaterId;
    }

    @NonNull
    @Override
    public String toString() {
        return descricao;
    }
}
