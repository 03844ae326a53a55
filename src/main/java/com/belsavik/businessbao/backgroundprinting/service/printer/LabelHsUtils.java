/*
 * Chooses the label layout from the bill's print type. Each type from 1 to 7 creates a new layout
 * object and passes it the same printer and bill, and any other type prints nothing.
 */
package com.belsavik.businessbao.backgroundprinting.service.printer;

import com.example.hsprintlibrary.bean.PrintBillInfo;
import com.printer.sdk.PrinterInstance;

public class LabelHsUtils {

    /**
     * 按打印类型分发到对应的标签打印类
     */
    public synchronized void printLablel(PrinterInstance mPrinter, PrintBillInfo printBillInfo) {
        // A new object per call means each layout starts from its field defaults; synchronized
        // only serializes calls made on the same LabelHsUtils instance.
        switch (printBillInfo.getPrintType()) {
            case 1:
                new LabelHsSenderSendUtils().printLablel(mPrinter, printBillInfo);
                break;
            case 2:
                new LabelHsAccptUtils().printLablel(mPrinter, printBillInfo);
                break;
            case 3:
                new LabelHsReceiveCustomer().printLablel(mPrinter, printBillInfo);
                break;
            case 4:
                new LabelHsReceive().printLablel(mPrinter, printBillInfo);
                break;
            case 5:
                new LabelHsBack().printLablel(mPrinter, printBillInfo);
                break;
            case 6:
                new LabelHsChild().printLablel(mPrinter, printBillInfo);
                break;
            case 7:
                new ReceiptHsSenderSendUtils().printLablel(mPrinter, printBillInfo);
                break;
        }
    }
}
