/*
 * A response carrying a list of site detail records. Each record holds codes, name, address,
 * phone, fax, people in charge, three dispatch range texts, a dispatch time limit and two
 * permission flags, all stored as strings. The two helper methods turn the flag strings into
 * booleans by matching the literal "1", so any other value, including null and empty, reads as
 * false. Nothing else here parses or validates the stored strings.
 */
package com.belsavik.businessbao.beans.resp;

import android.text.TextUtils;

import com.belsavik.businessbao.beans.base.RespBase;

import java.util.List;

/**
 * 网点信息bean
 */

public class SiteMessageBean extends RespBase {

    /**
     * Null until set; getData returns this list itself, so edits through it change the bean.
     */
    private List<SiteMessage> data;

    public List<SiteMessage> getData() {
        return data;
    }

    public void setData(List<SiteMessage> data) {
        this.data = data;
    }

    /**
     * A non-static inner class tied to an enclosing SiteMessageBean instance. Neither class
     * implements Serializable.
     */
    public class SiteMessage {
        /**
         * dispatchRange, dispatchRange1 and dispatchRange2 are three independent strings; nothing
         * here joins, orders or compares them.
         */
        private String dispatchRange;
        private String manager;
        private String dispatchRange1;
        /**
         * This flag is held as a string and read as a boolean through isAgentMoney, while
         * getBlAllowAgentMoney returns the raw value unchanged.
         */
        private String blAllowAgentMoney;
        /**
         * Kept as a string, so any limit it holds is neither converted nor checked here.
         */
        private String goodsPaymentLimited;
        private String salePhone;
        private String siteAddress;
        private String specserviceRange;
        private String siteCode;
        /**
         * A plain text field with no link to the dispatch range fields; nothing here checks them
         * against each other.
         */
        private String notDispatchRange;
        private String principal;
        /**
         * This flag is held as a string and read as a boolean through isToPayment.
         */
        private String blAllowTopayment;
        private String siteName;
        private String dispatchTimeLimit;
        private String dispatchRange2;
        private String fax;

        public String getDispatchTimeLimit() {
            return dispatchTimeLimit;
        }

        public void setDispatchTimeLimit(String dispatchTimeLimit) {
            this.dispatchTimeLimit = dispatchTimeLimit;
        }

        public String getDispatchRange2() {
            return dispatchRange2;
        }

        public void setDispatchRange2(String dispatchRange2) {
            this.dispatchRange2 = dispatchRange2;
        }

        public String getFax() {
            return fax;
        }

        public void setFax(String fax) {
            this.fax = fax;
        }

        public String getDispatchRange() {
            return dispatchRange;
        }

        public void setDispatchRange(String dispatchRange) {
            this.dispatchRange = dispatchRange;
        }

        public String getDispatchRange1() {
            return dispatchRange1;
        }

        public void setDispatchRange1(String dispatchRange1) {
            this.dispatchRange1 = dispatchRange1;
        }

        public String getManager() {
            return manager;
        }

        public void setManager(String manager) {
            this.manager = manager;
        }

        public String getBlAllowAgentMoney() {
            return blAllowAgentMoney;
        }

        /**
         * Storing any value other than "1" makes isAgentMoney return false.
         */
        public void setBlAllowAgentMoney(String blAllowAgentMoney) {
            this.blAllowAgentMoney = blAllowAgentMoney;
        }

        public String getGoodsPaymentLimited() {
            return goodsPaymentLimited;
        }

        public void setGoodsPaymentLimited(String goodsPaymentLimited) {
            this.goodsPaymentLimited = goodsPaymentLimited;
        }

        public String getSalePhone() {
            return salePhone;
        }

        public void setSalePhone(String salePhone) {
            this.salePhone = salePhone;
        }

        public String getSiteCode() {
            return siteCode;
        }

        public void setSiteCode(String siteCode) {
            this.siteCode = siteCode;
        }

        public String getSiteAddress() {
            return siteAddress;
        }

        public void setSiteAddress(String siteAddress) {
            this.siteAddress = siteAddress;
        }

        public String getSpecserviceRange() {
            return specserviceRange;
        }

        public void setSpecserviceRange(String specserviceRange) {
            this.specserviceRange = specserviceRange;
        }

        public String getNotDispatchRange() {
            return notDispatchRange;
        }

        public void setNotDispatchRange(String notDispatchRange) {
            this.notDispatchRange = notDispatchRange;
        }

        public String getPrincipal() {
            return principal;
        }

        public void setPrincipal(String principal) {
            this.principal = principal;
        }

        public String getBlAllowTopayment() {
            return blAllowTopayment;
        }

        /**
         * Storing any value other than "1" makes isToPayment return false.
         */
        public void setBlAllowTopayment(String blAllowTopayment) {
            this.blAllowTopayment = blAllowTopayment;
        }

        public String getSiteName() {
            return siteName;
        }

        public void setSiteName(String siteName) {
            this.siteName = siteName;
        }

        /**
         * True only for the exact string "1". Null and "" return false in the first branch. Values
         * such as "0", "true", "Y" or " 1" return false from the case-sensitive TextUtils.equals.
         */
        public boolean isAgentMoney(){
            if(TextUtils.isEmpty(blAllowAgentMoney)){
                return false;
            }else{
                return TextUtils.equals(blAllowAgentMoney, "1");
            }
        }

        /**
         * Uses the same rule as isAgentMoney, applied to blAllowTopayment. For example, "1" gives
         * true, "01" gives false and null gives false.
         */
        public boolean isToPayment(){
            if(TextUtils.isEmpty(blAllowTopayment)){
                return false;
            }else{
                return TextUtils.equals(blAllowTopayment, "1");
            }
        }
    }
}
