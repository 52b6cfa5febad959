/*
 * Binds the five views of a person row (avatar, name, position, manager flag and checkbox) into
 * OrgPersonListAdapter.PersonViewHolder. Each view is looked up by id under the source view and
 * cast to the field's type. unbind nulls every field and the stored target, so a second unbind
 * throws IllegalStateException.
 */
package com.belvavik.olinking.contact.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.PortraitView;

public class OrgPersonListAdapter$PersonViewHolder_ViewBinding implements Unbinder {
  private OrgPersonListAdapter.PersonViewHolder target;

  public OrgPersonListAdapter$PersonViewHolder_ViewBinding(OrgPersonListAdapter.PersonViewHolder target,
      View source) {
    this.target = target;

    target.pvAvatar = Utils.findRequiredViewAsType(source, R.id.pv_avatar, "field 'pvAvatar'", PortraitView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    // The layout id tv_manager_flag feeds the field tvManager, so this pair must stay in step with
    // the holder's @BindView annotation.
    target.tvManager = Utils.findRequiredViewAsType(source, R.id.tv_manager_flag, "field 'tvManager'", TextView.class);
    target.cbCheck = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cbCheck'", CheckBox.class);
  }

  @Override
  public void unbind() {
    OrgPersonListAdapter.PersonViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pvAvatar = null;
    target.tvName = null;
    target.tvPosition = null;
    target.tvManager = null;
    target.cbCheck = null;
  }
}
