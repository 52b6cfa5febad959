/*
 * Binds PartnerEmpActivity's title and content container from a root view and clears both on
 * unbind, which may run only once.
 */
package com.belvavik.olinking.contact.impl;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.TitleView;

public class PartnerEmpActivity_ViewBinding implements Unbinder {
  private PartnerEmpActivity target;

  public PartnerEmpActivity_ViewBinding(PartnerEmpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Both views are required, so a layout without either id fails here.
   */
  public PartnerEmpActivity_ViewBinding(PartnerEmpActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_partner_employers, "field 'mTitle'", TitleView.class);
    target.mLayoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'mLayoutContent'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    PartnerEmpActivity target = this.target;
    // A second unbind throws because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mLayoutContent = null;
  }
}
