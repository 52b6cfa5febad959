/*
 * Hosts a rich-text editor page from the app assets in a WebView so the user can edit an HTML
 * draft and hand the result back to the screen that opened it. The caller passes the draft HTML
 * and an id through start(). The page pulls the HTML and user data through the JSInvoke bridge and
 * pushes the edited HTML back through it, which sets the activity result and finishes. A 15-second
 * CountDownTimer, together with the isLoadError and loadFinish flags, decides whether the loading
 * view, the page or the error view is shown. Images picked from the album are uploaded on an IO
 * thread, and their URL is injected into the page.
 */
package com.belvavik.olinking.application.circulation.activity;

import android.accounts.NetworkErrorException;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebHistoryItem;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.application.circulation.persenter.FilePresenter;
import com.belvavik.olinking.application.circulation.view.EPSoftKeyBoardListener;
import com.belvavik.olinking.application.circulation.view.IUploadFileView;
import com.belvavik.olinking.application.mobileapproval.impl.SelectImageFolderActivity;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.bean.MediaItem;
import com.belvavik.olinking.bean.ResponseObjectOfSecond;
import com.belvavik.olinking.bean.vo.AttachItem;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.core.UrlConstants;
import com.belvavik.olinking.customerview.ProgressWebView;
import com.belvavik.olinking.customerview.TitleView;
import com.belvavik.olinking.dao.impl.CommonDao;
import com.belvavik.olinking.utils.FileUtils;
import com.belvavik.olinking.utils.IntentUtils;
import com.belvavik.olinking.utils.LogUtils;
import com.belvavik.olinking.utils.NetWorkTypeUtils;
import com.belvavik.olinking.utils.WebviewUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * The IUploadFileView methods are implemented as empty bodies; image upload in this screen reports
 * through the Rx chain in onActivityResult instead.
 */
public class EditRitchTextCirculationDraftsActivity extends AbstractBaseActivity implements IUploadFileView {

    /**
     * Extra key used twice: for the draft HTML in the start() bundle, and for the edited HTML in
     * the result intent set by transferInvoke.
     */
    public static String CURRENT_HTML_STR = "currentHtmlStr";

    /**
     * Extra key for the id that onActivityResult later sets as the business id of an uploaded
     * image.
     */
    public static String CIRCULATION_ID = "circulationId";

    @BindView(R.id.webView)
    ProgressWebView mWebView;

    @BindView(R.id.rl_webview)
    RelativeLayout rl_webview;

    @BindView(R.id.tv_title)
    TitleView tv_title;

    @BindView(R.id.iv_no_data)
    ImageView iv_no_data;

    @BindView(R.id.tv_no_data)
    TextView tv_no_data;

    @BindView(R.id.rl_no_data)
    RelativeLayout rl_no_data;

    @BindView(R.id.btn_refresh_web)
    Button btn_refresh_web;

    @BindView(R.id.btn_get_html)
    Button btn_get_html;

    private Context context;

    /**
     * URL of the page currently loading: set in initData and updated by onPageStarted and
     * onReceivedError.
     */
    private String webUrl = "";

    /**
     * Prefix a page URL must start with before isEditorPage lets the bridge return user data.
     */
    private static final String EDITOR_ASSET_DIR = "file:///android_asset/texteditornews/";

    /**
     * Written on the UI thread in onPageStarted and read from the JavaScript bridge thread in
     * isEditorPage, so it is volatile to make the latest value visible there.
     */
    private volatile String pageUrl = "";

    /**
     * Set by a main-frame error; cleared only when loadWebView starts a new timer.
     */
    private boolean isLoadError;

    /**
     * True once onPageFinished or a main-frame error has run for the current load; onBackPressed
     * and the timer both read it.
     */
    private boolean loadFinish;

    /**
     * Starts as the HTML passed by the caller (null if none was passed), is returned to the page
     * on GetUserInfoHTMLAction, and is replaced by the edited HTML on GetHTMLAction.
     */
    private String currentHtmlStr;
    /**
     * Request code the caller receives in onActivityResult when this screen finishes, with the
     * HTML under CURRENT_HTML_STR.
     */
    public static int REQUEST_CODE_HTML = 434;
    private String circulationId;

    private FilePresenter mfilePresenter;
    @BindView(R.id.ll_web_view_loading)
    LinearLayout ll_loading_view;

    @BindView(R.id.tv_loading)
    TextView tv_loading;

    @Override
    public void initView() {
        setContentView(R.layout.activity_edit_ritch_text_circulation_drafts);
    }

    /**
     * The context must be an Activity, because it is cast for startActivityForResult; any other
     * Context throws ClassCastException. Strings are Serializable, so initData can read both
     * values back with getStringExtra.
     */
    public static void start(Context activity, String circulationId, String htmlStr) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(CURRENT_HTML_STR, htmlStr);
        bundle.putSerializable(CIRCULATION_ID, circulationId);
        IntentUtils.startActivityForResult((Activity) activity, EditRitchTextCirculationDraftsActivity.class, REQUEST_CODE_HTML, bundle);
    }

    /**
     * Null whenever no load timeout is running; loadWebView uses this to avoid starting a second
     * timer.
     */
    private CountDownTimer countDownTimer;

    @Override
    public void initData() {
        context = this;

        // Resizes the WebView around the soft keyboard so the editor stays visible above it.
        EPSoftKeyBoardListener.setListener(this, new EPSoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int keyBoardHeight) {
                // 键盘弹出的操作
                LogUtils.i("jianpan", "键盘弹出" + keyBoardHeight);
                // The WebView height becomes half of (screen height minus keyboard height), in
                // pixels on every density. For example, 1920 px screen, 800 px keyboard:
                // (1920 − 800) / 2 = 560 px.
                DisplayMetrics dm = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(dm);
                int mScreenWidth = dm.widthPixels;
                //dm.heightPixels 表示全屏的高度，据此动态设置 mWebView 的高；
                float popupHeight = dm.heightPixels - keyBoardHeight;
                float density = getResources().getDisplayMetrics().density;
                int popupHeightdp = (int) popupHeight;
                int webViewHeight = popupHeightdp / 2;
                RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) mWebView.getLayoutParams(); //取控件mWebView当前的布局参数
                linearParams.height = webViewHeight;
                mWebView.setLayoutParams(linearParams); //使设置好的布局参数应用到控件mWebView
            }

            // Computes a half height as keyBoardShow does, but then installs new full-size
            // parameters, so the WebView fills its parent once the keyboard closes.
            @Override
            public void keyBoardHide(int keyBoardHeight) {
                // 键盘收起的操作
                LogUtils.i("jianpan", "键盘收起" + keyBoardHeight);
                DisplayMetrics dm = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(dm);
                int mScreenWidth = dm.widthPixels;
                float popupHeight = dm.heightPixels - keyBoardHeight;
                float density = getResources().getDisplayMetrics().density;
                int popupHeightdp = (int) (popupHeight * density);
                int webViewHeight = popupHeightdp / 2;
                RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) mWebView.getLayoutParams(); //取控件mWebView当前的布局参数
                RelativeLayout.LayoutParams fullParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

                linearParams.height = webViewHeight;
                // A fresh MATCH_PARENT by MATCH_PARENT params object replaces the current one, so
                // the height assigned to linearParams above does not reach the view.
                mWebView.setLayoutParams(fullParams); //恢复 mWebView 为全屏布局

            }
        });
        // Read before the page loads, so GetUserInfoHTMLAction already has the draft when the page
        // first asks for it.
        currentHtmlStr = getIntent().getStringExtra(CURRENT_HTML_STR);
        circulationId = getIntent().getStringExtra(CIRCULATION_ID);
        mfilePresenter = new FilePresenter(this, this);

        webUrl = "file:///android_asset/texteditornews/index.html";

        WebviewUtils.initWebview(mWebView);
        // The page reaches JSInvoke as window.AndroidWebView; its methods run on the WebView's
        // bridge thread, not the UI thread.
        mWebView.addJavascriptInterface(new JSInvoke(this), "AndroidWebView");

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Every SSL error cancels the request rather than proceeding.
                handler.cancel();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // pageUrl is updated here, at the start of each navigation, so isEditorPage judges
                // the page being loaded now, not the first URL.
                webUrl = url;
                pageUrl = url;
                // On the first load the timer from initData is still running, so this returns at
                // once; on later navigations, after onPageFinished has cleared the timer, it
                // resets the flags and starts a new 15-second timeout.
                loadWebView();
                showLoadingView();
                LogUtils.i("webViewUtil", "开始加载" + webUrl);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LogUtils.i("webViewUtil", "加载成功" + url);
                // Clearing the timer here stops its onFinish from showing the error view after a
                // successful load, and lets the next onPageStarted start a fresh one.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                loadFinish = true;
                hideLoadingView();
                // The no-data view is hidden only if no main-frame error has been recorded since
                // loadWebView last reset the flags.
                if (!isLoadError) {
                    hideNoDataView();
                }
            }

            @SuppressLint("NewApi")
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Failures of sub-resources such as images or scripts are ignored; only a
                // main-document failure switches to the error view. This overload of
                // onReceivedError is only called on API 23 and up.
                if (!request.isForMainFrame()) {
                    return;
                }
                webUrl = request.getUrl().toString();
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                isLoadError = true;
                loadFinish = true;
                LogUtils.i("webViewUtil", "加载失败：" + request.getUrl());
                // The error description is reported asynchronously; a result code of 1 is logged
                // as delivered, and any failure is only logged, so reporting never blocks the
                // error view.
                new CommonDao().sendErrorToService(error.getDescription()).subscribe(retultCode -> {
                            if (retultCode == 1) {
                                LogUtils.i("error send back successfully");
                            }
                        }, err ->
                                LogUtils.e("EditRitchTextCirculationDraftsActivity##sendErrorBackToService##" + err.getMessage())
                );
                showNoDataView();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

                return super.shouldOverrideUrlLoading(view, request);
            }
        });

        WebHistoryItem webHistoryItem = mWebView.copyBackForwardList().getCurrentItem();
        if (webHistoryItem != null) {
            LogUtils.i("biaoti", "标题是---------------：" + webHistoryItem.getTitle());
        }
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });

        mWebView.setCookies(webUrl);
        mWebView.clearCache(true);
        mWebView.clearHistory();
        // The timer is started before loadUrl so that the 15-second timeout covers the whole first
        // load.
        loadWebView();
        mWebView.loadUrl(webUrl);
        btn_get_html.setOnClickListener(level -> {
            // Pushes a fixed sample JSON paragraph into the page's GetUserInfoHTMLData,
            // independent of the draft passed in.
            mWebView.evaluateJavascript("javascript:GetUserInfoHTMLData('{\"content\":\"<p>123456654321</p>\"}')", null);
        });

        tv_title.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        tv_title.setTvRightClickListener(v -> {
            // Asks the page for its HTML without checking the load state; the page's GetHTMLAction
            // reply closes the screen with the result.
            mWebView.evaluateJavascript("javascript:GetHTMLData()", null);
        });
    }

    /**
     * Once the page has loaded, back does not close the screen directly. It asks the page for its
     * HTML, and the page answers through transferInvoke with GetHTMLAction, which sets the result
     * and finishes. While the page is still loading or failed to load, no page can answer, so back
     * closes the screen with no result and the caller keeps its HTML.
     */
    @Override
    public void onBackPressed() {
        if (isLoadError || !loadFinish) {
            super.onBackPressed();
            return;
        }
        mWebView.evaluateJavascript("javascript:GetHTMLData()", null);
    }

    /**
     * Starts the 15-second load timeout unless one is already running, and resets the error and
     * finished flags only when it does start. It ticks every 1000 ms, so about 15 ticks are logged
     * before onFinish.
     */
    private void loadWebView() {
        if (countDownTimer != null) {
            return;
        }
        isLoadError = false;
        loadFinish = false;
        countDownTimer = new CountDownTimer(15 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                LogUtils.d("wangchao", "标题是===========" + "开始" + millisUntilFinished);
            }

            @Override
            public void onFinish() {
                LogUtils.d("wangchao", "标题是===========" + "结束" + isLoadError);
                // After 15 s the error view appears if the main frame failed or if onPageFinished
                // never ran; a finished, error-free load leaves the page showing.
                if (isLoadError || !loadFinish) {
                    showNoDataView();
                }
            }
        }.start();
    }

    private boolean isEditorPage() {
        String url = pageUrl;
        return url != null && url.startsWith(EDITOR_ASSET_DIR) && !url.contains("..");
    }

    /**
     * Also hides the no-data view and shows the WebView container, so calling it on its own
     * switches to the page view.
     */
    private void hideLoadingView() {
        rl_webview.setVisibility(View.VISIBLE);
        ll_loading_view.setVisibility(View.GONE);
        rl_no_data.setVisibility(View.GONE);
    }

    private void showLoadingView() {
        ll_loading_view.setVisibility(View.VISIBLE);
        tv_loading.setText(getResources().getString(R.string.form_is_loading));
        rl_webview.setVisibility(View.GONE);
        rl_no_data.setVisibility(View.GONE);
    }

    private void hideNoDataView() {
        rl_webview.setVisibility(View.VISIBLE);
        rl_no_data.setVisibility(View.GONE);
    }

    /**
     * Cancels and clears the timer so that its onFinish cannot fire again, and so that a refresh
     * can start a new one through loadWebView.
     */
    private void showNoDataView() {
        hideLoadingView();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        rl_no_data.setVisibility(View.VISIBLE);
        rl_webview.setVisibility(View.GONE);
        tv_no_data.setText(getString(R.string.load_com_web_error));
        iv_no_data.setImageResource(R.mipmap.web_view_load_error_comstom);

        // The listener is replaced on every call. Without a network, a tap does nothing and the
        // error view stays.
        btn_refresh_web.setOnClickListener(view -> {
            // showLoadingView runs before reload, and loadWebView runs after it; because the timer
            // is null here, loadWebView starts a new timeout and resets the flags for the retried
            // load.
            if (NetWorkTypeUtils.isNetworkAvailable(context)) {
                showLoadingView();
                mWebView.reload();
                loadWebView();
                LogUtils.i("webViewUtil", "重新加载++++++++：" + mWebView.getUrl());
            }
        });

    }

    public class JSInvoke {

        void closeSoftInput() {
            InputMethodManager imm = (InputMethodManager)
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            }
        }

        public JSInvoke(Context mContext) {
        }

        @SuppressLint("JavascriptInterface")
        @JavascriptInterface
        public String transferInvoke(String orderStr) {
            LogUtils.d("zhiling", "指令是：" + orderStr);
            // Returns the current draft HTML itself, not JSON, and it can be null if the caller
            // passed none.
            if ("GetUserInfoHTMLAction".equals(orderStr)) {
                String htmlStr = currentHtmlStr;
                return EditRitchTextCirculationDraftsActivity.this.currentHtmlStr;
            } else if ("GetUserInfoAction".equals(orderStr)) {
                // User data, including the token, is returned only while the loaded page is an
                // editor asset page; any other page gets an empty JSON object.
                if (!isEditorPage()) {
                    return "{}";
                }
                // The JSON is built by string concatenation and only the token is URL-encoded. If
                // UTF-8 encoding throws, control falls through to the final return of "{}".
                try {
                    return "{"
                            + "\"userIcon\":\"" + GlobalInfoOA.getInstance().getIconKey()
                            + "\",\"userId\":\"" + GlobalInfoOA.getInstance().getUserId()
                            + "\",\"companyId\":\"" + GlobalInfoOA.getInstance().getCompanyId()
                            + "\",\"empId\":\"" + GlobalInfoOA.getInstance().getEmpId()
                            + "\",\"token\":\"" + URLEncoder.encode(GlobalInfoOA.getInstance().getToken(), "UTF-8")
                            + "\"" +
                            "}";
                } catch (UnsupportedEncodingException e) {
                    LogUtils.e(e.getMessage());

                }
            }
            // Opens the album picker and returns "{}" at once; the chosen image arrives later in
            // onActivityResult, which handles request code 34, the same value passed last here.
            if ("PhotoAlbumAction".equals(orderStr)) {
                SelectImageFolderActivity.start(EditRitchTextCirculationDraftsActivity.this, false, true, false, 1, 0, 34);
            }
            return "{}";
        }

        @JavascriptInterface
        public void transferInvoke(String orderStr, String dataStr) {
            LogUtils.d("zhiling", "指令是：" + orderStr + "数据：" + dataStr);
            // This is the path through which both back and the title's right button end the
            // screen: the edited HTML becomes the RESULT_OK data under CURRENT_HTML_STR, and the
            // activity finishes.
            if ("GetHTMLAction".equals(orderStr)) {

                currentHtmlStr = dataStr;
                Intent intent = new Intent();
                intent.putExtra(CURRENT_HTML_STR, currentHtmlStr);
                setResult(RESULT_OK, intent);
                finish();
            }
            if ("PhotoAlbumAction".equals(orderStr)) {
                SelectImageFolderActivity.start(EditRitchTextCirculationDraftsActivity.this, false, true, false, 1, 0, 34);

            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the album picker's request code is handled, and a cancelled picker with null data
        // is ignored.
        if (requestCode == 34 && data != null) {
            // Only the first selected item is used; an empty or missing list does nothing.
            List<MediaItem> mediaItems = (List<MediaItem>) data.getSerializableExtra("data");
            if (mediaItems != null && mediaItems.size() > 0) {
                MediaItem mediaItem = mediaItems.get(0);
                String filePath = mediaItem.getPath();
                File file = new File(filePath);
                AttachItem attchitem = new AttachItem();
                attchitem.setCompanyId(GlobalInfoOA.getInstance().getCompanyId());
                attchitem.setBusinessId(circulationId);

                attchitem.setFile(file);
                attchitem.setFilePath(file.getPath());
                attchitem.setAttachName(file.getName());

                attchitem.setType(0);

                // The id is the current time in milliseconds.
                attchitem.setId(String.valueOf(System.currentTimeMillis()));
                attchitem.setSize(file.length());
                ll_loading_view.setVisibility(View.VISIBLE);
                tv_loading.setText(getResources().getString(R.string.picture_is_uploading));
                // The upload runs on an IO thread, and the result is handled on the main thread. A
                // NetworkErrorException from upload is caught inside map, so the chain then emits
                // a null key instead of an error.
                Observable.just(file).map(new Func1<File, String>() {
                    @Override
                    public String call(File fe) {
                        String resulkey = null;
                        try {
                            resulkey = FileUtils.upload("png", fe);

                        } catch (NetworkErrorException e) {
                            e.printStackTrace();
                            ToastUtils.showToast(context,getResources().getString(R.string.picture_upload_failed));
                            ll_loading_view.setVisibility(View.GONE);
                            ToastUtils.showToast(context,getResources().getString(R.string.picture_upload_failed));
                            ll_loading_view.setVisibility(View.GONE);
                        }
                        return resulkey;
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {
                    @Override
                    public void call(String key) {
                        ll_loading_view.setVisibility(View.GONE);
                        if (key != null) {
                            String url = UrlConstants.genUrlByKey(key);
                            // The URL is wrapped as JSON inside single quotes for
                            // FileSelectionData. For example, a generated URL u becomes
                            // javascript:FileSelectionData('{"content":"u"}').
                            String data = "{\"content\":\"" + url + "\"}";
                            mWebView.evaluateJavascript("javascript:FileSelectionData('" + data + "')", null);
                        } else {
                            ToastUtils.showToast(context,getResources().getString(R.string.picture_upload_failed));
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        ToastUtils.showToast(context, getResources().getString(R.string.picture_upload_failed));
                        ll_loading_view.setVisibility(View.GONE);
                    }
                });
            }
        }
    }

    @Override
    public void onUploadBefore(AttachItem attachItem) {

    }

    @Override
    public void onUploadFailed() {

    }

    @Override
    public void updateUploadStatus(AttachItem attachItem, float now) {

    }

    @Override
    public void showAttachList(String msg, List<AttachItem> attachList) {

    }

    @Override
    public void showResultForUploadOriginal(int result, String msg, String oldSerialId, AttachItem attachItem, String businessId, String serial) {

    }

    @Override
    public void showResultForDeleteOriginal(ResponseObjectOfSecond response, String serialId, String businesId) {

    }

    @Override
    public void showResultForUploadAttach(String msg, String oldSerialId, String id, AttachItem oldAttItem, String businessId, String layoutType) {

    }

    @Override
    public void showResultForDeleteAttach(ResponseObject response, String attachId, String serialId, String openType) {

    }

    @Override
    public void createDownload(String msg, String url) {

    }

    @Override
    public void onDownloadSeccessed(long downLoadId) {

    }

    @Override
    public void onDownloadFailed(String url) {

    }

    @Override
    public void onDownloadProgress(String url, float now) {

    }

    @Override
    public void previewAttach(ResponseObject response, String filePath, AttachItem itemVo) {

    }

    @Override
    public void showDownloadResult(int result) {

    }

    /**
     * Cancelling the timer here stops onFinish from touching views after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }


    String html2 = "<div class=\"row\">" +
            "\t<div id=\"app-news-title\">" +
            "\t\t<meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge,chrome=1\">" +
            "\t\t<meta name=\"HandheldFriendly\" content=\"true\">" +
            "\t\t<meta name=\"viewport\" content=\"width=device-width,minimum-scale=1.0,maximum-scale=1.0\">" +
            "\t\t<meta name=\"layoutmode\" content=\"fitscreen\">" +
            "\t\n" +
            "</div>" +
            "\t<div class=\"col-xs-12\"><p>22</p><table style=\"border:1px solid #ccc\"><tbody><tr><td>222</td><td><br></td><td><br></td><td><br></td><td><br></td><td><br></td></tr><tr><td>222</td><td>22</td><td><br></td><td>22</td><td>22</td><td>22</td></tr><tr><td><br></td><td><br></td><td>222</td><td><br></td><td><br></td><td><br></td></tr></tbody></table><p><br></p></div>" +
            "</div>";
}
