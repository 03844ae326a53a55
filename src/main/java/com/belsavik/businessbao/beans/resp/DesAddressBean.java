/*
 * Holds a destination-site lookup result as flat string fields directly on the response bean, with
 * plain accessors and no nested data object.
 */
package com.belsavik.businessbao.beans.resp;

import com.belsavik.businessbao.beans.base.RespBase;

public class DesAddressBean extends RespBase {

	/**
	 * success is text, not a boolean, so callers compare its string value; null means it was never
	 * set.
	 */
	private String success;
	
	private String id;
	
	/**
	 * desSite, desSiteName and desSiteCode are independent fields, and setting one does not fill
	 * the others.
	 */
	private String desSite;
	
	private String desSiteDes;
	
	private String desSiteName;
	
	private String desSiteCode;
	
	private String resultType;

	public String getSuccess() {
		return success;
	}

	public void setSuccess(String success) {
		this.success = success;
	}
	
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getDesSite() {
		return desSite;
	}

	public void setDesSite(String desSite) {
		this.desSite = desSite;
	}

	public String getDesSiteDes() {
		return desSiteDes;
	}

	public void setDesSiteDes(String desSiteDes) {
		this.desSiteDes = desSiteDes;
	}

	public String getDesSiteName() {
		return desSiteName;
	}

	public void setDesSiteName(String desSiteName) {
		this.desSiteName = desSiteName;
	}

	public String getDesSiteCode() {
		return desSiteCode;
	}

	public void setDesSiteCode(String desSiteCode) {
		this.desSiteCode = desSiteCode;
	}

	public String getResultType() {
		return resultType;
	}

	public void setResultType(String resultType) {
		this.resultType = resultType;
	}
	

	
}
