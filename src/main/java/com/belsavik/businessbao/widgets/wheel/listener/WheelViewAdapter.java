package com.belsavik.businessbao.widgets.wheel.listener;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * 滚轮的适配器接口.
 */
public interface WheelViewAdapter {

    /**
     * 设置观察者.
     *
     * @param observer the observer to register
     */
    void registerDataSetObserver(DataSetObserver observer);

    /**
     * 取消设置观察者.
     *
     * @param observer the observer to be unregistered
     */
    void unregisterDataSetObserver(DataSetObserver observer);

    /**
     * 获取条目数量
     *
     * @return the count of wheel items
     */
    int getItemsCount();

    /**
     * 获取一个view来展示数据，如果没有可装回收的view
     *
     * @param index       the item index
     * @param recycleView the old view to reuse if possible
     * @param parent      the parent that this view will eventually be attached to
     * @return the wheel item View
     */
    View getItem(int index, View recycleView, ViewGroup parent);

    /**
     * 获取一个空的view，只是分界
     *
     * @param recycleView the old view to reuse if possible
     * @param parent      the parent that this view will eventually be attached to
     * @return the empty item View
     */
    View getEmptyItem(View recycleView, ViewGroup parent);
}
