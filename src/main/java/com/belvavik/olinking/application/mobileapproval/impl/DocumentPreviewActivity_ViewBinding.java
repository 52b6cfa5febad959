/*
 * Binds DocumentPreviewActivity's title and WebView fields by id from a root view, and nulls them
 * on unbind.
 */
package com.belvavik.olinking.application.mobileapproval.impl;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.TitleView;

public class DocumentPreviewActivity_ViewBinding implements Unbinder {
    private DocumentPreviewActivity target;

    @UiThread
    public DocumentPreviewActivity_ViewBinding(DocumentPreviewActivity target) {
        // The decor view is the root searched, covering the activity's whole layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DocumentPreviewActivity_ViewBinding(DocumentPreviewActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or of another type, and names the field in the
        // error.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_pdf_preview, "field 'mTitle'", TitleView.class);
        target.mWebview = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebview'", WebView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        DocumentPreviewActivity target = this.target;
        // A second unbind call throws instead of clearing the fields twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTitle = null;
        target.mWebview = null;
    }
}
