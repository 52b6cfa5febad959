/*
 * Pairs an organisation id with a text form of the organisation, orgStr. Both are plain strings,
 * set and read without checks.
 */
package com.belvavik.olinking.bean;

import java.io.Serializable;

public class EmpOrgInfo implements Serializable {
    private String orgStr;
    private String orgId;

    public String getOrgStr() {
        return orgStr;
    }

    public void setOrgStr(String orgStr) {
        this.orgStr = orgStr;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }
}
