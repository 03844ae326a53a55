/*
 * Maps a bill's print type to the template object that prints it. Types 1 to 7 each select one
 * template class, all built from the same context, printer type string and printer. Any other type
 * makes the method throw instead of returning null, so callers always get a usable template or an
 * exception.
 */
package com.example.hsprintlibrary.tools;

import android.content.Context;

import com.example.hsprintlibrary.base.HSprinterFacePrinter;
import com.example.hsprintlibrary.base.IUcePrinter;
import com.example.hsprintlibrary.bean.PrintBillInfo;
import com.example.hsprintlibrary.print.template.BackBillTemplate;
import com.example.hsprintlibrary.print.template.ChildTemplate;
import com.example.hsprintlibrary.print.template.DeliveryTemplate;
import com.example.hsprintlibrary.print.template.GoodsPaymentTemplate;
import com.example.hsprintlibrary.print.template.ReceiveCustomerTemplate;
import com.example.hsprintlibrary.print.template.SendCustomerTemplate;
import com.example.hsprintlibrary.print.template.SendSiteTemplate;

/**
 * 返回对应的打印模版
 */

public class UceprinterTepmlate {


    /**
     * Only getPrintType is read from printBillInfo, so a null printBillInfo throws
     * NullPointerException. Example: type 4 returns a DeliveryTemplate and type 6 returns a
     * ChildTemplate.
     */
    public static IUcePrinter getUcePrinterTemplate(Context context, String printerType, HSprinterFacePrinter printer, PrintBillInfo printBillInfo) throws Exception {
        switch (printBillInfo.getPrintType()) {
            case 1:
                return new SendCustomerTemplate(context, printerType, printer);
            case 2:
                return new SendSiteTemplate(context, printerType, printer);
            case 3:
                return new ReceiveCustomerTemplate(context, printerType, printer);
            case 4:
                return new DeliveryTemplate(context, printerType, printer);
            case 5:
                return new BackBillTemplate(context, printerType, printer);
            case 6:
                return new ChildTemplate(context, printerType, printer);
            case 7:
                return new GoodsPaymentTemplate(context, printerType, printer);
            // Any type outside 1 to 7, for example 0 or 8, ends here with a checked Exception that
            // the caller must handle.
            default:
                throw new Exception("未找到对于的模版");

        }

    }


}
