/*
 * Carries the fixed settings of a continuous-scan session from one screen to the next: the
 * operator, the scanning site, the shift or transport, and the next and previous stations with
 * their codes. Because it is Serializable, it can be passed whole in an Intent. All fields are set
 * once by the constructor and are only read afterwards.
 */
package com.belsavik.businessbao.beans.baseType;

import java.io.Serializable;

/**
 * 连续扫描页面的参数
 */
public class ScanParams implements Serializable {
    /* 操作员 */
    private String empName;
    /* 操作员编码 */
    private String empCode;
    /* 扫描网点 */
    private String siteName;
    /* 扫描网点编码 */
    private String siteCode;
    /* 班次（运输方式） */
    private String transport;
    /* 下一站 */
    private String nextStation;
    /* 上一站 */
    private String lastStation;
    /* 下一站编码 */
    private String nextStationCode;
    /* 上一站编码 */
    private String lastStationCode;

    /**
     * The nine arguments are all strings and are matched by position. Swapping two of them, such
     * as nextStation and lastStation, still compiles but mislabels the session. None is checked
     * for null.
     */
    public ScanParams(String empName, String empCode, String siteName, String siteCode, String transport,
                      String nextStation, String lastStation, String nextStationCode, String lastStationCode) {
        this.empName = empName;
        this.empCode = empCode;
        this.siteName = siteName;
        this.siteCode = siteCode;
        this.transport = transport;
        this.nextStation = nextStation;
        this.lastStation = lastStation;
        this.nextStationCode = nextStationCode;
        this.lastStationCode = lastStationCode;
    }

    public String getEmpName() {
        return empName;
    }

    public String getEmpCode() {
        return empCode;
    }

    public String getSiteName() {
        return siteName;
    }

    public String getSiteCode() {
        return siteCode;
    }

    public String getTransport() {
        return transport;
    }

    public String getNextStation() {
        return nextStation;
    }

    public String getLastStation() {
        return lastStation;
    }

    public String getNextStationCode() {
        return nextStationCode;
    }

    public String getLastStationCode() {
        return lastStationCode;
    }
}
