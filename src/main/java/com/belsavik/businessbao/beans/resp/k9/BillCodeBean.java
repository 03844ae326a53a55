package com.belsavik.businessbao.beans.resp.k9;

/**
 * 获取单号：data is the issued waybill number.
 */
public class BillCodeBean extends BaseK9 {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
