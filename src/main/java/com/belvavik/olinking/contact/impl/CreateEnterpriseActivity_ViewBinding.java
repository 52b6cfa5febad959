/*
 * Binds CreateEnterpriseActivity's layout_content FrameLayout to mLayoutContent and sets it back
 * to null on unbind.
 */
package com.belvavik.olinking.contact.impl;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;

public class CreateEnterpriseActivity_ViewBinding implements Unbinder {
  private CreateEnterpriseActivity target;

  public CreateEnterpriseActivity_ViewBinding(CreateEnterpriseActivity target) {
    // Looks the view up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CreateEnterpriseActivity_ViewBinding(CreateEnterpriseActivity target, View source) {
    this.target = target;

    // Throws if layout_content is missing or is not a FrameLayout.
    target.mLayoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'mLayoutContent'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    CreateEnterpriseActivity target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutContent = null;
  }
}
