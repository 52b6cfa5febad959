/*
 * Flat serializable record for one approval form entry, holding workflow and applicant names,
 * status, timing and per-user int flags, tied to a user and company id. It can be built two ways:
 * with the no-argument constructor plus setters, or with the full constructor. The full
 * constructor takes every field, but in an order that puts uniqueId first rather than in
 * declaration order. The flags such as isFocus, isMark, isRead and isTimeout are plain ints, so
 * their meaning rests entirely on the values callers store.
 */
package com.belvavik.olinking.bean;

import java.io.Serializable;

/**
 * Stored by greenDAO in table "APPROVAL_FORM" (ApprovalFormDao), keyed by uniqueId.
 */
public class ApprovalForm implements Serializable {
    /**
     * Not the storage key, so this value alone does not pick out one stored row.
     */
    private String id;
    private String workflowName;
    private String applName;
    private String workflowSimpleName;
    private String icon;
    /**
     * status holds a numeric code and statusString holds text. They are set independently, and
     * nothing here keeps them in step.
     */
    private int status;
    private String activityTaskName;
    private String applNo;
    /**
     * Stored as a long, and this class neither fixes its unit nor converts it.
     */
    private long applTime;
    private String creatorName;
    /**
     * These int flags default to zero when the no-argument constructor is used and no setter runs,
     * so an unset flag reads the same as an explicit zero.
     */
    private int isFocus;
    private int isMark;
    private int isRead;
    private String workflowIcon;
    private String statusString;
    private int type;
    private int entrust;
    private int interviewMark;
    private int isTimeout;
    /**
     * Declared near the end but passed first to the full constructor. Keep the call sites in step
     * with the parameter list whenever fields are added.
     */
    private String uniqueId;
    /**
     * userId and companyId are stored as given. The class itself never filters or checks them.
     */
    private String userId;
    private String companyId;
    private int isCcMe;
    private int isStartFromMe;

    /**
     * Leaves strings null and numbers zero until setters run, so readers of a fresh instance must
     * handle null strings.
     */
    public ApprovalForm() {
    }

    /**
     * uniqueId comes first, and the rest follow declaration order without it. Many neighbouring
     * parameters share a type, so a swapped argument compiles without error and silently stores
     * wrong values. For example, passing isRead where isMark belongs still compiles.
     */
    public ApprovalForm(String uniqueId, String id, String workflowName, String applName, String workflowSimpleName, String icon, int status, String activityTaskName, String applNo, long applTime, String creatorName, int isFocus, int isMark, int isRead, String workflowIcon, String statusString, int type, int entrust, int interviewMark, int isTimeout, String userId, String companyId, int isCcMe, int isStartFromMe) {
        this.uniqueId = uniqueId;
        this.id = id;
        this.workflowName = workflowName;
        this.applName = applName;
        this.workflowSimpleName = workflowSimpleName;
        this.icon = icon;
        this.status = status;
        this.activityTaskName = activityTaskName;
        this.applNo = applNo;
        this.applTime = applTime;
        this.creatorName = creatorName;
        this.isFocus = isFocus;
        this.isMark = isMark;
        this.isRead = isRead;
        this.workflowIcon = workflowIcon;
        this.statusString = statusString;
        this.type = type;
        this.entrust = entrust;
        this.interviewMark = interviewMark;
        this.isTimeout = isTimeout;
        this.userId = userId;
        this.companyId = companyId;
        this.isCcMe = isCcMe;
        this.isStartFromMe = isStartFromMe;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getWorkflowName() {
        return workflowName;
    }

    public void setWorkflowName(String workflowName) {
        this.workflowName = workflowName;
    }

    public String getApplName() {
        return applName;
    }

    public void setApplName(String applName) {
        this.applName = applName;
    }

    public String getWorkflowSimpleName() {
        return workflowSimpleName;
    }

    public void setWorkflowSimpleName(String workflowSimpleName) {
        this.workflowSimpleName = workflowSimpleName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getActivityTaskName() {
        return activityTaskName;
    }

    public void setActivityTaskName(String activityTaskName) {
        this.activityTaskName = activityTaskName;
    }

    public String getApplNo() {
        return applNo;
    }

    public void setApplNo(String applNo) {
        this.applNo = applNo;
    }

    public long getApplTime() {
        return applTime;
    }

    public void setApplTime(long applTime) {
        this.applTime = applTime;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public int getIsFocus() {
        return isFocus;
    }

    public void setIsFocus(int isFocus) {
        this.isFocus = isFocus;
    }

    public int getIsMark() {
        return isMark;
    }

    public void setIsMark(int isMark) {
        this.isMark = isMark;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public String getWorkflowIcon() {
        return workflowIcon;
    }

    public void setWorkflowIcon(String workflowIcon) {
        this.workflowIcon = workflowIcon;
    }

    public String getStatusString() {
        return statusString;
    }

    public void setStatusString(String statusString) {
        this.statusString = statusString;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getEntrust() {
        return entrust;
    }

    public void setEntrust(int entrust) {
        this.entrust = entrust;
    }

    public int getInterviewMark() {
        return interviewMark;
    }

    public void setInterviewMark(int interviewMark) {
        this.interviewMark = interviewMark;
    }

    public int getIsTimeout() {
        return isTimeout;
    }

    public void setIsTimeout(int isTimeout) {
        this.isTimeout = isTimeout;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    /**
     * Because records are keyed by uniqueId, changing it on an already stored object makes a later
     * save target a different key.
     */
    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public int getIsCcMe() {
        return isCcMe;
    }

    public void setIsCcMe(int isCcMe) {
        this.isCcMe = isCcMe;
    }

    public int getIsStartFromMe() {
        return isStartFromMe;
    }

    public void setIsStartFromMe(int isStartFromMe) {
        this.isStartFromMe = isStartFromMe;
    }
}
