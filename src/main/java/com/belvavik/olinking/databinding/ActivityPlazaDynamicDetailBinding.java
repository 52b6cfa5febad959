/*
 * Binds the detail layout to typed fields: loading and load-failed panels, a progress loader, a
 * container, a scroll view and a ProgressWebView. Unlike its LinearLayout neighbours, the root is
 * a ConstraintLayout. inflate produces the tree and bind looks up the six views in order below
 * that root. The first one not found makes bind throw a NullPointerException with its resource
 * name, so a returned binding holds all six views.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.ProgressWebView;
import com.tuyenmonkey.mkloader.MKLoader;

public final class ActivityPlazaDynamicDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llWebViewLoadFailed;

  @NonNull
  public final LinearLayout llWebViewLoading;

  @NonNull
  public final MKLoader progressBar;

  @NonNull
  public final RelativeLayout rlCreateWebview;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ProgressWebView webView;

  private ActivityPlazaDynamicDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llWebViewLoadFailed, @NonNull LinearLayout llWebViewLoading,
      @NonNull MKLoader progressBar, @NonNull RelativeLayout rlCreateWebview,
      @NonNull ScrollView scrollView, @NonNull ProgressWebView webView) {
    this.rootView = rootView;
    this.llWebViewLoadFailed = llWebViewLoadFailed;
    this.llWebViewLoading = llWebViewLoading;
    this.progressBar = progressBar;
    this.rlCreateWebview = rlCreateWebview;
    this.scrollView = scrollView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlazaDynamicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlazaDynamicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the inflated root, not the parent, reaches bind. The parent still
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_plaza_dynamic_detail, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlazaDynamicDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is load-failed panel, loading panel, progress bar, container, scroll view, web
    // view. Each ID is written to id before its check, for the error message below.
    missingId: {
      id = R.id.ll_web_view_load_failed;
      LinearLayout llWebViewLoadFailed = ViewBindings.findChildViewById(rootView, id);
      if (llWebViewLoadFailed == null) {
        break missingId;
      }

      id = R.id.ll_web_view_loading;
      LinearLayout llWebViewLoading = ViewBindings.findChildViewById(rootView, id);
      if (llWebViewLoading == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      MKLoader progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_create_webview;
      RelativeLayout rlCreateWebview = ViewBindings.findChildViewById(rootView, id);
      if (rlCreateWebview == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // This ID is written in camelCase, unlike the others. The lookup uses R.id.webView exactly,
      // so the layout must declare that spelling.
      id = R.id.webView;
      ProgressWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all six children are found. A root of another
      // type throws ClassCastException here, not the missing-view error.
      return new ActivityPlazaDynamicDetailBinding((ConstraintLayout) rootView, llWebViewLoadFailed,
          llWebViewLoading, progressBar, rlCreateWebview, scrollView, webView);
    }
    // Example: with both panels and the progress bar present but rl_create_webview absent, id is
    // R.id.rl_create_webview, and the exception text ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
