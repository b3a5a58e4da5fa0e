/*
 * Wraps a list of Gateway under the "Gateways" key; the list starts empty, so a missing key leaves
 * it empty.
 */
package br.net.rallazo.Class.Fechamento.wifi.gateway;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

@Getter
public class ListaGateways {

    @SerializedName("Gateways")
    private List<Gateway> gateways = new ArrayList<>();
}
