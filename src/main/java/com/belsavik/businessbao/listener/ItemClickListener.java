/*
 * Reports a click on a list item with its view, position and data object.
 */
package com.belsavik.businessbao.listener;

import android.view.View;

/**
 * 列表项点击回调
 */
public interface ItemClickListener {

    void onItemClick(View view, int position, Object object);
}
