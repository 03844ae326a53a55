/*
 * Holds a list of arriving shipments: data wraps a DeliveryList whose result holds DeliveryItem
 * entries made of string fields. The only logic is isFresh, which turns the blFreshDisp string
 * into a boolean by comparing it with "1".
 */
package com.belsavik.businessbao.beans.resp.k9;

import android.text.TextUtils;

import java.util.List;

/**
 * 到件下单
 */

public class DeliveryBean extends BaseK9 {

	private DeliveryList data;

	public DeliveryList getData() {
		return data;
	}

	public void setData(DeliveryList data) {
		this.data = data;
	}

	/**
	 * 到件信息
	 */
	public class DeliveryList{

		/**
		 * Null until set, and getResult returns the stored list itself. An empty result and an
		 * unset one differ: the unset one gives null.
		 */
		private List<DeliveryItem> result;

		public List<DeliveryItem> getResult() {
			return result;
		}

		public void setResult(List<DeliveryItem> result) {
			this.result = result;
		}
	}

	/**
	 * A non-static inner class like DeliveryList, so each instance belongs to an enclosing
	 * DeliveryBean.
	 */
	public class DeliveryItem {

		/**
		 * 运单号
		 */
		private String billCode;

		/**
		 * Counts, weight and payment amounts are strings here, unlike the Double fields in
		 * TabBillInfo, so callers must parse them if they need numbers.
		 */
		private String pieceNumber;

		private String settlementWeight;

		private String remark;

		private String paymentType;

		private String goodsPayment;

		private String rbillCode;

		private String acceptMan;

		private String acceptManPhone;

		private String acceptManAddress;

		private String goodsName;

		private String billType;

		private String blFreshDisp;

		private String dispatchDate;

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

		public String getSettlementWeight() {
			return settlementWeight;
		}

		public void setSettlementWeight(String settlementWeight) {
			this.settlementWeight = settlementWeight;
		}

		public String getRemark() {
			return remark;
		}

		public void setRemark(String remark) {
			this.remark = remark;
		}

		public String getPaymentType() {
			return paymentType;
		}

		public void setPaymentType(String paymentType) {
			this.paymentType = paymentType;
		}

		public String getGoodsPayment() {
			return goodsPayment;
		}

		public void setGoodsPayment(String goodsPayment) {
			this.goodsPayment = goodsPayment;
		}

		public String getRbillCode() {
			return rbillCode;
		}

		public void setRbillCode(String rbillCode) {
			this.rbillCode = rbillCode;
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

		public String getAcceptManAddress() {
			return acceptManAddress;
		}

		public void setAcceptManAddress(String acceptManAddress) {
			this.acceptManAddress = acceptManAddress;
		}

		public String getGoodsName() {
			return goodsName;
		}

		public void setGoodsName(String goodsName) {
			this.goodsName = goodsName;
		}

		public String getBillType() {
			return billType;
		}

		public void setBillType(String billType) {
			this.billType = billType;
		}

		public String getBlFreshDisp() {
			return blFreshDisp;
		}

		public void setBlFreshDisp(String blFreshDisp) {
			this.blFreshDisp = blFreshDisp;
		}

		public String getDispatchDate() {
			return dispatchDate;
		}

		public void setDispatchDate(String dispatchDate) {
			this.dispatchDate = dispatchDate;
		}

		/**
		 * True only when blFreshDisp is exactly "1". Null and "" fail the isEmpty test, and
		 * TextUtils.equals gives false for "0", "true" or " 1", so all of these read as not fresh.
		 * The result is computed on each call from the current field value.
		 */
		public boolean isFresh(){
			return !TextUtils.isEmpty(blFreshDisp) && TextUtils.equals("1", blFreshDisp);
		}
	}

}
