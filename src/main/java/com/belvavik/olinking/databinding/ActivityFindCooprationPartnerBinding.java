/*
 * Gives typed access to the views of the activity_find_coopration_partner layout under its
 * LinearLayout root, among them a search field, tabs and a ViewPager. The inflate overloads
 * inflate the layout, attach it if asked, and pass it to bind. bind resolves all six child views
 * by id before it builds the binding. The first id it cannot resolve aborts bind with a
 * NullPointerException naming that id, so the fields are never null.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.ClearEditText;
import com.belvavik.olinking.customerview.TitleView;

public final class ActivityFindCooprationPartnerBinding implements ViewBinding {
  /**
   * Reachable only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final ClearEditText etSearch;

  @NonNull
  public final LinearLayout llPartnerLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TitleView tvTitle;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so an instance exists only after bind has found all six child views.
   */
  private ActivityFindCooprationPartnerBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSearch, @NonNull ClearEditText etSearch,
      @NonNull LinearLayout llPartnerLayout, @NonNull TabLayout tabLayout,
      @NonNull TitleView tvTitle, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.etSearch = etSearch;
    this.llPartnerLayout = llPartnerLayout;
    this.tabLayout = tabLayout;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindCooprationPartnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindCooprationPartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false, so a given parent only shapes layout
    // parameters. The addView call below needs that parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_find_coopration_partner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindCooprationPartnerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Breaking out of this block skips the constructor. If, for example, tab_layout and view_pager
    // are both missing, tab_layout is found missing first and its id is the one reported.
    missingId: {
      id = R.id.btn_search;
      Button btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.et_search;
      ClearEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ll_partner_layout;
      LinearLayout llPartnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (llPartnerLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TitleView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root and throws ClassCastException for any other type.
      return new ActivityFindCooprationPartnerBinding((LinearLayout) rootView, btnSearch, etSearch,
          llPartnerLayout, tabLayout, tvTitle, viewPager);
    }
    // The recorded id is resolved to its full resource name and appended to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
