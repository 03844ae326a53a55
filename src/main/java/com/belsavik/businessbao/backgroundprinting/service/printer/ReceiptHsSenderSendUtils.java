/*
 * Lays out and prints one 80 mm receipt label for a waybill held in a PrintBillInfo. printLablel
 * sets up the page and derives the y positions of five divider lines from the font and spacing
 * fields. It then draws the border, title, barcode, receiver, sender, payment, footer and
 * agreement blocks, and ends with a single print call. Every drawing helper adds the baseX/baseY
 * fields to its coordinates, so those fields shift the whole layout; the three-argument
 * myDrawHLine and myDrawVLine offset y only. Text helpers choose font sizes and the isTwoColor
 * flag per printer model through PrinterUtils.isJiQiangPrint().
 */
package com.belsavik.businessbao.backgroundprinting.service.printer;

import android.text.TextUtils;

import com.andview.refreshview.utils.LogUtils;
import com.example.hsprintlibrary.bean.PrintBillInfo;
import com.example.hsprintlibrary.tools.StringUtil;
import com.belsavik.businessbao.utils.PrinterUtils;
import com.printer.sdk.LabelPrint;
import com.printer.sdk.PrinterConstants;
import com.printer.sdk.PrinterInstance;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ReceiptHsSenderSendUtils {

    private int lineCount = 19;
    /**
     * Appended by addressArray and splitStr to mark text that was cut short.
     */
    private String omitStr = "**"; //超出字数加省略号
    private int width = 530; // 打印宽度
    private int height = 700; // 打印高度
    private int endX = 530; // 右边终点 X
    private int endY = 670; // 底部终点 Y
    private int baseX = 0; // 起始 X
    private int baseY = 0; // 起始 Y
    private int durSpace = 5; // 中等 空格
    private int durSpaceSmall = 3; // 小 空格
    private int durSpaceBig = 8; // 大 空格
    private int lineWidth = 2;  // 线宽
    int bigTxtHeight = 40; // 大字体的高度
    int middleTxtHeight = 25; // 中等字体的高度
    int smallTxtHeight = 25; // 小字体的高度
    int bigTxtWidth = 35; // 大字体宽度
    int middleTxtWidth = 25; // 中等字体宽度
    int smallTxtWidth = 10; // 小字体宽度
    int barcodeHeight = 70; // 一维码高度
    private int graphicWidth = 42; // 图片宽
    private int graphicHeight = 53; // 图片高
    int lineBeginX = 0; //起始行X

    /**
     * Synchronized so two calls on one instance cannot interleave their drawing commands or their
     * use of the shared baseY field. pageSetup must come first and print last, since everything
     * between only adds to the page.
     */
    public synchronized void printLablel(PrinterInstance mPrinter, PrintBillInfo sss) {
        String orderCode = sss.getBillCode(); //运单号
        String isOnWay    ="";
        if (!TextUtils.isEmpty(sss.getJSONSTATUS())) {//启运状态
            // Integer.valueOf throws NumberFormatException on a non-numeric status. Codes outside
            // 1–7 and 9 leave isOnWay empty.
            switch (Integer.valueOf(sss.getJSONSTATUS())) {
                case 1:
                    isOnWay = "Y";
                    break;
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                    isOnWay = "N";
                    break;
                case 9:
                    isOnWay = "P";
                    break;
            }
        }
        boolean isShowInput = TextUtils.isEmpty(isOnWay); //启运状态是否为空
        int contentLength = StringUtil.getValueEmpty(sss.getScanSite()).length();  //扫描网点名称长度
        String timeStamp = System.currentTimeMillis() + "";//时间戳

        // The 550 x 730 page is larger than the 530 x 670 border drawn below, which leaves a
        // margin at the right and bottom.
        mPrinter.pageSetup(PrinterConstants.LablePaperType.Size_80mm, 550, 730);//纸类型（80固定，宽度，高度）

        // Reset here because the helpers add baseY to every y they draw at.
        baseY = 0;
        // math 根据字体和barcode 布局
        int y1 = bigTxtHeight + middleTxtHeight + durSpaceSmall + durSpace + durSpace + 10; // 第一个
        int y2 = barcodeHeight + y1 + 30 + smallTxtHeight + durSpace + durSpace + durSpace; // 第二交线位置
        int y3 = middleTxtHeight * 4 + y2 + durSpaceSmall * 5; // 第三个线位置
        int y4 = middleTxtHeight * 5 + y3 + durSpaceSmall * 6; // 第四个线位置
        int y5 = bigTxtHeight * 2 + y4 + durSpace + durSpace + durSpace; // 第五个线位置

        drawBigBox(mPrinter);
        // 42 + 4*35 + 15 = 197, which places the title right of the room left for an image 42 wide
        // and four big characters.
        int x1 = graphicWidth + ("示例物流").length() * bigTxtWidth + durSpace + durSpace + durSpace; // 货款回执联 X 起始位置
        drawTextBig(mPrinter, x1, durSpace + 10, "货款回执联", 1);

        // 1
        myDrawHLine(mPrinter, y1);

        // 2
        String noSpaceBarCode = orderCode.replace(" ", "");
        // The barcode starts 20 dots below y1, at y 108, and is 70 dots tall. The readable code
        // beneath it is drawn at y 88+70+10+20 = 188.
        drawBarcode(mPrinter, 160, durSpace + y1 + 15, noSpaceBarCode, barcodeHeight); // 一维码
        myDrawText(mPrinter, 210, y1 + barcodeHeight + durSpace + durSpace + 20, noSpaceBarCode, 24, 0);

        // 3
        myDrawHLine(mPrinter, y2);

        // x = 35+8+8 = 51, x2 = 530-220 = 310 and recInfoX = 56. These give a narrow left column
        // for the stacked 收/件 and 寄/件 labels, an info column, and a right column from x2 to the
        // border.
        int x = bigTxtWidth + durSpaceBig + durSpaceBig; // 收件信息起始  X
        // The left divider stops at y4 so the payment block below can span the whole left side.
        // The x2 divider runs down to the bottom of the border.
        myDrawLine(mPrinter, x, y2, x, y4);
        int x2 = endX - 220; // 重量 回单 明细 X
        myDrawLine(mPrinter, x2, y2, x2, endY);
        int recInfoX = x + durSpace; // 收件内容X坐标
        String countStr = StringUtil.getValueEmpty(sss.getCount()); // 件数
        myDrawText(mPrinter, x2 + durSpace, y2 + durSpace, "总件数：" + countStr, 32, 0);
        String goodsWeightFinal = "";
        // KG is only added when a cube value is present, so an empty value prints the bare label.
        if (!sss.getCube().equals("")) goodsWeightFinal = sss.getCube();
        if (goodsWeightFinal.equals("")) {
            myDrawText(mPrinter, x2 + durSpace, y2 + bigTxtHeight * 1 + durSpace + durSpace, "重量：" + goodsWeightFinal, 32, 0);
        } else {
            myDrawText(mPrinter, x2 + durSpace, y2 + bigTxtHeight * 1 + durSpace + durSpace, "重量：" + goodsWeightFinal + "KG", 32, 0);
        }
        String receiptStr = StringUtil.getValueEmpty(sss.getReceipt()); // 回单
        // An empty receipt value prints as 否.
        if (receiptStr.equals("")) receiptStr = "否";
        myDrawText(mPrinter, x2 + durSpace, y2 + bigTxtHeight * 2 + durSpace + durSpace, "回单:" + receiptStr, 24, 0);
        myDrawText(mPrinter, x2 + durSpace, y2 + bigTxtHeight * 2 + middleTxtHeight * 2 + durSpace + durSpace + durSpace + durSpace, "品名:" + StringUtil.getValueEmpty(sss.getGoodsName()), 24, 0);
        myDrawText(mPrinter, x2 + durSpace, y2 + bigTxtHeight * 2 + middleTxtHeight * 4 + durSpace + durSpace + durSpace + durSpace, "备注:", 24, 0);
        myDrawText(mPrinter, x2, y2 + bigTxtHeight * 2 + middleTxtHeight * 6 + durSpace + durSpace + durSpace + durSpace, "【寄件客户签名】", 24, 0);

        // The two big characters are stacked vertically to form the block label in the left
        // column.
        drawTextBig(mPrinter, durSpaceBig, y2 + smallTxtHeight - durSpace, "收", 0);
        drawTextBig(mPrinter, durSpaceBig, y2 + bigTxtHeight + durSpace + durSpace + durSpace + durSpace, "件", 0);

        String receiverName = StringUtil.getValueEmpty(sss.getReceiverName()).trim(); // 收件人名
        String receiverPhone = StringUtil.getValueEmpty(sss.getReceiverPhone()).trim(); // 收件人电话
        String receiverAddress = StringUtil.getValueEmpty(sss.getReceiverAddress()); // 收件人地址

        String receiverCompany = StringUtil.getValueEmpty(sss.getReceiverCompany()).trim(); // 收件人公司
        myDrawText(mPrinter, recInfoX, y2 + durSpaceSmall, receiverCompany, 24, 0);

        myDrawText(mPrinter, recInfoX, y2 + middleTxtHeight + durSpaceSmall + durSpaceSmall, receiverName + " " + receiverPhone, 24, 0);
        // The address gets up to three lines of ten characters below the company line and the
        // name/phone line.
        addressArray(mPrinter, recInfoX, y2 + middleTxtHeight * 2 + durSpaceSmall + durSpaceSmall, receiverAddress, 24, 3);

        // 4
        myDrawHLine(mPrinter, baseX + 0, y3, x2);
        drawTextBig(mPrinter, durSpaceBig, y3 + smallTxtHeight - durSpace, "寄", 0);
        drawTextBig(mPrinter, durSpaceBig, y3 + bigTxtHeight + durSpace + durSpace + durSpace + durSpace, "件", 0);

        String senderName = StringUtil.getValueEmpty(sss.getSenderName()).trim();  // 寄方网点名字
        String senderPhone = StringUtil.getValueEmpty(sss.getSenderPhone()).trim(); // 寄方网点电话
        String senderAddress = StringUtil.getValueEmpty(sss.getSenderAddress()).trim(); // 寄方网点地址
        String senderCompany = StringUtil.getValueEmpty(sss.getSenderCompany()).trim(); // 寄方网点公司
        myDrawText(mPrinter, recInfoX, y3 + durSpaceSmall, senderCompany, 24, 0);
        myDrawText(mPrinter, recInfoX, y3 + middleTxtHeight + durSpaceSmall + durSpaceSmall, senderName + " " + senderPhone, 24, 0);
        addressArray(mPrinter, recInfoX, y3 + middleTxtHeight * 2 + durSpaceSmall + durSpaceSmall, senderAddress, 24, 3);
        // 5
        myDrawHLine(mPrinter, baseX + 0, y4, x2);
        String deliverMoney = StringUtil.getValueEmpty(sss.getGoodsPayment());
        drawTextBig(mPrinter, baseX + durSpace, y4 + (durSpaceBig * 1), "代收货款:" + deliverMoney + "元", 0);
        String transportType = sss.getPaymentType();//付款方式
        // The payment type and the fee are joined with no separator. An empty expense string
        // prints nothing, not a bare 元.
        String shippingFee = sss.getTransportExpenses().equals("") ? "" : sss.getTransportExpenses() + "元";//运费
        myDrawText(mPrinter, baseX + durSpace, y4 + bigTxtHeight + (durSpaceBig * 3), transportType + shippingFee, 32, 1);

        // 揽件日期
        String scanDate = sss.getOptDate();
        // The three footer lines are anchored upward from endY. They print at y = 670−75−6 = 589,
        // then 614 and 639, 25 dots apart, in the 16 font.
        myDrawText(mPrinter, baseX + durSpace, endY - middleTxtHeight * 3 - durSpaceSmall * 2, "寄件日期：" + scanDate, 16, 0);
        String scanMan = sss.getScanMan();
        // Falls back to the registering site when no scanning person is set.
        if (TextUtils.isEmpty(scanMan)) scanMan = sss.getRegisterSite();
        myDrawText(mPrinter, baseX + durSpace, endY - middleTxtHeight * 2 - durSpaceSmall * 2, "业务员：" + scanMan + "       " + "已验视", 16, 0);
        String dates = "第" + sss.getPrintCount() + "次打印";
        String printDateStr;
        // If formatting fails, the print time is left empty and the label still prints.
        try {
            Date date = new Date(System.currentTimeMillis());
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            printDateStr = format.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            printDateStr = "";
        }
        myDrawText(mPrinter, baseX + durSpace, endY - middleTxtHeight * 1 - durSpaceSmall * 2, printDateStr + "   " + dates, 16, 0);

        // 6
        myDrawHLine(mPrinter, x2, y5, baseX + endX);
        myDrawText(mPrinter, x2 + durSpace, y5 + durSpaceBig * 1, "寄递服务协议", 24, 0);
        myDrawText(mPrinter, x2 + durSpace, y5 + middleTxtHeight * 1 + durSpaceBig * 1, "参照官网", 24, 0);
        myDrawText(mPrinter, x2, y5 + middleTxtHeight * 2 + durSpaceBig * 1, "《快递运单契约条款》", 24, 0);

        // Sends the finished page with no rotation and a count of 1.
        mPrinter.print(PrinterConstants.PRotate.Rotate_0, 1);
    }

    /**
     * Maps the requested size to a printer font. On the JiQiang model, 48 and 32 both become
     * Size_24 with isTwoColor forced to 1, while 72 and 96 keep their size. On other printers only
     * 32, 24 and 16 are mapped. Any unmapped size falls back to Size_24; for example, font 48 on
     * another printer prints at Size_24 with the caller's flag.
     */
    private void myDrawText(PrinterInstance mPrinter, int x, int y, String msg, int font, int isTwoColor) {
        PrinterConstants.LableFontSize fonts = PrinterConstants.LableFontSize.Size_24;
        if (PrinterUtils.isJiQiangPrint()) {
            if (font == 48) {
                fonts = PrinterConstants.LableFontSize.Size_24;
                isTwoColor = 1;
            } else if (font == 72) {
                fonts = PrinterConstants.LableFontSize.Size_72;
            } else if (font == 96) {
                fonts = PrinterConstants.LableFontSize.Size_96;
            } else if (font == 32) {
                fonts = PrinterConstants.LableFontSize.Size_24;
                isTwoColor = 1;
            } else if (font == 24) {
                fonts = PrinterConstants.LableFontSize.Size_24;
            } else if (font == 16) {
                fonts = PrinterConstants.LableFontSize.Size_16;
            }
        } else {
            if (font == 32) {
                fonts = PrinterConstants.LableFontSize.Size_32;
            } else if (font == 24) {
                fonts = PrinterConstants.LableFontSize.Size_24;
            } else if (font == 16) {
                fonts = PrinterConstants.LableFontSize.Size_16;
            }
        }
        // Concatenating "" turns a null message into the text "null" instead of failing.
        mPrinter.drawText(baseX + x, baseY + y, msg + "", fonts, PrinterConstants.PRotate.Rotate_0, isTwoColor, 0, 0);// 字符串
    }

    // 大字 粗体
    public void drawTextBig(PrinterInstance mPrinter, int x, int y, String msg, int isTwoColor) {
        // The JiQiang path builds a raw command string with LabelPrint.label_put_text (font code
        // 4) and sends it as text. Other printers use drawText at Size_32.
        if (PrinterUtils.isJiQiangPrint()) {
            String bMsg = LabelPrint.label_put_text(baseX + x, baseY + y, msg, 4, 0, PrinterConstants.PRotate.Rotate_0, isTwoColor, 0, 0);
            mPrinter.printText(bMsg);
        } else {
            mPrinter.drawText(baseX + x, baseY + y, msg, PrinterConstants.LableFontSize.Size_32, PrinterConstants.PRotate.Rotate_0, isTwoColor, 0, 0);// 字符串
        }
    }

    // 反色画矩形并填充
    public void drawReverseArea(PrinterInstance mPrinter, int x1, int y1, int x2, int y2, int lineWidth) {
        // Sends the coordinates, offset by baseX/baseY, and the line width as a raw "IL" command
        // line ended by CRLF.
        mPrinter.printText("IL  " + (baseX + x1) + " " + (baseY + y1) + " " + (baseX + x2) + " " + (baseY + y2) + " " + lineWidth + " \r\n");
    }

    /**
     * The local height and bigTxtWidth shadow the fields. Font 32 without isWeight 1 gives 35 x 30
     * per character; font 32 with isWeight 1, or font 24, gives 40 x 35; any other font gives 40 x
     * 25. For example, four characters at font 24 cover 4 * 35 = 140 dots.
     */
    public void drawTextReverse(PrinterInstance mPrinter, int x, int y, String msg, int font, int isWeight) {
        int height = 40; // 填充矩形的高
        int bigTxtWidth = 35; //填充矩形的宽
        if (font == 32) {
            if (isWeight != 1) {
                height = 35;
                bigTxtWidth = 30;
            }
        } else if (font != 24) {
            bigTxtWidth = 25;
        }

        int inverseWidth = msg.length() * bigTxtWidth; // 逆白 矩形 字体空间
        drawTextBig(mPrinter, x, y, "" + msg, 1);// 字符串
        // 在文字处画反色矩形
        mPrinter.printText("IL  " + (baseX + x - 5) + " " + (baseY + y - 2) + " " + (baseX + x + inverseWidth) + " " + (baseY + y - 2) + " " + height + " \r\n");
    }

    /**
     * barcode
     *
     * @param x
     * @param y
     * @param msg
     * @param height
     */
    private void drawBarcode(PrinterInstance mPrinter, int x, int y, String msg, int height) {
        // Spaces are removed here as well, so callers need not strip them. The code is encoded as
        // CODE128 with a width value of 4.
        String noBarMsg = msg.replace(" ", "");
        mPrinter.drawBarCode(baseX + x, baseY + y, noBarMsg, PrinterConstants.PBarcodeType.CODE128, 4, height, PrinterConstants.PRotate.Rotate_0);
    }

    private void myDrawLine(PrinterInstance mPrinter, int x1, int y1, int x2, int y2) {
        // Always drawn 2 dots wide, independent of the lineWidth field.
        mPrinter.drawLine(2, baseX + x1, baseY + y1, baseX + x2, baseY + y2, true);
    }

    /**
     * 横线
     *
     * @param y
     */
    private void myDrawHLine(PrinterInstance mPrinter, int y) {
        // Spans the full border width, from x 0 to endX.
        mPrinter.drawLine(2, baseX + 0, baseY + y, baseX + endX, baseY + y, true);
    }

    /**
     * 横线
     *
     * @param x1 直线起始X
     * @param y  直线Y
     * @param x2 直线终点X
     */
    private void myDrawHLine(PrinterInstance mPrinter, int x1, int y, int x2) {
        mPrinter.drawLine(2, x1, baseY + y, x2, baseY + y, true);
    }

    /**
     * 竖线
     *
     * @param x x坐标
     */
    private void myDrawVLine(PrinterInstance mPrinter, int x) {
        // Spans from the top down to endY. x is used as given, without baseX.
        mPrinter.drawLine(2, x, baseY + 0, x, baseY + endY, true);
    }


    /**
     * 框
     */
    private void drawBigBox(PrinterInstance mPrinter) {
        // Draws the outer frame from (0,0) to (endX, endY) using the lineWidth field.
        mPrinter.drawBorder(lineWidth, baseX + 0, baseY + 0, baseX + endX, baseY + endY);
    }

    /**
     * 收件 寄件 地址
     *
     * @param mPrinter
     * @param sss
     * @param font
     * @param line
     */
    private void addressArray(PrinterInstance mPrinter, int x, int y, String sss, int font, int line) {
        // 分几行打印
        int address = sss.length();
        int baseY = durSpaceSmall;
        int currentLine = 0;
        int fontY = 25;
        switch (font) {
            case 16:
                fontY = smallTxtHeight;
                break;
            case 24:
                fontY = middleTxtHeight;
                break;
            case 32:
                fontY = bigTxtHeight;
                break;
        }
        // Text of ten characters or fewer prints as one line at y, without the 3-dot offset that
        // wrapped lines get.
        if (10 >= address) {
            // 收件人地址 但一行能打印
            LogUtils.i("addres = " + sss);
            myDrawText(mPrinter, x, y, sss, font, 0);
        }  else {
            // Traces with line = 3. For 25 characters, the loop prints characters 0–9, then 10–19,
            // then the tail 20–24 once fewer than ten remain. For 35 characters, it prints 0–9 and
            // 10–19. At i = 30 the third and last line still has more text after it, so that line
            // gets characters 20–28 plus "**" and the loop stops.
            for (int i = 0; i <= address; i++) {
                if (i % 10 == 0 && i != 0) {
                    boolean overLength = false;
                    if (address > i && currentLine == line - 1 && address - i > 0) {
                        overLength = true;
                    }
                    String addDetail = sss.substring(currentLine * 10, overLength ? i - 1 : i);
                    myDrawText(mPrinter, x, y + (currentLine * fontY) + baseY, overLength ? addDetail + omitStr : addDetail, font, 0);
                    currentLine++;
                    if (currentLine >= line) break;

                    // 打印完了  但还有
                    if ((address - i) < 10 && currentLine < line) {
                        boolean overLengths = false;
                        if (address > i && currentLine == line - 1 && address - i > 10) {
                            overLengths = true;
                        }
                        String addDetails = sss.substring(i, overLengths ? address - 1 : address);
                        myDrawText(mPrinter, x, y + (currentLine * fontY) + baseY, overLengths ? addDetails + omitStr : addDetails, font, 0);
                    }
                }
            }
        }
    }

    /**
     * Cuts text longer than length to its first length characters plus omitStr; for example,
     * "ABCDEFG" with length 5 becomes "ABCDE**". Shorter text is returned unchanged.
     */
    private String splitStr(String sss, int length) {
        String addres = StringUtil.getValueEmpty(sss);
        if (addres.length() > length) {
            String newStr = addres.substring(0, length);
            addres = newStr + omitStr;
        }
        return addres;
    }

}
