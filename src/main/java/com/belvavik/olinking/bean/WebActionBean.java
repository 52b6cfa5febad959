/*
 * Carries a set of values as one flat, mutable object, with one getter and one setter per field
 * and no other shared state. Most accessors pass values through unchanged, so whatever is set
 * comes back as is, including null. A few convert on read. pickType and layoutType are stored as
 * strings and parsed to int in their getters, with 1 and 0 as the defaults when unset. currentStr
 * is also read back as an array split on commas. No field is filled except through its setter, so
 * a getter only returns set data after the matching setter has run.
 */
package com.belvavik.olinking.bean;

import com.belvavik.olinking.application.invoice.bean.InvoiceListChooseBean;
import com.belvavik.olinking.bean.vo.AttachItem;

import java.util.ArrayList;
import java.util.List;

/**
 * H5回调H5的Bean
 */

public class WebActionBean {

    private String action;
    private String content;
    /**
     * Kept as text so the setter accepts any string. getPickType converts it to an int only when
     * read, so a non-numeric value fails at that read, not when it is set.
     */
    private String pickType;
    /**
     * Uses the same scheme as pickType: stored as a string and read as an int. The unset default
     * is 0 instead of 1.
     */
    private String layoutType;
    private String sectionTime;
    private String currentStr;
    private String title;

    private String approvalFormId;
    private String formVersionId;

    private String approvalFormName;
    private String approvalFormType;
    private String showSearch;
    private String invoiceType;
    private String businessId;
    private String fileType;
    private String fileLimit;
    /**
     * The accessors are getIsCompress and setIsCompress, so under JavaBeans naming the property is
     * called isCompress, not compress. Renaming either accessor changes that property name.
     */
    private boolean isCompress;
    /**
     * Like every int field here, it reads as 0 until set, so callers cannot tell an explicit 0
     * from a value that was never provided.
     */
    private int editEnable;
    private int limitSize;
    private int limitQuantity;
    private String id;
    private String token;
    private String key;
    private String invoiceIds;
    /**
     * The getter and setter pass this same list reference along, so a change made through either
     * end shows up for everyone holding it.
     */
    private List<InvoiceListChooseBean> invoiceArr;

    /**
     * Declared as the concrete ArrayList, so setFileList takes only an ArrayList, not any List as
     * setInvoiceArr does. The reference is stored and returned without copying.
     */
    private ArrayList<AttachItem> fileList;

    private String formId;
    private String componentId;
    private int type;

    private String status;
    private String tip;

    private int dateType;
    private String userRange;

    private int isOperationPlatform;

    private String ruleDetail;
    private int isEdit;

    private int fromType;


    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Returns 1 when pickType was never set or was set to null. Otherwise Integer.parseInt
     * converts it, so "3" gives 3, while "", " 3" or "a" throw NumberFormatException because
     * parseInt neither trims nor falls back to a default.
     */
    public int getPickType() {
        if (pickType == null) {
            return 1;
        }
        return Integer.parseInt(pickType);
    }

    public void setPickType(String pickType) {
        this.pickType = pickType;
    }

    /**
     * Returns 0 when layoutType is null and otherwise parses it as getPickType does. For example,
     * "2" gives 2, and a non-numeric string throws NumberFormatException here.
     */
    public int getLayoutType() {
        if (layoutType == null) {
            return 0;
        }
        return Integer.parseInt(layoutType);
    }

    public void setLayoutType(String layoutType) {
        this.layoutType = layoutType;
    }

    public String getSectionTime() {
        return sectionTime;
    }

    public void setSectionTime(String sectionTime) {
        this.sectionTime = sectionTime;
    }

    public String getCurrentStr() {
        return currentStr;
    }

    /**
     * When currentStr is null or has no comma, this returns a new array of three null entries.
     * Otherwise it splits currentStr on commas, so "2,0,5" gives {"2","0","5"}. Trailing empty
     * pieces are dropped, so "2,0," gives {"2","0"}.
     */
    public String[] getCurrentSelectIndextArray() {
        // A single value such as "5" has no comma, so it takes the first branch and the caller
        // gets three nulls, not {"5"}. A string of only commas such as ",," passes the check, but
        // split drops every trailing empty piece, so the result has length 0.
        if (null == currentStr || !currentStr.contains(",")) {
            return new String[3];
        }
        return currentStr.split(",");
    }

    /**
     * Only the raw string is stored. getCurrentSelectIndextArray builds a new array on every call,
     * so changing that array never changes currentStr.
     */
    public void setCurrentStr(String currentStr) {
        this.currentStr = currentStr;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getApprovalFormId() {
        return approvalFormId;
    }

    public void setApprovalFormId(String approvalFormId) {
        this.approvalFormId = approvalFormId;
    }

    public String getFormVersionId() {
        return formVersionId;
    }

    public void setFormVersionId(String formVersionId) {
        this.formVersionId = formVersionId;
    }

    public String getApprovalFormName() {
        return approvalFormName;
    }

    public void setApprovalFormName(String approvalFormName) {
        this.approvalFormName = approvalFormName;
    }

    public String getApprovalFormType() {
        return approvalFormType;
    }

    public void setApprovalFormType(String approvalFormType) {
        this.approvalFormType = approvalFormType;
    }

    public String getShowSearch() {
        return showSearch;
    }

    public void setShowSearch(String showSearch) {
        this.showSearch = showSearch;
    }

    public String getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getFileLimit() {
        return fileLimit;
    }

    public void setFileLimit(String fileLimit) {
        this.fileLimit = fileLimit;
    }

    public boolean getIsCompress() {
        return isCompress;
    }

    public void setIsCompress(boolean isCompress) {
        this.isCompress = isCompress;
    }

    public int getEditEnable() {
        return editEnable;
    }

    public void setEditEnable(int editEnable) {
        this.editEnable = editEnable;
    }

    public int getLimitSize() {
        return limitSize;
    }

    public void setLimitSize(int limitSize) {
        this.limitSize = limitSize;
    }

    public int getLimitQuantity() {
        return limitQuantity;
    }

    public void setLimitQuantity(int limitQuantity) {
        this.limitQuantity = limitQuantity;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getInvoiceIds() {
        return invoiceIds;
    }

    public void setInvoiceIds(String invoiceIds) {
        this.invoiceIds = invoiceIds;
    }

    public List<InvoiceListChooseBean> getInvoiceArr() {
        return invoiceArr;
    }

    public void setInvoiceArr(List<InvoiceListChooseBean> invoiceArr) {
        this.invoiceArr = invoiceArr;
    }

    public ArrayList<AttachItem> getFileList() {
        return fileList;
    }

    public void setFileList(ArrayList<AttachItem> fileList) {
        this.fileList = fileList;
    }

    public String getFormId() {
        return formId;
    }

    public void setFormId(String formId) {
        this.formId = formId;
    }

    public String getComponentId() {
        return componentId;
    }

    public void setComponentId(String componentId) {
        this.componentId = componentId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public int getDateType() {
        return dateType;
    }

    public void setDateType(int dateType) {
        this.dateType = dateType;
    }

    public String getUserRange() {
        return userRange;
    }

    public void setUserRange(String userRange) {
        this.userRange = userRange;
    }

    public int getIsOperationPlatform() {
        return isOperationPlatform;
    }

    public void setIsOperationPlatform(int isOperationPlatform) {
        this.isOperationPlatform = isOperationPlatform;
    }

    public String getRuleDetail() {
        return ruleDetail;
    }

    public void setRuleDetail(String ruleDetail) {
        this.ruleDetail = ruleDetail;
    }

    public int getIsEdit() {
        return isEdit;
    }

    public void setIsEdit(int isEdit) {
        this.isEdit = isEdit;
    }

    public int getFromType() {
        return fromType;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }
}
