/*
 * Holds the result of adding a favourite: the new collectId and a list of NewsLabel entries, both
 * null until set through their setters.
 */
package com.belvavik.olinking.bean.vo;

import com.belvavik.olinking.bean.NewsLabel;

import java.util.List;

/**
 * 添加收藏的回执数据封装
 *
 */
public class NewsCollectResultVo {
    private String collectId;
    private List<NewsLabel> labelList;

    public String getCollectId() {
        return collectId;
    }

    public void setCollectId(String collectId) {
        this.collectId = collectId;
    }

    public List<NewsLabel> getLabelList() {
        return labelList;
    }

    public void setLabelList(List<NewsLabel> labelList) {
        this.labelList = labelList;
    }
}
