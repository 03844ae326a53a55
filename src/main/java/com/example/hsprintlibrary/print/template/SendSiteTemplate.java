/*
 * Lays out and prints the sender-site copy of a waybill on a 565×780 page, using the same
 * coordinate scheme as the customer copy with different text sizes. printBody starts the inherited
 * printer with the stored btmac and sets up the page. It draws the frame, header, barcode,
 * receiver, fee, sender, remark and right-column blocks from a PrintBillInfo, and calls
 * onStartPrint only at the end. A status letter derived from the JSON status is appended to the
 * print-count line. Some horizontal offsets are estimated from character counts.
 */
package com.example.hsprintlibrary.print.template;

import HPRTAndroidSDKA300.HPRTPrinterHelper;

import android.content.Context;
import android.text.TextUtils;

import com.example.hsprintlibrary.base.HSprinterFacePrinter;
import com.example.hsprintlibrary.bean.PrintBillInfo;
import com.example.hsprintlibrary.tools.StringUtil;

import java.text.SimpleDateFormat;

public class SendSiteTemplate extends BaseTemplate{
    private Context context;
    private HPRTPrinterHelper helper;
    private String btmac;
    /**
     * Anchors resolve to y1 138, y2 213, lineH1 238, lineH2 388, lineH3 438, lineH4 563 and lineH5
     * 713. lineW1 40 is the label column edge and lineW2 381 is the right-column edge. Each value
     * depends on those before it.
     */
    int y1 = 138, y2 = y1 + 70 + 5, lineH1 = y2 + 25, lineW2 = 381, lineH2 = lineH1 + 150,
            lineH3 = lineH2 + 50, lineW1 = 40, lineH4 = lineH3 + 125, lineH5 = lineH4 + 150;

    public SendSiteTemplate(Context context, String btmac, HSprinterFacePrinter printer) {
        super(printer, context, btmac);
        this.context = context;
        this.btmac = btmac;
    }

    @Override
    protected void printBody(Context context, PrintBillInfo info) {
        /**
         * 打印寄件网点单
         */
        printer.start(context,btmac,5);
        // The 565×780 setup matches the outer frame box.
        printer.pageSetup(1, 565, 780);
        String[] carcodeDisps = info.getCarCodeDisp().split("-");
        String orgName = null, carCode = null;
        // Only a three-part display string fills orgName and carCode; with any other count both
        // remain null.
        if(carcodeDisps.length == 3) {
            orgName = carcodeDisps[0] + "-" + carcodeDisps[1];
            carCode = carcodeDisps[2];
        }
        String status = "";
        if(!TextUtils.isEmpty(info.getJSONSTATUS())){
            // Integer.valueOf throws on non-numeric text. The mapping is: 1 to Y, 2–7 to N and 9
            // to P; other numbers leave status empty.
            switch (Integer.valueOf(info.getJSONSTATUS())){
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
                default:
                    break;
            }
        }

        // Any empty result becomes N, so exactly one of Y, N or P is printed.
        if (TextUtils.isEmpty(status)){

            status = "N";

        }

        //外部矩形框
        printer.drawBox(2, 0, 0, 565, 780);
        int x0 = 42, dateX;
        //日期起始位置按标题文字宽度计算
        String dispatchTime = "示例快递";
        // Four title characters at 25 each place the date at 42 + 100 + 15 + 7 = 164.
        dateX = x0 + dispatchTime.length() * 25 + 15;
        SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String date = time.format(System.currentTimeMillis());
        printer.drawText(dateX + 7, 17,
                date, 16, 0, 0, false, false);
        // A 16-character date advances dateX by 160 plus 5, to 322, so the destination lands at
        // 327.
        dateX += date.length() * 10;
        dateX += 5;
        //目的地
        printer.drawText(dateX + 5, 17,
                "目的地："+info.getDestination(), 16, 0, 0, false, false);

        //寄件公司（网点）联
        printer.drawTextLarge(172, 60, 560, y1,
                1, 1, "寄件网点联", 48, 0, false, false, false, 0, 2);

        printer.drawText(7, 80,
                 TextUtils.isEmpty(info.getMonthNumber())?"客编:":"客编:"+info.getMonthNumber(), 16, 0, 0, false, false);

        printer.drawText(7, 100,
                "业务员：" + info.getEmpName(), 16, 0, 0, false, false);

        //条形码
        String billCode = info.getBillCode();
        // The barcode top is y1. y2 lies 75 below it, so the print-count and bill-code row clears
        // the barcode.
        printer.drawBarCode(7, y1, billCode, 560, 5, 0, 0, 2, 70);
        //打印次数
        String printCount = "第"+info.getPrintCount()+"次打印 " + status;
        printer.drawText(7, y2 + 5, printCount, 16, 0, 0, false, false);
        //运单号及验视标记
        int x = 7;
        x += 5;
        // For example, a 7-character count line gives x = 12 + 175 = 187, with the bill code at
        // 207. A 12-character code then puts 已验视 at 187 + 300 + 10 = 497. Long values are not
        // clamped to the page.
        x += printCount.length() * 25;
        printer.drawText(x + 20, y2, billCode, 32, 0, 0, false, false);
        x += billCode.length() * 25;
        x += 10;
        printer.drawText(x, y2, "已验视", 16, 0, 1, false, false);

        int y = lineH1;
        printer.drawLine(2, 5, y, 560, y, true);
        x = 7;
        y += 8;
        printer.drawText(x, y + 50, "收", 32, 0, 0, false, false);
        printer.drawText(lineW1 + 5, y - 3, StringUtil.getFormatAddressName(info.getReceiverName()), 24, 0, 0, false, false);
        // The phone follows the formatted receiver name at 25 per character; a 4-character name
        // puts it at 145.
        printer.drawText(lineW1 + 5 +StringUtil.getFormatAddressName(info.getReceiverName()).length() * 25, y - 3, info.getReceiverPhone(), 32, 0, 0, false, false);
        printer.drawText(lineW1 + 5, y + 27, info.getReceiverCompany(), 24, 0, 0, false, false);
        // The receiver address wraps in (45, 303) to (560, 383) and is formatted with 54, against
        // 42 for the sender address.
        printer.drawText(lineW1 + 5, lineH1 + 50 + 15, 560, lineH2 - 5,
                1, 1, StringUtil.getFormatAddress(info.getReceiverAddress(), 54), 24, 0, false, false, false, 0);
        //横线
        y = lineH2;
        printer.drawLine(2, 5, y, 560, y, true);
        //竖线
        printer.drawLine(2, lineW1, lineH1, lineW1 , lineH2, true);
        //横线
        y = lineH3;
        printer.drawLine(2, 5, y, 560, y, true);
        //生鲜
        if(info.isFresh()) {
            x = 5;
            y = lineH2 + 3;
            // The fresh mark is drawn only when flagged, at (5, 391) between lineH2 and lineH3.
            printer.drawTextLarge(x, y, "生鲜", 24, 0, 0, 2);
        }

        //付款方式
        x = 22;
        y = lineH3 + 8;
        String paymentStr = "";
        // getPaymentType must not be null. Amounts print only for 现金 or 月结 with the price flag
        // false; otherwise the line is blank.
        if(info.getPaymentType().equals("现金") || info.getPaymentType().equals("月结")){
            if(info.isPrintPriceAdressVisable()){
                paymentStr = "";
            }else{
                paymentStr =  info.getPaymentType()+":"+info.getTransportExpenses()+"元";
            }
        }
        // This copy uses size 32 for the fee block, where the customer copy uses 24; rows are 32
        // apart, at 446 and 478.
        printer.drawText(x, y, paymentStr, 32, 0, 0, false, false);
        y += 32;
        //重量
        if(!TextUtils.isEmpty(info.getSettlementWeight()) && !info.isPrintWeightAdressVisable())
            paymentStr = info.getSettlementWeight() + "KG";
        else
            paymentStr = "";
        // The weight value is dropped when it is empty or the weight flag is true.
        printer.drawText(x, y, "重量:"+paymentStr, 32, 0, 0, false, false);
        //保价
        x = 202;
        y = lineH3 + 8;
        paymentStr = !TextUtils.isEmpty(info.getInsuredValue())?info.getInsuredValue()+"元":"";
        printer.drawText(x, y, "保价:"+paymentStr, 32, 0, 0, false, false);
        y += 32;
        //体积
        paymentStr = !TextUtils.isEmpty(info.getCube())?info.getCube()+"m3":"";
        printer.drawText(x, y, "体积:"+paymentStr, 32, 0, 0, false, false);
        //物品
        x = 22;
        y = lineH3 + 72;
        paymentStr = "";
        // Names longer than 15 characters are cut to 14 plus "**". A name of exactly 15 prints
        // unchanged.
        if(!TextUtils.isEmpty(info.getGoodsName()) && info.getGoodsName().length()<=15){
            paymentStr = info.getGoodsName();
        }
        else if(!TextUtils.isEmpty(info.getGoodsName()) && info.getGoodsName().length()>15){
            paymentStr = info.getGoodsName().substring(0,14)+"**";
        }
        printer.drawText(x, y, "物品:"+paymentStr, 32, 0, 0, false, false);
        //发件人
        //横线
        y = lineH4;
        // The short horizontal line ends at lineW2, leaving the right column open from 438 to 713.
        printer.drawLine(2, 5, y, lineW2, y, true);
        //竖线
        printer.drawLine(2, lineW2, lineH3, lineW2 , lineH5, true);
        x = 7;
        y = lineH4 + 8;
        printer.drawText(x, y + 50, "寄", 32, 0, 0, false, false);
        // The label divider extends through the remark band to 775.
        printer.drawLine(2, lineW1, lineH4, lineW1 , 775, true);
        printer.drawText(lineW1 + 5, y - 3, StringUtil.getFormatAddressName(info.getSenderName()), 24, 0, 0, false, false);
        printer.drawText(lineW1 + 10 +StringUtil.getFormatAddressName(info.getSenderName()).length() * 25, y - 3, info.getSenderPhone(), 32, 0, 0, false, false);
        printer.drawText(lineW1, y + 27, info.getSenderCompany(), 24, 0, 0, false, false);
        y = lineH4 + 50;
        // The sender address box spans (40, 628) to (376, 708), narrower than the receiver box.
        printer.drawText(lineW1, y + 15, lineW2 - 5, lineH5 - 5,
                1, 1, StringUtil.getFormatAddress(info.getSenderAddress(), 42), 24, 0, false, false, false, 0);

        //备注
        y = lineH5;
        printer.drawLine(2, 5, y, 560, y, true);
        y += 8;
        printer.drawText(7, y, "备", 32, 0, 0, false, false);
        y += 32;
        printer.drawText(7, y, "注", 32, 0, 0, false, false);
        // The remark text sits beside the stacked 备/注 labels at 721 and 753, beginning at 729.
        printer.drawText(lineW1 + 1, y - 24, lineW2 - 5, 775,
                1, 1, StringUtil.getValueEmpty(info.getRemark()), 24, 0, false, false, false, 0);

        //右侧栏
        x = lineW2 + 5;
        y = lineH3 + 10;
        //件数
        String s1 = "件数：" + info.getCount()+"件";
        // The right column here uses size 24, against 32 on the customer copy. Its rows are at
        // 448, 488 and 528, then receipt at 568 and dispatch mode at 618.
        printer.drawText(x, y, s1, 24, 0, 1, false, false);
        //货款
        String goodsMoney = !TextUtils.isEmpty(info.getGoodsPayment()) ?
                "货款：" + info.getGoodsPayment()+"元" : "货款：";
        printer.drawText(x, y + 40, goodsMoney, 24, 0, 1, false, false);
        //到付
        String toPay = !TextUtils.isEmpty(info.getTopayment()) ?
                "到付：" + info.getTopayment()+"元" : "到付：";
        printer.drawText(x, y + 80, toPay, 24, 0, 1, false, false);
        //回单
        printer.drawText(x, y + 120, "回单:" +
                StringUtil.getValueEmpty(info.getReceipt()), 24, 0, 0, false, false);
        //派送方式
        printer.drawTextLarge(x, y + 170, info.getDispatchMode(), 24, 0, 0, 2);
        // Printing is triggered only after the whole page is drawn.
        printer.onStartPrint(0,1);
    }
}
