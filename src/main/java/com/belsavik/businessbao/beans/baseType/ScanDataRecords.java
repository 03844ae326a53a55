/*
 * Holds one row of the scan statistics for a single scan type: the total, main-bill, uploaded and
 * not-uploaded counts. The counts are kept as strings, so they can be shown as text directly but
 * must be parsed before any arithmetic.
 */
package com.belsavik.businessbao.beans.baseType;

/**
 * 扫描数据统计
 */
public class ScanDataRecords {
    /* 扫描类型 */
    private String type;
    /* 总数 */
    private String allCount;
    /* 主单数 */
    private String mainCount;
    /* 已上传数 */
    private String uploadCount;
    /* 未上传数 */
    private String noUploadCount;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Nothing here checks the counts against each other, for example that uploaded plus
     * not-uploaded equals the total.
     */
    public String getAllCount() {
        return allCount;
    }

    public void setAllCount(String allCount) {
        this.allCount = allCount;
    }

    public String getMainCount() {
        return mainCount;
    }

    public void setMainCount(String mainCount) {
        this.mainCount = mainCount;
    }

    public String getUploadCount() {
        return uploadCount;
    }

    public void setUploadCount(String uploadCount) {
        this.uploadCount = uploadCount;
    }

    public String getNoUploadCount() {
        return noUploadCount;
    }

    public void setNoUploadCount(String noUploadCount) {
        this.noUploadCount = noUploadCount;
    }
}
