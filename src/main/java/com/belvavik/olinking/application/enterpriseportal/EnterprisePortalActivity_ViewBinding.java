/*
 * Connects EnterprisePortalActivity to its layout. Each bound field is looked up by id, required
 * to exist and cast to its declared type. The six clickable views get debounced listeners that all
 * forward to onBtnClick. References to those six views are kept so unbind can detach their
 * listeners and null every field it set, after which the binder cannot be used again.
 */
package com.belvavik.olinking.application.enterpriseportal;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavik.jcsealsdk.banner.Banner;
import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.TitleView;
import com.belvavik.olinking.customerview.layout.SmartRefreshLayout;

public class EnterprisePortalActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private EnterprisePortalActivity target;

  /**
   * This and the next five view references are kept only so unbind can remove the click listener
   * from each view.
   */
  private View tvMyConcenView;

  private View tvPartnerDynamicView;

  private View tvAllDynamicView;

  private View llFindEnterpriseView;

  private View llFindServiceView;

  private View llFindPartnerView;

  /**
   * Binds against the activity window's decor view, so the content view must already be set for
   * the ids to be found.
   */
  public EnterprisePortalActivity_ViewBinding(EnterprisePortalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EnterprisePortalActivity_ViewBinding(final EnterprisePortalActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has another type;
    // the quoted string names the field in that error.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    target.smart_refresh_layout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smart_refresh_layout'", SmartRefreshLayout.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    // Clickable views are found first and then cast, so one lookup fills both the field and the
    // listener target. The debouncing listener drops rapid repeat clicks before forwarding.
    view = Utils.findRequiredView(source, R.id.tv_my_concen, "field 'tv_my_concen' and method 'onBtnClick'");
    target.tv_my_concen = Utils.castView(view, R.id.tv_my_concen, "field 'tv_my_concen'", TextView.class);
    tvMyConcenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_partner_dynamic, "field 'tv_partner_dynamic' and method 'onBtnClick'");
    target.tv_partner_dynamic = Utils.castView(view, R.id.tv_partner_dynamic, "field 'tv_partner_dynamic'", TextView.class);
    tvPartnerDynamicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_dynamic, "field 'tv_all_dynamic' and method 'onBtnClick'");
    target.tv_all_dynamic = Utils.castView(view, R.id.tv_all_dynamic, "field 'tv_all_dynamic'", TextView.class);
    tvAllDynamicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_find_enterprise, "field 'll_find_enterprise' and method 'onBtnClick'");
    target.ll_find_enterprise = Utils.castView(view, R.id.ll_find_enterprise, "field 'll_find_enterprise'", LinearLayout.class);
    llFindEnterpriseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_find_service, "field 'll_find_service' and method 'onBtnClick'");
    target.ll_find_service = Utils.castView(view, R.id.ll_find_service, "field 'll_find_service'", LinearLayout.class);
    llFindServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_find_partner, "field 'll_find_partner' and method 'onBtnClick'");
    target.ll_find_partner = Utils.castView(view, R.id.ll_find_partner, "field 'll_find_partner'", LinearLayout.class);
    llFindPartnerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    EnterprisePortalActivity target = this.target;
    // A second unbind call fails here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.mRecyclerView = null;
    target.smart_refresh_layout = null;
    target.titleView = null;
    target.tv_my_concen = null;
    target.tv_partner_dynamic = null;
    target.tv_all_dynamic = null;
    target.ll_find_enterprise = null;
    target.ll_find_service = null;
    target.ll_find_partner = null;

    // Removing the listeners means the views no longer reach the activity through the anonymous
    // listener classes.
    tvMyConcenView.setOnClickListener(null);
    tvMyConcenView = null;
    tvPartnerDynamicView.setOnClickListener(null);
    tvPartnerDynamicView = null;
    tvAllDynamicView.setOnClickListener(null);
    tvAllDynamicView = null;
    llFindEnterpriseView.setOnClickListener(null);
    llFindEnterpriseView = null;
    llFindServiceView.setOnClickListener(null);
    llFindServiceView = null;
    llFindPartnerView.setOnClickListener(null);
    llFindPartnerView = null;
  }
}
