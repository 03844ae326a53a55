/*
 * Process-wide singleton that prints bills on a Bluetooth printer through hsprintlibrary. Callers
 * first set the context and the printer instance, and may set the mac. startPrinter queues one
 * task per bill on a new single-thread executor, so bills print one at a time in list order while
 * the caller returns at once. Each task builds a template printer for its bill, prints, releases
 * it, and shows any error as a toast.
 */
package com.belsavik.businessbao.backgroundprinting.service.printer;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import com.example.hsprintlibrary.base.HSprinterFacePrinter;
import com.example.hsprintlibrary.base.IUcePrinter;
import com.example.hsprintlibrary.bean.PrintBillInfo;
import com.example.hsprintlibrary.tools.UceprinterTepmlate;
import com.belsavik.businessbao.utils.UIUtil;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 蓝牙打印机
 */
public class BluetoothPrint {
    public static BluetoothPrint mBluetoothPrint;
    private String btmac;
    private BluetoothAdapter adapter;
    private HSprinterFacePrinter hSprinterFacePrinter;

    private Context mContext;


    public static BluetoothPrint getInstance() {
        if (mBluetoothPrint == null) {
            mBluetoothPrint = new BluetoothPrint();
        }
        return mBluetoothPrint;
    }

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    @SuppressWarnings("unused")
    public void setBluetoothMac(String address) {
        this.btmac = address;
    }

    public void setPrinterInstance(HSprinterFacePrinter hSprinterFacePrinter) {
        this.hSprinterFacePrinter = hSprinterFacePrinter;
    }

    public HSprinterFacePrinter getPrinterInstance() {
        return hSprinterFacePrinter;
    }

    public void startPrinter(List<PrintBillInfo> infos) {
        if (infos != null && infos.size() > 0) {
            ExecutorService executorService = Executors.newSingleThreadExecutor();
            for (PrintBillInfo info : infos) {
                executorService.execute(new MyPrintThread(info));
            }
            // shutdown stops new submissions but lets the queued bills finish, so the executor's
            // thread ends after the last one.
            executorService.shutdown();
        } else {
            // A null or empty list prints nothing and only shows a toast asking the user to
            // reprint.
            UIUtil.showToast("打印错误,请尝试“录单补打");
        }
    }

    class MyPrintThread implements Runnable {
        private PrintBillInfo info;

        public MyPrintThread(PrintBillInfo info) {
            this.info = info;
        }

        @Override
        public void run() {
            // With no printer instance set, the bill is skipped without any message.
            if (hSprinterFacePrinter == null) {
                return;
            }
            try {
                IUcePrinter printer = UceprinterTepmlate.getUcePrinterTemplate(mContext, btmac, hSprinterFacePrinter, info);
                printer.print(mContext, btmac, info);
                if (printer != null) {
                    printer.release();
                }
            } catch (Exception e) {
                // Errors from building or printing the template reach the user only as a toast of
                // the exception message.
                UIUtil.showToast(e.getMessage());
            }
        }

    }


}
