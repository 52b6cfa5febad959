/*
 * Binds PartnerListActivity's title, search box, list and type label from a root view, and clears
 * them on unbind, which may run only once.
 */
package com.belvavik.olinking.contact.impl;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.ClearEditText;
import com.belvavik.olinking.customerview.TitleView;

public class PartnerListActivity_ViewBinding implements Unbinder {
  private PartnerListActivity target;

  public PartnerListActivity_ViewBinding(PartnerListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * All four views are required, so a layout missing any of these ids fails here.
   */
  public PartnerListActivity_ViewBinding(PartnerListActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_partner_list, "field 'mTitle'", TitleView.class);
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mSearch'", ClearEditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_partner_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mPartnerType = Utils.findRequiredViewAsType(source, R.id.tv_partner_type, "field 'mPartnerType'", TextView.class);
  }

  @Override
  public void unbind() {
    PartnerListActivity target = this.target;
    // A second unbind throws because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mSearch = null;
    target.mRecyclerView = null;
    target.mPartnerType = null;
  }
}
