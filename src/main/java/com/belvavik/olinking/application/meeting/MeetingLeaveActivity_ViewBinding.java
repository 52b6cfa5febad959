/*
 * Wires the leave screen's views. It finds the title bar and both item views in the window by id,
 * stores them in the activity, and routes clicks on the two items to inputReason and
 * selectRepresentation. The item views are also kept here so unbind can detach their listeners
 * after clearing the activity's fields.
 */
package com.belvavik.olinking.application.meeting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.SimpleItemView;
import com.belvavik.olinking.customerview.TitleView;

public class MeetingLeaveActivity_ViewBinding implements Unbinder {
  private MeetingLeaveActivity target;

  private View mReasonView;

  private View mRepresentationView;

  public MeetingLeaveActivity_ViewBinding(MeetingLeaveActivity target) {
    // Searches the window's decor view, so the content layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MeetingLeaveActivity_ViewBinding(final MeetingLeaveActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_meeting_leave, "field 'mTitle'", TitleView.class);
    view = Utils.findRequiredView(source, R.id.tv_leave_reason, "field 'mReason' and method 'inputReason'");
    target.mReason = Utils.castView(view, R.id.tv_leave_reason, "field 'mReason'", SimpleItemView.class);
    mReasonView = view;
    // The debouncing listener drops further taps until the main thread has re-enabled clicks, so a
    // quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.inputReason(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_representation, "field 'mRepresentation' and method 'selectRepresentation'");
    target.mRepresentation = Utils.castView(view, R.id.tv_select_representation, "field 'mRepresentation'", SimpleItemView.class);
    mRepresentationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectRepresentation(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MeetingLeaveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mReason = null;
    target.mRepresentation = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // click handlers.
    mReasonView.setOnClickListener(null);
    mReasonView = null;
    mRepresentationView.setOnClickListener(null);
    mRepresentationView = null;
  }
}
