/*
 * Single callback with no arguments and no result, fired once something finishes.
 */
package com.belsavik.businessbao.listener;

/**
 * 无参数回调
 */
public interface ICallBackListener {

    void onCallBack();
}
