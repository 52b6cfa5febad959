/*
 * Binds the single name view of an OrgEmployeeAdapter.OrgViewHolder from tv_name and clears it on
 * unbind, which may be called only once.
 */
package com.belvavik.olinking.messages.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;

public class OrgEmployeeAdapter$OrgViewHolder_ViewBinding implements Unbinder {
  private OrgEmployeeAdapter.OrgViewHolder target;

  public OrgEmployeeAdapter$OrgViewHolder_ViewBinding(OrgEmployeeAdapter.OrgViewHolder target,
      View source) {
    this.target = target;

    // Fails at construction if tv_name is missing or is not a TextView.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    OrgEmployeeAdapter.OrgViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
