/*
 * Connects the fragment's recycler and empty view fields to views found by ID in source, and
 * clears them in unbind. Utils.findRequiredView throws when an ID is missing, using the
 * description string to name the field.
 */
package com.belvavik.olinking.user;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.EmptyRecyclerView;

public class DepartmentPositionFragment_ViewBinding implements Unbinder {
  private DepartmentPositionFragment target;

  public DepartmentPositionFragment_ViewBinding(DepartmentPositionFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_department, "field 'mRecyclerView'", EmptyRecyclerView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
  }

  @Override
  public void unbind() {
    DepartmentPositionFragment target = this.target;
    // A second unbind throws, because the first sets target to null before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.emptyView = null;
  }
}
