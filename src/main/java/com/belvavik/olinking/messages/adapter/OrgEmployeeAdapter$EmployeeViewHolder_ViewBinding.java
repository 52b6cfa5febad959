/*
 * Connects an OrgEmployeeAdapter.EmployeeViewHolder to its avatar and name views and drops both on
 * unbind. The view at tiv_avatar must be a TextImageView, since OrgEmployeeAdapter both loads
 * images into it through Glide and sets name text on it.
 */
package com.belvavik.olinking.messages.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.TextImageView;

public class OrgEmployeeAdapter$EmployeeViewHolder_ViewBinding implements Unbinder {
  private OrgEmployeeAdapter.EmployeeViewHolder target;

  public OrgEmployeeAdapter$EmployeeViewHolder_ViewBinding(
      OrgEmployeeAdapter.EmployeeViewHolder target, View source) {
    this.target = target;

    target.tivAvatar = Utils.findRequiredViewAsType(source, R.id.tiv_avatar, "field 'tivAvatar'", TextImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    OrgEmployeeAdapter.EmployeeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once target is null, a further unbind fails on the check above.
    this.target = null;

    target.tivAvatar = null;
    target.tvName = null;
  }
}
