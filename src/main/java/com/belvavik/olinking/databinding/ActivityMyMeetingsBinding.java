/*
 * Inflates or binds the activity_my_meetings layout and holds its LinearLayout root with two
 * required children, an ImageView and a MyCalendarView. Both inflate overloads end in bind, the
 * single place that checks the children exist and builds the holder.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.MyCalendarView;

public final class ActivityMyMeetingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNewMeeting;

  @NonNull
  public final MyCalendarView myCalendarView;

  private ActivityMyMeetingsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNewMeeting,
      @NonNull MyCalendarView myCalendarView) {
    this.rootView = rootView;
    this.ivNewMeeting = ivNewMeeting;
    this.myCalendarView = myCalendarView;
  }

  /**
   * Returns the root as a LinearLayout, so callers need not cast the plain View that ViewBinding
   * declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyMeetingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyMeetingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_meetings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyMeetingsBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.iv_new_meeting;
      ImageView ivNewMeeting = ViewBindings.findChildViewById(rootView, id);
      if (ivNewMeeting == null) {
        break missingId;
      }

      id = R.id.my_calendar_view;
      MyCalendarView myCalendarView = ViewBindings.findChildViewById(rootView, id);
      if (myCalendarView == null) {
        break missingId;
      }

      // The cast relies on the layout's top view being a LinearLayout; any other root type throws
      // ClassCastException, but only after both lookups succeed.
      return new ActivityMyMeetingsBinding((LinearLayout) rootView, ivNewMeeting, myCalendarView);
    }
    // If iv_new_meeting is found but my_calendar_view is not, id was last set to my_calendar_view,
    // so that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
