/*
 * Turns text into QR or Code 128 bitmaps and reads codes back out of bitmaps, all through ZXing.
 * Both create methods go through encode, which asks ZXing for a bit matrix at a fixed size and
 * paints each set module black and each clear one white. decode feeds the bitmap's ARGB pixels to
 * a multi-format reader, and PhotoScan uses it on camera pictures.
 */
package com.example.zto.zto56pdaunity.tool;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;

/**
 * QR codes and barcodes through ZXing.
 */
public class CodeUtils {
    public static Bitmap createQrcode(String content) {
        return encode(content, BarcodeFormat.QR_CODE, 200, 200);
    }

    public static Bitmap createBarcode(String content) {
        return encode(content, BarcodeFormat.CODE_128, 600, 150);
    }

    /** The bitmap scaled to the given size. */
    public static Bitmap zoomImage(Bitmap bitmap, double width, double height) {
        Matrix matrix = new Matrix();
        // Each scale factor is the target size over the current size, so 600 by 150 scaled to 300
        // by 300 gives 0.5 across and 2 down; the aspect ratio is not kept.
        matrix.postScale((float) (width / bitmap.getWidth()), (float) (height / bitmap.getHeight()));
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** The text of the first code found in the picture, or null. */
    public static String decode(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // TRY_HARDER makes the reader favour accuracy over speed, which suits hand-held photos.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(width, height, pixels))), hints).getText();
        } catch (Exception e) {
            // Any failure, including no code found, becomes null, which PhotoScan treats as
            // nothing recognised.
            return null;
        }
    }

    private static Bitmap encode(String content, BarcodeFormat format, int width, int height) {
        try {
            Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            // A one-module margin keeps the quiet zone small, so the code fills most of the
            // requested size.
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix matrix = new MultiFormatWriter().encode(content, format, width, height, hints);
            int[] pixels = new int[matrix.getWidth() * matrix.getHeight()];
            for (int y = 0; y < matrix.getHeight(); y++) {
                for (int x = 0; x < matrix.getWidth(); x++) {
                    // get takes x then y while the array is row-major, so pixel (x, y) lands at y
                    // times width plus x.
                    pixels[y * matrix.getWidth() + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
        } catch (WriterException e) {
            Log.e("CodeUtils.encode " + e);
            // On failure a blank bitmap of the requested size is returned, so callers never get
            // null.
            return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
    }
}
