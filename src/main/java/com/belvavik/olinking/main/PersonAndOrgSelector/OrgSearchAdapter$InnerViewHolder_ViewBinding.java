/*
 * Fills the four row views of OrgSearchAdapter.InnerViewHolder: avatar, name, check box and
 * department name. Each is looked up by id and type in the row's root view, so a missing or
 * mismatched view fails when the holder is created. unbind clears those fields again.
 */
package com.belvavik.olinking.main.PersonAndOrgSelector;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.PortraitView;

public class OrgSearchAdapter$InnerViewHolder_ViewBinding implements Unbinder {
  private OrgSearchAdapter.InnerViewHolder target;

  public OrgSearchAdapter$InnerViewHolder_ViewBinding(OrgSearchAdapter.InnerViewHolder target,
                                                      View source) {
    this.target = target;

    target.pvAvatar = Utils.findRequiredViewAsType(source, R.id.pv_avatar, "field 'pvAvatar'", PortraitView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.cbCheck = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cbCheck'", CheckBox.class);
    target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'tvOrgName'", TextView.class);
  }

  @Override
  public void unbind() {
    OrgSearchAdapter.InnerViewHolder target = this.target;
    // The first call drops the target reference, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pvAvatar = null;
    target.tvName = null;
    target.cbCheck = null;
    target.tvOrgName = null;
  }
}
