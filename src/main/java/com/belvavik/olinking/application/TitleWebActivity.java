/*
 * Shows one Module's web page in a WebView under a title bar and switches between a loading
 * placeholder, the page, an error page and a no-permission view as loading goes on. initData reads
 * the Module from the intent and sets up a JavaScript bridge, a chrome client for file choosing
 * and a view client that tracks page start, finish and errors. It then either loads the module URL
 * directly with a 15-second timeout, or first asks a presenter for a permission-checked URL. The
 * timer, the WebView callbacks and the error page's retry handler share the isLoadError,
 * loadFinish and countDownTimer fields. File-chooser callbacks wait in mUploadMessage or
 * mUploadCallbackAboveL until onActivityResult answers them, and other request codes pass their
 * results to named JavaScript functions in the page.
 */
package com.belvavik.olinking.application;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebHistoryItem;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.bumptech.glide.Glide;
import com.belvavik.app.common.utils.GsonUtils;
import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.base.BasicActivity;
import com.belvavik.olinking.base.IBaseView;
import com.belvavik.olinking.bean.CustomApplicationPermissionBean;
import com.belvavik.olinking.bean.Module;
import com.belvavik.olinking.bean.vo.ApprovalFormDetailVo;
import com.belvavik.olinking.core.ApiUtils;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.core.UrlConstants;
import com.belvavik.olinking.customerview.CameraViewActivity;
import com.belvavik.olinking.customerview.LoadingDialogs;
import com.belvavik.olinking.customerview.PopupWindows;
import com.belvavik.olinking.customerview.ProgressWebView;
import com.belvavik.olinking.customerview.iosstyledialog.AlertView;
import com.belvavik.olinking.dao.impl.CommonDao;
import com.belvavik.olinking.databinding.ActivityCommentWebViewJumpBinding;
import com.belvavik.olinking.main.ShareToActivity;
import com.belvavik.olinking.messages.iview.IChatView;
import com.belvavik.olinking.presenter.BasePresenterImpl;
import com.belvavik.olinking.presenter.ChatPresenter;
import com.belvavik.olinking.utils.GlideImageLoader;
import com.belvavik.olinking.utils.IntentUtils;
import com.belvavik.olinking.utils.JSInvoke;
import com.belvavik.olinking.utils.LogUtils;
import com.belvavik.olinking.utils.NetWorkTypeUtils;
import com.belvavik.olinking.utils.PersonPicker;
import com.belvavik.olinking.utils.TrackerUtils;
import com.belvavik.olinking.utils.WebviewUtils;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * des:组合应用的webView
 */
public class TitleWebActivity extends BasicActivity<ActivityCommentWebViewJumpBinding> implements IBaseView {
    /**
     * Set to this in initData before showLoadingView runs. Dialogs, Glide and the network check in
     * the retry handler use it, and it is null until initData runs.
     */
    private Context context;
    /**
     * Read from the "module" extra. initData finishes the activity when it is missing, so the code
     * after that check treats it as non-null; onResume and onPause still check it because they run
     * even after that early finish.
     */
    private Module module;
    /**
     * At most one timer is live at a time, and null means none is running. loadWebView returns
     * early when this is non-null, and every path that stops the timer also sets the field back to
     * null so a later load can start a new one.
     */
    private CountDownTimer countDownTimer;// 倒计时，15秒
    /**
     * Single-Uri callback from the openFileChooser overloads. It must be answered once with a Uri
     * or null and then cleared.
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Multi-Uri callback from onShowFileChooser. Each delivering or cancelling path sets it to
     * null after calling onReceiveValue, so the page's file input is not left waiting.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    /**
     * Intent extra keys: start writes them and initData reads them back.
     */
    private static final String TITLE_COLOR_KEY = "titleColorKey";
    private static final String PERMISSION_KEY = "permissionKey";
    /**
     * onActivityResult routes on these two codes: 0x9002 is 36866 for the camera screen and 0x9003
     * is 36867 for the system chooser.
     */
    private static final int FILE_CAMERA_RESULT_CODE = 0x9002;
    private static final int FILE_CHOOSER_RESULTE_CODE = 0x9003;
    /**
     * Action sheet labels, assigned in onShowFileChooser in the order camera, photo, file.
     * showSelectFileToUploadDialog maps positions 0, 1 and 2 to that same order.
     */
    String[] menuString;
    /**
     * Starts as the module URL and is replaced by each URL reported in onPageStarted and by the
     * permission response URL. onReceivedError compares a failing request against it to tell a
     * main-page failure from a sub-resource failure.
     */
    private String webUrl; // 需要访问的网址
    /**
     * The timeout's onFinish reads both flags: it shows the error page when an error was recorded
     * or no page has finished.
     */
    private boolean isLoadError;  //是否加载失败
    private boolean loadFinish;  //加载完成
    /**
     * Chooses between loading directly and querying permission first, both at startup and on each
     * retry from the error page.
     */
    private boolean isNeedRequestPerssion;
    /**
     * Registered in initData, before the activity starts, as AndroidX requires for
     * registerForActivityResult. Its callback opens the camera or cancels the pending upload.
     */
    ActivityResultLauncher<String> permissionLauncher;

    /**
     * Takes the permission flag, so the page URL may come from the permission response instead of
     * the module. The context must be an Activity because it is cast before launching.
     */
    public static void start(Context context, Module module, String titleColor,boolean isNeedRequestPermission) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("module", module);
        bundle.putString(TITLE_COLOR_KEY, titleColor);
        bundle.putBoolean(PERMISSION_KEY, isNeedRequestPermission);
        IntentUtils.startActivity((Activity) context, TitleWebActivity.class, bundle);
    }

    /**
     * Leaves PERMISSION_KEY unset, so initData reads the default false and loads the module URL
     * directly.
     */
    public static void start(Context context, Module module, String titleColor) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("module", module);
        bundle.putString(TITLE_COLOR_KEY, titleColor);
        IntentUtils.startActivity((Activity) context, TitleWebActivity.class, bundle);
    }

    @Override
    public ActivityCommentWebViewJumpBinding initView(Bundle savedInstanceState) {
        // Inflates the view binding that every other method reaches through binding.
        return ActivityCommentWebViewJumpBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        // Set before showLoadingView, whose Glide call is skipped while context is null.
        context =this;
        // Registered before the module check, so the launcher exists even on the early-finish
        // path.
        permissionLauncher =registerForActivityResult(new ActivityResultContracts.RequestPermission(),isGranted ->{
            // Granted: opens the camera screen the same way as when the permission was already
            // held in showSelectFileToUploadDialog, and the result arrives under
            // FILE_CAMERA_RESULT_CODE.
            if (isGranted) {
                TrackerUtils.sendActionEvent(module.getName(),"拍照");
                Intent intent = new Intent(TitleWebActivity.this, CameraViewActivity.class);
                intent.putExtra("type", 2);
                startActivityForResult(intent, FILE_CAMERA_RESULT_CODE);
            } else {
                // Denied: answers the multi-file callback with null so the page's input is
                // released, then shows the refusal popup.
                if (mUploadCallbackAboveL != null) {
                    mUploadCallbackAboveL.onReceiveValue(null);
                    mUploadCallbackAboveL = null;
                }
                PopupWindows.requestPermission(TitleWebActivity.this,getString(R.string.refused_camera_permissions),null);
            }
        });
        module = (Module) getIntent().getSerializableExtra("module");
        if (module == null) {// 数据有误
            ToastUtils.showToast(getApplicationContext(), getString(R.string.data_load_error2));
            finish();
            return;
        }
        String titleColor = getIntent().getStringExtra(TITLE_COLOR_KEY);
        // The two-argument start never writes this extra, so the default false applies there.
        isNeedRequestPerssion =getIntent().getBooleanExtra(PERMISSION_KEY,false);
        binding.titleViewApp.setTitleText(module.getName(), getString(R.string.app_name));
        // Runs after the null check because showLoadingView reads the module's name and icon.
        showLoadingView();
        // The colour must be a string that Color.parseColor accepts, such as "#1E88E5"; a
        // malformed value throws IllegalArgumentException. It is applied to both the status bar
        // and the title background.
        if (titleColor != null && !TextUtils.isEmpty(titleColor)) {
            setStatusBar(TitleWebActivity.this,Color.parseColor(titleColor),true);
            binding.titleViewApp.setTitleBackgroundColor(Color.parseColor(titleColor));
        }
        webUrl = module.getUrl();
        // The browser button stays hidden until a load path starts: the direct load, a permission
        // success or a retry from the error page shows it.
        binding.titleViewApp.setBrowserBtnVisivility(View.GONE).setShareData(module).setBrowserOpenUrl(module.getUrl());
        WebviewUtils.initWebview(binding.webView);
        binding.webView.setProgressBarVisibility(View.GONE);
        // Exposed to page scripts as window.AndroidWebView. Among the listener methods, only
        // onReceiveInfo has a body here.
        binding.webView.addJavascriptInterface(new JSInvoke(this, binding.webView, new JSInvoke.OnJSInvokeListener() {
            @Override
            public void onReceivePageHeight(String height) {
            }

            @Override
            public void onReceiveValueFromJSInvoke(String value) {
            }

            @Override
            public void onGetInfoData() {
            }

            @Override
            public void onReceiveInfo(int msgType, String message, int errorState, String errorMsg) {
                LogUtils.d("webViewUtil","onReceiveInfo============："+msgType+"***"+message+"***"+errorState+"***"+errorMsg);
                // msgType picks the presentation: 1 and 2 show the error page without or with
                // tap-to-retry, 3 shows a toast and 4 shows a single-button dialog. Any other
                // value shows nothing, but errorState is still checked below.
                switch (msgType) {
                    case 1: //显示错误页，不可点击重试
                        displayErrorPage(message,false);
                        break;
                    case 2: //显示错误页，可点击重试
                        displayErrorPage(message,true);
                        break;
                    case 3: //直接显示消息
                        ToastUtils.showToast(getApplicationContext(), message);
                        break;
                    case 4: // 弹出框
                        PopupWindows.showDialog(TitleWebActivity.this,message,"",new String[]{getString(R.string.affirm)},false,false,(v, position)->{
                        });
                        break;
                }
                // Separate from msgType: for example msgType 3 with errorState 1 shows the toast
                // and also reports errorMsg to the service.
                if (1 == errorState) {
                    new BasePresenterImpl().sendErrorBackToService(errorMsg);
                }
            }

            @Override
            public void onMachineVerify(String data) {
            }

            @Override
            public void searchLinkApproval(Bundle data) {
            }

            @Override
            public void uploadFile(int permission, Bundle uploadData) {
            }
        }), "AndroidWebView");
        // 添加客户端支持
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onPermissionRequest(final PermissionRequest request) {
                super.onPermissionRequest(request);
            }

            // 旧版文件选择回调
            @SuppressWarnings("unused")
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                // openFileChooser is not part of the public WebChromeClient API, hence no
                // @Override. Each overload stores the single-Uri callback and opens the same
                // action sheet.
                mUploadMessage = uploadMsg;
                showSelectFileToUploadDialog();
            }

            @SuppressWarnings("unused")
            public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
                mUploadMessage = uploadMsg;
                showSelectFileToUploadDialog();
            }

            @SuppressWarnings("unused")
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                mUploadMessage = uploadMsg;
                showSelectFileToUploadDialog();
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                // Returning true claims the request, so mUploadCallbackAboveL must later be
                // answered exactly once, either with URIs or with null.
                mUploadCallbackAboveL = filePathCallback;
                menuString = new String[]{getResources().getString(R.string.string_take_photo),
                        getResources().getString(R.string.string_photo),
                        getResources().getString(R.string.common_file)};
                showSelectFileToUploadDialog();
                return true;
            }
        });
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Cancels the load on any certificate error, without prompting the user.
                sslErrorHandler.cancel();
            }

            @Override
            public void onPageStarted(final WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Keeps webUrl equal to the page being loaded so onReceivedError can match the
                // failing request against it.
                webUrl = url;
                LogUtils.d("webViewUtil","开始加载"+webUrl);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LogUtils.d("webViewUtil","加载成功"+url);
                // A finished page stops the timeout, so onFinish cannot switch to the error page
                // afterwards.
                if( countDownTimer != null){
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                // loadFinish becomes true even after an error; in that case isLoadError keeps the
                // error view in place and the page title out of the header.
                loadFinish = true;
                hideLoadingView();
                if (!isLoadError) {
                    hideNoDataView();
                }
                String title = binding.webView.getTitle();
                if (!isLoadError) {
                    binding.titleViewApp.setTitleText(title, module.getName());
                }
                // The back icon tracks the WebView history, as onBackPressed does.
                if (binding.webView.canGoBack()) {
                    binding.titleViewApp.setBackIconVisibility(View.VISIBLE);
                }else{
                    binding.titleViewApp.setBackIconVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only a failure of the page in webUrl switches to the error page; failures of
                // images, scripts and other sub-resources are only logged and reported. webUrl
                // must be non-null for this comparison.
                if(webUrl.equals(request.getUrl().toString())) {
                    webUrl = request.getUrl().toString();
                    webUrl = request.getUrl().toString();
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        countDownTimer = null;
                    }
                    isLoadError = true; //加载失败
                    loadFinish = true; //页面已经加载完成
                    displayErrorPage(getString(R.string.load_com_web_error), true);
                }
                LogUtils.i("webViewUtil","加载失败："+request.getUrl());
                // Reports the error description for every failed request, main page or
                // sub-resource. A reply of 1 is logged as a success, and a failure only logs its
                // message.
                new CommonDao().sendErrorToService(error.getDescription()).subscribe(
                        integer -> {
                            if (integer == 1) {
                                LogUtils.i("error send back successfully");
                            }
                        },
                        throwable -> LogUtils.e("TitleWebActivity##sendErrorBackToService##" +
                                throwable.getMessage()));
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }

        });

        // Only logs the current history item's title; before the first load there is usually no
        // current item, so nothing is logged.
        WebBackForwardList backForwardList = binding.webView.copyBackForwardList();
        WebHistoryItem item = backForwardList.getCurrentItem();
        if (item != null) {
            LogUtils.i("biaoti", "标题是---------------：" + item.getTitle());
        }
        binding.webView.setProgressBarVisibility(View.VISIBLE);
        // Titles sent by the page replace the header text unless an error is recorded, and the
        // module name is passed alongside.
        binding.webView.setWebviewTitleListener(new ProgressWebView.IWebviewTitleListener() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (!isLoadError) {
                    binding.titleViewApp.setTitleText(title, module.getName());
                }
            }
        });
        // Cookies are set for the initial URL. On the permission path the URL loaded later comes
        // from the response and may differ.
        binding.webView.setCookies(webUrl);
        // Clears cache and history before the first load, so back navigation starts from this
        // page.
        binding.webView.clearCache(true);
        binding.webView.clearHistory();
        if(isNeedRequestPerssion){
            getPermission();
        }else{
            binding.titleViewApp.setBrowserBtnVisivility(View.VISIBLE);
            // The timeout starts before loadUrl so that a page which never finishes still ends on
            // the error page. On the permission branch no timer is started.
            loadWebView();
            binding.webView.loadUrl(webUrl);
            // On any channel other than "release", the same URL is loaded a second time.
            if(!"release".equals(ApiUtils.getInstance().getChannel())){
                binding.webView.loadUrl(webUrl);
            }
        }
    }

    /**
     * Starts the load timeout and resets both flags. A call made while a timer is running does
     * nothing, so repeated calls never stack timers. If onPageFinished does not arrive within 15
     * s, loadFinish is still false when onFinish runs and the retryable error page appears.
     */
    private void loadWebView(){
        if( countDownTimer != null ){
            return;
        }
        isLoadError = false;
        loadFinish = false;
        // 15 * 1000 = 15000 ms in total, ticking every 1000 ms, so about fifteen ticks, each of
        // which only logs.
        countDownTimer = new CountDownTimer(15 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                LogUtils.d("wangchao", "标题是===========开始" + millisUntilFinished );
            }
            @Override
            public void onFinish() {
                LogUtils.d("wangchao", "标题是===========结束" + isLoadError );
                if(isLoadError || !loadFinish){
                    displayErrorPage(getString(R.string.load_com_web_error),true);
                }
            }
        };
        countDownTimer.start();
    }

    /**
     * Marks the page as errored while the request is in flight, so titles from any earlier content
     * stay out of the header and onPageFinished keeps the other views. moduleType becomes a string
     * by concatenation, and "3" is passed as-is. One of three callbacks then decides the view.
     */
    private void getPermission() {
        isLoadError = true;
        new ChatPresenter(context).getApplicationPermission(GlobalInfoOA.getInstance().getUserId(),
                GlobalInfoOA.getInstance().getCompanyId(),GlobalInfoOA.getInstance().getEmpId(),module.getId(),""+module.getModuleType(),"3",new IChatView.IAppPermissionView() {
                    @Override
                    public void showApplicationPermission(CustomApplicationPermissionBean permissionBean) {
                        binding.titleViewApp.setBrowserBtnVisivility(View.VISIBLE);
                        isLoadError = false;
                        // The returned URL replaces the module URL and is loaded without starting
                        // the timeout timer.
                        webUrl = permissionBean.getUrl();
                        binding.webView.loadUrl(webUrl);
                    }

                    @Override
                    public void getApplicationPermissionError(String errorMessage) {
                        binding.titleViewApp.setBrowserBtnVisivility(View.GONE);
                        // Retryable: because isNeedRequestPerssion is true on this path, a tap on
                        // the error page calls getPermission again.
                        displayErrorPage(getString(R.string.load_com_web_error), true);
                    }

                    @Override
                    public void noApplicationPermission() {
                        binding.titleViewApp.setBrowserBtnVisivility(View.GONE);
                        showNoApplicationPermissionView();
                    }
                });
    }

    /**
     * Hides the error view and the web container, then calls hideLoadingView last. That call makes
     * rlWebview visible again and hides the loading view.
     */
    private void showNoApplicationPermissionView(){
        binding.rlNoPermission.setVisibility(View.VISIBLE);
        binding.loadErrorView.getRoot().setVisibility(View.GONE);
        binding.rlWebview.setVisibility(View.GONE);
        hideLoadingView();
    }

    /**
     * Shows the web container and hides the placeholder, leaving the error and no-permission views
     * as they are.
     */
    private void hideLoadingView(){
        binding.rlWebview.setVisibility(View.VISIBLE);
        binding.llLoadingView.setVisibility(View.GONE);
    }

    /**
     * Requires a non-null module. It shows the placeholder with the module name, an animated
     * loading image and the module's icon.
     */
    private void showLoadingView(){
        binding.llLoadingView.setVisibility(View.VISIBLE);
        binding.rlWebview.setVisibility(View.GONE);
        binding.applicationName.setText(module.getName());
        if (context != null) {
            // The Glide load is posted to the UI thread and skipped while context is still null.
            runOnUiThread(()->{
               Glide.with(context).load(R.mipmap.ionic_loading).into(binding.ivLoading);
            });
        }
        // A font icon string has the form "name" or "name-rrggbb". For example "icon_home-ff8800"
        // gives str "icon_home" and colour "#ff8800". Three or more parts leave str empty, so the
        // lookup below finds nothing and the default image is used. getIcon must be non-null for
        // split.
        if ("0".equals(module.getIconType())) { // 字体图标
            binding.icon.setVisibility(View.GONE);
            binding.tvIcon.setVisibility(View.VISIBLE);
            String[] iconParts = module.getIcon().split("-");
            int icon = 0;
            String color = "#cccccc";
            String str = "";
            if (iconParts.length == 1) {
                str = iconParts[0];
            } else if (iconParts.length == 2) {
                str = iconParts[0];
                color = "#" + iconParts[1];
            }
            // getIdentifier returns 0 when no string resource has that name, which selects the
            // image fallback below.
            icon = this.getResources().getIdentifier(str, "string", this.getPackageName());
            if (icon > 0) {
                Typeface typefaceApplication = Typeface.createFromAsset(this.getResources().getAssets(), "iconforapplication.ttf");
                binding.tvIcon.setTypeface(typefaceApplication);
                binding.tvIcon.setText(this.getResources().getString(icon));
                binding.tvIcon.setBorderColor(Color.parseColor(color));
            } else {
                binding.icon.setVisibility(View.VISIBLE);
                binding.tvIcon.setVisibility(View.GONE);
                binding.icon.setImageResource(R.mipmap.application_no_icon_defaul);
            }
        } else { // 图片图标
            binding.icon.setVisibility(View.VISIBLE);
            binding.tvIcon.setVisibility(View.GONE);
            // The icon value is an id that UrlConstants.genUrlById turns into a URL, and
            // GlideImageLoader falls back to the default icon.
            if (null != module && module.getIcon() != null) {
                GlideImageLoader.loadIcon(this, Objects.requireNonNull(UrlConstants.genUrlById(module.getIcon())), binding.icon, R.mipmap.application_no_icon_defaul);
            }
        }
    }

    /**
     * Shows only the web container, clearing both the error and no-permission views.
     */
    private void hideNoDataView() {
        binding.rlWebview.setVisibility(View.VISIBLE);
        binding.loadErrorView.getRoot().setVisibility(View.GONE);
        binding.rlNoPermission.setVisibility(View.GONE);
    }

    /**
     * Stops the timeout first so it cannot fire again over this view. When state is false, a tap
     * does nothing, and a tap with no network available also does nothing.
     */
    private void displayErrorPage(String error,boolean state) {
        hideLoadingView();
        if( countDownTimer != null){
            countDownTimer.cancel();
            countDownTimer = null;
        }
        binding.loadErrorView.getRoot().setVisibility(View.VISIBLE);
        binding.rlWebview.setVisibility(View.GONE);
        binding.rlNoPermission.setVisibility(View.GONE);
        binding.loadErrorView.loadingImg.setVisibility(View.GONE);
        binding.loadErrorView.loadingText.setVisibility(View.GONE);
        binding.loadErrorView.ivLoading.setVisibility(View.GONE);
        binding.loadErrorView.errorText.setText(error);
        binding.loadErrorView.errorImg.setImageResource(R.mipmap.web_view_load_error_comstom);
        binding.loadErrorView.errorImg.setVisibility(View.VISIBLE);
        binding.loadErrorView.errorText.setVisibility(View.VISIBLE);
        // Each call replaces the click listener, so the latest state flag decides whether retry
        // works.
        binding.loadErrorView.getRoot().setOnClickListener(view -> {
             if (!NetWorkTypeUtils.isNetworkAvailable(context) || !state) {
                 return;
             }
             hideLoadingView();
            // Retry follows the same two branches as initData. The direct branch reloads and
            // resets the flags without starting a new timeout.
            if(isNeedRequestPerssion){
                getPermission();
            }else{
                binding.titleViewApp.setBrowserBtnVisivility(View.VISIBLE);
                binding.webView.reload();
                isLoadError = false;
                loadFinish = false;
                hideNoDataView();
            }
            LogUtils.i("webViewUtil", "重新加载++++++++：" + binding.webView.getUrl());
        });
    }

    /**
     * Action sheet whose item actions are chosen by matching the clicked label; positions outside
     * the array, such as a cancel, are ignored.
     */
    private void showDialog() {
        final String[] s = new String[]{getString(R.string.share_to_friend), getString(R.string.open_in_browser)};
        AlertView dialog = new AlertView.Builder().setContext(context).setCancelText(null).setDestructive(s).setOnItemClickListener((v, position) -> {
            if (position >= 0 && position < s.length) {
                String what = s[position];
                if (getString(R.string.share_to_friend).equals(what)) {
                    ShareToActivity.start(context, 10, module);
                } else if (getString(R.string.open_in_browser).equals(what)) {
                    // Opens a fixed address in an external browser with ACTION_VIEW, whatever
                    // module is shown.
                    Uri uri = Uri.parse("https://www.baidu.com");
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                }
            }
        }).setStyle(AlertView.Style.ActionSheet).build();
        dialog.setCancelable(true);
        dialog.show();
    }


    /**
     * Applies the colour on each branch. The first two branches try vendor window flags through
     * reflection, and each returns false when its fields or methods do not exist. The last branch
     * sets the platform light-status-bar flag regardless of isDarkIcon, and setSystemUiVisibility
     * replaces any other visibility flags with that one.
     */
    public void setStatusBar(Activity activity, int statusBarColor,boolean isDarkIcon) {
        // 设置黑色字体
        if (setMIUISetStatusBarLightMode(activity.getWindow(), isDarkIcon)) {
            activity.getWindow().setStatusBarColor(statusBarColor);
        } else if (setMeizuStatusBarDarkIcon(activity, isDarkIcon)) {
            activity.getWindow().setStatusBarColor(statusBarColor);
        } else {
            activity.getWindow().setStatusBarColor(statusBarColor);
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * Reads a static bit and an instance flags field from WindowManager.LayoutParams by
     * reflection, sets or clears the bit, and writes the attributes back. For example, flags
     * 0b0100 with bit 0b0001 become 0b0101 when dark and stay 0b0100 when cleared. Any reflective
     * failure is logged and returns false, so setStatusBar tries its next branch.
     */
    private boolean setMeizuStatusBarDarkIcon(Activity activity, boolean dark) {
        boolean result = false;
        if (activity != null) {
            try {
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (dark) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                activity.getWindow().setAttributes(lp);
                result = true;
            } catch (Exception e) {
                LogUtils.e(e.getMessage());
            }
        }
        return result;
    }

    /**
     * Loads a LayoutParams class by name, reads its flag constant and calls setExtraFlags(value,
     * mask) on the window. (flag, flag) sets only that bit and (0, flag) clears only that bit,
     * leaving other extra flags unchanged. A missing class or method is caught and returns false.
     */
    private boolean setMIUISetStatusBarLightMode(Window window, boolean darkmode) {
        boolean result = false;
        if (window != null) {
            Class clazz = window.getClass();
            try {
                int darkModeFlag;
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                darkModeFlag = field.getInt(layoutParams);
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                if (darkmode) {
                    extraFlagField.invoke(window, darkModeFlag, darkModeFlag);//状态栏透明且黑色字体
                } else {
                    extraFlagField.invoke(window, 0, darkModeFlag);//清除黑色字体
                }
                result = true;
            } catch (Exception e) {
                LogUtils.e(e.getMessage());
            }
        }
        return result;
    }

    @Override
    public void onBackPressed() {
        // Steps back through WebView history first, and closes the activity only when no history
        // is left.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Runs window.<method> in the page and finishes the activity when the result string is exactly
     * "0". evaluateJavascript returns the value JSON-encoded, so a numeric 0 matches but a JS
     * string "0" arrives with quotes and does not.
     */
    private void invokeVoidJS(String method) {
        binding.webView.evaluateJavascript("javascript:window." + method, s -> {
            if (s.equals("0")) {
                finish();
            }
        });
    }

    @Override
    public void showFailureMsg(String msg) {
    }

    @Override
    public void showErrorMsg(String msg) {
        // Both overloads send the message to the service through a new presenter instead of
        // showing it.
        new BasePresenterImpl().sendErrorBackToService(msg);
    }

    @Override
    public void showErrorMsg(String module, String msg) {
        new BasePresenterImpl().sendErrorBackToService(module, msg);
    }

    @Override
    public void showLoading(String msg) {
        // Creates a dialog only when none is showing, so repeated calls do not stack dialogs.
        if (!LoadingDialogs.isShow()) {
            LoadingDialogs.createLoadingDialog(TitleWebActivity.this,  msg);
        }
    }

    /**
     * 文件选择对话框
     */
    private void showSelectFileToUploadDialog() {
        // Position -1 is the cancel button, which answers only the multi-file callback with null.
        // Positions 0 to 2 follow the menuString order: camera, photo, file.
        new AlertView.Builder().setContext(this).setCancelText(getString(R.string.common_cancel)).setDestructive(menuString).setOnItemClickListener((item, position) -> {
            if(position == -1) {
                if (mUploadCallbackAboveL != null) {
                    mUploadCallbackAboveL.onReceiveValue(null);
                    mUploadCallbackAboveL = null;
                }
            }else{
                switch (position) {
                    case 0:
                        // With the camera permission already held, the camera screen opens at once
                        // and its result comes back under FILE_CAMERA_RESULT_CODE.
                        if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                            TrackerUtils.sendActionEvent(module.getName(),"拍照");
                            Intent intent = new Intent(TitleWebActivity.this, CameraViewActivity.class);
                            intent.putExtra("type", 2);
                            startActivityForResult(intent, FILE_CAMERA_RESULT_CODE);
                        } else {
                            TrackerUtils.sendActionEvent(module.getName(),"申请摄像头权限");
                            // Explains the request first. Button 0 cancels, releasing the pending
                            // upload with null and showing the refusal popup. Any other button
                            // asks the system through permissionLauncher, whose callback in
                            // initData continues the flow.
                            PopupWindows.showPopWindow(
                                    this,
                                    getString(R.string.take_request_camera_permissions),
                                    "",
                                    new String[]{getString(R.string.common_cancel), getString(R.string.common_confirm)},
                                    (view, buttonIndex) -> {
                                        if (0 != buttonIndex) {
                                            permissionLauncher.launch(Manifest.permission.CAMERA);
                                        } else {
                                            if (mUploadCallbackAboveL != null) {
                                                mUploadCallbackAboveL.onReceiveValue(null);
                                                mUploadCallbackAboveL = null;
                                            }
                                            PopupWindows.requestPermission(
                                                    TitleWebActivity.this,
                                                    this.getString(R.string.refused_camera_permissions),
                                                    null);
                                        }
                                    }
                            );

                        }
                        break;
                    case 1:
                        TrackerUtils.sendActionEvent(module.getName(),"选择图片");
                        choosePhoto();
                        break;
                    case 2:
                        TrackerUtils.sendActionEvent(module.getName(),"选择文件");
                        chooseFile();
                        break;
                    default:
                        break;
                }
            }
        }).setStyle(AlertView.Style.ActionSheet).build().show();
    }

    /**
     * Limits the chooser to images. chooseFile uses the same request code, so onActivityResult
     * treats both results the same way.
     */
    private void choosePhoto(){
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*"); // 设置文件类型 * -- 所有类型
        startActivityForResult(Intent.createChooser(intent, "Image Chooser"), FILE_CHOOSER_RESULTE_CODE);
    }

    private void chooseFile(){
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*"); // 设置文件类型 * -- 所有类型
        startActivityForResult(Intent.createChooser(intent, "Image Chooser"), FILE_CHOOSER_RESULTE_CODE);
    }

    /**
     * The first group of blocks matches fixed request codes and passes results into named page
     * functions. After them, pending upload callbacks are resolved: the method returns early when
     * none is pending, and on a non-OK result both callbacks receive null.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The file path is inserted between single quotes, so it reaches the page as a JS string
        // literal.
        if (requestCode == 275 && data != null) {//发票识别
            File scanFile = (File) data.getSerializableExtra("data");
            if (scanFile != null && scanFile.exists()) {
                    binding.webView.evaluateJavascript("javascript:PhotoAlbumData('" + scanFile.getAbsolutePath() + "')", null);
            }
        }
        if (requestCode == 457) {//识别抵扣
            if (resultCode == Activity.RESULT_OK) {
                // Assumes data is non-null whenever the result is OK. The text is wrapped as a
                // JSON object, for example "abc" becomes {"content":"abc"}.
                String result = data.getStringExtra("inputDeduction");
                Map<String, Object> vo = new HashMap<>();
                vo.put("content", result);
                binding.webView.evaluateJavascript("javascript:InvoiceDetailsData(" +GsonUtils.Java2Json(vo) + ")", null);
            }
        }
        if (requestCode == 873 && resultCode == Activity.RESULT_OK) {
            // The picked members are serialized to a JSON array and passed as the argument, then
            // the shared picker is cleared so the next selection starts empty.
            String selectedMemberId = GsonUtils.JavaList2Json(PersonPicker.getInstance().getPickedList());
            binding.webView.evaluateJavascript("javascript:personSelectResultDataKey(" + selectedMemberId + ")", null);// 员工选择结果
            PersonPicker.getInstance().clearData();
        }

        if(requestCode == 0){// 扫码结果回调
            if(Activity.RESULT_OK == resultCode&& data != null){
                String resultContent = data.getStringExtra("INVOICE_DISTINGUISH_RESULT_DATA");
                int invoiceType = data.getIntExtra("invoice_distinguish_type",0);
                LogUtils.d("saomiaojie","扫描结果："+resultContent+"类型："+invoiceType);
                // Scan types 0 and 1 are ignored; any other type is shown in a toast and passed
                // on. Java2Json turns the text into a quoted JSON string, so it is a valid JS
                // argument.
                if(invoiceType != 0 && invoiceType != 1){
                    ToastUtils.showToast(context,"识别结果："+resultContent);
                    binding.webView.evaluateJavascript("javascript:SweepCodeData(" + GsonUtils.Java2Json(resultContent) + ")", null);
                } // 发票识别不处理结果
            }
        }

        // Matches the custom result code 300 rather than RESULT_OK, and inserts the location
        // between single quotes.
        if (requestCode == 289 && 300 == resultCode) {
            String lastGPS = data.getStringExtra("location");
            binding.webView.evaluateJavascript("javascript:CurrentLocationData('" + lastGPS + "')", null);
        }

        if (Activity.RESULT_OK == resultCode && requestCode == 290) { // 定位服务 返回
            String jsonData = data.getStringExtra("location");
            binding.webView.evaluateJavascript("javascript:LocationServiceData('" + jsonData + "')", null);
        }

        // 发票选择返回
        if (requestCode == 456 ) {
            if(resultCode == Activity.RESULT_OK) {
                String result = data.getStringExtra("select_invoice_result_key");
                LogUtils.d("fapiaoxuanze","发票选择:"+result);
                // The extra is inserted unquoted, so it must already be valid JSON or JS for the
                // call to parse.
                binding.webView.evaluateJavascript("javascript:selectInvoiceData(" + result + ")", null);
            }
        }

        // 获取当前已选择发票
        if(requestCode == 458 ){
            if(resultCode == Activity.RESULT_OK) {
                String result = data.getStringExtra("select_invoice_result_key");
                binding.webView.evaluateJavascript("javascript:InvoiceSelectedData(" + result + ")", null);
            }
        }

        // Nothing more to do when no chooser is waiting.
        if(mUploadMessage == null && mUploadCallbackAboveL == null){
            return;
        }
        // A cancelled or failed result releases whichever callback is waiting with null, so the
        // page's file input can be used again.
        if (resultCode != RESULT_OK) {
            if (mUploadCallbackAboveL != null) {
                mUploadCallbackAboveL.onReceiveValue(null);
                mUploadCallbackAboveL = null;
            }
            if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(null);
                mUploadMessage = null;
            }
            return;
        }
        if (requestCode == FILE_CAMERA_RESULT_CODE) {
            Uri result = null;
            if (data != null) {
                if (data.getData() != null) {
                    result = data.getData();
                }
            }
            // data is dereferenced here without a null check.
            File vFile = (File) data.getSerializableExtra("data");
            if (result == null && vFile != null && vFile.exists()) {
                result = Uri.fromFile(vFile);
            }
            if (mUploadCallbackAboveL != null) {
                mUploadCallbackAboveL.onReceiveValue(new Uri[]{result});
                mUploadCallbackAboveL = null;
            } else if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(result);
                mUploadMessage = null;
            }
        } else if (requestCode == FILE_CHOOSER_RESULTE_CODE) {
            Uri result = null;
            if (data != null) {
                result = data.getData();
            }
            if (mUploadCallbackAboveL != null) {
                onActivityResultAboveL(data);
            } else if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(result);
                mUploadMessage = null;
            }
        }

        if (requestCode == 999 && resultCode == Activity.RESULT_OK) {//审批表单返回
            if (data != null) {
                ApprovalFormDetailVo formDetailVo = (ApprovalFormDetailVo) data.getSerializableExtra("approvalDetail");
                String json = GsonUtils.Java2Json(formDetailVo);
                binding.webView.evaluateJavascript("javascript:StartApprovalData(" + json + ")", null);
            }
        }
    }

    /**
     * Caller ensures mUploadCallbackAboveL is non-null. Clip data yields one Uri per item, but a
     * non-null data string then replaces that array with a single Uri. For example, two picked
     * files with no data string give an array of 2, and one file reported through getDataString
     * gives an array of 1. With null data, null is delivered, which the WebView treats as a
     * cancel.
     */
    private void onActivityResultAboveL(Intent data) {
        Uri[] results = null;
        String dataStr = null;
        if (data != null) {
            dataStr = data.getDataString();
            ClipData clipData = data.getClipData();
            if (clipData != null) {
                results = new Uri[clipData.getItemCount()];
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    ClipData.Item item = clipData.getItemAt(i);
                    results[i] = item.getUri();
                }
            }
            if (dataStr != null) {
                results = new Uri[]{Uri.parse(dataStr)};
            }
        }
        mUploadCallbackAboveL.onReceiveValue(results);
        mUploadCallbackAboveL = null;
    }

    @Override
    public void dismissLoading() {
        LoadingDialogs.cancelDialog();
    }

    @Override
    protected void onDestroy() {
        // Cancels a running timeout so its onFinish cannot touch views after the activity is gone.
        if( countDownTimer != null){
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // Delivers upload data left in GlobalInfoOA to the page once, then resets it to "". An
        // empty value means nothing is pending.
        super.onResume();
        if( module != null) {
            TrackerUtils.sendActionPage(module.getName(), "进入页面");
            if (!TextUtils.isEmpty(GlobalInfoOA.getInstance().getUploadFileData())) {
                binding.webView.evaluateJavascript("javascript:uploadFileSelectData(" + GlobalInfoOA.getInstance().getUploadFileData() + ")", null);
                GlobalInfoOA.getInstance().setUploadFileData("");
            }
        }
    }
    @Override
    protected void onPause() {
        // Pairs with the enter-page event in onResume, and is skipped when the activity finished
        // without a module.
        super.onPause();
        if( module != null) {
            TrackerUtils.sendActionPage(module.getName(), "离开页面");
        }
    }

}
