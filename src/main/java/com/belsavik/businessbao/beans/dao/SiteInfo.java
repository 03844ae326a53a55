/*
 * Holds one record of eight values, a Long id plus seven Strings, filled either through the
 * positional constructor or through setters after the no-argument constructor. The class does no
 * checks, so any format or allowed values for the codes and flags depend on the callers.
 */
package com.belsavik.businessbao.beans.dao;

public class SiteInfo {
	private Long id;
	/* 站点标号 */
	private String siteCode;
	/* 网点名 */
	private String site;
	/* 网点负责人 */
	private String manager;
	/* 省份 */
	private String prov;
	/*是否允许货到付款*/
	private String blAllowAgentMoney;
	/*是否允许到付*/
	private String blAllowTopayment;
	/*货到付款是否限定*/
	private String goodsPaymentLimited;

	/**
	 * Assigns the eight arguments to the fields of the same names in declaration order. All but
	 * the first are Strings, so arguments passed in the wrong order still compile.
	 */
	public SiteInfo(Long id, String siteCode, String site, String manager,
			String prov, String blAllowAgentMoney,String blAllowTopayment,String goodsPaymentLimited) {
		super();
		this.id = id;
		this.siteCode = siteCode;
		this.site = site;
		this.manager = manager;
		this.prov = prov;
		this.blAllowAgentMoney = blAllowAgentMoney;
		this.blAllowTopayment = blAllowTopayment;
		this.goodsPaymentLimited = goodsPaymentLimited;
	}

	/**
	 * All fields stay null until their setters run.
	 */
	public SiteInfo() {
		super();
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getSiteCode() {
		return siteCode;
	}

	public void setSiteCode(String siteCode) {
		this.siteCode = siteCode;
	}

	public String getSite() {
		return site;
	}

	public void setSite(String site) {
		this.site = site;
	}

	public String getManager() {
		return manager;
	}

	public void setManager(String manager) {
		this.manager = manager;
	}

	public String getProv() {
		return prov;
	}

	public void setProv(String prov) {
		this.prov = prov;
	}

	public String getBlAllowAgentMoney() {
		return blAllowAgentMoney;
	}

	/**
	 * The two allow flags and goodsPaymentLimited are Strings, not booleans, so this class accepts
	 * any text for them, including null.
	 */
	public void setBlAllowAgentMoney(String blAllowAgentMoney) {
		this.blAllowAgentMoney = blAllowAgentMoney;
	}

	public String getBlAllowTopayment() {
		return blAllowTopayment;
	}

	public void setBlAllowTopayment(String blAllowTopayment) {
		this.blAllowTopayment = blAllowTopayment;
	}

	public String getGoodsPaymentLimited() {
		return goodsPaymentLimited;
	}

	public void setGoodsPaymentLimited(String goodsPaymentLimited) {
		this.goodsPaymentLimited = goodsPaymentLimited;
	}

}
