/*
 * Serializable holder for one partner record: its own id, the partner's id, name and code, a
 * company id and an int type. It is built either through the all-fields constructor or through the
 * no-argument constructor plus setters.
 */
package com.belvavik.olinking.bean;

import java.io.Serializable;

/**
 * Stored by greenDAO in table "PARTNER" (PartnerDao), keyed by id.
 */
public class Partner implements Serializable {
    private String partnerName;
    private String partnerId;
    private int type;
    /**
     * id and partnerId are separate fields; the table key named in the class comment is id, not
     * partnerId.
     */
    private String id;
    private String companyId;
    private String partnerCode;

    public Partner() {
    }

    /**
     * Arguments start with id, whereas the fields declare it fourth; the rest keep field order, so
     * positional callers must follow this signature.
     */
    public Partner(String id, String partnerName, String partnerId, int type, String companyId, String partnerCode) {
        this.id = id;
        this.partnerName = partnerName;
        this.partnerId = partnerId;
        this.type = type;
        this.companyId = companyId;
        this.partnerCode = partnerCode;
    }

    public String getPartnerName() {
        return partnerName;
    }

    public void setPartnerName(String partnerName) {
        this.partnerName = partnerName;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getPartnerCode() {
        return partnerCode;
    }

    public void setPartnerCode(String partnerCode) {
        this.partnerCode = partnerCode;
    }
}
