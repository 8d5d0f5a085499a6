/*
 * Stand-in for the 588/688 printers' SDK connection (not served by any registry), with only what
 * GKZKPrintImpl uses: connect() succeeds for a bonded device only; write() takes CPCL bytes (GBK)
 * while connected; print() writes what was sent since the last job as one job to the print folder
 * (printsim.PrintJobs) and reports to the PrintListener, an error when not connected.
 */
package com.zto.printer;

import android.bluetooth.BluetoothDevice;

import com.zto.printer.listener.ConnectListener;
import com.zto.printer.listener.PrintListener;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.util.Arrays;

import printsim.PrintJobs;

public class BluetoothPrinter {
    private final ByteArrayOutputStream sent = new ByteArrayOutputStream();
    private String mac;

    public void connect(BluetoothDevice device, int timeoutMs, ConnectListener listener) {
        mac = PrintJobs.bonded(device.getAddress()) == null ? null : device.getAddress();
        if (mac != null) {
            listener.onSuccess(new DeviceInfo(device.getName(), mac));
        } else {
            listener.onError(-1, "连接失败：" + device.getAddress());
        }
    }

    public void disconnect() {
        mac = null;
        sent.reset();
    }

    public boolean isConnected() {
        return mac != null;
    }

    /** Dropped while not connected. */
    public void write(byte[] data) {
        if (mac != null) {
            sent.write(data, 0, data.length);
        }
    }

    public void print(PrintListener listener) {
        if (mac == null) {
            sent.reset();
            listener.onError(-1, "打印机未连接");
            return;
        }
        String text = new String(sent.toByteArray(), Charset.forName("GBK"));
        sent.reset();
        PrintJobs.write("geenk", mac, Arrays.asList(text.split("\r?\n")));
        listener.onSuccess();
    }
}
