/*
 * Holds one catalogue item as it arrives in JSON: the product id, the catalogue item id, a
 * description and a cost. Gson maps these through the @SerializedName keys, and toString gives a
 * short "id - description" label.
 */
package br.net.rallazo.Class.Estoque.Equipamento;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class Catalogo {

    @SerializedName("IDProduto")
    private Long idProduto;

    @SerializedName("IDItemCatalogo")
    private Long idItemCatalogo;

    @SerializedName("Descricao")
    private String descricao;

    /**
     * The cost is kept as the JSON string and is never parsed as a number here.
     */
    @SerializedName("ValorCusto")
    private String valorCusto;

    public Long getIdProduto() {
        return idProduto;
    }

    public void setIdProduto(Long idProduto) {
        this.idProduto = idProduto;
    }

    public Long getIdItemCatalogo() {
        return idItemCatalogo;
    }

    public void setIdItemCatalogo(Long idItemCatalogo) {
        this.idItemCatalogo = idItemCatalogo;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public String getValorCusto() {
        return valorCusto;
    }

    public void setValorCusto(String valorCusto) {
        this.valorCusto = valorCusto;
    }

    @Override
    public String toString() {
        // For example, idProduto 12 and descricao "Cabo" give "12 - Cabo". A null id prints as
        // "null".
        return String.format("%s - %s", idProduto,
                descricao);
    }
}
