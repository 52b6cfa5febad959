/*
 * Wraps the inflated activity_wechat_result layout, whose top view must be a LinearLayout, and
 * exposes only that root because it binds no child views. Either inflate overload loads the layout
 * and hands it to bind, which checks for null and casts.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belvavik.olinking.R;

public final class ActivityWechatResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityWechatResultBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWechatResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWechatResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so it can size the root's layout params;
    // attaching, if asked for, happens separately below.
    View root = inflater.inflate(R.layout.activity_wechat_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWechatResultBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityWechatResultBinding((LinearLayout) rootView);
  }
}
