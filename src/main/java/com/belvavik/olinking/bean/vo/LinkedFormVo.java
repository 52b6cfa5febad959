/*
 * Holds a linked form record together with the ApprovalForm and Workflow it refers to, and
 * converts it into a flat LinkedApplicationForm through switchLinkedApplicationForm. The
 * conversion copies the record's own scalar fields and pulls display values out of the two nested
 * objects, so both must be set before it is called.
 */
package com.belvavik.olinking.bean.vo;

import com.belvavik.olinking.bean.ApprovalForm;
import com.belvavik.olinking.bean.LinkedApplicationForm;
import com.belvavik.olinking.bean.Workflow;

public class LinkedFormVo {
    private String id;
    private String linkApplFormNo;
    private String linkApplFormName;
    private String uploadUserId;
    private long uploadTime;
    private String applicationFormId;
    private String companyId;
    private ApprovalForm applicationForm;
    private Workflow workflow;

    /**
     * Builds a new LinkedApplicationForm on every call; nothing is cached, so later changes to
     * this object only show up in forms built afterwards.
     */
    public LinkedApplicationForm switchLinkedApplicationForm(){
        LinkedApplicationForm linkedApplicationForm = new LinkedApplicationForm();
        linkedApplicationForm.setId(id);
        linkedApplicationForm.setLinkApplFormNo(linkApplFormNo);
        linkedApplicationForm.setLinkApplFormName(linkApplFormName);
        linkedApplicationForm.setUploadUserId(uploadUserId);
        linkedApplicationForm.setUploadTime(uploadTime);
        linkedApplicationForm.setCompanyId(companyId);
        // workflow and applicationForm are dereferenced without checks, so a null in either throws
        // NullPointerException here or on the next line.
        linkedApplicationForm.setWorkflowName(workflow.getName());
        linkedApplicationForm.setUploadUserName(applicationForm.getCreatorName());
        linkedApplicationForm.setIcon(applicationForm.getIcon());
        // Two different ids travel separately: applicationFormId comes from this record's own
        // field, while the id passed to setGetDetailId is read from the nested applicationForm, so
        // the two can differ if the record and the nested form disagree.
        linkedApplicationForm.setApplicationFormId(applicationFormId);
        linkedApplicationForm.setGetDetailId(applicationForm.getId());
        return  linkedApplicationForm;
    }

    public String getId() {
        return id;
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

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public ApprovalForm getApplicationForm() {
        return applicationForm;
    }

    public void setApplicationForm(ApprovalForm applicationForm) {
        this.applicationForm = applicationForm;
    }

    public Workflow getWorkflow() {
        return workflow;
    }

    public void setWorkflow(Workflow workflow) {
        this.workflow = workflow;
    }
}
