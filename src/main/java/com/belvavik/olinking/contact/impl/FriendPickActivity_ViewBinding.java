/*
 * Fills FriendPickActivity's title, search text and picked-person layout from views looked up by
 * id, and nulls them again on unbind.
 */
package com.belvavik.olinking.contact.impl;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.TitleView;

public class FriendPickActivity_ViewBinding implements Unbinder {
  private FriendPickActivity target;

  public FriendPickActivity_ViewBinding(FriendPickActivity target) {
    // The window's decor view is the lookup root, so all three ids must be in the activity's
    // window. A missing one makes the lookup throw, with the quoted field name in the message.
    this(target, target.getWindow().getDecorView());
  }

  public FriendPickActivity_ViewBinding(FriendPickActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_pick_friend, "field 'mTitle'", TitleView.class);
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.tv_search_person, "field 'mSearch'", TextView.class);
    target.mLayoutPicked = Utils.findRequiredViewAsType(source, R.id.layout_picked_person, "field 'mLayoutPicked'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FriendPickActivity target = this.target;
    // target is cleared before the fields, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mSearch = null;
    target.mLayoutPicked = null;
  }
}
