/*
 * Binds the meeting search layout, whose root LinearLayout must hold one RecyclerView. The inflate
 * overloads create the view tree and hand its root to bind, which looks up that single child and
 * either returns a binding over it or throws a NullPointerException naming its id.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;

public final class ActivityMeetingSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvMeetingSearch;

  private ActivityMeetingSearchBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvMeetingSearch) {
    this.rootView = rootView;
    this.rvMeetingSearch = rvMeetingSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeetingSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeetingSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; parent, when given, only decides which LayoutParams
    // type the root receives.
    View root = inflater.inflate(R.layout.activity_meeting_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeetingSearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.rv_meeting_search;
      RecyclerView rvMeetingSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvMeetingSearch == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after the lookup succeeds, so a root of another type
      // fails with ClassCastException rather than with the missing-view error.
      return new ActivityMeetingSearchBinding((LinearLayout) rootView, rvMeetingSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
