/*
 * Serializable record of one person's post in a company: company id and name, department, pid,
 * position, employee id and keyId. It is filled either by the empty constructor plus setters or by
 * the constructor that takes every field, and setters may change any field later. compareTo sorts
 * records by companyId alone, so with a stable sort such as Collections.sort the records of one
 * company end up together and keep their earlier order among themselves.
 */
package com.belvavik.olinking.bean;

import java.io.Serializable;

/**
 * Stored by greenDAO in table "POSITION_INFO" (PositionInfoDao), keyed by keyId.
 */
public class PositionInfo implements Comparable<PositionInfo>, Serializable {
    private String companyId;
    private String companyName;
    private String department;
    private String pid;
    private String position;
    private String empId;
    private String keyId;

    public PositionInfo() {
    }

    /**
     * Arguments come in a different order from the field declarations: keyId first, then the
     * company fields, then pid, position and empId.
     */
    public PositionInfo(String keyId, String companyId, String companyName, String department, String pid, String position, String empId) {
        this.keyId = keyId;
        this.companyId = companyId;
        this.companyName = companyName;
        this.department = department;
        this.pid = pid;
        this.position = position;
        this.empId = empId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getKeyId() {
        return keyId;
    }

    public void setKeyId(String keyId) {
        this.keyId = keyId;
    }

    /**
     * Orders by company so that the positions of one company stand together.
     */
    @Override
    public int compareTo(PositionInfo o) {
        // A null companyId counts as the empty string, so such records sort before every non-empty
        // id instead of causing a NullPointerException. String comparison is by character, so "10"
        // sorts before "9". equals is not overridden, so two records with the same companyId
        // compare as 0 yet are not equal, and a TreeSet would keep only one of them.
        String a = companyId == null ? "" : companyId;
        String b = o.companyId == null ? "" : o.companyId;
        return a.compareTo(b);
    }
}
