/*
 * ButterKnife binding for ShareToRecentContactsAdapter.PersonViewHolder. The constructor looks up
 * the avatar, name, check box and group-type views by id, throws if the layout lacks any of them,
 * and stores them in the holder's fields. unbind sets all four fields back to null and may run
 * only once.
 */
package com.belvavik.olinking.main.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.PortraitView;

public class ShareToRecentContactsAdapter$PersonViewHolder_ViewBinding implements Unbinder {
  private ShareToRecentContactsAdapter.PersonViewHolder target;

  @UiThread
  public ShareToRecentContactsAdapter$PersonViewHolder_ViewBinding(
      ShareToRecentContactsAdapter.PersonViewHolder target, View source) {
    this.target = target;

    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", PortraitView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.cbCheck = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cbCheck'", CheckBox.class);
    target.tv_groud_type = Utils.findRequiredViewAsType(source, R.id.tv_groud_type, "field 'tv_groud_type'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareToRecentContactsAdapter.PersonViewHolder target = this.target;
    // A repeat call finds target already null and throws, since target is cleared before the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvName = null;
    target.cbCheck = null;
    target.tv_groud_type = null;
  }
}
