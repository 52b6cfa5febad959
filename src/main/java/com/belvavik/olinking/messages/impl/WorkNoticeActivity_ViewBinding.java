/*
 * Binds WorkNoticeActivity's four @BindView fields to views in its layout and clears them again on
 * unbind. The one-argument constructor searches the window's decor view.
 */
package com.belvavik.olinking.messages.impl;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.CustomerViewPager;
import com.belvavik.olinking.customerview.SelectView;
import com.belvavik.olinking.customerview.TitleView;

public class WorkNoticeActivity_ViewBinding implements Unbinder {
  private WorkNoticeActivity target;

  public WorkNoticeActivity_ViewBinding(WorkNoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup needs a view with the id and the given type; the quoted field name appears in the
   * error when it is missing.
   */
  public WorkNoticeActivity_ViewBinding(WorkNoticeActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_work_notice, "field 'mTitle'", TitleView.class);
    target.mTab = Utils.findRequiredViewAsType(source, R.id.tab_is_read, "field 'mTab'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_is_read, "field 'mViewPager'", CustomerViewPager.class);
    target.mSelectView = Utils.findRequiredViewAsType(source, R.id.select_view, "field 'mSelectView'", SelectView.class);
  }

  /**
   * target is cleared before the fields, so a second call throws IllegalStateException. Nulling
   * the fields stops the activity from holding the views.
   */
  @Override
  public void unbind() {
    WorkNoticeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTab = null;
    target.mViewPager = null;
    target.mSelectView = null;
  }
}
