/*
 * Sets and clears the web_view field of a TestWebviewActivity. The constructor looks the WebView
 * up by id, and unbind nulls the field.
 */
package com.belvavik.olinking.application.web;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;

public class TestWebviewActivity_ViewBinding implements Unbinder {
  private TestWebviewActivity target;

  public TestWebviewActivity_ViewBinding(TestWebviewActivity target) {
    // The decor view only holds the layout after setContentView, so construct the binding after
    // that.
    this(target, target.getWindow().getDecorView());
  }

  public TestWebviewActivity_ViewBinding(TestWebviewActivity target, View source) {
    this.target = target;

    target.web_view = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'web_view'", WebView.class);
  }

  @Override
  public void unbind() {
    TestWebviewActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.web_view = null;
  }
}
