/*
 * Binds the modify participant layout, exposing its root LinearLayout, a RecyclerView and a
 * TitleView. bind, reached directly or through either inflate overload, looks up the RecyclerView
 * and then the TitleView, and returns a binding only when both are found. Otherwise the first
 * missing id is named in a NullPointerException.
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
import com.belvavik.olinking.customerview.TitleView;

public final class ActivityModifyParticipantBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvScheduleParticipants;

  @NonNull
  public final TitleView titleModifyParticipant;

  private ActivityModifyParticipantBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvScheduleParticipants, @NonNull TitleView titleModifyParticipant) {
    // Assigned once here; the private constructor is called only from bind, after both children
    // have been checked for null.
    this.rootView = rootView;
    this.rvScheduleParticipants = rvScheduleParticipants;
    this.titleModifyParticipant = titleModifyParticipant;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyParticipantBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with no attaching, so the returned root carries no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyParticipantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_modify_participant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyParticipantBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Looked up before the title, so a layout missing both views reports
      // rv_schedule_participants.
      id = R.id.rv_schedule_participants;
      RecyclerView rvScheduleParticipants = ViewBindings.findChildViewById(rootView, id);
      if (rvScheduleParticipants == null) {
        break missingId;
      }

      id = R.id.title_modify_participant;
      TitleView titleModifyParticipant = ViewBindings.findChildViewById(rootView, id);
      if (titleModifyParticipant == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout and throws ClassCastException
      // otherwise, even after both lookups succeed.
      return new ActivityModifyParticipantBinding((LinearLayout) rootView, rvScheduleParticipants,
          titleModifyParticipant);
    }
    // getResourceName gives the package:type/entry form, which the line below appends after the
    // fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
