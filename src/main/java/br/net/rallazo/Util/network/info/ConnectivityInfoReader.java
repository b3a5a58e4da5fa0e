/*
 * Gives nullable access to Wi-Fi connection info and active network info through the system
 * ConnectivityManager and WifiManager. If a service is unavailable, the matching getter returns
 * null instead of throwing.
 */
package br.net.rallazo.Util.network.info;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import androidx.annotation.Nullable;

public class ConnectivityInfoReader {
    private final Context context;
    private final ConnectivityManager connectivityManager;
    private final WifiManager wifiManager;

    public ConnectivityInfoReader(Context context) {
        // The services are looked up from the application context, so the reader never holds on to
        // a caller's Activity.
        this.context = context.getApplicationContext();
        this.connectivityManager = (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        this.wifiManager = (WifiManager) this.context.getSystemService(Context.WIFI_SERVICE);
    }

    @Nullable
    public WifiInfo getWifiInfo() {
        WifiInfo retVal;

        if (wifiManager == null) {
            retVal = null;
        } else {
            retVal = wifiManager.getConnectionInfo();
        }

        return retVal;
    }

    @Nullable
    public NetworkInfo getNetworkInfo() {
        NetworkInfo retVal;

        if (connectivityManager == null) {
            retVal = null;
        } else {
            // getActiveNetworkInfo itself returns null when there is no default network, so a null
            // result can mean either "no service" or "not connected".
            retVal = connectivityManager.getActiveNetworkInfo();
        }
        return retVal;
    }
}
