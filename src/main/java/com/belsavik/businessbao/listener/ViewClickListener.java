/*
 * Reports a click with the position and data object only, without a view.
 */
package com.belsavik.businessbao.listener;

/**
 * 控件点击回调
 */
public interface ViewClickListener {

    void onClick(int position, Object object);
}
