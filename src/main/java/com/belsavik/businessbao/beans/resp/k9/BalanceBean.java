/*
 * Holds a balance response: one inner object with three int counts, set and read through accessors
 * with no arithmetic between them.
 */
package com.belsavik.businessbao.beans.resp.k9;

/**
 * 余额信息
 */

public class BalanceBean extends BaseK9 {

	private BalanceDateBean data;

	public BalanceDateBean getData() {
		return data;
	}

	public void setData(BalanceDateBean data) {
		this.data = data;
	}

	/**
	 * 余额相关
	 */
	public class BalanceDateBean{

		/**
		 * 主单总余额
		 */
		private int mainCount;
		/**
		 * 主单已经安排派件数量
		 */
		private int rCount;
		/**
		 * 子单总余额
		 */
		private int sonCount;

		/**
		 * The three counts are primitive ints, so a count that was never set reads as 0 rather
		 * than null.
		 */
		public int getMainCount() {
			return mainCount;
		}

		public void setMainCount(int mainCount) {
			this.mainCount = mainCount;
		}

		public int getRCount() {
			return rCount;
		}

		public void setRCount(int rCount) {
			this.rCount = rCount;
		}

		public int getSonCount() {
			return sonCount;
		}

		public void setSonCount(int sonCount) {
			this.sonCount = sonCount;
		}
	}
	
}
