/*
 * Thin wrapper that sends debug-level messages to Android's log under a tag the caller chooses.
 */
package com.belsavik.businessbao.utils;

import android.util.Log;

/**
 * 日志
 */
public class LogUtils {
    private static final LogUtils INSTANCE = new LogUtils();

    private LogUtils() {
    }

    public static LogUtils getInstance() {
        return INSTANCE;
    }

    public static void showLog(String tag, String msg) {
        // String.valueOf turns a null message into the text "null".
        Log.d(tag, String.valueOf(msg));
    }
}
