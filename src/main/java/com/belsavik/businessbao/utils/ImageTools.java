/*
 * Turns views, drawables and text into bitmaps, and saves bitmaps as PNG files. getViewBitmap
 * renders a view at a fixed size, and drawableToBitmap reuses or paints a drawable's bitmap.
 * createQRImage builds a QR code with ZXing and can overlay a logo, and savePhotoToSDCard writes a
 * bitmap into a directory. All methods are static and share no state.
 */
package com.belsavik.businessbao.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 图片工具：视图截图、二维码生成、保存
 */
public class ImageTools {

    /**
     * Lays the (detached) view out at exactly width x height pixels and draws it into a bitmap.
     */
    public static Bitmap getViewBitmap(View view, int width, int height) {
        // EXACTLY specs force the view to the given size whatever its layout params say; layout
        // must follow measure before draw, or a view that was never attached would draw with zero
        // size.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        // A BitmapDrawable's bitmap is returned as it is; any other drawable is painted into a new
        // bitmap.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without an intrinsic size, such as a ColorDrawable reporting -1, are clamped
        // to 1 pixel, since createBitmap rejects zero or negative sizes.
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * UTF-8 QR code of the text, black on white, with the logo (may be null) drawn in the middle
     * at a fifth of the width; error correction H keeps it readable under the logo. Returns null
     * when the text cannot be encoded.
     */
    public static Bitmap createQRImage(String text, int width, int height, Bitmap logo) {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        // Margin 1 keeps the quiet zone at one module, smaller than ZXing's default of 4, so the
        // code fills more of the bitmap.
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            // The writer scales the matrix to width x height, so each get(x, y) maps to one bitmap
            // pixel; empty text or too small a size makes encode throw IllegalArgumentException,
            // which is caught here.
            matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height, hints);
        } catch (WriterException | IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Pixel (x, y) is stored at y * width + x, the row-major layout that setPixels
                // reads with a stride of width.
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        if (logo != null) {
            // For a 500 x 500 code the logo is scaled into the 100-pixel square from (200, 200) to
            // (300, 300).
            int size = width / 5;
            int left = (width - size) / 2;
            int top = (height - size) / 2;
            new Canvas(bitmap).drawBitmap(logo, null, new Rect(left, top, left + size, top + size), null);
        }
        return bitmap;
    }

    /**
     * Writes the bitmap as dir/name.png, creating dir when needed.
     */
    public static void savePhotoToSDCard(Bitmap bitmap, String dir, String name) {
        File folder = new File(dir);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(new File(folder, name + ".png"));
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
