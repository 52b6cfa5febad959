/*
 * Binds a map detail layout with a map, a title bar, a located icon, a loader area, and text views
 * for a location and its detail, under a LinearLayout root. inflate builds
 * R.layout.activity_baidu_map_detail and passes it to bind. bind checks eight ids in field order,
 * throws naming the first absent one, and runs the constructor only once all are found.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.mapapi.map.MapView;
import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.TitleView;

public final class ActivityBaiduMapDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MapView baiduMap;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ImageView ivLocated;

  @NonNull
  public final RelativeLayout rlMkLoader;

  /**
   * Here title is a plain TextView and the TitleView bar sits under title_baidu_map. In the other
   * layouts the title id is a TitleView, so code shared across screens cannot assume one class for
   * it.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final TitleView titleBaiduMap;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvLocationDetail;

  /**
   * Parameter order mirrors the lookups in bind, and several TextView slots are adjacent, so a
   * swapped argument would compile and put text on the wrong view.
   */
  private ActivityBaiduMapDetailBinding(@NonNull LinearLayout rootView, @NonNull MapView baiduMap,
      @NonNull TextView cancel, @NonNull ImageView ivLocated, @NonNull RelativeLayout rlMkLoader,
      @NonNull TextView title, @NonNull TitleView titleBaiduMap, @NonNull TextView tvLocation,
      @NonNull TextView tvLocationDetail) {
    this.rootView = rootView;
    this.baiduMap = baiduMap;
    this.cancel = cancel;
    this.ivLocated = ivLocated;
    this.rlMkLoader = rlMkLoader;
    this.title = title;
    this.titleBaiduMap = titleBaiduMap;
    this.tvLocation = tvLocation;
    this.tvLocationDetail = tvLocationDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaiduMapDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaiduMapDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is this layout's root, and attachToParent
    // then adds it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_baidu_map_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaiduMapDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // The map is looked up first, so its absence is reported even when later ids are missing
      // too.
      id = R.id.baidu_map;
      MapView baiduMap = ViewBindings.findChildViewById(rootView, id);
      if (baiduMap == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.iv_located;
      ImageView ivLocated = ViewBindings.findChildViewById(rootView, id);
      if (ivLocated == null) {
        break missingId;
      }

      id = R.id.rl_mk_loader;
      RelativeLayout rlMkLoader = ViewBindings.findChildViewById(rootView, id);
      if (rlMkLoader == null) {
        break missingId;
      }

      // Any view under title that is not a TextView throws ClassCastException at this assignment.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_baidu_map;
      TitleView titleBaiduMap = ViewBindings.findChildViewById(rootView, id);
      if (titleBaiduMap == null) {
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

      // The cast requires a LinearLayout root and runs only after all eight lookups succeed.
      return new ActivityBaiduMapDetailBinding((LinearLayout) rootView, baiduMap, cancel, ivLocated,
          rlMkLoader, title, titleBaiduMap, tvLocation, tvLocationDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
