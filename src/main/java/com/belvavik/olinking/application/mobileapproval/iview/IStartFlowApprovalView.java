/*
 * Declares what the screen for starting an approval flow must provide beyond IBaseView: the form
 * detail, an error page, employee organisation info, attachment upload, delete and download
 * progress, linked forms, seal authorization and the outcome of submitting. It mirrors much of
 * IApprovalDetailView, but several signatures differ: showResultForUploadAttach has no file id,
 * and showDeleteLinkFormResult takes the link form id before the form id.
 */
package com.belvavik.olinking.application.mobileapproval.iview;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.olinking.base.IBaseView;
import com.belvavik.olinking.bean.ApprovalDetailBean;
import com.belvavik.olinking.bean.EmpOrgInfo;
import com.belvavik.olinking.bean.LinkedApplicationForm;
import com.belvavik.olinking.bean.vo.ApprovalFormDetailVo;
import com.belvavik.olinking.bean.vo.AttachItem;

import java.util.List;

public interface IStartFlowApprovalView extends IBaseView {
    void showFormDetail(ApprovalDetailBean approvalDetail);

    void displayErrorPage(String detailUrl, boolean isSystemBusy);

    void showEmpOrgInfoList(List<EmpOrgInfo> empOrgInfoList);

    void showResultForUploadAttach(String filePath, String fileName, String uploadToken, AttachItem attachItem);

    void showResultForDeleteAttach(ResponseObject responseObject, String attachId, String fileName);

    void showValidatePasswordResult(ResponseObject responseObject);

    void showDownloadResult(int parseLong);

    void updateFinish();

    void beginUpdate();

    void onDownloadSeccessed(long progress);

    void onDownloadProgress(String fileName, float progress);

    void updateUploadStatus(String filePath, float percent);

    void createDownload(String s);

    void showAlreadyLinkedForms(List<LinkedApplicationForm> alreadyLinkedForms);

    void showLinkedResult(ResponseObject responseObject, List<LinkedApplicationForm> list);

    void showDeleteLinkFormResult(ResponseObject responseObject, String linkFormId, String formId);

    void showLinkList(List<ApprovalFormDetailVo> linkList);

    /**
     * Unlike the detail view's version, this also receives an integer error code alongside the
     * save type.
     */
    void showSubmitResult(ResponseObject responseObject, String saveType, int errorCode);

    void createdApproval(String data);

    void showLinkData(String linkData);

    void showAttachList(List<AttachItem> attachList);

    void authorizationAction(String sealId, boolean isSign, String password);

    void previewAttach(ResponseObject requestObject, String fileName);
}
