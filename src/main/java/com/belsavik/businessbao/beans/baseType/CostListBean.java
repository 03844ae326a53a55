/*
 * Holds one cost line as a name and an amount, both stored as strings, with plain getters and
 * setters.
 */
package com.belsavik.businessbao.beans.baseType;

/**
 * 费用明细项（名称-金额）
 */
public class CostListBean {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
