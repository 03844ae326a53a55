/*
 * Prints one delivery label for the main bill on a 565 by 780 page. It draws the time and register
 * site, the car display code, and the bill barcode and number, then the destination centre and
 * destination rows. Below come the count and dispatch mode, with goods payment, to-pay and receipt
 * amounts beside them, and a small bill barcode. Last are the receiver block, weight, insured
 * value, volume and goods at the right, and a remark and signature row. Draw calls follow a
 * running y between start/pageSetup and onStartPrint, and some dividers use fixed coordinates that
 * match where y lands.
 */
package com.example.hsprintlibrary.print.template;

import HPRTAndroidSDKA300.HPRTPrinterHelper;

import android.content.Context;
import android.text.TextUtils;

import com.example.hsprintlibrary.base.HSprinterFacePrinter;
import com.example.hsprintlibrary.bean.PrintBillInfo;
import com.example.hsprintlibrary.print.QRPrinter;
import com.example.hsprintlibrary.tools.StringUtil;

import java.text.SimpleDateFormat;

public class DeliveryTemplate extends BaseTemplate {
    private Context context;
    private String btmac;
    private HPRTPrinterHelper helper;

    public DeliveryTemplate(Context context, String btmac, HSprinterFacePrinter iPrinter) {
        super(iPrinter, context, btmac);
        this.context = context;
        this.btmac = btmac;
    }

    @Override
    protected void printBody(Context context, PrintBillInfo mPrintModel) {
        printer.start(context, btmac, 5);
        printer.pageSetup(1, 565, 780);
        String carcode = mPrintModel.getCarCodeDisp();
        String first = "", last = "";
        String[] firstAndLast = carcode.split("-");
        if (firstAndLast.length == 3) {
            first = firstAndLast[0] + "-" + firstAndLast[1];
            last = firstAndLast[2];
        }
        String jsonstatus = "";
        if (!TextUtils.isEmpty(mPrintModel.getJSONSTATUS())) {
            switch (Integer.valueOf(mPrintModel.getJSONSTATUS())) {
                case 1:
                    jsonstatus = "Y";
                    break;
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                    jsonstatus = "N";
                    break;
                case 9:
                    jsonstatus = "P";
                    break;
            }
        }
        if (TextUtils.isEmpty(jsonstatus)) {
            jsonstatus = "N";
        }

        //1、外框  1.1外边框
        printer.drawBox(2, 0, 0, 565, 780);
        //1.2第一行 时间|寄件网点
        int x = 7, y = 8;

        // x = 7 + 4*25 + 42 + 8 = 157; the time starts at 164 and the 16-character time moves x by
        // 165.
        x += "某某快递".length() * 25 + 42 + 8;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String time = sdf.format(System.currentTimeMillis());
        // y += 9 inside the call puts the time and the site label on y=17.
        printer.drawText(x + 7, y += 9, time, 16, 0, 0, false, false);
        x += time.length() * 10 + 5;
        printer.drawText(x + 5, y, "寄件网点:" + mPrintModel.getRegisterSite(), 16, 0, 0, false, false);
        y += 43;


        //车牌两边预测的7号字体宽度均分45
        if (this.printer instanceof QRPrinter) {
            // QRPrinter centring assumes 45 dots per character; other printers start at x=7.
            printer.drawTextLarge((560 - carcode.length()*45)/2, y, 560, y + 83 + 2, 2, 2, carcode, 72, 1, false, false, false, 0, 4);
        } else {
            printer.drawTextLarge(7, y, 560, y + 83 + 2, 2, 2, mPrintModel.getCarCodeDisp(), 72, 1, false, false, false, 0, 4);
        }
        y += 78;

        //1.4 E4 主单号条码
        String billCode = mPrintModel.getBillCode();
        // The bill barcode sits at y=138, and its number is printed again at y=218 below.
        printer.drawBarCode(7, y, billCode, 560, 5, 0, 0, 2, 70);
        y += 80;

        //1.5 E5 打印次数|重打 主单号 已验视
        x = 7;
        printer.drawText(x, y, "第" + mPrintModel.getPrintCount() + "次打印 " + jsonstatus, 16, 0, 0, false, false);
        x = x + ("第" + mPrintModel.getPrintCount() + "次打印 " + jsonstatus).length() * 25 + 5;
        printer.drawText(x, y - 5, billCode, 32, 0, 0, false, false);
        x = x + billCode.length() * 25 + 10;
        printer.drawText(x, y - 5, "已验视", 16, 0, 1, false, false);
        // y=243; this divider is the top of the right column that the vertical line at 458 later
        // closes.
        y += 25;

        //1.6 E6 分割线
        printer.drawLine(2, 5, y, 560, y, true);
        y += 8;

        //1.7 E7 收派件网点
        printer.drawTextLarge(7, y, 458, y + 70, 2, 2, mPrintModel.getDestinationCenter(), 48, 0, false, false, false, 0, 2);
        y += 66;

        //1.8 E8 分割线
        printer.drawLine(2, 5, y, 458, y, true);
        y += 8;

        //E9 收派件网点(线路)
        printer.drawTextLarge(7, y, 458, y + 70, 2, 2, mPrintModel.getDestination(), 48, 0, false, false, false, 0, 2);
        y += 66;

        //1.9E10 分割线
        printer.drawLine(2, 5, y, 458, y, true);
        y += 5;

        //1.10E11 件数/揽派方式 （是否显示）

        printer.drawText(7, y, "件数：" + mPrintModel.getCount() + "件", 24, 0, 1, false, false);
        y += 30;
        printer.drawText(7, y, mPrintModel.getDispatchMode(), 24, 0, 0, false, false);
        // y moves from 426 to 498, the bottom of the count and payment rows.
        y += 72;

        //1.11E12 分割线
        printer.drawLine(2, 5, y, 458, y, true);

        //1.13 E15 分割线
        printer.drawLine(2, 225, y - 107, 225, y, true);

        //1.14 E13 货款|到付|回单
        String receipt = "回单:" + mPrintModel.getReceipt();
        String receivedish = "";
        // An empty amount still prints the bare label, so the three rows keep their positions.
        if (!TextUtils.isEmpty(mPrintModel.getGoodsPayment())) {
            receivedish = "货款：" + mPrintModel.getGoodsPayment() + "元";
        } else {
            receivedish = "货款：";
        }
        String priceish = "";
        if (!TextUtils.isEmpty(mPrintModel.getTopayment())) {
            priceish = "到付：" + mPrintModel.getTopayment() + "元";
        } else {
            priceish = "到付：";
        }
        //货款
        int temp = 230;
        // Drawn at 396, 426 and 456, counted back from y=498 so they align with the count rows on
        // the left.
        printer.drawText(temp, y - 102, receivedish, 24, 0, 1, false, false);
        //到付
        printer.drawText(temp, y - 72, priceish, 24, 0, 1, false, false);
        //回单
        printer.drawText(temp, y - 42, receipt, 24, 0, 0, false, false);
        y += 36;

        //一维码
        printer.drawBarCode(468, y, billCode, 560, 2, 0, 1, 1, 70);
        y += 5;

        //1.15 E16 分割线
        printer.drawLine(2, 7, y, 560, y, true);
        //1.16 F1 分割线
        printer.drawLine(2, 458, y - 296, 458, y, true);
        y += 5;
        if (mPrintModel.isFresh()) {
            printer.drawText(x = 10, y - 38, "生鲜", 32, 0, 0, false, false);
        }
        printer.drawText(x = 10, y, StringUtil.getFormatAddressName(mPrintModel.getReceiverName()), 24, 0, 0, false, false);
        //电话号码过长时用小号字体
        if (mPrintModel.getReceiverPhone().length() > 13) {
            printer.drawText(x += StringUtil.getFormatAddressName(mPrintModel.getReceiverName()).length() * 25, y, mPrintModel.getReceiverPhone(), 24, 0, 0, false, false);
        } else {
            printer.drawText(x += StringUtil.getFormatAddressName(mPrintModel.getReceiverName()).length() * 25, y, mPrintModel.getReceiverPhone(), 32, 0, 0, false, false);
        }


        printer.drawText(x = 10, y += 30, mPrintModel.getReceiverCompany(), 24, 0, 0, false, false);
        // y becomes 604; the address box has a fixed bottom of 707 and wraps at 48.
        printer.drawText(x = 5, y += 30, 354 - 3, 707, 1, 1, StringUtil.getFormatAddress(mPrintModel.getReceiverAddress(), 48), 24, 0, false, false, false, 0);

        //1.24 右部 重量|保价|体积
        String isZhong = "";
        // Weight prints only when present and isPrintWeightAdressVisable is false; otherwise the
        // label stands alone.
        if (!TextUtils.isEmpty(mPrintModel.getSettlementWeight()) && !mPrintModel.isPrintWeightAdressVisable()) {
            isZhong = mPrintModel.getSettlementWeight() + "KG";
        } else {
            isZhong = "";
        }
        // x = 25*14 + 11 = 361, just right of the vertical line at 356.
        x = 25 * 14 + 11;
        // y -= 60 takes y back from 604 to 544, so weight, insured value and volume line up with
        // the receiver rows (544, 574, 604).
        printer.drawText(x, y -= 60, "重量：" + isZhong, 24, 0, 1, false, false);
        printer.drawText(x, y += 30, "保价：" + mPrintModel.getInsuredValue() + "元", 24, 0, 1, false, false);
        String isTi = "";
        if (!TextUtils.isEmpty(mPrintModel.getCube())) {
            isTi = mPrintModel.getCube() + "m3";
        } else {
            isTi = "";
        }
        printer.drawText(x, y += 30, "体积：" + isTi, 24, 0, 1, false, false);

        //1.22 右部内容2 物品
        printer.drawText(x, y += 40, 555, 707, 1, 1, "物品：" + mPrintModel.getGoodsName(), 24, 0, false, false, false, 0);

        //1.23右部内容1 最左侧的竖线
        printer.drawLine(2, 356, 539, 356, 775, true);
        // y = 644 + 68 = 712, the top of the remark and signature row.
        y += 68;



        //1.17分割线
        printer.drawLine(2, 7, y, 560, y, true);

        //1.18底部 备注标签
        x = 7;
        // The two label characters are stacked at y+8 and y+28 in the narrow cell left of the
        // divider at x=37.
        printer.drawText(x, y + 8, 282, y + 63, 1, 1, "备", 16, 0, false, false, false, 0);
        printer.drawText(x, y + 28, 282, y + 63, 1, 1, "注", 16, 0, false, false, false, 0);
        printer.drawLine(2, 37, y, 37, y + 63, true);


        //1.19底部 备注信息
        x = 42;
        printer.drawText(x, y + 5, 351, y + 58, 1, 1, StringUtil.getValueEmpty(mPrintModel.getRemark()), 24, 0, false, false, false, 0);

        x = 361;
        printer.drawText(x, y + 3, 560, y + 63, 1, 1, "收签:", 24, 0, false, false, false, 0);
        // Sends the page after the last draw call.
        printer.onStartPrint(0, 1);
    }
}
