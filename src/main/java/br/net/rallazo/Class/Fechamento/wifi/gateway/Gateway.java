/*
 * Maps an IDGateway, a DescricaoGateway and a list of AccessPoint under "Estatisticas"; toString
 * returns only the description.
 */
package br.net.rallazo.Class.Fechamento.wifi.gateway;

import androidx.annotation.NonNull;

import br.net.rallazo.Class.Fechamento.wifi.AccessPoint;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

public class Gateway {

    @Getter
    @SerializedName("IDGateway")
    private Long idGateway;

    @SerializedName("DescricaoGateway")
    private String descricaoGateway;

    @Getter
    @SerializedName("Estatisticas")
    private List<AccessPoint> estatisticas = new ArrayList<>();

    @Override
    @NonNull
    public String toString() {
        return descricaoGateway;
    }
}
