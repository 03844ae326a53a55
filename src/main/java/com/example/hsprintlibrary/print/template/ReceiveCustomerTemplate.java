/*
 * Lays out and prints the receiving-customer copy of a waybill on a 565 by 780 page. printBody
 * opens the printer for btmac and sets up the page. It then draws the header, barcode, receiver
 * block, goods figures, sender block (masked or full), remark and a right-hand payment column, and
 * ends with onStartPrint. Row positions are chained fields fixed at construction. lineCount is the
 * one field printBody changes: it becomes 16 for a JQCPrinter and is read only by addressArray,
 * which wraps text into fixed-width rows.
 */
package com.example.hsprintlibrary.print.template;

import HPRTAndroidSDKA300.HPRTPrinterHelper;

import android.content.Context;
import android.text.TextUtils;

import com.example.hsprintlibrary.base.HSprinterFacePrinter;
import com.example.hsprintlibrary.bean.PrintBillInfo;
import com.example.hsprintlibrary.print.JQCPrinter;
import com.example.hsprintlibrary.tools.StringUtil;

import java.text.SimpleDateFormat;

/**
 * 收件客户联
 */
public class ReceiveCustomerTemplate extends BaseTemplate {
    private Context context;
    private String btmac;
    private HPRTPrinterHelper helper;


    /**
     * Rows chain from y1: y2 = 213, lineH1 = 238, lineH2 = 399, lineH3 = 449, lineH4 = 574 and
     * lineH5 = 699. lineW1 = 40 and lineW2 = 381 are the x positions of the two vertical dividers.
     */
    int y1 = 138;
    int y2 = y1 + 70 + 5;
    int lineH1 = y2 + 25;
    int lineW2 = 381;
    int lineH2 = lineH1 + 150 + 8 + 3;
    int lineH3 = lineH2 + 50;

    int lineW1 = 40;
    int lineH4 = lineH3 + 125;
    int lineH5 = lineH4 + 125;
private int lineCount=12;
    public ReceiveCustomerTemplate(Context context, String btmac, HSprinterFacePrinter printer) {
        super(printer,context,btmac);
        this.context = context;
        this.btmac = btmac;
    }


    @Override
    protected void printBody(Context context, PrintBillInfo info) {
        printer.start(context, btmac, 5);
        printer.pageSetup(1, 565, 780);
        // Once set to 16 the field is never set back, so this instance keeps 16 for every later
        // call.
        if (printer instanceof JQCPrinter) {
            lineCount=16;
        }

        String status = "";
        if (!TextUtils.isEmpty(info.getJSONSTATUS())) {
            // A non-empty value must be numeric or Integer.valueOf throws. Code 1 maps to Y, 2 to
            // 7 map to N, 9 maps to P, and anything else becomes N below.
            switch (Integer.valueOf(info.getJSONSTATUS())) {
                case 1:
                    status = "Y";
                    break;
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                    status = "N";
                    break;
                case 9:
                    status = "P";
                    break;
            }
        }
        if (TextUtils.isEmpty(status)) {
            status = "N";
        }
        //车牌号
        String carCodeDisp = info.getCarCodeDisp();
        // carCodeDisp must be non-null for split; str1 and str2 are filled only for exactly three
        // dash-separated parts.
        String[] split = carCodeDisp.split("-");
        String str1 = "";
        String str2 = "";
        if (split.length == 3) {
            str1 = split[0] + "-" + split[1];
            str2 = split[2];
        }
        printer.drawBox(2, 0, 0, 565, 780);
        int x = "示例物流".length() * 25 + 42 + 15;
        // x starts at 4 × 25 + 42 + 15 = 157; the 16-character minute timestamp then advances it
        // by 160, so the sender-site label prints at 322.
        String format = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(System.currentTimeMillis());
        printer.drawText( x + 7, 17, format, 16, 0, 0, false, false);
        x += format.length() * 10;
        printer.drawText( x + 5, 17, "寄件网点:" + StringUtil.getValueEmpty(info.getRegisterSite()), 16, 0, 0, false, false);

        printer.drawTextLarge( 172, 60, 560, y1, 1, 1, "收件客户联", 48, 0, false, false, false, 0, 2);

        String billCode = info.getBillCode();
        printer.drawBarCode( 7, y1, billCode, 560, 5, 0, 0, 2, 70);
        String str = "第" + info.getPrintCount() + "次打印 " + status;
        printer.drawText( 7, y2 + 5, str, 16, 0, 0, false, false);
        x = str.length() * 25 + 7 + 5;
        printer.drawText( x + 20, y2, billCode, 32, 0, 0, false, false);
        // After the bill code, x grows by 25 per code character plus 10; a 12-character code after
        // a 7-character status line gives 187 + 310 = 497.
        x += billCode.length() * 25 + 10;
        printer.drawText( x, y2, "已验视", 16, 0, 1, false, false);


        ////////////////////////收//////////////////////
        printer.drawLine( 2, 5, lineH1, 560, lineH1, true);
        printer.drawText( 7, lineH1 + 8 + 50, "收", 32, 0, 0, false, false);
        printer.drawText( lineW1 + 5, lineH1 + 5, StringUtil.getFormatAddressName(info.getReceiverName()), 24, 0, 0, false, false);
        // The phone offset uses the raw receiver name length, not the formatted name drawn above
        // it: a 3-character name puts the phone at 40 + 75 + 5 = 120.
        printer.drawText( lineW1 + info.getReceiverName().length() * 25 + 5, lineH1 + 5, info.getReceiverPhone(), 32, 0, 0, false, false);
        printer.drawText( lineW1 + 5, lineH1 + 25 + 10, info.getReceiverCompany(), 24, 0, 0, false, false);
        int HDZ = lineH2 - 5;
        // The receiver address spans the full width to x = 560, formatted with 84, and is bounded
        // below by lineH2 - 5 = 394.
        printer.drawText( lineW1 + 5, lineH1 + 50 + 15, 560, HDZ, 1, 1, StringUtil.getFormatAddress(info.getReceiverAddress(), 84), 24, 0, false, false, false, 0);

        printer.drawLine( 2, 5, lineH2, 560, lineH2, true);
        printer.drawLine( 2, lineW1, lineH1, lineW1, lineH2, true);

        printer.drawLine( 2, 5, lineH3, 560, lineH3, true);
        if (info.isFresh()) {
            printer.drawTextLarge( 5, lineH2 + 3, "生鲜", 24, 0, 0, 2);

        }

        String weight = "";
        if (!TextUtils.isEmpty(info.getSettlementWeight()) && !info.isPrintWeightAdressVisable()) {
            weight = info.getSettlementWeight() + "KG";
        }
        printer.drawText( 22, lineH3 + 40, "重量:" + weight, 32, 0, 0, false, false);
        String insuredValue = "";
        if (!TextUtils.isEmpty(info.getInsuredValue())) {
            insuredValue = info.getInsuredValue() + "元";
        }
        printer.drawText( 202, lineH3 + 8, "保价:" + insuredValue, 32, 0, 0, false, false);
        String cube = "";
        if (!TextUtils.isEmpty(info.getCube())) {
            cube = info.getCube() + "m3";
        }
        printer.drawText( 202, lineH3 + 40, "体积:" + cube, 32, 0, 0, false, false);
        String goodName = "";
        // Names of up to 15 characters print whole. Longer ones become the first 14 characters plus
        // "**".
        if (!TextUtils.isEmpty(info.getGoodsName()) && info.getGoodsName().length() <= 15) {
            goodName = info.getGoodsName();
        } else if (!TextUtils.isEmpty(info.getGoodsName()) && info.getGoodsName().length() > 15) {
            goodName = info.getGoodsName().substring(0, 14) + "**";
        }
        printer.drawText( 22, lineH3 + 72, "物品:" + goodName, 32, 0, 0, false, false);

        printer.drawLine( 2, 5, lineH4, lineW2, lineH4, true);
        // The right divider at x = 381 runs from lineH3 (449) to lineH5 (699), splitting the goods
        // and sender blocks from the payment column.
        printer.drawLine( 2, lineW2, lineH3, lineW2, lineH5, true);
        printer.drawText( 7, lineH4 + 8 + 50, "寄", 32, 0, 0, false, false);
        // The left divider for the sender and remark rows runs from lineH4 (574) to 775, the same
        // bottom as the remark box.
        printer.drawLine( 2, lineW1, lineH4, lineW1, 775, true);
        // When the send-address flag is set, sender details are masked. The name becomes its first
        // character plus *, the phone its first three characters plus nine *, and a non-empty
        // company its first character plus *. The name must be non-empty and the phone at least 3
        // characters long, or substring throws.
        if (info.isPrintSendAdressVisable()) {
            printer.drawText( lineW1 + 5, lineH4 + 5,  info.getSenderName().substring(0,1)+"*", 16, 0, 0, false, false);
            // The masked phone still takes its x from the full formatted name length, so it sits
            // where the unmasked phone would.
            printer.drawText( lineW1 + StringUtil.getFormatAddressName(info.getSenderName()).length() * 25 + 10, lineH4 + 5, info.getSenderPhone().substring(0,3)+"*********", 16, 0, 0, false, false);
            // An empty company is skipped because substring(0, 1) on it would throw.
            if (!info.getSenderCompany().equals("")) {

            printer.drawText( lineW1, lineH4 + 25 + 10, info.getSenderCompany().substring(0,1)+"*", 16, 0, 0, false, false);
            }
            HDZ = lineH5 - 5;
            printer.drawText( lineW1, lineH4 + 50 + 15, lineW2 - 5, HDZ, 1, 1, StringUtil.getFormatAddress(info.getSenderAddress(),28), 16, 0, false, false, false, 0);
        }
        else{
            printer.drawText( lineW1 + 5, lineH4 + 5,  StringUtil.getFormatAddressName(info.getSenderName()), 16, 0, 0, false, false);
            printer.drawText( lineW1 + StringUtil.getFormatAddressName(info.getSenderName()).length() * 25 + 10, lineH4 + 5, info.getSenderPhone(), 16, 0, 0, false, false);
            printer.drawText( lineW1, lineH4 + 25 + 10, info.getSenderCompany(), 16, 0, 0, false, false);
            HDZ = lineH5 - 5;
            printer.drawText( lineW1, lineH4 + 50 + 15, lineW2 - 5, HDZ, 1, 1, StringUtil.getFormatAddress(info.getSenderAddress(),28), 16, 0, false, false, false, 0);

        }
        printer.drawLine( 2, 5, lineH5, 560, lineH5, true);
        printer.drawText( 7, lineH5 + 8 - 3, "备", 32, 0, 0, false, false);
        printer.drawText( 7, lineH5 + 32 - 3, "注", 32, 0, 0, false, false);
        int HBZ = 775;
        printer.drawText( lineW1 + 1, lineH5 + 16, lineW2 - 5, HBZ, 1, 1, StringUtil.getValueEmpty(info.getRemark()), 24, 0, false, false, false, 0);
        // The payment column starts at 386, 5 right of the divider; its rows sit 10, 50, 90 and
        // 130 below lineH3, with the dispatch mode at 180 below (y 629).
        int right = lineW2 + 5;
        printer.drawText( right, lineH3 + 10, "件数：" + info.getCount() + "件", 24, 0, 1, false, false);

        String goodsPayment = "";
        if (!TextUtils.isEmpty(info.getGoodsPayment())) {
            goodsPayment = "货款：" + info.getGoodsPayment() + "元";
        } else {
            goodsPayment = "货款：";
        }
        printer.drawText( right, lineH3 + 50, goodsPayment, 24, 0, 1, false, false);
        String topayment = "";
        if (!TextUtils.isEmpty(info.getTopayment())) {
            topayment = "到付：" + info.getTopayment() + "元";
        } else {
            topayment = "到付：";
        }
        printer.drawText( right, lineH3 + 90, topayment, 24, 0, 1, false, false);

        printer.drawText( right, lineH3 + 130, "回单:" + info.getReceipt(), 24, 0, 0, false, false);

        printer.drawTextLarge( right, lineH3 + 180, info.getDispatchMode(), 24, 0, 0, 2);
        printer.onStartPrint( 0, 1);
    }

    // Draws text wrapped into rows of this.lineCount characters, at most lineCount rows.
    private void addressArray(HSprinterFacePrinter printer, int x1, int y1, String text, int textSize, int lineCount) {
        // Row pitch is 40 for size 32 and 25 for any other size. Text no longer than
        // this.lineCount draws as one row. Otherwise, at each multiple i of this.lineCount, the
        // slice since the previous row draws at y1 + row × pitch + 6. Once fewer than
        // this.lineCount characters remain, the tail draws at + 19 instead. Example with width 12,
        // 30 characters, size 24 and cap 5: characters 0–11 at y1, 12–23 at y1 + 31, then 24–29 at
        // y1 + 69.
        int length = text.length();
        int lineY = 25;
        if (textSize == 16) {
            lineY = 25;
        }
        if (textSize == 24) {
            lineY = 25;
        }
        if (textSize == 32) {
            lineY = 40;
        }
        if (this.lineCount >=length) {
            this.printer.drawTextLarge(x1, y1, text, textSize, 0, 0, 2);
            return;
        }
        int lastLine = 0;
        for (int i = 0; i <= length; i++) {
            if (i % this.lineCount == 0 && i != 0) {
                // On the last allowed row (parameter lineCount minus one), with text still left,
                // the slice ends one character before i and the loop stops.
                if (length > i && lastLine == lineCount - 1 && length - i > 0) {
                    String sub = text.substring(this.lineCount * lastLine, i - 1);
                    if (lastLine == 0) {
                        this.printer.drawTextLarge(x1, y1, sub, textSize, 0, 0, 2);
                    } else {
                        this.printer.drawTextLarge(x1, y1 + lastLine * lineY + 6, sub, textSize, 0, 0, 2);
                    }
                    lastLine = lastLine + 1;
                    break;
                } else {
                    String sub = text.substring(this.lineCount * lastLine, i);
                    if (lastLine == 0) {
                        this.printer.drawTextLarge(x1, y1, sub, textSize, 0, 0, 2);
                    } else {
                        this.printer.drawTextLarge(x1, y1 + lastLine * lineY + 6, sub, textSize, 0, 0, 2);
                    }
                    lastLine = lastLine + 1;
                }
                // The row cap comes from the lineCount parameter, while the row width comes from
                // the field.
                if (lastLine >= lineCount) {
                    break;
                } else {
                    if (length - i < this.lineCount && lastLine < lineCount) {
                        if (length > i && lastLine == lineCount - 1 && length - i > this.lineCount) {
                            String subLast = text.substring(i, length - 1);
                            this.printer.drawTextLarge(x1, y1 + lastLine * lineY + 3 + 16, subLast, textSize, 0, 0, 2);
                            lastLine = lastLine + 1;
                        } else {
                            String subLast = text.substring(i, length);
                            this.printer.drawTextLarge(x1, y1 + lastLine * lineY + 3 + 16, subLast, textSize, 0, 0, 2);
                            lastLine = lastLine + 1;
                        }
                    }
                }
            }
        }
    }

}
