// Stand-in for the vendor printer SDK com.printer.sdk (not served by any registry): label constants.
package com.printer.sdk;

public class PrinterConstants {

    public enum LableFontSize {
        Size_16, Size_24, Size_32, Size_48, Size_72, Size_96
    }

    public enum LablePaperType {
        Size_58mm, Size_80mm, Size_100mm
    }

    public enum PAlign {
        START, CENTER, END
    }

    public enum PBarcodeType {
        CODE128, JAN3_EAN13, JAN8_EAN8, CODE93, UPC_A, ITF, UPC_E, CODE39
    }

    public enum PRotate {
        Rotate_0, Rotate_90, Rotate_180, Rotate_270
    }
}
