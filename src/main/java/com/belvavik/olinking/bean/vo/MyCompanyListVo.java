/*
 * Holds a list of companies with a deleted-ids string, a query-time string and an id, so they can
 * be saved and restored together.
 */
package com.belvavik.olinking.bean.vo;

import com.belvavik.olinking.bean.Company;
import java.io.Serializable;
import java.util.List;

/**
 * Stored by greenDAO in table "MY_COMPANY_LIST_VO" (MyCompanyListVoDao), keyed by id.
 */
public class MyCompanyListVo implements Serializable {
    /**
     * Neither constructor sets this list, so it stays null until setList is called;
     * ContactsMainAdapter.setDatas treats null as no companies.
     */
    private List<Company> list;
    private String deleteIds;
    private String id;
    private String queryTime;

    public MyCompanyListVo() {
    }

    /**
     * The key field id comes first, then the two strings; list is left null.
     */
    public MyCompanyListVo(String id, String deleteIds, String queryTime) {
        this.id = id;
        this.deleteIds = deleteIds;
        this.queryTime = queryTime;
    }

    public List<Company> getList() {
        return list;
    }

    public void setList(List<Company> list) {
        this.list = list;
    }

    public String getDeleteIds() {
        return deleteIds;
    }

    public void setDeleteIds(String deleteIds) {
        this.deleteIds = deleteIds;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getQueryTime() {
        return queryTime;
    }

    public void setQueryTime(String queryTime) {
        this.queryTime = queryTime;
    }
}
