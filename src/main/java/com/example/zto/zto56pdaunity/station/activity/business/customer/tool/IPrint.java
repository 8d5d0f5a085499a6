package com.example.zto.zto56pdaunity.station.activity.business.customer.tool;

import android.bluetooth.BluetoothDevice;
import android.graphics.Bitmap;

import com.zto.printer.listener.ConnectListener;
import com.zto.printer.listener.PrintListener;

/**
 * A CPCL Bluetooth printer as PrintManager drives it. Coordinates are dots (200 dpi); a label is
 * setPageSize, drawing calls, Form, then print. rotate 1 turns text or a barcode by 90 degrees;
 * bold is 0 (none) to 3.
 */
public interface IPrint {
    void init(ConnectListener listener);

    void connect(BluetoothDevice device, int timeoutMs);

    void disConnect(int type);

    void setPageSize(String offset, String horizontalDpi, String verticalDpi, String quantity, int width, int height) throws Exception;

    void drawLine(int width, int x0, int y0, int x1, int y1, boolean fullLine) throws Exception;

    void drawBox(String x0, String y0, String x1, String y1, String width) throws Exception;

    /** Text at (x, y); the first three arguments name the printer font and are the same for every caller. */
    void drawText(String fontName, String font, String codePage, int x, int y, String text, int fontPx, int rotate, int bold,
                  boolean reverse, boolean underline) throws Exception;

    /** Text in the box (x0, y0)-(x1, y1): centred when center, else from x0. */
    void drawTextForCenter(int x0, int y0, int x1, int y1, String text, int fontPx, int bold, boolean reverse, boolean underline,
                           boolean center) throws Exception;

    /** Text wrapped to the width of the box (x0, y0)-(x1, y1). */
    void drawTextLineFeed(int x0, int y0, int x1, int y1, String text, int fontPx, int bold, boolean reverse, boolean underline) throws Exception;

    void drawBarCode(String command, int x, int y, String data, int ratio, int rotate, int narrow, int height, boolean showText,
                     String textFont, String textSize, String textOffset, String type, String reserved1, String reserved2) throws Exception;

    void drawQRcode(String command, int x, int y, String data, int unit, int model, int rotate, String reserved1, String reserved2) throws Exception;

    void drawBitmap(int x, int y, Bitmap bitmap) throws Exception;

    /** Inverts the rectangle from (left, top) to (right, bottom). */
    void Inverse(int right, int bottom, int left, int top, int reserved) throws Exception;

    /** Raw CPCL. */
    void WriteData(byte[] data) throws Exception;

    void Form() throws Exception;

    void print(PrintListener listener, int reserved) throws Exception;
}
