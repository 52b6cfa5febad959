/*
 * Finds the position row's label and divider in the given root view and stores them in the holder.
 * unbind nulls both fields, and a second unbind call throws IllegalStateException.
 */
package com.belvavik.olinking.contact.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;

public class PositionAdapter$PositionViewHolder_ViewBinding implements Unbinder {
  private PositionAdapter.PositionViewHolder target;

  public PositionAdapter$PositionViewHolder_ViewBinding(PositionAdapter.PositionViewHolder target,
      View source) {
    this.target = target;

    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    // The divider is looked up as a plain View, so findRequiredView checks only that the id
    // exists, not the view's class.
    target.divider = Utils.findRequiredView(source, R.id.view_divider, "field 'divider'");
  }

  @Override
  public void unbind() {
    PositionAdapter.PositionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPosition = null;
    target.divider = null;
  }
}
