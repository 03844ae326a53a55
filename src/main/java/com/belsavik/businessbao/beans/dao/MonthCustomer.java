/*
 * Holds one monthly-billing customer as an id, a customer code and a name. The id is a boxed Long,
 * so it can be null; the empty constructor leaves all three fields null until the setters fill
 * them.
 */
package com.belsavik.businessbao.beans.dao;

/**
 * Describe:月结客户
 */
public class MonthCustomer {
    /** ID */
    private Long id;
    /** 月结客户编号 */
    private String cuId;
    /** 月结客户名称 */
    private String cuName;

    public MonthCustomer(Long id, String cuId, String cuName) {
        this.id = id;
        this.cuId = cuId;
        this.cuName = cuName;
    }

    public MonthCustomer() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCuId() {
        return cuId;
    }

    public void setCuId(String cuId) {
        this.cuId = cuId;
    }

    public String getCuName() {
        return cuName;
    }

    public void setCuName(String cuName) {
        this.cuName = cuName;
    }
}
