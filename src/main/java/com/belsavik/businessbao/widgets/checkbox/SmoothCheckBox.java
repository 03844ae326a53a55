/*
 * Draws a 22dp round check box itself on a plain View, holding only a checked flag. A click
 * listener set in the constructor flips the flag. Every setChecked call just stores the flag and
 * invalidates, so onDraw repaints either a filled circle with a tick or an empty ring.
 */
package com.belsavik.businessbao.widgets.checkbox;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round check box: a grey ring when unchecked, a filled blue circle with a white tick when
 * checked. A click toggles it until a caller sets its own click listener; with
 * android:clickable="false" it leaves taps to its row.
 */
public class SmoothCheckBox extends View {
    private static final int COLOR_CHECKED = Color.parseColor("#1E88E5");
    private static final int COLOR_UNCHECKED = Color.parseColor("#BBBBBB");
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mTick = new Path();
    private boolean mChecked;

    public SmoothCheckBox(Context context) {
        this(context, null);
    }

    public SmoothCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Reads android:clickable straight from the layout attributes; it is true when the
        // attribute is absent or when there are no attributes at all.
        boolean clickable = attrs == null
                || attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res/android", "clickable", true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setChecked(!mChecked, true);
            }
        });
        // Must come after setOnClickListener, which itself makes a view clickable; if this ran
        // first, a layout's clickable="false" would be undone.
        setClickable(clickable);
    }

    public boolean isChecked() {
        return mChecked;
    }

    public void setChecked(boolean checked) {
        setChecked(checked, false);
    }

    /**
     * The state changes at once; animate is accepted for the callers but not drawn.
     */
    public void setChecked(boolean checked, boolean animate) {
        mChecked = checked;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (22 * getResources().getDisplayMetrics().density + 0.5f);
        // resolveSize keeps 22dp when the parent leaves the size open, takes an exact size from
        // the layout, and shrinks to an AT_MOST limit below 22dp.
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        // The stroke scales with the box: a 44 px box has radius 22, so the stroke is 2.75 and the
        // tick 4.125 px wide.
        float stroke = radius / 8f;
        if (mChecked) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(COLOR_CHECKED);
            canvas.drawCircle(cx, cy, radius, mPaint);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(stroke * 1.5f);
            mPaint.setColor(Color.WHITE);
            mTick.reset();
            mTick.moveTo(cx - radius * 0.45f, cy);
            mTick.lineTo(cx - radius * 0.1f, cy + radius * 0.35f);
            mTick.lineTo(cx + radius * 0.5f, cy - radius * 0.3f);
            canvas.drawPath(mTick, mPaint);
        } else {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(stroke);
            mPaint.setColor(COLOR_UNCHECKED);
            // Inset by half the stroke so the ring's outer edge lands on the radius and is not
            // clipped: 22 - 1.375 = 20.625 in the 44 px case.
            canvas.drawCircle(cx, cy, radius - stroke / 2, mPaint);
        }
    }
}
