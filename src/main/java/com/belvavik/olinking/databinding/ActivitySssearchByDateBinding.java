/*
 * Binds the activity_sssearch_by_date layout, a LinearLayout root with a MyCalendarView and a
 * TitleView, to two typed fields. Either inflate overload builds the tree and calls bind. bind
 * returns a binding only when both children exist, and otherwise throws with the name of the
 * missing view.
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

public final class ActivitySssearchByDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyCalendarView myCalendarView;

  @NonNull
  public final TitleView title;

  private ActivitySssearchByDateBinding(@NonNull LinearLayout rootView,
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
  public static ActivitySssearchByDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySssearchByDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the return value the layout root, which bind needs;
    // the manual addView below supplies the attach behaviour.
    View root = inflater.inflate(R.layout.activity_sssearch_by_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySssearchByDateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Order matters for reporting: with my_calendar_view absent, the title lookup never runs and
    // id stays R.id.my_calendar_view.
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

      // Fails with ClassCastException if the layout root is not a LinearLayout.
      return new ActivitySssearchByDateBinding((LinearLayout) rootView, myCalendarView, title);
    }
    // Example: a missing title leaves id as R.id.title, so the message ends with a name of the
    // form package:id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
