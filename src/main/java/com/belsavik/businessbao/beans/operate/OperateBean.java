/*
 * Groups operation entries into four separate lists with plain accessors. Each setter stores the
 * list reference it is given and each getter returns that same reference, so every list stays null
 * until it is set.
 */
package com.belsavik.businessbao.beans.operate;

import java.util.List;

public class OperateBean {
	private List<OperateItem> commonSearchList;
	
	private List<OperateItem> netReachList;

	private List<OperateItem> netScanList;
	
	/**
	 * Nothing here keeps selected in step with the other three lists or with each item's isChoose
	 * flag, so callers must keep them consistent.
	 */
	private List<OperateItem> selected;
	
	public List<OperateItem> getCommonSearchList() {
		return commonSearchList;
	}

	public void setCommonSearchList(List<OperateItem> commonSearchList) {
		this.commonSearchList = commonSearchList;
	}
	
	public List<OperateItem> getNetScanList() {
		return netScanList;
	}

	public void setNetScanList(List<OperateItem> netScanList) {
		this.netScanList = netScanList;
	}
	
	public List<OperateItem> getSelected() {
		return selected;
	}

	public void setSelected(List<OperateItem> selected) {
		this.selected = selected;
	}

	public List<OperateItem> getNetReachList() {
		return netReachList;
	}

	public void setNetReachList(List<OperateItem> netReachList) {
		this.netReachList = netReachList;
	}

}
