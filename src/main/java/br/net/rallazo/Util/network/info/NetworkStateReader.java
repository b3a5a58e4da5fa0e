/*
 * Combines the proxy string, the Wi-Fi info, the active network info and the interface list into
 * one NetworkState snapshot. The constructor takes the first snapshot, and each refresh call
 * replaces it with a new one.
 */
package br.net.rallazo.Util.network.info;

import android.content.Context;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;

import br.net.rallazo.Util.network.model.NetworkInterfaceEntry;
import br.net.rallazo.Util.network.model.NetworkState;

import java.util.List;

public class NetworkStateReader {
    private NetworkState state;
    private final ProxyReader proxyReader;
    private final ConnectivityInfoReader connectivityReader;
    private final InterfaceCollector interfaceCollector;

    public NetworkStateReader(Context context) {
        Context appContext = context.getApplicationContext();

        proxyReader = new ProxyReader(appContext);
        connectivityReader = new ConnectivityInfoReader(appContext);
        interfaceCollector = new InterfaceCollector();

        // Taking a snapshot here means getState returns a state right after construction, without
        // a separate refresh call.
        refresh();
    }

    public void refresh() {
        String proxyInfo = proxyReader.getProxy();
        WifiInfo wifiInfo = connectivityReader.getWifiInfo();
        NetworkInfo networkInfo = connectivityReader.getNetworkInfo();
        List<NetworkInterfaceEntry> interfaces = interfaceCollector.collect();

        // The whole snapshot is replaced, so a NetworkState returned earlier keeps its old values.
        state = new NetworkState(networkInfo, wifiInfo, proxyInfo, interfaces);
    }

    public NetworkState getState() {
        return state;
    }
}
