/*
 * Fills the org name TextView of an OrgAdapter.OrgViewHolder from its item view and clears it on
 * unbind.
 */
package com.belvavik.olinking.messages.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;

public class OrgAdapter$OrgViewHolder_ViewBinding implements Unbinder {
  private OrgAdapter.OrgViewHolder target;

  public OrgAdapter$OrgViewHolder_ViewBinding(OrgAdapter.OrgViewHolder target, View source) {
    this.target = target;

    target.tv_org_name = Utils.findRequiredViewAsType(source, R.id.org_name, "field 'tv_org_name'", TextView.class);
  }

  /**
   * Throws if called twice, since the first call sets target to null before clearing the field.
   */
  @Override
  public void unbind() {
    OrgAdapter.OrgViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_org_name = null;
  }
}
