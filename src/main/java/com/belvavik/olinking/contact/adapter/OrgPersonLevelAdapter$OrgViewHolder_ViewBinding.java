/*
 * Binds the organization-name text view of an org row into OrgPersonLevelAdapter.OrgViewHolder by
 * id lookup under the source view. unbind nulls that field and the stored target, so calling
 * unbind twice throws IllegalStateException.
 */
package com.belvavik.olinking.contact.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;

public class OrgPersonLevelAdapter$OrgViewHolder_ViewBinding implements Unbinder {
  private OrgPersonLevelAdapter.OrgViewHolder target;

  public OrgPersonLevelAdapter$OrgViewHolder_ViewBinding(OrgPersonLevelAdapter.OrgViewHolder target,
      View source) {
    this.target = target;

    target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'tvOrgName'", TextView.class);
  }

  @Override
  public void unbind() {
    OrgPersonLevelAdapter.OrgViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrgName = null;
  }
}
