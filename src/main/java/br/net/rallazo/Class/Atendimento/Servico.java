package br.net.rallazo.Class.Atendimento;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

/**
 * A service that may be charged on closing, one item of "Servicos".
 */
@Keep
@Getter
public class Servico {

    @SerializedName("IDServico")
    private Long idServico;

    @SerializedName("Descricao")
    private String descricao;
}
