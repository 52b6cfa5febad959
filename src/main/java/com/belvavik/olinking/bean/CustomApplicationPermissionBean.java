/*
 * Holds a single url string with a getter and setter. It is null until set.
 */
package com.belvavik.olinking.bean;

import java.io.Serializable;

public class CustomApplicationPermissionBean implements Serializable {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
