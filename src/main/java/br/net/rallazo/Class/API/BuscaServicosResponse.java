package br.net.rallazo.Class.API;

import androidx.annotation.Keep;

import br.net.rallazo.Class.Atendimento.Servico;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

/**
 * Reply with the services that may be charged for a closing type.
 */
@Keep
@Getter
public class BuscaServicosResponse {

    @SerializedName("Servicos")
    private List<Servico> servicos = new ArrayList<>();
}
