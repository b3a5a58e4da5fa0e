/*
 * Maps a MAC/PPPoE check reply that holds an "error" message and a nested "resposta" object of
 * type RespostaMacPppoeVerificar.
 */
package br.net.rallazo.Class.API;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class MacPppoeVerificar {

    @SerializedName("error")
    private String error;

    @SerializedName("resposta")
    private RespostaMacPppoeVerificar resposta;

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public RespostaMacPppoeVerificar getResposta() {
        return resposta;
    }

    public void setResposta(RespostaMacPppoeVerificar resposta) {
        this.resposta = resposta;
    }

    /**
     * Concatenates both values; a null field prints as "null", and resposta uses its own toString.
     */
    @Override
    public String toString() {
        return "error " + error + "resposta: { " + resposta + " }";
    }
}
