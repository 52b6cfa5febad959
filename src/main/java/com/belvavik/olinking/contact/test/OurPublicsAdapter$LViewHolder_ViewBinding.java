/*
 * Binds the four view fields of an OurPublicsAdapter.LViewHolder to views found by id under the
 * row's root view, and nulls them on unbind. Each binding can be unbound once only.
 */
package com.belvavik.olinking.contact.test;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.PortraitView;

public class OurPublicsAdapter$LViewHolder_ViewBinding implements Unbinder {
  private OurPublicsAdapter.LViewHolder target;

  public OurPublicsAdapter$LViewHolder_ViewBinding(OurPublicsAdapter.LViewHolder target, View source) {
    this.target = target;

    // All four ids must exist in the row layout with the listed types. Otherwise the lookup
    // throws, and the holder's constructor, which binds, fails with it.
    target.pvAvatar = Utils.findRequiredViewAsType(source, R.id.pv_avatar, "field 'pvAvatar'", PortraitView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.cbCheck = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cbCheck'", CheckBox.class);
  }

  @Override
  public void unbind() {
    OurPublicsAdapter.LViewHolder target = this.target;
    // Clearing target first makes a repeated unbind throw here rather than null the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pvAvatar = null;
    target.tvName = null;
    target.tvPosition = null;
    target.cbCheck = null;
  }
}
