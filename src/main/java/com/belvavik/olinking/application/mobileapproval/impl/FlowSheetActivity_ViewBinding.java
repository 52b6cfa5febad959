/*
 * ButterKnife binding for FlowSheetActivity that looks up the WebView and TitleView by id and
 * assigns them to the activity's fields. unbind clears both fields and may run only once.
 */
package com.belvavik.olinking.application.mobileapproval.impl;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.TitleView;

public class FlowSheetActivity_ViewBinding implements Unbinder {
  private FlowSheetActivity target;

  public FlowSheetActivity_ViewBinding(FlowSheetActivity target) {
    // The window's decor view serves as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  public FlowSheetActivity_ViewBinding(FlowSheetActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or has another type, and the quoted
    // field name appears in that message.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv_flow_sheet, "field 'mWebView'", WebView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TitleView.class);
  }

  @Override
  public void unbind() {
    FlowSheetActivity target = this.target;
    // A second unbind call fails here, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.tv_title = null;
  }
}
