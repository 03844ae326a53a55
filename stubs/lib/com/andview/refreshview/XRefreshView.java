// Stand-in for the XRefreshView library (com.andview.refreshview, not served by any registry): pull-down-to-refresh container.
package com.andview.refreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Holds a header (collapsed to height 0) above its content child. Dragging down while the content
 * is at its top, by more than 60 dp, opens the header and calls onRefresh(true); stopRefresh closes
 * it again after the pinned time. Loading more by pulling up is not offered: every caller turns it
 * off.
 */
public class XRefreshView extends LinearLayout {
    private View mHeaderView;
    private SimpleXRefreshListener mListener;
    private boolean mRefreshing;
    private int mPinnedTime;
    private float mDownY;
    private final float mPullDistance;

    public XRefreshView(Context context) {
        this(context, null);
    }

    public XRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mPullDistance = 60 * context.getResources().getDisplayMetrics().density;
    }

    public void setCustomHeaderView(View header) {
        if (mHeaderView != null) {
            removeView(mHeaderView);
        }
        mHeaderView = header;
        addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
    }

    public void setXRefreshViewListener(SimpleXRefreshListener listener) {
        mListener = listener;
    }

    /** How long (ms) the header stays open after stopRefresh. */
    public void setPinnedTime(int pinnedTime) {
        mPinnedTime = pinnedTime;
    }

    public void setAutoRefresh(boolean autoRefresh) {
        if (autoRefresh) {
            post(new Runnable() {
                @Override
                public void run() {
                    startRefresh();
                }
            });
        }
    }

    /** Horizontal moves always reach the content here; only downward drags are taken. */
    public void setMoveForHorizontal(boolean isForHorizontalMove) {
    }

    public void setPullLoadEnable(boolean enable) {
    }

    public void setAutoLoadMore(boolean autoLoadMore) {
    }

    public void enableReleaseToLoadMore(boolean enable) {
    }

    public void enableRecyclerViewPullUp(boolean enable) {
    }

    public void enablePullUpWhenLoadCompleted(boolean enable) {
    }

    public void startRefresh() {
        if (mRefreshing) {
            return;
        }
        mRefreshing = true;
        setHeaderHeight(LayoutParams.WRAP_CONTENT);
        if (mListener != null) {
            mListener.onRefresh(true);
        }
    }

    public void stopRefresh() {
        mRefreshing = false;
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!mRefreshing) {
                    setHeaderHeight(0);
                }
            }
        }, mPinnedTime);
    }

    private void setHeaderHeight(int height) {
        if (mHeaderView != null) {
            mHeaderView.getLayoutParams().height = height;
            mHeaderView.requestLayout();
        }
    }

    private boolean isContentAtTop() {
        View content = getChildAt(getChildCount() - 1);
        return content == null || content == mHeaderView || !content.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            return !mRefreshing && ev.getY() - mDownY > mPullDistance / 4 && isContentAtTop();
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (ev.getY() - mDownY > mPullDistance && isContentAtTop()) {
                    startRefresh();
                }
                return true;
            default:
                return true;
        }
    }

    public static class SimpleXRefreshListener {
        public void onRefresh(boolean isPullDown) {
        }

        public void onLoadMore(boolean isSilence) {
        }
    }
}
