/*
 * Builds the content of a floating window that shows 打印中 on a see-through black strip and lets the
 * user drag the window. Whoever adds the window must pass in its layout params through setParams.
 * Each touch move then shifts those params by the finger's travel and applies them again through
 * the WindowManager.
 */
package com.belsavik.businessbao.backgroundprinting.service.view;

import android.content.Context;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 悬浮窗内容：显示"打印中"，可拖动
 */
public class FloatLayout extends FrameLayout {
    private WindowManager.LayoutParams mParams;
    private float mLastX;
    private float mLastY;

    public FloatLayout(Context context) {
        super(context);
        TextView textView = new TextView(context);
        textView.setText("打印中");
        textView.setTextColor(Color.WHITE);
        // An ARGB colour: black with alpha 0x99, which is 153 of 255, so what lies below shows
        // through.
        textView.setBackgroundColor(0x99000000);
        textView.setPadding(20, 10, 20, 10);
        addView(textView);
    }

    /**
     * The params the window was added with; dragging moves the window by changing them.
     */
    public void setParams(WindowManager.LayoutParams params) {
        mParams = params;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw coordinates are measured on the screen, so they stay valid while the window
                // itself moves under the finger.
                mLastX = event.getRawX();
                mLastY = event.getRawY();
                // Returning true on down is needed to receive the move events that follow.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Skipped before setParams is called or after the window is removed, because
                // updateViewLayout needs an attached view.
                if (mParams != null && isAttachedToWindow()) {
                    // Adds the travel since the last event: a finger moving from raw x 100 to 130
                    // shifts the window 30 px right, and the new position becomes the base for the
                    // next move.
                    mParams.x += (int) (event.getRawX() - mLastX);
                    mParams.y += (int) (event.getRawY() - mLastY);
                    mLastX = event.getRawX();
                    mLastY = event.getRawY();
                    ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).updateViewLayout(this, mParams);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
