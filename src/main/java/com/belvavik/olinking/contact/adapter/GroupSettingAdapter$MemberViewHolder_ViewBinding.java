/*
 * Connects a group member cell holder to its avatar, name label and delete icon, each found by id
 * under the cell's root view, and clears those three references in unbind, which may succeed only
 * once.
 */
package com.belvavik.olinking.contact.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.PortraitView;

public class GroupSettingAdapter$MemberViewHolder_ViewBinding implements Unbinder {
  private GroupSettingAdapter.MemberViewHolder target;

  public GroupSettingAdapter$MemberViewHolder_ViewBinding(GroupSettingAdapter.MemberViewHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view of another class, makes the lookup throw with the quoted field name.
    target.pvAdapter = Utils.findRequiredViewAsType(source, R.id.pv_avatar, "field 'pvAdapter'", PortraitView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    GroupSettingAdapter.MemberViewHolder target = this.target;
    // Once target is null, any further unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pvAdapter = null;
    target.tvName = null;
    target.ivDelete = null;
  }
}
