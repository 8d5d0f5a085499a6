/*
 * Stand-in for the 588/688 printers' SDK (not served by any registry): told whether a connection
 * opened.
 */
package com.zto.printer.listener;

import com.zto.printer.DeviceInfo;

public interface ConnectListener {
    void onSuccess(DeviceInfo deviceInfo);

    void onError(int code, String message);
}
