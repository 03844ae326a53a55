// Stand-in for the vendor JiQiang printer SDK (JPL; not served by any registry): no device, print commands go to the log.
package com.example.hsprintlibrary.print.JiQiang.printer.jpl;

import printerstub.PrinterLog;

public class Page {

    public enum PAGE_ROTATE {
        x0
    }

    public void start(int x, int y, int width, int height, PAGE_ROTATE rotate) {
        PrinterLog.log("page", "x", x, "y", y, "width", width, "height", height, "rotate", rotate);
    }

    public void print() {
        PrinterLog.log("print");
    }
}
