/*
 * Wraps the enterprise portal layout and exposes its eleven required children, among them a
 * CollapsingToolbarLayout and a SmartRefreshLayout, as typed final fields. The inflate overloads
 * build the tree from R.layout.activity_enterprise_portal without letting the inflater attach it,
 * attach it by hand if asked, and pass it to bind. bind checks each id in turn. It either
 * constructs the binding with all children non-null or throws, naming the first one it could not
 * find.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.belvavik.jcsealsdk.banner.Banner;
import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.TitleView;
import com.belvavik.olinking.customerview.layout.SmartRefreshLayout;

public final class ActivityEnterprisePortalBinding implements ViewBinding {

  private final LinearLayout rootView;

  /**
   * Never null once the binding exists: bind only calls the constructor after every lookup has
   * succeeded.
   */
  public final Banner banner;
  public final CollapsingToolbarLayout collapsingToolbar;

  public final LinearLayout llFindEnterprise;

  public final LinearLayout llFindPartner;

  public final LinearLayout llFindService;

  public final RecyclerView recycleView;

  public final SmartRefreshLayout smartRefreshLayout;

  public final TitleView titleView;

  public final TextView tvAllDynamic;

  public final TextView tvMyConcen;

  public final TextView tvPartnerDynamic;

  /**
   * Reachable only from bind, which guarantees each argument is non-null.
   */
  private ActivityEnterprisePortalBinding(LinearLayout rootView, Banner banner,
      CollapsingToolbarLayout collapsingToolbar, LinearLayout llFindEnterprise,
      LinearLayout llFindPartner, LinearLayout llFindService, RecyclerView recycleView,
      SmartRefreshLayout smartRefreshLayout, TitleView titleView, TextView tvAllDynamic,
      TextView tvMyConcen, TextView tvPartnerDynamic) {
    this.rootView = rootView;
    this.banner = banner;
    this.collapsingToolbar = collapsingToolbar;
    this.llFindEnterprise = llFindEnterprise;
    this.llFindPartner = llFindPartner;
    this.llFindService = llFindService;
    this.recycleView = recycleView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.titleView = titleView;
    this.tvAllDynamic = tvAllDynamic;
    this.tvMyConcen = tvMyConcen;
    this.tvPartnerDynamic = tvPartnerDynamic;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityEnterprisePortalBinding inflate(LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  public static ActivityEnterprisePortalBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_enterprise_portal, parent, false);
    // A true flag with a null parent throws NullPointerException at addView; the view is attached
    // before bind, so it stays attached even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityEnterprisePortalBinding bind(View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A break from any check below skips the return and reaches the throw, with id holding the id
    // that was not found.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      // Cast to CollapsingToolbarLayout on assignment, so a view carrying this id but of a
      // different class fails with ClassCastException rather than the missing-view message.
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.ll_find_enterprise;
      LinearLayout llFindEnterprise = ViewBindings.findChildViewById(rootView, id);
      if (llFindEnterprise == null) {
        break missingId;
      }

      id = R.id.ll_find_partner;
      LinearLayout llFindPartner = ViewBindings.findChildViewById(rootView, id);
      if (llFindPartner == null) {
        break missingId;
      }

      id = R.id.ll_find_service;
      LinearLayout llFindService = ViewBindings.findChildViewById(rootView, id);
      if (llFindService == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      // This is the SmartRefreshLayout from the customerview.layout package; if both this view and
      // title_view were absent, only smart_refresh_layout would be reported, because the lookups
      // stop at the first failure.
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.title_view;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_all_dynamic;
      TextView tvAllDynamic = ViewBindings.findChildViewById(rootView, id);
      if (tvAllDynamic == null) {
        break missingId;
      }

      id = R.id.tv_my_concen;
      TextView tvMyConcen = ViewBindings.findChildViewById(rootView, id);
      if (tvMyConcen == null) {
        break missingId;
      }

      id = R.id.tv_partner_dynamic;
      TextView tvPartnerDynamic = ViewBindings.findChildViewById(rootView, id);
      if (tvPartnerDynamic == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; otherwise a ClassCastException
      // is thrown here.
      return new ActivityEnterprisePortalBinding((LinearLayout) rootView, banner,
          collapsingToolbar, llFindEnterprise, llFindPartner, llFindService, recycleView,
          smartRefreshLayout, titleView, tvAllDynamic, tvMyConcen, tvPartnerDynamic);
    }
    // getResourceName yields the full package:type/entry name of the failing id, for example one
    // ending in id/tv_my_concen when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
