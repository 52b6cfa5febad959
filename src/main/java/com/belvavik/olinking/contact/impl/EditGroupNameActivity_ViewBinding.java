/*
 * Connects EditGroupNameActivity's title and name-editor fields to views found by id, and clears
 * them on unbind.
 */
package com.belvavik.olinking.contact.impl;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.ClearEditText;
import com.belvavik.olinking.customerview.TitleView;

public class EditGroupNameActivity_ViewBinding implements Unbinder {
  private EditGroupNameActivity target;

  public EditGroupNameActivity_ViewBinding(EditGroupNameActivity target) {
    // Uses the window's decor view as the lookup root, so both ids must be present in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public EditGroupNameActivity_ViewBinding(EditGroupNameActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_edit_group_name, "field 'mTitle'", TitleView.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.et_group_name, "field 'mEditText'", ClearEditText.class);
  }

  @Override
  public void unbind() {
    EditGroupNameActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mEditText = null;
  }
}
