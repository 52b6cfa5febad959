package com.belvavik.olinking.bean.vo;

import com.belvavik.olinking.bean.Friend;
import java.io.Serializable;
import java.util.List;

public class FriendsVo implements Serializable {
    private List<Friend> list;
    private String deleteIds;
    private String queryTime;
    private String userId;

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
