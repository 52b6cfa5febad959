/*
 * Binds R.layout.activity_vue, whose root must be a ConstraintLayout, to an MKLoader, a TitleView
 * and a ProgressWebView. inflate builds the tree and calls bind. bind resolves R.id.progress_bar,
 * tv_title and webView in that order, stops at the first missing id and throws a
 * NullPointerException naming it. Otherwise the private constructor stores the root and the three
 * views in final fields.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.ProgressWebView;
import com.belvavik.olinking.customerview.TitleView;
import com.tuyenmonkey.mkloader.MKLoader;

public final class ActivityVueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An MKLoader from the com.tuyenmonkey.mkloader library, resolved from R.id.progress_bar. A view
   * of another class there fails the typed assignment in bind.
   */
  @NonNull
  public final MKLoader progressBar;

  @NonNull
  public final TitleView tvTitle;

  @NonNull
  public final ProgressWebView webView;

  private ActivityVueBinding(@NonNull ConstraintLayout rootView, @NonNull MKLoader progressBar,
      @NonNull TitleView tvTitle, @NonNull ProgressWebView webView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes only the root's layout params. Attaching is done by addView, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_vue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVueBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.progress_bar;
      MKLoader progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TitleView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This layout uses the id R.id.webView, not R.id.web_view as in ActivityWebAppBinding, so
      // renaming either id means editing the matching lookup.
      id = R.id.webView;
      ProgressWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes last, after all three children were found.
      return new ActivityVueBinding((ConstraintLayout) rootView, progressBar, tvTitle, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
