/*
 * Binds a layout of five required children (three ImageViews and two TextViews) under a
 * LinearLayout root. Both inflate methods route through bind after an optional attachment to a
 * parent. A missing child stops the lookup at the first gap, in the order error_img, error_text,
 * iv_loading, loading_img, loading_text. The thrown NullPointerException names that id.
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

public final class LayoutLoadingErrorBinding implements ViewBinding {
  /**
   * Same object as loadingView.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView errorImg;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final ImageView loadingImg;

  @NonNull
  public final TextView loadingText;

  /**
   * Holds the root itself rather than a child, so it equals getRoot().
   */
  @NonNull
  public final LinearLayout loadingView;

  private LayoutLoadingErrorBinding(@NonNull LinearLayout rootView, @NonNull ImageView errorImg,
      @NonNull TextView errorText, @NonNull ImageView ivLoading, @NonNull ImageView loadingImg,
      @NonNull TextView loadingText, @NonNull LinearLayout loadingView) {
    this.rootView = rootView;
    this.errorImg = errorImg;
    this.errorText = errorText;
    this.ivLoading = ivLoading;
    this.loadingImg = loadingImg;
    this.loadingText = loadingText;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and the explicit addView does the attaching,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_loading_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingErrorBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first child view that is missing.
    int id;
    // For example, a missing loading_img leaves id at R.id.loading_img and the block exits. The
    // message below names loading_img even if loading_text is also absent.
    missingId: {
      id = R.id.error_img;
      ImageView errorImg = ViewBindings.findChildViewById(rootView, id);
      if (errorImg == null) {
        break missingId;
      }

      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.loading_img;
      ImageView loadingImg = ViewBindings.findChildViewById(rootView, id);
      if (loadingImg == null) {
        break missingId;
      }

      id = R.id.loading_text;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      // The root is cast, not looked up, so bind requires a LinearLayout root and throws
      // ClassCastException otherwise, after all five lookups succeed.
      LinearLayout loadingView = (LinearLayout) rootView;

      return new LayoutLoadingErrorBinding((LinearLayout) rootView, errorImg, errorText, ivLoading,
          loadingImg, loadingText, loadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
