/*
 * Holds one invoice record for a selectable invoice list: common invoice fields, type-specific
 * fields (toll, flight itinerary, train, taxi, coach, customs and others) and alarm data. It can
 * pass through an Android Parcel and serve as a QMUI section item, and it sorts so newer invoice
 * dates come first. The Parcel path covers only a subset of the fields, written and read in the
 * same fixed order. The QMUI path uses cloneForDiff to take a snapshot, then isSameItem matches
 * records by id and isSameContent compares their JSON text. parseAlarm fills alarmList once from
 * alarmAry, and clones carry that result along.
 */
package com.belvavik.olinking.application.invoice.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.belvavik.app.common.utils.DateUtils;
import com.belvavik.app.common.utils.GsonUtils;
import com.qmuiteam.qmui.widget.section.QMUISection;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * Implements three contracts: Comparable for date ordering, Parcelable for moving a reduced copy
 * between components, and QMUISection.Model for list diffing. Every field is package-private, so
 * code in the same package can read or write it without going through the normalising getters.
 */
public class InvoiceListChooseBean implements Comparable<InvoiceListChooseBean>, Parcelable, QMUISection.Model<InvoiceListChooseBean> {
    String companyId;
    String userId;
    String invoiceTypeName;
    String payerName;
    String content;
    String total;
    String salerName;
    String invoiceTime;
    /**
     * Raw JSON for the record. It is never written to a Parcel, so an unparceled copy has null
     * here, and cloneForDiff shares the same object instead of copying it.
     */
    JSONObject jsonObject;
    String id;
    String invoiceNo;
    String invoiceCode;

    String payerTaxNo;
    String salerTaxNo;
    String payerBank;
    String payerBankAccount;
    String payerTel;
    String payerAddress;
    String salerBank;
    String salerBankAccount;
    String salerTel;
    String salerAddress;
    String amount;
    String tax;
    String remarks;
    String abnormalMessage;
    String expense;
    /**
     * Stored as an int and passed through the Parcel with writeInt and readInt.
     */
    int checkStatus;
    /**
     * Selection flag for the list. It travels through the Parcel as one byte, 1 or 0, and
     * isSameContent sees any change to it as a change in content.
     */
    boolean isCheck;
    String isTicketChange;  //是否经过变更  0：否    非0 为经过变更
    String discard;
    String originalAttachments;
    String updateDate;
    String locked;
    int invoiceState;
    int replaceSaleToAgent;
    /**
     * A long with no parsing in this class. compareTo sorts by invoiceTime, not by this value, and
     * it is not part of the Parcel data.
     */
    long createDate;
    String originalAttachmentsId;

    int inputDeduction;
    String inputDeductionTypeDetail;
    String inputDeductionType;
    int inputDeductionState;
    String taxBureau;
    String inputDeductionTaxRate;
    String inputDeductionTax;
    String inputDeductionNoTax;
    String inputDeductionMonth;
    String currencyCheckCode;


    //通行费
    String pickupTime;          //上车时间
    String dropoffTime;         //下车时间
    String distance;            //里程
    String serialNumber;    //序列号
    String ticketNumber;    //票据号码
    String fare;                //通行费
    String devFund;             //基建费
    String fuelSurcharge;   //燃油附加费
    String otherTax;            //其他税
    /*
      飞机行程单
     */
    String planeName;           //旅客姓名
    String idNum;               //身份证号
    String startingStation; // 出发站
    String destinationStation;//到达站
    /*
      火车票
     */
    String trainName;           //车次
    String trainNum;
    String ticketNum; //发票编号
    /*打车票
     */
     String seatRank;//席别
    String carName; //车厂名称
    /*
      客运汽车票
     */
    String issuingOffice; //始发站

    //区域外定额专用发票独有字段
    String financePayer;
    String financePayerNo;
    String invoiceDrawer;
    String taxPayProveNo;
    String paymentCertificateNo;

    String revenueUnit;
    String customsSubject;
    String budgetLevel;
    String receivingTreasury;
    /*
      海关缴款专用发票独有字段
     */
    String customsName;
    String customsNo;
    String customsBankName;
    String customsApplicantNo;
    String customsDeclarationNo;
    String customsContractNo;
    /*
      三种粮油专票独有字段
     */
    String transportNo;
    String paymentPeriod;
    String takeGoodSNo;

    String isAgent;                 //发票是否为委托代开发票  1：是 2：否
    String agentCompany;            //代开发票公司名称        委托代开=1时，字段非空
    String agentCompanyTaxNo;       //代开发票公司税号        委托代开=1时，字段非空

    //发票告警信息
    String alarmMessage;    //告警信息
    String alarmRank;       //告警层级

    /**
     * Both lists are passed by reference into clones through setExpression and setWebExpression.
     * Changing a list in place therefore also changes every snapshot made by cloneForDiff.
     */
    List<String> expression;   //	表达式
    List<String> webExpression; //表达式解析值
    String strategyType;        //策略  1：企业  2：临时授权  3：员工  4：业务伙伴
    String noUseMoney;          //可屏蔽费用   以逗号分隔
    String useMoney;            //不可屏蔽费用  以逗号分隔

    /**
     * The raw alarm items. parseAlarm reads them and groups them by rank into alarmList.
     */
    List<AlarmAryBean> alarmAry; //告警项
    /**
     * Built by parseAlarm and left alone once it is non-null. Setting it to null is the only way
     * to make parseAlarm group alarmAry again.
     */
    AlarmBean alarmList; //告警信息

    /**
     * 是否可以编辑
     */
   int isEdit;

    public String getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    /**
     * Declared after its accessors. Field order in Java does not affect behaviour, but in the
     * Parcel this value sits eighth, between invoiceNo and payerName.
     */
    String invoiceType;

    /**
     * Empty constructor that cloneForDiff uses before it copies each field across with setters.
     * All fields start as null, 0 or false.
     */
    public InvoiceListChooseBean() {
    }

    /**
     * Rebuilds an instance from a Parcel by reading values in exactly the order writeToParcel
     * wrote them: 21 strings, an int, a byte and one last string. A change to either list without
     * the same change to the other shifts every later value into the wrong field. Fields missing
     * from both lists stay at their defaults.
     */
    protected InvoiceListChooseBean(Parcel in) {
        this.invoiceTypeName = in.readString();
        this.total = in.readString();
        this.salerName = in.readString();
        this.invoiceTime = in.readString();
        this.expense = in.readString();
        this.id = in.readString();
        this.invoiceNo = in.readString();
        this.invoiceType = in.readString();
        this.payerName = in.readString();
        this.content = in.readString();
        this.abnormalMessage = in.readString();
        this.invoiceCode = in.readString();
        this.payerTaxNo = in.readString();
        this.salerTaxNo = in.readString();
        this.payerBankAccount = in.readString();
        this.payerAddress = in.readString();
        this.salerBankAccount = in.readString();
        this.salerAddress = in.readString();
        this.amount = in.readString();
        this.tax = in.readString();
        this.remarks = in.readString();
        this.checkStatus = in.readInt();
        // Turns the byte back into a boolean. Any non-zero byte reads as true, which matches the 1
        // or 0 that writeToParcel writes.
        this.isCheck = in.readByte() != 0;
        this.isTicketChange = in.readString();

    }



    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    /**
     * Derives the boolean from the stored string. Null or empty gives false, "0" gives false, and
     * any other text gives true: for example "1" or "2" returns true. The setter below takes the
     * raw string, so callers must pass the server's code and not a boolean.
     */
    public boolean isTicketChange() {
        return !TextUtils.isEmpty(isTicketChange) && !isTicketChange.equals("0");
    }

    public void setTicketChange(String ticketChange) {
        isTicketChange = ticketChange;
    }

    /**
     * Returns an empty string when the stored value is null, empty or the four-letter text "null",
     * so views never show the word null. The field itself keeps the raw value: cloneForDiff and
     * writeToParcel read the field directly and pass "null" through unchanged.
     */
    public String getInvoiceTypeName() {
        if ("null".equals(invoiceTypeName) || TextUtils.isEmpty(invoiceTypeName)) {
            return "";
        }

        return invoiceTypeName;
    }

    public void setInvoiceTypeName(String invoiceTypeName) {
        this.invoiceTypeName = invoiceTypeName;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getSalerName() {
        // Same cleanup as getInvoiceTypeName. The literal text "null", an empty string and a real
        // null all come back as an empty string, while the raw value stays in the field.
        if ("null".equals(salerName) || TextUtils.isEmpty(salerName)) {
            return "";
        }
        return salerName;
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

    public JSONObject getJsonObject() {
        return jsonObject;
    }

    public void setJsonObject(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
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

    public String getInvoiceCode() {
        return invoiceCode;
    }

    public void setInvoiceCode(String invoiceCode) {
        this.invoiceCode = invoiceCode;
    }

    public String getPayerTaxNo() {
        return payerTaxNo;
    }

    public void setPayerTaxNo(String payerTaxNo) {
        this.payerTaxNo = payerTaxNo;
    }

    public String getSalerTaxNo() {
        return salerTaxNo;
    }

    public void setSalerTaxNo(String salerTaxNo) {
        this.salerTaxNo = salerTaxNo;
    }

    public String getPayerBankAccount() {
        return payerBankAccount;
    }

    public void setPayerBankAccount(String payerBankAccount) {
        this.payerBankAccount = payerBankAccount;
    }

    public String getPayerAddress() {
        return payerAddress;
    }

    public void setPayerAddress(String payerAddress) {
        this.payerAddress = payerAddress;
    }

    public String getSalerBankAccount() {
        return salerBankAccount;
    }

    public void setSalerBankAccount(String salerBankAccount) {
        this.salerBankAccount = salerBankAccount;
    }

    public String getSalerAddress() {
        return salerAddress;
    }

    public void setSalerAddress(String salerAddress) {
        this.salerAddress = salerAddress;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getTax() {
        return tax;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public int getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(int checkStatus) {
        this.checkStatus = checkStatus;
    }

    /**
     * Returns 0 because no field holds a file descriptor, which is the only special content the
     * Parcelable flag reports.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.invoiceTypeName);
        dest.writeString(this.total);
        dest.writeString(this.salerName);
        dest.writeString(this.invoiceTime);
        dest.writeString(this.expense);
        dest.writeString(this.id);
        dest.writeString(this.invoiceNo);
        dest.writeString(this.invoiceType);
        dest.writeString(this.payerName);
        dest.writeString(this.content);
        dest.writeString(this.abnormalMessage);
        dest.writeString(this.invoiceCode);
        dest.writeString(this.payerTaxNo);
        dest.writeString(this.salerTaxNo);
        dest.writeString(this.payerBankAccount);
        dest.writeString(this.payerAddress);
        dest.writeString(this.salerBankAccount);
        dest.writeString(this.salerAddress);
        dest.writeString(this.amount);
        dest.writeString(this.tax);
        dest.writeString(this.remarks);
        dest.writeInt(this.checkStatus);
        dest.writeByte((byte) (isCheck ? 1 : 0));
        dest.writeString(this.isTicketChange);
    }

    /**
     * The static CREATOR field that Android looks up by name to unparcel this type.
     * createFromParcel hands the Parcel to the protected constructor, and newArray gives typed
     * arrays for parcelled collections.
     */
    public static final Parcelable.Creator<InvoiceListChooseBean> CREATOR = new Parcelable.Creator<InvoiceListChooseBean>() {
        @Override
        public InvoiceListChooseBean createFromParcel(Parcel source) {
            return new InvoiceListChooseBean(source);
        }

        @Override
        public InvoiceListChooseBean[] newArray(int size) {
            return new InvoiceListChooseBean[size];
        }
    };

    public String getAbnormalMessage() {
        return abnormalMessage;
    }

    public void setAbnormalMessage(String abnormalMessage) {
        this.abnormalMessage = abnormalMessage;
    }

    @Override
    public InvoiceListChooseBean cloneForDiff() {
        InvoiceListChooseBean invoiceListChooseBean = new InvoiceListChooseBean();
        // Shares the same JSONObject reference. Changing it in place changes this snapshot too, so
        // the diff would not see that change.
        invoiceListChooseBean.setJsonObject(jsonObject);
        invoiceListChooseBean.setId(id);
        invoiceListChooseBean.setInvoiceType(invoiceType);
        // Reads the field rather than the getter, so a stored "null" stays "null" in the copy and
        // both sides serialise the same way in isSameContent.
        invoiceListChooseBean.setInvoiceTypeName(invoiceTypeName);
        invoiceListChooseBean.setCompanyId(companyId);
        invoiceListChooseBean.setUserId(userId);
        invoiceListChooseBean.setInvoiceCode(invoiceCode);
        invoiceListChooseBean.setInvoiceNo(invoiceNo);
        invoiceListChooseBean.setInvoiceTime(invoiceTime);
        invoiceListChooseBean.setPayerName(payerName);
        invoiceListChooseBean.setPayerTaxNo(payerTaxNo);
        invoiceListChooseBean.setPayerBank(payerBank);
        invoiceListChooseBean.setPayerBankAccount(payerBankAccount);
        invoiceListChooseBean.setPayerTel(payerTel);
        invoiceListChooseBean.setPayerAddress(payerAddress);
        invoiceListChooseBean.setSalerName(salerName);
        invoiceListChooseBean.setSalerTaxNo(salerTaxNo);
        invoiceListChooseBean.setSalerBank(salerBank);
        invoiceListChooseBean.setSalerBankAccount(salerBankAccount);
        invoiceListChooseBean.setSalerTel(salerTel);
        invoiceListChooseBean.setSalerAddress(salerAddress);
        invoiceListChooseBean.setAmount(amount);
        invoiceListChooseBean.setTax(tax);
        invoiceListChooseBean.setTotal(total);
        invoiceListChooseBean.setContent(content);
        invoiceListChooseBean.setRemarks(remarks);
        invoiceListChooseBean.setCheckStatus(checkStatus);
        invoiceListChooseBean.setAbnormalMessage(abnormalMessage);
        invoiceListChooseBean.setCheck(isCheck);
        invoiceListChooseBean.setTicketChange(isTicketChange);
        invoiceListChooseBean.setDiscard(discard);
        invoiceListChooseBean.setOriginalAttachments(originalAttachments);
        invoiceListChooseBean.setUpdateDate(updateDate);
        invoiceListChooseBean.setLocked(locked);
        invoiceListChooseBean.setInvoiceState(invoiceState);
        invoiceListChooseBean.setReplaceSaleToAgent(replaceSaleToAgent);
        // createDate is a primitive long, so the copy gets its own value. Later changes to the
        // original do not reach this copy.
        invoiceListChooseBean.setCreateDate(createDate);
        invoiceListChooseBean.setOriginalAttachmentsId(originalAttachmentsId);
        invoiceListChooseBean.setInputDeduction(inputDeduction);
        invoiceListChooseBean.setInputDeductionTypeDetail(inputDeductionTypeDetail);
        invoiceListChooseBean.setInputDeductionType(inputDeductionType);
        invoiceListChooseBean.setInputDeductionState(inputDeductionState);
        invoiceListChooseBean.setTaxBureau(taxBureau);
        invoiceListChooseBean.setInputDeductionTaxRate(inputDeductionTaxRate);
        invoiceListChooseBean.setInputDeductionTax(inputDeductionTax);
        invoiceListChooseBean.setInputDeductionNoTax(inputDeductionNoTax);
        invoiceListChooseBean.setInputDeductionMonth(inputDeductionMonth);
        invoiceListChooseBean.setCurrencyCheckCode(currencyCheckCode);
        invoiceListChooseBean.setPickupTime(pickupTime);
        invoiceListChooseBean.setDropoffTime(dropoffTime);
        invoiceListChooseBean.setDistance(distance);
        invoiceListChooseBean.setSerialNumber(serialNumber);
        invoiceListChooseBean.setTicketNumber(ticketNumber);
        invoiceListChooseBean.setFare(fare);
        invoiceListChooseBean.setDevFund(devFund);
        invoiceListChooseBean.setFuelSurcharge(fuelSurcharge);
        invoiceListChooseBean.setOtherTax(otherTax);
        invoiceListChooseBean.setPlaneName(planeName);
        invoiceListChooseBean.setIdNum(idNum);
        invoiceListChooseBean.setStartingStation(startingStation);
        invoiceListChooseBean.setDestinationStation(destinationStation);
        invoiceListChooseBean.setTrainName(trainName);
        invoiceListChooseBean.setTrainNum(trainNum);
        invoiceListChooseBean.setTicketNum(ticketNum);
        invoiceListChooseBean.setSeatRank(seatRank);
        invoiceListChooseBean.setCarName(carName);
        invoiceListChooseBean.setIssuingOffice(issuingOffice);
        invoiceListChooseBean.setFinancePayer(financePayer);
        invoiceListChooseBean.setFinancePayerNo(financePayerNo);
        invoiceListChooseBean.setInvoiceDrawer(invoiceDrawer);
        invoiceListChooseBean.setTaxPayProveNo(taxPayProveNo);
        invoiceListChooseBean.setPaymentCertificateNo(paymentCertificateNo);
        invoiceListChooseBean.setRevenueUnit(revenueUnit);
        invoiceListChooseBean.setCustomsSubject(customsSubject);
        invoiceListChooseBean.setBudgetLevel(budgetLevel);
        invoiceListChooseBean.setReceivingTreasury(receivingTreasury);
        invoiceListChooseBean.setCustomsName(customsName);
        invoiceListChooseBean.setCustomsNo(customsNo);
        invoiceListChooseBean.setCustomsBankName(customsBankName);
        invoiceListChooseBean.setCustomsApplicantNo(customsApplicantNo);
        invoiceListChooseBean.setCustomsDeclarationNo(customsDeclarationNo);
        invoiceListChooseBean.setCustomsContractNo(customsContractNo);
        invoiceListChooseBean.setTransportNo(transportNo);
        invoiceListChooseBean.setPaymentPeriod(paymentPeriod);
        invoiceListChooseBean.setTakeGoodSNo(takeGoodSNo);
        invoiceListChooseBean.setIsAgent(isAgent);
        invoiceListChooseBean.setAgentCompany(agentCompany);
        invoiceListChooseBean.setAgentCompanyTaxNo(agentCompanyTaxNo);
        invoiceListChooseBean.setAlarmMessage(alarmMessage);
        invoiceListChooseBean.setAlarmRank(alarmRank);
        // Each list is passed by reference. A clone and its source see the same items, and an
        // in-place edit to a list will not show up as a content difference.
        invoiceListChooseBean.setExpression(expression);
        invoiceListChooseBean.setWebExpression(webExpression);
        invoiceListChooseBean.setStrategyType(strategyType);
        invoiceListChooseBean.setNoUseMoney(noUseMoney);
        invoiceListChooseBean.setUseMoney(useMoney);
        invoiceListChooseBean.setAlarmAry(alarmAry);
        // Copies the grouped alarms built by parseAlarm. Because the clone's alarmList is then
        // non-null, calling parseAlarm on the clone does nothing unless alarmList is cleared
        // first.
        invoiceListChooseBean.setAlarmList(alarmList);
        invoiceListChooseBean.setIsEdit(isEdit);
        return invoiceListChooseBean;
    }

    @Override
    public boolean isSameItem(InvoiceListChooseBean other) {
        return id != null && id.equals(other.getId());
    }

    @Override
    public boolean isSameContent(InvoiceListChooseBean other) {
        return GsonUtils.Java2Json(other).equals(GsonUtils.Java2Json(this));
    }

    public String getDiscard() {
        return discard;
    }

    public void setDiscard(String discard) {
        this.discard = discard;
    }

    public String getOriginalAttachments() {
        return originalAttachments;
    }

    public void setOriginalAttachments(String originalAttachments) {
        this.originalAttachments = originalAttachments;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getLocked() {
        return locked;
    }

    public void setLocked(String locked) {
        this.locked = locked;
    }

    public int getInvoiceState() {
        return invoiceState;
    }

    public void setInvoiceState(int invoiceState) {
        this.invoiceState = invoiceState;
    }

    public int getReplaceSaleToAgent() {
        return replaceSaleToAgent;
    }

    public void setReplaceSaleToAgent(int replaceSaleToAgent) {
        this.replaceSaleToAgent = replaceSaleToAgent;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public String getExpense() {
        return expense;
    }

    public void setExpense(String expense) {
        this.expense = expense;
    }

    public String getPayerBank() {
        return payerBank;
    }

    public void setPayerBank(String payerBank) {
        this.payerBank = payerBank;
    }

    public String getPayerTel() {
        return payerTel;
    }

    public void setPayerTel(String payerTel) {
        this.payerTel = payerTel;
    }

    public String getSalerBank() {
        return salerBank;
    }

    public void setSalerBank(String salerBank) {
        this.salerBank = salerBank;
    }

    public String getSalerTel() {
        return salerTel;
    }

    public void setSalerTel(String salerTel) {
        this.salerTel = salerTel;
    }

    public String getOriginalAttachmentsId() {
        return originalAttachmentsId;
    }

    public void setOriginalAttachmentsId(String originalAttachmentsId) {
        this.originalAttachmentsId = originalAttachmentsId;
    }

    public int getInputDeduction() {
        return inputDeduction;
    }

    public void setInputDeduction(int inputDeduction) {
        this.inputDeduction = inputDeduction;
    }

    public String getInputDeductionTypeDetail() {
        return inputDeductionTypeDetail;
    }

    public void setInputDeductionTypeDetail(String inputDeductionTypeDetail) {
        this.inputDeductionTypeDetail = inputDeductionTypeDetail;
    }

    public String getInputDeductionType() {
        return inputDeductionType;
    }

    public void setInputDeductionType(String inputDeductionType) {
        this.inputDeductionType = inputDeductionType;
    }

    public int getInputDeductionState() {
        return inputDeductionState;
    }

    public void setInputDeductionState(int inputDeductionState) {
        this.inputDeductionState = inputDeductionState;
    }

    public String getTaxBureau() {
        return taxBureau;
    }

    public void setTaxBureau(String taxBureau) {
        this.taxBureau = taxBureau;
    }

    public String getInputDeductionTaxRate() {
        return inputDeductionTaxRate;
    }

    public void setInputDeductionTaxRate(String inputDeductionTaxRate) {
        this.inputDeductionTaxRate = inputDeductionTaxRate;
    }

    public String getInputDeductionTax() {
        return inputDeductionTax;
    }

    public void setInputDeductionTax(String inputDeductionTax) {
        this.inputDeductionTax = inputDeductionTax;
    }

    public String getInputDeductionNoTax() {
        return inputDeductionNoTax;
    }

    public void setInputDeductionNoTax(String inputDeductionNoTax) {
        this.inputDeductionNoTax = inputDeductionNoTax;
    }

    public String getInputDeductionMonth() {
        return inputDeductionMonth;
    }

    public void setInputDeductionMonth(String inputDeductionMonth) {
        this.inputDeductionMonth = inputDeductionMonth;
    }

    public String getCurrencyCheckCode() {
        return currencyCheckCode;
    }

    public void setCurrencyCheckCode(String currencyCheckCode) {
        this.currencyCheckCode = currencyCheckCode;
    }

    public String getPickupTime() {
        return pickupTime;
    }

    public void setPickupTime(String pickupTime) {
        this.pickupTime = pickupTime;
    }

    public String getDropoffTime() {
        return dropoffTime;
    }

    public void setDropoffTime(String dropoffTime) {
        this.dropoffTime = dropoffTime;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getTicketNumber() {
        return ticketNumber;
    }

    public void setTicketNumber(String ticketNumber) {
        this.ticketNumber = ticketNumber;
    }

    public String getFare() {
        return fare;
    }

    public void setFare(String fare) {
        this.fare = fare;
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

    public String getOtherTax() {
        return otherTax;
    }

    public void setOtherTax(String otherTax) {
        this.otherTax = otherTax;
    }

    public String getPlaneName() {
        return planeName;
    }

    public void setPlaneName(String planeName) {
        this.planeName = planeName;
    }

    public String getIdNum() {
        return idNum;
    }

    public void setIdNum(String idNum) {
        this.idNum = idNum;
    }

    public String getStartingStation() {
        return startingStation;
    }

    public void setStartingStation(String startingStation) {
        this.startingStation = startingStation;
    }

    public String getDestinationStation() {
        return destinationStation;
    }

    public void setDestinationStation(String destinationStation) {
        this.destinationStation = destinationStation;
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

    public String getTicketNum() {
        return ticketNum;
    }

    public void setTicketNum(String ticketNum) {
        this.ticketNum = ticketNum;
    }


    public String getSeatRank() {
        return seatRank;
    }

    public void setSeatRank(String seatRank) {
        this.seatRank = seatRank;
    }

    public String getCarName() {
        return carName;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    public String getIssuingOffice() {
        return issuingOffice;
    }

    public void setIssuingOffice(String issuingOffice) {
        this.issuingOffice = issuingOffice;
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

    public String getTaxPayProveNo() {
        return taxPayProveNo;
    }

    public void setTaxPayProveNo(String taxPayProveNo) {
        this.taxPayProveNo = taxPayProveNo;
    }

    public String getPaymentCertificateNo() {
        return paymentCertificateNo;
    }

    public void setPaymentCertificateNo(String paymentCertificateNo) {
        this.paymentCertificateNo = paymentCertificateNo;
    }

    public String getRevenueUnit() {
        return revenueUnit;
    }

    public void setRevenueUnit(String revenueUnit) {
        this.revenueUnit = revenueUnit;
    }

    public String getCustomsSubject() {
        return customsSubject;
    }

    public void setCustomsSubject(String customsSubject) {
        this.customsSubject = customsSubject;
    }

    public String getBudgetLevel() {
        return budgetLevel;
    }

    public void setBudgetLevel(String budgetLevel) {
        this.budgetLevel = budgetLevel;
    }

    public String getReceivingTreasury() {
        return receivingTreasury;
    }

    public void setReceivingTreasury(String receivingTreasury) {
        this.receivingTreasury = receivingTreasury;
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

    public String getCustomsBankName() {
        return customsBankName;
    }

    public void setCustomsBankName(String customsBankName) {
        this.customsBankName = customsBankName;
    }

    public String getCustomsApplicantNo() {
        return customsApplicantNo;
    }

    public void setCustomsApplicantNo(String customsApplicantNo) {
        this.customsApplicantNo = customsApplicantNo;
    }

    public String getCustomsDeclarationNo() {
        return customsDeclarationNo;
    }

    public void setCustomsDeclarationNo(String customsDeclarationNo) {
        this.customsDeclarationNo = customsDeclarationNo;
    }

    public String getCustomsContractNo() {
        return customsContractNo;
    }

    public void setCustomsContractNo(String customsContractNo) {
        this.customsContractNo = customsContractNo;
    }

    public String getTransportNo() {
        return transportNo;
    }

    public void setTransportNo(String transportNo) {
        this.transportNo = transportNo;
    }

    public String getPaymentPeriod() {
        return paymentPeriod;
    }

    public void setPaymentPeriod(String paymentPeriod) {
        this.paymentPeriod = paymentPeriod;
    }

    public String getTakeGoodSNo() {
        return takeGoodSNo;
    }

    public void setTakeGoodSNo(String takeGoodSNo) {
        this.takeGoodSNo = takeGoodSNo;
    }

    public String getIsAgent() {
        return isAgent;
    }

    public void setIsAgent(String isAgent) {
        this.isAgent = isAgent;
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

    public String getAlarmMessage() {
        return alarmMessage;
    }

    public void setAlarmMessage(String alarmMessage) {
        this.alarmMessage = alarmMessage;
    }

    public String getAlarmRank() {
        return alarmRank;
    }

    public void setAlarmRank(String alarmRank) {
        this.alarmRank = alarmRank;
    }

    public List<String> getExpression() {
        return expression;
    }

    public void setExpression(List<String> expression) {
        this.expression = expression;
    }

    public List<String> getWebExpression() {
        return webExpression;
    }

    public void setWebExpression(List<String> webExpression) {
        this.webExpression = webExpression;
    }

    public String getStrategyType() {
        return strategyType;
    }

    public void setStrategyType(String strategyType) {
        this.strategyType = strategyType;
    }

    public String getNoUseMoney() {
        return noUseMoney;
    }

    public void setNoUseMoney(String noUseMoney) {
        this.noUseMoney = noUseMoney;
    }

    public String getUseMoney() {
        return useMoney;
    }

    public void setUseMoney(String useMoney) {
        this.useMoney = useMoney;
    }


    public List<AlarmAryBean> getAlarmAry() {
        return alarmAry;
    }

    public void setAlarmAry(List<AlarmAryBean> alarmAry) {
        this.alarmAry = alarmAry;
    }

    public AlarmBean getAlarmList() {
        return alarmList;
    }

    public void setAlarmList(AlarmBean alarmList) {
        this.alarmList = alarmList;
    }

    public int getIsEdit() {
        return isEdit;
    }

    public void setIsEdit(int isEdit) {
        this.isEdit = isEdit;
    }

    // 按告警层级（4/3/2）把告警项整理为带序号的消息列表
    public void parseAlarm() {
        // Runs only when there are alarm items and no grouped result yet. A second call therefore
        // keeps the first result even if alarmAry has changed since, and a null or empty alarmAry
        // leaves alarmList as it was, possibly null.
        if(alarmAry!=null && !alarmAry.isEmpty()&& alarmList==null) {

            // The container and its three rank beans are created fresh here, so the result never
            // shares state with another instance's alarmList.
            alarmList = new AlarmBean();
            AlarmBean.SeriousBean seriousBean = new AlarmBean.SeriousBean();
            AlarmBean.WarningBean warningBean = new AlarmBean.WarningBean();
            AlarmBean.InfoBean infoBean = new AlarmBean.InfoBean();

            List<String> seriousList = new ArrayList<>();
            List<String> warningList = new ArrayList<>();
            List<String> infoList = new ArrayList<>();
            // Sends each item to a list by its rank string: "2" goes to info, "3" to warning and
            // "4" to serious. Items with any other rank, or a null rank, are dropped without
            // notice. Since the check uses "2".equals(...), a null rank does not throw.
            for (AlarmAryBean alarmAryBean : alarmAry) {
                if ("2".equals(alarmAryBean.getAlarmRank())) {
                    // Each list numbers its own entries from 1 by taking its current size plus
                    // one. For example, ranks 3, 2, 3 with messages a, b, c give warning ["1.a",
                    // "2.c"] and info ["1.b"]. A null message shows up as the text "null" after
                    // the number.
                    infoList.add((infoList.size() + 1) + "." + alarmAryBean.getMessage());
                } else if ("3".equals(alarmAryBean.getAlarmRank())) {
                    warningList.add((warningList.size() + 1) + "." + alarmAryBean.getMessage());
                } else if ("4".equals(alarmAryBean.getAlarmRank())) {
                    seriousList.add((seriousList.size() + 1) + "." + alarmAryBean.getMessage());
                }
            }
            // All three lists are attached even when empty, so readers of alarmList get non-null
            // beans and lists. For example, with no rank 4 items, the serious message list is
            // empty rather than null.
            seriousBean.setMessage(seriousList);
            warningBean.setMessage(warningList);
            infoBean.setMessage(infoList);

            // Attaches the rank beans to the container created above. Since alarmList was already
            // assigned at the start of the block, other code on the same thread sees it as
            // non-null from then on.
            alarmList.setSerious(seriousBean);
            alarmList.setWarning(warningBean);
            alarmList.setInfo(infoBean);
        }
    }


    // 按开票日期倒序排列，日期无法解析时排在最后
    @Override
    public int compareTo(InvoiceListChooseBean bean) {
        // Both invoice times are parsed with the same day-only pattern, and a null result means
        // the text could not be parsed. Because of the pattern, two invoices on the same calendar
        // day compare as equal.
        Date first = DateUtils.parse(invoiceTime,"yyyy-MM-dd");
        Date second = DateUtils.parse(bean.getInvoiceTime(),"yyyy-MM-dd");
        // A date that cannot be parsed sorts after every parsed date; two such dates count as
        // equal and keep their relative place in a stable sort.
        if(first==null || second==null){
            return first==null ? (second==null ? 0 : 1) : -1;
        }
        // The millisecond difference stays a long and is never cast to int, so gaps of years
        // cannot overflow. A difference of exactly 0 returns 0, so a stable sort keeps invoices
        // from the same day in their earlier order.
        if((first.getTime()-second.getTime())==0){
            return 0;
        }
        // Reverses the natural order so later dates come first. If this invoice's date parses to a
        // later instant, the difference is positive and -1 puts it ahead. For example, sorting
        // invoices dated day 10, day 3 and day 7 of the same month gives day 10, day 7, day 3.
        return (first.getTime()-second.getTime())>0?-1:1;
    }


}
