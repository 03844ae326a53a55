// Stand-in for the vendor printer SDK HPRTAndroidSDKA300 (not served by any registry): no device, print commands go to the log.
package HPRTAndroidSDKA300;

import android.content.Context;

import printerstub.PrinterLog;

/**
 * CPCL-style label commands with all values as strings. Nothing is sent anywhere: PortOpen is a
 * state change, and every print command is written as one line under the log tag "PRINTER".
 */
public class HPRTPrinterHelper {
    public static final String PRINT_NAME_A300 = "HM-A300";

    public static final String TEXT = "TEXT";
    public static final String TEXT90 = "TEXT90";
    public static final String TEXT180 = "TEXT180";
    public static final String TEXT270 = "TEXT270";
    public static final String BARCODE = "BARCODE";
    public static final String VBARCODE = "VBARCODE";
    public static final String code128 = "128";
    public static final String LEFT = "LEFT";
    public static final String CENTER = "CENTER";
    public static final String RIGHT = "RIGHT";

    private static boolean sOpen;

    public HPRTPrinterHelper(Context context, String printerName) {
    }

    /**
     * Opens a port given as "Bluetooth,&lt;MAC&gt;". Returns 0 when opened and -1 when the setting
     * names no Bluetooth address.
     */
    public int PortOpen(String portSetting) {
        String prefix = "Bluetooth,";
        sOpen = portSetting != null && portSetting.startsWith(prefix)
                && portSetting.length() > prefix.length() && !portSetting.endsWith(",null");
        return sOpen ? 0 : -1;
    }

    public static void PortClose() {
        sOpen = false;
    }

    /** 0 means ready; a closed port gives -1. */
    public static int getstatus() {
        return sOpen ? 0 : -1;
    }

    public static void printAreaSize(String offset, String horizontalRes, String verticalRes, String height,
                                     String quantity) {
        PrinterLog.log("page", "offset", offset, "hres", horizontalRes, "vres", verticalRes, "height", height,
                "qty", quantity);
    }

    public static void PageWidth(String width) {
        PrinterLog.log("pagewidth", "width", width);
    }

    public static void Speed(String speed) {
        PrinterLog.log("speed", "value", speed);
    }

    public static void Box(String startX, String startY, String endX, String endY, String width) {
        PrinterLog.log("box", "x", startX, "y", startY, "x2", endX, "y2", endY, "width", width);
    }

    public static void Line(String startX, String startY, String endX, String endY, String width) {
        PrinterLog.log("line", "x", startX, "y", startY, "x2", endX, "y2", endY, "width", width);
    }

    public static void SetBold(String bold) {
        PrinterLog.log("bold", "value", bold);
    }

    public static void SetMag(String width, String height) {
        PrinterLog.log("mag", "w", width, "h", height);
    }

    public static void Align(String align) {
        PrinterLog.log("align", "value", align);
    }

    public static void Text(String command, String font, String size, String x, String y, String data) {
        PrinterLog.log("text", "cmd", command, "x", x, "y", y, "font", font, "size", size, data);
    }

    /** Text wrapped inside a block of the given width, starting at x, y. */
    public static void AutLine(String x, String y, int width, int fontSize, boolean bold, boolean reverse,
                               String data) {
        PrinterLog.log("textarea", "x", x, "y", y, "width", width, "size", fontSize, "bold", bold,
                "reverse", reverse, data);
    }

    public static void Barcode(String command, String type, String width, String ratio, String height, String x,
                               String y, boolean underText, String textFont, String textSize, String textOffset,
                               String data) {
        PrinterLog.log("barcode", "cmd", command, "type", type, "x", x, "y", y, "width", width, "ratio", ratio,
                "height", height, "hri", underText, "font", textFont, "size", textSize, "offset", textOffset,
                data);
    }

    public static void Form() {
        PrinterLog.log("form");
    }

    public static void Print() {
        PrinterLog.log("print");
    }
}
