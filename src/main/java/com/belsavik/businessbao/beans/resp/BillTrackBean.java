/*
 * Holds a tracking response: data wraps a BillTrackList whose scan list holds BillTrackInfo
 * entries. Each entry gives a site name, content text and scan date as strings, kept in the list's
 * own order without sorting.
 */
package com.belsavik.businessbao.beans.resp;

import com.belsavik.businessbao.beans.base.RespBase;

import java.util.List;

public class BillTrackBean extends RespBase {
	private BillTrackList data;
	
	public BillTrackList getData() {
		return data;
	}

	public void setData(BillTrackList data) {
		this.data = data;
	}

	/**
	 * Both nested classes are non-static, so constructing one directly needs an enclosing
	 * BillTrackBean instance.
	 */
	public class BillTrackInfo {
		
		private String siteName;
		
		private String content;
		
		private String scanDate;

		public String getSiteName() {
			return siteName;
		}

		public void setSiteName(String siteName) {
			this.siteName = siteName;
		}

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
		
	}
	
	public class BillTrackList {
		private List<BillTrackInfo> scan;

		public List<BillTrackInfo> getScan() {
			return scan;
		}

		public void setScan(List<BillTrackInfo> scan) {
			this.scan = scan;
		}
		
	}
}
