/*
 * Holds one option of a filter dialog: a display name, a code, and two flags for cash on delivery
 * and pay on arrival. Both flags are kept as strings, not booleans, so callers compare their text
 * rather than test a value.
 */
package com.belsavik.businessbao.beans.baseType;

/**
 * 筛选弹窗的数据项
 */
public class CustomFilterBean {
    private String name;
    private String code;
    /* 是否允许货到付款 */
    private String blAllowAgentMoney;
    /* 是否允许到付 */
    private String blAllowTopayment;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getBlAllowAgentMoney() {
        return blAllowAgentMoney;
    }

    public void setBlAllowAgentMoney(String blAllowAgentMoney) {
        this.blAllowAgentMoney = blAllowAgentMoney;
    }

    public void setBlAllowTopayment(String blAllowTopayment) {
        this.blAllowTopayment = blAllowTopayment;
    }
}
