/*
 * Serializable company profile holding id, name, simpleName, code, empId, address and city,
 * contact email and phone, industry name, logo, site, post code, auth status text and an int admin
 * value. There are two constructors. The full one sets every field except admin, so admin stays
 * zero until setAdmin runs, even when all other data comes through that constructor.
 */
package com.belvavik.olinking.bean;

import java.io.Serializable;

/**
 * Stored by greenDAO in table "COMPANY" (CompanyDao), keyed by id.
 */
public class Company implements Serializable {
    private String id;
    private String name;
    private String simpleName;
    private String empId;
    private String code;
    private String address;
    /**
     * A ready-made text label, and nothing here maps it to any status value.
     */
    private String authStatusStr;
    private String city;
    private String contactsEmail;
    private String contactsTel;
    private String industryName;
    /**
     * A plain String that this class does not load or check.
     */
    private String logo;
    private String postCode;
    private String site;
    /** 1 when the user is this company's admin (getMyCompanyInfo's "admin") */
    private int admin;

    /**
     * Produces an instance with every string null and admin zero until setters run.
     */
    public Company() {
    }

    /**
     * Takes fourteen Strings in declaration order. Because they share one type, swapping two of
     * them, such as address and city, still compiles and stores the wrong data.
     */
    public Company(String id, String name, String simpleName, String empId, String code, String address, String authStatusStr, String city, String contactsEmail, String contactsTel, String industryName, String logo, String postCode, String site) {
        this.id = id;
        this.name = name;
        this.simpleName = simpleName;
        this.empId = empId;
        this.code = code;
        this.address = address;
        this.authStatusStr = authStatusStr;
        this.city = city;
        this.contactsEmail = contactsEmail;
        this.contactsTel = contactsTel;
        this.industryName = industryName;
        this.logo = logo;
        this.postCode = postCode;
        this.site = site;
    }

    public String getId() {
        return id;
    }

    /**
     * id is the storage key, so changing it on a stored instance makes a later save address a
     * different row.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSimpleName() {
        return simpleName;
    }

    public void setSimpleName(String simpleName) {
        this.simpleName = simpleName;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAuthStatusStr() {
        return authStatusStr;
    }

    public void setAuthStatusStr(String authStatusStr) {
        this.authStatusStr = authStatusStr;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getContactsEmail() {
        return contactsEmail;
    }

    public void setContactsEmail(String contactsEmail) {
        this.contactsEmail = contactsEmail;
    }

    public String getContactsTel() {
        return contactsTel;
    }

    public void setContactsTel(String contactsTel) {
        this.contactsTel = contactsTel;
    }

    public String getIndustryName() {
        return industryName;
    }

    public void setIndustryName(String industryName) {
        this.industryName = industryName;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getPostCode() {
        return postCode;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public String getSite() {
        return site;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public int getAdmin() {
        return admin;
    }

    /**
     * Stores any int without a range check, and getAdmin returns it unchanged.
     */
    public void setAdmin(int admin) {
        this.admin = admin;
    }
}
