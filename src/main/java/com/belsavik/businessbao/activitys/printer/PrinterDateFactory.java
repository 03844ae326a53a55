/*
 * Process-wide holder of printer state, reached through getInstance. It holds a printing flag
 * whose setter notifies an optional PrintStade listener, a connection flag, the list of bills to
 * print, a filter list and the HSprinterFacePrinter in use. It also keeps a row of default on/off
 * choices, saved in the app preferences under KEY_PRINT as a comma-separated string of "1" and
 * "0". getPrintDefaultStade reloads that array from preferences on every call, and
 * setPrintDefaultStade saves it. Only getInstance is synchronized; the other fields are plain
 * fields with no locking.
 */
package com.belsavik.businessbao.activitys.printer;

import com.example.hsprintlibrary.base.HSprinterFacePrinter;
import com.example.hsprintlibrary.bean.PrintBillInfo;
import com.belsavik.businessbao.backgroundprinting.service.printer.IPrinterOpertion;
import com.belsavik.businessbao.config.BMSApplication;

import java.util.ArrayList;
import java.util.List;

public class PrinterDateFactory {
    private String KEY_PRINT = "printBillInfoDates";
    private String defaultPrintDate = "";
    /**
     * Seven flags, all true until saved preferences say otherwise; getPrintDefaultStade overwrites
     * entries in place.
     */
    boolean[] printDefaultStade = {true, true, true, true, true, true, true};
    private boolean isPrinterIng = false;
    private PrintStade printStade;
    private IPrinterOpertion myOpertion;

    public List<PrintBillInfo> getmPrintListFilter() {
        return mPrintListFilter;
    }

    public void setmPrintListFilter(List<PrintBillInfo> mPrintListFilter) {
        this.mPrintListFilter = mPrintListFilter;
    }

    private List<PrintBillInfo> mPrintListFilter=new ArrayList<>();

    public void setPrintStade(PrintStade printStade) {
        this.printStade = printStade;
    }

    interface PrintStade {
        void onPrintStadeChange(boolean isPrinterIng);
    }

    public boolean isPrinterIng() {
        return isPrinterIng;
    }

    private boolean isConnected = false;

    public boolean isConnected() {
        return isConnected;
    }

    public void setConnected(boolean connected) {
        isConnected = connected;
    }

    public void setPrinterIng(boolean printerIng) {
        // The listener is told on every call, even when the value does not change.
        isPrinterIng = printerIng;
        if (printStade != null)
            printStade.onPrintStadeChange(isPrinterIng);
    }

    public boolean[] getPrintDefaultStade() {
        defaultPrintDate = BMSApplication.sBMSApplication.getAppPreferencesUtil().getValue(KEY_PRINT, "");
        // Example: a saved "1,0,1" sets entries 0 to 2 to true, false, true, and entries 3 to 6
        // keep their current values. An empty saved string splits to one empty entry, which sets
        // entry 0 to true. The saved count must not exceed the array's length.
        String[] stade = defaultPrintDate.split(",");
        for (int i = 0; i < stade.length; i++) {
            // Any entry other than "0" counts as true.
            if (stade[i].equals("0")) {
                printDefaultStade[i] = false;
            } else {
                printDefaultStade[i] = true;
            }
        }
        // Returns the internal array itself, so changes made by the caller also change the cached
        // state.
        return printDefaultStade;
    }

    public void setPrintDefaultStade(boolean[] printDefaultStade) {
        defaultPrintDate = "";
        // Example: [true, false, true] becomes "1,0,1", with no comma after the last entry; an
        // empty array saves "".
        for (int i = 0; i < printDefaultStade.length; i++) {
            if (printDefaultStade[i]) {
                if (i == printDefaultStade.length - 1) {
                    defaultPrintDate = defaultPrintDate + "1";
                } else {
                    defaultPrintDate = defaultPrintDate + "1,";
                }
            } else {
                if (i == printDefaultStade.length - 1) {
                    defaultPrintDate = defaultPrintDate + "0";
                } else {
                    defaultPrintDate = defaultPrintDate + "0,";
                }

            }
        }
        BMSApplication.sBMSApplication.getAppPreferencesUtil().setValue(KEY_PRINT, defaultPrintDate);
        // Keeps the caller's array, whose length then sets how many flags a later reload can fill.
        this.printDefaultStade = printDefaultStade;

    }

    private static PrinterDateFactory mInstance;

    /**
     * Creates the one instance on first use; the method itself is synchronized, so concurrent
     * first calls get the same object.
     */
    public static synchronized PrinterDateFactory getInstance() {

        if (mInstance == null) {
            synchronized (PrinterDateFactory.class) {
                if (mInstance == null) {
                    mInstance = new PrinterDateFactory();
                }
            }
        }
        return mInstance;
    }

    /**
     * With isClear true the list ends up holding only printBill; with false the bill is added to
     * the end.
     */
    public void setPrintBillInfoDate(PrintBillInfo printBill, boolean isClear) {
        if (printBillInfoDates == null) {
            printBillInfoDates = new ArrayList<>();
        }
        if (isClear)
            printBillInfoDates.clear();
        printBillInfoDates.add(printBill);
    }

    public void setPrintBillInfoDates(List<PrintBillInfo> list) {
        if (printBillInfoDates == null) {
            printBillInfoDates = new ArrayList<>();
        }
        // Replaces the contents with the given list's elements, so later changes to that list do
        // not reach this one.
        printBillInfoDates.clear();
        printBillInfoDates.addAll(list);
    }

    private List<PrintBillInfo> printBillInfoDates;

    /**
     * Returns null until one of the two setters above has run.
     */
    public List<PrintBillInfo> getPrintBillInfoDates() {
        return printBillInfoDates;
    }

    private HSprinterFacePrinter hSprinterFacePrinter = null;

    public HSprinterFacePrinter gethSprinterFacePrinter() {
        hSprinterFacePrinter = hSprinterFacePrinter;
        return hSprinterFacePrinter;
    }

    public void sethSprinterFacePrinter(HSprinterFacePrinter hSprinterFacePrinter) {
        this.hSprinterFacePrinter = hSprinterFacePrinter;
    }
}
