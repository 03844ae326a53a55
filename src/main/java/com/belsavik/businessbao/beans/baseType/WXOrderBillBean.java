/*
 * Holds the reply to a look-up by waybill number: BaseK9's fields plus one order item as data.
 */
package com.belsavik.businessbao.beans.baseType;

import com.belsavik.businessbao.beans.resp.k9.BaseK9;
import com.belsavik.businessbao.beans.resp.k9.OrderListBean;

/**
 * 按运单号查询的微信订单
 */
public class WXOrderBillBean extends BaseK9 {
    private OrderListBean.OrderItem data;

    public OrderListBean.OrderItem getData() {
        return data;
    }
}
