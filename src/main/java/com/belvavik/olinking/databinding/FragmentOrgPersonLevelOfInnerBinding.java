/*
 * Gives typed access to the views of the fragment_org_person_level_of_inner layout: a LinearLayout
 * root, an MKLoader, a RelativeLayout under rl_no_data, a RecyclerView, a SmartRefreshLayout and a
 * TextView. Both inflate overloads finish in bind, which checks the five children in declaration
 * order and throws for the first missing one, so a binding exists only when every field is
 * non-null. The same IDs and field types appear in FragmentOrgPersonLevelOfOuterBinding, though
 * the two classes read different layouts.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.layout.SmartRefreshLayout;
import com.tuyenmonkey.mkloader.MKLoader;

public final class FragmentOrgPersonLevelOfInnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MKLoader mkLoader;

  @NonNull
  public final RelativeLayout rlNoData;

  @NonNull
  public final RecyclerView rvOrgPersonLevel;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView textview;

  private FragmentOrgPersonLevelOfInnerBinding(@NonNull LinearLayout rootView,
      @NonNull MKLoader mkLoader, @NonNull RelativeLayout rlNoData,
      @NonNull RecyclerView rvOrgPersonLevel, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TextView textview) {
    this.rootView = rootView;
    this.mkLoader = mkLoader;
    this.rlNoData = rlNoData;
    this.rvOrgPersonLevel = rvOrgPersonLevel;
    this.smartRefreshLayout = smartRefreshLayout;
    this.textview = textview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrgPersonLevelOfInnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrgPersonLevelOfInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here. When attachToParent is true the root is
    // added afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_org_person_level_of_inner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrgPersonLevelOfInnerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order mk_loader, rl_no_data, rv_org_person_level, smart_refresh_layout,
    // textview. If both the loader and the refresh layout are absent, only mk_loader is reported,
    // because the first null breaks out before the later checks.
    missingId: {
      MKLoader mkLoader = ViewBindings.findChildViewById(rootView, R.id.mk_loader);
      if (mkLoader == null) {
        id = R.id.mk_loader;
        break missingId;
      }

      RelativeLayout rlNoData = ViewBindings.findChildViewById(rootView, R.id.rl_no_data);
      if (rlNoData == null) {
        id = R.id.rl_no_data;
        break missingId;
      }

      RecyclerView rvOrgPersonLevel = ViewBindings.findChildViewById(rootView, R.id.rv_org_person_level);
      if (rvOrgPersonLevel == null) {
        id = R.id.rv_org_person_level;
        break missingId;
      }

      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, R.id.smart_refresh_layout);
      if (smartRefreshLayout == null) {
        id = R.id.smart_refresh_layout;
        break missingId;
      }

      TextView textview = ViewBindings.findChildViewById(rootView, R.id.textview);
      if (textview == null) {
        id = R.id.textview;
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Any other root type fails here with
      // a ClassCastException rather than with the missing-view message.
      return new FragmentOrgPersonLevelOfInnerBinding((LinearLayout) rootView, mkLoader, rlNoData,
          rvOrgPersonLevel, smartRefreshLayout, textview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
