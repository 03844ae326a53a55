/*
 * Small UI helpers shared across screens: toasts on the application context that work from any
 * thread, dp-to-pixel conversion, screen width and window dimming. The toast methods rely on
 * BMSApplication.sBMSApplication being set before they run.
 */
package com.belsavik.businessbao.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.Toast;

import com.belsavik.businessbao.config.BMSApplication;

/**
 * 界面工具：提示、尺寸、窗口透明度
 */
public class UIUtil {
    /**
     * Created once when the class loads, and always bound to the main looper, so anything posted
     * to it runs on the main thread.
     */
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    /**
     * Short toast on the application context; callable from any thread. Empty text shows nothing.
     */
    public static void showToast(final String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // A toast needs a looper thread, so calls from any other thread are posted to the main
        // handler instead.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(BMSApplication.sBMSApplication, text, Toast.LENGTH_SHORT).show();
        } else {
            sMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(BMSApplication.sBMSApplication, text, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    public static void showToast(int resId) {
        showToast(BMSApplication.sBMSApplication.getString(resId));
    }

    public static int dip2px(Context context, int dp) {
        // Adds 0.5 before truncating, which rounds the result: 10dp at density 2.75 gives 27.5 +
        // 0.5 = 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 屏幕宽度（像素）
     */
    public static int getWidth(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    /**
     * 设置窗口透明度，0.0 到 1.0
     */
    public static void backgroundAlpha(float alpha, Activity activity) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }
}
