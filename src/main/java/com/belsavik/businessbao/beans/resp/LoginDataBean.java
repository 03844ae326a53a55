/*
 * Wraps the login response: the data payload is one UserInfo record with the employee's codes,
 * names, site, department, role, phone and several flags, added to what RespBase already holds.
 * Nearly every member is a plain accessor over a stored value. The one derived check,
 * isSouthFinance, reads siteOwnerFinanceCode and compares it with one fixed code; no other string
 * stored here is interpreted.
 */
package com.belsavik.businessbao.beans.resp;

import android.text.TextUtils;

import com.belsavik.businessbao.beans.base.RespBase;

import java.io.Serializable;

public class LoginDataBean extends RespBase implements Serializable {

    /**
     * Null until set; code that calls getData().getEmpCode() or similar must handle a missing
     * payload.
     */
    private UserInfo data;

    public UserInfo getData() {
        return data;
    }

    public void setData(UserInfo data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so each UserInfo holds a reference to its LoginDataBean, and Java
     * serialization of a UserInfo writes that outer bean as well.
     */
    public class UserInfo implements Serializable {
        private String employeeType;
        private String empCode;
        private String empName;
        private String siteCode;
        private String siteName;
        private String barPassword;
        private String deptName;
        private String empRole;
        private String empPhone;
        private String empRoleName;
        private boolean zhejiang;
        /**
         * The field name already starts with "is", so its accessors are isCoreSite and
         * setCoreSite, which under JavaBeans naming describe a property called coreSite rather
         * than isCoreSite.
         */
        private boolean isCoreSite;
        private String blType;
        /**
         * Stored as an int, unlike the string-typed blType beside it; it is 0 when never set.
         */
        private int blPhoto;
        private String ownerRange;
        private String siteOwnerFinanceCode;

        public String getEmployeeType() {
            return employeeType;
        }

        public void setEmployeeType(String employeeType) {
            this.employeeType = employeeType;
        }

        public String getEmpCode() {
            return empCode;
        }

        public void setEmpCode(String empCode) {
            this.empCode = empCode;
        }

        public String getEmpName() {
            return empName;
        }

        public void setEmpName(String empName) {
            this.empName = empName;
        }

        public String getSiteCode() {
            return siteCode;
        }

        public void setSiteCode(String siteCode) {
            this.siteCode = siteCode;
        }

        public String getSiteName() {
            return siteName;
        }

        public void setSiteName(String siteName) {
            this.siteName = siteName;
        }

        public String getBarPassword() {
            return barPassword;
        }

        public void setBarPassword(String barPassword) {
            this.barPassword = barPassword;
        }

        public String getDeptName() {
            return deptName;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public String getEmpRole() {
            return empRole;
        }

        public void setEmpRole(String empRole) {
            this.empRole = empRole;
        }

        public String getEmpPhone() {
            return empPhone;
        }

        public void setEmpPhone(String empPhone) {
            this.empPhone = empPhone;
        }

        public String getEmpRoleName() {
            return empRoleName;
        }

        public void setEmpRoleName(String empRoleName) {
            this.empRoleName = empRoleName;
        }

        /**
         * Boolean fields default to false, so an absent flag reads as false here.
         */
        public boolean isZhejiang() {
            return zhejiang;
        }

        public void setZhejiang(boolean zhejiang) {
            this.zhejiang = zhejiang;
        }

        public boolean isCoreSite() {
            return isCoreSite;
        }

        /**
         * Assigns without "this." because the parameter coreSite and the field isCoreSite have
         * different names.
         */
        public void setCoreSite(boolean coreSite) {
            isCoreSite = coreSite;
        }

        public String getBlType() {
            return blType;
        }

        public void setBlType(String blType) {
            this.blType = blType;
        }

        public int getBlPhoto() {
            return blPhoto;
        }

        public void setBlPhoto(int blPhoto) {
            this.blPhoto = blPhoto;
        }

        public String getOwnerRange() {
            return ownerRange;
        }

        public void setOwnerRange(String ownerRange) {
            this.ownerRange = ownerRange;
        }

        public String getSiteOwnerFinanceCode() {
            return siteOwnerFinanceCode;
        }

        public void setSiteOwnerFinanceCode(String siteOwnerFinanceCode) {
            this.siteOwnerFinanceCode = siteOwnerFinanceCode;
        }

        /**
         * Returns true only when siteOwnerFinanceCode equals "200001" exactly. A null or empty
         * code returns false in the first branch. Any other value, such as "200002" or "200001 "
         * with a trailing space, returns false from the case-sensitive TextUtils.equals.
         */
        public boolean isSouthFinance() {
            if (TextUtils.isEmpty(siteOwnerFinanceCode)) {
                return false;
            } else {
                return TextUtils.equals("200001", siteOwnerFinanceCode);
            }
        }
    }
}
