/*
 * Delivers a picked start date and end date through separate calls.
 */
package com.belsavik.businessbao.listener;

/**
 * 日期选择回调
 */
public interface IGetTimeCallBackListener {

    void oncallBackStartDate(String date);

    void oncallBackEndDate(String date);
}
