/*
 * Shows a web page in an embedded WebView and links that page to native screens. onCreate reads
 * the "url", "name", "back" and className extras from the intent. It records a Matomo screen view,
 * styles the title bar and status bar, installs the chrome and view clients, then loads the URL
 * with cookies set. When the page asks for a file, the callback is kept in a field and an action
 * sheet offers camera or gallery. onActivityResult later passes a Uri, or null, to that callback
 * and clears the field. The back key steps back through the page history, closes the screen, or
 * asks the page's window.back() script.
 */
package com.belvavik.olinking.application;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.transition.Fade;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.base.IBaseView;
import com.belvavik.olinking.bean.CustomerSerivceBean;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.core.TApplication;
import com.belvavik.olinking.customerview.CameraViewActivity;
import com.belvavik.olinking.customerview.LoadingDialogs;
import com.belvavik.olinking.customerview.PopupWindows;
import com.belvavik.olinking.customerview.ProgressWebView;
import com.belvavik.olinking.customerview.TitleView;
import com.belvavik.olinking.customerview.iosstyledialog.AlertView;
import com.belvavik.olinking.customerview.iosstyledialog.OnItemClickListener;
import com.belvavik.olinking.dao.impl.CommonDao;
import com.belvavik.olinking.presenter.BasePresenterImpl;
import com.belvavik.olinking.presenter.CustomerServicePresenter;
import com.belvavik.olinking.utils.ActivityManagers;
import com.belvavik.olinking.utils.JSInvoke;
import com.belvavik.olinking.utils.LogUtils;
import com.belvavik.olinking.utils.TrackerUtils;
import com.belvavik.olinking.utils.WebviewUtils;
import com.tuyenmonkey.mkloader.MKLoader;
import com.umeng.message.PushAgent;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.matomo.sdk.QueryParams;
import org.matomo.sdk.Tracker;
import org.matomo.sdk.extra.TrackHelper;

public class WebActivity extends AppCompatActivity implements IBaseView, CustomerServicePresenter.CustomerServiceView {

    /**
     * ButterKnife.bind in onCreate assigns these fields, so they are null until that call runs.
     */
    @BindView(R.id.tv_title)
    TitleView tv_title;
    @BindView(R.id.webView)
    ProgressWebView mWebView;
    /**
     * Answered with the picked Uri, or with null, and cleared in onActivityResult when a
     * CHOOSE_REQUEST_CODE result or a cancellation arrives.
     */
    private ValueCallback<Uri> uploadFile;
    private ValueCallback<Uri[]> uploadFiles;
    /**
     * Request codes passed to startActivityForResult; onActivityResult tells the camera result
     * from the gallery result by them.
     */
    private static final int CHOOSE_REQUEST_CODE = 0x9001;
    private static final int FILE_CAMERA_RESULT_CODE = 0x9002;
    private static final int FILE_CHOOSER_RESULT_CODE = 0x9003;

    @BindView(R.id.progress_bar)
    MKLoader progress_bar;

    /**
     * Comes from the "back" extra. A value of 1 lets the native back key close this screen and
     * allows a named title bar; any other value, including the default 0, hands back handling to
     * the page script.
     */
    private int back = 0;
    /**
     * Set to true when navigation goes to the invoice-verification address, and nothing sets it
     * back to false afterwards. While it is true, onReceivedSslError lets certificate errors
     * through for that scheme and host only.
     */
    private boolean ignore = false;

    String name;
    /**
     * File-chooser callbacks from the page: the single-Uri form comes from the openFileChooser
     * variants and the array form from onShowFileChooser. Each is set back to null once it
     * receives a value, so it is answered only once.
     */
    private ValueCallback<Uri> mUploadMessage;
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    /**
     * onCreate overwrites this with the extra, which may be null; comparisons put the literal
     * first, so a null value does not throw.
     */
    private String className = "";
    public static String FROM_CLASS_NAME = "className";

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // setContentView must run before ButterKnife.bind, or the views it looks up would not
        // exist yet.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vue);
        ButterKnife.bind(this);

        // Recreation is only logged; no saved state is restored.
        if (savedInstanceState != null) {
            LogUtils.e("tree", "onCreate: app is recreate: " + this.getClass().getSimpleName());
        }
       getWindow().setEnterTransition(new Fade().setDuration(500));

        //init track
        Tracker tracker = TApplication.getTracker();
        if (tracker != null) {
            //update Tracker info
            String visitorId = GlobalInfoOA.getInstance().getCompanySimpleName() + "-"
                    + GlobalInfoOA.getInstance().getUserPhone() + "-"
                    + GlobalInfoOA.getInstance().getUserName();
            // Setting this on the default TrackMe adds the parameter to every hit this tracker
            // sends afterwards.
            tracker.getDefaultTrackMe().set(QueryParams.API_VERSION, "3.16.4");
            if (!TextUtils.isEmpty(visitorId)) {
                tracker.setUserId(visitorId);
            }
            //send track screen event
            TrackHelper.track().screen(WebActivity.this).title(getIntent().getStringExtra("name")).with(tracker);
        }

        PushAgent.getInstance(this).onAppStart();  //友盟推送

        // An absent extra gives 0, which means the page script handles back.
        back = getIntent().getIntExtra("back", 0);
        String url = getIntent().getStringExtra("url");
        name = getIntent().getStringExtra("name");
        className = getIntent().getStringExtra(FROM_CLASS_NAME);

        //请求摄像头权限
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), result -> {
            if (result) {
                TrackerUtils.sendActionEvent(name, "拍照");
                //权限已申请成功
                takeCamera();
            } else {
                TrackerUtils.sendActionEvent(name, "提示摄像头权限");
                //权限申请失败
                PopupWindows.requestPermission(this, getString(R.string.refused_camera_permissions), null);
                cancelPendingFileChooser();
            }
        });

        // Only the customer-service caller sees the title bar at first; the next check can turn it
        // on for other callers.
        if ("customerService".equals(className)) {
            tv_title.setVisibility(View.VISIBLE);
        } else {
            tv_title.setVisibility(View.GONE);
        }

        // A non-empty name together with back == 1 shows that name as the title on a main-colour
        // status bar. Every other case gets a white status bar with dark icons.
        if (!TextUtils.isEmpty(name) && back == 1) {
            tv_title.setTitleText(name);
            tv_title.setVisibility(View.VISIBLE);
            getWindow().setStatusBarColor(getColor(R.color.main_color));
        } else {
            setStatusBar(WebActivity.this, getColor(R.color.color_white), true);
        }
        WebviewUtils.initWebview(mWebView);
        // The loader shows from this point until onPageFinished hides it.
        progress_bar.setVisibility(View.VISIBLE);
        // Page script reaches the native bridge as window.AndroidWebView.
        mWebView.addJavascriptInterface(new JSInvoke(this, mWebView), "AndroidWebView");

        mWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onPermissionRequest(PermissionRequest request) {
                super.onPermissionRequest(request);
            }

            // For Android < 3.0
            public void openFileChooser(ValueCallback<Uri> valueCallback) {
                mUploadMessage = valueCallback;
                showSelectFileToUploadDialog();
            }

            // For Android  >= 3.0
            public void openFileChooser(ValueCallback valueCallback, String acceptType) {
                mUploadMessage = valueCallback;
                showSelectFileToUploadDialog();
            }

            //For Android  >= 4.1
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                mUploadMessage = valueCallback;
                showSelectFileToUploadDialog();
            }

            // For Android >= 5.0
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Returning true means this activity will call filePathCallback itself, so every
                // path that follows must pass it a value.
                mUploadCallbackAboveL = filePathCallback;
                showSelectFileToUploadDialog();
                return true;
            }
        });

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // The load proceeds only if the flag is set and the failing URL has the invoice
                // host's scheme and host. Any other certificate error cancels the load.
                if (ignore && isInvoiceVerifyUrl(error.getUrl())) {
                    handler.proceed();
                } else {
                    handler.cancel();
                }
            }


            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progress_bar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progress_bar.setVisibility(View.GONE);

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

                // Some URIs have no host at all, such as data: URIs. Returning the default result
                // lets the WebView load the URL itself.
                if (null != request.getUrl() && null != request.getUrl().getHost()) {
                    if (request.getUrl().getHost().contains("https://inv-veri.chinatax.gov.cn")) {
                        ignore = true;
                    }
                }

                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // The older String overload, kept for WebView builds that call it instead of the
                // request-based one.
                if (!TextUtils.isEmpty(url) && url.contains("https://inv-veri.chinatax.gov.cn")) {
                    ignore = true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // This overload also fires for subresources, so one page can send several reports.
                // A reply of 1 is logged as success, other values are ignored, and failures are
                // only logged.
                new CommonDao().sendErrorToService(error.getDescription())
                        .subscribe(integer -> {
                            if (integer == 1) {
                                LogUtils.i("error send back successfully");
                            }
                        }, throwable -> LogUtils.e("WebActivity##sendErrorBackToService##" + throwable.getMessage()));

            }
        });

        // With an empty URL nothing loads, and the loader shown above stays visible. Cookies are
        // set before loadUrl so that the first request carries them.
        if (!TextUtils.isEmpty(url)) {
            LogUtils.i("lianjie", url);
            mWebView.setCookies(url);
            mWebView.loadUrl(url);
        }


    }

    /**
     * Compares only the scheme and the host, ignoring case; the port, path and query are ignored.
     * A URL on the same host with any path matches, but an http URL does not. A URL with no scheme
     * gives a null scheme, and equalsIgnoreCase(null) returns false.
     */
    private static boolean isInvoiceVerifyUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Uri expected = Uri.parse("https://inv-veri.chinatax.gov.cn");
        Uri actual = Uri.parse(url);
        return expected.getScheme().equalsIgnoreCase(actual.getScheme())
                && expected.getHost().equalsIgnoreCase(actual.getHost());
    }

    /**
     * 设置状态栏颜色及深色字体
     */
    public void setStatusBar(Activity activity, int statusBarColor, boolean setDarkStatus) {
        // Tries one vendor-specific hook, then a second, and falls back to the standard
        // light-status-bar flag. The fallback sets that flag whatever setDarkStatus says. The
        // colour is applied on all three paths.
        if (setMIUISetStatusBarLightMode(activity.getWindow(), setDarkStatus)) {
            activity.getWindow().setStatusBarColor(statusBarColor);
        } else {
            if (setMeizuStatusBarDarkIcon(activity, setDarkStatus)) {
                activity.getWindow().setStatusBarColor(statusBarColor);
            } else {
                activity.getWindow().setStatusBarColor(statusBarColor);
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }

    }

    /**
     * Reads hidden LayoutParams fields by reflection and sets or clears one flag bit. If a field
     * is missing or access fails, the exception is swallowed and false is returned, so the caller
     * moves to the next option.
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
                // getInt(null) reads a static field, so no instance is needed.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (dark) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                // The change to the LayoutParams has no effect until it is written back with
                // setAttributes.
                activity.getWindow().setAttributes(lp);
                result = true;
            } catch (Exception e) {
            }
        }
        return result;
    }

    private boolean setMIUISetStatusBarLightMode(Window window, boolean darkmode) {
        boolean result = false;
        if (window != null) {
            Class clazz = window.getClass();
            try {

                // If the vendor class or its method is absent, the exception lands in the catch
                // below and the method returns false.
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                int darkModeFlag = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParams);
                // setExtraFlags takes a value and a mask: dark mode passes the flag for both, and
                // light mode passes 0 under the same mask to clear it.
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                if (darkmode) {
                    // 状态栏透明且黑色字体
                    extraFlagField.invoke(window, darkModeFlag, darkModeFlag);
                } else {
                    // 清除黑色字体
                    extraFlagField.invoke(window, 0, darkModeFlag);
                }
                result = true;

            } catch (Exception e) {

            }
        }
        return result;
    }

    @Override
    public void onBackPressed() {
        // Customer-service pages walk back through the WebView history and close when none is
        // left. Pages opened with back == 1 close at once, and every other page lets its own
        // script decide.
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
     * The callback gets the script's result as JSON text. Only a bare numeric 0, which arrives as
     * "0", closes the screen. A string "0" arrives as "\"0\"", and a missing window.back function
     * gives "null"; neither closes the screen.
     */
    private void invokeVoidJS(final String method) {
        mWebView.evaluateJavascript("javascript:window." + method,
                value -> {
                    if (value.equals("0")) {
                        finish();
                    }

                });
    }

    @Override
    public void showErrorMsg(String msg) {
        // Errors reported to this view are sent to the server rather than shown to the user.
        BasePresenterImpl presenter = new BasePresenterImpl();
        presenter.sendErrorBackToService(msg);
    }

    @Override
    public void showErrorMsg(String msg, String detail) {
        BasePresenterImpl presenter = new BasePresenterImpl();
        presenter.sendErrorBackToService(msg, detail);
    }

    @Override
    public void showLoading(String msg) {
        // Skips creating a dialog if one is already showing, so dialogs do not stack.
        if (!LoadingDialogs.isShow()) {
            LoadingDialogs.createLoadingDialog(WebActivity.this, msg);
        }
    }

    @Override
    public void dismissLoading() {
        LoadingDialogs.cancelDialog();
    }

    /**
     * Failure messages are not shown on this screen.
     */
    @Override
    public void showFailureMsg(String msg) {

    }


    @Override
    protected void onPause() {
        // With these two calls, the ActivityManagers registry holds this activity only while it is
        // in the foreground.
        ActivityManagers.removeActivity(this);
        super.onPause();
    }

    @Override
    protected void onResume() {
        ActivityManagers.addActivity(this);
        super.onResume();
    }

    @Override
    public void showCustomerServiceInfo(ResponseObject<CustomerSerivceBean> data) {

        // With no data, the user gets a toast and the loader is hidden, because this path may run
        // before any page has finished loading; a fallback chat page is then loaded.
        if (data.getData() == null) {
            ToastUtils.showToast(WebActivity.this, "获取数据失败");
            progress_bar.setVisibility(View.GONE);
            mWebView.setCookies("http://172.16.2.56:8035/im/index.html?appid=YOUR_APP_ID&orgi=cskefu&client=YOUR_CLIENT_ID&type=text&userid=YOUR_USER_ID&sessionid=YOUR_SESSION_ID&t=1589941227907");
            mWebView.loadUrl("http://172.16.2.56:8035/im/index.html?appid=YOUR_APP_ID&orgi=cskefu&client=YOUR_CLIENT_ID&type=text&userid=YOUR_USER_ID&sessionid=YOUR_SESSION_ID&t=1589941227907");
        } else {
            // Uri.encode escapes spaces and characters such as & in the name and phone so they
            // cannot break the query; for example, a name containing a space is sent with %20. The
            // user id is added as it is.
            String customerServiceUrl = "http://172.16.1.219:8035/im/text/YOUR_APP_ID.html?"
                    + "name=" + Uri.encode(data.getData().getName()) +
                    "&userid=" + GlobalInfoOA.getInstance().getUserId() +
                    "&phone=" + Uri.encode(data.getData().getPhone());
            LogUtils.d("kefulianjie", "客服链接" + customerServiceUrl);
            mWebView.setCookies(customerServiceUrl);
            mWebView.loadUrl(customerServiceUrl);
        }

    }

    /**
     * The action sheet's position 0 opens the camera and position 1 opens the gallery. Any other
     * position resolves the pending chooser with null, so the page is not left waiting.
     */
    private void showSelectFileToUploadDialog() {
        String[] strings = new String[]{getResources().getString(R.string.string_take_photo), getResources().getString(R.string.string_photo)};
        new AlertView.Builder()
                .setContext(this)
                .setCancelText(getString(R.string.common_cancel))
                .setDestructive(strings)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object obj, int position) {
                        switch (position) {
                            case 0:
                                // If the camera permission is already granted, the camera opens at
                                // once. Otherwise an explanation popup comes first: cancel shows
                                // the refusal notice and clears the chooser, and confirm starts
                                // the system request, whose result goes to the callback registered
                                // in onCreate.
                                if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                                    //权限已申请成功
                                    TrackerUtils.sendActionEvent(name, "拍照");
                                    takeCamera();
                                } else {
                                    TrackerUtils.sendActionEvent(name, "申请摄像头权限");
                                    PopupWindows.showPopWindow(WebActivity.this,
                                            getString(R.string.take_request_camera_permissions),
                                            "",
                                            new String[]{getString(R.string.common_cancel),
                                                    getString(R.string.common_confirm)},
                                            (view, position1) -> {
                                                switch (position1) {
                                                    case 0:
                                                        //拒绝
                                                        PopupWindows.requestPermission(WebActivity.this, getString(R.string.refused_camera_permissions), null);
                                                        cancelPendingFileChooser();
                                                        break;
                                                    default:
                                                        permissionLauncher.launch(Manifest.permission.CAMERA);
                                                }
                                            });
                                }
                                break;
                            case 1:
                                TrackerUtils.sendActionEvent(name, "选择图片");
                                takePhoto();
                                break;
                            default:
                                cancelPendingFileChooser();
                                break;
                        }
                    }

                })
                .setStyle(AlertView.Style.ActionSheet)
                .build()
                .show();
    }

    /**
     * Both callback forms are answered with null and cleared; a WebView does not offer a new
     * chooser while the previous callback is unanswered.
     */
    private void cancelPendingFileChooser() {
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
     * Registered in onCreate and launched from the action sheet's confirm button.
     */
    ActivityResultLauncher<String> permissionLauncher;

    /**
     * 拍照
     */
    private void takeCamera() {
        Intent intent = new Intent(WebActivity.this, CameraViewActivity.class);
        intent.putExtra("type", 2);
        // The photo comes back to onActivityResult under FILE_CAMERA_RESULT_CODE.
        startActivityForResult(intent, FILE_CAMERA_RESULT_CODE);
    }


    /**
     * 调用系统相册-选择图片
     */
    private void takePhoto() {

        // CATEGORY_OPENABLE limits the picker to content that can be opened as a stream, and the
        // MIME filter limits it to images.
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILE_CHOOSER_RESULT_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        LogUtils.d("requestCode===", requestCode + "====");

        // This first block deals only with the uploadFile and uploadFiles pair; the page's chooser
        // callbacks are handled further down.
        if (resultCode == RESULT_OK) {
            if (requestCode == CHOOSE_REQUEST_CODE) {
                Uri result = null;
                if (null != uploadFile) {
                    if (null != data && resultCode == RESULT_OK) {
                        result = data.getData();
                    }
                    uploadFile.onReceiveValue(result);
                    uploadFile = null;
                }

                if (null != uploadFiles) {
                    if (null != data && resultCode == RESULT_OK) {
                        result = data.getData();
                    }
                    uploadFiles.onReceiveValue(new Uri[]{result});
                    uploadFiles = null;
                }
            }

        } else if (resultCode == RESULT_CANCELED) {
            if (null != uploadFile) {
                uploadFile.onReceiveValue(null);
                uploadFile = null;
            }

            if (null != uploadFiles) {
                uploadFiles.onReceiveValue(null);
                uploadFiles = null;
            }

        }

        // With neither chooser callback pending there is nothing to answer, for example when the
        // result belongs to another request.
        if (mUploadMessage == null && mUploadCallbackAboveL == null) return;

        // Any code other than RESULT_OK, including RESULT_CANCELED, resolves whichever callback is
        // pending with null.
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

            Uri results = null;
            if (data != null && data.getData() != null) {
                results = data.getData();
            }

            File file = (File) data.getSerializableExtra("data");

            // 没有返回Uri时改用返回的图片文件
            if (results == null && null != file && file.exists()) {
                results = Uri.fromFile(file);
            }


            // The array callback is checked first; only one of the two is expected to be set,
            // hence the else-if.
            if (mUploadCallbackAboveL != null) {
                mUploadCallbackAboveL.onReceiveValue(new Uri[]{results});
                mUploadCallbackAboveL = null;
            } else if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(results);
                mUploadMessage = null;
            }
        } else if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            // A null intent gives a null Uri, which the single-Uri callback treats like a cancel.
            Uri result = data == null ? null : data.getData();

            if (mUploadCallbackAboveL != null) {
                onActivityResultAboveL(data);
            } else if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(result);
                mUploadMessage = null;
            }
        }


    }

    /**
     * Collects every item of a multi-select ClipData, so three selected images give a
     * three-element array. If the intent also has a data string, that single Uri replaces the
     * array. A null intent sends null, which the page sees as a cancel.
     */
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

}
