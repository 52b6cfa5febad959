/*
 * Butter Knife binding that finds the title view, in the window's decor view by default, and
 * assigns it to ChooseDeptActivity; unbind clears that field and throws if the binding was already
 * cleared.
 */
package com.belvavik.olinking.contact.impl;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.TitleView;

public class ChooseDeptActivity_ViewBinding implements Unbinder {
  private ChooseDeptActivity target;

  public ChooseDeptActivity_ViewBinding(ChooseDeptActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooseDeptActivity_ViewBinding(ChooseDeptActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_choose_dept, "field 'mTitle'", TitleView.class);
  }

  @Override
  public void unbind() {
    ChooseDeptActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
  }
}
