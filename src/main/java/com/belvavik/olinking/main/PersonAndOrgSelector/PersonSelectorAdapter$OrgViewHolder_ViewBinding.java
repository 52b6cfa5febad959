/*
 * Binds an OrgViewHolder to its row layout. The constructor finds the avatar, the organization
 * checkbox, the name text and the selection container by id and assigns them to the holder, and
 * unbind nulls those fields so the holder stops referencing the views.
 */
package com.belvavik.olinking.main.PersonAndOrgSelector;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.PortraitView;

public class PersonSelectorAdapter$OrgViewHolder_ViewBinding implements Unbinder {
  private PersonSelectorAdapter.OrgViewHolder target;

  public PersonSelectorAdapter$OrgViewHolder_ViewBinding(PersonSelectorAdapter.OrgViewHolder target, View source) {
    this.target = target;

    target.pvAvatar = Utils.findRequiredViewAsType(source, R.id.pv_avatar, "field 'pvAvatar'", PortraitView.class);
    target.cbOrg = Utils.findRequiredViewAsType(source, R.id.cb_check_org, "field 'cbOrg'", CheckBox.class);
    target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'tvOrgName'", TextView.class);
    target.llSelectOrg = Utils.findRequiredViewAsType(source, R.id.ll_select_org, "field 'llSelectOrg'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PersonSelectorAdapter.OrgViewHolder target = this.target;
    // Clearing target before the fields marks the binding as released, so calling unbind again
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pvAvatar = null;
    target.cbOrg = null;
    target.tvOrgName = null;
    target.llSelectOrg = null;
  }
}
