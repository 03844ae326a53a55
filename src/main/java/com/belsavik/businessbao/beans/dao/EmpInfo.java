/*
 * Holds one employee as a numeric id, an employee code and a name, with getters and setters. The
 * id is a boxed Long, so it can be null, for instance on an object made by the empty constructor
 * before an id is set.
 */
package com.belsavik.businessbao.beans.dao;

/**
 * Describe:员工信息
 */
public class EmpInfo {
    /** ID */
    private Long id;
    /** 员工编号 */
    private String employeeCode;
    /** 员工姓名 */
    private String employeeName;

    public EmpInfo(Long id, String employeeCode, String employeeName) {
        this.id = id;
        this.employeeCode = employeeCode;
        this.employeeName = employeeName;
    }

    public EmpInfo() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getEmployeeCode() {
        return employeeCode;
    }

    public void setEmployeeCode(String employeeCode) {
        this.employeeCode = employeeCode;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }
}
