/*
 * Adapts the HSprinterFacePrinter drawing calls to HPRTPrinterHelper commands, turning every
 * integer argument into a decimal string. start must run first, because it builds the helper
 * object and stores the margin that drawBox applies. The drawing methods then send static helper
 * commands, and onStartPrint closes the job with Form followed by Print. The text methods set bold
 * and magnification just before their Text or AutLine command and reset them to "0" and "1" right
 * after, so the next command starts from those settings. Each method logs and swallows exceptions,
 * so getPrinterStatus returning -1 is the only failure signal a caller gets.
 */
package com.example.hsprintlibrary.print;

import HPRTAndroidSDKA300.HPRTPrinterHelper;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.example.hsprintlibrary.base.HSprinterFacePrinter;
import com.printer.sdk.PrinterConstants;
import com.printer.sdk.PrinterInstance;

public class HYPrinter implements HSprinterFacePrinter {
    /**
     * Built by start; the drawing methods call HPRTPrinterHelper statically and do not go through
     * this field.
     */
    private HPRTPrinterHelper HPRTPrinter;
    /**
     * Pixel inset stored by start and used only by drawBox.
     */
    private int margin;
    @Override
    public void start(Context context,String printName,int margin) {
        this.margin=margin;
         try {
         	// If construction throws, the exception is only logged and the field keeps its
         	// previous value, which is null on the first call.
         	HPRTPrinter=new HPRTPrinterHelper(context,printName) ;
         } catch (Exception e) {
         	e.printStackTrace();
         }

    }

    @Override
    public void pageSetup(int type, int width, int height) {
        try {
            // Only height comes from the caller here (400 becomes "400"); the other print-area
            // arguments are fixed strings, and type is not consulted.
            HPRTPrinterHelper.printAreaSize("15", "5","5",height+"","1");
        	HPRTPrinterHelper.PageWidth(width+"");
        	HPRTPrinterHelper.Speed("2");
		} catch (Exception e) {
			e.printStackTrace();
		}
    }

    /**
     * Maps 0, 1 and 2 to the 58, 80 and 100 mm label sizes; every other value falls back to 80 mm.
     */
    private PrinterConstants.LablePaperType getPaperType(int type){
        if (type==0){
           return PrinterConstants.LablePaperType.Size_58mm;
        }else if (type==1){
            return PrinterConstants.LablePaperType.Size_80mm;
        }else if (type==2){
            return PrinterConstants.LablePaperType.Size_100mm;
        }

        return PrinterConstants.LablePaperType.Size_80mm;
    }

    @Override
    public void drawBox(int lineWidth, int startX, int startY, int endX, int endY) {
        try {
			// The margin is added to the start corner and subtracted from the end corner,
			// shrinking the box on every side: margin 8 turns (0,0)-(400,300) into
			// (8,8)-(392,292).
			HPRTPrinterHelper.Box(startX+margin+"", startY+margin+"", (endX-margin)+"", (endY-margin)+"", lineWidth+"");
		} catch (Exception e) {
			e.printStackTrace();
		}
    }

    @Override
    public void drawLine(int lineWidth, int startX, int startY, int endX, int endY, boolean fullLine) {
        try {
        	// Coordinates go through unchanged, without the margin inset that drawBox applies.
        	HPRTPrinterHelper.Line(startX+"", startY+"", endX+"", endY+"", lineWidth+"");
		} catch (Exception e) {
			e.printStackTrace();
		}
    }

    @Override
    public void drawText(int x, int y, String text, int fontSizeHeight, int fontSizeWidth, int textStyle, boolean turnLeft, boolean turnRight) {
        try {
        	// Bold is sent only for a positive style, but it is always reset to "0" afterwards so
        	// it never carries over into later text.
        	if(textStyle>0){
        		HPRTPrinterHelper.SetBold(textStyle+"");
        	}
			// The size goes through getFontSize, so 24 becomes "7" and an unlisted size such as 48
			// becomes "24".
			HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT , getFontSize(fontSizeHeight), "0", x+"", y+"", text);
			HPRTPrinterHelper.SetBold("0");
		} catch (Exception e) {
			e.printStackTrace();
		}
    }

    @Override
    public void drawQrCode(int xPos, int yPos, String data, int qrWidth, int align, int version) {

    }

    @Override
    public void drawTextLarge(int xPos, int yPos, String text, int fontSize, int textStyle, int align, int letterwidth) {
            // Bold takes textStyle even when it is 0, and letterwidth scales both axes (2 gives
            // SetMag("2","2")) before both settings are reset after the Text call.
            try {	HPRTPrinterHelper.SetBold(textStyle+"");
			HPRTPrinterHelper.SetMag(letterwidth+"", letterwidth+"");
				HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT , getFontSize(fontSize), "0", xPos+"", yPos+"", text);
				HPRTPrinterHelper.SetMag("1", "1");
				HPRTPrinterHelper.SetBold("0");
		} catch (Exception e) {
			e.printStackTrace();
		}

        }


    
    /**
     * Builds a SETMAG command that uses the same factor for both axes when type is 0 to 3, uses
     * "SETMAG 0 0" for any other value, and sends it as text through the given PrinterInstance
     * rather than through HPRTPrinterHelper.
     */
    public void drawEnlarge(PrinterInstance instance, int type) {
    	 String invertCommond;
         switch (type) {
             case 0:
                 invertCommond = "SETMAG 0 0";
                 break;
             case 1:
                 invertCommond = "SETMAG 1 1";
                 break;
             case 2:
                 invertCommond = "SETMAG 2 2";
                 break;
             case 3:
                 invertCommond = "SETMAG 3 3";
                 break;
             default:
                 invertCommond = "SETMAG 0 0";
                 break;
         }
         // The command line ends with CR LF before it is sent.
         invertCommond+="\r\n";
         instance.printText(invertCommond);

			
    }

    /**
     * Maps 1, 2 and 3 to the 90, 180 and 270 degree text commands; 0 and any other value give
     * plain TEXT.
     */
    private String getRoTate(int rotate) {
    	PrinterConstants.PRotate prRoTate = PrinterConstants.PRotate.Rotate_0;

        if (rotate==1) {
        	  return HPRTPrinterHelper.TEXT90;
        } else if (rotate==2) {
        	  return HPRTPrinterHelper.TEXT180;
        } else if (rotate==3) {
        	  return HPRTPrinterHelper.TEXT270;
        }else{
        	  return HPRTPrinterHelper.TEXT;
        }

    }

    @Override
    public void drawText(int startX, int startY, int endX, int endY, int turnLeft, int turnRight, String text, int fontSize, int turnTop, boolean turnBottom, boolean align, boolean turnRight2, int rotate) {
       try {
			// Wrap width is the horizontal span, so startX 20 and endX 300 give 280; a nonzero
			// turnTop sets both boolean flags together.
			HPRTPrinterHelper.AutLine(startX+"", startY+"", endX-startX, fontSize, turnTop!=0, turnTop!=0, text);
	
		} catch (Exception e) {
			e.printStackTrace();
		}
    }

    @Override
    public void drawTextLarge(int startX, int startY, int endX, int endY, int turnLeft, int turnRight, String text, int fontSizeHeight, int fontSizeWidth, boolean turnTop, boolean turnBottom, boolean align, int rotation, int rotate) {

    	try {
    		
    		// fontSizeWidth is sent as the bold value; rotate acts as the magnification, and
    		// values above 2 drop by one, so 3 becomes 2 and 4 becomes 3.
    		HPRTPrinterHelper.SetBold(fontSizeWidth+"");
    		if(rotate>2)rotate=rotate-1;
			HPRTPrinterHelper.SetMag(rotate+"", rotate+"");
    			// Alignment must be set before AutLine; after printing it is set back to left with
    			// getXAlign(1).
    			getXAlign(turnLeft);
			// Size goes through getIntFontSize, e.g. 72 becomes 32.
			HPRTPrinterHelper.AutLine(startX+"", startY+"", endX-startX, getIntFontSize(fontSizeHeight), false,false, text);
			HPRTPrinterHelper.SetMag("1", "1");
			HPRTPrinterHelper.SetBold("0");
			getXAlign(1);
		} catch (Exception e) {
				 e.printStackTrace();
		}


    }

    /**
     * 1, 2 and 3 select left, center and right; any other value sends no command and leaves the
     * previous alignment in force.
     */
    private void getXAlign(int turnRight) {
    	try {
			if(turnRight==1){
				HPRTPrinterHelper.Align(HPRTPrinterHelper.LEFT);
			}else if(turnRight==2){
				HPRTPrinterHelper.Align(HPRTPrinterHelper.CENTER);
			}else if(turnRight==3){
				HPRTPrinterHelper.Align(HPRTPrinterHelper.RIGHT);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
    	
	}
	/**
	 * Maps 1 to 3 onto START, CENTER and END; every other value gives START.
	 */
	private PrinterConstants.PAlign getYAlign(int align){
        if (align==1)
            return PrinterConstants.PAlign.START;
        if (align==2)
            return PrinterConstants.PAlign.CENTER;
        if (align==3)
            return PrinterConstants.PAlign.END;
        return PrinterConstants.PAlign.START;
    }
    @Override
    public void drawBarCode(int xPos, int yPos, String data, int barType, int align, int text_Data,int rotation, int bcWidth, int bcHeight) {
			try {
				// shift the barcode right depending on orientation and the "HR" prefix
				if(rotation==0 && !data.startsWith("HR"))xPos=xPos+60;
				
				else if(data.startsWith("HR"))xPos=xPos+30;
				// Module width is 3 for horizontal codes. Rotation 2 is printed as horizontal with
				// width 2 and a further 60 shift, and any other rotation uses bcWidth. Tracing
				// rotation 2 with data "HR5" gives xPos+90: +30 from the HR branch, then +60.
				int codeWidth=2;
				if(rotation==0)codeWidth=3;
				else if(rotation==2){
					rotation=0;
					xPos=xPos+60;
				}
				else codeWidth=bcWidth;
				// The symbology is always code128; getBarcodeOrtation picks horizontal for
				// rotation 0 and vertical for every other rotation.
				HPRTPrinterHelper.Barcode(getBarcodeOrtation(rotation), HPRTPrinterHelper.code128, codeWidth+"", "2", bcHeight+"", xPos+"", yPos+"", false, "7", "0", "5", data);
			} catch (Exception e) {
				 e.printStackTrace();
			}

    }
    private String getBarcodeOrtation(int type){
    	if(type==0){
    		 return HPRTPrinterHelper.BARCODE;
    	}else{
    		 return HPRTPrinterHelper.VBARCODE;
    	}
       
    }

    /**
     * Types 1 and 4 both map to EAN13, and anything outside 0 to 7 maps to UPC_E.
     */
    private PrinterConstants.PBarcodeType getPBarCodeType(int type){
        if (type==0){
            return PrinterConstants.PBarcodeType.CODE128;
        }else if (type==1){
            return PrinterConstants.PBarcodeType.JAN3_EAN13;
        }else if (type==2){
            return PrinterConstants.PBarcodeType.JAN8_EAN8;
        }else if (type==3){
            return PrinterConstants.PBarcodeType.CODE93;
        }else if (type==4){
            return PrinterConstants.PBarcodeType.JAN3_EAN13;
        }else if (type==5){
            return PrinterConstants.PBarcodeType.UPC_A;
        }else if (type==6){
            return PrinterConstants.PBarcodeType.ITF;
        }else if (type==7){
            return PrinterConstants.PBarcodeType.UPC_E;
        }
        return PrinterConstants.PBarcodeType.UPC_E;
    }

    @Override
    public void drawGraphic(int x, int y, int width, int height, Bitmap graphic) {
        
    }

    @Override
    public void onStartPrint(int flag, int cutterType) {
        try {
			// Form must come before Print to close the page that the draw calls built.
			HPRTPrinterHelper.Form();
			HPRTPrinterHelper.Print();
		} catch (Exception e) {
			e.printStackTrace();
		}

    }

    @Override
    public int getPrinterStatus() {
        try {
			// Any exception yields -1, which no ready printer reports.
			int getstatus = HPRTPrinterHelper.getstatus();
			Log.d("getstatus",getstatus+"");
			return getstatus;
		} catch (Exception e) {
				e.printStackTrace();
				return -1;
		}


    }

    /**
     * Returns helper font codes for 8, 16, 24, 32, 72 and 96; any other size, including 48, gets
     * "24", the same code as 32.
     */
    private String getFontSize(int fontSize) {
    	if(fontSize==16)  return "3";
    	if(fontSize==24)return "7";
    	if(fontSize==32)return "24";
    	if(fontSize==72)return "4";
    	if(fontSize==96)return "55";
    	if(fontSize==8)return "2";
		return "24";

	}
	/**
	 * 8, 16 and 24 pass through, 32, 48 and 72 collapse to 32, and anything else gives 24; the
	 * initial 32 is always overwritten by the switch.
	 */
	public int getIntFontSize(int fontSize){
		 int fontSize1=32;
		 switch (fontSize) {
			 case 8:
				 fontSize1=8;
				 break;
			 case 16:
				 fontSize1=16;
				 break;
			case 24:
				fontSize1=24;
				break;
			case 72:
			case 32:
			case 48:
				fontSize1=32;
				break;

		 	default:
		 		fontSize1=24;
		 		break;
		}

		return fontSize1;
    }


}
