/*
 * Shows one approval application and lets the viewer act on it. initData reads the launch extras
 * and requests the form detail, linked forms and first opinion page. The IApprovalDetailView
 * callbacks then load the form page into the WebView, fill the header and buttons, and add
 * attachment, linked-form and opinion rows. Opinions page in on scrolling, with begin counting the
 * rows drawn. An action passes through the opinion dialog, a seal check, an optional password or
 * signature step and validateAndSubmit, which runs the page's validator and sends its data with
 * the button picked by mOperateType.
 */
package com.belvavik.olinking.application.mobileapproval.impl;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.util.Util;
import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.app.common.utils.DateUtils;
import com.belvavik.app.common.utils.GsonUtils;
import com.belvavik.app.common.utils.SPUtils;
import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.jcsealsdk.IOnSealResult;
import com.belvavik.jcsealsdk.SealListener;
import com.belvavik.jcsealsdk.SealManager;
import com.belvavik.jcsealsdk.bean.SignContent;
import com.belvavik.jcsealsdk.view.PasswordKeyboardView;
import com.belvavik.jcsealsdk.view.SealPswView;
import com.belvavik.olinking.R;
import com.belvavik.olinking.application.circulation.persenter.FilePresenter;
import com.belvavik.olinking.application.mobileapproval.iview.IApprovalDetailView;
import com.belvavik.olinking.application.mobileapproval.iview.ISealCheckView;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.bean.ApprovalDetailBean;
import com.belvavik.olinking.bean.ApprovalForm;
import com.belvavik.olinking.bean.ApprovalFormComment;
import com.belvavik.olinking.bean.ApproveCommentSignData;
import com.belvavik.olinking.bean.FileRecord;
import com.belvavik.olinking.bean.LinkedApplicationForm;
import com.belvavik.olinking.bean.MediaItem;
import com.belvavik.olinking.bean.MusicInfo;
import com.belvavik.olinking.bean.PreviewData;
import com.belvavik.olinking.bean.SealDataBean;
import com.belvavik.olinking.bean.vo.ApprovalFormDetailVo;
import com.belvavik.olinking.bean.vo.AttachItem;
import com.belvavik.olinking.bean.vo.ValidateFormResult;
import com.belvavik.olinking.contact.impl.ContactsInfoActivity;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.core.GreenDaoHelper;
import com.belvavik.olinking.customerview.ApprovalScrollView;
import com.belvavik.olinking.customerview.DownLoadProgressbar;
import com.belvavik.olinking.customerview.PopupWindows;
import com.belvavik.olinking.customerview.PortraitView;
import com.belvavik.olinking.customerview.ProgressWebView;
import com.belvavik.olinking.customerview.TitleView;
import com.belvavik.olinking.customerview.iosstyledialog.AlertView;
import com.belvavik.olinking.customerview.iosstyledialog.ApprovalAlertView;
import com.belvavik.olinking.customerview.iosstyledialog.OnItemClickListener;
import com.belvavik.olinking.greendao.FileRecordDao;
import com.belvavik.olinking.messages.impl.ChatActivity;
import com.belvavik.olinking.presenter.ApprovalDetailPresenter;
import com.belvavik.olinking.presenter.SealCheckPresenter;
import com.belvavik.olinking.utils.EmojiUtils;
import com.belvavik.olinking.utils.FileIconUtils;
import com.belvavik.olinking.utils.FileUtils;
import com.belvavik.olinking.utils.JSInvoke;
import com.belvavik.olinking.utils.LogUtils;
import com.belvavik.olinking.utils.NetWorkTypeUtils;
import com.belvavik.olinking.utils.ScreenUtils;
import com.belvavik.olinking.utils.WebviewUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Serves as the title click listener, as the view for both presenters created in initData, and as
 * the listener handed to the JSInvoke bridge in setUpWebView.
 */
public class LookApprovalDetailForWebviewActivity extends AbstractBaseActivity implements View.OnClickListener,
        IApprovalDetailView, ISealCheckView, JSInvoke.OnJSInvokeListener{

    /**
     * Company and receiver ids from the launch intent. They are passed unchanged to every
     * getApprovalFormDetail call, both at start and on the offline retry.
     */
    private String companyId;
    private String receiverId;

    /**
     * Request code for picking approvals to link. onActivityResult turns the returned list into a
     * single link request.
     */
    public static final int REQUEST_CODE_PICK_APPROVAL = 3;
    /**
     * Video and audio pickers return files that onActivityResult uploads as attachments, but only
     * on RESULT_OK and only when the file exists.
     */
    public static final int REQUEST_CODE_PICK_VIDEO = 4;
    public static final int REQUEST_CODE_PICK_AUDIO = 5;
    /**
     * Result of the seal screen. A non-empty "result" extra lets onActivityResult go on to
     * validateAndSubmit.
     */
    public static final int REQUEST_SEAL = 6;
    /**
     * onActivityResult reads the picked approvals from the result extras under this key.
     */
    public static final String KEY_LINKED_FORM_RESULT = "linked_form_result";
    public static final String KEY_APPLICATION_FORM_ID = "application_form_id_key";
    public static final String KEY_APPLICATION_FORM_VERSION_ID = "application_form_version_id_key";

    public static final String KEY_FORM_STATUS = "linked_form_status";

    @BindView(R.id.title_approval_detail)
    TitleView mTitle;
    @BindView(R.id.tv_small_title)
    TextView mSmallTitle;
    @BindView(R.id.tv_status)
    TextView mStatus;
    @BindView(R.id.iv_focus)
    ImageView mFocusMark;
    @BindView(R.id.iv_interview)
    TextView mInterview;
    @BindView(R.id.iv_interview_mark)
    ImageView mInterviewMark;
    @BindView(R.id.tv_flow_no)
    TextView mFlowNo;
    @BindView(R.id.iv_avatar)
    PortraitView mAvatar;
    @BindView(R.id.tv_user_name)
    TextView mUserName;
    @BindView(R.id.tv_approval_date)
    TextView mDate;
    @BindView(R.id.layout_attachment_all)
    LinearLayout mAttachmentAll;

    @BindView(R.id.hcv_attachment)
    ScrollView mHcvAttachment;

    /**
     * Container for attachment rows, looked up in initData rather than bound. Rows are found in it
     * by the attachment id set as their tag.
     */
    private LinearLayout mLayoutAttachment;
    @BindView(R.id.iv_add_linked_form)
    ImageView mIvAddLinkedForm;
    @BindView(R.id.layout_linked_form_all)
    LinearLayout mLinkedFormAll;
    @BindView(R.id.layout_related_approval)
    LinearLayout mLayoutRelatedApproval;

    @BindView(R.id.layout_reply)
    LinearLayout mLayoutReply;
    @BindView(R.id.btn_1)
    Button mBtnFirst;
    @BindView(R.id.btn_2)
    Button mBtnSecond;
    @BindView(R.id.btn_3)
    Button mBtnThird;
    @BindView(R.id.layout_bottom_option)
    LinearLayout mLayoutOption;
    @BindView(R.id.tv_view_all)
    TextView mViewAll;
    /**
     * The opinion dialog is built on first use and then reused. The password dialog is cleared on
     * dismiss, so inputPassword builds a new one each time.
     */
    private Dialog mInputOpinionDialog;
    private Dialog mInputPasswordDialog;
    private String mApplicationFormId;
    /**
     * Ids of linked forms already drawn, so repeated getLinkedForm answers only add rows for new
     * ones. It is created lazily in showAlreadyLinkedForms.
     */
    private List<String> mLinkedFormIds;
    private ApprovalDetailPresenter mPresenter;
    private SealCheckPresenter mSealPresenter;

    /**
     * Which bottom button started the action. validateAndSubmit uses the second button for 1 and
     * the third for 2; any other value, including 0, falls back to the first button's text and
     * tag.
     */
    private int mOperateType;
    /**
     * Form version id, set in showFormDetail. While it is empty, onPageStarted pauses WebView
     * timers. It is also passed to FlowSheetActivity from the title click.
     */
    private String mVersionId;
    /**
     * Opinion text taken when the opinion dialog is confirmed. It is later sent with saveSealData
     * and operateApprovalForm.
     */
    private String mOpinion;
    /**
     * Launch type from the intent extra "type". init shows the interview, add-attachment and
     * add-link controls only for 0, and initData hides the chat entry for 2.
     */
    private int mType;
    /**
     * Flags copied from the form in init. A value of 0 means adding attachments or linked forms is
     * allowed; any other value keeps the add control hidden in init.
     */
    private int isAttach;
    private int isLinked;
    /**
     * 审批状态
     */
    private int status;
    private TextView tvCommonPhrase;
    @BindView(R.id.web_view)
    ProgressWebView mWebviewForm;
    /**
     * Null until showFormDetail runs. The chat, avatar and interview clicks check it before use,
     * and attachment uploads read the form id from it.
     */
    private ApprovalDetailBean form;

    /**
     * 其他操作按钮
     **/
    private String[] buttonsAll;
    /**
     * 操作按钮类型
     **/
    private String[] buttonType = new String[0];
    private Dialog mUploadDialog;
    /**
     * Whether the forced second load has happened. showFormDetail and both retry paths set it to
     * false; onPageFinished sets it to true and reloads once before showing the page.
     */
    private boolean reload = false;
    @BindView(R.id.tv_add_attachment)
    TextView mTvAddAttachment;
    /**
     * Holds image attachments only, newest first. It is kept index-aligned with
     * mAttachmentImageList, so getImagePosition yields the index of an image in that path list.
     */
    private List<AttachItem> mAttachmentList = new ArrayList<>();
    /**
     * Last temporary id given to a local upload. createAttachmentItemAndUpload keeps these ids
     * rising even within one millisecond.
     */
    private long mLastLocalAttachId;
    private List<String> mAttachmentImageList = new ArrayList<>();
    @BindView(R.id.iv_chat)
    TextView mIvChat;
    private Context context;
    @BindView(R.id.rl_mk_loader)
    RelativeLayout rl_mk_loader;
    @BindView(R.id.scroll_view)
    ApprovalScrollView scrollView;
    /**
     * True when no "load more" request is pending. It is cleared before getMoreOpinions and set
     * again by showMoreComments, showFailureMsg or showErrorMsg.
     */
    private boolean isLoadFinished = true;
    @BindView(R.id.ll_approval_bottom_layout)
    LinearLayout ll_approval_bottom_layout;

    @BindView(R.id.rl_no_data)
    RelativeLayout rl_no_data;
    @BindView(R.id.iv_no_data)
    ImageView iv_no_data;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;
    /**
     * Comments fetched so far. addCommonList replaces it with the drawn first page, and
     * showMoreComments appends to it. Its last entry's isLastItem flag tells the scroll listener
     * whether more pages exist.
     */
    private List<ApprovalFormComment> mCommentList;

    /**
     * Count of comment rows already drawn, and also the offset of the next page request.
     */
    private int begin = 0;
    /**
     * URL of the last page that finished loading. The failure-view tap and the offline retry both
     * reload it.
     */
    private String mWebViewUrl;
    /**
     * Set by either onReceivedError overload and read in the next onPageFinished, which clears it
     * after showing the failure view.
     */
    private boolean isWebViewLoadError = false;

    /**
     * True while onPageStarted has paused WebView timers waiting for a version id; showFormDetail
     * resumes them.
     */
    private boolean isWebViewLoadPause;
    /**
     * Extra request headers sent with each loadUrl of the form page. They are filled in initData.
     */
    private Map<String, String> par = new HashMap<>();

    /**
     * Loading and failure overlays for the form page, looked up in initView rather than bound.
     */
    LinearLayout ll_web_view_loading;
    LinearLayout ll_web_view_load_failed;

    /**
     * Launch helper. The extras set here are the ones initData reads back, with 0 as the default
     * for status and type.
     */
    public static void start(Context context, String id, int status, int type, String companyId, String receiverId) {
        Intent intent = new Intent(context, LookApprovalDetailForWebviewActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("status", status);
        intent.putExtra("type", type);//type=0:审批列表  type=1：抄送   type=2：审批分享
        intent.putExtra("companyId", companyId);
        intent.putExtra("receiverId", receiverId);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        // Window features must be requested before any content is set, so requestFeature precedes
        // setContentView.
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        setContentView(R.layout.activity_approval_detail_for_webview_no_codova);
        ll_web_view_load_failed = findViewById(R.id.ll_web_view_load_failed);
        ll_web_view_loading = findViewById(R.id.ll_web_view_loading);
    }

    @Override
    public void initData() {
        context = this;
        mLayoutAttachment = findViewById(R.id.layout_attachment);
        // The bottom bar stays hidden until onPageFinished shows it once the form page is visible.
        ll_approval_bottom_layout.setVisibility(View.GONE);
        status = getIntent().getIntExtra("status", 0);
        mType = getIntent().getIntExtra("type", 0);
        receiverId = getIntent().getStringExtra("receiverId");
        companyId = getIntent().getStringExtra("companyId");
        mPresenter = new ApprovalDetailPresenter(this, this);
        // This broadcast registration is matched by unregisterBroadcast in onDestroy.
        mPresenter.registerBroadcast();
        mSealPresenter = new SealCheckPresenter(this, this);
        mApplicationFormId = getIntent().getStringExtra("id");
        mPresenter.getApprovalFormDetail(mApplicationFormId, status, companyId, receiverId);
        mPresenter.getLinkedForm(mApplicationFormId);
        // Eleven opinions are requested but only ten are drawn. When an eleventh comes back,
        // addCommonList marks the tenth as not last, which is what lets the scroll listener ask
        // for more.
        mPresenter.getOpinions(mApplicationFormId, 0, 11);

        setUpWebView();
        mTitle.setTvRightClickListener(this);
        if (mType == 2) {//审批分享的列表
            mIvChat.setVisibility(View.GONE);
        } else {
            // The chat entry is a text glyph drawn with the iconfont.ttf asset typeface, so its
            // icon comes from a string resource rather than an image.
            Typeface font = Typeface.createFromAsset(getResources().getAssets(), "iconfont.ttf");
            mIvChat.setTypeface(font);
            mIvChat.setText(getResources().getString(R.string.chat_icon));
            mIvChat.setTextColor(Color.parseColor("#666666"));
            mIvChat.setVisibility(View.VISIBLE);
        }
        par.put("Content-Encoding", "gzip");
        par.put("Accept-Encoding", "gzip, deflate, br");

        scrollView.setScanScrollChangedListener(new ApprovalScrollView.IApprovalScrollChangedListener() {
            @Override
            public void onScrolledToBottom() {
                LogUtils.i("huadongzhidibu", "移动至底部");
                // The check runs 500 ms after the bottom is reached. It loads only when no request
                // is pending, at least ten rows are drawn, and the last stored comment is not
                // flagged last. Example: after a first page of eleven, begin is 10 and the tenth
                // is not last, so getMoreOpinions(id, 10, 21) runs.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isLoadFinished && 9 < begin && !mCommentList.get(mCommentList.size() - 1).isLastItem()) {
                            LogUtils.i("huadongzhidibu", "移动至底部" + begin);
                            isLoadFinished = false;
                            mPresenter.getMoreOpinions(mApplicationFormId, begin, begin + 11);
                        }
                    }
                }, 500);
            }

            @Override
            public void onScrolledToTop() {

            }
        });
    }

    private void setUpWebView() {

        // The shared WebView setup runs before the client and the two JavaScript bridges are
        // attached.
        WebviewUtils.initWebview(mWebviewForm);

        mWebviewForm.setWebViewClient(new WebViewClient() {
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // WebviewUtils.replaceRequest may supply a local response for the URL. When it
                // returns null, the request goes through the default handling.
                WebResourceResponse response = WebviewUtils.replaceRequest(context, request.getUrl().toString());
                if (response == null) {
                    return super.shouldInterceptRequest(view, request);
                } else {
                    return response;
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                LogUtils.i("huadongzsdfgtadsg", "加载超链接：" + request.getUrl());
                if (TextUtils.isEmpty(request.getUrl().toString())) {
                    ToastUtils.showToast(context, getString(R.string.hyperlink_can_not_loading));
                } else {
                    Intent intent = new Intent(view.getContext(), LookHyperlinkActivity.class);
                    intent.putExtra("url", request.getUrl().toString());
                    view.getContext().startActivity(intent);
                }
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels that load instead of proceeding.
                handler.cancel();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (TextUtils.isEmpty(mVersionId)) {
                    isWebViewLoadPause = true;
                    mWebviewForm.pauseTimers();
                }
                LogUtils.i("webViewUtil", "开始加载：" + url);
                ll_web_view_loading.setVisibility(View.VISIBLE);
                ll_web_view_load_failed.setVisibility(View.GONE);
                mWebviewForm.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (view.getProgress() == 100) {
                    if (!reload) {
                        reload = true;
                        mWebviewForm.setVisibility(View.INVISIBLE);
                        Handler mHandler = new Handler();
                        mHandler.postDelayed(() -> {
                            // The null check covers a delayed reload that fires after onDestroy
                            // has cleared the WebView field.
                            if (mWebviewForm != null) {
                                mWebviewForm.reload();
                            }
                        }, 600);
                    } else {
                        LogUtils.i("webViewUtil", "加载结束：" + url);

                        mWebViewUrl = url;

                        if (!isWebViewLoadError) {
                            ll_web_view_load_failed.setVisibility(View.GONE);
                            mWebviewForm.setVisibility(View.VISIBLE);

                            Handler loadWiatHandler = new Handler();
                            loadWiatHandler.postDelayed(() -> {
                                        ll_web_view_loading.setVisibility(View.GONE);
                                        ll_approval_bottom_layout.setVisibility(View.VISIBLE);
                                    },
                                    600);

                        } else {
                            ll_web_view_loading.setVisibility(View.GONE);
                            ll_web_view_load_failed.setVisibility(View.VISIBLE);
                            mWebviewForm.setVisibility(View.GONE);
                            // Clearing the flag lets the next load, such as a retry from the
                            // failure view, start without the old error.
                            isWebViewLoadError = false;
                        }
                    }
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Errors from images, scripts and other sub-resources are ignored. Only a
                // main-frame failure marks the page as failed and is sent to the server.
                if (!request.isForMainFrame()) {
                    return;
                }
                isWebViewLoadError = true;
                LogUtils.e("webViewUtil", "加载失败：" + error.getDescription());
                mPresenter.sendErrorToService(error.getDescription());
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                isWebViewLoadError = true;
                LogUtils.e("webViewUtil", "加载失败：" + description);
                mPresenter.sendErrorToService(description);
            }
        });
        // Exposes this activity's @JavascriptInterface methods to the page as
        // window.GetShareParam. onSealNotAvailable calls processParams through it.
        mWebviewForm.addJavascriptInterface(this, "GetShareParam");
        // A second bridge, window.AndroidWebView, backed by JSInvoke with this activity as its
        // listener.
        mWebviewForm.addJavascriptInterface(new JSInvoke(this, mWebviewForm, "1", this), "AndroidWebView");
    }

    @Override
    public void showFormDetail(ApprovalDetailBean form) {
        // The version id is stored first, so onPageStarted for the load below does not pause
        // timers. Timers paused by an earlier start are resumed, reload is reset so the page gets
        // its forced reload, and attachments are requested for the form's id.
        mVersionId = form.getAppForm().getVersionId();
        this.form = form;
        if (isWebViewLoadPause) {
            isWebViewLoadPause = false;
            mWebviewForm.resumeTimers();
        }
        reload = false;
        mWebviewForm.loadUrl(this.form.getAppForm().getFormURL(), par);
        init(form.getAppForm());
        mPresenter.getAttach(this.form.getAppForm().getId(), GlobalInfoOA.getInstance().getCompanyId());
    }

    @Override
    public void showStartInterviewResult(ResponseObject object) {
        // showFailureMsg receives every result code, success included. On "000000" the interview
        // button gives way to the interview mark, and the form is marked so a later tap does
        // nothing.
        showFailureMsg(object.getCode());
        if ("000000".equals(object.getCode())) {
            mInterview.setVisibility(View.GONE);
            form.getAppForm().setInterviewMark(1);
            mInterviewMark.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showSubmitResult(ResponseObject object, String opinion) {
        showFailureMsg(object.getCode());
        if (object.isSuccessfully()) {
            // RESULT_OK lets the caller know the submission went through before this screen
            // closes.
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void showOperateFormResult(ResponseObject object) {
        showFailureMsg(object.getCode());
        if (object.isSuccessfully()) {
            finish();
        }
    }

    @Override
    public void showRevokeResult(ResponseObject object) {
        showFailureMsg(object.getCode());
        if (object.isSuccessfully()) {
            finish();
        }
    }

    @Override
    public void showComments(List<ApprovalFormComment> mCommentList) {
        // A null list is ignored. Each opinion is decoded through EmojiUtils.unicode2Str before
        // the list is stored and drawn by addCommonList.
        if (mCommentList == null) {
            return;
        } else {
            for (ApprovalFormComment comment : mCommentList) {
                comment.setOpinion(EmojiUtils.unicode2Str(comment.getOpinion()));
            }
            this.mCommentList = mCommentList;
            addCommonList();
        }
    }

    /**
     * 显示更多
     */
    @Override
    public void showMoreComments(List<ApprovalFormComment> list) {

        // Clearing the pending flag first means an empty page still frees the scroll listener for
        // another try.
        isLoadFinished = true;

        if (list.size() == 0) {
            return;
        }

        // Ten or fewer means the server has no more: the last item is flagged last, and comments
        // not already held by id are appended. More than ten means only the first ten are
        // appended, and the extra one just signals another page. Both branches draw up to ten rows
        // from begin and set begin to the list size. Example: begin 10 and eleven returned gives
        // twenty stored, rows 10 to 19 drawn, and begin 20.
        if (list.size() <= 10) {
            list.get(list.size() - 1).setLastItem(true);
            for (ApprovalFormComment comment : list) {
                if (!getItemIsExit(comment)) {
                    comment.setOpinion(EmojiUtils.unicode2Str(comment.getOpinion()));
                    mCommentList.add(comment);
                    LogUtils.i("chagndu", "长度是：" + mCommentList.size() + "开始的位置：" + comment.getTaskName());
                }
            }
            List<ApprovalFormComment> forList = getListSize(mCommentList.subList(begin, mCommentList.size()));
            for (int i = 0; i < forList.size(); i++) {
                ApprovalFormComment comment = forList.get(i);
                if (comment.isLastItem()) {
                    addReplyView(comment, true);
                } else {
                    addReplyView(comment, false);
                }
            }
            begin = mCommentList.size();
        } else {
            int count = list.size();
            list.get(list.size() - 1).setLastItem(false);
            for (ApprovalFormComment comment : list.subList(0, 10)) {
                if (!getItemIsExit(comment)) {
                    comment.setOpinion(EmojiUtils.unicode2Str(comment.getOpinion()));
                    mCommentList.add(comment);
                }
            }
            List<ApprovalFormComment> forList = getListSize(mCommentList.subList(begin, mCommentList.size()));
            for (int i = 0; i < forList.size(); i++) {
                ApprovalFormComment comment = forList.get(i);
                if (comment.isLastItem()) {
                    addReplyView(comment, true);
                } else {
                    addReplyView(comment, false);
                }
            }
            begin = mCommentList.size();
        }
    }

    /**
     * Linear scan that returns true when any stored comment has the same getId() as the given one.
     * It is used to drop comments already held from later pages.
     */
    public synchronized boolean getItemIsExit(ApprovalFormComment comment) {
        for (int i = 0; i < mCommentList.size(); i++) {
            if (mCommentList.get(i).getId() == comment.getId()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Draws the first page of opinions. With one to ten comments, the last is flagged last. With
     * more, the list is cut to ten and the tenth is flagged not last, so paging can continue. Rows
     * are drawn from begin, mCommentList becomes the drawn slice, and begin advances by its size:
     * eleven fetched with begin 0 leaves ten rows and begin 10.
     */
    private void addCommonList() {
        if (mCommentList == null) {
            return;
        }
        // Rows past the first ten in mLayoutReply are removed from the end backwards, so each
        // remaining index stays valid while removing.
        int length = mLayoutReply.getChildCount();
        if (length > 10) {
            for (int i = length - 1; i >= 10; i--) {
                mLayoutReply.removeViewAt(i);
            }
        }

        if (mCommentList.size() > 0 && mCommentList.size() <= 10) {
            mCommentList.get(mCommentList.size() - 1).setLastItem(true);
        } else if (10 < mCommentList.size()) {
            mCommentList = mCommentList.subList(0, 10);
            mCommentList.get(mCommentList.size() - 1).setLastItem(false);
        }

        List<ApprovalFormComment> forList = getListSize(mCommentList.subList(begin, mCommentList.size()));
        for (int i = 0; i < forList.size(); i++) {
            ApprovalFormComment comment = forList.get(i);
            if (comment.isLastItem()) {
                addReplyView(comment, true);
            } else {
                addReplyView(comment, false);
            }
        }
        mCommentList = forList;
        begin = begin + forList.size();
        mViewAll.setVisibility(View.GONE);
    }

    /**
     * Caps a list at ten entries. A longer list comes back as a subList view of its first ten, not
     * as a copy.
     */
    private List<ApprovalFormComment> getListSize(List<ApprovalFormComment> list) {
        if (list.size() <= 10) {
            return list;
        }

        return list.subList(0, 10);
    }

    @Override
    public void showFailureMsg(String msg) {
        // Any failure also frees the paging guard, so the scroll listener can ask again.
        super.showFailureMsg(msg);
        isLoadFinished = true;
    }

    @Override
    public void showErrorMsg(String msg) {
        super.showErrorMsg(msg);
        isLoadFinished = true;

        // When the device is offline, the detail is replaced by a no-network panel. Tapping it
        // does nothing until the network returns. Then it shows the detail again, hides the bottom
        // bar, repeats the three start-up requests, and reloads the last page with reload reset.
        if (!NetWorkTypeUtils.isNetworkAvailable(context)) {
            rl_no_data.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);
            tv_no_data.setText(getString(R.string.error_network_press_retry));
            iv_no_data.setImageResource(R.mipmap.no_net_work_pic);
            rl_no_data.setOnClickListener(view -> {
                if (NetWorkTypeUtils.isNetworkAvailable(context)) {
                    rl_no_data.setVisibility(View.GONE);
                    scrollView.setVisibility(View.VISIBLE);
                    ll_approval_bottom_layout.setVisibility(View.GONE);
                    mPresenter.getApprovalFormDetail(mApplicationFormId, status, companyId, receiverId);
                    mPresenter.getLinkedForm(mApplicationFormId);
                    mPresenter.getOpinions(mApplicationFormId, 0, 11);
                    reload = false;
                    mWebviewForm.loadUrl(mWebViewUrl, par);
                    mWebviewForm.loadUrl(mWebViewUrl, par);
                }
            });
        }
    }

    @Override
    public void showLinkedResult(ResponseObject object, List<LinkedApplicationForm> list) {
        // E06005 is shown with the response data filled into its message. Any other code goes to
        // showFailureMsg, and on "000000" the linked forms are fetched again;
        // showAlreadyLinkedForms then adds only the ids not yet drawn.
        if ("E06005".equals(object.getCode())) {
            ToastUtils.showToast(this, getString(R.string.E06005, object.getData().toString()));
        } else {
            showFailureMsg(object.getCode());
            if ("000000".equals(object.getCode())) {
                mPresenter.getLinkedForm(mApplicationFormId);
            }
        }
    }

    @Override
    public void showDeleteLinkFormResult(ResponseObject object, String formId, String detailId) {
        // E06013 is reported with its data. On success, the row tagged with formId by
        // addLinkApprovalForm is removed if it is present.
        if ("E06013".equals(object.getCode())) {
            ToastUtils.showToast(this, getString(R.string.E06013, object.getData().toString()));
        } else {
            showFailureMsg(object.getCode());
            if (object.isSuccessfully()) {
                View child = mLayoutRelatedApproval.findViewWithTag(formId);
                if (child != null) {
                    mLayoutRelatedApproval.removeView(child);
                }
            }
        }
    }

    @Override
    public void showAlreadyLinkedForms(List<LinkedApplicationForm> list) {
        // Adds a row for each linked form whose id is not yet in mLinkedFormIds. The section shows
        // when forms exist, or when none exist but a loaded form has isLinked 0. The add icon
        // follows the same form-and-isLinked test.
        if (mLinkedFormIds == null) {
            mLinkedFormIds = new ArrayList<>();
        }
        if (list.size() > 0) {
            for (LinkedApplicationForm l : list) {
                if (!mLinkedFormIds.contains(l.getId())) {
                    mLinkedFormIds.add(l.getId());
                    addLinkApprovalForm(l);
                }
            }
            mLinkedFormAll.setVisibility(View.VISIBLE);
            if (this.form != null && isLinked == 0) {
                mIvAddLinkedForm.setVisibility(View.VISIBLE);
            } else {
                mIvAddLinkedForm.setVisibility(View.GONE);
            }
        } else {
            if (this.form != null && isLinked == 0) {
                mLinkedFormAll.setVisibility(View.VISIBLE);
                mIvAddLinkedForm.setVisibility(View.VISIBLE);
            } else {
                mLinkedFormAll.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showValidatePasswordResult(ResponseObject object) {
        // A rejected password shows the failure code and reopens the password dialog. An accepted
        // one goes on to validateAndSubmit(1).
        if (object.isSuccessfully()) {
            validateAndSubmit(1);
        } else {
            showFailureMsg(object.getCode());
            inputPassword();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the title's right text is handled here. It opens the flow sheet for this form with
        // its version id and status.
        switch (v.getId()) {
            case R.id.tv_right:
                FlowSheetActivity.start(this, mApplicationFormId, mVersionId, status);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDownloadProgress(String src, float progress) {
        // SPUtils holds two mappings: the download key src to the attachment id used as the row
        // tag, and that id plus "download" to the expected size stored before the download began.
        // p is progress over size and stays 0 when no size is stored. The bar gets 100 - p * 100,
        // so 512 of 1024 bytes gives 50. All of this runs on the UI thread whichever thread
        // reports progress.
        runOnUiThread(() -> {
            String attachId = SPUtils.getString(context, src);
            long size = SPUtils.getLong(context, SPUtils.getString(context, src) + "download");
            float p = 0;
            if (size != 0) {
                p = 1.0f * progress / size;
            }
            LogUtils.d("xiazzaijindu", "下载进度////////////////////////////////////////：" + p + "dan:" + progress);
            View child = mLayoutAttachment.findViewWithTag(attachId);
            String savePath = SPUtils.getString(context, src);
            if (child != null) {
                DownLoadProgressbar bar = child.findViewById(R.id.progressBar_download);
                bar.setVisibility(View.VISIBLE);
                bar.setMaxValue(100);
                bar.setProgress(100 - p * 100);
                ImageView loadType = child.findViewById(R.id.load_type);

                loadType.setImageResource(R.mipmap.attach_downloading);
                loadType.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onDownloadSeccessed(long id) {
        // The download id is mapped back through SPUtils to the row tag and the expected size. The
        // row shows success only when the file under the row's name exists with exactly that size,
        // and failure otherwise. The id mapping is removed whether or not a row was found.
        String downLoadingId = id + "";
        String taskId = SPUtils.getString(context, downLoadingId);
        View child = mLayoutAttachment.findViewWithTag(taskId);
        if (child != null) {
            TextView tv = child.findViewById(R.id.tv_name);
            long size = SPUtils.getLong(context, SPUtils.getString(context, id + "") + "download");
            File file = FileUtils.getDownloadPath(tv.getText().toString());
            ImageView loadType = child.findViewById(R.id.load_type);
            loadType.setImageResource(R.mipmap.attach_upload_success);
            loadType.setVisibility(View.VISIBLE);
            DownLoadProgressbar bar = child.findViewById(R.id.progressBar_download);
            bar.setVisibility(View.GONE);
            if (file.exists() && file.length() == size) {
                loadType.setImageResource(R.mipmap.attach_upload_success);
            } else {
                loadType.setImageResource(R.mipmap.attach_upload_failed);
            }
        }
        SPUtils.remove(context, id + "");
    }

    @OnClick({R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.tv_add_attachment, R.id.iv_add_linked_form, R.id.iv_chat, R.id.iv_interview, 2131298202, R.id.ll_web_view_load_failed})
    public void onAnnonationClick(View v) {
        // Each action button records its position in mOperateType and opens the opinion dialog
        // with its own label as the suggested phrase. The second button instead offers to revoke
        // while the form's status is 0, matching the revoke label set in init. The third opens the
        // extra action sheet while it reads "more".
        switch (v.getId()) {
            case R.id.btn_1:
                mOperateType = 0;
                Button btn = (Button) v;
                inputOpinion(btn.getText().toString());
                break;
            case R.id.btn_2:
                if (form.getAppForm().getStatus() == 0) {
                    PopupWindows.showSimplePopWindow(this, getString(R.string.string_revoke_this_application), null,
                            new String[]{getString(R.string.common_cancel), getString(R.string.confirm)}, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mPresenter.cancelApplicationForm(mApplicationFormId);
                                }
                            });
                } else {
                    mOperateType = 1;
                    Button btnSecond = (Button) v;
                    inputOpinion(btnSecond.getText().toString());
                }
                break;
            case R.id.btn_3:
                if (getString(R.string.more).equals(mBtnThird.getText().toString())) {
                    showMoreButton();
                } else {
                    mOperateType = 2;
                    Button btnThird = (Button) v;
                    inputOpinion(btnThird.getText().toString());
                }
                break;
            case R.id.iv_chat:
                if (null == form) {
                    return;
                }
                // Opens a chat with the form's creator, passing the form itself along.
                ChatActivity.start(this,
                        form.getAppForm().getCreatorUserId(), form.getAppForm().getCreatorName(),
                        form.getAppForm().getIcon(), 1, form.getAppForm(), null,-1);
                break;
            case R.id.iv_interview:
                if (form != null && form.getAppForm().getInterviewMark() != 1) {
                    startInterview();
                }
                break;
            case R.id.ll_web_view_load_failed:
                // Resetting reload makes the retried page go through its forced reload again.
                reload = false;
                mWebviewForm.loadUrl(mWebViewUrl, par);
                mWebviewForm.loadUrl(mWebViewUrl, par);
                break;
        }
    }

    private void startInterview() {
        // The popup passes the tapped text view. The interview request goes out only when that
        // text is the confirm label, so tapping cancel sends nothing.
        PopupWindows.showSimplePopWindow(this, getString(R.string.tip_notify_applicant_interview), null,
                new String[]{getString(R.string.common_cancel), getString(R.string.common_confirm)},
                view -> {
                    TextView mTvClick = (TextView) view;
                    if (getString(R.string.common_confirm).equals(mTvClick.getText().toString())) {
                        mPresenter.startInterview(mApplicationFormId);
                    }
                });

    }

    /**
     * Fills the header from the form and sets up the bottom buttons. Button labels come from the
     * comma-separated getButtons(). The getButtonFunc() codes become button tags only when both
     * lists have the same length. Every branch ends with the option layout hidden, except status 1
     * with no labels, where the early return leaves it as it was.
     */
    private void init(ApprovalFormDetailVo form) {
        mTitle.setTitleText(form.getWorkflowName());
        mTitle.setCompanyText(form.getActivityTaskName());
        mSmallTitle.setText(form.getFormRise());
        String statusString = form.getStatusString();
        LogUtils.i("shenpixiangqing", "审批详情：" + form.getStatus() + statusString);
        mStatus.setText(statusString);
        mFocusMark.setVisibility(form.getIsFocus() == 1 ? View.VISIBLE : View.GONE);
        mInterviewMark.setVisibility(form.getInterviewMark() == 1 ? View.VISIBLE : View.GONE);
        if (mType == 0 && form.getInterviewMark() != 1) {
            Typeface font = Typeface.createFromAsset(getResources().getAssets(), "iconfont.ttf");
            mInterview.setTypeface(font);
            mInterview.setText(getResources().getString(R.string.interview_icom));
            mInterview.setTextColor(Color.parseColor("#666666"));
            mInterview.setVisibility(View.VISIBLE);
        } else {
            mInterview.setVisibility(View.GONE);
        }
        String no = form.getApplNo();
        // Keeps only the part after the first dash: "AB-123" shows "123", and "AB-123-4" also
        // shows "123".
        if (no.contains("-")) {
            no = no.split("-")[1];
        }
        mFlowNo.setText(getString(R.string.string_flow_no, no));
        mUserName.setText(form.getCreatorName());
        String icon = form.getCreatorIcon();
        if (TextUtils.isEmpty(icon)) {
            mAvatar.loadImage(null, form.getCreatorName());
        } else {
            mAvatar.loadImage(icon, form.getCreatorName());
        }
        mDate.setText(getString(R.string.string_approval_start_time, DateUtils.format(new Date(form.getApplTime()))));
        isAttach = form.getAppIsAttach();
        isLinked = form.getAppIsLinked();
        // Add controls appear only for launch type 0, and only when the form's flag is 0.
        if (mType == 0 && isAttach == 0) {
            mTvAddAttachment.setVisibility(View.VISIBLE);
        } else {
            mTvAddAttachment.setVisibility(View.GONE);
        }
        if (mType == 0 && isLinked == 0) {
            mIvAddLinkedForm.setVisibility(View.VISIBLE);
        } else {
            mIvAddLinkedForm.setVisibility(View.GONE);
        }
        // With linking disabled and no linked forms drawn yet, the section is hidden.
        // showAlreadyLinkedForms decides again when its answer arrives.
        if (isLinked == 1 && (mLinkedFormIds == null || mLinkedFormIds.size() == 0)) {
            mLinkedFormAll.setVisibility(View.GONE);
        }
        // Status 0 fixes the first two buttons as save-as-draft and revoke. The third shows the
        // only label, tagged with its code; with more labels it shows "more", and the labels after
        // the first go to buttonsAll. For example, "A,B,C" gives "more" with B and C.
        if (form.getStatus() == 0) {
            mBtnFirst.setText(getString(R.string.string_save_as_draft));
            mBtnSecond.setText(getString(R.string.string_revoke));
            String[] operators = form.getButtons().split(",");
            if (!TextUtils.isEmpty(form.getButtonFunc())) {
                buttonType = form.getButtonFunc().split(",");
                if (buttonType.length != operators.length) {
                    buttonType = new String[0];
                }
            }
            if (operators.length <= 1) {
                if (buttonType.length != 0) {
                    mBtnThird.setTag(buttonType[0]);
                }
                mBtnThird.setText(operators[0]);
            } else {
                mBtnThird.setText(getString(R.string.more));
                buttonsAll = Arrays.copyOfRange(operators, 1, operators.length);
            }
            mLayoutOption.setVisibility(View.VISIBLE);
        } else if (form.getStatus() == 1) {
            if (TextUtils.isEmpty(form.getButtons())) {
                return;
            }
            String[] operators = form.getButtons().split(",");
            if (!TextUtils.isEmpty(form.getButtonFunc())) {
                buttonType = form.getButtonFunc().split(",");
                if (buttonType.length != operators.length) {
                    buttonType = new String[0];
                }
            }
            // split drops trailing empty strings, so a value of only commas such as "," yields no
            // labels and hides the options.
            if (operators.length <= 0) {
                mLayoutOption.setVisibility(View.GONE);
                return;
            } else if (operators.length == 1) {
                if (buttonType.length != 0) {
                    mBtnFirst.setTag(buttonType[0]);
                }
                mBtnFirst.setText(operators[0]);
                mBtnFirst.setVisibility(View.VISIBLE);
                mBtnSecond.setVisibility(View.GONE);
                mBtnThird.setVisibility(View.GONE);
            } else if (operators.length == 2) {
                if (buttonType.length != 0) {
                    mBtnFirst.setTag(buttonType[0]);
                    mBtnSecond.setTag(buttonType[1]);
                }
                mBtnFirst.setText(operators[0]);
                mBtnSecond.setText(operators[1]);
                mBtnFirst.setVisibility(View.VISIBLE);
                mBtnSecond.setVisibility(View.VISIBLE);
                mBtnThird.setVisibility(View.GONE);
            } else if (operators.length == 3) {
                mBtnFirst.setVisibility(View.VISIBLE);
                mBtnSecond.setVisibility(View.VISIBLE);
                mBtnThird.setVisibility(View.VISIBLE);
                if (buttonType.length != 0) {
                    mBtnFirst.setTag(buttonType[0]);
                    mBtnSecond.setTag(buttonType[1]);
                    mBtnThird.setTag(buttonType[2]);
                }
                mBtnFirst.setText(operators[0]);
                mBtnSecond.setText(operators[1]);
                mBtnThird.setText(operators[2]);
            } else {
                mBtnFirst.setVisibility(View.VISIBLE);
                mBtnSecond.setVisibility(View.VISIBLE);
                mBtnThird.setVisibility(View.VISIBLE);
                if (buttonType.length != 0) {
                    mBtnFirst.setTag(buttonType[0]);
                    mBtnSecond.setTag(buttonType[1]);
                }
                mBtnFirst.setText(operators[0]);
                mBtnSecond.setText(operators[1]);
                mBtnThird.setText(getString(R.string.more));
                if (buttonType.length != 0) {
                    buttonType = Arrays.copyOfRange(buttonType, 2, buttonType.length);
                }
                buttonsAll = Arrays.copyOfRange(operators, 2, operators.length);
            }
            // Each colour follows the button's tag when one is set, otherwise its text.
            setBtnColorFirst(mBtnFirst);
            setBtnColorFirst(mBtnSecond);
            setBtnColorFirst(mBtnThird);
            mLayoutOption.setVisibility(View.VISIBLE);
        } else {
            mLayoutOption.setVisibility(View.GONE);
        }
        //底部操作按钮始终隐藏
        mLayoutOption.setVisibility(View.GONE);
    }

    /**
     * A new drawable is built per call, so buttons never share one Paint. All eight radii are 10
     * px, an x and a y value for each corner. With a tag, the disagree label and the codes "1" and
     * "0" pick their colours. Without a tag, the agree, disagree and return labels do. Anything
     * else gets the other colour.
     */
    private void setBtnColorFirst(Button button) {
        float[] outerR = new float[]{10, 10, 10, 10, 10, 10, 10, 10};
        RoundRectShape rr = new RoundRectShape(outerR, null, null);
        ShapeDrawable drawable = new ShapeDrawable(rr);
        drawable.getPaint().setStyle(Paint.Style.FILL);
        if (button.getTag() != null) {
            String t = (String) button.getTag();
            if (t.equals(getString(R.string.string_disagree))) {
                //不同意
                drawable.getPaint().setColor(getResources().getColor(R.color.approval_unagree_color));// 设置背景色
                button.setBackground(drawable);//设置背景效果，不能在使用xml中的background属性，否则会覆盖此操作
            } else if (t.equals("1")) {
                //同意
                drawable.getPaint().setColor(getResources().getColor(R.color.approval_agree_color));// 设置背景色
                button.setBackground(drawable);//设置背景效果，不能在使用xml中的background属性，否则会覆盖此操作
            } else if (t.equals("0")) {
                //退回
                drawable.getPaint().setColor(getResources().getColor(R.color.approval_back_color));// 设置背景色
                button.setBackground(drawable);//设置背景效果，不能在使用xml中的background属性，否则会覆盖此操作
            } else {
                //其它
                drawable.getPaint().setColor(getResources().getColor(R.color.approval_other_color));// 设置背景色
                button.setBackground(drawable);
            }
        } else {
            if (button.getText().toString().equals(getString(R.string.common_agree))) {
                //同意
                drawable.getPaint().setColor(getResources().getColor(R.color.approval_agree_color));// 设置背景色
                button.setBackground(drawable);//设置背景效果，不能在使用xml中的background属性，否则会覆盖此操作
            } else if (button.getText().toString().equals(getString(R.string.string_disagree))) {
                //不同意
                drawable.getPaint().setColor(getResources().getColor(R.color.approval_unagree_color));// 设置背景色
                button.setBackground(drawable);//设置背景效果，不能在使用xml中的background属性，否则会覆盖此操作
            } else if (button.getText().toString().equals(getString(R.string.string_return))) {
                //退回
                drawable.getPaint().setColor(getResources().getColor(R.color.approval_back_color));// 设置背景色
                button.setBackground(drawable);//设置背景效果，不能在使用xml中的background属性，否则会覆盖此操作
            } else {
                //其它
                drawable.getPaint().setColor(getResources().getColor(R.color.approval_other_color));// 设置背景色
                button.setBackground(drawable);
            }
        }
    }

    public void showMoreButton() {
        // The sheet lists buttonsAll under a cancel entry. Position -1 means nothing was chosen; a
        // picked label opens the opinion dialog with that label as the phrase.
        new ApprovalAlertView(null, null, getString(R.string.common_cancel),
                null, buttonsAll, this,
                ApprovalAlertView.Style.ActionSheet, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position != -1) {
                    inputOpinion(buttonsAll[position]);
                }
            }
        }).show();
    }

    public void showFormButton(LinkedApplicationForm form) {
        // Offers a single view action. Position 0 opens the linked form in this same activity by
        // its detail id, with status 1, type 5, and the current company and employee ids.
        String[] applicationOperate = "查看".split(",");

        new ApprovalAlertView(null, null, getString(R.string.common_cancel),
                null, applicationOperate, this,
                ApprovalAlertView.Style.ActionSheet, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position != -1) {
                    switch (position) {
                        case 0:
                            LookApprovalDetailForWebviewActivity.start(context, form.getGetDetailId(), 1, 5,
                                    GlobalInfoOA.getInstance().getCompanyId(), GlobalInfoOA.getInstance().getEmpId());
                            break;
                        case 1:
                            mPresenter.delLinkedApplicationForm(form.getId(), form.getGetDetailId());
                            break;
                        default:
                            break;
                    }
                }
            }
        }).show();
    }

    private void inputOpinion(String text) {
        // The dialog is inflated once; later calls only change the suggested phrase and show it
        // again. Tapping the phrase copies it into the input. Confirm closes the dialog, keeps the
        // opinion, shows the loader, and starts the seal check, whose callback hides the loader
        // when its popup closes.
        if (mInputOpinionDialog == null) {
            mInputOpinionDialog = new Dialog(this, R.style.Theme_Light_Dialog);
            View root = LayoutInflater.from(this).inflate(R.layout.dialog_input_opinion, null);
            Window dialogWindow = mInputOpinionDialog.getWindow();
            // Anchored at the bottom, full width and wrap-height, with the decor padding removed
            // so the sheet reaches the screen edges.
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setWindowAnimations(R.style.dialog_bottom_in_and_out);
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);
            mInputOpinionDialog.setContentView(root);
            final EditText et = (EditText) root.findViewById(R.id.et_input_opinion);
            tvCommonPhrase = (TextView) root.findViewById(R.id.tv_common_phrases);
            tvCommonPhrase.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    et.setText(tvCommonPhrase.getText().toString());
                }
            });
            root.findViewById(R.id.btn_opinion_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mInputOpinionDialog.dismiss();
                }
            });
            root.findViewById(R.id.btn_opinion_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mInputOpinionDialog.dismiss();
                    mOpinion = et.getText().toString();
                    rl_mk_loader.setVisibility(View.VISIBLE);
                    mSealPresenter.checkSeal(new SealCheckPresenter.IOnPopupWindowsDismiss() {
                        @Override
                        public void OnPopupWindowsDismiss() {
                            rl_mk_loader.setVisibility(View.GONE);
                        }
                    });
                }
            });
        }
        tvCommonPhrase.setText(text);
        mInputOpinionDialog.show();
    }

    @JavascriptInterface
    public void processParams(final String buttonType) {
        // Called by page script with the sign type that onSealNotAvailable reads.
        // @JavascriptInterface methods run off the main thread, so the value is moved to the main
        // thread before any dialog work. "1" asks for the approval password; any other value, null
        // included, goes straight to validateAndSubmit(1). Failures end in showErrorMsg.
        Observable.just(buttonType)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        if ("1".equals(s)) {
                            inputPassword();
                        } else {
                            validateAndSubmit(1);
                        }
                    }
                }, (throwable) ->
                        showErrorMsg("LookApprovalDetailForWebviewActivity##processParams##" + throwable.getMessage()));
    }

    private void inputPassword() {
        // The dismiss listener set after each show clears the field, so every call builds a fresh
        // dialog with an empty password. Finishing the input or pressing confirm both close it and
        // send the entered password for validation. The on-screen keyboard feeds keys into the
        // password view.
        if (mInputPasswordDialog == null) {
            mInputPasswordDialog = new Dialog(this, R.style.Theme_Light_Dialog);
            View root = LayoutInflater.from(this).inflate(R.layout.dialog_input_password, null);
            Window dialogWindow = mInputPasswordDialog.getWindow();
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setWindowAnimations(R.style.dialog_bottom_in_and_out);
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);
            mInputPasswordDialog.setContentView(root);
            final SealPswView mPasswordView = (SealPswView) root.findViewById(R.id.password_view);
            PasswordKeyboardView mPasswordKeyboard = (PasswordKeyboardView) root.findViewById(R.id.pkv_view);
            //设置输入监听
            mPasswordView.setPasswordListener(new SealPswView.PasswordListener() {

                @Override
                public void passwordComplete() {
                    mInputPasswordDialog.dismiss();
                    validateApprovalPassword(mPasswordView.getPassword());
                }

                @Override
                public void passwordChange(String password) {

                }

                @Override
                public void keyEnterPress(String password, boolean isComplete) {

                }
            });
            //设置虚拟键盘输入监听
            mPasswordKeyboard.setIOnKeyboardListener(new PasswordKeyboardView.OnKeyboardListener() {

                @Override
                public void onInsertKeyEvent(String text) {
                    mPasswordView.add(text);
                }

                @Override
                public void onDeleteKeyEvent() {
                    mPasswordView.delete();
                }
            });
            root.findViewById(R.id.btn_password_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mInputPasswordDialog.dismiss();
                }
            });
            root.findViewById(R.id.btn_password_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mInputPasswordDialog.dismiss();
                    validateApprovalPassword(mPasswordView.getPassword());
                }
            });
        }
        mInputPasswordDialog.show();
        mInputPasswordDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mInputPasswordDialog = null;
            }
        });
    }

    private void validateApprovalPassword(String password) {
        mPresenter.validateApprovalPassword(password);
    }

    /**
     * 添加附件
     */
    private void addAttachmentView(final AttachItem attachItem, boolean isEdit) {
        // Inflates a row tagged with the attachment id and inserts it at the top. Server
        // attachments (isEdit false) show creator and date. A matching FileRecord marks them as
        // local and sets the click mode to 0 instead of 1. Local uploads (isEdit true) get no
        // click handler until the upload result arrives. The status icon shows when the download
        // copy matches the size or the item's own file exists.
        View mRoot = LayoutInflater.from(this).inflate(R.layout.item_approval_attachment, null);
        mRoot.setTag(attachItem.getId());
        ((TextView) mRoot.findViewById(R.id.tv_name)).setText(attachItem.getAttachName());
        ((TextView) mRoot.findViewById(R.id.tv_size)).setText(FileUtils.getFileSize(attachItem.getSize()));
        TextView tvTxt = (TextView) mRoot.findViewById(R.id.tv_attachment_info);
        if (isEdit) {
            tvTxt.setVisibility(View.GONE);
        } else {
            tvTxt.setVisibility(View.VISIBLE);

            tvTxt.setText(attachItem.getCreatorName() + " " + attachItem.getCreateDateString());
            //查询本地文件记录
            FileRecord r = GreenDaoHelper.getDaoSession().getFileRecordDao().queryBuilder()
                    .where(FileRecordDao.Properties.Id.eq(attachItem.getBusinessId() + attachItem.getAttachName())).unique();
            if (r != null) {
                //文件已经下载完成
                attachItem.setFile(new File(r.getFilePath()));
                attachItem.setFilePath(r.getFilePath());
                mRoot.setOnClickListener(v -> showOperateAttachment(attachItem, 0));
            } else {
                mRoot.setOnClickListener(v -> showOperateAttachment(attachItem, 1));
            }

        }
        ImageView loadType = (ImageView) mRoot.findViewById(R.id.load_type);
        File path = FileUtils.getDownloadPath(attachItem.getAttachName());
        if (path.exists() && (path.length() == attachItem.getSize())) {
            loadType.setVisibility(View.VISIBLE);
        } else {
            if (attachItem.getFile() != null && attachItem.getFile().exists()) {
                loadType.setVisibility(View.VISIBLE);
            } else {
                loadType.setVisibility(View.GONE);
            }
        }
        ImageView mIvDelete = (ImageView) mRoot.findViewById(R.id.iv_delete);
        mIvDelete.setVisibility(View.GONE);

        ImageView ivLogo = (ImageView) mRoot.findViewById(R.id.iv_logo);
        // Thumbnails load through Glide when a URL exists. Otherwise an icon is picked from the
        // file name.
        if (TextUtils.isEmpty(attachItem.getThumbNailUrl())) {
            ivLogo.setImageResource(FileIconUtils.getInstance().getResIdByName(attachItem.getAttachName()));
        } else {
            Glide.with(this)
                    .load(attachItem.getThumbNailUrl())
                    .placeholder(R.mipmap.jpg)
                    .into(ivLogo);
        }

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = ScreenUtils.dp2px(this, 10);
        lp.rightMargin = ScreenUtils.dp2px(this, 10);
        lp.gravity = Gravity.CENTER_VERTICAL;
        mLayoutAttachment.addView(mRoot, 0, lp);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    private void showOperateAttachment(final AttachItem attachItem, int checkAttachExist) {
        // Picks the sheet options from three facts: preview is allowed, a local copy exists, and a
        // download task for the stored id is queued. Previewable, absent and not queued gives
        // Download and Preview. Not previewable, queued and not yet present matches no case, so no
        // sheet is shown.
        String id = SPUtils.getString(context, attachItem.getId());
        long downId = 0;
        // With no stored download id, downId stays 0 for the queue check.
        if (!TextUtils.isEmpty(id)) {
            downId = Long.parseLong(id);
        }
        boolean isPreview;
        if (attachItem.getPreview() == 1) {
            isPreview = true;
        } else {
            isPreview = false;
        }
        boolean isDownLoading = mPresenter.queryDownTaskIsDownLoad(downId);
        String[] strings;

        if (attachItem == null) return;
        boolean isExist;
        // A local copy counts when the download folder holds a file of the exact size, or when the
        // item's own file exists, as it does for uploads.
        File path = FileUtils.getDownloadPath(attachItem.getAttachName());
        if (path.exists() && (path.length() == attachItem.getSize())) {
            isExist = true;
        } else {
            if (attachItem.getFile() != null && attachItem.getFile().exists()) {
                isExist = true;
            } else {
                isExist = false;
            }
        }
        if (isPreview && !isExist && !isDownLoading) { //可预览，文件不存在，正在下载队列中不存在
            strings = new String[]{getString(R.string.common_download), getString(R.string.common_preview)};
        } else if (!isPreview && !isExist && !isDownLoading) { //不可预览，文件不存在，正在下载队列中不存在
            strings = new String[]{getString(R.string.common_download)};
        } else if (isPreview && isDownLoading) { //可以预览，在下载队列，显示预览
            strings = new String[]{getString(R.string.common_preview)};
        } else if (isPreview && isExist) { //可以预览，已下载，显示预览，打开
            strings = new String[]{getString(R.string.common_preview), getString(R.string.common_open)};
        } else if (!isPreview && isExist) {
            strings = new String[]{getString(R.string.common_open)};
        } else {
            strings = null;
        }
        if (strings == null || strings.length == 0) {
            return;
        }
        String[] finalStr = strings;
        new AlertView.Builder().setContext(this)
                .setCancelText(getString(R.string.common_cancel))
                .setDestructive(strings)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        if (position >= 0 && position < finalStr.length) {
                            String text = finalStr[position];
                            if (getString(R.string.common_open).equals(text)) {
                                // Opening prefers the download copy and falls back to the item's
                                // own file. With neither, nothing opens.
                                if (path.exists() && (path.length() == attachItem.getSize())) {
                                    com.belvavik.app.common.utils.FileUtils.openFile(FileUtils.getDownloadPath(attachItem.getAttachName()), getApplicationContext());
                                } else {
                                    if (attachItem.getFile() != null && attachItem.getFile().exists()) {
                                        com.belvavik.app.common.utils.FileUtils.openFile(attachItem.getFile(), getApplicationContext());
                                    }
                                }
                            } else if (getString(R.string.common_preview).equals(text)) {
                                // Images with a local path open in the image viewer at their index
                                // in mAttachmentImageList. That list supplies the paths, so the
                                // single file path is left empty. Other files ask the server for a
                                // preview.
                                if (FileIconUtils.isImageFileWithSuffix(attachItem.getSuffix()) && attachItem.getFilePath() != null && !attachItem.getFilePath().isEmpty()) {
                                    PreviewData previewData = new PreviewData();
                                    previewData.setFilePath("");
                                    previewData.setType(attachItem.getSuffix());
                                    previewData.setSuffix(attachItem.getSuffix());
                                    previewData.setIsMessageList(true);
                                    int index = getImagePosition(attachItem.getId());
                                    previewData.setPositon(index);
                                    previewData.setImageList(mAttachmentImageList);
                                    PPTPreviewActivity.start(context, previewData);
                                } else {
                                    mPresenter.previewAttach("app", attachItem.getAttachPath(), GlobalInfoOA.getInstance().getCompanyId(), attachItem.getAttachName(), attachItem);
                                }
                            } else if (getString(R.string.common_download).equals(text)) {
                                // The expected size is stored under the id plus "download" before
                                // the download starts. onDownloadProgress and onDownloadSeccessed
                                // read it back.
                                SPUtils.putLong(context, attachItem.getId() + "download", attachItem.getSize());
                                downloadAttachment(attachItem.getId(), attachItem.getAttachPath(), attachItem.getAttachName());
                            }
                        }
                    }
                })
                .setStyle(AlertView.Style.ActionSheet)
                .build()
                .show();
    }

    public int getImagePosition(String id) {
        // Returns the attachment's index in mAttachmentList, or 0 when it is absent, so an unknown
        // id opens the first image.
        for (int i = 0; i < mAttachmentList.size(); i++) {
            if (mAttachmentList.get(i).getId().equals(id)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * 下载附件
     */
    private void downloadAttachment(String id, String attachPath, String attachName) {
        mPresenter.downloadAttachment(this, attachPath, id, attachName);
    }

    private void updateAttachmentItem(String tag, float uploadProgress) {
        mLayoutAttachment.findViewWithTag(tag);
    }

    /**
     * 上传完成更新view
     */
    private void onFinishUploadAttachment(String tag, final AttachItem attachItem, String oldTag) {
        // Swaps the row's temporary tag for the server tag, shows creator and date, and makes the
        // row clickable with mode 0. Nothing happens if no row carries the old tag.
        View mRoot = mLayoutAttachment.findViewWithTag(oldTag);
        if (mRoot != null) {
            mRoot.setTag(tag);
            TextView tvAttachmentInfo = (TextView) mRoot.findViewById(R.id.tv_attachment_info);
            tvAttachmentInfo.setVisibility(View.VISIBLE);
            ((TextView) mRoot.findViewById(R.id.tv_attachment_info)).setText(attachItem.getCreatorName() + " " + attachItem.getCreateDateString());
            mRoot.setOnClickListener(v -> showOperateAttachment(attachItem, 0));
        }
    }

    private void addLinkApprovalForm(final LinkedApplicationForm form) {
        // The row is tagged with the linked form's id, which showDeleteLinkFormResult later looks
        // up. An upload time of 0 or less shows the current time instead. Rows go to the top, and
        // a tap opens showFormButton.
        View mRoot = LayoutInflater.from(this).inflate(R.layout.item_related_approval, null);
        mRoot.setTag(form.getId());
        //设置logo
        ((PortraitView) mRoot.findViewById(R.id.iv_related_approval_logo)).loadImage(null, form.getWorkflowName());
        //设置流程名称
        ((TextView) mRoot.findViewById(R.id.tv_related_approval_name)).setText(form.getWorkflowName());
        //设置表单title
        ((TextView) mRoot.findViewById(R.id.tv_related_approval_title)).setText(getString(R.string.string_title_append, form.getLinkApplFormName()));
        //设置添加人和日期
        TextView date = (TextView) mRoot.findViewById(R.id.tv_attachment_info);
        long time = form.getUploadTime();
        if (time <= 0) {
            time = System.currentTimeMillis();
        }
        date.setText(form.getUploadUserName() + " " + DateUtils.format(new Date(time), DateUtils.FORMAT_LONG_WITHOUT_SECOND));
        mRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFormButton(form);
            }
        });
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = ScreenUtils.dp2px(this, 10);
        lp.rightMargin = ScreenUtils.dp2px(this, 10);
        lp.topMargin = ScreenUtils.dp2px(this, 5);
        lp.bottomMargin = ScreenUtils.dp2px(this, 5);
        lp.gravity = Gravity.CENTER_VERTICAL;
        mLayoutRelatedApproval.addView(mRoot, 0, lp);
    }

    private void onDeleteLinkedForm(String formId) {
        PopupWindows.showSimplePopWindow(this, getString(R.string.confirm_unlink_approval), null,
                new String[]{getString(R.string.common_cancel), getString(R.string.confirm)}, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mPresenter.delLinkedApplicationForm(formId, "");
                    }
                });
    }

    private void addReplyView(ApprovalFormComment comment, boolean isLastitem) {
        LogUtils.i("shuciic", "数次：、、、、、、、、、、、");
        // Builds one opinion row. An approval-exception button gives the yellow style and a fixed
        // avatar; otherwise the comment's app status and status choose the text. The connectors,
        // entrust name, time and any signature follow, and the row is appended to mLayoutReply.
        View mRoot = LayoutInflater.from(this).inflate(R.layout.item_approval_reply, null, false);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        PortraitView ivAvatar = (PortraitView) mRoot.findViewById(R.id.iv_reply_avatar);
        ImageView reply_status = (ImageView) mRoot.findViewById(R.id.iv_reply_status);
        LinearLayout ll_port_type = mRoot.findViewById(R.id.ll_port_type);

        RelativeLayout relativeLayout = mRoot.findViewById(R.id.rl_approva_status);
        TextView tv_reply_opinion = mRoot.findViewById(R.id.tv_reply_opinion);
        ImageView iv_source = mRoot.findViewById(R.id.iv_source);
        ImageView ivSign = (ImageView) mRoot.findViewById(R.id.iv_signature);

        TextView tvReplyUsername = (TextView) mRoot.findViewById(R.id.tv_reply_name);

        // The drawable level picks the source icon from the device value, and the status icon from
        // getApprovalStatus.
        iv_source.setImageLevel(comment.getDevice());

        int status = getApprovalStatus(comment.getOperateButton());
        reply_status.setImageLevel(status);

        if (status == 6) {
            relativeLayout.setBackground(getDrawable(R.drawable.bg_edit_text_yellow));
            ivAvatar.setImageResource(R.mipmap.approval_exception_avatar);
            iv_source.setVisibility(View.GONE);
            tv_reply_opinion.setText((!TextUtils.isEmpty(comment.getOpinion())) ? comment.getOpinion() : "");
        } else {
            // App status 6 marks a handover row: the fixed approval icon, no port type or
            // signature, and status level 7. A task name carrying an opened or unopened marker is
            // shown with that marker greyed.
            if (comment.getAppStatus() == 6) {//交接特权  添加交接信息
                relativeLayout.setBackground(getDrawable(R.drawable.bg_edit_text));
                ivAvatar.loadImage(comment.getApplIcon(), comment.getApplUserName());
                ll_port_type.setVisibility(View.GONE);
                ivSign.setVisibility(View.GONE);
                reply_status.setImageLevel(7);
                ivAvatar.setImageResource(R.mipmap.message_icon_approval);
                if (comment.getTaskName() != null && (comment.getTaskName().contains("（已开封）") || comment.getTaskName().contains("（未开封）"))) {
                    String name = comment.getTaskName();
                    tvReplyUsername.setText(comment.getApplUserName());
                    List<Integer> indexes = new ArrayList<Integer>();
                    StringBuilder sb = new StringBuilder(name);
                    // Finds each full-width closing bracket, so the span below can colour the
                    // marker that ends there.
                    Pattern p = Pattern.compile("\\）");
                    Matcher m = p.matcher(sb);
                    while (m.find()) {
                        indexes.add(m.start());
                    }
                    SpannableStringBuilder style = new SpannableStringBuilder(name);

                    for (Integer index : indexes) {
                        if (4 <= index) {
                            Integer index3 = index + 1;
                            // Colours the five characters that end at each full-width closing
                            // bracket, which is the "（已开封）" or "（未开封）" marker. For "审批（已开封）" the
                            // bracket is at index 6, so index3 is 7 and the span covers 2..7.
                            // Brackets at an index lower than 4 are skipped, because index3 - 5
                            // would be negative.
                            style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.grey_text_of_file_info)), index3 - 5, index3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        }
                    }
                    tv_reply_opinion.setText(style);

                } else {
                    tv_reply_opinion.setText(comment.getTaskName());
                }


            } else {
                relativeLayout.setBackground(getDrawable(R.drawable.bg_edit_text));
                ivAvatar.loadImage(comment.getApplIcon(), comment.getApplUserName());
                iv_source.setVisibility(View.VISIBLE);
                // Status 0 and 1 show only the unopened or opened text. Other statuses show the
                // task name and the opinion, with a missing opinion shown as an empty string.
                if (comment.getStatus() != 0 && comment.getStatus() != 1) {
                    tv_reply_opinion.setText(getString(R.string.string_reply_opinion, comment.getTaskName()
                            , !TextUtils.isEmpty(comment.getOpinion()) ? comment.getOpinion() : ""));
                } else {
                    tv_reply_opinion.setText(getString(comment.getStatus() == 0 ? R.string.string_un_open : R.string.string_already_open));
                }
            }
        }

        TextView tvEntrustReplyUsername = (TextView) mRoot.findViewById(R.id.tv_entrust_name);
        if (comment.getEntrust() == 1) {
            tvEntrustReplyUsername.setVisibility(View.VISIBLE);
            tvEntrustReplyUsername.setText(getString(R.string.entrust_text_view, comment.getEntrustEmpName()));
        } else {
            tvEntrustReplyUsername.setVisibility(View.GONE);
        }
        tvReplyUsername.setText(comment.getApplUserName());
        TextView tvReplyInfo = (TextView) mRoot.findViewById(R.id.tv_reply_info);
        // Cuts the time at its last colon, so "10:20:30" shows "10:20". A null, empty or
        // colon-free value leaves the text view unset.
        String date = comment.getOutcomeTimeString();
        if (date == null || date.isEmpty() || date.lastIndexOf(':') == -1) {
        } else {
            tvReplyInfo.setText(date.substring(0, date.lastIndexOf(':')));
        }

        View topView = mRoot.findViewById(R.id.view_top);
        // The top connector hides when the container holds 0 or 2 children before this row is
        // added.
        if (mLayoutReply.getChildCount() == 2 || mLayoutReply.getChildCount() == 0) {
            topView.setVisibility(View.INVISIBLE);
        } else {
            topView.setVisibility(View.VISIBLE);
        }

        View mView = mRoot.findViewById(R.id.view_bottom);
        if (isLastitem) {
            mView.setVisibility(View.INVISIBLE);
        } else {
            mView.setVisibility(View.VISIBLE);
        }

        //签章绘制
        ApproveCommentSignData data = comment.getSignatureData();
        // A signature with state 1 tags the row with the signature id and asks the seal SDK to
        // check it. A returned image URL is loaded only on the main thread, and an error hides the
        // image. Any other state hides the image at once.
        if (data != null && data.getState() == 1) {
            mRoot.setTag(data.getId());
            SealManager.getInstance().signCheck(data.getId(), data.getTrackId(), data.getContent(),
                    data.getSignaturePosition(), new SealListener() {
                        @Override
                        public void onError(String s, String s1) {
                            ivSign.setVisibility(View.GONE);
                            LogUtils.e("tree", "onError: s = " + s + " s1 = " + s1);
                        }

                        @Override
                        public void onSuccessfully(String s) {
                            if (!TextUtils.isEmpty(s) && Util.isOnMainThread()) {
                                Glide.with(LookApprovalDetailForWebviewActivity.this)
                                        .load(s)
                                        .into(ivSign);
                            }

                        }
                    });
        } else {
            ivSign.setVisibility(View.GONE);
        }

        mLayoutReply.addView(mRoot, lp);
    }

    /**
     * 根据操作按钮文字返回审批状态：3-同意、4-不同意、5-退回、6-审批异常，其余按3处理
     */
    private int getApprovalStatus(String btnTextString) {
        // Matching is against this app's string resources, so a button text worded any other way
        // falls through to 3.
        String agree = context.getString(R.string.common_agree);
        String oppose = context.getString(R.string.string_disagree);
        String oppose2 = context.getString(R.string.string_return);
        String handOver = context.getString(R.string.approval_exception);
        if (agree.equals(btnTextString)) {
            return 3;
        } else if (oppose.equals(btnTextString)) {
            return 4;
        } else if (oppose2.equals(btnTextString)) {
            return 5;
        } else if (handOver.equals(btnTextString)) {
            return 6;
        }
        return 3;
    }

    /**
     * 验证表单合法性并提交
     */
    private void validateAndSubmit(int callByCode) {
        // Asks the page's ApplicationForm.validateFormBeforeSave for a JSON result. A blank result
        // does nothing, and a failed or unparsable one shows a toast. On success, the property
        // array becomes the form data, and the operate text and tag come from the button picked by
        // mOperateType; for example, 2 uses the third button. evaluateJavascript delivers the
        // value on the main thread.
        String js = "javascript:ApplicationForm.validateFormBeforeSave(" + callByCode + ",1)";

        mWebviewForm.evaluateJavascript(js, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                if (!TextUtils.isEmpty(value)) {
                    ValidateFormResult result = GsonUtils.Json2Java(value, ValidateFormResult.class);
                    if (result != null && result.isSuccess()) {
                        String data = GsonUtils.Java2Json(result.getPostData().getPropArray());
                        String operate = mBtnFirst.getText().toString();
                        String type = (String) mBtnFirst.getTag();
                        if (mOperateType == 1) {
                            operate = mBtnSecond.getText().toString();
                            type = (String) mBtnSecond.getTag();
                        } else if (mOperateType == 2) {
                            operate = mBtnThird.getText().toString();
                            type = (String) mBtnThird.getTag();
                        }
                        mPresenter.operateApprovalForm(mApplicationFormId, mOpinion, data.toString(), operate, type);
                    } else {
                        ToastUtils.showToast(LookApprovalDetailForWebviewActivity.this, getString(R.string.form_validation_failed));
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Picked approvals become LinkedApplicationForm entries with this form as their parent,
        // and all of them go out in one link request.
        if (requestCode == REQUEST_CODE_PICK_APPROVAL) {
            if (resultCode == RESULT_OK && data != null) {
                List<ApprovalForm> list = (List<ApprovalForm>) data.getExtras().getSerializable(KEY_LINKED_FORM_RESULT);
                if (list != null) {
                    List<LinkedApplicationForm> protectedList = new ArrayList<>(list.size());
                    for (ApprovalForm form : list) {
                        LinkedApplicationForm applicationForm = new LinkedApplicationForm(form.getId(), form.getApplNo(), form.getApplName(), form.getWorkflowName(), form.getIcon(), mApplicationFormId);
                        protectedList.add(applicationForm);
                    }
                    mPresenter.linkApplicationForm(mApplicationFormId, protectedList);
                }
            }
        } else if (requestCode == REQUEST_CODE_PICK_VIDEO) {
            if (resultCode == RESULT_OK && data != null) {
                List<MediaItem> list = (List<MediaItem>) data.getSerializableExtra("selected_photos");
                if (list != null && list.size() > 0) {
                    for (MediaItem item : list) {
                        File file = new File(item.getPath());
                        if (file.exists()) {
                            createAttachmentItemAndUpload(file);
                        }
                    }
                }
            }
        } else if (requestCode == 273 && resultCode == 284) {
            if (data != null) {
                List<MediaItem> list = (List<MediaItem>) data.getSerializableExtra("data");
                if (list != null && list.size() > 0) {
                    for (MediaItem item : list) {
                        File file = new File(item.getPath());
                        if (file.exists()) {
                            createAttachmentItemAndUpload(file);
                        }
                    }
                }
            }
        } else if (requestCode == 275) {
            if (data != null) {
                File file = (File) data.getSerializableExtra("data");
                if (file != null && file.exists()) {
                    createAttachmentItemAndUpload(file);
                }
            }
        } else if (requestCode == 277) {
            if (data != null) {
                List<File> files = (List<File>) data.getSerializableExtra("fileList");
                if (files != null && !files.isEmpty()) {
                    File file = files.get(0);
                    if (file != null && file.exists()) {
                        createAttachmentItemAndUpload(file);
                    }
                }
            }
        } else if (requestCode == REQUEST_CODE_PICK_AUDIO) {
            if (resultCode == RESULT_OK && data != null) {
                MusicInfo file = (MusicInfo) data.getSerializableExtra("music");
                if (file != null) {
                    File f = new File(file.getUrl());
                    if (f.exists()) {
                        createAttachmentItemAndUpload(f);
                    }
                }
            }
        } else if (requestCode == REQUEST_SEAL) {
            // A non-empty "result" extra continues to submission. An empty one shows the seal
            // failure toast.
            if (resultCode == RESULT_OK && data != null) {
                if (TextUtils.isEmpty(data.getStringExtra("result"))) {
                    Toast.makeText(this, getString(R.string.seal_fail), Toast.LENGTH_SHORT).show();
                } else {
                    validateAndSubmit(1);
                }
            }
        } else if (requestCode == 254) {
            if (resultCode == RESULT_OK) {
                mSealPresenter.registerBusiness();
            } else {
                ToastUtils.showToast(this, getString(R.string.register_fail));
            }
        }

    }

    /**
     * 创建附件上传
     */
    private void createAttachmentItemAndUpload(File file) {
        // Files over 50 MB (52,428,800 bytes) are refused with a toast. Otherwise the item takes
        // this form's id as business id plus a temporary id, and its row is drawn in edit mode. A
        // FileRecord from business id plus name to the local path is saved, so the row counts as
        // local later, and then the upload starts. form must already be loaded.
        if (file.length() > 50 * 1024 * 1024) {
            ToastUtils.showToast(this, getString(R.string.string_can_not_upload_larger_than_50MB));
            return;
        }
        AttachItem item = new AttachItem();
        item.setCompanyId(GlobalInfoOA.getInstance().getCompanyId());
        item.setBusinessId(form.getAppForm().getId());
        item.setFile(file);
        item.setFilePath(file.getPath());
        item.setAttachName(file.getName());
        item.setType(0);
        long time = System.currentTimeMillis();
        // The current time, raised past the last id given out, serves as a temporary id and view
        // tag. When the upload succeeds, onFinishUploadAttachment swaps in the server tag, looking
        // the row up by this old tag.
        mLastLocalAttachId = Math.max(time, mLastLocalAttachId + 1);
        item.setId(String.valueOf(mLastLocalAttachId));
        item.setCreateDate(time);
        addAttachmentView(item, true);

        FileRecord record = new FileRecord(item.getBusinessId() + item.getAttachName(), item.getFilePath());
        GreenDaoHelper.getDaoSession().getFileRecordDao().insertOrReplaceInTx(
                record
        );
        mPresenter.uploadAttach(item);
    }

    @OnClick(R.id.iv_avatar)
    public void viewUserInfo(View view) {
        // Opens the creator's contact card only once the form has loaded.
        if (form != null) {
            ContactsInfoActivity.invoke(this, form.getAppForm().getCreatorUserId(), form.getAppForm().getCreatorName(), null);
        }
    }

    @Override
    public void authorizationAction(String action, boolean isAuthorized, String message) {

    }

    @Override
    public void showResultForUploadAttach(String code, String msg, String tag, AttachItem attachItem, String oldTag) {
        // On failure the row keeps its temporary tag, shows the upload prompt text, and opens the
        // sheet with mode 2 when tapped.
        if ("000000".equals(code)) {
            onFinishUploadAttachment(tag, attachItem, oldTag);
        } else {
            View mRoot = mLayoutAttachment.findViewWithTag(oldTag);
            if (mRoot != null) {
                TextView mTvClick = (TextView) mRoot.findViewById(R.id.tv_attachment_info);
                mTvClick.setVisibility(View.VISIBLE);
                mTvClick.setText(getString(R.string.click_to_upload));
                mRoot.setOnClickListener(v -> showOperateAttachment(attachItem, 2));
            }

        }
    }

    @Override
    public void updateUploadStatus(String tag, float progress) {
        updateAttachmentItem(tag, progress);
    }

    @Override
    public void showAttachList(List<AttachItem> list) {
        // Rows are inserted at the top, so images also go in at index 0 to keep both lists in row
        // order. With no attachments, the section stays only for launch type 0 with isAttach 0 and
        // the add control showing.
        if (list != null && !list.isEmpty()) {

            for (AttachItem item : list) {
                addAttachmentView(item, false);
                if (FileIconUtils.isImageFileWithSuffix(item.getAttachType())) {
                    mAttachmentList.add(0, item); //列表从后面开始加的，所以index从0开始
                    mAttachmentImageList.add(0, item.getFilePath());
                }
            }
        } else {
            if (mType != 0) {//0.审批列表，1抄送，2分享
                mAttachmentAll.setVisibility(View.GONE);
            } else {
                if (isAttach == 1) {
                    mAttachmentAll.setVisibility(View.GONE);
                }
            }

            if (mTvAddAttachment.getVisibility() == View.GONE) {
                mAttachmentAll.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onUploadFailed() {

    }

    @Override
    public void showResultForDeleteAttach(ResponseObject obj, String attachId, String tag, String msg) {

    }

    @Override
    public void showDownloadResult(int result) {
        // Only a negative result shows a toast.
        if (result < 0) {
            ToastUtils.showToast(this, getString(R.string.string_download_attach_fail));
        }
    }

    /**
     * 预览文件
     */
    @Override
    public void previewAttach(ResponseObject obj, String attachPath, AttachItem attachItem) {
        // A null response shows the enterprise toast. An E00000 failure shows the server message
        // when there is one, and other failures go to showFailureMsg. On success, the data is
        // reserialised to JSON and dispatched by preview type.
        if (obj == null) {//需要重新登录
            ToastUtils.showToast(this, getString(R.string.null_enterprise));
        } else if (!obj.isSuccessfully()) {
            if (obj.getCode().equals("E00000")) {
                if (obj.getMsg() != null && !TextUtils.isEmpty(obj.getMsg())) {
                    ToastUtils.showToast(this, obj.getMsg());
                } else {
                    showFailureMsg(obj.getCode());
                }
            } else {
                showFailureMsg(obj.getCode());
            }
        } else {
            String mInfo = GsonUtils.Java2Json(obj.getData());
            if (TextUtils.isEmpty(mInfo)) {
                return;
            }
            PreviewData mPreviewData;
            // Java2Json serialises a plain string with its surrounding quotes, so a leading quote
            // before "http" marks a bare URL. That URL, without its quotes, is shown as an html
            // preview. Any other value is parsed as a PreviewData object.
            if (mInfo.startsWith("\"http")) {
                mPreviewData = new PreviewData();
                mPreviewData.setType("html");
                mPreviewData.setFilePath(GsonUtils.Json2Java(mInfo, String.class));
            } else {
                mPreviewData = GsonUtils.Json2Java(mInfo, PreviewData.class);
            }
            if (mPreviewData == null) {
                return;
            }
            // An empty type falls back to the suffix: images open the image viewer at their index,
            // and ppt or pptx opens the PPT viewer. The html, mp4, mp3 and cad or dwg types each
            // open their own viewer with the attachment path.
            String mType = mPreviewData.getType();
            if (TextUtils.isEmpty(mType)) {
                //如果 suffix 是图片则跳转到图片浏览
                if (FileIconUtils.isImageFileWithSuffix(mPreviewData.getSuffix())) {
                    mPreviewData.setIsMessageList(true);
                    int index = getImagePosition(attachItem.getId());
                    FilePresenter.setAttachmentListPositionData(mAttachmentImageList, index, mPreviewData);
                    mPreviewData.setPositon(index);
                    mPreviewData.setImageList(mAttachmentImageList);
                    PPTPreviewActivity.start(context, mPreviewData);
                } else if ("ppt".equals(mPreviewData.getSuffix()) || "pptx".equals(mPreviewData.getSuffix())) {
                    PPTPreviewActivity.start(this, mPreviewData);
                } else if ("mp4".equals(mPreviewData.getSuffix())) {
                }
            } else if ("html".equals(mType)) {
                DocumentPreviewActivity.start(this, mPreviewData, attachPath);
            } else if ("mp4".equals(mType)) {
                MP4PreviewActivity.start(this, mPreviewData, attachPath);
            } else if ("mp3".equals(mType)) {
                MusicPlayerActivity.start(this, mPreviewData, attachPath);
            } else if ("cad".equals(mType) || "dwg".equals(mType)) {
                CADPreviewActivity.start(this, mPreviewData, attachPath);
            }
        }
    }

    @Override
    public void onReceiveValueFromJSInvoke(String value) {

    }

    @Override
    public void showSaveSealDataResult(SealDataBean data) {
        // A null result does nothing, and state 1 goes straight to submission. Otherwise one
        // SignContent built from the saved data goes to the seal SDK. A non-empty result without
        // "{" counts as success, and an empty one shows the failure toast. Any other result is an
        // error text whose message runs from its second character to the first "(" or "[":
        // "{abc(1)}" shows "abc". The "(" form is also reported to the server, and a text with
        // neither bracket is shown whole.
        if (data == null) {
            return;
        }
        if (data.getState() == 1) {
            validateAndSubmit(1);
        } else {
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
                    if (!TextUtils.isEmpty(json) && !json.contains("{")){
                        validateAndSubmit(1);
                    } else if (TextUtils.isEmpty(json)){
                        Toast.makeText(LookApprovalDetailForWebviewActivity.this.getApplicationContext(), getString(R.string.seal_fail), Toast.LENGTH_SHORT).show();
                    }else {
                        if (json.contains("(")){
                            String errorMsg = json.substring(1,json.indexOf("("));
                            mPresenter.sendErrorBackToService("签章出错：" + json);
                            Toast.makeText(LookApprovalDetailForWebviewActivity.this.getApplicationContext(),errorMsg , Toast.LENGTH_SHORT).show();
                        }else if (json.contains("[")){
                            String errorMsg = json.substring(1,json.indexOf("["));
                            Toast.makeText(LookApprovalDetailForWebviewActivity.this.getApplicationContext(), errorMsg, Toast.LENGTH_SHORT).show();
                        }else {
                            Toast.makeText(LookApprovalDetailForWebviewActivity.this.getApplicationContext(), json, Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void fingerDisable(Activity activity) {

                }
            });
        }
    }

    @Override
    public void onGetInfoData() {

    }

    @Override
    public void onMachineVerify(final String verifyData) {

    }


    @Override
    public void onReceiveInfo(int progress, String file, int status, String response) {
    }

    @Override
    public void beginUpdate() {

    }

    @Override
    public void updateFinish() {

    }

    @Override
    public void onReceivePageHeight(String height) {
    }

    @Override
    public void createDownload(String url, String mType) {

    }

    @Override
    public void displayErrorPage(String msg, boolean finish) {//显示加载Html页面失败

    }

    @Override
    public void searchLinkApproval(Bundle bundle) {

    }

    @Override
    public void showLinkList(List<ApprovalFormDetailVo> list) {

    }

    @Override
    public void uploadFile(int type, Bundle bundle) {

    }

    @Override
    public void onSealNotAvailable() {
        //从页面读取签名类型并回调processParams
        mWebviewForm.loadUrl("javascript:window.GetShareParam.processParams($('#signType').val());");
    }

    @Override
    public void onSealPrepared() {
        //获取表单内容并保存签章数据
        mWebviewForm.evaluateJavascript("javascript:ApplicationForm.getContent()",
                new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        mPresenter.saveSealData(mOpinion, mApplicationFormId, value);
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Seal work is cancelled before the SDK is released, and the WebView's children are
        // removed before it is destroyed. The field is nulled so a pending delayed reload skips
        // it, and the broadcast from initData is unregistered before super runs.
        SealManager.getInstance().cancelSign();
        SealManager.getInstance().destroy();
        mWebviewForm.removeAllViews();
        mWebviewForm.destroy();
        mWebviewForm = null;
        mPresenter.unregisterBroadcast();
        super.onDestroy();
    }
}
