/*
 * Holds delivery settings that Gson fills from the JSON keys URL, Porta, EmailIntegracao and
 * TempoLimite; the class has no accessors.
 */
package br.net.rallazo.Class.Configuracao;

import com.google.gson.annotations.SerializedName;

public class ConfiguracaoEnvio {

    @SerializedName("URL")
    private String url;

    @SerializedName("Porta")
    private Integer porta;

    @SerializedName("EmailIntegracao")
    private String emailIntegracao;

    @SerializedName("TempoLimite")
    private Double tempoLimite;

}
