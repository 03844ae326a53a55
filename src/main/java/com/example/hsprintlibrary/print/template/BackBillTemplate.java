/*
 * Lays out one bill's receipt-return slip on a 565 by 780 page and prints it. The slip holds the
 * time and dispatch site, the car code, a barcode of the receipt number, staff and site rows,
 * sender and receiver blocks with a goods column, the main bill number and a remark. A running y
 * cursor moves down the page as each row is drawn, and x is estimated from string lengths times
 * fixed per-character widths. The printer held by BaseTemplate must get start and pageSetup before
 * any draw call, and onStartPrint after the last one.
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

public class BackBillTemplate extends BaseTemplate {

    private Context context;
    private String btmac;
    private HPRTPrinterHelper helper;

    /**
     * Both this class and BaseTemplate keep the MAC; printBody connects with this class's btmac
     * field, because BaseTemplate.print drops its own btmac argument.
     */
    public BackBillTemplate(Context context, String btmac, HSprinterFacePrinter iPrinter) {
        super(iPrinter, context, btmac);
        this.context = context;
        this.btmac = btmac;
    }

    @Override
    protected void printBody(Context context, PrintBillInfo mPrintModel) {
        // Opens the printer at the MAC given to the constructor; every later draw call relies on
        // this.
        printer.start(context, btmac, 5);
        // The page size matches the outer box drawn below, so all coordinates stay within 0..565
        // by 0..780.
        printer.pageSetup(1, 565, 780);
        String carcode = mPrintModel.getCarCode();

        String first = "";
        String last = "";
        String[] split = carcode.split("-");
        if (split.length == 3) {
            first = split[0] + "-" + split[1];
            last = split[2];
        }
        String jsonstatus = "";
        // Integer.valueOf throws NumberFormatException on non-numeric text, so nothing prints; a
        // number that matches no case (e.g. 8) leaves jsonstatus empty.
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
        // A missing status, or one that matched no case, prints as N.
        if (TextUtils.isEmpty(jsonstatus)) {
            jsonstatus = "N";
        }

        //1、外框  1.1外边框
        printer.drawBox(2, 0, 0, 565, 780);

        //1.2第一行 显示时间A4 派件网点B4
        int x = 7;
        int y = 10;
        // x = 7 + 4*25 + 42 + 8 = 157 keeps the left of the first row clear, so the time is drawn
        // at x=164.
        x += "某某快递".length() * 25 + 42 + 8;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String dateManage = sdf.format(System.currentTimeMillis());
        printer.drawText(x + 7, 17, dateManage, 16, 0, 0, false, false);

        // The pattern always formats to 16 characters, so x moves by 16*10+5 = 165 to 322, and the
        // site label starts at 327.
        x += dateManage.length() * 10 + 5;
        printer.drawText(x + 5, y + 7, "派件网点：" + mPrintModel.getDispatchSite(), 16, 0, 0, false, false);
        y += 50;

        //1.4D5车牌号
        if (this.printer instanceof QRPrinter) {
            // On a QRPrinter the code is centred at an estimated 45 dots per character; a
            // 10-character code starts at (560-450)/2 = 55.
            printer.drawTextLarge((560 - carcode.length()*45)/2, y, 560, 85+60, 2, 2, carcode, 72, 1, false, false, false, 0, 4);
        } else {
            printer.drawTextLarge(7, y, 560, 85+60, 2, 2, mPrintModel.getCarCode(), 72, 1, false, false, false, 0, 4);
        }
        y += 85;

        //E4 回单号条码
        String mailCode = mPrintModel.getReceipt();
        // Barcode of the receipt number at y=145; y then moves to 225 for the text row under it.
        printer.drawBarCode(7, y, mailCode, 560, 4, 0, 0, 2, 70);
        y += 80;
        //E5 打印次数|扫描状态 回单号 已验视
        x = 7;
        printer.drawText(x, y, "第" + mPrintModel.getPrintCount() + "次打印 " + jsonstatus, 16, 0, 0, false, false);
        // Example: print count 1 with status Y gives a 7-character string, so x = 7 + 7*25 + 5 =
        // 187.
        x += ("第" + mPrintModel.getPrintCount() + "次打印 " + jsonstatus).length() * 25 + 5;
        String tempNetMail = "回单" + mailCode;
        // Drawn 5 dots higher than the 16-size text before it so the larger 32-size text lines up
        // on the same row.
        printer.drawText(x, y - 5, tempNetMail, 32, 0, 0, false, false);
        x += tempNetMail.length() * 25 + 10;
        printer.drawText(x, y - 5, "已验视", 16, 0, 1, false, false);

        y += 20;
        //F3
        printer.drawLine(2, 5, y, 560, y, true);
        y += 8;
        //F4 F4.1揽件员  员工编号
        String empName = mPrintModel.getEmpName();
        printer.drawText(x = 7, y, "揽件员：" + empName + "      员工编号:" + mPrintModel.getEmpCode(), 32, 0, 0, false, false);
        y += 33;
        //F5
        printer.drawLine(2, 5, y, 560, y, true);
        y += 3;
        //F6
        printer.drawTextLarge(x = 7, y, 560, y + 75, 2, 2, StringUtil.getValueEmpty(mPrintModel.getFenboHuiDan()), 48, 0, false, false, false, 0, 2);
        y += 56;
        //F7
        printer.drawLine(2, 5, y, 560, y, true);
        y += 3;
        //F8
        printer.drawTextLarge(x = 7, y, 560, y + 75, 2, 2, StringUtil.getValueEmpty(mPrintModel.getScanSite()), 48, 0, false, false, false, 0, 2);
        // y is 404 here, the top of the sender block; the vertical divider at x=40 runs down to
        // 704.
        y += 56;
        //F9
        printer.drawLine(2, 5, y, 560, y, true);
        //G1 寄 G2
        printer.drawText(5 + 2, y + 58, "寄", 32, 0, 0, false, false);
        //G3
        printer.drawLine(2, 40, y, 40, y + 300, true);

        x = 40 + 5;
        //G4   寄件信息
        printer.drawText(x, y + 5, StringUtil.getFormatAddressName(mPrintModel.getSenderName()), 24, 0, 0, false, false);
        // The phone's x is computed from the start of the page (name width + 50), not from x.
        printer.drawText(StringUtil.getFormatAddressName(mPrintModel.getSenderName()).length() * 25 + 40 + 10, y + 5, mPrintModel.getSenderPhone(), 32, 0, 0, false, false);
        printer.drawText(40, y + 35, mPrintModel.getSenderCompany(),24,0,0,false,false);
        printer.drawText(40,y + 65,376,y + 145,1,1,StringUtil.getFormatAddress(mPrintModel.getSenderAddress(),42),24,0,false,false,false,0);
        //G5
        printer.drawLine(2, 5, y += 150, 381, y, true);
        x = 381 + 5;
        //G6   物品信息
        printer.drawText(x, 409, "件数：" + mPrintModel.getCount() + "件", 24, 0, 0, false, false);
        printer.drawText(x, 464, 555, 549, 1, 1, "物品：" + mPrintModel.getGoodsName(), 24, 0, false, false, false, 0);
        printer.drawText(x, 549, 555, 634, 1, 1, "派签:", 24, 0, false, false, false, 0);
        // With y=554 the bottom edge is 699, so the last box ends just above the 704 divider.
        printer.drawText(x, 634, 555, y + 145, 1, 1, "收签:", 24, 0, false, false, false, 0);
        //收件信息
        printer.drawText(7, y + 58, "收", 32, 0, 0, false, false);
        printer.drawText(x = 7 + 38, y + 5, StringUtil.getFormatAddressName(mPrintModel.getReceiverName()), 24, 0, 0, false, false);
        printer.drawText(x += StringUtil.getFormatAddressName(mPrintModel.getReceiverName()).length() * 25, y + 5, mPrintModel.getReceiverPhone(), 32, 0, 0, false, false);
        printer.drawText(x = 7 + 38, y + 35, mPrintModel.getReceiverCompany(),24,0,0,false,false);
        printer.drawText(x,y + 65,376,y + 145,1,1,StringUtil.getFormatAddress(mPrintModel.getReceiverAddress(),39),24,0,false,false,false,0);
        // y=704; the H1 line from 404 to 704 separates the goods column at x=381.
        y += 150;
        //H1
        printer.drawLine(2, 381, 404, 381, y, true);
        //H2
        printer.drawLine(2, 5, y, 565, y, true);
        y += 5;
        //H3 主单号
        String billNo = mPrintModel.getBillCode();
        printer.drawText(x = 7, y, "主单号:" + billNo, 16, 0, 0, false, false);
        // y+=20 is evaluated first, so the line sits at 729 and the remark box runs from 732 to
        // 770.
        printer.drawLine(2, 5, y += 20, 565, y, true);
        y += 3;
        //H4
        printer.drawText(x = 7, y, 555, y + 38, 1, 1, "备注：" + StringUtil.getValueEmpty(mPrintModel.getRemark()), 16, 0, false, false, false, 0);
        // Sends the buffered page to the printer; it must come after every draw call.
        printer.onStartPrint(0, 1);
    }
}
