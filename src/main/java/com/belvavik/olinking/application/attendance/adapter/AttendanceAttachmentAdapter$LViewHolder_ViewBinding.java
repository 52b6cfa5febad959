/*
 * Binds the two image views of an attachment row holder by resource id, and clears them on unbind.
 * The constructor fills the fields, and unbind may run only once; a missing view fails at binding
 * time, with the field name in the error.
 */
package com.belvavik.olinking.application.attendance.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;

public class AttendanceAttachmentAdapter$LViewHolder_ViewBinding implements Unbinder {
  private AttendanceAttachmentAdapter.LViewHolder target;

  public AttendanceAttachmentAdapter$LViewHolder_ViewBinding(
      AttendanceAttachmentAdapter.LViewHolder target, View source) {
    this.target = target;

    target.iv_remove = Utils.findRequiredViewAsType(source, R.id.iv_remove, "field 'iv_remove'", ImageView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
  }

  @Override
  public void unbind() {
    AttendanceAttachmentAdapter.LViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_remove = null;
    target.iv = null;
  }
}
