/*
 * Implements IPrint through the static calls of HPRTPrinterHelper, which keeps the open port
 * itself, so this class holds only the connect listener. getInstance returns one shared object.
 * connect opens a Bluetooth port from the device address and reports to the listener straight
 * away. The other calls map onto helper calls with their numbers turned into strings. Text sizes
 * map to the same three fonts as GKZKPrintImpl, while centering and wrapping are left to AutCenter
 * and AutLine. print sends the page and then reports success.
 */
package com.example.zto.zto56pdaunity.station.activity.business.customer.tool;

import HPRTAndroidSDK.HPRTPrinterHelper;

import android.bluetooth.BluetoothDevice;
import android.graphics.Bitmap;

import com.zto.printer.DeviceInfo;
import com.zto.printer.listener.ConnectListener;
import com.zto.printer.listener.PrintListener;

/**
 * IPrint on the HM/QR printers, through the HPRT SDK's port (HPRTPrinterHelper).
 */
public class HyPrintImpl implements IPrint {
    private static HyPrintImpl hyPrint;
    /**
     * When this is null, connect still opens the port but reports nothing.
     */
    private ConnectListener connectListener;

    /**
     * Synchronized, so concurrent first calls cannot create two instances.
     */
    public static synchronized HyPrintImpl getInstance() {
        if (hyPrint == null) {
            hyPrint = new HyPrintImpl();
        }
        return hyPrint;
    }

    //HPRT 字体：16点 55，24点 8，32点及以上 4
    private static String font(int fontPx) {
        // Every result is a numeric string, so the Integer.parseInt calls below always succeed.
        return fontPx <= 16 ? "55" : fontPx <= 24 ? "8" : "4";
    }

    @Override
    public void init(ConnectListener listener) {
        connectListener = listener;
    }

    @Override
    public void connect(BluetoothDevice device, int timeoutMs) {
        // The port string is "Bluetooth," followed by the device's address. timeoutMs is not used.
        int result = HPRTPrinterHelper.PortOpen("Bluetooth," + device.getAddress());
        if (connectListener == null) {
            return;
        }
        // Only a result of 0 counts as success. Any other code is passed to onError with a fixed
        // message.
        if (result == 0) {
            connectListener.onSuccess(new DeviceInfo(device.getName(), device.getAddress()));
        } else {
            connectListener.onError(result, "连接失败");
        }
    }

    @Override
    public void disConnect(int type) {
        // The type argument is not used.
        HPRTPrinterHelper.PortClose();
    }

    @Override
    public void setPageSize(String offset, String horizontalDpi, String verticalDpi, String quantity, int width, int height) {
        // The width is not used, and the height goes before the quantity.
        HPRTPrinterHelper.printAreaSize(offset, horizontalDpi, verticalDpi, String.valueOf(height), quantity);
    }

    @Override
    public void drawLine(int width, int x0, int y0, int x1, int y1, boolean fullLine) {
        // fullLine is not used; the line thickness goes last.
        HPRTPrinterHelper.Line(String.valueOf(x0), String.valueOf(y0), String.valueOf(x1), String.valueOf(y1), String.valueOf(width));
    }

    @Override
    public void drawBox(String x0, String y0, String x1, String y1, String width) {
        HPRTPrinterHelper.Box(x0, y0, x1, y1, width);
    }

    @Override
    public void drawText(String fontName, String font, String codePage, int x, int y, String text, int fontPx, int rotate, int bold,
                         boolean reverse, boolean underline) {
        // Bold is set before the text and reset to 0 after it, so it does not carry over to later
        // text.
        HPRTPrinterHelper.SetBold(String.valueOf(bold));
        HPRTPrinterHelper.Text(rotate == 1 ? HPRTPrinterHelper.TEXT90 : HPRTPrinterHelper.TEXT, font(fontPx), "0",
                String.valueOf(x), String.valueOf(y), text);
        HPRTPrinterHelper.SetBold("0");
    }

    @Override
    public void drawTextForCenter(int x0, int y0, int x1, int y1, String text, int fontPx, int bold, boolean reverse, boolean underline,
                                  boolean center) {
        HPRTPrinterHelper.SetBold(String.valueOf(bold));
        if (center) {
            // AutCenter receives the box width x1 - x0 and the font as an int. y1 is not used.
            HPRTPrinterHelper.AutCenter(HPRTPrinterHelper.TEXT, String.valueOf(x0), String.valueOf(y0), x1 - x0, Integer.parseInt(font(fontPx)), text);
        } else {
            HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, font(fontPx), "0", String.valueOf(x0), String.valueOf(y0), text);
        }
        HPRTPrinterHelper.SetBold("0");
    }

    @Override
    public void drawTextLineFeed(int x0, int y0, int x1, int y1, String text, int fontPx, int bold, boolean reverse, boolean underline) {
        HPRTPrinterHelper.SetBold(String.valueOf(bold));
        // Only the width is passed, not y1, so the wrapped lines are not cut off at the box bottom
        // here.
        HPRTPrinterHelper.AutLine(String.valueOf(x0), String.valueOf(y0), x1 - x0, Integer.parseInt(font(fontPx)), text);
        HPRTPrinterHelper.SetBold("0");
    }

    @Override
    public void drawBarCode(String command, int x, int y, String data, int ratio, int rotate, int narrow, int height, boolean showText,
                            String textFont, String textSize, String textOffset, String type, String reserved1, String reserved2) {
        // Code 128 is always used whatever type says, and the ratio is fixed at "1". showText and
        // the text font settings are passed through to the SDK.
        HPRTPrinterHelper.Barcode(rotate == 1 ? HPRTPrinterHelper.VBARCODE : HPRTPrinterHelper.BARCODE, HPRTPrinterHelper.code128,
                String.valueOf(narrow), "1", String.valueOf(height), String.valueOf(x), String.valueOf(y), showText, textFont,
                textSize, textOffset, data);
    }

    @Override
    public void drawQRcode(String command, int x, int y, String data, int unit, int model, int rotate, String reserved1, String reserved2) {
        // rotate is not used.
        HPRTPrinterHelper.PrintQR(HPRTPrinterHelper.BARCODE, String.valueOf(x), String.valueOf(y), String.valueOf(model), String.valueOf(unit), data);
    }

    @Override
    public void drawBitmap(int x, int y, Bitmap bitmap) {
        HPRTPrinterHelper.Expanded(String.valueOf(x), String.valueOf(y), bitmap, 0);
    }

    /**
     * For example, left 10, top 20, right 110, bottom 50 gives a line at x 10 from y 20 to 50 with
     * thickness 100, covering the whole rectangle.
     */
    @Override
    public void Inverse(int right, int bottom, int left, int top, int reserved) {
        //反白：从 (left,top) 到 (left,bottom) 的竖线，线宽为矩形宽度
        HPRTPrinterHelper.InverseLine(String.valueOf(left), String.valueOf(top), String.valueOf(left), String.valueOf(bottom), String.valueOf(right - left));
    }

    @Override
    public void WriteData(byte[] data) {
        // The bytes go straight to the SDK, with nothing added.
        HPRTPrinterHelper.WriteData(data);
    }

    @Override
    public void Form() {
        HPRTPrinterHelper.Form();
    }

    @Override
    public void print(PrintListener listener, int reserved) throws Exception {
        // onSuccess follows as soon as Print returns, with no result or connection checked. A null
        // listener throws NullPointerException here. The reserved argument is not used.
        HPRTPrinterHelper.Print();
        listener.onSuccess();
    }
}
