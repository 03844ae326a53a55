// Stand-in for the vendor printer SDK com.beeprtcpcl (not served by any registry): no device, print commands go to the log.
package com.beeprtcpcl.print;

import printerstub.PrinterLog;

/**
 * A CPCL printer port. Nothing is sent anywhere: connect is a state change, and every print
 * command is written as one line under the log tag "PRINTER".
 */
public class PrintPort {
    private boolean mConnected;

    /** Connects to the device with this name and address; fails without an address. */
    public boolean connect(String deviceName, String address) {
        mConnected = address != null && !address.isEmpty();
        return mConnected;
    }

    public boolean isConnected() {
        return mConnected;
    }

    public void disconnect() {
        mConnected = false;
    }

    /** "OK" when connected and idle. */
    public String printerStatus() {
        return mConnected ? "OK" : "NoConnect";
    }

    public void pageSetup(int width, int height) {
        PrinterLog.log("page", "width", width, "height", height);
    }

    public void drawBox(int lineWidth, int startX, int startY, int endX, int endY) {
        PrinterLog.log("box", "x", startX, "y", startY, "x2", endX, "y2", endY, "width", lineWidth);
    }

    public void drawLine(int lineWidth, int startX, int startY, int endX, int endY, boolean fullLine) {
        PrinterLog.log("line", "x", startX, "y", startY, "x2", endX, "y2", endY, "width", lineWidth,
                "full", fullLine);
    }

    public void drawText(int x, int y, String text, int fontSize, int rotate, int bold, boolean reverse,
                         boolean underline) {
        PrinterLog.log("text", "x", x, "y", y, "size", fontSize, "rotate", rotate, "bold", bold,
                "reverse", reverse, "underline", underline, text);
    }

    public void drawText(int x, int y, int width, int height, String text, int fontSize, int rotate, int bold,
                         boolean underline, boolean reverse) {
        PrinterLog.log("textarea", "x", x, "y", y, "width", width, "height", height, "size", fontSize,
                "rotate", rotate, "bold", bold, "underline", underline, "reverse", reverse, text);
    }

    public void drawBarCode(int x, int y, String text, int lineWidth, int type, int ratio, int height) {
        PrinterLog.log("barcode", "x", x, "y", y, "type", type, "width", lineWidth, "ratio", ratio,
                "height", height, text);
    }

    public void print(int rotate, int copies) {
        PrinterLog.log("print", "rotate", rotate, "copies", copies);
    }
}
