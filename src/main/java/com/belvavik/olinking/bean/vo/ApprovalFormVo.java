/*
 * Carries one page of an approval list response: the ApprovalForm rows with paging and unread
 * counters, a deleteIds string and a queryTime. Callers either fill it field by field or use the
 * ten-argument constructor, and setId(int, String, String) builds a composite id from list type,
 * company and user.
 */
package com.belvavik.olinking.bean.vo;

import com.belvavik.olinking.bean.ApprovalForm;

import java.util.List;

/**
 * 审批列表返回信息封装
 *
 */
public class ApprovalFormVo {

    public static final int TYPE_TODO = 0; // 待办
    public static final int TYPE_DONE = 1; // 已办
    public static final int TYPE_MY_START = 2; // 我发出的
    public static final int TYPE_CC_ME = 3; // 抄送我的

    private String id;
    private String companyId;
    private String userId;
    /**
     * Holds an int list type; setId(int, String, String) places the same kind of value first in
     * the composite id, so lists of different type for the same company and user get different
     * ids.
     */
    private int type;
    private String queryTime;
    private int unreadCount;
    /**
     * Null until assigned; getRows returns this same list reference, so changes made through it
     * show up here.
     */
    private List<ApprovalForm> rows;
    private String deleteIds;
    private int total;
    private int cunrrentPage;
    /**
     * 我的抄送未读数
     */
    private int myCCUnreadCount;

    /**
     * Sets every field except rows, which stays null until setRows is called; the id argument is
     * stored as given rather than being built by setId(int, String, String).
     */
    public ApprovalFormVo(String id, String companyId, String userId, int type, String queryTime, int unreadCount, int myCCUnreadCount, int cunrrentPage, String deleteIds, int total) {
        this.id = id;
        this.companyId = companyId;
        this.userId = userId;
        this.type = type;
        this.queryTime = queryTime;
        this.unreadCount = unreadCount;
        this.myCCUnreadCount = myCCUnreadCount;
        this.cunrrentPage = cunrrentPage;
        this.deleteIds = deleteIds;
        this.total = total;
    }

    public ApprovalFormVo() {
    }

    public int getCunrrentPage() {
        return cunrrentPage;
    }

    public void setCunrrentPage(int cunrrentPage) {
        this.cunrrentPage = cunrrentPage;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public int getMyCCUnreadCount() {
        return myCCUnreadCount;
    }

    public void setMyCCUnreadCount(int myCCUnreadCount) {
        this.myCCUnreadCount = myCCUnreadCount;
    }

    public String getDeleteIds() {
        return deleteIds;
    }

    public void setDeleteIds(String deleteIds) {
        this.deleteIds = deleteIds;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ApprovalForm> getRows() {
        return rows;
    }

    public void setRows(List<ApprovalForm> rows) {
        this.rows = rows;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Builds the id as type_companyId_userId from the arguments. For example, type 2, company "c1"
     * and user "u9" give "2_c1_u9".
     */
    public void setId(int type, String companyId, String userId) {
        // String concatenation turns a null argument into the text null, so type 0 with a null
        // companyId and user u9 gives 0_null_u9.
        this.id = type + "_" + companyId + "_" + userId;

    }
}
