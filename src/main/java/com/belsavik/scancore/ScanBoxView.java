package com.belsavik.scancore;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * The scan box drawn over the camera preview: a framed window with the area around it dimmed and
 * a tip below. Used as the root of a layout given to ScanView2.addScanBoxView.
 */
public class ScanBoxView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect mFramingRect = new Rect();
    private boolean isOnlyDecodeScanBoxArea = false;
    private String mTipText = "";

    public ScanBoxView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * true: only the part of the frame inside the box is decoded.
     */
    public void setOnlyDecodeScanBoxArea(boolean onlyDecodeScanBoxArea) {
        isOnlyDecodeScanBoxArea = onlyDecodeScanBoxArea;
    }

    boolean isOnlyDecodeScanBoxArea() {
        return isOnlyDecodeScanBoxArea;
    }

    public void setTipText(String tipText) {
        mTipText = tipText == null ? "" : tipText;
        invalidate();
    }

    /**
     * The box in this view's coordinates; empty before the first layout.
     */
    Rect getFramingRect() {
        return mFramingRect;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Three quarters of the width, 3:2, centred a little above the middle.
        int boxWidth = w * 3 / 4;
        int boxHeight = boxWidth * 2 / 3;
        int left = (w - boxWidth) / 2;
        int top = Math.max(0, (h - boxHeight) / 2 - h / 10);
        mFramingRect.set(left, top, left + boxWidth, top + boxHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        Rect r = mFramingRect;
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(0x60000000);
        canvas.drawRect(0, 0, width, r.top, mPaint);
        canvas.drawRect(0, r.top, r.left, r.bottom, mPaint);
        canvas.drawRect(r.right, r.top, width, r.bottom, mPaint);
        canvas.drawRect(0, r.bottom, width, height, mPaint);

        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(4);
        mPaint.setColor(Color.WHITE);
        canvas.drawRect(r, mPaint);

        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        mPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(mTipText, width / 2f, r.bottom + mPaint.getTextSize() * 2, mPaint);
    }
}
