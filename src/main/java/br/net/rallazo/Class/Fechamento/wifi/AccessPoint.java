/*
 * Models one wireless access point read by Gson, with its interface, network name, client count
 * and code, plus a local selection flag.
 */
package br.net.rallazo.Class.Fechamento.wifi;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class AccessPoint {

    @SerializedName("Interface")
    private String networkInterface;

    @SerializedName("ESSID")
    private String essid;

    @SerializedName("NumeroDeClientes")
    private Integer numeroDeClientes;

    @SerializedName("Codigo")
    private Long codigo;

    private Boolean selected = false;

    public Long getCodigo() {
        return codigo;
    }

    public String getEssid() {
        return essid;
    }

    public Integer getNumeroDeClientes() {
        return numeroDeClientes;
    }

    public String getNetworkInterface() {
        return networkInterface;
    }

    public Boolean getSelected() {
        return selected;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    @NonNull
    @Override
    public String toString() {
        // Both fields are trimmed, so both must be non-null; e.g. "wlan0 " and " Home" give "wlan0
        // - Home".
        return String.format("%s - %s", networkInterface.trim(), essid.trim());
    }
}
