/*
 * Shows one enterprise news item as HTML inside a web view, switching between a loading panel, a
 * failure panel and a scroll view that holds the page. initData reads the news id, company id and
 * receiver id from the launching intent, sets up the web view and its clients, then asks
 * NewsDetailPresenter for the detail and for a read-count update. Of the INewsDetailView
 * callbacks, only showNewsDetailInfo and showErrorMsg act here. The web view client, the retry tap
 * and the presenter callbacks share isLoadError and webUrl to decide which of the three panels
 * stays visible.
 */
package com.belvavik.olinking.application.enterpriseportal;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.BindView;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.olinking.R;
import com.belvavik.olinking.application.enterpirsenews.iview.INewsDetailView;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.bean.MessageGroup;
import com.belvavik.olinking.bean.vo.AttachItem;
import com.belvavik.olinking.bean.vo.NewsCollectResultVo;
import com.belvavik.olinking.bean.vo.NewsDetailVo;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.customerview.ProgressWebView;
import com.belvavik.olinking.presenter.NewsDetailPresenter;
import com.belvavik.olinking.utils.JSInvoke;
import com.belvavik.olinking.utils.LogUtils;
import com.belvavik.olinking.utils.NetWorkTypeUtils;
import com.belvavik.olinking.utils.WebviewUtils;

public class PlazaDynamicDetailActivity extends AbstractBaseActivity implements INewsDetailView {

    private String newsId;
    private Context context;
    private NewsDetailPresenter mPresenter;
    @BindView(R.id.webView)
    ProgressWebView mWebView;
    @BindView(R.id.ll_web_view_load_failed)
    LinearLayout ll_web_view_load_failed;
    @BindView(R.id.scroll_view)
    ScrollView scroll_view;
    @BindView(R.id.ll_web_view_loading)
    LinearLayout ll_web_view_loading;
    /**
     * Taken from the intent when that extra is non-empty, otherwise from GlobalInfoOA's current
     * company id.
     */
    private String companyId;
    private String receiverId;

    /**
     * H5是否已结束加载
     **/
    private boolean loadFinish;
    /**
     * h5是否加载失败
     **/
    private boolean isLoadError;
    /**
     * 当前加载的H5内容
     **/
    private String webUrl;


    /**
     * Puts the ids under the extras keys "id", "companyId" and "receiverId", which initData reads
     * back under the same keys.
     */
    public static void start(Context context, String newsId, String companyId, String receiverId) {
        Intent starter = new Intent(context, PlazaDynamicDetailActivity.class);
        starter.putExtra("id", newsId);
        starter.putExtra("companyId", companyId);
        starter.putExtra("receiverId", receiverId);
        context.startActivity(starter);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_plaza_dynamic_detail);
    }

    @Override
    public void initData() {
        context = this;
        newsId = getIntent().getStringExtra("id");
        receiverId = getIntent().getStringExtra("receiverId");
        // A missing or empty companyId extra falls back to the global one, so callers may pass
        // null for the current company.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("companyId"))) {
            companyId = getIntent().getStringExtra("companyId");
        } else {
            companyId = GlobalInfoOA.getInstance().getCompanyId();
        }
        mPresenter = new NewsDetailPresenter(this, context);
        WebviewUtils.initWebview(mWebView);
        // The loading panel is shown first, so the page area stays hidden until content arrives
        // and a page finishes.
        showLoadingView();

        // Page scripts reach a JSInvoke bound to this activity and web view through the global
        // name "AndroidWebView".
        mWebView.addJavascriptInterface(new JSInvoke(this, mWebView), "AndroidWebView");
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                //证书错误时取消请求，不做处理
                handler.cancel();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Every new navigation, a retry reload included, starts from the loading state,
                // which also hides the failure panel.
                showLoadingView();
                LogUtils.i("webViewUtil", "开始加载" + url);

            }

            // This also runs after an error, so isLoadError decides which panel stays visible.
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LogUtils.i("webViewUtil", "加载成功" + url);
                loadFinish = true;
                // hideLoadingView makes the scroll view visible; the failure branch below hides it
                // again.
                hideLoadingView();
                //测试异常返回时候及时处理问题
                if (!isLoadError) {
                    //视觉隐藏异常页面以及显示数据
                    hideNoDataView();
                } else {
                    ll_web_view_loading.setVisibility(View.GONE);
                    ll_web_view_load_failed.setVisibility(View.VISIBLE);
                    scroll_view.setVisibility(View.GONE);
                    isLoadError = true;
                }

            }

            // This overload reports errors for any resource of the page, not only the main
            // document. Only a main-frame failure marks the whole load as failed.
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                if (!request.isForMainFrame()) {
                    return;
                }
                // Set before onPageFinished runs for the same load, so that callback keeps the
                // failure panel instead of showing the page.
                isLoadError = true;
                loadFinish = true;
                LogUtils.i("webViewUtil", "加载失败：" + request.getUrl());
                // showNoDataView also installs the retry tap on the failure panel.
                showNoDataView();
            }

            // Logs the URL. Web links are handed to an outside browser so they never load here,
            // where the "AndroidWebView" object is reachable; others follow the superclass result.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils.i("webViewUtil", "加载??_______________________：" + url);
                if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
                    try {
                        // When no activity can handle the link, the exception is only logged and
                        // the link is still consumed by returning true.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        LogUtils.i("webViewUtil", "无法打开：" + url);
                    }
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });

        // The detail request and the read-count update use the same news id and company id.
        mPresenter.getNewsDetail(newsId, companyId);
        mPresenter.updateDynamicReadCount(newsId, companyId);
    }

    /**
     * Shows the page area and hides the loading panel but leaves the failure panel as it was, so
     * callers decide whether it shows.
     */
    private void hideLoadingView() {
        scroll_view.setVisibility(View.VISIBLE);
        ll_web_view_loading.setVisibility(View.GONE);
    }

    /**
     * Loading state: only the loading panel is visible.
     */
    private void showLoadingView() {
        ll_web_view_loading.setVisibility(View.VISIBLE);
        scroll_view.setVisibility(View.GONE);
        ll_web_view_load_failed.setVisibility(View.GONE);
    }

    /**
     * Shows the page area and hides the failure panel, leaving the loading panel untouched.
     */
    private void hideNoDataView() {
        scroll_view.setVisibility(View.VISIBLE);
        ll_web_view_load_failed.setVisibility(View.GONE);
    }

    /**
     * Ends in the failure state with loading and page hidden and the failure panel shown;
     * hideLoadingView runs first only to drop the loading panel.
     */
    private void showNoDataView() {
        hideLoadingView();
        ll_web_view_load_failed.setVisibility(View.VISIBLE);
        scroll_view.setVisibility(View.GONE);
        // A tap retries only once content has been stored in webUrl and the network is available;
        // otherwise it is ignored and the failure panel stays.
        ll_web_view_load_failed.setOnClickListener(view -> {
            if (TextUtils.isEmpty(webUrl) || webUrl.isEmpty()) {
                return;
            }
            if (!NetWorkTypeUtils.isNetworkAvailable(context)) {
                return;
            }
            showLoadingView();
            // Cleared before the reload so the next onPageFinished shows the page unless
            // onReceivedError marks the main frame as failed again.
            isLoadError = false;
            mWebView.reload();
        });
    }


    @Override
    public void showNewsDetailInfo(NewsDetailVo newsDetailVo) {
        // A null detail or null content goes straight to the failure panel; on a first call webUrl
        // is still unset, so the retry tap does nothing.
        if (newsDetailVo == null || newsDetailVo.getContent() == null) {
            showNoDataView();
            return;
        }
        // The content is HTML markup rather than an address: it is loaded as data, and webUrl
        // keeps the markup so the retry check can see that content exists.
        webUrl = newsDetailVo.getContent();
        mWebView.setCookies(webUrl);
        // With a null base URL the page runs with an about:blank origin and the null history URL
        // falls back to the same.
        mWebView.loadDataWithBaseURL(null, webUrl, "text/html", "utf-8", null);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The back event is sent after the superclass has handled the back press.
        sendActionEvent("查看企业动态-查看企业动态-返回", "返回");
    }

    @Override
    public void showErrorMsg(String msg) {
        super.showErrorMsg(msg);
        // A presenter error shows the superclass message and then the failure panel with its retry
        // tap.
        showNoDataView();
    }

    /**
     * This and the remaining INewsDetailView callbacks leave the screen unchanged.
     */
    @Override
    public void showError(String error) {

    }

    @Override
    public void showCollectNewsResult(NewsCollectResultVo newsCollectResultVo) {

    }

    @Override
    public void showCancelCollectResult(ResponseObject responseObject) {

    }

    @Override
    public void previewAttach(ResponseObject responseObject, String attachName, AttachItem attachItem) {

    }

    @Override
    public void showStartGroupResult(MessageGroup group) {

    }

    @Override
    public void createDownload(String attachName, String id) {

    }

    @Override
    public void showDownloadResult(int status) {

    }

    @Override
    public void onDownloadProgress(String id, float progress) {

    }

    @Override
    public void onDownloadSeccessed(long bytesWritten) {

    }
}
