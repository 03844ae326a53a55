// Stand-in for the XRefreshView library (com.andview.refreshview, not served by any registry): its log helper.
package com.andview.refreshview.utils;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "XRefreshView";

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
