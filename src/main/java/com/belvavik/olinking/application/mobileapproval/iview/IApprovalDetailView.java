/*
 * Declares what an approval detail screen must provide beyond IBaseView: rendering a form with its
 * comments, attachments and linked forms, an error page, and the outcome of each action, such as
 * password validation, upload, delete, link, revoke, submit, seal save and download. Most result
 * methods take the ResponseObject together with the identifiers of the item acted on, so the
 * implementer can tell which entry each result belongs to.
 */
package com.belvavik.olinking.application.mobileapproval.iview;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.olinking.base.IBaseView;
import com.belvavik.olinking.bean.ApprovalDetailBean;
import com.belvavik.olinking.bean.ApprovalFormComment;
import com.belvavik.olinking.bean.LinkedApplicationForm;
import com.belvavik.olinking.bean.SealDataBean;
import com.belvavik.olinking.bean.vo.ApprovalFormDetailVo;
import com.belvavik.olinking.bean.vo.AttachItem;

import java.util.List;

public interface IApprovalDetailView extends IBaseView {

    void showFormDetail(ApprovalDetailBean approvalDetail);

    void displayErrorPage(String detailUrl, boolean isSystemBusy);

    void showComments(List<ApprovalFormComment> comments);

    void showAttachList(List<AttachItem> attachList);

    void showValidatePasswordResult(ResponseObject responseObject);

    /**
     * Reports an upload with the local path and name, the upload token and the file id, so the
     * result can be tied back to the AttachItem that started it.
     */
    void showResultForUploadAttach(String filePath, String fileName, String uploadToken, AttachItem attachItem, String fileId);

    void showResultForDeleteAttach(ResponseObject responseObject, String formId, String attachId, String fileName);

    void showAlreadyLinkedForms(List<LinkedApplicationForm> alreadyLinkedForms);

    void showLinkedResult(ResponseObject responseObject, List<LinkedApplicationForm> allLinkedForms);

    void showDeleteLinkFormResult(ResponseObject responseObject, String formId, String linkFormId);

    void showLinkList(List<ApprovalFormDetailVo> linkList);

    void showDownloadResult(int parseLong);

    void showStartInterviewResult(ResponseObject responseObject);

    void showMoreComments(List<ApprovalFormComment> moreComment);

    void showRevokeResult(ResponseObject responseObject);

    void showSubmitResult(ResponseObject responseObject, String extra);

    void updateFinish();

    void beginUpdate();

    void onUploadFailed();

    /**
     * Takes a seal id, whether to sign, and the password, the same shape as in the list and
     * start-flow views.
     */
    void authorizationAction(String sealId, boolean isSign, String password);

    void showOperateFormResult(ResponseObject responseObject);

    void showSaveSealDataResult(SealDataBean sealDataBean);

    void onDownloadSeccessed(long progress);

    /**
     * Progress arrives as a float for each file name, while completion through onDownloadSeccessed
     * carries a long.
     */
    void onDownloadProgress(String fileName, float progress);

    void updateUploadStatus(String fileName, float status);

    void createDownload(String url, String fileName);

    void previewAttach(ResponseObject requestObject, String fileName, AttachItem attachItem);
}
