/*
 * Serializable holder for a single String id, which is null until setId is called.
 */
package com.belvavik.olinking.bean;

import java.io.Serializable;

public class ParamsBean implements Serializable {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
