/*
 * Binds the two text views of a BaiduMapSearchAdapter row holder, the name from tv_location and
 * the detail from tv_location_detail, and clears them on unbind, which throws if it runs a second
 * time.
 */
package com.belvavik.olinking.messages.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;

public class BaiduMapSearchAdapter$LViewHolder_ViewBinding implements Unbinder {
  private BaiduMapSearchAdapter.LViewHolder target;

  public BaiduMapSearchAdapter$LViewHolder_ViewBinding(BaiduMapSearchAdapter.LViewHolder target,
      View source) {
    this.target = target;

    // The field names differ from the view ids; the quoted text only names the field in the error
    // raised when the view is missing.
    target.vLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'vLocation'", TextView.class);
    target.vDetail = Utils.findRequiredViewAsType(source, R.id.tv_location_detail, "field 'vDetail'", TextView.class);
  }

  @Override
  public void unbind() {
    BaiduMapSearchAdapter.LViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vLocation = null;
    target.vDetail = null;
  }
}
