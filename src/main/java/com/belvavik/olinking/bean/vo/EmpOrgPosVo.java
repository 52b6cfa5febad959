/*
 * Collects one employee's contact details and company id, plus two pairs of organisation and
 * position data, in a serializable object. Each pair is made of a string and a list of
 * OrgAndPosInfo. Every accessor stores or returns its own field as given, and no method reads one
 * field to set another.
 */
package com.belvavik.olinking.bean.vo;

import com.belvavik.olinking.bean.OrgAndPosInfo;
import java.io.Serializable;
import java.util.List;

public class EmpOrgPosVo implements Serializable {
    private String companyId;
    private String id;
    /**
     * A primitive int, so it starts at 0, unlike the other fields, which start null.
     */
    private int executive;
    private String email;
    private String jobNo;
    private String phone;
    private String tel;
    /**
     * Held separately from delEOPIds; nothing in this class builds one from the other or keeps the
     * two in step.
     */
    private String delEOPIds;
    private List<OrgAndPosInfo> delEmpOrgPosIds;
    private String name;
    /**
     * Likewise independent of newEmpOrgPosIds; a caller that sets one of the pair has to set the
     * other itself if both will be read.
     */
    private String newEOPIds;
    private List<OrgAndPosInfo> newEmpOrgPosIds;
    /**
     * A separate field from id; the class never copies one into the other.
     */
    private String userId;
    private String wx;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getExecutive() {
        return executive;
    }

    public void setExecutive(int executive) {
        this.executive = executive;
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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getDelEOPIds() {
        return delEOPIds;
    }

    public void setDelEOPIds(String delEOPIds) {
        this.delEOPIds = delEOPIds;
    }

    public List<OrgAndPosInfo> getDelEmpOrgPosIds() {
        return delEmpOrgPosIds;
    }

    public void setDelEmpOrgPosIds(List<OrgAndPosInfo> delEmpOrgPosIds) {
        this.delEmpOrgPosIds = delEmpOrgPosIds;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNewEOPIds() {
        return newEOPIds;
    }

    public void setNewEOPIds(String newEOPIds) {
        this.newEOPIds = newEOPIds;
    }

    public List<OrgAndPosInfo> getNewEmpOrgPosIds() {
        return newEmpOrgPosIds;
    }

    public void setNewEmpOrgPosIds(List<OrgAndPosInfo> newEmpOrgPosIds) {
        this.newEmpOrgPosIds = newEmpOrgPosIds;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getWx() {
        return wx;
    }

    public void setWx(String wx) {
        this.wx = wx;
    }
}
