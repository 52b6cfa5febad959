/*
 * Adds a thin horizontal ProgressBar child to a WebView and installs an internal WebChromeClient
 * once, in the constructor. setWebChromeClient is overridden to store the caller's client instead
 * of installing it. The internal client updates the bar, sends titles to the title listener, and
 * forwards five callbacks to the stored client: progress, title, icon, file chooser and permission
 * requests. setCookies writes login cookies for an address starting with http, and onScrollChanged
 * keeps the bar at the top of the visible area.
 */
package com.belvavik.olinking.customerview;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.belvavik.olinking.core.GlobalInfoOA;

/**
 * 顶部带加载进度条的 WebView。
 * 外部设置的 WebChromeClient 会被包一层，进度条和标题回调照常工作。
 */
public class ProgressWebView extends WebView {

    private ProgressBar mProgressBar;
    /**
     * Holds the visibility chosen through setProgressBarVisibility; it is restored on each
     * progress update below 100.
     */
    private int mProgressVisibility = View.VISIBLE;
    private WebChromeClient mChromeClient;
    private IWebviewTitleListener mTitleListener;

    public ProgressWebView(Context context) {
        this(context, null);
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        int height = (int) (3 * getResources().getDisplayMetrics().density);
        // Full width and 3dp tall, placed at x 0 and y 0 inside the WebView.
        mProgressBar.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, height, 0, 0));
        mProgressBar.setMax(100);
        addView(mProgressBar);

        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Calls super directly because the overridden setWebChromeClient would only store the
        // client instead of installing it.
        super.setWebChromeClient(new ProgressChromeClient());
    }

    @Override
    public void setWebChromeClient(WebChromeClient client) {
        // Only the callbacks that ProgressChromeClient overrides reach this client.
        mChromeClient = client;
    }

    public void setWebviewTitleListener(IWebviewTitleListener listener) {
        mTitleListener = listener;
    }

    /**
     * 进度条是否显示（View.VISIBLE / View.GONE）
     */
    public void setProgressBarVisibility(int visibility) {
        mProgressVisibility = visibility;
        mProgressBar.setVisibility(visibility);
    }

    /**
     * 给 url 同步登录信息的 cookie
     */
    public void setCookies(String url) {
        // 文章页传入的是 HTML 内容而非地址，此时无 cookie 可设
        if (TextUtils.isEmpty(url) || !url.startsWith("http")) {
            return;
        }
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Third-party cookies are enabled for this WebView instance only.
        cookieManager.setAcceptThirdPartyCookies(this, true);
        GlobalInfoOA info = GlobalInfoOA.getInstance();
        cookieManager.setCookie(url, "app=OLinking");
        cookieManager.setCookie(url, "token=" + info.getToken());
        cookieManager.setCookie(url, "userId=" + info.getUserId());
        cookieManager.setCookie(url, "empId=" + info.getEmpId());
        // flush writes the cookies to persistent storage straight away rather than waiting.
        cookieManager.flush();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // 进度条跟着页面滚动，保持在可见区域顶部
        mProgressBar.setTranslationY(t);
    }

    public interface IWebviewTitleListener {
        void onReceivedTitle(WebView view, String title);
    }

    private class ProgressChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Once loading reaches 100, the bar hides regardless of mProgressVisibility. Below 100
            // it returns to that visibility, so choosing GONE keeps it hidden for the whole load.
            if (newProgress >= 100) {
                mProgressBar.setVisibility(GONE);
            } else {
                mProgressBar.setVisibility(mProgressVisibility);
                mProgressBar.setProgress(newProgress);
            }
            if (mChromeClient != null) {
                mChromeClient.onProgressChanged(view, newProgress);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            if (mTitleListener != null) {
                mTitleListener.onReceivedTitle(view, title);
            }
            if (mChromeClient != null) {
                mChromeClient.onReceivedTitle(view, title);
            }
        }

        @Override
        public void onReceivedIcon(WebView view, Bitmap icon) {
            if (mChromeClient != null) {
                mChromeClient.onReceivedIcon(view, icon);
            }
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            if (mChromeClient != null) {
                // When an outer client is set, its return value decides whether the chooser was
                // handled; otherwise the default WebChromeClient behaviour applies.
                return mChromeClient.onShowFileChooser(webView, filePathCallback, fileChooserParams);
            }
            return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
        }

        @Override
        public void onPermissionRequest(PermissionRequest request) {
            if (mChromeClient != null) {
                // The request is left entirely to the outer client, which then decides whether to
                // grant or deny it.
                mChromeClient.onPermissionRequest(request);
            } else {
                super.onPermissionRequest(request);
            }
        }
    }
}
