/*
 * Binds a layout with a map, a search field with cancel and no-result texts, a location list, a
 * loader area and an ok button, all under a LinearLayout root. inflate turns
 * R.layout.activity_baidu_map into a view tree and passes it to bind. bind resolves the ten ids in
 * field order and builds the binding only when all are found. A failure at any step leaves no
 * partial binding.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.mapapi.map.MapView;
import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.ClearEditText;

public final class ActivityBaiduMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MapView baiduMap;

  /**
   * cancel and cancelTv are separate required ids, and a view hidden with GONE still counts as
   * present for the lookup.
   */
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ListView lsvLocation;

  @NonNull
  public final Button ok;

  @NonNull
  public final RelativeLayout rlMkLoader;

  /**
   * The view under search must be a ClearEditText or a subclass of it; a plain EditText there
   * fails in bind with ClassCastException.
   */
  @NonNull
  public final ClearEditText search;

  @NonNull
  public final TextView searchNullTv;

  @NonNull
  public final RelativeLayout searchRl;

  /**
   * Arguments follow the order of bind's lookups. Two TextView and two RelativeLayout parameters
   * sit side by side, so swapping a pair would still compile and wire the wrong view.
   */
  private ActivityBaiduMapBinding(@NonNull LinearLayout rootView, @NonNull MapView baiduMap,
      @NonNull TextView cancel, @NonNull TextView cancelTv, @NonNull ImageView iv,
      @NonNull ListView lsvLocation, @NonNull Button ok, @NonNull RelativeLayout rlMkLoader,
      @NonNull ClearEditText search, @NonNull TextView searchNullTv,
      @NonNull RelativeLayout searchRl) {
    this.rootView = rootView;
    this.baiduMap = baiduMap;
    this.cancel = cancel;
    this.cancelTv = cancelTv;
    this.iv = iv;
    this.lsvLocation = lsvLocation;
    this.ok = ok;
    this.rlMkLoader = rlMkLoader;
    this.search = search;
    this.searchNullTv = searchNullTv;
    this.searchRl = searchRl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaiduMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaiduMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given it only shapes layout params, and attaching happens below, so the
    // LinearLayout root rather than the parent goes to bind.
    View root = inflater.inflate(R.layout.activity_baidu_map, parent, false);
    // A true attachToParent with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaiduMapBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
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

      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      // If a nested layout also uses the id iv, the lookup returns whichever match it reaches
      // first, and that view must be an ImageView.
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.lsv_location;
      ListView lsvLocation = ViewBindings.findChildViewById(rootView, id);
      if (lsvLocation == null) {
        break missingId;
      }

      id = R.id.ok;
      Button ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.rl_mk_loader;
      RelativeLayout rlMkLoader = ViewBindings.findChildViewById(rootView, id);
      if (rlMkLoader == null) {
        break missingId;
      }

      id = R.id.search;
      ClearEditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_null_tv;
      TextView searchNullTv = ViewBindings.findChildViewById(rootView, id);
      if (searchNullTv == null) {
        break missingId;
      }

      id = R.id.search_rl;
      RelativeLayout searchRl = ViewBindings.findChildViewById(rootView, id);
      if (searchRl == null) {
        break missingId;
      }

      // Every view was checked before this point, so the constructor receives no nulls; the cast
      // still requires a LinearLayout root.
      return new ActivityBaiduMapBinding((LinearLayout) rootView, baiduMap, cancel, cancelTv, iv,
          lsvLocation, ok, rlMkLoader, search, searchNullTv, searchRl);
    }
    // Resolves the failing id to its full name, for example com.belvavik.olinking:id/search when
    // the search field is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
