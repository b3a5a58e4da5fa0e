/*
 * Maps the reply to a revert request: an "Error" string, a "Sucesso" string and a "Revertido"
 * flag, all read-only after Gson fills them.
 */
package br.net.rallazo.Class.API;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class ReverterResponse {

    @SerializedName("Error")
    private String erro;

    @SerializedName("Sucesso")
    private String sucesso;

    /**
     * Boxed Boolean, so a reply without "Revertido" yields null rather than false, and unboxing
     * that null throws NullPointerException.
     */
    @SerializedName("Revertido")
    private Boolean revertido;

    public String getErro() {
        return erro;
    }

    public String getSucesso() {
        return sucesso;
    }

    public Boolean getRevertido() {
        return revertido;
    }

    @Override
    public String toString() {
        return "ReverterResponse{" +
                "erro='" + erro + '\'' +
                ", sucesso='" + sucesso + '\'' +
                ", revertido=" + revertido +
                '}';
    }
}
