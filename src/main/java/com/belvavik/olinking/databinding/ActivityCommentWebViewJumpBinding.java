/*
 * Holds typed references to the child views of the activity_comment_web_view_jump layout, rooted
 * at a LinearLayout, including a ProgressWebView, a TitleViewApplicationt, a TextViewCorner and a
 * Button. Inflation always ends in bind, which looks up each required child by id in a fixed
 * order. It stops at the first missing one with a NullPointerException naming that id. The
 * load_error_view child is wrapped in its own LayoutLoadingErrorBinding, so callers reach that
 * sub-layout through the loadErrorView field rather than as a plain View. The private constructor
 * only stores what bind found.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.ProgressWebView;
import com.belvavik.olinking.customerview.TextViewCorner;
import com.belvavik.olinking.customerview.TitleViewApplicationt;

public final class ActivityCommentWebViewJumpBinding implements ViewBinding {
  /**
   * Returned by getRoot(); this is the view passed to bind, cast to LinearLayout only after all
   * its children were found.
   */
  private final LinearLayout rootView;

  public final TextView applicationName;

  public final Button btnJump;

  public final ImageView icon;

  public final ImageView ivLoading;

  public final LinearLayout ll;

  public final LinearLayout llLoadingView;

  /**
   * A nested binding built over the view with id load_error_view, not the view itself.
   */
  public final LayoutLoadingErrorBinding loadErrorView;

  public final RelativeLayout rlNoPermission;

  public final RelativeLayout rlWebview;

  public final TitleViewApplicationt titleViewApp;

  public final TextViewCorner tvIcon;

  public final TextView tvNoPersion;

  public final ProgressWebView webView;

  private ActivityCommentWebViewJumpBinding(LinearLayout rootView, TextView applicationName,
      Button btnJump, ImageView icon, ImageView ivLoading, LinearLayout ll,
      LinearLayout llLoadingView, LayoutLoadingErrorBinding loadErrorView,
      RelativeLayout rlNoPermission, RelativeLayout rlWebview, TitleViewApplicationt titleViewApp,
      TextViewCorner tvIcon, TextView tvNoPersion, ProgressWebView webView) {
    this.rootView = rootView;
    this.applicationName = applicationName;
    this.btnJump = btnJump;
    this.icon = icon;
    this.ivLoading = ivLoading;
    this.ll = ll;
    this.llLoadingView = llLoadingView;
    this.loadErrorView = loadErrorView;
    this.rlNoPermission = rlNoPermission;
    this.rlWebview = rlWebview;
    this.titleViewApp = titleViewApp;
    this.tvIcon = tvIcon;
    this.tvNoPersion = tvNoPersion;
    this.webView = webView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Null parent and no attachment: the caller must add getRoot() to a hierarchy itself.
   */
  public static ActivityCommentWebViewJumpBinding inflate(LayoutInflater inflater) {
     return inflate(inflater, null, false);
  }

  public static ActivityCommentWebViewJumpBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attach stays false because with true inflate would return the parent instead of the layout's
    // root, which bind needs. The manual addView below covers attaching, so attachToParent may be
    // true only with a non-null parent.
    View root = inflater.inflate(R.layout.activity_comment_web_view_jump, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCommentWebViewJumpBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.application_name;
      TextView applicationName = ViewBindings.findChildViewById(rootView, id);
      if (applicationName == null) {
        break missingId;
      }

      id = R.id.btn_jump;
      Button btnJump = ViewBindings.findChildViewById(rootView, id);
      if (btnJump == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.ll_loading_view;
      LinearLayout llLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (llLoadingView == null) {
        break missingId;
      }

      id = R.id.load_error_view;
      // Looked up as a plain View because only LayoutLoadingErrorBinding.bind, on the next
      // statement, turns it into a typed binding.
      View loadErrorView = ViewBindings.findChildViewById(rootView, id);
      if (loadErrorView == null) {
        break missingId;
      }
      // Runs before the lookups that follow, so this nested binding is created even when a later
      // view is missing and the method then throws.
      LayoutLoadingErrorBinding binding_loadErrorView = LayoutLoadingErrorBinding.bind(loadErrorView);

      id = R.id.rl_no_permission;
      RelativeLayout rlNoPermission = ViewBindings.findChildViewById(rootView, id);
      if (rlNoPermission == null) {
        break missingId;
      }

      id = R.id.rl_webview;
      RelativeLayout rlWebview = ViewBindings.findChildViewById(rootView, id);
      if (rlWebview == null) {
        break missingId;
      }

      id = R.id.title_view_app;
      TitleViewApplicationt titleViewApp = ViewBindings.findChildViewById(rootView, id);
      if (titleViewApp == null) {
        break missingId;
      }

      id = R.id.tv_icon;
      TextViewCorner tvIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvIcon == null) {
        break missingId;
      }

      id = R.id.tv_no_persion;
      TextView tvNoPersion = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPersion == null) {
        break missingId;
      }

      id = R.id.webView;
      ProgressWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The LinearLayout cast happens only here. A missing child is reported before a wrong root
      // type, which surfaces as ClassCastException only once every lookup has succeeded.
      return new ActivityCommentWebViewJumpBinding((LinearLayout) rootView, applicationName,
          btnJump, icon, ivLoading, ll, llLoadingView, binding_loadErrorView, rlNoPermission,
          rlWebview, titleViewApp, tvIcon, tvNoPersion, webView);
    }
    // Example: if tv_icon and webView are both absent, id still holds tv_icon here because its
    // check comes first, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
