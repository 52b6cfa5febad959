/*
 * Serializable wrapper around a single untyped propArray value, which callers must cast to the
 * shape they stored.
 */
package com.belvavik.olinking.bean;

import java.io.Serializable;

public class AppFormPostData implements Serializable {
    private Object propArray;

    public Object getPropArray() {
        return propArray;
    }

    public void setPropArray(Object propArray) {
        this.propArray = propArray;
    }
}
