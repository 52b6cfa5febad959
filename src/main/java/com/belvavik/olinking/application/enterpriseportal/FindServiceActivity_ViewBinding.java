/*
 * Binds the views of a FindServiceActivity into its fields and sends clicks on ll_all_industry,
 * ll_area and btn_cancel to its onBtnClick method. The constructor finds each view under one root
 * and stores the three clickable views. unbind nulls the activity's fields and removes those
 * listeners, and it may run only once per instance.
 */
package com.belvavik.olinking.application.enterpriseportal;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;

public class FindServiceActivity_ViewBinding implements Unbinder {
  private FindServiceActivity target;

  private View view7f01004a_;

  private View view7f010025_;

  /**
   * view7f01001e_ keeps btn_cancel so its listener can be removed; the two fields above keep
   * ll_all_industry and ll_area.
   */
  private View view7f01001e_;

  @UiThread
  public FindServiceActivity_ViewBinding(FindServiceActivity target) {
    // The decor view is the search root, so the activity's layout must be set before this binding
    // is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindServiceActivity_ViewBinding(final FindServiceActivity target, View source) {
    this.target = target;

    View view;
    // Any id missing under source, or a view of the wrong class, makes these lookups throw with
    // the quoted field name in the message.
    target.ll_window_parent = Utils.findRequiredViewAsType(source, R.id.ll_window_parent, "field 'll_window_parent'", LinearLayout.class);
    target.ll_list_popupwindow = Utils.findRequiredViewAsType(source, R.id.ll_list_popupwindow, "field 'll_list_popupwindow'", LinearLayout.class);
    target.recyclerView_one = Utils.findRequiredViewAsType(source, R.id.recyclerView_one, "field 'recyclerView_one'", RecyclerView.class);
    target.recyclerView_industry = Utils.findRequiredViewAsType(source, R.id.recyclerView_industry, "field 'recyclerView_industry'", RecyclerView.class);
    target.recyclerView_two = Utils.findRequiredViewAsType(source, R.id.recyclerView_two, "field 'recyclerView_two'", RecyclerView.class);
    target.iv_jiantou1 = Utils.findRequiredViewAsType(source, R.id.iv_jiantou1, "field 'iv_jiantou1'", ImageView.class);
    target.iv_jiantou2 = Utils.findRequiredViewAsType(source, R.id.iv_jiantou2, "field 'iv_jiantou2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_all_industry, "method 'onBtnClick'");
    view7f01004a_ = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_area, "method 'onBtnClick'");
    view7f010025_ = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onBtnClick'");
    view7f01001e_ = view;
    // All three listeners forward to the same onBtnClick, which tells the buttons apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FindServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_window_parent = null;
    target.ll_list_popupwindow = null;
    target.recyclerView_one = null;
    target.recyclerView_industry = null;
    target.recyclerView_two = null;
    target.iv_jiantou1 = null;
    target.iv_jiantou2 = null;

    view7f01004a_.setOnClickListener(null);
    view7f01004a_ = null;
    view7f010025_.setOnClickListener(null);
    view7f010025_ = null;
    // Removing the listeners drops their captured reference to target, along with the view fields
    // cleared above.
    view7f01001e_.setOnClickListener(null);
    view7f01001e_ = null;
  }
}
