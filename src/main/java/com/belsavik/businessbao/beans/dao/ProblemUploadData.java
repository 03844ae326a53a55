/*
 * Holds one record of eighteen values, a Long primaryId plus seventeen Strings, with no behaviour
 * beyond storing and returning them. A caller either fills every value at once through the
 * positional constructor, or starts from the no-argument constructor and fills fields one by one
 * with the setters. The getters then read the values back. No method validates, converts or links
 * fields, so every rule about content (formats, allowed codes, which fields belong together) must
 * be kept by the code that creates or reads these objects.
 */
package com.belsavik.businessbao.beans.dao;

/**
 * Describe:问题件数据表
 */
public class ProblemUploadData {
	/** ID */
	private Long primaryId;
	/**
	 * A String identifier kept apart from the Long primaryId above; nothing here keeps the two in
	 * step, so setting one leaves the other as it was.
	 */
	private String id;
	/** 扫描类型 */
	private String scanType;
	/** 运单号 */
	private String billCode;
	/** 问题件类型 */
	private String problemReasion;
	/** 扫描员 */
	private String scanMan;
	/** 扫描网点 */
	private String scanSite;
	/** 责任网点 */
	private String sendSite;
	/** 责任网点代码 */
	private String sendSiteCode;
	/** 是否上传 */
	private String isupload;
	/** 上传时间 */
	private String uploadtime;
	/** 备注 */
	private String remark;
	/** 操作日期 */
	private String optDate;
	/** 操作时间 */
	private String opTime;
	/** 扫描日期 */
	private String scanDate;
	/** 扫描员编码 */
	private String scanManCode;
	/** 问题件编码 */
	private String prombleCode;
	/** 问题件登记日期 */
	private String registerDate;
	
	/**
	 * Copies each of the eighteen arguments into the field of the same name, in declaration order,
	 * with no checks. Seventeen of them are Strings, so swapping two neighbours such as scanSite
	 * and sendSite still compiles and silently stores each value in the wrong field.
	 */
	public ProblemUploadData(Long primaryId, String id, String scanType, String billCode,
			String problemReasion, String scanMan, String scanSite, String sendSite,
			String sendSiteCode, String isupload, String uploadtime, String remark,String optDate,String opTime,
			String scanDate, String scanManCode, String prombleCode,String registerDate) {
		super();
		this.primaryId = primaryId;
		this.id = id;
		this.scanType = scanType;
		this.billCode = billCode;
		this.problemReasion = problemReasion;
		this.scanMan = scanMan;
		this.scanSite = scanSite;
		this.sendSite = sendSite;
		this.sendSiteCode = sendSiteCode;
		this.isupload = isupload;
		this.uploadtime = uploadtime;
		this.remark = remark;
		this.optDate = optDate;
		this.opTime = opTime;
		this.scanDate = scanDate;
		this.scanManCode = scanManCode;
		this.prombleCode = prombleCode;
		this.registerDate = registerDate;
	}
	/**
	 * Leaves primaryId and every String field null until a setter fills it, so a getter called
	 * before its setter returns null.
	 */
	public ProblemUploadData() {
		super();
	}
	/**
	 * Each getter returns the stored reference as it is and each setter replaces it, so any field
	 * can be set to null or an empty string at any time without complaint.
	 */
	public Long getPrimaryId() {
		return primaryId;
	}
	public void setPrimaryId(Long primaryId) {
		this.primaryId = primaryId;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getScanType() {
		return scanType;
	}
	public void setScanType(String scanType) {
		this.scanType = scanType;
	}
	public String getBillCode() {
		return billCode;
	}
	public void setBillCode(String billCode) {
		this.billCode = billCode;
	}
	public String getProblemReasion() {
		return problemReasion;
	}
	public void setProblemReasion(String problemReasion) {
		this.problemReasion = problemReasion;
	}
	
	public String getScanMan() {
		return scanMan;
	}
	public void setScanMan(String scanMan) {
		this.scanMan = scanMan;
	}
	public String getScanSite() {
		return scanSite;
	}
	public void setScanSite(String scanSite) {
		this.scanSite = scanSite;
	}
	public String getSendSite() {
		return sendSite;
	}
	public void setSendSite(String sendSite) {
		this.sendSite = sendSite;
	}
	public String getSendSiteCode() {
		return sendSiteCode;
	}
	public void setSendSiteCode(String sendSiteCode) {
		this.sendSiteCode = sendSiteCode;
	}
	public String getIsupload() {
		return isupload;
	}
	/**
	 * The upload state is free text rather than a boolean, so this class enforces no fixed set of
	 * values; whatever string the caller writes is returned unchanged.
	 */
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
	public String getOptDate() {
		return optDate;
	}
	/**
	 * optDate, opTime, scanDate and registerDate are all kept as plain text and never parsed, so
	 * no date or time format is checked or normalised here.
	 */
	public void setOptDate(String optDate) {
		this.optDate = optDate;
	}
	public String getOpTime() {
		return opTime;
	}
	public void setOpTime(String opTime) {
		this.opTime = opTime;
	}
	public String getScanDate() {
		return scanDate;
	}
	public void setScanDate(String scanDate) {
		this.scanDate = scanDate;
	}
	public String getScanManCode() {
		return scanManCode;
	}
	public void setScanManCode(String scanManCode) {
		this.scanManCode = scanManCode;
	}
	public String getPrombleCode() {
		return prombleCode;
	}
	public void setPrombleCode(String prombleCode) {
		this.prombleCode = prombleCode;
	}
	public String getRegisterDate() {
		return registerDate;
	}
	/**
	 * The last setter, like the rest, only assigns; it does not compare registerDate with the scan
	 * or operation dates.
	 */
	public void setRegisterDate(String registerDate) {
		this.registerDate = registerDate;
	}
	
}
