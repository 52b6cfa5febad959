package com.belvavik.olinking.bean.vo;

import com.belvavik.olinking.bean.MessageGroup;
import java.io.Serializable;
import java.util.List;

public class GroupVo implements Serializable {
    private List<MessageGroup> rows;
    private String deleteIds;
    private String queryTime;
    private String userId;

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
