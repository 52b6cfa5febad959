// Stand-in for the customised Apache Cordova fork this app was built with (the served stock framework lacks its members): the WebViewClient a Cordova engine installs. Requests
// go to the engine's local server first (null lets the WebView load them itself).
package org.apache.cordova.engine;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class SystemWebViewClient extends WebViewClient {

    protected final SystemWebViewEngine parentEngine;
    protected final String instanceUrl;

    public SystemWebViewClient(SystemWebViewEngine parentEngine, String instanceUrl) {
        this.parentEngine = parentEngine;
        this.instanceUrl = instanceUrl;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        if (parentEngine != null && parentEngine.getLocalServer() != null) {
            return parentEngine.getLocalServer().shouldInterceptRequest(request.getUrl());
        }
        return super.shouldInterceptRequest(view, request);
    }
}
