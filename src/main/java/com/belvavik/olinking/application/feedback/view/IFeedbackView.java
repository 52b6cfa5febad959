/*
 * Callbacks through which the feedback screen receives results: the history page, the submit
 * result, attachment deletion and upload outcomes, per-attachment upload progress as a float, and
 * hooks for just before an upload starts and for when it fails.
 */
package com.belvavik.olinking.application.feedback.view;

import com.belvavik.app.common.core.NettyResponseObject;
import com.belvavik.olinking.base.IBaseView;
import com.belvavik.olinking.bean.WorkOrderListBean;
import com.belvavik.olinking.bean.WorkOrderListBean.DataMapBean;
import com.belvavik.olinking.bean.vo.AttachItem;

public interface IFeedbackView extends IBaseView {
    void showHistory(DataMapBean dataMapBean);

    void showSubmitFeedback(WorkOrderListBean workOrderListBean);

    void showResultForDeleteAttach(NettyResponseObject nettyResponseObject, AttachItem attachItem);

    void showResultForUploadAttach(String fileUrl, String docId, AttachItem attachItem, String token);

    void updateUploadStatus(AttachItem attachItem, float progress);

    void onUploadFailed();

    void onUploadBefore(AttachItem attachItem);
}
