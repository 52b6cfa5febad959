/*
 * Fills the three view fields of a GlobalSearchAdapter.EmployeeContactsViewHolder from its row
 * view and clears them again. The constructor must get a view holding pv_avatar, tv_name and
 * tv_position; unbind may then be called once, after which the holder's view fields are null.
 */
package com.belvavik.olinking.messages.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.PortraitView;

public class GlobalSearchAdapter$EmployeeContactsViewHolder_ViewBinding implements Unbinder {
  private GlobalSearchAdapter.EmployeeContactsViewHolder target;

  public GlobalSearchAdapter$EmployeeContactsViewHolder_ViewBinding(GlobalSearchAdapter.EmployeeContactsViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is of another type, and the
    // quoted field name goes into that error message.
    target.pvAvatar = Utils.findRequiredViewAsType(source, R.id.pv_avatar, "field 'pvAvatar'", PortraitView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
  }

  @Override
  public void unbind() {
    GlobalSearchAdapter.EmployeeContactsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pvAvatar = null;
    target.tvName = null;
    target.tvPosition = null;
  }
}
