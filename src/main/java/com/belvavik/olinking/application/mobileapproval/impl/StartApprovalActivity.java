/*
 * Hosts one workflow application form: the native views hold the title, the owning organization,
 * linked approvals and attachments, and the form body is rendered in a Cordova SystemWebView
 * served through a local server. onCreate loads the form detail or the application data through
 * StartFlowApprovalPresenter, and the IStartFlowApprovalView callbacks below fill the views as
 * each response arrives. Saving or submitting calls GetVerificationData in the page;
 * onReceiveValueFromJSInvoke then posts the returned data, and showSubmitResult closes the screen
 * on success. Each attachment row in mLayoutAttachment is tagged with its attachment id, so the
 * upload and download callbacks find their row with findViewWithTag. Static fields hold keyboard
 * measurements and analytics breadcrumb strings that every instance shares.
 */
package com.belvavik.olinking.application.mobileapproval.impl;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.TextUtils;
import android.transition.Fade;
import android.transition.Transition;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvaria.cordova.webview.ServerClient;
import com.lanvaria.cordova.webview.WebViewLocalServer;
import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.app.common.utils.DateUtils;
import com.belvavik.app.common.utils.FileUtils;
import com.belvavik.app.common.utils.FilterUtils;
import com.belvavik.app.common.utils.GsonUtils;
import com.belvavik.app.common.utils.SPUtils;
import com.belvavik.app.common.utils.SystemUtils;
import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.jcsealsdk.view.PasswordKeyboardView;
import com.belvavik.jcsealsdk.view.SealPswView;
import com.belvavik.olinking.R;
import com.belvavik.olinking.application.circulation.view.MyScrollView;
import com.belvavik.olinking.application.mobileapproval.iview.IStartFlowApprovalView;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.bean.ApprovalForm;
import com.belvavik.olinking.bean.EmpOrgInfo;
import com.belvavik.olinking.bean.LinkedApplicationForm;
import com.belvavik.olinking.bean.MediaItem;
import com.belvavik.olinking.bean.MusicInfo;
import com.belvavik.olinking.bean.PreviewData;
import com.belvavik.olinking.bean.vo.ApprovalFormDetailVo;
import com.belvavik.olinking.bean.vo.AttachItem;
import com.belvavik.olinking.bean.vo.ValidateFormResult;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.core.GreenDaoHelper;
import com.belvavik.olinking.core.IonicReceiver;
import com.belvavik.olinking.core.TApplication;
import com.belvavik.olinking.core.UrlConstants;
import com.belvavik.olinking.customerview.DownLoadProgressbar;
import com.belvavik.olinking.customerview.IMMListenerLinearLayout;
import com.belvavik.olinking.customerview.LoadingDialogs;
import com.belvavik.olinking.customerview.PopupWindows;
import com.belvavik.olinking.customerview.PortraitView;
import com.belvavik.olinking.customerview.SimpleItemView;
import com.belvavik.olinking.customerview.TitleView;
import com.belvavik.olinking.customerview.iosstyledialog.AlertView;
import com.belvavik.olinking.customerview.iosstyledialog.ApprovalAlertView;
import com.belvavik.olinking.customerview.iosstyledialog.OnItemClickListener;
import com.belvavik.olinking.greendao.ModuleDao;
import com.belvavik.olinking.presenter.BasePresenterImpl;
import com.belvavik.olinking.presenter.StartFlowApprovalPresenter;
import com.belvavik.olinking.utils.ActivityManagers;
import com.belvavik.olinking.utils.FileIconUtils;
import com.belvavik.olinking.utils.ImagePicker;
import com.belvavik.olinking.utils.IntentUtils;
import com.belvavik.olinking.utils.JSInvoke;
import com.belvavik.olinking.utils.LogUtils;
import com.belvavik.olinking.utils.NetWorkTypeUtils;
import com.belvavik.olinking.utils.PersonPicker;
import com.belvavik.olinking.utils.ScreenUtils;
import com.belvavik.olinking.utils.WebviewUtils;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.umeng.message.PushAgent;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.cordova.ConfigXmlParser;
import org.apache.cordova.CordovaWebViewImpl;
import org.apache.cordova.CustomCordovaActivity;
import org.apache.cordova.engine.SystemWebView;
import org.matomo.sdk.extra.TrackHelper;

/**
 * Implements the view callbacks that mPresenter reports into, and JSInvoke's listener, whose
 * onReceiveValueFromJSInvoke receives the page's validation result.
 */
public class StartApprovalActivity extends CustomCordovaActivity implements IStartFlowApprovalView, JSInvoke.IOnInvalidateFormListener {
    /**
     * Hyphen-joined breadcrumb of analytics action names, one segment per rank, such as "A-B-C".
     * It is static, so every caller of addActionEvent shares it, and an empty or blank value means
     * no breadcrumb has been started yet.
     */
    public static String actionStr = "";
    /**
     * Second breadcrumb, kept apart from actionStr and built by addActionEventWithTwoRank with the
     * same rank rules.
     */
    public static String actionStrTwo = "";
    /**
     * Rank of the last segment appended to actionStr; addActionEvent compares each incoming rank
     * with it to choose whether to replace, append or truncate.
     */
    private static int currentActionRank = 0;//点击有层级关系的事件层级
    private static int currentActionRankTwo = 0;//点击有主次关系

    /**
     * Same object as this, kept as a field so anonymous classes and lambdas can pass the activity
     * as a Context.
     */
    private Activity activity;
    /**
     * 关联表单  id
     */
    public final static String KEY_LINKED_FORM_RESULT = "linked_form_result";
    /**
     * Bundle key under which authorizationAction passes mApplicationFormId to
     * ApprovalFormSelectActivity.
     */
    public final static String KEY_APPLICATION_FORM_ID = "application_form_id_key";
    @BindView(R.id.title_start_flow_approval)
    TitleView mTitle;
    @BindView(R.id.select_org)
    SimpleItemView mSelectOrg;
    @BindView(R.id.select_creator)
    SimpleItemView mSelectCreator;
    /**
     * Cordova web view that displays the form page; validateAndSubmit and onActivityResult also
     * push data into the page through evaluateJavascript on it.
     */
    @BindView(R.id.web_view)
    SystemWebView webView;
    /**
     * Becomes true once a page finishes loading without a main-frame error and the codepush
     * versions folder exists. onReceivedError sets it back to false, and validateAndSubmit refuses
     * to run while it is false.
     */
    private boolean isWebViewLoadSuccess = false;
    /**
     * btn_1 saves a draft, btn_2 revokes the application, and btn_3 submits or opens the list of
     * options; onBtnClick tells them apart by view id.
     */
    @BindView(R.id.btn_1)
    Button mBtnFirst;
    @BindView(R.id.btn_2)
    Button mBtnSecond;
    @BindView(R.id.btn_3)
    Button mBtnThird;
    @BindView(R.id.et_title)
    EditText mEtTitle;
    /**
     * Looked up with findViewById in onCreate rather than bound. Each child row is tagged with its
     * attachment id, and the child count is compared with attachLimit before new files are picked.
     */
    LinearLayout mLayoutAttachment;// 已有附件和上传列表
    @BindView(R.id.tv_add_attachment)
    TextView mIvAddAttachment;// 添加工作流附件
    @BindView(R.id.iv_add_linked_form)
    ImageView mIvAddLinkedForm;// 添加关联审批
    @BindView(R.id.layout_related_approval)
    LinearLayout mLayoutRelatedApproval;//关联审批列表
    /**
     * Set by onReceivedError for main-frame failures only. The next onPageFinished or height
     * callback reads it to show the failure layout, then clears it so the following load starts
     * clean.
     */
    private boolean isWebViewLoadError = false;
    /**
     * Created in onCreate with this activity as its view, so every call on it from the callbacks
     * happens after onCreate has run.
     */
    StartFlowApprovalPresenter mPresenter;
    /**
     * Hidden in onCreate and shown only after the page has loaded; its height is also added to the
     * scroll distance when the keyboard covers the touched point.
     */
    @BindView(R.id.layout_bottom_option)
    LinearLayout mLayoutOption;// 底部按钮
    @BindView(R.id.ll_start_approval_bottom_layout)
    LinearLayout ll_start_approval_bottom_layout;
    /**
     * Scroll container of the whole form; its listener keeps viewScrollY up to date, and it is
     * hidden while the no-network view is shown.
     */
    @BindView(R.id.scroll_view)
    MyScrollView scrollView;
    @BindView(R.id.r_web_content)
    RelativeLayout r_web_content;


    /**
     * Chooses which presenter calls onCreate and the offline retry make: 0 loads the saved form
     * detail, any other value loads the application form and its linked forms.
     */
    private int type;// 审批类型：0：已保存的表单
    private String mWorkflowId;// 表单Id
    private String mVersionId;// 表单版本Id
    private AlertView mSelectOrgDialog;// 组织列表弹窗
    private Dialog mInputPasswordDialog;//输入审批密码弹窗
    private List<EmpOrgInfo> mOrgInfoList;// 可选择组织列表
    /**
     * Parsed from the authorization message for uploads; 0 is treated as no limit by
     * authorizationAction and by the file pickers in showSelectFileToUploadDialog.
     */
    private int attachLimit;// 上传限制个数
    /**
     * Created on first use by either showErrorMsg overload and only used to report errors.
     */
    private BasePresenterImpl mBasePresenter;

    /**
     * Taken from btn_3's text or from the chosen entry of buttonsAll, and passed to
     * submitApplicationForm as the opinion.
     */
    private String approvalOpinion; // 审批操作按钮： 同意、不同意、自定义
    /**
     * Every option from detail.getButtons() when there is more than one; showMoreButton lists them
     * and uses the chosen index to read the opinion back.
     */
    private String[] buttonsAll;
    /**
     * Last successful form detail. While it is null the offline retry reloads the detail itself
     * rather than only the attachments or linked forms.
     */
    private ApprovalFormDetailVo detail;
    /**
     * Created lazily in validateAndSubmit and cancelled when a submit result, an error or a failed
     * validation comes back.
     */
    private Dialog mLoadTableDialog;// 加载表单dialog
    /**
     * Attachments whose upload is under way; compareUploadList checks it so tapping a failed row
     * does not start a second upload of the same item.
     */
    private List<AttachItem> mUploadAttachmentList = new ArrayList<>();// 元素为正在上传的附件
    private HashMap<String, String> downloadIdMap = new HashMap<>();// 下载的附件
    /**
     * Image attachments in the order the image viewer uses: getImagePosition returns an index into
     * it, and removeImageListData removes from it and from mAttachmentImageList at the same index,
     * so both lists must stay in step.
     */
    private List<AttachItem> mAttachmentList = new ArrayList<>();// 已有附件和上传列表
    /**
     * Last temporary id given out by createAttachmentItemAndUpload; comparing with it keeps the
     * ids strictly increasing even when two files are added in the same millisecond.
     */
    private long mLastLocalAttachId;
    /**
     * Paired by index with mAttachmentList and handed to the image viewer as its list of images.
     */
    private List<String> mAttachmentImageList = new ArrayList<>();  //保存已有附件+上传成功的文件list图片列表；
    /**
     * Filled by addAttachmentView for newly picked image files; onFinishUploadAttachment replaces
     * an entry with the server's item once its upload succeeds.
     */
    private List<AttachItem> mPreviewUploadAttachmentList = new ArrayList<>();  //保存 上传新附件list图片列表；
    /**
     * Registered for "transferInvoke" local broadcasts in onCreate and unregistered in onDestroy.
     */
    private IonicReceiver ionicReceiver;
    private ModuleDao moduleDao;
    private String name;
    private String icon;
    /**
     * Local path of the page to load. onCreate replaces it with the bundled asset index page when
     * no file exists at the path, and it is forwarded when a linked form is opened.
     */
    private String url;
    private String channel;
    /**
     * Also names the folder under the app's files directory whose codepush versions subfolder must
     * exist before a finished page is shown as loaded.
     */
    private String appId;
    private String ionicHttp;
    /**
     * No-data layout that showErrorMsg shows in place of the form when the network is down;
     * tapping it retries once the network is back.
     */
    @BindView(R.id.rl_no_data)
    RelativeLayout rl_no_data;
    @BindView(R.id.iv_no_data)
    ImageView iv_no_data;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;
    private String updateKey;
    /**
     * Spacer whose height is set to the status bar height in onCreate, because the window is laid
     * out under a transparent status bar.
     */
    @BindView(R.id.statusBarView)
    View statusBarView;
    /**
     * 软键盘高度(不包括 虚拟按键的高度)
     */
    public static int keyboardHeight = 0;

    /**
     * 屏幕高度
     */
    public static int screenHight = 0;

    /**
     * 触摸的位置距离顶部的高度
     */
    private float touchY;

    /**
     * 顶部标题栏的高度
     */
    public static int statusBarHeight = 0;

    /**
     * Its InputWindowListener, set in showFormDetail, scrolls the form when the soft keyboard
     * appears.
     */
    @BindView(R.id.ll_content)
    IMMListenerLinearLayout ll_content;

    /**
     * Shown after a failed load; tapping it is routed to onBtnClick, which sets the cookies again
     * and reloads the page.
     */
    LinearLayout ll_web_view_load_failed;
    /**
     * Loading overlay shown by onPageStarted and hidden once the page has finished or failed.
     */
    LinearLayout ll_web_view_loading;
    /**
     * Organization the form belongs to. It is set from detail, changed by the organization dialog
     * and sent with every submit.
     */
    private String mSelectOrgId;
    /**
     * Set from detail in showFormDetail; used as the form id for submit, revoke, linking, the flow
     * sheet and as the business id of new attachments.
     */
    private String mApplicationFormId; // 申请单 Id
    /**
     * Stored by validateAndSubmit because the page's answer arrives later, in
     * onReceiveValueFromJSInvoke, which sends this value with the form.
     */
    private int submitType; // 提交类型： 0 保存草稿， 1：提交审核
    /**
     * URL of the last page that finished loading while the versions folder existed; the retry
     * handler sets cookies for this URL before reloading.
     */
    private String mWebViewUrl;


    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs first as Android requires; cordovaInterface, preferences and pluginEntries used
        // further down are inherited from the superclass.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_approval);
        // Must follow setContentView, since ButterKnife looks the bound views up in the layout
        // just inflated.
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        // When started with cdvStartInBackground set, the task is sent behind other tasks at once,
        // but the rest of the setup still runs.
        if (bundle != null && bundle.getBoolean("cdvStartInBackground", false)) {
            moveTaskToBack(true);
        }
        activity = this;
        // Starts the attachment area empty, so only rows added by showAttachList and the upload
        // path appear.
        mLayoutAttachment = findViewById(R.id.layout_attachment);
        mLayoutAttachment.removeAllViews();

        ll_web_view_load_failed=findViewById(R.id.ll_web_view_load_failed);
        ll_web_view_loading=findViewById(R.id.ll_web_view_loading);

        Window window = getWindow();
        // Fades the activity in over 500 ms.
        Transition enterFade = new Fade().setDuration(500);
        window.setEnterTransition(enterFade);
        // Lets content draw under a transparent status bar; statusBarView, sized just below, keeps
        // the form from sitting beneath it.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        //标题栏的颜色  全透明
        window.setStatusBarColor(Color.TRANSPARENT);
        statusBarView.getLayoutParams().height = SystemUtils.getStatusBarHeight(this);
        statusBarView.requestLayout();

        // The name, icon, channel, appId, url, updateKey and ionicHttp extras are passed on to the
        // Cordova web view and to any linked form that is opened.
        name = getIntent().getStringExtra("name");
        icon = getIntent().getStringExtra("icon");
         channel = getIntent().getStringExtra("channel");
         appId = getIntent().getStringExtra("appId");
         url = getIntent().getStringExtra("url");
        updateKey = getIntent().getStringExtra("updateKey");
        ionicHttp = getIntent().getStringExtra("ionicHttp");

        // If the given url has no file behind it, the page bundled in the app's assets is loaded
        // instead.
        File file  = new File(url);

        if(!file.exists()){
            url="file:///android_asset/www/index.html";
        }
        moduleDao = GreenDaoHelper.getDaoSession().getModuleDao();

        // The receiver is built with false as its second argument and only hears "transferInvoke"
        // local broadcasts.
        ionicReceiver = new IonicReceiver(this, false);
        LocalBroadcastManager.getInstance(this).registerReceiver(ionicReceiver, new IntentFilter("transferInvoke"));

        // 表单名称长度，最大四十个字
        mEtTitle.setFilters(new InputFilter[]{
                FilterUtils.emojiFilter(),
                new InputFilter.LengthFilter(40),
        });
        // The creator field always shows the signed-in user's name.
        mSelectCreator.setContent(GlobalInfoOA.getInstance().getUserName());
        // The bottom buttons stay hidden until the page reports a successful load, so nothing can
        // be submitted before the form exists.
        mLayoutOption.setVisibility(View.GONE);
        // Type 0 (the default) and the "id" extra choose between loading a saved form detail and
        // loading an application form with its linked forms.
        type = getIntent().getIntExtra("type", 0); // 审批类型：0：已保存的表单
        mWorkflowId = getIntent().getStringExtra("id");
        mPresenter = new StartFlowApprovalPresenter(this, this);
        if (type == 0) {
            mPresenter.getApprovalFormDetail(mWorkflowId);
        } else {
            mPresenter.getApplicationFormById(mWorkflowId);
            mPresenter.getLinkedForm(mWorkflowId);
        }
        // Loads the selectable organizations; showSelectOrgDialog later reads them from
        // mOrgInfoList.
        mPresenter.getEmployeeDepartmentList();

        // Used by the upload menu to request storage and camera permissions before starting a
        // picker.
        mRxPermission = new RxPermissions(this);

        this.mTitle.setTitleText("");
        // Opens the flow sheet for the current form; mApplicationFormId and mVersionId stay null
        // until showFormDetail has set them.
        this.mTitle.setTvRightClickListener(v -> {
            FlowSheetActivity.start(this, mApplicationFormId, mVersionId, 0);
        });

        // Gives the web view a cache directory, creating it when missing, and caps the app cache
        // at 9863168 bytes.
        WebviewUtils.initWebview(webView);
        String s = FileUtils.getWebCache(activity).getPath();
        File file1 = new File(s);
        if(!file1.exists()){
            file1.mkdirs();
        }
        webView.getSettings().setAppCachePath(s);
        webView.getSettings().setDatabasePath(s);
        webView.getSettings().setAppCacheMaxSize(9863168);


        // Called with the page's content height. After a 10 ms delay, when the height differs from
        // the last one seen and the versions folder exists, it shows either the form with its
        // bottom bar or, if an error was flagged, the failure layout. Reporting the same height
        // again does nothing, because webviewHeight keeps the last value.
        webView.setWebHeightListener(new SystemWebView.IOnWebHeightListener() {
            @Override
            public void OnWebHeightListener(final int height) {

                new android.os.Handler().postDelayed(new Runnable() {
                    public void run() {
                        // The runnable runs 10 ms later, so it stops if the web view is gone by
                        // then.
                        if(webView==null){
                            return;
                        }
                        LogUtils.d("webViewUtil", "网页高度============：" + webviewHeight + "*****" + height + "\r\n" + "isWebViewLoadError:" + isWebViewLoadError);
                        if (webviewHeight != height) {
                            File files11 = new File(getFilesDir().getPath() + "/" + appId + "/codepush/deploy/versions");
                            if (files11.exists()) {
                                if (!isWebViewLoadError) {
                                    ll_web_view_load_failed.setVisibility(View.GONE);
                                    isWebViewLoadSuccess = true;
                                    ll_web_view_loading.setVisibility(View.GONE);
                                    webView.setVisibility(View.VISIBLE);
                                    mLayoutOption.setVisibility(View.VISIBLE);
                                    ll_start_approval_bottom_layout.setVisibility(View.VISIBLE);

                                    LogUtils.d("webViewUtil", "显示下半部分");
                                } else {
                                    ll_web_view_loading.setVisibility(View.GONE);
                                    ll_web_view_load_failed.setVisibility(View.VISIBLE);
                                    webView.setVisibility(View.GONE);
                                    // Clears the flag so the next load is not taken as failed.
                                    isWebViewLoadError = false;
                                }
                            }

                            // Stored whether or not the versions folder exists, so only a later,
                            // different height can trigger the check again.
                            webviewHeight = height;
                        }

                    }
                }, 10);

            }
        });

        // Exposes JSInvoke to the page as AndroidWebView; this activity is passed as its listener,
        // and onReceiveValueFromJSInvoke below handles the validation result.
        webView.addJavascriptInterface(new JSInvoke(this, webView, "0", this), "AndroidWebView");
        // The Cordova config is parsed from the page location before the local server and engine
        // are built, since both take the parser.
        ConfigXmlParser parser = new ConfigXmlParser(url);

        parser.parse(cordovaInterface.getActivity());
        // Local server that answers for localhost:8080; the web client below is given the same
        // server and origin.
        WebViewLocalServer webViewLocalServer = new WebViewLocalServer(cordovaInterface.getActivity(),
                "localhost:8080", true, parser);

        // Wraps the already bound SystemWebView in a Cordova engine, and initializes it with the
        // plugins, preferences and intent extras only if it has not been initialized yet.
        CordovaWebViewImpl cordovaWebView = new CordovaWebViewImpl(
                CordovaWebViewImpl.createEngine(webView, preferences, webViewLocalServer));

        if (!cordovaWebView.isInitialized()) {
            cordovaWebView.init(cordovaInterface, pluginEntries, preferences, name, url, appId, updateKey, channel, ionicHttp);
        }


        // Web client for the form page: it refuses pages with certificate errors, keeps every
        // navigation out of this view, and toggles the loading, failure and form views as loads
        // start, finish or fail.
        webView.setWebViewClient(new ServerClient(webView.getParentEngine(), parser, channel, webViewLocalServer,
                "http://localhost:8080")
        {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书校验失败时一律拒绝加载
                handler.cancel();
            }

            // Always returns true, so no navigation replaces the form. A non-empty link opens in
            // LookHyperlinkActivity; an empty one only shows a toast. The super call with the
            // string URL runs the parent client's handling, and its result is ignored.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                super.shouldOverrideUrlLoading(view, request.getUrl().toString());
                String linkUrl = request.getUrl().toString();

                if (TextUtils.isEmpty(linkUrl)) {
                    ToastUtils.showToast(activity, getString(R.string.hyperlink_can_not_loading));
                } else {
                    Intent intent = new Intent(view.getContext(), LookHyperlinkActivity.class);
                    intent.putExtra("url", request.getUrl().toString());
                    view.getContext().startActivity(intent);
                }

                return true;
            }

            // Also always returns true. A link is opened only when the hit test says the user
            // tapped an anchor, so navigations started by script are dropped without opening
            // anything.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                if (TextUtils.isEmpty(url)) {
                    ToastUtils.showToast(getApplicationContext(), getString(R.string.hyperlink_can_not_loading));
                } else {
                    WebView.HitTestResult hitTestResult = view.getHitTestResult();
                    if (hitTestResult != null && hitTestResult.getType() == WebView.HitTestResult.SRC_ANCHOR_TYPE) {
                        Intent intent = new Intent(view.getContext(), LookHyperlinkActivity.class);
                        intent.putExtra("url", url);
                        view.getContext().startActivity(intent);
                    }
                }

                return true;
            }
            // INVISIBLE rather than GONE keeps the web view in the layout while it loads behind
            // the overlay.
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                LogUtils.i("webViewUtil", "开始加载：" + url);
                ll_web_view_loading.setVisibility(View.VISIBLE);
                ll_web_view_load_failed.setVisibility(View.GONE);
                webView.setVisibility(View.INVISIBLE);
            }

            // Acts only at progress 100 and when the codepush versions folder exists. On success
            // the form is shown at once and the bottom bar 600 ms later; after a flagged error the
            // failure layout is shown and the flag is cleared.
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LogUtils.i("webViewUtil", "onPageFinished：" + "view.getProgress()" + view.getProgress() + "\r\nisWebViewLoadError=" + isWebViewLoadError);
                if (view.getProgress() == 100) {
                    File files11 = new File(getFilesDir().getPath() + "/" + appId + "/codepush/deploy/versions");
                    if(files11.exists()) {
                        LogUtils.i("webViewUtil", "高度是：" + webView.getContentHeight() + "加载结束：" + url + "\r\n" + "isWebViewLoadError:" + isWebViewLoadError);
                        mWebViewUrl = url;
                        if (!isWebViewLoadError) {
                            ll_web_view_load_failed.setVisibility(View.GONE);
                            isWebViewLoadSuccess = true;
                            ll_web_view_loading.setVisibility(View.GONE);
                            webView.setVisibility(View.VISIBLE);
                            new Handler().postDelayed(() -> {
                                ll_web_view_loading.setVisibility(View.GONE);
                                mLayoutOption.setVisibility(View.VISIBLE);
                                ll_start_approval_bottom_layout.setVisibility(View.VISIBLE);
                                LogUtils.d("webViewUtil", "显示下半部分");
                            }, 600);
                        } else {
                            ll_web_view_loading.setVisibility(View.GONE);
                            ll_web_view_load_failed.setVisibility(View.VISIBLE);
                            webView.setVisibility(View.GONE);
                            isWebViewLoadError = false;
                        }
                    }
                }
            }

            // Errors for sub-resources such as images are ignored; only a failed main frame marks
            // the load as failed and blocks submitting. getDescription is available only from API
            // 23, so earlier versions send nothing to the presenter.
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                if (!request.isForMainFrame()) {
                    return;
                }
                isWebViewLoadError = true;
                isWebViewLoadSuccess = false;
                LogUtils.i("webViewUtil", "加载失败：");
                if (Build.VERSION.SDK_INT >= 23) {
                    mPresenter.sendErrorToService(String.valueOf(error.getDescription()));
                }

            }
        });
        // Starts loading the page with the same extras given to the engine.
        loadUrl(cordovaWebView, name, url, appId, updateKey, channel, ionicHttp);

        // Reports the app start to the push agent.
        PushAgent.getInstance(this).onAppStart();
    }

    /**
     * Last content height seen by the height listener; it starts at 0, so the first non-zero
     * height always passes the check.
     */
    private int webviewHeight;

    /**
     * JavaScript bridge class whose method measures the web view and sets its layout height from
     * the measured value times the screen density, rounded by adding 0.5 before truncation: 800
     * measured at density 2.75 gives 2200.5, stored as 2200.
     */
    @SuppressLint("JavascriptInterface")
    private class Mobile {
        @JavascriptInterface
        public void onGetWebContentHeight() {

            // JavaScript interface methods run off the main thread, so the measuring is posted to
            // the view and the layout change to the UI thread.
            webView.post(() -> {
                webView.measure(0, 0);
                int measuredHeight = webView.getMeasuredHeight();
                runOnUiThread(() -> {
                    RelativeLayout.LayoutParams ll = (RelativeLayout.LayoutParams) webView.getLayoutParams();
                    final float scale =
                            getResources().getDisplayMetrics().density;
                    LogUtils.i("webViewUtil", "measuredHeight=" + measuredHeight + "测量：" + scale);
                    ll.height = (int) (measuredHeight * scale + 0.5f);

                });
            });
        }
    }

    /**
     * Reports the message and URL through the lazily created base presenter, then logs it.
     */
    @Override
    public void showErrorMsg(String msg, String url) {
        if (mBasePresenter == null) {
            mBasePresenter = new BasePresenterImpl();
        }
        mBasePresenter.sendErrorBackToService(msg, url);
        LogUtils.e("error", msg);
    }

    @Override
    public void dismissLoading() {
        if (LoadingDialogs.isShow()) {
            LoadingDialogs.cancelDialog();
        }
    }

    /**
     * Turns a response code into a string resource of the same name. Resource names cannot start
     * with a digit, so a code such as "000000" becomes "a000000". An unknown code gives id 0 and
     * no toast; the toast is posted to the UI thread because callers may be on other threads.
     */
    @SuppressLint("ResourceType")
    @Override
    public void showFailureMsg(String s) {
        if (s.startsWith("0")) {
            s = "a" + s;
        }
        int id = getResources().getIdentifier(s, "string", getPackageName());
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (id > 0) {
                    ToastUtils.showToast(getApplicationContext(), getString(id));
                }
            }
        });
    }

    @Override
    public void showLoading() {
    }


    /**
     * Broadcast registration follows visibility: onPause unregisters and onResume registers again,
     * so the presenter's receiver is only active while the screen is in front.
     */
    @Override
    protected void onPause() {
        ActivityManagers.removeActivity(this);
        mPresenter.unregisterBroadcast();
        super.onPause();
    }

    @Override
    protected void onResume() {
        ActivityManagers.addActivity(this);
        mPresenter.registerBroadcast();
        super.onResume();
    }

    /**
     * 添加 关联审批
     *
     * @param linkedForm
     */
    private void addLinkApprovalForm(LinkedApplicationForm linkedForm) {
        // Each card is tagged with the linked form's id, so showDeleteLinkFormResult can find it
        // with findViewWithTag and remove it.
        View view = LayoutInflater.from(this).inflate(R.layout.item_related_approval, null);
        view.setTag(linkedForm.getId());
        PortraitView ivRelatedApprovalLogo = view.findViewById(R.id.iv_related_approval_logo);
        ivRelatedApprovalLogo.loadImage(null, linkedForm.getWorkflowName());
        TextView tvRelatedApprovalName = view.findViewById(R.id.tv_related_approval_name);
        tvRelatedApprovalName.setText(linkedForm.getWorkflowName());
        TextView tvRelatedApprovalTitle = view.findViewById(R.id.tv_related_approval_title);
        tvRelatedApprovalTitle.setText(getString(R.string.string_title_append, linkedForm.getLinkApplFormName()));
        TextView tvAttachmentInfo = view.findViewById(R.id.tv_attachment_info);
        // 没有上传时间时使用当前时间
        long time = linkedForm.getUploadTime() <= 0 ? System.currentTimeMillis() : linkedForm.getUploadTime();
        // Shows the uploader's name and the time, formatted without seconds.
        tvAttachmentInfo.setText(linkedForm.getUploadUserName() + ' ' + DateUtils.format(new Date(time), DateUtils.FORMAT_LONG_WITHOUT_SECOND));
        // Tapping a card offers to view or unlink that form.
        view.setOnClickListener(view1 -> {
            showFormButton(linkedForm);
        });
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = ScreenUtils.dp2px(this, 10);
        layoutParams.rightMargin = ScreenUtils.dp2px(this, 10);
        layoutParams.topMargin = ScreenUtils.dp2px(this, 5);
        layoutParams.bottomMargin = ScreenUtils.dp2px(this, 5);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        // Index 0 puts the newest card at the top of the list.
        mLayoutRelatedApproval.addView(view, 0, layoutParams);
    }

    /**
     * 显示 已关联表单的按钮 查看或删除
     *
     * @param linkedForm
     */
    public void showFormButton(LinkedApplicationForm linkedForm) {
        // The resource holds the two labels separated by commas: index 0 views the form, index 1
        // unlinks it, and -1 means the sheet was cancelled.
        String string = getString(R.string.view_delete);
        String[] strings = string.split(",");
        new ApprovalAlertView(null, null, getString(R.string.common_cancel), null, strings, this, ApprovalAlertView.Style.ActionSheet, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int i) {
                if (i == -1) {
                    return;
                }
                if (i == 0) {
                    // Opens the linked form read-only, with status 1 and type 5 plus the current
                    // user, company and the same page extras this screen received.
                    Intent intent = new Intent(StartApprovalActivity.this, LookApprovalDetailActivity.class);
                    intent.putExtra("id", linkedForm.getGetDetailId());
                    intent.putExtra("status", 1);
                    intent.putExtra("type", 5);
                    intent.putExtra("companyId", GlobalInfoOA.getInstance().getCompanyId());
                    intent.putExtra("receiverId", GlobalInfoOA.getInstance().getEmpId());
                    intent.putExtra("name", linkedForm.getWorkflowName());
                    intent.putExtra("channel", UrlConstants.channelString);
                    intent.putExtra("url", url);
                    intent.putExtra("ionicHttp", ionicHttp);
                    intent.putExtra("appId", appId);
                    intent.putExtra("updateKey", updateKey);
                    startActivity(intent);
                } else if (i == 1) {
                    // Sends both the link id and the detail id; showDeleteLinkFormResult later
                    // removes the card by the first and the tracked id by the second.
                    mPresenter.delLinkedApplicationForm(linkedForm.getId(), linkedForm.getGetDetailId());
                }
            }
        }).show();
    }


    /**
     * 删除已关联的审批表单
     *
     * @param formId
     */
    private void onDeleteLinkedForm(String formId) {
        // Asks for confirmation, then unlinks only when the clicked button's text equals the
        // confirm label; the detail id is sent empty.
        PopupWindows.showSimplePopWindow(this, getString(R.string.confirm_unlink_approval), null, new String[]{getString(R.string.common_cancel), getString(R.string.confirm)}, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Button button = (Button) v;
                if (getString(R.string.confirm).equals(button.getText().toString())) {
                    mPresenter.delLinkedApplicationForm(formId, "");
                }
            }
        });
    }


    @Override
    public void showFormDetail(ResponseObject<ApprovalFormDetailVo> response) {
        // A failed or empty response shows a toast and closes the screen one second later, posted
        // through mBtnThird so the toast is seen first.
        if (!response.isSuccessfully() || response.getData() == null) {
            ToastUtils.showToast(getApplicationContext(), getString(R.string.string_load_workflow_fail));
            mBtnThird.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 1000);
            return;
        }
        detail = response.getData();
        // The global form state is set before the applicant check below, and onDestroy resets it.
        GlobalInfoOA.getInstance().setStatus(detail.getStatus());
        GlobalInfoOA.getInstance().setVersionId(detail.getVersionId());
        GlobalInfoOA.getInstance().setFormId(detail.getId());
        GlobalInfoOA.getInstance().setActivityTaskName(detail.getActivityTaskName());

        // A detail without an applicant id is treated as a failed load too.
        if (detail == null || TextUtils.isEmpty(detail.getApplicantId())) {
            ToastUtils.showToast(getApplicationContext(), getString(R.string.string_load_workflow_fail));
            mBtnThird.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 1000);
            return;
        }

        // 标题
        if (!TextUtils.isEmpty(detail.getApplName())) {
            mEtTitle.setText(detail.getApplName());
        }
        // 表单模板名称
        mTitle.setTitleText(detail.getFormRise());

        // Buttons arrive as a comma-separated list. With more than one, btn_3 offers them all
        // through buttonsAll. With exactly one, btn_3 takes its label and a background colour from
        // buttonFunc: for example a single button with buttonFunc "1" gets the agree colour, "0"
        // the back colour.
        if (detail.getButtons() != null && !TextUtils.isEmpty(detail.getButtons())) { // 默认为无按钮效果
            String[] options = detail.getButtons().split(",");
            if (options.length > 1) {  // 多于一个按钮时，按钮组为更多
                mBtnThird.setText("更多");
                // Copies the whole array; onBtnClick compares btn_3's text with R.string.more to
                // choose between showMoreButton and a direct submit.
                buttonsAll = Arrays.copyOfRange(options, 0, options.length);
            } else {

                String[] buttonFuncs = new String[]{};
                if (!TextUtils.isEmpty(detail.getButtonFunc())) {
                    buttonFuncs = detail.getButtonFunc().split(",");
                    // buttonFunc is used only when it has one entry per button; otherwise it is
                    // dropped and btn_3 keeps its default background.
                    if (buttonFuncs.length != options.length) {
                        buttonFuncs = new String[]{};
                    }
                }
                if (buttonFuncs.length != 0) {
                    // Eight radii of 10 px, an x and a y for each of the four corners, round every
                    // corner of the filled background.
                    float f = 10;
                    float[] outerR = new float[]{f, f, f, f, f, f, f, f};
                    RoundRectShape roundRectShape = new RoundRectShape(outerR, null, null);
                    ShapeDrawable bgDrawable = new ShapeDrawable(roundRectShape);
                    bgDrawable.getPaint().setStyle(Paint.Style.FILL);
                    if (buttonFuncs[0].equals(getString(R.string.string_disagree))) {
                        bgDrawable.getPaint().setColor(getResources().getColor(R.color.approval_unagree_color));
                        mBtnThird.setBackground(bgDrawable);
                    } else if (buttonFuncs[0].equals("1")) {
                        bgDrawable.getPaint().setColor(getResources().getColor(R.color.approval_agree_color));
                        mBtnThird.setBackground(bgDrawable);
                    } else if (buttonFuncs[0].equals("0")) {
                        bgDrawable.getPaint().setColor(getResources().getColor(R.color.approval_back_color));
                        mBtnThird.setBackground(bgDrawable);
                    } else {
                        bgDrawable.getPaint().setColor(getResources().getColor(R.color.approval_other_color));
                        mBtnThird.setBackground(bgDrawable);
                    }
                }
                mBtnThird.setText(options[0]);
            }
        }
        // 表单 Id
        this.mApplicationFormId = detail.getId();
        // 表单 版本 Id
        this.mVersionId = detail.getVersionId();
        //表单归属
        mSelectOrg.setContent(detail.getBelongName());
        mSelectOrgId = detail.getBelongId();

        // WebView 的同步cookie
        if (!TextUtils.isEmpty(detail.getId())) {
            Map map = new HashMap();
            map.put("Content-Encoding", "gzip");
            map.put("Accept-Encoding", "gzip, deflate, br");
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);    // 允许接受 cookies
            cookieManager.removeSessionCookies(value -> {
            });
            cookieManager.setCookie(detail.getFormURL(), "app=OLinking");
            cookieManager.setCookie(detail.getFormURL(), "token=" + GlobalInfoOA.getInstance().getToken());
            cookieManager.setCookie(detail.getFormURL(), "userId=" + GlobalInfoOA.getInstance().getUserId());
            cookieManager.setCookie(detail.getFormURL(), "empId=" + GlobalInfoOA.getInstance().getEmpId());
            cookieManager.flush();

        }


        // 加载附件
        mPresenter.getAttach(detail.getId(), GlobalInfoOA.getInstance().getCompanyId());
        // Starts measuring the soft keyboard, whose height the show callback below needs.
        addOnSoftKeyBoardVisibleListener();
        // When the keyboard shows, diffHeight is how far the keyboard reaches above the touched
        // point. Example: screen 2000, touch at 1500, keyboard 800 gives 800 - 500 = 300, so the
        // form scrolls down by 300 plus the status bar and bottom bar heights from the last scroll
        // position. A touch within 30 px below the title and status bar instead scrolls up by 30.
        ll_content.setListener(new IMMListenerLinearLayout.InputWindowListener() {
            @Override
            public void show() {// 键盘显示时调用此方法

                float scale =
                        getResources().getDisplayMetrics().density;

                float diffHeight = keyboardHeight - (screenHight - touchY);

                int scrollY = viewScrollY;

                if (0 < diffHeight) {//键盘遮挡住了 需要滑动的高度
                    scrollY += (diffHeight + statusBarHeight + mLayoutOption.getHeight());
                    scrollView.scrollTo(0, scrollY);
                } else if (touchY - (mEtTitle.getHeight() + statusBarHeight) < 30) {
                    //滑动到表单开始位置的高度 顶部标题栏的高度
                    scrollView.scrollTo(0, scrollY - 30);
                }
            }

            @Override
            public void hidden() {// 键盘隐藏时调用此方法
            }

        });

        // Keeps viewScrollY equal to the last scroll offset, which the keyboard handler starts
        // from.
        scrollView.setOnScrollListener(new MyScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                viewScrollY = scrollY;
            }
        });

    }

    /**
     * 键盘 弹出时 的顶部高度
     */
    private int viewScrollY = 0;


    /**
     * Keyboard state seen by the previous layout pass, so the height is recorded only when the
     * keyboard goes from hidden to shown.
     */
    boolean isVisiableForLast = false;
    /**
     * Kept in a field; it stays registered on the decor view once added.
     */
    ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = null;

    /**
     * 添加 监听软键盘 是否显示
     *
     */

    public void addOnSoftKeyBoardVisibleListener() {
        // keyboardHeight is static, so once any instance has measured it no further listener is
        // added.
        if (keyboardHeight > 0) {
            return;
        }

        final View decorView = getWindow().getDecorView();
        onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();

                // 获取当前界面可视部分
                decorView.getWindowVisibleDisplayFrame(rect);
                // The keyboard counts as shown when the visible frame is under 80% of the decor
                // view height: 1200 visible of 2000 gives 0.6, so it is shown.
                int visibleHeight = rect.bottom - rect.top;
                screenHight = decorView.getHeight();
                // 窗口可见区域小于屏幕 80% 时视为键盘显示
                boolean visiable = ((double) visibleHeight / (double) screenHight) < 0.80;

                try {
                    // Reads the status bar height through the platform's internal dimension
                    // resource by reflection; if that fails, statusBarHeight keeps its previous
                    // value.
                    Class<?> c = Class.forName("com.android.internal.R$dimen");
                    Object obj = c.newInstance();
                    Field field = c.getField("status_bar_height");
                    int x = Integer.parseInt(field.get(obj).toString());
                    statusBarHeight = getApplicationContext().getResources().getDimensionPixelSize(x);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // 键盘由隐藏变为显示时记录键盘高度
                if (visiable) {
                    // Example: screen 2000, visible 1200 and status bar 60 give a keyboard height
                    // of 2000 - 1200 - 60 = 740.
                    if (visiable != isVisiableForLast) {

                        // 软键盘高度
                        keyboardHeight = screenHight - visibleHeight - statusBarHeight;
                        LogUtils.d("jinapn", "键盘高度" + keyboardHeight + "，屏幕" + screenHight + "触摸高度" + touchY + "标题栏" + statusBarHeight);

                    }
                }


                // Stored on every pass, so the next transition is judged against this one.
                isVisiableForLast = visiable;
            }
        };
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
    }

    /**
     * Records the y of every finger-down before passing the event on, since the keyboard handler
     * needs the point the user touched.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            LogUtils.d("jinapn","触摸高度////////////////"+ev.getY());
            touchY = ev.getY();
        }

        return super.dispatchTouchEvent(ev);
    }


    @Override
    public void showSubmitResult(ResponseObject response, String data, int isFastSubmit) {
        // E06033 and E06034 show the server message with one button; E06035 lets the user rewrite,
        // which closes the screen, or submit anyway; any other code goes to showFailureMsg. A
        // successful response then returns RESULT_OK with approvalId and closes the screen.
        if ("E06033".equals(response.getCode()) || "E06034".equals(response.getCode())) {
            String setBt = getString(R.string.sure);

            PopupWindows.showPopWindowWithOneButton(this, response.getMsg(), "", setBt, true, new PopupWindows.PopWinItemClickListener() {
                @Override
                public void onItemClick(View popWindowView, int itemIndex) {
                }
            });
        } else if ("E06035".equals(response.getCode())) {
            PopupWindows.showPopWindow(this, response.getMsg(), "", new String[]{getString(R.string.rewrite), getString(R.string.still_submitted)}, new PopupWindows.PopWinItemClickListener() {
                @Override
                public void onItemClick(View popWindowView, int itemIndex) {
                    if (itemIndex == 0) {
                        finish();
                    } else {
                        // Resubmits the same data, opinion and submit type, with 0 as the last
                        // argument where onReceiveValueFromJSInvoke passes 1.
                        mPresenter.submitApplicationForm(mApplicationFormId, mEtTitle.getText().toString(), String.valueOf(data), approvalOpinion, isFastSubmit, mSelectOrgId, 0);
                    }
                }
            });
        } else {
            showFailureMsg(response.getCode());
        }

        if (mLoadTableDialog != null) {
            mLoadTableDialog.cancel();
        }
        if (response.isSuccessfully()) {
            Intent intent = new Intent();
            intent.putExtra("approvalId", mApplicationFormId);
            setResult(RESULT_OK, intent);
            finish();
        }
    }


    /**
     * 显示失败信息
     *
     * @param errorMsg
     */
    @Override
    public void showErrorMsg(String errorMsg) {
        // Reports and logs the error and cancels the load dialog. When there is no network the
        // form is swapped for the no-network view, and a tap on it retries once the network is
        // back.
        if (mBasePresenter == null) {
            mBasePresenter = new BasePresenterImpl();
        }
        mBasePresenter.sendErrorBackToService("Android App 3.3.7" + "\r\n" + errorMsg);
        LogUtils.e("error", errorMsg);
        if (mLoadTableDialog != null) {
            mLoadTableDialog.cancel();
        }
        if (!NetWorkTypeUtils.isNetworkAvailable(activity)) {

            rl_no_data.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);
            tv_no_data.setText(getString(R.string.data_load_error_no_net_work));
            iv_no_data.setImageResource(R.mipmap.no_net_work_pic);
            rl_no_data.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (NetWorkTypeUtils.isNetworkAvailable(activity)) {
                        rl_no_data.setVisibility(View.GONE);
                        scrollView.setVisibility(View.VISIBLE);
                        // The retry repeats only what is still needed: for type 0 the attachments
                        // if the detail loaded, otherwise the detail; for other types the linked
                        // forms, plus the application form if no detail exists. The organization
                        // list is always fetched again.
                        if (type == 0) {
                            if (detail != null) {
                                mPresenter.getAttach(detail.getId(), GlobalInfoOA.getInstance().getCompanyId());
                            } else {
                                mPresenter.getApprovalFormDetail(mWorkflowId);
                            }
                        } else {
                            if (detail != null) {
                                mPresenter.getLinkedForm(mWorkflowId);
                            } else {
                                mPresenter.getApplicationFormById(mWorkflowId);
                                mPresenter.getLinkedForm(mWorkflowId);
                            }
                        }
                        mPresenter.getEmployeeDepartmentList();
                    }
                }
            });
        }

    }

    /**
     * 显示关联表单 列表返回信息
     *
     * @param response
     * @param data
     */
    @Override
    public void showLinkedResult(ResponseObject response, List<LinkedApplicationForm> data) {
        // E06005 shows the server's data text inside the E06005 message. Any other code is shown
        // through showFailureMsg, and success reloads the linked forms, which
        // showAlreadyLinkedForms adds without duplicates.
        if ("E06005".equals(response.getCode())) {
            String name = response.getData().toString();
            ToastUtils.showToast(getApplicationContext(), getString(R.string.E06005, name));
        } else {
            showFailureMsg(response.getCode());
            if (response.isSuccessfully()) {
                mPresenter.getLinkedForm(mApplicationFormId);
            }
        }
    }

    /**
     * 上传附件
     *
     * @param code     上传成功 响应码
     * @param msg      上传失败 错误信息
     * @param id       附件 Id
     * @param data     附件对象
     * @param filePath 文件路径
     */
    @Override
    public void showResultForUploadAttach(String code, String msg, String id, AttachItem data, String filePath) {

        // Drops the finished item from the in-flight list whatever the result, so a failed row can
        // be retried.
        Iterator<AttachItem> iterator = mUploadAttachmentList.iterator();
        while (iterator.hasNext()) {   //将已结束上传的附件从上传列表中删除
            if (id == iterator.next().getId()) {
                iterator.remove();
            }
        }


        // "000000" is the success code; the row is updated and retagged with the server's id.
        if ("000000".equals(code)) {
            onFinishUploadAttachment(id, data);
        } else {
            if (msg.equals(getString(R.string.excessive_file_suffix_name))) {

                ToastUtils.showToast(getApplicationContext(), getString(R.string.excessive_file_suffix_name));
            } else {
                showFailureMsg(code);
            }

            // A failed row shows the failed icon, a red tap-to-retry text and a delete icon;
            // deleting it only removes the row and its list entry, since nothing was stored on the
            // server.
            View view = mLayoutAttachment.findViewWithTag(id);
            if (view != null) {
                DownLoadProgressbar progressBardownload = view.findViewById(R.id.progressBar_download);
                progressBardownload.setVisibility(View.GONE);
                ImageView loadType = view.findViewById(R.id.load_type);
                loadType.setImageResource(R.mipmap.attach_upload_failed);
                loadType.setVisibility(View.VISIBLE);
                ImageView ivDelete = view.findViewById(R.id.iv_delete);
                ivDelete.setVisibility(View.VISIBLE);
                TextView tvAttachmentInfo = view.findViewById(R.id.tv_attachment_info);
                tvAttachmentInfo.setTextColor(getResources().getColor(R.color.red_text));
                tvAttachmentInfo.setVisibility(View.VISIBLE);
                tvAttachmentInfo.setText(getString(R.string.click_to_upload));
                ivDelete.setOnClickListener(v -> {
                    if (data != null && data.getId() != null) {

                        String[] deleteStr = new String[]{getString(R.string.delete_attach_file)};
                        AlertView mAlertViewExt = new AlertView.Builder()
                                .setContext(this)
                                .setCancelText(getString(R.string.common_cancel))
                                .setDestructive(deleteStr)
                                .setCancelText(getString(R.string.cancel_delete_attach_file))
                                .setTitle(getString(R.string.confirm_delete_file))
                                .setOnItemClickListener(new OnItemClickListener() {
                                    @Override
                                    public void onItemClick(Object o, int position) {

                                        if (position == 0) {
                                            if (data != null) {
                                                mAttachmentList.remove(data);
                                            }
                                            mLayoutAttachment.removeView(view);
                                        }

                                    }
                                })
                                .setStyle(AlertView.Style.ActionSheet)
                                .build();
                        mAlertViewExt.show();
                    }
                });

                // Tapping the row uploads the same item again, unless compareUploadList finds it
                // already uploading.
                view.setOnClickListener(v -> {
                    if (!compareUploadList(data.getId())) {
                        mUploadAttachmentList.add(data);
                        mPresenter.uploadAttach(data);
                        tvAttachmentInfo.setVisibility(View.GONE);
                    }

                });
            }
        }
    }

    /**
     * Returns true when an item with this id is in mUploadAttachmentList; id must not be null
     * because equals is called on it.
     */
    public boolean compareUploadList(String id) {
        for (AttachItem item : mUploadAttachmentList) {
            if (id.equals(item.getId())) {
                return true;
            }
        }

        return false;
    }


    /**
     * 附件上传成功， 更新 附件信息 id，更改状态为”已完成“
     *
     * @param oldId
     * @param attachItem
     */
    private void onFinishUploadAttachment(String oldId, AttachItem attachItem) {
        // The row is found by the temporary id and retagged with the server's id, so later
        // progress, delete and download callbacks find it under the new id.
        View view = mLayoutAttachment.findViewWithTag(oldId);
        if (view != null) {
            view.setTag(attachItem.getId());
            DownLoadProgressbar progressBardownload = view.findViewById(R.id.progressBar_download);
            progressBardownload.setVisibility(View.GONE);
            String content = attachItem.getCreatorName() + ' ' + attachItem.getCreateDateString();
            TextView tvAttachmentInfo = view.findViewById(R.id.tv_attachment_info);
            tvAttachmentInfo.setTextColor(getResources().getColor(R.color.grey_text_of_file_info));
            tvAttachmentInfo.setVisibility(View.VISIBLE);
            tvAttachmentInfo.setText(content);
            view.setOnClickListener(v -> {
                showOperateAttachment(attachItem, true, 0);
            });

            ImageView loadType = view.findViewById(R.id.load_type);
            loadType.setImageResource(R.mipmap.attach_upload_success);
            loadType.setVisibility(View.VISIBLE);
            ImageView ivDelete = view.findViewById(R.id.iv_delete);
            ivDelete.setVisibility(View.VISIBLE);
            // Unlike a failed row, deleting an uploaded row goes through the server via
            // deleteAttachment.
            ivDelete.setOnClickListener(v -> {
                if (attachItem != null && attachItem.getId() != null) {
                    deleteAttachment(attachItem);
                }
            });
        }
        // The preview entry with the old id is replaced by the server's item, keeping the local
        // file and path and marking it uploaded, so getPreviewUploadAttachmentSuccessList returns
        // it.
        for (int i = 0; i < mPreviewUploadAttachmentList.size(); i++) {
            if (oldId.equals(mPreviewUploadAttachmentList.get(i).getId())) {
                attachItem.setUploadSuccess(true);
                attachItem.setFile(mPreviewUploadAttachmentList.get(i).getFile());
                attachItem.setFilePath(mPreviewUploadAttachmentList.get(i).getFile().getPath());
                mPreviewUploadAttachmentList.set(i, attachItem);
            }
        }

    }

    //得到上传成功的新附件
    private List<AttachItem> getPreviewUploadAttachmentSuccessList() {
        // Returns the preview entries marked uploaded, in list order; the result is a new list, so
        // callers may change the source while using it.
        List<AttachItem> previewList = new ArrayList<>();
        for (AttachItem item : mPreviewUploadAttachmentList) {
            if (item.isUploadSuccess()) {
                previewList.add(item);
            }

        }
        return previewList;
    }

    //删除附件
    private void deleteAttachment(final AttachItem attachItem) {
        // Position 0 is the single destructive entry; on confirmation the attachment id is sent
        // twice, as the attachment and as the relation id used by removeImageListData.
        String[] deleteStr = new String[]{getString(R.string.delete_attach_file),};
        AlertView mAlertViewExt = new AlertView.Builder()
                .setContext(this)
                .setCancelText(getString(R.string.common_cancel))
                .setDestructive(deleteStr)
                .setCancelText(getString(R.string.cancel_delete_attach_file))
                .setTitle(getString(R.string.confirm_delete_file))
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {

                        if (position == 0) {
                            mPresenter.deleteAttach(attachItem.getId(), attachItem.getAttachPath(), GlobalInfoOA.getInstance().getCompanyId(), attachItem.getId());
                        }
                    }
                })
                .setStyle(AlertView.Style.ActionSheet)
                .build();
        mAlertViewExt.show();
    }

    /**
     * 根据 附件Id 查找View，更新进度
     *
     * @param id
     * @param progress
     */
    @Override
    public void updateUploadStatus(String id, float progress) {
        // The bar is filled inversely: a progress of 0.25 is shown as 100 - 25 = 75.
        View view = mLayoutAttachment.findViewWithTag(id);
        if (view != null) {
            ImageView loadType = view.findViewById(R.id.load_type);
            loadType.setImageResource(R.mipmap.attach_uploading);
            loadType.setVisibility(View.VISIBLE);
            LogUtils.d("jinduuu", "下载进度；" + progress);
            DownLoadProgressbar progressBardownload = view.findViewById(R.id.progressBar_download);
            progressBardownload.setVisibility(View.VISIBLE);
            progressBardownload.setMaxValue(100);
            progressBardownload.setProgress((int) (100 - progress * 100));
        }

    }

    /**
     * 显示附件列表
     *
     * @param data
     */
    @Override
    public void showAttachList(List<AttachItem> data) {
        // Rebuilds the rows from the server list; an empty or null list leaves mAttachmentList
        // empty. Each image is inserted at the head of both mAttachmentList and
        // mAttachmentImageList, so both stay aligned, in reverse order of the data.
        if (mLayoutAttachment != null) {
            mLayoutAttachment.removeAllViews();
        }
        if (mAttachmentList == null) {
            mAttachmentList = new ArrayList<>();
        }

        if (data == null || data.isEmpty()) {
            mAttachmentList = new ArrayList<>();
        } else {
            for (AttachItem item : data) {
                addAttachmentView(item, false, false);

                if (FileIconUtils.isImageFileWithSuffix(item.getAttachType())) {   // 判断是否为图片附件
                    //得到图片资源字符串list
                    mAttachmentList.add(0, item);
                    mAttachmentImageList.add(0, item.getFilePath());
                }
            }
        }
    }

    @Override
    public void showAlreadyLinkedForms(List<LinkedApplicationForm> data) {
        // Detail ids already shown are skipped, so reloading after each link adds only new cards.
        if (mLinkedFormIds == null) {
            mLinkedFormIds = new ArrayList<>();
        }
        if (data.size() > 0) {
            LogUtils.i("biaodanhhuju", "表单数据：" + data.get(0).getId());
            LogUtils.i("biaodanhhuju", "表单数据：" + data.get(0).getApplicationFormId());
        }
        for (LinkedApplicationForm item : data) {
            if (!mLinkedFormIds.contains(item.getGetDetailId())) {
                mLinkedFormIds.add(item.getGetDetailId());
                addLinkApprovalForm(item);
            }

        }
    }

    /**
     * Detail ids of the forms already linked; passed to the selection screen as link_approval_list
     * and updated when a link is removed.
     */
    private ArrayList<String> mLinkedFormIds;

    @Override
    public void showDeleteLinkFormResult(ResponseObject response, String tag, String formId) {
        // 点击操作按钮后需要添加权限
        if ("E00016".equals(response.getCode())) {
            // E00016 shows the message whose resource is named after the code and stops; the link
            // is kept.
            int id = getResources().getIdentifier(response.getCode(), "string", getPackageName());
            PopupWindows.showPopWindowOfCharge(this, getString(id), null, (PopupWindows.PopWinItemClickListener) (popWindowView, itemIndex) -> {
            });
            return;
        }
        showFailureMsg(response.getCode());
        if (response.isSuccessfully()) {

            // On success the card is found by the link id and the detail id is removed from the
            // tracked list.
            View view = mLayoutRelatedApproval.findViewWithTag(tag);
            mLinkedFormIds.remove(formId);
            if (view != null) {
                mLayoutRelatedApproval.removeView(view);
            }
        }
    }

    @Override
    public void showResultForDeleteAttach(ResponseObject response, String id, String relationId) {
        // A null response means the request failed and only a toast is shown; on success the row
        // is removed and both image lists are updated.
        if (response == null) {
            ToastUtils.showToast(getApplicationContext(), getString(R.string.delete_comment_failed));
        } else {
            showFailureMsg(response.getCode());
            if (response.isSuccessfully()) {
                View view = mLayoutAttachment.findViewWithTag(id);
                if (view != null) {
                    mLayoutAttachment.removeView(view);
                }
                removeImageListData(id, relationId);
            }
        }
    }

    /**
     * Removes the entry matching id, then the one matching relationId, from mAttachmentList and at
     * the same index from mAttachmentImageList, and finally removes the relationId entry from the
     * preview list.
     */
    public void removeImageListData(String id, String relationId) {
        for (int i = 0; i < mAttachmentList.size(); i++) {
            if (id.equals(mAttachmentList.get(i).getId())) {
                mAttachmentList.remove(i);
                if (i < mAttachmentImageList.size()) {
                    mAttachmentImageList.remove(i);
                }
            }
        }
        for (int i = 0; i < mAttachmentList.size(); i++) {
            if (relationId.equals(mAttachmentList.get(i).getId())) {
                mAttachmentList.remove(i);
                if (i < mAttachmentImageList.size()) {
                    mAttachmentImageList.remove(i);
                }
            }
        }

        for (int i = 0; i < mPreviewUploadAttachmentList.size(); i++) {
            if (relationId.equals(mPreviewUploadAttachmentList.get(i).getId())) {
                mPreviewUploadAttachmentList.remove(i);
            }
        }
    }


    @Override
    public void showValidatePasswordResult(ResponseObject response) {
        // A correct password submits for review; a wrong one shows the error and opens the
        // password dialog again.
        if (response.isSuccessfully()) {
            validateAndSubmit(1, 1);
        } else {
            showFailureMsg(response.getCode());
            inputPassword();
        }
    }


    @Override
    public void showDownloadResult(int errorCode) {
        // Only a negative error code counts as a failed download.
        if (errorCode < 0) {
            ToastUtils.showToast(getApplicationContext(), getString(R.string.string_download_attach_fail));
        }
    }


    @Override
    public void previewAttach(ResponseObject response, String onlineId) {
        // A null response, a non-success code and an empty payload all stop here; for E00000 the
        // server's message is shown when it has one.
        if (response == null) {
            ToastUtils.showToast(getApplicationContext(), getString(R.string.null_enterprise));
            return;
        }
        if (!"000000".equals(response.getCode())) {
            if (response.getCode().equals("E00000")) {
                if (response.getMsg() == null || TextUtils.isEmpty(response.getMsg())) {
                    showFailureMsg(response.getCode());
                } else {
                    ToastUtils.showToast(getApplicationContext(), response.getMsg());
                }
            } else {
                showFailureMsg(response.getCode());
            }
        } else {
            // The payload is turned back into JSON. A JSON string starting with a quoted http URL
            // is taken as a bare URL and shown as an html preview; anything else is read as
            // PreviewData.
            String json = GsonUtils.Java2Json(response.getData());
            if (TextUtils.isEmpty(json)) {
                return;
            }

            PreviewData data;
            if (json.startsWith("\"http")) {
                data = new PreviewData();
                data.setType("html");
                data.setFilePath(GsonUtils.Json2Java(json, String.class));
            } else {
                data = GsonUtils.Json2Java(json, PreviewData.class);
            }

            if (data == null) {
                return;
            }

            // Without a type, images and ppt or pptx files go to the PPT preview by suffix. With a
            // type, html, mp4, mp3 and cad or dwg each open their own preview screen, and any
            // other type opens nothing.
            String format = data.getType();
            if (TextUtils.isEmpty(format)) {
                if (FileIconUtils.isImageFileWithSuffix(data.getSuffix())) {
                    PPTPreviewActivity.start(this, data);
                } else if ("ppt".equals(data.getSuffix()) || "pptx".equals(data.getSuffix())) {
                    PPTPreviewActivity.start(this, data);
                } else if ("mp4".equals(data.getSuffix())) {
                }
            } else {
                if ("html".equals(format)) {
                    DocumentPreviewActivity.start(this, data, onlineId);
                } else if ("mp4".equals(format)) {
                    MP4PreviewActivity.start(this, data, onlineId);

                } else if ("mp3".equals(format)) {
                    MusicPlayerActivity.start(this, data, onlineId);
                } else if ("cad".equals(format) || "dwg".equals(format)) {
                    CADPreviewActivity.start(this, data, onlineId);
                }
            }
        }
    }

    @Override
    public void showEmpOrgInfoList(List<EmpOrgInfo> data) {
        // An empty or null list keeps the previous organizations.
        if (data != null && !data.isEmpty()) {
            mOrgInfoList = data;
        }
    }

    @OnClick({R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.iv_add_linked_form, R.id.select_org, R.id.tv_add_attachment, R.id.ll_web_view_load_failed})
    public void onBtnClick(View v) {
        switch (v.getId()) {
            case R.id.btn_1:
                // btn_1 saves a draft: submit type 0, with no confirmation.
                validateAndSubmit(0, 0);
                break;
            case R.id.btn_2: //撤销单子
                // Asks before revoking; the popup's click listener then calls
                // cancelApplicationForm.
                PopupWindows.showSimplePopWindow(this, getString(R.string.string_revoke_this_application), null, new String[]{getString(R.string.common_cancel), getString(R.string.confirm)}, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPresenter.cancelApplicationForm(mApplicationFormId);
                    }
                });
                break;
            case R.id.btn_3:
                // A title is required before any option is shown or submitted.
                if (TextUtils.isEmpty(mEtTitle.getText().toString())) {
                    ToastUtils.showToast(getApplicationContext(), getString(R.string.string_please_input_title));
                    return;
                }
                if (getString(R.string.more).equals(mBtnThird.getText().toString())) {
                    showMoreButton();
                } else {
                    approvalOpinion = mBtnThird.getText().toString();
                    PopupWindows.showSimplePopWindow(this, getString(R.string.string_submit_this_application), null, new String[]{getString(R.string.common_cancel), getString(R.string.confirm)}, v1 -> {
                        validateAndSubmit(1, 1);

                    });
                }
                break;
            case R.id.iv_add_linked_form:
                // 关联审批单，点击操作按钮后需要添加权限
                if (SystemUtils.isFastAction(800)) {
                    mPresenter.checkAuthorization("120101", "1");
                }
                break;
            case R.id.select_org:
                showSelectOrgDialog();
                break;
            case R.id.tv_add_attachment:
                // 添加工作流附件，点击操作按钮后需要添加权限
                if (SystemUtils.isFastAction(800)) {
                    mPresenter.checkAuthorization("uploadWorkflowAttachCount", "0");
                }
                break;
            case R.id.ll_web_view_load_failed:
                // Sets the session cookies again for the last loaded URL, then reloads the page.
                Map map = new HashMap();
                map.put("Content-Encoding", "gzip");
                map.put("Accept-Encoding", "gzip");
                // WebView 的同步cookie
                CookieManager cookieManager = CookieManager.getInstance();
                cookieManager.setAcceptCookie(true);    // 允许接受 cookies
                cookieManager.removeSessionCookies(value -> {
                });
                cookieManager.setCookie(mWebViewUrl, "app=OLinking");
                cookieManager.setCookie(mWebViewUrl, "token=" + GlobalInfoOA.getInstance().getToken());
                cookieManager.setCookie(mWebViewUrl, "userId=" + GlobalInfoOA.getInstance().getUserId());
                cookieManager.setCookie(mWebViewUrl, "empId=" + GlobalInfoOA.getInstance().getEmpId());
                cookieManager.flush();

                webView.reload();
                break;
            default:
                break;
        }
    }

    /**
     * Lists every button option; -1 means cancel. The chosen label becomes the opinion, and after
     * a confirmation the form is validated and submitted for review.
     */
    public void showMoreButton() {
        new ApprovalAlertView(null, null, getString(R.string.common_cancel), null, buttonsAll, this, ApprovalAlertView.Style.ActionSheet, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int i) {
                if (i == -1) {
                    return;
                }
                approvalOpinion = buttonsAll[i];
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        PopupWindows.showSimplePopWindow(StartApprovalActivity.this, getString(R.string.string_submit_this_application), null, new String[]{getString(R.string.common_cancel), getString(R.string.confirm)}, v1 -> {
                            validateAndSubmit(1, 1);
                        });
                    }
                });
            }
        }).show();

    }

    @Override
    public void authorizationAction(String authCode, boolean usable, String msg) {
        // When allowed, "120101" opens the form selector with request code 3, whose result
        // onActivityResult links. The upload code reads the limit from msg. When not allowed, msg
        // names the string resource to show.
        if (usable) {
            switch (authCode) {
                case "120101":  // 添加关联审批
                    Bundle bundle = new Bundle();
                    bundle.putString(KEY_APPLICATION_FORM_ID, mApplicationFormId);
                    bundle.putStringArrayList("link_approval_list", mLinkedFormIds);
                    IntentUtils.startActivityForResult(this, ApprovalFormSelectActivity.class, 3, bundle);
                    break;
                case "uploadWorkflowAttachCount":
                    attachLimit = Integer.parseInt(msg);
                    // 0 means no limit. With limit 5 and 5 child rows, count1 is 5 and the limit
                    // popup is shown.
                    int count1 = mLayoutAttachment.getChildCount();
                    if (count1 >= attachLimit && attachLimit != 0) {
                        PopupWindows.showPopWindowOfCharge(this, getString(R.string.upload_limit, msg), null, (PopupWindows.PopWinItemClickListener) (popWindowView, itemIndex) -> {
                        });
                    } else {
                        showSelectFileToUploadDialog();
                    }
                    break;
            }
        } else {
            int id = getResources().getIdentifier(msg, "string", getPackageName());
            PopupWindows.showPopWindowOfCharge(this, getString(id), null, (PopupWindows.PopWinItemClickListener) (popWindowView, itemIndex) -> {
            });
        }
    }

    /**
     * SharedPreferences map the download id to the attachment id, and attachment id plus
     * "download" to the total size. With total 2000 and progress 500, the fraction is 0.25 and the
     * bar shows 75; a total of 0 gives a fraction of 0 and a bar of 100.
     */
    @Override
    public void onDownloadProgress(String downloadId, float progress) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String id = SPUtils.getString(activity, downloadId);
                int total = SPUtils.getInt(activity, SPUtils.getString(activity, downloadId) + "download");
                float progress1;
                if (total != 0) {
                    progress1 = progress * 1f / total;
                } else {
                    progress1 = 0;
                }
                LogUtils.d("xiazzaijindu", "下载进度////////////////////////////////////////：" + progress1 + "dan:" + progress);
                View view = mLayoutAttachment.findViewWithTag(id);
                String path = SPUtils.getString(activity, downloadId);
                if (view != null) {
                    DownLoadProgressbar progressBardownload = view.findViewById(R.id.progressBar_download);
                    progressBardownload.setVisibility(View.VISIBLE);
                    progressBardownload.setMaxValue(100);
                    progressBardownload.setProgress(100 - progress1 * 100);
                    ImageView loadType = view.findViewById(R.id.load_type);
                    loadType.setImageResource(R.mipmap.attach_downloading);
                    loadType.setVisibility(View.VISIBLE);
                }
            }
        });


    }

    @Override
    public void onDownloadSeccessed(long downloadId) {
        // The saved file's length must equal the stored total to show success; otherwise the
        // failed icon is shown. The preference entry for the download id is removed either way.
        String key = downloadIdMap.get(downloadId + "");
        String id = SPUtils.getString(activity, downloadId + "");
        View view = mLayoutAttachment.findViewWithTag(id);
        if (view != null) {
            TextView tvName = view.findViewById(R.id.tv_name);
            int total = SPUtils.getInt(activity, SPUtils.getString(activity, downloadId + "") + "download");
            File file = FileUtils.getDownloadPath(getApplicationContext(), tvName.getText().toString());
            ImageView loadType = view.findViewById(R.id.load_type);
            loadType.setImageResource(R.mipmap.attach_upload_success);
            loadType.setVisibility(View.VISIBLE);
            DownLoadProgressbar progressBardownload = view.findViewById(R.id.progressBar_download);
            progressBardownload.setVisibility(View.GONE);
            if (file.exists() && file.length() == total) {
                loadType.setImageResource(R.mipmap.attach_upload_success);
            } else {
                loadType.setImageResource(R.mipmap.attach_upload_failed);
            }
        }
        SPUtils.remove(activity, downloadId + "");
    }

    /**
     * 显示 可选组织 Dialog
     */
    private void showSelectOrgDialog() {
        // The dialog is built on first use and then reused, so its entries are those of
        // mOrgInfoList at that time.
        if (mOrgInfoList == null || mOrgInfoList.isEmpty()) {
            ToastUtils.showToast(getApplicationContext(), getString(R.string.string_no_selectable_org));
            return;
        }
        if (mSelectOrgDialog == null) {
            String[] orgList = new String[mOrgInfoList.size()];
            for (int i = 0; i < mOrgInfoList.size(); i++) {
                orgList[i] = mOrgInfoList.get(i).getOrgStr();
            }

            (mSelectOrgDialog = new AlertView(null, null, getString(R.string.common_cancel), null, orgList, this, AlertView.Style.ActionSheet, (o, position) -> {
                // -1 closes the dialog; any other position selects that organization for the next
                // submit.
                if (position == -1) {
                    mSelectOrgDialog.dismiss();
                } else {
                    EmpOrgInfo item = mOrgInfoList.get(position);
                    mSelectOrg.setContent(item.getOrgStr());
                    mSelectOrgId = item.getOrgId();
                }
            })).setCancelable(false);
        }
        mSelectOrgDialog.show();
    }

    /**
     * Created in onCreate; requests permissions before a picker is started.
     */
    private RxPermissions mRxPermission;

    /**
     * 展示选择上传文件的类型的 dialog
     */
    private void showSelectFileToUploadDialog() {
        // Entries by index: file, audio, video, camera and photo album, matched by the switch
        // below.
        String[] arrays = {getResources().getString(R.string.common_file), getResources().getString(R.string.string_audio_frequency),
                getResources().getString(R.string.string_video), getResources().getString(R.string.string_take_photo),
                getResources().getString(R.string.string_photo),};

        AlertView mAlertViewExt = new AlertView.Builder()
                .setContext(this)
                .setCancelText(getString(R.string.common_cancel))
                .setDestructive(arrays)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        // Counts existing rows so pickers can keep within the limit; when
                        // attachLimit is 0 the count passed is 0 as well.
                        int count = mLayoutAttachment.getChildCount();
                        switch (position) {
                            case 0: // 上传文件
                                mRxPermission.request(Manifest.permission.READ_EXTERNAL_STORAGE)
                                        .subscribe(granted -> {
                                            FileManagerActivity.start(StartApprovalActivity.this, "", attachLimit, attachLimit == 0 ? 0 : count);
                                        });
                                break;
                            case 1:
                                mRxPermission.request(Manifest.permission.READ_EXTERNAL_STORAGE)
                                        .subscribe(granted -> {
                                            SelectMusicFileActivity.start(StartApprovalActivity.this);
                                        });
                                break;
                            case 2:
                                mRxPermission.request(Manifest.permission.READ_EXTERNAL_STORAGE)
                                        .subscribe(granted -> {
                                            if (attachLimit == 0) {
                                                SelectVideoFolderActivity.start(StartApprovalActivity.this, 0, 0);
                                            } else {
                                                SelectVideoFolderActivity.start(StartApprovalActivity.this, attachLimit, count);
                                            }
                                        });
                                break;
                            case 3:
                                mRxPermission.request(Manifest.permission.CAMERA)
                                        .subscribe(granted -> {
                                            if (granted) {
                                                // The camera starts only when permission is granted,
                                                // with request code 275, which onActivityResult
                                                // handles.
                                                ImagePicker.getInstance().takePicture(StartApprovalActivity.this, 275);
                                            }
                                        });
                                break;
                            case 4:
                                if (attachLimit == 0) {
                                    SelectImageFolderActivity.start(StartApprovalActivity.this, false, true, false, 0, 0);
                                } else {
                                    SelectImageFolderActivity.start(StartApprovalActivity.this, false, true, false, attachLimit, count);
                                }
                                break;
                            default:
                                break;
                        }
                    }
                })
                .setStyle(AlertView.Style.ActionSheet)
                .build();
        mAlertViewExt.show();
    }

    @Override
    public void createDownload(String attachId) {
        // Shows the downloading icon and progress bar on the row tagged with this attachment id.
        View view = mLayoutAttachment.findViewWithTag(attachId);
        if (view != null) {
            ImageView loadType = view.findViewById(R.id.load_type);
            DownLoadProgressbar progressBardownload = view.findViewById(R.id.progressBar_download);
            progressBardownload.setVisibility(View.VISIBLE);
            loadType.setImageResource(R.mipmap.attach_downloading);
            loadType.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 添加 上传附件或已有附件
     *
     * @param attachItem
     * @param flag       true：上传中（显示进度条）   false：显示创建人+时间
     * @param isUpload   是否为新上传的附件
     */
    private void addAttachmentView(AttachItem attachItem, boolean flag, boolean isUpload) {
        // The row is tagged with the attachment id. A row being uploaded shows a progress bar; any
        // other row shows creator and date and opens the action sheet on tap. The delete icon is
        // hidden for new uploads and for items that cannot be deleted.
        View view = LayoutInflater.from(this).inflate(R.layout.item_approval_attachment, null);
        view.setTag(attachItem.getId());
        TextView tvSize = view.findViewById(R.id.tv_size);
        tvSize.setText(com.belvavik.olinking.utils.FileUtils.getFileSize(attachItem.getSize()));
        TextView tvName = view.findViewById(R.id.tv_name);
        tvName.setText(attachItem.getAttachName());
        TextView tvAttachmentInfo = view.findViewById(R.id.tv_attachment_info);
        DownLoadProgressbar pb_down = view.findViewById(R.id.progressBar_download);
        if (flag) {
            tvAttachmentInfo.setVisibility(View.GONE);
            pb_down.setVisibility(View.VISIBLE);
        } else {
            tvAttachmentInfo.setVisibility(View.VISIBLE);
            pb_down.setVisibility(View.GONE);
            String content = attachItem.getCreatorName() + ' ' + attachItem.getCreateDateString();
            tvAttachmentInfo.setText(content);
            // This branch runs only when flag is false, so isInflateLayout is always 1 here.
            view.setOnClickListener(v -> showOperateAttachment(attachItem, true, !flag ? 1 : 0));
        }

        ImageView ivDelete = view.findViewById(R.id.iv_delete);
        if (!attachItem.isCanDelete() || isUpload) {
            ivDelete.setVisibility(View.GONE);
        } else {
            ivDelete.setVisibility(View.VISIBLE);
        }
        // Deleting here is local: only the row and its mAttachmentList entry are removed.
        ivDelete.setOnClickListener(v -> {
            if (attachItem != null && attachItem.getId() != null) {
                String[] deleteStr = new String[]{getString(R.string.delete_attach_file),};
                AlertView mAlertViewExt = new AlertView.Builder()
                        .setContext(this)
                        .setCancelText(getString(R.string.common_cancel))
                        .setDestructive(deleteStr)
                        .setCancelText(getString(R.string.cancel_delete_attach_file))
                        .setTitle(getString(R.string.confirm_delete_file))
                        .setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(Object o, int position) {

                                if (position == 0) {
                                    mLayoutAttachment.removeView(view);
                                    if (attachItem != null) {
                                        mAttachmentList.remove(attachItem);

                                    }

                                }
                            }
                        })
                        .setStyle(AlertView.Style.ActionSheet)
                        .build();
                mAlertViewExt.show();
            }

        });
        // 判断附件是否已下载
        ImageView loadType = view.findViewById(R.id.load_type);

        File file = FileUtils.getDownloadPath(getApplicationContext(), attachItem.getAttachName());
        // The status icon shows when a downloaded copy has exactly the expected size or when the
        // item's local file exists.
        if (file.exists() && file.length() == attachItem.getSize()) {
            loadType.setVisibility(View.VISIBLE);
        } else {

            if (attachItem.getFile() != null && attachItem.getFile().exists()) {

                loadType.setVisibility(View.VISIBLE);
            } else {
                loadType.setVisibility(View.GONE);
            }

        }

        ImageView ivAttachmentLogo = view.findViewById(R.id.iv_logo);
        int resId = FileIconUtils.getInstance().getResIdByName(attachItem.getAttachName());
        ivAttachmentLogo.setImageResource(resId);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = ScreenUtils.dp2px(this, 10);
        layoutParams.rightMargin = ScreenUtils.dp2px(this, 10);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        // Inserted at index 0, so the newest row is at the top.
        mLayoutAttachment.addView(view, 0, layoutParams);
        // A new upload joins the in-flight list, and an image file joins the preview list once,
        // since contains blocks duplicates.
        if (isUpload) {
            mUploadAttachmentList.add(attachItem);
            //去掉list重复图片
            if (FileIconUtils.isImageFileWithName(attachItem.getFile().getAbsolutePath())) {

                if (!mPreviewUploadAttachmentList.contains(attachItem)) {
                    mPreviewUploadAttachmentList.add(attachItem);
                }

            }
        }
    }

    /**
     * 点击附件时弹出操作对话框
     *
     * @param attachItem
     * @param flag
     * @param isInflateLayout 0：可直接预览本地已上传的图片
     */
    private void showOperateAttachment(AttachItem attachItem, boolean flag, int isInflateLayout) {
        String savedDownLoadFilePath = SPUtils.getString(activity, attachItem.getId());

        long total = 0;
        if (!TextUtils.isEmpty(savedDownLoadFilePath)) {
            total = Long.parseLong(savedDownLoadFilePath);
        }

        // Preview 1 enables previews. With previews, a downloaded file offers Preview and Open and
        // any other offers Download; without previews, Open or Download.
        int finalPreview = attachItem.getPreview() == 1 ? 1 : 0;
        final boolean finalPreview1;

        if (finalPreview == 1) {  // 可以预览
            finalPreview1 = true;
        } else {
            finalPreview1 = false;
        }
        if (attachItem == null) {
            return;
        }
        File file = FileUtils.getDownloadPath(getApplicationContext(), attachItem.getAttachName());
        String[] finalStr;
        final boolean flag1;
        // Counts as downloaded when the download folder holds a file of the exact size or the
        // item's local file exists.
        if ((file.exists() && file.length() == attachItem.getSize()) || (attachItem.getFile() != null && attachItem.getFile().exists())) {  // 先判断是否已存在
            flag1 = true;
        } else {
            flag1 = false;
        }


        if (finalPreview1) {  // 开启预览功能
            if (flag1) {  // 已下载
                finalStr = new String[]{
                        getString(R.string.common_preview),
                        getString(R.string.common_open)
                };
            } else { // 未下载
                finalStr = new String[]{
                        getString(R.string.common_download),
                };
            }
        } else {    // 关闭了预览功能
            if (flag1) {   // 已下载
                finalStr = new String[]{
                        getString(R.string.common_open),
                };
            } else {   // 未下载
                finalStr = new String[]{
                        getString(R.string.common_download),
                };
            }
        }

        AlertView mAlertViewExt = new AlertView.Builder()
                .setContext(this)
                .setCancelText(getString(R.string.common_cancel))
                .setDestructive(finalStr)
                .setOnItemClickListener(new OnItemClickListener() {
                    @SuppressLint("CheckResult")
                    @Override
                    public void onItemClick(Object o, int position) {

                        // Ignores cancel (-1) and any index outside the options.
                        if (position < 0 || position >= finalStr.length) { // 小于 0 或 >= 长度
                            return;
                        }
                        String result = finalStr[position];
                        // The chosen label is compared with the resource strings to tell the
                        // actions apart.
                        if (getString(R.string.common_open).equals(result)) {
                            if (file.exists() && file.length() == attachItem.getSize()) {
                                FileUtils.openFile(FileUtils.getDownloadPath(getApplicationContext(), attachItem.getAttachName()), getApplicationContext());
                            } else {
                                if (attachItem.getFile() != null && attachItem.getFile().exists()) {
                                    FileUtils.openFile(attachItem.getFile(), getApplicationContext());

                                }
                            }
                        } else if (getString(R.string.common_preview).equals(result)) {


                            // Successfully uploaded images are moved to the front of both lists,
                            // removing first so no entry appears twice, so the viewer can page
                            // through them.
                            for (AttachItem item : getPreviewUploadAttachmentSuccessList()) {
                                if (item.getFile() != null && item.getFile().getAbsolutePath() != null) {
                                    mAttachmentList.remove(item);
                                    mAttachmentList.add(0, item);
                                    String s = item.getFile().getAbsolutePath();
                                    mAttachmentImageList.remove(s);
                                    mAttachmentImageList.add(0, s);

                                }

                            }

                            // An image with a server path opens the image viewer at its position;
                            // a local uploaded image opens it when isInflateLayout is 0; anything
                            // else asks the presenter for an online preview.
                            if (attachItem.getSuffix() != null && FileIconUtils.isImageFileWithSuffix(attachItem.getSuffix()) && attachItem.getFilePath() != null && !attachItem.getFilePath().isEmpty()) {
                                PreviewData data = new PreviewData();
                                data.setFilePath("");
                                data.setType(attachItem.getSuffix());
                                data.setSuffix(attachItem.getSuffix());
                                data.setIsMessageList(true);
                                data.setPositon(getImagePosition(attachItem.getId()));
                                data.setImageList(mAttachmentImageList);
                                PPTPreviewActivity.start(activity, data);

                            } else {
                                if (isInflateLayout == 0 && mAttachmentImageList.size() > 0 && FileIconUtils.isImageFileWithSuffix(attachItem.getAttachType()) && attachItem.getFile() != null && attachItem.getFile().exists()) {
                                    PreviewData data = new PreviewData();
                                    data.setFilePath(attachItem.getFile().getPath());
                                    data.setType("png");
                                    data.setSuffix("png");
                                    data.setIsMessageList(true);
                                    data.setPositon(getImagePosition(attachItem.getId()));
                                    data.setImageList(mAttachmentImageList);
                                    PPTPreviewActivity.start(activity, data);
                                } else {
                                    mPresenter.previewAttach("app", attachItem.getAttachPath(), GlobalInfoOA.getInstance().getCompanyId(), attachItem.getAttachName());
                                }
                            }

                        } else if (getString(R.string.common_download).equals(result)) { // 下载

                            // Downloads into the form's attachment area; progress then arrives
                            // through onDownloadProgress and onDownloadSeccessed.
                            mPresenter.downloadAttachment(StartApprovalActivity.this, mApplicationFormId, attachItem.getId(), attachItem.getAttachName());
                        }
                    }
                }).setStyle(AlertView.Style.ActionSheet).build();
        mAlertViewExt.show();


    }

    /*
       获取附件图片在图片列表中对应的位置
     */
    public int getImagePosition(String fileId) {
        // Index of the attachment in mAttachmentList, used as the viewer's starting image; an
        // unknown id gives 0.
        for (int i = 0; i < mAttachmentList.size(); i++) {
            if (mAttachmentList.get(i).getId().equals(fileId)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * 输入审批密码
     */
    private void inputPassword() {
        // The dialog is built only when the field is null; the dismiss listener sets the field
        // back to null, so each call after a dismissal builds a new dialog.
        if (mInputPasswordDialog == null) {
            mInputPasswordDialog = new Dialog(this, R.style.Theme_Light_Dialog);
            //填充对话框的布局
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_input_password, null);
            //初始化控件
            Window dialogWindow = mInputPasswordDialog.getWindow();
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setWindowAnimations(R.style.dialog_bottom_in_and_out);
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = LayoutParams.MATCH_PARENT;
            lp.height = LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);
            mInputPasswordDialog.setContentView(view);
            SealPswView passwordView = view.findViewById(R.id.password_view);
            // The custom keyboard feeds keys into SealPswView, and confirm dismisses the dialog
            // and sends the entered password for validation.
            PasswordKeyboardView passwordKeyboardView = view.findViewById(R.id.pkv_view);

            /* *键盘 */
            passwordKeyboardView.setIOnKeyboardListener(new PasswordKeyboardView.IOnKeyboardListener() {

                @Override
                public void onInsertKeyEvent(String text) {
                    passwordView.add(text);
                }

                @Override
                public void onDeleteKeyEvent() {
                    passwordView.delete();
                }

            });
            view.findViewById(R.id.btn_password_cancel).setOnClickListener(v -> {
                mInputPasswordDialog.dismiss();
            });
            view.findViewById(R.id.btn_password_confirm).setOnClickListener(v -> {
                mInputPasswordDialog.dismiss();
                mPresenter.validateApprovalPassword(passwordView.getPassword());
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


    /**
     * 表单验证
     *
     * @param submitType 0： 保存草稿
     *                   1： 提交审核
     */
    private void validateAndSubmit(int i, int submitType) {
        // submitType is stored before the checks because the answer comes back asynchronously.
        // Nothing runs until the page has loaded, and the page gets a different content value for
        // a draft and for a submit.
        this.submitType = submitType;
        if (!isWebViewLoadSuccess) {
            ToastUtils.showToast(getApplicationContext(), getString(R.string.form_validation_failed));
            return;
        }

        if (mLoadTableDialog == null) {
            mLoadTableDialog = LoadingDialogs.createLoadingDialog(this, "");
        }


        if (submitType == 0) {
            String data = "{\"content\":\"保存草稿QQPPK\"}";
            LogUtils.d("yanzhegnbiao", "验证表单：" + data);
            // The evaluateJavascript callback is null; the page's answer arrives through JSInvoke
            // in onReceiveValueFromJSInvoke.
            webView.evaluateJavascript("javascript:GetVerificationData('" + data + "')", null);
        } else {
            String data = "{\"content\":\"其他QQPPK\"}";
            LogUtils.d("yanzhegnbiao", "验证表单：" + data);
            webView.evaluateJavascript("javascript:GetVerificationData('" + data + "')", null);
        }

    }

    @Override
    public void onReceiveValueFromJSInvoke(String result) {
        // The result is read as ValidateFormResult; only a successful one yields post data, sent
        // with the stored submitType. Anything else shows a validation error, closes the dialog
        // and records an analytics event at rank 3.
        LogUtils.d("biaodanyanz", "表单验证：" + result);
        boolean success = false;
        String postJson = null;
        if (!TextUtils.isEmpty(result)) {
            ValidateFormResult vr = GsonUtils.Json2Java(result, ValidateFormResult.class);
            if (vr != null && vr.isSuccess()) {
                success = true;
                postJson = GsonUtils.Java2Json(vr.getPostData().getPropArray());
            }
        }

        if (success) {
            mPresenter.submitApplicationForm(mApplicationFormId, mEtTitle.getText().toString(), String.valueOf(postJson), approvalOpinion, submitType, mSelectOrgId, 1);
        } else {
            ToastUtils.showToast(getApplicationContext(), getString(R.string.form_validation_failed));
            if (mLoadTableDialog != null) {
                mLoadTableDialog.cancel();
            }
            AbstractBaseActivity.addActionEvent("发起审批", 3);
        }
    }


    @Override
    public void onBackPressed() {

        // Online, the user chooses: No revokes a saved type-0 form with an id, otherwise just
        // closes; Yes saves a draft. Offline, the screen closes at once.
        if (NetWorkTypeUtils.isNetworkAvailable(activity)) {
            PopupWindows.showPopWindow(this, getString(R.string.string_save_as_draft_or_not), null, new String[]{getString(R.string.common_no), getString(R.string.common_yes)}, (popWindowView, itemIndex) -> {
                switch (itemIndex) {
                    case 0:
                        if (type == 0 && !TextUtils.isEmpty(mApplicationFormId)) {
                            mPresenter.cancelApplicationForm(mApplicationFormId);
                        } else {
                            finish();
                        }
                        break;
                    case 1:
                        validateAndSubmit(0, 0);
                        break;
                    default:
                        break;
                }
            });
        } else {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 3 returns the forms picked to link; each becomes a LinkedApplicationForm for the
        // current form and all are linked in one call.
        if (requestCode == 3 && resultCode == RESULT_OK && data != null) { // 审批表单
            @SuppressWarnings("unchecked")
            List<ApprovalForm> formList = (List<ApprovalForm>) data.getExtras().getSerializable(KEY_LINKED_FORM_RESULT);
            if (formList != null) {
                List<LinkedApplicationForm> linkedFormList = new ArrayList<>(formList.size());
                LinkedApplicationForm linkedForm;
                for (ApprovalForm form : formList) {
                    linkedForm = new LinkedApplicationForm(form.getId(), form.getApplNo(),
                            form.getApplName(), form.getWorkflowName(), form.getIcon(), mApplicationFormId);
                    linkedFormList.add(linkedForm);
                }
                mPresenter.linkApplicationForm(mApplicationFormId, linkedFormList);
            }

        }
        // Photos (4), videos (273 with result 284), camera (275), files (277) and audio (5) all
        // end in createAttachmentItemAndUpload for each existing file.
        if (requestCode == 4 && resultCode == RESULT_OK && data != null) { // 相册
            @SuppressWarnings("unchecked")
            List<MediaItem> selectedPhotos = (List<MediaItem>) data.getSerializableExtra("selected_photos");
            if (selectedPhotos != null && selectedPhotos.size() > 0) {
                for (MediaItem photo : selectedPhotos) {
                    File file = new File(photo.getPath());
                    if (file.exists()) {
                        createAttachmentItemAndUpload(file);
                    }
                }
            }
        } else if (requestCode == 273 && resultCode == 284 && data != null) {
            @SuppressWarnings("unchecked")
            List<MediaItem> videoList = (List<MediaItem>) data.getSerializableExtra("data");
            if (videoList != null && videoList.size() > 0) {
                for (MediaItem item : videoList) {
                    File file = new File(item.getPath());
                    if (file.exists()) {
                        createAttachmentItemAndUpload(file);
                    }
                }
            }

        } else if (requestCode == 275) { // 照相
            // The camera result is read from ImagePicker whatever the result code; the file exists
            // only if a photo was taken.
            File file = ImagePicker.getInstance().getTakeImageFile();
            if (file != null && file.exists()) {
                createAttachmentItemAndUpload(file);
            }
        } else if (requestCode == 277 && data != null) {
            @SuppressWarnings("unchecked")
            List<File> fileList = (List<File>) data.getSerializableExtra("fileList");
            if (fileList != null && !fileList.isEmpty()) {
                for (File file : fileList) {
                    if (file != null && file.exists()) {
                        createAttachmentItemAndUpload(file);
                    }
                }
            }
        } else if (requestCode == 5 && resultCode == RESULT_OK && data != null) { // 音频
            MusicInfo item = (MusicInfo) data.getSerializableExtra("music");
            if (item == null) {
                return;
            }

            File file = new File(item.getUrl());
            if (file.exists()) {
                createAttachmentItemAndUpload(file);
            }
        } else if (requestCode == 873) {
            if (resultCode == RESULT_OK) {
                // For 873 with RESULT_OK, the returned list goes to getPersonSel and the picker's
                // stored list to personSelectResultDataKey; result code 0 clears the picker's
                // data.
                List itemList = (List) data.getSerializableExtra("result_list_key");

                String  dataJson = GsonUtils.JavaList2Json(itemList);
                webView.evaluateJavascript("javascript:" + "getPersonSel(" + dataJson + ")", null);
            }
        }

        if (requestCode == 873) {
            if (resultCode == 0) {
                PersonPicker.getInstance().clearData();
            }
        }


        if (requestCode == 873) {

            if (resultCode == RESULT_OK) {
                String dataJson = GsonUtils.JavaList2Json(PersonPicker.getInstance().getPickedList());
                webView.evaluateJavascript("javascript:" + "personSelectResultDataKey(" + dataJson + ")", null);
            }
        }


        if (requestCode == 456) {

            if (resultCode == RESULT_OK) {
                // 456 passes the picker's invoice list to selectInvoiceData in the page.
                String dataJson = GsonUtils.JavaList2Json(PersonPicker.getInstance().getInvoiceList());
                webView.evaluateJavascript("javascript:" + "selectInvoiceData(" + dataJson + ")", null);
            }
        }
    }

    /**
     * 创建附件item
     * 上传
     *
     * @param file 文件
     */
    private void createAttachmentItemAndUpload(File file) {
        // Files over 50 MB, 1024 * 1024 * 50 = 52428800 bytes, are refused with a toast.
        if (file.length() > 1024 * 1024 * 50) {
            ToastUtils.showToast(getApplicationContext(), getString(R.string.string_can_not_upload_larger_than_50MB));
            return;
        }
        AttachItem attachItem = new AttachItem();
        attachItem.setCompanyId(GlobalInfoOA.getInstance().getCompanyId());
        attachItem.setBusinessId(mApplicationFormId);
        attachItem.setFile(file);
        attachItem.setFilePath(file.getPath());
        String path = file.getName();
        attachItem.setAttachName(path);
        attachItem.setType(0);
        int fileSize = (int) file.length();
        attachItem.setSize(fileSize);
        // A time-based id, raised past the last one given out, is only temporary. The new row is
        // tagged with it, and onFinishUploadAttachment retags the row with the id returned by the
        // upload.
        mLastLocalAttachId = Math.max(System.currentTimeMillis(), mLastLocalAttachId + 1);
        attachItem.setId(String.valueOf(mLastLocalAttachId));
        // The row is added with its progress bar before the upload starts, so progress callbacks
        // find it by the temporary id.
        addAttachmentView(attachItem, true, true);
        mPresenter.uploadAttach(attachItem);
    }

    @Override
    public void onDestroy() {
        // Unregisters the receivers, clears the person and invoice pickers and resets the global
        // form state set in showFormDetail.
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(ionicReceiver);
        mPresenter.unregisterBroadcast();
        PersonPicker.getInstance().clearData();
        PersonPicker.getInstance().clearInvoiceData();
        GlobalInfoOA.getInstance().setStatus(0);
        GlobalInfoOA.getInstance().setVersionId("");
        GlobalInfoOA.getInstance().setFormId("");
        mPreviewUploadAttachmentList=null;
    }

    protected void closeSoftInput() {
        // Hides the soft keyboard for the window's decor view; nothing is done if the input
        // service is missing.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * 埋点
     *
     * @param actionName
     * @param rank
     */
    public static void addActionEvent(String actionName, int rank) {
        //当前事件字符串是否为空
        if (actionStr.trim().isEmpty()) {
            // Empty breadcrumb: starts a new one at rank 0. Rank 0 also restarts it. The same rank
            // replaces the last segment, one deeper appends, and a bigger jump appends but raises
            // the rank by only one. Example: "A" at rank 0, then B at 1 gives "A-B", then C at 3
            // gives "A-B-C" at rank 2.
            actionStr = actionName;
            currentActionRank = 0;
        } else {
            if (rank == 0) {
                actionStr = actionName;
                currentActionRank = rank;
            } else {
                if (currentActionRank == rank) { //当前层级和参数层级相同，此处移除前项层级数据，再追加参数
                    removeActionEvent();
                    actionStr = actionStr + "-" + actionName;
                    currentActionRank = rank;
                } else if (currentActionRank + 1 == rank) {  //当前层级比参数层级小一层，直接追加参数
                    actionStr = actionStr + "-" + actionName;
                    currentActionRank = rank;
                } else if (currentActionRank > rank) {  //当前层级大于参数层级，截取前面的层级数据，再追加参数
                    // Going back to a shallower rank keeps the first rank segments and appends the
                    // name: "A-B-C" with D at rank 1 gives "A-D", at rank 2 "A-B-D". When rank is
                    // not below the segment count the string is left empty; without any hyphen it
                    // is unchanged and only the rank moves.
                    if (actionStr.contains("-")) {
                        String[] arr = actionStr.split("-");
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append(arr[0]);
                        actionStr = "";
                        if (rank < arr.length) {
                            for (int i = 1; i < rank; i++) {
                                stringBuilder.append("-");
                                stringBuilder.append(arr[i]);
                                actionStr = stringBuilder.toString();
                            }
                            stringBuilder.append("-");
                            stringBuilder.append(actionName);
                            actionStr = stringBuilder.toString();
                        }

                    }
                    currentActionRank = rank;
                } else if (currentActionRank + 1 < rank) {   //参数层级跳级时，层级只加一
                    currentActionRank = currentActionRank + 1;
                    actionStr = actionStr + "-" + actionName;

                }

            }
        }

        // Every call ends by sending the whole breadcrumb and the current name to the tracker.
        sendActionEvent(actionStr, actionName);
        LogUtils.d("PiwikAction", "当前事件：" + actionStr);

    }

    /**
     * 第二维度的埋点层级
     *
     * @param actionName
     * @param rank
     */
    public static void addActionEventWithTwoRank(String actionName, int rank) {
        //当前事件字符串是否为空
        if (actionStrTwo.trim().isEmpty()) {
            // Same rank rules as addActionEvent, applied to actionStrTwo and currentActionRankTwo.
            actionStrTwo = actionName;
            currentActionRankTwo = 0;
        } else {
            if (rank == 0) {
                actionStrTwo = actionName;
                currentActionRankTwo = rank;
            } else {
                if (currentActionRankTwo == rank) { //当前层级和参数层级相同，此处移除前项层级数据，再追加参数
                    removeActionEventTwo();
                    actionStrTwo = actionStrTwo + "-" + actionName;
                    currentActionRankTwo = rank;
                } else if (currentActionRankTwo + 1 == rank) {  //当前层级比参数层级小一层，直接追加参数
                    actionStrTwo = actionStrTwo + "-" + actionName;
                    currentActionRankTwo = rank;
                } else if (currentActionRankTwo > rank) {  //当前层级大于参数层级，截取前面的层级数据，再追加参数
                    if (actionStrTwo.contains("-")) {
                        String[] arr = actionStrTwo.split("-");
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append(arr[0]);
                        actionStrTwo = "";
                        if (rank < arr.length) {
                            for (int i = 1; i < rank; i++) {
                                stringBuilder.append("-");
                                stringBuilder.append(arr[i]);
                                actionStrTwo = stringBuilder.toString();
                            }
                            stringBuilder.append("-");
                            stringBuilder.append(actionName);
                            actionStrTwo = stringBuilder.toString();
                        }

                    }
                    currentActionRankTwo = rank;
                } else if (currentActionRankTwo + 1 < rank) {   //参数层级跳级时，层级只加一
                    currentActionRankTwo = currentActionRankTwo + 1;
                    actionStrTwo = actionStrTwo + "-" + actionName;

                }

            }
        }
        String etr;
        // Both branches pick actionStrTwo, so the event is built from the second breadcrumb alone.
        if (actionStr.isEmpty() || "".equals(actionStr)) {
            etr = actionStrTwo;
        } else {
            etr = actionStrTwo;
        }

        LogUtils.d("PiwikAction", "当前事件：" + actionStr + "-" + actionStrTwo);

        sendActionEvent(etr, actionName);

    }


    //删除最后层级数据
    public static void removeActionEvent() {
        // Drops the last segment, "A-B-C" becoming "A-B"; a single segment leaves an empty string.
        if (actionStr.contains("-")) {
            int index = actionStr.lastIndexOf("-");
            actionStr = actionStr.substring(0, index);
        } else {
            actionStr = "";
        }
    }

    public static void sendActionEvent(String actionStrHead, String actionStrCurrent) {

        String datahead;
        String datahead2;
        // With a hyphen, the category is everything before the last one and the action is the
        // current name: "A-B-C" with C gives category "A-B", action C. Without one, the category
        // is the current name and the action is "-".
        if (actionStrHead.contains("-")) {
            int indexlast = actionStrHead.lastIndexOf("-");
            datahead = actionStrHead.substring(0, indexlast);
            datahead2 = actionStrCurrent;
        } else {
            datahead2 = "-";
            datahead = actionStrCurrent;
        }


        // Sent through the tracker held by the application object.
        TrackHelper.track().event(datahead, datahead2).with(TApplication.getApplication().getTracker());
        LogUtils.d("PiwikAction", "当前事件：" + datahead + "-" + datahead2);
    }

    //删除最后层级数据
    public static void removeActionEventTwo() {
        // Same as removeActionEvent, for the second breadcrumb.
        if (actionStrTwo.contains("-")) {
            int index = actionStrTwo.lastIndexOf("-");
            actionStrTwo = actionStrTwo.substring(0, index);
        } else {
            actionStrTwo = "";
        }
    }

    public static void resetActionEvent() {
        // Only the strings are cleared; the ranks are reset by the next add call, which sees an
        // empty string and sets its rank to 0.
        actionStr = "";
        actionStrTwo = "";
        LogUtils.d("PiwikAction", "当前事件null");
    }

}
