/*
 * Serializable holder for a single label name, used as the element type of the NewsCollect label
 * list.
 */
package com.belvavik.olinking.bean;

import java.io.Serializable;

public class NewsLabel implements Serializable {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
