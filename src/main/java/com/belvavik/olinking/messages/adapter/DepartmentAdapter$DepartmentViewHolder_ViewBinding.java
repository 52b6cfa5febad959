/*
 * Binds the department and position fields of a DepartmentViewHolder to required views in the
 * given root, failing at once if either is missing or of the wrong type, and clears both fields on
 * unbind.
 */
package com.belvavik.olinking.messages.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.HorizontalItemsView;

public class DepartmentAdapter$DepartmentViewHolder_ViewBinding implements Unbinder {
  private DepartmentAdapter.DepartmentViewHolder target;

  @UiThread
  public DepartmentAdapter$DepartmentViewHolder_ViewBinding(DepartmentAdapter.DepartmentViewHolder target,
      View source) {
    this.target = target;

    target.department = Utils.findRequiredViewAsType(source, R.id.department, "field 'department'", HorizontalItemsView.class);
    target.position = Utils.findRequiredViewAsType(source, R.id.position, "field 'position'", HorizontalItemsView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DepartmentAdapter.DepartmentViewHolder target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.department = null;
    target.position = null;
  }
}
