/*
 * Serializable bundle for one approval's detail. It holds the form record, its attachment items
 * and linked forms, and strings for form ids, a form token, a voucher id and raw form JSON. It
 * holds data only: getters return the stored list references, so a caller that mutates attachList
 * or linkList changes the bean's own lists.
 */
package com.belvavik.olinking.bean;

import com.belvavik.olinking.bean.vo.ApprovalFormDetailVo;
import com.belvavik.olinking.bean.vo.AttachItem;
import com.belvavik.olinking.bean.vo.LinkedFormVo;
import java.io.Serializable;
import java.util.List;

public class ApprovalDetailBean implements Serializable {
    private ApprovalFormDetailVo appForm;
    private String formHtmlIds;
    private String formToken;
    private String voucherId;
    /**
     * Stays null until set, so callers must null-check before iterating.
     */
    private List<AttachItem> attachList;
    private List<LinkedFormVo> linkList;
    /**
     * Kept as unparsed text, and nothing in this class validates or parses it.
     */
    private String formJson;

    public ApprovalFormDetailVo getAppForm() {
        return appForm;
    }

    public void setAppForm(ApprovalFormDetailVo appForm) {
        this.appForm = appForm;
    }

    public String getFormHtmlIds() {
        return formHtmlIds;
    }

    public void setFormHtmlIds(String formHtmlIds) {
        this.formHtmlIds = formHtmlIds;
    }

    public String getFormToken() {
        return formToken;
    }

    public void setFormToken(String formToken) {
        this.formToken = formToken;
    }

    public String getVoucherId() {
        return voucherId;
    }

    public void setVoucherId(String voucherId) {
        this.voucherId = voucherId;
    }

    public List<AttachItem> getAttachList() {
        return attachList;
    }

    public void setAttachList(List<AttachItem> attachList) {
        this.attachList = attachList;
    }

    public List<LinkedFormVo> getLinkList() {
        return linkList;
    }

    public void setLinkList(List<LinkedFormVo> linkList) {
        this.linkList = linkList;
    }

    public String getFormJson() {
        return formJson;
    }

    public void setFormJson(String formJson) {
        this.formJson = formJson;
    }
}
