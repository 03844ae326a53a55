/*
 * Lays out one shipping bill on a fixed-size label and prints it through a PrinterInstance.
 * printLablel reads the bill's fields and stacks horizontal bands at offsets y0..y5, each derived
 * from the nominal text heights and spacing fields. It then draws the border, barcode, receiver,
 * sender, amounts, waybill, remark and footer, and finally calls print. The helpers choose font
 * sizes differently when PrinterUtils.isJiQiangPrint() is true, and several send raw command text
 * through printText. addressArray wraps text using the shared field lineCount, so printLablel must
 * set lineCount before each call; the method is synchronized because it mutates lineCount and
 * baseY.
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
import java.util.Date;

public class LabelHsAccptUtils {

    /**
     * Maximum characters per printed row in addressArray. printLablel overwrites it before every
     * wrapped block: 19 for receiver address and remark, 10 for the narrower sender column.
     */
    private int lineCount = 19;
    /**
     * Suffix appended when addressArray or splitStr cuts text short.
     */
    private String omitStr = "**";

    //大标签
    private int width = 530;
    /**
     * endX and endY are computed once, when the fields are initialised, so the border's
     * bottom-right corner is (530, 670). Changing width or height afterwards would not move it.
     */
    private int height = 700;
    private int endX = width;
    private int endY = height - 30;
    /**
     * Offsets added to most drawing coordinates, so the whole layout can be shifted as a unit.
     */
    private int baseX = 0;
    private int baseY = 0;

    private int durSpace = 5;
    private int durSpaceSmall = 3;
    private int durSpaceBig = 8;
    private int lineWidth = 2;
    /**
     * These heights and widths are layout estimates used only to compute positions; they do not
     * select printer fonts.
     */
    int bigTxtHeight = 40;
    int middleTxtHeight = 25;
    int smallTxtHeight = 22;
    int bigTxtWidth = 35;
    int middleTxtWidth = 25;
    int smallTxtWidth = 10;
    int barcodeHeight = 100;
    //图片的宽高
    private int graphicWidth = 42;
    private int graphicHeight = 53;

    int lineBeginX = 0;

    /**
     * Builds the whole label top to bottom and then prints it once. Every element must be drawn
     * before print is called at the end.
     */
    public synchronized void printLablel(PrinterInstance mPrinter, PrintBillInfo data) {

        String barcode = data.getBillCode();
        String jsonpm = data.getDestinationCenter();
        String jsonpt = data.getDestination();
        String jsonmysize = "";
        String jsonstatus = data.getJSONSTATUS();
        if (!TextUtils.isEmpty(jsonstatus)) {
            // Integer.valueOf throws NumberFormatException on a non-numeric status. Status 1 gives
            // Y, 2 to 7 give N, 9 gives P, and any other value (for example 8) leaves the flag
            // empty, so the next check turns it into N.
            switch (Integer.valueOf(jsonstatus)) {
                case 1:
                    jsonmysize = "Y";
                    break;
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                    jsonmysize = "N";
                    break;
                case 9:
                    jsonmysize = "P";
                    break;
                default:
                    break;
            }
        }
        if (TextUtils.isEmpty(jsonmysize)) {
            jsonmysize = "N";//未查询到规则时显示“N”
        }
        String receiverAddress = StringUtil.getValueEmpty(data.getReceiverAddress());

        int zst = StringUtil.getValueEmpty(data.getScanSite()).length();
        //时间
        String printTime = "";
        long currentTime = System.currentTimeMillis();
        printTime = String.valueOf(currentTime);
        String dateStr = "";
        // dateStr is assigned before the user lookup, so if fetching the user info throws, the
        // footer still shows the time and the exception is only printed.
        try {
            SimpleDateFormat localSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date curDate = new Date(currentTime);
            dateStr = localSimpleDateFormat.format(curDate);
            String userName = BMSApplication.sBMSApplication.getAppPreferencesUtil().getUserInfo().getEmpName();
            String agentNo = data.getScanSite() + " " + userName;

        } catch (Exception localException) {
            localException.printStackTrace();
        }
        // The page is 550 x 730, 20 wider and 30 taller than the border, leaving margin around the
        // box that ends at (530, 670).
        mPrinter.pageSetup(PrinterConstants.LablePaperType.Size_80mm, width + 20, height + 30);

        //-----------打印大框----------
        baseY = 0;
        // Worked band tops with the current fields: y0 = 40+25+3+10+10 = 88, y1 = 88+100+22+15 =
        // 225, y2 = 225+100+15 = 340, y3 = 340+125+18 = 483, y4 = 483+80+15 = 578, y5 = 578+44+15
        // = 637, leaving 33 dots for the footer above endY.
        int y0 = bigTxtHeight + middleTxtHeight + durSpaceSmall + durSpace * 2 + 10;
        int y1 = y0 + barcodeHeight + smallTxtHeight + durSpace * 3;
        int y2 = y1 + middleTxtHeight * 4 + durSpaceSmall * 5;
        int y3 = y2 + middleTxtHeight * 5 + durSpaceSmall * 6;
        int y4 = y3 + bigTxtHeight * 2 + durSpace * 3;//备注
        int y5 = y4 + smallTxtHeight * 2 + durSpace * 3;//时间


        drawBigBox(mPrinter);
        // Starts the header text after the space the logo area would take: 42 + 4*35 + 15 = 197.
        int log_startx = graphicWidth + "示例物流".length() * bigTxtWidth + durSpace * 3;
        myDrawText(mPrinter, log_startx, durSpace + 10, "已验视", 24, 1);
        // Placed after the three-character mark at the estimated width of 25 per character: 197 +
        // 75 + 5 = 277.
        drawTextReverse(mPrinter, log_startx + "已验视".length() * middleTxtWidth + durSpace, durSpace, "主单", 32, 1);
        myDrawText(mPrinter, log_startx, bigTxtHeight + durSpace + durSpaceSmall + 10, "寄件网点：" + StringUtil.getValueEmpty(data.getScanSite()), 24, 0);
        String enlargeStr = "第" + data.getPrintCount() + "次打印";
        // Right-aligns the print-count text by its estimated width. A count of 2 gives a
        // five-character string, so x = 530 - 125 - 10 = 395; a multi-digit count moves it further
        // left.
        myDrawText(mPrinter, endX - enlargeStr.length() * middleTxtWidth - 10, durSpace + 10, enlargeStr, 24, 0);

        //----------联一部分-----
        myDrawHLine(mPrinter, y0);
        // The side label sits above the y0 line, at 88 - 10 - 20 = 58, inside the header band.
        drawTextBig(mPrinter, durSpaceBig, y0 - durSpace * 2 - 20, "寄件联", 1);
        // Spaces are removed so the barcode and the human-readable digits printed under it encode
        // the same text.
        String barcodeCode28 = barcode.replace(" ", "");
        drawBarcode(mPrinter, 120, y0 + durSpace, barcodeCode28, barcodeHeight);//条形码
        myDrawText(mPrinter, 170, y0 + barcodeHeight + durSpace * 2, barcodeCode28, 24, 0);
        //----------收部分-----
        myDrawHLine(mPrinter, y1);
        // The vertical divider at x = 35 + 16 = 51 separates the one-character section labels from
        // the content, which starts at 56 and runs from y1 down to the border's bottom.
        int xvstartx = bigTxtWidth + durSpaceBig * 2;
        myDrawLine(mPrinter, xvstartx, y1, xvstartx, endY);//竖线
        int mNameStartX = xvstartx + durSpace;
        drawTextBig(mPrinter, durSpaceBig, y1 + smallTxtHeight - durSpace, "收", 0);//收
        //收-收件详情
        String user_name = StringUtil.getValueEmpty(data.getReceiverName()).replace(" ", "");
        String user_phone = StringUtil.getValueEmpty(data.getReceiverPhone()).replace(" ", "");
        String user_name_phone = user_name + " " + user_phone;
        myDrawText(mPrinter, mNameStartX, y1 + durSpaceSmall, user_name_phone, 24, 0);
        String user_company = StringUtil.getValueEmpty(data.getReceiverCompany());
        // Company names are cut to 19 characters with no omission mark, unlike the address below.
        if (user_company.length() > 19) {
            user_company = user_company.substring(0, 19);
        }
        myDrawText(mPrinter, mNameStartX, y1 + middleTxtHeight + durSpaceSmall * 2, user_company, 24, 0);
        // Must be reset here because the sender block lowers lineCount to 10, and addressArray
        // reads it as shared state.
        lineCount = 19;
        addressArray(mPrinter, mNameStartX, y1 + middleTxtHeight * 2 + durSpaceSmall * 3, receiverAddress, 24, 2);
        //----------寄部分-----
        myDrawHLine(mPrinter, y2);
        drawTextBig(mPrinter, durSpaceBig, y2 + smallTxtHeight - durSpace, "寄", 0);
        String sender_name = StringUtil.getValueEmpty(data.getSenderName()).replace(" ", "");//寄件人
        String sender_phone = StringUtil.getValueEmpty(data.getSenderPhone()).replace(" ", "");
        String sender_name_phone = sender_name + " " + sender_phone;
        myDrawText(mPrinter, mNameStartX, y2 + durSpace, sender_name_phone, 24, 0);
        String sender_company = StringUtil.getValueEmpty(data.getSenderCompany());//寄件公司
        if (sender_company.length() > 10) {
            sender_company = sender_company.substring(0, 10);
        }
        myDrawText(mPrinter, mNameStartX, y2 + middleTxtHeight + durSpace * 2, sender_company, 24, 0);
        String senderAddr = StringUtil.getValueEmpty(data.getSenderAddress()).replace(" ", "");
        // The sender text only gets the left part of the band, since the amounts block begins at x
        // = 300. The address is therefore wrapped to 3 rows of 10 characters.
        lineCount = 10;
        addressArray(mPrinter, mNameStartX, y2 + middleTxtHeight * 2 + durSpaceSmall * 3, senderAddr, 24, 3);

        //-----------寄收右边块-------
        int heitht = y3 - y2;
        // The right-hand amounts block spans x 300 to 528 and the full sender band height, 483 -
        // 340 = 143.
        int startX = endX - 230;
        int padding = durSpace;
        //总件数
        String iJSONPV = StringUtil.getValueEmpty(data.getCount());
        // A blank value stays blank so that no bare unit suffix is printed; otherwise the count
        // gets its unit appended.
        if (TextUtils.isEmpty(iJSONPV)) {
            iJSONPV = "";
        } else {
            iJSONPV = iJSONPV + "件";
        }
        //到付
        String imember_good_value = StringUtil.getValueEmpty(data.getTopayment());
        if (TextUtils.isEmpty(imember_good_value)) {
            imember_good_value = "";
        } else {
            imember_good_value = imember_good_value + "元";
        }
        //运费
        String imember_good_freight = StringUtil.getValueEmpty(data.getTransportExpenses());
        if (TextUtils.isEmpty(imember_good_freight)) {
            imember_good_freight = "";
        } else {
            imember_good_freight = imember_good_freight + "元";
        }
        //代收货款
        String imember_good_pay = StringUtil.getValueEmpty(data.getGoodsPayment());


        myDrawText(mPrinter, startX + padding, y2 + durSpaceBig, "总件数 " + iJSONPV, 24, 1);
        myDrawText(mPrinter, startX + padding, y2 + middleTxtHeight + durSpaceBig * 2, "到付:" + imember_good_value, 24, 1);
        myDrawText(mPrinter, startX + padding, y2 + middleTxtHeight * 2 + durSpaceBig * 3, "代收货款:" + imember_good_pay, 24, 1);
        //大写金额
        myDrawText(mPrinter, startX + padding, y2 + middleTxtHeight * 3 + durSpaceBig * 4, "大写:" + "", 24, 1);
        // Sends an IL command for a horizontal segment at y2 from x 300 to 528 with a thickness
        // equal to the band height. It is emitted after the block's text, and the region it covers
        // is that text.
        drawReverseArea(mPrinter, startX, y2, endX - lineWidth, y2, heitht);


        //----------运单部分-----
        myDrawHLine(mPrinter, y3);
        drawTextBig(mPrinter, durSpaceBig, y3 + durSpace * 2, "运", 0);
        drawTextBig(mPrinter, durSpaceBig, y3 + bigTxtHeight + durSpace, "单", 0);
        String imember_order_weight = StringUtil.getValueEmpty(data.getCube());
        if (TextUtils.isEmpty(imember_order_weight)) {
            imember_order_weight = "";
        } else {
            imember_order_weight = imember_order_weight + "KG";
        }
        String imember_good_price = StringUtil.getValueEmpty(data.getInsuredValue());
        if (TextUtils.isEmpty(imember_good_price)) {
            imember_good_price = "";
        } else {
            imember_good_price = imember_good_price + "元";
        }

        // The three fields share one row: weight at x 56, insured value at 240 and the freight
        // amount at 380.
        myDrawText(mPrinter, mNameStartX, y3 + durSpace, "重量:" + imember_order_weight, 24, 0);
        myDrawText(mPrinter, endX - 150, y3 + durSpace, "金额:" + imember_good_freight, 24, 0);
        myDrawText(mPrinter, 240, y3 + durSpace, "保价:" + imember_good_price, 24, 0);
        String returnReceipt = StringUtil.getValueEmpty(data.getReceipt());//回单
        myDrawText(mPrinter, mNameStartX, y3 + bigTxtHeight + durSpace * 2, "回单:" + returnReceipt, 24, 0);
        String goodsName = StringUtil.getValueEmpty(data.getGoodsName());//品名
        myDrawText(mPrinter, 240, y3 + bigTxtHeight + durSpace * 2, "品名:" + goodsName, 24, 0);
        //-------------备注部分内容
        myDrawHLine(mPrinter, y4);
        drawTextBig(mPrinter, durSpaceBig, y4 + durSpace * 2, "备", 0);
        drawTextBig(mPrinter, durSpaceBig, y4 + bigTxtHeight + durSpace, "注", 0);
        String imember_order_remark = StringUtil.getValueEmpty(data.getRemark());
        // The remark gets up to 2 rows of 19 characters.
        lineCount = 19;
        addressArray(mPrinter, mNameStartX, y4 + durSpace, imember_order_remark, 24, 2);


        //-------------打印日期
        myDrawLine(mPrinter, mNameStartX - durSpace, y5, endX, y5);//横线
        String versionStr = BMSApplication.sBMSApplication.getResources().getString(R.string.print_version);
        myDrawText(mPrinter, mNameStartX, y5 + durSpace, versionStr + " " + jsonmysize + " " + dateStr, 16, 0);

        mPrinter.print(PrinterConstants.PRotate.Rotate_0, 1);
    }

    /**
     * Maps a nominal font number to an SDK font size, defaulting to Size_24 for unmatched values.
     * On JiQiang printers, 48 and 32 both fall back to Size_24 with bold forced on, while 72 and
     * 96 map to their own sizes.
     */
    private void myDrawText(PrinterInstance myPrinter, int istartx, int istarty, String jsonstr, int nFont, int nBold) {
        PrinterConstants.LableFontSize mysize = PrinterConstants.LableFontSize.Size_24;
        if (PrinterUtils.isJiQiangPrint()) {
            if (nFont == 48) {
                mysize = PrinterConstants.LableFontSize.Size_24;
                nBold = 1;
            } else if (nFont == 72) {
                mysize = PrinterConstants.LableFontSize.Size_72;
            } else if (nFont == 96) {
                mysize = PrinterConstants.LableFontSize.Size_96;
            } else if (nFont == 32) {
                mysize = PrinterConstants.LableFontSize.Size_24;
                nBold = 1;
            } else if (nFont == 24) {
                mysize = PrinterConstants.LableFontSize.Size_24;
            } else if (nFont == 16) {
                mysize = PrinterConstants.LableFontSize.Size_16;
            }
        } else {
            if (nFont == 32) {
                mysize = PrinterConstants.LableFontSize.Size_32;
            } else if (nFont == 24) {
                mysize = PrinterConstants.LableFontSize.Size_24;
            } else if (nFont == 16) {
                mysize = PrinterConstants.LableFontSize.Size_16;
            }
        }
        // The concatenation turns a null string into the literal text null instead of passing null
        // to the SDK.
        myPrinter.drawText(baseX + istartx, baseY + istarty, "" + jsonstr, mysize,
                PrinterConstants.PRotate.Rotate_0, nBold, 0, 0);
    }

    /**
     * Prints a section label in large type: font 4 through label_put_text on JiQiang printers,
     * Size_32 elsewhere.
     */
    public void drawTextBig(PrinterInstance mPrinter, int x, int y, String str, int nbold) {
        if (PrinterUtils.isJiQiangPrint()) {
            mPrinter.printText(LabelPrint.label_put_text(baseX + x, baseY + y, str, 4, 0,
                    PrinterConstants.PRotate.Rotate_0, nbold, 0, 0));
        } else {
            mPrinter.drawText(baseX + x, baseY + y, str, PrinterConstants.LableFontSize.Size_32,
                    PrinterConstants.PRotate.Rotate_0, nbold, 0, 0);
        }
    }


    /**
     * Sends a SETMAG magnification command; direction 1 or 2 doubles or triples the values, and
     * any other value keeps 0 0.
     */
    public void drawEnlarge(PrinterInstance mPrinter, int templet_direct) {
        String enlargeStr = "SETMAG 0 0";
        switch (templet_direct) {
            case 0: //原样
                enlargeStr = "SETMAG 0 0";
                break;
            case 1:
                enlargeStr = "SETMAG 1 1";
                break;
            case 2:
                enlargeStr = "SETMAG 2 2";
                break;
            default:
                break;
        }
        // The CRLF terminates the raw command line.
        mPrinter.printText(enlargeStr + "\r\n");

    }

    /**
     * Builds the raw IL command from offset start and end points plus a thickness, ending with
     * CRLF.
     */
    public void drawReverseArea(PrinterInstance mPrinter, int x1, int y1, int x2, int y2, int heitight) {
        String strio = "IL  " + (baseX + x1) + " " + (baseY + y1) + " " + (baseX + x2) + " "
                + (baseY + y2) + " " + heitight + " \r\n";
        mPrinter.printText(strio);
    }

    //反白显示
    public void drawTextReverse(PrinterInstance mPrinter, int x, int y, String str, int nfont, int bbold) {
        if (PrinterUtils.isJiQiangPrint()) {
            int msize = 30;
            int mwidth = 35;
            if (nfont == 32) {
                if (bbold == 1) {
                    msize = 35;
                    mwidth = 40;
                } else {
                    msize = 30;
                    mwidth = 35;
                }
            } else if (nfont == 24) {
                msize = 35;
                mwidth = 40;
            } else {
                msize = 25;
                mwidth = 40;
            }
            int istr = str.length() * msize;
            drawTextBig(mPrinter, x, y, "" + str, 1);
            int c = baseY + y - 2;
            mPrinter.printText("IL  " + (baseX + x - 5) + " " + c + " " + (baseX + x + istr) + " " + c + " " + mwidth + " \r\n");
        } else {
            PrinterConstants.LableFontSize mysize = PrinterConstants.LableFontSize.Size_24;
            if (nfont == 32) {
                mysize = PrinterConstants.LableFontSize.Size_32;
            } else if (nfont == 24) {
                mysize = PrinterConstants.LableFontSize.Size_24;
            }
            // Sizes other than 32 and 24 stay at Size_24 on this path.
            mPrinter.drawText(baseX + x, y, " " + str + " ", mysize, PrinterConstants.PRotate.Rotate_0, bbold, 1, 0);
        }
    }

    // 打条形码
    private void drawBarcode(PrinterInstance mPrinter, int startX, int startY, String barcode, int text_height) {
        int model = 6;
        // Stripped again here so direct callers also get a barcode without spaces.
        barcode = barcode.replace(" ", "");
        mPrinter.drawBarCode(baseX + startX, baseY + startY, barcode, PrinterConstants.PBarcodeType.CODE128,
                model, text_height, PrinterConstants.PRotate.Rotate_0);
    }

    // 画一条线
    private void myDrawLine(PrinterInstance mPrinter, int startx, int starty, int endX, int endY) {
        mPrinter.drawLine(2, baseX + startx, baseY + starty, baseX + endX,
                baseY + endY, true);

    }

    // 画一条横线
    private void myDrawHLine(PrinterInstance mPrinter, int Y) {
        // Spans the full box width from 0 to endX with thickness 2.
        mPrinter.drawLine(2, baseX + 0, baseY + Y, baseX + endX,
                baseY + Y, true);

    }

    // 画一条竖线
    private void myDrawVLine(PrinterInstance mPrinter, int X) {
        mPrinter.drawLine(2, X, baseY + 0, X,
                baseY + endY, true);

    }

    // 画一个框
    private void drawBigBox(PrinterInstance myPrinter) {
        // Draws the outer frame from the origin to (endX, endY) with lineWidth thickness.
        myPrinter.drawBorder(lineWidth, baseX + 0, baseY + 0,
                baseX + endX, baseY + endY);
    }

    //打印详细地址
    private void addressArray(PrinterInstance mPrinter, int x, int y, String adstr, int font, int linenumber) {
        int sitelen = adstr.length();
        int line = 0;
        int linedur = durSpaceSmall;
        int linheight = middleTxtHeight;
        if (font == 32) {
            linheight = bigTxtHeight;
        } else if (font == 24) {
            linheight = middleTxtHeight;
        } else if (font == 16) {
            linheight = smallTxtHeight;
        }
        // Text that fits in one row is printed as is, with no wrapping.
        if (lineCount >= sitelen) {
            LogUtils.i("addres = " + adstr);
            myDrawText(mPrinter, x, y, adstr, font, 0);
        } else {
            // Each multiple of lineCount ends a row. Example with lineCount 10, 3 rows and 35
            // characters: rows 0 and 1 print characters 0-9 and 10-19, then at i = 30 the last row
            // prints characters 20-28 followed by **.
            for (int i = 0; i <= sitelen; i++) {
                if (i % (lineCount) == 0 && i != 0) {
                    boolean isOmit = false;
                    if (sitelen > i && line == (linenumber - 1) && (sitelen - i) > 0) {
                        isOmit = true;
                    }
                    String string = adstr.substring(line * lineCount, isOmit ? (i - 1) : i);
                    myDrawText(mPrinter, x, line * linheight + y + linedur, isOmit ? string + omitStr : string, font, 0);

                    line++;
                    if (line >= linenumber) {
                        break;
                    }
                    // When fewer than lineCount characters remain and rows are left, they are
                    // printed as the final row. With 25 characters, row 2 prints characters 20-24
                    // and the loop never reaches i = 30.
                    if ((sitelen - i < lineCount) && line < linenumber) {//最后一行
                        boolean isOmitOne = false;
                        if (sitelen > i && line == (linenumber - 1) && (sitelen - i) > lineCount) {
                            isOmitOne = true;
                        }
                        String string_2 = adstr.substring(i, isOmitOne ? (sitelen - 1) : sitelen);
                        myDrawText(mPrinter, x, line * linheight + y + linedur, isOmitOne ? string_2 + omitStr : string_2, font, 0);
                    }
                }
            }
        }
    }

    /**
     * 截取字符串，超长时加省略符
     */
    private String splitStr(String originalStr, int maxLength) {
        originalStr = StringUtil.getValueEmpty(originalStr);
        int stringLen = originalStr.length();

        // Example: maxLength 5 turns abcdefg into abcde followed by omitStr; text within the limit
        // is returned unchanged.
        if (stringLen > maxLength) {
            return originalStr.substring(0, maxLength) + omitStr;
        }
        return originalStr;
    }

}
