/*
 * Collects the fields of an image upload request as plain strings with getters and setters, and
 * every field stays null until a caller sets it. No accessor converts, checks or links values. The
 * formats of the image text, the upload flag and the several time fields therefore all come from
 * whoever fills the object.
 */
package com.belsavik.businessbao.beans.req;

/**
 * 运单图片上传请求
 */
public class OrderImageReq {
	private String id;
	private String billCode;
	private String siteCode;
	private String scanSite;
	private String scanMan;
	private String scanManCode;
	private String picType;
	private String customerName;
	private String modifyDate;
	private String picFormat;
	/**
	 * Image content is held as text with no encoding or size check, so the caller supplies it in
	 * its final text form.
	 */
	private String imgstr;
	/**
	 * This is a string rather than a boolean, so readers compare its text, and null stays distinct
	 * from any flag value.
	 */
	private String isupload;
	private String uploadtime;
	
	private String remark;
	
	private String opTime;
	
	/**
	 * opTime and optDate are independent fields, and setting one leaves the other untouched.
	 */
	private String optDate;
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
	public String getSiteCode() {
		return siteCode;
	}
	public void setSiteCode(String siteCode) {
		this.siteCode = siteCode;
	}
	public String getScanSite() {
		return scanSite;
	}
	public void setScanSite(String scanSite) {
		this.scanSite = scanSite;
	}
	public String getScanMan() {
		return scanMan;
	}
	public void setScanMan(String scanMan) {
		this.scanMan = scanMan;
	}
	public String getScanManCode() {
		return scanManCode;
	}
	public void setScanManCode(String scanManCode) {
		this.scanManCode = scanManCode;
	}
	public String getPicType() {
		return picType;
	}
	public void setPicType(String picType) {
		this.picType = picType;
	}
	public String getCustomerName() {
		return customerName;
	}
	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}
	public String getModifyDate() {
		return modifyDate;
	}
	public void setModifyDate(String modifyDate) {
		this.modifyDate = modifyDate;
	}
	public String getPicFormat() {
		return picFormat;
	}
	public void setPicFormat(String picFormat) {
		this.picFormat = picFormat;
	}
	public String getImgstr() {
		return imgstr;
	}
	public void setImgstr(String imgstr) {
		this.imgstr = imgstr;
	}
	public String getIsupload() {
		return isupload;
	}
	public void setIsupload(String isupload) {
		this.isupload = isupload;
	}
	public String getUploadtime() {
		return uploadtime;
	}
	public void setUploadtime(String uploadtime) {
		this.uploadtime = uploadtime;
	}
	
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public String getOpTime() {
		return opTime;
	}
	public void setOpTime(String opTime) {
		this.opTime = opTime;
	}
	public String getOptDate() {
		return optDate;
	}
	public void setOptDate(String optDate) {
		this.optDate = optDate;
	}

}
