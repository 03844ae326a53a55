/*
 * Renders the HSprinterFacePrinter calls as JPL page commands on a JQPrinter. The constructor
 * keeps the caller's printer only if its isOpen flag is set; otherwise it keeps a fresh JLP352Std
 * instance and logs a Bluetooth connection failure message. start must run before any drawing
 * because it enters GPL mode and caches jpl. pageSetup opens a page, the draw methods add items to
 * it, and onStartPrint feeds to the next label and prints the page. Font sizes become font IDs
 * through getEnFont and getChFont, and magnification factors become enlargements through
 * getEnlArge.
 */
package com.example.hsprintlibrary.print;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.example.hsprintlibrary.base.HSprinterFacePrinter;
import com.example.hsprintlibrary.print.JiQiang.printer.JQPrinter;
import com.example.hsprintlibrary.print.JiQiang.printer.Printer_define;
import com.example.hsprintlibrary.print.JiQiang.printer.jpl.Barcode;
import com.example.hsprintlibrary.print.JiQiang.printer.jpl.JPL;
import com.example.hsprintlibrary.print.JiQiang.printer.jpl.Page;
import com.example.hsprintlibrary.print.JiQiang.printer.jpl.Text;

public class JQCPrinter  implements HSprinterFacePrinter {
    /**
     * Either the open printer given to the constructor or a fresh unopened default instance, so it
     * is never null.
     */
    private JQPrinter Printer;
    /**
     * Null until start runs; every drawing method dereferences it.
     */
    private JPL jpl;
    public JQCPrinter(JQPrinter printer ){
        this.Printer =new JQPrinter(Printer_define.PRINTER_MODEL.JLP352Std);
        if(printer.isOpen)
        this.Printer =printer;
        else
            Log.d("print","蓝牙连接失败");
    }

    @Override
    public void start(Context context,String printName, int unit) {
        // context, printName and unit are not used; only the GPL switch and the jpl cache happen
        // here.
        Printer.jpl.intoGPL(1000);
        jpl=Printer.jpl;
    }

    @Override
    public void pageSetup(int type, int width, int height) {
        // The page starts at origin 0,0 with no rotation; type is not consulted.
        jpl.page.start(0, 0, width, height, Page.PAGE_ROTATE.x0);
    }

    @Override
    public void drawBox(int lineWidth, int startX, int startY, int endX, int endY) {
        // Corners pass through as given, with no margin inset.
        jpl.graphic.rect(startX,  startY, endX, endY, lineWidth, JPL.COLOR.Black);
    }

    @Override
    public void drawLine(int lineWidth, int startX, int startY, int endX, int endY, boolean fullLine) {
        jpl.graphic.line(startX,startY,endX,endY,lineWidth);
    }

    @Override
    public void drawText(int startX, int startY, String text, int fontSizeHeight, int fontSizeWidth, int textStyle, boolean turnLeft, boolean turnRight) {
        // Only textStyle 1 sets the boolean flag after the font size; enlargement is fixed at x1
        // on both axes with no rotation.
        jpl.text.drawOut(startX,startY,text,fontSizeHeight,textStyle==1,turnLeft,turnRight,false,Text.TEXT_ENLARGE.x1,Text.TEXT_ENLARGE.x1,JPL.ROTATE.x0);
    }

    @Override
    public void drawQrCode(int xPos, int yPos, String data, int width, int align, int graphicWidth) {

    }

    @Override
    public void drawTextLarge(int xPos, int yPos, String text, int fontSize, int textStyle, int align, int letterwidth) {
       // Factors above 2 drop by one before mapping: 3 becomes x2, 4 becomes x3 and 5 becomes x4,
       // while 2 stays x2.
       if(letterwidth>2)letterwidth=letterwidth-1;
        jpl.text.drawOut(xPos,yPos,text,fontSize,textStyle==1,false,false,false,getEnlArge(letterwidth),getEnlArge(letterwidth),JPL.ROTATE.x0);
    }

    /**
     * 2, 3 and 4 give x2 to x4; 0, 1 and every other value give x1.
     */
    private Text.TEXT_ENLARGE getEnlArge(int rotate) {
    	if(rotate==2){
    		return	 Text.TEXT_ENLARGE.x2;
    	}else if(rotate==3){
    		return	 Text.TEXT_ENLARGE.x3;
    	}else if(rotate==4){
    		return	 Text.TEXT_ENLARGE.x4;
    	}else{
    		return Text.TEXT_ENLARGE.x1;
    	}
    	  
		
	}

	@Override
    public void drawText(int startX, int startY, int endX, int endY, int turnLeft, int turnRight, String text, int fontSize, int turnTop, boolean turnBottom, boolean turnLeft2, boolean turnRight2, int rotate) {
        // Corners become an origin plus a size: (10,20)-(210,80) gives a 200 by 60 area.
        jpl.textarea.setArea(startX,startY,endX-startX,endY-startY);

        // getEnlArge(0) always yields x1, so this overload never magnifies; rotation comes from
        // getRoTate.
        jpl.textarea.setFontEffect(turnTop != 0, turnLeft2, turnBottom, turnRight2, getRoTate(rotate), getEnlArge(0), getEnlArge(0));

        // Both font slots use the ASCII table from getChFont.
        jpl.textarea.setFont(getChFont(fontSize), getChFont(fontSize));
        jpl.textarea.drawOut( getAlign(turnLeft), text);
    }
    /**
     * 1, 2 and 3 give 90, 180 and 270 degrees; any other value gives 0.
     */
    private JPL.ROTATE getRoTate(int rotate){
    	
    	if(rotate==1){
    		return JPL.ROTATE.x90;
    	}else if(rotate==2){
    		return JPL.ROTATE.x180;
    	}else if(rotate==3){
    		return JPL.ROTATE.x270;
    	}
    	return JPL.ROTATE.x0;	
    }

    /**
     * 1 is left and 2 is center; 0, 3 and any other value fall through to right.
     */
    private Printer_define.ALIGN getAlign(int align) {
		if (align == 1) {
			return Printer_define.ALIGN.LEFT;	
		}else if (align == 2){
			return Printer_define.ALIGN.CENTER;
		}else
		return Printer_define.ALIGN.RIGHT;
	}

	@Override
    public void drawTextLarge(int startX, int startY, int endX, int endY, int turnLeft, int turnRight, String text, int fontSizeHeight, int fontSizeWidth, boolean turnTop, boolean turnBottom, boolean turnLeft2, int rotation,int rotate) {
        // rotate is the enlargement factor, reduced like letterwidth above, while rotation sets
        // the orientation; a nonzero fontSizeWidth sets the first effect flag.
        if(rotate>2)rotate=rotate-1;
        jpl.textarea.setArea(startX,startY,endX-startX,endY-startY);
        jpl.textarea.setFontEffect(fontSizeWidth!=0,turnBottom,turnTop,turnLeft2,getRoTate(rotation),getEnlArge(rotate),getEnlArge(rotate));
        // The first slot gets the GBK/GB2312 ID and the second the ASCII ID for the same size.
        jpl.textarea.setFont(getEnFont(fontSizeHeight),getChFont(fontSizeHeight));
        jpl.textarea.drawOut(getAlign(turnLeft),text);
    }



    /**
     * 72 and 96 share the 48x48 font, 8 uses 16x16, and unlisted sizes, including 48, get 24x24.
     */
    private Printer_define.FONT_ID getEnFont(int fontSize) {
    	if(fontSize==16)  return Printer_define.FONT_ID.GBK_16x16;
    	if(fontSize==24)return Printer_define.FONT_ID.GBK_24x24;
    	if(fontSize==32)return Printer_define.FONT_ID.GBK_32x32;
    	if(fontSize==72)return Printer_define.FONT_ID.GB2312_48x48;
    	if(fontSize==96)return Printer_define.FONT_ID.GB2312_48x48;
    	if(fontSize==8)return Printer_define.FONT_ID.GBK_16x16;
		return Printer_define.FONT_ID.GBK_24x24;
	}
    /**
     * Unlike getEnFont, this table has an entry for 48; 72 and 96 share 32x64, and unlisted sizes
     * get 12x24.
     */
    private Printer_define.FONT_ID getChFont(int fontSize) {
    	if(fontSize==16)  return Printer_define.FONT_ID.ASCII_8x16;
    	if(fontSize==24)return Printer_define.FONT_ID.ASCII_12x24;
    	if(fontSize==32)return Printer_define.FONT_ID.ASCII_16x32;
    	if(fontSize==48)return Printer_define.FONT_ID.ASCII_24x48;
    	if(fontSize==72)return Printer_define.FONT_ID.ASCII_32x64;
    	if(fontSize==96)return Printer_define.FONT_ID.ASCII_32x64;
    	if(fontSize==8)return Printer_define.FONT_ID.ASCII_8x16;
		return Printer_define.FONT_ID.ASCII_12x24;
	}

    @Override
    public void drawBarCode(int xPos, int yPos, String data, int rotation, int codeWidth, int codeHeight,int barcodeType, int hriPosition, int align) {

        // type 2 is printed like type 0 (horizontal)
        if (barcodeType==2)barcodeType=0;
        // Horizontal codes use one unit less than codeWidth, so codeWidth 3 gives x2 horizontally
        // but x3 when rotated 270.
        if (barcodeType==0)jpl.barcode.code128(Printer_define.ALIGN.CENTER,xPos,rotation,yPos,align,getBarCodeUnit(codeWidth-1), Barcode.BAR_ROTATE.ANGLE_0,data);
        else jpl.barcode.code128(Printer_define.ALIGN.CENTER,xPos,rotation,yPos,align,getBarCodeUnit(codeWidth),Barcode.BAR_ROTATE.ANGLE_270,data);


    }

    /**
     * 0 and 1 both give x1 and 2 to 7 give the matching unit; any other value returns null.
     */
    private Barcode.BAR_UNIT getBarCodeUnit(int type) {
    	
    	if(type==0||type==1){
    		return	Barcode.BAR_UNIT.x1;
    	}else if(type==2){
    		return	Barcode.BAR_UNIT.x2;
    	}else if(type==3){
    		return	Barcode.BAR_UNIT.x3;
    	}else if(type==4){
    		return	Barcode.BAR_UNIT.x4;
    	}else if(type==5){
    		return	Barcode.BAR_UNIT.x5;
    	}else if(type==6){
    		return	Barcode.BAR_UNIT.x6;
    	}else if(type==7){
    		return	Barcode.BAR_UNIT.x7;
    	}
    	return null;
	}

	@Override
    public void drawGraphic(int x, int y, int width, int height, Bitmap graphic) {

    }

    @Override
    public void onStartPrint(int flag, int cutterType) {
        // The feed is issued before the page is printed.
        jpl.feedNextLabelBegin();
        jpl.page.print();
    }


    @Override
    public int getPrinterStatus() {
    	// getPrinterState is called before the isOpen and isPrinting fields are read; the result
    	// is 0 only when the printer is open and idle, and 1 otherwise.
    	Printer.getPrinterState(2000);
		boolean isOpen = Printer.isOpen;
    	boolean isPrinting=Printer.isPrinting;
        if (isOpen && !isPrinting) {
            return 0;
        } else {
            return 1;
        }
    }
}
