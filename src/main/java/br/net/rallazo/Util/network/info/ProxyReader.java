package br.net.rallazo.Util.network.info;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.ProxyInfo;

import androidx.annotation.Nullable;

/**
 * Reads the system's default HTTP proxy through the connectivity service.
 */
public class ProxyReader {
    private final ConnectivityManager connectivityManager;

    public ProxyReader(Context context) {
        this.connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * The proxy as "host:port", or null when none is set.
     */
    @Nullable
    public String getProxy() {
        ProxyInfo proxy = connectivityManager == null ? null : connectivityManager.getDefaultProxy();

        return proxy == null ? null : proxy.getHost() + ":" + proxy.getPort();
    }
}
