/*
 * Standalone response shape, not a RespBase subclass, for splitting a free-form address into name,
 * phone, company, province, city, district and detail. The envelope holds a String code, a boolean
 * success flag and a message, while data carries the parsed parts.
 */
package com.belsavik.businessbao.beans.resp.xutils;

/**
 * 智能地址解析结果：code "200" with success true means data holds the parsed parts.
 */
public class ForMatAddressBean {

    /**
     * The code is text here, while ImageFileBean uses an int code, so compare it with equals
     * rather than ==.
     */
    private String code;

    /**
     * A primitive boolean defaults to false, so a response that never sets the flag reads as
     * unsuccessful.
     */
    private boolean success;

    private String msg;

    /**
     * Null until setData is called; check it before reading any part.
     */
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so instances need no enclosing ForMatAddressBean.
     */
    public static class DataBean {
        /**
         * Each part is an independent String, and none is derived from another, so for example
         * city can be set while province is null.
         */
        private String name;
        private String phone;
        private String province;
        private String city;
        private String district;
        /**
         * 详细地址(省市区之后的部分)
         */
        private String addressDetail;
        private String company;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getAddressDetail() {
            return addressDetail;
        }

        public void setAddressDetail(String addressDetail) {
            this.addressDetail = addressDetail;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }
    }
}
