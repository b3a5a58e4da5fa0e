/*
 * Holds one history entry read from JSON by Gson, with each field filled from the key in its
 * @SerializedName; there are only getters, so values come solely from deserialization.
 */
package br.net.rallazo.Class.Atendimento.Historico;

import com.google.gson.annotations.SerializedName;

public class HistoricoItem {

    @SerializedName("Descricao")
    private String descricao;

    @SerializedName("TipoAtendimento")
    private String tipoAtendimento;

    @SerializedName("FechamentoAtendimento")
    private String fechamentoAtendimento;

    /**
     * The field is a boxed Long, so it stays null when the JSON has no DataFimVisita key.
     */
    @SerializedName("DataFimVisita")
    private Long dataFimVisita;

    public String getDescricao() {
        return descricao;
    }

    public String getTipoAtendimento() {
        return tipoAtendimento;
    }

    public String getFechamentoAtendimento() {
        return fechamentoAtendimento;
    }

    public Long getDataFimVisita() {
        return dataFimVisita;
    }

}
