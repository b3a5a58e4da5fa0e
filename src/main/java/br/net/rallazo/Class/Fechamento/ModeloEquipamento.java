/*
 * Gson model read from the JSON keys IDModelo, IDFornecedor and Modelo, and the custom type that
 * DadosFechamentoEntityInfo maps through ModeloEquipamentoConverter. idModelo has no accessors
 * here, so only Gson's reflection fills it.
 */
package br.net.rallazo.Class.Fechamento;

import com.google.gson.annotations.SerializedName;

public class ModeloEquipamento {

    @SerializedName("IDModelo")
    private Long idModelo;

    @SerializedName("IDFornecedor")
    private Long idFornecedor;

    @SerializedName("Modelo")
    private String modelo;

    public Long getIdFornecedor() {
        return idFornecedor;
    }

    public void setIdFornecedor(Long idFornecedor) {
        this.idFornecedor = idFornecedor;
    }

    public String getModelo() {
        return modelo;
    }

    public void setModelo(String modelo) {
        this.modelo = modelo;
    }
}
