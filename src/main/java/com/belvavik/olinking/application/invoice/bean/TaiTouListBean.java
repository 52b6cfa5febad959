/*
 * Serializable list entry with a checked flag, a name and an int limit, all set and read through
 * plain accessors. Nothing here enforces a range for limit or allows only one checked entry.
 */
package com.belvavik.olinking.application.invoice.bean;

import java.io.Serializable;

public class TaiTouListBean implements Serializable {
    private boolean checked;
    private String name;
    private int limit;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }
}
