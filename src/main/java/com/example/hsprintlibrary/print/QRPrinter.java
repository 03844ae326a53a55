/*
 * Forwards the HSprinterFacePrinter calls to a PrintPort supplied by the caller, so the port's
 * connection is set up outside this class. Box-based text calls turn their corners into a width
 * and height, and every text size goes through getLargeFontSize, which has a larger table for the
 * Large variants. drawBarCode adjusts position, height and the human-readable-text position by
 * barcode type before forwarding. onStartPrint prints via print(0,1), and status is 0 only when
 * the port reports "OK".
 */
package com.example.hsprintlibrary.print;

import android.content.Context;
import android.graphics.Bitmap;

import com.beeprtcpcl.print.PrintPort;
import com.example.hsprintlibrary.base.HSprinterFacePrinter;

public class QRPrinter implements HSprinterFacePrinter {
    /**
     * Supplied by the caller; pageSetup is the only method that checks it for null.
     */
    private PrintPort iPrinter;

    public QRPrinter(PrintPort iPrinter ){
        this.iPrinter=iPrinter;
    }

    @Override
    public void start(Context context,String printName, int unit) {
        // The connection result is discarded, so start has no effect on later calls.
        iPrinter.isConnected();
    }

    @Override
    public void pageSetup(int type, int width, int height) {
        if(iPrinter!=null)
        iPrinter.pageSetup(width, height);
    }

    @Override
    public void drawBox(int lineWidth, int startX, int startY, int endX, int endY) {
        iPrinter.drawBox(lineWidth,  startX, startY, endX, endY);
    }

    @Override
    public void drawLine(int lineWidth, int startX, int startY, int endX, int endY, boolean fullLine) {
        iPrinter.drawLine(lineWidth,startX,startY,endX,endY,fullLine);
    }

    @Override
    public void drawText(int startX, int startY, String text, int fontSizeHeight, int fontSizeWidth, int textStyle, boolean turnLeft, boolean turnRight) {
        // Uses the smaller size table: 24 becomes 2.
        iPrinter.drawText(startX, startY,text,getLargeFontSize(fontSizeHeight,false),fontSizeWidth,textStyle,turnLeft,turnRight);
    }
    @Override
    public void drawTextLarge(int xPos, int yPos, String text, int fontSize, int textStyle, int align, int letterwidth) {
        // Uses the larger size table (24 becomes 4), and align goes in the slot where the overload
        // above passes fontSizeWidth.
        iPrinter.drawText(xPos, yPos, text, getLargeFontSize(fontSize,true),align,textStyle,false,false);

    }

    @Override
    public void drawText(int startX, int startY, int endX, int endY, int turnLeft, int turnRight, String text, int fontSize, int turnTop, boolean turnBottom, boolean turnLeft2, boolean turnRight2, int rotate) {
        // Corners become width and height: (10,20)-(210,80) gives 200 by 60.
        iPrinter.drawText(startX,startY,endX-startX,endY-startY,text,getLargeFontSize(fontSize,false),rotate,turnTop,turnLeft2,turnBottom);
    }

    @Override
    public void drawTextLarge(int startX, int startY, int endX, int endY, int turnLeft, int turnRight, String text, int fontSizeHeight, int fontSizeWidth, boolean turnTop, boolean turnBottom, boolean turnLeft2,int rotation, int rotate) {
        // Orientation comes from rotation, and fontSizeWidth fills the slot that the overload
        // above uses for turnTop.
        iPrinter.drawText(startX,startY,endX-startX,endY-startY,text,getLargeFontSize(fontSizeHeight,true)
                ,rotation,fontSizeWidth,turnBottom,turnTop);
    }


    @Override
    public void drawQrCode(int xPos, int yPos, String data, int width, int align, int graphicWidth) {

    }

    @Override
    public void drawBarCode(int xPos, int yPos, String data, int rotation, int codeWidth, int codeHeight,int barcodeType, int hriPosition, int align) {
        // Type 1 forces height 1 and HRI position 2 without a shift; type 2 shifts 30 and forces
        // height 1 with HRI 3; every other type shifts 60 and keeps the caller's height and HRI.
        if (barcodeType==1){
            codeHeight=1;
            hriPosition=2;
        }else if (barcodeType==2){
            xPos=xPos+30;
            codeHeight=1;
            hriPosition=3;

        }else {
            xPos=xPos+60;
        }
        iPrinter.drawBarCode(xPos,yPos,data,codeHeight,barcodeType,hriPosition,align);
    }


    @Override
    public void drawGraphic(int x, int y, int width, int height, Bitmap graphic) {

    }

    @Override
    public void onStartPrint(int flag, int cutterType) {
        iPrinter.print(0,1);
    }

    @Override
    public int getPrinterStatus() {
        // Only an exact "OK" string counts as ready; any other status text returns 1.
        if (iPrinter.printerStatus().equals("OK")) {
            return 0;
        } else {
            return 1;
        }
    }


    /**
     * Returns the port's size index. With turnHeight set, 16, 24, 32 and 48 give 3, 4, 5 and 5;
     * without it they give 1, 2, 2 and 3. 8 always gives 1 and 72 always 6, while other sizes give
     * 4 or 1.
     */
    private int getLargeFontSize(int fontSize,boolean turnHeight){
        if(fontSize==8){
            return 1;
        }
        if(fontSize==16){
            return turnHeight ? 3 :1;
        }
        if(fontSize==24){
            return turnHeight ? 4 :2;
        }
        if(fontSize==32){
            return turnHeight ? 5 :2;
        }
        if(fontSize==48){
            return turnHeight ? 5 :3;
        }
        if(fontSize==72){
            return  6;
        }
        return turnHeight ? 4 :1;
    }

}
