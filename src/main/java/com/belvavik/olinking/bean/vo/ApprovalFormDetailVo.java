/*
 * Holds one approval form's details as a Serializable bean of plain fields with getters and
 * setters, filled either through the full constructor or through setters after the no-argument
 * one. Beyond plain access, the status code drives two derived values: getStatusString turns it
 * into a localized label read from the application Context, and getStatusColor into a #RRGGBB
 * colour string. Neither derived value is stored, so each call recomputes it from the current
 * status.
 */
package com.belvavik.olinking.bean.vo;

import android.content.Context;

import com.belvavik.olinking.R;
import com.belvavik.olinking.core.TApplication;

import java.io.Serializable;

/**
 * Implements Serializable so instances can go through Java serialization; every field is a
 * primitive or a String, so nothing else in the object graph has to be serializable.
 */
public class ApprovalFormDetailVo implements Serializable{

    /**
     * Fixed so that serialized instances stay readable after compatible changes to the class;
     * altering the value makes Java deserialization of earlier streams fail with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 4219110234523623462L;
    /**
     * Plain String identifier with no validation; equals and hashCode are not overridden, so two
     * instances with the same id are still distinct objects.
     */
    private String id;
    private String parentId;
    private String formId;
    private String applNo;
    private int isFirstWorkflowTask;
    private String applName;
    private String formRise;
    private String workflowId;
    private String workflowName;
    private String icon;
    private String creatorIcon;
    private String activityTaskName;
    /**
     * Read by both getStatusString and getStatusColor: -1 through 5 get a label and a colour, 6
     * gets a colour but an empty label, and any other value gets an empty label and the default
     * colour.
     */
    private int status;
    private String applicantId;
    private String creatorId;
    private String creatorName;
    private String creatorUserId;
    private String versionId;
    private String companyId;
    /**
     * The is* and appIs* flags are stored as int rather than boolean, so they hold whatever
     * integer is supplied; nothing in this class restricts their range.
     */
    private int isFocus;
    private int isMark;
    private int isTimeout;
    private int isRead;
    private int appIsAttach;
    private int appIsLinked;
    private String depict;
    private String formURL;
    /**
     * createDate is a long while createDateString is a separate String; setting one never updates
     * the other, so code that changes a date must set both to keep them in agreement.
     */
    private long createDate;
    private String createDateString;
    private String updateDateString;
    private int pageType;
    private int addTryTimes;
    private int businessType;
    private int entrust;
    private int interviewMark;
    /**
     * Held as a String, unlike createDate and applTime, which are long; updateDateString is
     * likewise kept separately and never derived from it.
     */
    private String updateDate;
    private long applTime;
    private String procInstanceId;
    private String belongId;
    private String belongIdStr;
    private String belongName;
    private int applyNoShowType;
    private int device;
    private int sortNum;
    private int type;
    /**
     * Both are plain Strings; this class never parses or checks their contents.
     */
    private String buttons;
    private String buttonFunc;

    public String getFormURL() {
        return formURL;
    }

    public void setFormURL(String formURL) {
        this.formURL = formURL;
    }

    public int getIsFirstWorkflowTask() {
        return isFirstWorkflowTask;
    }

    public void setIsFirstWorkflowTask(int isFirstWorkflowTask) {
        this.isFirstWorkflowTask = isFirstWorkflowTask;
    }

    public String getDepict() {
        return depict;
    }

    public void setDepict(String depict) {
        this.depict = depict;
    }

    public int getAppIsAttach() {
        return appIsAttach;
    }

    public void setAppIsAttach(int appIsAttach) {
        this.appIsAttach = appIsAttach;
    }

    public int getAppIsLinked() {
        return appIsLinked;
    }

    public void setAppIsLinked(int appIsLinked) {
        this.appIsLinked = appIsLinked;
    }

    /**
     * Leaves every field at its Java default (null for Strings, 0 for ints and longs), so objects
     * built this way must be filled through setters.
     */
    public ApprovalFormDetailVo() {
    }

    /**
     * Copies each argument into the field of the same name, with parameters in field-declaration
     * order. Many neighbouring parameters share a type, such as the runs of String ids and int
     * flags, so swapping two arguments still compiles and silently stores values in the wrong
     * fields; a new field has to be added to both the parameter list and this body.
     */
    public ApprovalFormDetailVo(String id, String parentId, String formId, String applNo, int isFirstWorkflowTask, String applName, String formRise, String workflowId, String workflowName, String icon, String creatorIcon, String activityTaskName, int status, String applicantId, String creatorId, String creatorName, String creatorUserId, String versionId, String companyId, int isFocus, int isMark, int isTimeout, int isRead, int appIsAttach, int appIsLinked, String depict, String formURL, long createDate, String createDateString, String updateDateString, int pageType, int addTryTimes, int businessType, int entrust, int interviewMark, String updateDate, long applTime, String procInstanceId, String belongId, String belongIdStr, String belongName, int applyNoShowType, int device, int sortNum, int type, String buttons, String buttonFunc) {
        this.id = id;
        this.parentId = parentId;
        this.formId = formId;
        this.applNo = applNo;
        this.isFirstWorkflowTask = isFirstWorkflowTask;
        this.applName = applName;
        this.formRise = formRise;
        this.workflowId = workflowId;
        this.workflowName = workflowName;
        this.icon = icon;
        this.creatorIcon = creatorIcon;
        this.activityTaskName = activityTaskName;
        this.status = status;
        this.applicantId = applicantId;
        this.creatorId = creatorId;
        this.creatorName = creatorName;
        this.creatorUserId = creatorUserId;
        this.versionId = versionId;
        this.companyId = companyId;
        this.isFocus = isFocus;
        this.isMark = isMark;
        this.isTimeout = isTimeout;
        this.isRead = isRead;
        this.appIsAttach = appIsAttach;
        this.appIsLinked = appIsLinked;
        this.depict = depict;
        this.formURL = formURL;
        this.createDate = createDate;
        this.createDateString = createDateString;
        this.updateDateString = updateDateString;
        this.pageType = pageType;
        this.addTryTimes = addTryTimes;
        this.businessType = businessType;
        this.entrust = entrust;
        this.interviewMark = interviewMark;
        this.updateDate = updateDate;
        this.applTime = applTime;
        this.procInstanceId = procInstanceId;
        this.belongId = belongId;
        this.belongIdStr = belongIdStr;
        this.belongName = belongName;
        this.applyNoShowType = applyNoShowType;
        this.device = device;
        this.sortNum = sortNum;
        this.type = type;
        this.buttons = buttons;
        this.buttonFunc = buttonFunc;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getFormId() {
        return formId;
    }

    public void setFormId(String formId) {
        this.formId = formId;
    }

    public String getApplNo() {
        return applNo;
    }

    public void setApplNo(String applNo) {
        this.applNo = applNo;
    }

    public String getApplName() {
        return applName;
    }

    public String getFormRise() {
        return formRise;
    }

    public void setFormRise(String formRise) {
        this.formRise = formRise;
    }

    public void setApplName(String applName) {
        this.applName = applName;
    }

    public String getWorkflowId() {
        return workflowId;
    }

    public void setWorkflowId(String workflowId) {
        this.workflowId = workflowId;
    }

    public String getWorkflowName() {
        return workflowName;
    }

    public void setWorkflowName(String workflowName) {
        this.workflowName = workflowName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getCreatorIcon() {
        return creatorIcon;
    }

    public void setCreatorIcon(String creatorIcon) {
        this.creatorIcon = creatorIcon;
    }

    public String getActivityTaskName() {
        return activityTaskName;
    }

    public void setActivityTaskName(String activityTaskName) {
        this.activityTaskName = activityTaskName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getApplicantId() {
        return applicantId;
    }

    public void setApplicantId(String applicantId) {
        this.applicantId = applicantId;
    }

    public String getCreatorId() {
        return creatorId;
    }

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public String getVersionId() {
        return versionId;
    }

    public void setVersionId(String versionId) {
        this.versionId = versionId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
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

    public int getIsTimeout() {
        return isTimeout;
    }

    public void setIsTimeout(int isTimeout) {
        this.isTimeout = isTimeout;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public int getInterviewMark() {
        return interviewMark;
    }

    public void setInterviewMark(int interviewMark) {
        this.interviewMark = interviewMark;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public long getApplTime() {
        return applTime;
    }

    public void setApplTime(long applTime) {
        this.applTime = applTime;
    }

    public String getProcInstanceId() {
        return procInstanceId;
    }

    public void setProcInstanceId(String procInstanceId) {
        this.procInstanceId = procInstanceId;
    }

    public String getBelongId() {
        return belongId;
    }

    public void setBelongId(String belongId) {
        this.belongId = belongId;
    }

    public String getBelongIdStr() {
        return belongIdStr;
    }

    public void setBelongIdStr(String belongIdStr) {
        this.belongIdStr = belongIdStr;
    }

    public String getBelongName() {
        return belongName;
    }

    public void setBelongName(String belongName) {
        this.belongName = belongName;
    }

    public int getApplyNoShowType() {
        return applyNoShowType;
    }

    public void setApplyNoShowType(int applyNoShowType) {
        this.applyNoShowType = applyNoShowType;
    }

    public int getDevice() {
        return device;
    }

    public void setDevice(int device) {
        this.device = device;
    }

    public int getSortNum() {
        return sortNum;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getButtons() {
        return buttons;
    }

    public void setButtons(String buttons) {
        this.buttons = buttons;
    }

    public String getButtonFunc() {
        return buttonFunc;
    }

    public void setButtonFunc(String buttonFunc) {
        this.buttonFunc = buttonFunc;
    }

    /**
     * Maps status to a localized label: -1 through 5 each select a string resource, for example
     * status 2 yields the text of R.string.string_approve_pass. Because the Context is fetched
     * inside the method, callers pass none, and the text is resolved anew on every call.
     */
    public String getStatusString() {
        // Strings come from the application-wide Context returned by
        // TApplication.getApplication(), so the method needs no Activity or View to produce a
        // label.
        Context context = TApplication.getApplication();
        switch (status) {
            case -1:
                return context.getString(R.string.string_approve_fail);
            case 0:
                return context.getString(R.string.string_draft);
            case 1:
                return context.getString(R.string.string_approving);
            case 2:
                return context.getString(R.string.string_approve_pass);
            case 3:
                return context.getString(R.string.string_close_file);
            case 4:
                return context.getString(R.string.approval_exception);
            case 5:
                return context.getString(R.string.approval_closed);
            // Status 6, which getStatusColor does colour, and every other unlisted value fall
            // through to an empty label rather than an exception.
            default:
                return "";
        }
    }

    /**
     * Maps status to a #RRGGBB colour string without touching any Context. Several codes share a
     * colour: 0, 1, 3 and any unlisted value give #0190de, while 4 and 6 both give #efd025; for
     * example status -1 gives #E43A45 and status 5 gives #999999.
     */
    public String getStatusColor() {
        switch (status) {
            case -1:
                return "#E43A45";
            case 0:
                return "#0190de";
            case 1:
                return "#0190de";
            case 2:
                return "#26C281";
            case 3:
                return "#0190de";
            case 4:
                return "#efd025";
            case 5:
                return "#999999";
            case 6:
                return "#efd025";
            // Unknown codes reuse the colour of 0, 1 and 3, so callers always receive a colour
            // string, unlike getStatusString, which returns an empty string for unknown codes.
            default:
                return "#0190de";
        }
    }

    public String getCreatorUserId() {
        return creatorUserId;
    }

    public void setCreatorUserId(String creatorUserId) {
        this.creatorUserId = creatorUserId;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public String getCreateDateString() {
        return createDateString;
    }

    public void setCreateDateString(String createDateString) {
        this.createDateString = createDateString;
    }

    public String getUpdateDateString() {
        return updateDateString;
    }

    public void setUpdateDateString(String updateDateString) {
        this.updateDateString = updateDateString;
    }

    public int getPageType() {
        return pageType;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    public int getAddTryTimes() {
        return addTryTimes;
    }

    public void setAddTryTimes(int addTryTimes) {
        this.addTryTimes = addTryTimes;
    }

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public int getEntrust() {
        return entrust;
    }

    public void setEntrust(int entrust) {
        this.entrust = entrust;
    }
}
