package com.belvavik.olinking.application.invoice.Bean;

import java.io.Serializable;

public class ManualAddInvoiceBean implements Serializable {
    private String id;
    private String invoiceType;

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
}
