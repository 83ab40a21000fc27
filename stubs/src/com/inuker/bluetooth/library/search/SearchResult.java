// Stand-in for the BluetoothKit search result (com.inuker.bluetooth.library), which no registry
// serves: one found device, its name, signal strength and address.
package com.inuker.bluetooth.library.search;

public class SearchResult {
    public final int rssi;
    private final String name;
    private final String address;

    public SearchResult(String name, int rssi, String address) {
        this.name = name;
        this.rssi = rssi;
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }
}
