/*
 * Shows a web page in a ProgressWebView: either a customer service chat whose address is built
 * from a profile fetched through CustomerServicePresenter, or a URL passed in the launching
 * Intent. The "className" extra picks the mode. "customerService" shows the title bar and loads
 * the page later in showCustomerServiceInfo; any other value hides the title and loads the "url"
 * extra at once. When the page asks for a file, the WebChromeClient stores the WebView callback in
 * a field and an action sheet offers camera or gallery. onActivityResult then answers that stored
 * callback with the chosen Uri, or null, and clears it.
 */
package com.belvavik.olinking.application.web;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.StrictMode;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import butterknife.BindView;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.app.common.utils.GsonUtils;
import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.base.IBaseView;
import com.belvavik.olinking.bean.CustomerSerivceBean;
import com.belvavik.olinking.bean.WebActionBean;
import com.belvavik.olinking.core.ApiUtils;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.customerview.CameraViewActivity;
import com.belvavik.olinking.customerview.LoadingDialogs;
import com.belvavik.olinking.customerview.PopupWindows;
import com.belvavik.olinking.customerview.ProgressWebView;
import com.belvavik.olinking.customerview.TitleView;
import com.belvavik.olinking.customerview.iosstyledialog.AlertView;
import com.belvavik.olinking.dao.impl.CommonDao;
import com.belvavik.olinking.presenter.CustomerServicePresenter;
import com.belvavik.olinking.utils.ActivityManagers;
import com.belvavik.olinking.utils.JSInvoke;
import com.belvavik.olinking.utils.LogUtils;
import com.belvavik.olinking.utils.TrackerUtils;
import com.belvavik.olinking.utils.WebviewUtils;
import com.tuyenmonkey.mkloader.MKLoader;

import java.io.File;

/**
 * 目前用于web 客服界面
 */
public class CustomerServiceActivity extends AbstractBaseActivity implements IBaseView, CustomerServicePresenter.CustomerServiceView {
    /**
     * Taken from the "back" extra. Outside customer service mode, 1 makes back close the activity;
     * any other value lets the page's back() script decide.
     */
    private int back = 0;
    @BindView(R.id.tv_title)
    TitleView tv_title;
    @BindView(R.id.webView)
    ProgressWebView mWebView;
    @BindView(R.id.progress_bar)
    MKLoader progress_bar;
    private CustomerServicePresenter mCustomerServicePresenter;

    /**
     * Holds the pending single-Uri callback from openFileChooser; mUploadCallbackAboveL holds the
     * array callback from onShowFileChooser. Every path that answers one of them also sets it to
     * null.
     */
    private ValueCallback<Uri> mUploadMessage;//上传照片回调1
    private ValueCallback<Uri[]> mUploadCallbackAboveL;//上传照片回调2
    private static final int CHOOSE_REQUEST_CODE = 0x9001;
    /**
     * Request code for CameraViewActivity. FILE_CHOOSER_RESULT_CODE marks the system image
     * chooser, and onActivityResult branches on these two.
     */
    private static final int FILE_CAMERA_RESULT_CODE = 0x9002;//调用相机拍照
    private static final int FILE_CHOOSER_RESULT_CODE = 0x9003;//调用相册选择
    private ValueCallback<Uri> uploadFile;
    private ValueCallback<Uri[]> uploadFiles;
    /**
     * Mode flag read from the FROM_CLASS_NAME extra. If the extra is absent it becomes null, and
     * the "customerService".equals checks then take the non-chat branch.
     */
    private String className = "";
    public static String FROM_CLASS_NAME = "className";
    /**
     * Runs the camera permission request. Its callback either opens the camera or releases the
     * pending upload.
     */
    ActivityResultLauncher<String> permissionLauncher;


    public CustomerServiceActivity() {

    }

    /**
     * Only starts the given intent. The caller must put the "url", "back" and "className" extras
     * on it.
     */
    public static void start(Context from, Intent intent) {
        from.startActivity(intent);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_vue);
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
    }

    @Override
    public void initData() {
        // A missing "back" extra becomes 0. A null or empty url skips the direct load at the end
        // of this method.
        back = getIntent().getIntExtra("back", 0);
        String url = getIntent().getStringExtra("url");
        className = getIntent().getStringExtra(FROM_CLASS_NAME);
        if ("customerService".equals(className)) {
            tv_title.setVisibility(View.VISIBLE);
            // In this mode the page address is not known yet. showCustomerServiceInfo builds it
            // from the profile this call fetches for the current company, user and employee.
            mCustomerServicePresenter = new CustomerServicePresenter(this);
            String companyId = GlobalInfoOA.getInstance().getCompanyId();
            String userId = GlobalInfoOA.getInstance().getUserId();
            String empId = GlobalInfoOA.getInstance().getEmpId();
            mCustomerServicePresenter.getCustomerServiceInfo(companyId, userId, empId);
        } else {
            tv_title.setVisibility(View.GONE);
        }

        // The Activity Result API requires a launcher to be registered before the activity is
        // started, so it is created during setup rather than on click. A denial answers whichever
        // WebView callback is waiting with null and shows the refused-permission notice.
        permissionLauncher = registerForActivityResult(new ActivityResultContracts
                .RequestPermission(), isGranted -> {
            if (isGranted) {
                // Permission is granted. Continue the action or workflow in your
                // app.
                TrackerUtils.sendActionEvent("客服", "拍照");

                takeCamera();
            } else {
                TrackerUtils.sendActionEvent("客服", "提示摄像头权限");
                cancelPendingUpload();
                PopupWindows.requestPermission(this, getString(R.string.refused_camera_permissions), null);
            }
        });
        WebviewUtils.initWebview(mWebView);
        // Stays visible until onPageFinished hides it, or until showCustomerServiceInfo does so on
        // failure.
        progress_bar.setVisibility(View.VISIBLE);
        // Makes a JSInvoke bridge available to page scripts as window.AndroidWebView.
        mWebView.addJavascriptInterface(new JSInvoke(this, mWebView), "AndroidWebView");
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onPermissionRequest(PermissionRequest request) {
                super.onPermissionRequest(request);
            }


            // These openFileChooser overloads carry no @Override. Older WebView versions look them
            // up by signature. All three store the single-Uri callback and open the same action
            // sheet.
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                mUploadMessage = uploadMsg;
                SeleAlbumOrCamera();

            }

            public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
                mUploadMessage = uploadMsg;
                SeleAlbumOrCamera();
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                mUploadMessage = uploadMsg;
                SeleAlbumOrCamera();
            }


            // Returning true tells the WebView that the app will answer filePathCallback itself.
            // The answer comes later from onActivityResult, cancelPendingUpload or the action
            // sheet's cancel branch.
            @SuppressLint("NewApi")
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {

                mUploadCallbackAboveL = filePathCallback;
                SeleAlbumOrCamera();
                return true;
            }


        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                //不信任远程主机安全证书
                sslErrorHandler.cancel();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                //开始加载网页时要做的工作
                progress_bar.setVisibility(View.VISIBLE);
            }

            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // 结束之后

                progress_bar.setVisibility(View.GONE);
            }

            // Sends the error description to the server through CommonDao. A result of 1 is logged
            // as delivered; a failed report is only logged.
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                CommonDao commonDao = new CommonDao();
                commonDao.sendErrorToService(error.getDescription())
                        .subscribe(result -> {
                            if (result.intValue() == 1) {
                                LogUtils.i("error send back successfully");
                            }
                        }, throwable -> {
                            LogUtils.e("TitleWebActivity##sendErrorBackToService##" + throwable.getMessage());
                        });
            }
        });


        // Cookies for the URL are set before loading so the first request already carries them.
        if (url != null && !url.isEmpty()) {
            mWebView.setCookies(url);
            mWebView.loadUrl(url);
        }

    }

    @Override
    public void onBackPressed() {
        // In chat mode, back walks the WebView history first and closes the activity only when
        // there is nothing left to go back to.
        if ("customerService".equals(className)) {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                super.onBackPressed();
            }
        } else {
            if (back == 1) {
                super.onBackPressed();
            } else {
                invokeVoidJS("back()");
            }
        }
    }

    /**
     * Calls window.<content> in the page. evaluateJavascript returns the script's value as JSON
     * text, so a function returning the number 0 yields "0" and the activity finishes. Any other
     * value leaves back handling to the page.
     */
    private void invokeVoidJS(String content) {
        this.mWebView.evaluateJavascript("javascript:window." + content, value -> {
            if (value.equals("0")) {
                this.finish();
            }
        });
    }


    @Override
    public void showLoading(String msg) {
        // A new loading dialog is created only when none is showing, so repeated calls do not
        // stack dialogs.
        if (!LoadingDialogs.isShow()) {
            LoadingDialogs.createLoadingDialog(this, msg);
        }
    }

    @Override
    public void showFailureMsg(String msg) {

    }

    @Override
    public void dismissLoading() {
        LoadingDialogs.cancelDialog();
    }

    @Override
    protected void onPause() {
        // The activity stays registered in ActivityManagers only while resumed.
        // showPopupWindowOfOneButton uses ActivityManagers.getTop() as its host.
        ActivityManagers.removeActivity(this);
        super.onPause();
    }

    @Override
    protected void onResume() {
        ActivityManagers.addActivity(this);
        super.onResume();
    }

    @Override
    public void showCustomerServiceInfo(ResponseObject<CustomerSerivceBean> responseObject) {
        // Builds the chat address from the profile's name and phone, both passed through
        // Uri.encode so spaces and symbols survive in the query, plus the current user id. The
        // "test", "develop", "local" and "release" channels from ApiUtils each choose their own
        // host and page, some with fixed digits in front of the user id. Any other channel keeps
        // the first address. A null response or null data shows a toast and hides the spinner
        // instead.
        String url;

        if (responseObject != null && responseObject.getData() != null) {
            url = "http://test-kefu.service-host.example:8035/im/text/0qqxci.html?name=" + Uri.encode(responseObject.getData().getName()) + "&" + "userid=" + GlobalInfoOA.getInstance().getUserId() + "&" + "phone=" + Uri.encode(responseObject.getData().getPhone());
            if ("test".equals(ApiUtils.getInstance().getChannel())) {
                url = "https://test-kefu.service-host.example/im/text/0qqxci.html?name=" + Uri.encode(responseObject.getData().getName()) + "&" + "userid=001" + GlobalInfoOA.getInstance().getUserId() + "&" + "phone=" + Uri.encode(responseObject.getData().getPhone());
            } else if ("develop".equals(ApiUtils.getInstance().getChannel())) {
                url = "http://172.16.1.219:8035/im/text/0b1dwr.html?name=" + Uri.encode(responseObject.getData().getName()) + "&" + "userid=01" + GlobalInfoOA.getInstance().getUserId() + "&" + "phone=" + Uri.encode(responseObject.getData().getPhone());
            } else if ("local".equals(ApiUtils.getInstance().getChannel())) {
                url = "http://172.16.2.56:8035/im/text/0tzwvf.html?name=" + Uri.encode(responseObject.getData().getName()) + "&" + "userid=01" + GlobalInfoOA.getInstance().getUserId() + "&" + "phone=" + Uri.encode(responseObject.getData().getPhone());
            } else if ("release".equals(ApiUtils.getInstance().getChannel())) {
                url = "https://ccs.service-host.example:443/im/text/1draw4.html?name=" + Uri.encode(responseObject.getData().getName()) + "&" + "userid=" + GlobalInfoOA.getInstance().getUserId() + "&" + "phone=" + Uri.encode(responseObject.getData().getPhone());
            }
            LogUtils.d("kefulianjie", "客服链接" + url);
            mWebView.setCookies(url);//同步cookie
            mWebView.loadUrl(url);//异步请求

        } else {
            ToastUtils.showToast(this, "获取数据失败");
            progress_bar.setVisibility(View.GONE);
        }

    }

    /**
     * Answers whichever WebView callback is waiting with null, meaning no file, and clears it so
     * the page's file input can be used again.
     */
    private void cancelPendingUpload() {
        if (mUploadCallbackAboveL != null) {
            mUploadCallbackAboveL.onReceiveValue(null);
            mUploadCallbackAboveL = null;
        }
        if (mUploadMessage != null) {
            mUploadMessage.onReceiveValue(null);
            mUploadMessage = null;
        }
    }

    /**
     * Shows an action sheet with take-photo at position 0 and gallery at position 1. The camera
     * needs the CAMERA permission. If it is granted, CameraViewActivity opens directly. Otherwise
     * an explanation popup appears: index 0 releases the pending callback and shows the refused
     * notice, and the other button starts the system permission request through
     * permissionLauncher.
     */
    private void SeleAlbumOrCamera() {
        String[] str = {getResources().getString(R.string.string_take_photo), getResources().getString(R.string.string_photo)};
        new AlertView.Builder().setContext(this)
                .setCancelText(getString(R.string.common_cancel))
                .setDestructive(str)
                .setOnItemClickListener((o, position) -> {
                    switch (position) {
                        case 0:
                            if (this.checkSelfPermission(android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                                TrackerUtils.sendActionEvent("客服", "拍照");

                                takeCamera();
                            } else {
                                TrackerUtils.sendActionEvent("客服", "申请摄像头权限");
                                PopupWindows.showPopWindow(this, getString(R.string.take_request_camera_permissions),
                                        "", new String[]{getString(R.string.common_cancel), getString(R.string.common_confirm)},
                                        (view, index) -> {
                                            if (index == 0) {
                                                cancelPendingUpload();
                                                PopupWindows.requestPermission(this, getString(R.string.refused_camera_permissions), null);
                                            } else {
                                                permissionLauncher.launch(android.Manifest.permission.CAMERA);
                                            }
                                        });
                            }
                            break;
                        case 1:
                            takePhoto();
                            break;
                        case -1:
                            // Position -1 is the sheet's cancel; it answers the array callback
                            // with null and clears it.
                            if (mUploadCallbackAboveL != null) {
                                mUploadCallbackAboveL.onReceiveValue(null);
                                mUploadCallbackAboveL = null;
                            }
                            break;
                    }

                }).setStyle(AlertView.Style.ActionSheet)
                .build()
                .show();
    }

    /**
     * 拍照
     */
    private void takeCamera() {
        // "type" 2 is passed to CameraViewActivity. Its result returns to onActivityResult under
        // FILE_CAMERA_RESULT_CODE.
        Intent intent_take_photo = new Intent(this, CameraViewActivity.class);
        intent_take_photo.putExtra("type", 2);
        startActivityForResult(intent_take_photo, FILE_CAMERA_RESULT_CODE);

    }

    /**
     * 图片选择
     */
    private void takePhoto() {
        // ACTION_GET_CONTENT with CATEGORY_OPENABLE asks for image content that can be opened as a
        // stream. createChooser lets the user pick the app that provides it.
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");

        startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILE_CHOOSER_RESULT_CODE);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        LogUtils.d("requestCode===", requestCode + "====");


        if (resultCode == RESULT_OK) {
            if (requestCode == CHOOSE_REQUEST_CODE) {
                if (null != this.uploadFile) {
                    Uri result = intent == null ? null : intent.getData();
                    this.uploadFile.onReceiveValue(result);
                    this.uploadFile = null;
                }
                if (null != this.uploadFiles) {
                    Uri result = intent == null ? null : intent.getData();
                    this.uploadFiles.onReceiveValue(new Uri[]{result});
                    this.uploadFiles = null;
                }
            }
        } else if (resultCode == RESULT_CANCELED) {
            if (null != this.uploadFile) {
                this.uploadFile.onReceiveValue(null);
                this.uploadFile = null;
            }
            if (null != this.uploadFiles) {
                this.uploadFiles.onReceiveValue(null);
                this.uploadFiles = null;
            }
        }

        // Stop here when no WebView callback is waiting. Any result other than RESULT_OK then
        // answers both callbacks with null, so a cancelled camera or gallery still frees the
        // page's file input.
        if (mUploadMessage == null && mUploadCallbackAboveL == null) return;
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

        //拍摄相片
        if (requestCode == FILE_CAMERA_RESULT_CODE) {
            // For the camera, a Uri in the result data wins. Otherwise a File in the "data" extra
            // is used, but only if it exists on disk. The array callback is answered in preference
            // to the single one.
            Uri result = null;
            if (intent != null && intent.getData() != null) {
                result = intent.getData();
            }
            File file = intent != null ? (File) intent.getSerializableExtra("data") : null;
            if (result == null && file != null && file.exists()) {
                result = Uri.fromFile(file);
            }

            if (null != mUploadCallbackAboveL) {
                mUploadCallbackAboveL.onReceiveValue(new Uri[]{result});
                mUploadCallbackAboveL = null;
            } else if (null != mUploadMessage) {
                mUploadMessage.onReceiveValue(result);
                mUploadMessage = null;
            }
        }
        // 相册
        else if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            // For the gallery, the array callback gets the full result through
            // onActivityResultAboveL; the single callback gets only intent.getData().
            Uri result = intent != null ? intent.getData() : null;
            if (mUploadCallbackAboveL != null) {
                onActivityResultAboveL(intent);
            } else if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(result);
                mUploadMessage = null;
            }
        }
    }


    @SuppressLint("NewApi")
    private void onActivityResultAboveL(Intent intent) {
        Uri[] results = null;
        if (intent != null) {
            String dataString = intent.getDataString();
            ClipData clipData = intent.getClipData();
            if (clipData != null) {
                results = new Uri[clipData.getItemCount()];
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    ClipData.Item item = clipData.getItemAt(i);
                    results[i] = item.getUri();
                }
            }

            if (dataString != null)
                results = new Uri[]{Uri.parse(dataString)};
        }
        mUploadCallbackAboveL.onReceiveValue(results);
        mUploadCallbackAboveL = null;
    }

    /**
     * js调用面板
     */
    @JavascriptInterface
    public String transferInvoke(String jsonData) {
        // Accepts either JSON or a bare command. Text that contains "{" and parses as JSON is read
        // as a WebActionBean, and the action "SendErrorAction" shows its content in a one-button
        // popup. The bare string "GetUserInfoAction" shows a popup with fixed text. The method
        // always returns "".
        LogUtils.d("zhiling", "指令是：" + jsonData);
        if (jsonData != null) {
            if (jsonData.contains("{")) {
                if (GsonUtils.isGoodJson(jsonData)) {
                    WebActionBean actionBean = GsonUtils.Json2Java(jsonData, WebActionBean.class);
                    if ("SendErrorAction".equals(actionBean.getAction())) {
                        showPopupWindowOfOneButton(actionBean.getContent());
                    }
                }
            }
        }
        //      获取用户信息
        if ("GetUserInfoAction".equals(jsonData)) {
            showPopupWindowOfOneButton("niudddd");
        }
        return "";
    }


    private void showPopupWindowOfOneButton(String content) {
        runOnUiThread(() -> PopupWindows.showPopWindowWithOneButton(ActivityManagers.getTop(), content + "", "", getString(R.string.affirm),
                true, (view, index) -> finish()));
    }
}
