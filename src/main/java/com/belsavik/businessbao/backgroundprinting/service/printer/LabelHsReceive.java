/*
 * Lays out and prints one shipping label of roughly 545×670 dots for a receipt record, through a
 * PrinterInstance page that is built up and then printed. printLablel reads the PrintBillInfo
 * fields, works out the Y position of every horizontal divider from the shared spacing and
 * text-size fields, and then draws each block from top to bottom. Every drawing goes through the
 * private helpers, which add baseX/baseY to the coordinates. The helpers also pick a font size or
 * send raw command strings depending on PrinterUtils.isJiQiangPrint() and isHanYinPrint().
 * pageSetup has to come first and print last, because everything drawn in between lands on that
 * one page.
 */
package com.belsavik.businessbao.backgroundprinting.service.printer;

import android.text.TextUtils;

import com.andview.refreshview.utils.LogUtils;
import com.example.hsprintlibrary.bean.PrintBillInfo;
import com.example.hsprintlibrary.tools.StringUtil;
import com.belsavik.business.R;
import com.belsavik.businessbao.config.BMSApplication;
import com.belsavik.businessbao.utils.PrinterUtils;
import com.printer.sdk.LabelPrint;
import com.printer.sdk.PrinterConstants;
import com.printer.sdk.PrinterConstants.LableFontSize;
import com.printer.sdk.PrinterInstance;

import java.text.SimpleDateFormat;

/**
 * 标签打印方法
 */
public class LabelHsReceive{
    private int lineCount = 19;    //下面文本内容的行数
    private String omitStr = "**"; //文本内容显示不完整，需加上的省略符号
    private int width = 560;
    private int height = 700;
    /**
     * Right border of the page, 545 with the default width; horizontal rules end here and
     * right-aligned text is placed relative to it.
     */
    private int endX = width - 15; //页面每行的边距   靠近边距的，要慎重增加或减少
    /**
     * Bottom border of the page, 670 with the default height; the vertical dividers run down to it
     * and the version line sits one small text height above it.
     */
    private int endY = height - 30;//页面每列的边距
    /**
     * Offsets added to every coordinate by the helpers, so the whole layout can be shifted;
     * printLablel resets baseY to 0 before drawing.
     */
    private int baseX = 0;         //基准位置，X轴  Y轴
    private int baseY = 0;
    private int durSpace = 5;      //通用的行间距
    private int durSpaceSmall = 3; //行的上下距离
    private int durSpaceBig = 8;
    private int lineWidth = 2;     //横线的宽度

    //文本的大小，用高度
    int bigTxtHeight48 = 45;    //48高度
    int bigTxtHeight = 40;      //32高度
    int middleTxtHeight = 25; //24高
    int smallTxtHeight = 25;   //16高度
    //文本的大小，用宽度
    int bigTxtWidth48 = 45;
    int bigTxtWidth = 35;    //32高时的宽度
    int middleTxtWidth = 22; //24高时的宽度
    int smallTxtWidth = 10;  //16高时的宽度

    int barcodeHeight = 70;  //条形码的高度
    //图片宽高。
    private int graphicWidth = 42;
    private int graphicHeight = 53;

    //画线段的起始位置
    int lineBeginX = 0;

    /**
     * Synchronized because the method writes instance fields (baseY, lineCount) while drawing, so
     * two calls on the same instance must not interleave their page commands.
     */
    public synchronized void printLablel(PrinterInstance mPrinter, PrintBillInfo mPrintData) {
        String billCode = mPrintData.getBillCode();  //运单号码
        String destination = mPrintData.getDestinationCenter(); //目的地
        String carCode = StringUtil.getValueEmpty(mPrintData.getCarCodeDisp());     //派车编码
        String fenBanCode = StringUtil.getValueEmpty(mPrintData.getDestination()); //分拨编码
        //底部版本行的状态标记
        String strSecrecy = "";
        // Maps a numeric status string to the one-letter flag on the bottom version line: 1 gives
        // Y, 2 through 7 give N, 9 gives P. Any other number leaves the flag empty, and the empty
        // flag then falls back to N below.
        if (!TextUtils.isEmpty(mPrintData.getJSONSTATUS())) {
            switch (Integer.valueOf(mPrintData.getJSONSTATUS())) {
                case 1:
                strSecrecy = "Y";
                break;

                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                strSecrecy = "N";
                break;
                case 9:
                strSecrecy = "P";//其他
                break;
            }

        }
        if (TextUtils.isEmpty(strSecrecy)) {
            strSecrecy = "N";
        }



        String receiverAddress = mPrintData.getReceiverAddress();
        boolean PDA = false;
        // A scan-site value longer than five characters sets the PDA flag, and that flag keeps the
        // timestamp out of the sender code string built below.
        if (StringUtil.getValueEmpty(mPrintData.getScanSite()).length() > 5) PDA = true;
        Long tsLong = System.currentTimeMillis();
        String ts = tsLong + "";
        String sendTime = "";
        SimpleDateFormat formatter = null;
        // sendTime is formatted from the current clock and shown later on the version line; if
        // anything in this block throws, sendTime keeps whatever value it had already been given
        // and printing carries on.
        try {
            formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            sendTime = formatter.format(System.currentTimeMillis());
            String sCode = "";
            String senderName = BMSApplication.sBMSApplication.getAppPreferencesUtil().getUserInfo().getEmpName();
            sCode = mPrintData.getScanSite() + " " + senderName;
            if (!PDA) {
                sCode += " " + sendTime;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //创建画布
        mPrinter.pageSetup(PrinterConstants.LablePaperType.Size_80mm, width, 730);
        // Divider positions accumulate from the field values: step1 = 40+25+3+10+10 = 88, step3 =
        // 88+90+15 = 193, step5 = 193+70+25+15 = 303, step6 = 303+125+15 = 443, step8 =
        // 443+50+25+5 = 523, step10 = 523+50+15 = 588.
        baseY = 0;
        //分区准备：各横线的位置
        int step1 = bigTxtHeight + middleTxtHeight + durSpaceSmall + durSpace * 2 + 10; //主单信息部分的高度
        int step2 = step1 + bigTxtHeight48 * 2; //派件区域高度
        int step3 = step2 + durSpace * 3;       //运单号码区域高度
        int step4 = step3 + barcodeHeight + middleTxtHeight;
        int step5 = step4 + durSpace * 3;        //收寄区域高度
        int step6 = step5 + 5 * middleTxtHeight + durSpace * 3;
        int step7 = step6 + middleTxtHeight * 2 + smallTxtHeight;
        int step8 = step7 + durSpace;                 //运单区域高度
        int step9 = step8 + middleTxtHeight * 2;
        int step10 = step9 + durSpace * 3;        //备注区域高度

        //画边框
        drawBigBox(mPrinter);

        //主单区域-------------------------------------------------------------------------------------------------------------
        int mainReceiptX = graphicWidth + ("示例物流").length() * bigTxtWidth + 3 * durSpace;
        myDrawText(mPrinter, mainReceiptX, durSpace + 10, "已验视", 24, 1); //黑体字
        // The reversed tag sits after the three-character mark: 197 + 3×22 + 5 + 15 = 283.
        drawTextReverse(mPrinter, mainReceiptX + "已验视".length() * middleTxtWidth + durSpace + 15, 2 * durSpace, "主单", 32, 1);

        myDrawText(mPrinter, mainReceiptX, bigTxtHeight + durSpace + durSpaceSmall + 10, "寄件网点:" + StringUtil.getValueEmpty(mPrintData.getScanSite()), 24, 0);
        String count = "第" + mPrintData.getPrintCount() + "次打印";
        // Right-aligns the print-count text using the 22-dot character width; a five-character
        // count text lands at 545 − 110 − 10 = 425.
        myDrawText(mPrinter, endX - count.length() * middleTxtWidth - 10, durSpace + 10, count, 24, 0);

        //派件区域-------------------------------------------------------------------------------------------------------------
        //添加分割线
        myDrawHLine(mPrinter, step1);
        // Draws the section title just above the first divider, at Y = 88 − 10 − 20 = 58.
        drawTextBig(mPrinter, durSpaceBig, step1 - durSpace * 2 - 20, "派件联", 1);

        String dianhuo = "";
        String car = carCode;
        // For a three-part value such as A-B-C, A-B is printed in front of the destination and C
        // in front of the distribution code; any other part count prints the whole value on the
        // second line and nothing in front of the destination.
        String[] arrayCar = carCode.split("-");
        //派车编码由三段组成时，前两段与目的站一起显示
        if (arrayCar.length == 3) {
            dianhuo = arrayCar[0] + "-" + arrayCar[1];
            car = arrayCar[2];
        }
        myDrawHLine(mPrinter, step3);
        // The two enlarged lines sit 45 dots apart (one bigTxtHeight48 plus one extra spacing)
        // inside the band between step1 and step3.
        myDrawTextEnlarge(mPrinter, 120, step1 + durSpace, dianhuo + StringUtil.getValueEmpty(mPrintData.getDestinationCenter()), 24, 1, 2);//目的站
        myDrawTextEnlarge(mPrinter, 80, step1 + bigTxtHeight48 + durSpace * 2, car + fenBanCode, 24, 1, 2);//派车编码

        //运单号码部分------------------------------------------------------------------------------
        String txtBillCode = billCode.replace(" ", "");     //顶部运单号码
        drawBarcode(mPrinter, 120, step3 + durSpace, txtBillCode, barcodeHeight);
        myDrawText(mPrinter, 170, step3 + barcodeHeight + durSpace * 2, txtBillCode, 24, 0);        //底部运单号码
        myDrawText(mPrinter, endX - 100, step3 + middleTxtHeight, "已验视", 24, 1);
        // Dispatch mode goes in the right column under the inspection mark, at 445, 193 + 50 + 10
        // = 253.
        myDrawText(mPrinter, endX - 100, step3 + middleTxtHeight * 2 + 10, mPrintData.getDispatchMode(), 32, 1);

        //收寄区域-------------------------------------------------------------------------------------------------------------
        myDrawHLine(mPrinter, step5);
        int startX = durSpace;
        //竖线X
        int lineX = middleTxtHeight + durSpace * 2;  //竖线
        //竖线
        myDrawLine(mPrinter, lineX, step5, lineX, endY);
        int txtMain = lineX + durSpace;     //内容
        //收
        myDrawText(mPrinter, startX, step5 + smallTxtHeight - durSpace, "收", 24, 0);
        // The receiver name is cut to six characters plus the ellipsis marker before the phone
        // number is appended.
        myDrawText(mPrinter, txtMain, step5 + durSpace, splitStr(mPrintData.getReceiverName(), 6) + StringUtil.getValueEmpty(mPrintData.getReceiverPhone()), 24, 0);

        String rCompany = StringUtil.getValueEmpty(mPrintData.getReceiverCompany());
        // Company names are cut to 19 characters with no ellipsis marker, so they fit the 24-point
        // line left of the price column.
        if (rCompany.length() > 19) {
            rCompany = rCompany.substring(0, 19);
        }
        myDrawText(mPrinter, txtMain, step5 + middleTxtHeight + durSpace * 2, rCompany, 24, 0);

        // lineCount is set here but the address layout below uses its own 12-characters-per-row
        // limit and a row cap of 3.
        lineCount = 11;
        addressArray(mPrinter, txtMain, step5 + middleTxtHeight * 2 + durSpace * 2, receiverAddress, 24, 3);            //写地址
        //寄
        String variableName = StringUtil.getValueEmpty(mPrintData.getSenderName());
        variableName = variableName.replace(" ", "");          //删除空格
        String variable34 = StringUtil.getValueEmpty(mPrintData.getSenderPhone());
        variable34 = variable34.replace(" ", "");               //删除空格
        myDrawText(mPrinter, startX, step6 + smallTxtHeight - durSpace, "寄", 24, 0);
        myDrawText(mPrinter, txtMain, step6 + durSpace, (variableName + " " + variable34), 24, 0);
        String senderCompany = StringUtil.getValueEmpty(mPrintData.getSenderCompany());
        if (senderCompany.length() > 19) {
            senderCompany = senderCompany.substring(0, 19);
        }
        myDrawText(mPrinter, txtMain, step6 + middleTxtHeight + durSpace * 2, senderCompany, 24, 0);             //寄件公司

        //费用区域-------------------------------------------------------------------------------------------------------------
        //横线
        myDrawLine(mPrinter, 0, step6, endX - 230, step6);
        // Height of the price column: 443 − 303 = 140 dots, passed to the reversed-area command as
        // its line thickness.
        int priceHeight = step6 - step5;                //价格部分的高度

        // Integer division makes this 2, so the price text starts at 317, just inside the reversed
        // area.
        int startToPay = durSpace / 2;      //为了让 价格的金额，距边框白点稍远
        int priceX = (endX - 230) + startToPay;
        String countStr = StringUtil.getValueEmpty(mPrintData.getCount());
        // The unit suffix is only added when a value exists, so an empty count prints the bare
        // label.
        countStr = TextUtils.isEmpty(countStr) ? "" : countStr + "件";
        String topayStr = StringUtil.getValueEmpty(mPrintData.getTopayment());
        topayStr = TextUtils.isEmpty(topayStr) ? "" : topayStr + "元";
        String gsPaymentStr = StringUtil.getValueEmpty(mPrintData.getGoodsPayment());

        myDrawText(mPrinter, priceX, step5 + durSpaceBig, "总件数 " + countStr, 24, 1);        //总件数
        myDrawText(mPrinter, priceX, step5 + middleTxtHeight + durSpaceBig * 2, "到付:" + topayStr, 24, 1);        //到付金额
        myDrawText(mPrinter, priceX, step5 + middleTxtHeight * 2 + durSpaceBig * 3, "代收货款:" + gsPaymentStr, 24, 1);        //代收货款
        myDrawText(mPrinter, priceX, step5 + middleTxtHeight * 3 + durSpaceBig * 4, "大写:" + "", 24, 1);              //大写的金额
        // The reversed area is drawn after the price text and covers the band from 315 to 543; the
        // IL command is sent with top and bottom both at step5 and a thickness of 140.
        drawReverseArea(mPrinter, endX - 230, step5, endX - lineWidth, step5, priceHeight); //反黑区域
        //运单信息-------------------------------------------------------------------------------------------------
        myDrawHLine(mPrinter, step8);
        myDrawText(mPrinter, startX, step8 + durSpace, "运", 24, 0);
        myDrawText(mPrinter, startX, step8 + middleTxtHeight + durSpaceBig + durSpace, "单", 24, 0);
        String weightStr = StringUtil.getValueEmpty(mPrintData.getCube());
        // The empty check leaves the value unchanged either way; an empty weight or insured value
        // prints only its label.
        weightStr = TextUtils.isEmpty(weightStr) ? "" : "" + weightStr;
        String saveMoney = StringUtil.getValueEmpty(mPrintData.getInsuredValue());
        saveMoney = TextUtils.isEmpty(saveMoney) ? "" : "" + saveMoney;
        myDrawText(mPrinter, txtMain, step8 + durSpace, "重量:" + weightStr, 24, 0);
        myDrawText(mPrinter, txtMain, step8 + middleTxtHeight + durSpace * 2, "保价:" + saveMoney, 24, 0);
        //回单
        String back = StringUtil.getValueEmpty(mPrintData.getReceipt());
        // The second column of the waybill block is offset a fixed 125 dots from the content
        // start, at X = 165.
        myDrawText(mPrinter, txtMain + 125, step8 + durSpace, "回单:" + back, 24, 0);
        myDrawText(mPrinter, txtMain + 125, step8 + middleTxtHeight + durSpace * 2, "品名:" + StringUtil.getValueEmpty(mPrintData.getGoodsName()), 24, 0);


        //备注-------------------------------------------------------------------------------------------------------------
        myDrawHLine(mPrinter, step10);
        myDrawText(mPrinter, durSpaceBig, step10 + durSpaceBig * 2, "备", 24, 0);
        myDrawText(mPrinter, durSpaceBig, step10 + bigTxtHeight + durSpace, "注", 24, 0);

        // The remark area allows up to two rows of 12 characters, so longer remarks are cut and
        // end with the ellipsis marker.
        lineCount = 18;
        String strRemark = StringUtil.getValueEmpty(mPrintData.getRemark());
        addressArray(mPrinter, txtMain, step10 + durSpace, strRemark, 24, 2);
        String ver = BMSApplication.sBMSApplication.getResources().getString(R.string.print_version);
        // The version line combines the version resource, the status flag and the send time in
        // 16-point text at Y = 670 − 25 = 645.
        myDrawText(mPrinter, txtMain, endY - smallTxtHeight, ver + " " + strSecrecy + " " + sendTime, 16, 0);
        // The signature column starts 200 dots from the right border (X = 345) and runs from the
        // waybill divider down to the bottom border.
        int signStartX = endX - 200;
        int txtStartX = signStartX + durSpace;
        myDrawLine(mPrinter, signStartX, step8, signStartX, endY);
        drawTextBig(mPrinter, txtStartX, step8 + smallTxtHeight, "派签:", 0);
        drawTextBig(mPrinter, txtStartX, step10 + smallTxtHeight, "收签:", 0);


        // Sends the whole page built since pageSetup as one unrotated copy.
        mPrinter.print(PrinterConstants.PRotate.Rotate_0, 1);

        LogUtils.i("执行打印OK  思普瑞特");
    }

    /**
     * 区分集强和思普瑞特打印机 方法，集强打印不了32、48，替换成24，加黑
     *
     * @param mPrinter
     * @param startX
     * @param height
     * @param content
     * @param size
     * @param bold
     */
    private void myDrawText(PrinterInstance mPrinter, int startX, int height, String content, int size, int bold) {

        // Size_24 is the default, so any size not listed in the matching switch prints at 24.
        LableFontSize pLFontSize1 = LableFontSize.Size_24;
        // On this printer type, 32 and 48 are printed as bold 24 and the caller's bold argument is
        // overridden; 16, 72 and 96 map directly. On the other path only 32, 24 and 16 map, so 48,
        // 72 or 96 fall back to 24.
        if (PrinterUtils.isJiQiangPrint()) {
            switch (size) {
                case 48:
                    pLFontSize1 = LableFontSize.Size_24;
                    bold = 1;
                    break;
                case 32:
                    pLFontSize1 = LableFontSize.Size_24;
                    bold = 1;
                    break;
                case 24:
                    pLFontSize1 = LableFontSize.Size_24;
                    break;
                case 16:
                    pLFontSize1 = LableFontSize.Size_16;
                    break;
                case 72:
                    pLFontSize1 = LableFontSize.Size_72;
                    break;
                case 96:
                    pLFontSize1 = LableFontSize.Size_96;
                    break;
            }
        } else {
            switch (size) {
                case 32:
                    pLFontSize1 = LableFontSize.Size_32;
                    break;
                case 24:
                    pLFontSize1 = LableFontSize.Size_24;
                    break;
                case 16:
                    pLFontSize1 = LableFontSize.Size_16;
                    break;
            }
        }

        mPrinter.drawText(baseX + startX, baseY + height, "" + content, pLFontSize1,
                PrinterConstants.PRotate.Rotate_0, bold, 0, 0);
    }


    /**
     * 绘制加粗的文字，集强命令方式不同
     *
     * @param mPrinter
     * @param startX
     * @param startY
     * @param txt
     * @param multiple
     */
    public void drawTextBig(PrinterInstance mPrinter, int startX, int startY,
                            String txt, int multiple) {
        // On this printer type the text goes out as a raw label command built by LabelPrint, with
        // font 4 and the multiple argument; on the other path it is drawn as 32-point text with
        // multiple passed as the bold value.
        if (PrinterUtils.isJiQiangPrint()) {//集强命令
            String orderStr = LabelPrint.label_put_text(baseX + startX, baseY
                            + startY, txt, 4, 0, PrinterConstants.PRotate.Rotate_0, multiple

                    , 0, 0);
            mPrinter.printText(orderStr);
        } else {
            mPrinter.drawText(baseX + startX, baseY + startY, txt,
                    LableFontSize.Size_32, PrinterConstants.PRotate.Rotate_0,
                    multiple, 0, 0);
        }

    }

    /**
     * 打印放大文本，集强命令方式不同 type 0、1、2
     * 集强 this.drawEnlarge(0) _______with______ SETMAG 0 0
     * this.drawEnlarge(1) _______with______ SETMAG 1 1
     * this.drawEnlarge(2) _______with______ SETMAG 2 2
     *
     * @param mPrinter
     * @param startX
     * @param startY
     * @param content
     * @param type
     */
    private void myDrawTextEnlarge(PrinterInstance mPrinter, int startX, int startY,
                                   String content, int weight, int boldness, int type) {
        // On this printer type, a HanYin printer gets bold large text in place of magnification;
        // any other gets a SETMAG before the text and SETMAG 0 0 after it, so that later text is
        // not magnified too. On the other path, size 48 is drawn directly and weight and type are
        // ignored.
        if (PrinterUtils.isJiQiangPrint()) {// 集强命令
            if (PrinterUtils.isHanYinPrint()) {//漢印只能靠加黑加粗實現
                drawTextBig(mPrinter, startX, startY, content, boldness);
            } else {
                drawEnlarge(mPrinter, type);
                myDrawText(mPrinter, startX, startY, content, weight, boldness);
                drawEnlarge(mPrinter, 0);
            }

        } else {
            mPrinter.drawText(baseX + startX, baseY + startY, content,
                    LableFontSize.Size_48, PrinterConstants.PRotate.Rotate_0,
                    boldness, 0, 0);
        }
    }

    // 集强的放大文本，如果type为0表示取消放大
    public void drawEnlarge(PrinterInstance mPrinter, int type) {
        String str = "";
        // Types 1 and 2 set the same magnification on both axes; 0 and any unknown type reset it
        // to 1:1.
        switch (type) {
            case 0:
            str = "SETMAG 0 0";
            break;
            case 1:
            str = "SETMAG 1 1";
            break;
            case 2:
            str = "SETMAG 2 2";
            break;
            default:
            str = "SETMAG 0 0";
            break;
        }
        mPrinter.printText(str + "\r\n");
    }

    /**
     * 绘制反黑区域   left top right bottom
     *
     * @param mPrinter
     * @param left
     * @param top
     * @param right
     * @param bottom
     * @param width
     */
    public void drawReverseArea(PrinterInstance mPrinter, int left,
                                int top, int right, int bottom, int width) {
        // Builds a raw IL command: left, top, right, bottom offset by baseX/baseY, then the line
        // thickness, ending in CRLF.
        StringBuilder sb = new StringBuilder();
        sb.append("IL  ");
        sb.append(baseX + left);
        sb.append(" ");
        sb.append(baseY + top);
        sb.append(" ");
        sb.append(baseX + right);
        sb.append(" ");
        sb.append(baseY + bottom);
        sb.append(" ");
        sb.append(width);
        sb.append(" ");
        sb.append("\r\n");

        mPrinter.printText(sb.toString());
    }


    /**
     * 画一个带反白框的边框Text，高度由fontSize决定
     *
     * @param mPrinter
     * @param startX
     * @param startY
     * @param text
     * @param fontSize
     * @param width
     */
    public void drawTextReverse(PrinterInstance mPrinter, int startX, int startY,
                                String text, int fontSize, int width) {
        // Picks the band height and estimated character width from the font size: 32 with width 1
        // gives 40 and 35, 32 with other widths gives 35 and 30, 24 gives 40 and 35, and any other
        // size gives 40 and 25.
        int height = 40;
        int size = 35;
        switch (fontSize) {
            case 32:
            if (width == 1) {
                height = 40;
                size = 35;
            } else {
                height = 35;
                size = 30;
            }
            break;
            case 24:
            height = 40;
            size = 35;
            break;
            default:
            height = 40;
            size = 25;
            break;
        }

        // The band length is estimated as characters × size; for the two-character tag at size 35
        // it is 70 dots, so the IL runs from X−5 to X+70.
        int mainTxtWidth = text.length() * size;
        // The text is drawn before the IL band is sent, and the band starts 2 dots above the
        // text's top edge.
        drawTextBig(mPrinter, startX, startY, text + "", 1);

        int txtEndX = startX + mainTxtWidth;
        int lineY = baseY + startY - 2;
        int posX = baseX + startX;
        StringBuilder sb = new StringBuilder();
        sb.append("IL  ");
        sb.append(posX - 5);
        sb.append(" ");
        sb.append(lineY);
        sb.append(" ");
        sb.append(baseX + txtEndX);
        sb.append(" ");
        sb.append(lineY);
        sb.append(" ");
        sb.append(height);
        sb.append(" ");
        sb.append("\r\n");
        mPrinter.printText(sb.toString());
    }

    /**
     * 打印条形码(非PDF417)
     *
     * @param mPrinter
     * @param startX
     * @param startY
     * @param barcode
     * @param height
     */
    private void drawBarcode(PrinterInstance mPrinter, int startX, int startY, String barcode, int height) {
        int sxum = baseX + startX;
        int sy = baseY + startY;
        // Spaces are stripped again here, so any caller gets a CODE128 barcode whose data has no
        // spaces, drawn with narrow-bar width 2 and unrotated.
        String t = barcode.replace(" ", "");

        mPrinter.drawBarCode(sxum, sy, t, PrinterConstants.PBarcodeType.CODE128,
                2, height, PrinterConstants.PRotate.Rotate_0);
    }

    /**
     * 打印横线或竖线
     *
     * @param mPrinter
     * @param startX
     * @param startY
     * @param endX
     * @param endY
     */
    private void myDrawLine(PrinterInstance mPrinter, int startX, int startY, int endX, int endY) {
        mPrinter.drawLine(lineWidth, baseX + startX, baseY + startY, baseX
                + endX, baseY + endY, true);
    }

    /**
     * 打印一整行的横线
     *
     * @param mPrinter
     * @param startY
     */
    private void myDrawHLine(PrinterInstance mPrinter, int startY) {
        // Rules always span from X 0 to endX, so they meet the border drawn by drawBigBox on both
        // sides.
        mPrinter.drawLine(lineWidth, baseX + 0, baseY + startY, baseX + endX, baseY + startY, true);
    }


    /**
     * 画边框
     **/
    private void drawBigBox(PrinterInstance mPrinter) {
        mPrinter.drawBorder(lineWidth, baseX + 0, baseY + 0, baseX + endX,
                baseY + endY);
    }


    /**
     * 公用-地址区域
     *
     * @param mPrinter
     * @param startX
     * @param startY
     * @param address
     * @param textSize
     * @param rowAmount 放多少行的文本
     */
    private void addressArray(PrinterInstance mPrinter, int startX, int startY,
                              String address, int textSize, int rowAmount) {
        // A null address becomes an empty value here, and text of 12 characters or fewer, empty
        // text included, is drawn in one call with no row splitting.
        address = StringUtil.getValueEmpty(address);
        int len = address.length();
        //每行显示12个字
        int vett = 12;
        // Row spacing follows the text size: 16 and 24 both use 25, 32 uses 40, and any other size
        // keeps 25.
        int heigth = 25;
        switch (textSize) {
            case 16:
            heigth = smallTxtHeight;
            break;
            case 24:
            heigth = middleTxtHeight;
            break;
            case 32:
            heigth = bigTxtHeight;
            break;
        }
        int beginY = durSpaceSmall;
        //地址不超过一行时；直接打印
        if (vett >= len) {
            LogUtils.i("addres = " + address);
            myDrawText(mPrinter, startX, startY, address, textSize, 0);
            return;
        }
        //按行打印；超过rowAmount行时，最后一行加省略符号
        int j = 0;
        // Each multiple of 12 (i = 12, 24, …) draws the row that ends at i. When the text still
        // runs on and this is the last allowed row, the row is cut one character early and ends
        // with the ellipsis marker. If fewer than 12 characters remain, the remainder is drawn
        // straight away on the next row.
        for (int i = 0; i <= len; i++) {
            if (i % vett == 0 && i != 0) {
                boolean isOmit = false;
                // Example with 40 characters and three rows: i=12 draws 0–11, i=24 draws 12–23,
                // then at i=36 the row is the last one and text remains, so it prints characters
                // 24–34 plus the marker and the loop stops.
                if (len > i && j == rowAmount - 1 && (len - i) > 0) {
                    isOmit = true;
                }
                int endI = isOmit ? i - 1 : i;
                String m1 = address.substring(j * vett, endI);
                if (isOmit) {
                    m1 += omitStr;
                }
                myDrawText(mPrinter, startX, startY + j * heigth + beginY, m1, textSize, 0);
                j++;
                // Stops once rowAmount rows have been drawn, so anything past the cap is dropped.
                if (j >= rowAmount) break;
                // The tail check draws the short remainder when the text ends before the next
                // multiple of 12; for example 30 characters with three rows gives a third row of
                // characters 24–29.
                if (len - i < vett && j < rowAmount) {
                    isOmit = false;
                    if (len > i && j == rowAmount - 1 && (len - i) > vett) {
                        isOmit = true;
                    }
                    endI = isOmit ? len - 1 : len;
                    m1 = address.substring(i, endI);
                    if (isOmit) {
                        m1 += omitStr;
                    }
                    myDrawText(mPrinter, startX, startY + j * heigth + beginY, m1, textSize, 0);
                }
            }
        }

    }

    /**
     * 超过maxNum个字时截断，并加上省略符号
     *
     * @param txt
     * @param maxNum
     * @return
     */
    private String splitStr(String txt, int maxNum) {
        txt = StringUtil.getValueEmpty(txt);
        // Text of up to maxNum characters is returned as is; longer text is cut to maxNum and gets
        // the marker, so "abcdefgh" with 6 becomes "abcdef**".
        if (txt.length() <= maxNum) return txt;
        return txt.substring(0, maxNum) + omitStr;
    }
}
