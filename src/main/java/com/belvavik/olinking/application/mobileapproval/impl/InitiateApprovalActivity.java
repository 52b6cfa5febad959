/*
 * Lets the user fill in and send an approval form whose body is a web page in a WebView. initData
 * wires the buttons and asks InitiateApprovalPresenter either to create a form from a workflow
 * version or to load an existing draft. The presenter answers through the view methods here, which
 * fill the title, department, submit buttons, attachments and linked forms. Saving or submitting
 * runs validateAndSubmit, then a page script check, then either the JSInvoke callback or an empty
 * payload, then submit and finally showSubmitResult. mApplicationFormId is shared by all of these;
 * saving, submitting and uploading do nothing while it is empty, and attachment rows are found by
 * their view tags.
 */
package com.belvavik.olinking.application.mobileapproval.impl;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.app.common.utils.GsonUtils;
import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.application.mobileapproval.iview.IStartFlowApprovalView;
import com.belvavik.olinking.base.BasicActivity;
import com.belvavik.olinking.bean.ApprovalDetailBean;
import com.belvavik.olinking.bean.ApprovalForm;
import com.belvavik.olinking.bean.EmpOrgInfo;
import com.belvavik.olinking.bean.LinkedApplicationForm;
import com.belvavik.olinking.bean.vo.ApprovalFormDetailVo;
import com.belvavik.olinking.bean.vo.AttachItem;
import com.belvavik.olinking.bean.vo.ValidateFormResult;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.customerview.PortraitView;
import com.belvavik.olinking.databinding.ActivityInitiateApprovalBinding;
import com.belvavik.olinking.presenter.InitiateApprovalPresenter;
import com.belvavik.olinking.utils.FileUtils;
import com.belvavik.olinking.utils.JSInvoke;
import com.belvavik.olinking.utils.WebviewUtils;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 发起审批：type 0 按流程版本"id"新建表单，type 1 打开"id"对应的草稿。填写标题和表单、选所属部门、加附件，
 * 可保存草稿或提交。成功后以RESULT_OK结束，带回"approvalId"和"approvalDetail"
 */
public class InitiateApprovalActivity extends BasicActivity<ActivityInitiateApprovalBinding> implements IStartFlowApprovalView,
        JSInvoke.OnJSInvokeListener {

    /**
     * Request codes that onActivityResult uses to tell which picker returned.
     */
    private static final int REQUEST_FILE = 277;
    private static final int REQUEST_LINK = 3;
    private static final int REQUEST_INVOICE = 456;
    private static final int REQUEST_INVOICE_SELECTED = 458;

    private InitiateApprovalPresenter mPresenter;
    private ApprovalDetailBean approvalDetail;
    private String mApplicationFormId;
    private String mSelectOrgId;
    private List<EmpOrgInfo> mOrgInfoList;
    /**
     * Submit options from the server, filled only when there are two or more of them.
     */
    private String[] buttonsAll = new String[0];
    /**
     * Ids of the forms already linked, rebuilt by showAlreadyLinkedForms and handed to the form
     * picker.
     */
    private final ArrayList<String> mLinkedFormIds = new ArrayList<>();
    /**
     * Label of the button the user chose in confirmSubmit, sent as the opinion; saving a draft
     * sends whatever value this holds at that moment.
     */
    private String approvalOpinion;
    /**
     * Last local attachment id issued, kept so that ids stay unique within the session.
     */
    private long mLastLocalAttachId;
    /**
     * 0 保存草稿，1 提交
     */
    private int submitType;
    /**
     * 0 新建，1 打开草稿
     */
    private int type;

    @Override
    public ActivityInitiateApprovalBinding initView(Bundle savedInstanceState) {
        return ActivityInitiateApprovalBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        // type defaults to 0 (new form); "id" is a workflow version for type 0 and a draft form id
        // for type 1.
        type = getIntent().getIntExtra("type", 0);
        String id = getIntent().getStringExtra("id");
        String name = getIntent().getStringExtra("name");
        binding.titleStartFlowApproval.setTitleText(TextUtils.isEmpty(name) ? "" : name);
        binding.titleStartFlowApproval.setBackClickListener(v -> leave());
        // The right-hand title action works only after the detail has loaded, because it needs the
        // form's version id.
        binding.titleStartFlowApproval.setTvRightClickListener(v -> {
            if (approvalDetail != null) {
                FlowSheetActivity.start(this, mApplicationFormId, approvalDetail.getAppForm().getVersionId(), 0);
            }
        });
        binding.loadErrorView.getRoot().setVisibility(View.GONE);
        // Linking first checks permission; the outcome comes back through authorizationAction.
        binding.ivAddLinkedForm.setOnClickListener(v -> mPresenter.checkAuthorization("120101", "1"));
        // The bottom buttons stay hidden until showFormDetail knows which submit buttons exist.
        binding.layoutBottomOption.setVisibility(View.GONE);
        binding.selectCreator.setContent(GlobalInfoOA.getInstance().getUserName());
        binding.selectOrg.setOnClickListener(v -> showSelectOrgDialog());
        binding.tvAddAttachment.setOnClickListener(v -> FileManagerActivity.start(this, "", 9, binding.layoutAttachment.getChildCount(), null));
        binding.btnFirst.setText(R.string.string_save_as_draft);
        binding.btnFirst.setOnClickListener(v -> validateAndSubmit(0));
        binding.btnSecond.setOnClickListener(v -> leave());
        binding.btnThird.setOnClickListener(v -> onSubmitClick());

        WebviewUtils.initWebview(binding.webView);
        // The bridge object is exposed to page scripts as "AndroidWebView"; values the page sends
        // back reach onReceiveValueFromJSInvoke.
        binding.webView.addJavascriptInterface(new JSInvoke(this, binding.webView, this), "AndroidWebView");

        mPresenter = new InitiateApprovalPresenter(this, this);
        // Registered here and unregistered in onDestroy.
        mPresenter.registerBroadcast();
        // A new form gets its id later through createdApproval; a draft's id is known now, so its
        // detail and linked forms load at once.
        if (type == 0) {
            mPresenter.createApproval(id);
        } else {
            mApplicationFormId = id;
            mPresenter.getApprovalDetail(id, 0, 11);
            mPresenter.getLinkedForm(id);
        }
        // The department list is requested in both modes; see showEmpOrgInfoList.
        mPresenter.getEmployeeDepartmentList();
    }

    @Override
    public void createdApproval(String data) {
        mApplicationFormId = data;
    }

    @Override
    public void showFormDetail(ApprovalDetailBean detail) {
        approvalDetail = detail;
        ApprovalFormDetailVo form = detail.getAppForm();
        // The form id is taken from the detail and replaces whatever id was held before.
        mApplicationFormId = form.getId();
        binding.titleStartFlowApproval.setTitleText(form.getWorkflowName());
        // The server title is used only if the title box is still empty, so text the user has
        // already typed is kept.
        if (TextUtils.isEmpty(binding.etTitle.getText()) && !TextUtils.isEmpty(form.getFormRise())) {
            binding.etTitle.setText(form.getFormRise());
        }
        if (!TextUtils.isEmpty(form.getBelongId())) {
            binding.selectOrg.setContent(form.getBelongName());
            mSelectOrgId = form.getBelongId();
        }
        // 多个提交按钮时第三个按钮为“更多”
        String[] buttons = TextUtils.isEmpty(form.getButtons()) ? new String[0] : form.getButtons().split(",");
        // For example "A,B" splits into two, so btnThird shows the "more" text and both go into
        // buttonsAll; "A" alone labels btnThird directly; an empty string gives zero and leaves
        // btnThird's label unchanged.
        if (buttons.length > 1) {
            binding.btnThird.setText(R.string.more);
            buttonsAll = Arrays.copyOf(buttons, buttons.length);
        } else if (buttons.length == 1) {
            binding.btnThird.setText(buttons[0]);
        }
        binding.layoutBottomOption.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(form.getFormURL())) {
            binding.webView.loadUrl(form.getFormURL());
        }
        // Appends one row for each attachment in the detail.
        showAttachList(detail.getAttachList());
    }

    /**
     * 不提交离开：新建的表单取消（服务端不留下它），打开的草稿原样保留
     */
    private void leave() {
        // Only a newly created form that has an id is cancelled, and the activity does not finish
        // here; a draft, or a new form whose id never arrived, simply closes.
        if (type == 0 && !TextUtils.isEmpty(mApplicationFormId)) {
            showLoading("");
            mPresenter.cancelApplicationForm(mApplicationFormId);
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // The back key takes the same path as the back arrow and the leave button.
        leave();
    }

    private void onSubmitClick() {
        if (TextUtils.isEmpty(binding.etTitle.getText().toString())) {
            ToastUtils.showToast(getApplicationContext(), getString(R.string.string_please_input_title));
            return;
        }
        // The "more" label marks the multi-button case; the chosen option's text becomes the
        // opinion.
        if (getString(R.string.more).equals(binding.btnThird.getText().toString())) {
            new AlertDialog.Builder(this)
                    .setItems(buttonsAll, (dialog, which) -> confirmSubmit(buttonsAll[which]))
                    .setNegativeButton(R.string.common_cancel, null)
                    .show();
        } else {
            confirmSubmit(binding.btnThird.getText().toString());
        }
    }

    private void confirmSubmit(String opinion) {
        approvalOpinion = opinion;
        // Only a positive answer submits, with a save mode of 1.
        new AlertDialog.Builder(this)
                .setMessage(R.string.string_submit_this_application)
                .setNegativeButton(R.string.common_cancel, null)
                .setPositiveButton(R.string.confirm, (dialog, which) -> validateAndSubmit(1))
                .show();
    }

    /**
     * 表单页有校验脚本时由它校验并经JSInvoke带回表单数据；没有时按空数据提交
     */
    private void validateAndSubmit(int type) {
        // Nothing can be saved before a form id exists.
        if (TextUtils.isEmpty(mApplicationFormId)) {
            return;
        }
        // Stored in the field because the page's answer may arrive later through the JSInvoke
        // callback, and submit reads it from there; this parameter shadows the activity's type
        // field and holds the save mode, 0 draft or 1 submit.
        submitType = type;
        binding.webView.evaluateJavascript("javascript:typeof GetVerificationData", value -> {
            // The result arrives JSON-encoded, so a defined function yields the quoted string
            // "function"; anything else means the page has no check, and an empty array is sent.
            if ("\"function\"".equals(value)) {
                String content = type == 0 ? "保存草稿QQPPK" : "其他QQPPK";
                // No result is read here; the page answers through the bridge, which reaches
                // onReceiveValueFromJSInvoke with a different content marker for draft and submit.
                binding.webView.evaluateJavascript("javascript:GetVerificationData('{\"content\":\"" + content + "\"}')", null);
            } else {
                submit("[]");
            }
        });
    }

    @Override
    public void onReceiveValueFromJSInvoke(String json) {
        // Empty or unparsable replies are dropped without a message.
        if (TextUtils.isEmpty(json)) {
            return;
        }
        ValidateFormResult result = GsonUtils.Json2Java(json, ValidateFormResult.class);
        if (result == null) {
            return;
        }
        if (result.isSuccess()) {
            // Only the property array of the posted data is sent, encoded again as JSON.
            submit(GsonUtils.Java2Json(result.getPostData().getPropArray()));
        } else {
            // On failure the page's tip is shown on the UI thread.
            runOnUiThread(() -> ToastUtils.showToast(getApplicationContext(), result.getTip()));
        }
    }

    private void submit(String data) {
        // Posted to the UI thread so it works whether it is called from a WebView callback or from
        // the bridge.
        runOnUiThread(() -> {
            showLoading("");
            mPresenter.submitApplicationForm(mApplicationFormId, binding.etTitle.getText().toString(), data,
                    approvalOpinion, submitType, mSelectOrgId, 1);
        });
    }

    @Override
    public void showSubmitResult(ResponseObject response, String params, int saveDraft) {
        dismissLoading();
        // These three codes show the server message as it is; all other codes go through
        // showFailureMsg.
        if ("E06033".equals(response.getCode()) || "E06034".equals(response.getCode()) || "E06035".equals(response.getCode())) {
            ToastUtils.showToast(this, response.getMsg());
        } else {
            showFailureMsg(response.getCode());
        }
        // On success the caller gets the form id and, when the detail was loaded, its form object.
        if (response.isSuccessfully()) {
            Intent intent = new Intent();
            intent.putExtra("approvalId", mApplicationFormId);
            if (approvalDetail != null) {
                intent.putExtra("approvalDetail", approvalDetail.getAppForm());
            }
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void showEmpOrgInfoList(List<EmpOrgInfo> empOrgInfoList) {
        mOrgInfoList = empOrgInfoList;
        // The first department is used as a default only when none is set, so a draft's department
        // from showFormDetail wins whichever callback arrives first.
        if (TextUtils.isEmpty(mSelectOrgId) && empOrgInfoList != null && !empOrgInfoList.isEmpty()) {
            mSelectOrgId = empOrgInfoList.get(0).getOrgId();
            binding.selectOrg.setContent(empOrgInfoList.get(0).getOrgStr());
        }
    }

    private void showSelectOrgDialog() {
        if (mOrgInfoList == null || mOrgInfoList.isEmpty()) {
            ToastUtils.showToast(getApplicationContext(), getString(R.string.string_no_selectable_org));
            return;
        }
        // The dialog list is built from the org strings in the same order, so "which" indexes both
        // arrays.
        String[] orgs = new String[mOrgInfoList.size()];
        for (int i = 0; i < orgs.length; i++) {
            orgs[i] = mOrgInfoList.get(i).getOrgStr();
        }
        new AlertDialog.Builder(this)
                .setItems(orgs, (dialog, which) -> {
                    mSelectOrgId = mOrgInfoList.get(which).getOrgId();
                    binding.selectOrg.setContent(orgs[which]);
                })
                .setNegativeButton(R.string.common_cancel, null)
                .show();
    }

    @Override
    public void displayErrorPage(String detailUrl, boolean isSystemBusy) {
        // Shows the error view with the given text.
        binding.loadErrorView.getRoot().setVisibility(View.VISIBLE);
        binding.loadErrorView.errorText.setText(detailUrl);
    }

    @Override
    public void showAttachList(List<AttachItem> attachList) {
        if (attachList == null) {
            return;
        }
        // A null list is ignored; each attachment adds a row without removing the rows already
        // there.
        for (AttachItem item : attachList) {
            addAttachmentView(item);
        }
    }

    private void addAttachmentView(AttachItem item) {
        View root = LayoutInflater.from(this).inflate(R.layout.item_approval_attachment, binding.layoutAttachment, false);
        // The tag starts as the item id, which is the local id for new uploads; the delete handler
        // reads the tag when tapped, so it sends the current id, twice, to deleteAttach.
        root.setTag(item.getId());
        ((TextView) root.findViewById(R.id.tv_name)).setText(item.getAttachName());
        ((TextView) root.findViewById(R.id.tv_size)).setText(FileUtils.getFileSize(item.getSize()));
        ((TextView) root.findViewById(R.id.tv_attachment_info)).setText(item.getCreatorName());
        // 行的tag在上传成功后换成服务端ID
        root.findViewById(R.id.iv_delete).setOnClickListener(v ->
                mPresenter.deleteAttach((String) root.getTag(), item.getAttachPath(), GlobalInfoOA.getInstance().getCompanyId(), (String) root.getTag()));
        binding.layoutAttachment.addView(root);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each picked form becomes a link record that carries this form's id, and all are sent in
        // one call; the refreshed list arrives after showLinkedResult.
        if (requestCode == REQUEST_LINK && resultCode == RESULT_OK && data != null) {
            // 选中的表单逐个关联到本表单
            List<ApprovalForm> forms = (List<ApprovalForm>) data.getSerializableExtra("linked_form_result");
            if (forms != null && !forms.isEmpty()) {
                List<LinkedApplicationForm> linked = new ArrayList<>();
                for (ApprovalForm f : forms) {
                    linked.add(new LinkedApplicationForm(f.getId(), f.getApplNo(), f.getApplName(), f.getWorkflowName(), f.getIcon(), mApplicationFormId));
                }
                mPresenter.linkApplicationForm(mApplicationFormId, linked);
            }
        } else if ((requestCode == REQUEST_INVOICE || requestCode == REQUEST_INVOICE_SELECTED) && resultCode == RESULT_OK && data != null) {
            // 发票选择页的结果交回表单页
            String invoices = data.getStringExtra("select_invoice_result_key");
            // The request code picks which page function gets the data; the extra is placed
            // unquoted as the argument, so it must already be a valid script value.
            binding.webView.evaluateJavascript("javascript:" + (requestCode == REQUEST_INVOICE ? "selectInvoiceData(" : "InvoiceSelectedData(")
                    + invoices + ")", null);
        } else if (requestCode == REQUEST_FILE && resultCode == RESULT_OK && data != null) {
            // Each returned file is uploaded in order and gets its own row.
            Serializable files = data.getSerializableExtra("fileList");
            if (files instanceof List) {
                for (File file : (List<File>) files) {
                    uploadFile(file);
                }
            }
        }
    }

    private void uploadFile(File file) {
        // Files picked before the form id exists are dropped.
        if (TextUtils.isEmpty(mApplicationFormId)) {
            return;
        }
        AttachItem item = new AttachItem();
        item.setCompanyId(GlobalInfoOA.getInstance().getCompanyId());
        item.setBusinessId(mApplicationFormId);
        item.setFile(file);
        item.setFilePath(file.getPath());
        item.setCreatorName(GlobalInfoOA.getInstance().getUserName());
        item.setAttachName(file.getName());
        item.setSize(file.length());
        long createDate = System.currentTimeMillis();
        // Ids stay strictly rising: a file at time 1000 after a last id of 1000 gets 1001 instead
        // of a duplicate.
        mLastLocalAttachId = Math.max(createDate, mLastLocalAttachId + 1);
        item.setId(String.valueOf(mLastLocalAttachId));
        item.setCreateDate(createDate);
        // The row is added before uploading so that progress and the result can find it by its
        // tag.
        addAttachmentView(item);
        mPresenter.uploadAttach(item);
    }

    @Override
    public void updateUploadStatus(String filePath, float percent) {
        View row = binding.layoutAttachment.findViewWithTag(filePath);
        if (row != null) {
            // Converts a fraction to a whole percent, e.g. 0.456 becomes 45; the row is looked up
            // by a tag equal to filePath.
            runOnUiThread(() -> ((TextView) row.findViewById(R.id.tv_attachment_info)).setText((int) (percent * 100) + "%"));
        }
    }

    @Override
    public void showResultForUploadAttach(String code, String msg, String attachId, AttachItem attachItem) {
        runOnUiThread(() -> {
            // A failure still updates the row below, which then shows the retry text.
            if (!"000000".equals(code)) {
                showFailureMsg(code);
            }
            // attachId为上传前的本地ID，成功时attachItem带服务端ID
            View row = binding.layoutAttachment.findViewWithTag(attachId);
            if (row != null) {
                // The row is retagged so that later deletes and lookups use the new id.
                row.setTag(attachItem.getId());
                ((TextView) row.findViewById(R.id.tv_attachment_info)).setText("000000".equals(code)
                        ? GlobalInfoOA.getInstance().getUserName() : getString(R.string.click_to_upload));
            }
        });
    }

    @Override
    public void showResultForDeleteAttach(ResponseObject responseObject, String attachId, String fileName) {
        showFailureMsg(responseObject.getCode());
        if (responseObject.isSuccessfully()) {
            // The row is removed only after the server confirms the delete.
            View row = binding.layoutAttachment.findViewWithTag(attachId);
            if (row != null) {
                binding.layoutAttachment.removeView(row);
            }
        }
    }

    @Override
    public void showAlreadyLinkedForms(List<LinkedApplicationForm> alreadyLinkedForms) {
        // The list and the ids are rebuilt from scratch each time, so repeated loads do not
        // duplicate rows.
        binding.layoutRelatedApproval.removeAllViews();
        mLinkedFormIds.clear();
        if (alreadyLinkedForms == null) {
            return;
        }
        for (LinkedApplicationForm linked : alreadyLinkedForms) {
            mLinkedFormIds.add(linked.getLinkApplFormId());
            View root = LayoutInflater.from(this).inflate(R.layout.item_related_approval, binding.layoutRelatedApproval, false);
            ((PortraitView) root.findViewById(R.id.iv_related_approval_logo)).loadImage(null, linked.getWorkflowName());
            ((TextView) root.findViewById(R.id.tv_related_approval_name)).setText(linked.getWorkflowName());
            ((TextView) root.findViewById(R.id.tv_related_approval_title)).setText(getString(R.string.string_title_append, linked.getLinkApplFormName()));
            ((TextView) root.findViewById(R.id.tv_attachment_info)).setText(linked.getUploadUserName());
            // Tapping a linked form opens its detail using that form's own detail id.
            root.setOnClickListener(v -> ViewApprovalDetailActivity.start(this, linked.getGetDetailId(), 1, 5,
                    GlobalInfoOA.getInstance().getCompanyId(), GlobalInfoOA.getInstance().getEmpId()));
            binding.layoutRelatedApproval.addView(root);
        }
    }

    @Override
    public void showLinkedResult(ResponseObject responseObject, List<LinkedApplicationForm> list) {
        showFailureMsg(responseObject.getCode());
        if (responseObject.isSuccessfully()) {
            // After a successful link the list reloads from the server instead of being patched
            // locally.
            mPresenter.getLinkedForm(mApplicationFormId);
        }
    }

    @Override
    public void showDeleteLinkFormResult(ResponseObject responseObject, String linkFormId, String formId) {
        showFailureMsg(responseObject.getCode());
        // The same reload follows a successful unlink.
        if (responseObject.isSuccessfully()) {
            mPresenter.getLinkedForm(mApplicationFormId);
        }
    }

    /**
     * These view callbacks, up to showLinkData, have nothing to do on this screen.
     */
    @Override
    public void showValidatePasswordResult(ResponseObject responseObject) {
    }

    @Override
    public void showDownloadResult(int parseLong) {
    }

    @Override
    public void updateFinish() {
    }

    @Override
    public void beginUpdate() {
    }

    @Override
    public void onDownloadSeccessed(long progress) {
    }

    @Override
    public void onDownloadProgress(String fileName, float progress) {
    }

    @Override
    public void createDownload(String s) {
    }

    @Override
    public void showLinkList(List<ApprovalFormDetailVo> linkList) {
    }

    @Override
    public void showLinkData(String linkData) {
    }

    @Override
    public void authorizationAction(String sealId, boolean isSign, String password) {
        // Only the link permission check is handled here; on grant the form picker opens with this
        // form's id and the linked ids, otherwise the third argument goes to showFailureMsg.
        if ("120101".equals(sealId)) {
            if (isSign) {
                Bundle bundle = new Bundle();
                bundle.putString("application_form_id_key", mApplicationFormId);
                bundle.putStringArrayList("link_approval_list", mLinkedFormIds);
                Intent intent = new Intent(this, ApprovalFormSelectActivity.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, REQUEST_LINK);
            } else {
                showFailureMsg(password);
            }
        }
    }

    @Override
    public void previewAttach(ResponseObject requestObject, String fileName) {
    }

    @Override
    protected void onDestroy() {
        // Undoes the registration made in initData; the WebView is destroyed before super runs.
        mPresenter.unregisterBroadcast();
        binding.webView.destroy();
        super.onDestroy();
    }
}
