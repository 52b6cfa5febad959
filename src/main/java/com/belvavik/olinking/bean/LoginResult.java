/*
 * Serializable holder for the fields of a login response: user and employee ids, two tokens, name
 * and icon, company id, name and icon, phone and an initialPassword value. It has no logic. Each
 * getter returns what the matching setter last stored, and unset fields read as null, or 0 for the
 * int.
 */
package com.belvavik.olinking.bean;

import java.io.Serializable;

public class LoginResult implements Serializable {
    private String userId;
    /**
     * Kept separately from token; each has its own setter, and neither setter touches the other.
     */
    private String adpToken;
    private String icon;
    private String token;
    private String userName;
    private String companyIcon;
    private String companyId;
    private String companyName;
    private String empId;
    /**
     * Held as an int rather than a boolean, so callers compare numeric values; unset it reads as
     * 0.
     */
    private int initialPassword;
    private String phone;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAdpToken() {
        return adpToken;
    }

    public void setAdpToken(String adpToken) {
        this.adpToken = adpToken;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCompanyIcon() {
        return companyIcon;
    }

    public void setCompanyIcon(String companyIcon) {
        this.companyIcon = companyIcon;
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

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public int getInitialPassword() {
        return initialPassword;
    }

    public void setInitialPassword(int initialPassword) {
        this.initialPassword = initialPassword;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
