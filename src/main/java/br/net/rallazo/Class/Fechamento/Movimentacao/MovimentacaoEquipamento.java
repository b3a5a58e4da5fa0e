/*
 * Holds either a CodItemEstocavel alone, or a MAC, Valor, IDProduto and IDItemCatalago with
 * CodItemEstocavel left null, each under its Gson key. Only codEquipamento has a getter, and
 * toString shows only that field.
 */
package br.net.rallazo.Class.Fechamento.Movimentacao;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

public class MovimentacaoEquipamento {

    @Getter
    @SerializedName("CodItemEstocavel")
    private Long codEquipamento;

    @SerializedName("MAC")
    private String mac;

    @SerializedName("Valor")
    private String valor;

    @SerializedName("IDProduto")
    private Long idProduto;

    @SerializedName("IDItemCatalago")
    private Long idItemCatalago;

    public MovimentacaoEquipamento() {}

    /**
     * Sets only the code; the other four fields stay null.
     */
    public MovimentacaoEquipamento(Long codEquipamento) {
        this.codEquipamento = codEquipamento;
    }

    /**
     * Sets codEquipamento to null on purpose, so an item built this way carries no
     * CodItemEstocavel.
     */
    public MovimentacaoEquipamento(String mac, String valor, Long idProduto, Long idItemCatalago) {
        this.mac = mac;
        this.valor = valor;
        this.idProduto = idProduto;
        this.idItemCatalago = idItemCatalago;
        codEquipamento = null;
    }

    @Override
    @NonNull
    public String toString() {
        return "MovimentacaoEquipamento{" +
                "codEquipamento=" + codEquipamento +
                '}';
    }
}
