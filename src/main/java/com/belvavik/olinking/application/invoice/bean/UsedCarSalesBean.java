/*
 * Holds the fields of one used car sales invoice as Strings, from invoice identity and check data
 * through buyer, vehicle, seller, auction unit and market details. Every getter returns its field
 * as stored and every setter replaces it with no check or conversion, so unset fields read null
 * and values keep whatever format they arrived in. Field names match the keys listed in the class
 * comment character for character, so spellings such as frameNumbr and taxpayerIdOrOrginCode must
 * stay as they are for the two to line up.
 */
package com.belvavik.olinking.application.invoice.bean;

/**
 * "invoiceDataCode": "invoiceDataCode", //电子发票代码
 * "invoiceNumber": "invoiceNumber", //发票号码
 * "invoiceTypeName": "invoiceTypeName", //发票种类名称
 * "invoiceTypeCode": "invoiceTypeCode", //发票种类代码
 * "checkDate": "checkDate", //查验时间
 * "checkNum": "checkNum", //校验码
 * "billingTime": "billingTime", //开票日期
 * "taxDiskCode": "taxDiskCode", //税控码
 * "purchaserName": "purchaserName", //购买方名称
 * "taxpayerIdOrOrginCode": "taxpayerIdOrOrginCode", //购买方纳税人识别号
 * "taxpayerAddress": "taxpayerAddress", //购买方地址
 * "taxpayerTel": "taxpayerTel", //购买方电话
 * "plateNo": "plateNo", //车牌照号
 * "registNo": "registNo", //登记证号
 * "vehicleType": "vehicleType", //车辆类型
 * "totalTaxSum": "totalTaxSum", //完税凭证号码
 * "frameNumbr": "frameNumbr", //车架号
 * "brandType": "brandType", //厂牌型号
 * "vehicleOfficeName": "vehicleOfficeName", //主管税务机关代码
 * "salesName": "salesName", //销售方名称
 * "salesTaxpayerNum": "salesTaxpayerNum", //销售方纳税人识别号
 * "salesTaxpayerAddress": "salesTaxpayerAddress", //销售方地址
 * "salesTaxpayerTel": "salesTaxpayerTel", //销售方电话
 * "auctionUnitName": "auctionUnitName", //二手车市场-名称
 * "auctionUnitAddress": "auctionUnitAddress", //二手车市场-地址
 * "auctionUnitNo": "auctionUnitNo", //二手车市场-纳税人识别号
 * "auctionUnitBankAccount": "auctionUnitBankAccount", //二手车市场-银行账号
 * "auctionUnitTel": "auctionUnitTel", //二手车市场-电话
 * "secondHandMarket": "secondHandMarket", //代开票单位
 * "secondHandMarketNo": "secondHandMarketNo", //代开票单位-纳税人识别号
 * "marketAddress": "marketAddress", //二手车市场单位-地址
 * "marketBankAccount": "marketBankAccount", //二手车市场单位-银行账号
 * "marketTel": "marketTel", //二手车市场单位-电话
 * "voidMark": "voidMark", // 作废标志
 * "invoiceRemarks": "invoiceRemarks" //单据备注
 */
public class UsedCarSalesBean {

    /**
     * Codes and numbers are Strings, so any leading zeros stay intact.
     */
    private String invoiceDataCode;
    private String invoiceNumber;
    private String invoiceTypeName;

    private String invoiceTypeCode;
    /**
     * Dates and times such as checkDate and billingTime are plain Strings, and nothing here parses
     * or validates them.
     */
    private String checkDate;
    private String checkNum;

    private String billingTime;
    private String taxDiskCode;
    private String purchaserName;

    /**
     * Despite the taxpayer prefix, taxpayerIdOrOrginCode, taxpayerAddress and taxpayerTel belong
     * to the buyer, while the seller's fields use the salesTaxpayer prefix.
     */
    private String taxpayerIdOrOrginCode;
    private String taxpayerAddress;
    private String taxpayerTel;

    /**
     * The vehicle fields run from plateNo to brandType, with totalTaxSum placed among them.
     */
    private String plateNo;
    private String registNo;
    private String vehicleType;

    /**
     * Despite the name, the class comment maps this field to a tax payment certificate number
     * rather than an amount, and nothing here treats it as numeric.
     */
    private String totalTaxSum;
    private String frameNumbr;
    private String brandType;

    /**
     * The class comment maps this field to the code of the tax authority in charge, so it may hold
     * a code rather than a name.
     */
    private String vehicleOfficeName;
    /**
     * The seller fields (name, taxpayer number, address and phone) are the counterparts of the
     * buyer's purchaserName and taxpayer fields.
     */
    private String salesName;
    private String salesTaxpayerNum;

    private String salesTaxpayerAddress;
    private String salesTaxpayerTel;
    /**
     * The auction unit details begin here and run through auctionUnitTel, as a group separate from
     * the market fields further down.
     */
    private String auctionUnitName;

    private String auctionUnitAddress;
    private String auctionUnitNo;
    private String auctionUnitBankAccount;

    private String auctionUnitTel;
    /**
     * Despite the name, the class comment maps this pair to the unit that issues the invoice on
     * another's behalf, not to the market whose details follow in marketAddress, marketBankAccount
     * and marketTel.
     */
    private String secondHandMarket;
    private String secondHandMarketNo;

    private String marketAddress;
    private String marketBankAccount;
    private String marketTel;

    /**
     * A String flag, so check it by comparing text, and an unset bean returns null rather than a
     * false value.
     */
    private String voidMark;
    private String invoiceRemarks;

    public String getInvoiceDataCode() {
        return invoiceDataCode;
    }

    public void setInvoiceDataCode(String invoiceDataCode) {
        // Stores the reference as given with no trimming, so any surrounding spaces from the
        // source are kept.
        this.invoiceDataCode = invoiceDataCode;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    /**
     * Returns null when unset, unlike PhotoDistinguishBean.getInvoiceTypeName, which turns null
     * into an empty string and stores it.
     */
    public String getInvoiceTypeName() {
        return invoiceTypeName;
    }

    public void setInvoiceTypeName(String invoiceTypeName) {
        this.invoiceTypeName = invoiceTypeName;
    }

    public String getInvoiceTypeCode() {
        return invoiceTypeCode;
    }

    public void setInvoiceTypeCode(String invoiceTypeCode) {
        this.invoiceTypeCode = invoiceTypeCode;
    }

    public String getCheckDate() {
        return checkDate;
    }

    public void setCheckDate(String checkDate) {
        this.checkDate = checkDate;
    }

    /**
     * Returns the full stored code, unlike PhotoDistinguishBean.getCheckCode, which cuts a longer
     * trimmed code to its last six characters.
     */
    public String getCheckNum() {
        return checkNum;
    }

    public void setCheckNum(String checkNum) {
        this.checkNum = checkNum;
    }

    public String getBillingTime() {
        return billingTime;
    }

    public void setBillingTime(String billingTime) {
        this.billingTime = billingTime;
    }

    public String getTaxDiskCode() {
        return taxDiskCode;
    }

    public void setTaxDiskCode(String taxDiskCode) {
        this.taxDiskCode = taxDiskCode;
    }

    public String getPurchaserName() {
        return purchaserName;
    }

    public void setPurchaserName(String purchaserName) {
        this.purchaserName = purchaserName;
    }

    /**
     * Returns the buyer's identifier, not the seller's, which is held in salesTaxpayerNum.
     */
    public String getTaxpayerIdOrOrginCode() {
        return taxpayerIdOrOrginCode;
    }

    public void setTaxpayerIdOrOrginCode(String taxpayerIdOrOrginCode) {
        this.taxpayerIdOrOrginCode = taxpayerIdOrOrginCode;
    }

    public String getTaxpayerAddress() {
        return taxpayerAddress;
    }

    public void setTaxpayerAddress(String taxpayerAddress) {
        this.taxpayerAddress = taxpayerAddress;
    }

    public String getTaxpayerTel() {
        return taxpayerTel;
    }

    public void setTaxpayerTel(String taxpayerTel) {
        this.taxpayerTel = taxpayerTel;
    }

    public String getPlateNo() {
        return plateNo;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }

    public String getRegistNo() {
        return registNo;
    }

    public void setRegistNo(String registNo) {
        this.registNo = registNo;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public String getTotalTaxSum() {
        return totalTaxSum;
    }

    public void setTotalTaxSum(String totalTaxSum) {
        this.totalTaxSum = totalTaxSum;
    }

    public String getFrameNumbr() {
        return frameNumbr;
    }

    public void setFrameNumbr(String frameNumbr) {
        this.frameNumbr = frameNumbr;
    }

    public String getBrandType() {
        return brandType;
    }

    public void setBrandType(String brandType) {
        this.brandType = brandType;
    }

    public String getVehicleOfficeName() {
        return vehicleOfficeName;
    }

    public void setVehicleOfficeName(String vehicleOfficeName) {
        this.vehicleOfficeName = vehicleOfficeName;
    }

    public String getSalesName() {
        return salesName;
    }

    public void setSalesName(String salesName) {
        this.salesName = salesName;
    }

    /**
     * Returns the seller's identifier, while the buyer's is held in taxpayerIdOrOrginCode.
     */
    public String getSalesTaxpayerNum() {
        return salesTaxpayerNum;
    }

    public void setSalesTaxpayerNum(String salesTaxpayerNum) {
        this.salesTaxpayerNum = salesTaxpayerNum;
    }

    public String getSalesTaxpayerAddress() {
        return salesTaxpayerAddress;
    }

    public void setSalesTaxpayerAddress(String salesTaxpayerAddress) {
        this.salesTaxpayerAddress = salesTaxpayerAddress;
    }

    public String getSalesTaxpayerTel() {
        return salesTaxpayerTel;
    }

    public void setSalesTaxpayerTel(String salesTaxpayerTel) {
        this.salesTaxpayerTel = salesTaxpayerTel;
    }

    public String getAuctionUnitName() {
        return auctionUnitName;
    }

    public void setAuctionUnitName(String auctionUnitName) {
        this.auctionUnitName = auctionUnitName;
    }

    public String getAuctionUnitAddress() {
        return auctionUnitAddress;
    }

    public void setAuctionUnitAddress(String auctionUnitAddress) {
        this.auctionUnitAddress = auctionUnitAddress;
    }

    public String getAuctionUnitNo() {
        return auctionUnitNo;
    }

    public void setAuctionUnitNo(String auctionUnitNo) {
        this.auctionUnitNo = auctionUnitNo;
    }

    public String getAuctionUnitBankAccount() {
        return auctionUnitBankAccount;
    }

    public void setAuctionUnitBankAccount(String auctionUnitBankAccount) {
        this.auctionUnitBankAccount = auctionUnitBankAccount;
    }

    public String getAuctionUnitTel() {
        return auctionUnitTel;
    }

    public void setAuctionUnitTel(String auctionUnitTel) {
        this.auctionUnitTel = auctionUnitTel;
    }

    /**
     * Returns the issuing unit's name, not the market's, which is described by getMarketAddress
     * and its neighbours.
     */
    public String getSecondHandMarket() {
        return secondHandMarket;
    }

    public void setSecondHandMarket(String secondHandMarket) {
        this.secondHandMarket = secondHandMarket;
    }

    public String getSecondHandMarketNo() {
        return secondHandMarketNo;
    }

    public void setSecondHandMarketNo(String secondHandMarketNo) {
        this.secondHandMarketNo = secondHandMarketNo;
    }

    public String getMarketAddress() {
        return marketAddress;
    }

    public void setMarketAddress(String marketAddress) {
        this.marketAddress = marketAddress;
    }

    public String getMarketBankAccount() {
        return marketBankAccount;
    }

    public void setMarketBankAccount(String marketBankAccount) {
        this.marketBankAccount = marketBankAccount;
    }

    public String getMarketTel() {
        return marketTel;
    }

    public void setMarketTel(String marketTel) {
        this.marketTel = marketTel;
    }

    public String getVoidMark() {
        return voidMark;
    }

    public void setVoidMark(String voidMark) {
        this.voidMark = voidMark;
    }

    public String getInvoiceRemarks() {
        return invoiceRemarks;
    }

    /**
     * Replaces the remark outright, and passing null clears it.
     */
    public void setInvoiceRemarks(String invoiceRemarks) {
        this.invoiceRemarks = invoiceRemarks;
    }
}
