/*
 * Holds the parsed invoiceList together with a JSONArray attached separately through setDataList.
 * Since dataList is transient, a copy restored through Java serialization comes back with dataList
 * null and must have it set again.
 */
package com.belvavik.olinking.application.invoice.bean;

import java.io.Serializable;
import java.util.List;
import org.json.JSONArray;

public class RuleInvoiceListBean implements Serializable {
    private List<InvoiceListChooseBean> invoiceList;
    /**
     * Set by hand after parsing; not part of the JSON and not serialized.
     */
    private transient JSONArray dataList;

    public List<InvoiceListChooseBean> getInvoiceList() {
        return invoiceList;
    }

    public void setInvoiceList(List<InvoiceListChooseBean> invoiceList) {
        this.invoiceList = invoiceList;
    }

    public JSONArray getDataList() {
        return dataList;
    }

    public void setDataList(JSONArray dataList) {
        this.dataList = dataList;
    }
}
