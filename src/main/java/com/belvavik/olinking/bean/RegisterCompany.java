/*
 * Serializable pair of a company id and an employee id, read and written only through accessors;
 * both stay null until their setters run.
 */
package com.belvavik.olinking.bean;

import java.io.Serializable;

public class RegisterCompany implements Serializable {
    private String companyId;
    private String empId;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }
}
