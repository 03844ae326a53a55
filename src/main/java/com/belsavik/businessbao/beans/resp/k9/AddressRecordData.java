/*
 * Holds a response whose data is a list of address records, each a plain set of seven string
 * fields with matching getters and setters. The setters fill the list and every record from
 * outside, and the getters read them back unchanged. Nothing here checks, parses or derives a
 * value.
 */
package com.belsavik.businessbao.beans.resp.k9;

import java.util.List;

/**
 * 发货地址记录
 */

public class AddressRecordData extends BaseK9 {

    /**
     * Null until setData is called. getData returns this same list object, so a change made
     * through it is seen by every holder of the bean.
     */
    private List<AddressRecord> data;

    public List<AddressRecord> getData() {
        return data;
    }

    public void setData(List<AddressRecord> data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so each instance is tied to an enclosing AddressRecordData. In
     * plain Java it is created as outer.new AddressRecord().
     */
    public class AddressRecord{

        private String sendOrreceiptCompany;
        private String staffCode;
        private String sendorreceiptPhone;//发货人电话
        private String sendorreceiptName;//发货人名字
        private String operationType;//业务类型
        private String sendOrreceiptAddress;//发货地址
        /**
         * Stored as a string like every other field in this record. No field is validated, so any
         * of them may be null or empty.
         */
        private String addressId;

        public String getSendOrreceiptCompany() {
            return sendOrreceiptCompany;
        }

        public void setSendOrreceiptCompany(String sendOrreceiptCompany) {
            this.sendOrreceiptCompany = sendOrreceiptCompany;
        }

        public String getStaffCode() {
            return staffCode;
        }

        public void setStaffCode(String staffCode) {
            this.staffCode = staffCode;
        }

        public String getSendorreceiptPhone() {
            return sendorreceiptPhone;
        }

        public void setSendorreceiptPhone(String sendorreceiptPhone) {
            this.sendorreceiptPhone = sendorreceiptPhone;
        }

        public String getSendorreceiptName() {
            return sendorreceiptName;
        }

        public void setSendorreceiptName(String sendorreceiptName) {
            this.sendorreceiptName = sendorreceiptName;
        }

        public String getOperationType() {
            return operationType;
        }

        public void setOperationType(String operationType) {
            this.operationType = operationType;
        }

        public String getSendOrreceiptAddress() {
            return sendOrreceiptAddress;
        }

        public void setSendOrreceiptAddress(String sendOrreceiptAddress) {
            this.sendOrreceiptAddress = sendOrreceiptAddress;
        }

        public String getAddressId() {
            return addressId;
        }

        public void setAddressId(String addressId) {
            this.addressId = addressId;
        }

    }


}
