package com.belsavik.businessbao.utils;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.lang.reflect.Method;

/**
 * 悬浮窗权限检查
 */
public class AlterWindowUtil {

    /**
     * AppOpsManager.OP_SYSTEM_ALERT_WINDOW, hidden on API 19 to 22.
     */
    private static final int OP_SYSTEM_ALERT_WINDOW = 24;

    /**
     * Below KitKat there is no app op for floating windows, so they count as allowed.
     */
    public static boolean isFloatWindowOpAllowed(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return true;
        }
        return checkOp19And26(context);
    }

    /**
     * From API 23 on the overlay setting answers; on 19 to 22 the hidden checkOp is called by
     * reflection, and a failed call counts as not allowed.
     */
    public static boolean checkOp19And26(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Settings.canDrawOverlays(context);
        }
        try {
            AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            Method method = AppOpsManager.class.getMethod("checkOp", int.class, int.class, String.class);
            int mode = (Integer) method.invoke(manager, OP_SYSTEM_ALERT_WINDOW,
                    context.getApplicationInfo().uid, context.getPackageName());
            return mode == AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
