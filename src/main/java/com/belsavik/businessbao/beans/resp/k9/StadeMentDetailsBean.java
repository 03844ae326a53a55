/*
 * BaseK9 response whose data is a list of per-waybill statement rows. Each row holds a bill code,
 * weight, scan type, freight, payment type and collected goods payment.
 */
package com.belsavik.businessbao.beans.resp.k9;

import java.util.List;

/**
 * 对账明细：one row per waybill.
 */
public class StadeMentDetailsBean extends BaseK9 {

    /**
     * Null until setData is called, so iterate only after a null check.
     */
    private List<StadeMentDateDetailsBean> data;

    public List<StadeMentDateDetailsBean> getData() {
        return data;
    }

    public void setData(List<StadeMentDateDetailsBean> data) {
        this.data = data;
    }

    /**
     * Weight and money amounts are Strings, so any sum or comparison must parse them first.
     * Parsing fails on null or non-numeric text.
     */
    public static class StadeMentDateDetailsBean {

        /**
         * The one field that ties a statement row to a waybill; unlike the fields below, it
         * carries no unit.
         */
        private String billCode;
        /**
         * 重量(kg)
         */
        private String weight;
        /**
         * 扫描类型
         */
        private String scanType;
        /**
         * 运费(元)
         */
        private String freight;
        /**
         * 付款方式
         */
        private String paymentType;
        /**
         * 代收货款(元)
         */
        private String goodsPayment;

        public String getBillCode() {
            return billCode;
        }

        public void setBillCode(String billCode) {
            this.billCode = billCode;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getScanType() {
            return scanType;
        }

        public void setScanType(String scanType) {
            this.scanType = scanType;
        }

        public String getFreight() {
            return freight;
        }

        public void setFreight(String freight) {
            this.freight = freight;
        }

        public String getPaymentType() {
            return paymentType;
        }

        public void setPaymentType(String paymentType) {
            this.paymentType = paymentType;
        }

        public String getGoodsPayment() {
            return goodsPayment;
        }

        public void setGoodsPayment(String goodsPayment) {
            this.goodsPayment = goodsPayment;
        }
    }
}
