/*
 * Finds the four views of one employee row inside the given root view and stores them in the
 * holder's fields. unbind nulls those fields again and may run only once per binding.
 */
package com.belvavik.olinking.contact.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.PortraitView;

public class PartnerEmpAdapter$EmployeeViewHolder_ViewBinding implements Unbinder {
  private PartnerEmpAdapter.EmployeeViewHolder target;

  public PartnerEmpAdapter$EmployeeViewHolder_ViewBinding(
      PartnerEmpAdapter.EmployeeViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class. The quoted text names the field in that error.
    target.pvAvatar = Utils.findRequiredViewAsType(source, R.id.pv_avatar, "field 'pvAvatar'", PortraitView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.cbCheck = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cbCheck'", CheckBox.class);
  }

  @Override
  public void unbind() {
    PartnerEmpAdapter.EmployeeViewHolder target = this.target;
    // The first unbind cleared target, so a second call ends here with an exception instead of
    // touching the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pvAvatar = null;
    target.tvName = null;
    target.tvPosition = null;
    target.cbCheck = null;
  }
}
