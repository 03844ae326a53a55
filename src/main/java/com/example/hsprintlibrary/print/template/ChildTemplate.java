/*
 * Prints one child parcel's label on a 565 by 780 page, following the same sequence as the other
 * templates: start and pageSetup, then draws down a running y, then onStartPrint. The label shows
 * the time and register site, the car display code, and a barcode and text of the child code.
 * Below come the destination centre and destination rows, and the receiver block with a small
 * child-code barcode. The last rows hold the weight, a "last three digits/count" tag, an optional
 * fresh marker and a remark.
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

public class ChildTemplate extends BaseTemplate {

    private Context context;
    private String btmac;
    private HPRTPrinterHelper helper;

    public ChildTemplate(Context context, String btmac, HSprinterFacePrinter iPrinter) {
        super(iPrinter, context, btmac);
        this.context = context;
        this.btmac = btmac;
    }

    @Override
    protected void printBody(Context context, PrintBillInfo mPrintModel) {
        printer.start(context, btmac, 5);
        printer.pageSetup(1, 565, 780);
        String carcode = mPrintModel.getCarCodeDisp();
        String first = "",last = "";
        String[] firstAndLast = carcode.split("-");
        if(firstAndLast.length == 3) {
            first = firstAndLast[0] + "-" + firstAndLast[1];
            last = firstAndLast[2];
        }
        String jsonstatus = "";
        if (!TextUtils.isEmpty(mPrintModel.getJSONSTATUS())){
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
        printer.drawBox(2,0,0,565,780);

        // 1.2第一行
        int x = 7, y = 8;

        // x = 7 + 4*25 + 42 + 8 = 157, so the time starts at 164.
        x += "某某快递".length() * 25 + 42 + 8;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String time = sdf.format(System.currentTimeMillis());
        // y += 9 runs inside the call, so the time and the site label share y=17.
        printer.drawText(x + 7, y += 9 , time , 16 , 0 , 0 , false , false);
        x += time.length() * 10 + 5;
        printer.drawText(x + 5,y ,"寄件网点:" + mPrintModel.getRegisterSite(),16,0,0,false,false);

        y += 43;
        //1.3第二行 车牌号 预测7号字体 宽度均分
        if (this.printer instanceof QRPrinter) {
            // QRPrinter centring assumes 45 dots per character: 8 characters give (560-360)/2 =
            // 100.
            printer.drawTextLarge((560 - carcode.length()*45)/2, y, 560, y + 85, 2, 2, carcode, 72, 1, false, false, false, 0, 4);
        } else {
            printer.drawTextLarge(7, y, 560, y + 85, 2, 2, mPrintModel.getCarCodeDisp(), 72, 1, false, false, false, 0, 4);
        }

        y += 78;
        //1.4第三行 条码
        String childCode = mPrintModel.getChildCode();
        // The child-code barcode sits at y=138; y then moves to 218 for the count row.
        printer.drawBarCode(15,y,childCode,560,4,0,2,2,70);
        y += 80;
        //1.5第四行 次数 子单号码
        x = 7;
        printer.drawText(x, y , "第" + mPrintModel.getPrintCount() + "次打印 " + jsonstatus, 16, 0,0,false, false);
        x += ("第" + mPrintModel.getPrintCount() + "次打印 " + jsonstatus).length()  * 25 + 5;
        printer.drawText(x , y - 5, childCode, 32,0,0,false,false);
        x += childCode.length() * 25 + 10;
        // "已验视" is 3 characters, so x = 560-75-5 = 480 keeps it at the right edge whatever the
        // child code's length.
        printer.drawText(560-"已验视".length()*25-5,y-5, "已验视",  16,  0,1,false,false);
        y += 28;

        //1.6第四行 分割线
        printer.drawLine(2,5, y, 560, y,true);
        y+=8;
        //1.7第五行 最终寄送网点
        printer.drawTextLarge(x=7, y, 515 - 57, y + 71, 2,2,mPrintModel.getDestinationCenter(), 48,0, false,false,false,0,2);


        x = 7;
        y += 74;
        //1.8第六行 分割线
        printer.drawLine(2,5,y,458,y,true);
        y += 8;
        //1.9第七行 线路
        printer.drawTextLarge(x, y, 511 - 53, y + 71, 2,2, mPrintModel.getDestination(), 48,0,false,false,false,0,2);
        y += 74;
        x = 7;
        //1.10第八行 分割线
        printer.drawLine(2,5,y,458,y,true);
        //收件信息下方分割线
        printer.drawLine(2,5,608,560,608,true);
        y+=5;
        //1.11第九行 收件信息
        printer.drawText(x = 7 + 3, y,StringUtil.getFormatAddressName(mPrintModel.getReceiverName()),32,0,0,false,false);
        printer.drawText(x += StringUtil.getFormatAddressName(mPrintModel.getReceiverName()).length()*25 + 3, y,mPrintModel.getReceiverPhone(),32,0,0,false,false);
        printer.drawText(x = 7 + 3, y = y + 30, mPrintModel.getReceiverCompany(), 24,0, 0,false,false);
        // y = y + 30 is evaluated before y + 128, so the address box spans 475..603 and wraps at
        // 90.
        printer.drawText(x = 5, y = y + 30, 458 - 5, y + 128, 1, 1, StringUtil.getFormatAddress(mPrintModel.getReceiverAddress(), 90), 32, 0, false, false, false, 0);
        // The small barcode's y is 603, the bottom of the address box, in the column right of
        // x=458.
        printer.drawBarCode(483 - 15, y + 128, childCode,560 ,2 ,0,1,1,70);

        y += 133;
        //1.12第十行 分割线
        printer.drawLine(2,458,246,458,y,true);
        y += 5;
        //1.13第十一行 重量|子单号后三位/总包裹数/件数 是否生鲜
        x = 7 + 5;
        String text = "重量：" + mPrintModel.getSettlementWeight() + "KG";
        printer.drawText(12, y + 11, text, 32, 0,0,false,false);
        // Example: weight "1.5" gives an 8-character text, so x = 12 + 8*35 = 292; child code
        // "ABC1234" with count 5 prints "234/5". A child code under 3 characters makes substring
        // throw.
        printer.drawTextLarge(x += text.length() * 35, y, 544, y + 56, 1, 1, mPrintModel.getChildCode().substring(mPrintModel.getChildCode().length() - 3, mPrintModel.getChildCode().length()) + "/" + mPrintModel.getCount(), 48, 0, false, false, false, 0, 2);
        y += 64;
        //1.14第十二行 生鲜 备注
        if (mPrintModel.isFresh()) {
            printer.drawText(7, y, "生鲜", 32, 0, 0, false, false);
        }
        // y goes from 677 to 720, so the remark box runs to 770, inside the page.
        y += 43;
        printer.drawText(7, y, 555, y + 50, 1, 1, "备注：" + StringUtil.getValueEmpty(mPrintModel.getRemark()), 24,0,false,false,false,0);
        //重量行下方分割线
        printer.drawLine(2,5,672,560,672,true);
        printer.onStartPrint(0, 1);
    }
}
