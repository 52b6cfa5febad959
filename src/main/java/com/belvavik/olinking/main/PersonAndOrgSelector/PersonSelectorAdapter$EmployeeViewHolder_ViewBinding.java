/*
 * Binds an EmployeeViewHolder to its row layout. The constructor looks up the avatar, name,
 * position and checkbox views by id and stores them in the holder's fields, and unbind clears them
 * again.
 */
package com.belvavik.olinking.main.PersonAndOrgSelector;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.PortraitView;

public class PersonSelectorAdapter$EmployeeViewHolder_ViewBinding implements Unbinder {
  private PersonSelectorAdapter.EmployeeViewHolder target;

  public PersonSelectorAdapter$EmployeeViewHolder_ViewBinding(PersonSelectorAdapter.EmployeeViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, so a layout missing one of these ids fails during construction
    // instead of leaving the field null.
    target.pvAvatar = Utils.findRequiredViewAsType(source, R.id.pv_avatar, "field 'pvAvatar'", PortraitView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.cbCheck = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cbCheck'", CheckBox.class);
  }

  @Override
  public void unbind() {
    PersonSelectorAdapter.EmployeeViewHolder target = this.target;
    // The held target doubles as the bound flag, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pvAvatar = null;
    target.tvName = null;
    target.tvPosition = null;
    target.cbCheck = null;
  }
}
