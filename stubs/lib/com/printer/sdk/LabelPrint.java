// Stand-in for the vendor printer SDK com.printer.sdk (not served by any registry): raw label command builder.
package com.printer.sdk;

public class LabelPrint {

    /**
     * Builds a raw TEXT command line, e.g. "TEXT 4 0 10 20 Hello\r\n"; bold > 0 wraps it in
     * SETBOLD bold ... SETBOLD 0. Callers send the result with PrinterInstance.printText.
     */
    public static String label_put_text(int x, int y, String text, int font, int size,
                                        PrinterConstants.PRotate rotate, int bold, int reverse, int underline) {
        String command;
        switch (rotate) {
            case Rotate_90:
                command = "TEXT90";
                break;
            case Rotate_180:
                command = "TEXT180";
                break;
            case Rotate_270:
                command = "TEXT270";
                break;
            default:
                command = "TEXT";
                break;
        }
        String line = command + " " + font + " " + size + " " + x + " " + y + " " + text + "\r\n";
        if (bold > 0) {
            line = "SETBOLD " + bold + "\r\n" + line + "SETBOLD 0\r\n";
        }
        return line;
    }
}
