package com.belsavik.businessbao.backgroundprinting.service.permission;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * 悬浮窗权限
 */
public class FloatPermissionManager {
    private static FloatPermissionManager mInstance;

    public static synchronized FloatPermissionManager getInstance() {
        if (mInstance == null) {
            mInstance = new FloatPermissionManager();
        }
        return mInstance;
    }

    /**
     * Whether the app may draw over other apps; granted at install time before API 23.
     */
    public boolean checkPermission(Context context) {
        return Build.VERSION.SDK_INT < 23 || Settings.canDrawOverlays(context);
    }
}
