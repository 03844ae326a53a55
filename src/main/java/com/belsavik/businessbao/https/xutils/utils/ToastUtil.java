package com.belsavik.businessbao.https.xutils.utils;

import android.widget.Toast;

import org.xutils.x;

/**
 * Short toast on the application context.
 */
public class ToastUtil {

    public static void showShort(String message) {
        Toast.makeText(x.app(), message, Toast.LENGTH_SHORT).show();
    }
}
