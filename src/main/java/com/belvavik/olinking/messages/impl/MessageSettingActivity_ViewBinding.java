/*
 * Connects MessageSettingActivity's annotated fields to views found under a root view. It gives
 * each clickable view a debouncing listener that forwards to the matching activity handler. The
 * six clickable views are also kept here, because unbind needs them to detach their listeners. The
 * binding can be undone only once: unbind clears the target, and a second call throws.
 */
package com.belvavik.olinking.messages.impl;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.HorizontalItemsView;
import com.belvavik.olinking.customerview.PortraitView;
import com.belvavik.olinking.customerview.TitleView;

public class MessageSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null also guards against a second unbind.
   */
  private MessageSettingActivity target;

  /**
   * Kept only so unbind can remove the click listeners from these views.
   */
  private View view2131297062;
  private View view2131296974;
  private View view2131296968;
  private View view2131296967;
  private View view2131296961;
  private View view2131296969;

  public MessageSettingActivity_ViewBinding(MessageSettingActivity target) {
    // Without an explicit root, the activity's window decor view is searched, so its content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MessageSettingActivity_ViewBinding(final MessageSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. A layout
    // lacking one of these views fails here instead of leaving a null field.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_chat, "field 'mTitle'", TitleView.class);
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mAvatar'", PortraitView.class);
    // The view is looked up once and serves both as the field value and as the target of the click
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'mAdd' and method 'onClick'");
    target.mAdd = Utils.castView(view, R.id.iv_add, "field 'mAdd'", PortraitView.class);
    view2131297062 = view;
    // The debouncing listener ignores repeat clicks that arrive before the current one is handled,
    // so a fast double tap opens one picker, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.horzitems_top, "field 'mTop' and method 'clickOnTop'");
    target.mTop = Utils.castView(view, R.id.horzitems_top, "field 'mTop'", HorizontalItemsView.class);
    view2131296974 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnTop(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.horzitems_quite, "field 'mQuite' and method 'clickOnQuite'");
    target.mQuite = Utils.castView(view, R.id.horzitems_quite, "field 'mQuite'", HorizontalItemsView.class);
    view2131296968 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnQuite(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.horzitems_query, "field 'mQuery' and method 'clickOnQuery'");
    target.mQuery = Utils.castView(view, R.id.horzitems_query, "field 'mQuery'", HorizontalItemsView.class);
    view2131296967 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnQuery(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.horzitems_clear, "field 'mClear' and method 'clickOnClear'");
    target.mClear = Utils.castView(view, R.id.horzitems_clear, "field 'mClear'", HorizontalItemsView.class);
    view2131296961 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnClear(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.horzitems_report, "field 'mReport' and method 'clickOnReport'");
    target.mReport = Utils.castView(view, R.id.horzitems_report, "field 'mReport'", HorizontalItemsView.class);
    view2131296969 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnReport(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MessageSettingActivity target = this.target;
    // A second call throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the activity no longer holds any of these views after unbind.
    target.mTitle = null;
    target.mAvatar = null;
    target.mAdd = null;
    target.mTop = null;
    target.mQuite = null;
    target.mQuery = null;
    target.mClear = null;
    target.mReport = null;

    // Each listener is removed before its reference is dropped; the listeners capture target, so
    // removing them stops the views from holding the activity.
    view2131297062.setOnClickListener(null);
    view2131297062 = null;
    view2131296974.setOnClickListener(null);
    view2131296974 = null;
    view2131296968.setOnClickListener(null);
    view2131296968 = null;
    view2131296967.setOnClickListener(null);
    view2131296967 = null;
    view2131296961.setOnClickListener(null);
    view2131296961 = null;
    view2131296969.setOnClickListener(null);
    view2131296969 = null;
  }
}
