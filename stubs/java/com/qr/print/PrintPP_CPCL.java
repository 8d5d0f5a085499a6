/*
 * Stand-in for the QR printers' CPCL SDK class PrintPP_CPCL (not served by any registry), with
 * only the members the app calls. connect() succeeds for a bonded device only; each drawing call
 * adds a CPCL line to the page and print() writes the page as one job to the print folder
 * (printsim.PrintJobs); printing while not connected throws IllegalStateException.
 */
package com.qr.print;

import java.util.ArrayList;
import java.util.List;

import printsim.PrintJobs;

public class PrintPP_CPCL {
    private final List<String> page = new ArrayList<>();
    private String mac;

    public boolean connect(String address) {
        mac = PrintJobs.bonded(address) == null ? null : address;
        return mac != null;
    }

    public void disconnect() {
        mac = null;
    }

    public void pageSetup(int width, int height) {
        page.clear();
        page.add("! 0 200 200 " + height + " 1");
        page.add("PAGE-WIDTH " + width);
    }

    public void drawLine(int width, int x0, int y0, int x1, int y1, boolean fullLine) {
        page.add("LINE " + x0 + " " + y0 + " " + x1 + " " + y1 + " " + width);
    }

    public void drawText(int x, int y, String text, int fontSize, int rotate, int bold, boolean reverse, boolean underline) {
        page.add("SETBOLD " + bold);
        page.add((rotate == 0 ? "TEXT " : "TEXT90 ") + fontSize + " 0 " + x + " " + y + " " + text);
    }

    /** Text in the box from (x, y) to (x1, y1). */
    public void drawText(int x, int y, int x1, int y1, String text, int fontSize, int rotate, int bold, boolean reverse, boolean underline) {
        page.add("; BOX-TEXT " + x + " " + y + " " + x1 + " " + y1);
        drawText(x, y, text, fontSize, rotate, bold, reverse, underline);
    }

    public void drawBarCode(int x, int y, String text, int type, int rotate, int lineWidth, int height) {
        page.add((rotate == 0 ? "BARCODE 128 " : "VBARCODE 128 ") + lineWidth + " 1 " + height + " " + x + " " + y + " " + text);
    }

    public void drawQrCode(int x, int y, String text, int rotate, int version, int level) {
        page.add("BARCODE QR " + x + " " + y + " M 2 U " + version);
        page.add("MA," + text);
        page.add("ENDQR");
    }

    public void print(int horizontal, int skip) {
        if (mac == null) {
            throw new IllegalStateException("打印机未连接");
        }
        page.add("FORM");
        page.add("PRINT");
        PrintJobs.write("qr", mac, page);
        page.clear();
    }
}
