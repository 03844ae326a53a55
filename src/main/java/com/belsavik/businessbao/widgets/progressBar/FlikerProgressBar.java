package com.belsavik.businessbao.widgets.progressBar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Progress bar shown while the update downloads (root of layout_view); it runs indeterminate,
 * since the download reports no progress to it.
 */
public class FlikerProgressBar extends ProgressBar {

    public FlikerProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }
}
