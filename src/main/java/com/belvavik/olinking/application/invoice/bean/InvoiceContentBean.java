/*
 * Holds one line of invoice content, a goodserviceName with its sum, tax and taxRate, all as
 * Strings with plain accessors, and is Serializable.
 */
package com.belvavik.olinking.application.invoice.bean;

import java.io.Serializable;

public class InvoiceContentBean implements Serializable {
    /**
     * sum, tax and taxRate stay as text, so arithmetic needs a parse first, e.g. "100.00" to
     * 100.0, and that parse throws on null.
     */
    private String sum;
    private String tax;
    private String goodserviceName;
    private String taxRate;

    public String getSum() {
        return sum;
    }

    public void setSum(String sum) {
        this.sum = sum;
    }

    public String getTax() {
        return tax;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public String getGoodserviceName() {
        return goodserviceName;
    }

    public void setGoodserviceName(String goodserviceName) {
        this.goodserviceName = goodserviceName;
    }

    public String getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(String taxRate) {
        this.taxRate = taxRate;
    }
}
