/*
 * Wraps one SharedPreferences file and reads and writes typed values through it; the file is
 * either the default preferences or one picked by name. Every write goes through a single Editor
 * created in the constructor, followed by a synchronous commit, so the value is on disk when the
 * setter returns. Overloads taking an int look the key up as a string resource through the
 * Context, then delegate to the String-key version. The logged-in user's fields are stored under
 * keys prefixed "UserInfo." and rebuilt by getUserInfo. The three bill-code rules are read back as
 * regular-expression strings for ValidateCodeUtil.
 */
package com.belsavik.businessbao.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.belsavik.businessbao.beans.resp.LoginDataBean;

/**
 * 偏好设置工具类
 */
public class SharedPreferencesUtil {
	public static final String DATABASE_VERSION = "database_version";
	/**
	 * Keys for the main, child and back bill-code patterns; ValidateCodeUtil passes the stored
	 * strings to Pattern.matches.
	 */
	public static final String CODE_RULE_MAIN = "code_rule_main";
	public static final String CODE_RULE_CHILD = "code_rule_child";
	public static final String CODE_RULE_BACK = "code_rule_back";
	private Context context;
	private SharedPreferences sp = null;
	/**
	 * One Editor is shared by every write method, so any change put but not yet committed is
	 * written by whichever commit comes next.
	 */
	private SharedPreferences.Editor edit = null;

	public SharedPreferencesUtil(Context context, SharedPreferences sp) {
		this.context = context;
		this.sp = sp;
		this.edit = sp.edit();
	}
	
	public SharedPreferencesUtil(Context context) {
		this(context, PreferenceManager.getDefaultSharedPreferences(context));
	}
	
	@SuppressLint("WorldWriteableFiles")
	public SharedPreferencesUtil(Context context, String preferencesName) {
		// Mode 0 is Context.MODE_PRIVATE, so only this app can read or write the file.
		this(context, context.getSharedPreferences(preferencesName, 0));
	}
	
	public void setValue(String key, boolean value) {
		edit.putBoolean(key, value);
		// commit() writes synchronously and blocks the calling thread; each setter does this for a
		// single key.
		edit.commit();
	}
	
	public void setValue(int keyId, boolean value) {
		// keyId must be a string resource id; an unknown id makes getString throw
		// Resources.NotFoundException.
		setValue(context.getString(keyId), value);
	}
	
	public void setValue(String key, float value) {
		edit.putFloat(key, value);
		edit.commit();
	}
	
	public void setValue(int keyId, float value) {
		setValue(context.getString(keyId), value);
	}
	
	public void setValue(String key, int value) {
		edit.putInt(key, value);
		edit.commit();
	}
	
	public void setValue(int keyId, int value) {
		setValue(context.getString(keyId), value);
	}
	
	public void setValue(String key, long value) {
		edit.putLong(key, value);
		edit.commit();
	}
	
	public void setValue(int keyId, long value) {
		setValue(context.getString(keyId), value);
	}
	
	public void setValue(String key, String value) {
		edit.putString(key, value);
		edit.commit();
	}
	
	public void setValue(int keyId, String value) {
		setValue(context.getString(keyId), value);
	}
	
	public boolean getValue(String key, boolean defvalue) {
		// Returns defvalue when the key is absent; a key stored under another type makes
		// SharedPreferences throw ClassCastException.
		return sp.getBoolean(key, defvalue);
	}
	
	public boolean getValue(int keyId, boolean defvalue) {
		return getValue(context.getString(keyId), defvalue);
	}
	
	public float getValue(String key, float defvalue) {
		return sp.getFloat(key, defvalue);
	}
	
	public float getValue(int keyId, float defvalue) {
		return getValue(context.getString(keyId), defvalue);
	}
	
	public int getValue(String key, int defvalue) {
		return sp.getInt(key, defvalue);
	}
	
	public int getValue(int keyId, int defvalue) {
		return getValue(context.getString(keyId), defvalue);
	}
	
	public long getValue(String key, long defvalue) {
		return sp.getLong(key, defvalue);
	}
	
	public long getValue(int keyId, long defvalue) {
		return getValue(context.getString(keyId), defvalue);
	}
	
	public String getValue(String key, String defvalue) {
		return sp.getString(key, defvalue);
	}
	
	public String getValue(int keyId, String defvalue) {
		return getValue(context.getString(keyId), defvalue);
	}
    
    public void remove(String key) {
        edit.remove(key);
        edit.commit();
    }
    
    public void clear() {
        edit.clear();
        // Removes every key in this preferences file, including the saved user info and the
        // bill-code rules.
        edit.commit();
    }
    
    /**
     * 保存用户相关信息
     * @param userInfo
     */
    public void putUserInfo(LoginDataBean.UserInfo userInfo) {
    	// All fields are put first and committed once at the end, so the whole record is saved in
    	// a single write.
    	edit.putString("UserInfo.employeeType", userInfo.getEmployeeType());
    	edit.putString("UserInfo.empCode", userInfo.getEmpCode());
    	edit.putString("UserInfo.empName", userInfo.getEmpName());
    	edit.putString("UserInfo.siteCode", userInfo.getSiteCode());
    	edit.putString("UserInfo.siteName", userInfo.getSiteName());
    	edit.putString("UserInfo.barPassword", userInfo.getBarPassword());
    	edit.putString("UserInfo.deptName", userInfo.getDeptName());
    	edit.putString("UserInfo.empRole", userInfo.getEmpRole());
    	edit.putString("UserInfo.empPhone", userInfo.getEmpPhone());
    	edit.putString("UserInfo.empRoleName", userInfo.getEmpRoleName());
		edit.putBoolean("UserInfo.zhejiang", userInfo.isZhejiang());
		edit.putBoolean("UserInfo.isCoreSite", userInfo.isCoreSite());
		edit.putString("UserInfo.blType", userInfo.getBlType());
		edit.putInt("UserInfo.blPhoto", userInfo.getBlPhoto());
		edit.putString("UserInfo.ownerRange", userInfo.getOwnerRange());
		edit.putString("UserInfo.siteOwnerFinanceCode", userInfo.getSiteOwnerFinanceCode());
    	edit.commit();
    }
    
    /**
     * 取得当前用户最后一次登录成功后保存下的用户相关信息
     * @return UserInfo
     */
    public LoginDataBean.UserInfo getUserInfo() {
    	// These key strings must match those in putUserInfo exactly. A missing key yields null for
    	// strings, false for the flags and 0 for blPhoto, so before any login every field comes
    	// back empty rather than the method returning null.
    	String employeeType = sp.getString("UserInfo.employeeType", null);
    	String empCode = sp.getString("UserInfo.empCode", null);
    	String empName = sp.getString("UserInfo.empName", null);
    	String siteCode = sp.getString("UserInfo.siteCode", null);
    	String siteName = sp.getString("UserInfo.siteName", null);
    	String barPassword = sp.getString("UserInfo.barPassword", null);
    	String deptName = sp.getString("UserInfo.deptName", null);
    	String empRole = sp.getString("UserInfo.empRole", null);
    	String empPhone = sp.getString("UserInfo.empPhone", null);
    	String empRoleName = sp.getString("UserInfo.empRoleName", null);
		String blType = sp.getString("UserInfo.blType", null);
		String ownerRange = sp.getString("UserInfo.ownerRange", null);
		String siteOwnerFinanceCode = sp.getString("UserInfo.siteOwnerFinanceCode", null);
    	boolean zhejiang = sp.getBoolean("UserInfo.zhejiang", false);
		boolean coreSite = sp.getBoolean("UserInfo.isCoreSite", false);
		int blPhoto = sp.getInt("UserInfo.blPhoto", 0);
    	
    	// UserInfo is an inner class of LoginDataBean, so an outer instance is created only to
    	// construct it.
    	LoginDataBean.UserInfo userInfo = new LoginDataBean().new UserInfo();
    	userInfo.setEmployeeType(employeeType);
    	userInfo.setEmpCode(empCode);
    	userInfo.setEmpName(empName);
    	userInfo.setSiteCode(siteCode);
    	userInfo.setSiteName(siteName);
    	userInfo.setBarPassword(barPassword);
    	userInfo.setDeptName(deptName);
    	userInfo.setEmpRole(empRole);
    	userInfo.setEmpPhone(empPhone);
    	userInfo.setEmpRoleName(empRoleName);
		userInfo.setBlType(blType);
		userInfo.setOwnerRange(ownerRange);
    	userInfo.setZhejiang(zhejiang);
		userInfo.setCoreSite(coreSite);
		userInfo.setBlPhoto(blPhoto);
		userInfo.setSiteOwnerFinanceCode(siteOwnerFinanceCode);
    	
    	return userInfo;
    }

	public String getMainBillCode() {
    	// Returns an empty string when no rule has been stored.
    	return sp.getString(CODE_RULE_MAIN, "");
	}
	
	public String getChildBillCode() {
    	return sp.getString(CODE_RULE_CHILD, "");
	}
	
	public String getBackBillCode() {
    	return sp.getString(CODE_RULE_BACK, "");
	}
}
