package com.belsavik.businessbao.widgets.toast;

import android.view.View;

/**
 * Toast operations shared by the system toast and the window toasts; the setters return the
 * toast so calls can be chained.
 */
public interface IToast {
    IToast setGravity(int gravity, int xOffset, int yOffset);

    IToast setDuration(int duration);

    IToast setView(View view);

    IToast setMargin(float horizontalMargin, float verticalMargin);

    IToast setText(String text);

    void show();

    void cancel();

    View getView();
}
