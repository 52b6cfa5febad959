/*
 * Serializable holder that links a user and a company to one organization and one position, each
 * given by an id and a name. It is built either through the all-fields constructor or through the
 * no-argument constructor plus setters.
 */
package com.belvavik.olinking.bean;

import java.io.Serializable;

/**
 * Stored by greenDAO in table "ORG_AND_POS_INFO" (OrgAndPosInfoDao), keyed by id.
 */
public class OrgAndPosInfo implements Serializable {
    private String orgId;
    private String orgName;
    private String posName;
    private String posId;
    private String companyId;
    /**
     * Boxed Long unlike the String ids beside it, so it can hold null, which the all-fields
     * constructor accepts as given.
     */
    private Long id;
    private String userId;

    public OrgAndPosInfo() {
    }

    /**
     * Parameters run id, orgId, orgName, posName, posId, companyId, userId. posName comes before
     * posId, the reverse of the org pair, so positional callers must match this order.
     */
    public OrgAndPosInfo(Long id, String orgId, String orgName, String posName, String posId, String companyId, String userId) {
        this.id = id;
        this.orgId = orgId;
        this.orgName = orgName;
        this.posName = posName;
        this.posId = posId;
        this.companyId = companyId;
        this.userId = userId;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getPosName() {
        return posName;
    }

    public void setPosName(String posName) {
        this.posName = posName;
    }

    public String getPosId() {
        return posId;
    }

    public void setPosId(String posId) {
        this.posId = posId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
