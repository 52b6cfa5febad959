/*
 * Generic page wrapper holding the items of one page in data, together with currentPage and
 * totalPage. Nothing here checks the page numbers against each other or against the list size, and
 * data may be null.
 */
package com.belvavik.olinking.application.invoice.bean;

import java.io.Serializable;
import java.util.List;

public class InvoiceListOuterDataBean<T> implements Serializable {
    private List<T> data;
    private int currentPage;
    private int totalPage;

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }
}
