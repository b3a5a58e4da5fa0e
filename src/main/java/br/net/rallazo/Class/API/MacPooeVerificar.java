package br.net.rallazo.Class.API;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * Response of the MAC check: an error string or a nested reply object.
 */
@Keep
public class MacPooeVerificar {

    @SerializedName("error")
    private String error;

    @SerializedName("resposta")
    private RespostaMacPooeVerificar resposta;

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public RespostaMacPooeVerificar getResposta() {
        return resposta;
    }

    public void setResposta(RespostaMacPooeVerificar resposta) {
        this.resposta = resposta;
    }

    @Override
    public String toString() {
        // No separator is added between the error value and "resposta".
        return "error " + error + "resposta: { " + resposta + " }";
    }
}
