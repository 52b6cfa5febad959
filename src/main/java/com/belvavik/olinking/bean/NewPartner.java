/*
 * Serializable holder for one partner entry: partner id and name, company id, a remark and an int
 * status. It is built either through the all-fields constructor or through the no-argument
 * constructor plus setters.
 */
package com.belvavik.olinking.bean;

import java.io.Serializable;

/**
 * Stored by greenDAO in table "NEW_PARTNER" (NewPartnerDao), keyed by partnerId.
 */
public class NewPartner implements Serializable {
    private String companyId;
    private String partnerId;
    private String partnerName;
    private String remark;
    private int status;

    public NewPartner() {
    }

    /**
     * Arguments run partnerId, companyId, partnerName, remark, status, which is not the field
     * declaration order, so positional callers must follow this signature rather than the field
     * list.
     */
    public NewPartner(String partnerId, String companyId, String partnerName, String remark, int status) {
        this.partnerId = partnerId;
        this.companyId = companyId;
        this.partnerName = partnerName;
        this.remark = remark;
        this.status = status;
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

    public String getPartnerName() {
        return partnerName;
    }

    public void setPartnerName(String partnerName) {
        this.partnerName = partnerName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
