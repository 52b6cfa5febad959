/*
 * Gives typed access to the views of the fragment_org_person_level_of_outer layout: a LinearLayout
 * root, an MKLoader, a RelativeLayout under rl_no_data, a RecyclerView, a SmartRefreshLayout and a
 * TextView. Callers obtain it either from inflate, which inflates that layout and delegates to
 * bind, or from bind directly on an existing root. Its fields and lookup order match
 * FragmentOrgPersonLevelOfInnerBinding; only the inflated layout resource differs.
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

public final class FragmentOrgPersonLevelOfOuterBinding implements ViewBinding {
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

  private FragmentOrgPersonLevelOfOuterBinding(@NonNull LinearLayout rootView,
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
  public static FragmentOrgPersonLevelOfOuterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrgPersonLevelOfOuterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives false so it never attaches the root itself; the parent only supplies
    // layout parameters. The addView below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_org_person_level_of_outer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrgPersonLevelOfOuterBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup stores its ID and leaves this labeled block, bypassing the constructor. For
    // example, if only smart_refresh_layout is absent, the first three checks pass and id becomes
    // R.id.smart_refresh_layout.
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

      // Reaching this line means all five children were found, so every public field is non-null.
      return new FragmentOrgPersonLevelOfOuterBinding((LinearLayout) rootView, mkLoader, rlNoData,
          rvOrgPersonLevel, smartRefreshLayout, textview);
    }
    // getResourceName yields a name of the form package:id/name for the stored ID, and that name
    // is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
