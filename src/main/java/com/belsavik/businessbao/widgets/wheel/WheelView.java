/*
 * Holds the current index and rebuilds all its child rows from the adapter on each change, with
 * the current row at child index mVisibleItems / 2. A drag adds up the finger's travel, and once
 * past the touch slop it counts as a scroll. The scroll listeners then hear start and finish, and
 * each full row height of travel steps the index by one through setCurrentItem, so changing
 * listeners get one call per step. A release without scrolling selects the tapped row.
 */
package com.belsavik.businessbao.widgets.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.belsavik.businessbao.widgets.wheel.listener.OnWheelChangedListener;
import com.belsavik.businessbao.widgets.wheel.listener.OnWheelScrollListener;
import com.belsavik.businessbao.widgets.wheel.listener.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker: shows the current item between two lines, with visibleItems / 2 neighbours
 * above and below (blank rows past the ends). Dragging moves one item per row height; tapping a
 * neighbour selects it. Every change of the current item, also through setCurrentItem, goes to
 * the changing listeners.
 */
public class WheelView extends LinearLayout {
    private WheelViewAdapter mAdapter;
    private int mCurrentItem = 0;
    /**
     * Rows shown are 2 * (mVisibleItems / 2) + 1: 5 gives two above and two below, and an even 4
     * also gives 5 rows.
     */
    private int mVisibleItems = 5;
    private final List<OnWheelChangedListener> mChangingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> mScrollingListeners = new ArrayList<>();
    private final Paint mLinePaint = new Paint();
    private final int mTouchSlop;
    private float mLastY;
    /**
     * Drag travel not yet turned into item steps; positive when the finger has moved up, which
     * advances to higher indices.
     */
    private float mScrollOffset;
    private boolean mScrolling;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setWillNotDraw(false);
        mLinePaint.setColor(Color.parseColor("#CCCCCC"));
        mLinePaint.setStrokeWidth(1);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        mAdapter = adapter;
        rebuild();
    }

    public void setVisibleItems(int count) {
        mVisibleItems = count;
        rebuild();
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    /**
     * The index is clamped to the adapter's range; nothing happens without items.
     */
    public void setCurrentItem(int index) {
        if (mAdapter == null || mAdapter.getItemsCount() == 0) {
            return;
        }
        index = Math.max(0, Math.min(index, mAdapter.getItemsCount() - 1));
        if (index == mCurrentItem) {
            return;
        }
        int old = mCurrentItem;
        mCurrentItem = index;
        rebuild();
        // A copy, so a listener that adds a listener while being called does not break the loop.
        for (OnWheelChangedListener listener : new ArrayList<>(mChangingListeners)) {
            listener.onChanged(this, old, index);
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        mChangingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        mScrollingListeners.add(listener);
    }

    private void rebuild() {
        // Every row is inflated anew because convertView is always null; with no adapter the wheel
        // is left empty and touches go to the default handling.
        removeAllViews();
        if (mAdapter == null) {
            return;
        }
        int half = mVisibleItems / 2;
        // With current 0 and 5 visible, i runs from -2 to 2: rows -2 and -1 are blank, and row 0
        // is the opaque middle one.
        for (int i = mCurrentItem - half; i <= mCurrentItem + half; i++) {
            View item = i >= 0 && i < mAdapter.getItemsCount()
                    ? mAdapter.getItem(i, null, this) : mAdapter.getEmptyItem(null, this);
            item.setAlpha(i == mCurrentItem ? 1f : 0.4f);
            addView(item, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // rebuild always puts the current row at this child index, so the lines frame it for even
        // counts too.
        View center = getChildAt(mVisibleItems / 2);
        if (center != null) {
            canvas.drawLine(0, center.getTop(), getWidth(), center.getTop(), mLinePaint);
            canvas.drawLine(0, center.getBottom(), getWidth(), center.getBottom(), mLinePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mAdapter == null || getChildCount() == 0) {
            return super.onTouchEvent(event);
        }
        // Every row is taken to be as tall as the first; at least 1 so a row of height 0, not yet
        // laid out, can't make the step loops below run forever.
        int itemHeight = Math.max(getChildAt(0).getHeight(), 1);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps a surrounding scroll view from taking the drag away.
                getParent().requestDisallowInterceptTouchEvent(true);
                mLastY = event.getY();
                mScrollOffset = 0;
                mScrolling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                mScrollOffset += mLastY - event.getY();
                mLastY = event.getY();
                if (!mScrolling && Math.abs(mScrollOffset) > mTouchSlop) {
                    mScrolling = true;
                    for (OnWheelScrollListener listener : mScrollingListeners) {
                        listener.onScrollingStarted(this);
                    }
                }
                // With rows 40 px high and an offset of 95, two steps are taken and 15 is kept; at
                // the last item setCurrentItem clamps and does nothing, but the offset is still
                // used up.
                while (mScrolling && mScrollOffset >= itemHeight) {
                    mScrollOffset -= itemHeight;
                    setCurrentItem(mCurrentItem + 1);
                }
                while (mScrolling && mScrollOffset <= -itemHeight) {
                    mScrollOffset += itemHeight;
                    setCurrentItem(mCurrentItem - 1);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mScrolling) {
                    mScrolling = false;
                    for (OnWheelScrollListener listener : mScrollingListeners) {
                        listener.onScrollingFinished(this);
                    }
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    for (int i = 0; i < getChildCount(); i++) {
                        View child = getChildAt(i);
                        if (event.getY() >= child.getTop() && event.getY() < child.getBottom()) {
                            // Child i lies i - mVisibleItems / 2 rows from the current one: with 5
                            // rows, tapping the bottom child (4) moves two ahead, and a blank row
                            // past an end is clamped back to that end.
                            setCurrentItem(mCurrentItem + i - mVisibleItems / 2);
                            break;
                        }
                    }
                }
                break;
        }
        // Consuming every event, ACTION_DOWN included, keeps the later move and up events coming
        // to this view.
        return true;
    }
}
