package com.belvavik.olinking.application.mobileapproval.impl;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.app.common.utils.DateUtils;
import com.belvavik.app.common.utils.GsonUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.application.mobileapproval.iview.IApprovalDetailView;
import com.belvavik.olinking.base.BasicActivity;
import com.belvavik.olinking.bean.ApprovalDetailBean;
import com.belvavik.olinking.bean.ApprovalFormComment;
import com.belvavik.olinking.bean.LinkedApplicationForm;
import com.belvavik.olinking.bean.PreviewData;
import com.belvavik.olinking.bean.SealDataBean;
import com.belvavik.olinking.bean.vo.ApprovalFormDetailVo;
import com.belvavik.olinking.bean.vo.AttachItem;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.customerview.PortraitView;
import com.belvavik.olinking.databinding.ActivityViewApprovalDetailBinding;
import com.belvavik.olinking.presenter.ApprovalDetailPresenter;
import com.belvavik.olinking.utils.FileUtils;
import com.belvavik.olinking.utils.WebviewUtils;

import java.util.Date;
import java.util.List;

/**
 * 只读的审批详情（从关联表单打开）：表单、附件、关联表单和审批意见，没有操作按钮
 */
public class ViewApprovalDetailActivity extends BasicActivity<ActivityViewApprovalDetailBinding> implements IApprovalDetailView {

    private ApprovalDetailPresenter mPresenter;
    private String mApplicationFormId;
    private String companyId;
    private int status;
    private ApprovalFormDetailVo form;

    /**
     * @param type 打开来源，5为关联表单
     */
    public static void start(Context context, String id, int status, int type, String companyId, String receiverId) {
        Intent intent = new Intent(context, ViewApprovalDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("status", status);
        intent.putExtra("type", type);
        intent.putExtra("companyId", companyId);
        intent.putExtra("receiverId", receiverId);
        context.startActivity(intent);
    }

    @Override
    public ActivityViewApprovalDetailBinding initView(Bundle savedInstanceState) {
        return ActivityViewApprovalDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        mApplicationFormId = getIntent().getStringExtra("id");
        status = getIntent().getIntExtra("status", 1);
        companyId = getIntent().getStringExtra("companyId");
        if (TextUtils.isEmpty(companyId)) {
            companyId = GlobalInfoOA.getInstance().getCompanyId();
        }
        binding.titleApprovalDetail.setBackClickListener(v -> finish());
        binding.tvLookProgress.setOnClickListener(v -> FlowSheetActivity.start(this, mApplicationFormId, form == null ? "" : form.getVersionId(), status));
        binding.llApprovalBottomLayout.setVisibility(View.GONE);
        binding.rlAddAttachment.setVisibility(View.GONE);
        binding.ivAddLinkedForm.setVisibility(View.GONE);
        binding.tvViewAll.setVisibility(View.GONE);
        binding.rlMkLoader.setVisibility(View.GONE);
        binding.loadErrorView.getRoot().setVisibility(View.GONE);
        WebviewUtils.initWebview(binding.webView);

        mPresenter = new ApprovalDetailPresenter(this, this);
        mPresenter.getApprovalDetail(mApplicationFormId, 0, 11);
        mPresenter.getLinkedForm(mApplicationFormId);
        mPresenter.getOpinions(mApplicationFormId, 0, 11);
    }

    @Override
    public void showFormDetail(ApprovalDetailBean approvalDetail) {
        form = approvalDetail.getAppForm();
        binding.titleApprovalDetail.setTitleText(form.getWorkflowName());
        binding.tvSmallTitle.setText(form.getFormRise());
        binding.tvStatus.setText(form.getStatusString());
        binding.ivFocus.setVisibility(form.getIsFocus() == 1 ? View.VISIBLE : View.GONE);
        binding.ivInterviewMark.setVisibility(form.getInterviewMark() == 1 ? View.VISIBLE : View.GONE);
        String no = form.getApplNo() == null ? "" : form.getApplNo();
        if (no.contains("-")) {
            no = no.split("-")[1];
        }
        binding.tvFlowNo.setText(getString(R.string.string_flow_no, no));
        binding.tvUserName.setText(form.getCreatorName());
        binding.ivAvatar.loadImage(form.getCreatorIcon(), form.getCreatorName());
        binding.tvApprovalApartment.setText(form.getBelongName());
        binding.tvApprovalDate.setText(getString(R.string.string_approval_start_time, DateUtils.format(new Date(form.getApplTime()))));
        if (!TextUtils.isEmpty(form.getFormURL())) {
            binding.webView.loadUrl(form.getFormURL());
        }
        if (approvalDetail.getAttachList() != null) {
            showAttachList(approvalDetail.getAttachList());
        } else {
            mPresenter.getAttach(form.getId(), companyId);
        }
    }

    @Override
    public void displayErrorPage(String detailUrl, boolean isSystemBusy) {
        binding.loadErrorView.getRoot().setVisibility(View.VISIBLE);
        binding.loadErrorView.errorText.setText(detailUrl);
    }

    @Override
    public void showComments(List<ApprovalFormComment> comments) {
        binding.layoutReply.removeAllViews();
        showMoreComments(comments);
    }

    @Override
    public void showMoreComments(List<ApprovalFormComment> moreComment) {
        if (moreComment == null) {
            return;
        }
        for (ApprovalFormComment comment : moreComment) {
            View root = LayoutInflater.from(this).inflate(R.layout.item_approval_reply, binding.layoutReply, false);
            ((PortraitView) root.findViewById(R.id.iv_reply_avatar)).loadImage(comment.getApplIcon(), comment.getApplUserName());
            ((TextView) root.findViewById(R.id.tv_reply_name)).setText(comment.getApplUserName());
            ((TextView) root.findViewById(R.id.tv_reply_opinion)).setText(comment.getOpinion());
            String info = (comment.getTaskName() == null ? "" : comment.getTaskName()) + " "
                    + (comment.getOutcomeTimeString() == null ? "" : comment.getOutcomeTimeString());
            ((TextView) root.findViewById(R.id.tv_reply_info)).setText(info.trim());
            root.findViewById(R.id.tv_entrust_name).setVisibility(View.GONE);
            binding.layoutReply.addView(root);
        }
    }

    @Override
    public void showAttachList(List<AttachItem> attachList) {
        binding.layoutAttachment.removeAllViews();
        if (attachList == null || attachList.isEmpty()) {
            binding.layoutAttachmentAll.setVisibility(View.GONE);
            return;
        }
        binding.layoutAttachmentAll.setVisibility(View.VISIBLE);
        for (AttachItem item : attachList) {
            View root = LayoutInflater.from(this).inflate(R.layout.item_approval_attachment, binding.layoutAttachment, false);
            ((TextView) root.findViewById(R.id.tv_name)).setText(item.getAttachName());
            ((TextView) root.findViewById(R.id.tv_size)).setText(FileUtils.getFileSize(item.getSize()));
            ((TextView) root.findViewById(R.id.tv_attachment_info)).setText(item.getCreatorName() + " " + item.getCreateDateString());
            root.findViewById(R.id.iv_delete).setVisibility(View.GONE);
            root.setOnClickListener(v -> mPresenter.previewAttach("app", item.getAttachPath(), companyId, item.getAttachName(), item));
            binding.layoutAttachment.addView(root);
        }
    }

    @Override
    public void previewAttach(ResponseObject obj, String fileName, AttachItem attachItem) {
        if (obj == null || !obj.isSuccessfully()) {
            if (obj != null) {
                showFailureMsg(obj.getCode());
            }
            return;
        }
        String info = GsonUtils.Java2Json(obj.getData());
        if (TextUtils.isEmpty(info)) {
            return;
        }
        PreviewData data;
        if (info.startsWith("\"http")) {
            data = new PreviewData();
            data.setType("html");
            data.setFilePath(info);
        } else {
            data = GsonUtils.Json2Java(info, PreviewData.class);
        }
        if (data == null) {
            return;
        }
        String type = data.getType();
        if (TextUtils.isEmpty(type)) {
            PPTPreviewActivity.start(this, data);
        } else if ("html".equals(type)) {
            DocumentPreviewActivity.start(this, data, fileName);
        } else if ("mp4".equals(type)) {
            MP4PreviewActivity.start(this, data, fileName);
        } else if ("mp3".equals(type)) {
            MusicPlayerActivity.start(this, data, fileName);
        } else if ("cad".equals(type) || "dwg".equals(type)) {
            CADPreviewActivity.start(this, data, fileName);
        }
    }

    @Override
    public void showAlreadyLinkedForms(List<LinkedApplicationForm> alreadyLinkedForms) {
        binding.layoutRelatedApproval.removeAllViews();
        if (alreadyLinkedForms == null || alreadyLinkedForms.isEmpty()) {
            binding.layoutLinkedFormAll.setVisibility(View.GONE);
            return;
        }
        binding.layoutLinkedFormAll.setVisibility(View.VISIBLE);
        for (LinkedApplicationForm linked : alreadyLinkedForms) {
            View root = LayoutInflater.from(this).inflate(R.layout.item_related_approval, binding.layoutRelatedApproval, false);
            ((PortraitView) root.findViewById(R.id.iv_related_approval_logo)).loadImage(null, linked.getWorkflowName());
            ((TextView) root.findViewById(R.id.tv_related_approval_name)).setText(linked.getWorkflowName());
            ((TextView) root.findViewById(R.id.tv_related_approval_title)).setText(getString(R.string.string_title_append, linked.getLinkApplFormName()));
            ((TextView) root.findViewById(R.id.tv_attachment_info)).setText(linked.getUploadUserName());
            root.setOnClickListener(v -> start(this, linked.getGetDetailId(), 1, 5, companyId, GlobalInfoOA.getInstance().getEmpId()));
            binding.layoutRelatedApproval.addView(root);
        }
    }

    @Override
    public void showValidatePasswordResult(ResponseObject responseObject) {
    }

    @Override
    public void showResultForUploadAttach(String filePath, String fileName, String uploadToken, AttachItem attachItem, String fileId) {
    }

    @Override
    public void showResultForDeleteAttach(ResponseObject responseObject, String formId, String attachId, String fileName) {
    }

    @Override
    public void showLinkedResult(ResponseObject responseObject, List<LinkedApplicationForm> allLinkedForms) {
    }

    @Override
    public void showDeleteLinkFormResult(ResponseObject responseObject, String formId, String linkFormId) {
    }

    @Override
    public void showLinkList(List<ApprovalFormDetailVo> linkList) {
    }

    @Override
    public void showDownloadResult(int parseLong) {
    }

    @Override
    public void showStartInterviewResult(ResponseObject responseObject) {
    }

    @Override
    public void showRevokeResult(ResponseObject responseObject) {
    }

    @Override
    public void showSubmitResult(ResponseObject responseObject, String extra) {
    }

    @Override
    public void updateFinish() {
    }

    @Override
    public void beginUpdate() {
    }

    @Override
    public void onUploadFailed() {
    }

    @Override
    public void authorizationAction(String sealId, boolean isSign, String password) {
    }

    @Override
    public void showOperateFormResult(ResponseObject responseObject) {
    }

    @Override
    public void showSaveSealDataResult(SealDataBean sealDataBean) {
    }

    @Override
    public void onDownloadSeccessed(long progress) {
    }

    @Override
    public void onDownloadProgress(String fileName, float progress) {
    }

    @Override
    public void updateUploadStatus(String fileName, float status) {
    }

    @Override
    public void createDownload(String url, String fileName) {
    }
}
