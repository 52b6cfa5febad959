/*
 * Serializable holder for one advert content string, read and written through a plain getter and
 * setter.
 */
package com.belvavik.olinking.bean;

import java.io.Serializable;

public class AdvertBean implements Serializable {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
