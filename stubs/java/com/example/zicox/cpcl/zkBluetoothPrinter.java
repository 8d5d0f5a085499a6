/*
 * Stand-in for the Zicox label machine SDK's zkBluetoothPrinter (not served by any registry), with
 * only the members the app calls. connect() succeeds for a bonded device only; each drawing call
 * adds a CPCL line to the page and print_CPCL writes the page as one job to the print folder
 * (printsim.PrintJobs); printing while not connected throws IllegalStateException.
 * The machine's own scanner: scannerRead(code) on the connected machine (lastConnected()) hands the
 * code to the listener's onReceiveData, as the machine does when it reads a label.
 */
package com.example.zicox.cpcl;

import android.graphics.Bitmap;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import printsim.PrintJobs;

public class zkBluetoothPrinter {
    private static zkBluetoothPrinter lastConnected;
    private final IprinterListen listener;
    private final List<String> page = new ArrayList<>();
    private String mac;

    public zkBluetoothPrinter(IprinterListen listener) {
        this.listener = listener;
    }

    public void connect(String address) {
        mac = PrintJobs.bonded(address) == null ? null : address;
        if (mac != null) {
            lastConnected = this;
        }
        listener.onBluetoothState(mac != null ? ConnectStateEnum.Connected : ConnectStateEnum.ConnectFailed);
    }

    public void disconnect() {
        if (mac != null) {
            mac = null;
            listener.onBluetoothState(ConnectStateEnum.Disconnected);
        }
        if (lastConnected == this) {
            lastConnected = null;
        }
    }

    /** The machine connected last and still connected, or null. */
    public static zkBluetoothPrinter lastConnected() {
        return lastConnected;
    }

    /** The machine's scanner reads a code. */
    public void scannerRead(String code) {
        byte[] data = code.getBytes(StandardCharsets.UTF_8);
        listener.onReceiveData(data, data.length);
    }

    public void setPage_CPCL(int width, int height) {
        page.clear();
        page.add("! 0 200 200 " + height + " 1");
        page.add("PAGE-WIDTH " + width);
    }

    public void drawText_CPCL(int x, int y, String text, int font, int rotate, boolean bold, boolean reverse, boolean underline) {
        if (bold) {
            page.add("SETBOLD 1");
        }
        page.add((rotate == 0 ? "TEXT " : "TEXT" + rotate + " ") + font + " 0 " + x + " " + y + " " + text);
        if (bold) {
            page.add("SETBOLD 0");
        }
    }

    public void drawLine_CPCL(int x0, int y0, int x1, int y1, int width) {
        page.add("LINE " + x0 + " " + y0 + " " + x1 + " " + y1 + " " + width);
    }

    public void drawBox_CPCL(int x0, int y0, int x1, int y1, int width) {
        page.add("BOX " + x0 + " " + y0 + " " + x1 + " " + y1 + " " + width);
    }

    /** A bitmap; the job notes its size only. */
    public void drawBitmap_CPCL(int x, int y, Bitmap bitmap, int mode) {
        page.add("EG " + (bitmap.getWidth() + 7) / 8 + " " + bitmap.getHeight() + " " + x + " " + y);
    }

    public void DrawBarcode1D_CPCL(int x, int y, String data, String type, int width, int height, int rotate) {
        page.add((rotate == 0 ? "BARCODE " : "VBARCODE ") + type + " " + width + " 1 " + height + " " + x + " " + y + " " + data);
    }

    public void print_CPCL(int horizontal, int skip) {
        if (mac == null) {
            throw new IllegalStateException("贴标机未连接");
        }
        page.add("FORM");
        page.add("PRINT");
        PrintJobs.write("zicox", mac, page);
        page.clear();
    }
}
