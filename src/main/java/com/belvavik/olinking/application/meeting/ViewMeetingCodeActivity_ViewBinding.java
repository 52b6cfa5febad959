/*
 * Assigns ViewMeetingCodeActivity's three view fields from views found by id, and unbind clears
 * them again. The one-argument constructor searches the activity's window decor view, so the
 * content view must already be set. findRequiredViewAsType fails when an id is missing or its view
 * has another type.
 */
package com.belvavik.olinking.application.meeting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;

public class ViewMeetingCodeActivity_ViewBinding implements Unbinder {
  private ViewMeetingCodeActivity target;

  public ViewMeetingCodeActivity_ViewBinding(ViewMeetingCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ViewMeetingCodeActivity_ViewBinding(ViewMeetingCodeActivity target, View source) {
    this.target = target;

    target.mName = Utils.findRequiredViewAsType(source, R.id.tv_meeting_name, "field 'mName'", TextView.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.tv_meeting_date, "field 'mDate'", TextView.class);
    target.mBarcode = Utils.findRequiredViewAsType(source, R.id.iv_bar_code, "field 'mBarcode'", ImageView.class);
  }

  @Override
  public void unbind() {
    ViewMeetingCodeActivity target = this.target;
    // unbind works once: target is nulled next, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mDate = null;
    target.mBarcode = null;
  }
}
