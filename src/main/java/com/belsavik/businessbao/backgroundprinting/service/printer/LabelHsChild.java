/*
 * Lays out and prints one child-parcel shipping label for a PrintBillInfo through a
 * PrinterInstance. printLablel sets up an 80mm page and derives the top of each horizontal band
 * from the font-height and spacing fields. It then draws the border, the texts, the rules and a
 * CODE128 barcode through private helpers, which add the shared baseX/baseY offsets and pick font
 * sizes or raw commands depending on PrinterUtils.isJiQiangPrint(). appMain.print is called last,
 * after all drawing calls have been made. printLablel is synchronized, so two labels are never
 * built at once on the same object, which shares baseY and the layout fields.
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
 * 思普瑞特 子单标签纸
 */
public class LabelHsChild
{

    /**
     * Maximum characters per address line in addressArray; an address of this length or shorter is
     * printed on a single line.
     */
    private int lineCount = 15;//汉字个数
    /**
     * Omission mark appended by splitStr and addressArray when text is cut short.
     */
    private String omitStr = "**";
    private int width = 530;//纸的宽度
    private int height = 700;//纸的高度
    /**
     * Right edge used for the border, every horizontal rule and right-aligned text; endY is the
     * bottom of the border.
     */
    private int endX = 530;
    private int endY = 660;
    /**
     * Offsets added to every coordinate in the drawing helpers; printLablel resets baseY to 0
     * before drawing.
     */
    private int baseX = 0;//标签打印起始X坐标点
    private int baseY = 0;//标签打印起始Y坐标点
    private int durSpace = 5;//各行相隔的高度
    private int durSpaceSmall = 3;//各行相隔的高度
    private int durSpaceBig = 8;//各行相隔的高度

    /**
     * Border thickness passed to drawBorder.
     */
    private int lineWidth = 2;

    //字体的大小
    int bigTxtHeight48 = 50;
    /**
     * These heights and the durSpace values fix the band positions y1..y6 and the address line
     * pitch.
     */
    int bigTxtHeight = 40;
    int middleTxtHeight = 25;
    int smallTxtHeight = 25;

    int bigTxtWidth48 = 45;
    int bigTxtWidth = 35;
    int middleTxtWidth = 25;
    int smallTxtWidth = 10;
    //条形码的大小参数
    int barcodeHeight = 130;
    //图片大小
    private int graphicWidth = 42;
    private int graphicHeight = 53;
    int lineBeginX = 0;

    public synchronized void printLablel(PrinterInstance appMain, PrintBillInfo printBill)
    {
        String billCode = printBill.getBillCode(); // 主单号
        printBill.getDestinationCenter();
        String carCodeAll = StringUtil.getValueEmpty(printBill.getCarCodeDisp()); // 车牌号
        String destinationAll = printBill.getDestination(); // 目的地

        // 子单状态
        String deliveryCategoryString = "";
        // Maps the status code to a one-letter category printed in the footer: 1 gives Y, 2 to 7
        // give N, 9 gives P; any other code, such as 8, leaves the string empty and falls to the N
        // default below.
        if (!TextUtils.isEmpty(printBill.getJSONSTATUS()))
        {
            switch (Integer.valueOf(printBill.getJSONSTATUS()))
            {
                case 1:
                    deliveryCategoryString = "Y";
                    break;
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                    deliveryCategoryString = "N";
                    break;
                case 9:
                    deliveryCategoryString = "P";
                    break;
            }
        }
        // 默认状态为N
        if (TextUtils.isEmpty(deliveryCategoryString))
        {
            deliveryCategoryString = "N";
        }

        String addressAll = StringUtil.getValueEmpty(printBill.getReceiverAddress()); // 收件地址
        String formatedNowTime = "";
        String printPermisionString = "";
        try
        {
            SimpleDateFormat formatter = new SimpleDateFormat(
                    "yyyy-MM-dd HH:mm:ss");
            formatedNowTime = formatter.format(System.currentTimeMillis());

            // If reading the employee name throws, the time already formatted above is kept and
            // printing carries on.
            String empName = BMSApplication.sBMSApplication
                    .getAppPreferencesUtil().getUserInfo().getEmpName();// 员工姓名
            printPermisionString = printBill.getScanSite() + " " + empName;
        } catch (Exception e)
        {
            e.printStackTrace();
        }

        // With the default field values, the band tops computed next are y1=88, y2=203, y3=373,
        // y4=513, y5=587 and y6=632. All lie above endY=660, so every band falls inside the border
        // drawn by drawBigBox.
        baseY = 0;
        // Both branches set up the same 550 by 730 page.
        if (!PrinterUtils.isJiQiangPrint()) {
            appMain.pageSetup(PrinterConstants.LablePaperType.Size_80mm, 550, 730);
        } else {
            appMain.pageSetup(PrinterConstants.LablePaperType.Size_80mm, 550, 730);
        }

        // --第一部分y开始
        int y1 = (bigTxtHeight + middleTxtHeight + durSpaceSmall + durSpace
                * 2 + 10);

        // --第二部分y开始
        int y2 = (y1 + bigTxtHeight48 * 2 + durSpace * 3);

        // -第三部分y开始
        int y3 = (y2 + barcodeHeight + middleTxtHeight + durSpace * 3);

        // -第四部分y开始
        int y4 = (y3 + middleTxtHeight * 5 + durSpace * 3);

        // -第5部分y开始
        int y5 = (y4 + middleTxtHeight * 2 + durSpaceBig * 3);

        // -第6部分y开始
        int y6 = (y5 + bigTxtHeight + durSpace);

        //绘制第一部分
        drawBigBox(appMain);// 画大的矩形

        // ------------------------------------print--------------------------------------------
        // 第一行
        int yDesOne = graphicWidth
                + ("示例快递".length() * bigTxtWidth) + durSpace
                * 3;
        // yDesOne = 42 + 4*35 + 5*3 = 197 is the shared x of the inspected mark and the
        // sender-branch line in the top band.
        myDrawText(appMain, yDesOne, durSpace + 10,"已验视", 24, 1);
        //  -子单
        drawTextBig(
                appMain,
                yDesOne + "已验视".length() * middleTxtWidth
                        + durSpace, durSpace, "子单", 1);
        // The top band shows the scan site as the sender branch.
        String companyName = StringUtil.getValueEmpty(printBill.getScanSite());
        myDrawText(appMain, yDesOne, bigTxtHeight + durSpace
                + durSpaceSmall+10, "寄件网点:" + companyName, 24, 0);
        // 第一行
        String printCount = "第" + printBill.getPrintCount() + "次打印";
        // Right-aligns the print counter at endX - chars*25 - 10. For example, a five-character
        // counter gives 530 - 125 - 10 = 395.
        myDrawText(appMain, endX - printCount.length() * middleTxtWidth - 10,
                durSpace+10, printCount, 24, 0);

        // 第二部分
        myDrawHLine(appMain, y1);// 横线第一

        // Only a car code with exactly three dash-separated parts is split. For example, "A-B-C"
        // puts "A-B" before the destination center on the first enlarged line and "C" before the
        // destination on the second. Any other form puts the whole code on the second line.
        String[] chepai = carCodeAll.split("-");
        String carCode = "";
        String carCodeType = "";

        if (chepai.length == 3)
        {
            carCodeType = chepai[0] + "-" + chepai[1];
            carCode = chepai[2];
        } else
        {
            carCodeType = "";
            carCode = carCodeAll;
        }
        // Both destination lines are drawn enlarged with magnification level 2 where SETMAG is
        // used.
        myDrawTextEnlarge(appMain, 120, y1 + durSpace, carCodeType
                + StringUtil.getValueEmpty(printBill.getDestinationCenter())
                , 24, 1, 2);
        myDrawTextEnlarge(appMain, 100, y1 + bigTxtHeight48 + durSpace * 2,
               carCode+ destinationAll, 24, 1, 2);

        // 第三部分
        myDrawHLine(appMain, y2);// 横线第二
        //条形码
        drawBarcode(appMain, 120, y2 + durSpaceBig,
                printBill.getChildCode(), barcodeHeight);
        //   --
        drawTextBig(appMain, 140, y2 + barcodeHeight + durSpaceBig,
                printBill.getChildCode(), 0);

        // 第四部分
        myDrawHLine(appMain, y3);// 横线第三

        // lineLeftX = 8*2 + 25 = 41 is the vertical divider between the one-character side labels
        // and the receiver and sender details, drawn from y3 down to y5; the details start 5 dots
        // right of it, at 46.
        int lineLeftX = durSpaceBig * 2+middleTxtWidth;
        int lineShouJianX = lineLeftX + durSpace;
        myDrawLine(appMain, lineLeftX, y3, lineLeftX, y5);

        // Receiver names longer than 6 characters are cut to 6 and given the omission mark by
        // splitStr.
        int nameLenShou = 6;

        int receiverLineSpace=durSpace*2;

        myDrawText(appMain, durSpaceBig, y3 + smallTxtHeight-durSpace, "收", 24, 0);
        //  --收名字
        String shouName = splitStr(printBill.getReceiverName(), nameLenShou);
        //  ---收电话
        String shouPhone = StringUtil.getValueEmpty(printBill.getReceiverPhone());
        myDrawText(appMain, lineShouJianX, y3 + durSpace, shouName + shouPhone, 24, 0);
        //  --收公司
        String companyShou = StringUtil.getValueEmpty(StringUtil.getValueEmpty(printBill.getReceiverCompany()));
        // Company names are cut to 19 characters with no omission mark.
        if (companyShou.length() > 19)
        {
            companyShou = companyShou.substring(0, 19);
        }
        myDrawText(appMain, lineShouJianX, y3 + middleTxtHeight + receiverLineSpace, companyShou, 24, 0);
        //  --收地址
        addressArray(appMain, lineShouJianX, y3 + middleTxtHeight * 2 + receiverLineSpace, addressAll, 24, 3);
        //  --运输方式
        myDrawText(appMain, endX - 80, y3 + middleTxtHeight * 2 + receiverLineSpace, printBill.getDispatchMode(), 32, 1);

        // 第五部分
        String sendName = StringUtil.getValueEmpty(printBill.getSenderName());// 寄名字
        String sendPhone = StringUtil.getValueEmpty(printBill.getSenderPhone());// 寄电话
        // Spaces are stripped so the name and phone fit on one line.
        sendName=sendName.replace(" ", "");
        sendPhone=sendPhone.replace(" ", "");

        myDrawHLine(appMain, y4);
        // 寄 字
        myDrawText(appMain, durSpaceBig, y4 + smallTxtHeight-durSpace, "寄", 24, 0);
        // --寄名字+寄电话
        myDrawText(appMain, lineShouJianX, y4 + durSpace, sendName+" "+sendPhone, 24, 0);
        // --寄公司
        String companySend = StringUtil.getValueEmpty(printBill.getSenderCompany());
        // Same 19-character cap as the receiver company.
        if (companySend.length() > 19)
        {
            companySend = companySend.substring(0, 19);
        }
        myDrawText(appMain, lineShouJianX, y4 + middleTxtHeight + receiverLineSpace, companySend, 24, 0);

        // 第6部分
        billCode=billCode.replace(" ", "");
        // The bottom band holds the master bill number on the left and the piece number at endX -
        // 200 = 330.
        myDrawHLine(appMain, y5);// 横线第5
        // --主单号
        drawTextBig(appMain, durSpace, y5 + durSpaceBig, "主单号:"
                + billCode, 0);
        // The piece number is the last three characters of the child code; for example, a code
        // ending in 0007 prints as 007. An empty child code is printed as it stands.
        String childNo = printBill.getChildCode();
        String lastCode = childNo;
        if (!TextUtils.isEmpty(childNo))
        {
            lastCode = childNo.substring(childNo.length() - 3,
                    childNo.length());
        }

       // --第N件/共M件
        drawTextBig(appMain, endX - 200, y5 + durSpaceBig, "第"+lastCode+"/"+printBill.getCount()+"件", 0);

        // 第7部分
        myDrawHLine(appMain, y6);// 横线第6

        // Footer: version string from resources, the Y/N/P category and the print time, at size
        // 16.
        String printMessageString = BMSApplication.sBMSApplication
                .getResources().getString(R.string.print_version);
        myDrawText(
                appMain,
                lineShouJianX,
                y6 + durSpace,
                printMessageString + "  " + deliveryCategoryString + "  "
                        + formatedNowTime, 16, 0);

        // 打印完成后一定要调用起此函数,否则不会打印
        appMain.print(PrinterConstants.PRotate.Rotate_0, 1);
        // Logged after print has been called.
        LogUtils.i("执行打印OK  思普瑞特");
    }

    /**
     * Maps a nominal text size to a printer font. In the JiQiang branch, 48 and 32 become bold
     * Size_24 by forcing fontStyle to 1, while 72, 96, 24 and 16 map directly. In the other
     * branch, 32, 24 and 16 map directly. Any unlisted size keeps the Size_24 default.
     */
    private void myDrawText(PrinterInstance appMain, int x, int y,
                            String content, int textSize, int fontStyle)
    {
        PrinterConstants.LableFontSize labelFontSize = PrinterConstants.LableFontSize.Size_24;
        if (PrinterUtils.isJiQiangPrint()) {
            if (textSize == 48)
            {
                labelFontSize = PrinterConstants.LableFontSize.Size_24;
                fontStyle = 1;
            } else if (textSize == 72)
            {
                labelFontSize = PrinterConstants.LableFontSize.Size_72;
            } else if (textSize == 96)
            {
                labelFontSize = PrinterConstants.LableFontSize.Size_96;

            } else if (textSize == 32)
            {
                labelFontSize = PrinterConstants.LableFontSize.Size_24;
                fontStyle = 1;
            } else if (textSize == 24)
            {
                labelFontSize = PrinterConstants.LableFontSize.Size_24;
            } else if (textSize == 16)
            {
                labelFontSize = PrinterConstants.LableFontSize.Size_16;
            }
        } else {
            if (textSize == 32)
            {
                labelFontSize = PrinterConstants.LableFontSize.Size_32;
            } else if (textSize == 24)
            {
                labelFontSize = PrinterConstants.LableFontSize.Size_24;
            } else if (textSize == 16)
            {
                labelFontSize = PrinterConstants.LableFontSize.Size_16;
            }
        }

        // Concatenating with "" turns a null content into the text "null" instead of passing null
        // on.
        appMain.drawText(baseX + x, baseY + y, "" + content, labelFontSize, PrinterConstants.PRotate.Rotate_0, fontStyle, 0, 0);
    }

    /**
     * The last argument is passed as the font-style parameter. The JiQiang branch builds a raw
     * text command with LabelPrint.label_put_text and sends it through printText; the other branch
     * draws at Size_32.
     */
    public void drawTextBig(PrinterInstance appMain, int x, int y,
                            String content, int underline_none_false)
    {
        if (PrinterUtils.isJiQiangPrint()) {
            appMain.printText(LabelPrint.label_put_text(baseX + x, baseY + y, content, (byte) 4, (byte) 0, PrinterConstants.PRotate.Rotate_0, underline_none_false, 0, 0));
        } else {
            appMain.drawText(baseX + x, baseY + y, content, PrinterConstants.LableFontSize.Size_32, PrinterConstants.PRotate.Rotate_0, underline_none_false, 0, 0);
        }
    }

    /**
     * Has three paths: JiQiang with HanYin falls back to drawTextBig; JiQiang alone magnifies by
     * the space level, draws, then resets to level 0 so later text is not enlarged; the
     * non-JiQiang branch draws at Size_48 and ignores textSize and space.
     */
    private void myDrawTextEnlarge(PrinterInstance appMain, int x, int y,
                                   String content, int textSize, int fontStyle, int space)
    {
        if (PrinterUtils.isJiQiangPrint()) {
            if (PrinterUtils.isHanYinPrint())
            {
                drawTextBig(appMain, x, y, content, fontStyle);
            } else
            {
                drawEnlarge(appMain, space);
                myDrawText(appMain, x, y, content, textSize, fontStyle);
                drawEnlarge(appMain, 0);
            }
        } else {
            appMain.drawText(baseX + x, baseY + y, content, PrinterConstants.LableFontSize.Size_48, PrinterConstants.PRotate.Rotate_0, fontStyle, 0, 0);
        }
    }


    /**
     * Sends a SETMAG line with equal horizontal and vertical factors; only levels 1 and 2 enlarge,
     * and 0 or any other value sends the reset.
     */
    public void drawEnlarge(PrinterInstance appMain, int level)
    {
        String printerSetMagString = "";
        switch (level)
        {
            case 0:
                printerSetMagString = "SETMAG 0 0";
                break;
            case 1:
                printerSetMagString = "SETMAG 1 1";
                break;
            case 2:
                printerSetMagString = "SETMAG 2 2";
                break;
            default:
                printerSetMagString = "SETMAG 0 0";
        }
        appMain.printText(printerSetMagString + "\r\n");
    }

    private void drawBarcode(PrinterInstance appMain, int x, int y,
                             String content, int barcodeHeight)
    {
        // Spaces are stripped from the barcode content; the code is CODE128 with module width 4
        // and the given height in dots.
        appMain.drawBarCode(baseX + x, baseY + y, content.replace(" ", ""), PrinterConstants.PBarcodeType.CODE128, 4, barcodeHeight, PrinterConstants.PRotate.Rotate_0);
    }

    private void myDrawLine(PrinterInstance appMain, int x1, int y1, int x2,
                            int y2)
    {
        // Line thickness here is a literal 2, independent of lineWidth.
        appMain.drawLine(2, baseX + x1, baseY + y1, baseX + x2, baseY + y2, true);
    }

    private void myDrawHLine(PrinterInstance appMain, int y1)
    {
        // Full-width rule from x 0 to endX at the given y.
        appMain.drawLine(2, baseX + 0, baseY + y1, baseX + endX, baseY + y1, true);
    }

    private void drawBigBox(PrinterInstance appMain)
    {
        int rectLeftX = baseX + 0;
        int rectLeftY = baseY + 0;
        int rectRightX = baseX + endX;
        int rectRightY = baseY + endY;
        // Border spans from the origin to (530, 660) with the default fields.
        appMain.drawBorder(lineWidth, rectLeftX, rectLeftY, rectRightX, rectRightY);
    }

    /**
     * Wraps the text into chunks of lineCount characters, printing at most maxlineNum lines. With
     * lineCount 15 and 3 lines, a 40-character address prints 0-15, then 15-30, then the 30-40
     * tail. A 50-character one prints 0-15, then 15-30, then 30-44 followed by the omission mark,
     * and stops.
     */
    private void addressArray(PrinterInstance appMain, int startX, int startY,
                              String arrayitem, int fontWidth, int maxlineNum)
    {
        int count = arrayitem.length();// 求出地址的长度
        // This local baseY shadows the field: each line gets 3 extra dots here, and myDrawText
        // still adds the field offset.
        int baseY = durSpaceSmall;// 提供基数
        int tmpTextHeight = 25;
        // Line pitch follows the font size: 32 uses 40 dots, 24 and 16 use 25, and anything else
        // uses 25.
        switch (fontWidth)
        {
            case 32:
                tmpTextHeight = bigTxtHeight;
                break;
            case 24:
                tmpTextHeight = middleTxtHeight;
                break;
            case 16:
                tmpTextHeight = smallTxtHeight;
                break;
            default:
                tmpTextHeight = 25;
                break;
        }

        // Lengths count characters, not printed width.
        if (lineCount >= count)// 先判断地址的长度
        {
            LogUtils.i("addres = " + arrayitem);
            myDrawText(appMain, startX, startY, arrayitem, fontWidth, 0);
            return;
        }

        // 地址超出最大行数时，截去末字符并在后面添加省略符
        boolean isTooLong = false;

        // 当前行号
        int startIndex = 0;

        // 超过1行
        for (int i = 0; i <= count; i++)
        {
            // 如果字符项拆分到第二行
            if (i % lineCount == 0 && i != 0)
            {
                isTooLong = false;
                // A chunk is cut one character early and gets the omission mark only on the last
                // allowed line and only while more text remains after it.
                if (count > i && startIndex == maxlineNum - 1 && count - i > 0)
                {
                    isTooLong = true;
                }

                int startTmp = startIndex * lineCount;
                int endTmp = isTooLong ? i - 1 : i;
                String sub = arrayitem.substring(startTmp, endTmp);
                // Line n is drawn at y = n*pitch + startY + 3; for example, the second line at
                // size 24 is 25 dots below the first.
                myDrawText(appMain, startX, (startIndex * tmpTextHeight)
                        + startY + baseY, isTooLong ? sub + omitStr : sub,
                        fontWidth, 0);
                startIndex++;

                // Stops once the line budget is spent, discarding any remaining text.
                if (startIndex >= maxlineNum)// 达到最大行数
                {
                    return;
                }

                // When fewer than lineCount characters remain, the tail is printed right away on
                // the next line. An address that is an exact multiple of lineCount reaches this
                // with nothing left and prints an empty tail.
                if (count - i < lineCount && startIndex < maxlineNum)// 从第二行开始
                {

                    // 如果长度大于1行而且是最后一行
                    isTooLong = false;
                    if (count > i && startIndex == maxlineNum - 1
                            && count - i > lineCount)
                    {
                        isTooLong = true;
                    }
                    String last = arrayitem.substring(i, isTooLong ? count - 1
                            : count);
                    myDrawText(appMain, startX, (startIndex * tmpTextHeight)
                                    + startY + baseY,
                            isTooLong ? last + omitStr : last, fontWidth, 0);
                }
            }
        }
    }

    /**
     * Names longer than length keep their first length characters plus the omission mark; for
     * example, an 8-character name with length 6 prints 6 characters followed by the omission
     * mark.
     */
    private String splitStr(String name, int length)
    {
        name = StringUtil.getValueEmpty(name);
        if (name.length() > length)
        {
            name = name.substring(0, length) + omitStr;
        }
        return name;
    }

}
