/*
 * Binds the my-meetings screen. The search text view is stored and routed to redirectToSearch, and
 * the calendar is stored. The new-meeting icon gets only a click route to newMeeting, with no
 * field. Both clickable views are kept so unbind can remove their listeners.
 */
package com.belvavik.olinking.application.meeting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.MyCalendarView;

public class MyMeetingsActivity_ViewBinding implements Unbinder {
  private MyMeetingsActivity target;

  private View mSearchView;

  private View mNewMeetingView;

  public MyMeetingsActivity_ViewBinding(MyMeetingsActivity target) {
    // The decor view is searched, so the content layout must be set before this binding is built.
    this(target, target.getWindow().getDecorView());
  }

  public MyMeetingsActivity_ViewBinding(final MyMeetingsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'mSearch' and method 'redirectToSearch'");
    target.mSearch = Utils.castView(view, R.id.tv_search, "field 'mSearch'", TextView.class);
    mSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.redirectToSearch(p0);
      }
    });
    target.mCalendar = Utils.findRequiredViewAsType(source, R.id.my_calendar_view, "field 'mCalendar'", MyCalendarView.class);
    // This view has no field in the activity, so the error text names only the method if the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.iv_new_meeting, "method 'newMeeting'");
    mNewMeetingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.newMeeting(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyMeetingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearch = null;
    target.mCalendar = null;

    // Detaching both listeners drops the click handlers that capture the activity.
    mSearchView.setOnClickListener(null);
    mSearchView = null;
    mNewMeetingView.setOnClickListener(null);
    mNewMeetingView = null;
  }
}
