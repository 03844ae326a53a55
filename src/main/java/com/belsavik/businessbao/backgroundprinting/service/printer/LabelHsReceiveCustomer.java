/*
 * Builds one fixed-layout label from a PrintBillInfo on a PrinterInstance and prints it as a
 * single page. printLablel first derives the Y position of each horizontal band from the
 * text-height and spacing fields. It then draws the border, header, barcode, receiver, sender,
 * charge, shipment and remark sections through small helpers that add baseX/baseY to every
 * coordinate and pick font sizes by printer type, and ends with one print call. addressArray wraps
 * text using the lineCount field, which printLablel rewrites between sections, so the section
 * order matters and the print method is synchronized over this shared state.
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
import com.printer.sdk.PrinterInstance;

import java.text.SimpleDateFormat;

/**
 * 打印标签：收件客户联
 */
public class LabelHsReceiveCustomer {

    /**
     * Characters per wrapped line in addressArray; instance state, set to 10 by printLablel for
     * the sender address and back to 19 before the remark.
     */
    private int lineCount = 19;// 每行字符数
    private String omitStr = "**";// 字符缩略符，超出行数时最后一行后面加"**"
    private int width = 530;// 标签长度
    private int height = 700;// 标签高度
    /**
     * Copied from width when the object is built, so later changes to width do not move the right
     * edge used by borders and full-width lines.
     */
    private int endX = width;// 标签宽度结束位置
    /**
     * Bottom of the border and of the left vertical divider; the canvas is height + 30, so 730,
     * tall.
     */
    private int endY = 670;// 标签高度结束位置
    /**
     * Every drawing helper adds baseX/baseY, so changing these shifts the whole label.
     */
    private int baseX = 0; // 绘制位置（左上角）
    private int baseY = 0; // 绘制位置（左上角）
    private int durSpace = 5;// 横线与文字间隔
    private int durSpaceSmall = 3;// 小间距
    private int durSpaceBig = 8;// 大间距

    private int lineWidth = 2;

    /**
     * Heights feed the band positions computed in printLablel; changing one moves every band below
     * it.
     */
    int bigTxtHeight = 40;
    int middleTxtHeight = 25;
    int smallTxtHeight = 25;

    /**
     * Widths are only used to estimate how wide a run of characters is when placing text.
     */
    int bigTxtWidth = 35;
    int middleTxtWidth = 25;
    int smallTxtWidth = 10;

    int barcodeHeight = 100;// 条码高度

    private int graphicWidth = 42;// 图片宽度
    private int graphicHeight = 53;// 图片高度

    public LabelHsReceiveCustomer() {

    }

    /**
     * 打印函数
     */
    public synchronized void printLablel(PrinterInstance mPrinter, PrintBillInfo companyInfo) {
        String waybillNo = companyInfo.getBillCode();
        companyInfo.getDestinationCenter();
        companyInfo.getDestination();
        String status = "";
        // Integer.valueOf throws NumberFormatException for non-numeric text, which is not caught
        // here. Code 1 gives Y, 9 gives P, and the other listed codes give N.
        if (!TextUtils.isEmpty(companyInfo.getJSONSTATUS())) {
            switch (Integer.valueOf(companyInfo.getJSONSTATUS())) {
                case 2:  //补打
                    status = "N";
                    break;
                case 1:  //正常
                    status = "Y";
                    break;
                case 9:  // 并单
                    status = "P";
                    break;
                case 3:   //错扫
                    status = "N";
                    break;
                case 4:   //退单
                    status = "N";
                    break;
                case 5:   //合并
                    status = "N";
                    break;
                case 6:   //转调
                    status = "N";
                    break;
                case 7:    // 换单
                    status = "N";
                    break;
            }
        }
        // An empty JSONSTATUS or a code not listed in the switch leaves status empty, so it
        // defaults to N; status is printed in the footer.
        if (TextUtils.isEmpty(status)) {
            status = "N";
        }
        /***************详细地址***************/
        String addres = StringUtil.getValueEmpty(companyInfo.getReceiverAddress());
        boolean isPrintFullTime = false;
        // A scan site name longer than 5 characters sets isPrintFullTime, which stops the print
        // time being appended to custNumber.
        if (StringUtil.getValueEmpty(companyInfo.getScanSite()).length() > 5) {
            isPrintFullTime = true;
        }
        /***************客户编号***************/
        String custNumber;
        // The timestamp is only a fallback; it is replaced inside the try block unless the user
        // lookup throws.
        custNumber = "" + System.currentTimeMillis();
        /***************打印时间***************/
        String printTime = "";
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            printTime = format.format(System.currentTimeMillis());
            // printTime is assigned before this lookup, so it is already set even if getting the
            // employee name throws.
            String fullTime = BMSApplication.sBMSApplication.getAppPreferencesUtil().getUserInfo().getEmpName();
            custNumber = companyInfo.getScanSite() + " " + fullTime;
            if (!isPrintFullTime) {
                custNumber = custNumber + " " + printTime;// 网点名称不超过5位时追加打印时间
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 初始化打印机
        mPrinter.pageSetup(PrinterConstants.LablePaperType.Size_80mm, width + 20, height + 30);// 画布
        {// 绘制标签内容
            baseY = 0;// 绘制位置（左上角）
            // With the current fields: txtAreaY = 40+25+3+10+10 = 88, barcodeY = 88+100+25+15 =
            // 228, addressAreaY = 228+100+15 = 343, chargeAreaY = 343+125+18 = 486, floatAreaY =
            // 486+80+15 = 581, remarkY = 581+50+15 = 646, all above endY 670.
            int txtAreaY = bigTxtHeight + middleTxtHeight + durSpaceSmall + durSpace * 2 + 10;// 文字区
            int barcodeY = txtAreaY + barcodeHeight + smallTxtHeight + durSpace * 3;// 条形码
            int addressAreaY = barcodeY + middleTxtHeight * 4 + durSpaceSmall * 5;// 收件客户区域画线
            int chargeAreaY = addressAreaY + middleTxtHeight * 5 + durSpaceSmall * 6;// 寄件客户区域画线
            int floatAreaY = chargeAreaY + bigTxtHeight * 2 + durSpace * 3;// 运单区域画线
            int remarkY = floatAreaY + smallTxtHeight * 2 + durSpace * 3;// 备注区域画线
            int tempX;
            /******************** draw *********************/
            {////outter border
                drawBigBox(mPrinter); // 大边框
            }
            {    ///// draw top region
                // Places header text right of an image-sized gap plus four big characters: 42 +
                // 35*4 + 15 = 197.
                tempX = (int) (graphicWidth + bigTxtWidth * "示例物流".length() + durSpace * 3);
                // 客户编号
                myDrawText(mPrinter, tempX, durSpace + 10, "客户编号:", 24, 0);
                // 取件人
                tempX = (int) (graphicWidth + bigTxtWidth * "示例物流".length() + durSpace * 3);
                // Falls back to the register site when the scan man is empty.
                myDrawText(mPrinter, tempX, bigTxtHeight + durSpace + durSpaceSmall + 10,
                        "取 件 员：" + (TextUtils.isEmpty(companyInfo.getScanMan()) ? companyInfo.getRegisterSite() : companyInfo.getScanMan()), 24, 0);
                // 打印次数
                String printCount = "第" + companyInfo.getPrintCount() + "次打印";
                // Right-aligns the count by assuming 25 dots per character; "第1次打印" has 5
                // characters, giving 530 - 125 + 5 = 410.
                int printCountX = endX - (int) (printCount.length() * middleTxtWidth) + 5;
                myDrawText(mPrinter, printCountX, durSpace + 10, printCount, 24, 0);
                // 打印次数结束
            }
            {      //Area: collection region
                {   //画第一条横线
                    myDrawHLine(mPrinter, txtAreaY);
                }
                {//画客户联横向区域
                    // The title sits inside the top band, above the first line: y = 88 - 10 - 20 =
                    // 58.
                    drawTextBig(mPrinter, durSpaceBig, txtAreaY - durSpace * 2 - bigTxtHeight / 2, "收件客户联",
                            1);
                }
                {
                    // 运单号码 条形码
                    waybillNo = waybillNo.replace(" ", "");
                    // Barcode and its human-readable number use fixed X positions, 180 and 230,
                    // rather than values derived from the fields.
                    drawBarcode(mPrinter, 180, txtAreaY + durSpace, waybillNo, barcodeHeight);
                    tempX = 230;
                    myDrawText(mPrinter, tempX, txtAreaY + barcodeHeight + durSpace * 2, waybillNo, 24, 0);
                }
                //Area: address region
                {
                    myDrawHLine(mPrinter, barcodeY);
                    // Draws the left divider from barcodeY down to endY at x = 35 + 16 = 51; the
                    // assignment also sets tempX, and after the +5 below, every later left-column
                    // text starts at x 56.
                    myDrawLine(mPrinter, tempX = bigTxtWidth + durSpaceBig * 2, barcodeY, tempX, endY);
                    tempX += durSpace;
                    drawTextBig(mPrinter, durSpaceBig, barcodeY + middleTxtHeight - durSpace, "收", 0);
                    String txt = StringUtil.getValueEmpty(companyInfo.getReceiverName()).replace(" ", "");
                    String txt1 = StringUtil.getValueEmpty(companyInfo.getReceiverPhone()).replace(" ", "");
                    myDrawText(mPrinter, tempX, barcodeY + durSpaceSmall,
                            txt + " " + txt1, 24, 0);
                    txt = StringUtil.getValueEmpty(companyInfo.getReceiverCompany());

                    // The receiver company is cut to 19 characters so it fits one line; the sender
                    // company below is cut to 10.
                    if (txt.length() > 19) {
                        txt = txt.substring(0, 19);
                    }
                    myDrawText(mPrinter, tempX, barcodeY + middleTxtHeight + durSpaceSmall * 2, txt, 24, 0);
                    // Receiver address: at most 2 lines of lineCount (19) characters each.
                    addressArray(mPrinter, tempX, barcodeY + middleTxtHeight * 2 + durSpaceSmall * 3, addres, 24, 2);
                }
                {
                    myDrawHLine(mPrinter, addressAreaY);
                    drawTextBig(mPrinter, durSpaceBig, addressAreaY + middleTxtHeight - durSpace, "寄",
                            0);
                    String txt = StringUtil.getValueEmpty(companyInfo.getSenderName()).replace(" ", "");
                    String txt1 = StringUtil.getValueEmpty(companyInfo.getSenderPhone()).replace(" ", "");
                    myDrawText(mPrinter, tempX, addressAreaY + durSpace,
                            txt + " " + txt1, 24, 0);
                    txt = StringUtil.getValueEmpty(companyInfo.getSenderCompany());

                    if (txt.length() > 10) {
                        txt = txt.substring(0, 10);
                    }
                    myDrawText(mPrinter, tempX, addressAreaY + middleTxtHeight + durSpace * 2, txt, 24, 0);
                    txt = StringUtil.getValueEmpty(companyInfo.getSenderAddress()).replace(" ", "");

                    // Must run before the sender address wrap: 10 characters per line, up to 3
                    // lines, keeps the text left of the charge panel that starts at x 310.
                    lineCount = 10;
                    addressArray(mPrinter, tempX, addressAreaY + middleTxtHeight * 2 + durSpace * 3, txt, 24, 3);
                }
                {
                    // The charge panel spans the whole sender band: 486 - 343 = 143 high, from x
                    // 310 to 528.
                    int reveseHeight = chargeAreaY - addressAreaY;
                    int reverseX = endX - 220;
                    int valueX = durSpace + reverseX;
                    String count = StringUtil.getValueEmpty(companyInfo.getCount());
                    count = TextUtils.isEmpty(count) ? "" : (count + "件");
                    String topayment = StringUtil.getValueEmpty(companyInfo.getTopayment());
                    topayment = TextUtils.isEmpty(topayment) ? "" : (topayment + "元");
                    String goodsPayment = StringUtil.getValueEmpty(companyInfo.getGoodsPayment());
                    // 总计件数
                    myDrawText(mPrinter, valueX, addressAreaY + durSpaceBig, "总件数 " + count, 24, 1);
                    // 到付
                    myDrawText(mPrinter, valueX, addressAreaY + middleTxtHeight + durSpaceBig * 2, "到付:" +
                            topayment, 24, 1);
                    // 代收货款
                    myDrawText(mPrinter, valueX, addressAreaY + middleTxtHeight * 2 + durSpaceBig * 3, "代收货款:" + goodsPayment, 24, 1);
                    // The four charge lines are drawn bold (last argument 1) inside the panel that
                    // drawReverseArea then covers.
                    myDrawText(mPrinter, valueX, addressAreaY + middleTxtHeight * 3 + durSpaceBig * 4, "大写:" + "", 24, 1);
                    // Both Y arguments are addressAreaY; the band depth is passed separately as
                    // height.
                    drawReverseArea(mPrinter, reverseX, addressAreaY, endX - lineWidth, addressAreaY, reveseHeight);
                }
            }
            {//Area : shipment showing region
                myDrawHLine(mPrinter, chargeAreaY);
                // The two characters are stacked in the left column, one big text height apart.
                drawTextBig(mPrinter, durSpaceBig, chargeAreaY + durSpace * 2, "运", 0);
                drawTextBig(mPrinter, durSpaceBig, chargeAreaY + bigTxtHeight + durSpace, "单", 0);
                {//draw shipment infor
                    String txt = StringUtil.getValueEmpty(companyInfo.getCube());
                    txt = TextUtils.isEmpty(txt) ? "" : (txt + "KG");
                    // tempX is still 56, set in the address section.
                    myDrawText(mPrinter, tempX, chargeAreaY + durSpace, "重量:" + txt, 24, 0);
                    txt = StringUtil.getValueEmpty(companyInfo.getInsuredValue());
                    txt = TextUtils.isEmpty(txt) ? "" : (txt + "元");
                    myDrawText(mPrinter, tempX, chargeAreaY + bigTxtHeight + durSpace * 2, "保价:" + txt, 24, 0);
                    // 回单
                    myDrawText(mPrinter, 260, chargeAreaY + durSpace, "回单:" + StringUtil.getValueEmpty(companyInfo.getReceipt()), 24, 0);
                    // 运输方式
                    drawTextBig(mPrinter, endX - 70, chargeAreaY + durSpace, StringUtil.getValueEmpty(companyInfo.getDispatchMode()), 0);
                    // 货物名称
                    myDrawText(mPrinter, 260, chargeAreaY + bigTxtHeight + durSpace * 2, "品名:" + StringUtil.getValueEmpty(companyInfo.getGoodsName()), 24, 0);
                }
            }
            {//Area : remash and logis region
                myDrawHLine(mPrinter, floatAreaY);
                drawTextBig(mPrinter, durSpaceBig, floatAreaY + durSpace * 2, "备", 0);
                drawTextBig(mPrinter, durSpaceBig, floatAreaY + bigTxtHeight + durSpace, "注", 0);
                // Restores the default after the sender section set 10; the remark then wraps at
                // 19 characters for up to 2 lines.
                lineCount = 19;
                addressArray(mPrinter, tempX, floatAreaY + durSpace,
                        StringUtil.getValueEmpty(companyInfo.getRemark()), 24, 2);
            }
            {
                // Starts at the vertical divider (x 51), not the left border, so the footer sits
                // in the right column.
                myDrawLine(mPrinter, tempX - durSpace, remarkY, endX, remarkY);
                String exhibition = BMSApplication.sBMSApplication.getResources().getString(R.string.print_version);
                // Footer: version string, status letter and print time in font 16.
                myDrawText(mPrinter, tempX, remarkY + durSpace, exhibition + " " + status + " " + printTime, 16, 0);
                myDrawText(mPrinter, endX - 55, remarkY + durSpace, "已验视", 16, 1);
            }
        }
        // Nothing reaches paper until this call; all earlier draws only build the page.
        mPrinter.print(PrinterConstants.PRotate.Rotate_0, 1);
        LogUtils.i("执行打印OK  思普瑞特");
    }

    /**
     * Maps the requested font to a library size. Under isJiQiangPrint, 48 and 32 become 24 bold,
     * and 72 and 96 are kept; otherwise only 32, 24 and 16 are mapped. Any other value stays at
     * 24. The "" + data turns a null into the text "null".
     */
    private void myDrawText(PrinterInstance mPrinter, int x, int y, String data, int font, int bolb) {
        PrinterConstants.LableFontSize fontSize = PrinterConstants.LableFontSize.Size_24;
        if (PrinterUtils.isJiQiangPrint()) {
            if (font == 48) {
                fontSize = PrinterConstants.LableFontSize.Size_24;
                bolb = 1;
            } else if (font == 72) {
                fontSize = PrinterConstants.LableFontSize.Size_72;
            } else if (font == 96) {
                fontSize = PrinterConstants.LableFontSize.Size_96;
            } else if (font == 32) {
                fontSize = PrinterConstants.LableFontSize.Size_24;
                bolb = 1;
            } else if (font == 24) {
                fontSize = PrinterConstants.LableFontSize.Size_24;
            } else if (font == 16) {
                fontSize = PrinterConstants.LableFontSize.Size_16;
            }
        } else {
            if (font == 32) {
                fontSize = PrinterConstants.LableFontSize.Size_32;
            } else if (font == 24) {
                fontSize = PrinterConstants.LableFontSize.Size_24;
            } else if (font == 16) {
                fontSize = PrinterConstants.LableFontSize.Size_16;
            }
        }

        mPrinter.drawText(x + baseX, y + baseY, "" + data, fontSize,
                PrinterConstants.PRotate.Rotate_0, bolb, 0, 0);
    }

    /**
     * Under isJiQiangPrint, builds a raw label command with font code 4 and sends it through
     * printText; otherwise draws at library size 32.
     */
    public void drawTextBig(PrinterInstance mPrinter, int x, int y, String data, int bolb) {
        if (PrinterUtils.isJiQiangPrint()) {
            String command = LabelPrint.label_put_text(x + baseX, y + baseY, data, 4, 0, PrinterConstants.PRotate.Rotate_0, bolb, 0, 0);
            mPrinter.printText(command);
        } else {
            mPrinter.drawText(x + baseX, y + baseY, data,
                    PrinterConstants.LableFontSize.Size_32, PrinterConstants.PRotate.Rotate_0, bolb, 0, 0);
        }
    }

    /**
     * 绘制反白
     */
    public void drawReverseArea(PrinterInstance mPrinter, int x1, int y1, int x2, int y2, int height) {
        // Builds a raw command string ending in CRLF. Coordinates get the base offsets, but height
        // is sent as given.
        String command = "IL  " + (x1 + baseX) + " " + (y1 + baseY) + " " + (x2 + baseX) + " " + (y2 + baseY) + " " +
                height + " \r\n";
        mPrinter.printText(command);
    }

    /**
     * 绘制条形码
     */
    private void drawBarcode(PrinterInstance mPrinter, int x, int y, String data, int barhight) {
        // Spaces are stripped again so direct callers also get a clean CODE128 value; the 4 is
        // passed through unchanged.
        data = data.replace(" ", "");
        mPrinter.drawBarCode(x + baseX, y + baseY, data, PrinterConstants.PBarcodeType.CODE128, 4,
                barhight, PrinterConstants.PRotate.Rotate_0);
    }

    /**
     * 画直线
     */
    private void myDrawLine(PrinterInstance mPrinter, int x1, int y1, int x2, int y2) {
        // Line thickness is fixed at 2, the same value as lineWidth, but not read from it.
        mPrinter.drawLine(2, x1 + baseX, y1 + baseY, x2 + baseX, y2 + baseY, true);
    }

    /**
     * 画同一水平上的线
     */
    private void myDrawHLine(PrinterInstance mPrinter, int y) {
        // Runs the full label width, from x 0 to endX.
        mPrinter.drawLine(2, 0 + baseX, y + baseY, endX + baseX, y + baseY, true);
    }

    /**
     * 绘制外边框
     */
    private void drawBigBox(PrinterInstance mPrinter) {
        // Border thickness comes from lineWidth.
        mPrinter.drawBorder(lineWidth, 0 + baseX, 0 + baseY, endX + baseX, endY + baseY);
    }

    /**
     * @param mPrinter
     * @param x        起始位置x
     * @param y        起始位置y
     * @param addres   字符串
     * @param font     字号
     * @param lineNum  分隔的行数
     */
    private void addressArray(PrinterInstance mPrinter, int x, int y, String addres, int font, int lineNum) {
        // 字符分行处理
        int len = 0;
        // Text no longer than lineCount is drawn in one call at y. Wrapped text starts at y +
        // durY, so its first line is 3 dots lower than a one-line text.
        int addressLen = addres.length();
        int durY = durSpaceSmall;
        // Line pitch follows the font; font 24 uses middleTxtHeight, 25.
        int yOffset = 25;
        if (font == 32) {
            yOffset = bigTxtHeight;
        } else if (font == 24) {
            yOffset = middleTxtHeight;
        } else if (font == 16) {
            yOffset = smallTxtHeight;
        }
        len = lineNum;
        if (lineCount >= addressLen) {// 一行能放下时直接绘制
            LogUtils.i("addres = " + addres);
            myDrawText(mPrinter, x, y, addres, font, 0);
        } else {
            int count = 0;
            boolean omit = false;
            // i runs up to addressLen inclusive so a length that is an exact multiple still
            // reaches its last chunk. With lineCount 19 and 38 characters, i = 38 draws
            // substring(19, 38).
            for (int i = 0; i <= addressLen; i++) {
                omit = false;
                // Trace with lineCount 19, lineNum 2 and 45 characters: i = 19 draws characters
                // 0–19, and count becomes 1. At i = 38 count equals lineNum - 1 and text remains,
                // so characters 19–37 are drawn followed by "**", and count 2 ends the loop.
                if (i % lineCount == 0 && i != 0) {// 达到最大字符数的时候，加换行符
                    if (addressLen> i  && count == (lineNum-1) && addressLen - i > 0) {
                        omit = true;
                    }
                    String temp = addres.substring(lineCount * count, omit ? i -1: i);
                    myDrawText(mPrinter, x, count * yOffset + y + durY, omit ?(temp + omitStr):temp, font, 0);
                    count++;
                    if (count >= len) {
                        break;
                    }
                    // Trace with lineCount 19 and 30 characters: after the first chunk, remain is
                    // 11 < 19, so characters 19–30 are drawn as the last line at y + 25 + 3. No
                    // later i is a multiple of 19.
                    int remain = addressLen - i;
                    if (remain < lineCount && count < len) {
                        if (addressLen> i  && count == (lineNum-1) && addressLen - i > lineCount) {
                            omit = true;
                        }
                        String temp1 =    addres.substring(i , omit ? addressLen -1:addressLen); // 最后一行
                        if(omit){
                            temp1 = temp1 + omitStr;
                        }
                        myDrawText(mPrinter, x, count * yOffset + y + durY, temp1, font, 0);
                    }
                }
            }
        }
    }

    /**
     * Returns the text cut to count characters followed by omitStr when longer, or as is
     * otherwise; a null becomes the value of StringUtil.getValueEmpty.
     */
    private String splitStr(String str, int count) {
        str = StringUtil.getValueEmpty(str);
        if (str.length() > count) {
            str = str.substring(0, count) + omitStr;
        }
        return str;
    }
}
