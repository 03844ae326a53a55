/*
 * Holds a waybill tracking response: data wraps one BillWayInfo, which groups a TabBillInfo with
 * the bill's details, a list of MainInfoWay status records, a list of ChildBillWay entries and a
 * list of ProblemInfo entries. Each ChildBillWay pairs a code with its own list of MainInfoWay, so
 * the same status type serves both the main bill and each child. All types are plain holders,
 * filled and read through setters and getters; nothing here sorts, filters or computes. Every
 * inner class is non-static, so each instance needs an enclosing BillWayInfoBean.
 */
package com.belsavik.businessbao.beans.resp.k9;

import java.util.List;

/**
 * 运单跟踪信息
 */

public class BillWayInfoBean extends BaseK9 {

	/**
	 * Null until set. getData hands back the stored object itself, not a copy.
	 */
	private BillWayInfo data;

	public BillWayInfo getData() {
		return data;
	}

	public void setData(BillWayInfo data) {
		this.data = data;
	}

	/**
	 * 订单相关信息
	 */
	public class BillWayInfo{
		
		/**
		 * A single object rather than a list, so one BillWayInfo carries one TabBillInfo. The
		 * three lists below may hold any number of entries, or none.
		 */
		private TabBillInfo tabBill;
		/**
		 * Shares the MainInfoWay type with ChildBillWay.subInfo, so a change to MainInfoWay's
		 * fields affects both the main tracking list and every child's list.
		 */
		private List<MainInfoWay> mainInfo;
		/**
		 * Each entry carries its own status list. Reading the full history for all pieces means
		 * walking mainInfo plus each subInfos entry's getSubInfo().
		 */
		private List<ChildBillWay> subInfos;//子单号信息
		/**
		 * Null unless setTabProblem is called, so callers that iterate it must check for null
		 * first.
		 */
		private List<ProblemInfo> tabProblem;//问题件

		public TabBillInfo getTabBill() {
			return tabBill;
		}

		public void setTabBill(TabBillInfo tabBill) {
			this.tabBill = tabBill;
		}

		/**
		 * Returns the stored list reference, so adding to it or clearing it changes the bean's own
		 * data.
		 */
		public List<MainInfoWay> getMainInfo() {
			return mainInfo;
		}

		public void setMainInfo(List<MainInfoWay> mainInfo) {
			this.mainInfo = mainInfo;
		}

		public List<ChildBillWay> getSubInfos() {
			return subInfos;
		}

		public void setSubInfos(List<ChildBillWay> subInfos) {
			this.subInfos = subInfos;
		}

		public List<ProblemInfo> getTabProblem() {
			return tabProblem;
		}

		public void setTabProblem(List<ProblemInfo> tabProblem) {
			this.tabProblem = tabProblem;
		}
	}
	
	/**
	 * 运单信息
	 */
	public class TabBillInfo {
		/**
		 * billCode, billCodeSub1, billCodeSub and rBillcode are four separate strings. No field in
		 * this class is derived from another, so each must be set on its own.
		 */
		private String billCode;
		private String billCodeSub1;
		private String sendSite;
		private String sendSiteCode;
		private String dispSite;//目的网点名称
		private String dispSiteCode;//目的网点编号
		private String number;
		/**
		 * Weight and the money fields below use boxed Double, so an unset value is null. Unboxing
		 * it into a double, as in double w = getWeight(), throws NullPointerException.
		 */
		private Double weight;
		private Double money1;
		private Double money2;
		private Double volume;
		private String acceptMan;
		private String acceptAddress;
		private String acceptPhone;
		/**
		 * Times and dates in this class, such as time, registerDate and sendDate, are kept as raw
		 * strings. No format is parsed or checked here.
		 */
		private String time;
		/**
		 * Another boxed Double. topayment, goodsPayment, freight and goodsMoney are independent
		 * values, and nothing here adds or compares them.
		 */
		private Double topayment;
		private Double goodsPayment;
		private Double freight;
		private String rBillcode;
		private String remark;
		private String billCodeSub;
		private String destinationCenter; //目的中心
		private String registerSite; // 录单网点
		private String registerSiteCode; //录单网点编号
		private String productType; //产品代码
		private String dispatchMode; //站点提货方式
		private String registerDate;
		/**
		 * Flag-like fields such as blElectronic and blFreshDisp are strings, not booleans, so
		 * their meaning depends on how callers compare the text. This class never reads them.
		 */
		private String blElectronic;
        private String jsonstatus;
        private String goodsType;
        private String goodsCode;
        private String goodsName;
        /**
         * realValue and insurance are boxed Doubles too, and carry the same null risk when
         * unboxed.
         */
        private Double realValue;
        private Double insurance;
        private String sendDate; //寄件时间
        private String takePieceEmployee; //提货小件员
        private String sendManCompany; //发货人单位
        private String sendManPhone; //发货人电话
        /**
         * sendAddress and sendManAddress are two separate fields with no link between them, so
         * setting one leaves the other unchanged.
         */
        private String sendAddress; //发货人地址
        private String destination; //目的地
        private String acceptManCompany;  //收货人公司
        private String sendMan; //发货人姓名
        private String sendManAddress; //发货人地址
        private Double goodsMoney; //货物金额
        private String packType; //包装方式
        private String customerName; //发货商户名称
        private String customerCode; // 发货商户名称代码
        private String paymentType; // 付款方式
        private String blFreshDisp; // 是否需要派生鲜配送

		public String getBillCode() {
			return billCode;
		}

		public void setBillCode(String billCode) {
			this.billCode = billCode;
		}

		public String getBillCodeSub1() {
			return billCodeSub1;
		}

		public void setBillCodeSub1(String billCodeSub1) {
			this.billCodeSub1 = billCodeSub1;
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

		public String getDispSite() {
			return dispSite;
		}

		public void setDispSite(String dispSite) {
			this.dispSite = dispSite;
		}

		public String getDispSiteCode() {
			return dispSiteCode;
		}

		public void setDispSiteCode(String dispSiteCode) {
			this.dispSiteCode = dispSiteCode;
		}

		public String getNumber() {
			return number;
		}

		public void setNumber(String number) {
			this.number = number;
		}

		public Double getWeight() {
			return weight;
		}

		public void setWeight(Double weight) {
			this.weight = weight;
		}

		public Double getMoney1() {
			return money1;
		}

		public void setMoney1(Double money1) {
			this.money1 = money1;
		}

		public Double getMoney2() {
			return money2;
		}

		public void setMoney2(Double money2) {
			this.money2 = money2;
		}

		public Double getVolume() {
			return volume;
		}

		public void setVolume(Double volume) {
			this.volume = volume;
		}

		public String getAcceptMan() {
			return acceptMan;
		}

		public void setAcceptMan(String acceptMan) {
			this.acceptMan = acceptMan;
		}

		public String getAcceptAddress() {
			return acceptAddress;
		}

		public void setAcceptAddress(String acceptAddress) {
			this.acceptAddress = acceptAddress;
		}

		public String getAcceptPhone() {
			return acceptPhone;
		}

		public void setAcceptPhone(String acceptPhone) {
			this.acceptPhone = acceptPhone;
		}

		public String getTime() {
			return time;
		}

		public void setTime(String time) {
			this.time = time;
		}

		public Double getTopayment() {
			return topayment;
		}

		public void setTopayment(Double topayment) {
			this.topayment = topayment;
		}

		public Double getGoodsPayment() {
			return goodsPayment;
		}

		public void setGoodsPayment(Double goodsPayment) {
			this.goodsPayment = goodsPayment;
		}

		public Double getFreight() {
			return freight;
		}

		public void setFreight(Double freight) {
			this.freight = freight;
		}

		/**
		 * The accessor pair for rBillcode is spelled getrBillcode and setrBillcode, with a
		 * lower-case r after get and set. Code that looks up accessors by name must use this exact
		 * spelling.
		 */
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

		public String getBillCodeSub() {
			return billCodeSub;
		}

		public void setBillCodeSub(String billCodeSub) {
			this.billCodeSub = billCodeSub;
		}

		public String getDestinationCenter() {
			return destinationCenter;
		}

		public void setDestinationCenter(String destinationCenter) {
			this.destinationCenter = destinationCenter;
		}

		public String getRegisterSite() {
			return registerSite;
		}

		public void setRegisterSite(String registerSite) {
			this.registerSite = registerSite;
		}

		public String getRegisterSiteCode() {
			return registerSiteCode;
		}

		public void setRegisterSiteCode(String registerSiteCode) {
			this.registerSiteCode = registerSiteCode;
		}

		public String getProductType() {
			return productType;
		}

		public void setProductType(String productType) {
			this.productType = productType;
		}

		public String getDispatchMode() {
			return dispatchMode;
		}

		public void setDispatchMode(String dispatchMode) {
			this.dispatchMode = dispatchMode;
		}

		public String getRegisterDate() {
			return registerDate;
		}

		public void setRegisterDate(String registerDate) {
			this.registerDate = registerDate;
		}

		public String getBlElectronic() {
			return blElectronic;
		}

		public void setBlElectronic(String blElectronic) {
			this.blElectronic = blElectronic;
		}

		public String getJsonstatus() {
			return jsonstatus;
		}

		public void setJsonstatus(String jsonstatus) {
			this.jsonstatus = jsonstatus;
		}

		public String getGoodsType() {
			return goodsType;
		}

		public void setGoodsType(String goodsType) {
			this.goodsType = goodsType;
		}

		public String getGoodsCode() {
			return goodsCode;
		}

		public void setGoodsCode(String goodsCode) {
			this.goodsCode = goodsCode;
		}

		public String getGoodsName() {
			return goodsName;
		}

		public void setGoodsName(String goodsName) {
			this.goodsName = goodsName;
		}

		public Double getRealValue() {
			return realValue;
		}

		public void setRealValue(Double realValue) {
			this.realValue = realValue;
		}

		public Double getInsurance() {
			return insurance;
		}

		public void setInsurance(Double insurance) {
			this.insurance = insurance;
		}

		public String getSendDate() {
			return sendDate;
		}

		public void setSendDate(String sendDate) {
			this.sendDate = sendDate;
		}

		public String getTakePieceEmployee() {
			return takePieceEmployee;
		}

		public void setTakePieceEmployee(String takePieceEmployee) {
			this.takePieceEmployee = takePieceEmployee;
		}

		public String getSendManCompany() {
			return sendManCompany;
		}

		public void setSendManCompany(String sendManCompany) {
			this.sendManCompany = sendManCompany;
		}

		public String getSendManPhone() {
			return sendManPhone;
		}

		public void setSendManPhone(String sendManPhone) {
			this.sendManPhone = sendManPhone;
		}

		public String getSendAddress() {
			return sendAddress;
		}

		public void setSendAddress(String sendAddress) {
			this.sendAddress = sendAddress;
		}

		public String getDestination() {
			return destination;
		}

		public void setDestination(String destination) {
			this.destination = destination;
		}

		public String getAcceptManCompany() {
			return acceptManCompany;
		}

		public void setAcceptManCompany(String acceptManCompany) {
			this.acceptManCompany = acceptManCompany;
		}

		public String getSendMan() {
			return sendMan;
		}

		public void setSendMan(String sendMan) {
			this.sendMan = sendMan;
		}

		public String getSendManAddress() {
			return sendManAddress;
		}

		public void setSendManAddress(String sendManAddress) {
			this.sendManAddress = sendManAddress;
		}

		public Double getGoodsMoney() {
			return goodsMoney;
		}

		public void setGoodsMoney(Double goodsMoney) {
			this.goodsMoney = goodsMoney;
		}

		public String getPackType() {
			return packType;
		}

		public void setPackType(String packType) {
			this.packType = packType;
		}

		public String getCustomerName() {
			return customerName;
		}

		public void setCustomerName(String customerName) {
			this.customerName = customerName;
		}

		public String getCustomerCode() {
			return customerCode;
		}

		public void setCustomerCode(String customerCode) {
			this.customerCode = customerCode;
		}

		public String getPaymentType() {
			return paymentType;
		}

		public void setPaymentType(String paymentType) {
			this.paymentType = paymentType;
		}

		public String getBlFreshDisp() {
			return blFreshDisp;
		}

		public void setBlFreshDisp(String blFreshDisp) {
			this.blFreshDisp = blFreshDisp;
		}

	}

	/**
	 * 物流状态信息
	 */
	public class MainInfoWay{
		
		/**
		 * content, scanDate and siteName make up one status record. The class keeps no ordering,
		 * so records stay in whatever order the list was given.
		 */
		private String content;
		private String scanDate;
		private String siteName;

		public String getContent() {
			return content;
		}

		public void setContent(String content) {
			this.content = content;
		}

		public String getScanDate() {
			return scanDate;
		}

		public void setScanDate(String scanDate) {
			this.scanDate = scanDate;
		}

		public String getSiteName() {
			return siteName;
		}

		public void setSiteName(String siteName) {
			this.siteName = siteName;
		}
	}

	/**
	 * 子单信息
	 */
	public class ChildBillWay{
		
		/**
		 * Kept as a string and not checked against billCode or billCodeSub in TabBillInfo.
		 */
		private String subCode;//子单号
		/**
		 * Null until set, so an entry with a code but no status list returns null from getSubInfo,
		 * not an empty list.
		 */
		private List<MainInfoWay> subInfo; //物流状态

		public String getSubCode() {
			return subCode;
		}

		public void setSubCode(String subCode) {
			this.subCode = subCode;
		}

		public List<MainInfoWay> getSubInfo() {
			return subInfo;
		}

		public void setSubInfo(List<MainInfoWay> subInfo) {
			this.subInfo = subInfo;
		}
		
	}

	/**
	 * 问题件相关信息
	 */
	public class ProblemInfo{

		/**
		 * Stored apart from TabBillInfo's billCode. Nothing ties a ProblemInfo to the bill it sits
		 * under except its place in tabProblem.
		 */
		private String billCode;
		private String problemType;
		private String sendSite;
		private String registerSite;
		/**
		 * The field and its accessors are spelled resisterDate, getResisterDate and
		 * setResisterDate, unlike registerSite and registerMan beside them. Use this exact
		 * spelling when reading or writing it.
		 */
		private String resisterDate;
		private String registerMan;
		private String problemReason;

		public String getBillCode() {
			return billCode;
		}

		public void setBillCode(String billCode) {
			this.billCode = billCode;
		}

		public String getProblemType() {
			return problemType;
		}

		public void setProblemType(String problemType) {
			this.problemType = problemType;
		}

		public String getSendSite() {
			return sendSite;
		}

		public void setSendSite(String sendSite) {
			this.sendSite = sendSite;
		}

		public String getRegisterSite() {
			return registerSite;
		}

		public void setRegisterSite(String registerSite) {
			this.registerSite = registerSite;
		}

		public String getResisterDate() {
			return resisterDate;
		}

		public void setResisterDate(String resisterDate) {
			this.resisterDate = resisterDate;
		}

		public String getRegisterMan() {
			return registerMan;
		}

		public void setRegisterMan(String registerMan) {
			this.registerMan = registerMan;
		}

		public String getProblemReason() {
			return problemReason;
		}

		public void setProblemReason(String problemReason) {
			this.problemReason = problemReason;
		}
	}
}
