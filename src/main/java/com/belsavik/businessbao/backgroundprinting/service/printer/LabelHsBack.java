/*
 * Builds one receipt label from a PrintBillInfo and sends it to a label printer through
 * PrinterInstance. printLablel reads and formats the bill fields, computes the y positions V1 to
 * V6 of the stacked divider lines, then draws from top to bottom: border, header text, enlarged
 * rows, barcode, the receiver/sender block with a filled right panel, the main number row and the
 * signing row, before calling print. Each helper branches on PrinterUtils.isJiQiangPrint(): that
 * path sends raw command strings (SETMAG, IL) through printText, while the other path uses
 * drawText with font enums and a reverse flag. The helpers share baseX/baseY, which are added to
 * every coordinate, and lineCount, which printLablel sets before each addressArray call.
 */
package com.belsavik.businessbao.backgroundprinting.service.printer;

import android.text.TextUtils;

import com.example.hsprintlibrary.bean.PrintBillInfo;
import com.example.hsprintlibrary.tools.StringUtil;
import com.belsavik.business.R;
import com.belsavik.businessbao.config.BMSApplication;
import com.belsavik.businessbao.utils.PrinterUtils;
import com.lidroid.xutils.util.LogUtils;
import com.printer.sdk.LabelPrint;
import com.printer.sdk.PrinterConstants;
import com.printer.sdk.PrinterInstance;

import java.text.SimpleDateFormat;

/**
 * Class description:小票
 */
public class LabelHsBack {
    /**
     * Characters per address line as read by addressArray; printLablel overwrites it with 11 and
     * then 19 before its two address calls, so this initial value matters only to other callers.
     */
    private int lineCount = 19;//地址换行的字数，收件和寄件的换行字数不同
    /**
     * Marker appended by splitStr and addressArray when they cut text short.
     */
    private String omitStr = "**";
    private int width = 530;// 纸宽
    private int height=700;//纸高
    /**
     * Right edge used by the border, full-width lines and right-aligned text; it is kept 20 dots
     * inside the 550-wide page set in printLablel.
     */
    private int endX =530;//max x

    /*辅助用的*/
    private int endY = 670;//max y
    /**
     * Offsets added to every x or y passed to the printer by the drawing helpers; in the shown
     * code baseY is only ever reset to 0.
     */
    private int baseX = 0;
    private int baseY = 0;
    private int durSpace = 5;//绘制线的间隔
    private int durSpaceSmall = 3;//绘制线的间隔
    private int durSpaceBig = 8;//绘制线的间隔
    private int lineWidth = 2;//框的宽度

    /* 字体大小（只列出了最常用使用的几个字体区） */
    int bigTxtHeight48 =50;
    /**
     * Text heights and widths here feed only the layout arithmetic in printLablel; the printer
     * font comes from the fontSize argument of each helper.
     */
    int bigTxtHeight = 40;
    int middleTxtHeight = 25;
    int smallTxtHeight = 25;

    int bigTxtWidth48 = 45;
    int bigTxtWidth = 35;
    int middleTxtWidth = 25;
    int smallTxtWidth = 10;
    int barcodeHeight = 70;
    private int graphicWidth = 42;
    private int graphicHeight = 53;

    /* 数据 */
    int lineBeginX=0;


    /**
     * Synchronized, so calls on one instance cannot interleave their changes to lineCount or their
     * command streams. With the field values the dividers fall at V1 = 40+25+3+10+10 = 88, V2 =
     * 88+100+15 = 203, V3 = 203+70+25+15 = 313, V4 = 313+100+40 = 453, V5 = 453+50+50+5 = 558 and
     * V6 = 558+50 = 608, all above endY = 670.
     */
    public synchronized void printLablel(PrinterInstance mPrinter, PrintBillInfo mPrintBillInfo) {
        // MailNum is dereferenced further down (contains, replace), so getBillCode must return a
        // non-null value.
        String MailNum = mPrintBillInfo.getBillCode();
        String ECompanyCode = mPrintBillInfo.getDestinationCenter();
        String datapen = StringUtil.getValueEmpty(mPrintBillInfo.getCarCodeDisp());
        String orderNum = mPrintBillInfo.getDestination();
        String ZHENGWEI = "";
        // 根据状态码确定标识
        if (!TextUtils.isEmpty(mPrintBillInfo.getJSONSTATUS())) {
            // Status 1 gives Y, statuses 2 to 7 give N, 9 gives P; any other number leaves the
            // flag empty and it falls back to N below. A non-numeric status makes Integer.valueOf
            // throw NumberFormatException, which is not caught here.
            switch (Integer.valueOf(mPrintBillInfo.getJSONSTATUS())){
                case 1:
                    ZHENGWEI = "Y";
                    break;
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                    ZHENGWEI = "N";
                    break;
                case 9:
                    ZHENGWEI = "P";
                    break;
            }
        }
        if (TextUtils.isEmpty(ZHENGWEI)) ZHENGWEI = "N";
        String orderNumText = mPrintBillInfo.getCount();
        if (orderNumText.length() == 1) {
            orderNumText = "00" + orderNumText;
        } else if (orderNumText.length() == 2) {
            orderNumText = "0" + orderNumText;
        }
        String subNum = mPrintBillInfo.getBillCodeSub();
        if (subNum != null) {
            if (MailNum.contains("-")) {
                String[] dupName = MailNum.split("-");
                subNum = dupName[1];
            }
            //前面补0补成3位数
            if (subNum.length() == 1) {
                subNum = "00" + subNum;
            } else if (subNum.length() == 2) {
                subNum = "0" + subNum;
            }
        }
        String receiverAddress = StringUtil.getValueEmpty(mPrintBillInfo.getReceiverAddress());
        String senderAddress = StringUtil.getValueEmpty(mPrintBillInfo.getSenderAddress());
        boolean twoSite = false;
        if (StringUtil.getValueEmpty(mPrintBillInfo.getScanSite()).length() > 5) {
            twoSite = true;
        }

        // The current time is formatted as yyyy-MM-dd HH:mm:ss and printed in the bottom row. If
        // the user lookup later in the try throws, dateReceiv has already been set; only a
        // formatting failure leaves it empty.
        String time = "" + System.currentTimeMillis();
        String dateReceiv = "";
        try {
            String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Long.valueOf(time));
            dateReceiv = date.toString();
            String emp= BMSApplication.sBMSApplication.getAppPreferencesUtil().getUserInfo().getEmpName();
            String siteEmp =mPrintBillInfo.getScanSite()+" "+emp;
            if(!twoSite){
                siteEmp +=" "+date;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 开始区域
        mPrinter.pageSetup(PrinterConstants.LablePaperType.Size_80mm, 550, 730);
        if(!PrinterUtils.isJiQiangPrint()){
            baseY =0;
        }
        int V1 = 0, V2 = 0, V3 = 0, V4 = 0, V5 = 0, V6 = 0;
        /* 线1 */
        V1 = 0 + bigTxtHeight + middleTxtHeight + durSpaceSmall;

        V1 += durSpace * 2 + 10;//换行又往下空出10
        /* 线2 */
        V2 = V1 + bigTxtHeight48 *2  + durSpace*3 ;
         /* 线2.1 */
        V3 = V2 + barcodeHeight + middleTxtHeight + durSpace*3  ;

        /* 线3 */
        V4 = V3 + middleTxtHeight * 4 + durSpaceBig*5;

        /* 线4 */
        V5 = V4 + middleTxtHeight * 2 + smallTxtHeight*2 +durSpace;

        /* 线5 */
        V6 = V5 + middleTxtHeight * 2 ;
        drawBigBox(mPrinter);//边框

		 /* 打印绘制内容 */
        //图标和名称右侧的起始X
        int right_X = graphicWidth+"示例物流".length()*bigTxtWidth +durSpace*3 ;
        myDrawText(mPrinter, right_X , durSpace+10, "已验视", 24, 1);
        // The inverted tag starts after the 3-character text: 197 + 3*25 + 5 = 277.
        drawTextReverse(mPrinter, right_X+ "已验视".length()* middleTxtWidth+durSpace ,durSpace ,  "回单",32,1);
        //客户编号 +次数
        myDrawText(mPrinter, right_X , bigTxtHeight+durSpace + durSpaceSmall+10 , "客户编号:", 24, 0);
        String orederNums = "第"+mPrintBillInfo.getPrintCount() +"次打印";//打印次数
        // Right-aligns the print count, e.g. "第3次打印" has 5 characters, giving x = 530 - 125 - 10 =
        // 395.
        myDrawText(mPrinter, endX - orederNums.length()* middleTxtWidth-10, durSpace+10, orederNums, 24, 0);

        myDrawHLine(mPrinter, V1);//第一条
        String MailNum1 = StringUtil.getValueEmpty(mPrintBillInfo.getFenboHuiDan());//分泡回单
        // Both enlarged rows start at x 120; the second sits one 50-dot text height plus spacing
        // below the first, at V1 + 60.
        myDrawTextEnlarge(mPrinter,120, V1 + durSpace, MailNum1  , 24, 1, 2);
        String orderNumText1 = StringUtil.getValueEmpty(mPrintBillInfo.getScanSite());
        myDrawTextEnlarge(mPrinter,120, V1 + bigTxtHeight48 + durSpace *2, orderNumText1 , 24, 1, 2);//扫描网点
        myDrawHLine(mPrinter, V2);//第二条

        // 插入条码
        String orderCodeRepleac =  StringUtil.getValueEmpty(mPrintBillInfo.getReceipt()).replace(" ","");
        drawBarcode( mPrinter, 120,V2 + durSpace  , orderCodeRepleac,barcodeHeight);
        // The readable code is printed under the bars, at V2 + 70 + 10.
        myDrawText(mPrinter, 170, V2 + barcodeHeight + durSpace*2, orderCodeRepleac, 24, 0);

		/* 第三条线 */
        myDrawHLine(mPrinter, V3);
        // 35 dots: this is both the x of the vertical divider for the 收/寄 label column and the
        // base for the text column at startX2 = 40.
        int lineHeight = middleTxtHeight + durSpace*2;
        int startY = V3;
        // The divider runs from V3 down to V5, spanning both receiver and sender blocks.
        myDrawLine(mPrinter, lineHeight, startY, lineHeight, V5);

        int startX1 =  this.durSpace;//收件标注
        int startX2 = lineHeight + this.durSpace;
        int yWeizhi = V3+smallTxtHeight - this.durSpace;
        String rece_title = "收";
        myDrawText(mPrinter, startX1, yWeizhi, rece_title, 24, 0);
        // 绘制收件信息
        myDrawText(mPrinter, startX2, startY +this.durSpace, splitStr(mPrintBillInfo.getReceiverName(),6), 24, 0);
        String rece_company = StringUtil.getValueEmpty(mPrintBillInfo.getReceiverCompany());
        // The company is cut to 19 characters without a marker.
        rece_company = (rece_company.length() > 19) ? rece_company.substring(0, 19) : rece_company;//ReceiverCompany
        myDrawText(mPrinter, startX2, startY + middleTxtHeight + this.durSpace *2, rece_company, 24, 0);

        // 收件地址
        lineCount = 11;//表示几个字换行
        int addPhone = 3;//地址换几行
        addressArray(mPrinter, startX2, startY + middleTxtHeight * 2 +this.durSpace *2, receiverAddress,
                24, addPhone);
        // 第四条线（左侧部分）
        int rightStartX = endX - 230;//右侧反显区域起始X
        // Divider 4 stops at the panel edge, so the panel stays one unbroken block from V3 to V4.
        myDrawLine(mPrinter, 0, V4, rightStartX, V4);
        // 453 - 313 = 140, which is passed as the IL fill width so the panel covers the whole
        // block height.
        int splitthis = V4 - startY;//右侧反显区域高度
        int offSet2 = this.durSpace/2;//每行前补空间

        //总件数
        orderNumText = StringUtil.getValueEmpty(mPrintBillInfo.getCount());
        // An empty count stays empty; otherwise the unit is appended, e.g. "3" becomes "3件".
        orderNumText =TextUtils.isEmpty(orderNumText)?"":orderNumText+"件";

        String goodsName= StringUtil.getValueEmpty(mPrintBillInfo.getGoodsName());
        //内容区
        myDrawText(mPrinter, rightStartX + offSet2, V3 + durSpaceBig, "总件数 " + orderNumText, 24, 1);
        myDrawText(mPrinter, rightStartX + offSet2, V3 + middleTxtHeight+durSpaceBig * 2, "品名:"+goodsName, 24, 1);//打印品名
        // The IL command for the panel is sent after the two texts that lie inside it; start and
        // end y are both V3 and the 140 width gives the panel its height.
        drawReverseArea(mPrinter, rightStartX, V3,   endX-lineWidth , V3, splitthis);

        //寄件信息
        String senderName = StringUtil.getValueEmpty(mPrintBillInfo.getSenderName()).replace(" ", "");
        String senderPhone = StringUtil.getValueEmpty(mPrintBillInfo.getSenderPhone()).replace(" ", "");
        startX1 = this.durSpace;//大块寄件箱做偏移
        startX2 = lineHeight + this.durSpace;//地址偏移位
        myDrawText(mPrinter, startX1, V4+smallTxtHeight-this.durSpace, "寄", 24, 0);
        // Spaces are stripped from the sender name and phone before they are joined on one line.
        myDrawText(mPrinter, startX2, V4 + this.durSpace, senderName +" "+ senderPhone, 24, 0);

        String senderCompany = StringUtil.getValueEmpty(mPrintBillInfo.getSenderCompany());
        senderCompany = (senderCompany.length() > 19) ? senderCompany.substring(0, 19) : senderCompany;//SenderCompany
        myDrawText(mPrinter, startX2, V4 + middleTxtHeight+ this.durSpace, senderCompany, 24, 0);

        // 寄件地址
        lineCount = 19;//表示几个字换行
        addPhone = 2;//地址换几行
        // Unlike the receiver address, no extra durSpace is added here; the start y is V4 + 50.
        addressArray(mPrinter, startX2, V4 + middleTxtHeight * 2 , senderAddress,
                24, addPhone);

        //第五条线
        myDrawHLine(mPrinter, V5);

        String MailNum2 =   MailNum.replace(" ","");

        // drawTextBig uses the larger font on both printer paths for the main number and the
        // signing labels.
        drawTextBig(mPrinter, this.durSpace , V5 +durSpaceBig, "主单号:" + MailNum2, 0);
        // The version text comes from string resources and is printed small, 140 dots from the
        // right edge.
        String vsion= BMSApplication.sBMSApplication.getResources().getString(R.string.print_version);
        myDrawText(mPrinter, endX -140, V5 +durSpaceBig, vsion, 16, 0);

        //状态标识    ZHENGWEI
        myDrawText(mPrinter, endX - 40, V5 +durSpaceBig, ZHENGWEI, 24, 1);
        //系统时间   dateReceiv
        myDrawText(mPrinter, endX - 160, V5 + smallTxtHeight+durSpace, dateReceiv, 16, 0);

        //第6条线   派签，收签
        myDrawHLine(mPrinter, V6);

        // Splits the signing row at x 270; the vertical line runs from V6 to the border bottom at
        // 670.
        int StartXL = endX - 260;
        myDrawLine(mPrinter, StartXL, V6, StartXL, endY);//竖线
        drawTextBig(mPrinter, this.durSpace , V6 +3, "派签:", 0);
        drawTextBig(mPrinter, StartXL + durSpace , V6 +3, "收签:", 0);

        // Nothing reaches paper until this call; the earlier draw calls only build the page.
        mPrinter.print(PrinterConstants.PRotate.Rotate_0,1);
        LogUtils.i("执行打印OK  思普瑞特");
    }

    /**
     * 绘制文字，bold 为加粗参数
     *
     * @param printer
     * @param x
     * @param y
     * @param context
     * @param fontSize
     * @param bold
     */
    private void myDrawText(PrinterInstance printer, int x, int y, String context, int fontSize, int bold) {
        // Size_24 is the fallback for any fontSize that no branch matches.
        PrinterConstants.LableFontSize font = PrinterConstants.LableFontSize.Size_24;
        // On this path 48 and 32 are both drawn as bold 24, and 72 and 96 map to their own sizes.
        if(PrinterUtils.isJiQiangPrint()){
            if (fontSize == 48) {
                font = PrinterConstants.LableFontSize.Size_24;
                bold = 1;//48字体用24号加粗代替
            } else if (fontSize== 72) {
                font = PrinterConstants.LableFontSize.Size_72;
            } else if (fontSize == 96) {
                font = PrinterConstants.LableFontSize.Size_96;
            } else if (fontSize == 32) {
                font = PrinterConstants.LableFontSize.Size_24;
                bold = 1;
            } else if (fontSize == 24) {
                font = PrinterConstants.LableFontSize.Size_24;
            } else if (fontSize == 16) {
                font = PrinterConstants.LableFontSize.Size_16;
            }
        }else{
            // On the other path only 32, 24 and 16 are mapped; 48 falls back to 24.
            if (fontSize == 32) {
                font = PrinterConstants.LableFontSize.Size_32;
            } else if (fontSize == 24) {
                font = PrinterConstants.LableFontSize.Size_24;
            } else if (fontSize == 16) {
                font = PrinterConstants.LableFontSize.Size_16;
            }
        }
        // Concatenating with "" makes a null text print as the word null rather than throw.
        printer.drawText(baseX + x, baseY + y, ""+context, font, PrinterConstants.PRotate.Rotate_0, bold, 0, 0);
    }

    /**
     * 打印大号文字
     *
     * @param printer
     * @param x
     * @param y
     * @param context
     * @param bold
     */
    public void drawTextBig(PrinterInstance printer, int x, int y, String context, int bold) {
        // On this path the command built by LabelPrint.label_put_text is sent raw through
        // printText instead of calling drawText.
        if(PrinterUtils.isJiQiangPrint()){
            printer.printText(LabelPrint.label_put_text(
                    baseX + x,
                    baseY + y,
                    context, 4,
                    0,
                    PrinterConstants.PRotate.Rotate_0,
                    bold, 0, 0));
        }else{
            printer.drawText(baseX + x, baseY + y, context, PrinterConstants.LableFontSize.Size_32, PrinterConstants.PRotate.Rotate_0, bold, 0, 0);
        }

    }

    /**
     * Three routes: the Hanyin printer uses drawTextBig, other printers on the isJiQiangPrint path
     * scale the font with SETMAG, and the remaining path draws at Size_48 and ignores fontSize and
     * drawEnlarge.
     */
    private void myDrawTextEnlarge(PrinterInstance printer , int x, int y, String context, int fontSize, int bold,int drawEnlarge) {
        if(PrinterUtils.isJiQiangPrint()){
            if( PrinterUtils.isHanYinPrint()){
                drawTextBig(printer,x,y,context,bold);
            }else {
                // 放大后绘制，再恢复默认
                drawEnlarge(printer,drawEnlarge);
                myDrawText(printer,  x,y,context,fontSize,bold);
                drawEnlarge(printer,0);

            }
        }else{
            printer.drawText( baseX + x, baseY + y,  context, PrinterConstants.LableFontSize.Size_48, PrinterConstants.PRotate.Rotate_0, bold, 0, 0);
        }
    }

    /**
     * 设置文字放大倍数
     *
     * @param printer
     * @param size
     */
    public void drawEnlarge(PrinterInstance printer ,int size) {
        // Any size other than 1 or 2, e.g. 3, leaves the default and resets scaling.
        String textmake = "SETMAG 0 0";
        switch (size){
            case 0:
                textmake = "SETMAG 0 0";//恢复默认
                break;
            case 1:
                textmake = "SETMAG 1 1";
                break;
            case 2:
                textmake = "SETMAG 2 2";//放大2
                break;
        }
        // Each raw command is ended with CR LF.
        printer.printText(textmake + "\r\n");
    }

    /**
     * 绘制内部反显
     *
     * @param mPrinter
     * @param context
     */
    public void drawTextReverse(PrinterInstance mPrinter, int x, int y, String context, int fontSize, int bold) {
        // The text is drawn first, then a thick IL line over it. Width per character and line
        // width depend on font: 24 gives 35 and 40, 32 gives 30 and 35 (35 and 40 if bold), others
        // 25 and 40. For the "回单" call (32, bold) fontWidth = 2*35 = 70, so the line runs from x-5
        // to x+70 at y-2 with width 40.
        if(PrinterUtils.isJiQiangPrint()){
            int weight = 25;
            int lineW = 35;//反显行高
            if (fontSize == 24) {
                lineW = 40;
                weight = 35;
            } else if (fontSize == 32) {
                weight = 30;
                if (bold == 1) {
                    weight = 35;
                    lineW = 40;
                }
            }else{
                lineW = 40;
            }
            int fontWidth = context.length() * weight;
            // The text always goes through drawTextBig in bold, whatever fontSize is.
            drawTextBig(mPrinter, x, y, "" + context, 1);
            //画反显   // "IL 136 405 212 405 25 <cr><if>"
            mPrinter.printText("IL  "
                    + (baseX + x - 5)+ " "
                    + (baseY + y - 2) + " "//线的中部即可
                    + (baseX + x + fontWidth) + " "//线长即字体长
                    + (baseY + y - 2) + " "
                    + lineW + " "//线宽
                    + "\r\n");
        }else{
            PrinterConstants.LableFontSize font = PrinterConstants.LableFontSize.Size_24;
            if (fontSize == 32) {
                font = PrinterConstants.LableFontSize.Size_32;
            } else if (fontSize == 24) {
                font = PrinterConstants.LableFontSize.Size_24;
            }
            // On this path drawText does the inversion itself: the argument after bold is 1 here
            // and 0 in the other drawText calls, and the text is padded with one space on each
            // side.
            mPrinter.drawText( baseX + x, y, " " + context + " ", font, PrinterConstants.PRotate.Rotate_0, bold, 1, 0);
        }
    }


    // 绘制条码
    private void drawBarcode(PrinterInstance printer, int x, int y, String context,int height) {
        // Code 128 is used, and spaces are stripped again, so callers may pass unstripped text.
        printer.drawBarCode( baseX + x,  baseY + y, context.replace(" ",""), PrinterConstants.PBarcodeType.CODE128, 4, height, PrinterConstants.PRotate.Rotate_0);
    }

    private void myDrawLine(PrinterInstance printer, int startX, int startY, int endX, int endY) {
        // All lines are 2 dots thick and offset by baseX/baseY.
        printer.drawLine(2, baseX + startX, baseY + startY, baseX + endX, baseY + endY, true);
    }

    /* 水平线 */
    private void myDrawHLine(PrinterInstance printer, int startY) {
        // Always spans the full width from x 0 to endX.
        printer.drawLine(2, baseX + 0, baseY + startY, baseX + endX, baseY + startY, true);
    }
    /**
     * 边框线
     * @param mPrinter
     */
    private void drawBigBox(PrinterInstance mPrinter) {
        // The outer frame, lineWidth thick, from the origin to endX by endY.
        mPrinter.drawBorder(lineWidth, baseX + 0, baseY + 0, baseX + endX, baseY + endY);
    }


    /**
     * 地址长度判断
     *
     * @param mPrinter
     * @param startX
     * @param startY
     * @param context
     * @param fontSize
     * @param limit
     */
    private void addressArray(PrinterInstance mPrinter, int startX, int startY, String context, int fontSize, int limit) {
        // Splits context into chunks of lineCount characters and prints at most limit lines; if
        // text remains after the last allowed line, that line loses its last character and gets
        // "**". With lineCount 11 and limit 3, a 30-character address prints 0-11, 11-22 and the
        // tail 22-30. A 40-character address prints 0-11, 11-22, then at i = 33 prints chars 22-32
        // plus "**" and stops.
        int allCount = context.length();
        int linesHeight = 0;
        // Every line is pushed down 3 dots from startY.
        int blankHeightStartX = durSpaceSmall;
        // Line spacing follows fontSize; the shown callers all pass 24, giving 25 dots.
        switch (fontSize) {
            case 32:
                linesHeight = bigTxtHeight;
                break;
            case 24:
                linesHeight = middleTxtHeight;
                break;
            case 16:
                linesHeight = smallTxtHeight;
                break;
            default:
                linesHeight = 25;
        }
        // Text that fits on one line, including an empty string, is printed as is.
        if( lineCount >= allCount )
        {
            com.andview.refreshview.utils.LogUtils.i("addres = "+ context);
            myDrawText(mPrinter, startX,startY, context, fontSize, 0);
        }else
        {
            int num = 0;
            String sendCardSub1;
            boolean checkCount = false;
            // The loop runs to i == allCount, so a length that is an exact multiple prints its
            // last full chunk there; the tail branch may then print an empty string.
            for (int i = 0; i <= allCount; i++) {
                if ( (i % lineCount == 0) && (i != 0) ) //lineCount个连续，换行
                {
                    if(allCount > i  && num == limit-1 && (allCount-i>0)){//要超行
                        checkCount = true;
                    }else{
                        checkCount = false;
                    }
                    sendCardSub1 = context.substring(lineCount * num, (checkCount)? i-1 : i);//截取
                    myDrawText(mPrinter, startX,startY + num * linesHeight+blankHeightStartX, (checkCount)?sendCardSub1+omitStr:sendCardSub1, fontSize, 0);//打印
                    num++;

                    if(num >= limit){//超总行数退出
                        break;
                    } else if((allCount-i)< lineCount && num < limit){//结尾  所剩<行容
                        if (allCount > i && num == limit - 1  && allCount-i>lineCount) {//要超行
                            checkCount = true;
                        } else {
                            checkCount = false;
                        }
                        sendCardSub1 = context.substring(i, (checkCount)?allCount-1:allCount);//截取未截完部分
                        if(checkCount){
                            sendCardSub1+=omitStr;
                        }
                        myDrawText(mPrinter, startX, startY + num * linesHeight + blankHeightStartX, sendCardSub1, fontSize, 0);//打印
                    }
                }
            }
        }
    }

    /**
     * @desc    矩形反显
     */
    public void drawReverseArea(PrinterInstance printer, int x, int y, int x1, int y1, int lineW) {
        //绘制矩形反显   IL X0 Y0 X1 Y1 width
//        X0 Y0:矩形反白区域左上端的坐标。X1 Y1:矩形反白区域右下端的坐标。
//        Width:矩形反白区域的填充宽度
        printer.printText("IL  "
                        + (baseX + x)+ " "//左侧x轴
                        + (baseY + y) + " "//Y0(上侧)
                        + (baseX + x1) + " "//右侧x轴
                        + (baseY + y1) + " "//y轴不变
                        + lineW + " "//填充宽度
                        + "\r\n");
    }

    /**
     * 字符串是否截取
     * @param batchName
     * @param x
     * @return
     */
    private String splitStr(String batchName,int x) {
        String rece_name = StringUtil.getValueEmpty(batchName);
        // Names longer than x get their first x characters plus the marker, e.g. 8 characters with
        // x = 6 become 6 plus "**"; names of exactly x are left unchanged.
        rece_name = (rece_name.length() > x) ? rece_name.substring(0, x) + omitStr : rece_name;//ReceiverName
        return rece_name;
    }

}
