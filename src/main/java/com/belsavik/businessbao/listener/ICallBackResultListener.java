/*
 * Single callback that hands back one untyped result object.
 */
package com.belsavik.businessbao.listener;

/**
 * 带结果回调
 */
public interface ICallBackResultListener {

    void onCallBack(Object result);
}
