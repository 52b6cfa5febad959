/*
 * Shows a web page in a WebView built in code and used as the whole content; initData configures
 * it through WebviewUtils, then loads ApiUtils' privacy URL.
 */
package com.belvavik.olinking.login.impl;

import android.webkit.WebView;

import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.core.ApiUtils;
import com.belvavik.olinking.utils.WebviewUtils;

/**
 * 隐私政策
 */

public class PrivacyAgreementActivity extends AbstractBaseActivity {
    private WebView mVebview;

    @Override
    public void initView() {
        mVebview = new WebView(this);
        setContentView(mVebview);
    }

    @Override
    public void initData() {
        WebviewUtils.initWebview(mVebview);
        mVebview.loadUrl(ApiUtils.getInstance().getPrivacyUrl());
    }
}
