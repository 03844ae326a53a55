/*
 * Builds a toast-like bubble, by default a white-on-dark rounded text view, and shows it as a
 * window of its own. show adds the current view with the shared layout params if it isn't attached
 * yet and reposts mHide on a main-looper handler. mHide calls cancel, which drops any pending hide
 * and removes the view if it is attached. The setters only change fields, so gravity, margins and
 * a new view take effect when the view is next added, and calling show while the view is visible
 * just restarts the timer.
 */
package com.belsavik.businessbao.widgets.toast;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * Toast drawn by adding its view to the window manager itself, so it shows even when the app may
 * not post notifications. This one uses an overlay window (needs the floating-window
 * permission); MiExToast uses a toast window. The view is removed after 2 s (3.5 s for
 * LENGTH_LONG).
 */
public class CustomToast implements IToast {
    private final WindowManager mWindowManager;
    private final WindowManager.LayoutParams mParams = new WindowManager.LayoutParams();
    /**
     * Tied to the main looper, so the hide runs on the UI thread whichever thread called show.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final TextView mTextView;
    private View mView;
    private int mDuration;
    /**
     * One shared instance, so removeCallbacks in show and cancel can find and drop the pending
     * hide.
     */
    private final Runnable mHide = new Runnable() {
        @Override
        public void run() {
            cancel();
        }
    };

    /**
     * Package-private: makeText here and in MiExToast choose the window type.
     */
    CustomToast(Context context, String text, int duration, int windowType) {
        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mDuration = duration;
        // Sizes below are in dp times density; at density 2 the padding is 32 by 20 px, the corner
        // 16 px and the bottom offset 128 px.
        float density = context.getResources().getDisplayMetrics().density;
        mTextView = new TextView(context);
        mTextView.setText(text);
        mTextView.setTextColor(Color.WHITE);
        mTextView.setPadding((int) (16 * density), (int) (10 * density), (int) (16 * density), (int) (10 * density));
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(8 * density);
        mTextView.setBackground(background);
        mView = mTextView;

        mParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        mParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mParams.format = PixelFormat.TRANSLUCENT;
        mParams.type = windowType;
        // The window takes no focus and no touches, so keys and taps keep going to the app
        // underneath.
        mParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        mParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        mParams.y = (int) (64 * density);
    }

    public static IToast makeText(Context context, String text, int duration) {
        // From Android O on, app overlay windows must use TYPE_APPLICATION_OVERLAY; TYPE_PHONE is
        // used before that.
        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        return new CustomToast(context, text, duration, type);
    }

    @Override
    public IToast setGravity(int gravity, int xOffset, int yOffset) {
        mParams.gravity = gravity;
        mParams.x = xOffset;
        mParams.y = yOffset;
        return this;
    }

    @Override
    public IToast setDuration(int duration) {
        mDuration = duration;
        return this;
    }

    @Override
    public IToast setView(View view) {
        mView = view;
        return this;
    }

    @Override
    public IToast setMargin(float horizontalMargin, float verticalMargin) {
        mParams.horizontalMargin = horizontalMargin;
        mParams.verticalMargin = verticalMargin;
        return this;
    }

    /**
     * Sets the text of the built-in text view (not of a view given to setView).
     */
    @Override
    public IToast setText(String text) {
        mTextView.setText(text);
        return this;
    }

    @Override
    public void show() {
        // A null parent means the view is not in the window manager; adding an attached view again
        // would fail.
        if (mView.getParent() == null) {
            mWindowManager.addView(mView, mParams);
        }
        mHandler.removeCallbacks(mHide);
        // Only LENGTH_LONG gets 3500 ms; LENGTH_SHORT and any other value get 2000 ms.
        mHandler.postDelayed(mHide, mDuration == android.widget.Toast.LENGTH_LONG ? 3500 : 2000);
    }

    @Override
    public void cancel() {
        mHandler.removeCallbacks(mHide);
        if (mView.getParent() != null) {
            mWindowManager.removeView(mView);
        }
    }

    @Override
    public View getView() {
        return mView;
    }
}
