/*
 * Binds the activity_splash layout, whose root is a ConstraintLayout, to seven typed fields,
 * including a GifImageView, an MKLoader and a ProgressWebView. inflate produces the tree and
 * delegates to bind, which resolves each child by id in declared order and builds the object only
 * after all seven are found. Nothing here configures the views; the binding just holds their
 * references.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.ProgressWebView;
import com.tuyenmonkey.mkloader.MKLoader;

import pl.droidsonroids.gif.GifImageView;

public final class ActivitySplashBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so getRoot returns that type without a cast at call sites.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button leapfrog;

  @NonNull
  public final LinearLayout llWebViewLoadFailed;

  @NonNull
  public final LinearLayout llWebViewLoading;

  @NonNull
  public final MKLoader progressBar;

  @NonNull
  public final RelativeLayout rlWebview;

  @NonNull
  public final GifImageView splashView;

  @NonNull
  public final ProgressWebView webview;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull Button leapfrog,
      @NonNull LinearLayout llWebViewLoadFailed, @NonNull LinearLayout llWebViewLoading,
      @NonNull MKLoader progressBar, @NonNull RelativeLayout rlWebview,
      @NonNull GifImageView splashView, @NonNull ProgressWebView webview) {
    this.rootView = rootView;
    this.leapfrog = leapfrog;
    this.llWebViewLoadFailed = llWebViewLoadFailed;
    this.llWebViewLoading = llWebViewLoading;
    this.progressBar = progressBar;
    this.rlWebview = rlWebview;
    this.splashView = splashView;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root gets no container layout params; the caller is responsible for
   * attaching the returned root.
   */
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root. Attaching, when asked for, happens
    // next, so bind still gets that root.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Stops at the first absent view. For example, if progress_bar is missing, rl_webview,
    // splash_view and webview are never looked up, and id holds R.id.progress_bar.
    missingId: {
      id = R.id.leapfrog;
      Button leapfrog = ViewBindings.findChildViewById(rootView, id);
      if (leapfrog == null) {
        break missingId;
      }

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

      id = R.id.rl_webview;
      RelativeLayout rlWebview = ViewBindings.findChildViewById(rootView, id);
      if (rlWebview == null) {
        break missingId;
      }

      id = R.id.splash_view;
      GifImageView splashView = ViewBindings.findChildViewById(rootView, id);
      if (splashView == null) {
        break missingId;
      }

      id = R.id.webview;
      ProgressWebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout passes every lookup yet fails on this cast with
      // ClassCastException.
      return new ActivitySplashBinding((ConstraintLayout) rootView, leapfrog, llWebViewLoadFailed,
          llWebViewLoading, progressBar, rlWebview, splashView, webview);
    }
    // Turns the last attempted id into its resource name, so the error names the missing view
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
