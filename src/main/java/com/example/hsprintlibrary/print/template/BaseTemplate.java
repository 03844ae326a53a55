/*
 * Base for the print templates. It holds the shared printer, and print hands off to the subclass's
 * printBody, dropping its btmac argument. After release the printer is null, so printBody fails at
 * its first printer call.
 */
package com.example.hsprintlibrary.print.template;

import android.content.Context;

import com.example.hsprintlibrary.base.HSprinterFacePrinter;
import com.example.hsprintlibrary.base.IUcePrinter;
import com.example.hsprintlibrary.bean.PrintBillInfo;

abstract class BaseTemplate implements IUcePrinter {
    protected HSprinterFacePrinter printer;
    private Context context;
    private String btmac;

    public BaseTemplate(HSprinterFacePrinter printer, Context context, String btmac) {
        this.printer = printer;
        this.context = context;
        this.btmac = btmac;
    }

    @Override
    public void print(Context context, String btmac, PrintBillInfo mPrintModel) {
        printBody(context, mPrintModel);
    }

    /**
     * True when the model contains SUR888 or JLP; a null model throws NullPointerException.
     */
    public static boolean isJiQiang(String PrinterModel) {
        return PrinterModel.contains("SUR888") || PrinterModel.contains("JLP");
    }

    @Override
    public void release() {
        printer = null;
    }

    protected abstract void printBody(Context context, PrintBillInfo mPrintModel);

}
