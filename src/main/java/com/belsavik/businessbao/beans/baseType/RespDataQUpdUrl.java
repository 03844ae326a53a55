/*
 * Holds a version-update reply: the forced-update flag, the change notes, the package URL, its MD5
 * digest and the version number. All are strings with getters only; because the flag is text,
 * callers compare its value rather than test a boolean.
 */
package com.belsavik.businessbao.beans.baseType;

/**
 * 版本更新信息
 */
public class RespDataQUpdUrl {
    /* 是否强制更新 */
    private String requireUpdateFlag;
    /* 更新内容 */
    private String updateContent;
    /* 安装包下载地址 */
    private String updateUrl;
    /* 安装包MD5 */
    private String digestAlgorithmMD5;
    /* 版本号 */
    private String versionNo;

    public String getRequireUpdateFlag() {
        return requireUpdateFlag;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public String getDigestAlgorithmMD5() {
        return digestAlgorithmMD5;
    }

    public String getVersionNo() {
        return versionNo;
    }
}
