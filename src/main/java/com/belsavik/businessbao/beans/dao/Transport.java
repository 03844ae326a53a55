/*
 * Mutable record of one transport shift, holding an id, a shift code and a shift name;
 * TransportBean carries a list of these in its data field.
 */
package com.belsavik.businessbao.beans.dao;

/**
 * Describe:运输方式（班次）
 */
public class Transport {
    /** ID */
    private Long id;
    /** 班次编码 */
    private String classCode;
    /** 班次名称 */
    private String className;

    /**
     * Arguments go in the order id, code, name; both strings are String, so a swap is not caught
     * at compile time.
     */
    public Transport(Long id, String classCode, String className) {
        this.id = id;
        this.classCode = classCode;
        this.className = className;
    }

    public Transport() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getClassCode() {
        return classCode;
    }

    public void setClassCode(String classCode) {
        this.classCode = classCode;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }
}
