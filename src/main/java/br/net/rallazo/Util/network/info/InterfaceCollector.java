/*
 * Lists the device's network interfaces together with their non-loopback IPv4 and IPv6 addresses.
 * collect converts each interface's addresses through toIpAddress and drops those that return
 * null. It keeps only interfaces that still have at least one address. If the interfaces cannot be
 * enumerated, it returns an empty list.
 */
package br.net.rallazo.Util.network.info;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import br.net.rallazo.Util.network.model.IpAddress;
import br.net.rallazo.Util.network.model.NetworkInterfaceEntry;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

public class InterfaceCollector {

    @NonNull
    public List<NetworkInterfaceEntry> collect() {
        List<NetworkInterfaceEntry> retVal = new ArrayList<>();

        List<NetworkInterface> ifaces = listNetworkInterfaces();

        for (NetworkInterface iface : ifaces) {
            List<IpAddress> addresses = new ArrayList<>();
            String name = iface.getName();
            List<InetAddress> inetAddresses = toList(iface.getInetAddresses());

            for (InetAddress inetAddress : inetAddresses) {
                IpAddress candidate = toIpAddress(inetAddress);
                if (candidate != null) {
                    addresses.add(candidate);
                }
            }

            if (!addresses.isEmpty()) {
                retVal.add(new NetworkInterfaceEntry(name, addresses));
            }
        }

        return retVal;
    }

    @NonNull
    private List<NetworkInterface> listNetworkInterfaces() {
        List<NetworkInterface> retVal;

        try {
            retVal = toList(NetworkInterface.getNetworkInterfaces());
        } catch (SocketException e) {
            retVal = new ArrayList<>();
            e.printStackTrace();
        }

        return retVal;
    }

    private IpAddress toIpAddress(InetAddress inetAddress) {
        String addressString = inetAddress.getHostAddress();
        IpAddress retVal;

        // Returns null for loopback addresses and for addresses with an empty text form, so the
        // caller skips them.
        if (inetAddress.isLoopbackAddress() || TextUtils.isEmpty(addressString)) {
            retVal = null;
        } else if (inetAddress instanceof Inet6Address) {
            // Drop the scope id suffix ("%iface") from IPv6 addresses
            int delim = addressString.indexOf('%');

            // For example, "fe80::1%wlan0" becomes "fe80::1", while an address without '%' is kept
            // as it is.
            if (delim < 0) {
                retVal = new IpAddress(6, addressString);
            } else {
                retVal = new IpAddress(6, addressString.substring(0, delim));
            }
        } else if (inetAddress instanceof Inet4Address) {
            retVal = new IpAddress(4, addressString);
        } else {
            // Any InetAddress that is neither IPv4 nor IPv6 is skipped.
            retVal = null;
        }

        return retVal;
    }

    @NonNull
    private <T> List<T> toList(@Nullable Enumeration<T> enumeration) {
        // NetworkInterface.getNetworkInterfaces can return null when there are no interfaces, so
        // null is mapped to an empty list.
        return enumeration == null ? new ArrayList<>() : Collections.list(enumeration);
    }
}
