/*
 * Callbacks for attachment work: listing, upload progress and results, deletion, preview and
 * download. It extends IBaseView for failure and loading display. AttachUploadRows implements it
 * and acts only on upload progress, upload results and the base display calls. The nested
 * interface reports the result of uploads started from a web page.
 */
package com.belvavik.olinking.application.circulation.view;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.olinking.base.IBaseView;
import com.belvavik.olinking.bean.ResponseObjectOfSecond;
import com.belvavik.olinking.bean.vo.AttachItem;

import java.util.List;

/**
 * 附件的上传、下载、预览和删除
 */
public interface IUploadFileView extends IBaseView {

    void showAttachList(String businessId, List<AttachItem> attachList);

    void onUploadBefore(AttachItem attachItem);

    /**
     * AttachUploadRows reads progress as a fraction and multiplies it by 100 for display.
     */
    void updateUploadStatus(AttachItem attachItem, float progress);

    void onUploadFailed();

    /**
     * AttachUploadRows treats errorCode "000000" as success and uses fileType to find the row by
     * its local ID.
     */
    void showResultForUploadAttach(String errorCode, String errorMsg, String attachId, AttachItem attachItem,
                                   String fileType, String businessId);

    void showResultForUploadOriginal(int result, String errorCode, String errorMsg, AttachItem attachItem,
                                     String fileType, String businessId);

    void showResultForDeleteAttach(ResponseObject<Boolean> response, String createTime, String attachId, String attachName);

    void showResultForDeleteOriginal(ResponseObjectOfSecond<Boolean> response, String attachName, String attachId);

    void previewAttach(ResponseObject response, String fileName, AttachItem attachItem);

    void createDownload(String downloadId, String filePath);

    void onDownloadProgress(String downloadId, float progress);

    void onDownloadSeccessed(long downloadId);

    void onDownloadFailed(String downloadId);

    void showDownloadResult(int result);

    /**
     * 网页里上传附件的结果
     */
    interface IUploadFileForWebView {
        void onUploadSuccessed(String attachId);

        void onUploadFailed();
    }
}
