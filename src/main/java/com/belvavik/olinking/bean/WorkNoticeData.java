/*
 * Holds one work notice: ids, int flags for status, read and delete state, workflow and
 * application names, employee and receiver ids, company details, message styling and app fields, a
 * url with its params, a creation date string and a long stamp. A 29-argument constructor fills
 * the first 29 fields in order; urlParams, statusString and typeTitle lie outside it and stay null
 * until their setters run. compareTo orders notices by stamp alone, largest first. The nested
 * UrlParamsBean holds an optional AndroidBean with six more values.
 */
package com.belvavik.olinking.bean;

import java.io.Serializable;

/**
 * Stored by greenDAO in table "WORK_NOTICE_DATA" (WorkNoticeDataDao), keyed by id.
 */
public class WorkNoticeData implements Comparable<WorkNoticeData>, Serializable {
    private String id;
    /**
     * An int kept as given; nothing in this class filters or hides notices by it.
     */
    private int deleteFlag;
    private int status;
    private String workflowName;
    private String applName;
    private String employeeId;
    private String employeeName;
    private String receiverId;
    private String content;
    /**
     * An int, not a boolean; this class gives its values no meaning and has no mark-as-read
     * helper.
     */
    private int isRead;
    private String companyName;
    private String companyId;
    /**
     * Free-form text; nothing here parses it.
     */
    private String data;
    /**
     * Separate from AndroidBean.applStatus inside urlParams; this class never copies one into the
     * other.
     */
    private int applStatus;
    /**
     * The only field compareTo reads; a never-set 0 sorts after every notice with a positive
     * stamp.
     */
    private long stamp;
    /**
     * Int type, distinct from the string messageType below; neither is derived from the other
     * here.
     */
    private int type;
    private String companyIcon;
    /**
     * messageType and messageStatus are strings and live alongside the int type and status fields
     * without any mapping between them.
     */
    private String messageType;
    private String messageStatus;
    private String messageIcon;
    private String styleId;
    private String appId;
    private String appName;
    private int appType;
    /**
     * An int kept apart from url and urlParams; nothing here chooses a target from it.
     */
    private int redirection;
    /**
     * url, params and urlParamChar stay three separate strings; this class never joins them into
     * one address.
     */
    private String url;
    private String params;
    private String urlParamChar;
    /**
     * Date as text for display; ordering uses stamp, not this string, so the two can disagree
     * without effect on sorting.
     */
    private String createDateStr;
    /**
     * Not a constructor argument, so it is null until setUrlParams runs; check it before calling
     * getAndroid().
     */
    private UrlParamsBean urlParams;
    /**
     * Like urlParams, statusString and typeTitle are outside the constructor and start null.
     */
    private String statusString;
    private String typeTitle;

    /**
     * Takes 29 values in field order and stores each unchecked; the last three fields are left
     * unset.
     */
    public WorkNoticeData(String id, int deleteFlag, int status, String workflowName, String applName, String employeeId, String employeeName, String receiverId, String content, int isRead, String companyName, String companyId, String data, int applStatus, long stamp, int type, String companyIcon, String messageType, String messageStatus, String messageIcon, String styleId, String appId, String appName, int appType, int redirection, String url, String params, String urlParamChar, String createDateStr) {
        this.id = id;
        this.deleteFlag = deleteFlag;
        this.status = status;
        this.workflowName = workflowName;
        this.applName = applName;
        this.employeeId = employeeId;
        this.employeeName = employeeName;
        this.receiverId = receiverId;
        this.content = content;
        this.isRead = isRead;
        this.companyName = companyName;
        this.companyId = companyId;
        this.data = data;
        this.applStatus = applStatus;
        this.stamp = stamp;
        this.type = type;
        this.companyIcon = companyIcon;
        this.messageType = messageType;
        this.messageStatus = messageStatus;
        this.messageIcon = messageIcon;
        this.styleId = styleId;
        this.appId = appId;
        this.appName = appName;
        this.appType = appType;
        this.redirection = redirection;
        this.url = url;
        this.params = params;
        this.urlParamChar = urlParamChar;
        this.createDateStr = createDateStr;
    }

    /**
     * Leaves every field null or 0, including stamp.
     */
    public WorkNoticeData() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getDeleteFlag() {
        return deleteFlag;
    }

    public void setDeleteFlag(int deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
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

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getReceiverId() {
        return receiverId;
    }

    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public int getApplStatus() {
        return applStatus;
    }

    public void setApplStatus(int applStatus) {
        this.applStatus = applStatus;
    }

    public long getStamp() {
        return stamp;
    }

    public void setStamp(long stamp) {
        this.stamp = stamp;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCompanyIcon() {
        return companyIcon;
    }

    public void setCompanyIcon(String companyIcon) {
        this.companyIcon = companyIcon;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getMessageStatus() {
        return messageStatus;
    }

    public void setMessageStatus(String messageStatus) {
        this.messageStatus = messageStatus;
    }

    public String getMessageIcon() {
        return messageIcon;
    }

    public void setMessageIcon(String messageIcon) {
        this.messageIcon = messageIcon;
    }

    public String getStyleId() {
        return styleId;
    }

    public void setStyleId(String styleId) {
        this.styleId = styleId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public int getAppType() {
        return appType;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public int getRedirection() {
        return redirection;
    }

    public void setRedirection(int redirection) {
        this.redirection = redirection;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public String getUrlParamChar() {
        return urlParamChar;
    }

    public void setUrlParamChar(String urlParamChar) {
        this.urlParamChar = urlParamChar;
    }

    public String getCreateDateStr() {
        return createDateStr;
    }

    public void setCreateDateStr(String createDateStr) {
        this.createDateStr = createDateStr;
    }

    public UrlParamsBean getUrlParams() {
        return urlParams;
    }

    public void setUrlParams(UrlParamsBean urlParams) {
        this.urlParams = urlParams;
    }

    public String getStatusString() {
        return statusString;
    }

    public void setStatusString(String statusString) {
        this.statusString = statusString;
    }

    public String getTypeTitle() {
        return typeTitle;
    }

    public void setTypeTitle(String typeTitle) {
        this.typeTitle = typeTitle;
    }

    /**
     * Newest notice first.
     */
    @Override
    public int compareTo(WorkNoticeData o) {
        // Arguments are swapped so larger stamps come first: with this.stamp 200 and o.stamp 100,
        // Long.compare(100, 200) returns -1 and this notice sorts ahead. Long.compare sidesteps
        // the overflow that subtracting two longs and casting to int could cause. Equal stamps
        // give 0, so a stable sort such as Collections.sort keeps their earlier order.
        return Long.compare(o.stamp, stamp);
    }

    /**
     * Its one field, android, is null until set, so getAndroid() needs a null check.
     */
    public static class UrlParamsBean implements Serializable {
        private AndroidBean android;

        public AndroidBean getAndroid() {
            return android;
        }

        public void setAndroid(AndroidBean android) {
            this.android = android;
        }

        /**
         * Holds six values, all strings except the int applStatus; nothing here picks among
         * classUrl, ionicUrl and httpUrl or checks that any is set.
         */
        public static class AndroidBean implements Serializable {
            private String classUrl;
            private String businessId;
            private int applStatus;
            /**
             * ionicKey and ionicUrl are separate strings; this class does not combine them.
             */
            private String ionicKey;
            private String ionicUrl;
            /**
             * Kept as text; no url syntax is checked.
             */
            private String httpUrl;

            public String getClassUrl() {
                return classUrl;
            }

            public void setClassUrl(String classUrl) {
                this.classUrl = classUrl;
            }

            public String getBusinessId() {
                return businessId;
            }

            public void setBusinessId(String businessId) {
                this.businessId = businessId;
            }

            public int getApplStatus() {
                return applStatus;
            }

            public void setApplStatus(int applStatus) {
                this.applStatus = applStatus;
            }

            public String getIonicKey() {
                return ionicKey;
            }

            public void setIonicKey(String ionicKey) {
                this.ionicKey = ionicKey;
            }

            public String getIonicUrl() {
                return ionicUrl;
            }

            public void setIonicUrl(String ionicUrl) {
                this.ionicUrl = ionicUrl;
            }

            public String getHttpUrl() {
                return httpUrl;
            }

            public void setHttpUrl(String httpUrl) {
                this.httpUrl = httpUrl;
            }
        }
    }
}
