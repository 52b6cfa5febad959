package com.belvavik.olinking.application.invoice.bean;

/**
 * OCR识别
 */
public class PhotoDistinguishBean {
    /**
     * Fields stay null until set, except status, which starts at 0. Only the check code and the
     * two invoice type getters change what they return.
     */
    private String remarks;//备注	str	非空
    /**
     * Payee, Checker and NoteDrawer keep a capital first letter, so anything that maps by field
     * name sees those exact names, not the lower-case accessor forms.
     */
    private String Payee;//收款员	str	非空
    private String payerAddress;//购方地址	str	非空
    private String salerAddress;//销方地址	str	非空
    private String message;//提示信息	str	非空
    private String Checker;//复核人	str	非空
    private String payerTaxNo;//购方税号	str	非空
    private String payerName;//购方名称	str	非空
    private String NoteDrawer;//开票人	str	非空
    private String salerName;//销方名称	str	非空
    private String fileName;//文件名称	str	非空
    private String invoiceTypeName;//发票种类名称	str	非空
    private String invoiceType;//发票种类	str	非空
    private String invoiceCode;//发票代码	str	非空
    private String checkCode;//校验码	str	非空
    private String invoiceTime;//开票时间	str	非空
    private String invoiceNo;//发票号码	str	非空
    private String total;//发票金额	str	非空
    private String amount;//税率	str	非空
    private String salerTaxNo;//销方税号	str	非空
    private String payerBankAccount;//购方银行账号	str	非空
    private String salerBankAccount;//销方银行账号	str	非空
    private String fileUrl;//影像地址	str	非空
    private String fileId;//影像ID	str	非空
    private int status;//识别状态	str	非空


    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public String getInvoiceTime() {
        return invoiceTime;
    }

    public void setInvoiceTime(String invoiceTime) {
        this.invoiceTime = invoiceTime;
    }

    public String getCheckCode() {
        // Codes longer than six characters after trimming return only a six-character slice. The
        // slice is the last six characters of the trimmed string. For
        // "12345678901234567890" the result is "567890". Null and short codes come back as stored,
        // and the field is never changed here.
        if (checkCode != null && 6 < this.checkCode.trim().length()) {
            return this.checkCode.trim().substring(this.checkCode.trim().length() - 6, this.checkCode.trim().length());
        }
        return checkCode;
    }

    public void setCheckCode(String checkCode) {
        this.checkCode = checkCode;
    }

    public String getInvoiceCode() {
        return invoiceCode;
    }

    public void setInvoiceCode(String invoiceCode) {
        this.invoiceCode = invoiceCode;
    }

    public String getInvoiceType() {
        // A null type is replaced by "" and stored, so this getter never returns null and later
        // calls skip the check.
        if (invoiceType==null){
            invoiceType="";
        }
        return invoiceType;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public String getInvoiceTypeName() {
        // Same rule as the invoice type: null becomes a stored "".
        if (invoiceTypeName==null){
            invoiceTypeName="";
        }
        return invoiceTypeName;
    }

    public void setInvoiceTypeName(String invoiceTypeName) {
        this.invoiceTypeName = invoiceTypeName;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getSalerName() {
        return salerName;
    }

    public void setSalerName(String salerName) {
        this.salerName = salerName;
    }

    public String getNoteDrawer() {
        return NoteDrawer;
    }

    public void setNoteDrawer(String noteDrawer) {
        NoteDrawer = noteDrawer;
    }

    public String getPayerBankAccount() {
        return payerBankAccount;
    }

    public void setPayerBankAccount(String payerBankAccount) {
        this.payerBankAccount = payerBankAccount;
    }

    public String getSalerTaxNo() {
        return salerTaxNo;
    }

    public void setSalerTaxNo(String salerTaxNo) {
        this.salerTaxNo = salerTaxNo;
    }

    public String getPayerName() {
        return payerName;
    }

    public void setPayerName(String payerName) {
        this.payerName = payerName;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getPayerTaxNo() {
        return payerTaxNo;
    }

    public void setPayerTaxNo(String payerTaxNo) {
        this.payerTaxNo = payerTaxNo;
    }

    public String getChecker() {
        return Checker;
    }

    public void setChecker(String checker) {
        Checker = checker;
    }

    public String getSalerBankAccount() {
        return salerBankAccount;
    }

    public void setSalerBankAccount(String salerBankAccount) {
        this.salerBankAccount = salerBankAccount;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getSalerAddress() {
        return salerAddress;
    }

    public void setSalerAddress(String salerAddress) {
        this.salerAddress = salerAddress;
    }

    public String getPayerAddress() {
        return payerAddress;
    }

    public void setPayerAddress(String payerAddress) {
        this.payerAddress = payerAddress;
    }

    public String getPayee() {
        return Payee;
    }

    public void setPayee(String payee) {
        Payee = payee;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }
}
