/*
 * Lays out and prints the goods-payment copy of a waybill on a 565 by 780 page. printBody connects
 * to the printer at btmac and calls pageSetup. It then draws the header, barcode, goods figures,
 * remark, sender, payment column, receiver and footer in one pass, and finishes with onStartPrint,
 * so every draw call belongs between pageSetup and onStartPrint. Row positions come from chained
 * fields fixed at construction. The constructor passes printer, context and btmac to BaseTemplate
 * and also stores context and btmac here for printBody.
 */
package com.example.hsprintlibrary.print.template;

import HPRTAndroidSDKA300.HPRTPrinterHelper;

import android.content.Context;
import android.text.TextUtils;

import com.example.hsprintlibrary.base.HSprinterFacePrinter;
import com.example.hsprintlibrary.bean.PrintBillInfo;
import com.example.hsprintlibrary.tools.StringUtil;

import java.text.SimpleDateFormat;

public class GoodsPaymentTemplate extends BaseTemplate {
    private Context context;
    private String btmac;
    private HPRTPrinterHelper helper;


    /**
     * Rows chain from y1: y2 = 213, lineH1 = 238, lineH2 = 342, lineH3 = 425 and lineH5 = 575, so
     * editing one shifts every row computed after it. lineW1 = 40 is the x of the left label
     * divider.
     */
    int y1 = 138;
    int y2 = y1 + 70 + 5;
    int lineH1 = y2 + 25;
    int lineH2 = lineH1 + 104;
    int lineH3 = lineH2 + 3 + 80;
    int lineW1 = 40;
    int lineH5 = lineH3 + 25 + 125;


    public GoodsPaymentTemplate(Context context, String btmac, HSprinterFacePrinter printer) {
        super(printer,context,btmac);
        this.context = context;
        this.btmac = btmac;
    }

    @Override
    protected void printBody(Context context, PrintBillInfo info) {
        printer.start(context, btmac, 5);
        printer.pageSetup(1, 565, 780);


        String str1 = "";
        String str2 = "";
        // carCodeDisp must be non-null for split; str1 and str2 get values only when it has
        // exactly three dash-separated parts.
        String carCodeDisp = info.getCarCodeDisp();
        String[] split = carCodeDisp.split("-");
        if (split.length == 3) {
            str1 = split[0] + "-" + split[1];
            str2 = split[2];
        }
        String status = "";
        // A non-empty JSONSTATUS must be numeric, or Integer.valueOf throws NumberFormatException.
        // Code 1 maps to Y, 2 to 7 map to N, and 9 maps to P.
        if (!TextUtils.isEmpty(info.getJSONSTATUS())) {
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
        // A blank status, or an unmapped code such as 8, falls back to N.
        if (TextUtils.isEmpty(status)) {
            status = "N";
        }
        printer.drawBox( 2,0, 0, 565, 780);
        // 4 characters × 25 + 42 + 15 gives x = 157, so the customer-number label starts at 164.
        int x = "示例物流".length() * 25 + 42 + 15;
        String month = "";
        if (!TextUtils.isEmpty(info.getMonthNumber())) {
            month = "客编:" + info.getMonthNumber();
        } else {
            month = "客编:";
        }
        printer.drawText( x + 7, 17, month, 16, 0, 0, false, false);
        // Label width is estimated at 10 dots per character plus 5; with the bare 3-character
        // label, x becomes 192 and the next label lands at 216.
        x += month.length() * 10 + 5;
        printer.drawText( x + 24, 17, "业务员：" + info.getEmpName(), 16, 0, 0, false, false);


        printer.drawTextLarge(232, 60, 560, y1, 1, 1, "货款联", 48, 0, false, false, false, 0, 2);
        String billCode = info.getBillCode();
        printer.drawBarCode( 7, y1, billCode, 560, 5, 0, 0, 2, 70);
        String str = "第" + info.getPrintCount() + "次打印 " + status;
        printer.drawText( 7, y2 + 5, str, 16, 0, 0, false, false);
        // x restarts at 25 dots per character of the status line: a 7-character line such as 第1次打印
        // Y gives 187, so the bill code prints at 207.
        x = str.length() * 25 + 7 + 5;
        printer.drawText( x + 20, y2, billCode, 32, 0, 0, false, false);
        x += billCode.length() * 25 + 10;
        printer.drawText( x, y2, "已验视", 16, 0, 1, false, false);
        printer.drawLine( 2, 5, lineH1, 560, lineH1, true);


        String weight = "";
        if (!TextUtils.isEmpty(info.getSettlementWeight()) && !info.isPrintWeightAdressVisable()) {
            weight = info.getSettlementWeight() + "KG";
        }
        printer.drawText( 22, lineH1 + 40, "重量:" + weight, 32, 0, 0, false, false);
        String insuredValue = "";
        if (!TextUtils.isEmpty(info.getInsuredValue())) {
            insuredValue = info.getInsuredValue() + "元";
        }
        printer.drawText( 202, lineH1 + 8, "保价:" + insuredValue, 32, 0, 0, false, false);
        String cube = "";
        if (!TextUtils.isEmpty(info.getCube())) {
            cube = info.getCube() + "m3";
        }
        printer.drawText( 202, lineH1 + 40, "体积:" + cube, 32, 0, 0, false, false);
        String goodName = "";
        // Names under 15 characters print whole; names of 15 or more become their first 14
        // characters plus **.
        if (!TextUtils.isEmpty(info.getGoodsName()) && info.getGoodsName().length() < 15) {
            goodName = info.getGoodsName();
        } else if (info.getGoodsName() != null && info.getGoodsName().length() >= 15) {
            goodName = info.getGoodsName().substring(0, 14) + "**";
        }
        printer.drawText( 22, lineH1 + 72, "物品:" + goodName, 32, 0, 0, false, false);

        //备注
        printer.drawLine( 2, 5, lineH2, 381, lineH2, true);
        int lineW2 = 381;
        printer.drawText( 7, lineH2 + 16, "备", 32, 0, 0, false, false);
        printer.drawText( 7, lineH2 + 48, "注", 32, 0, 0, false, false);
        // The remark box and the sender address box both end at lineH5 - 5 = 570.
        int HBZ = lineH5 - 5;
        printer.drawText( lineW1 + 1, lineH2 + 16, lineW2 - 5, HBZ, 1, 1, StringUtil.getValueEmpty(info.getRemark()), 24, 0, false, false, false, 0);

        printer.drawLine( 2, 5, lineH3, lineW2, lineH3, true);
        printer.drawText( 7, lineH3 + 8 + 50, "寄", 32, 0, 0, false, false);
        // The left divider at x = 40 runs from lineH2 (342) down to lineH3 + 300 (725), where the
        // bottom rule is drawn later.
        printer.drawLine( 2, lineW1, lineH2, lineW1, lineH3 + 50 + 250, true);
        printer.drawText( lineW1 + 5, lineH3 + 5, StringUtil.getFormatAddressName(info.getSenderName()), 24, 0, 0, false, false);
        // The phone follows the formatted name at 25 dots per character: a 3-character name puts
        // it at 40 + 75 + 10 = 125.
        printer.drawText( lineW1 + StringUtil.getFormatAddressName(info.getSenderName()).length() * 25 + 10, lineH3 + 5, info.getSenderPhone(), 32, 0, 0, false, false);
        printer.drawText( lineW1, lineH3 + 25 + 10, info.getSenderCompany(), 24, 0, 0, false, false);
        int HDZ = lineH5 - 5;
        printer.drawText( lineW1, lineH3 + 50 + 15, lineW2 - 5, HDZ, 1, 1, StringUtil.getFormatAddress(info.getSenderAddress(), 42), 24, 0, false, false, false, 0);

        printer.drawLine( 2, 5, lineH5, lineW2, lineH5, true);
        int right = 386;
        printer.drawText( right, lineH1 + 10, "件数：" + info.getCount() + "件", 24, 0, 1, false, false);

        String goodsPayment = "";
        if (!TextUtils.isEmpty(info.getGoodsPayment())) {
            goodsPayment = "货款：" + info.getGoodsPayment() + "元";
        } else {
            goodsPayment = "货款：";
        }
        printer.drawText( right, lineH1 + 50, goodsPayment, 24, 0, 1, false, false);
        String topayment = "";
        if (!TextUtils.isEmpty(info.getTopayment())) {
            topayment = "到付：" + info.getTopayment() + "元";
        } else {
            topayment = "到付：";
        }
        printer.drawText( right, lineH1 + 90, topayment, 24, 0, 1, false, false);
        printer.drawText( right, lineH1 + 130, "回单:" + info.getReceipt(), 24, 0, 0, false, false);

        printer.drawText( right, lineH3 + 75 + 10, 555, HDZ, 1, 1, "【寄件签名】", 16, 0, false, false, false, 0);

        printer.drawText( 7, lineH5 + 8 + 50, "收", 32, 0, 0, false, false);

        printer.drawText( lineW1 + 5, lineH5 + 5, StringUtil.getFormatAddressName(info.getReceiverName()), 24, 0, 0, false, false);
        int x1 = StringUtil.getFormatAddressName(info.getReceiverName()).length() * 25 + lineW1 + 5;
        printer.drawText( x1, lineH5 + 5, info.getReceiverPhone(), 32, 0, 0, false, false);
        printer.drawText( lineW1 + 5, lineH5 + 25 + 10, info.getReceiverCompany(), 24, 0, 0, false, false);
        // The receiver address box ends at 720, 5 above the bottom rule, and is formatted with 39
        // rather than the sender's 42.
        printer.drawText( lineW1 + 5, lineH5 + 50 + 15, lineW2 - 5, lineH3 + 50 + 250 - 5, 1, 1, StringUtil.getFormatAddress(info.getReceiverAddress(), 39), 24, 0, false, false, false, 0);
        // The right-column divider at x = 381 spans lineH1 (238) to 725.
        printer.drawLine( 2, lineW2, lineH1, lineW2, lineH3 + 50 + 250, true);
        printer.drawLine( 2, 5, lineH3 + 50 + 250, 565, lineH3 + 50 + 250, true);
        //时间
        int leftY = lineH3 + 50 + 250 + 15;
        int leftW = 282;
        // The footer shows the time of printing, not a value from info, across x 7 to 282, with
        // the destination from 282 to 560, both 15 below the bottom rule.
        String format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(System.currentTimeMillis());
        printer.drawText( 7, leftY, leftW, 775, 1, 1, format, 24, 0, false, false,false,0);
        printer.drawText( leftW, leftY, 560, 775, 1, 1, "目的地:"+info.getDestination(), 24, 0, false, false,false,0);
        printer.onStartPrint( 0, 1);
    }
}
