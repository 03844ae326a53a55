/*
 * Request body describing one login event: who logged in, when, at which site, and from which
 * device and app build. Every field is a String with a plain getter and setter and no checks, so
 * any value, null included, passes through unchanged.
 */
package com.belsavik.businessbao.beans.req;

/**
 * 登录日志：one login of one device, sent as it is.
 */
public class LoginLogReq {

    /**
     * The id is text here, unlike the Long ids of the stored entities.
     */
    private String id;

    private String appVersion;

    private String empCode;

    /**
     * Kept as text, so the time format is whatever the caller writes; nothing here parses or
     * checks it.
     */
    private String loginTime;

    private String pdaDeviceId;

    private String phoneModel;

    private String phoneVersion;

    /**
     * Site name and site code are set independently, and nothing keeps the two consistent.
     */
    private String usesSiteName;

    private String usesSiteCode;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getEmpCode() {
        return empCode;
    }

    public void setEmpCode(String empCode) {
        this.empCode = empCode;
    }

    public String getLoginTime() {
        return loginTime;
    }

    public void setLoginTime(String loginTime) {
        this.loginTime = loginTime;
    }

    public String getPdaDeviceId() {
        return pdaDeviceId;
    }

    public void setPdaDeviceId(String pdaDeviceId) {
        this.pdaDeviceId = pdaDeviceId;
    }

    public String getPhoneModel() {
        return phoneModel;
    }

    public void setPhoneModel(String phoneModel) {
        this.phoneModel = phoneModel;
    }

    public String getPhoneVersion() {
        return phoneVersion;
    }

    public void setPhoneVersion(String phoneVersion) {
        this.phoneVersion = phoneVersion;
    }

    public String getUsesSiteName() {
        return usesSiteName;
    }

    public void setUsesSiteName(String usesSiteName) {
        this.usesSiteName = usesSiteName;
    }

    public String getUsesSiteCode() {
        return usesSiteCode;
    }

    public void setUsesSiteCode(String usesSiteCode) {
        this.usesSiteCode = usesSiteCode;
    }
}
