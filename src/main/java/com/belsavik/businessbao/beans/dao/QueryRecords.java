/*
 * Mutable record of one waybill lookup, holding an id, the waybill number and the kind of query;
 * DaoSession registers this type with QueryRecordsDao.
 */
package com.belsavik.businessbao.beans.dao;

/**
 * Describe:运单查询记录
 */
public class QueryRecords {
    /** ID */
    private Long id;
    /** 运单号 */
    private String billCode;
    /** 查询类型 */
    private String queryType;

    public QueryRecords(Long id, String billCode, String queryType) {
        this.id = id;
        this.billCode = billCode;
        this.queryType = queryType;
    }

    /**
     * The no-argument form leaves all three fields null until the setters run.
     */
    public QueryRecords() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public String getQueryType() {
        return queryType;
    }

    public void setQueryType(String queryType) {
        this.queryType = queryType;
    }
}
