/*
 * Holds one invoice record as a flat JavaBean in which every getter returns its field and every
 * setter replaces it, with no validation, conversion or derived values, so nothing keeps related
 * fields in step. Most amounts, dates, codes and names are Strings, a few values are ints, tax and
 * amount are doubles, and flag and ticketChange are booleans. An unset primitive therefore reads
 * as 0, 0.0 or false, while an unset String reads as null. The class is Serializable, and
 * jsonObject is the one field excluded from that.
 */
package com.belvavik.olinking.application.invoice.bean;

import java.io.Serializable;
import org.json.JSONObject;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class shape.
 * Adding, removing or retyping a field changes it, and bytes written from the earlier shape then
 * fail to read back with InvalidClassException. Every non-transient field is a String or
 * primitive, so writing an instance cannot fail on a field's type.
 */
public class InvoiceDetailBean implements Serializable {
    /**
     * A String even when it holds digits, so equality needs equals rather than ==, and any leading
     * zeros are kept exactly as given.
     */
    private String id;
    /**
     * total, useMoney and noUseMoney stay as text exactly as set. Adding or comparing them needs a
     * parse first, e.g. "100.50" to 100.5, and that parse throws on null or non-numeric text.
     */
    private String total;
    private String useMoney;
    /**
     * An int, so if it is never set it reads 0, and an absent value looks the same as an explicit
     * 0. The same holds for status, inputDeduction, checkStatus, no, discard, ticketType, locked
     * and invoiceListCheck.
     */
    private int inputDeductionState;
    /**
     * invoiceType and invoiceTypeName are independent fields, and setting one leaves the other
     * unchanged. Code that changes an invoice's type has to set both to keep them consistent.
     */
    private String invoiceType;
    /**
     * inputDeductionNoTax, inputDeductionTax, inputDeductionTaxRate and inputDeductionType are
     * Strings, unlike inputDeduction and inputDeductionState, which are ints. The String ones need
     * parsing before any arithmetic.
     */
    private String inputDeductionNoTax;
    private String inputDeductionTax;
    /**
     * A String rather than a boolean. Its getter is getIsAgent, so JavaBeans introspection reports
     * the property as isAgent, and any test of it is a text comparison that must allow for null.
     */
    private String isAgent;
    private String inputDeductionTaxRate;
    private String inputDeductionType;
    /**
     * Kept as text and never parsed here. Ordering invoices by it as Strings matches time order
     * only when every value uses one zero-padded format, since "2-1" sorts after "10-1".
     */
    private String invoiceTime;
    private String strategyType;
    private String invoiceNo;
    private String invoiceTypeName;
    private String certificateStatus;
    private String invoiceCode;
    /**
     * status and statusStr are stored separately, and setStatus never refreshes statusStr, so a
     * caller that changes one has to update the other itself.
     */
    private int status;
    private int inputDeduction;
    private String noUseMoney;
    private String statusStr;
    /**
     * Set by hand after parsing; not part of the JSON and not serialized.
     */
    private transient JSONObject jsonObject;
    /**
     * msg and message are two unrelated String fields with their own accessors; neither is filled
     * from the other.
     */
    private String msg;
    private String invoiceContentType;
    /**
     * originalAttachmentType, originalAttachmentsId, originalAttachments and
     * listingOriginalAttachments are separate Strings, and nothing here links or checks them
     * against each other.
     */
    private String originalAttachmentType;
    private String payerName;
    private String payerTaxNo;
    private String message;
    /**
     * A boolean that defaults to false. Its getter uses the JavaBeans is-prefix form, isFlag, so
     * introspection names the property flag; ticketChange follows the same pattern.
     */
    private boolean flag;
    private String destinationStation;
    private String startingStation;
    private int checkStatus;
    private String originalAttachmentsId;
    private String devFund;
    private String fuelSurcharge;
    private int no;
    private String otherTax;
    private String salerName;
    private String salerTaxNo;
    /**
     * signFlag, signData and signatureFlag are all Strings, not booleans, so any test of them
     * compares text and must allow for null when they were never set.
     */
    private String signFlag;
    private String content;
    private String currencyCheckCode;
    private int discard;
    private String fare;
    private String idNum;
    private String identifyState;
    private String signData;
    private String signatureFlag;
    /**
     * A double, whereas InvoiceContentBean keeps tax as a String. Binary floating point holds most
     * decimal fractions only approximately, e.g. 0.1 + 0.2 gives 0.30000000000000004, so summing
     * or displaying money from this field needs rounding or BigDecimal.
     */
    private double tax;
    private int ticketType;
    /**
     * countPage and totalPage are Strings, so comparing them as text puts numbers of different
     * lengths in the wrong order: "10".compareTo("9") is negative. Parse both to int before
     * comparing.
     */
    private String countPage;
    private int locked;
    /**
     * pickupTime and dropoffTime are free text with no format enforced, and nothing checks that
     * one comes before the other.
     */
    private String pickupTime;
    private String planeName;
    private String seatRank;
    /**
     * ticketNumber and ticketNum are distinct fields with separate accessors; a value set on one
     * is not visible through the other.
     */
    private String ticketNumber;
    private String totalPage;
    private String trainName;
    private String trainNum;
    private boolean ticketChange;
    private String agentCompany;
    private String agentCompanyTaxNo;
    private String budgetLevel;
    private String carName;
    /**
     * The customs* fields, like most here, are plain Strings with no length or format check, so
     * any value, including empty text, is stored exactly as passed.
     */
    private String customsApplicantNo;
    private String customsBankName;
    private String customsContractNo;
    private String customsDeclarationNo;
    private String customsName;
    private String customsNo;
    private String customsSubject;
    private String distance;
    private String dropoffTime;
    /**
     * elecOfdInvalid and elecPdfLegal are Strings rather than booleans, so a test on either is a
     * text comparison, and either one is null when never set.
     */
    private String elecOfdInvalid;
    private String elecPdfLegal;
    private String financePayer;
    private String financePayerNo;
    private String invoiceDrawer;
    private int invoiceListCheck;
    private String issuingOffice;
    private String listingIds;
    private String listingOriginalAttachments;
    private String originalAttachments;
    private String paymentCertificateNo;
    private String paymentPeriod;
    private String receivingTreasury;
    private String remarks;
    private String revenueUnit;
    private String serialNumber;
    private String takeGoodSNo;
    private String taxPayProveNo;
    private String ticketNum;
    private String transportNo;
    private double amount;
    private String deductSign;
    private String detailId;
    private String fileId;
    private String fileName;
    private String gpBillNo;
    private String otherFileId;
    private String otherFileName;
    private String payerAddress;
    private String payerBankAccount;
    private String salerAddress;
    private String salerBankAccount;
    private String taxRate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getUseMoney() {
        return useMoney;
    }

    public void setUseMoney(String useMoney) {
        this.useMoney = useMoney;
    }

    public int getInputDeductionState() {
        return inputDeductionState;
    }

    public void setInputDeductionState(int inputDeductionState) {
        this.inputDeductionState = inputDeductionState;
    }

    public String getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public String getInputDeductionNoTax() {
        return inputDeductionNoTax;
    }

    public void setInputDeductionNoTax(String inputDeductionNoTax) {
        this.inputDeductionNoTax = inputDeductionNoTax;
    }

    public String getInputDeductionTax() {
        return inputDeductionTax;
    }

    public void setInputDeductionTax(String inputDeductionTax) {
        this.inputDeductionTax = inputDeductionTax;
    }

    public String getIsAgent() {
        return isAgent;
    }

    public void setIsAgent(String isAgent) {
        this.isAgent = isAgent;
    }

    public String getInputDeductionTaxRate() {
        return inputDeductionTaxRate;
    }

    public void setInputDeductionTaxRate(String inputDeductionTaxRate) {
        this.inputDeductionTaxRate = inputDeductionTaxRate;
    }

    public String getInputDeductionType() {
        return inputDeductionType;
    }

    public void setInputDeductionType(String inputDeductionType) {
        this.inputDeductionType = inputDeductionType;
    }

    public String getInvoiceTime() {
        return invoiceTime;
    }

    public void setInvoiceTime(String invoiceTime) {
        this.invoiceTime = invoiceTime;
    }

    public String getStrategyType() {
        return strategyType;
    }

    public void setStrategyType(String strategyType) {
        this.strategyType = strategyType;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public String getInvoiceTypeName() {
        return invoiceTypeName;
    }

    public void setInvoiceTypeName(String invoiceTypeName) {
        this.invoiceTypeName = invoiceTypeName;
    }

    public String getCertificateStatus() {
        return certificateStatus;
    }

    public void setCertificateStatus(String certificateStatus) {
        this.certificateStatus = certificateStatus;
    }

    public String getInvoiceCode() {
        return invoiceCode;
    }

    public void setInvoiceCode(String invoiceCode) {
        this.invoiceCode = invoiceCode;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getInputDeduction() {
        return inputDeduction;
    }

    public void setInputDeduction(int inputDeduction) {
        this.inputDeduction = inputDeduction;
    }

    public String getNoUseMoney() {
        return noUseMoney;
    }

    public void setNoUseMoney(String noUseMoney) {
        this.noUseMoney = noUseMoney;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }

    /**
     * Returns null after an instance is deserialized, because transient fields are not restored,
     * and also whenever setJsonObject was never called. Marking the field transient keeps
     * serialization from throwing, since JSONObject does not implement Serializable.
     */
    public JSONObject getJsonObject() {
        return jsonObject;
    }

    /**
     * Keeps the reference as given, without copying, so later changes to that JSONObject show
     * through getJsonObject.
     */
    public void setJsonObject(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getInvoiceContentType() {
        return invoiceContentType;
    }

    public void setInvoiceContentType(String invoiceContentType) {
        this.invoiceContentType = invoiceContentType;
    }

    public String getOriginalAttachmentType() {
        return originalAttachmentType;
    }

    public void setOriginalAttachmentType(String originalAttachmentType) {
        this.originalAttachmentType = originalAttachmentType;
    }

    public String getPayerName() {
        return payerName;
    }

    public void setPayerName(String payerName) {
        this.payerName = payerName;
    }

    public String getPayerTaxNo() {
        return payerTaxNo;
    }

    public void setPayerTaxNo(String payerTaxNo) {
        this.payerTaxNo = payerTaxNo;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public String getDestinationStation() {
        return destinationStation;
    }

    public void setDestinationStation(String destinationStation) {
        this.destinationStation = destinationStation;
    }

    public String getStartingStation() {
        return startingStation;
    }

    public void setStartingStation(String startingStation) {
        this.startingStation = startingStation;
    }

    public int getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(int checkStatus) {
        this.checkStatus = checkStatus;
    }

    public String getOriginalAttachmentsId() {
        return originalAttachmentsId;
    }

    public void setOriginalAttachmentsId(String originalAttachmentsId) {
        this.originalAttachmentsId = originalAttachmentsId;
    }

    public String getDevFund() {
        return devFund;
    }

    public void setDevFund(String devFund) {
        this.devFund = devFund;
    }

    public String getFuelSurcharge() {
        return fuelSurcharge;
    }

    public void setFuelSurcharge(String fuelSurcharge) {
        this.fuelSurcharge = fuelSurcharge;
    }

    public int getNo() {
        return no;
    }

    public void setNo(int no) {
        this.no = no;
    }

    public String getOtherTax() {
        return otherTax;
    }

    public void setOtherTax(String otherTax) {
        this.otherTax = otherTax;
    }

    public String getSalerName() {
        return salerName;
    }

    public void setSalerName(String salerName) {
        this.salerName = salerName;
    }

    public String getSalerTaxNo() {
        return salerTaxNo;
    }

    public void setSalerTaxNo(String salerTaxNo) {
        this.salerTaxNo = salerTaxNo;
    }

    public String getSignFlag() {
        return signFlag;
    }

    public void setSignFlag(String signFlag) {
        this.signFlag = signFlag;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCurrencyCheckCode() {
        return currencyCheckCode;
    }

    public void setCurrencyCheckCode(String currencyCheckCode) {
        this.currencyCheckCode = currencyCheckCode;
    }

    public int getDiscard() {
        return discard;
    }

    public void setDiscard(int discard) {
        this.discard = discard;
    }

    public String getFare() {
        return fare;
    }

    public void setFare(String fare) {
        this.fare = fare;
    }

    public String getIdNum() {
        return idNum;
    }

    public void setIdNum(String idNum) {
        this.idNum = idNum;
    }

    public String getIdentifyState() {
        return identifyState;
    }

    public void setIdentifyState(String identifyState) {
        this.identifyState = identifyState;
    }

    public String getSignData() {
        return signData;
    }

    public void setSignData(String signData) {
        this.signData = signData;
    }

    public String getSignatureFlag() {
        return signatureFlag;
    }

    public void setSignatureFlag(String signatureFlag) {
        this.signatureFlag = signatureFlag;
    }

    public double getTax() {
        return tax;
    }

    /**
     * Accepts any double, including negatives, NaN and infinities, and makes no range check before
     * storing it.
     */
    public void setTax(double tax) {
        this.tax = tax;
    }

    public int getTicketType() {
        return ticketType;
    }

    public void setTicketType(int ticketType) {
        this.ticketType = ticketType;
    }

    public String getCountPage() {
        return countPage;
    }

    public void setCountPage(String countPage) {
        this.countPage = countPage;
    }

    public int getLocked() {
        return locked;
    }

    public void setLocked(int locked) {
        this.locked = locked;
    }

    public String getPickupTime() {
        return pickupTime;
    }

    public void setPickupTime(String pickupTime) {
        this.pickupTime = pickupTime;
    }

    public String getPlaneName() {
        return planeName;
    }

    public void setPlaneName(String planeName) {
        this.planeName = planeName;
    }

    public String getSeatRank() {
        return seatRank;
    }

    public void setSeatRank(String seatRank) {
        this.seatRank = seatRank;
    }

    public String getTicketNumber() {
        return ticketNumber;
    }

    public void setTicketNumber(String ticketNumber) {
        this.ticketNumber = ticketNumber;
    }

    public String getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(String totalPage) {
        this.totalPage = totalPage;
    }

    public String getTrainName() {
        return trainName;
    }

    public void setTrainName(String trainName) {
        this.trainName = trainName;
    }

    public String getTrainNum() {
        return trainNum;
    }

    public void setTrainNum(String trainNum) {
        this.trainNum = trainNum;
    }

    public boolean isTicketChange() {
        return ticketChange;
    }

    public void setTicketChange(boolean ticketChange) {
        this.ticketChange = ticketChange;
    }

    public String getAgentCompany() {
        return agentCompany;
    }

    public void setAgentCompany(String agentCompany) {
        this.agentCompany = agentCompany;
    }

    public String getAgentCompanyTaxNo() {
        return agentCompanyTaxNo;
    }

    public void setAgentCompanyTaxNo(String agentCompanyTaxNo) {
        this.agentCompanyTaxNo = agentCompanyTaxNo;
    }

    public String getBudgetLevel() {
        return budgetLevel;
    }

    public void setBudgetLevel(String budgetLevel) {
        this.budgetLevel = budgetLevel;
    }

    public String getCarName() {
        return carName;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    public String getCustomsApplicantNo() {
        return customsApplicantNo;
    }

    public void setCustomsApplicantNo(String customsApplicantNo) {
        this.customsApplicantNo = customsApplicantNo;
    }

    public String getCustomsBankName() {
        return customsBankName;
    }

    public void setCustomsBankName(String customsBankName) {
        this.customsBankName = customsBankName;
    }

    public String getCustomsContractNo() {
        return customsContractNo;
    }

    public void setCustomsContractNo(String customsContractNo) {
        this.customsContractNo = customsContractNo;
    }

    public String getCustomsDeclarationNo() {
        return customsDeclarationNo;
    }

    public void setCustomsDeclarationNo(String customsDeclarationNo) {
        this.customsDeclarationNo = customsDeclarationNo;
    }

    public String getCustomsName() {
        return customsName;
    }

    public void setCustomsName(String customsName) {
        this.customsName = customsName;
    }

    public String getCustomsNo() {
        return customsNo;
    }

    public void setCustomsNo(String customsNo) {
        this.customsNo = customsNo;
    }

    public String getCustomsSubject() {
        return customsSubject;
    }

    public void setCustomsSubject(String customsSubject) {
        this.customsSubject = customsSubject;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getDropoffTime() {
        return dropoffTime;
    }

    public void setDropoffTime(String dropoffTime) {
        this.dropoffTime = dropoffTime;
    }

    public String getElecOfdInvalid() {
        return elecOfdInvalid;
    }

    public void setElecOfdInvalid(String elecOfdInvalid) {
        this.elecOfdInvalid = elecOfdInvalid;
    }

    public String getElecPdfLegal() {
        return elecPdfLegal;
    }

    public void setElecPdfLegal(String elecPdfLegal) {
        this.elecPdfLegal = elecPdfLegal;
    }

    public String getFinancePayer() {
        return financePayer;
    }

    public void setFinancePayer(String financePayer) {
        this.financePayer = financePayer;
    }

    public String getFinancePayerNo() {
        return financePayerNo;
    }

    public void setFinancePayerNo(String financePayerNo) {
        this.financePayerNo = financePayerNo;
    }

    public String getInvoiceDrawer() {
        return invoiceDrawer;
    }

    public void setInvoiceDrawer(String invoiceDrawer) {
        this.invoiceDrawer = invoiceDrawer;
    }

    public int getInvoiceListCheck() {
        return invoiceListCheck;
    }

    public void setInvoiceListCheck(int invoiceListCheck) {
        this.invoiceListCheck = invoiceListCheck;
    }

    public String getIssuingOffice() {
        return issuingOffice;
    }

    public void setIssuingOffice(String issuingOffice) {
        this.issuingOffice = issuingOffice;
    }

    public String getListingIds() {
        return listingIds;
    }

    /**
     * Stores the whole value as one String. Nothing in this class splits it, so any separator
     * inside it is interpreted only by callers.
     */
    public void setListingIds(String listingIds) {
        this.listingIds = listingIds;
    }

    public String getListingOriginalAttachments() {
        return listingOriginalAttachments;
    }

    public void setListingOriginalAttachments(String listingOriginalAttachments) {
        this.listingOriginalAttachments = listingOriginalAttachments;
    }

    public String getOriginalAttachments() {
        return originalAttachments;
    }

    public void setOriginalAttachments(String originalAttachments) {
        this.originalAttachments = originalAttachments;
    }

    public String getPaymentCertificateNo() {
        return paymentCertificateNo;
    }

    public void setPaymentCertificateNo(String paymentCertificateNo) {
        this.paymentCertificateNo = paymentCertificateNo;
    }

    public String getPaymentPeriod() {
        return paymentPeriod;
    }

    public void setPaymentPeriod(String paymentPeriod) {
        this.paymentPeriod = paymentPeriod;
    }

    public String getReceivingTreasury() {
        return receivingTreasury;
    }

    public void setReceivingTreasury(String receivingTreasury) {
        this.receivingTreasury = receivingTreasury;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getRevenueUnit() {
        return revenueUnit;
    }

    public void setRevenueUnit(String revenueUnit) {
        this.revenueUnit = revenueUnit;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getTakeGoodSNo() {
        return takeGoodSNo;
    }

    public void setTakeGoodSNo(String takeGoodSNo) {
        this.takeGoodSNo = takeGoodSNo;
    }

    public String getTaxPayProveNo() {
        return taxPayProveNo;
    }

    public void setTaxPayProveNo(String taxPayProveNo) {
        this.taxPayProveNo = taxPayProveNo;
    }

    public String getTicketNum() {
        return ticketNum;
    }

    public void setTicketNum(String ticketNum) {
        this.ticketNum = ticketNum;
    }

    public String getTransportNo() {
        return transportNo;
    }

    public void setTransportNo(String transportNo) {
        this.transportNo = transportNo;
    }

    public double getAmount() {
        return amount;
    }

    /**
     * Accepts any double with no range check. An amount never set reads 0.0, which cannot be told
     * from a real zero, and it rounds the same way as tax.
     */
    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getDeductSign() {
        return deductSign;
    }

    public void setDeductSign(String deductSign) {
        this.deductSign = deductSign;
    }

    public String getDetailId() {
        return detailId;
    }

    public void setDetailId(String detailId) {
        this.detailId = detailId;
    }

    public String getFileId() {
        return fileId;
    }

    /**
     * fileId with fileName, and otherFileId with otherFileName, form two independent pairs.
     * Setting an id never updates its name, so both halves have to be set together.
     */
    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getGpBillNo() {
        return gpBillNo;
    }

    public void setGpBillNo(String gpBillNo) {
        this.gpBillNo = gpBillNo;
    }

    public String getOtherFileId() {
        return otherFileId;
    }

    public void setOtherFileId(String otherFileId) {
        this.otherFileId = otherFileId;
    }

    public String getOtherFileName() {
        return otherFileName;
    }

    public void setOtherFileName(String otherFileName) {
        this.otherFileName = otherFileName;
    }

    public String getPayerAddress() {
        return payerAddress;
    }

    public void setPayerAddress(String payerAddress) {
        this.payerAddress = payerAddress;
    }

    public String getPayerBankAccount() {
        return payerBankAccount;
    }

    public void setPayerBankAccount(String payerBankAccount) {
        this.payerBankAccount = payerBankAccount;
    }

    public String getSalerAddress() {
        return salerAddress;
    }

    public void setSalerAddress(String salerAddress) {
        this.salerAddress = salerAddress;
    }

    public String getSalerBankAccount() {
        return salerBankAccount;
    }

    public void setSalerBankAccount(String salerBankAccount) {
        this.salerBankAccount = salerBankAccount;
    }

    public String getTaxRate() {
        return taxRate;
    }

    /**
     * Stores the rate as text in whatever form it arrives, and turning it into a number, e.g.
     * "0.13" to 0.13, is left to the caller. inputDeductionTaxRate is a separate value that this
     * setter does not touch.
     */
    public void setTaxRate(String taxRate) {
        this.taxRate = taxRate;
    }
}
