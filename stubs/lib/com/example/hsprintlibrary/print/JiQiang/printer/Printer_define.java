// Stand-in for the vendor JiQiang printer SDK (JPL; not served by any registry): no device, print commands go to the log.
package com.example.hsprintlibrary.print.JiQiang.printer;

public class Printer_define {

    public enum PRINTER_MODEL {
        JLP351, JLP352Std
    }

    public enum ALIGN {
        LEFT, CENTER, RIGHT
    }

    public enum FONT_ID {
        ASCII_8x16, ASCII_12x24, ASCII_16x32, ASCII_24x48, ASCII_32x64, GBK_16x16, GBK_24x24, GBK_32x32, GB2312_48x48
    }
}
