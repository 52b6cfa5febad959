/*
 * Binds a layout with an image view for a barcode and a title bar under a LinearLayout root.
 * inflate builds R.layout.activity_barcode_info, and bind resolves iv_bar_code and then
 * title_barcode_info. It throws on the first absent id before any binding exists.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.TitleView;

public final class ActivityBarcodeInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBarCode;

  @NonNull
  public final TitleView titleBarcodeInfo;

  private ActivityBarcodeInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBarCode,
      @NonNull TitleView titleBarcodeInfo) {
    this.rootView = rootView;
    this.ivBarCode = ivBarCode;
    this.titleBarcodeInfo = titleBarcodeInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBarcodeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBarcodeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The detached inflate keeps the returned view as the layout root, and attaching follows only
    // on request and then requires a parent.
    View root = inflater.inflate(R.layout.activity_barcode_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBarcodeInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // Checked first, so when both ids are absent the exception names iv_bar_code.
      id = R.id.iv_bar_code;
      ImageView ivBarCode = ViewBindings.findChildViewById(rootView, id);
      if (ivBarCode == null) {
        break missingId;
      }

      id = R.id.title_barcode_info;
      // Must be a TitleView or a subclass, and another view class under this id throws
      // ClassCastException here.
      TitleView titleBarcodeInfo = ViewBindings.findChildViewById(rootView, id);
      if (titleBarcodeInfo == null) {
        break missingId;
      }

      // Requires a LinearLayout root, and any other root class throws after both lookups succeed.
      return new ActivityBarcodeInfoBinding((LinearLayout) rootView, ivBarCode, titleBarcodeInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
