/*
 * Holds one company employee's record: contact details, job number, company id, an auth string,
 * int codes for sex and executive, and an optional linked User. A row can be built empty and
 * filled by setters, or built in one call from the eleven stored fields.
 */
package com.belvavik.olinking.bean;

import java.io.Serializable;

/**
 * Stored by greenDAO in table "EMPLOYEE" (EmployeeDao), keyed by id.
 */
public class Employee implements Serializable {
    private String areaCode;
    /**
     * Kept as an opaque string and only passed through the accessors.
     */
    private String auth;
    private String companyId;
    private String email;
    private int executive;
    private String jobNo;
    private String name;
    /**
     * phone and tel are separate strings, and areaCode is held apart from both. Nothing here joins
     * or checks them.
     */
    private String phone;
    private int sex;
    private String tel;
    /**
     * The linked User is not among the constructor arguments, so it stays null after either
     * constructor until setUser is called.
     */
    private User user;
    private String id;

    public Employee() {
    }

    /**
     * The id comes first, then the other fields in this order. sex and executive are int codes
     * stored as given, with no range checks.
     */
    public Employee(String id, String areaCode, String auth, String companyId, String email, int executive, String jobNo, String name, String phone, int sex, String tel) {
        this.id = id;
        this.areaCode = areaCode;
        this.auth = auth;
        this.companyId = companyId;
        this.email = email;
        this.executive = executive;
        this.jobNo = jobNo;
        this.name = name;
        this.phone = phone;
        this.sex = sex;
        this.tel = tel;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAuth() {
        return auth;
    }

    public void setAuth(String auth) {
        this.auth = auth;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getExecutive() {
        return executive;
    }

    public void setExecutive(int executive) {
        this.executive = executive;
    }

    public String getJobNo() {
        return jobNo;
    }

    public void setJobNo(String jobNo) {
        this.jobNo = jobNo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
