/*
 * Implements ButterKnife's Unbinder for a window row. The constructor finds the required
 * btn_window TextView in the row view and stores it on the holder. unbind() releases that
 * reference and throws IllegalStateException if called again after the target was cleared.
 */
package com.belvavik.olinking.application.enterpriseportal.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;

public class EnterpriseWindowAdapter$WindowViewHolder_ViewBinding implements Unbinder {
  private EnterpriseWindowAdapter.WindowViewHolder target;

  public EnterpriseWindowAdapter$WindowViewHolder_ViewBinding(
      EnterpriseWindowAdapter.WindowViewHolder target, View source) {
    this.target = target;

    target.btn_window = Utils.findRequiredViewAsType(source, R.id.btn_window, "field 'btn_window'", TextView.class);
  }

  @Override
  public void unbind() {
    EnterpriseWindowAdapter.WindowViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_window = null;
  }
}
