/*
 * Holds an IP version, which InterfaceCollector sets to 4 or 6, together with the address text,
 * without its IPv6 scope suffix.
 */
package br.net.rallazo.Util.network.model;

public class IpAddress {
    private final int version;
    private final String address;

    public IpAddress(int version, String address) {
        this.version = version;
        this.address = address;
    }

    public int getVersion() {
        return version;
    }

    public String getAddress() {
        return address;
    }

    @Override
    public String toString() {
        return "IpAddress{" +
                "version=" + version +
                ", address='" + address + '\'' +
                '}';
    }
}
