/*
 * Serializable row model for an invoice list shown through QMUI sections. Plain getters and
 * setters carry the parsed fields, and the three Model methods drive QMUI's list diffing.
 * cloneForDiff takes a snapshot of the row, isSameItem pairs old and new rows by id, and
 * isSameContent decides whether a paired row must be redrawn. Because isSameContent looks only at
 * check, checkStatus, locked and discard, a row redraws after diffing only when one of those four
 * values changes.
 */
package com.belvavik.olinking.application.invoice.bean;

import com.qmuiteam.qmui.widget.section.QMUISection;
import java.io.Serializable;
import java.util.List;

public class InvoiceListBean implements QMUISection.Model<InvoiceListBean>, Serializable {
    /**
     * Selection flag kept on the row itself; cloneForDiff copies it and isSameContent compares it,
     * so toggling it makes the diff treat the row as changed.
     */
    private boolean check;
    private String invoiceTime;
    private AlarmBean alarmList;
    private int locked;
    private String id;
    private String invoiceType;
    private String content;
    private String salerName;
    private String total;
    private String invoiceTypeName;
    private int discard;
    private String invoiceCode;
    private String payerName;
    private int checkStatus;
    private String invoiceNo;
    private String isAgent;

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getInvoiceTime() {
        return invoiceTime;
    }

    public void setInvoiceTime(String invoiceTime) {
        this.invoiceTime = invoiceTime;
    }

    public AlarmBean getAlarmList() {
        return alarmList;
    }

    public void setAlarmList(AlarmBean alarmList) {
        this.alarmList = alarmList;
    }

    public int getLocked() {
        return locked;
    }

    public void setLocked(int locked) {
        this.locked = locked;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSalerName() {
        return salerName;
    }

    public void setSalerName(String salerName) {
        this.salerName = salerName;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getInvoiceTypeName() {
        return invoiceTypeName;
    }

    public void setInvoiceTypeName(String invoiceTypeName) {
        this.invoiceTypeName = invoiceTypeName;
    }

    public int getDiscard() {
        return discard;
    }

    public void setDiscard(int discard) {
        this.discard = discard;
    }

    public String getInvoiceCode() {
        return invoiceCode;
    }

    public void setInvoiceCode(String invoiceCode) {
        this.invoiceCode = invoiceCode;
    }

    public String getPayerName() {
        return payerName;
    }

    public void setPayerName(String payerName) {
        this.payerName = payerName;
    }

    public int getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(int checkStatus) {
        this.checkStatus = checkStatus;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public String getIsAgent() {
        return isAgent;
    }

    public void setIsAgent(String isAgent) {
        this.isAgent = isAgent;
    }

    @Override
    public InvoiceListBean cloneForDiff() {
        // Copies every field one by one into a new instance. Strings and alarmList are shared by
        // reference, so the snapshot stays independent only for primitive fields and for fields
        // later replaced through setters.
        InvoiceListBean bean = new InvoiceListBean();
        bean.id = id;
        bean.invoiceType = invoiceType;
        bean.invoiceTypeName = invoiceTypeName;
        bean.invoiceCode = invoiceCode;
        bean.invoiceNo = invoiceNo;
        bean.invoiceTime = invoiceTime;
        bean.total = total;
        bean.payerName = payerName;
        bean.salerName = salerName;
        bean.checkStatus = checkStatus;
        bean.locked = locked;
        bean.discard = discard;
        bean.isAgent = isAgent;
        bean.alarmList = alarmList;
        bean.content = content;
        bean.check = check;
        return bean;
    }

    /**
     * Rows are the same invoice when their ids match.
     */
    @Override
    public boolean isSameItem(InvoiceListBean newItem) {
        // A null id never matches, not even another null id, so rows without an id are always
        // treated as different items.
        return id != null && newItem != null && id.equals(newItem.id);
    }

    @Override
    public boolean isSameContent(InvoiceListBean newItem) {
        // Text fields such as total, content or payerName are not compared, so a change only there
        // does not count as changed content.
        return newItem != null && check == newItem.check && checkStatus == newItem.checkStatus
                && locked == newItem.locked && discard == newItem.discard;
    }
}
