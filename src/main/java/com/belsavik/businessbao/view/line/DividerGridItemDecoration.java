/*
 * Draws light grey grid lines between RecyclerView cells by reserving one pixel on each cell's
 * right and bottom edges and painting that strip.
 */
package com.belsavik.businessbao.view.line;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Grid lines: each cell gets a 1 px line on its right and bottom edge.
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {
    private static final int LINE = 1;
    private final Paint mPaint = new Paint();

    public DividerGridItemDecoration(Context context) {
        mPaint.setColor(Color.parseColor("#E5E5E5"));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // This one-pixel inset is what leaves room for the lines; onDraw paints exactly into it.
        outRect.set(0, 0, LINE, LINE);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            float left = child.getLeft();
            float top = child.getTop();
            float right = child.getRight();
            float bottom = child.getBottom();
            // The bottom line runs to right + LINE, so it also covers the corner square where both
            // insets meet.
            c.drawRect(left, bottom, right + LINE, bottom + LINE, mPaint);
            c.drawRect(right, top, right + LINE, bottom, mPaint);
        }
    }
}
