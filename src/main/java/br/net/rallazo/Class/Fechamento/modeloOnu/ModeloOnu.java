package br.net.rallazo.Class.Fechamento.modeloOnu;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

/**
 * One ONU model of the "resposta" array in RetornoModeloOnu; the spinner shows its description.
 */
@Keep
public class ModeloOnu {

    @SerializedName("descricao")
    private String descricao;

    public String getDescricao() {
        return descricao;
    }

    @Override
    @NonNull
    public String toString() {
        return descricao;
    }
}
