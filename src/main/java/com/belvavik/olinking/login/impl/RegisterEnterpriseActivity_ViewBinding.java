/*
 * Binds RegisterEnterpriseActivity's annotated fields by looking up each required view by id under
 * a source view. unbind nulls the same fields once and then marks the binding as cleared.
 */
package com.belvavik.olinking.login.impl;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.ScrollTabView;

public class RegisterEnterpriseActivity_ViewBinding implements Unbinder {
  private RegisterEnterpriseActivity target;

  public RegisterEnterpriseActivity_ViewBinding(
      RegisterEnterpriseActivity target) {
    // Without an explicit source, the activity window's decor view is used as the root for every
    // lookup.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterEnterpriseActivity_ViewBinding(RegisterEnterpriseActivity target,
      View source) {
    this.target = target;

    // A missing view or a view of the wrong type makes this throw, and the quoted field name
    // appears in that error.
    target.mIvFlag1 = Utils.findRequiredViewAsType(source, R.id.iv_flag_step1, "field 'mIvFlag1'", ImageView.class);
    target.mIvFlag2 = Utils.findRequiredViewAsType(source, R.id.iv_flag_step2, "field 'mIvFlag2'", ImageView.class);
    target.mLineFlag1 = Utils.findRequiredView(source, R.id.line_flag_step1, "field 'mLineFlag1'");
    target.mTvFlag1 = Utils.findRequiredViewAsType(source, R.id.tv_flag_step1, "field 'mTvFlag1'", TextView.class);
    target.mTvFlag2 = Utils.findRequiredViewAsType(source, R.id.tv_flag_step2, "field 'mTvFlag2'", TextView.class);
    target.mTab = Utils.findRequiredViewAsType(source, R.id.tab_register, "field 'mTab'", ScrollTabView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_register_company, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    RegisterEnterpriseActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvFlag1 = null;
    target.mIvFlag2 = null;
    target.mLineFlag1 = null;
    target.mTvFlag1 = null;
    target.mTvFlag2 = null;
    target.mTab = null;
    target.mViewPager = null;
  }
}
