/*
 * Holds a destination-centre lookup response: data wraps one DestinationCenter with four string
 * fields. Each field is read and written by its own getter and setter, with no checks or derived
 * values.
 */
package com.belsavik.businessbao.beans.resp.k9;

/**
 * 目的中心查询
 */

public class DestinationCenterBean extends BaseK9 {

	private DestinationCenter data;

	public DestinationCenter getData() {
		return data;
	}

	public void setData(DestinationCenter data) {
		this.data = data;
	}

	/**
	 * 目的中心信息
	 */
	public class DestinationCenter{

		/**
		 * 目的中心
		 */
		private String destinationName;
		/**
		 * 上级中心代码
		 */
		private String superiorCenterCode;
		/**
		 * 上级中心
		 */
		private String superiorCenter;
		/**
		 * 目的车
		 */
		private String carCode;

		/**
		 * The accessors appear in a different order from the fields, starting with carCode. Each
		 * pair touches only its own field, so reordering either the fields or the accessors
		 * changes nothing.
		 */
		public String getCarCode() {
			return carCode;
		}

		public void setCarCode(String carCode) {
			this.carCode = carCode;
		}

		public String getDestinationName() {
			return destinationName;
		}

		public void setDestinationName(String destinationName) {
			this.destinationName = destinationName;
		}

		public String getSuperiorCenter() {
			return superiorCenter;
		}

		public void setSuperiorCenter(String superiorCenter) {
			this.superiorCenter = superiorCenter;
		}

		public String getSuperiorCenterCode() {
			return superiorCenterCode;
		}

		public void setSuperiorCenterCode(String superiorCenterCode) {
			this.superiorCenterCode = superiorCenterCode;
		}
	}
}
