/*
 * Describes one operation entry with display, routing and selection fields, plus helpers that
 * derive a selected flag and an icon resource id. The icon lookup compares the entry's title,
 * ignoring case, against a fixed series of localized strings read through the application
 * instance. It returns the mipmap tied to the first match. getImage and getImageSmall both go
 * through that one lookup and differ only in the flag they pass, so adding an operation means
 * adding a branch there with its string resource and icon.
 */
package com.belsavik.businessbao.beans.operate;

import android.text.TextUtils;

import com.belsavik.business.R;
import com.belsavik.businessbao.config.BMSApplication;

public class OperateItem {
	private String title;
	private int id;
	private int operId;
	private String titleImage;
	private String icon;
	private String type;
	/**
	 * Selection is kept as text, and isChoose reads it so callers do not parse it themselves.
	 */
	private String isSelect; 
	private String viewController;
	private String filePath;
	private String appCode;
	private String url;
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getOperId() {
		return operId;
	}
	public void setOperId(int operId) {
		this.operId = operId;
	}
	public String getTitleImage() {
		return titleImage;
	}
	public void setTitleImage(String titleImage) {
		this.titleImage = titleImage;
	}
	public String getIcon() {
		return icon;
	}
	public void setIcon(String icon) {
		this.icon = icon;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	
	public String getIsSelect() {
		return isSelect;
	}
	public void setIsSelect(String isSelect) {
		this.isSelect = isSelect;
	}
	public String getViewController() {
		return viewController;
	}
	public void setViewController(String viewController) {
		this.viewController = viewController;
	}
	public String getFilePath() {
		return filePath;
	}
	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}
	
	public String getAppCode() {
		return appCode;
	}
	public void setAppCode(String appCode) {
		this.appCode = appCode;
	}
	
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	/**
	 * True only when isSelect is exactly "1". Null, "" and "0" all give false, and " 1" also gives
	 * false because no trimming is done.
	 */
	public boolean isChoose() {
		return !TextUtils.isEmpty(isSelect) && TextUtils.equals(isSelect, "1");
	}
	
	/**
	 * Goes through getImageResource, which forwards to the shared lookup with small set to false.
	 */
	public int getImage() {
		return getImageResource(this);
	}
	
	/**
	 * Calls the shared lookup directly with small set to true.
	 */
	public int getImageSmall() {
		return getImageResourceSmall(this, true);
	}
	
	private int getImageResource(OperateItem item) {
		return getImageResourceSmall(item, false);
	}
	
	/**
	 * Reads the string from the static application instance, so that instance must exist before
	 * any icon lookup. Titles are matched against the strings of the current locale.
	 */
	private String getString(int resId) {
		return BMSApplication.sBMSApplication.getString(resId);
	}
	
	/**
	 * Checks titles in the order written and returns on the first case-insensitive match. The
	 * item's title must not be null, because equalsIgnoreCase is called on it and a null title
	 * throws NullPointerException. For example, a title equal to the order_page string in any
	 * letter case returns icon_wddlj.
	 */
	private int getImageResourceSmall(OperateItem item, Boolean small) {
		if (item.getTitle().equalsIgnoreCase(getString(R.string.order_page))) {
			return small ? R.mipmap.icon_wddlj : R.mipmap.icon_wddlj;
		} else if (item.getTitle().equalsIgnoreCase(getString(R.string.problem_report))) {
			return small ? R.mipmap.icon_wtjsb : R.mipmap.icon_wtjsb;
		} else if (item.getTitle().equalsIgnoreCase(getString(R.string.sign_page))) {
			return small ? R.mipmap.icon_qs : R.mipmap.icon_qs;
		} else if (item.getTitle().equalsIgnoreCase(getString(R.string.way_bill_query))){
			return small ? R.mipmap.icon_ydgz : R.mipmap.icon_ydgz;
		} else if (item.getTitle().equalsIgnoreCase(getString(R.string.receive_page))) {
			return small ? R.mipmap.icon_sjsm : R.mipmap.icon_sjsm;
		} else if (item.getTitle().equalsIgnoreCase(getString(R.string.send_page))) {
			return small ? R.mipmap.icon_fjsm : R.mipmap.icon_fjsm;
		} else if (item.getTitle().equalsIgnoreCase(getString(R.string.reach_page))) {
			return small ? R.mipmap.icon_djsm : R.mipmap.icon_djsm;
		} else if (item.getTitle().equalsIgnoreCase(getString(R.string.dispatch_page))) {
			return small ? R.mipmap.icon_pjsm : R.mipmap.icon_pjsm;
		} else if (item.getTitle().equalsIgnoreCase(getString(R.string.reach_dispatch_page))) {
			return small ? R.mipmap.icon_dpjsm : R.mipmap.icon_dpjsm;
		} else if (item.getTitle().equalsIgnoreCase(getString(R.string.order_supplement_printer_page))) {
			return small ? R.mipmap.icon_ldbd : R.mipmap.icon_ldbd;
		} else if (item.getTitle().equalsIgnoreCase(getString(R.string.scan_printer_page))) {
			return small ? R.mipmap.icon_smdd : R.mipmap.icon_smdd;
		} else if (item.getTitle().equalsIgnoreCase(getString(R.string.query_ele_area))) {
			return small ? R.mipmap.icon_query_ele_area : R.mipmap.icon_query_ele_area;
		} else if (item.getTitle().equalsIgnoreCase(getString(R.string.fast_sign_page))) {
			return small ? R.mipmap.icon_fast_sign : R.mipmap.icon_fast_sign;
		} else if (item.getTitle().equalsIgnoreCase(getString(R.string.order_image))) {
			return small ? R.mipmap.icon_order_img : R.mipmap.icon_order_img;
		} else if (item.getTitle().equalsIgnoreCase(getString(R.string.image_sign_page))) {
			return small ? R.mipmap.icon_img_sign : R.mipmap.icon_img_sign;
		} else if (item.getTitle().equalsIgnoreCase(getString(R.string.modify_order))) {
			return small ? R.mipmap.icon_modify_order : R.mipmap.icon_modify_order;
		} 
		// Any title that matches none of the strings above, including an empty one, falls back to
		// main_more.
		return R.mipmap.main_more;
	}
}
