/*
 * Adapts a generic label-printer interface onto the printer SDK's PrinterInstance. start captures
 * the SDK's shared static instance and a margin. Page setup and each drawing call (boxes, lines,
 * text, barcodes, QR codes, bitmaps) are forwarded with integer codes translated into SDK enums,
 * and onStartPrint sends the page with a rotation and copy count. The large-text methods bracket a
 * normal text draw with raw SETMAG commands, switching magnification on and then back to 0. start
 * must run first, because every method except getPrinterStatus uses mPrinter without a null check.
 */
package com.example.hsprintlibrary.print;

import android.content.Context;
import android.graphics.Bitmap;

import com.example.hsprintlibrary.base.HSprinterFacePrinter;
import com.printer.sdk.PrinterConstants;
import com.printer.sdk.PrinterInstance;

public class SPRTPrinter implements HSprinterFacePrinter {

    /**
     * Not created here: start copies the SDK's static PrinterInstance.mPrinter, so every call goes
     * through whatever instance that static field holds at that moment.
     */
    private PrinterInstance mPrinter;

    /**
     * Set by start but read by no method in this class.
     */
    private int margin;

    @Override
    public void start(Context context, String macName, int m) {
        margin = m;
        mPrinter = PrinterInstance.mPrinter;
    }

    @Override
    public void pageSetup(int paperType, int column, int count) {
        mPrinter.pageSetup(getPaperType(paperType),column,count);
    }

    /**
     * Maps 0, 1 and 2 to 58, 80 and 100 mm; any other code, such as 5 or -1, falls back to 80 mm.
     */
    private PrinterConstants.LablePaperType getPaperType(int paperType) {
        switch (paperType){
            case 0: return PrinterConstants.LablePaperType.Size_58mm;
            case 1: return PrinterConstants.LablePaperType.Size_80mm;
            case 2: return PrinterConstants.LablePaperType.Size_100mm;
            default: return PrinterConstants.LablePaperType.Size_80mm;
        }
    }

    @Override
    public void drawBox(int startX, int startY, int endX, int endY,int penWidth) {
        mPrinter.drawBorder(startX, startY, endX, endY,penWidth);
    }

    @Override
    public void drawLine(int startX, int startY, int endX, int endY, int penWidth, boolean dashed) {
        mPrinter.drawLine(startX, startY, endX, endY,penWidth, dashed);
    }

    @Override
    public void drawText(int x, int y, String text, int bestWidth, int fontRotation, int lineSpanScale,
                         boolean bold, boolean underLine) {
        // The font size comes from bestWidth snapped to an SDK size, and bold and underline are
        // sent as 1/0 flags.
        mPrinter.drawText(x,y,text,
                getFontSize(bestWidth),
                getRoTate(fontRotation), lineSpanScale,
                bold ? 1 : 0,
                underLine ? 1 : 0);

    }

    @Override
    public void drawTextLarge(int x, int y, String text, int bestWidth, int lineSpanScale, int fontRotation,
                              int x_scale) {
        // magnification levels above 2 are reduced by one; fontRotation is ignored, large text is drawn unrotated
        if (x_scale > 2){
            // A request of 3 sends SETMAG 2 2 and 5 sends SETMAG 4 4, while 1 and 2 pass through
            // unchanged.
            x_scale = x_scale -1;
        }
        drawEnlarge(mPrinter, x_scale);

        mPrinter.drawText(x, y, text,
                getFontSize(bestWidth),
                PrinterConstants.PRotate.Rotate_0, lineSpanScale,
                0,
                0);

        // Sends SETMAG 0 0 after the text so the enlargement set above is not carried into later
        // draws.
        drawEnlarge(mPrinter, 0);
    }

    /**
     * Writes "SETMAG n n" as a raw text command ending in CRLF, scaling both axes by the same n.
     * Any code outside 0 to 4, including negatives, sends SETMAG 0 0.
     */
    public void drawEnlarge(PrinterInstance mPrinter, int x_scale){
        String charmag = "SETMAG 0 0";
        switch (x_scale) {
            case 0:
                charmag = "SETMAG 0 0";
                break;
            case 1:
                charmag = "SETMAG 1 1";
                break;
            case 2:
                charmag = "SETMAG 2 2";
                break;
            case 3:
                charmag = "SETMAG 3 3";
                break;
            case 4:
                charmag = "SETMAG 4 4";
                break;
            default:
                charmag = "SETMAG 0 0";
                break;
        }
        mPrinter.printText(charmag + "\r\n");
    }

    /**
     * 1, 2 and 3 give 90, 180 and 270 degrees; 0 and any other value give no rotation.
     */
    private PrinterConstants.PRotate getRoTate(int rotate) {
        PrinterConstants.PRotate mRotate = PrinterConstants.PRotate.Rotate_0;
        if (rotate == 1) {
            mRotate = PrinterConstants.PRotate.Rotate_90;
        } else if (rotate == 2) {
            mRotate = PrinterConstants.PRotate.Rotate_180;
        } else if (rotate == 3) {
            mRotate = PrinterConstants.PRotate.Rotate_270;
        }
        return mRotate;
    }

    /**
     * Only exact widths are matched: 16, 48, 72 and 96 give the same SDK sizes. 24, 32 and any
     * unlisted value, such as 40, give size 24.
     */
    private PrinterConstants.LableFontSize getFontSize(int bestWidth) {
        PrinterConstants.LableFontSize mFontSize = PrinterConstants.LableFontSize.Size_24;
        if (bestWidth == 48) {
            mFontSize = PrinterConstants.LableFontSize.Size_48;
        } else if (bestWidth == 72) {
            mFontSize = PrinterConstants.LableFontSize.Size_72;
        } else if (bestWidth == 96) {
            mFontSize = PrinterConstants.LableFontSize.Size_96;
        } else if (bestWidth == 32) {
            mFontSize = PrinterConstants.LableFontSize.Size_24;
        } else if (bestWidth == 24) {
            mFontSize = PrinterConstants.LableFontSize.Size_24;
        } else if (bestWidth == 16) {
            mFontSize = PrinterConstants.LableFontSize.Size_16;
        }
        return mFontSize;
    }

    @Override
    public void drawText(int x, int y, int width, int height, int hAlign, int vAlign, String text, int
            bestWidth, int lineSpanScale, boolean bold, boolean underLine, boolean itlic, int fontRotation) {
        mPrinter.drawText(x, y, width, height,
                getXAlign(hAlign), getYAlign(vAlign),
                text, getFontSize(bestWidth),
                lineSpanScale, bold ? 1 : 0, underLine ? 1 : 0, itlic ? 1 : 0, getRoTate(fontRotation));
    }

    @Override
    public void drawTextLarge(int x, int y, int width, int height, int hAlign, int vAlign, String text,
                              int bestWidth, int lineSpanScale, boolean bold, boolean underLine, boolean itlic,
                              int fontRotation, int x_scale) {
        // Applies the same magnification reduction as the shorter overload, but this one passes
        // rotation, italic, bold and underline through to the SDK.
        if (x_scale > 2){
            x_scale = x_scale -1;
        }
        drawEnlarge(mPrinter, x_scale);

        mPrinter.drawText(x, y, width, height,
                getXAlign(hAlign), getYAlign(vAlign),
                text, getFontSize(bestWidth),
                lineSpanScale, bold ? 1 : 0, underLine ? 1 : 0, itlic ? 1 : 0, getRoTate(fontRotation));
        drawEnlarge(mPrinter, 0);
    }

    /**
     * 2 gives centre and 3 gives end; 1 and any other value give start. getYAlign uses the same
     * mapping for the vertical axis.
     */
    private PrinterConstants.PAlign getXAlign(int hAlign) {
        PrinterConstants.PAlign align = PrinterConstants.PAlign.START;
        if (hAlign == 1) {
            align = PrinterConstants.PAlign.START;
        } else if (hAlign == 2) {
            align = PrinterConstants.PAlign.CENTER;
        } else if (hAlign == 3) {
            align = PrinterConstants.PAlign.END;
        }
        return align;
    }

    private PrinterConstants.PAlign getYAlign(int vAlign) {
        PrinterConstants.PAlign align = PrinterConstants.PAlign.START;
        if (vAlign == 1) {
            align = PrinterConstants.PAlign.START;
        } else if (vAlign == 2) {
            align = PrinterConstants.PAlign.CENTER;
        } else if (vAlign == 3) {
            align = PrinterConstants.PAlign.END;
        }
        return align;
    }

    @Override
    public void drawBarCode(int x, int y, String content, int barWidth, int barHeight, int bestWidth, int fontRotation, int
            barcodeSpace, int barcodeWidthScale) {
        // barWidth, barHeight and bestWidth are not forwarded. With rotation 0, content shorter
        // than 14 characters is moved 60 units right, so a 12-character code at x=10 is drawn at
        // x=70. Rotation 0 and rotation 2 both force spacing 3, and rotation 2 is drawn unrotated.
        // Rotations 1 and 3 keep the caller's spacing.
        if (fontRotation == 0){
            // short unrotated barcodes are shifted right
            if (content.length() < 14){
                x  = x + 60;
            }

            barcodeSpace = 3;
        }else if (fontRotation == 2){
            fontRotation = 0;
            barcodeSpace = 3;
        }
        // The barcode type is fixed to code 0, so every barcode drawn here is CODE128.
        mPrinter.drawBarCode(x, y, content, getPBarCodeType(0), barcodeSpace, barcodeWidthScale, getRoTate(fontRotation));
    }

    /**
     * Codes 0 to 8 are mapped, and 1 and 4 both give EAN-13; any other code gives UPC-E.
     */
    private PrinterConstants.PBarcodeType getPBarCodeType(int barcodeFix) {
        PrinterConstants.PBarcodeType type = PrinterConstants.PBarcodeType.UPC_E;
        if (barcodeFix == 0) {
            type = PrinterConstants.PBarcodeType.CODE128;
        } else if (barcodeFix == 1) {
            type = PrinterConstants.PBarcodeType.JAN3_EAN13;
        } else if (barcodeFix == 2) {
            type = PrinterConstants.PBarcodeType.JAN8_EAN8;
        } else if (barcodeFix == 3) {
            type = PrinterConstants.PBarcodeType.CODE93;
        } else if (barcodeFix == 4) {
            type = PrinterConstants.PBarcodeType.JAN3_EAN13;
        } else if (barcodeFix == 5) {
            type = PrinterConstants.PBarcodeType.UPC_A;
        } else if (barcodeFix == 6) {
            type = PrinterConstants.PBarcodeType.ITF;
        } else if (barcodeFix == 7) {
            type = PrinterConstants.PBarcodeType.UPC_E;
        } else if (barcodeFix == 8) {
            type = PrinterConstants.PBarcodeType.CODE39;
        }
        return type;
    }

    @Override
    public void drawQrCode(int x, int y, String content, int fontRotation, int qRCodeCellWidth, int
            correctionLevel) {
        // Only the rotation is translated; cell width and correction level are passed through as
        // given.
        mPrinter.drawQrCode(x, y, content, getRoTate(fontRotation), qRCodeCellWidth, correctionLevel);
    }

    @Override
    public void drawGraphic(int startX, int startY, int width, int height, Bitmap bitmap) {
        mPrinter.drawGraphic(startX, startY, width, height, bitmap);
    }

    @Override
    public void onStartPrint(int rotation, int copies) {
        // The rotation applies to the whole page as it is sent, repeated for the given number of
        // copies.
        mPrinter.print(getRoTate(rotation), copies);
    }

    @Override
    public int getPrinterStatus() {
        // Returns 0 when start never set a printer, or when the SDK status call with argument 2000
        // returns 0. Any other status yields -1.
        if (null == mPrinter || mPrinter.getPrintingStatus(2000) ==0){
            return 0;
        }else {
            return -1;
        }
    }
}
