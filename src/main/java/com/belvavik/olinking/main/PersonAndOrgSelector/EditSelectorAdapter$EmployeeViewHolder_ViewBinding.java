/*
 * Binds the employee row's avatar, name and delete views into EmployeeViewHolder and nulls them on
 * unbind, using the ids of the row layout the adapter inflates.
 */
package com.belvavik.olinking.main.PersonAndOrgSelector;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.PortraitView;

public class EditSelectorAdapter$EmployeeViewHolder_ViewBinding implements Unbinder {
  private EditSelectorAdapter.EmployeeViewHolder target;

  public EditSelectorAdapter$EmployeeViewHolder_ViewBinding(EditSelectorAdapter.EmployeeViewHolder target,
      View source) {
    this.target = target;

    // Required lookups: the constructor fails with an exception naming the field if an id is
    // absent from the row or belongs to another view type.
    target.pvAvatar = Utils.findRequiredViewAsType(source, R.id.pv_avatar, "field 'pvAvatar'", PortraitView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
  }

  @Override
  public void unbind() {
    EditSelectorAdapter.EmployeeViewHolder target = this.target;
    // Unbinding a second time throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pvAvatar = null;
    target.tvName = null;
    target.tvDelete = null;
  }
}
