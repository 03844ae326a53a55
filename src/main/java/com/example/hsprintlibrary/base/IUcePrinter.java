/*
 * Pairs the layout constants for a waybill printout with the two calls a printer implementation
 * must provide: print, which takes one bill record, and release.
 */
package com.example.hsprintlibrary.base;

import android.content.Context;

import com.example.hsprintlibrary.bean.PrintBillInfo;

public interface IUcePrinter {

    int FONT96 = 96;
    int FONT72 = 72;
    int FONT48 = 48;
    int FONT32 = 32;
    int FONT24 = 24;
    int FONT16 = 16;
    int FONT8 = 8;

    int MARGIN = 5;
    int PADDING = 2;
    int LINE_WIDTH = 2;
    int PAGE_WIDTH = 565;
    int PAGE_HEIGHT = 780;
    /**
     * The corners sit MARGIN inside the page, so START_X and START_Y are 5, END_X is 565 - 5 = 560
     * and END_Y is 780 - 5 = 775. PRINT_X and PRINT_Y add PADDING, which gives a drawing origin of
     * 7, 7.
     */
    int START_X = MARGIN;
    int START_Y = MARGIN;
    int END_X = PAGE_WIDTH - MARGIN;
    int END_Y = PAGE_HEIGHT - MARGIN;
    int PRINT_X = PADDING + START_X;
    int PRINT_Y = PADDING + START_Y;
    public static final String orderType = "示例物流";
    int smallTxtHeight = 25;
    int middleTxtHeight = 25;
    public static final int bigTxtWidth = 35, bigTxtHeight = 40;
    public static final int bigTxtWidth48 = 45, bigTxtHeight48 = 50;
    public static final int smallTxtWidth = 10, middleTxtWidth = 25;
    public final static int baseX = 0, baseY = 0, width = 530, height = 700, graphicWidth = 42, graphicHeight = 53, barcodeHeight = 70, durSpace = 5, durSpaceBig = 8, durSpaceSmall = 3;
    public static final int lineCount = 12;
    public static final int lineWidth = 2;

    void print(Context context, String accountId, PrintBillInfo printBillInfo);

    void release();
}
