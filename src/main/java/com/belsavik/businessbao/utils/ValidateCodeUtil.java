/*
 * Validates scanned bill numbers against regular expressions kept in the application's
 * preferences, and checks the multi-piece child-number list typed one per line. Each is* method
 * reads its rule afresh through the application singleton, so a rule saved later applies on the
 * next call. Pattern.matches needs the whole input to match.
 */
package com.belsavik.businessbao.utils;

import android.content.Context;
import android.text.TextUtils;

import com.belsavik.businessbao.config.BMSApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class ValidateCodeUtil {

	public static boolean isMainCode(String mainCode) {
		if (TextUtils.isEmpty(mainCode)) {
			return false;
		}
		String exp0 = BMSApplication.sBMSApplication.getAppPreferencesUtil().getMainBillCode();
		if (Pattern.matches(exp0, mainCode)) {
			return true;
		}
		return false;
	}
	
	// 单号
	public static boolean isBackCode(String backCode) {
		if (TextUtils.isEmpty(backCode)) {
			return false;
		}
		String exp1 = BMSApplication.sBMSApplication.getAppPreferencesUtil().getBackBillCode();
		if (Pattern.matches(exp1, backCode)) {
			return true;
		}
		return false;
	}

	// 单号
	public static boolean isSubNumber(String subNumber) {
		if (TextUtils.isEmpty(subNumber)) {
			return false;
		}
		String exp = BMSApplication.sBMSApplication.getAppPreferencesUtil().getChildBillCode();
		if (Pattern.matches(exp, subNumber)) {
			return true;
		}
		return false;
	}

	/**
	 * 验证提货、派件、发货扫描<br/>
	 * 主单、子单、单号验证
	 * @param String subNumber
	 * @return boolean
	 */
	public static boolean validateStr2(String subNumber) {
		if (TextUtils.isEmpty(subNumber)) {
			return false;
		}
		// Tried in the order main, back, child; the first match returns true.
		if (ValidateCodeUtil.isMainCode(subNumber)) {
			return true;
		}
		if (ValidateCodeUtil.isBackCode(subNumber)) {
			return true;
		}
		if (ValidateCodeUtil.isSubNumber(subNumber)) {
			return true;
		}
		return false;
	}

	public static String strAddZero(int length) {
		String str = "";
		// Pads to three digits: 5 gives "005", 42 gives "042", and 123 stays "123".
		if (length < 10) {
			str = "00" + length;
		} else if (length < 100) {
			str = "0" + length;
		} else {
			str = length + "";
		}
		return str;
	}

	public static String convertStubCode(String subNumbers) {
		if (TextUtils.isEmpty(subNumbers)) {
			return "";
		}
		String str2 = ";";
		String[] subArr = subNumbers.split("\n");
		for (int i = 0; i < subArr.length; i++) {
			// Each line is wrapped in semicolons, e.g. "A\nB" becomes ";A;B;".
			str2 += subArr[i] + ";";
		}
		return str2;
	}

	/**
	 *  校验多件子单号录入的合理性
	 * 
	 * @param subNumber
	 * @param allCount
	 * @return boolean
	 */
	public static boolean validateStub(Context context, String subNumber,
			String allCount) {
		// 校验多件子单号录入
		if (subNumber.trim().equals("") && Integer.parseInt(allCount) > 1) {
			UIUtil.showToast("件数和子单号数量不匹配");
			return false;
		}
		String[] subArr = subNumber.split("\n");
		List<String> list = new ArrayList<String>();
		for (int i = 0; i < subArr.length; i++) {
			if (subArr[i] == null) {
				continue;
			}
			// True only when the trimmed line is empty, so blank lines are skipped.
			if ("".endsWith(subArr[i].trim())) {
				continue;
			}
			// The duplicate check compares the untrimmed line and runs before pattern validation.
			if (list.contains(subArr[i])) {
				UIUtil.showToast("子单号[" + subArr[i] + "]重复");
				return false;
			} else {
				list.add(subArr[i]);
			}
			if (!isSubNumber(subArr[i])) {
				UIUtil.showToast("第" + (i + 1) + "个子单号[" + subArr[i] + "]验证失败");
				return false;
			}
		}
		// The expected count is pieces minus one, e.g. allCount "3" needs two lines. subArr.length
		// counts every split line, blank ones included. A non-numeric allCount makes parseInt
		// throw NumberFormatException.
		if (Integer.parseInt(allCount) > 1
				&& subArr.length != Integer.parseInt(allCount) - 1) {
			UIUtil.showToast("请核对子单号个数");
			return false;
		}
		if (Integer.parseInt(allCount) < 1) {
			UIUtil.showToast("件数不能小于1");
			return false;
		}
		return true;
	}

}
