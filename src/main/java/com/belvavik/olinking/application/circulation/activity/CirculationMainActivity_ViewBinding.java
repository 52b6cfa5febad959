/*
 * Wires the circulation main screen's views into the activity's fields and sends taps on the
 * delete, mark-read and search controls to the activity's onClick. The one-argument constructor
 * uses the window's decor view as the root, so the activity's content view must already be set.
 * Each lookup fails if its id is missing. The three clicked views are also kept here, so unbind
 * can detach their listeners before dropping them and nulling the activity's fields.
 */
package com.belvavik.olinking.application.circulation.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.TitleView;

public class CirculationMainActivity_ViewBinding implements Unbinder {
  private CirculationMainActivity target;

  /**
   * These clickable views are kept only so unbind can remove their listeners.
   */
  private View btnDeleteView;
  private View btnMarkReadView;
  private View rlSearchView;

  public CirculationMainActivity_ViewBinding(CirculationMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CirculationMainActivity_ViewBinding(final CirculationMainActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_circulation_main, "field 'mTitle'", TitleView.class);
    target.mTab = Utils.findRequiredViewAsType(source, R.id.tab_is_read, "field 'mTab'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_is_read, "field 'mViewPager'", ViewPager.class);
    target.llBottomView = Utils.findRequiredViewAsType(source, R.id.layout_message_bottom, "field 'llBottomView'", LinearLayout.class);
    // btnDelete is both a field and a click source. The view is found once, cast for the field,
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onClick'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", Button.class);
    btnDeleteView = view;
    // The debouncing listener ignores a tap that follows an accepted one too closely, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_mark_read, "field 'btnMarkRead' and method 'onClick'");
    target.btnMarkRead = Utils.castView(view, R.id.btn_mark_read, "field 'btnMarkRead'", Button.class);
    btnMarkReadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The search area has no field; only its click is bound.
    view = Utils.findRequiredView(source, R.id.rl_search, "method 'onClick'");
    rlSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Calling it twice throws IllegalStateException. After it returns, the activity fields are null
   * and the three views no longer hold listeners that point at the activity.
   */
  @Override
  public void unbind() {
    CirculationMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTab = null;
    target.mViewPager = null;
    target.llBottomView = null;
    target.btnDelete = null;
    target.btnMarkRead = null;

    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
    btnMarkReadView.setOnClickListener(null);
    btnMarkReadView = null;
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
  }
}
