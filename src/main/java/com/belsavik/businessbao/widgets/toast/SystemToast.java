/*
 * Adapts the platform Toast to IToast: each method passes straight to the wrapped Toast, and the
 * setters return this so calls chain as on the other IToast types.
 */
package com.belsavik.businessbao.widgets.toast;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

/**
 * IToast over the platform Toast.
 */
public class SystemToast implements IToast {
    private final Toast mToast;

    /**
     * Private, so every instance comes from makeText and wraps the Toast that Toast.makeText
     * built.
     */
    private SystemToast(Toast toast) {
        this.mToast = toast;
    }

    public static IToast makeText(Context context, String text, int duration) {
        return new SystemToast(Toast.makeText(context, text, duration));
    }

    @Override
    public IToast setGravity(int gravity, int xOffset, int yOffset) {
        mToast.setGravity(gravity, xOffset, yOffset);
        return this;
    }

    @Override
    public IToast setDuration(int duration) {
        mToast.setDuration(duration);
        return this;
    }

    @Override
    public IToast setView(View view) {
        mToast.setView(view);
        return this;
    }

    @Override
    public IToast setMargin(float horizontalMargin, float verticalMargin) {
        mToast.setMargin(horizontalMargin, verticalMargin);
        return this;
    }

    @Override
    public IToast setText(String text) {
        mToast.setText(text);
        return this;
    }

    @Override
    public void show() {
        // The platform queues the toast and takes it down after its duration; nothing here
        // schedules a hide.
        mToast.show();
    }

    @Override
    public void cancel() {
        mToast.cancel();
    }

    @Override
    public View getView() {
        return mToast.getView();
    }
}
