// Stand-in for the vendor JiQiang printer SDK (JPL; not served by any registry): no device, print commands go to the log.
package com.example.hsprintlibrary.print.JiQiang.printer.jpl;

import com.example.hsprintlibrary.print.JiQiang.printer.Printer_define;

import printerstub.PrinterLog;

/** JPL page-mode commands, grouped by kind in the public fields. */
public class JPL {

    public enum COLOR {
        Black
    }

    public enum ROTATE {
        x0, x90, x180, x270
    }

    public Page page = new Page();
    public Graphic graphic = new Graphic();
    public Text text = new Text();
    public TextArea textarea = new TextArea();
    public Barcode barcode = new Barcode();

    /** Switches the printer into page (GPL) mode. */
    public boolean intoGPL(int timeout) {
        PrinterLog.log("gpl", "timeout", timeout);
        return true;
    }

    public void feedNextLabelBegin() {
        PrinterLog.log("feed");
    }

    public static class Graphic {

        public void rect(int startX, int startY, int endX, int endY, int lineWidth, COLOR color) {
            PrinterLog.log("box", "x", startX, "y", startY, "x2", endX, "y2", endY, "width", lineWidth,
                    "color", color);
        }

        public void line(int startX, int startY, int endX, int endY, int lineWidth) {
            PrinterLog.log("line", "x", startX, "y", startY, "x2", endX, "y2", endY, "width", lineWidth);
        }
    }

    /** Text inside an area: setArea, setFontEffect and setFont apply to the following drawOut. */
    public static class TextArea {

        public void setArea(int x, int y, int width, int height) {
            PrinterLog.log("area", "x", x, "y", y, "width", width, "height", height);
        }

        public void setFontEffect(boolean bold, boolean underline, boolean reverse, boolean deleteLine,
                                  ROTATE rotate, Text.TEXT_ENLARGE enlargeX, Text.TEXT_ENLARGE enlargeY) {
            PrinterLog.log("effect", "bold", bold, "underline", underline, "reverse", reverse,
                    "deleteline", deleteLine, "rotate", rotate, "enlargex", enlargeX, "enlargey", enlargeY);
        }

        public void setFont(Printer_define.FONT_ID asciiFont, Printer_define.FONT_ID gbkFont) {
            PrinterLog.log("font", "ascii", asciiFont, "gbk", gbkFont);
        }

        public void drawOut(Printer_define.ALIGN align, String text) {
            PrinterLog.log("textarea", "align", align, text);
        }
    }
}
