/*
 * Wraps a company's employee download: company id and name, a list of SimpleUerInfo entries, a
 * deleteIds string and a queryTime, all read and written through plain accessors.
 */
package com.belvavik.olinking.bean.vo;

import com.belvavik.app.common.beans.BaseModel;
import com.belvavik.olinking.bean.SimpleUerInfo;

import java.util.List;

/**
 * 公司职员下载返回信息封装
 *
 */
public class CompanyEmployeeVo extends BaseModel {
    private String companyId;
    private String companyName;
    private List<SimpleUerInfo> list;
    /**
     * Held as one String rather than a list; this class does not split or check it.
     */
    private String deleteIds;
    private String queryTime;

    /**
     * Sets the four scalar fields but not list, which stays null until setList is called.
     */
    public CompanyEmployeeVo(String companyId, String companyName, String deleteIds, String queryTime) {
        this.companyId = companyId;
        this.companyName = companyName;
        this.deleteIds = deleteIds;
        this.queryTime = queryTime;
    }

    /**
     * Leaves every field null for callers that fill the object through setters.
     */
    public CompanyEmployeeVo() {
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }


    public List<SimpleUerInfo> getList() {
        return list;
    }

    public void setList(List<SimpleUerInfo> list) {
        this.list = list;
    }

    public String getDeleteIds() {
        return deleteIds;
    }

    public void setDeleteIds(String deleteIds) {
        this.deleteIds = deleteIds;
    }

    public String getQueryTime() {
        return queryTime;
    }

    public void setQueryTime(String queryTime) {
        this.queryTime = queryTime;
    }
}
