/*
 * Shows a workflow form sheet in a WebView. initData builds the page URL by formatting
 * UrlConstants.URL_WORKFLOW with the form id, flow version id, status, the employee and company
 * ids from GlobalInfoOA, a language code, the URL-encoded token and a fixed client version string.
 * A WebViewClient logs the load lifecycle and records the latest URL in reUrl, and a title-bar
 * button reloads the page. Page load errors are reported to the server through CommonDao.
 */
package com.belvavik.olinking.application.mobileapproval.impl;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.core.UrlConstants;
import com.belvavik.olinking.customerview.TitleView;
import com.belvavik.olinking.dao.impl.CommonDao;
import com.belvavik.olinking.utils.LogUtils;
import com.belvavik.olinking.utils.WebviewUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;

/**
 * 流程单页面
 */
public class FlowSheetActivity extends AbstractBaseActivity {

    @BindView(R.id.wv_flow_sheet)
    WebView mWebView;
    @BindView(R.id.tv_title)
    TitleView tv_title;

    /**
     * Falls back to its own default of 0 when the launching intent has no "status" extra.
     */
    private int status;
    /**
     * Holds the URL from the most recent page start, finish or error. It is only read by the
     * refresh log line.
     */
    String reUrl = "";

    /**
     * Starting from a plain Context means no result comes back. The three values are read again in
     * initData under the same keys.
     */
    public static void start(Context context, String formId, String appFlowVersionId, int status) {
        Intent intent = new Intent(context, FlowSheetActivity.class);
        intent.putExtra("applicationFormId", formId);
        intent.putExtra("versionId", appFlowVersionId);
        intent.putExtra("status", status);
        context.startActivity(intent);

    }


    @Override
    public void initView() {
        setContentView(R.layout.activity_flow_sheet);
    }

    @Override
    public void initData() {
        String applicationFormId = getIntent().getStringExtra("applicationFormId");
        String appFlowVersionId = getIntent().getStringExtra("versionId");
        status = getIntent().getIntExtra("status", status);
        WebviewUtils.initWebview(mWebView);
        // en_US is sent whenever the locale's language is English; every other locale gets zh_CN.
        String lang = Locale.ENGLISH.getLanguage().equals(getResources().getConfiguration().locale.getLanguage()) ? "en_US" : "zh_CN";

        String token = "";

        try {
            // The token is URL-encoded because it is placed into the query string. If encoding
            // fails, the empty default is sent instead.
            token = URLEncoder.encode(GlobalInfoOA.getInstance().getToken(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        tv_title.setIVRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtils.showToast(FlowSheetActivity.this, "刷新");
                // Reload refreshes whatever page the WebView currently shows, which may no longer
                // be the URL built below.
                mWebView.reload();
                LogUtils.d("webViewUtil", "开始刷新" + reUrl);

            }
        });
        String url = String.format(UrlConstants.getInstance().URL_WORKFLOW, applicationFormId, appFlowVersionId, status, GlobalInfoOA.getInstance().getEmpId(),
                GlobalInfoOA.getInstance().getCompanyId(), lang, token, "3.16.4");

        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // The base WebViewClient cancels the request on an SSL error, so such pages do not
                // load.
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                LogUtils.i("webViewUtil", "开始加载");
                reUrl = url;

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LogUtils.i("webViewUtil", "加载成功");
                reUrl = url;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                LogUtils.i("webViewUtil", "onReceivedError");
                reUrl = request.getUrl().toString();
                // Only the error description is sent. A result of 1 counts as success, and
                // failures to send are only logged.
                new CommonDao().sendErrorToService(error.getDescription()).subscribe(result -> {
                    if (result == 1) LogUtils.i("error send back successfully");
                }, throwable -> {
                    LogUtils.e("TitleWebActivity##sendErrorBackToService##" + throwable.getMessage());
                });
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);

                LogUtils.i("webViewUtil", "onReceivedHttpError");


            }


            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {

                LogUtils.i("webViewUtil", "加载??_______________________：" + request.getUrl().toString());

                // The base implementation returns false, so each navigation stays in this WebView
                // and is only logged here.
                return super.shouldOverrideUrlLoading(webView, request);
            }
        });
        mWebView.loadUrl(url);
    }
}
