/*
 * Holds one user's friend list, a deleted-ids string and a query-time string, so all three are
 * carried and stored as one object.
 */
package com.belvavik.olinking.bean.vo;

import com.belvavik.olinking.bean.Friend;
import java.io.Serializable;
import java.util.List;

/**
 * Stored by greenDAO in table "FRIENDS_VO" (FriendsVoDao), keyed by userId.
 */
public class FriendsVo implements Serializable {
    private List<Friend> list;
    private String deleteIds;
    private String queryTime;
    private String userId;

    /**
     * Leaves every field null, for instances that are created empty and then filled through
     * setters.
     */
    public FriendsVo() {
    }

    /**
     * Fills the three string fields only; the friend list is not an argument and stays null until
     * setList is called.
     */
    public FriendsVo(String userId, String deleteIds, String queryTime) {
        this.userId = userId;
        this.deleteIds = deleteIds;
        this.queryTime = queryTime;
    }

    public List<Friend> getList() {
        return list;
    }

    public void setList(List<Friend> list) {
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

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
