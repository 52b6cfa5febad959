/*
 * Serializable holder for one search keyword, read and written only through its getter and setter.
 */
package com.belvavik.olinking.bean;

import java.io.Serializable;

public class SearchHistoryKeywordBean implements Serializable {
    private String keyword;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
