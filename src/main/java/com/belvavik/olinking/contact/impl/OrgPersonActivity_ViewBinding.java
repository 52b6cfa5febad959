/*
 * Binds OrgPersonActivity's annotated fields to views found under a root view and wires two
 * debounced click handlers to onSwitch and searchContacts. unbind clears the fields and listeners,
 * and calling it twice throws.
 */
package com.belvavik.olinking.contact.impl;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.SelectView;
import com.belvavik.olinking.customerview.TitleView;

public class OrgPersonActivity_ViewBinding implements Unbinder {
  private OrgPersonActivity target;

  /**
   * Holds the switch button so unbind can detach its click listener.
   */
  private View view2131296823;

  /**
   * Holds the search trigger view for the same reason; it has a handler but no field on the
   * activity.
   */
  private View view2131298466;

  /**
   * Uses the window's decor view as the root, so the layout must already be set.
   */
  public OrgPersonActivity_ViewBinding(OrgPersonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrgPersonActivity_ViewBinding(final OrgPersonActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_org_person, "field 'mTitle'", TitleView.class);
    target.mLayoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'mLayoutContent'", FrameLayout.class);
    // Looked up as a plain view first because it serves as both a field and a click target, then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.fab_switch_list, "field 'mBtnSwitch' and method 'onSwitch'");
    target.mBtnSwitch = Utils.castView(view, R.id.fab_switch_list, "field 'mBtnSwitch'", ImageView.class);
    view2131296823 = view;
    // The debouncing listener drops repeated clicks that come in quick succession, so onSwitch
    // does not toggle twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSwitch(p0);
      }
    });
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.layout_horizontal_scrollview, "field 'mScrollView'", HorizontalScrollView.class);
    target.mLayoutPicked = Utils.findRequiredViewAsType(source, R.id.layout_picked_person, "field 'mLayoutPicked'", LinearLayout.class);
    target.mSelectView = Utils.findRequiredViewAsType(source, R.id.select_view, "field 'mSelectView'", SelectView.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'searchContacts'");
    view2131298466 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchContacts(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrgPersonActivity target = this.target;
    // A second unbind throws because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mLayoutContent = null;
    target.mBtnSwitch = null;
    target.mScrollView = null;
    target.mLayoutPicked = null;
    target.mSelectView = null;

    view2131296823.setOnClickListener(null);
    view2131296823 = null;
    view2131298466.setOnClickListener(null);
    view2131298466 = null;
  }
}
