/*
 * Holds one linked application form record as a plain mutable bean: the linked form's ID, number
 * and name, who uploaded it and when, the owning custom-approval and company IDs, and display data
 * (workflow name and icon). Nothing here validates or derives values. Each field has its own
 * getter and setter, and the only other code is the two constructors.
 */
package com.belvavik.olinking.bean;

public class LinkedApplicationForm {

    private String id;// 主键

    private String linkApplFormId; // 关联申请单ID

    private String linkApplFormNo; // 关联申请单编号

    private String linkApplFormName; // 关联申请单名称

    private String uploadUserId; // 上传用户ID

    private String uploadUserName; // 上传用户名字

    /**
     * A primitive long, so it reads as 0 until setUploadTime is called, since neither constructor
     * assigns it.
     */
    private long uploadTime; // 上传时间(毫秒数)

    private String applicationFormId; // 自定义审批ID

    /**
     * Because the field name itself starts with get, its accessors come out as getGetDetailId and
     * setGetDetailId.
     */
    private String getDetailId; // 查看通用明细的数据ID

    public LinkedApplicationForm() {
        super();
    }

    /**
     * Fills the six link and display fields; id, uploadUserId, uploadUserName, uploadTime,
     * companyId and getDetailId stay null or 0. workflowName and icon are assigned here although
     * they are declared further down, which Java allows because field declaration order does not
     * limit constructor assignment.
     */
    public LinkedApplicationForm(String linkApplFormId, String linkApplFormNo,
                                 String linkApplFormName, String workflowName, String icon,String applicationFormId) {
        super();
        this.linkApplFormId = linkApplFormId;
        this.linkApplFormNo = linkApplFormNo;
        this.linkApplFormName = linkApplFormName;
        this.workflowName = workflowName;
        this.icon = icon;
        this.applicationFormId = applicationFormId;
    }

    public String getId() {
        return id;
    }

    public String getLinkApplFormId() {
        return linkApplFormId;
    }

    public void setLinkApplFormId(String linkApplFormId) {
        this.linkApplFormId = linkApplFormId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLinkApplFormNo() {
        return linkApplFormNo;
    }

    public void setLinkApplFormNo(String linkApplFormNo) {
        this.linkApplFormNo = linkApplFormNo;
    }

    public String getLinkApplFormName() {
        return linkApplFormName;
    }

    public void setLinkApplFormName(String linkApplFormName) {
        this.linkApplFormName = linkApplFormName;
    }

    public String getUploadUserId() {
        return uploadUserId;
    }

    public void setUploadUserId(String uploadUserId) {
        this.uploadUserId = uploadUserId;
    }

    public long getUploadTime() {
        return uploadTime;
    }

    public void setUploadTime(long uploadTime) {
        this.uploadTime = uploadTime;
    }

    public String getApplicationFormId() {
        return applicationFormId;
    }

    public void setApplicationFormId(String applicationFormId) {
        this.applicationFormId = applicationFormId;
    }

    private String companyId; // 公司ID

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    private String workflowName;

    public String getWorkflowName() {
        return workflowName;
    }

    public void setWorkflowName(String workflowName) {
        this.workflowName = workflowName;
    }

    private String icon;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getUploadUserName() {
        return uploadUserName;
    }

    public void setUploadUserName(String uploadUserName) {
        this.uploadUserName = uploadUserName;
    }

    public String getGetDetailId() {
        return getDetailId;
    }

    public void setGetDetailId(String getDetailId) {
        this.getDetailId = getDetailId;
    }
}
