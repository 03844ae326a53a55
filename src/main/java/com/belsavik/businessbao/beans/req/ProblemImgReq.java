/*
 * Request body for uploading one picture attached to a waybill problem: the image as a string plus
 * its format, type, site, registration date and record name. All ten fields are Strings with plain
 * accessors, and the class neither encodes nor checks the image.
 */
package com.belsavik.businessbao.beans.req;

/**
 * 问题件图片：imgstr is the Base64 picture, id links it to its problem report.
 */
public class ProblemImgReq {

    private String id;

    private String billCode;

    /**
     * Holds the whole encoded picture in one String, so a large image makes this object, and any
     * body built from it, equally large.
     */
    private String imgstr;

    private String picFormat;

    private String picType;

    private String post;

    private String registerDate;

    /**
     * site and siteCode are separate fields that are set independently; nothing ties one to the
     * other.
     */
    private String site;

    private String siteCode;

    private String recordName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public String getImgstr() {
        return imgstr;
    }

    public void setImgstr(String imgstr) {
        this.imgstr = imgstr;
    }

    public String getPicFormat() {
        return picFormat;
    }

    public void setPicFormat(String picFormat) {
        this.picFormat = picFormat;
    }

    public String getPicType() {
        return picType;
    }

    public void setPicType(String picType) {
        this.picType = picType;
    }

    public String getPost() {
        return post;
    }

    public void setPost(String post) {
        this.post = post;
    }

    public String getRegisterDate() {
        return registerDate;
    }

    public void setRegisterDate(String registerDate) {
        this.registerDate = registerDate;
    }

    public String getSite() {
        return site;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public String getSiteCode() {
        return siteCode;
    }

    public void setSiteCode(String siteCode) {
        this.siteCode = siteCode;
    }

    public String getRecordName() {
        return recordName;
    }

    public void setRecordName(String recordName) {
        this.recordName = recordName;
    }
}
