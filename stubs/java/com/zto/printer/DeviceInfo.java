/*
 * Stand-in for the 588/688 printers' SDK (not served by any registry): the printer a connection
 * reached, handed to ConnectListener.onSuccess.
 */
package com.zto.printer;

public class DeviceInfo {
    private final String name;
    private final String address;

    public DeviceInfo(String name, String address) {
        this.name = name;
        this.address = address;
    }
}
