/*
 * A LinearLayout that watches touches passing through it for a quick rightward swipe and then
 * calls the registered ICallBackListener. ACTION_DOWN records the start point and time, and
 * ACTION_UP or ACTION_CANCEL compares against them. The intercept result always comes from the
 * base class, so spotting the swipe never changes which view receives the touch.
 */
package com.belsavik.businessbao.widgets.layout;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.belsavik.businessbao.listener.ICallBackListener;

public class LinearLayoutSideslip extends LinearLayout {

    private int lastY = 0;
    private int lastX = 0;
    private long lastTime = 0;
    private ICallBackListener iCallBackListener;

    public LinearLayoutSideslip(@NonNull Context context) {
        super(context);
    }

    public LinearLayoutSideslip(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LinearLayoutSideslip(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public LinearLayoutSideslip(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setCallBackListener(ICallBackListener iCallBackListener) {
        this.iCallBackListener = iCallBackListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = (int) ev.getRawX();
                lastY = (int) ev.getRawY();
                lastTime = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int x1 = (int) ev.getRawX();
                // Fires when the finger ends more than 200 px to the right of where it went down,
                // within 1000 ms of the down. For example, down at x=100 and up at x=350 after 600
                // ms gives 250 > 200 and fires; up at x=280 gives 180 and does not.
                if (x1 - lastX > 200 && lastTime >= (System.currentTimeMillis() - 1000) && iCallBackListener != null) {
                    iCallBackListener.onCallBack();
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
