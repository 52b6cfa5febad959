/*
 * A Parcelable row model for a selectable invoice list that also serves as a QMUI section item for
 * diffing. It holds raw strings as received plus a check flag. The getters for type name, seller
 * and total clean or format the value on read, while the Parcel, trans and clone paths copy the
 * raw fields. For diffing, a snapshot from cloneForDiff is compared with the current item:
 * isSameItem matches rows by id, and isSameContent compares every field and the check flag.
 */
package com.belvavik.olinking.application.invoice.Bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.belvavik.olinking.application.invoice.bean.InvoiceListChooseBean;

import com.qmuiteam.qmui.widget.section.QMUISection;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class InvoiceListOfSelecterBean implements Parcelable,QMUISection.Model<InvoiceListOfSelecterBean> {

    private String invoiceTypeName;
    private String payerName;
    private String content;
    private String total;
    private String invoiceTime;
    private String salerName;
    private String expense;
    private String id;
    private String invoiceNo;
    private String invoiceType;
    private String abnormalMessage;
    /**
     * Selection state. Unlike the other fields, trans does not copy it.
     */
    private boolean isCheck;

    public String getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public InvoiceListOfSelecterBean() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; changing one side without
     * the other shifts every later value. The check flag travels as one byte, and any non-zero
     * value reads as true.
     */
    protected InvoiceListOfSelecterBean(Parcel in) {
        invoiceTypeName = in.readString();
        total = in.readString();
        salerName = in.readString();
        invoiceTime = in.readString();
        expense = in.readString();
        id = in.readString();
        invoiceNo = in.readString();
        invoiceType = in.readString();
        payerName = in.readString();
        content = in.readString();
        abnormalMessage = in.readString();
        isCheck = in.readByte() != 0;
    }

    /**
     * Parcelable requires this CREATOR; it rebuilds an instance through the Parcel constructor.
     */
    public static final Creator<InvoiceListOfSelecterBean> CREATOR = new Creator<InvoiceListOfSelecterBean>() {
        @Override
        public InvoiceListOfSelecterBean createFromParcel(Parcel in) {
            return new InvoiceListOfSelecterBean(in);
        }

        @Override
        public InvoiceListOfSelecterBean[] newArray(int size) {
            return new InvoiceListOfSelecterBean[size];
        }
    };

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getInvoiceTypeName() {
        // The literal text "null" counts as a missing value, so it, null and the empty string all
        // return "".
        return "null".equals(invoiceTypeName)||TextUtils.isEmpty(invoiceTypeName)? "":invoiceTypeName;
    }

    public void setInvoiceTypeName(String invoiceTypeName) {
        this.invoiceTypeName = invoiceTypeName;
    }

    public String getPayerName() {
        return payerName;
    }

    public void setPayerName(String payerName) {
        this.payerName = payerName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Formats the raw total with groups of three and exactly two decimals, rounding toward
     * negative infinity, with separators from the default locale. For example, "1234567.899" gives
     * "1,234,567.89", "0.5" gives ".50" because the pattern needs no integer digit, and "-2.345"
     * gives "-2.35". A null or empty total gives "", and text that BigDecimal cannot parse throws
     * NumberFormatException.
     */
    public String getTotal() {
        if (TextUtils.isEmpty(total)) return "";
        DecimalFormat df = new DecimalFormat(",###,###.00");
        df.setRoundingMode(RoundingMode.FLOOR);
        BigDecimal bigDecimal = new BigDecimal(total);
        return df.format(bigDecimal);
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getSalerName() {
        return "null".equals(salerName)||TextUtils.isEmpty(salerName)? "":salerName;
    }

    public void setSalerName(String salerName) {
        this.salerName = salerName;
    }

    public String getInvoiceTime() {
        return invoiceTime;
    }

    public void setInvoiceTime(String invoiceTime) {
        this.invoiceTime = invoiceTime;
    }

    public String getExpense() {
        return expense;
    }

    public void setExpense(String expense) {
        this.expense = expense;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor field for field.
        dest.writeString(invoiceTypeName);
        dest.writeString(total);
        dest.writeString(salerName);
        dest.writeString(invoiceTime);
        dest.writeString(expense);
        dest.writeString(id);
        dest.writeString(invoiceNo);
        dest.writeString(invoiceType);
        dest.writeString(payerName);
        dest.writeString(content);
        dest.writeString(abnormalMessage);
        dest.writeByte((byte) (isCheck ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Copies the raw field values, not the cleaned getter results, into the choose bean; the check
     * flag is not carried over.
     */
    public InvoiceListChooseBean trans (){
        InvoiceListChooseBean chooseBean = new InvoiceListChooseBean();
        chooseBean.setTotal(total);
        chooseBean.setPayerName(payerName);
        chooseBean.setInvoiceTypeName(invoiceTypeName);
        chooseBean.setInvoiceType(invoiceType);
        chooseBean.setContent(content);
        chooseBean.setId(id);
        chooseBean.setAbnormalMessage(abnormalMessage);
        chooseBean.setInvoiceNo(invoiceNo);
        chooseBean.setInvoiceTime(invoiceTime);
        chooseBean.setSalerName(salerName);
        return chooseBean;
    }

    public String getAbnormalMessage() {
        return abnormalMessage;
    }

    public void setAbnormalMessage(String abnormalMessage) {
        this.abnormalMessage = abnormalMessage;
    }

    @Override
    public InvoiceListOfSelecterBean cloneForDiff() {
        InvoiceListOfSelecterBean chooseBean = new InvoiceListOfSelecterBean();
        chooseBean.setTotal(total);
        chooseBean.setPayerName(payerName);
        chooseBean.setInvoiceTypeName(invoiceTypeName);
        chooseBean.setInvoiceType(invoiceType);
        chooseBean.setContent(content);
        chooseBean.setId(id);
        chooseBean.setAbnormalMessage(abnormalMessage);
        chooseBean.setInvoiceNo(invoiceNo);
        chooseBean.setInvoiceTime(invoiceTime);
        chooseBean.setSalerName(salerName);
        chooseBean.setCheck(isCheck());
        return chooseBean;
    }

    @Override
    public boolean isSameItem(InvoiceListOfSelecterBean other) {
        // Ids match when they are the same reference, including both null, or when they are equal
        // strings. A null id against a non-null one counts as a different item.
        if (id != other.getId() && (id == null || !id.equals(other.getId()))) {
            return false;
        }
        return true;
    }

    @Override
    public boolean isSameContent(InvoiceListOfSelecterBean other) {
        // Content counts as equal only when the check state and every field copied by
        // cloneForDiff match; null fields compare safely.
        return isCheck == other.isCheck()
                && TextUtils.equals(id, other.id)
                && TextUtils.equals(total, other.total)
                && TextUtils.equals(content, other.content)
                && TextUtils.equals(payerName, other.payerName)
                && TextUtils.equals(salerName, other.salerName)
                && TextUtils.equals(invoiceTypeName, other.invoiceTypeName)
                && TextUtils.equals(invoiceType, other.invoiceType)
                && TextUtils.equals(invoiceNo, other.invoiceNo)
                && TextUtils.equals(invoiceTime, other.invoiceTime)
                && TextUtils.equals(abnormalMessage, other.abnormalMessage);
    }
}
