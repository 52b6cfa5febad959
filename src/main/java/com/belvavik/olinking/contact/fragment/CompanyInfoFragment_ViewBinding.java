/*
 * Connects CompanyInfoFragment's view fields to the views of an inflated layout and releases them
 * again. The constructor looks up each id inside the given source view and assigns it to the
 * matching fragment field. unbind nulls those fields.
 */
package com.belvavik.olinking.contact.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.SimpleItemView;

public class CompanyInfoFragment_ViewBinding implements Unbinder {
  /**
   * A null value here marks the bindings as already cleared.
   */
  private CompanyInfoFragment target;

  @UiThread
  public CompanyInfoFragment_ViewBinding(CompanyInfoFragment target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the id is missing from source or the view is
    // not of the given class. The quoted field name is used in that error message.
    target.mFullName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'mFullName'", SimpleItemView.class);
    target.mJobNum = Utils.findRequiredViewAsType(source, R.id.tv_job_number, "field 'mJobNum'", SimpleItemView.class);
    target.mPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'mPhoneNum'", SimpleItemView.class);
    target.mJobPhone = Utils.findRequiredViewAsType(source, R.id.tv_job_phone_number, "field 'mJobPhone'", SimpleItemView.class);
    target.mEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'mEmail'", SimpleItemView.class);
    target.mWx = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'mWx'", SimpleItemView.class);
    target.mLayoutInfo = Utils.findRequiredViewAsType(source, R.id.layout_info, "field 'mLayoutInfo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyInfoFragment target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call sees the bindings as released.
    this.target = null;

    target.mFullName = null;
    target.mJobNum = null;
    target.mPhoneNum = null;
    target.mJobPhone = null;
    target.mEmail = null;
    target.mWx = null;
    target.mLayoutInfo = null;
  }
}
