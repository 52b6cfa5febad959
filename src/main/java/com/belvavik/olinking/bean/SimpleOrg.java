/*
 * Serializable organisation entry: id, name, companyId, pid and a separate idAndPid string.
 * Nothing here builds idAndPid from id and pid, so whoever creates the object must supply it, and
 * later calls to setId or setPid leave it unchanged.
 */
package com.belvavik.olinking.bean;

import java.io.Serializable;

/**
 * Stored by greenDAO in table "SIMPLE_ORG" (SimpleOrgDao), keyed by idAndPid.
 */
public class SimpleOrg implements Serializable {
    private String id;
    private String name;
    private String companyId;
    private String pid;
    private String idAndPid;

    public SimpleOrg() {
    }

    /**
     * Takes idAndPid first, before id, name, companyId and pid, unlike the field order.
     */
    public SimpleOrg(String idAndPid, String id, String name, String companyId, String pid) {
        this.idAndPid = idAndPid;
        this.id = id;
        this.name = name;
        this.companyId = companyId;
        this.pid = pid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getIdAndPid() {
        return idAndPid;
    }

    public void setIdAndPid(String idAndPid) {
        this.idAndPid = idAndPid;
    }
}
