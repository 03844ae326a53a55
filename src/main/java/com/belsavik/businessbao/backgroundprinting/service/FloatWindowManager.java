/*
 * Manages one floating FloatLayout overlay through static fields shared by every caller.
 * createFloatWindow must run first: it checks the overlay permission, builds the window parameters
 * and adds the view. hide and show then remove and re-add that same view. mHasShown records
 * whether the view is currently added, so repeated hide or show calls do nothing. Every method
 * swallows its exceptions, so a failed step leaves mHasShown as it was before that step.
 */
package com.belsavik.businessbao.backgroundprinting.service;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.belsavik.businessbao.backgroundprinting.service.permission.FloatPermissionManager;
import com.belsavik.businessbao.backgroundprinting.service.view.FloatLayout;

public class FloatWindowManager {

    private static WindowManager mWindowManager;
    private static FloatLayout mFloatLayout;
    private static WindowManager.LayoutParams wmParams;
    /**
     * True from a successful addView until the next removal.
     */
    private static boolean mHasShown;

    /**
     * Each successful call replaces the stored params, window manager and layout. A failed
     * permission check returns before any of them change.
     */
    public static void createFloatWindow(Context context) {
        try {
            if (!FloatPermissionManager.getInstance().checkPermission(context)) {//校验悬浮窗权限
                return;
            }
            wmParams = new WindowManager.LayoutParams();
            //初始化WindowManager
            mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            mFloatLayout = new FloatLayout(context);

            //设置LayoutParam
            if (Build.VERSION.SDK_INT >= 26) {
                wmParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;//证明该悬浮窗是application的覆盖层
            } else if (Build.VERSION.SDK_INT >= 24) {
                wmParams.type = WindowManager.LayoutParams.TYPE_PHONE;
            } else {
                //有悬浮窗权限时使用TYPE_PHONE，否则使用TYPE_TOAST
                String packageName = context.getPackageName();
                boolean permission = context.getPackageManager().checkPermission(
                        Manifest.permission.SYSTEM_ALERT_WINDOW, packageName) == PackageManager.PERMISSION_GRANTED;
                if (permission) {
                    wmParams.type = WindowManager.LayoutParams.TYPE_PHONE;
                } else {
                    wmParams.type = WindowManager.LayoutParams.TYPE_TOAST;
                }
            }
            wmParams.format = PixelFormat.RGBA_8888;
            // FLAG_NOT_FOCUSABLE keeps the overlay from taking key focus, so input still reaches
            // the window underneath.
            wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            wmParams.gravity = Gravity.START | Gravity.TOP;
            DisplayMetrics dm = new DisplayMetrics();//为查找屏幕尺寸做准备
            mWindowManager.getDefaultDisplay().getMetrics(dm);
            //初始位置
            wmParams.x = 150;
            wmParams.y = 40;
            wmParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            wmParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

            // The layout receives the same params instance that addView uses.
            mFloatLayout.setParams(wmParams);
            mWindowManager.addView(mFloatLayout, wmParams); //创建View

            // Set only after addView returns, so a throwing addView leaves the flag unchanged.
            mHasShown = true;
        } catch (Exception e) {
        }
    }


    /**
     * 移除悬浮窗
     */
    public static void removeFloatWindowManager() {

        Log.e("TAG", "data=remove");
        try {
            if (mFloatLayout != null) {
                boolean isAttached = true;
                // isAttachedToWindow exists only from API 19 on. Older devices assume the view is
                // attached and rely on mHasShown alone.
                if (Build.VERSION.SDK_INT >= 19) {
                    isAttached = mFloatLayout.isAttachedToWindow();
                }
                Log.e("TAG", "data=remove" + mHasShown + isAttached);
                if (mHasShown && isAttached) {
                    if (mWindowManager != null) {//移除悬浮窗口
                        Log.e("TAG", "data=inremove" + mHasShown + isAttached);
                        mWindowManager.removeViewImmediate(mFloatLayout);
                        mHasShown = false;
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * 隐藏
     */
    public static void hide() {
        try {
            // Requires createFloatWindow to have set mWindowManager and mFloatLayout. Otherwise
            // the call throws and the exception is swallowed.
            if (mHasShown) {
                mWindowManager.removeViewImmediate(mFloatLayout);
                mHasShown = false;
                Log.e("TAG", "data=hide");
            }
        } catch (Exception e) {
        }
    }

    /**
     * 显示
     */
    public static void show() {
        try {
            if (!mHasShown) {
                // Re-adds the same view with the params stored by createFloatWindow, so it
                // reappears at the last position set in wmParams.
                mWindowManager.addView(mFloatLayout, wmParams);
                mHasShown = true;
                Log.e("TAG", "data=show");
            }
        } catch (Exception e) {
        }
    }

    public static boolean isHasShown() {
        return mHasShown;
    }


}
