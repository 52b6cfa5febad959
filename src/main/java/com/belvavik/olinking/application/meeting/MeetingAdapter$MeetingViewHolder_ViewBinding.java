/*
 * Connects a meeting list row's widgets to its view holder. The constructor finds each child view
 * in the row by id, checks its type and stores it in the holder's fields. unbind later drops those
 * references, and a missing or mistyped view fails at bind time rather than later.
 */
package com.belvavik.olinking.application.meeting;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;

public class MeetingAdapter$MeetingViewHolder_ViewBinding implements Unbinder {
  private MeetingAdapter.MeetingViewHolder target;

  public MeetingAdapter$MeetingViewHolder_ViewBinding(MeetingAdapter.MeetingViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the quoted text
    // names the field in that error.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_meeting_name, "field 'tvName'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_meeting_location, "field 'tvLocation'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_meeting_status, "field 'tvStatus'", TextView.class);
    target.btnFocus = Utils.findRequiredViewAsType(source, R.id.add_focus, "field 'btnFocus'", Button.class);
    target.btnScan = Utils.findRequiredViewAsType(source, R.id.scan_to_sign_in, "field 'btnScan'", Button.class);
  }

  @Override
  public void unbind() {
    MeetingAdapter.MeetingViewHolder target = this.target;
    // A second unbind call throws instead of clearing twice, because target is nulled here first
    // and that marks the binding as spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivLogo = null;
    target.tvLocation = null;
    target.tvStatus = null;
    target.btnFocus = null;
    target.btnScan = null;
  }
}
