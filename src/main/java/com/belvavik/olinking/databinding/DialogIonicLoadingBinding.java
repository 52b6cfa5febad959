/*
 * Gives typed access to the dialog_ionic_loading layout: a TextView, a GifImageView from the
 * android-gif-drawable library, and two ImageViews under a LinearLayout root. The inflate
 * overloads create the view tree and hand it to bind, which resolves all four children by id
 * before building the instance. A missing child ends in a NullPointerException that names it.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;

import pl.droidsonroids.gif.GifImageView;

public final class DialogIonicLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appName;

  @NonNull
  public final GifImageView gifView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView ivBack;

  /**
   * Reached only from bind, with the root already cast and all four views found.
   */
  private DialogIonicLoadingBinding(@NonNull LinearLayout rootView, @NonNull TextView appName,
      @NonNull GifImageView gifView, @NonNull ImageView icon, @NonNull ImageView ivBack) {
    this.rootView = rootView;
    this.appName = appName;
    this.gifView = gifView;
    this.icon = icon;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIonicLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIonicLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is left to the explicit addView so
    // the binding always wraps the inflated root.
    View root = inflater.inflate(R.layout.dialog_ionic_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIonicLoadingBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below with its id.
    int id;
    // Checks go app_name, gif_view, icon, iv_back, and the first null among them is the one
    // reported.
    missingId: {
      id = R.id.app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.gif_view;
      GifImageView gifView = ViewBindings.findChildViewById(rootView, id);
      if (gifView == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new DialogIonicLoadingBinding((LinearLayout) rootView, appName, gifView, icon, ivBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
