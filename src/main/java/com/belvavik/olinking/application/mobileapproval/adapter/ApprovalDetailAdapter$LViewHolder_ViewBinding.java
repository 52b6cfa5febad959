/*
 * Fills the five view fields of an ApprovalDetailAdapter row holder from its inflated layout and
 * empties them again later. The constructor must run on the row's root view before the holder uses
 * any field, and unbind may run only once afterwards.
 */
package com.belvavik.olinking.application.mobileapproval.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;

public class ApprovalDetailAdapter$LViewHolder_ViewBinding implements Unbinder {
  private ApprovalDetailAdapter.LViewHolder target;

  @UiThread
  public ApprovalDetailAdapter$LViewHolder_ViewBinding(ApprovalDetailAdapter.LViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if source lacks the id or the view has another class, so a broken layout
    // fails when the holder is created.
    target.iv_remove = Utils.findRequiredViewAsType(source, R.id.iv_remove, "field 'iv_remove'", ImageView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApprovalDetailAdapter.LViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is dropped before the fields are cleared, so any later unbind fails the null check
    // above.
    this.target = null;

    target.iv_remove = null;
    target.iv = null;
    target.tv_des = null;
    target.tv_name = null;
    target.tv_time = null;
  }
}
