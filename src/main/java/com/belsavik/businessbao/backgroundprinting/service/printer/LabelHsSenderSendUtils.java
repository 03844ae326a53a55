/*
 * Lays out one waybill label inside a 530 by 670 border on an 80 mm label page and prints it
 * through a PrinterInstance. printLablel first works out the Y positions of six horizontal
 * dividers from the font and spacing fields. It then fills each band in turn: the header with
 * pickup person and print count, a CODE128 barcode of the bill code, the receiver block, and the
 * sender block with a reversed right-hand panel of count and payments. After those come the
 * waybill details, the remark, and a footer with version, status and print time. Most helpers add
 * baseX and baseY to their coordinates, and myDrawText picks a font size from the requested
 * height, using a different table when PrinterUtils.isJiQiangPrint() is true. addressArray wraps
 * long text by reading the shared lineCount field, so printLablel sets lineCount before each call
 * that depends on it.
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

public class LabelHsSenderSendUtils {
    /**
     * printLablel sets this to 10 before the sender address and back to 19 before the remark block.
     * LabelHsUtils makes a new instance for each label, so every label starts at 19.
     */
    private int lineCount = 19;// 每行显示的字符数
    /**
     * Appended by addressArray and splitStr to text that was cut short, to show that characters
     * were dropped.
     */
    private String omitStr = "**";
    private int width = 530;// 宽度（根据实际进行设定）
    private int height = 700;// 高度（根据实际进行设定）
    /**
     * endX is the right edge of the border and of every full-width divider; endY, 670, is the
     * bottom of the border and of the left column's vertical line.
     */
    private int endX = width;// X轴最大长度
    private int endY = height - 30;// Y轴最大长度
    /**
     * Offsets added by the drawing helpers to x and y, so the whole layout can be shifted;
     * printLablel resets baseY to 0 before drawing.
     */
    private int baseX = 0;// 画笔的起始位置
    private int baseY = 0;// 画笔的起始位置
    private int durSpace = 5;// 行与行的间距
    private int durSpaceSmall = durSpace - 2;// 行与行的间距
    private int durSpaceBig = durSpace + 3;// 行与行的间距
    private int lineWidth = 2;// 边框的线宽
    int bigTxtHeight = 40;// 大字体大小（高）
    int middleTxtHeight = 25;// 正常字体大小（高）
    int smallTxtHeight = 25;// 小字体大小（高）
    /**
     * The width fields estimate how wide a string will print, for example for the header start fx
     * and the right-aligned print count.
     */
    int bigTxtWidth = 35;// 大字体大小（宽）
    int middleTxtWidth = 25;// 正常字体大小（宽）
    int smallTxtWidth = 10;// 小字体大小（宽）
    int barcodeHeight = 100;// 条形码的高
    private int graphicWidth = 42;// 图标
    private int graphicHeight = 53;// 图标
    int lineBeginX = 0;// 文字画笔的起始X

    /**
     * 打印标签
     */
    public synchronized void printLablel(PrinterInstance mPrinter, PrintBillInfo printBillInfo) {
        String billCode = printBillInfo.getBillCode();
        String status = "";
        // Maps the status code to one letter for the footer: 1 gives Y, 9 gives P, and 2 to 7 give
        // N. Any other code, or an empty field, becomes N below. A non-numeric value makes
        // Integer.valueOf throw, so no label is printed.
        if (!TextUtils.isEmpty(printBillInfo.getJSONSTATUS())) {
            switch (Integer.valueOf(printBillInfo.getJSONSTATUS())) {
                case 1:
                    status = "Y";
                    break;
                case 9:
                    status = "P";
                    break;
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                    status = "N";
                    break;
            }
        }
        if (TextUtils.isEmpty(status)) {
            status = "N";
        }
        String receiverAddress = StringUtil.getValueEmpty(printBillInfo.getReceiverAddress());

        String print_time = "";/*-----------打印时间----------*/
        try {
            // If formatting fails, the footer shows no time and the label still prints.
            print_time = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).format(System.currentTimeMillis());
        } catch (Exception e) {
            e.printStackTrace();
        }

        /*-----------打印纸大小设置为80MM、标签大小为550宽730高----------*/
        mPrinter.pageSetup(PrinterConstants.LablePaperType.Size_80mm, 550, 730);/*---------宽度需要550，高度按最大设置----------*/
        baseY = 0;/*---------打印起点坐标Y0----------*/
        // The dividers are cumulative; with the current fields they come to Y0=88, Y1=228, Y2=343,
        // Y3=486, Y4=581 and Y5=646, all above endY=670. Changing a font or spacing field moves
        // every band below it.
        int hepingLineY0 = (0 + bigTxtHeight + middleTxtHeight + durSpaceSmall + durSpace * 2 + 10);/*-----------标题区与条码区间隔线Y坐标----------*/
        int hepingLineY1 = hepingLineY0 + barcodeHeight + smallTxtHeight + durSpace * 3;/*-----------条码区与收件人区间隔线----------*/
        int hepingLineY2 = hepingLineY1 + middleTxtHeight * 4 + durSpaceSmall * 5;/*-----------收件人区与寄件人区间隔线----------*/
        int hepingLineY3 = hepingLineY2 + middleTxtHeight * 5 + durSpaceSmall * 6;/*-----------寄件人区与运单区间隔线----------*/
        int hepingLineY4 = hepingLineY3 + bigTxtHeight * 2 + durSpace * 3;/*-----------运单区与备注区间隔线----------*/
        int hepingLineY5 = hepingLineY4 + smallTxtHeight * 2 + durSpace * 3;/*-----------备注区与版本信息间隔线----------*/

        // 画边框
        drawBigBox(mPrinter);
        // Header text starts right of the logo width plus four big characters: 42 + 4*35 + 15 =
        // 197.
        int fx = graphicWidth + "示例快递".length() * bigTxtWidth + durSpace * 3;
        // 画客户编号区域
        myDrawText(mPrinter, fx, 0 + durSpace + 10, "客户编号:", 24, 0);
        // 画取件员区域
        myDrawText(mPrinter, fx, bigTxtHeight + durSpace + durSpaceSmall + 10, "取 件 员：" + (TextUtils.isEmpty(printBillInfo.getScanMan()) ? printBillInfo.getRegisterSite() : printBillInfo.getScanMan()), 24, 0);

        // Right-aligns the count by allowing 25 per character: a 5-character string gives x = 530
        // - 125 + 5 = 410.
        String printCount = "第" + printBillInfo.getPrintCount() + "次打印";
        myDrawText(mPrinter, endX - printCount.length() * middleTxtWidth + 5, 0 + durSpace + 10, printCount, 24, 0);

        myDrawHLine(mPrinter, hepingLineY0);/*-----------画横线----------*/
        drawTextBig(mPrinter, durSpaceBig, hepingLineY0 - durSpace * 2 - 20, "寄件客户联", 1);/*-----------画标题---粗体----------*/
        // 画条码
        String billCodeNoSpace = billCode.replace(" ", "");
        // The barcode sits at x=180 just below Y0, and the same spaceless code is printed as text
        // under the bars, barcodeHeight plus two spacings below Y0.
        drawBarcode(mPrinter, 180, hepingLineY0 + durSpace, billCodeNoSpace, barcodeHeight);/*-----------画条形码----------*/

        myDrawText(mPrinter, 180 + 50, hepingLineY0 + barcodeHeight + durSpace * 2, billCodeNoSpace, 24, 0);
        myDrawHLine(mPrinter, hepingLineY1);/*-----------画横线----------*/
        // 左侧标题栏的竖线
        myDrawLine(mPrinter, bigTxtWidth + durSpaceBig * 2, hepingLineY1, bigTxtWidth + durSpaceBig * 2, endY);
        // The left column, up to the vertical line at x = 35 + 16 = 51, holds one big caption
        // character per band; band text starts at x=56.
        drawTextBig(mPrinter, durSpaceBig, hepingLineY1 + smallTxtHeight - durSpace, "收", 0);/*-----------收件人信息-----收-----------*/
        String senderName = StringUtil.getValueEmpty(printBillInfo.getReceiverName()).replace(" ", "");
        String senderPhone = StringUtil.getValueEmpty(printBillInfo.getReceiverPhone()).replace(" ", "");
        // The rows in this band step by middleTxtHeight plus durSpaceSmall: name and phone first,
        // then company, then up to two address rows.
        myDrawText(mPrinter, bigTxtWidth + durSpaceBig * 2 + durSpace, hepingLineY1 + durSpaceSmall, senderName + " " + senderPhone, 24, 0);/*----------收件人第一行的内容------*/
        String tmpClientName = StringUtil.getValueEmpty(printBillInfo.getReceiverCompany());
        // The receiver company is cut to lineCount characters (19 at this point) with no overflow
        // marker.
        if (tmpClientName.length() > lineCount) {
            tmpClientName = tmpClientName.substring(0, lineCount);
        }

        myDrawText(mPrinter, bigTxtWidth + durSpaceBig * 2 + durSpace, hepingLineY1 + middleTxtHeight + durSpaceSmall * 2, tmpClientName, 24, 0);
        // Wraps the receiver address into at most two rows of 19 characters; addressArray applies
        // the overflow marker.
        addressArray(mPrinter, bigTxtWidth + durSpaceBig * 2 + durSpace, hepingLineY1 + middleTxtHeight * 2 + durSpaceSmall * 3, receiverAddress, 24, 2);
        myDrawHLine(mPrinter, hepingLineY2);/*-----------画横线----------*/
        drawTextBig(mPrinter, durSpaceBig, hepingLineY2 + smallTxtHeight - durSpace, "寄", 0);/*-----------寄件人信息-----寄-----------*/
        String receiverName = StringUtil.getValueEmpty(printBillInfo.getSenderName()).replace(" ", "");
        String receiverPhone = StringUtil.getValueEmpty(printBillInfo.getSenderPhone()).replace(" ", "");
        myDrawText(mPrinter, bigTxtWidth + durSpaceBig * 2 + durSpace, hepingLineY2 + durSpace, receiverName + " " + receiverPhone, 24, 0);

        tmpClientName = StringUtil.getValueEmpty(printBillInfo.getSenderCompany());
        // The sender company is cut at a fixed 10 characters: 10 characters at about 25 wide end
        // near x=306, just left of the panel at deX=310.
        if (tmpClientName.length() > 10) {
            tmpClientName = tmpClientName.substring(0, 10);
        }
        myDrawText(mPrinter, bigTxtWidth + durSpaceBig * 2 + durSpace, hepingLineY2 + middleTxtHeight + durSpace * 2, tmpClientName, 24, 0);
        String senderAddress = StringUtil.getValueEmpty(printBillInfo.getSenderAddress()).replace(" ", "");
        // The sender address wraps at 10 characters into up to three rows, which keeps it left of
        // the reversed panel; lineCount stays 10 until it is set back to 19 before the remark.
        lineCount = 10;
        addressArray(mPrinter, bigTxtWidth + durSpaceBig * 2 + durSpace, hepingLineY2 + middleTxtHeight * 2 + durSpace * 3, senderAddress, 24, 3);
        // The height of the sender band, 486 - 343 = 143, is used as the height of the reversed
        // panel.
        int reverseHeight = hepingLineY3 - hepingLineY2;

        // 画收件数量区域
        int deX = endX - 220;

        // Units are appended only to non-empty values, so a missing count or amount prints the
        // caption alone; the goods payment gets no unit.
        String pieces = StringUtil.getValueEmpty(printBillInfo.getCount());
        if (!TextUtils.isEmpty(pieces)) {
            pieces += "件";
        }
        String clitopay = StringUtil.getValueEmpty(printBillInfo.getTopayment());
        if (!TextUtils.isEmpty(clitopay)) {
            clitopay += "元";
        }
        String tolpoundage = StringUtil.getValueEmpty(printBillInfo.getTransportExpenses());
        if (!TextUtils.isEmpty(tolpoundage)) {
            tolpoundage += "元";
        }
        String taxpayment = StringUtil.getValueEmpty(printBillInfo.getGoodsPayment());
        // The four panel rows start at x=315, step by middleTxtHeight plus durSpaceBig (33) and
        // use aln 1.
        myDrawText(mPrinter, deX + durSpace, hepingLineY2 + durSpaceBig, "总件数 " + pieces, 24, 1);
        myDrawText(mPrinter, deX + durSpace, hepingLineY2 + middleTxtHeight + durSpaceBig * 2, "到付:" + clitopay, 24, 1);
        myDrawText(mPrinter, deX + durSpace, hepingLineY2 + middleTxtHeight * 2 + durSpaceBig * 3, "代收货款:" + taxpayment, 24, 1);
        myDrawText(mPrinter, deX + durSpace, hepingLineY2 + middleTxtHeight * 3 + durSpaceBig * 4, "大写:" + "", 24, 1);
        // Reverses the area from x=310 to 528 at the top of the sender band with height 143,
        // covering the four panel rows; it is sent after the text it covers.
        drawReverseArea(mPrinter, deX, hepingLineY2, endX - 2, hepingLineY2, reverseHeight);//反白

        myDrawHLine(mPrinter, hepingLineY3);
        // Two stacked caption characters fill the taller waybill band.
        drawTextBig(mPrinter, durSpaceBig, hepingLineY3 + durSpace * 2, "运", 0);
        drawTextBig(mPrinter, durSpaceBig, hepingLineY3 + bigTxtHeight + durSpace, "单", 0);
        String tmPrice = StringUtil.getValueEmpty(printBillInfo.getInsuredValue());
        if (!TextUtils.isEmpty(tmPrice)) {
            tmPrice += "元";
        }
        // 画保价
        myDrawText(mPrinter, 240, hepingLineY3 + durSpace, "保价:" + tmPrice, 24, 0);
        myDrawText(mPrinter, bigTxtWidth + durSpaceBig * 2 + durSpace, hepingLineY3 + bigTxtHeight + durSpace * 2, "回单:" + StringUtil.getValueEmpty(printBillInfo.getReceipt()), 24, 0);
        myDrawText(mPrinter, 240, hepingLineY3 + bigTxtHeight + durSpace * 2, "品名:" + StringUtil.getValueEmpty(printBillInfo.getGoodsName()), 24, 0);

        // 备注
        myDrawHLine(mPrinter, hepingLineY4);
        // The remark band repeats the two-character caption layout of the waybill band.
        drawTextBig(mPrinter, durSpaceBig, hepingLineY4 + durSpace * 2, "备", 0);
        drawTextBig(mPrinter, durSpaceBig, hepingLineY4 + bigTxtHeight + durSpace, "注", 0);
        // The remark wraps at 19 chars for at most two rows. If it runs longer, the last row gives
        // up one char for "**".
        lineCount = 19;
        // The remark wraps at 19 characters for two rows; for example, 45 characters print as
        // characters 0 to 19, then 19 to 37 plus the marker.
        String remak = StringUtil.getValueEmpty(printBillInfo.getRemark());
        addressArray(mPrinter, bigTxtWidth + durSpaceBig * 2 + durSpace, hepingLineY4 + durSpace, remak, 24, 2);
        // This divider starts at the left column's vertical line (x=51) rather than at 0, so the
        // caption column stays open.
        myDrawLine(mPrinter, bigTxtWidth + durSpaceBig * 2 + durSpace - durSpace, hepingLineY5, endX, hepingLineY5);
        // BMSApplication.sBMSApplication must be set before printing, because the version text
        // comes from its resources.
        String name = BMSApplication.sBMSApplication.getResources().getString(R.string.print_version);
        // The footer uses the 16 size: version, status letter and print time on the left, and the
        // fixed marker text at the right with aln 1.
        myDrawText(mPrinter, bigTxtWidth + durSpaceBig * 2 + durSpace, hepingLineY5 + durSpace, name + " " + status + " " + print_time, 16, 0);
        myDrawText(mPrinter, endX - 55, hepingLineY5 + durSpace, "已验视", 16, 1);

        /*-----------打印----------*/
        mPrinter.print(PrinterConstants.PRotate.Rotate_0, 1);
    }

    /**
     * Maps a requested height to an SDK font size and draws at baseX+x, baseY+y. When
     * isJiQiangPrint() is true, 48 and 32 both fall back to Size_24 and force aln to 1, while 72
     * and 96 get their own sizes; otherwise only 32, 24 and 16 are matched. Any unmatched height
     * draws in Size_24.
     */
    private void myDrawText(PrinterInstance mPrinter, int x, int y, String tmpStr, int height, int aln) {
        PrinterConstants.LableFontSize lableFontSize = PrinterConstants.LableFontSize.Size_24;
        if (PrinterUtils.isJiQiangPrint()) {
            if (height == 48) {
                lableFontSize = PrinterConstants.LableFontSize.Size_24;
                aln = 1;
            } else if (height == 72) {
                lableFontSize = PrinterConstants.LableFontSize.Size_72;
            } else if (height == 96) {
                lableFontSize = PrinterConstants.LableFontSize.Size_96;
            } else if (height == 32) {
                lableFontSize = PrinterConstants.LableFontSize.Size_24;
                aln = 1;
            } else if (height == 24) {
                lableFontSize = PrinterConstants.LableFontSize.Size_24;
            } else if (height == 16) {
                lableFontSize = PrinterConstants.LableFontSize.Size_16;
            }
        } else {
            if (height == 32) {
                lableFontSize = PrinterConstants.LableFontSize.Size_32;
            } else if (height == 24) {
                lableFontSize = PrinterConstants.LableFontSize.Size_24;
            } else if (height == 16) {
                lableFontSize = PrinterConstants.LableFontSize.Size_16;
            }
        }

        // Concatenating "" turns a null string into the text "null" instead of passing null on.
        mPrinter.drawText(baseX + x, baseY + y, tmpStr + "", lableFontSize, PrinterConstants.PRotate.Rotate_0, aln, 0, 0);
    }

    /**
     * When isJiQiangPrint() is true, sends a label_put_text command with font 4 through printText;
     * otherwise draws in Size_32. enh fills the slot that myDrawText uses for aln, and printLablel
     * passes 1 only for the band title.
     */
    public void drawTextBig(PrinterInstance mPrinter, int x, int y, String tmpStr, int enh) {
        if (PrinterUtils.isJiQiangPrint()) {
            mPrinter.printText(LabelPrint.label_put_text(baseX + x, baseY + y, tmpStr, 4, 0, PrinterConstants.PRotate.Rotate_0, enh, 0, 0));
        } else {
            mPrinter.drawText(baseX + x, baseY + y, tmpStr, PrinterConstants.LableFontSize.Size_32, PrinterConstants.PRotate.Rotate_0, enh, 0, 0);
        }
    }

    // 画反白区域
    public void drawReverseArea(PrinterInstance mPrinter, int x1, int y1, int x2, int y2, int height) {

        // Builds a raw command string with both corners and the height, offset by baseX and baseY
        // and ended with CRLF.
        mPrinter.printText("IL  " + (baseX + x1) + " " + (baseY + y1) + " " + (baseX + x2) + " " + (baseY + y2) + " " + height + " \r\n");
    }

    // 画反白
    public void drawTextReverse(PrinterInstance mPrinter, int x, int y, String tmpStr, int height, int aln) {
        // Box size per character: height 32 with aln other than 1 gives 35 high by 30 wide; other
        // 32 cases and 24 keep 40 by 35; any other height is 40 high by 25 wide.
        int fontHT = 40;
        int fontWT = 35;
        if (height == 32) {
            if (aln != 1) {
                fontHT = 35;
                fontWT = 30;
            }
        } else if (height != 24) {
            fontWT = 25;
        }

        // Estimated text width: 4 characters at 35 give 140, so the box spans x-5 to x+140, 2
        // above the text.
        int centerL = fontWT * tmpStr.length();

        drawTextBig(mPrinter, x, y, tmpStr + "", 1);

        mPrinter.printText("IL  " + (baseX + x - 5) + " " + (baseY + y - 2) + " " + (baseX + x + centerL) + " " + (baseY + y - 2) + " " + fontHT + " \r\n");

    }

    private void drawBarcode(PrinterInstance mPrinter, int x, int y, String tmpStr, int height) {
        // Spaces are stripped again here, so callers may pass the raw bill code.
        mPrinter.drawBarCode(baseX + x, baseY + y, tmpStr.replace(" ", ""), PrinterConstants.PBarcodeType.CODE128, 4, height, PrinterConstants.PRotate.Rotate_0);/*-----------打印条形码----------*/
    }

    private void myDrawLine(PrinterInstance mPrinter, int x1, int y1, int x2, int y2) {
        mPrinter.drawLine(2, baseX + x1, baseY + y1, baseX + x2, baseY + y2, true);
    }

    private void myDrawHLine(PrinterInstance mPrinter, int y) {
        mPrinter.drawLine(2, baseX + 0, baseY + y, baseX + endX, baseY + y, true);
    }

    private void myDrawVLine(PrinterInstance mPrinter, int x) {
        mPrinter.drawLine(2, x, baseY + 0, x, baseY + endY, true);
    }

    private void drawBigBox(PrinterInstance instance) {
        // Border from (0,0) to (endX, endY) = (530, 670) with lineWidth 2.
        instance.drawBorder(lineWidth, baseX + 0, baseY + 0, baseX + endX, baseY + endY);
    }

    /**
     * 按每行 lineCount 个字符分行绘制文字，超出 lns 行的部分以省略符结尾
     *
     * @param tmpAdr 要绘制的文字
     * @param lns    最多绘制的行数
     */
    private void addressArray(PrinterInstance mPrinter, int x, int y, String tmpAdr, int height, int lns) {
        int len = tmpAdr.length();
        int hei;
        // Row pitch follows the font height, so 24 maps to middleTxtHeight (25); unlisted heights
        // also use 25.
        if (height == 16) {
            hei = smallTxtHeight;
        } else if (height == 24) {
            hei = middleTxtHeight;
        } else if (height == 32) {
            hei = bigTxtHeight;
        } else {
            hei = 25;
        }
        // 不超过一行时直接绘制
        if (lineCount >= len) {
            LogUtils.i("addres = " + tmpAdr);
            myDrawText(mPrinter, x, y, tmpAdr, height, 0);
            return;
        }

        // pos counts rows drawn. Each time i reaches a multiple of lineCount, the chunk from
        // lineCount*pos to i is drawn; i runs up to len inclusive, so a text whose length is an
        // exact multiple still gets its last row.
        int pos = 0;
        for (int i = 0; i <= len; i++) {
            if (i % lineCount == 0 && i != 0) {
                boolean onlytag = false;
                boolean tag = false;
                // On the last allowed row with text still left after i, the row is cut one
                // character short and gets the marker.
                if (len > i && pos == lns - 1 && len - i > 0) {
                    onlytag = true;
                    tag = true;
                } else {
                    onlytag = false;
                    tag = false;
                }
                String tmpStr = tmpAdr.substring(lineCount * pos, onlytag ? i - 1 : i);
                myDrawText(mPrinter, x, y + pos * hei + durSpaceSmall, tag ? tmpStr + omitStr : tmpStr, height, 0);
                pos += 1;
                // Stops once lns rows are drawn, and the rest of the text is dropped.
                if (pos >= lns) {
                    break;
                }
                // If fewer than lineCount characters remain, the tail is drawn now on the next
                // row, because i will not reach another multiple; for example, 30 characters at 19
                // per row print 0 to 19, then 19 to 30.
                int sub = len - i;
                if (sub < lineCount && pos < lns) {
                    boolean to = false;
                    if (len > i && pos == lns - 1 && len - i > lineCount) {
                        to = true;
                    }
                    tmpStr = tmpAdr.substring(i, to ? len - 1 : len);
                    myDrawText(mPrinter, x, y + pos * hei + durSpaceSmall, to ? tmpStr + omitStr : tmpStr, height, 0);
                }
            }
        }
    }

    /**
     * Cuts the text to lines characters and appends the marker, so "ABCDEFG" with 5 gives
     * "ABCDE**"; shorter text is returned as is.
     */
    private String splitStr(String tmpPaperName, int lines) {
        String paperContent;
        String tmpName = StringUtil.getValueEmpty(tmpPaperName);
        if (tmpName.length() > lines) {
            tmpName = tmpName.substring(0, lines);
            tmpName += omitStr;
            paperContent = tmpName;
        } else {
            paperContent = tmpName;
        }
        return paperContent;
    }

}
