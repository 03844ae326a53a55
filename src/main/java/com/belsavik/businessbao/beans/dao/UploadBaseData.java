/*
 * Holds one record of thirty-five values, a Long primaryId plus thirty-four Strings, grouped by
 * the field comments into scan, hand-over, dispatch, entry, weight and payment, signing and query
 * details. A caller builds it either all at once with the positional constructor or step by step
 * with the no-argument constructor and the setters, then reads it back through the getters. No
 * method converts, validates or cross-checks any value. Numbers, dates, flags and image data are
 * all carried as text, so parsing and consistency between fields are left to whatever code fills
 * or consumes the object.
 */
package com.belsavik.businessbao.beans.dao;

/**
 * Describe:上传的基础数据
 */
public class UploadBaseData {
	/** ID */
	private Long primaryId;
	/** ID */
	private String id;
	/** 扫描网点代码 */
	private String scanSiteCode;
	/** 扫描网点 */
	private String scanSite;
	/** 接受扫描员代码 */
	private String recManCode;
	/** 接受扫描员 */
	private String recMan;
	/** 运单号 */
	private String billCode;
	/** 扫描类型 */
	private String scanType;
	/** 扫描日期 */
	private String scanDate;
	/** 扫描员 */
	private String scanMan;
	/** 扫描员编码 */
	private String scanCode;
	/** 操作时间 */
	private String opTime;
	/** 备注 */
	private String remark;
	/** 上一站或下一站 */
	private String preOrNext;
	/** 上一站或下一站代码 */
	private String preOrNextCode;
	/** 班次 */
	private String classs;
	/** 操作日期 */
	private String optDate;
	/** 是否上传 */
	private String isupload;
	/** 上传时间 */
	private String uploadtime;
	/** 派件员 */
	private String dispachName;
	/** 派件员ID */
	private String dispachNameCode;
	/** 录入员 */
	private String recordName;
	/** 录入员ID */
	private String recordCode;
	/** 网点 */
	private String site;
	/** 网点ID */
	private String siteCode;
	/** 重量 */
	private String weight;
	/** 到付款 */
	private String toPayMent;
	/** 签收图片 */
	private String imgstr;
	/** 文件类型 */
	private String fileType;
	/** 签收时间 */
	private String signDate;
	/** 签收人 */
	private String signName;
	/** 签收网点 */
	private String signSite;
	/** 签收网点代码 */
	private String signSiteCode;
	/** 查询状态（签收或者未签收） */
	private String qryType;
	/** 是否是主单 */
	private String isMainCode;

	/**
	 * Copies all thirty-five arguments into the fields of the same names, in the same order the
	 * fields are declared. Thirty-four of them are Strings, so transposing two neighbours, for
	 * example scanSite with recManCode or signSite with signSiteCode, still compiles and stores
	 * each value in the wrong field. Callers that pass many nulls must count positions carefully,
	 * since the list gives no type help past the first argument.
	 */
	public UploadBaseData(Long primaryId,String id, String scanSiteCode, String scanSite,
			String recManCode, String recMan, String billCode,
			String scanType, String scanDate, String scanMan, String scanCode,
			String opTime, String remark, String preOrNext,
			String preOrNextCode, String classs, String optDate,String isupload,String uploadtime,String dispachName,
			String dispachNameCode,String recordName,String recordCode,String site,
			String siteCode,String weight,String toPayMent,String imgstr,String fileType,
			String signDate,String signName,String signSite,String signSiteCode,String qryType,String isMainCode) {
		super();
		this.primaryId = primaryId;
		this.id = id;
		this.scanSiteCode = scanSiteCode;
		this.scanSite = scanSite;
		this.recManCode = recManCode;
		this.recMan = recMan;
		this.billCode = billCode;
		this.scanType = scanType;
		this.scanDate = scanDate;
		this.scanMan = scanMan;
		this.scanCode = scanCode;
		this.opTime = opTime;
		this.remark = remark;
		this.preOrNext = preOrNext;
		this.preOrNextCode = preOrNextCode;
		this.classs = classs;
		this.optDate = optDate;
		this.isupload = isupload;
		this.uploadtime = uploadtime;
		this.dispachName = dispachName;
		this.dispachNameCode = dispachNameCode;
		this.recordName = recordName;
		this.recordCode = recordCode;
		this.site = site;
		this.siteCode = siteCode;
		this.weight = weight;
		this.toPayMent = toPayMent;
		this.imgstr = imgstr;
		this.fileType = fileType;
		this.signDate = signDate;
		this.signName = signName;
		this.signSite = signSite;
		this.signSiteCode = signSiteCode;
		this.qryType = qryType;
		this.isMainCode = isMainCode;
	}

	/**
	 * Leaves primaryId and every String null; an object built this way returns null from each
	 * getter until the matching setter is called.
	 */
	public UploadBaseData() {
		super();
	}

	/**
	 * primaryId is a Long key kept separately from the String id, whose accessors come last in the
	 * class; the two are never compared or derived from each other here.
	 */
	public Long getPrimaryId() {
		return primaryId;
	}

	public void setPrimaryId(Long primaryId) {
		this.primaryId = primaryId;
	}


	public String getScanSiteCode() {
		return scanSiteCode;
	}

	public void setScanSiteCode(String scanSiteCode) {
		this.scanSiteCode = scanSiteCode;
	}

	public String getScanSite() {
		return scanSite;
	}

	public void setScanSite(String scanSite) {
		this.scanSite = scanSite;
	}

	public String getRecManCode() {
		return recManCode;
	}

	public void setRecManCode(String recManCode) {
		this.recManCode = recManCode;
	}

	public String getRecMan() {
		return recMan;
	}

	public void setRecMan(String recMan) {
		this.recMan = recMan;
	}

	public String getBillCode() {
		return billCode;
	}

	public void setBillCode(String billCode) {
		this.billCode = billCode;
	}

	public String getScanType() {
		return scanType;
	}

	public void setScanType(String scanType) {
		this.scanType = scanType;
	}

	public String getScanDate() {
		return scanDate;
	}

	public void setScanDate(String scanDate) {
		this.scanDate = scanDate;
	}

	public String getScanMan() {
		return scanMan;
	}

	public void setScanMan(String scanMan) {
		this.scanMan = scanMan;
	}

	public String getScanCode() {
		return scanCode;
	}

	public void setScanCode(String scanCode) {
		this.scanCode = scanCode;
	}

	public String getOpTime() {
		return opTime;
	}

	public void setOpTime(String opTime) {
		this.opTime = opTime;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getPreOrNext() {
		return preOrNext;
	}

	public void setPreOrNext(String preOrNext) {
		this.preOrNext = preOrNext;
	}

	public String getPreOrNextCode() {
		return preOrNextCode;
	}

	public void setPreOrNextCode(String preOrNextCode) {
		this.preOrNextCode = preOrNextCode;
	}

	public String getClasss() {
		return classs;
	}

	public void setClasss(String classs) {
		this.classs = classs;
	}

	public String getOptDate() {
		return optDate;
	}

	public void setOptDate(String optDate) {
		this.optDate = optDate;
	}

	public String getIsupload() {
		return isupload;
	}

	/**
	 * The upload state is text, not a boolean, so no set of valid values is enforced, and
	 * uploadtime is not cleared or filled when this changes.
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

	public String getDispachName() {
		return dispachName;
	}

	public void setDispachName(String dispachName) {
		this.dispachName = dispachName;
	}

	public String getDispachNameCode() {
		return dispachNameCode;
	}

	public void setDispachNameCode(String dispachNameCode) {
		this.dispachNameCode = dispachNameCode;
	}

	public String getRecordName() {
		return recordName;
	}

	public void setRecordName(String recordName) {
		this.recordName = recordName;
	}

	public String getRecordCode() {
		return recordCode;
	}

	public void setRecordCode(String recordCode) {
		this.recordCode = recordCode;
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

	public String getWeight() {
		return weight;
	}

	/**
	 * weight is stored as a String with no numeric check, so values such as "1.5", "abc" or an
	 * empty string are all accepted and returned as given.
	 */
	public void setWeight(String weight) {
		this.weight = weight;
	}

	public String getToPayMent() {
		return toPayMent;
	}

	/**
	 * The to-pay amount is likewise text; no parsing or range check happens here, so a negative or
	 * malformed amount is kept as written.
	 */
	public void setToPayMent(String toPayMent) {
		this.toPayMent = toPayMent;
	}

	public String getImgstr() {
		return imgstr;
	}

	/**
	 * imgstr holds whatever string the caller passes, with no size limit and no decoding here; a
	 * large value stays in memory for as long as this object does.
	 */
	public void setImgstr(String imgstr) {
		this.imgstr = imgstr;
	}

	public String getFileType() {
		return fileType;
	}

	/**
	 * fileType is stored separately from imgstr, and nothing here checks that the two agree or
	 * that either is set when the other is.
	 */
	public void setFileType(String fileType) {
		this.fileType = fileType;
	}

	public String getSignDate() {
		return signDate;
	}

	/**
	 * signDate is plain text like the other date and time fields, so no format is enforced and it
	 * is not compared with scanDate or optDate.
	 */
	public void setSignDate(String signDate) {
		this.signDate = signDate;
	}

	public String getSignName() {
		return signName;
	}

	public void setSignName(String signName) {
		this.signName = signName;
	}

	public String getSignSite() {
		return signSite;
	}

	public void setSignSite(String signSite) {
		this.signSite = signSite;
	}

	public String getSignSiteCode() {
		return signSiteCode;
	}

	public void setSignSiteCode(String signSiteCode) {
		this.signSiteCode = signSiteCode;
	}

	public String getQryType() {
		return qryType;
	}

	public void setQryType(String qryType) {
		this.qryType = qryType;
	}

	/**
	 * The accessors for the String id sit after the others but read and write the field declared
	 * second, not primaryId.
	 */
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getIsMainCode() {
		return isMainCode;
	}

	/**
	 * isMainCode is a String rather than a boolean, so any value, including null, is accepted;
	 * nothing here links it to billCode.
	 */
	public void setIsMainCode(String isMainCode) {
		this.isMainCode = isMainCode;
	}

	
}
