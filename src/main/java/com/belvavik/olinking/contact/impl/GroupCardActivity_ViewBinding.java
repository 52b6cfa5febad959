/*
 * Binds GroupCardActivity's group image, name and size views by id and sends clicks on the cb view
 * to clickOnJoin, releasing all of it on unbind.
 */
package com.belvavik.olinking.contact.impl;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;

public class GroupCardActivity_ViewBinding implements Unbinder {
  private GroupCardActivity target;

  private View joinView;

  public GroupCardActivity_ViewBinding(GroupCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GroupCardActivity_ViewBinding(final GroupCardActivity target, View source) {
    this.target = target;

    target.vGroup = Utils.findRequiredViewAsType(source, R.id.iv, "field 'vGroup'", ImageView.class);
    target.vName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'vName'", TextView.class);
    target.vSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'vSize'", TextView.class);
    View view;
    // The cb view is bound only to a method, not a field, so the binding keeps its own reference
    // in joinView.
    view = Utils.findRequiredView(source, R.id.cb, "method 'clickOnJoin'");
    joinView = view;
    // The debouncing listener ignores a click that follows another too closely, which limits
    // duplicate join requests from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnJoin(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GroupCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vGroup = null;
    target.vName = null;
    target.vSize = null;

    // Detaching the listener stops further clicks from reaching the activity after its bindings
    // are cleared.
    joinView.setOnClickListener(null);
    joinView = null;
  }
}
