/*
 * Approval detail screen for one application form. initData reads the intent extras, prepares the
 * form WebView and both presenters, then loadData requests the detail, linked forms and opinions.
 * The presenter answers through the IApprovalDetailView methods, and showFormDetail stores form,
 * which the header, the buttons and every click handler depend on. An operation runs as a chain of
 * asynchronous steps: inputOpinion records the pending operation and opinion, the seal check
 * continues in onSealNotAvailable or onSealPrepared, an optional password or seal signing step
 * follows, and validateAndSubmit finally posts the form data. mOperate, mOperateCode and mOpinion
 * carry the pending operation across those steps, while buttonType and buttonsAll map button
 * labels to function codes.
 */
package com.belvavik.olinking.application.mobileapproval.impl;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.app.common.utils.DateUtils;
import com.belvavik.app.common.utils.GsonUtils;
import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.jcsealsdk.IOnSealResult;
import com.belvavik.jcsealsdk.SealManager;
import com.belvavik.jcsealsdk.bean.SignContent;
import com.belvavik.olinking.R;
import com.belvavik.olinking.application.mobileapproval.iview.IApprovalDetailView;
import com.belvavik.olinking.application.mobileapproval.iview.ISealCheckView;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.bean.ApprovalDetailBean;
import com.belvavik.olinking.bean.ApprovalFormComment;
import com.belvavik.olinking.bean.LinkedApplicationForm;
import com.belvavik.olinking.bean.PreviewData;
import com.belvavik.olinking.bean.SealDataBean;
import com.belvavik.olinking.bean.vo.ApprovalFormDetailVo;
import com.belvavik.olinking.bean.vo.AttachItem;
import com.belvavik.olinking.bean.vo.ValidateFormResult;
import com.belvavik.olinking.contact.impl.ContactsInfoActivity;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.customerview.ApprovalScrollView;
import com.belvavik.olinking.customerview.IMMListenerLinearLayout;
import com.belvavik.olinking.customerview.PortraitView;
import com.belvavik.olinking.customerview.TitleView;
import com.belvavik.olinking.messages.impl.ChatActivity;
import com.belvavik.olinking.presenter.ApprovalDetailPresenter;
import com.belvavik.olinking.presenter.SealCheckPresenter;
import com.belvavik.olinking.utils.FileUtils;
import com.belvavik.olinking.utils.WebviewUtils;

import org.apache.cordova.engine.SystemWebView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 审批详情：表单、附件、关联表单和审批意见，底部按钮做同意、不同意、退回等操作（需要时先签章或输入审批密码），
 * 草稿状态可撤回，还可约谈申请人、和申请人聊天。处理成功后以RESULT_OK结束
 * <p>
 * 参数：id 表单ID，status 表单状态，companyId，receiverId 当前员工ID，name 流程名，type（2为分享打开，不显示聊天）
 */
public class ApprovalDetailActivity extends AbstractBaseActivity implements IApprovalDetailView, ISealCheckView {

    TitleView mTitle;
    TextView mSmallTitle;
    TextView mStatus;
    ImageView mInterviewMark;
    ImageView mFocusMark;
    TextView mFlowNo;
    PortraitView mAvatar;
    TextView mUserName;
    TextView tv_look_progress;
    TextView mApartment;
    TextView mDate;
    SystemWebView mWebviewForm;
    ScrollView mHcvAttachment;
    TextView mTvAddAttachment;
    ImageView mIvAddLinkedForm;
    LinearLayout mLayoutRelatedApproval;
    LinearLayout mLinkedFormAll;
    LinearLayout mAttachmentAll;
    TextView mViewAll;
    LinearLayout mLayoutReply;
    LinearLayout mLayoutOption;
    Button mBtnFirst;
    Button mBtnSecond;
    Button mBtnThird;
    TextView mIvChat;
    TextView mInterview;
    RelativeLayout rl_no_data;
    ImageView iv_no_data;
    TextView tv_no_data;
    ApprovalScrollView scrollView;
    LinearLayout ll_approval_bottom_layout;
    RelativeLayout rl_mk_loader;
    LinearLayout ll_approval_head_content;
    LinearLayout layout_status;
    IMMListenerLinearLayout ll_content;
    View statusBarView;

    private ApprovalDetailPresenter mPresenter;
    private SealCheckPresenter mSealPresenter;
    private String mApplicationFormId;
    private int status;
    private int mType;
    private String companyId;
    private String receiverId;
    /**
     * Null until showFormDetail runs; the click handlers and the title's right action do nothing
     * while it is null.
     */
    private ApprovalFormDetailVo form;
    private LinearLayout mLayoutAttachment;
    /**
     * Ids of the linked-form rows currently shown. showAlreadyLinkedForms skips ids already here
     * and showDeleteLinkFormResult removes them, so repeated reloads never add a row twice.
     */
    private final List<String> mLinkedFormIds = new ArrayList<>();
    /**
     * 按钮的功能码，与按钮文字一一对应
     */
    private String[] buttonType = new String[0];
    /**
     * Labels offered by the "more" dialog: all labels for a draft, and the labels from index 2 on
     * for a form in approval. showMoreButton maps a choice back into buttonType using the length
     * difference.
     */
    private String[] buttonsAll = new String[0];
    /**
     * mOperate, mOperateCode and mOpinion hold the operation being carried out. They are set in
     * inputOpinion and read by validateAndSubmit after the seal and password steps, and each new
     * operation overwrites them.
     */
    private String mOperate;
    private String mOperateCode;
    private String mOpinion;
    /**
     * Extra request headers, sent only with the form URL load in showFormDetail.
     */
    private final Map<String, String> mHeaders = new HashMap<>();

    @Override
    public void initView() {
        setContentView(R.layout.activity_approval_detail);
    }

    @Override
    public void initData() {
        mApplicationFormId = getIntent().getStringExtra("id");
        // This status from the intent is passed only to FlowSheetActivity; the buttons and the
        // interview entry use form.getStatus() from the loaded detail.
        status = getIntent().getIntExtra("status", 0);
        mType = getIntent().getIntExtra("type", 0);
        companyId = getIntent().getStringExtra("companyId");
        // A missing or empty companyId falls back to the current global company.
        if (TextUtils.isEmpty(companyId)) {
            companyId = GlobalInfoOA.getInstance().getCompanyId();
        }
        receiverId = getIntent().getStringExtra("receiverId");
        String name = getIntent().getStringExtra("name");
        if (!TextUtils.isEmpty(name)) {
            mTitle.setTitleText(name);
        }
        mLayoutAttachment = findViewById(R.id.layout_attachment);
        mTitle.setBackClickListener(v -> finish());
        mTitle.setTvRightClickListener(v -> {
            if (form != null) {
                FlowSheetActivity.start(this, mApplicationFormId, form.getVersionId(), status);
            }
        });
        mLayoutOption.setVisibility(View.GONE);
        mTvAddAttachment.setVisibility(View.GONE);
        mIvAddLinkedForm.setVisibility(View.GONE);
        mViewAll.setVisibility(View.GONE);
        mInterview.setVisibility(View.GONE);
        mIvChat.setVisibility(mType == 2 || isReadOnly() ? View.GONE : View.VISIBLE);
        rl_no_data.setVisibility(View.GONE);
        rl_mk_loader.setVisibility(View.GONE);

        WebviewUtils.initWebview(mWebviewForm);
        // 表单页里点开的超链接在超链接页打开，表单页本身不跳走（表单页自身的重定向照常加载）
        mWebviewForm.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning false lets the WebView follow redirects of the page it is loading;
                // returning true below stops this WebView from loading the tapped link.
                if (request.isRedirect()) {
                    return false;
                }
                startActivity(new Intent(ApprovalDetailActivity.this, LookHyperlinkActivity.class)
                        .putExtra("url", request.getUrl().toString()));
                return true;
            }
        });
        mHeaders.put("Accept-Encoding", "gzip, deflate, br");

        mPresenter = new ApprovalDetailPresenter(this, this);
        // Registered here and unregistered in onDestroy; the two calls must stay paired.
        mPresenter.registerBroadcast();
        mSealPresenter = new SealCheckPresenter(this, this);
        loadData();
    }

    /**
     * 只读打开（ViewApprovalDetailActivity）时不显示操作按钮、聊天和约谈
     */
    boolean isReadOnly() {
        // Every read-only check in this class (chat, interview and button bar) goes through this
        // method, so returning true switches all three off together.
        return false;
    }

    /**
     * Also serves as the retry action of the error page when the failure was a busy system.
     */
    private void loadData() {
        mPresenter.getApprovalDetail(mApplicationFormId, 0, 11);
        mPresenter.getLinkedForm(mApplicationFormId);
        mPresenter.getOpinions(mApplicationFormId, 0, 11);
    }

    @Override
    public void showFormDetail(ApprovalDetailBean approvalDetail) {
        rl_no_data.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
        // form must be set before showHead and showButtons, which both read it, and before any
        // click handler can act.
        form = approvalDetail.getAppForm();
        if (!TextUtils.isEmpty(form.getFormURL())) {
            mWebviewForm.loadUrl(form.getFormURL(), mHeaders);
        }
        showHead(form);
        showButtons(form);
        // Attachments come with the detail when present; otherwise they are requested separately
        // and arrive in showAttachList.
        if (approvalDetail.getAttachList() != null) {
            showAttachList(approvalDetail.getAttachList());
        } else {
            mPresenter.getAttach(form.getId(), companyId);
        }
    }

    private void showHead(ApprovalFormDetailVo form) {
        mTitle.setTitleText(form.getWorkflowName());
        mTitle.setCompanyText(form.getActivityTaskName());
        mSmallTitle.setText(form.getFormRise());
        mStatus.setText(form.getStatusString());
        mFocusMark.setVisibility(form.getIsFocus() == 1 ? View.VISIBLE : View.GONE);
        mInterviewMark.setVisibility(form.getInterviewMark() == 1 ? View.VISIBLE : View.GONE);
        // 待办列表打开且未约谈过时可约谈
        mInterview.setVisibility(!isReadOnly() && mType == 0 && form.getStatus() == 1 && form.getInterviewMark() != 1 ? View.VISIBLE : View.GONE);
        // Only the part after the first hyphen is shown: "HR-0042-A" splits into HR, 0042 and A,
        // so 0042 is shown. A number without a hyphen is shown whole, and null is shown as empty.
        String no = form.getApplNo() == null ? "" : form.getApplNo();
        if (no.contains("-")) {
            no = no.split("-")[1];
        }
        mFlowNo.setText(getString(R.string.string_flow_no, no));
        mUserName.setText(form.getCreatorName());
        mAvatar.loadImage(form.getCreatorIcon(), form.getCreatorName());
        mApartment.setText(form.getBelongName());
        // applTime is read as epoch milliseconds by new Date(long).
        mDate.setText(getString(R.string.string_approval_start_time, DateUtils.format(new Date(form.getApplTime()))));
    }

    /**
     * 按钮文字与功能码都是逗号分隔。草稿（0）：保存草稿、撤回、提交；审批中（1）：按服务端给的按钮，多于三个时第三个为“更多”
     */
    private void showButtons(ApprovalFormDetailVo form) {
        // The bar is hidden in read-only mode, when the server sent no button labels, and for any
        // status other than 0 and 1.
        if (isReadOnly() || TextUtils.isEmpty(form.getButtons()) || (form.getStatus() != 0 && form.getStatus() != 1)) {
            mLayoutOption.setVisibility(View.GONE);
            return;
        }
        String[] operators = form.getButtons().split(",");
        // Reset first so codes from an earlier form never stay attached to new labels.
        buttonType = new String[0];
        if (!TextUtils.isEmpty(form.getButtonFunc())) {
            buttonType = form.getButtonFunc().split(",");
            // Codes are used only when their count equals the label count. Labels "Agree,Reject"
            // with codes "A" leave buttonType empty, so every tag becomes null instead of being
            // misaligned.
            if (buttonType.length != operators.length) {
                buttonType = new String[0];
            }
        }
        // Tags are cleared before reassigning because a button that gets no code below must not
        // keep one from an earlier call.
        mBtnFirst.setTag(null);
        mBtnSecond.setTag(null);
        mBtnThird.setTag(null);
        if (form.getStatus() == 0) {
            mBtnFirst.setText(getString(R.string.string_save_as_draft));
            mBtnSecond.setText(getString(R.string.string_revoke));
            // In a draft with a single label, the third button shows that label directly with its
            // code. With more labels it becomes "more", and the dialog lists all of them.
            if (operators.length <= 1) {
                mBtnThird.setText(operators[0]);
                mBtnThird.setTag(buttonType.length != 0 ? buttonType[0] : null);
            } else {
                mBtnThird.setText(getString(R.string.more));
                buttonsAll = Arrays.copyOfRange(operators, 0, operators.length);
            }
            // Only revoke and the submit or "more" button are visible for a draft; the first
            // button's text is set, but the button stays hidden.
            mBtnFirst.setVisibility(View.GONE);
            mBtnSecond.setVisibility(View.VISIBLE);
            mBtnThird.setVisibility(View.VISIBLE);
        } else {
            Button[] buttons = {mBtnFirst, mBtnSecond, mBtnThird};
            // Labels fill the buttons in order and unused buttons are hidden. buttonType[i] is in
            // range because its length is either zero or equal to the label count.
            for (int i = 0; i < buttons.length; i++) {
                if (i < operators.length) {
                    buttons[i].setVisibility(View.VISIBLE);
                    buttons[i].setText(operators[i]);
                    buttons[i].setTag(buttonType.length != 0 ? buttonType[i] : null);
                } else {
                    buttons[i].setVisibility(View.GONE);
                }
            }
            // Five labels A to E give buttons A, B and "more", and the dialog lists C, D and E.
            // The third button's code is cleared because it now opens the dialog.
            if (operators.length > 3) {
                mBtnThird.setText(getString(R.string.more));
                mBtnThird.setTag(null);
                buttonsAll = Arrays.copyOfRange(operators, 2, operators.length);
            }
        }
        mLayoutOption.setVisibility(View.VISIBLE);
    }

    public void onAnnonationClick(View v) {
        int id = v.getId();
        // The three bottom buttons share one branch. In a draft the second button revokes after
        // confirmation, a button labelled with the "more" string opens the dialog, and any other
        // button starts an operation with its label and tag.
        if (id == R.id.btn_1 || id == R.id.btn_2 || id == R.id.btn_3) {
            if (form == null) {
                return;
            }
            Button button = (Button) v;
            if (id == R.id.btn_2 && form.getStatus() == 0) {
                showSimplePopWindow(getString(R.string.string_revoke_this_application), null,
                        new String[]{getString(R.string.common_cancel), getString(R.string.confirm)},
                        view -> mPresenter.cancelApplicationForm(mApplicationFormId));
            } else if (getString(R.string.more).equals(button.getText().toString())) {
                showMoreButton();
            } else {
                // The tag may be null when no codes were usable; the null code is then carried
                // through to operateApprovalForm.
                inputOpinion(button.getText().toString(), (String) button.getTag());
            }
        } else if (id == R.id.iv_chat) {
            if (form != null) {
                ChatActivity.start(this, form.getCreatorUserId(), form.getCreatorName(), form.getCreatorIcon(), 1, form, null, -1);
            }
        } else if (id == R.id.iv_interview) {
            // Refused once the form is marked as interviewed, which showStartInterviewResult sets
            // locally after success.
            if (form != null && form.getInterviewMark() != 1) {
                showSimplePopWindow(getString(R.string.tip_notify_applicant_interview), null,
                        new String[]{getString(R.string.common_cancel), getString(R.string.common_confirm)},
                        view -> mPresenter.startInterview(mApplicationFormId));
            }
        } else if (id == R.id.tv_look_progress) {
            if (form != null) {
                FlowSheetActivity.start(this, mApplicationFormId, form.getVersionId(), status);
            }
        }
    }

    public void viewUserInfo(View view) {
        if (form != null) {
            ContactsInfoActivity.invoke(this, form.getCreatorUserId(), form.getCreatorName(), form.getCreatorIcon());
        }
    }

    private void showMoreButton() {
        // The dialog index is shifted by the number of labels left out. In approval with five
        // labels and codes, buttonsAll holds C, D and E, so choosing D (which 1) reads
        // buttonType[1 + 5 - 3] = buttonType[3]. For a draft, buttonsAll holds every label and the
        // shift is 0.
        new AlertDialog.Builder(this)
                .setItems(buttonsAll, (dialog, which) -> inputOpinion(buttonsAll[which],
                        buttonType.length != 0 ? buttonType[which + buttonType.length - buttonsAll.length] : null))
                .setNegativeButton(R.string.common_cancel, null)
                .show();
    }

    /**
     * 输入审批意见，确定后检查签章
     */
    private void inputOpinion(String operate, String code) {
        // Stored before the dialog opens; cancelling the dialog leaves them set but starts
        // nothing.
        mOperate = operate;
        mOperateCode = code;
        Dialog dialog = new Dialog(this);
        View root = LayoutInflater.from(this).inflate(R.layout.dialog_input_opinion, null);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        EditText et = root.findViewById(R.id.et_input_opinion);
        TextView phrase = root.findViewById(R.id.tv_common_phrases);
        phrase.setText(operate);
        // Tapping the phrase copies the operation label into the opinion box.
        phrase.setOnClickListener(v -> et.setText(operate));
        root.findViewById(R.id.btn_opinion_cancel).setOnClickListener(v -> dialog.dismiss());
        root.findViewById(R.id.btn_opinion_confirm).setOnClickListener(v -> {
            dialog.dismiss();
            // The opinion is read only on confirm, and the loader stays visible until the seal
            // check's completion callback hides it.
            mOpinion = et.getText().toString();
            rl_mk_loader.setVisibility(View.VISIBLE);
            mSealPresenter.checkSeal(() -> rl_mk_loader.setVisibility(View.GONE));
        });
        dialog.show();
    }

    /**
     * 不用签章：表单要求审批密码（signType为1）时先输入密码
     */
    @Override
    public void onSealNotAvailable() {
        rl_mk_loader.setVisibility(View.GONE);
        mWebviewForm.evaluateJavascript("javascript:$('#signType').val()", value -> {
            // evaluateJavascript hands back the result JSON-encoded, so a string "1" arrives with
            // quotes and a number 1 arrives without them; both mean a password is needed.
            if ("\"1\"".equals(value) || "1".equals(value)) {
                inputPassword();
            } else {
                validateAndSubmit();
            }
        });
    }

    /**
     * 需要签章：取表单内容保存用印数据，再签章
     */
    @Override
    public void onSealPrepared() {
        // The form content is passed to saveSealData in its JSON-encoded form; the outcome is
        // handled in showSaveSealDataResult.
        mWebviewForm.evaluateJavascript("javascript:ApplicationForm.getContent()",
                value -> mPresenter.saveSealData(mApplicationFormId, companyId, value));
    }

    @Override
    public void showSaveSealDataResult(SealDataBean data) {
        rl_mk_loader.setVisibility(View.GONE);
        if (data == null) {
            return;
        }
        // With state 1 the signing step is skipped and the form is submitted directly.
        if (data.getState() == 1) {
            validateAndSubmit();
            return;
        }
        // Otherwise one SignContent is built from the returned id, document id and content and
        // handed to the seal SDK.
        ArrayList<SignContent> signData = new ArrayList<>();
        SignContent content = new SignContent();
        content.setId(data.getId());
        content.setDocId(data.getDocId());
        content.setLocation(6);
        content.setContent(data.getContent());
        signData.add(content);
        SealManager.getInstance().sealSign(this, signData, 6, new IOnSealResult() {
            @Override
            public void onSealResult(String json) {
                // A non-empty result without "{" is taken as success and submits. An empty result
                // shows the generic failure toast. A result containing "{" is reported to the
                // server and shown as is.
                if (!TextUtils.isEmpty(json) && !json.contains("{")) {
                    validateAndSubmit();
                } else if (TextUtils.isEmpty(json)) {
                    ToastUtils.showToast(ApprovalDetailActivity.this, getString(R.string.seal_fail));
                } else {
                    mPresenter.sendErrorBackToService("签章出错：" + json);
                    ToastUtils.showToast(ApprovalDetailActivity.this, json);
                }
            }

            @Override
            public void fingerDisable(Activity activity) {
            }
        });
    }

    private void inputPassword() {
        EditText et = new EditText(this);
        // Numeric input, masked as a password.
        et.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // Confirm sends the entered text for checking, answered in showValidatePasswordResult;
        // cancel ends the operation with nothing submitted.
        new AlertDialog.Builder(this)
                .setTitle(R.string.common_psw)
                .setView(et)
                .setNegativeButton(R.string.common_cancel, null)
                .setPositiveButton(R.string.common_confirm, (dialog, which) -> mPresenter.validateApprovalPassword(et.getText().toString()))
                .show();
    }

    @Override
    public void showValidatePasswordResult(ResponseObject responseObject) {
        if (responseObject.isSuccessfully()) {
            validateAndSubmit();
        } else {
            showFailureMsg(responseObject.getCode());
            // A wrong password reopens the dialog, so the loop ends only on success or cancel.
            inputPassword();
        }
    }

    /**
     * 让表单页校验并取出表单数据后提交；页面没有表单脚本时按空数据提交
     */
    private void validateAndSubmit() {
        mWebviewForm.evaluateJavascript("javascript:ApplicationForm.validateFormBeforeSave(1,1)", value -> {
            // The page's result arrives JSON-encoded; an empty value or the literal null keeps
            // this "[]" payload.
            String data = "[]";
            if (!TextUtils.isEmpty(value) && !"null".equals(value)) {
                ValidateFormResult result = GsonUtils.Json2Java(value, ValidateFormResult.class);
                // A result that fails to parse, or that reports failure, stops here with a toast
                // and nothing is submitted.
                if (result == null || !result.isSuccess()) {
                    ToastUtils.showToast(this, getString(R.string.form_validation_failed));
                    return;
                }
                // Only propArray of postData is serialized and posted.
                data = GsonUtils.Java2Json(result.getPostData().getPropArray());
            }
            // Uses the pending opinion, label and code stored by inputOpinion and its confirm
            // click.
            mPresenter.operateApprovalForm(mApplicationFormId, mOpinion, data, mOperate, mOperateCode);
        });
    }

    @Override
    public void showOperateFormResult(ResponseObject responseObject) {
        dismissLoading();
        showFailureMsg(responseObject.getCode());
        if (responseObject.isSuccessfully()) {
            // On success the caller gets RESULT_OK and the screen closes; on failure it stays open
            // for another attempt.
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void showSubmitResult(ResponseObject responseObject, String extra) {
        dismissLoading();
        showFailureMsg(responseObject.getCode());
        if (responseObject.isSuccessfully()) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void showRevokeResult(ResponseObject responseObject) {
        showFailureMsg(responseObject.getCode());
        if (responseObject.isSuccessfully()) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void showStartInterviewResult(ResponseObject responseObject) {
        showFailureMsg(responseObject.getCode());
        if (responseObject.isSuccessfully() && form != null) {
            // Updating the loaded form keeps the interview check in onAnnonationClick refusing
            // further requests without a reload.
            form.setInterviewMark(1);
            mInterview.setVisibility(View.GONE);
            mInterviewMark.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void displayErrorPage(String detailUrl, boolean isSystemBusy) {
        rl_no_data.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.GONE);
        mLayoutOption.setVisibility(View.GONE);
        tv_no_data.setText(detailUrl);
        // Tapping the error area retries loadData only for a busy system; otherwise any earlier
        // retry listener is cleared.
        rl_no_data.setOnClickListener(isSystemBusy ? v -> loadData() : null);
    }

    @Override
    public void showComments(List<ApprovalFormComment> comments) {
        // showComments replaces the list, while showMoreComments appends to it through the same
        // addComments.
        mLayoutReply.removeAllViews();
        addComments(comments);
    }

    @Override
    public void showMoreComments(List<ApprovalFormComment> moreComment) {
        addComments(moreComment);
    }

    private void addComments(List<ApprovalFormComment> comments) {
        if (comments == null) {
            return;
        }
        for (ApprovalFormComment comment : comments) {
            View root = LayoutInflater.from(this).inflate(R.layout.item_approval_reply, mLayoutReply, false);
            ((PortraitView) root.findViewById(R.id.iv_reply_avatar)).loadImage(comment.getApplIcon(), comment.getApplUserName());
            ((TextView) root.findViewById(R.id.tv_reply_name)).setText(comment.getApplUserName());
            ((TextView) root.findViewById(R.id.tv_reply_opinion)).setText(comment.getOpinion());
            // Null parts become empty and the joined text is trimmed: task null, button "Agree"
            // and time "10:00" give " Agree 10:00", shown as "Agree 10:00".
            String info = (comment.getTaskName() == null ? "" : comment.getTaskName()) + " "
                    + (comment.getOperateButton() == null ? "" : comment.getOperateButton()) + " "
                    + (comment.getOutcomeTimeString() == null ? "" : comment.getOutcomeTimeString());
            ((TextView) root.findViewById(R.id.tv_reply_info)).setText(info.trim());
            TextView entrust = root.findViewById(R.id.tv_entrust_name);
            // The entrust name row appears only when entrust is 1.
            entrust.setVisibility(comment.getEntrust() == 1 ? View.VISIBLE : View.GONE);
            entrust.setText(comment.getEntrustEmpName());
            mLayoutReply.addView(root);
        }
    }

    @Override
    public void showAttachList(List<AttachItem> attachList) {
        // Rows go into layout_attachment when it exists, or else into mAttachmentAll; visibility
        // is always toggled on mAttachmentAll.
        LinearLayout container = mLayoutAttachment != null ? mLayoutAttachment : mAttachmentAll;
        // Cleared before the empty check so a second call never duplicates rows or leaves old ones
        // behind.
        container.removeAllViews();
        if (attachList == null || attachList.isEmpty()) {
            mAttachmentAll.setVisibility(View.GONE);
            return;
        }
        mAttachmentAll.setVisibility(View.VISIBLE);
        for (AttachItem item : attachList) {
            View root = LayoutInflater.from(this).inflate(R.layout.item_approval_attachment, container, false);
            root.setTag(item.getId());
            ((TextView) root.findViewById(R.id.tv_name)).setText(item.getAttachName());
            ((TextView) root.findViewById(R.id.tv_size)).setText(FileUtils.getFileSize(item.getSize()));
            ((TextView) root.findViewById(R.id.tv_attachment_info)).setText(item.getCreatorName() + " " + item.getCreateDateString());
            // Delete is hidden; this screen only previews attachments.
            root.findViewById(R.id.iv_delete).setVisibility(View.GONE);
            // Tapping asks the presenter for a preview; the answer comes back in previewAttach.
            root.setOnClickListener(v -> mPresenter.previewAttach("app", item.getAttachPath(), companyId, item.getAttachName(), item));
            container.addView(root);
        }
    }

    @Override
    public void previewAttach(ResponseObject obj, String fileName, AttachItem attachItem) {
        if (obj == null) {
            ToastUtils.showToast(this, getString(R.string.null_enterprise));
            return;
        }
        if (!obj.isSuccessfully()) {
            showFailureMsg(obj.getCode());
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
            data.setFilePath(String.valueOf(obj.getData()));
        } else {
            data = GsonUtils.Json2Java(info, PreviewData.class);
        }
        if (data == null) {
            return;
        }
        String type = data.getType();
        // An empty type opens the PPT preview; types not listed below open nothing.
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
        if (alreadyLinkedForms == null || alreadyLinkedForms.isEmpty()) {
            // An empty answer keeps the section visible if rows are already shown.
            mLinkedFormAll.setVisibility(mLinkedFormIds.isEmpty() ? View.GONE : View.VISIBLE);
            return;
        }
        mLinkedFormAll.setVisibility(View.VISIBLE);
        for (LinkedApplicationForm linked : alreadyLinkedForms) {
            // Ids already shown are skipped, so this method only ever adds rows.
            if (mLinkedFormIds.contains(linked.getId())) {
                continue;
            }
            mLinkedFormIds.add(linked.getId());
            View root = LayoutInflater.from(this).inflate(R.layout.item_related_approval, mLayoutRelatedApproval, false);
            root.setTag(linked.getId());
            ((PortraitView) root.findViewById(R.id.iv_related_approval_logo)).loadImage(null, linked.getWorkflowName());
            ((TextView) root.findViewById(R.id.tv_related_approval_name)).setText(linked.getWorkflowName());
            ((TextView) root.findViewById(R.id.tv_related_approval_title)).setText(getString(R.string.string_title_append, linked.getLinkApplFormName()));
            // A missing upload time (zero or less) displays the current time instead.
            long time = linked.getUploadTime() > 0 ? linked.getUploadTime() : System.currentTimeMillis();
            ((TextView) root.findViewById(R.id.tv_attachment_info)).setText(linked.getUploadUserName() + " " + DateUtils.format(new Date(time)));
            root.setOnClickListener(v -> ViewApprovalDetailActivity.start(this, linked.getGetDetailId(), 1, 5,
                    GlobalInfoOA.getInstance().getCompanyId(), GlobalInfoOA.getInstance().getEmpId()));
            mLayoutRelatedApproval.addView(root);
        }
    }

    @Override
    public void showLinkedResult(ResponseObject responseObject, List<LinkedApplicationForm> allLinkedForms) {
        showFailureMsg(responseObject.getCode());
        if (responseObject.isSuccessfully()) {
            // A successful link reloads the linked forms; existing rows stay because their ids are
            // already recorded.
            mPresenter.getLinkedForm(mApplicationFormId);
        }
    }

    @Override
    public void showDeleteLinkFormResult(ResponseObject responseObject, String formId, String linkFormId) {
        showFailureMsg(responseObject.getCode());
        if (responseObject.isSuccessfully()) {
            // Rows are tagged with their linked-form id, so formId finds the row; dropping the id
            // lets the same form be added again later.
            View child = mLayoutRelatedApproval.findViewWithTag(formId);
            if (child != null) {
                mLayoutRelatedApproval.removeView(child);
            }
            mLinkedFormIds.remove(formId);
        }
    }

    @Override
    public void showLinkList(List<ApprovalFormDetailVo> linkList) {
    }

    @Override
    public void showResultForUploadAttach(String filePath, String fileName, String uploadToken, AttachItem attachItem, String fileId) {
    }

    @Override
    public void showResultForDeleteAttach(ResponseObject responseObject, String formId, String attachId, String fileName) {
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
    public void onUploadFailed() {
    }

    @Override
    public void authorizationAction(String sealId, boolean isSign, String password) {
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

    @Override
    protected void onDestroy() {
        // Cancels any pending signing and unregisters the broadcast before the WebView is
        // destroyed and the activity finishes tearing down.
        SealManager.getInstance().cancelSign();
        mPresenter.unregisterBroadcast();
        mWebviewForm.destroy();
        super.onDestroy();
    }
}
