/*
 * Wraps a list of news collect items in a serializable holder with a single getter and setter.
 */
package com.belvavik.olinking.bean.vo;

import com.belvavik.olinking.bean.NewsCollect;
import java.io.Serializable;
import java.util.List;

public class NewsCollectListVo implements Serializable {
    private List<NewsCollect> list;

    public List<NewsCollect> getList() {
        return list;
    }

    public void setList(List<NewsCollect> list) {
        this.list = list;
    }
}
