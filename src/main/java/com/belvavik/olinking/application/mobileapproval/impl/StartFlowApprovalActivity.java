/*
 * Runs the screen where a user fills in an approval form shown in a WebView, then saves it as a
 * draft or submits it, with a title, an owning department, linked approval forms and file
 * attachments. initData reads the intent extras, sets up the WebView and its JavaScript bridge,
 * and asks the presenter to create or load the form; presenter callbacks such as showFormDetail,
 * showAttachList and showAlreadyLinkedForms then fill the views. A submit runs button →
 * validateAndSubmit → the page's GetVerificationData script → onReceiveValueFromJSInvoke →
 * presenter.submitApplicationForm → showSubmitResult. Attachments come back from picker activities
 * through onActivityResult into createAttachmentItemAndUpload, and each row is then found by its
 * tag in mLayoutAttachment to show upload or download progress. The static keyboard, screen and
 * status bar heights are filled by a global layout listener, and together with the last touch
 * position they decide how far the form scrolls when the keyboard opens.
 */
package com.belvavik.olinking.application.mobileapproval.impl;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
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
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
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
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.belvavik.olinking.bean.ApprovalDetailBean;
import com.belvavik.olinking.bean.ApprovalForm;
import com.belvavik.olinking.bean.EmpOrgInfo;
import com.belvavik.olinking.bean.LinkedApplicationForm;
import com.belvavik.olinking.bean.MediaItem;
import com.belvavik.olinking.bean.MusicInfo;
import com.belvavik.olinking.bean.PreviewData;
import com.belvavik.olinking.bean.vo.ApprovalFormDetailVo;
import com.belvavik.olinking.bean.vo.AttachItem;
import com.belvavik.olinking.bean.vo.ValidateFormResult;
import com.belvavik.olinking.core.ApiUtils;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.customerview.CameraViewActivity;
import com.belvavik.olinking.customerview.DownLoadProgressbar;
import com.belvavik.olinking.customerview.IMMListenerLinearLayout;
import com.belvavik.olinking.customerview.LoadingDialogs;
import com.belvavik.olinking.customerview.PopupWindows;
import com.belvavik.olinking.customerview.PortraitView;
import com.belvavik.olinking.customerview.ProgressWebView;
import com.belvavik.olinking.customerview.SimpleItemView;
import com.belvavik.olinking.customerview.TitleView;
import com.belvavik.olinking.customerview.iosstyledialog.AlertView;
import com.belvavik.olinking.customerview.iosstyledialog.ApprovalAlertView;
import com.belvavik.olinking.customerview.iosstyledialog.OnItemClickListener;
import com.belvavik.olinking.presenter.StartFlowApprovalPresenter;
import com.belvavik.olinking.utils.FileIconUtils;
import com.belvavik.olinking.utils.IntentUtils;
import com.belvavik.olinking.utils.JSInvoke;
import com.belvavik.olinking.utils.LogUtils;
import com.belvavik.olinking.utils.NetWorkTypeUtils;
import com.belvavik.olinking.utils.PersonPicker;
import com.belvavik.olinking.utils.ScreenUtils;
import com.belvavik.olinking.utils.WebviewUtils;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 发起审批流页面
 */
public class StartFlowApprovalActivity extends AbstractBaseActivity implements IStartFlowApprovalView, JSInvoke.OnJSInvokeListener {
    /**
     * application_form_id_key -> applicationFormId key
     */
    public static final String KEY_APPLICATION_FORM_ID = "application_form_id_key";
    /**
     * 关联审批表单页面返回的表单的key
     */
    public static final String KEY_LINKED_FORM_RESULT = "linked_form_result";
    /**
     * 状态栏高度
     */
    public static int statusBarHeight;
    /**
     * 键盘高度
     */
    public static int keyboardHeight;

    /**
     * 屏幕高度
     */
    public static int screenHight;
    /**
     * The right-hand button of this title bar opens the flow chart. initData clears the title
     * text, and showFormDetail later sets it to the form's heading.
     */
    @BindView(R.id.title_start_flow_approval)
    TitleView mTitle;
    /**
     * Form title. initData limits it to 40 characters and filters out emoji, btn_3 refuses to
     * submit while it is empty, and its text is sent as the application name on every save or
     * submit.
     */
    @BindView(R.id.et_title)
    EditText mEtTitle;
    /**
     * Hosts the server-rendered form. The page's own script validates the fields and returns their
     * data through the AndroidWebView bridge, so no submit can happen until this view has loaded.
     */
    @BindView(R.id.web_view)
    ProgressWebView mWebview;
    @BindView(R.id.iv_add_linked_form)
    ImageView mIvAddLinkedForm;
    /**
     * Bottom option bar. initData hides it and onPageFinished shows it 600 ms after a successful
     * load. Its height is also added to the scroll offset when the keyboard covers the tapped
     * spot.
     */
    @BindView(R.id.layout_bottom_option)
    LinearLayout mLayoutOption;
    @BindView(R.id.btn_1)
    Button mBtnFirst;
    @BindView(R.id.btn_2)
    Button mBtnSecond;
    /**
     * Its label and background come from the form's buttons and buttonFunc values in
     * showFormDetail. It is also the view used to post the delayed finish when the form cannot be
     * loaded.
     */
    @BindView(R.id.btn_3)
    Button mBtnThird;
    /**
     * Shows the owning department's name. Tapping it opens showSelectOrgDialog, which replaces
     * both this text and mSelectOrgId.
     */
    @BindView(R.id.select_org)
    SimpleItemView mSelectOrg;
    @BindView(R.id.layout_related_approval)
    LinearLayout mLayoutRelatedApproval;
    @BindView(R.id.select_creator)
    SimpleItemView mSelectCreator;
    /**
     * Tapping this text starts the attachment flow. An authorization check comes first, then the
     * limit check in authorizationAction, then the source chooser.
     */
    @BindView(R.id.tv_add_attachment)
    TextView mIvAddAttachment;
    /**
     * Set to this activity in initData. The WebView client, dialogs and SPUtils lookups use it, so
     * it is null before initData runs.
     */
    private Context context;
    /**
     * This field holds this instance's attachment container. initView assigns it.
     */
    private LinearLayout mLayoutAttachment;
    /**
     * Loading and failure overlays for the form, switched by the WebViewClient. The failure
     * overlay is also a click target in onBtnClick that reloads mWebViewUrl.
     */
    LinearLayout ll_web_view_load_failed,ll_web_view_loading;
    //表单是否加载成功
    private boolean isWebViewLoadSuccess = false;
    //表单加载失败
    private boolean isWebViewLoadError = false;
    private Dialog mUploadDialog;
    /**
     * Created in initData with this activity as its view. Every network action goes through it,
     * and results come back through the IStartFlowApprovalView methods below.
     */
    private StartFlowApprovalPresenter mPresenter;
    /**
     * 所属部门列表
     */
    private List<EmpOrgInfo> mOrgInfoList;
    //审批流类型。0：新建一个审批单；其他：打开已有审批单
    private int type;
    /**
     * Set only by showFormDetail once the response has passed its null and applicant checks. The
     * retry in showErrorMsg uses null here to decide whether the whole form must be fetched again.
     */
    private ApprovalDetailBean approvalDetail;

    /**
     * Created lazily by validateAndSubmit. It is cancelled when validation fails, when an error
     * arrives, and when the submit result comes back.
     */
    private Dialog mLoadTableDialog;
    /**
     * Attachment limit parsed from the authorization message. A value of 0 turns off both the
     * count check and the used count passed to the pickers.
     */
    private int attachLimit;
    //上传附件列表
    private List<AttachItem> mUploadAttachmentList = new ArrayList<>();
    //最近一次分配给新附件的临时id
    private long mLastTempAttachId;
    private HashMap<String,String> donwnloadIdMap=new HashMap<>();
    /**
     * 审批表单Id
     */
    private String mApplicationFormId;
    /**
     * Both come from the intent. For type 0 the id names the workflow used to create a new form.
     * For any other type it is used directly as the existing form's id.
     */
    private String mWorkflowId,mWorkflowName;
    /**
     * Version of the loaded form, passed with the form id to FlowSheetActivity. It stays null
     * until showFormDetail runs.
     */
    private String mVersionId;
    /**
     * Stores the enforce value of the last validateAndSubmit call. The script's answer arrives
     * later in onReceiveValueFromJSInvoke, which sends this value with the submit.
     */
    private int submitType;
    //审批意见
    private String approvalOpinion;
    /**
     * Starts as the form's belongId and is replaced by a choice in showSelectOrgDialog. Every
     * submit sends it as the department.
     */
    private String mSelectOrgId;
    /**
     * Built on first use from mOrgInfoList and then reused. A department list that arrives after
     * the first opening does not change its entries.
     */
    private AlertView mSelectOrgDialog;
    private String companyId;
    private String empId;
    /**
     * 已关联的表单id
     */
    private ArrayList<String> mLinkedFormIds;

    /**
     * Kept in step with mAttachmentImageList by index: position i in both lists refers to the same
     * image. getImagePosition reads an index from this list, and the preview uses that index in
     * the image path list.
     */
    private List<AttachItem> mAttachmentList = new ArrayList<>();
    private List<String> mAttachmentImageList = new ArrayList<>();
    @BindView(R.id.ll_content)
    IMMListenerLinearLayout ll_content;
    /**
     * Y position of the last ACTION_DOWN, recorded in dispatchTouchEvent. It is compared with the
     * keyboard height to decide how far to scroll.
     */
    private float touchY;
    /**
     * Last scroll offset reported by scrollView's listener. It is the base to which the keyboard
     * adjustment is added.
     */
    private int viewScrollY;
    /**
     * URL of the last page to reach 100% progress, stored whether or not it failed. The failure
     * overlay reloads this URL, and that overlay only appears after this value has been set.
     */
    private String mWebViewUrl;
    @BindView(R.id.scroll_view)
    MyScrollView scrollView;
    private Dialog mInputPasswordDialog;
    /**
     * All button labels when the form defines more than one. showMoreButton lists them, and the
     * chosen label becomes approvalOpinion.
     */
    private String[] buttonsAll;
    /**
     * Image attachments added from this device. onFinishUploadAttachment swaps each entry for the
     * server's item, marked as uploaded, so a preview can show local files next to server ones.
     */
    private List<AttachItem> mPreviewUploadAttachmentList = new ArrayList<>();
    @BindView(R.id.rl_no_data)
    RelativeLayout rl_no_data;
    @BindView(R.id.iv_no_data)
    ImageView iv_no_data;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;
    @BindView(R.id.ll_start_approval_buttom_layout)
    LinearLayout ll_start_approval_buttom_layout;
    @BindView(R.id.r_web_content)
    RelativeLayout r_web_content;
    /**
     * Registered in initData. When permission is granted it opens the camera with the same extras
     * and request code 275 as the direct path in showSelectFileToUploadDialog.
     */
    ActivityResultLauncher<String> permissionLauncher;
    /**
     * Sets the layout and looks up the attachment container and the two WebView overlays by id.
     * Clearing the container leaves it with no rows, so its child count equals the number of
     * attachments added later.
     */
    @Override
    public void initView() {
        setContentView(R.layout.activity_start_flow_approval);
        mLayoutAttachment = findViewById(R.id.layout_attachment);
        mLayoutAttachment.removeAllViews();
        ll_web_view_load_failed = findViewById(R.id.ll_web_view_load_failed);
        ll_web_view_loading = findViewById(R.id.ll_web_view_loading);
    }

    /**
     * 跳转工作流页面入口
     * @param fragment        fragment
     * @param type            0：新建
     * @param id              工作流id
     * @param name            工作流名称
     */
    public static void start(Activity fragment, int type, String id,String name) {
        // The caller gets the result under request code 999. A successful submit returns RESULT_OK
        // with the approvalId and approvalDetail extras, while back or cancel finish without a
        // result.
        Intent in = new Intent(fragment, StartFlowApprovalActivity.class);
        in.putExtra("type", type);
        in.putExtra("id", id);
        in.putExtra("name", name);
        fragment.startActivityForResult(in, 999);
    }

    /**
     * Setup order matters: the presenter must exist before the WebView client can report errors to
     * it, and the JS bridge must be registered before the form URL loads in showFormDetail.
     */
    @Override
    public void initData() {
        context = this;
        mEtTitle.setFilters(new InputFilter[]{FilterUtils.emojiFilter(), FilterUtils.lengthFilter(40)});
        mSelectCreator.setContent(GlobalInfoOA.getInstance().getUserName());
        companyId = GlobalInfoOA.getInstance().getCompanyId();
        empId = GlobalInfoOA.getInstance().getEmpId();
        mLayoutOption.setVisibility(View.GONE);
        ll_start_approval_buttom_layout.setVisibility(View.GONE);
        // A missing type extra defaults to 0, which creates a new approval form from the workflow
        // id.
        this.type = getIntent().getIntExtra("type", 0);
        mWorkflowId = getIntent().getStringExtra("id");
        mWorkflowName = getIntent().getStringExtra("name");
        mPresenter = new StartFlowApprovalPresenter(this, this);
        WebviewUtils.initWebview(mWebview);
        // The WebView's database path is the web cache folder, created first if it is absent.
        File file = FileUtils.getWebCache(context);
        String cacheDirPath = file.getPath();
        if (!new File(cacheDirPath).exists()){
            new File(cacheDirPath).mkdirs();
        }
        mWebview.getSettings().setDatabasePath(cacheDirPath);
        // The bridge is exposed to page scripts as AndroidWebView. This activity is its listener,
        // so validation results come back through onReceiveValueFromJSInvoke.
        JSInvoke jsInvoke = new JSInvoke(StartFlowApprovalActivity.this,mWebview,"0",this);
        mWebview.addJavascriptInterface(jsInvoke, "AndroidWebView");
        mWebview.setWebViewClient(new WebViewClient() {

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // WebviewUtils may answer a request from a local resource. A null answer lets the
                // WebView fetch it from the network as usual.
                WebResourceResponse response = WebviewUtils.replaceRequest(context,request.getUrl().toString());
                if (response == null){
                    return super.shouldInterceptRequest(view, request);
                }else {
                    return response;
                }
            }

            //证书https
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
            }

            //网页内部跳转
            @TargetApi(Build.VERSION_CODES.N)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // On API N and above every non-empty link opens in LookHyperlinkActivity.
                // Returning true means the form page itself never navigates away.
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
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (TextUtils.isEmpty(url)) {
                    ToastUtils.showToast(context, getString(R.string.hyperlink_can_not_loading));
                } else {
                    // In the older overload only a tap on an anchor opens the link page. Any other
                    // URL is swallowed by returning true, so the form stays loaded.
                    WebView.HitTestResult hitTestResult = view.getHitTestResult();
                    //点击的是链接时在超链接页面中打开
                    if (hitTestResult != null && hitTestResult.getType() == WebView.HitTestResult.SRC_ANCHOR_TYPE) {
                        Intent intent = new Intent(view.getContext(), LookHyperlinkActivity.class);
                        intent.putExtra("url", url);
                        view.getContext().startActivity(intent);
                    }
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view,url, favicon);
                LogUtils.d("webViewUtil","开始加载："+url);
                // INVISIBLE keeps the WebView's layout space while the loading overlay covers it
                // during each new load.
                ll_web_view_loading.setVisibility(View.VISIBLE);
                ll_web_view_load_failed.setVisibility(View.GONE);
                mWebview.setVisibility(View.INVISIBLE);
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view,url);
                LogUtils.d("webViewUtil","高度是："+mWebview.getContentHeight()+"加载结束："+url+ "加载进度：" + view.getProgress());
                // Only the finish at 100% progress changes the screen, so partial or early finish
                // events leave the overlays as they are.
                if (view.getProgress() == 100) {
                    mWebViewUrl = url;
                    if (!isWebViewLoadError) {
                        ll_web_view_load_failed.setVisibility(View.GONE);
                        isWebViewLoadSuccess = true;
                        mWebview.setVisibility(View.VISIBLE);
                        // The loading overlay and bottom bars appear 600 ms after the WebView is
                        // shown, so the buttons appear only after that delay.
                        new Handler().postDelayed(new Runnable(){
                            public void run() {
                                ll_web_view_loading.setVisibility(View.GONE);
                                mLayoutOption.setVisibility(View.VISIBLE);
                                ll_start_approval_buttom_layout.setVisibility(View.VISIBLE);
                                LogUtils.d("webViewUtil","显示下半部分");
                            }
                        }, 600);
                    } else {
                        // A main-frame error shows the failure overlay and clears the error flag
                        // so the next load starts fresh. isWebViewLoadSuccess stays false, which
                        // makes validateAndSubmit refuse.
                        ll_web_view_loading.setVisibility(View.GONE);
                        ll_web_view_load_failed.setVisibility(View.VISIBLE);
                        mWebview.setVisibility(View.GONE);
                        isWebViewLoadError = false;
                    }
                }
            }
            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only a main-frame error flags the load. The failure screen is shown later, in
                // onPageFinished at 100% progress.
                if (request.isForMainFrame()) {
                    isWebViewLoadError = true;
                    isWebViewLoadSuccess = false;
                }
                LogUtils.d("webViewUtil","加载失败：");
                // Every error is reported to the server, including errors from sub-resources that
                // do not flag the load as failed.
                mPresenter.sendErrorToService(error.getDescription());
            }
        });

        LogUtils.d("shenpi","0020200825143741426000325283发起id:"+mWorkflowId+"名字："+mWorkflowName);
        // type==0时新建审批；否则通过id获取已有表单及其关联表单
        if (type == 0) {
            mPresenter.createApproval(mWorkflowId);
        } else {
            mPresenter.getApplicationFormById(mWorkflowId);
            mPresenter.getLinkedForm(mWorkflowId);
        }
        // The department list is requested in both cases. showEmpOrgInfoList keeps it for the
        // department chooser.
        mPresenter.getEmployeeDepartmentList();
        //camera
        permissionLauncher=registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
            if (isGranted) {
                //请求成功(同意)
                Intent intent=new Intent(this,CameraViewActivity.class);
                intent.putExtra("type",2);
                startActivityForResult(intent,275);
            } else {
                //请求失败(拒绝)
                PopupWindows.requestPermission(this,getString(R.string.refused_camera_permissions),null);
            }
        });
        //流程图
        mTitle.setTitleText("");
        // mApplicationFormId and mVersionId are null until showFormDetail has run, so a tap before
        // then passes nulls to FlowSheetActivity.
        mTitle.setTvRightClickListener(view -> {
            FlowSheetActivity.start(this,mApplicationFormId,mVersionId,0);
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * The broadcast receiver is registered only while the activity is in the foreground. onPause
     * unregisters it and onDestroy calls unregister again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.registerBroadcast();
    }

    /**
     * 添加关联的审批表 view
     *
     * @param linkApplicationForm
     */
    private void addLinkApprovalForm(LinkedApplicationForm linkApplicationForm) {
        // The row is tagged with the link id so showDeleteLinkFormResult can find it again. It is
        // inserted at index 0, so the newest link appears first.
        View itemView = LayoutInflater.from(this).inflate(R.layout.item_related_approval, null);
        itemView.setTag(linkApplicationForm.getId());
        PortraitView ivIcon = itemView.findViewById(R.id.iv_related_approval_logo);
        ivIcon.loadImage(null, linkApplicationForm.getWorkflowName());
        TextView tvType = itemView.findViewById(R.id.tv_related_approval_name);
        tvType.setText(linkApplicationForm.getWorkflowName());
        TextView title = itemView.findViewById(R.id.tv_related_approval_title);
        title.setText(getString(R.string.string_title_append, linkApplicationForm.getLinkApplFormName()));

        TextView tvFileInfo = itemView.findViewById(R.id.tv_attachment_info);
        // An upload time of 0 or less falls back to the current time for the displayed date.
        long time = linkApplicationForm.getUploadTime() > 0 ? linkApplicationForm.getUploadTime() : System.currentTimeMillis();
        tvFileInfo.setText(
                linkApplicationForm.getUploadUserName() + " " + DateUtils.format(new Date(time), DateUtils.FORMAT_LONG_WITHOUT_SECOND));

        itemView.setOnClickListener(v -> showFormButton(linkApplicationForm));
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = ScreenUtils.dp2px(this, 10f);
        lp.rightMargin = ScreenUtils.dp2px(this, 10f);
        lp.topMargin = ScreenUtils.dp2px(this, 5f);
        lp.bottomMargin = ScreenUtils.dp2px(this, 5f);
        lp.gravity = Gravity.CENTER_VERTICAL;
        mLayoutRelatedApproval.addView(itemView, 0, lp);
    }

    /**
     * The option labels come from one resource split on commas. Position 0 opens the linked form's
     * detail, position 1 unlinks it with both ids, and -1 (cancel) does nothing.
     */
    public void showFormButton(LinkedApplicationForm linkApplication) {
        String items = getString(R.string.view_delete);
        String[] buttons = items.split(",");
        ApprovalAlertView actionSheet = new ApprovalAlertView(null, null, getString(R.string.common_cancel),
            null, buttons, this, ApprovalAlertView.Style.ActionSheet, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == -1) return;
                if (position == 0) {
                    ViewApprovalDetailActivity.start(context,linkApplication.getGetDetailId(),1,5, GlobalInfoOA.getInstance().getCompanyId(),GlobalInfoOA.getInstance().getEmpId());
                } else if (position == 1) {
                    mPresenter.delLinkedApplicationForm(linkApplication.getId(), linkApplication.getGetDetailId());
                }
            }
        });
        actionSheet.show();
    }

    /**
     * 取消关联审批
     *
     * @param linkApplFormId
     */
    private void onDeleteLinkedForm(String linkApplFormId) {
        PopupWindows.showSimplePopWindow(this, getString(R.string.confirm_unlink_approval), null,
                new String[]{getString(R.string.common_cancel), getString(R.string.confirm)},
                view ->
                        mPresenter.delLinkedApplicationForm(linkApplFormId, ""));
    }

    /**
     * A null detail or an empty applicant id counts as a failed load. A toast is shown and the
     * screen closes one second later.
     */
    @Override
    public void showFormDetail(ApprovalDetailBean approvalDetail) {
        if (approvalDetail == null) {
            ToastUtils.showToast(getApplicationContext(), getString(R.string.string_load_workflow_fail));
            mBtnThird.postDelayed(this::finish, 1000);
            return;
        }
        if (TextUtils.isEmpty(approvalDetail.getAppForm().getApplicantId())) {
            ToastUtils.showToast(getApplicationContext(), getString(R.string.string_load_workflow_fail));
            mBtnThird.postDelayed(this::finish, 1000);
            return;
        }
        // The form's own name prefills the title only when it is present, so an empty name keeps
        // whatever the user has typed.
        this.approvalDetail = approvalDetail;
        if (!TextUtils.isEmpty(approvalDetail.getAppForm().getApplName())) {
            mEtTitle.setText(this.approvalDetail.getAppForm().getApplName());
        }
        mTitle.setTitleText(this.approvalDetail.getAppForm().getFormRise());
        String[] buttons;
        // Buttons are comma separated. With more than one, the third button shows a fixed label
        // and all labels go to showMoreButton. With exactly one, that label is shown and its
        // colour comes from the first buttonFunc entry.
        if (this.approvalDetail.getAppForm().getButtons()!=null&&!TextUtils.isEmpty(this.approvalDetail.getAppForm().getButtons())){
            buttons=this.approvalDetail.getAppForm().getButtons().split(",");
            if (buttons.length>1){
                mBtnThird.setText("更多");
                buttonsAll = Arrays.copyOfRange(buttons,0,buttons.length);
            }else {
                String[] funcs=new String[0];
                // buttonFunc must have as many entries as there are buttons. For example one
                // button with buttonFunc "1,0" gives two entries against one button, so the
                // functions are cleared and the button keeps its default background.
                if (!TextUtils.isEmpty(this.approvalDetail.getAppForm().getButtonFunc())) {
                    funcs=this.approvalDetail.getAppForm().getButtonFunc().split(",");
                    if (funcs.length!=buttons.length){
                        funcs=new String[0];
                    }
                }
                if (funcs.length==0){
                }else {
                    float rr = 10;
                    // Eight radii, one x and one y per corner, all 10 px, give a rounded rectangle
                    // with no inner hole.
                    float[] outerR = new float[] {rr, rr, rr, rr, rr, rr, rr, rr };// 左上, 右上, 右下, 左下
                    RoundRectShape rs = new RoundRectShape(outerR, null, null);
                    ShapeDrawable colorShape = new ShapeDrawable(rs);
                    colorShape.getPaint().setStyle(Paint.Style.FILL);
                    // A function equal to the disagree string uses the disagree colour, "1" the
                    // agree colour, "0" the back colour, and anything else the other colour.
                    if (funcs[0].equals(getString(R.string.string_disagree))) {
                        colorShape.getPaint().setColor(getResources().getColor(R.color.approval_unagree_color));
                        mBtnThird.setBackground(colorShape);
                    }else if (funcs[0].equals("1")){
                        colorShape.getPaint().setColor(getResources().getColor(R.color.approval_agree_color));
                        mBtnThird.setBackground(colorShape);
                    }else if (funcs[0].equals("0")){
                        colorShape.getPaint().setColor(getResources().getColor(R.color.approval_back_color));
                        mBtnThird.setBackground(colorShape);
                    }else {
                        colorShape.getPaint().setColor(getResources().getColor(R.color.approval_other_color));
                        mBtnThird.setBackground(colorShape);
                    }
                }
                mBtnThird.setText(buttons[0]);
            }
        }
        // Form id, version and department are taken from the loaded detail. All later presenter
        // calls, the flow chart and submits use these ids.
        mApplicationFormId = this.approvalDetail.getAppForm().getId();
        mVersionId = this.approvalDetail.getAppForm().getVersionId();
        mSelectOrg.setContent(this.approvalDetail.getAppForm().getBelongName());
        mSelectOrgId = this.approvalDetail.getAppForm().getBelongId();
        // 通过WebView加载表单
        if (!TextUtils.isEmpty(this.approvalDetail.getAppForm().getId())) {
            Map<String, String> extraHeaders = new HashMap<>();
            extraHeaders.put("Content-Encoding", "gzip");
            extraHeaders.put("Accept-Encoding", "gzip, deflate, br");
            mWebview.setCookies(this.approvalDetail.getAppForm().getFormURL());
            mWebview.loadUrl(this.approvalDetail.getAppForm().getFormURL(), extraHeaders);
        }
        // Attachments are requested right after the detail arrives and replace the rows in
        // showAttachList.
        mPresenter.getAttach(this.approvalDetail.getAppForm().getId(), GlobalInfoOA.getInstance().getCompanyId());
        // The keyboard listener is added once per process, since it returns early once the static
        // keyboard height is known.
        addOnSoftKeyBoardVisibleListener();
        ll_content.setListener(new IMMListenerLinearLayout.InputWindowListener() {
            @Override
            public void show() {
                float density=context.getResources().getDisplayMetrics().density;
                // tapBelowKeyboard is how far the tap lies below the top edge of the keyboard. With
                // keyboard 740, screen 2000 and a tap at 1500, it is 740 − 500 = 240. The view then scrolls
                // to its last offset plus 240, the status bar and the bottom bar height. A tap
                // above the keyboard gives a value of 0 or less and no downward scroll.
                float tapBelowKeyboard=keyboardHeight-(screenHight-touchY);
                int svY=viewScrollY;
                if (tapBelowKeyboard>0){
                    int sY=(int) (svY+tapBelowKeyboard+statusBarHeight+mLayoutOption.getHeight());
                    scrollView.scrollTo(0, sY);
                }else {
                    // When the tap is above the keyboard but less than 30 px below the title field
                    // plus the status bar, the view moves up 30 px so the field is not hidden at
                    // the top.
                    if ((touchY-(mEtTitle.getHeight()+statusBarHeight))<30){
                        scrollView.scrollTo(0, svY-30);
                    }
                }
            }
            @Override
            public void hidden() {
            }
        });
        // Each scroll stores its offset so the keyboard handler can add to the current position.
        scrollView.setOnScrollListener(new MyScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                viewScrollY=scrollY;
            }
        });
    }
    /**
     * The layout listener built by addOnSoftKeyBoardVisibleListener. It fires on every global
     * layout of the window.
     */
    ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = null;

    /**
     * Keyboard visibility seen on the previous layout pass. The keyboard height is measured only
     * when this changes from hidden to visible.
     */
    boolean isVisiableForLast = false;
    /**
     * Measures the keyboard height from the visible window frame. Because keyboardHeight is
     * static, once any instance has measured it, later instances skip adding the listener.
     */
    public  void addOnSoftKeyBoardVisibleListener() {
        if (keyboardHeight > 0) { // 仅计算一次
            return;
        }
        final View decorView = getWindow().getDecorView();
        onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener(){
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                int displayHight = rect.bottom - rect.top;
                screenHight = decorView.getHeight();
                // The keyboard counts as open when the visible frame is below 80% of the window
                // height. For example a frame of 1200 in a 2000 px window gives 0.6, which is
                // open.
                boolean visible = ((double) displayHight / screenHight) < 0.8;
                try {
                    // The status bar height is read through reflection on the platform's internal
                    // dimen class. If that fails the stack trace is printed and statusBarHeight
                    // keeps its previous value.
                    Class<?> c = Class.forName("com.android.internal.R$dimen");
                    Object obj = c.newInstance();
                    Field field = c.getField("status_bar_height");
                    int x = Integer.parseInt(field.get(obj).toString());
                    statusBarHeight = getApplicationContext().getResources().getDimensionPixelSize(x);
                }catch (Exception e){
                    e.printStackTrace();
                }
                if (visible) {
                    // The height is taken only on the hidden-to-visible change. With a 2000 px
                    // window, a 1200 px frame and a 60 px status bar it is 2000 − 1200 − 60 = 740.
                    if (visible != isVisiableForLast) {
                        keyboardHeight = (screenHight - displayHight) - statusBarHeight;
                        LogUtils.d("jinapn","键盘高度"+keyboardHeight+"，屏幕"+screenHight+"触摸高度"+touchY+"标题栏"+statusBarHeight);
                    }
                }
                isVisiableForLast = visible;
            }
        };
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
    }


    /**
     * Records the Y of each touch-down before normal dispatch, so the keyboard handler knows where
     * the user tapped.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if(ev.getAction()== MotionEvent.ACTION_DOWN){
            LogUtils.d("jinapn","触摸高度////////////////"+ev.getY());
            touchY = ev.getY();
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Handles the submit answer. E06033 and E06034 show the server message with a single button.
     * E06035 lets the user go back, which closes the screen, or submit again. Any other code goes
     * to showFailureMsg.
     */
    @Override
    public void showSubmitResult(ResponseObject response, String params, int submit) {
        if ("E06033".equals(response.getCode()) || "E06034".equals(response.getCode())) {
            PopupWindows.showPopWindowWithOneButton(this, response.getMsg(), "", getString(R.string.sure), true, new PopupWindows.PopWinItemClickListener() {
                @Override
                public void onItemClick(View view, int pos) {

                }
            });
        } else if ("E06035".equals(response.getCode())) {
            PopupWindows.showPopWindow(this, response.getMsg(), "",
                    new String[]{getString(R.string.rewrite), getString(R.string.still_submitted)}, new PopupWindows.PopWinItemClickListener() {
                        @Override
                        public void onItemClick(View view, int pos) {
                            if (pos == 0) {
                                finish();
                            } else {
                                // The retry resends the same field data and submit type but passes
                                // 0 as the last argument, where the first submit from
                                // onReceiveValueFromJSInvoke passed 1.
                                mPresenter.submitApplicationForm(mApplicationFormId, mEtTitle.getText().toString(), String.valueOf(params), approvalOpinion, submit, mSelectOrgId, 0);
                            }
                        }
                    });
        } else {
            showFailureMsg(response.getCode());
        }
        if (mLoadTableDialog != null) {
            mLoadTableDialog.cancel();
        }
        // A success returns the form id and the form detail to the caller and closes the screen.
        if (response.isSuccessfully()) {
            Intent intent = new Intent();
            intent.putExtra("approvalId", mApplicationFormId);
            intent.putExtra("approvalDetail", approvalDetail.getAppForm());
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    /**
     * After the base class shows the message, a missing network replaces the form with a retry
     * panel. A tap retries only once the network is back.
     */
    @Override
    public void showErrorMsg(String msg) {
        super.showErrorMsg(msg);
        if (mLoadTableDialog != null) {
            mLoadTableDialog.cancel();
        }
        if (!NetWorkTypeUtils.isNetworkAvailable(context)){
            rl_no_data.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);
            tv_no_data.setText(getString(R.string.error_network_press_retry));
            iv_no_data.setImageResource(R.mipmap.no_net_work_pic);
            rl_no_data.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NetWorkTypeUtils.isNetworkAvailable(context)){
                        rl_no_data.setVisibility(View.GONE);
                        scrollView.setVisibility(View.VISIBLE);
                        //重新连接
                        if (type == 0) {
                            if (approvalDetail != null) {
                                mPresenter.getAttach(approvalDetail.getAppForm().getId(), GlobalInfoOA.getInstance().getCompanyId());
                            }else {
                                mPresenter.createApproval(mWorkflowId);
                            }
                        } else {
                            if (approvalDetail != null) {
                                mPresenter.getLinkedForm(mWorkflowId);
                            }else {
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
     * E06005 shows a toast built from the response data and stops there. On success the linked
     * list is fetched again, and showAlreadyLinkedForms adds only ids it has not shown yet.
     */
    @Override
    public void showLinkedResult(ResponseObject response, List<LinkedApplicationForm> linkedApplicationForms) {
        if ("E06005".equals(response.getCode())) {
            ToastUtils.showToast(getApplicationContext(), getString(R.string.E06005, response.getData().toString()));
            return;
        }
        showFailureMsg(response.getCode());
        if (response.isSuccessfully()) {
            mPresenter.getLinkedForm(mApplicationFormId);
        }
    }

    /**
     * The finished upload is first removed from the in-flight list by its temporary tag. After a
     * failure, compareUploadList then lets a tap on the row upload it again.
     */
    @Override
    public void showResultForUploadAttach(String code, String msg, String tag, AttachItem attachItem) {
        Iterator iter = mUploadAttachmentList.iterator();
        while (iter.hasNext()) {
            AttachItem item = (AttachItem) iter.next();
            if (tag.equals(item.getId())) {
                iter.remove();
            }
        }
        if ("000000".equals(code)) {
            onFinishUploadAttachment(tag, attachItem);
        } else {
            if (TextUtils.isEmpty(msg)) {
                showFailureMsg(code);
            } else {
                ToastUtils.showToast(getApplicationContext(), msg);
            }
            // A failed upload leaves its row in place, marked failed with a red hint and a delete
            // icon. Deleting it only removes the row locally, since it has no server copy.
            View attachmentView = mLayoutAttachment.findViewWithTag(tag);
            if (attachmentView != null) {
                DownLoadProgressbar progressBar = attachmentView.findViewById(R.id.progressBar_download);
                progressBar.setVisibility(View.GONE);
                ImageView imgDownloadStatus = attachmentView.findViewById(R.id.load_type);
                imgDownloadStatus.setImageResource(R.mipmap.attach_upload_failed);
                imgDownloadStatus.setVisibility(View.VISIBLE);
                ImageView iv_delete = attachmentView.findViewById(R.id.iv_delete);
                iv_delete.setVisibility(View.VISIBLE);
                TextView tvFileInfo = attachmentView.findViewById(R.id.tv_attachment_info);
                tvFileInfo.setTextColor(getResources().getColor(R.color.red_text));
                tvFileInfo.setVisibility(View.VISIBLE);
                tvFileInfo.setText(getString(R.string.click_to_upload));
                iv_delete.setOnClickListener(v->{
                    if (attachItem == null || attachItem.getId() == null) {
                        return;
                    }
                    String[] itemStr = {getString(R.string.delete_attach_file)};
                    new AlertView.Builder().setContext(this)
                            .setCancelText(getString(R.string.common_cancel))
                            .setDestructive(itemStr)
                            .setCancelText(getString(R.string.cancel_delete_attach_file))
                            .setTitle(getString(R.string.confirm_delete_file))
                            .setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(Object o, int position) {
                                    if (position == 0) {
                                        if (attachmentView != null) {
                                            mLayoutAttachment.removeView(attachmentView);
                                        }
                                    }
                                }
                            }).setStyle(AlertView.Style.ActionSheet).build().show();
                });
                // Tapping the failed row uploads it again unless it is already in flight. It is
                // added to the in-flight list before the upload starts, so repeated taps are
                // ignored.
                attachmentView.setOnClickListener(v -> {
                    if (!compareUploadList(attachItem.getId())){
                        mUploadAttachmentList.add(attachItem);
                        mPresenter.uploadAttach(attachItem);
                        tvFileInfo.setVisibility(View.GONE);
                    }
                });
            }
        }
    }

    /**
     * Linear search by id of the uploads still in progress. An id present here means a retry would
     * start a second upload of the same file.
     */
    public boolean compareUploadList(String id){
        for (AttachItem item:mUploadAttachmentList){
            if (id.equals(item.getId())){
                return true;
            }
        }
        return false;
    }

    /**
     * The row found by its temporary tag is re-tagged with the server id. Later delete, download
     * and preview lookups use the server id and find this row.
     */
    private void onFinishUploadAttachment(String tag, AttachItem attachItem) {
        View attachmentView = mLayoutAttachment.findViewWithTag(tag);
        if (attachmentView != null) {
            attachmentView.setTag(attachItem.getId());
            final DownLoadProgressbar progressBar = attachmentView.findViewById(R.id.progressBar_download);
            progressBar.setVisibility(View.GONE);
            String info = attachItem.getCreatorName() + " " + attachItem.getCreateDateString();
            TextView tvFileInfo = attachmentView.findViewById(R.id.tv_attachment_info);
            tvFileInfo.setTextColor(getResources().getColor(R.color.grey_text_of_file_info));
            tvFileInfo.setVisibility(View.VISIBLE);
            tvFileInfo.setText(info);
            attachmentView.setOnClickListener(v -> showOperateAttachment(attachItem, true, 0));
            ImageView imgDownloadStatus = attachmentView.findViewById(R.id.load_type);
            imgDownloadStatus.setImageResource(R.mipmap.attach_upload_success);
            imgDownloadStatus.setVisibility(View.VISIBLE);
            ImageView iv_delete = attachmentView.findViewById(R.id.iv_delete);
            iv_delete.setVisibility(View.VISIBLE);
            iv_delete.setOnClickListener(v -> {
                if (attachItem == null || attachItem.getId() == null) {
                    return;
                }
                deleteAttachment(attachItem);
            });
        }
        // Preview entries are still stored under the temporary id. The match is replaced by the
        // server item, which carries over the local file and path and is marked as uploaded.
        for (int i = 0; i < mPreviewUploadAttachmentList.size(); i++) {
            if (tag.equals(mPreviewUploadAttachmentList.get(i).getId())) {
                attachItem.setUploadSuccess(true);
                attachItem.setFile(mPreviewUploadAttachmentList.get(i).getFile());
                attachItem.setFilePath(mPreviewUploadAttachmentList.get(i).getFile().getPath());
                mPreviewUploadAttachmentList.set(i,attachItem);
            }
        }
    }

    /**
     * Only uploaded local images are offered to the image preview. Failed or in-flight uploads are
     * left out.
     */
    private List<AttachItem> getPreviewUploadAttachmentSuccessList(){
        List<AttachItem> list=new ArrayList<>();
        for (AttachItem item:mPreviewUploadAttachmentList){
            if (item.isUploadSuccess()){
                list.add(item);
            }
        }
        return list;
    }

    /**
     * Asks for confirmation in an action sheet where position 0 is the delete option. The
     * attachment id is passed as both the row tag and the preview id, so showResultForDeleteAttach
     * removes the row and the list entries with the same id.
     */
    private void deleteAttachment(AttachItem item) {
        String[] itemStr = {getString(R.string.delete_attach_file)};
        new AlertView.Builder().setContext(this)
                .setCancelText(getString(R.string.common_cancel))
                .setDestructive(itemStr)
                .setCancelText(getString(R.string.cancel_delete_attach_file))
                .setTitle(getString(R.string.confirm_delete_file))
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        if (position == 0) {
                            mPresenter.deleteAttach(item.getId(), item.getAttachPath(), GlobalInfoOA.getInstance().getCompanyId(), item.getId());
                        }
                    }
                }).setStyle(AlertView.Style.ActionSheet).build().show();
    }

    /**
     * The value is treated as a fraction and the bar shows 100 minus its percentage. For example
     * 0.25 shows 75.
     */
    @Override
    public void updateUploadStatus(String tag, float address) {
        View item = mLayoutAttachment.findViewWithTag(tag);
        if (item != null) {
            ImageView imgDownloadStatus = item.findViewById(R.id.load_type);
            imgDownloadStatus.setImageResource(R.mipmap.attach_uploading);
            imgDownloadStatus.setVisibility(View.VISIBLE);
            LogUtils.d("jinduuu","下载进度；"+address);
            DownLoadProgressbar progressBar = item.findViewById(R.id.progressBar_download);
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setMaxValue(100);
            progressBar.setProgress((int) (100 - address * 100));
        }
    }

    @Override
    public void showAttachList(List<AttachItem> attachItems) {
        if (null!=mLayoutAttachment) {
            mLayoutAttachment.removeAllViews();
        }
        if (mAttachmentList == null) {
            mAttachmentList = new ArrayList<>();
        }
        // The rows are rebuilt, but image entries are added to the front of the existing lists
        // rather than replacing them. An empty answer replaces mAttachmentList with that value,
        // and a null answer with a new empty list.
        if (attachItems != null && !attachItems.isEmpty()) {
            for (AttachItem attachItem : attachItems) {
                // Server attachments are added without a progress bar and not as uploads, so their
                // delete icon follows isCanDelete. A tap offers open, preview or download.
                addAttachmentView(attachItem, false, false);
                if (FileIconUtils.isImageFileWithSuffix(attachItem.getAttachType())) {
                    mAttachmentList.add(0, attachItem);
                    mAttachmentImageList.add(0, attachItem.getFilePath());
                }
            }
        } else {
            mAttachmentList = attachItems != null ? attachItems : new ArrayList<>();
        }

    }

    @Override
    public void showAlreadyLinkedForms(List<LinkedApplicationForm> linkedForms) {
        // The list of linked forms must not be null, because its size is read. Forms are
        // deduplicated by their detail id, so repeated fetches add only new rows.
        if (mLinkedFormIds == null) {
            mLinkedFormIds = new ArrayList<>();
        }
        if (linkedForms.size()>0) {
            LogUtils.i("biaodanhhuju","表单数据："+linkedForms.get(0).getId());
            LogUtils.i("biaodanhhuju","表单数据："+linkedForms.get(0).getApplicationFormId());
        }
        for (LinkedApplicationForm entity : linkedForms) {
            if (!mLinkedFormIds.contains(entity.getGetDetailId())) {
                mLinkedFormIds.add(entity.getGetDetailId());
                addLinkApprovalForm(entity);
            }
        }
    }

    @Override
    public void showDeleteLinkFormResult(ResponseObject response, String linkFormId, String detailId) {
        // E00016 shows the string resource whose name equals the code. Otherwise a success removes
        // the row by its link id tag, and removes the detail id so the same form can be linked
        // again.
        if ("E00016".equals(response.getCode())) {
            PopupWindows.showPopWindowOfCharge(this, getString(getResources().getIdentifier(response.getCode(), "string", getPackageName())), null, (view, pos) -> {
            });
        } else {
            showFailureMsg(response.getCode());
            if (response.isSuccessfully()) {
                View view = mLayoutRelatedApproval.findViewWithTag(linkFormId);
                mLinkedFormIds.remove(detailId);
                if (view != null) {
                    mLayoutRelatedApproval.removeView(view);
                }
            }
        }
    }

    /**
     * A null response is a failed delete. A successful delete removes the row by its tag and
     * clears the matching entries from the image and preview lists.
     */
    @Override
    public void showResultForDeleteAttach(ResponseObject response, String tag, String previewId) {
        if (response == null) {
            ToastUtils.showToast(getApplicationContext(), getString(R.string.delete_comment_failed));
        } else {
            showFailureMsg(response.getCode());
            if (response.isSuccessfully()) {
                View view = mLayoutAttachment.findViewWithTag(tag);
                if (view != null) {
                    mLayoutAttachment.removeView(view);
                }
                removeImageListData(tag, previewId);
            }
        }
    }

    /**
     * Entries are removed from both parallel lists at the same index. The size check covers an
     * image path list that is shorter than the attachment list. The preview list is then cleared
     * by previewId.
     */
    public void removeImageListData(String id, String previewId) {
        for (int i = 0; i < mAttachmentList.size(); i++) {
            if (id.equals(mAttachmentList.get(i).getId())) {
                mAttachmentList.remove(i);
                if (i < mAttachmentImageList.size()) {
                    mAttachmentImageList.remove(i);
                }
            }
        }
        for (int i = 0; i < mAttachmentList.size(); i++) {
            if (previewId.equals(mAttachmentList.get(i).getId())) {
                mAttachmentList.remove(i);
                if (i < mAttachmentImageList.size()) {
                    mAttachmentImageList.remove(i);
                }
            }
        }
        for (int i = 0; i < mPreviewUploadAttachmentList.size(); i++) {
            if (previewId.equals(mPreviewUploadAttachmentList.get(i).getId())) {
                mPreviewUploadAttachmentList.remove(i);
            }
        }
    }

    /**
     * A correct password goes straight to a full submit. A wrong one shows the error and opens the
     * password dialog again.
     */
    @Override
    public void showValidatePasswordResult(ResponseObject response) {
        if (response.isSuccessfully()) {
            validateAndSubmit(1, 1);
        } else {
            showFailureMsg(response.getCode());
            inputPassword();
        }
    }

    @Override
    public void showDownloadResult(int downloadId) {
        // A negative id means the download could not be started.
        if (downloadId < 0) {
            ToastUtils.showToast(getApplicationContext(), getString(R.string.string_download_attach_fail));
        }
    }
    /**
     * The response must exist and carry code 000000. E00000 shows the server message when it has
     * one, and any other code shows the standard failure text.
     */
    @Override
    public void previewAttach(ResponseObject response, String previewPath) {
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
            return;
        }
        // The data object is turned back into JSON so the same text can be checked for a bare URL
        // or parsed as PreviewData.
        String data = GsonUtils.Java2Json(response.getData());
        if (TextUtils.isEmpty(data)) {
            return;
        }
        PreviewData previewData;
        // A bare JSON string that starts with "http is treated as an HTML page link. The string
        // value, without its quotes, becomes the file path. Any other data is parsed as
        // PreviewData.
        if (data.startsWith("\"http")) {
            previewData = new PreviewData();
            previewData.setType("html");
            previewData.setFilePath(GsonUtils.Json2Java(data, String.class));
        } else {
            previewData = GsonUtils.Json2Java(data, PreviewData.class);
        }
        if (previewData == null) {
            return;
        }
        String type = previewData.getType();
        // Without a type the suffix decides: images and PowerPoint files open in
        // PPTPreviewActivity, and mp4 opens nothing.
        if (TextUtils.isEmpty(type)) {
            if (FileIconUtils.isImageFileWithSuffix(previewData.getSuffix())) {
                PPTPreviewActivity.start(this, previewData);
            } else if ("ppt".equals(previewData.getSuffix()) || "pptx".equals(previewData.getSuffix())) {
                PPTPreviewActivity.start(this, previewData);
            } else if ("mp4".equals(previewData.getSuffix())) {
                //视频播放
            }
        } else {
            // With a type, html, mp4, mp3 and cad or dwg each open their own viewer with
            // previewPath. Any other type opens nothing.
            if ("html".equals(type)) {
                DocumentPreviewActivity.start(this, previewData, previewPath);
            } else if ("mp4".equals(type)) {
                MP4PreviewActivity.start(this, previewData, previewPath);
            } else if ("mp3".equals(type)) {
                MusicPlayerActivity.start(this, previewData, previewPath);
            } else if ("cad".equals(type) || "dwg".equals(type)){
                CADPreviewActivity.start(this,previewData,previewPath);
            }
        }
    }

    @Override
    public void showEmpOrgInfoList(List<EmpOrgInfo> orgInfos) {
        // An empty or null answer keeps the list already held, so the chooser never loses
        // departments it had.
        if (orgInfos != null && !orgInfos.isEmpty()) {
            mOrgInfoList = orgInfos;
        }
    }

    @OnClick({R.id.btn_1, R.id.iv_add_linked_form, R.id.tv_add_attachment, R.id.btn_2, R.id.btn_3, R.id.select_org,R.id.ll_web_view_load_failed})
    public void onBtnClick(View view) {
        switch (view.getId()) {
            // Saving a draft validates with enforce 0. approvalOpinion keeps whatever value was
            // last chosen.
            case R.id.btn_1:
                //保存草稿
                validateAndSubmit(0, 0);
                break;
            case R.id.btn_2:
                finish();
                break;
            case R.id.btn_3:
                //提交审批
                if (TextUtils.isEmpty(mEtTitle.getText().toString())) {
                    ToastUtils.showToast(getApplicationContext(), getString(R.string.string_please_input_title));
                    return;
                }
                if (getString(R.string.more).equals(mBtnThird.getText().toString())){
                    showMoreButton();
                }else {
                    approvalOpinion=mBtnThird.getText().toString();
                    PopupWindows.showSimplePopWindow(this,getString(R.string.string_submit_this_application),
                            null,
                            new String[]{getString(R.string.common_cancel), getString(R.string.confirm)},
                            view1 -> validateAndSubmit(1, 1));
                }
                break;
            case R.id.iv_add_linked_form:
                // isFastAction(800) gates the tap. The authorization answer arrives in
                // authorizationAction under code 120101.
                if (SystemUtils.isFastAction(800)) {
                    mPresenter.checkAuthorization("120101", "1");
                }
                break;
            case R.id.ll_web_view_load_failed:
                //refresh webviews
                Map<String, String> extraHeaders = new HashMap<>();
                extraHeaders.put("Content-Encoding", "gzip");
                extraHeaders.put("Accept-Encoding", "gzip");
                mWebview.setCookies(mWebViewUrl);
                mWebview.loadUrl(mWebViewUrl, extraHeaders);
                break;
            case R.id.select_org:
                // 选择所属部门
                showSelectOrgDialog();
                break;
            case R.id.tv_add_attachment:
                if (SystemUtils.isFastAction(800)) {
                    mPresenter.checkAuthorization("uploadWorkflowAttachCount", "0");
                }
                break;
            default:
                break;
        }
    }
    /**
     * The chosen label becomes approvalOpinion. Index -1 (cancel) returns before buttonsAll is
     * read, and the confirm popup is then posted to the UI thread.
     */
    public void showMoreButton(){
        ApprovalAlertView actionSheet = new ApprovalAlertView(null, null, getString(R.string.common_cancel),
                null, buttonsAll, this, ApprovalAlertView.Style.ActionSheet, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == -1) return;
                approvalOpinion=buttonsAll[position];
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        PopupWindows.showSimplePopWindow(StartFlowApprovalActivity.this,getString(R.string.string_submit_this_application),
                                null,new String[]{getString(R.string.common_cancel), getString(R.string.confirm)},
                                view1 -> validateAndSubmit(1, 1));
                    }
                });
            }
        });
        actionSheet.show();
    }
    /**
     * 120101 opens the form picker with request code 3, passing this form's id and the detail ids
     * already linked. uploadWorkflowAttachCount reads the limit from the message text.
     */
    @Override
    public void authorizationAction(String entFuncCode, boolean isSuccessfully, String msg) {
        if (isSuccessfully) {
            switch (entFuncCode) {
                case "120101":
                    Bundle bundle = new Bundle();
                    bundle.putString(KEY_APPLICATION_FORM_ID, mApplicationFormId);
                    bundle.putStringArrayList("link_approval_list", mLinkedFormIds);
                    IntentUtils.startActivityForResult(this, ApprovalFormSelectActivity.class, 3, bundle);
                    break;
                case "uploadWorkflowAttachCount":
                    attachLimit = Integer.parseInt(msg);
                    //如果页面上的附件总数已经大于了允许的最大数量，则不允许再上传。
                    int itemCount = mLayoutAttachment.getChildCount();
                    // Every row counts, including failed uploads and server attachments. With a
                    // limit of 5 and 5 rows the limit popup appears. A limit of 0 always opens the
                    // chooser.
                    if (itemCount >= attachLimit&&attachLimit!=0) {
                        PopupWindows.showPopWindowOfCharge(this, getString(R.string.upload_limit, attachLimit), null, (view, i) -> {
                        });
                    } else {
                        showSelectFileToUploadDialog();
                    }
                default:
                    break;
            }
        } else {
            // A refused authorization shows the string resource whose name equals the message.
            PopupWindows.showPopWindowOfCharge(this, getString(getResources().getIdentifier(msg, "string", getPackageName())), null, (view, pos) -> {
            });
        }
    }

    @Override
    public void onDownloadProgress(String id, float progress) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // SPUtils maps a download id to the attachment's tag, and that tag plus "download"
                // to the total length in bytes.
                String strings=SPUtils.getString(context,id);
                long total=SPUtils.getLong(context,SPUtils.getString(context,id)+"download");
                float progress1;
                // For example 300 of 1200 bytes gives 0.25 and the bar shows 75. A total of 0
                // gives 0 and the bar shows 100.
                if (total!=0){
                    progress1=(progress*1.0f)/total;
                }else {
                    progress1=0.0f;
                }
                LogUtils.d("xiazzaijindu","下载进度////////////////////////////////////////："+progress1+"dan:"+progress);
                View itemView = mLayoutAttachment.findViewWithTag(strings);
                String tag = SPUtils.getString(context,id);
                if (itemView!= null) {
                    DownLoadProgressbar progressBar = itemView.findViewById(R.id.progressBar_download);
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setMaxValue(100);
                    progressBar.setProgress(100 - progress1*100);
                    ImageView imgDownloadStatus = itemView.findViewById(R.id.load_type);
                    imgDownloadStatus.setImageResource(R.mipmap.attach_downloading);
                    imgDownloadStatus.setVisibility(View.VISIBLE);
                }
            }
        });
    }
    /**
     * Compares the downloaded file's length with the stored total. A match shows the success icon
     * and anything else the failed icon. The id mapping is removed either way.
     */
    @Override
    public void onDownloadSeccessed(long id) {
        String viewTag = donwnloadIdMap.get(""+id);
        String tag = SPUtils.getString(context,""+id);
        View item=mLayoutAttachment.findViewWithTag(tag);
        if (item!=null) {
            TextView tvName = item.findViewById(R.id.tv_name);
            long attachLength = SPUtils.getLong(context,SPUtils.getString(context,""+id)+"download");
            File file = com.belvavik.olinking.utils.FileUtils.getDownloadPath(tvName.getText().toString());
            ImageView imgDownloadStatus = item.findViewById(R.id.load_type);
            imgDownloadStatus.setImageResource(R.mipmap.attach_upload_success);
            imgDownloadStatus.setVisibility(View.VISIBLE);
            DownLoadProgressbar progressBar = item.findViewById(R.id.progressBar_download);
            progressBar.setVisibility(View.GONE);
            if (file.exists()&&file.length()==attachLength){
                imgDownloadStatus.setImageResource(R.mipmap.attach_upload_success);
            }else {
                imgDownloadStatus.setImageResource(R.mipmap.attach_upload_failed);
            }
        }
        SPUtils.remove(context,""+id);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPresenter.unregisterBroadcast();
    }

    /**
     * Warns when no department list has arrived. Otherwise it builds the chooser once and shows
     * it. A pick updates both the shown name and mSelectOrgId, and the dialog ignores outside
     * taps.
     */
    private void showSelectOrgDialog() {
        if (mOrgInfoList == null || mOrgInfoList.isEmpty()) {
            ToastUtils.showToast(getApplicationContext(), getString(R.string.string_no_selectable_org));
        } else {
            if (mSelectOrgDialog == null) {
                String[] organizations = new String[mOrgInfoList.size()];
                for (int i = 0; i < mOrgInfoList.size(); i++) {
                    organizations[i] = mOrgInfoList.get(i).getOrgStr();
                }
                mSelectOrgDialog = new AlertView(null, null, getString(R.string.common_cancel), null,
                        organizations, this, AlertView.Style.ActionSheet, (o, position) -> {
                    if (position == -1) {
                        mSelectOrgDialog.dismiss();
                        return;
                    }
                    EmpOrgInfo rs = mOrgInfoList.get(position);
                    mSelectOrg.setContent(rs.getOrgStr());
                    mSelectOrgId = rs.getOrgId();
                });
                mSelectOrgDialog.setCancelable(false);
            }
            mSelectOrgDialog.show();
        }
    }

    /**
     * Offers five sources in order: file, audio, video, camera and photo. Files return under 277,
     * audio under 5, video under 273 or 4, camera under 275 and photos under 4.
     */
    private void showSelectFileToUploadDialog() {
        boolean isLimitNoZeroCurrentType = attachLimit!=0;
        String[] str = {getResources().getString(R.string.common_file), getResources().getString(R.string.string_audio_frequency), getResources().getString(R.string.string_video), getResources().getString(R.string.string_take_photo), getResources().getString(R.string.string_photo)};

        new AlertView.Builder().setContext(this).setCancelText(getString(R.string.common_cancel)).setDestructive(str).setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                // Pickers receive the full child count as the number already used, the same count
                // authorizationAction checks. When attachLimit is 0, they get 0 as the used count.
                int itemCount = mLayoutAttachment.getChildCount();
                switch (position) {
                    case 0:
                        FileManagerActivity.start(StartFlowApprovalActivity.this, "", attachLimit, isLimitNoZeroCurrentType ? itemCount : 0, null);
                        break;
                    case 1:
                        // The audio picker gets no limit or used count.
                        SelectMusicFileActivity.start(StartFlowApprovalActivity.this);
                        break;
                    case 2:
                        if (isLimitNoZeroCurrentType) {
                            SelectVideoFolderActivity.start(StartFlowApprovalActivity.this, attachLimit, itemCount);
                        } else {
                            SelectVideoFolderActivity.start(StartFlowApprovalActivity.this, attachLimit, 0);
                        }
                        break;
                    case 3:
                        // With camera permission already granted the camera opens directly.
                        // Otherwise the launcher asks first and opens it only if the user agrees.
                        if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                            //已经有权限了，直接进行后续操作
                            StartFlowApprovalActivity activity = StartFlowApprovalActivity.this;
                            Intent cameraIntent = new Intent(activity,CameraViewActivity.class);
                            cameraIntent.putExtra("type",2);
                            startActivityForResult(cameraIntent,275);
                        }else {
                            //没被授权过，打开授权弹窗
                            permissionLauncher.launch(Manifest.permission.CAMERA);
                        }

                        break;
                    case 4:
                        if (isLimitNoZeroCurrentType) {
                            SelectImageFolderActivity.start(StartFlowApprovalActivity.this, false, true,false, attachLimit, itemCount);
                        } else {
                            SelectImageFolderActivity.start(StartFlowApprovalActivity.this, false, true,false, 0, 0);
                        }
                        break;
                    default:
                        break;
                }
            }
        }).setStyle(AlertView.Style.ActionSheet).build().show();

    }


    /**
     * Shows the progress bar and downloading icon on the row with the given tag, if that row is
     * still on screen.
     */
    @Override
    public void createDownload(String tag) {
        View item = mLayoutAttachment.findViewWithTag(tag);
        if (item != null) {
            ImageView imgDownloadStatus = item.findViewById(R.id.load_type);
            DownLoadProgressbar progressBar = item.findViewById(R.id.progressBar_download);
            progressBar.setVisibility(View.VISIBLE);
            imgDownloadStatus.setImageResource(R.mipmap.attach_downloading);
            imgDownloadStatus.setVisibility(View.VISIBLE);
        }
    }

    /**
     * These view and bridge callbacks take no action on this screen.
     */
    @Override
    public void displayErrorPage(String errorUrl, boolean isContains401) {
    }

    @Override
    public void beginUpdate() {
    }

    @Override
    public void onMachineVerify(String arg0) {
    }

    @Override
    public void updateFinish() {
    }

    @Override
    public void uploadFile(int tag, Bundle bundle) {
    }

    @Override
    public void onGetInfoData() {

    }

    @Override
    public void onReceiveInfo(int topBar, String isBackVisibility, int showNavbar, String orgDataArray) {

    }

    @Override
    public void onReceivePageHeight(String height) {

    }

    @Override
    public void createdApproval(String applicationFormId) {
    }

    @Override
    public void searchLinkApproval(Bundle bundle) {
    }

    @Override
    public void showLinkData(String data) {
    }

    @Override
    public void showLinkList(List<ApprovalFormDetailVo> list) {
    }

    /**
     * Builds one attachment row tagged with the item's id and inserts it at the top. An upload row
     * shows the bar instead of the info line and gets its click listener only once the upload
     * result arrives.
     */
    private void addAttachmentView(AttachItem attachItem, boolean showDownloadProgressBar, boolean isUpload) {
        View itemView = LayoutInflater.from(this).inflate(R.layout.item_approval_attachment, null);
        itemView.setTag(attachItem.getId());
        TextView tvSize = itemView.findViewById(R.id.tv_size);
        tvSize.setText(com.belvavik.olinking.utils.FileUtils.getFileSize(attachItem.getSize()));
        TextView tvName = itemView.findViewById(R.id.tv_name);
        tvName.setText(attachItem.getAttachName());
        TextView tvFileInfo = itemView.findViewById(R.id.tv_attachment_info);
        DownLoadProgressbar progressBar = itemView.findViewById(R.id.progressBar_download);
        if (showDownloadProgressBar) {
            tvFileInfo.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        } else {
            tvFileInfo.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            tvFileInfo.setText(attachItem.getCreatorName() + " " + attachItem.getCreateDateString());
            // Rows that are not uploads open showOperateAttachment with an image type of 1, since
            // this branch runs only when no progress bar is shown.
            itemView.setOnClickListener(v -> showOperateAttachment(attachItem, true, showDownloadProgressBar ? 0 : 1));
        }
        ImageView iv_delete = itemView.findViewById(R.id.iv_delete);
        // The delete icon appears only for items the server marks as deletable, and never on a row
        // that is still uploading.
        if (attachItem.isCanDelete()&&!isUpload) {
            iv_delete.setVisibility(View.VISIBLE);
        } else {
            iv_delete.setVisibility(View.GONE);
        }
        iv_delete.setOnClickListener(v -> {
            if (attachItem == null || attachItem.getId() == null) {
                return;
            }
            String[] itemStr = {getString(R.string.delete_attach_file)};
            new AlertView.Builder().setContext(this)
                    .setCancelText(getString(R.string.common_cancel))
                    .setDestructive(itemStr)
                    .setCancelText(getString(R.string.cancel_delete_attach_file))
                    .setTitle(getString(R.string.confirm_delete_file))
                    .setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(Object o, int position) {
                            if (position == 0) {
                                mPresenter.deleteAttach(attachItem.getId(), attachItem.getAttachPath(), GlobalInfoOA.getInstance().getCompanyId(), attachItem.getId());
                            }
                        }
                    }).setStyle(AlertView.Style.ActionSheet).build().show();

        });
        ImageView logo = itemView.findViewById(R.id.iv_logo);
        ImageView imgDownloadStatus = itemView.findViewById(R.id.load_type);
        File file = com.belvavik.olinking.utils.FileUtils.getDownloadPath(attachItem.getAttachName());
        // The status icon shows when a downloaded copy of matching size exists, or when the item
        // still holds an existing local file.
        if (file.exists()&&file.length()==attachItem.getSize()){
            imgDownloadStatus.setVisibility(View.VISIBLE);
        }else {
            if (attachItem.getFile()!=null&&attachItem.getFile().exists()) {
                imgDownloadStatus.setVisibility(View.VISIBLE);
            }else {
                imgDownloadStatus.setVisibility(View.GONE);
            }
        }
        logo.setImageResource(FileIconUtils.getInstance().getResIdByName(attachItem.getAttachName()));
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = ScreenUtils.dp2px(this, 10f);
        lp.rightMargin = ScreenUtils.dp2px(this, 10f);
        lp.gravity = Gravity.CENTER_VERTICAL;
        mLayoutAttachment.addView(itemView, 0, lp);


        // Upload rows join the in-flight list. Images also join the preview list once, which
        // relies on upload items always having a File set.
        if (isUpload) {
            mUploadAttachmentList.add(attachItem);
            if (FileIconUtils.isImageFileWithName(attachItem.getFile().getAbsolutePath())){
                if (!mPreviewUploadAttachmentList.contains(attachItem)) {
                    mPreviewUploadAttachmentList.add(attachItem);
                }
            }
        }
    }

    /**
     * Builds the options from two facts: whether the server allows a preview (preview flag 1) and
     * whether a local copy exists. For example a previewable file with no copy offers only
     * download, and with a copy offers preview and open.
     */
    private void showOperateAttachment(AttachItem attachItem, boolean needDownload, int isImageType) {
        String tag = attachItem.getId();
        String string = SPUtils.getString(context, tag);
        long tatol = 0;
        if (!TextUtils.isEmpty(string)) {
            tatol = Long.parseLong(string);
        }
        boolean canPreview = attachItem.getPreview() == 1;
        if (attachItem == null) {
            return;
        }
        File file = com.belvavik.olinking.utils.FileUtils.getDownloadPath(attachItem.getAttachName());
        boolean canOpen;
        if (file.exists()&&file.length()==attachItem.getSize()){
            canOpen = true;
        }else {
            if (attachItem.getFile()!=null&&attachItem.getFile().exists()) {
                canOpen = true;
            }else {
                canOpen = false;
            }
        }
        String[] strs;
        if (canPreview) {
            strs = canOpen ? new String[]{getString(R.string.common_preview), getString(R.string.common_open)} : new String[]{getString(R.string.common_download)};
        } else {
            strs = canOpen ? new String[]{getString(R.string.common_open)} : new String[]{getString(R.string.common_download)};
        }

        new AlertView.Builder().setContext(this)
                .setCancelText(getString(R.string.common_cancel))
                .setDestructive(strs)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        // Cancel, -1, and any out-of-range position are ignored.
                        if (position < 0 || position >= strs.length) {
                            return;
                        }

                        String option = strs[position];
                        if (getString(R.string.common_open).equals(option)) {
                            if (file.exists()&&file.length()==attachItem.getSize()){
                                FileUtils.openFile(com.belvavik.olinking.utils.FileUtils.getDownloadPath(attachItem.getAttachName()), getApplicationContext());
                            }else {
                                if (attachItem.getFile()!=null&&attachItem.getFile().exists()){
                                    FileUtils.openFile(attachItem.getFile(), getApplicationContext());
                                }
                            }
                        } else if (getString(R.string.common_preview).equals(option)) {
                            // Uploaded local images are moved to the front of both lists, with
                            // duplicates removed first, so their paths and positions stay in step.
                            List<AttachItem> lis=getPreviewUploadAttachmentSuccessList();
                            for (AttachItem item:lis){
                                if (item.getFile()!=null&&item.getFile().getAbsolutePath()!=null) {
                                    if (mAttachmentList.contains(item)){
                                        mAttachmentList.remove(item);
                                    }
                                    mAttachmentList.add(0,item);
                                    String string = item.getFile().getAbsolutePath();
                                    if (mAttachmentImageList.contains(string)){
                                        mAttachmentImageList.remove(string);
                                    }
                                    mAttachmentImageList.add(0,item.getFile().getAbsolutePath());
                                }
                            }
                            // An image with a file path opens the local image list at its
                            // position. A local image on a newly uploaded row (image type 0) opens
                            // the same list. Anything else asks the server for a preview, which
                            // arrives in previewAttach.
                            if (FileIconUtils.isImageFileWithSuffix(attachItem.getSuffix())
                                    &&attachItem.getFilePath()!=null&&!attachItem.getFilePath().isEmpty()){
                                PreviewData previewData = new PreviewData();
                                previewData.setFilePath("");
                                previewData.setType(attachItem.getSuffix());
                                previewData.setSuffix(attachItem.getSuffix());
                                previewData.setIsMessageList(true);
                                previewData.setPositon(getImagePosition(attachItem.getId()));
                                previewData.setImageList(mAttachmentImageList);
                                PPTPreviewActivity.start(context, previewData);
                            } else if (isImageType==0
                                    &&mAttachmentImageList.size()>0
                                    &&FileIconUtils.isImageFileWithSuffix(attachItem.getAttachType())
                                    &&attachItem.getFile()!=null
                                    &&attachItem.getFile().exists()){
                                PreviewData previewData = new PreviewData();
                                previewData.setFilePath(attachItem.getFile().getPath());
                                previewData.setType("png");
                                previewData.setSuffix("png");
                                previewData.setIsMessageList(true);
                                previewData.setPositon(getImagePosition(attachItem.getId()));
                                previewData.setImageList(mAttachmentImageList);
                                PPTPreviewActivity.start(context,previewData);
                            } else {
                                mPresenter.previewAttach("app", attachItem.getAttachPath(), GlobalInfoOA.getInstance().getCompanyId(), attachItem.getAttachName());
                            }
                        } else if (getString(R.string.common_download).equals(option)) {
                            // The download starts on the presenter and reports back through
                            // createDownload, onDownloadProgress and onDownloadSeccessed.
                            mPresenter.downloadAttachment(StartFlowApprovalActivity.this, mApplicationFormId,attachItem.getId(), attachItem.getAttachName());

                        }
                    }
                }).setStyle(AlertView.Style.ActionSheet).build().show();

    }

    /**
     * Index of the attachment in mAttachmentList, or 0 when it is absent. The preview uses it as
     * the position in the image path list, which relies on both lists sharing the same order.
     */
    public int getImagePosition(String attachId) {
        for (int i = 0; i < mAttachmentList.size(); i++) {
            if (mAttachmentList.get(i).getId().equals(attachId)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * The dialog is built lazily at the bottom of the screen and full width. Its keypad feeds the
     * password view, and confirm dismisses it and sends the password to the presenter.
     */
    private void inputPassword() {
        if (mInputPasswordDialog == null) {
            mInputPasswordDialog = new Dialog(this, R.style.Theme_Light_Dialog);
            View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_input_password, null);
            Window window = mInputPasswordDialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.dialog_bottom_in_and_out);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            mInputPasswordDialog.setContentView(dialogView);
            SealPswView passwordView = dialogView.findViewById(R.id.password_view);
            PasswordKeyboardView keyboardView = dialogView.findViewById(R.id.pkv_view);
            keyboardView.setIOnKeyboardListener(new PasswordKeyboardView.OnKeyboardListener() {
                @Override
                public void onInsertKeyEvent(String text) {
                    passwordView.add(text);
                }

                @Override
                public void onDeleteKeyEvent() {
                    passwordView.delete();
                }
            });
            dialogView.findViewById(R.id.btn_password_cancel).setOnClickListener(v -> mInputPasswordDialog.dismiss());
            dialogView.findViewById(R.id.btn_password_confirm).setOnClickListener(v -> {
                mInputPasswordDialog.dismiss();
                mPresenter.validateApprovalPassword(passwordView.getPassword());
            });
        }
        mInputPasswordDialog.show();
        // Dismissing clears the field, so the next call builds a new dialog with an empty
        // password.
        mInputPasswordDialog.setOnDismissListener(dialog -> mInputPasswordDialog = null);
    }

    /**
     * 验证并提交表单
     *
     * @param enforce 0：保存草稿；其他：提交
     */
    private void validateAndSubmit(int buttonId, int enforce) {
        // Stores the submit type for the script's later answer. Nothing is sent unless the form
        // page loaded successfully.
        submitType = enforce;
            if (!isWebViewLoadSuccess) {
                ToastUtils.showToast(getApplicationContext(), getString(R.string.form_validation_failed));
                return;
            }
            if (mLoadTableDialog == null) {
                mLoadTableDialog = LoadingDialogs.createLoadingDialog(this, "");
            }
        // Draft and submit call the page's GetVerificationData with different content strings. The
        // answer arrives asynchronously through the bridge.
        if (enforce == 0) {
            LogUtils.d("yanzhegnbiao","验证表单：{\"content\":\"保存草稿QQPPK\"}");
            mWebview.evaluateJavascript("javascript:GetVerificationData(\'{\"content\":\"保存草稿QQPPK\"}\')", null);
        } else {
            LogUtils.d("yanzhegnbiao","验证表单：{\"content\":\"其他QQPPK\"}");
            mWebview.evaluateJavascript("javascript:GetVerificationData(\'{\"content\":\"其他QQPPK\"}\')", null);
        }
    }

    /**
     * A passed validation submits the page's field data with the title, opinion, stored submit
     * type and department, then records the action. A failed one cancels the loading dialog and
     * shows the page's tip.
     */
    @Override
    public void onReceiveValueFromJSInvoke(String json) {
        LogUtils.d("biaodanyanz","表单验证："+json);
        if (!TextUtils.isEmpty(json)) {
            ValidateFormResult validateFormResult = GsonUtils.Json2Java(json, ValidateFormResult.class);
            if (validateFormResult != null) {
                if (validateFormResult.isSuccess()) {
                    String data = GsonUtils.Java2Json(validateFormResult.getPostData().getPropArray());
                    mPresenter.submitApplicationForm(mApplicationFormId, mEtTitle.getText().toString(), String.valueOf(data), approvalOpinion, submitType, mSelectOrgId, 1);
                    addActionEvent("发起审批", 3);
                } else {
                    if (mLoadTableDialog != null) {
                        mLoadTableDialog.cancel();
                    }
                    ToastUtils.showToast(getApplicationContext(), validateFormResult.getTip());
                }
            }
        }else {
            if (mLoadTableDialog != null) {
                mLoadTableDialog.cancel();
            }
            ToastUtils.showToast(getApplicationContext(), getString(R.string.form_validation_failed));
        }
    }

    /**
     * Back always closes without setting a result.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //关联审批
        if (requestCode == 3 && resultCode ==Activity.RESULT_OK && null != data) {
            Bundle result = data.getExtras();
            List<ApprovalForm> selectedForms = (List<ApprovalForm>) result.getSerializable(KEY_LINKED_FORM_RESULT);
            if (selectedForms != null) {
                List<LinkedApplicationForm> linkedApplicationForms = new ArrayList<>(selectedForms.size());
                LinkedApplicationForm linkedApplicationForm;
                for (ApprovalForm entity : selectedForms) {
                    linkedApplicationForm = new LinkedApplicationForm(entity.getId(), entity.getApplNo(), entity.getApplName(), entity.getWorkflowName(),
                            entity.getIcon(), mApplicationFormId);
                    linkedApplicationForms.add(linkedApplicationForm);
                }
                mPresenter.linkApplicationForm(mApplicationFormId, linkedApplicationForms);
            }
        } else if (requestCode == 4 && resultCode ==Activity.RESULT_OK && null != data) {
            // Codes 4 and 273 (with result 284) return media items. Each path that still exists on
            // disk becomes an upload.
            List<MediaItem> mediaItems= (List<MediaItem>) data.getSerializableExtra("selected_photos");
            if (mediaItems!=null&&mediaItems.size()>0){
                for (MediaItem mediaItem:mediaItems){
                    File file=new File(mediaItem.getPath());
                    if (file.exists()){
                        createAttachmentItemAndUpload(file);
                    }
                }
            }
        } else if (requestCode==273&&resultCode==284
                &&data!=null){
            List<MediaItem> mediaItems= (List<MediaItem>) data.getSerializableExtra("data");
            if (mediaItems!=null&&mediaItems.size()>0){
                for (MediaItem mediaItem:mediaItems){
                    File file=new File(mediaItem.getPath());
                    if (file.exists()){
                        createAttachmentItemAndUpload(file);
                    }
                }
            }
        } else if (requestCode == 275&&data!=null) {
            File file= (File) data.getSerializableExtra("data");
            if (file!=null&&file.exists()){
                createAttachmentItemAndUpload(file);
            }
        } else if (requestCode == 277 && null != data) {
            List<File> files= (List<File>) data.getSerializableExtra("fileList");
            if (files!=null&&!files.isEmpty()){
                for (File file:files){
                    if (file!=null&&file.exists()){
                        createAttachmentItemAndUpload(file);
                    }
                }
            }
        } else if (requestCode == 5 && resultCode == Activity.RESULT_OK && null != data) {
            MusicInfo musicInfo= (MusicInfo) data.getSerializableExtra("music");
            if (musicInfo!=null){
                File file=new File(musicInfo.getUrl());
                if (file.exists()){
                    createAttachmentItemAndUpload(file);
                }
            }
        } else if (requestCode == 873&&resultCode== Activity.RESULT_OK) {
            // On OK the person picker result goes to the page twice: the returned list to
            // getPersonSel, and PersonPicker's picked list to personSelectResultDataKey. A cancel
            // clears the picker.
            String string = GsonUtils.JavaList2Json((List) data.getSerializableExtra("result_list_key"));
            mWebview.evaluateJavascript("javascript:getPersonSel(" + string + ")", null);
        }
        if (requestCode==873&&resultCode==Activity.RESULT_CANCELED){
            PersonPicker.getInstance().clearData();
        }
        if (requestCode==873&&resultCode==Activity.RESULT_OK){
            String string = GsonUtils.JavaList2Json(PersonPicker.getInstance().getPickedList());
            mWebview.evaluateJavascript("javascript:personSelectResultDataKey("+string+")",null);
        }
        //发票历史记录
        if (requestCode==456&&resultCode== Activity.RESULT_OK) {
            // The invoice results are JSON text inserted straight into the page's call, 456 for
            // the history choice and 458 for the invoice choice.
            String infoJson = data.getStringExtra("select_invoice_result_key");
            mWebview.evaluateJavascript("javascript:selectInvoiceData("+infoJson+")", null);
        }
        //发票
        if (requestCode==458&&resultCode== Activity.RESULT_OK) {
            String infoJson = data.getStringExtra("select_invoice_result_key");
            mWebview.evaluateJavascript("javascript:InvoiceSelectedData("+infoJson+")", null);
        }
    }

    /**
     * 创建并上传附件
     */
    private void createAttachmentItemAndUpload(File file) {
        // Files over 50 MiB (52,428,800 bytes) are rejected before any row or upload is created.
        if (file.length() > 50 * 1024 * 1024) {
            ToastUtils.showToast(getApplicationContext(), getString(R.string.string_can_not_upload_larger_than_50MB));
            return;
        }
        AttachItem attachItem = new AttachItem();
        attachItem.setCompanyId(GlobalInfoOA.getInstance().getCompanyId());
        attachItem.setBusinessId(mApplicationFormId);
        attachItem.setFile(file);
        attachItem.setFilePath(file.getPath());
        attachItem.setAttachName(file.getName());
        attachItem.setType(0);
        attachItem.setSize(file.length());
        // The current time in milliseconds serves as the row tag and upload id until
        // onFinishUploadAttachment swaps in the server id. A value already given out is raised by
        // one, so files added in the same millisecond get distinct ids.
        long tempId = Math.max(System.currentTimeMillis(), mLastTempAttachId + 1);
        mLastTempAttachId = tempId;
        attachItem.setId(String.valueOf(tempId));

        // The row must exist before the upload starts, because progress and results find it by the
        // temporary id.
        addAttachmentView(attachItem, true, true);
        mPresenter.uploadAttach(attachItem);
    }

    @Override
    protected void onDestroy() {
        // Unregisters the broadcast again, clears the person picker's shared data, and drops the
        // preview list.
        super.onDestroy();
        mPresenter.unregisterBroadcast();
        PersonPicker.getInstance().clearData();
        mPreviewUploadAttachmentList = null;
    }

    private class Mobile {
        //js调用回调
        @JavascriptInterface
        public void onGetWebContentHeight() {
            mWebview.post(() -> {
                mWebview.measure(0, 0);
                int webViewContentHeight = mWebview.getMeasuredHeight();
                runOnUiThread(() -> {
                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mWebview.getLayoutParams();
                    float density = context.getResources().getDisplayMetrics().density;
                    LogUtils.i("webViewUtil","measuredHeight=" + webViewContentHeight + "测量："+density);
                    lp.height = (int) ((webViewContentHeight * density) + 0.5f);
                });
            });
        }
    }
}
