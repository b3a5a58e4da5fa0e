/*
 * Gson writes the single contract id under the key "IDContrato", and toString prints the same id.
 */
package br.net.rallazo.Class.API;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * Request body for importing the MAC/PPPoE of a contract.
 */
@Keep
public class ApiRequestPPPoe {

    @SerializedName("IDContrato")
    private Long idContrato;

    public ApiRequestPPPoe(Long idContrato) {
        this.idContrato = idContrato;
    }

    @Override
    public String toString() {
        return "ApiRequestPPPoe{" +
                "idContrato=" + idContrato +
                '}';
    }
}
