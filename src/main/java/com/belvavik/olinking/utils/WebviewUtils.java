/*
 * Applies one shared set of WebView settings. For http and https requests whose last path segment
 * names a script or stylesheet, it serves a file of the same name from the local web cache
 * directory instead of the network. replaceRequest returns null for anything it does not serve, so
 * the WebView then fetches that resource normally.
 */
package com.belvavik.olinking.utils;

import android.content.Context;
import android.net.Uri;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.belvavik.app.common.utils.FileUtils;

import java.io.File;
import java.io.FileInputStream;

/**
 * WebView 的公共设置，以及用本地缓存的脚本、样式代替网络请求
 */
public class WebviewUtils {

    public static void initWebview(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Mixed content is refused, so an https page will not load http subresources.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // The zoom is fixed at 100 so that the system font scale does not enlarge page text.
        settings.setTextZoom(100);
        settings.setDefaultTextEncodingName("utf-8");
    }

    /**
     * 网页请求的 js、css 在本地网页缓存目录中有同名文件时，直接返回本地文件；否则返回 null 走网络
     */
    public static WebResourceResponse replaceRequest(Context context, String url) {
        if (url == null || !url.startsWith("http")) {
            return null;
        }
        // Only the last path segment is matched: a URL ending in /lib/app.js?v=2 looks up app.js,
        // and the directories and the query are ignored.
        String name = Uri.parse(url).getLastPathSegment();
        if (name == null) {
            return null;
        }
        String mimeType;
        if (name.endsWith(".js")) {
            mimeType = "application/javascript";
        } else if (name.endsWith(".css")) {
            mimeType = "text/css";
        } else {
            return null;
        }
        File file = new File(FileUtils.getWebCache(context), name);
        // If the path is missing or names a directory, the request falls through to the network.
        if (!file.isFile()) {
            return null;
        }
        try {
            return new WebResourceResponse(mimeType, "utf-8", new FileInputStream(file));
        } catch (Exception e) {
            // If the file cannot be opened, the failure is logged and the request goes to the
            // network.
            LogUtils.e("WebviewUtils", e.toString());
            return null;
        }
    }
}
