/*
 * Pairs a CodItemEstocavel with a QtdeMaterial for Gson, with Lombok getters for both and a
 * toString that shows both.
 */
package br.net.rallazo.Class.Fechamento.Movimentacao;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

@Getter
public class MovimentacaoMaterial {

    @SerializedName("CodItemEstocavel")
    private Long codMaterial;

    /**
     * A Double, not a double, so the quantity stays null when the object is built with the no-arg
     * constructor.
     */
    @SerializedName("QtdeMaterial")
    private Double qtdeMaterial;

    public MovimentacaoMaterial() {}

    public MovimentacaoMaterial(Long codMaterial, Double qtdeMaterial) {
        this.codMaterial = codMaterial;
        this.qtdeMaterial = qtdeMaterial;
    }

    @Override
    @NonNull
    public String toString() {
        return "MovimentacaoMaterial{" +
                "codMaterial=" + codMaterial +
                ", qtdeMaterial=" + qtdeMaterial +
                '}';
    }
}
