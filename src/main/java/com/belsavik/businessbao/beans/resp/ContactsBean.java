/*
 * Carries a list of contact entries in data, each a ContactsInfo holding the accept-man name,
 * company, phone, address, guid, and a use site with its code. All of these are strings with plain
 * accessors. The list stays null until setData is called, and an empty list is kept as given.
 */
package com.belsavik.businessbao.beans.resp;

import com.belsavik.businessbao.beans.base.RespBase;

import java.util.List;

public class ContactsBean extends RespBase {

	private List<ContactsInfo> data;

	public List<ContactsInfo> getData() {
		return data;
	}

	public void setData(List<ContactsInfo> data) {
		this.data = data;
	}

	/**
	 * ContactsInfo is a non-static inner class, so direct construction needs an enclosing
	 * ContactsBean instance.
	 */
	public class ContactsInfo {

		private String acceptMan;
		private String acceptManCompany;
		private String acceptManPhone;
		private String guid;
		private String acceptManAddress;
		
		/**
		 * useSite and useSiteCode are set separately, and nothing here keeps the name and code
		 * consistent.
		 */
		private String useSite;
		
		private String useSiteCode;

		public String getAcceptMan() {
			return acceptMan;
		}

		public void setAcceptMan(String acceptMan) {
			this.acceptMan = acceptMan;
		}

		public String getAcceptManCompany() {
			return acceptManCompany;
		}

		public void setAcceptManCompany(String acceptManCompany) {
			this.acceptManCompany = acceptManCompany;
		}

		public String getAcceptManPhone() {
			return acceptManPhone;
		}

		public void setAcceptManPhone(String acceptManPhone) {
			this.acceptManPhone = acceptManPhone;
		}

		public String getGuid() {
			return guid;
		}

		public void setGuid(String guid) {
			this.guid = guid;
		}

		public String getAcceptManAddress() {
			return acceptManAddress;
		}

		public void setAcceptManAddress(String acceptManAddress) {
			this.acceptManAddress = acceptManAddress;
		}

		public String getUseSite() {
			return useSite;
		}

		public void setUseSite(String useSite) {
			this.useSite = useSite;
		}

		public String getUseSiteCode() {
			return useSiteCode;
		}

		public void setUseSiteCode(String useSiteCode) {
			this.useSiteCode = useSiteCode;
		}

		
	}
}
