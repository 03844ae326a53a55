/*
 * Vibrates the device for the given number of milliseconds, and does nothing when the system
 * offers no vibrator service.
 */
package com.belsavik.businessbao.utils;

import android.content.Context;
import android.os.Vibrator;

/**
 * 震动（需要 VIBRATE 权限）
 */
public class VibratorUtil {

    public static void Vibrate(Context context, long milliseconds) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(milliseconds);
        }
    }
}
