/*
 * Declares the drawing operations a printer backend offers: connecting to a device by address and
 * port, reading its status, setting page size and rotation, starting a page, and placing text,
 * barcodes, QR codes, lines, boxes and bitmaps at page coordinates.
 */
package com.example.hsprintlibrary.base;

import android.content.Context;
import android.graphics.Bitmap;

public interface HSprinterFacePrinter {

    void start(Context context, String address, int port);

    int getPrinterStatus();

    void pageSetup(int pageWidth, int pageHeight, int pageRotation);

    void onStartPrint(int beginHHint, int pageID);

    /**
     * This overload fits text inside the top, left, bottom and right bounds with a line spacing
     * and style flags. The overload below places text at a single point.
     */
    void drawText(int top, int left, int bottom, int right, int pageID,
                  int lineSpace, String data, int fontSize, int rotate, boolean bolder, boolean underline, boolean italic, int globalFontSize);

    void drawText(int textX, int textY, String data, int fontSize, int rotate, int bold, boolean reverse, boolean underline);

    void drawTextLarge(int top, int left, int bottom, int right, int pageID,
                       int lineSpace, String data, int fontSize, int rotate, boolean bolder, boolean underline, boolean italic, int globalFontSize, int styleStorageType);

    void drawTextLarge(int textX, int textY, String data, int fontSize, int rotate, int bold, int magnification);

    void drawBarCode(int startX, int startY, String content, int barcodeType, int barHeight, int lineWidth, int height, int rotation, int unitWidth);

    void drawQrCode(int startX, int startY, String content, int lineWidth, int height, int rotation);

    void drawLine(int startX, int startY, int endX, int endY, int width, boolean dotLine);

    void drawBox(int startX, int startY, int endX, int endY, int width);

    void drawGraphic(int startX, int startY, int lineWidth, int height, Bitmap bitmap);
}
