/*
 * Lets a RecyclerView's items be reordered by long-press dragging in all four directions and
 * reports each move to a DragChangeListener as a pair of adapter positions. Dragging can be
 * switched on or off through setIsCanOpen, and isLongPressDragEnabled reads that setting on each
 * check.
 */
package com.belsavik.businessbao.widgets;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.widget.RelativeLayout;

import com.belsavik.businessbao.listener.DragChangeListener;

public class DragCallback extends ItemTouchHelper.Callback {

    private Boolean isCanOpen = true;
    private DragChangeListener dragChangeListener;
    private RelativeLayout container;

    public DragCallback(DragChangeListener dragChangeListener, RelativeLayout container) {
        this.dragChangeListener = dragChangeListener;
        this.container = container;
    }

    public void setIsCanOpen(Boolean isCanOpen) {
        this.isCanOpen = isCanOpen;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // The value is unboxed here, so isCanOpen must not be set to null.
        return isCanOpen;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        //拖拽的方向 侧滑的方向
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        int swipeFlags = ItemTouchHelper.START | ItemTouchHelper.END;
        // Gesture swipes are turned off above. The start and end swipe flags therefore only matter
        // for a swipe started through ItemTouchHelper.startSwipe, which then reaches onSwiped.
        return makeMovementFlags(dragFlags, swipeFlags);
    }
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder srcView, RecyclerView.ViewHolder destView) {
        dragChangeListener.onMove(srcView.getAdapterPosition(), destView.getAdapterPosition());
        // Returning true tells ItemTouchHelper the move took effect. For example, dragging item 2
        // over item 3 calls onMove(2, 3).
        return true;
    }
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        //侧滑事件
        dragChangeListener.onSwipe(viewHolder.getAdapterPosition());

    }
    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public float getMoveThreshold(RecyclerView.ViewHolder viewHolder) {
        // The dragged view needs to travel only a tenth of its size, instead of the default half,
        // before a swap with a neighbour is checked.
        return 0.1f;
    }
}
