// Stand-in for the xUtils 2 library (com.lidroid.xutils, not served by any registry): its log helper.
package com.lidroid.xutils.util;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "xUtils";

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
