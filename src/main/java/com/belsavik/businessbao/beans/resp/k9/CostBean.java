/*
 * Holds a fee breakdown response: data wraps one Cost object whose fees and total are all strings,
 * set and read through plain accessors. No fee is parsed or added here, so sum is only what was
 * set and is never checked against the other fields.
 */
package com.belsavik.businessbao.beans.resp.k9;

/**
 * 运单费用信息
 */

public class CostBean extends BaseK9 {

	/**
	 * Null until setData is called. getData returns this same Cost instance.
	 */
	private Cost data;

	public Cost getData() {
		return data;
	}

	public void setData(Cost data) {
		this.data = data;
	}

	/**
	 * 费用相关
	 */
	public class Cost{

		/**
		 * 配送费
		 */
		private String dispatchFeeRec;
		/**
		 * 代收货款手续费
		 */
		private String recTopaymentCharge;
		/**
		 * 基础费
		 */
		private String netManageFee;
		/**
		 * 超大货物附加费
		 */
		private String bigGoodsFee;
		/**
		 * 利息
		 */
		private String interestRate;
		/**
		 * 基础费
		 */
		private String basisFee;
		/**
		 * 返单费
		 */
		private String recReturnFee;
		/**
		 * 专线运输费
		 */
		private String buslineFee;
		/**
		 * 到件装卸费
		 */
		private String scanFee;
		/**
		 * 公路基金
		 */
		private String levelFund;
		/**
		 * 运杂费
		 */
		private String transportFee;
		/**
		 * 同城免费费（目的地退货使用）
		 */
		private String netManageFee2;
		/**
		 * These three fee fields have no description of their own and, like every fee here, are
		 * strings. A caller that wants numbers must parse them and handle null or non-numeric text
		 * itself.
		 */
		private String gbTransferFeeRec;
		private String gbOperateFeeRec;
		private String gbScanFeeRec;
		/**
		 * 费用总计
		 */
		private String sum;

		/**
		 * The accessors are ordered differently from the fields above: netManageFee2's pair comes
		 * right after bigGoodsFee's, and interestRate's pair is last. Each pair still reads and
		 * writes only its own field.
		 */
		public String getDispatchFeeRec() {
			return dispatchFeeRec;
		}

		public void setDispatchFeeRec(String dispatchFeeRec) {
			this.dispatchFeeRec = dispatchFeeRec;
		}

		public String getRecTopaymentCharge() {
			return recTopaymentCharge;
		}

		public void setRecTopaymentCharge(String recTopaymentCharge) {
			this.recTopaymentCharge = recTopaymentCharge;
		}

		public String getNetManageFee() {
			return netManageFee;
		}

		public void setNetManageFee(String netManageFee) {
			this.netManageFee = netManageFee;
		}

		public String getBigGoodsFee() {
			return bigGoodsFee;
		}

		public void setBigGoodsFee(String bigGoodsFee) {
			this.bigGoodsFee = bigGoodsFee;
		}

		public String getNetManageFee2() {
			return netManageFee2;
		}

		public void setNetManageFee2(String netManageFee2) {
			this.netManageFee2 = netManageFee2;
		}

		public String getBasisFee() {
			return basisFee;
		}

		public void setBasisFee(String basisFee) {
			this.basisFee = basisFee;
		}

		public String getRecReturnFee() {
			return recReturnFee;
		}

		public void setRecReturnFee(String recReturnFee) {
			this.recReturnFee = recReturnFee;
		}

		public String getBuslineFee() {
			return buslineFee;
		}

		public void setBuslineFee(String buslineFee) {
			this.buslineFee = buslineFee;
		}

		public String getScanFee() {
			return scanFee;
		}

		public void setScanFee(String scanFee) {
			this.scanFee = scanFee;
		}

		public String getLevelFund() {
			return levelFund;
		}

		public void setLevelFund(String levelFund) {
			this.levelFund = levelFund;
		}

		public String getTransportFee() {
			return transportFee;
		}

		public void setTransportFee(String transportFee) {
			this.transportFee = transportFee;
		}

		public String getGbTransferFeeRec() {
			return gbTransferFeeRec;
		}

		public void setGbTransferFeeRec(String gbTransferFeeRec) {
			this.gbTransferFeeRec = gbTransferFeeRec;
		}

		public String getGbOperateFeeRec() {
			return gbOperateFeeRec;
		}

		public void setGbOperateFeeRec(String gbOperateFeeRec) {
			this.gbOperateFeeRec = gbOperateFeeRec;
		}

		public String getGbScanFeeRec() {
			return gbScanFeeRec;
		}

		public void setGbScanFeeRec(String gbScanFeeRec) {
			this.gbScanFeeRec = gbScanFeeRec;
		}

		/**
		 * Returns the stored string as is. If sum was never set it returns null, even when every
		 * other fee is set, since nothing here recomputes it.
		 */
		public String getSum() {
			return sum;
		}

		public void setSum(String sum) {
			this.sum = sum;
		}

		public String getInterestRate() {
			return interestRate;
		}

		public void setInterestRate(String interestRate) {
			this.interestRate = interestRate;
		}

	}

}
