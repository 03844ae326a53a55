/*
 * Holds a lookup response whose data wraps one DestinationThreeMA with five upper-case string
 * fields. They are read and written through accessors that repeat each field name exactly.
 */
package com.belsavik.businessbao.beans.resp.k9;

/**
 * 三项码查询
 */
public class DestinationThreeMABean extends BaseK9 {

	private DestinationThreeMA data;

	public DestinationThreeMA getData() {
		return data;
	}

	public void setData(DestinationThreeMA data) {
		this.data = data;
	}

	/**
	 * 三项码信息
	 */
	public class DestinationThreeMA{

		/**
		 * 目的中心
		 */
		private String DESTINATION_NAME;
		/**
		 * SITE_CODE, SITE_NAME and DESTINATION_CODE have no description. All five fields are plain
		 * strings that start as null and are never checked.
		 */
		private String SITE_CODE;
		private String SITE_NAME;
		/**
		 * 目的车
		 */
		private String CAR_CODE;
		private String DESTINATION_CODE;

		/**
		 * The accessors keep the upper-case form, e.g. getSITE_NAME rather than getSiteName. Code
		 * that finds properties by accessor name must use this spelling.
		 */
		public String getSITE_NAME() {
			return SITE_NAME;
		}

		public void setSITE_NAME(String SITE_NAME) {
			this.SITE_NAME = SITE_NAME;
		}

		public String getSITE_CODE() {
			return SITE_CODE;
		}

		public void setSITE_CODE(String SITE_CODE) {
			this.SITE_CODE = SITE_CODE;
		}

		public String getDESTINATION_NAME() {
			return DESTINATION_NAME;
		}

		public void setDESTINATION_NAME(String DESTINATION_NAME) {
			this.DESTINATION_NAME = DESTINATION_NAME;
		}

		public String getDESTINATION_CODE() {
			return DESTINATION_CODE;
		}

		public void setDESTINATION_CODE(String DESTINATION_CODE) {
			this.DESTINATION_CODE = DESTINATION_CODE;
		}

		public String getCAR_CODE() {
			return CAR_CODE;
		}

		public void setCAR_CODE(String CAR_CODE) {
			this.CAR_CODE = CAR_CODE;
		}
	}
}
