/*
 * List entry holding one country text, such as a name with its dialing code. getTarget also
 * returns that text as the text the index base class works from.
 */
package com.belvavik.olinking.customerview.countryselector;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

/**
 * 国家/地区条目，文字形如 "中国+86"；按文字的拼音首字母建立索引
 */
public class CountryBean extends BaseIndexPinyinBean {

    private String country;

    public CountryBean() {
    }

    public CountryBean(String country) {
        this.country = country;
    }

    public String getcountry() {
        return country;
    }

    public void setcountry(String country) {
        this.country = country;
    }

    @Override
    public String getTarget() {
        return country;
    }
}
