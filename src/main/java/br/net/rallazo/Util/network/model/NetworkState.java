/*
 * Holds one snapshot of network info, Wi-Fi info, proxy text and interfaces, as built by
 * NetworkStateReader. The network info and Wi-Fi info can be null when ConnectivityInfoReader
 * could not get the matching system service.
 */
package br.net.rallazo.Util.network.model;

import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;

import java.util.List;

public class NetworkState{
    private final String proxy;
    private final NetworkInfo networkInfo;
    private final WifiInfo wifiInfo;
    private final List<NetworkInterfaceEntry> interfaces;

    public NetworkState(NetworkInfo networkInfo, WifiInfo wifiInfo, String proxy, List<NetworkInterfaceEntry> interfaces) {
        this.proxy = proxy;
        this.networkInfo = networkInfo;
        this.wifiInfo = wifiInfo;

        // The list is stored without copying, so it is the same list object that
        // InterfaceCollector.collect returned.
        this.interfaces = interfaces;
    }

    public NetworkInfo getNetworkInfo() {
        return networkInfo;
    }

    public List<NetworkInterfaceEntry> getInterfaces() {
        return interfaces;
    }
}
