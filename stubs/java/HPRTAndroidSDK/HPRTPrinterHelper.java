/*
 * Stand-in for the HPRT printer SDK's HPRTPrinterHelper (the SDK is not served by any registry),
 * with only the members the app calls. One port at a time: PortOpen("Bluetooth,<MAC>") opens it
 * for a bonded device (0) or fails (-1). Each call adds a CPCL line to the page; Print() writes the
 * page as one job to the print folder (printsim.PrintJobs) and throws while the port is closed.
 */
package HPRTAndroidSDK;

import android.graphics.Bitmap;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import printsim.PrintJobs;

public class HPRTPrinterHelper {
    public static final String TEXT = "TEXT";
    public static final String TEXT90 = "TEXT90";
    public static final String BARCODE = "BARCODE";
    public static final String VBARCODE = "VBARCODE";
    public static final String code128 = "128";

    private static String portMac;
    private static final List<String> page = new ArrayList<>();

    /** portSetting: "Bluetooth,<MAC>". 0 when open, -1 when the device is not bonded. */
    public static synchronized int PortOpen(String portSetting) {
        String mac = portSetting.substring(portSetting.indexOf(',') + 1).trim();
        portMac = PrintJobs.bonded(mac) == null ? null : mac;
        return portMac == null ? -1 : 0;
    }

    public static synchronized boolean PortClose() {
        boolean wasOpen = portMac != null;
        portMac = null;
        page.clear();
        return wasOpen;
    }

    public static synchronized void printAreaSize(String offset, String horizontal, String vertical, String height, String quantity) {
        page.clear();
        add("!", offset, horizontal, vertical, height, quantity);
    }

    public static void Box(String x0, String y0, String x1, String y1, String width) {
        add("BOX", x0, y0, x1, y1, width);
    }

    public static void Line(String x0, String y0, String x1, String y1, String width) {
        add("LINE", x0, y0, x1, y1, width);
    }

    public static void InverseLine(String x0, String y0, String x1, String y1, String width) {
        add("INVERSE-LINE", x0, y0, x1, y1, width);
    }

    public static void Text(String command, String font, String size, String x, String y, String data) {
        add(command, font, size, x, y, data);
    }

    /** Text centred in a field of the given width starting at x. */
    public static void AutCenter(String command, String x, String y, int width, int font, String data) {
        add("CENTER", x, String.valueOf(width));
        add(command, String.valueOf(font), "0", x, y, data);
        add("LEFT");
    }

    /** Text wrapped in a field of the given width starting at x. */
    public static void AutLine(String x, String y, int width, int font, String data) {
        add("; WRAP", x, String.valueOf(width));
        add(TEXT, String.valueOf(font), "0", x, y, data);
    }

    public static void Barcode(String command, String type, String width, String ratio, String height, String x, String y,
                               boolean underText, String number, String size, String offset, String data) {
        add(command, type, width, ratio, height, x, y, data);
    }

    public static void PrintQR(String command, String x, String y, String model, String unit, String data) {
        add(command, "QR", x, y, "M", model, "U", unit);
        add("MA," + data);
        add("ENDQR");
    }

    /** A bitmap; the job notes its size only. */
    public static void Expanded(String x, String y, Bitmap bitmap, int mode) {
        add("EG", String.valueOf((bitmap.getWidth() + 7) / 8), String.valueOf(bitmap.getHeight()), x, y);
    }

    public static void SetMag(String width, String height) {
        add("SETMAG", width, height);
    }

    public static void SetBold(String bold) {
        add("SETBOLD", bold);
    }

    /** Raw CPCL, in the printer's encoding (GBK). */
    public static void WriteData(byte[] data) {
        for (String line : new String(data, Charset.forName("GBK")).split("\r?\n")) {
            add(line);
        }
    }

    public static void Form() {
        add("FORM");
    }

    public static synchronized void Print() throws Exception {
        if (portMac == null) {
            throw new Exception("port not open");
        }
        add("PRINT");
        PrintJobs.write("hprt", portMac, page);
        page.clear();
    }

    private static synchronized void add(String... fields) {
        page.add(String.join(" ", fields));
    }
}
