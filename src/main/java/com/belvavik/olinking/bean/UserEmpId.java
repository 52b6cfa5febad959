/*
 * Links an empId, the storage key, to a userId and a companyId. The constructor takes the three in
 * that order and stores them unchecked, so a null empId is kept as given; the no-argument one
 * leaves all three null.
 */
package com.belvavik.olinking.bean;

import java.io.Serializable;

/**
 * Stored by greenDAO in table "USER_EMP_ID" (UserEmpIdDao), keyed by empId.
 */
public class UserEmpId implements Serializable {
    private String empId;
    private String userId;
    private String companyId;

    public UserEmpId() {
    }

    public UserEmpId(String empId, String userId, String companyId) {
        this.empId = empId;
        this.userId = userId;
        this.companyId = companyId;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }
}
