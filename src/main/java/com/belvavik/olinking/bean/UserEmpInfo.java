/*
 * Holds one profile: phone, tel and email, company id and name, icon, name, job number, an int
 * executive, an int sex code, both id and userId, plus a linked User and a list of OrgAndPosInfo.
 * The twelve-argument constructor fills the scalar fields but not user or orgAndPosList, which
 * stay null until their setters run. isFemale is the one derived value.
 */
package com.belvavik.olinking.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Stored by greenDAO in table "USER_EMP_INFO" (UserEmpInfoDao), keyed by id.
 */
public class UserEmpInfo implements Serializable {
    private User user;
    /**
     * Null until set; the bean keeps the caller's list object, so later changes to that list show
     * through here.
     */
    private List<OrgAndPosInfo> orgAndPosList;
    private String phone;
    private String companyId;
    private String icon;
    private String name;
    private String companyName;
    private String tel;
    private String email;
    private String jobNo;
    /**
     * Int code with no meaning given in this class; 0 when never set.
     */
    private int executive;
    private String id;
    private String userId;
    /**
     * Read by isFemale; 0 when never set.
     */
    private int sex;

    public UserEmpInfo() {
    }

    /**
     * Order differs from the fields: id comes first, and userId follows executive.
     */
    public UserEmpInfo(String id, String phone, String companyId, String icon, String name, String companyName, String tel, String email, String jobNo, int executive, String userId, int sex) {
        this.id = id;
        this.phone = phone;
        this.companyId = companyId;
        this.icon = icon;
        this.name = name;
        this.companyName = companyName;
        this.tel = tel;
        this.email = email;
        this.jobNo = jobNo;
        this.executive = executive;
        this.userId = userId;
        this.sex = sex;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public List<OrgAndPosInfo> getOrgAndPosList() {
        return orgAndPosList;
    }

    public void setOrgAndPosList(List<OrgAndPosInfo> orgAndPosList) {
        this.orgAndPosList = orgAndPosList;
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

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getJobNo() {
        return jobNo;
    }

    public void setJobNo(String jobNo) {
        this.jobNo = jobNo;
    }

    public int getExecutive() {
        return executive;
    }

    public void setExecutive(int executive) {
        this.executive = executive;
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

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    /**
     * sex is 1 for male and 2 for female.
     */
    public boolean isFemale() {
        // Only 2 counts: 1, an unset 0 or any other code gives false, so false alone does not mean
        // male.
        return sex == 2;
    }
}
