/*
 * Stand-in for the 588/688 printers' SDK (not served by any registry): told whether a job printed.
 */
package com.zto.printer.listener;

public interface PrintListener {
    void onSuccess();

    void onError(int code, String message);
}
