/*
 * Mutable holder for one problem-parcel category: a numeric id plus a code and a display name.
 * Fill it all at once through the three-argument constructor or field by field through the
 * setters.
 */
package com.belsavik.businessbao.beans.dao;

/**
 * Describe:问题件类型
 */
public class ProblemType {
    /** ID */
    private Long id;
    /** 问题件类型编码 */
    private String problemCode;
    /** 问题件类型名称 */
    private String problemType;

    /**
     * Arguments go in the order id, code, name; both strings share one type, so swapping them
     * still compiles.
     */
    public ProblemType(Long id, String problemCode, String problemType) {
        this.id = id;
        this.problemCode = problemCode;
        this.problemType = problemType;
    }

    public ProblemType() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getProblemCode() {
        return problemCode;
    }

    public void setProblemCode(String problemCode) {
        this.problemCode = problemCode;
    }

    public String getProblemType() {
        return problemType;
    }

    public void setProblemType(String problemType) {
        this.problemType = problemType;
    }
}
