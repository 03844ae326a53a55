// Stand-in for the vendor JiQiang printer SDK (JPL; not served by any registry): no device, print commands go to the log.
package com.example.hsprintlibrary.print.JiQiang.printer.jpl;

import printerstub.PrinterLog;

public class Text {

    public enum TEXT_ENLARGE {
        x1, x2, x3, x4
    }

    public void drawOut(int x, int y, String text, int fontHeight, boolean bold, boolean reverse,
                        boolean underline, boolean deleteLine, TEXT_ENLARGE enlargeX, TEXT_ENLARGE enlargeY,
                        JPL.ROTATE rotate) {
        PrinterLog.log("text", "x", x, "y", y, "size", fontHeight, "bold", bold, "reverse", reverse,
                "underline", underline, "deleteline", deleteLine, "enlargex", enlargeX, "enlargey", enlargeY,
                "rotate", rotate, text);
    }
}
