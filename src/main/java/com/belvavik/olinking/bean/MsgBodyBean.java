/*
 * Serializable holder that pairs a content string with a createDate stored as a long, with no
 * logic beyond its accessors.
 */
package com.belvavik.olinking.bean;

import java.io.Serializable;

public class MsgBodyBean implements Serializable {
    private String content;
    private long createDate;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }
}
