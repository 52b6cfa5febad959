/*
 * Binds R.layout.activity_web_app, whose root must be a ConstraintLayout, to its single Cordova
 * SystemWebView. inflate builds the tree and calls bind. bind looks up R.id.web_view and either
 * returns a binding holding the root and that view or throws a NullPointerException naming the
 * missing id.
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

import org.apache.cordova.engine.SystemWebView;

public final class ActivityWebAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as org.apache.cordova.engine.SystemWebView, so a plain WebView at R.id.web_view fails
   * the assignment in bind with a ClassCastException.
   */
  @NonNull
  public final SystemWebView webView;

  private ActivityWebAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull SystemWebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must not be null, because addView is called on it once
    // inflation is done.
    View root = inflater.inflate(R.layout.activity_web_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebAppBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, the labeled block still does the same job: a break leaves id set to
    // R.id.web_view for the error message.
    missingId: {
      id = R.id.web_view;
      SystemWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityWebAppBinding((ConstraintLayout) rootView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
