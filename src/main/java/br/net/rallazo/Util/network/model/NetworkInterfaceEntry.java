/*
 * Pairs an interface name with its addresses, keeping the list as given, so changes made through
 * the caller's list show up here.
 */
package br.net.rallazo.Util.network.model;

import java.util.List;

public class NetworkInterfaceEntry {
    private final String name;
    private final List<IpAddress> addresses;

    public NetworkInterfaceEntry(String name, List<IpAddress> addresses) {
        this.name = name;
        this.addresses = addresses;
    }

    public String getName() {
        return name;
    }

    public List<IpAddress> getAddresses() {
        return addresses;
    }
}
