/*
 * Binds FindCooprationPartnerActivity's pager, tabs and search box by id, and sends debounced
 * clicks on the search button to onBtnClick. unbind nulls those fields, removes the button's
 * listener, and throws if called a second time.
 */
package com.belvavik.olinking.application.enterpriseportal;

import android.view.View;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.belvavik.olinking.R;

public class FindCooprationPartnerActivity_ViewBinding implements Unbinder {
  private FindCooprationPartnerActivity target;

  private View btnSearchView;

  public FindCooprationPartnerActivity_ViewBinding(FindCooprationPartnerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FindCooprationPartnerActivity_ViewBinding(final FindCooprationPartnerActivity target,
      View source) {
    this.target = target;

    View view;
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    // The button is bound only for its click, not to a field, so its view is kept here for unbind
    // to detach.
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onBtnClick'");
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    FindCooprationPartnerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The three fields are nulled first, then the button's listener is removed so it no longer
    // points back to the activity.
    target.view_pager = null;
    target.tab_layout = null;
    target.et_search = null;

    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
  }
}
