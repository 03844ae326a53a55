// Stand-in for the vendor printer SDK com.printer.sdk (not served by any registry): no device, print commands go to the log.
package com.printer.sdk;

import android.bluetooth.BluetoothDevice;
import android.graphics.Bitmap;
import android.os.Handler;

import printerstub.PrinterLog;

/**
 * A label printer on a Bluetooth device. Nothing is sent anywhere: connecting is a state change,
 * and every print command is written as one line under the log tag "PRINTER".
 */
public class PrinterInstance {
    /** Message sent to the handler when the connection is open. */
    private static final int CONNECT_SUCCESS = 101;

    /** The printer last made by getPrinterInstance; closeConnection clears it. */
    public static PrinterInstance mPrinter;

    private final BluetoothDevice mDevice;
    private final Handler mHandler;
    private boolean mConnected;

    private PrinterInstance(BluetoothDevice device, Handler handler) {
        mDevice = device;
        mHandler = handler;
    }

    public static PrinterInstance getPrinterInstance(BluetoothDevice device, Handler handler) {
        mPrinter = new PrinterInstance(device, handler);
        return mPrinter;
    }

    /**
     * Opens the link to the device and reports CONNECT_SUCCESS to the handler. Fails only without
     * a device.
     */
    public boolean openConnection() {
        mConnected = mDevice != null;
        if (mConnected && mHandler != null) {
            mHandler.obtainMessage(CONNECT_SUCCESS).sendToTarget();
        }
        return mConnected;
    }

    public void closeConnection() {
        mConnected = false;
        if (mPrinter == this) {
            mPrinter = null;
        }
    }

    /** 0 means idle and ready; a closed connection gives -1. */
    public int getPrintingStatus(int timeout) {
        return mConnected ? 0 : -1;
    }

    public void pageSetup(PrinterConstants.LablePaperType paperType, int width, int height) {
        PrinterLog.log("page", "paper", paperType, "width", width, "height", height);
    }

    public void drawBorder(int lineWidth, int startX, int startY, int endX, int endY) {
        PrinterLog.log("box", "x", startX, "y", startY, "x2", endX, "y2", endY, "width", lineWidth);
    }

    public void drawLine(int lineWidth, int startX, int startY, int endX, int endY, boolean fullLine) {
        PrinterLog.log("line", "x", startX, "y", startY, "x2", endX, "y2", endY, "width", lineWidth,
                "full", fullLine);
    }

    public void drawText(int x, int y, String text, PrinterConstants.LableFontSize fontSize,
                         PrinterConstants.PRotate rotate, int bold, int reverse, int underline) {
        PrinterLog.log("text", "x", x, "y", y, "size", fontSize, "rotate", rotate, "bold", bold,
                "reverse", reverse, "underline", underline, text);
    }

    public void drawText(int startX, int startY, int endX, int endY, PrinterConstants.PAlign hAlign,
                         PrinterConstants.PAlign vAlign, String text, PrinterConstants.LableFontSize fontSize,
                         int lineSpace, int bold, int underline, int italic, PrinterConstants.PRotate rotate) {
        PrinterLog.log("textarea", "x", startX, "y", startY, "x2", endX, "y2", endY, "align", hAlign,
                "valign", vAlign, "size", fontSize, "linespace", lineSpace, "bold", bold,
                "underline", underline, "italic", italic, "rotate", rotate, text);
    }

    /** Sends a raw command string, such as "SETMAG 2 2\r\n", as it is. */
    public void printText(String command) {
        PrinterLog.log("raw", command);
    }

    public void drawBarCode(int x, int y, String data, PrinterConstants.PBarcodeType type, int lineWidth,
                            int height, PrinterConstants.PRotate rotate) {
        PrinterLog.log("barcode", "x", x, "y", y, "type", type, "width", lineWidth, "height", height,
                "rotate", rotate, data);
    }

    public void drawQrCode(int x, int y, String data, PrinterConstants.PRotate rotate, int cellWidth,
                           int errorLevel) {
        PrinterLog.log("qrcode", "x", x, "y", y, "rotate", rotate, "cell", cellWidth, "level", errorLevel,
                data);
    }

    public void drawGraphic(int x, int y, int width, int height, Bitmap bitmap) {
        PrinterLog.log("graphic", "x", x, "y", y, "width", width, "height", height);
    }

    public void print(PrinterConstants.PRotate rotate, int copies) {
        PrinterLog.log("print", "rotate", rotate, "copies", copies);
    }
}
