/*
 * Wires a company device row into its holder. The constructor finds the company-name and
 * device-count text views by id in the row view and stores them in the holder's fields. unbind
 * drops those fields again.
 */
package com.belvavik.olinking.user.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;

public class CompanySealDeviceAdapter$CompanyDeviceViewHolder_ViewBinding implements Unbinder {
  private CompanySealDeviceAdapter.CompanyDeviceViewHolder target;

  public CompanySealDeviceAdapter$CompanyDeviceViewHolder_ViewBinding(
      CompanySealDeviceAdapter.CompanyDeviceViewHolder target, View source) {
    this.target = target;

    // The lookup throws if the view is missing or is not a TextView, and the quoted field name
    // goes into its message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvName'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_device_count, "field 'tvCount'", TextView.class);
  }

  @Override
  public void unbind() {
    CompanySealDeviceAdapter.CompanyDeviceViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind call finds it null and throws above.
    this.target = null;

    target.tvName = null;
    target.tvCount = null;
  }
}
