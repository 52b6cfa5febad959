package com.lanvaria.cordova.webview;

import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import androidx.annotation.RequiresApi;

import com.belvavik.olinking.utils.LogUtils;

import ionic.starter.MainActivity;

import java.util.Calendar;

import org.apache.cordova.ConfigXmlParser;
import org.apache.cordova.engine.SystemWebViewClient;
import org.apache.cordova.engine.SystemWebViewEngine;

/**
 * A web client for the Web View Local Server plugin. This allows us to
 * intercept the requests and send them to our own handler
 * on the web view server plugin.
 */
public class ServerClient extends SystemWebViewClient {

    private ConfigXmlParser parser = null;
    private WebViewLocalServer localServer = null;
    private String CDV_LOCAL_SERVER;

    /**
     * cdvLocalServer is the URL loaded in place of a non-http launch page and also published to
     * every finished page.
     */
    public ServerClient(SystemWebViewEngine parentEngine, ConfigXmlParser parser, String instanceUrl, WebViewLocalServer localServer, String cdvLocalServer) {
        super(parentEngine, instanceUrl);
        this.parser = parser;
        this.localServer = localServer;
        this.CDV_LOCAL_SERVER=cdvLocalServer;
    }

    @RequiresApi(api = 21)
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // Every request URL on API 21+ goes to the local server. A null result lets the WebView
        // load the URL itself.
        return this.localServer.shouldInterceptRequest(request.getUrl());
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        // The older string-URL callback is parsed into a Uri so both paths reach the same handler.
        return this.localServer.shouldInterceptRequest(Uri.parse(url));
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        LogUtils.i("ionicWebView2", url + "," + Calendar.getInstance().getTime().toString());
        super.onPageStarted(view, url, favicon);
        String startPage = this.parser.getLaunchUrl();
        // Only a launch URL without "http" is redirected, and only when this exact page starts
        // loading. Its load is stopped and replaced by the local server URL.
        if(! new String(startPage).contains("http") && url.equals(startPage)) {
            view.stopLoading();
            view.loadUrl(CDV_LOCAL_SERVER);
        }
    }

    /**
     * On Page Finished
     *
     * @param view The WebView that is initiating the callback.
     * @param url  The url of the page.
     */
    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // This runs after every finished page, so each page gets window.WEBVIEW_SERVER_URL set.
        view.loadUrl("javascript:(function() { window.WEBVIEW_SERVER_URL = '" + CDV_LOCAL_SERVER + "'})()");
        // MainActivity.close() is reached only when the view reports 100 percent progress.
        if(view.getProgress() == 100) {
            MainActivity.close();
        }
    }
}
