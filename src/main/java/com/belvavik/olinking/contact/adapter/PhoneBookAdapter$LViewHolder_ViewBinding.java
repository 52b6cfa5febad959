/*
 * Fills PhoneBookAdapter.LViewHolder's portrait and name fields from an inflated row by id and
 * clears both on unbind. Each lookup throws if its id is missing or the view has another class,
 * and unbinding twice throws IllegalStateException.
 */
package com.belvavik.olinking.contact.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.PortraitView;

public class PhoneBookAdapter$LViewHolder_ViewBinding implements Unbinder {
  private PhoneBookAdapter.LViewHolder target;

  public PhoneBookAdapter$LViewHolder_ViewBinding(PhoneBookAdapter.LViewHolder target,
      View source) {
    this.target = target;

    target.vPortrait = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'vPortrait'", PortraitView.class);
    target.vName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'vName'", TextView.class);
  }

  @Override
  public void unbind() {
    PhoneBookAdapter.LViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vPortrait = null;
    target.vName = null;
  }
}
