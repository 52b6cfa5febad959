/*
 * Keeps one user's new-friend entries together with a deleted-ids string and a query-time string,
 * as a single serializable object.
 */
package com.belvavik.olinking.bean.vo;

import com.belvavik.olinking.bean.NewFriend;
import java.io.Serializable;
import java.util.List;

/**
 * Stored by greenDAO in table "NEW_FRIENDS_VO" (NewFriendsVoDao), keyed by userId.
 */
public class NewFriendsVo implements Serializable {
    /**
     * Named rows, not list; only setRows fills it.
     */
    private List<NewFriend> rows;
    private String deleteIds;
    private String queryTime;
    private String userId;

    /**
     * Leaves every field null for setter-based filling.
     */
    public NewFriendsVo() {
    }

    /**
     * Sets userId, deleteIds and queryTime; rows is not taken here and stays null.
     */
    public NewFriendsVo(String userId, String deleteIds, String queryTime) {
        this.userId = userId;
        this.deleteIds = deleteIds;
        this.queryTime = queryTime;
    }

    public List<NewFriend> getRows() {
        return rows;
    }

    public void setRows(List<NewFriend> rows) {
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
