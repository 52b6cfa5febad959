/*
 * Butter Knife binder for the enterprise home page. It assigns twenty views to the activity's
 * fields and gives seven of them a click listener that forwards to onBtnClick. Each clickable view
 * is also kept in a private field, so unbind can detach its listener after clearing the activity's
 * fields. The source view must contain every id, or binding fails at the first missing one.
 */
package com.belvavik.olinking.application.enterpriseportal;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavik.jcsealsdk.banner.Banner;
import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.PortraitView;
import com.belvavik.olinking.customerview.TagLayoutOfEnterprise;

public class EnterpriseHomePageActivity_ViewBinding implements Unbinder {
  private EnterpriseHomePageActivity target;

  /**
   * Clickable views kept only so unbind can remove their listeners. These references stay valid
   * after the activity's fields are nulled.
   */
  private View view7f0907f3;

  private View view7f090810;

  private View view7f09083c;

  private View view7f0900c1;

  private View view7f0900ce;

  private View view7f090554;

  private View view7f09083d;

  @UiThread
  public EnterpriseHomePageActivity_ViewBinding(EnterpriseHomePageActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnterpriseHomePageActivity_ViewBinding(final EnterpriseHomePageActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view, which is found once, cast into its field, stored, then given
    // its listener.
    View view;
    // The description names both the field and onBtnClick, and it appears in the exception thrown
    // when the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_dong_tai, "field 'tv_dong_tai' and method 'onBtnClick'");
    target.tv_dong_tai = Utils.castView(view, R.id.tv_dong_tai, "field 'tv_dong_tai'", TextView.class);
    view7f0907f3 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has re-enabled them
    // after an accepted click, and this gate is shared by all such listeners. All seven forward
    // the tapped view, so onBtnClick must tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBtnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fu_wu, "field 'tv_fu_wu' and method 'onBtnClick'");
    target.tv_fu_wu = Utils.castView(view, R.id.tv_fu_wu, "field 'tv_fu_wu'", TextView.class);
    view7f090810 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBtnClick(clicked);
      }
    });
    // Display-only views are bound without listeners.
    target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'", TextView.class);
    target.layout_dong_tai_fu_wu = Utils.findRequiredViewAsType(source, R.id.layout_dong_tai_fu_wu, "field 'layout_dong_tai_fu_wu'", LinearLayout.class);
    target.tag_layout = Utils.findRequiredViewAsType(source, R.id.tag_layout, "field 'tag_layout'", TagLayoutOfEnterprise.class);
    view = Utils.findRequiredView(source, R.id.tv_look_more_discribe, "field 'tv_look_more_discribe' and method 'onBtnClick'");
    target.tv_look_more_discribe = Utils.castView(view, R.id.tv_look_more_discribe, "field 'tv_look_more_discribe'", TextView.class);
    view7f09083c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBtnClick(clicked);
      }
    });
    target.tv_discribe = Utils.findRequiredViewAsType(source, R.id.tv_discribe, "field 'tv_discribe'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_concern, "field 'btn_concern' and method 'onBtnClick'");
    target.btn_concern = Utils.castView(view, R.id.btn_concern, "field 'btn_concern'", Button.class);
    view7f0900c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBtnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_intent_to_apply, "field 'btn_intent_to_apply' and method 'onBtnClick'");
    target.btn_intent_to_apply = Utils.castView(view, R.id.btn_intent_to_apply, "field 'btn_intent_to_apply'", Button.class);
    view7f0900ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBtnClick(clicked);
      }
    });
    target.tv_industry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tv_industry'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pv_logo, "field 'pv_logo' and method 'onBtnClick'");
    target.pv_logo = Utils.castView(view, R.id.pv_logo, "field 'pv_logo'", PortraitView.class);
    view7f090554 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBtnClick(clicked);
      }
    });
    // This is the Banner class from com.belvavik.jcsealsdk.banner, not DynamicLayoutBanner.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.tv_look_more_dongtai, "field 'tv_look_more_dongtai' and method 'onBtnClick'");
    target.tv_look_more_dongtai = Utils.castView(view, R.id.tv_look_more_dongtai, "field 'tv_look_more_dongtai'", TextView.class);
    view7f09083d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBtnClick(clicked);
      }
    });
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", ScrollView.class);
    target.iv_authentication = Utils.findRequiredViewAsType(source, R.id.iv_authentication, "field 'iv_authentication'", ImageView.class);
    target.recycle_view_window = Utils.findRequiredViewAsType(source, R.id.recycle_view_window, "field 'recycle_view_window'", RecyclerView.class);
    target.ll_home_content = Utils.findRequiredViewAsType(source, R.id.ll_home_content, "field 'll_home_content'", LinearLayout.class);
    target.ll_apply_content = Utils.findRequiredViewAsType(source, R.id.ll_apply_content, "field 'll_apply_content'", LinearLayout.class);
    target.ll_enterprise_window_content = Utils.findRequiredViewAsType(source, R.id.ll_enterprise_window_content, "field 'll_enterprise_window_content'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target locally and nulls this.target first, so a second call hits the check and
    // throws.
    EnterpriseHomePageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_dong_tai = null;
    target.tv_fu_wu = null;
    target.tv_company_name = null;
    target.layout_dong_tai_fu_wu = null;
    target.tag_layout = null;
    target.tv_look_more_discribe = null;
    target.tv_discribe = null;
    target.btn_concern = null;
    target.btn_intent_to_apply = null;
    target.tv_industry = null;
    target.tv_address = null;
    target.pv_logo = null;
    target.banner = null;
    target.tv_look_more_dongtai = null;
    target.scroll_view = null;
    target.iv_authentication = null;
    target.recycle_view_window = null;
    target.ll_home_content = null;
    target.ll_apply_content = null;
    target.ll_enterprise_window_content = null;

    // Each anonymous listener holds the activity. Removing them from the stored views stops those
    // views from keeping the activity reachable after unbind.
    view7f0907f3.setOnClickListener(null);
    view7f0907f3 = null;
    view7f090810.setOnClickListener(null);
    view7f090810 = null;
    view7f09083c.setOnClickListener(null);
    view7f09083c = null;
    view7f0900c1.setOnClickListener(null);
    view7f0900c1 = null;
    view7f0900ce.setOnClickListener(null);
    view7f0900ce = null;
    view7f090554.setOnClickListener(null);
    view7f090554 = null;
    view7f09083d.setOnClickListener(null);
    view7f09083d = null;
  }
}
