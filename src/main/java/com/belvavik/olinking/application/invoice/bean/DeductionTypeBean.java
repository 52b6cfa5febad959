/*
 * Holds one deduction type record as strings, including the dates and the delete mark. Only
 * getTaxRate does any work. It turns the stored rate into a two-decimal string and writes that
 * result back into the field, so later calls see the formatted value, and repeat calls leave it
 * unchanged.
 */
package com.belvavik.olinking.application.invoice.bean;

import android.text.TextUtils;

public class DeductionTypeBean {
    String id;//主键	String	型
    String typeName;//抵扣类型	String	非空
    String typeNo;//抵扣类型编号	String	非空
    String deductionName;//计算项	String	非空	站位
    String taxRate;//默认税率	String	非空	站位
    String caculateFormula;//计算公式	String	非空	站位
    String sysCreateDate;//系统创建日期	DateTime	非空
    String sysDelMark;//删除标志	int	非空
    String sysUpdateDate;//修改日期	DateTime	非空

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getTypeNo() {
        return typeNo;
    }

    public void setTypeNo(String typeNo) {
        this.typeNo = typeNo;
    }

    public String getDeductionName() {
        return deductionName;
    }

    public void setDeductionName(String deductionName) {
        this.deductionName = deductionName;
    }

    public String getTaxRate() {
        // A rate with a dot is cut or padded to exactly two decimals with no rounding: "13.456"
        // becomes "13.45", "9.5" becomes "9.50" and "6." becomes "6.00".
        if (!TextUtils.isEmpty(taxRate) && taxRate.contains(".")) {
            // Counts the digits after the first dot, so for "13.456" the result is 6 - 1 - 2 = 3.
            int len = taxRate.length() - 1 - taxRate.indexOf('.');
            if (len > 2) {
                taxRate = taxRate.substring(0, taxRate.indexOf('.') + 3);
            }
            if (taxRate.indexOf(".") == taxRate.length() - 1) {
                taxRate += "00";
            } else if (taxRate.indexOf(".") == taxRate.length() - 2) {
                taxRate += "0";
            }
        }else if(!TextUtils.isEmpty(taxRate)){//处理8这种整数税率

            // A rate without a dot, such as "8", becomes "8.00", while a null or empty rate is
            // returned as is.
            taxRate += ".00";
        }
        return taxRate;
    }

    public void setTaxRate(String taxRate) {
        // Stores the raw rate, and formatting happens only when the getter runs.
        this.taxRate = taxRate;
    }

    public String getCaculateFormula() {
        return caculateFormula;
    }

    public void setCaculateFormula(String caculateFormula) {
        this.caculateFormula = caculateFormula;
    }

    public String getSysCreateDate() {
        return sysCreateDate;
    }

    public void setSysCreateDate(String sysCreateDate) {
        this.sysCreateDate = sysCreateDate;
    }

    public String getSysDelMark() {
        return sysDelMark;
    }

    public void setSysDelMark(String sysDelMark) {
        this.sysDelMark = sysDelMark;
    }

    public String getSysUpdateDate() {
        return sysUpdateDate;
    }

    public void setSysUpdateDate(String sysUpdateDate) {
        this.sysUpdateDate = sysUpdateDate;
    }
}
