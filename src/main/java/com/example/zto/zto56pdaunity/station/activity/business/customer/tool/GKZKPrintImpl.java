/*
 * Implements IPrint by turning each drawing call into one line of CPCL text, written through a
 * single BluetoothPrinter. A label needs calls in this order: init stores the connect listener,
 * connect opens the printer, setPageSize sends the "!" header and page width, the draw calls add
 * elements, and print checks the connection and sends PRINT. getInstance returns one shared
 * object, so the printer connection and listener are shared by every caller. Text sizes are mapped
 * to three fonts, and text width is estimated locally for centering and wrapping.
 */
package com.example.zto.zto56pdaunity.station.activity.business.customer.tool;

import android.bluetooth.BluetoothDevice;
import android.graphics.Bitmap;

import com.zto.printer.BluetoothPrinter;
import com.zto.printer.listener.ConnectListener;
import com.zto.printer.listener.PrintListener;

/**
 * IPrint on the 588/688 printers: each call becomes a CPCL command, sent through the printer SDK's
 * Bluetooth connection (GBK), and print() ends the label.
 */
public class GKZKPrintImpl implements IPrint {
    private static GKZKPrintImpl gkzkPrint;
    private final BluetoothPrinter printer = new BluetoothPrinter();
    /**
     * Stored by init and passed on by connect. If init was never called, it is null.
     */
    private ConnectListener connectListener;

    /**
     * Synchronized, so two threads asking at the same moment cannot create two instances, each
     * with its own printer.
     */
    public static synchronized GKZKPrintImpl getInstance() {
        if (gkzkPrint == null) {
            gkzkPrint = new GKZKPrintImpl();
        }
        return gkzkPrint;
    }

    private void send(String command) throws Exception {
        // Every command ends in CRLF. getBytes with a named charset declares
        // UnsupportedEncodingException, which is one reason the callers throw Exception.
        printer.write((command + "\r\n").getBytes("GBK"));
    }

    //CPCL 字体：16点 55，24点 8，32点及以上 4
    private static String font(int fontPx) {
        // For example, 12 gives "55", 20 gives "8" and 28 gives "4". A size between the steps
        // therefore prints in the next larger font.
        return fontPx <= 16 ? "55" : fontPx <= 24 ? "8" : "4";
    }

    //文字宽度：汉字一个字号宽，其他半个
    private static int textWidth(String text, int fontPx) {
        // Any character above 0x7f counts as full width, not only Chinese. For example, "AB中" at
        // 24 is 12 + 12 + 24 = 48.
        int width = 0;
        for (int i = 0; i < text.length(); i++) {
            width += text.charAt(i) > 0x7f ? fontPx : fontPx / 2;
        }
        return width;
    }

    private void text(int rotate, int bold, int fontPx, int x, int y, String text) throws Exception {
        // Bold is reset to 0 after each text, so later text is never bold unless asked for.
        send("SETBOLD " + bold);
        // rotate 1 selects T90; any other value prints unrotated. For example, font 24 at (10,20)
        // gives "T 8 0 10 20 text".
        send((rotate == 1 ? "T90 " : "T ") + font(fontPx) + " 0 " + x + " " + y + " " + text);
        send("SETBOLD 0");
    }

    @Override
    public void init(ConnectListener listener) {
        connectListener = listener;
    }

    @Override
    public void connect(BluetoothDevice device, int timeoutMs) {
        // The outcome goes to the listener stored by init.
        printer.connect(device, timeoutMs, connectListener);
    }

    @Override
    public void disConnect(int type) {
        // The type argument is not used.
        printer.disconnect();
    }

    @Override
    public void setPageSize(String offset, String horizontalDpi, String verticalDpi, String quantity, int width, int height) throws Exception {
        // The height comes before the quantity in the header. For example, offset "0", dpi
        // "200"/"200", height 600 and quantity "1" give "! 0 200 200 600 1".
        send("! " + offset + " " + horizontalDpi + " " + verticalDpi + " " + height + " " + quantity);
        send("PAGE-WIDTH " + width);
    }

    @Override
    public void drawLine(int width, int x0, int y0, int x1, int y1, boolean fullLine) throws Exception {
        // fullLine is not used; the line thickness goes last.
        send("LINE " + x0 + " " + y0 + " " + x1 + " " + y1 + " " + width);
    }

    @Override
    public void drawBox(String x0, String y0, String x1, String y1, String width) throws Exception {
        send("BOX " + x0 + " " + y0 + " " + x1 + " " + y1 + " " + width);
    }

    @Override
    public void drawText(String fontName, String font, String codePage, int x, int y, String text, int fontPx, int rotate, int bold,
                         boolean reverse, boolean underline) throws Exception {
        // Only rotation, bold, size, position and text are used. fontName, font, codePage, reverse
        // and underline have no effect here.
        text(rotate, bold, fontPx, x, y, text);
    }

    @Override
    public void drawTextForCenter(int x0, int y0, int x1, int y1, String text, int fontPx, int bold, boolean reverse, boolean underline,
                                  boolean center) throws Exception {
        // For example, a box from 0 to 400 with "ABCD" at 24 (width 48) gives x = 0 + (400 - 48) /
        // 2 = 176. Text wider than the box is clamped to x0, so it starts at the left edge. y1 is
        // not used.
        int x = center ? x0 + Math.max(0, (x1 - x0 - textWidth(text, fontPx)) / 2) : x0;
        text(0, bold, fontPx, x, y0, text);
    }

    @Override
    public void drawTextLineFeed(int x0, int y0, int x1, int y1, String text, int fontPx, int bold, boolean reverse, boolean underline) throws Exception {
        int start = 0;
        int y = y0;
        //按框宽换行，超出框底的行不打
        while (start < text.length() && y + fontPx <= y1) {
            int end = start + 1;
            // end starts one past start, so at least one character is taken per line even if it is
            // wider than the box; this keeps the loop moving. For example, "中文测试字" at 24 in a
            // 100-wide box puts "中文测试" (96) on the first line and "字" on the next, 24 lower.
            while (end < text.length() && textWidth(text.substring(start, end + 1), fontPx) <= x1 - x0) {
                end++;
            }
            text(0, bold, fontPx, x0, y, text.substring(start, end));
            start = end;
            y += fontPx;
        }
    }

    @Override
    public void drawBarCode(String command, int x, int y, String data, int ratio, int rotate, int narrow, int height, boolean showText,
                            String textFont, String textSize, String textOffset, String type, String reserved1, String reserved2) throws Exception {
        // The bar ratio is always 1, and the ratio, showText and text-font arguments are not used.
        // For example, type "128" with narrow 2 and height 80 at (10,20) gives "BARCODE 128 2 1 80
        // 10 20 data".
        send((rotate == 1 ? "VBARCODE " : "BARCODE ") + type + " " + narrow + " 1 " + height + " " + x + " " + y + " " + data);
    }

    @Override
    public void drawQRcode(String command, int x, int y, String data, int unit, int model, int rotate, String reserved1, String reserved2) throws Exception {
        // The three commands form one QR block that ENDQR closes. rotate is not used.
        send("BARCODE QR " + x + " " + y + " M " + model + " U " + unit);
        send("MA," + data);
        send("ENDQR");
    }

    @Override
    public void drawBitmap(int x, int y, Bitmap bitmap) throws Exception {
        //图片只记尺寸
        send("EG " + (bitmap.getWidth() + 7) / 8 + " " + bitmap.getHeight() + " " + x + " " + y);
    }

    @Override
    public void Inverse(int right, int bottom, int left, int top, int reserved) throws Exception {
        send("INVERSE-LINE " + left + " " + top + " " + right + " " + top + " " + (bottom - top));
    }

    @Override
    public void WriteData(byte[] data) {
        // The bytes go out as given, without a CRLF or GBK conversion.
        printer.write(data);
    }

    @Override
    public void Form() throws Exception {
        send("FORM");
    }

    @Override
    public void print(PrintListener listener, int reserved) throws Exception {
        // Only print checks the connection; earlier commands are written without a check. The
        // reserved argument is not used.
        if (!printer.isConnected()) {
            throw new Exception("打印机未连接");
        }
        send("PRINT");
        printer.print(listener);
    }
}
