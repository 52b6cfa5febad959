/*
 * Binds JoinGroupActivity's views with Butter Knife's runtime helpers. It looks up the title,
 * avatar, name and count views in the given root and stores them in the activity's fields. It also
 * makes a click on the join button call joinGroup(). unbind() clears these fields and removes the
 * click listener.
 */
package com.belvavik.olinking.contact.impl;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.PortraitView;
import com.belvavik.olinking.customerview.TitleView;

public class JoinGroupActivity_ViewBinding implements Unbinder {
  private JoinGroupActivity target;

  /**
   * The join button is kept here so that unbind can detach its listener.
   */
  private View view7f0a00a9;

  public JoinGroupActivity_ViewBinding(JoinGroupActivity target) {
    // Uses the window's decor view as the search root, which covers the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  public JoinGroupActivity_ViewBinding(final JoinGroupActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type; the
    // quoted text names the field in that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_join_group, "field 'mTitle'", TitleView.class);
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.pv_avatar, "field 'mAvatar'", PortraitView.class);
    target.mGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'mGroupName'", TextView.class);
    target.mMemberCount = Utils.findRequiredViewAsType(source, R.id.tv_member_count, "field 'mMemberCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_join_group, "method 'joinGroup'");
    view7f0a00a9 = view;
    // DebouncingOnClickListener ignores a click that comes right after one it has just handled, so
    // a quick double tap does not send two join requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.joinGroup(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JoinGroupActivity target = this.target;
    // A second unbind call throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mAvatar = null;
    target.mGroupName = null;
    target.mMemberCount = null;

    view7f0a00a9.setOnClickListener(null);
    view7f0a00a9 = null;
  }
}
