// Stand-in for the vendor JiQiang printer SDK (JPL; not served by any registry): no device, print commands go to the log.
package com.example.hsprintlibrary.print.JiQiang.printer.jpl;

import com.example.hsprintlibrary.print.JiQiang.printer.Printer_define;

import printerstub.PrinterLog;

public class Barcode {

    public enum BAR_ROTATE {
        ANGLE_0, ANGLE_270
    }

    public enum BAR_UNIT {
        x1, x2, x3, x4, x5, x6, x7
    }

    /** A CODE128 barcode aligned between startX and endX, its top at y. */
    public void code128(Printer_define.ALIGN align, int startX, int endX, int y, int height, BAR_UNIT unit,
                        BAR_ROTATE rotate, String text) {
        PrinterLog.log("barcode", "type", "CODE128", "align", align, "x", startX, "x2", endX, "y", y,
                "height", height, "unit", unit, "rotate", rotate, text);
    }
}
