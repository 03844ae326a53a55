/*
 * Reads the app's version name and the device's ANDROID_ID, and formats an identifier for display
 * as upper-case groups of four characters.
 */
package com.belsavik.businessbao.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.text.TextUtils;

/**
 * 设备与应用信息
 */
public class DeviceUtil {

    /**
     * 应用版本名，如 1.4.5；读取失败时为 ""
     */
    public static String getAppInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 设备编号：系统的 ANDROID_ID，取不到时为 null
     */
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * 显示用：大写，每4位以空格分隔，如 "9774 D56D 682E 549C"
     */
    public static String strForm(String str) {
        // Null or empty input gives "", so callers never display "null".
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        String upper = str.toUpperCase();
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < upper.length(); i++) {
            // A space goes in before every fourth character after the first, so "abcdef12" becomes
            // "ABCD EF12" and the result has no trailing space.
            if (i > 0 && i % 4 == 0) {
                builder.append(' ');
            }
            builder.append(upper.charAt(i));
        }
        return builder.toString();
    }
}
