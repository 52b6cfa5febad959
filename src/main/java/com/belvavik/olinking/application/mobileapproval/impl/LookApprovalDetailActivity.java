/*
 * Shows one approval form in full: header and creator, the form body rendered by a Cordova web
 * view, the comment timeline paged ten at a time, linked forms, attachments and the action
 * buttons. onCreate fires the detail, linked-form and comment requests, and the presenters answer
 * through the view callbacks in whatever order replies arrive. An action runs from button to
 * opinion dialog to seal check, then to seal signing, the approval password, or a direct
 * validateAndSubmit that asks the page's JavaScript to validate before the presenter posts. Paging
 * shares mCommentList, begin and isLoadFinished, and GlobalInfoOA holds the form's status, version
 * and id until onDestroy clears them.
 */
package com.belvavik.olinking.application.mobileapproval.impl;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.transition.Fade;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.util.Util;
import com.lanvaria.cordova.webview.ServerClient;
import com.lanvaria.cordova.webview.WebViewLocalServer;
import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.app.common.utils.DateUtils;
import com.belvavik.app.common.utils.FileUtils;
import com.belvavik.app.common.utils.GsonUtils;
import com.belvavik.app.common.utils.SPUtils;
import com.belvavik.app.common.utils.SystemUtils;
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
import com.belvavik.olinking.core.IonicReceiver;
import com.belvavik.olinking.core.UrlConstants;
import com.belvavik.olinking.customerview.ApprovalScrollView;
import com.belvavik.olinking.customerview.DownLoadProgressbar;
import com.belvavik.olinking.customerview.LoadingDialogs;
import com.belvavik.olinking.customerview.PopupWindows;
import com.belvavik.olinking.customerview.PortraitView;
import com.belvavik.olinking.customerview.TitleView;
import com.belvavik.olinking.customerview.iosstyledialog.AlertView;
import com.belvavik.olinking.customerview.iosstyledialog.ApprovalAlertView;
import com.belvavik.olinking.customerview.iosstyledialog.OnItemClickListener;
import com.belvavik.olinking.greendao.FileRecordDao;
import com.belvavik.olinking.messages.impl.ChatActivity;
import com.belvavik.olinking.presenter.ApprovalDetailPresenter;
import com.belvavik.olinking.presenter.BasePresenterImpl;
import com.belvavik.olinking.presenter.SealCheckPresenter;
import com.belvavik.olinking.utils.EmojiUtils;
import com.belvavik.olinking.utils.FileIconUtils;
import com.belvavik.olinking.utils.ImagePicker;
import com.belvavik.olinking.utils.JSInvoke;
import com.belvavik.olinking.utils.LogUtils;
import com.belvavik.olinking.utils.NetWorkTypeUtils;
import com.belvavik.olinking.utils.ScreenUtils;
import com.belvavik.olinking.utils.WebviewUtils;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.cordova.ConfigXmlParser;
import org.apache.cordova.CordovaWebViewImpl;
import org.apache.cordova.CustomCordovaActivity;
import org.apache.cordova.engine.SystemWebView;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Extends the Cordova activity, which supplies the cordovaInterface, preferences, pluginEntries
 * and loadUrl members used unqualified in onCreate; the implemented interfaces are the callbacks
 * through which ApprovalDetailPresenter, SealCheckPresenter and the JSInvoke bridge report back
 * into this screen.
 */
public class LookApprovalDetailActivity extends CustomCordovaActivity
        implements IApprovalDetailView, ISealCheckView, JSInvoke.IOnInvalidateFormListener {

    /**
     * Extra key under which a picker returns its chosen ApprovalForm list; onActivityResult reads
     * it for request code 3 and turns each entry into a LinkedApplicationForm before asking the
     * presenter to link them.
     */
    public static final String KEY_LINKED_FORM_RESULT = "linked_form_result";
    /**
     * Request code checked in onActivityResult: with RESULT_OK and a non-empty "result" extra the
     * form is validated and submitted as operate type 1, otherwise a seal failure toast is shown.
     */
    public static final int REQUEST_SEAL = 6;

    /**
     * Hidden by addCommonList once the first page of comments is rendered; nothing in this class
     * shows it again.
     */
    @BindView(R.id.tv_view_all)
    TextView mViewAll;
    @BindView(R.id.tv_small_title)
    TextView mSmallTitle;
    @BindView(R.id.tv_status)
    TextView mStatus;
    @BindView(R.id.title_approval_detail)
    TitleView mTitle;
    @BindView(R.id.iv_focus)
    ImageView mFocusMark;
    @BindView(R.id.iv_interview_mark)
    ImageView mInterviewMark;
    @BindView(R.id.iv_interview)
    TextView mInterview;
    @BindView(R.id.tv_user_name)
    TextView mUserName;
    @BindView(R.id.iv_add_linked_form)
    ImageView mIvAddLinkedForm;
    @BindView(R.id.iv_chat)
    TextView mIvChat;
    @BindView(R.id.iv_avatar)
    PortraitView mAvatar;
    @BindView(R.id.tv_approval_date)
    TextView mDate;
    @BindView(R.id.tv_flow_no)
    TextView mFlowNo;
    @BindView(R.id.layout_related_approval)
    LinearLayout mLayoutRelatedApproval;
    @BindView(R.id.layout_reply)
    LinearLayout mLayoutReply;
    @BindView(R.id.layout_attachment_all)
    LinearLayout mAttachmentAll;
    /**
     * Hosts the form page through the Cordova engine built in onCreate; onDestroy destroys it and
     * sets the field to null, which is why the delayed height runnable checks for null before
     * touching it.
     */
    @BindView(R.id.web_view)
    SystemWebView mWebviewForm;
    @BindView(R.id.btn_1)
    Button mBtnFirst;
    @BindView(R.id.btn_2)
    Button mBtnSecond;
    @BindView(R.id.btn_3)
    Button mBtnThird;
    @BindView(R.id.layout_bottom_option)
    LinearLayout mLayoutOption;
    @BindView(R.id.hcv_attachment)
    ScrollView mHcvAttachment;
    @BindView(R.id.layout_linked_form_all)
    LinearLayout mLinkedFormAll;
    /**
     * Custom scroll view that reports reaching the top or bottom; the bottom callback drives
     * loading of further comment pages.
     */
    @BindView(R.id.scroll_view)
    ApprovalScrollView scrollView;
    @BindView(R.id.ll_approval_bottom_layout)
    LinearLayout ll_approval_bottom_layout;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;
    @BindView(R.id.iv_no_data)
    ImageView iv_no_data;
    @BindView(R.id.rl_mk_loader)
    RelativeLayout rl_mk_loader;
    @BindView(R.id.rl_no_data)
    RelativeLayout rl_no_data;
    @BindView(R.id.statusBarView)
    View statusBarView;
    /**
     * Not ButterKnife-bound; onCreate looks both panels up with findViewById before any web
     * callback can fire, and the page-start, page-finish and height callbacks switch between
     * loading, failed and the visible web view.
     */
    LinearLayout ll_web_view_loading;
    LinearLayout ll_web_view_load_failed;

    @BindView(R.id.tv_add_attachment)
    TextView mTvAddAttachment;

    /**
     * appId, name, channel, url, updateKey and ionicHttp come from the intent and feed the Cordova
     * init and loadUrl; appId also names the files-dir folder whose codepush/deploy/versions
     * directory must exist before the page is revealed.
     */
    private String appId;

    private String name;

    private String icon;

    private String channel;

    private String url;

    private String updateKey;

    private String ionicHttp;
    /**
     * 附件开关：为0时可添加附件
     */
    private int isAttach;
    /**
     * 关联审批开关：为0时可添加关联审批
     */
    private int isLinked;
    /**
     * Built once on first use and reused, so its listeners keep the EditText from that first
     * inflation; tvCommonPhrase is re-texted with the chosen button label on every show.
     */
    private Dialog mInputOpinionDialog;
    private TextView tvCommonPhrase;

    /**
     * Cleared to null by its dismiss listener, so each call to inputPassword builds a fresh dialog
     * and a previously typed code does not survive.
     */
    private Dialog mInputPasswordDialog;

    private ApprovalDetailPresenter mPresenter;
    private SealCheckPresenter mSealPresenter;
    private String mApplicationFormId;
    /**
     * Holds the comments shown so far; addCommonList replaces it with the rendered first-page
     * slice and showMoreComments appends later pages after removing ids already present.
     */
    private List<ApprovalFormComment> mCommentList;
    /**
     * Per-button function codes parallel to the comma-separated button labels; init empties it
     * when the code count differs from the label count, so colours and submit tags then fall back
     * to the labels.
     */
    private String[] buttonType = new String[0];
    private Dialog mUploadDialog;

    /**
     * Approval status passed in by the caller; sent with the detail request and to the flow-sheet
     * screen opened from the title's right action.
     */
    private int status;
    /**
     * Caller-supplied mode: 0 enables the interview, add-attachment and add-link controls, 2 hides
     * the chat icon, and linked forms are opened with 5.
     */
    private int mType;
    private String mVersionId;

    private ApprovalFormDetailVo form;
    /**
     * Button labels that do not fit on the three bottom buttons; showMoreButton lists them in an
     * action sheet.
     */
    private String[] buttonsAll;
    /**
     * Which bottom button started the action (0, 1 or 2); validateAndSubmit uses it to pick that
     * button's label and tag for the submit call.
     */
    private int mOperateType;
    /**
     * Opinion text captured when the opinion dialog is confirmed; sent with both the form submit
     * and the seal data.
     */
    private String mOpinion;

    private String receiverId;

    private String companyId;

    private BasePresenterImpl mBasePresenter;

    /**
     * Receives "transferInvoke" local broadcasts; registered in onCreate and unregistered in
     * onDestroy.
     */
    private IonicReceiver ionicReceiver;

    private Context context;

    /**
     * Attachment rows are tagged with the attachment id, so download, upload and progress
     * callbacks locate a row with findViewWithTag; a tag that matches no row is silently ignored.
     */
    private LinearLayout mLayoutAttachment;
    /**
     * Image attachments only, added at index 0 alongside their paths in mAttachmentImageList, so
     * the same index addresses both lists when an image preview opens.
     */
    private List<AttachItem> mAttachmentList = new ArrayList<>();
    /**
     * Last local id handed out; createAttachmentItemAndUpload takes the larger of the current time
     * and this plus one, so two files picked in the same millisecond 1000 get ids 1000 and 1001.
     */
    private long mLastLocalAttachId;

    /**
     * Ids of linked forms already drawn; showAlreadyLinkedForms skips any id in here so a reload
     * after linking adds only new rows.
     */
    private List<String> mLinkedFormIds;

    private List<String> mAttachmentImageList = new ArrayList<>();

    /**
     * Number of comments rendered so far and the start index of the next page request; paging
     * starts only once it exceeds 9, meaning the first page was a full ten.
     */
    private int begin = 0;
    /**
     * Target for the session cookies; set from the form URL in showFormDetail and overwritten with
     * the loaded URL whenever a page finishes.
     */
    private String mWebViewUrl;

    /**
     * Set by a main-frame load error and consumed by the next page-finish or height change, which
     * shows the failed panel and resets it to false.
     */
    private boolean isWebViewLoadError = false;
    private Map<String, String> par = new HashMap<String, String>();
    /**
     * Guard against overlapping comment-page requests; cleared by showMoreComments, showFailureMsg
     * and the one-argument showErrorMsg.
     */
    private boolean isLoadFinished = true;
    /**
     * Last reported page height; the height listener reacts only when a new value differs from it.
     */
    private int webviewHeight;



    /**
     * Sets only the form id, status, type, company and receiver extras, so onCreate reads the
     * Cordova extras (name, url, appId and the rest) as null when started this way; showFormButton
     * builds its own intent to pass them.
     */
    public static void start(Context context, String applicationFormId, int status, int type, String companyId, String receiverId) {
        Intent intent = new Intent(context, LookApprovalDetailActivity.class);
        intent.putExtra("id", applicationFormId);
        intent.putExtra("status", status);
        intent.putExtra("type", type);
        intent.putExtra("companyId", companyId);
        intent.putExtra("receiverId", receiverId);
        context.startActivity(intent);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView; Android throws if a window feature is requested after
        // content has been added.
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        setContentView(R.layout.activity_approval_detail);

        // Binding has to happen before any @BindView field below is touched, or those fields are
        // still null.
        ButterKnife.bind(this);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // A Cordova launch flag: when set, the task is moved to the back immediately so the
            // screen starts without coming to the front.
            if (extras.getBoolean("cdvStartInBackground", false)) {
                moveTaskToBack(true);
            }
        }

        ll_web_view_load_failed = (LinearLayout) findViewById(R.id.ll_web_view_load_failed);
        ll_web_view_loading = (LinearLayout) findViewById(R.id.ll_web_view_loading);
        Window window = getWindow();
        window.setEnterTransition(new Fade().setDuration(500));
        View decorView = window.getDecorView();
        // Lets content draw behind a transparent status bar; statusBarView is then sized to the
        // status bar height so the layout below it is not covered.
        int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        decorView.setSystemUiVisibility(option);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        statusBarView.getLayoutParams().height = SystemUtils.getStatusBarHeight(this);
        statusBarView.requestLayout();
        name = getIntent().getStringExtra("name");
        icon = getIntent().getStringExtra("icon");
        channel = getIntent().getStringExtra("channel");
        appId = getIntent().getStringExtra("appId");
        url = getIntent().getStringExtra("url");
        updateKey = getIntent().getStringExtra("updateKey");
        ionicHttp = getIntent().getStringExtra("ionicHttp");

        // A null url skips the fallback and stays null; a path that no longer exists on disk is
        // swapped for the bundled asset page.
        if (url != null && !new File(url).exists()) {
            url = "file:///android_asset/www/index.html";// 返回到离线模式
        }

        ionicReceiver = new IonicReceiver(this, false);
        LocalBroadcastManager.getInstance(this).registerReceiver(ionicReceiver, new IntentFilter("transferInvoke"));

        context = this;
        mLayoutAttachment = (LinearLayout) findViewById(R.id.layout_attachment);
        // The bottom bar stays hidden until the web view reports a successful load through the
        // page-finish or height callbacks.
        ll_approval_bottom_layout.setVisibility(View.GONE);
        status = getIntent().getIntExtra("status", 0);
        mType = getIntent().getIntExtra("type", 0);
        receiverId = getIntent().getStringExtra("receiverId");
        companyId = getIntent().getStringExtra("companyId");
        // The presenter's broadcast registration here is paired with unregisterBroadcast in
        // onDestroy.
        mPresenter = new ApprovalDetailPresenter(this, this);
        mPresenter.registerBroadcast();
        mSealPresenter = new SealCheckPresenter(this, this);
        mApplicationFormId = getIntent().getStringExtra("id");
        // These three requests run independently, and their answers arrive through showFormDetail,
        // showAlreadyLinkedForms and showComments in any order; the first comment page asks for
        // range 0 to 11 and addCommonList keeps at most ten of them.
        mPresenter.getApprovalFormDetail(mApplicationFormId, status, companyId, receiverId);
        mPresenter.getLinkedForm(mApplicationFormId);
        mPresenter.getOpinions(mApplicationFormId, 0, 11);
        // mVersionId is null until showFormDetail runs, so opening the flow sheet before the
        // detail arrives passes null.
        mTitle.setTvRightClickListener(v -> FlowSheetActivity.start(this, mApplicationFormId, mVersionId, status));

        if (mType == 2) {
            mIvChat.setVisibility(View.GONE);
        } else {
            Typeface iconfont = Typeface.createFromAsset(getResources().getAssets(), "iconfont.ttf");
            mIvChat.setTypeface(iconfont);
            mIvChat.setText(getResources().getString(R.string.chat_icon));
            mIvChat.setTextColor(Color.parseColor("#666666"));
            mIvChat.setVisibility(View.VISIBLE);
        }

        par.put("Content-Encoding", "gzip");
        par.put("Accept-Encoding", "gzip, deflate, br");

        //使用scrollview监听需要重写scrollview不然不走往下滑动的触发事件
        scrollView.setScanScrollChangedListener(new ApprovalScrollView.IApprovalScrollChangedListener() {
            @Override
            public void onScrolledToTop() {

            }

            @Override
            public void onScrolledToBottom() {
                LogUtils.i("huadongzhidibu", "移动至底部");
                // After a 500 ms delay another page is requested only when no request is pending,
                // the first page was full (begin above 9) and the last comment is not flagged as
                // the final one; with begin 10 it asks for 10 to 21.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isLoadFinished && 9 < begin) {
                            if (!mCommentList.get(mCommentList.size() - 1).isLastItem()) {
                                LogUtils.i("huadongzhidibu", "移动至底部" + begin);
                                isLoadFinished = false;
                                mPresenter.getMoreOpinions(mApplicationFormId, begin, begin + 11);
                            }

                        }
                    }
                }, 500);
            }
        });

        WebviewUtils.initWebview(mWebviewForm);

        //初始化离线缓存
        File webCache = FileUtils.getWebCache(context);
        String cachePath = webCache.getPath();
        if (!new File(cachePath).exists()) {
            new File(cachePath).mkdirs();
        }
        mWebviewForm.getSettings().setAppCachePath(cachePath);
        mWebviewForm.getSettings().setDatabasePath(cachePath);
        mWebviewForm.getSettings().setAppCacheMaxSize(9863168L);

        // 向web中注入解析callback方法
        mWebviewForm.addJavascriptInterface(this, "GetShareParam");
        mWebviewForm.addJavascriptInterface(new JSInvoke(this, mWebviewForm, "1", this), "AndroidWebView");
        // The parser reads the Cordova config for url, and its entries feed both the local server
        // on localhost:8080 and the web view client; the engine wraps mWebviewForm and init runs
        // only when the view is not initialised yet.
        ConfigXmlParser parser = new ConfigXmlParser(url);

        parser.parse(cordovaInterface.getActivity());
        WebViewLocalServer server = new WebViewLocalServer(cordovaInterface.getActivity(), "localhost:8080", true, parser);

        CordovaWebViewImpl appView = new CordovaWebViewImpl(
                CordovaWebViewImpl.createEngine(mWebviewForm, preferences, server));

        if (!appView.isInitialized()) {
            appView.init(cordovaInterface, pluginEntries, preferences, name, url, appId, updateKey, channel, ionicHttp);
        }

        // Reacts after 10 ms, only when the height changed and the codepush versions directory
        // exists; it then reveals the page with the bottom bar, or shows the failed panel and
        // resets the error flag, and finally records the new height.
        mWebviewForm.setWebHeightListener(new SystemWebView.IOnWebHeightListener() {
            @Override
            public void OnWebHeightListener(int height) {
                //延迟处理webview的高度变化
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mWebviewForm != null) {
                            LogUtils.d("webViewUtil", "网页高度============：" + height);
                            if (webviewHeight != height) {
                                if (new File(getFilesDir() + "/" + appId + "/codepush/deploy/versions").exists()) {
                                    if (!isWebViewLoadError) {
                                        ll_web_view_load_failed.setVisibility(View.GONE);
                                        ll_web_view_loading.setVisibility(View.GONE);
                                        mWebviewForm.setVisibility(View.VISIBLE);
                                        ll_approval_bottom_layout.setVisibility(View.VISIBLE);
                                    } else {
                                        ll_web_view_loading.setVisibility(View.GONE);
                                        ll_web_view_load_failed.setVisibility(View.VISIBLE);
                                        mWebviewForm.setVisibility(View.GONE);
                                        isWebViewLoadError = false;
                                    }
                                }
                                webviewHeight = height;
                            }
                        }

                    }
                }, 10);
            }
        });

        mWebviewForm.setWebViewClient(new ServerClient(mWebviewForm.getParentEngine(), parser, channel, server, "http://localhost:8080") {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view,
                                                    WebResourceRequest url) {
                LogUtils.i("huadongzsdfgtadsg","加载超链接："+url.getUrl());
                if(TextUtils.isEmpty(url.getUrl().toString())){
                    ToastUtils.showToast(context,getString(R.string.hyperlink_can_not_loading));
                }else{
                    Intent intent = new Intent(view.getContext(), LookHyperlinkActivity.class);
                    intent.putExtra("url", url.getUrl().toString());
                    view.getContext().startActivity(intent);
                }
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();//不信任证书
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                LogUtils.i("webViewUtil", "开始加载：" + url);
                ll_web_view_loading.setVisibility(View.VISIBLE);
                ll_web_view_load_failed.setVisibility(View.GONE);
                mWebviewForm.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (view.getProgress() == 100) {
                    if (new File(getFilesDir() + "/" + appId + "/codepush/deploy/versions").exists()) {
                        LogUtils.i("webViewUtil", "加载结束：" + url);
                        mWebViewUrl = url;
                        if (!isWebViewLoadError) {
                            ll_web_view_load_failed.setVisibility(View.GONE);
                            mWebviewForm.setVisibility(View.VISIBLE);
                            new Handler().postDelayed(() -> {
                                ll_web_view_loading.setVisibility(View.GONE);
                                ll_approval_bottom_layout.setVisibility(View.VISIBLE);
                            }, 600);

                        } else {
                            ll_web_view_loading.setVisibility(View.GONE);
                            ll_web_view_load_failed.setVisibility(View.VISIBLE);
                            mWebviewForm.setVisibility(View.GONE);
                            isWebViewLoadError = false;
                        }
                    }
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                if (!request.isForMainFrame()) {
                    return;
                }
                isWebViewLoadError = true;
                LogUtils.e("webViewUtil", "加载失败：");

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    mPresenter.sendErrorToService(String.valueOf(error.getDescription()));
                }
            }
        });

        loadUrl(appView, name, url, appId, updateKey, channel, ionicHttp);
    }

    @Override
    public void showFormDetail(ApprovalFormDetailVo form) {
        mVersionId = form.getVersionId();
        this.form = form;
        GlobalInfoOA.getInstance().setStatus(form.getStatus());
        GlobalInfoOA.getInstance().setVersionId(form.getVersionId());
        GlobalInfoOA.getInstance().setFormId(form.getId());
        GlobalInfoOA.getInstance().setActivityTaskName(form.getActivityTaskName());
        init(form);
        mWebViewUrl = form.getFormURL();
        LogUtils.i("http##formUrl=", mWebViewUrl);
        CookieManager instance = CookieManager.getInstance();
        instance.setAcceptCookie(true);
        instance.removeSessionCookies(b -> {
        });
        //为URL设置Cookie
        instance.setCookie(mWebViewUrl, "app=" + "OLinking");
        instance.setCookie(mWebViewUrl, "token=" + GlobalInfoOA.getInstance().getToken());
        instance.setCookie(mWebViewUrl, "userId=" + GlobalInfoOA.getInstance().getUserId());
        instance.setCookie(mWebViewUrl, "empId=" + GlobalInfoOA.getInstance().getEmpId());
        instance.flush();
        mPresenter.getAttach(form.getId(), GlobalInfoOA.getInstance().getCompanyId());
    }

    @Override
    public void showStartInterviewResult(ResponseObject object) {
        showFailureMsg(object.getCode());
        if ("000000".equals(object.getCode())) {
            mInterview.setVisibility(View.GONE);
            form.setInterviewMark(1);
            mInterviewMark.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showSubmitResult(ResponseObject object, String message) {
        showFailureMsg(object.getCode());
        if (object.isSuccessfully()) {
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
    public void showComments(List<ApprovalFormComment> comments) {
        if (comments == null) {
            return;
        }
        for (ApprovalFormComment comment : comments) {
            comment.setOpinion(EmojiUtils.unicode2Str(comment.getOpinion()));
        }
        mCommentList = comments;
        addCommonList();
    }

    @Override
    public void showMoreComments(List<ApprovalFormComment> comments) {
        isLoadFinished = true;
        if (comments.size() == 0) {
            return;
        } else if (comments.size() <= 10) {
            comments.get(comments.size() - 1).setLastItem(true);
            for (ApprovalFormComment commentList12 : comments) {
                boolean commentList1 = getItemIsExit(commentList12);
                if (!commentList1) {
                    commentList12.setOpinion(EmojiUtils.unicode2Str(commentList12.getOpinion()));
                    mCommentList.add(commentList12);
                    LogUtils.i("chagndu", "长度是：" + mCommentList.size() + "开始的位置：" + commentList12.getTaskName());
                }
            }


            List<ApprovalFormComment> list_10 = getListSize(mCommentList.subList(begin, mCommentList.size()));

            for (int i = 0; i < list_10.size(); i++) {
                ApprovalFormComment comment = list_10.get(i);
                if (comment.isLastItem()) {
                    addReplyView(comment, true);
                } else {
                    addReplyView(comment, false);
                }

            }
            begin = mCommentList.size();

        } else {
            int size = comments.size();
            comments.get(comments.size() - 1).setLastItem(false);
            List<ApprovalFormComment> subList = comments.subList(0, 10);
            for (ApprovalFormComment s : subList) {
                boolean commentList1 = getItemIsExit(s);
                if (!commentList1) {
                    s.setOpinion(EmojiUtils.unicode2Str(s.getOpinion()));
                    mCommentList.add(s);
                }
            }
            List<ApprovalFormComment> list_10 = getListSize(mCommentList.subList(begin, mCommentList.size()));
            for (int i = 0; i < list_10.size(); i++) {
                ApprovalFormComment comment = list_10.get(i);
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
     * Linear scan of the loaded comments by id; used to drop duplicates when a page overlaps
     * comments already shown.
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
     * Drops reply rows past the tenth, removing from the end so indices do not shift. One to ten
     * comments mark the last as final, so paging stays off; more than ten are cut to ten with
     * paging left on. The drawn slice becomes mCommentList and begin advances by its size: eleven
     * received gives begin 10, seven gives begin 7.
     */
    private void addCommonList() {
        if (mCommentList == null) {
            return;
        }
        int childCount = mLayoutReply.getChildCount();
        if (childCount > 10) {
            // 从后往前删除，避免删除后下标错位
            for (int i = childCount - 1; i >= 10; i--) {
                mLayoutReply.removeViewAt(i);
            }
        }

        if (mCommentList.size() > 0 && mCommentList.size() <= 10) {
            mCommentList.get(mCommentList.size() - 1).setLastItem(true);
        } else if (10 < mCommentList.size()) {
            mCommentList = mCommentList.subList(0, 10);
            mCommentList.get(mCommentList.size() - 1).setLastItem(false);
        }
        List<ApprovalFormComment> list = getListSize(mCommentList.subList(begin, mCommentList.size()));
        for (int i = 0; i < list.size(); i++) {
            ApprovalFormComment comment = list.get(i);
            if (comment.isLastItem()) {
                addReplyView(comment, true);
            } else {
                addReplyView(comment, false);
            }
        }

        mCommentList = list;
        begin = begin + list.size();
        mViewAll.setVisibility(View.GONE);
    }

    /**
     * Caps a batch at ten comments; a longer list is returned as a view of its first ten entries.
     */
    private List<ApprovalFormComment> getListSize(List<ApprovalFormComment> mCommentList) {
        if (mCommentList.size() <= 10) {
            return mCommentList;
        }
        return mCommentList.subList(0, 10);
    }


    @Override
    public void showFailureMsg(String resultCode) {
        if ("E06033".equals(resultCode) || "E06034".equals(resultCode)) {// 审批已经被处理，弹个框就行，点击不处理
            PopupWindows.showPopWindowWithOneButton(this,
                    getString(R.string.approval_list_has_been_done),
                    "",
                    getString(R.string.sure),
                    true,
                    (v, position) -> {
                    });
        } else {
            if (resultCode.startsWith("0")) {
                resultCode = "a" + resultCode;
            }
            int resId = getResources().getIdentifier(resultCode, "string", getPackageName());
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (resId > 0) {
                        //若找到的话，就弹出toast
                        ToastUtils.showToast(getApplicationContext(), getString(resId));
                    }
                }
            });
        }
        isLoadFinished = true;
    }

    @Override
    public void showErrorMsg(String errorMsg, String mes) {

        if (mBasePresenter == null) {
            mBasePresenter = new BasePresenterImpl();
        }
        mBasePresenter.sendErrorBackToService(errorMsg, mes);
        LogUtils.e("error", errorMsg);
    }

    @Override
    public void showErrorMsg(String errorMsg) {

        if (mBasePresenter == null) {
            mBasePresenter = new BasePresenterImpl();
        }
        mBasePresenter.sendErrorBackToService("Android App 3.3.7\r\n" + errorMsg);
        isLoadFinished = true;
        if (!NetWorkTypeUtils.isNetworkAvailable(context)) {
            rl_no_data.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);
            tv_no_data.setText(getString(R.string.data_load_error_no_net_work));
            iv_no_data.setImageResource(R.mipmap.no_net_work_pic);

            rl_no_data.setOnClickListener(v -> {
                //检测是否有网络，有网络就刷新网络
                if (NetWorkTypeUtils.isNetworkAvailable(context)) {
                    rl_no_data.setVisibility(View.GONE);
                    scrollView.setVisibility(View.VISIBLE);
                    ll_approval_bottom_layout.setVisibility(View.GONE);
                    mPresenter.getApprovalFormDetail(mApplicationFormId, status, companyId, receiverId);
                    mPresenter.getLinkedForm(mApplicationFormId);
                    mPresenter.getOpinions(mApplicationFormId, 0, 11);
                    mPresenter.changeUnreadStatus(mApplicationFormId);
                    mWebviewForm.reload();
                }
            });
        }
    }

    @Override
    public void showLinkedResult(ResponseObject object, List<LinkedApplicationForm> forms) {
        if ("E06005".equals(object.getCode())) {// #formName#已经被关联
            ToastUtils.showToast(this, getString(R.string.E06005, object.getData().toString()));
            return;
        }
        showFailureMsg(object.getCode());
        if ("000000".equals(object.getCode())) {
            mPresenter.getLinkedForm(mApplicationFormId);
        }

    }

    @Override
    public void showDeleteLinkFormResult(ResponseObject object, String otherFormName, String relatedFormName) {
        if ("E06013".equals(object.getCode())) {// 本申请单已经被#formName#关联,不能删除相应关联
            ToastUtils.showToast(this, getString(R.string.E06013, object.getData().toString()));
            return;
        }
        showFailureMsg(object.getCode());
        if (object.isSuccessfully()) {
            View viewWithTag = mLayoutRelatedApproval.findViewWithTag(otherFormName);
            if (viewWithTag != null) {
                mLayoutRelatedApproval.removeView(viewWithTag);
            }
        }
    }

    @Override
    public void showAlreadyLinkedForms(List<LinkedApplicationForm> forms) {
        if (mLinkedFormIds == null) {
            mLinkedFormIds = new ArrayList<>();
        }

        if (forms.size() > 0) {
            for (LinkedApplicationForm form : forms) {
                if (!mLinkedFormIds.contains(form.getId())) {
                    mLinkedFormIds.add(form.getId());
                    addLinkApprovalForm(form);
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
        if (object.isSuccessfully()) {
            validateAndSubmit(1);
        } else {
            showFailureMsg(object.getCode());
            inputPassword();
        }
    }

    @Override
    public void onDownloadProgress(final String taskType, final float progress) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                String attachId = SPUtils.getString(context, taskType);
                int download = SPUtils.getInt(context, SPUtils.getString(context, taskType) + "download");
                float a = 0;
                if (download != 0) {
                    a = progress * 1f / download;
                } else {
                    a = 0;
                }

                LogUtils.d("xiazzaijindu", "下载进度////////////////////////////////////////：" + a + "dan:" + progress);


                View view = mLayoutAttachment.findViewWithTag(attachId);
                String tag = SPUtils.getString(context, taskType);
                if (view != null) {

                    DownLoadProgressbar bar = (DownLoadProgressbar) view.findViewById(R.id.progressBar_download);

                    bar.setVisibility(View.VISIBLE);
                    bar.setMaxValue(100);
                    bar.setProgress(100 - a * 100);

                    ImageView loadType = (ImageView) view.findViewById(R.id.load_type);
                    loadType.setImageResource(R.mipmap.attach_downloading);
                    loadType.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    @Override
    public void onDownloadSeccessed(long taskType) {
        String attachId = "" + taskType;
        String tag = SPUtils.getString(context, attachId);
        View view = mLayoutAttachment.findViewWithTag(tag);
        if (view != null) {

            TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
            String name = tv_name.getText().toString();
            int download = SPUtils.getInt(context, SPUtils.getString(context, "" + taskType) + "download");
            File download1 = FileUtils.getDownloadPath(getApplicationContext(), name);
            ImageView loadType = (ImageView) view.findViewById(R.id.load_type);
            loadType.setImageResource(R.mipmap.attach_upload_success);
            loadType.setVisibility(View.VISIBLE);
            DownLoadProgressbar bar = (DownLoadProgressbar) view.findViewById(R.id.progressBar_download);

            bar.setVisibility(View.GONE);
            if (download1.exists() && download1.length() == download) {
                loadType.setImageResource(R.mipmap.attach_upload_success);
            } else {
                loadType.setImageResource(R.mipmap.attach_upload_failed);
            }

        }
        SPUtils.remove(context, "" + taskType);
    }


    @OnClick({R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.iv_interview, R.id.iv_chat, R.id.tv_view_all, R.id
            .tv_add_attachment, R.id.iv_add_linked_form, R.id.ll_web_view_load_failed})
    public void onAnnonationClick(View v) {
        switch (v.getId()) {
            case R.id.btn_1:
                mOperateType = 0;
                inputOpinion(((Button) v).getText().toString());
                break;
            case R.id.btn_2:
                if (form.getStatus() == 0) {
                    PopupWindows.showSimplePopWindow(this,
                            getString(R.string.string_revoke_this_application),
                            null,
                            new String[]{getString(R.string.common_cancel), getString(R.string.confirm)},
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mPresenter.cancelApplicationForm(mApplicationFormId);
                                }
                            });
                } else {
                    mOperateType = 1;
                    inputOpinion(((Button) v).getText().toString());
                }

                break;
            case R.id.btn_3:
                if (getString(R.string.more).equals(mBtnThird.getText().toString())) {
                    showMoreButton();
                } else {
                    mOperateType = 2;
                    inputOpinion(((Button) v).getText().toString());
                }
                break;
            case R.id.iv_interview:
                if (form == null || form.getInterviewMark() == 1) {
                    return;
                }
                startInterview();
                break;
            case R.id.iv_chat:
                if (form == null) {
                    return;
                }
                ChatActivity.start(this, form.getCreatorUserId(), form.getCreatorName(), form.getIcon(), 1, form, null, -1);
                break;
            case R.id.ll_web_view_load_failed:
                CookieManager instance = CookieManager.getInstance();
                instance.setAcceptCookie(true);
                instance.removeSessionCookies(b -> {
                });
                //为URL设置Cookie
                instance.setCookie(mWebViewUrl, "app=" + "OLinking");
                instance.setCookie(mWebViewUrl, "token=" + GlobalInfoOA.getInstance().getToken());
                instance.setCookie(mWebViewUrl, "userId=" + GlobalInfoOA.getInstance().getUserId());
                instance.setCookie(mWebViewUrl, "empId=" + GlobalInfoOA.getInstance().getEmpId());
                instance.flush();
                mWebviewForm.reload();
                break;
            default:
                break;
        }
    }

    /**
     * The confirm callback compares the tapped button's text with the confirm string, so only the
     * confirm choice starts the interview request.
     */
    private void startInterview() {
        PopupWindows.showSimplePopWindow(this,
                getString(R.string.tip_notify_applicant_interview),
                null,
                new String[]{getString(R.string.common_cancel), getString(R.string.common_confirm)},
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Button btn = (Button) v;
                        String txt = btn.getText().toString();
                        if (getString(R.string.common_confirm).equals(txt)) {
                            mPresenter.startInterview(mApplicationFormId);
                        }
                    }
                });
    }

    /**
     * Fills the header from the form and sets up the bottom buttons from its comma-separated
     * labels and function codes. It then reads the attach and link switches that decide whether
     * the add-attachment and add-link controls appear.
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
            Typeface iconfont = Typeface.createFromAsset(getResources().getAssets(), "iconfont.ttf");
            mInterview.setTypeface(iconfont);
            mInterview.setText(getResources().getString(R.string.interview_icom));
            mInterview.setTextColor(Color.parseColor("#666666"));
            mInterview.setVisibility(View.VISIBLE);
        } else {
            mInterview.setVisibility(View.GONE);
        }
        String applNo = form.getApplNo();
        // Keeps only the part after the first hyphen: "AB-123" shows as "123", and a number with
        // no hyphen is shown whole.
        if (applNo.contains("-")) {
            applNo = applNo.split("-")[1];
        }
        mFlowNo.setText(getString(R.string.string_flow_no, applNo));
        mUserName.setText(form.getCreatorName());
        String creatorIcon = form.getCreatorIcon();
        if (TextUtils.isEmpty(creatorIcon)) {
            mAvatar.loadImage(null, form.getCreatorName());
        } else {
            mAvatar.loadImage(creatorIcon, form.getCreatorName());
        }
        String time = DateUtils.format(new Date(form.getApplTime()));
        mDate.setText(getString(R.string.string_approval_start_time, time));
        // Status 0 labels the first two buttons save-as-draft and revoke. With labels "A,B,C" the
        // third button says "more" and the sheet lists B and C; with one label the third button
        // shows it directly.
        if (form.getStatus() == 0) {
            mBtnFirst.setText(getString(R.string.string_save_as_draft));
            mBtnSecond.setText(getString(R.string.string_revoke));
            String btnStr = form.getButtons();
            String[] btnState = btnStr.split(",");

            String buttonfunc = form.getButtonFunc();
            if (!TextUtils.isEmpty(buttonfunc)) {
                buttonType = buttonfunc.split(",");

                // 支持多语言按钮和数字的兼容情况
                if (buttonType.length != btnState.length) {
                    buttonType = new String[0];
                }
            }

            if (btnState.length > 1) {
                mBtnThird.setText(getString(R.string.more));
                buttonsAll = Arrays.copyOfRange(btnState, 1, btnState.length);
            } else {
                if (buttonType.length != 0) {
                    mBtnThird.setTag(buttonType[0]);
                }
                mBtnThird.setText(btnState[0]);
            }
            mLayoutOption.setVisibility(View.VISIBLE);
        } else if (form.getStatus() == 1) {
            if (TextUtils.isEmpty(form.getButtons())) {
                return;
            }
            String btnStr = form.getButtons();
            String[] btnState = btnStr.split(",");

            String buttonfunc = form.getButtonFunc();
            if (!TextUtils.isEmpty(buttonfunc)) {
                buttonType = buttonfunc.split(",");

                // 支持多语言按钮和数字的兼容情况
                if (buttonType.length != btnState.length) {
                    buttonType = new String[0];
                }
            }

            if (btnState.length <= 0) {
                mLayoutOption.setVisibility(View.GONE);
                return;
            }
            // One, two or three labels map straight onto the buttons with their codes as tags;
            // with more, the first two go on buttons and the rest go behind "more".
            // "Agree,Reject,Return,Forward" gives Agree and Reject on buttons and Return and
            // Forward in the sheet, with the codes trimmed the same way.
            if (btnState.length == 1) {
                if (buttonType.length != 0) {
                    mBtnFirst.setTag(buttonType[0]);
                }
                mBtnFirst.setText(btnState[0]);
                mBtnFirst.setVisibility(View.VISIBLE);
                mBtnSecond.setVisibility(View.GONE);
                mBtnThird.setVisibility(View.GONE);
            } else if (btnState.length == 2) {
                if (buttonType.length != 0) {
                    mBtnFirst.setTag(buttonType[0]);
                    mBtnSecond.setTag(buttonType[1]);
                }
                mBtnFirst.setText(btnState[0]);
                mBtnSecond.setText(btnState[1]);
                mBtnFirst.setVisibility(View.VISIBLE);
                mBtnSecond.setVisibility(View.VISIBLE);
                mBtnThird.setVisibility(View.GONE);
            } else if (btnState.length == 3) {
                mBtnFirst.setVisibility(View.VISIBLE);
                mBtnSecond.setVisibility(View.VISIBLE);
                mBtnThird.setVisibility(View.VISIBLE);
                if (buttonType.length != 0) {
                    mBtnFirst.setTag(buttonType[0]);
                    mBtnSecond.setTag(buttonType[1]);
                    mBtnThird.setTag(buttonType[2]);
                }
                mBtnFirst.setText(btnState[0]);
                mBtnSecond.setText(btnState[1]);
                mBtnThird.setText(btnState[2]);
            } else {
                mBtnFirst.setVisibility(View.VISIBLE);
                mBtnSecond.setVisibility(View.VISIBLE);
                mBtnThird.setVisibility(View.VISIBLE);
                if (buttonType.length != 0) {
                    mBtnFirst.setTag(buttonType[0]);
                    mBtnSecond.setTag(buttonType[1]);
                }
                mBtnFirst.setText(btnState[0]);
                mBtnSecond.setText(btnState[1]);
                mBtnThird.setText(getString(R.string.more));
                if (buttonType.length >= 2) {
                    buttonType = Arrays.copyOfRange(buttonType, 2, buttonType.length);
                }
                buttonsAll = Arrays.copyOfRange(btnState, 2, btnState.length);
            }
            setBtnColorFirst(mBtnFirst);
            setBtnColorFirst(mBtnSecond);
            setBtnColorFirst(mBtnThird);
            mLayoutOption.setVisibility(View.VISIBLE);
        } else {
            mLayoutOption.setVisibility(View.GONE);
        }

        isAttach = form.getAppIsAttach();
        isLinked = form.getAppIsLinked();

        // Both add controls require mode 0 and a switch value of 0; with isLinked 1 and no linked
        // forms drawn yet, the linked-form section is hidden.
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
        if (isLinked == 1) {
            if (mLinkedFormIds == null || mLinkedFormIds.size() == 0) {
                mLinkedFormAll.setVisibility(View.GONE);
            }
        }
        mLayoutOption.setVisibility(View.GONE);
    }

    /**
     * 设置按钮的颜色，
     */
    private void setBtnColorFirst(Button btn) {
        ShapeDrawable mDrawable;
        Paint mPaint;
        float[] shapeRadius = new float[]{10, 10, 10, 10, 10, 10, 10, 10};
        RoundRectShape roundRectShape = new RoundRectShape(shapeRadius, null, null);
        mDrawable = new ShapeDrawable(roundRectShape);
        mPaint = mDrawable.getPaint();
        mPaint.setStyle(Paint.Style.FILL);
        if (btn.getTag() != null) {
            String tag = (String) btn.getTag();
            if (tag.equals(getString(R.string.string_disagree))) {
                mDrawable.getPaint().setColor(getResources().getColor(R.color.approval_unagree_color));
                btn.setBackground(mDrawable);
            } else if (tag.equals("1")) {
                mDrawable.getPaint().setColor(getResources().getColor(R.color.approval_agree_color));
                btn.setBackground(mDrawable);
            } else if (tag.equals("0")) {
                mDrawable.getPaint().setColor(getResources().getColor(R.color.approval_back_color));
                btn.setBackground(mDrawable);
            } else {
                mDrawable.getPaint().setColor(getResources().getColor(R.color.approval_other_color));
                btn.setBackground(mDrawable);
            }
        } else if (btn.getText().toString().equals(getString(R.string.common_agree))) {
            mDrawable.getPaint().setColor(getResources().getColor(R.color.approval_agree_color));
            btn.setBackground(mDrawable);
        } else if (btn.getText().toString().equals(getString(R.string.string_disagree))) {
            mDrawable.getPaint().setColor(getResources().getColor(R.color.approval_unagree_color));
            btn.setBackground(mDrawable);
        } else if (btn.getText().toString().equals(getString(R.string.string_return))) {
            mDrawable.getPaint().setColor(getResources().getColor(R.color.approval_back_color));
            btn.setBackground(mDrawable);
        } else {
            mDrawable.getPaint().setColor(getResources().getColor(R.color.approval_other_color));
            btn.setBackground(mDrawable);
        }
    }

    /**
     * Position -1 is the cancel entry; any other choice opens the opinion dialog with that label
     * as the common phrase.
     */
    public void showMoreButton() {
        new ApprovalAlertView(null,
                null,
                getString(R.string.common_cancel),
                null,
                buttonsAll,
                this,
                ApprovalAlertView.Style.ActionSheet,
                new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        if (position == -1) {//点击取消
                            return;
                        }
                        inputOpinion(buttonsAll[position]);
                    }
                }).show();
    }

    /**
     * Offers a single view action; choosing it opens this screen again for the linked form with
     * status 1 and mode 5, forwarding url, ionicHttp, appId and updateKey so the new instance can
     * start its own Cordova page.
     */
    public void showFormButton(LinkedApplicationForm form) {
        String[] buttonsAll = "查看".split(",");
        new ApprovalAlertView(null,
                null,
                getString(R.string.common_cancel),
                null,
                buttonsAll,
                this,
                ApprovalAlertView.Style.ActionSheet,
                new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        if (position == -1) {//点击取消
                            return;
                        }
                        if (position == 0) {

                            Intent intent = new Intent(LookApprovalDetailActivity.this, LookApprovalDetailActivity.class);
                            intent.putExtra("id", form.getGetDetailId());
                            intent.putExtra("status", 1);
                            intent.putExtra("type", 5);
                            intent.putExtra("companyId", companyId);
                            intent.putExtra("receiverId", receiverId);
                            intent.putExtra("name", form.getWorkflowName());
                            intent.putExtra("channel", UrlConstants.channelString);
                            intent.putExtra("url", url);
                            intent.putExtra("ionicHttp", ionicHttp);
                            intent.putExtra("appId", appId);
                            intent.putExtra("updateKey", updateKey);
                            startActivity(intent);
                        } else if (position == 1) {
                            mPresenter.delLinkedApplicationForm(form.getId(), form.getGetDetailId());
                        } else {
                            return;
                        }
                    }
                }).show();
    }

    /**
     * The parameter is the button label, not the buttonType field, and becomes the tappable common
     * phrase that copies itself into the input. Confirm dismisses the dialog, stores the opinion,
     * shows the loader and starts the seal check, whose dismiss callback hides the loader again.
     */
    private void inputOpinion(String buttonType) {
        if (mInputOpinionDialog == null) {
            mInputOpinionDialog = new Dialog(this, R.style.Theme_Light_Dialog);
            View root = LayoutInflater.from(this).inflate(R.layout.dialog_input_opinion, null);
            Window window = mInputOpinionDialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.dialog_bottom_in_and_out);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            mInputOpinionDialog.setContentView(root);
            EditText et = (EditText) root.findViewById(R.id.et_input_opinion);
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
                    mSealPresenter.checkSeal(new SealCheckPresenter.IOnPopwindwouDissmiss() {
                        @Override
                        public void onPopwindwouDissmiss() {
                            rl_mk_loader.setVisibility(View.GONE);
                        }
                    });
                }
            });
        }
        tvCommonPhrase.setText(buttonType);
        mInputOpinionDialog.show();
    }


    @JavascriptInterface
    public void processParams(String param) {
        Observable.just(param).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
                if ("1".equals(s)) {
                    inputPassword();
                } else {
                    validateAndSubmit(1);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                showErrorMsg("ApprovalDetailActivity##processParams##" + throwable.getMessage());
            }
        });
    }


    /**
     * The on-screen keyboard feeds digits into the SealPswView; completing the code or pressing
     * confirm both dismiss the dialog and send the password for validation, and cancel just
     * dismisses.
     */
    private void inputPassword() {
        if (mInputPasswordDialog == null) {
            mInputPasswordDialog = new Dialog(this, R.style.Theme_Light_Dialog);
            View root = LayoutInflater.from(this).inflate(R.layout.dialog_input_password, null);
            Window window = mInputPasswordDialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.dialog_bottom_in_and_out);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            mInputPasswordDialog.setContentView(root);
            SealPswView passwordView = (SealPswView) root.findViewById(R.id.password_view);
            PasswordKeyboardView keyboardView = (PasswordKeyboardView) root.findViewById(R.id.pkv_view);
            passwordView.setPasswordListener(new SealPswView.PasswordListener() {
                @Override
                public void passwordComplete() {
                    mInputPasswordDialog.dismiss();
                    validateApprovalPassword(passwordView.getPassword());
                }

                @Override
                public void keyEnterPress(String key, boolean isDelete) {
                }

                @Override
                public void passwordChange(String password) {
                }
            });

            keyboardView.setIOnKeyboardListener(new PasswordKeyboardView.IOnKeyboardListener() {
                @Override
                public void onInsertKeyEvent(String text) {
                    passwordView.add(text);
                }

                @Override
                public void onDeleteKeyEvent() {
                    passwordView.delete();
                }
            });
            root.findViewById(R.id.btn_password_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mInputPasswordDialog.dismiss();
                }
            });
            root.findViewById(R.id.btn_password_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mInputPasswordDialog.dismiss();
                    validateApprovalPassword(passwordView.getPassword());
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
        // The answer comes back through showValidatePasswordResult.
        mPresenter.validateApprovalPassword(password);
    }

    /**
     * Tapping again while the sheet is open closes it. Each entry closes the sheet after launching
     * its picker; the camera uses request 275, which onActivityResult handles by reading the
     * picker's saved image file.
     */
    private void showSelectFileToUploadDialog() {
        if (mUploadDialog == null) {
            mUploadDialog = new Dialog(this, R.style.Theme_Light_Dialog);
            View root = LayoutInflater.from(this).inflate(R.layout.dialog_select_file_to_upload, null);
            Window window = mUploadDialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.dialog_bottom_in_and_out);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            mUploadDialog.setContentView(root);

            root.findViewById(R.id.tv_file).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FileManagerActivity.start(LookApprovalDetailActivity.this, true);
                    mUploadDialog.cancel();
                }
            });

            root.findViewById(R.id.tv_audio).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SelectMusicFileActivity.start(LookApprovalDetailActivity.this);
                    mUploadDialog.cancel();
                }
            });

            root.findViewById(R.id.tv_video).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SelectVideoFolderActivity.start(LookApprovalDetailActivity.this, 9, 0);
                    mUploadDialog.cancel();
                }
            });

            root.findViewById(R.id.tv_take_photo).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ImagePicker.getInstance().takePicture(LookApprovalDetailActivity.this, 275);
                    mUploadDialog.cancel();
                }
            });

            root.findViewById(R.id.tv_picture).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SelectImageFolderActivity.start(LookApprovalDetailActivity.this, false, true, false, 9, 0);
                    mUploadDialog.cancel();
                }
            });
            root.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mUploadDialog.isShowing()) {
                        mUploadDialog.cancel();
                    }
                }
            });
        }
        if (mUploadDialog.isShowing()) {
            mUploadDialog.cancel();
        } else {
            mUploadDialog.show();
        }
    }

    /**
     * Inserts the row at the top, tagged with the attachment id. Server rows look up a FileRecord
     * keyed by business id plus name, the same key createAttachmentItemAndUpload stores; a hit
     * attaches the local file and opens the menu in mode 0, a miss in mode 1. The status icon
     * shows when a downloaded copy matches the size or a local file exists.
     */
    private void addAttachmentView(final AttachItem attach, boolean isLocal) {
        View veiw = LayoutInflater.from(this).inflate(R.layout.item_approval_attachment, null);
        veiw.setTag(attach.getId());
        TextView name = (TextView) veiw.findViewById(R.id.tv_name);
        name.setText(attach.getAttachName());
        TextView size = (TextView) veiw.findViewById(R.id.tv_size);
        size.setText(com.belvavik.olinking.utils.FileUtils.getFileSize(attach.getSize()));

        TextView info = (TextView) veiw.findViewById(R.id.tv_attachment_info);
        if (isLocal) {
            info.setVisibility(View.GONE);
        } else {

            info.setVisibility(View.VISIBLE);
            info.setText(attach.getCreatorName() + " " + attach.getCreateDateString());
            FileRecord fileRecord = GreenDaoHelper.getDaoSession().getFileRecordDao().queryBuilder()
                    .where(FileRecordDao.Properties.Id.eq(attach.getBusinessId() + attach.getAttachName())).unique();
            if (fileRecord != null) {
                attach.setFile(new File(fileRecord.getFilePath()));
                attach.setFilePath(fileRecord.getFilePath());
                veiw.setOnClickListener(v -> showOperateAttachment(attach, 0));

            } else {
                veiw.setOnClickListener(v -> showOperateAttachment(attach, 1));
            }
        }
        ImageView loadType = (ImageView) veiw.findViewById(R.id.load_type);
        File download = FileUtils.getDownloadPath(getApplicationContext(), attach.getAttachName());
        if (download.exists() && download.length() == attach.getSize()) {
            loadType.setVisibility(View.VISIBLE);
        } else {
            if (attach.getFile() == null || !attach.getFile().exists() || !attach.getFile().exists()) {
                loadType.setVisibility(View.GONE);
            } else {
                loadType.setVisibility(View.VISIBLE);
            }
        }
        ImageView iv_delete = (ImageView) veiw.findViewById(R.id.iv_delete);
        iv_delete.setVisibility(View.GONE);

        ImageView iv_logo = (ImageView) veiw.findViewById(R.id.iv_logo);
        if (TextUtils.isEmpty(attach.getThumbNailUrl())) {
            iv_logo.setImageResource(FileIconUtils.getInstance().getResIdByName(attach.getAttachName()));
        } else {
            RequestBuilder<Drawable> requestBuilder = Glide.with(this)
                    .load(attach.getThumbNailUrl()).placeholder(R.mipmap.jpg);
            requestBuilder.into(iv_logo);
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.leftMargin = ScreenUtils.dp2px(this, 10);
        params.rightMargin = ScreenUtils.dp2px(this, 10);
        params.gravity = Gravity.CENTER_VERTICAL;
        mLayoutAttachment.addView(veiw, 0, params);

    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * The attachment id maps through preferences to a download task id, 0 when none. Previewable
     * and not on the device gives Download and Preview; not previewable gives Download only. While
     * downloading, only Preview is offered, or nothing for a non-previewable file. A file already
     * on the device gives Preview and Open, or Open alone.
     */
    private void showOperateAttachment(AttachItem attach, int type) {
        String tag = SPUtils.getString(context, attach.getId());
        long downId = 0;
        if (!TextUtils.isEmpty(tag)) {
            downId = Long.parseLong(tag);
        }
        boolean previewable = false;
        if (1 == attach.getPreview() ? true : false) {
            previewable = true;
        }

        boolean queryDownTaskIsDownLoad = mPresenter.queryDownTaskIsDownLoad(downId);
        if (attach == null) {
            return;
        }

        boolean localFileAble = false;
        File download = FileUtils.getDownloadPath(getApplicationContext(), attach.getAttachName());
        if ((download.exists() && (download.length() == attach.getSize()))
                || ((attach.getFile() != null) && attach.getFile().exists() && attach.getFile().exists())) {
            localFileAble = true;
        }

        String[] mItems = null;
        if (previewable && !localFileAble && !queryDownTaskIsDownLoad) {
            mItems = new String[]{getString(R.string.common_download), getString(R.string.common_preview)};
        } else if (!previewable && !localFileAble && !queryDownTaskIsDownLoad) {
            mItems = new String[]{getString(R.string.common_download)};
        } else if (previewable && queryDownTaskIsDownLoad) {
            mItems = new String[]{getString(R.string.common_preview)};
        } else if (previewable && localFileAble) {
            mItems = new String[]{getString(R.string.common_preview), getString(R.string.common_open)};
        } else if (!previewable && localFileAble) {
            mItems = new String[]{getString(R.string.common_open)};
        }

        if (mItems == null || (mItems != null && mItems.length == 0)) {
            return;
        }
        final String[] finalStr = mItems;
        new AlertView.Builder()
                .setContext(this)
                .setCancelText(getString(R.string.common_cancel))
                .setDestructive(mItems)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        // Out-of-range positions, including negative ones from the cancel entry,
                        // are ignored.
                        if (position < 0) {
                            return;
                        }
                        if (position >= finalStr.length) {
                            return;
                        }
                        String s = finalStr[position];
                        if (getString(R.string.common_open).equals(s)) {
                            // Open prefers the downloaded copy when its size matches, then the
                            // attachment's own file.
                            if (download.exists() && (download.length() == attach.getSize())) {
                                FileUtils.openFile(FileUtils.getDownloadPath(getApplicationContext(), attach
                                        .getAttachName()), getApplicationContext());
                            } else if ((attach.getFile() != null) && attach.getFile().exists() && attach.getFile()
                                    .exists()) {
                                FileUtils.openFile(attach.getFile(), getApplicationContext());
                            } else {
                                FileUtils.openFile(FileUtils.getDownloadPath(getApplicationContext(), attach
                                        .getAttachName()), getApplicationContext());
                            }
                        } else if (getString(R.string.common_preview).equals(s)) {

                            // An image with a local path opens the native viewer at its position
                            // in the image list; anything else asks the server for preview data,
                            // which arrives in previewAttach.
                            if (FileIconUtils.isImageFileWithSuffix(attach.getSuffix()) && attach.getFilePath() != null && !attach.getFilePath().isEmpty()) {
                                PreviewData previewData = new PreviewData();
                                previewData.setFilePath("");
                                previewData.setType(attach
                                        .getSuffix());
                                previewData.setSuffix(attach
                                        .getSuffix());
                                previewData.setIsMessageList(true);
                                int imagePosition = getImagePosition(attach.getId());
                                previewData.setPositon(imagePosition);
                                previewData.setImageList(mAttachmentImageList);
                                PPTPreviewActivity.start(context, previewData);

                            } else {
                                mPresenter.previewAttach("app", attach.getAttachPath(),
                                        GlobalInfoOA.getInstance().getCompanyId(), attach.getAttachName(), attach);
                            }

                        } else if (getString(R.string.common_download).equals(s)) {
                            // Stores the expected byte size under the attachment id plus
                            // "download", which the progress and completion callbacks divide by
                            // and compare against; the size is cast to int.
                            SPUtils.putInt(context, attach.getId() + "download", (int) attach.getSize());
                            downloadAttachment(attach.getId(), attach.getAttachPath(), attach.getAttachName());

                        }
                    }
                })
                .setStyle(AlertView.Style.ActionSheet)
                .build()
                .show();


    }

    /**
     * Index of the attachment in mAttachmentList, or 0 when it is not an image there, so such a
     * preview opens on the first image.
     */
    public int getImagePosition(String id) {
        for (int i = 0; i < mAttachmentList.size(); i++) {
            if (mAttachmentList.get(i).getId().equals(id)) {
                return i;
            }
        }
        return 0;
    }

    private void downloadAttachment(String id, String url, String name) {
        mPresenter.downloadAttachment(this, url, id, name);
    }


    private void updateAttachmentItem(final String tag, float percent) {
        mLayoutAttachment.findViewWithTag(tag);
    }

    /**
     * Moves the row from its temporary local tag to the server's tag so later lookups by the new
     * id find it, then shows the uploader and date and opens the menu in mode 0 on tap.
     */
    private void onFinishUploadAttachment(final String newTag, AttachItem result, final String oldTag) {
        View veiw = mLayoutAttachment.findViewWithTag(oldTag);
        if (veiw != null) {
            veiw.setTag(newTag);
            TextView info = (TextView) veiw.findViewById(R.id.tv_attachment_info);
            info.setVisibility(View.VISIBLE);
            info.setText(result.getCreatorName() + " " + result.getCreateDateString());
            veiw.setOnClickListener(v -> showOperateAttachment(result, 0));
        }
    }

    /**
     * The row is tagged with the linked form's id and inserted at the top; a missing or
     * non-positive upload time is shown as the current time.
     */
    private void addLinkApprovalForm(LinkedApplicationForm form) {
        View root = LayoutInflater.from(this).inflate(R.layout.item_related_approval, null);
        root.setTag(form.getId());
        PortraitView avatar = (PortraitView) root.findViewById(R.id.iv_related_approval_logo);
        avatar.loadImage(null, form.getWorkflowName());
        TextView name = (TextView) root.findViewById(R.id.tv_related_approval_name);
        name.setText(form.getWorkflowName());
        TextView formName = (TextView) root.findViewById(R.id.tv_related_approval_title);
        formName.setText(getString(R.string.string_title_append, form.getLinkApplFormName()));

        TextView info = (TextView) root.findViewById(R.id.tv_attachment_info);

        long uploadTime = form.getUploadTime();
        if (uploadTime <= 0) {
            uploadTime = System.currentTimeMillis();
        }
        info.setText(form.getUploadUserName() + " "
                + DateUtils.format(new Date(uploadTime), DateUtils.FORMAT_LONG_WITHOUT_SECOND));

        root.setOnClickListener(v -> showFormButton(form));

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.leftMargin = ScreenUtils.dp2px(this, 10);
        params.rightMargin = ScreenUtils.dp2px(this, 10);
        params.topMargin = ScreenUtils.dp2px(this, 5);
        params.bottomMargin = ScreenUtils.dp2px(this, 5);
        params.gravity = Gravity.CENTER_VERTICAL;
        mLayoutRelatedApproval.addView(root, 0, params);
    }

    /**
     * Only the confirm button, recognised by its text, sends the unlink request, with an empty
     * detail id.
     */
    private void onDeleteLinkedForm(String id) {
        PopupWindows.showSimplePopWindow(this,
                getString(R.string.confirm_unlink_approval),
                null,
                new String[]{getString(R.string.common_cancel), getString(R.string.confirm)},
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Button btn = (Button) v;
                        String txt = btn.getText().toString();
                        if (getString(R.string.confirm).equals(txt)) {
                            mPresenter.delLinkedApplicationForm(id, "");
                        }
                    }
                });
    }

    /**
     * 添加一条审批意见视图
     *
     * @param comment
     */
    private void addReplyView(ApprovalFormComment comment, boolean isLastItem) {
        LogUtils.i("shuciic", "数次：、、、、、、、、、、、、");
        View root = LayoutInflater.from(this).inflate(R.layout.item_approval_reply, null, false);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        PortraitView iv_reply_avatar = (PortraitView) root.findViewById(R.id.iv_reply_avatar);
        ImageView iv_reply_status = (ImageView) root.findViewById(R.id.iv_reply_status);
        LinearLayout ll_port_type = (LinearLayout) root.findViewById(R.id.ll_port_type);
        RelativeLayout rl_approva_status = (RelativeLayout) root.findViewById(R.id.rl_approva_status);
        TextView tv_reply_opinion = (TextView) root.findViewById(R.id.tv_reply_opinion);
        ImageView ivSource = (ImageView) root.findViewById(R.id.iv_source);
        ImageView ivSign = (ImageView) root.findViewById(R.id.iv_signature);
        TextView tvName = (TextView) root.findViewById(R.id.tv_reply_name);

        ivSource.setImageLevel(comment.getDevice());
        int status = getApprovalStatus(comment.getOperateButton());
        iv_reply_status.setImageLevel(status);
        if (status == 6) {//审批状态是异常状态
            rl_approva_status.setBackground(getDrawable(R.drawable.bg_edit_text_yellow));
            iv_reply_avatar.setImageResource(R.mipmap.approval_exception_avatar);
            ivSource.setVisibility(View.GONE);
            tv_reply_opinion.setText(!TextUtils.isEmpty(comment.getOpinion()) ? comment.getOpinion() : "");

        } else {
            if (comment.getAppStatus() == 6) {//审批状态是已撤回状态
                rl_approva_status.setBackground(getDrawable(R.drawable.bg_edit_text));
                iv_reply_avatar.loadImage(comment.getApplIcon(), comment.getApplUserName());
                ll_port_type.setVisibility(View.GONE);
                ivSign.setVisibility(View.GONE);
                iv_reply_status.setImageLevel(7);
                iv_reply_avatar.setImageResource(R.mipmap.message_icon_approval);
                if (comment.getTaskName() != null && (comment.getTaskName().contains("（已开封）") || comment.getTaskName().contains("（未开封）"))) {
                    String taskName1 = comment.getTaskName();
                    tvName.setText(comment.getApplUserName());
                    List<Integer> listnumber = new ArrayList<>();
                    StringBuilder str = new StringBuilder(taskName1);
                    Pattern pattern = Pattern.compile("\\）");
                    Matcher matcher = pattern.matcher(str);
                    while (matcher.find()) {
                        listnumber.add(matcher.start());
                    }
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(taskName1);
                    // Each span covers the five characters ending at a full-width closing
                    // parenthesis: a parenthesis at index 9 greys characters 5 to 9, and indices
                    // of 4 or less are skipped.
                    for (Integer number : listnumber) {
                        if (4 < number) {
                            Integer number1 = number + 1;
                            spannableStringBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.grey_text_of_file_info)),
                                    number1 - 5, number1,
                                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        }

                    }
                    tv_reply_opinion.setText(spannableStringBuilder);
                } else {
                    tv_reply_opinion.setText(comment.getTaskName());
                }
            } else {//审批状态是正常审批状态
                rl_approva_status.setBackground(getDrawable(R.drawable.bg_edit_text));
                iv_reply_avatar.loadImage(comment.getApplIcon(), comment.getApplUserName());
                ivSource.setVisibility(View.VISIBLE);
                if (comment.getStatus() == 0 || comment.getStatus() == 1) {
                    tv_reply_opinion.setText(getString(comment.getStatus() == 0 ? R.string.string_un_open : R.string.string_already_open));
                } else {
                    tv_reply_opinion.setText(getString(R.string.string_reply_opinion, comment.getTaskName(),
                            !TextUtils.isEmpty(comment.getOpinion()) ? comment.getOpinion() : ""));
                }
            }
        }

        TextView tvEntrust = (TextView) root.findViewById(R.id.tv_entrust_name);
        if (comment.getEntrust() == 1) {
            tvEntrust.setVisibility(View.VISIBLE);
            tvEntrust.setText(getString(R.string.entrust_text_view, comment.getEntrustEmpName()));
        } else {
            tvEntrust.setVisibility(View.GONE);
        }

        tvName.setText(comment.getApplUserName());
        TextView info = (TextView) root.findViewById(R.id.tv_reply_info);
        String time = comment.getOutcomeTimeString();
        // Drops everything from the last colon onward, so "2020-01-02 10:30:45" shows as
        // "2020-01-02 10:30"; a value without a colon leaves the info text unset.
        if (null != time && !time.isEmpty() && time.lastIndexOf(':') != -1) {
            info.setText(time.substring(0, time.lastIndexOf(':')));
        }
        View mViewTop = root.findViewById(R.id.view_top);
        // The top connector is hidden when the reply layout holds 0 or 2 children at insertion
        // time; the bottom connector is hidden for the item flagged as final.
        if (mLayoutReply.getChildCount() == 2 || mLayoutReply.getChildCount() == 0) {
            mViewTop.setVisibility(View.INVISIBLE);
        } else {
            mViewTop.setVisibility(View.VISIBLE);
        }
        View mViewBottom = root.findViewById(R.id.view_bottom);
        mViewBottom.setVisibility(isLastItem ? View.INVISIBLE : View.VISIBLE);
        ApproveCommentSignData signatureData = comment.getSignatureData();
        // A signable comment is tagged with its signature id and checked through SealManager; a
        // returned image URL is loaded with Picasso only when the callback runs on the main
        // thread, and an error hides the signature view.
        if (signatureData != null && signatureData.getState() == 1/*能签名*/) {
            root.setTag(signatureData.getId());
            SealManager.getInstance().signCheck(signatureData.getId()
                    , signatureData.getTrackId(), signatureData.getContent()
                    , signatureData.getSignaturePosition(), new SealListener() {
                        @Override
                        public void onError(String s, String s1) {
                            ivSign.setVisibility(View.GONE);
                            LogUtils.e("tree", "onError: s = " + s + " s1 = " + s1);

                        }

                        @Override
                        public void onSuccessfully(String s) {
                            if (!TextUtils.isEmpty(s) && Util.isOnMainThread()) {
                                Picasso.with(LookApprovalDetailActivity.this).load(s).into(ivSign);
                            }
                        }
                    });
        } else {
            ivSign.setVisibility(View.GONE);
        }
        mLayoutReply.addView(root, params);
    }

    /**
     * Maps the localised operate-button label to an image level: agree 3, disagree 4, return 5,
     * exception 6; any other label falls back to 3, the same as agree.
     */
    private int getApprovalStatus(String operateButton) {
        String btn_1 = context.getString(R.string.common_agree);
        String btn_2 = context.getString(R.string.string_disagree);
        String btn_3 = context.getString(R.string.string_return);
        String approval_exception = context.getString(R.string.approval_exception);
        if (btn_1.equals(operateButton)) return 3;
        if (btn_2.equals(operateButton)) return 4;
        if (btn_3.equals(operateButton)) return 5;
        if (approval_exception.equals(operateButton)) return 6;
        return 3;
    }

    /**
     * Runs the page's ApplicationForm.validateFormBeforeSave and parses the returned JSON as
     * ValidateFormResult. On success the form's property array becomes the post data, and the
     * label and tag of the button chosen by mOperateType go to operateApprovalForm; an empty
     * return does nothing and a failed validation shows a toast.
     */
    private void validateAndSubmit(final int operateType) {

        // 先校验表单，校验通过后再提交
        String script = "javascript:ApplicationForm.validateFormBeforeSave(" + operateType + ",1)";
        mWebviewForm.evaluateJavascript(script, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String o) {
                if (!TextUtils.isEmpty(o)) {
                    ValidateFormResult result = GsonUtils.Json2Java(o, ValidateFormResult.class);
                    if (result != null && result.isSuccess()) {
                        String postData = GsonUtils.Java2Json(result.getPostData().getPropArray());
                        String buttonName = mBtnFirst.getText().toString();
                        String buttonType = (String) mBtnFirst.getTag();
                        if (mOperateType == 1) {
                            buttonName = mBtnSecond.getText().toString();
                            buttonType = (String) mBtnSecond.getTag();
                        } else if (mOperateType == 2) {
                            buttonName = mBtnThird.getText().toString();
                            buttonType = (String) mBtnThird.getTag();
                        }
                        mPresenter.operateApprovalForm(mApplicationFormId, mOpinion, postData.toString(), buttonName, buttonType);
                    } else {
                        ToastUtils.showToast(LookApprovalDetailActivity.this, getString(R.string.form_validation_failed));
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 3 && resultCode == RESULT_OK && data != null) {
            List<ApprovalForm> forms = (List<ApprovalForm>) data.getExtras().getSerializable(KEY_LINKED_FORM_RESULT);
            if (forms != null) {
                List<LinkedApplicationForm> linkedForms = new ArrayList<>(forms.size());
                for (ApprovalForm form : forms) {
                    linkedForms.add(new LinkedApplicationForm(form.getId(), form.getApplNo(), form.getApplName(),
                            form.getWorkflowName(), form.getIcon(), mApplicationFormId));
                }
                mPresenter.linkApplicationForm(mApplicationFormId, linkedForms);
            }
        } else if (requestCode == 4 && resultCode == RESULT_OK && data != null) {
            List<MediaItem> list = (List<MediaItem>) data.getSerializableExtra("selected_photos");
            if (list != null && list.size() > 0) {
                for (MediaItem item : list) {
                    File file = new File(item.getPath());
                    if (file != null && file.exists()) {
                        createAttachmentItemAndUpload(file);
                    }
                }
            }
        } else if (requestCode == 273 && resultCode == 284 && data != null) {
            List<MediaItem> files = (List<MediaItem>) data.getSerializableExtra("data");
            if (null != files && files.size() > 0) {
                for (MediaItem item : files) {
                    File file = new File(item.getPath());
                    if (file != null && file.exists()) {
                        createAttachmentItemAndUpload(file);
                    }
                }
            }
        } else if (requestCode == 275) {
            // Checked without a result code, so a cancelled capture is caught only by the missing
            // or absent image file.
            File file = ImagePicker.getInstance().getTakeImageFile();
            if (file != null && file.exists()) {
                createAttachmentItemAndUpload(file);
            }
        } else if (requestCode == 277 && data != null) {
            List<File> files = (List<File>) data.getSerializableExtra("fileList");
            if (null != files && !files.isEmpty()) {
                File file = files.get(0);
                if (file != null && file.exists()) {
                    createAttachmentItemAndUpload(file);
                }
            }
        } else if (requestCode == 5 && resultCode == RESULT_OK && data != null) {
            MusicInfo info = (MusicInfo) data.getSerializableExtra("music");
            if (info != null) {
                File file = new File(info.getUrl());
                if (file != null && file.exists()) {
                    createAttachmentItemAndUpload(file);
                }
            }
        } else if (requestCode == REQUEST_SEAL && resultCode == RESULT_OK && data != null) {
            String result = data.getStringExtra("result");
            if (TextUtils.isEmpty(result)) {
                Toast.makeText(this, getString(R.string.seal_fail), Toast.LENGTH_SHORT).show();
            } else {
                validateAndSubmit(1);
            }
        } else if (requestCode == 254 && resultCode == RESULT_OK) {
            mSealPresenter.registerBusiness();
        } else if (requestCode == 254 && resultCode != RESULT_OK) {
            ToastUtils.showToast(this, getString(R.string.register_fail));
        }
    }

    /**
     * Rejects files over 50 MB (52,428,800 bytes). The row is drawn before uploading, and a
     * FileRecord keyed by business id plus name is stored so a later reload finds the local copy;
     * the form must already be loaded, since its id becomes the business id.
     */
    private void createAttachmentItemAndUpload(File file) {
        if (file.length() > 1024 * 1024 * 50) {
            ToastUtils.showToast(this, getString(R.string.string_can_not_upload_larger_than_50MB));
            return;
        }
        AttachItem item = new AttachItem();
        item.setCompanyId(GlobalInfoOA.getInstance().getCompanyId());
        item.setBusinessId(form.getId());
        item.setFile(file);
        item.setFilePath(file.getPath());
        item.setAttachName(file.getName());
        item.setType(0);
        item.setSize((int) file.length());
        long currentTime = System.currentTimeMillis();
        mLastLocalAttachId = Math.max(currentTime, mLastLocalAttachId + 1);
        item.setId(String.valueOf(mLastLocalAttachId));
        item.setCreateDate(currentTime);

        addAttachmentView(item, true);

        GreenDaoHelper.getDaoSession().getFileRecordDao().insertOrReplaceInTx(new FileRecord[]{
                new FileRecord(item.getBusinessId() + item.getAttachName(), item.getFilePath())});
        mPresenter.uploadAttach(item);
    }

    /**
     * Ignored until the form detail has arrived, since the creator's id and name come from it.
     */
    @OnClick(R.id.iv_avatar)
    public void viewUserInfo(View v) {
        if (form != null) {
            ContactsInfoActivity.invoke(this, form.getCreatorUserId(), form.getCreatorName(), null);
        }
    }

    @Override
    public void authorizationAction(String action, boolean hasPermission, String path) {

    }

    @Override
    public void createDownload(String subDir, String name) {

    }

    @Override
    public void showResultForDeleteAttach(ResponseObject object, String errMsg, String uploadTag, String loginTag) {

    }


    @Override
    public void showResultForUploadAttach(String code, String errMsg, String newTag, AttachItem result, final String oldTag) {
        if ("000000".equals(code)) {
            onFinishUploadAttachment(newTag, result, oldTag);
        } else {
            View veiw = mLayoutAttachment.findViewWithTag(oldTag);
            if (veiw != null) {
                TextView info = (TextView) veiw.findViewById(R.id.tv_attachment_info);
                info.setVisibility(View.VISIBLE);
                info.setText(getString(R.string.click_to_upload));

                veiw.setOnClickListener(v -> showOperateAttachment(result, 2));
            }
        }
    }

    @Override
    public void onUploadFailed() {

    }

    @Override
    public void updateUploadStatus(String item, float percent) {
        updateAttachmentItem(item, percent);
    }

    @Override
    public void showAttachList(List<AttachItem> attachList) {
        if (attachList != null && !attachList.isEmpty()) {
            for (AttachItem attach : attachList) {
                addAttachmentView(attach, false);
                if (FileIconUtils.isImageFileWithSuffix(attach.getAttachType())) {
                    mAttachmentList.add(0, attach);
                    mAttachmentImageList.add(0, attach.getFilePath());
                }
            }
        } else {
            if (mType != 0) {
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
    public void onReceiveValueFromJSInvoke(String value) {
    }

    @Override
    public void showDownloadResult(int reference) {

        if (reference < 0) {
            ToastUtils.showToast(this, getString(R.string.string_download_attach_fail));
        }
    }


    @Override
    public void previewAttach(ResponseObject object, final String appId, final AttachItem attach) {
        if (object == null) {
            ToastUtils.showToast(this, getString(R.string.null_enterprise));
            return;
        }

        if (!object.isSuccessfully()) {

            if (object.getCode().equals("E00000")) {
                if (object.getMsg() != null && !TextUtils.isEmpty(object.getMsg())) {
                    ToastUtils.showToast(this, object.getMsg());
                } else {
                    showFailureMsg(object.getCode());
                }
            } else {
                showFailureMsg(object.getCode());
            }
            return;
        }

        PreviewData previewData = null;
        String dataJson = GsonUtils.Java2Json(object.getData());

        if (TextUtils.isEmpty(dataJson))
            return;

        if (dataJson.startsWith("\"http")) {// 自己定制的协议
            previewData = new PreviewData();
            previewData.setType("html");
            previewData.setFilePath(GsonUtils.Json2Java(dataJson, String.class));
        } else {
            previewData = GsonUtils.Json2Java(dataJson, PreviewData.class);
        }

        //如果数据为空就不去预览
        if (previewData == null)
            return;

        String type = previewData.getType();

        // No type means a native preview: images open the viewer at this attachment's position,
        // ppt and pptx open the PPT screen, and other suffixes do nothing.
        if (TextUtils.isEmpty(type)) {//原生图片预览
            if (FileIconUtils.isImageFileWithSuffix(previewData.getSuffix())) {
                previewData.setIsMessageList(true);

                int imagePosition = getImagePosition(attach.getId());
                FilePresenter.setAttachmentListPositionData(mAttachmentImageList, imagePosition, previewData);
                previewData.setPositon(imagePosition);
                previewData.setImageList(mAttachmentImageList);
                PPTPreviewActivity.start(context, previewData);


            } else if ("ppt".equals(previewData.getSuffix()) || "pptx".equals(previewData.getSuffix())) {//原生ppt预览
                PPTPreviewActivity.start(this, previewData);
            }
            return;
        }

        // html, mp4, mp3 and cad or dwg types each open their own preview screen with the app id;
        // any other type is ignored.
        if ("html".equals(type)) {
            DocumentPreviewActivity.start(this,
                    previewData,
                    appId);
        } else if ("mp4".equals(type)) {
            MP4PreviewActivity.start(this, previewData, appId);
        } else if ("mp3".equals(type)) {
            MusicPlayerActivity.start(this, previewData, appId);
        } else if ("cad".equals(type) || "dwg".equals(type)) {
            CADPreviewActivity.start(this, previewData, appId);
        }
    }

    @Override
    public void showSaveSealDataResult(SealDataBean sealData) {
        if (sealData == null)
            return;
        if (sealData.getState() == 1) {
            // 没有印章，在准备好数据后提交即可
            validateAndSubmit(1);
        } else {
            // 先盖章，在提交
            ArrayList<SignContent> list = new ArrayList<>();
            SignContent content = new SignContent();
            content.setId(sealData.getId());
            content.setDocId(sealData.getDocId());
            content.setLocation(6);
            content.setContent(sealData.getContent());
            list.add(content);
            SealManager.getInstance().sealSign(this, list, 6, new IOnSealResult() {
                @Override
                public void onSealResult(String url) {
                    if (TextUtils.isEmpty(url)) {
                        Toast.makeText(context, getString(R.string.seal_fail), Toast.LENGTH_SHORT).show();
                    } else {
                        validateAndSubmit(1);
                    }
                }
            });
        }
    }

    @Override
    public void onSealNotAvailable() {
        mWebviewForm.loadUrl("javascript:window.GetShareParam.processParams($('#signType').val());");
    }


    @Override
    public void onSealPrepared() {
        String script = "javascript:ApplicationForm.getContent()";
        mWebviewForm.evaluateJavascript(script, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String content) {
                mPresenter.saveSealData(mOpinion, mApplicationFormId, content);
            }
        });
    }

    @Override
    public void showLoading() {
        if (!LoadingDialogs.isShow())
            LoadingDialogs.createLoadingDialog(this, "");
    }

    @Override
    public void dismissLoading() {
        if (LoadingDialogs.isShow())
            LoadingDialogs.cancelDialog();
    }

    @Override
    public void onDestroy() {
        SealManager.cancelSign();
        SealManager.destroy();
        mWebviewForm.removeAllViews();
        mWebviewForm.destroy();
        mWebviewForm = null;
        mPresenter.unregisterBroadcast();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(ionicReceiver);
        GlobalInfoOA.getInstance().setStatus(0);
        GlobalInfoOA.getInstance().setVersionId("");
        GlobalInfoOA.getInstance().setFormId("");
        super.onDestroy();
    }
}
