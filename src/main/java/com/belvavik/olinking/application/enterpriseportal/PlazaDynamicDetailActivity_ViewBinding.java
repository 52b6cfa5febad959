/*
 * Binds PlazaDynamicDetailActivity's web view, scroll view, loading panel and failure panel to its
 * fields, then clears them again. The one-argument constructor searches the window's decor view.
 * Utils.findRequiredViewAsType fails when an id is missing or has the wrong type. unbind may run
 * only once per binding.
 */
package com.belvavik.olinking.application.enterpriseportal;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.ProgressWebView;

public class PlazaDynamicDetailActivity_ViewBinding implements Unbinder {
  private PlazaDynamicDetailActivity target;

  public PlazaDynamicDetailActivity_ViewBinding(PlazaDynamicDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlazaDynamicDetailActivity_ViewBinding(PlazaDynamicDetailActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", ProgressWebView.class);
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", ScrollView.class);
    target.ll_web_view_loading = Utils.findRequiredViewAsType(source, R.id.ll_web_view_loading, "field 'll_web_view_loading'", LinearLayout.class);
    target.ll_web_view_load_failed = Utils.findRequiredViewAsType(source, R.id.ll_web_view_load_failed, "field 'll_web_view_load_failed'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PlazaDynamicDetailActivity target = this.target;
    // A second unbind throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.scroll_view = null;
    target.ll_web_view_loading = null;
    target.ll_web_view_load_failed = null;
  }
}
