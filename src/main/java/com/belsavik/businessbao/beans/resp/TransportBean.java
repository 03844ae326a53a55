/*
 * Response wrapper that adds a list of Transport rows to RespBase; data stays null until setData
 * is called.
 */
package com.belsavik.businessbao.beans.resp;

import com.belsavik.businessbao.beans.base.RespBase;
import com.belsavik.businessbao.beans.dao.Transport;

import java.util.List;

/**
 * 运输方式(班次类型)返回值
 */
public class TransportBean extends RespBase {

    private List<Transport> data;

    public List<Transport> getData() {
        return data;
    }

    public void setData(List<Transport> data) {
        this.data = data;
    }
}
