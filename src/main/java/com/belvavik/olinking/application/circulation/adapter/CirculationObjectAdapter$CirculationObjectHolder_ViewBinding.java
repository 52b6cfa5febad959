/*
 * Finds the five views of a circulation object row (portrait, name, delete icon, read status and
 * time) and assigns them to the holder's fields. It fails if any id is missing or has the wrong
 * type. unbind nulls those fields. target also serves as the flag that the bindings are live, so a
 * second unbind throws IllegalStateException.
 */
package com.belvavik.olinking.application.circulation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.PortraitView;

public class CirculationObjectAdapter$CirculationObjectHolder_ViewBinding implements Unbinder {
  private CirculationObjectAdapter.CirculationObjectHolder target;

  public CirculationObjectAdapter$CirculationObjectHolder_ViewBinding(
      CirculationObjectAdapter.CirculationObjectHolder target, View source) {
    this.target = target;

    target.pvIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'pvIcon'", PortraitView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.tvIsRead = Utils.findRequiredViewAsType(source, R.id.tv_is_read, "field 'tvIsRead'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  /**
   * target is cleared first and then the fields, so the holder keeps no reference to the row's
   * views after this returns.
   */
  @Override
  public void unbind() {
    CirculationObjectAdapter.CirculationObjectHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pvIcon = null;
    target.tvUserName = null;
    target.ivDelete = null;
    target.tvIsRead = null;
    target.tvTime = null;
  }
}
