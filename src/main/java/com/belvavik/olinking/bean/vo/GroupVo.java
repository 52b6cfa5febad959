/*
 * Keeps one user's message groups together with a deleted-ids string and a query-time string, as a
 * single serializable object.
 */
package com.belvavik.olinking.bean.vo;

import com.belvavik.olinking.bean.MessageGroup;
import java.io.Serializable;
import java.util.List;

/**
 * Stored by greenDAO in table "GROUP_VO" (GroupVoDao), keyed by userId.
 */
public class GroupVo implements Serializable {
    /**
     * Named rows rather than list; it is filled only through setRows and never by a constructor.
     */
    private List<MessageGroup> rows;
    private String deleteIds;
    private String queryTime;
    private String userId;

    /**
     * The no-argument form leaves all four fields null.
     */
    public GroupVo() {
    }

    /**
     * Sets userId, deleteIds and queryTime; rows stays null here.
     */
    public GroupVo(String userId, String deleteIds, String queryTime) {
        this.userId = userId;
        this.deleteIds = deleteIds;
        this.queryTime = queryTime;
    }

    public List<MessageGroup> getRows() {
        return rows;
    }

    public void setRows(List<MessageGroup> rows) {
        this.rows = rows;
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

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
