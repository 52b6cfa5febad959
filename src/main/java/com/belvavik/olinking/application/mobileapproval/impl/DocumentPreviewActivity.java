/*
 * Shows a document preview by loading the PreviewData's file path into a WebView, with the title
 * taken from the "name" extra. If the Intent has no extras, only a failure toast is shown. A null
 * PreviewData leads to loading an empty URL.
 */
package com.belvavik.olinking.application.mobileapproval.impl;

import android.content.Context;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.bean.PreviewData;
import com.belvavik.olinking.customerview.TitleView;
import com.belvavik.olinking.utils.WebviewUtils;

/**
 * Description:文档预览
 */
public class DocumentPreviewActivity extends AbstractBaseActivity {
    @BindView(R.id.title_pdf_preview)
    TitleView mTitle;
    @BindView(R.id.web_view)
    WebView mWebview;
    private String mPdfPath, mNodeId, mHtmlUrl;
    private String mName;
    /**
     * Read from the "data" extra; its file path is the URL the WebView loads.
     */
    private PreviewData mPreviewData;

    @Override
    public void initView() {
        setContentView(R.layout.layout_document_preview);
    }


    /**
     * A null context returns without starting anything.
     */
    public static void start(Context context, PreviewData data, String name) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, DocumentPreviewActivity.class);
        intent.putExtra("data", data);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        if (getIntent().getExtras() != null) {
            mPreviewData = (PreviewData) getIntent().getExtras().getSerializable("data");
            mName = getIntent().getExtras().getString("name");
            mTitle.setTitleText(mName);
            // Falls back to an empty string so that loadUrl receives a non-null argument.
            if (mPreviewData == null) {
                mHtmlUrl = "";
            } else {
                mHtmlUrl = mPreviewData.getFilePath();
            }
            // Returning true consumes long presses, so the WebView's own long-press handling does
            // not run.
            mWebview.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    return true;
                }
            });

            // Shared WebView setup is applied first, and the client set afterwards replaces any
            // client that setup installed.
            WebviewUtils.initWebview(mWebview);
            mWebview.setWebViewClient(new WebViewClient() {
                @Override
                public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                    // Cancelling makes the WebView stop loading any page whose certificate check
                    // fails.
                    sslErrorHandler.cancel();
                }
            });
            // Loads after the settings and the client are in place, so both apply to this request.
            mWebview.loadUrl(mHtmlUrl);
        } else {
            ToastUtils.showToast(this, getString(R.string.preview_fail));
        }
    }
}
