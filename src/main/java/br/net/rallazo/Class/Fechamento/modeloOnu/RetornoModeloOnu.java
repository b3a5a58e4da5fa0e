/*
 * Gson response wrapper that reads the "resposta" JSON array into a list of ModeloOnu models;
 * @Keep stops shrinking from removing the class or its fields.
 */
package br.net.rallazo.Class.Fechamento.modeloOnu;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class RetornoModeloOnu {

    @SerializedName("resposta")
    private List<ModeloOnu> resposta;

    public List<ModeloOnu> getResposta() {
        return resposta;
    }

    public void setResposta(List<ModeloOnu> resposta) {
        this.resposta = resposta;
    }

    @Override
    public String toString() {
        return "RetornoModeloOnu{" +
                "resposta=" + resposta +
                '}';
    }
}
