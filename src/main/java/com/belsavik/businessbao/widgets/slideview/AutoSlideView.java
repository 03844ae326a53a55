package com.belsavik.businessbao.widgets.slideview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Banner area of the home page (R.id.home_banner). The app gives it no slides, so it shows only
 * what its layout puts inside it.
 */
public class AutoSlideView extends FrameLayout {

    public AutoSlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
