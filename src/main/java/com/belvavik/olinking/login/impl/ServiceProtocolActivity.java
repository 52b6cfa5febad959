/*
 * Shows the service agreement page: it builds a WebView in code as the whole content view,
 * configures it with WebviewUtils, then loads the service URL from ApiUtils.
 */
package com.belvavik.olinking.login.impl;

import android.webkit.WebView;

import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.core.ApiUtils;
import com.belvavik.olinking.utils.WebviewUtils;

public class ServiceProtocolActivity extends AbstractBaseActivity {
    private WebView mVebview;

    @Override
    public void initView() {
        mVebview = new WebView(this);
        setContentView(mVebview);
    }

    @Override
    public void initData() {
        // Configures the WebView before loadUrl so its settings apply to the first page load.
        WebviewUtils.initWebview(mVebview);
        mVebview.loadUrl(ApiUtils.getInstance().getServiceUrl());
    }
}
