/*
 * Gson response type that adds the "Historicos" list of HistoricoItem entries to the fields
 * inherited from ApiResponse; @Keep stops code shrinking from removing it.
 */
package br.net.rallazo.Class.Atendimento.Historico;

import androidx.annotation.Keep;

import br.net.rallazo.Class.API.ApiResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class Historicos extends ApiResponse {

    @SerializedName("Historicos")
    private List<HistoricoItem> historicos;

    public List<HistoricoItem> getHistoricos() {
        return historicos;
    }

}
