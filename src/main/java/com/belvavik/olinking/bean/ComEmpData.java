/*
 * Serializable record of six String fields (empId, id, fullName, companyIcon, name and empName),
 * each read and written through a plain getter and setter with no validation.
 */
package com.belvavik.olinking.bean;

import java.io.Serializable;

public class ComEmpData implements Serializable {
    private String empId;
    private String id;
    private String fullName;
    private String companyIcon;
    /**
     * name, fullName and empName are kept separately, and no getter falls back to another when one
     * is null.
     */
    private String name;
    private String empName;

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getCompanyIcon() {
        return companyIcon;
    }

    public void setCompanyIcon(String companyIcon) {
        this.companyIcon = companyIcon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmpName() {
        return empName;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }
}
