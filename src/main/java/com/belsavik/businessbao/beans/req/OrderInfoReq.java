/*
 * Filter for order lookups: a sort direction, an exact bill code or a loose search string, start
 * and end dates, and an order-type value. All of these are held as unvalidated Strings.
 */
package com.belsavik.businessbao.beans.req;

/**
 * 订单查询条件：billCode or vagueStr, an optional date range, the order source (billType) and the sort direction (sortType a/d).
 */
public class OrderInfoReq {

    /**
     * Free text; this class does not restrict it to any set of values.
     */
    private String sortType;

    private String billCode;

    private String vagueStr;

    /**
     * Both dates stay as text and are never compared here, so nothing stops a start date that
     * falls after the end date.
     */
    private String startDate;

    private String endDate;

    private String billType;

    public String getSortType() {
        return sortType;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public String getVagueStr() {
        return vagueStr;
    }

    public void setVagueStr(String vagueStr) {
        this.vagueStr = vagueStr;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getBillType() {
        return billType;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }
}
