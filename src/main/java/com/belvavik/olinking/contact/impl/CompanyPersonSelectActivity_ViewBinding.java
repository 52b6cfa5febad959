/*
 * Binds the views of the employee-picker screen into the fields of a CompanyPersonSelectActivity,
 * and later clears them. The constructor looks up each view by id under a root view, and unbind()
 * sets the same fields to null so the activity no longer holds them.
 */
package com.belvavik.olinking.contact.impl;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.ClearEditText;
import com.belvavik.olinking.customerview.TitleView;
import com.tuyenmonkey.mkloader.MKLoader;

@SuppressWarnings("all")
public class CompanyPersonSelectActivity_ViewBinding implements Unbinder {
  private CompanyPersonSelectActivity target;

  public CompanyPersonSelectActivity_ViewBinding(CompanyPersonSelectActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public CompanyPersonSelectActivity_ViewBinding(CompanyPersonSelectActivity target, View source) {
    this.target = target;

    // Each ButterKnife lookup throws if the id is absent or the view is of another class, and the
    // quoted field name goes into that error message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_select_employee, "field 'mTitle'", TitleView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_add_select_employee, "field 'mRecyclerView'", RecyclerView.class);
    target.layout_picked = Utils.findRequiredViewAsType(source, R.id.layout_picked, "field 'layout_picked'", HorizontalScrollView.class);
    target.mLayoutPicked = Utils.findRequiredViewAsType(source, R.id.layout_picked_person, "field 'mLayoutPicked'", LinearLayout.class);
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mSearch'", ClearEditText.class);
    target.mLoader = Utils.findRequiredViewAsType(source, R.id.mk_loader, "field 'mLoader'", MKLoader.class);
  }

  @Override
  public void unbind() {
    CompanyPersonSelectActivity target = this.target;
    // A second call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRecyclerView = null;
    target.layout_picked = null;
    target.mLayoutPicked = null;
    target.mSearch = null;
    target.mLoader = null;
  }
}
