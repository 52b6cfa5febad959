/*
 * Carries one page of new-partner results: the NewPartner rows plus total, unreadCount and
 * queryTime, each exposed through plain accessors with no derived logic.
 */
package com.belvavik.olinking.bean.vo;

import com.belvavik.olinking.bean.NewPartner;

import java.util.List;

/**
 * 新朋友返回信息封装
 *
 */
public class NewPartnerVo {
    private int total;
    private String queryTime;
    private int unreadCount;
    /**
     * Null until setRows runs; getRows returns this same list reference rather than a copy.
     */
    private List<NewPartner> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getQueryTime() {
        return queryTime;
    }

    public void setQueryTime(String queryTime) {
        this.queryTime = queryTime;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public List<NewPartner> getRows() {
        return rows;
    }

    public void setRows(List<NewPartner> rows) {
        this.rows = rows;
    }
}
