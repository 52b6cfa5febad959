/*
 * Carries one sortLetters string, stored and returned unchanged through its getter and setter.
 */
package com.belvavik.olinking.bean;

import java.io.Serializable;

public class SortModel implements Serializable {
    private String sortLetters;

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
