/*
 * Pairs a response code string with one splash payload object, with plain accessors and no checks.
 */
package com.belvavik.olinking.bean.vo;

import com.belvavik.olinking.bean.SplashBean;

public class SplashVo{
    private String code;
    private SplashBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public SplashBean getData() {
        return data;
    }

    public void setData(SplashBean data) {
        this.data = data;
    }
}
