/*
 * Connects NewDepartmentActivity's annotated fields to views found under a root view, and routes
 * taps on the parent-department and description rows to selectParentDepartment and
 * clickToInputDescription through DebouncingOnClickListener. Each lookup is required, so a missing
 * id or wrong view type fails during construction. unbind nulls every field and removes both
 * listeners, and a second call throws IllegalStateException.
 */
package com.belvavik.olinking.contact.impl;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.SimpleItemView;
import com.belvavik.olinking.customerview.TitleView;

public class NewDepartmentActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private NewDepartmentActivity target;

  /**
   * The clicked views are kept so unbind can detach their listeners.
   */
  private View view2131298415;

  private View view2131298409;

  public NewDepartmentActivity_ViewBinding(NewDepartmentActivity target) {
    // Uses the window's decor view as the root, so lookups only succeed once the activity's
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public NewDepartmentActivity_ViewBinding(final NewDepartmentActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_new_department, "field 'mTitle'", TitleView.class);
    target.mEtOrgName = Utils.findRequiredViewAsType(source, R.id.et_org_name, "field 'mEtOrgName'", EditText.class);
    // One lookup serves both the field and the click binding, and the error text names both.
    view = Utils.findRequiredView(source, R.id.tv_parent_department, "field 'pDeaprtment' and method 'selectParentDepartment'");
    target.pDeaprtment = Utils.castView(view, R.id.tv_parent_department, "field 'pDeaprtment'", SimpleItemView.class);
    view2131298415 = view;
    // The debouncing listener ignores a tap that follows another too closely, so one tap opens
    // only one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.selectParentDepartment(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_org_description, "field 'orgDescription' and method 'clickToInputDescription'");
    target.orgDescription = Utils.castView(view, R.id.tv_org_description, "field 'orgDescription'", SimpleItemView.class);
    view2131298409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickToInputDescription(clicked);
      }
    });
    target.vDepCode = Utils.findRequiredViewAsType(source, R.id.tv_dep_code, "field 'vDepCode'", SimpleItemView.class);
    target.vDepLevel = Utils.findRequiredViewAsType(source, R.id.et_dep_level, "field 'vDepLevel'", EditText.class);
    // tv_dep_code2 is bound as an EditText, matching its declared type.
    target.tv_dep_code2 = Utils.findRequiredViewAsType(source, R.id.tv_dep_code2, "field 'tv_dep_code2'", EditText.class);
  }

  @Override
  public void unbind() {
    NewDepartmentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call fails at the check above.
    this.target = null;

    target.mTitle = null;
    target.mEtOrgName = null;
    target.pDeaprtment = null;
    target.orgDescription = null;
    target.vDepCode = null;
    target.vDepLevel = null;
    target.tv_dep_code2 = null;

    // Removing the listeners stops the rows from keeping references to the activity.
    view2131298415.setOnClickListener(null);
    view2131298415 = null;
    view2131298409.setOnClickListener(null);
    view2131298409 = null;
  }
}
