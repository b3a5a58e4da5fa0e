package br.net.rallazo.Class.Atendimento;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

/**
 * Equipment provider offered for a service call, one item of Atendimento's "Fornecedores".
 * toString gives the text the provider spinner shows.
 */
@Keep
@Getter
public class FornecedorEquipamento {

    @SerializedName("IDFornecedorEquipamento")
    private Long id;

    @SerializedName("Descricao")
    private String descricao;

    @SerializedName("Fornecedor")
    private String tipoEquipamento;

    @SerializedName("Provisiona")
    private boolean provisiona;

    @Override
    @NonNull
    public String toString() {
        return descricao;
    }
}
