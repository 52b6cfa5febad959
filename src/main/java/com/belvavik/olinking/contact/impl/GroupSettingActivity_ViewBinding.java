/*
 * Binds the two views of GroupSettingActivity with ButterKnife. The one-argument constructor looks
 * them up in the window's decor view; the other looks in a given view, each by ID with a type
 * check. unbind clears both fields and the target, so a second call throws IllegalStateException.
 */
package com.belvavik.olinking.contact.impl;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.TitleView;

public class GroupSettingActivity_ViewBinding implements Unbinder {
  private GroupSettingActivity target;

  public GroupSettingActivity_ViewBinding(GroupSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GroupSettingActivity_ViewBinding(GroupSettingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the ID is missing or the view has
    // another type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_group_setting, "field 'mTitle'", TitleView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.rv_group_setting, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GroupSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRecycler = null;
  }
}
