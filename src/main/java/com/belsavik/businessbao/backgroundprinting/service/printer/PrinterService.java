/*
 * Runs a started Bluetooth printing service: each start command carries a reply Messenger, a
 * target printer address and a print flag, and the service connects to that printer if needed and
 * may start a print job. Connection results come back from BluetoothOperation through mHandler,
 * which turns brand-specific codes into isConnected and a reply. Replies go out through
 * serndMessage as codes: 0 no device found, 1 connected, 2 connection failed, 3 busy or not ready,
 * 4 print started. After a print starts, a scheduled task polls the printer status and keeps
 * PrinterDateFactory's printing flag current, and later starts read that flag to report 3 instead
 * of printing.
 */
package com.belsavik.businessbao.backgroundprinting.service.printer;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.TextUtils;

import com.example.hsprintlibrary.base.HSprinterFacePrinter;
import com.example.hsprintlibrary.print.HYPrinter;
import com.example.hsprintlibrary.print.JQCPrinter;
import com.example.hsprintlibrary.print.QRPrinter;
import com.example.hsprintlibrary.print.SPRTPrinter;
import com.belsavik.businessbao.activitys.printer.PrinterDateFactory;
import com.belsavik.businessbao.backgroundprinting.service.blue.core.BleDevice;
import com.belsavik.businessbao.backgroundprinting.service.blue.core.BleEngine;
import com.belsavik.businessbao.config.BMSApplication;
import com.belsavik.businessbao.https.xutils.utils.ToastUtil;
import com.belsavik.businessbao.utils.ExecutorUtil;
import com.belsavik.businessbao.utils.PrinterUtils;
import com.belsavik.businessbao.utils.UIUtil;
import com.printer.sdk.PrinterInstance;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.Nullable;

public class PrinterService extends Service {
    /**
     * Set by the mHandler codes or by finding PrinterInstance.mPrinter already present;
     * onStartCommand reads it to skip reconnecting, and startPrint reads it to choose between
     * printing and a "not connected" toast.
     */
    private boolean isConnected;
    private Messenger mMessenger;
    private PrinterInstance mPrinter;

    /**
     * Created on the thread that builds the service, which is the main thread, so every reply is
     * sent from there whichever thread calls serndMessage.
     */
    private Handler mHandlerMessage = new Handler();
    public BleEngine bleEngine;
    private BleDevice bleDevice;
    private HSprinterFacePrinter hSprinterFacePrinter;
    private BluetoothPrint bluetoothPrint;
    /**
     * Assigned on the relink thread; once non-null, a start with a new address closes it before
     * reconnecting.
     */
    protected IPrinterOpertion myOpertion;
    private String blue_success = "";
    /**
     * Codes depend on brand: in the HM branch a QR address treats 0 as success and anything else
     * as failure, other HM printers fail on -4 to -1, and the non-HM branch succeeds on 101 and
     * fails on 102 to 104; unlisted codes change nothing. For example, code 103 from a non-HM
     * printer sets isConnected false and replies 2. The QR test uses blueToothAddress, which
     * onStartCommand sets before the relink begins.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (PrinterUtils.isHM(null)) {//汉印
                if (PrinterUtils.isQR(blueToothAddress)) {//启锐
                    switch (msg.what) {
                        default:
                            isConnected = false;
                            ToastUtil.showShort("连接异常，蓝牙连接失败");
                            isConnected = false;
                            serndMessage(2);
                            break;
                        case 0:
                            isConnected = true;
                            serndMessage(1);
                            break;
                    }
                } else {//汉印
                    switch (msg.what) {
                        case -4:
                            isConnected = false;
                            ToastUtil.showShort("SO库加载错误，蓝牙连接失败");
                            isConnected = false;
                            serndMessage(2);
                            break;
                        case -3:
                            isConnected = false;
                            ToastUtil.showShort("打印机与SDK不匹配，蓝牙连接失败");
                            isConnected = false;
                            serndMessage(2);
                            break;
                        case -2:
                        case -1:
                            isConnected = false;
                            ToastUtil.showShort("连接异常，蓝牙连接失败");
                            serndMessage(2);
                            break;
                        case 0:
                            isConnected = true;
                            serndMessage(1);
                            break;
                        default:
                            break;
                    }
                }
            } else {
                switch (msg.what) {
                    case 101:
                        isConnected = true;
                        serndMessage(1);
                        break;
                    case 102:
                    case 103:
                    case 104:
                        isConnected = false;
                        serndMessage(2);
                        break;
                    default:
                        break;
                }
            }

            // Returning false lets the Handler also run its own handleMessage, which is not
            // overridden here and so does nothing.
            return false;
        }
    });
    private boolean isPrint;

    @Override
    public void onCreate() {
        super.onCreate();
        if (bleEngine == null) {
            bleEngine = new BleEngine();
        }
        bluetoothPrint = BluetoothPrint.getInstance();
    }

    private String blueToothName = "";
    private String blueToothAddress = "";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent or missing extras throw here and are swallowed, leaving mMessenger,
        // blue_success and isPrint with the previous start's values.
        try {
            mMessenger = (Messenger) intent.getExtras().get("messenger");
            blue_success = intent.getStringExtra("blue_success");
            isPrint = intent.getBooleanExtra("isPrint", false);
        } catch (NullPointerException e) {
        }
        // A different address closes the current link, and the reconnect waits 4 s for it on the
        // relink thread, not on the main thread that runs onStartCommand.
        long relinkDelay = 0;
        if (myOpertion != null && !blueToothAddress.equals(blue_success)) {
            isConnected = false;
            myOpertion.close();
            relinkDelay = 4 * 1000;
        }
        //如果没有连接蓝牙，   根据传递的mac  连接
        if (!blueToothAddress.equals(blue_success)) {
            bleDevice = bleEngine.getDefaultBleDevice(blue_success);
        } else if (isConnected) {
            serndMessage(1);
        }

        // Reports 0 when no device is known for the address, but the method still goes on to the
        // connect branch below.
        if (bleDevice == null) {
            serndMessage(0);
        }

        // The empty branch skips reconnecting when a link is up and the address is unchanged, no
        // device was found, or the device has no name; otherwise the name and address are taken
        // from the device and a link is set up.
        if (isConnected && (blueToothAddress.equals(blue_success)
                || bleDevice == null
                || TextUtils.isEmpty(bleDevice.getBluetoothDevice().getName()))) {

        } else {
            if (bleDevice != null) {
                blueToothName = bleDevice.getBluetoothDevice().getName();
                blueToothAddress = bleDevice.getBluetoothDevice().getAddress();
            }
            BMSApplication.sBMSApplication.getAppPreferencesUtil().setValue("blueToothName", blueToothName);
            // A non-null PrinterInstance.mPrinter counts as an existing connection, so no relink
            // thread starts.
            mPrinter = PrinterInstance.mPrinter;
            if (mPrinter == null) {
                isConnected = false;
                //如果打印机没有进行初始化，    进行手动连接
                relinkBluetooth(relinkDelay);
            } else {
                isConnected = true;
            }
        }
        // Tells the caller a job is still running, whether or not isPrint is set.
        if (PrinterDateFactory.getInstance().isPrinterIng()) {
            serndMessage(3);
        }
        if (isPrint) {
            startPrint();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Picks the printer class by brand and address, hands it to the BluetoothPrint singleton and
     * starts the job held in PrinterDateFactory. When not connected only a toast is shown and
     * hSprinterFacePrinter keeps its value from an earlier call, so the status check below may
     * still find a printer.
     */
    private void startPrint() {
        bluetoothPrint.setmContext(BMSApplication.sBMSApplication);
        bluetoothPrint.setBluetoothMac(blue_success);
        /**选择喷码机打印机**/
        if (PrinterUtils.isHM(this)) {
            if (isConnected) {
                if (PrinterUtils.isQR(blueToothAddress)) {//如果是启锐的喷码机、
                    hSprinterFacePrinter = new QRPrinter(BMSApplication.QRprinter);  //转换成固定的基类
                    bluetoothPrint.setPrinterInstance(hSprinterFacePrinter);
                } else {//连接的是汉印的喷码机
                    hSprinterFacePrinter = new HYPrinter();  //构造汉印的基类
                    bluetoothPrint.setPrinterInstance(hSprinterFacePrinter);
                }
            } else {
                UIUtil.showToast("蓝牙未连接");
            }
        } else if (PrinterUtils.isJiQiang()) {
            if (isConnected) {
                hSprinterFacePrinter = new JQCPrinter(BMSApplication.printer);  //构造济强的基类
                bluetoothPrint.setPrinterInstance(hSprinterFacePrinter);
            } else {
                UIUtil.showToast("蓝牙未连接");
            }
        } else {
            //选择实达打印机
            if (isConnected) {/*实例化打印机类*/
                hSprinterFacePrinter = new SPRTPrinter();  //构造实达的基类
                bluetoothPrint.setPrinterInstance(hSprinterFacePrinter);
            } else {
                UIUtil.showToast("蓝牙未连接");
            }
        }
        // Status 0 counts as ready: the printer is stored in the factory before printing starts,
        // reply 4 follows and polling begins; a running job, a non-zero status or no printer at
        // all all reply 3.
        if (hSprinterFacePrinter != null && !PrinterDateFactory.getInstance().isPrinterIng()) {
            if (hSprinterFacePrinter.getPrinterStatus() == 0) {
                PrinterDateFactory.getInstance().sethSprinterFacePrinter(hSprinterFacePrinter);
                bluetoothPrint.startPrinter(PrinterDateFactory.getInstance().getPrintBillInfoDates());
                serndMessage(4);
                //实例化打印机后  开启定时器 获取打印机返回的数据
                startDelayed();
            } else {
                serndMessage(3);
            }
        } else {
            serndMessage(3);
        }
    }

    /**
     * 开启定时器 获取打印返回的数据
     */
    private void startDelayed() {
        // Stops any earlier polling timer so only one task polls the printer.
        if (buzzerTimer != null && !buzzerTimer.isShutdown()) {
            buzzerTimer.shutdownNow();
        }
        buzzerTimer = ExecutorUtil.getInstance().newScheduledThreadPool(2);
        // First check after 1 s, then every 3 s, at 1, 4, 7 s and so on; status 0 clears the
        // printing flag and stops the timer, any other status keeps the flag set. For example, a
        // job whose status turns 0 at 5 s is seen at the 7 s check.
        buzzerTimer.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                if (hSprinterFacePrinter != null) {
                    if (hSprinterFacePrinter.getPrinterStatus() == 0) {
                        PrinterDateFactory.getInstance().setPrinterIng(false);
                        if (buzzerTimer != null && !buzzerTimer.isShutdown()) {
                            buzzerTimer.shutdownNow();
                            buzzerTimer.shutdown();
                        }
                    } else {
                        PrinterDateFactory.getInstance().setPrinterIng(true);
                    }
                }
            }
        }, 1000, 3000, TimeUnit.MILLISECONDS);
    }

    private ScheduledThreadPoolExecutor buzzerTimer;

    private void serndMessage(final int what) {
        // Each reply is posted 100 ms later on mHandlerMessage; with no Messenger it is dropped,
        // and a RemoteException from the client is only logged.
        mHandlerMessage.postDelayed(new Runnable() {
            @Override
            public void run() {
                Message msg = Message.obtain();
                msg.what = what;
                try {
                    if (mMessenger != null) {
                        mMessenger.send(msg);
                    }

                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }, 100);
    }

    /**
     * 重新连接蓝牙
     */
    private void relinkBluetooth(final long delay) {
        // An interrupted sleep is logged and the connect goes ahead at once. The new
        // BluetoothOperation reports its result codes to mHandler, whose callback runs on the main
        // thread.
        new Thread() {
            @Override
            public void run() {
                try {
                    Thread.sleep(delay);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                myOpertion = new BluetoothOperation(BMSApplication.sBMSApplication, mHandler);
                myOpertion.btAutoConn(BMSApplication.sBMSApplication, mHandler);
            }
        }.start();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        // Stops polling and closes any Bluetooth link so neither outlives the service.
        super.onDestroy();
        if (buzzerTimer != null && !buzzerTimer.isShutdown()) {
            buzzerTimer.shutdownNow();
        }
        if (myOpertion != null) {
            myOpertion.close();
        }
    }
}
