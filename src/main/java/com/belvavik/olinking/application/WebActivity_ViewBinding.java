/*
 * Finds the three views by id in the given root view and assigns them to WebActivity's fields.
 * Utils.findRequiredViewAsType fails at once, naming the field, when a view is missing or has the
 * wrong type. unbind nulls those fields and throws if called a second time.
 */
package com.belvavik.olinking.application;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.ProgressWebView;
import com.belvavik.olinking.customerview.TitleView;
import com.tuyenmonkey.mkloader.MKLoader;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  @UiThread
  public WebActivity_ViewBinding(WebActivity target) {
    // The window's decor view is used as the root, so setContentView must have run already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebActivity_ViewBinding(WebActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TitleView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", ProgressWebView.class);
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", MKLoader.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.mWebView = null;
    target.progress_bar = null;
  }
}
