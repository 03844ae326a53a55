/*
 * Request body for a login attempt that holds a site code, an employee code, barPassword, a device
 * id and an app version as plain Strings, with accessors and no validation.
 */
package com.belsavik.businessbao.beans.req;

/**
 * 登录请求：siteCode, empCode and barPassword identify the user; pdaDeviceId may be empty.
 */
public class LoginReq {

    private String siteCode;

    private String empCode;

    private String barPassword;

    private String pdaDeviceId;

    /**
     * Named lbAppVersion, while LoginLogReq uses appVersion for its version field.
     */
    private String lbAppVersion;

    public String getSiteCode() {
        return siteCode;
    }

    public void setSiteCode(String siteCode) {
        this.siteCode = siteCode;
    }

    public String getEmpCode() {
        return empCode;
    }

    public void setEmpCode(String empCode) {
        this.empCode = empCode;
    }

    public String getBarPassword() {
        return barPassword;
    }

    public void setBarPassword(String barPassword) {
        this.barPassword = barPassword;
    }

    public String getPdaDeviceId() {
        return pdaDeviceId;
    }

    public void setPdaDeviceId(String pdaDeviceId) {
        this.pdaDeviceId = pdaDeviceId;
    }

    public String getLbAppVersion() {
        return lbAppVersion;
    }

    public void setLbAppVersion(String lbAppVersion) {
        this.lbAppVersion = lbAppVersion;
    }
}
