/*
 * Reports a drag move as a from/to position pair, and a swipe by position.
 */
package com.belsavik.businessbao.listener;

/**
 * 列表拖拽/侧滑回调
 */
public interface DragChangeListener {

    void onMove(int fromPosition, int toPosition);

    void onSwipe(int position);
}
