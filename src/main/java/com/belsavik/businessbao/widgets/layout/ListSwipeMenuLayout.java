/*
 * A SwipeMenuLayout for rows in a RecyclerView. While a touch moves, it tells the list whether its
 * ancestors may intercept, based on vertical travel since the down event. setRecyclerView must be
 * called first; with no list set, these checks do nothing. The base class still makes the
 * intercept decision.
 */
package com.belsavik.businessbao.widgets.layout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

public class ListSwipeMenuLayout extends SwipeMenuLayout {

    private int localX = 0;
    private int localY = 0;
    private RecyclerView recyclerView;

    public ListSwipeMenuLayout(Context context) {
        super(context);
    }

    public ListSwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListSwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                localX = (int) event.getX();
                localY = (int) event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                int y1 = (int) event.getY();
                // Travel is measured from the down point. Down at y=100 and a move to y=140 gives
                // 40 > 30, so the RecyclerView's ancestors are asked not to intercept; a move to
                // y=120 gives 20 and lifts that request.
                int y = localY - y1;
                if (Math.abs(y)>30) {
                    if (recyclerView != null) {
                        recyclerView.requestDisallowInterceptTouchEvent(true);
                    }
                }else {
                    if (recyclerView != null) {
                        recyclerView.requestDisallowInterceptTouchEvent(false);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                localX = 0;
                localY = 0;
                break;

        }

        return super.onInterceptTouchEvent(event);
    }


}
