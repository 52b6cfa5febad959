/*
 * Binds the title view and the description field of InputOrgDescriptionActivity with ButterKnife.
 * The one-argument constructor looks them up in the window's decor view; the other looks in a
 * given view, each by ID with a type check. unbind clears both fields and the target, so a second
 * call throws IllegalStateException.
 */
package com.belvavik.olinking.contact.impl;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.TitleView;

public class InputOrgDescriptionActivity_ViewBinding implements Unbinder {
  private InputOrgDescriptionActivity target;

  public InputOrgDescriptionActivity_ViewBinding(InputOrgDescriptionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InputOrgDescriptionActivity_ViewBinding(InputOrgDescriptionActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the ID is missing or the view has
    // another type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_input_org_description, "field 'mTitle'", TitleView.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.et_input_description, "field 'mEditText'", EditText.class);
  }

  @Override
  public void unbind() {
    InputOrgDescriptionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mEditText = null;
  }
}
