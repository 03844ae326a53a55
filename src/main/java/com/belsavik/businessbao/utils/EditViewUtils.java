package com.belsavik.businessbao.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

/**
 * 输入框与软键盘
 */
public class EditViewUtils {

    public interface ISoftInput {
        /**
         * @param isShow true 软键盘弹出，false 软键盘收起
         */
        void softInputStatus(boolean isShow);
    }

    /**
     * Watches the window of the given view: the keyboard counts as shown while it covers more
     * than a quarter of the root view. The listener hears only changes, starting from "hidden".
     */
    public static void listenSoftInput(final View view, final ISoftInput listener) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private boolean mShown = false;

            @Override
            public void onGlobalLayout() {
                View root = view.getRootView();
                int height = root.getHeight();
                if (height == 0) {
                    return;
                }
                Rect visible = new Rect();
                root.getWindowVisibleDisplayFrame(visible);
                boolean shown = height - visible.bottom > height / 4;
                if (shown != mShown) {
                    mShown = shown;
                    listener.softInputStatus(shown);
                }
            }
        });
    }

    /**
     * 使输入框可获取焦点并获取焦点
     */
    public static void setFocusable(View view) {
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
    }

    /**
     * 隐藏软键盘
     */
    public static void hideSoft(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus == null) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
