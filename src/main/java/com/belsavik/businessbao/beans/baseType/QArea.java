/*
 * Holds the contact details and address of a sender or recipient, plus the monthly account, the
 * goods name and the SMS choice. It is Serializable, so it can be passed whole between screens;
 * all its fields are strings, which are serializable. With the no-argument constructor, province,
 * city, county and detail start as empty strings. The seven-argument constructor stores them as
 * given, so a null passed there stays null.
 */
package com.belsavik.businessbao.beans.baseType;

import java.io.Serializable;

/**
 * 寄件人/收件人地址信息. The address parts start empty, not null: the screens test whether the
 * detail contains the province, city or county.
 */
public class QArea implements Serializable {
    /* 地址ID */
    private String addressId;
    /* 姓名 */
    private String name;
    /* 电话 */
    private String phone;
    /* 公司 */
    private String company;
    /* 省 */
    private String province = "";
    /* 市 */
    private String city = "";
    /* 区/县 */
    private String county = "";
    /* 详细地址 */
    private String addressInfo = "";
    /* 月结账号 */
    private String month;
    /* 物品名称 */
    private String goodsName;
    /* 是否短信通知：是/否 */
    private String sms;

    /**
     * Keeps the empty-string defaults of the four address fields and leaves every other field
     * null.
     */
    public QArea() {
    }

    /**
     * Fills the contact and address fields only; addressId, month, goodsName and sms stay null.
     */
    public QArea(String province, String city, String county, String addressInfo,
                 String company, String name, String phone) {
        this.province = province;
        this.city = city;
        this.county = county;
        this.addressInfo = addressInfo;
        this.company = company;
        this.name = name;
        this.phone = phone;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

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

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getProvince() {
        return province;
    }

    /**
     * Accepts null, which replaces the empty default.
     */
    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getAddressInfo() {
        return addressInfo;
    }

    public void setAddressInfo(String addressInfo) {
        this.addressInfo = addressInfo;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getSms() {
        return sms;
    }

    public void setSms(String sms) {
        this.sms = sms;
    }
}
