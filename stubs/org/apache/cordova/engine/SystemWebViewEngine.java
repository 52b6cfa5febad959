// Stand-in for the customised Apache Cordova fork this app was built with (the served stock framework lacks its members): drives a SystemWebView: turns on what web apps need
// (JavaScript, DOM storage, file access) and installs a SystemWebViewClient and a WebChromeClient.
package org.apache.cordova.engine;

import android.annotation.SuppressLint;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;

import com.lanvaria.cordova.webview.WebViewLocalServer;

import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaPreferences;
import org.apache.cordova.CordovaWebViewEngine;
import org.apache.cordova.CordovaWebViewImpl;

/**
 * Unlike Apache Cordova's engine, which adds a JavaScript bridge for plugin calls, this stub only
 * changes WebView settings and installs a plain client and chrome client, so pages cannot reach
 * native plugins.
 */
public class SystemWebViewEngine implements CordovaWebViewEngine {

    protected final SystemWebView webView;
    protected CordovaPreferences preferences;
    protected final WebViewLocalServer localServer;
    protected CordovaWebViewImpl parentWebView;
    protected CordovaInterface cordova;

    public SystemWebViewEngine(SystemWebView webView, CordovaPreferences preferences, WebViewLocalServer localServer) {
        this.webView = webView;
        this.preferences = preferences;
        this.localServer = localServer;
        webView.setParentEngine(this);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void init(CordovaWebViewImpl parentWebView, CordovaInterface cordova, CordovaPreferences preferences,
                     String instanceUrl) {
        this.parentWebView = parentWebView;
        this.cordova = cordova;
        if (preferences != null) {
            this.preferences = preferences;
        }
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        webView.setWebViewClient(new SystemWebViewClient(this, instanceUrl));
        webView.setWebChromeClient(new WebChromeClient());
    }

    public SystemWebView getWebView() {
        return webView;
    }

    public WebViewLocalServer getLocalServer() {
        return localServer;
    }

    public CordovaWebViewImpl getCordovaWebView() {
        return parentWebView;
    }

    public CordovaPreferences getPreferences() {
        return preferences;
    }

    @Override
    public View getView() {
        return webView;
    }

    @Override
    public void loadUrl(String url, boolean clearNavigationStack) {
        if (clearNavigationStack) {
            webView.clearHistory();
        }
        webView.loadUrl(url);
    }

    @Override
    public boolean canGoBack() {
        return webView.canGoBack();
    }

    @Override
    public boolean goBack() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void destroy() {
        webView.stopLoading();
        webView.destroy();
    }
}
