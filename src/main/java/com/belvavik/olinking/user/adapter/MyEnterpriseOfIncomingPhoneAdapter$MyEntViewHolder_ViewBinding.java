/*
 * Looks up a company-selection row's name text and check-mark image by id and stores them in the
 * holder's fields. unbind nulls the fields and the stored holder.
 */
package com.belvavik.olinking.user.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;

public class MyEnterpriseOfIncomingPhoneAdapter$MyEntViewHolder_ViewBinding implements Unbinder {
  private MyEnterpriseOfIncomingPhoneAdapter.MyEntViewHolder target;

  public MyEnterpriseOfIncomingPhoneAdapter$MyEntViewHolder_ViewBinding(
      MyEnterpriseOfIncomingPhoneAdapter.MyEntViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tvName'", TextView.class);
    // The check mark must be an ImageView; a missing view or one of another type makes the lookup
    // throw, naming ivFlag.
    target.ivFlag = Utils.findRequiredViewAsType(source, R.id.iv_check_flag, "field 'ivFlag'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyEnterpriseOfIncomingPhoneAdapter.MyEntViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once target is null, a second unbind call throws above.
    this.target = null;

    target.tvName = null;
    target.ivFlag = null;
  }
}
