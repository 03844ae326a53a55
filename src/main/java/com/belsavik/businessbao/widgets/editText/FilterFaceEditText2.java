package com.belsavik.businessbao.widgets.editText;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * The emoji filtering edit text for multi-line content boxes: while its text can scroll, touches
 * scroll the text instead of the surrounding scroll view.
 */
public class FilterFaceEditText2 extends FilterFaceEditText {

    public FilterFaceEditText2(Context context) {
        super(context);
    }

    public FilterFaceEditText2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getParent() != null && (canScrollVertically(1) || canScrollVertically(-1))) {
            getParent().requestDisallowInterceptTouchEvent(event.getAction() != MotionEvent.ACTION_UP
                    && event.getAction() != MotionEvent.ACTION_CANCEL);
        }
        return super.onTouchEvent(event);
    }
}
