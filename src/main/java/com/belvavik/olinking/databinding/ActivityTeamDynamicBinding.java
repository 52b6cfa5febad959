/*
 * Holds typed references to the calendar and title views of the activity_team_dynamic layout,
 * whose root is a LinearLayout. The inflate overloads produce the root and pass it to bind, which
 * checks the calendar first, then the title, and throws a NullPointerException naming the first id
 * not found.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.MyCalendarView;
import com.belvavik.olinking.customerview.TitleView;

public final class ActivityTeamDynamicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyCalendarView myCalendarView;

  @NonNull
  public final TitleView title;

  private ActivityTeamDynamicBinding(@NonNull LinearLayout rootView,
      @NonNull MyCalendarView myCalendarView, @NonNull TitleView title) {
    this.rootView = rootView;
    this.myCalendarView = myCalendarView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeamDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeamDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout parameters; attaching, if requested, is done by addView
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_team_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeamDynamicBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.my_calendar_view;
      MyCalendarView myCalendarView = ViewBindings.findChildViewById(rootView, id);
      if (myCalendarView == null) {
        break missingId;
      }

      id = R.id.title;
      TitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other class gives a
      // ClassCastException.
      return new ActivityTeamDynamicBinding((LinearLayout) rootView, myCalendarView, title);
    }
    // Example: if my_calendar_view is missing, id is still R.id.my_calendar_view and the title is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
