/*
 * Wraps an organization-structure download: a list of SimpleWorkmate entries, a list of SimpleOrg
 * entries, separate deletion strings for each kind, and a queryTime, all through plain accessors.
 */
package com.belvavik.olinking.bean.vo;

import com.belvavik.app.common.beans.BaseModel;
import com.belvavik.olinking.bean.SimpleOrg;
import com.belvavik.olinking.bean.SimpleWorkmate;

import java.util.List;

/**
 * 组织机构下载返回信息封装
 *
 */
public class OrgVo extends BaseModel {
    private String id;
    private List<SimpleWorkmate> eList;
    private List<SimpleOrg> oList;
    /**
     * Employee and organization deletions are kept in two separate Strings, and this class neither
     * splits nor checks either of them.
     */
    private String deleteEmpIds;
    private String deleteOrgIds;
    private String queryTime;

    /**
     * Sets id, both deletion strings and queryTime; eList and oList stay null until seteList and
     * setoList are called.
     */
    public OrgVo(String id, String deleteEmpIds, String deleteOrgIds, String queryTime) {
        this.id = id;
        this.deleteEmpIds = deleteEmpIds;
        this.deleteOrgIds = deleteOrgIds;
        this.queryTime = queryTime;
    }

    /**
     * Leaves every field null for callers that fill the object through setters.
     */
    public OrgVo() {
    }

    public List<SimpleWorkmate> geteList() {
        return eList;
    }

    public void seteList(List<SimpleWorkmate> eList) {
        this.eList = eList;
    }

    public List<SimpleOrg> getoList() {
        return oList;
    }

    public void setoList(List<SimpleOrg> oList) {
        this.oList = oList;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDeleteEmpIds() {
        return deleteEmpIds;
    }

    public void setDeleteEmpIds(String deleteEmpIds) {
        this.deleteEmpIds = deleteEmpIds;
    }

    public String getDeleteOrgIds() {
        return deleteOrgIds;
    }

    public void setDeleteOrgIds(String deleteOrgIds) {
        this.deleteOrgIds = deleteOrgIds;
    }

    public String getQueryTime() {
        return queryTime;
    }

    public void setQueryTime(String queryTime) {
        this.queryTime = queryTime;
    }
}
