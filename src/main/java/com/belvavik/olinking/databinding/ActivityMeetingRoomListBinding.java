/*
 * Wraps the meeting room list layout so callers reach its root LinearLayout, its RecyclerView and
 * its TitleView through final fields instead of repeated lookups. Both inflate overloads end in
 * bind, which fetches each child by id in a fixed order and builds the instance through the
 * private constructor only when all of them are present. A missing child stops construction with a
 * NullPointerException that names the first absent id, so a returned binding always holds non-null
 * views.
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

public final class ActivityMeetingRoomListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvMeetingRoomList;

  @NonNull
  public final TitleView titleRoomList;

  private ActivityMeetingRoomListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvMeetingRoomList, @NonNull TitleView titleRoomList) {
    this.rootView = rootView;
    this.rvMeetingRoomList = rvMeetingRoomList;
    this.titleRoomList = titleRoomList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeetingRoomListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's own layout attributes have no parent to resolve against, so
    // no LayoutParams come from them and the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeetingRoomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_meeting_room_list, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; the inflater call above never
      // attaches, so this is the only place the root joins parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeetingRoomListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.rv_meeting_room_list;
      RecyclerView rvMeetingRoomList = ViewBindings.findChildViewById(rootView, id);
      if (rvMeetingRoomList == null) {
        break missingId;
      }

      id = R.id.title_room_list;
      TitleView titleRoomList = ViewBindings.findChildViewById(rootView, id);
      if (titleRoomList == null) {
        break missingId;
      }

      return new ActivityMeetingRoomListBinding((LinearLayout) rootView, rvMeetingRoomList,
          titleRoomList);
    }
    // id still holds the last looked-up resource; for example, if the RecyclerView was found and
    // the TitleView was not, this yields the full package:type/entry name of title_room_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
