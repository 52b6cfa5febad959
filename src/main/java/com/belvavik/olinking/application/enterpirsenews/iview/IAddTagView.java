/*
 * View callbacks for the add-tag screen: it receives the team's label list to display and the
 * server response after adding a tag.
 */
package com.belvavik.olinking.application.enterpirsenews.iview;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.olinking.base.IBaseView;
import com.belvavik.olinking.bean.NewsLabel;

import java.util.List;

/**
 * 添加标签页面接口
 */
public interface IAddTagView extends IBaseView {


    /**
     * 展示团队下标签列表
     */
    void showEmpLabel(List<NewsLabel> labelList);

    void showAddTagResult(ResponseObject result);

}
