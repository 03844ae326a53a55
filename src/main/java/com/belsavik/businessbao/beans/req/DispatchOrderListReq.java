/*
 * Holds the criteria of a dispatch order list request as string fields with plain getters and
 * setters and no validation. Every field starts null, so a caller sets only the criteria it needs
 * and the rest stay null.
 */
package com.belsavik.businessbao.beans.req;

public class DispatchOrderListReq {
	
	private String vagueStr;
	
	private String empCode;
	
	private String billStatus;
	
	private String billCode;
	
	private String acceptManCompany;
	
	private String acceptMan;
	
	/**
	 * Start and end dates are independent strings. Nothing here checks their format or that
	 * startDate comes before endDate.
	 */
	private String startDate;
	
	private String endDate;
	

	public String getVagueStr() {
		return vagueStr;
	}

	public void setVagueStr(String vagueStr) {
		this.vagueStr = vagueStr;
	}

	public String getEmpCode() {
		return empCode;
	}

	public void setEmpCode(String empCode) {
		this.empCode = empCode;
	}

	public String getBillStatus() {
		return billStatus;
	}

	public void setBillStatus(String billStatus) {
		this.billStatus = billStatus;
	}



	public String getBillCode() {
		return billCode;
	}

	public void setBillCode(String billCode) {
		this.billCode = billCode;
	}

	public String getAcceptManCompany() {
		return acceptManCompany;
	}

	public void setAcceptManCompany(String acceptManCompany) {
		this.acceptManCompany = acceptManCompany;
	}

	public String getAcceptMan() {
		return acceptMan;
	}

	public void setAcceptMan(String acceptMan) {
		this.acceptMan = acceptMan;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}
}
