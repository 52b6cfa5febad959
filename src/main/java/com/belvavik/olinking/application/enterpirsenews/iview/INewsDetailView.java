/*
 * Callbacks a news detail screen implements to receive the detail content, favorite and unfavorite
 * results, error messages, attachment download creation, progress and completion, attachment
 * preview data and a started group chat.
 */
package com.belvavik.olinking.application.enterpirsenews.iview;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.olinking.base.IBaseView;
import com.belvavik.olinking.bean.MessageGroup;
import com.belvavik.olinking.bean.vo.AttachItem;
import com.belvavik.olinking.bean.vo.NewsCollectResultVo;
import com.belvavik.olinking.bean.vo.NewsDetailVo;

/**
 * 功能描述：新闻详情 view接口
 */

public interface INewsDetailView extends IBaseView {

    /**
     * 展示新闻详情信息
     */
    void showNewsDetailInfo(NewsDetailVo detail);


    void showCollectNewsResult(NewsCollectResultVo result);

    void showError(String errorMsg);

    void showCancelCollectResult(ResponseObject result);

    void showDownloadResult(int result);

    void createDownload(String url,String title);

    void onDownloadSeccessed(long id);

    /**
     * Progress is keyed by a string id, while completion in onDownloadSeccessed reports a long id.
     */
    void onDownloadProgress(String id, float progress);

    void previewAttach(ResponseObject result, String response,AttachItem item);

    void showStartGroupResult(MessageGroup group);
}
