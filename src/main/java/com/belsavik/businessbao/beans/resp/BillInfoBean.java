/*
 * Carries one bill's details from a response: the outer bean holds a single BillInfo in data, and
 * BillInfo stores every field as a String with plain accessors. Numbers, weights, money amounts
 * and flags all arrive as text, so callers parse or compare them themselves. Two derived readers
 * sit on top of the raw fields: getChildType turns blElectronic into a display label, and
 * hasBackBill reports whether rBillcode holds anything. getDepartureCenter is the only getter here
 * that swaps null for an empty string; every other getter returns null when its field was never
 * set.
 */
package com.belsavik.businessbao.beans.resp;

import android.text.TextUtils;

import com.belsavik.businessbao.beans.base.RespBase;

public class BillInfoBean extends RespBase {

	/**
	 * This stays null until setData is called, so callers should check it before reading bill
	 * fields.
	 */
	private BillInfo data;

	public BillInfo getData() {
		return data;
	}

	public void setData(BillInfo data) {
		this.data = data;
	}

	/**
	 * BillInfo is a non-static inner class, so code that constructs it directly needs an enclosing
	 * BillInfoBean instance, as in bean.new BillInfo().
	 */
	public class BillInfo {
		/**
		 * Main bill code. getChildType and hasBackBill do not read it, and nothing here ties it to
		 * billCodeSub or rBillcode.
		 */
		private String billCode;
		// 件数
		private String pieceNumber;
		// 重量
		private String weight;
		
		//产品类型
		private String productType;
		
		/**
		 * Payment amounts are text like the count and weight above. A value such as "12.50" must
		 * be parsed before arithmetic, and an empty string fails a numeric parse.
		 */
		private String toPayment;
		
		private String goodsPayment;
		
		private String registerSite;
		
		/**
		 * Dates are kept as raw strings with no format check, so any ordering or comparison
		 * depends on the format the response used.
		 */
		private String registerDate;
		
		
		
		private String dispatchMode;
		
		private String dispatchSite;
		
		private String dispatchSiteCode;
		
		private String destination;
		
		private String destinationCenter;
		
		private String acceptMan;
		
		private String acceptManPhone;
		
		private String acceptManCompany;
		
		private String acceptManAddress;
		
		/**
		 * Held separately from weight; nothing here derives one from the other.
		 */
		private String settlementWeight;
		
		/**
		 * Read by getChildType, where only the exact text "1" counts as set.
		 */
		private String blElectronic;
		
		/**
		 * Kept as given. getChildType labels the kind of sub-bill from blElectronic, not from this
		 * value.
		 */
		private String billCodeSub;
		
		private String sendMan;
		
		private String sendManPhone;
		
		private String sendManCompany;
		
		private String sendManAddress;
		
		private String goodsName;
		
		private String packType;
		
		private String registerSiteCode;
		
		private String registerManCode;
		
		private String registerMan;
		
		private String paymentType;
		
		private String insurance;
		
		private String transportExpenses;
		
		private String cube;
		
		private String blFreshDisp;
		
		/**
		 * This is a string, so incrementing it means parsing it, adding to it and writing it back
		 * with setPrintCount.
		 */
		private String printCount;
		
		private String carCode;
		
		private String carCodeDisp;
		
		private String monthNumber;
		
		private String remark;
		
		/**
		 * Tested by hasBackBill. Its accessors are getrBillcode and setrBillcode, with the
		 * lower-case r kept after get and set.
		 */
		private String rBillcode;
		
		private String departureCenter;
		
		private String jsonstatus;
		/**
		 * Returns "" instead of null, so callers can use the result in string operations without a
		 * null check. Setting null is allowed and reads back as "".
		 */
		public String getDepartureCenter() {
			return departureCenter == null ? "" : departureCenter;
		}

		public void setDepartureCenter(String departureCenter) {
			this.departureCenter = departureCenter;
		}

		public String getPaymentType() {
			return paymentType;
		}

		public void setPaymentType(String paymentType) {
			this.paymentType = paymentType;
		}

		public String getInsurance() {
			return insurance;
		}

		public void setInsurance(String insurance) {
			this.insurance = insurance;
		}

		public String getTransportExpenses() {
			return transportExpenses;
		}

		public void setTransportExpenses(String transportExpenses) {
			this.transportExpenses = transportExpenses;
		}

		public String getCube() {
			return cube;
		}

		public void setCube(String cube) {
			this.cube = cube;
		}

		public String getMonthNumber() {
			return monthNumber;
		}

		public void setMonthNumber(String monthNumber) {
			this.monthNumber = monthNumber;
		}

		public String getBlFreshDisp() {
			return blFreshDisp;
		}

		public void setBlFreshDisp(String blFreshDisp) {
			this.blFreshDisp = blFreshDisp;
		}

		public String getPrintCount() {
			return printCount;
		}

		public void setPrintCount(String printCount) {
			this.printCount = printCount;
		}

		public String getCarCodeDisp() {
			return carCodeDisp;
		}

		public void setCarCodeDisp(String carCodeDisp) {
			this.carCodeDisp = carCodeDisp;
		}

		public String getCarCode() {
			return carCode;
		}

		public void setCarCode(String carCode) {
			this.carCode = carCode;
		}

		public String getJsonstatus() {
			return jsonstatus;
		}

		public void setJsonstatus(String jsonstatus) {
			this.jsonstatus = jsonstatus;
		}

		public String getBillCode() {
			return billCode;
		}

		public void setBillCode(String billCode) {
			this.billCode = billCode;
		}

		public String getPieceNumber() {
			return pieceNumber;
		}

		public void setPieceNumber(String pieceNumber) {
			this.pieceNumber = pieceNumber;
		}

		public String getWeight() {
			return weight;
		}

		public void setWeight(String weight) {
			this.weight = weight;
		}

		public String getProductType() {
			return productType;
		}

		public void setProductType(String productType) {
			this.productType = productType;
		}

		public String getToPayment() {
			return toPayment;
		}

		public void setToPayment(String toPayment) {
			this.toPayment = toPayment;
		}

		public String getGoodsPayment() {
			return goodsPayment;
		}

		public void setGoodsPayment(String goodsPayment) {
			this.goodsPayment = goodsPayment;
		}

		public String getRegisterSite() {
			return registerSite;
		}

		public void setRegisterSite(String registerSite) {
			this.registerSite = registerSite;
		}

		public String getRegisterDate() {
			return registerDate;
		}

		public void setRegisterDate(String registerDate) {
			this.registerDate = registerDate;
		}

		public String getDispatchMode() {
			return dispatchMode;
		}

		public void setDispatchMode(String dispatchMode) {
			this.dispatchMode = dispatchMode;
		}

		public String getDispatchSite() {
			return dispatchSite;
		}

		public void setDispatchSite(String dispatchSite) {
			this.dispatchSite = dispatchSite;
		}

		public String getDispatchSiteCode() {
			return dispatchSiteCode;
		}

		public void setDispatchSiteCode(String dispatchSiteCode) {
			this.dispatchSiteCode = dispatchSiteCode;
		}

		public String getDestination() {
			return destination;
		}

		public void setDestination(String destination) {
			this.destination = destination;
		}

		public String getDestinationCenter() {
			return destinationCenter;
		}

		public void setDestinationCenter(String destinationCenter) {
			this.destinationCenter = destinationCenter;
		}

		public String getAcceptMan() {
			return acceptMan;
		}

		public void setAcceptMan(String acceptMan) {
			this.acceptMan = acceptMan;
		}

		public String getAcceptManPhone() {
			return acceptManPhone;
		}

		public void setAcceptManPhone(String acceptManPhone) {
			this.acceptManPhone = acceptManPhone;
		}

		public String getAcceptManCompany() {
			return acceptManCompany;
		}

		public void setAcceptManCompany(String acceptManCompany) {
			this.acceptManCompany = acceptManCompany;
		}

		public String getAcceptManAddress() {
			return acceptManAddress;
		}

		public void setAcceptManAddress(String acceptManAddress) {
			this.acceptManAddress = acceptManAddress;
		}

		public String getSettlementWeight() {
			return settlementWeight;
		}

		public void setSettlementWeight(String settlementWeight) {
			this.settlementWeight = settlementWeight;
		}

		public String getBillCodeSub() {
			return billCodeSub;
		}

		public void setBillCodeSub(String billCodeSub) {
			this.billCodeSub = billCodeSub;
		}

		public String getBlElectronic() {
			return blElectronic;
		}

		public void setBlElectronic(String blElectronic) {
			this.blElectronic = blElectronic;
		}

		
		
		public String getrBillcode() {
			return rBillcode;
		}

		public void setrBillcode(String rBillcode) {
			this.rBillcode = rBillcode;
		}

		public String getRemark() {
			return remark;
		}

		public void setRemark(String remark) {
			this.remark = remark;
		}

		public String getSendMan() {
			return sendMan;
		}

		public void setSendMan(String sendMan) {
			this.sendMan = sendMan;
		}

		public String getSendManPhone() {
			return sendManPhone;
		}

		public void setSendManPhone(String sendManPhone) {
			this.sendManPhone = sendManPhone;
		}

		public String getSendManCompany() {
			return sendManCompany;
		}

		public void setSendManCompany(String sendManCompany) {
			this.sendManCompany = sendManCompany;
		}

		public String getSendManAddress() {
			return sendManAddress;
		}

		public void setSendManAddress(String sendManAddress) {
			this.sendManAddress = sendManAddress;
		}

		public String getGoodsName() {
			return goodsName;
		}

		public void setGoodsName(String goodsName) {
			this.goodsName = goodsName;
		}

		public String getPackType() {
			return packType;
		}

		public void setPackType(String packType) {
			this.packType = packType;
		}

		public String getRegisterSiteCode() {
			return registerSiteCode;
		}

		public void setRegisterSiteCode(String registerSiteCode) {
			this.registerSiteCode = registerSiteCode;
		}

		public String getRegisterManCode() {
			return registerManCode;
		}

		public void setRegisterManCode(String registerManCode) {
			this.registerManCode = registerManCode;
		}

		public String getRegisterMan() {
			return registerMan;
		}

		public void setRegisterMan(String registerMan) {
			this.registerMan = registerMan;
		}
		
		/**
		 * Chooses between two fixed labels: "1" gives "电子子单", while null, "", "0" or any other
		 * text gives "传统子单". The labels are literal text rather than string resources, so they do
		 * not follow the device locale.
		 */
		public String getChildType() {
			if (!TextUtils.isEmpty(blElectronic) && TextUtils.equals(blElectronic, "1")) {
				return "电子子单";
			} else {
				return "传统子单";
			}
		}
		
		/**
		 * True for any non-empty rBillcode, with no trimming or format check. Null and "" give
		 * false, while " " gives true.
		 */
		public boolean hasBackBill() {
			return !TextUtils.isEmpty(rBillcode);
		}
	}
}
