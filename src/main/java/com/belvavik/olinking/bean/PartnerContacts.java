/*
 * Serializable holder for one contact of a partner: name, icon, phone and ids for the row, user,
 * employee, company and partner. switchToPickBean converts a contact into a PickBean, the same
 * type that the nested entries of PersionAndOrgBean produce.
 */
package com.belvavik.olinking.bean;

import java.io.Serializable;

/**
 * Stored by greenDAO in table "PARTNER_CONTACTS" (PartnerContactsDao), keyed by id.
 */
public class PartnerContacts implements Serializable {
    private String name;
    private String id;
    private String userId;
    private String empId;
    private String icon;
    private String phone;
    private String companyId;
    private String partnerId;

    public PartnerContacts() {
    }

    /**
     * Arguments start with id and then name, the reverse of the field order for those two; the
     * other six follow the fields.
     */
    public PartnerContacts(String id, String name, String userId, String empId, String icon, String phone, String companyId, String partnerId) {
        this.id = id;
        this.name = name;
        this.userId = userId;
        this.empId = empId;
        this.icon = icon;
        this.phone = phone;
        this.companyId = companyId;
        this.partnerId = partnerId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    /**
     * Turns this item into the bean the person picker keeps.
     */
    public PickBean switchToPickBean() {
        // Copies the user id, employee id, name and phone, and the icon as the avatar. companyId
        // and partnerId are not carried over, so the resulting PickBean's companyId stays null.
        PickBean bean = new PickBean();
        bean.setUserId(userId);
        bean.setEmpId(empId);
        bean.setName(name);
        bean.setAvatar(icon);
        bean.setPhone(phone);
        // A contact counts as one person, so size and type are both 1, the same pair EmpListBean
        // sets, while a department entry uses type 2 with its empNum as size.
        bean.setSize(1);
        bean.setType(1);
        return bean;
    }
}
