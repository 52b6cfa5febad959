package com.belvavik.olinking.bean;

import java.io.Serializable;

public class AppFormPostData implements Serializable {
    private String propArray;

    public String getPropArray() {
        return propArray;
    }

    public void setPropArray(String propArray) {
        this.propArray = propArray;
    }
}
