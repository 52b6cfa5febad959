/*
 * Connects seven fragment fields, four EditTexts, two SimpleItemViews and the info LinearLayout,
 * to views found by ID in source, each checked against its expected class.
 * Utils.findRequiredViewAsType throws when an ID is missing or the view has another type, naming
 * the field from the description string. unbind drops the target and sets every bound field back
 * to null.
 */
package com.belvavik.olinking.user;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.SimpleItemView;

public class MyCompanyInfoFragment_ViewBinding implements Unbinder {
  private MyCompanyInfoFragment target;

  public MyCompanyInfoFragment_ViewBinding(MyCompanyInfoFragment target, View source) {
    this.target = target;

    // Bindings run in the constructor, so the fields are usable only after the binding is created
    // for the inflated view.
    target.mFullName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'mFullName'", SimpleItemView.class);
    target.mJobNum = Utils.findRequiredViewAsType(source, R.id.tv_job_number, "field 'mJobNum'", SimpleItemView.class);
    target.mPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mPhoneNum'", EditText.class);
    target.mJobPhone = Utils.findRequiredViewAsType(source, R.id.et_office_phone, "field 'mJobPhone'", EditText.class);
    target.mEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'mEmail'", EditText.class);
    target.mWeChat = Utils.findRequiredViewAsType(source, R.id.et_wechat_account, "field 'mWeChat'", EditText.class);
    target.mLayoutInfo = Utils.findRequiredViewAsType(source, R.id.layout_info, "field 'mLayoutInfo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyCompanyInfoFragment target = this.target;
    // A second unbind throws, since the first sets target to null before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFullName = null;
    target.mJobNum = null;
    target.mPhoneNum = null;
    target.mJobPhone = null;
    target.mEmail = null;
    target.mWeChat = null;
    target.mLayoutInfo = null;
  }
}
