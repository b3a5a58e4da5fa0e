/*
 * Gson fills id, descricao and tipo from IDJustificativa, Descricao and Tipo, while the
 * constructor lets code build entries directly. toString returns descricao, so an ArrayAdapter
 * over these shows the description.
 */
package br.net.rallazo.Class.Atendimento;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

/**
 * Reason for changing a box; the type tells error, maintenance or other apart.
 */
@Keep
@Getter
public class Justificativa {

    @SerializedName("IDJustificativa")
    private long id;

    @SerializedName("Descricao")
    private String descricao;

    @SerializedName("Tipo")
    private String tipo;

    public Justificativa(String descricao, String tipo, long id) {
        this.descricao = descricao;
        this.tipo = tipo;
        this.id = id;
    }

    @Override
    @NonNull
    public String toString() {
        return descricao;
    }
}
