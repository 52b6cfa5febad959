/*
 * Looks up the ImageView and WebView that DownloadAttachActivity uses and stores them in its
 * fields, then sets those fields to null on unbind so the activity no longer holds the views.
 * Lookup searches the window's decor view unless a root view is passed in.
 */
package com.belvavik.olinking.application.mobileapproval.impl;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;

public class DownloadAttachActivity_ViewBinding implements Unbinder {
  private DownloadAttachActivity target;

  public DownloadAttachActivity_ViewBinding(DownloadAttachActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DownloadAttachActivity_ViewBinding(DownloadAttachActivity target, View source) {
    this.target = target;

    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.mWebview = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebview'", WebView.class);
  }

  @Override
  public void unbind() {
    DownloadAttachActivity target = this.target;
    // Clearing target before the fields makes a repeated unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.mWebview = null;
  }
}
