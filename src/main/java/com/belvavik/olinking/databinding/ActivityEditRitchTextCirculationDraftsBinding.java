/*
 * Binds the edit_ritch_text_circulation_drafts layout, rooted in a ConstraintLayout, to twelve
 * typed child views: two buttons, a ProgressWebView and its RelativeLayout, an MKLoader with a
 * LinearLayout and loading text, the no-data image, text and layouts, and a TitleView. Callers
 * inflate through either inflate overload or hand an existing root to bind. Every path runs the
 * same twelve lookups, and the binding is built only when all of them succeed. The fields are
 * public and final, so the screen reads its views straight from them after this single lookup
 * pass.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.ProgressWebView;
import com.belvavik.olinking.customerview.TitleView;
import com.tuyenmonkey.mkloader.MKLoader;

public final class ActivityEditRitchTextCirculationDraftsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnGetHtml;

  @NonNull
  public final Button btnRefreshWeb;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final LinearLayout llWebViewLoading;

  @NonNull
  public final MKLoader progressBar;

  @NonNull
  public final RelativeLayout rlNoData;

  @NonNull
  public final RelativeLayout rlWebview;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TitleView tvTitle;

  @NonNull
  public final ProgressWebView webView;

  /**
   * Private; bind is its only caller and passes the root already cast to ConstraintLayout.
   */
  private ActivityEditRitchTextCirculationDraftsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnGetHtml, @NonNull Button btnRefreshWeb, @NonNull ImageView ivNoData,
      @NonNull LinearLayout llNoData, @NonNull LinearLayout llWebViewLoading,
      @NonNull MKLoader progressBar, @NonNull RelativeLayout rlNoData,
      @NonNull RelativeLayout rlWebview, @NonNull TextView tvLoading, @NonNull TextView tvNoData,
      @NonNull TitleView tvTitle, @NonNull ProgressWebView webView) {
    this.rootView = rootView;
    this.btnGetHtml = btnGetHtml;
    this.btnRefreshWeb = btnRefreshWeb;
    this.ivNoData = ivNoData;
    this.llNoData = llNoData;
    this.llWebViewLoading = llWebViewLoading;
    this.progressBar = progressBar;
    this.rlNoData = rlNoData;
    this.rlWebview = rlWebview;
    this.tvLoading = tvLoading;
    this.tvNoData = tvNoData;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditRitchTextCirculationDraftsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup to build layout params from, so the root's
    // layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditRitchTextCirculationDraftsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here. Attaching is left to the check below so that both
    // overloads return the fresh root, which bind needs, rather than parent.
    View root = inflater.inflate(R.layout.activity_edit_ritch_text_circulation_drafts, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditRitchTextCirculationDraftsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The twelve lookups run in a fixed order, and each stores its id before searching. If, say,
    // btn_get_html is found but btn_refresh_web is not, id still holds R.id.btn_refresh_web when
    // control leaves the block.
    missingId: {
      id = R.id.btn_get_html;
      Button btnGetHtml = ViewBindings.findChildViewById(rootView, id);
      if (btnGetHtml == null) {
        break missingId;
      }

      id = R.id.btn_refresh_web;
      Button btnRefreshWeb = ViewBindings.findChildViewById(rootView, id);
      if (btnRefreshWeb == null) {
        break missingId;
      }

      id = R.id.iv_no_data;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.ll_no_data;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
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

      id = R.id.rl_no_data;
      RelativeLayout rlNoData = ViewBindings.findChildViewById(rootView, id);
      if (rlNoData == null) {
        break missingId;
      }

      id = R.id.rl_webview;
      RelativeLayout rlWebview = ViewBindings.findChildViewById(rootView, id);
      if (rlWebview == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TitleView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.webView;
      ProgressWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all twelve views were found; the cast assumes the layout's root is a
      // ConstraintLayout.
      return new ActivityEditRitchTextCirculationDraftsBinding((ConstraintLayout) rootView,
          btnGetHtml, btnRefreshWeb, ivNoData, llNoData, llWebViewLoading, progressBar, rlNoData,
          rlWebview, tvLoading, tvNoData, tvTitle, webView);
    }
    // Runs only after a break. The name has the form package:id/entry, so in the case above it
    // ends in id/btn_refresh_web.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
