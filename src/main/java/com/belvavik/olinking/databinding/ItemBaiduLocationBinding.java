/*
 * Gives typed access to the three children of the location list item layout: an ImageView and two
 * TextViews. Both inflate variants create the layout and finish in bind, which is also the entry
 * point for a root inflated elsewhere. A missing child raises an exception instead of producing a
 * binding with a null field.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;

public final class ItemBaiduLocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLocationChoose;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvLocationDetail;

  private ItemBaiduLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivLocationChoose, @NonNull TextView tvLocation,
      @NonNull TextView tvLocationDetail) {
    this.rootView = rootView;
    this.ivLocationChoose = ivLocationChoose;
    this.tvLocation = tvLocation;
    this.tvLocationDetail = tvLocationDetail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBaiduLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBaiduLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; attaching happens through addView
    // below and only when requested, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_baidu_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBaiduLocationBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block ends at the first null lookup with id still holding that view's id, so the
    // message names it.
    missingId: {
      id = R.id.iv_location_choose;
      ImageView ivLocationChoose = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationChoose == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_location_detail;
      TextView tvLocationDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationDetail == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws.
      return new ItemBaiduLocationBinding((RelativeLayout) rootView, ivLocationChoose, tvLocation,
          tvLocationDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
