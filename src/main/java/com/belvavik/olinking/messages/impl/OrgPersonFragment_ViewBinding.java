/*
 * Binds OrgPersonFragment's list and empty-state view from the inflated layout by id. unbind
 * clears both fields and the stored fragment reference, and a second unbind throws
 * IllegalStateException.
 */
package com.belvavik.olinking.messages.impl;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.EmptyRecyclerView;

public class OrgPersonFragment_ViewBinding implements Unbinder {
  private OrgPersonFragment target;

  public OrgPersonFragment_ViewBinding(OrgPersonFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the id is absent or the view is not an
    // EmptyRecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_org_person, "field 'mRecyclerView'", EmptyRecyclerView.class);
    target.mEmptyView = Utils.findRequiredView(source, R.id.layout_empty_view, "field 'mEmptyView'");
  }

  @Override
  public void unbind() {
    OrgPersonFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mEmptyView = null;
  }
}
