/*
 * Tells which kind of Bluetooth printer is in use by substring checks on the name saved under the
 * preference key blueToothName, or on the device address in isQR, and holds one BleEngine shared
 * by the whole app. Every check reads preferences at call time, so results follow the latest saved
 * printer.
 */
package com.belsavik.businessbao.utils;

import android.content.Context;
import android.text.TextUtils;

import com.belsavik.businessbao.backgroundprinting.service.blue.core.BleEngine;
import com.belsavik.businessbao.config.BMSApplication;

public class PrinterUtils {
    /**
     * One static engine, created when the class loads and shared by all callers.
     */
    public static BleEngine bleEngine=new BleEngine();

    /**
     * 判断是否是HM-A300或LBEX打印机
     */
    public static boolean isHM(Context context){
        final String blueToothName = BMSApplication.sBMSApplication.getAppPreferencesUtil().getValue("blueToothName", "");
        // An LBEX name matches here and in isHanYinPrint alike.
        return blueToothName.contains("HM-A300") || blueToothName.contains("LBEX");
    }
    public static boolean isQR(String printNo) {
        // Defaults to true: a null address falls back to the saved one under blue_success, and
        // only an address starting with FC or 00:15 returns false; e.g. "00:15:83:01" gives false,
        // an empty string true.
        boolean hyx = true;
        if (printNo == null) {
            printNo = PrinterUtils.getDefaultBle();
        }
        if (printNo == null) {
        } else if (printNo.startsWith("FC") || printNo.startsWith("00:15")) {
            // 地址前缀为FC或00:15时不是QR打印机
            hyx = false;
        }
        return hyx;
    }

    public static boolean isJiQiang(){
        String blueToothName = BMSApplication.sBMSApplication.getAppPreferencesUtil().getValue("blueToothName", "");
        return blueToothName.contains("SUR888")|| blueToothName.contains("JLP");
    }

    /**
     * 是否是汇森APPID
     */
    public static boolean isBelsaVikAppId() {
        String packageName = BMSApplication.sBMSApplication.getPackageName();
        // Passes for any package name containing ".belsavik" anywhere.
        return !TextUtils.isEmpty(packageName) && packageName.contains(".belsavik");
    }

    /**
     * 是否使用吉强打印
     */

    public static boolean isJiQiangPrint() {
        final String blueToothName = BMSApplication.sBMSApplication.getAppPreferencesUtil().getValue("blueToothName", "");
        return blueToothName.contains("SUR888") || blueToothName.contains("JLP");
    }

    /**
     * 是否是汉印打印机
     */
    public static boolean isHanYinPrint(){
        final String blueToothName = BMSApplication.sBMSApplication.getAppPreferencesUtil().getValue("blueToothName", "");
        return blueToothName.contains("LBEX");
    }

    public static String getDefaultBle(){
        return BMSApplication.sBMSApplication.getAppPreferencesUtil().getValue("blue_success", "");
    }
}
