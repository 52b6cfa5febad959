/*
 * Wraps the view tree of layout item_meetings in an object whose final fields hold its required
 * child views. Both inflate overloads build the tree and pass it to bind. bind checks each view in
 * a fixed order and binds the nested menu layout through LayoutMeetingListSwapBinding. It then
 * either returns a filled binding or throws a NullPointerException naming the first ID it could
 * not find. No field changes after construction, so one binding belongs to exactly one inflated
 * tree.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.multifunctionrecyclerview.swipe.SwipeHorizontalMenuLayout;

public final class ItemMeetingsBinding implements ViewBinding {
  @NonNull
  private final SwipeHorizontalMenuLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  /**
   * Refers to the same object as rootView, because bind casts the root itself instead of searching
   * for a child with this ID.
   */
  @NonNull
  public final SwipeHorizontalMenuLayout layoutMeeting;

  @NonNull
  public final RelativeLayout smContentView;

  /**
   * Holds a nested binding rather than a view, so the menu's own children are reached through its
   * fields.
   */
  @NonNull
  public final LayoutMeetingListSwapBinding smMenuViewRight;

  @NonNull
  public final TextView tvMeetingLocation;

  @NonNull
  public final TextView tvMeetingName;

  @NonNull
  public final TextView tvMeetingStatus;

  private ItemMeetingsBinding(@NonNull SwipeHorizontalMenuLayout rootView,
      @NonNull ImageView ivLogo, @NonNull SwipeHorizontalMenuLayout layoutMeeting,
      @NonNull RelativeLayout smContentView, @NonNull LayoutMeetingListSwapBinding smMenuViewRight,
      @NonNull TextView tvMeetingLocation, @NonNull TextView tvMeetingName,
      @NonNull TextView tvMeetingStatus) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.layoutMeeting = layoutMeeting;
    this.smContentView = smContentView;
    this.smMenuViewRight = smMenuViewRight;
    this.tvMeetingLocation = tvMeetingLocation;
    this.tvMeetingName = tvMeetingName;
    this.tvMeetingStatus = tvMeetingStatus;
  }

  @Override
  @NonNull
  public SwipeHorizontalMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeetingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeetingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false means a non-null parent only supplies layout parameters
    // for the root; attaching is done separately below.
    View root = inflater.inflate(R.layout.item_meetings, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeetingsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID to the error below.
    int id;
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // A root that is not a SwipeHorizontalMenuLayout fails here with a ClassCastException, not
      // with the missing-ID error.
      SwipeHorizontalMenuLayout layoutMeeting = (SwipeHorizontalMenuLayout) rootView;

      id = R.id.smContentView;
      RelativeLayout smContentView = ViewBindings.findChildViewById(rootView, id);
      if (smContentView == null) {
        break missingId;
      }

      id = R.id.smMenuViewRight;
      View smMenuViewRight = ViewBindings.findChildViewById(rootView, id);
      if (smMenuViewRight == null) {
        break missingId;
      }
      // The nested bind runs its own checks on the menu subtree, so a failure inside it comes from
      // that call, after iv_logo, smContentView and smMenuViewRight have already been found.
      LayoutMeetingListSwapBinding binding_smMenuViewRight = LayoutMeetingListSwapBinding.bind(smMenuViewRight);

      id = R.id.tv_meeting_location;
      TextView tvMeetingLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingLocation == null) {
        break missingId;
      }

      id = R.id.tv_meeting_name;
      TextView tvMeetingName = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingName == null) {
        break missingId;
      }

      id = R.id.tv_meeting_status;
      TextView tvMeetingStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingStatus == null) {
        break missingId;
      }

      return new ItemMeetingsBinding((SwipeHorizontalMenuLayout) rootView, ivLogo, layoutMeeting,
          smContentView, binding_smMenuViewRight, tvMeetingLocation, tvMeetingName,
          tvMeetingStatus);
    }
    // id still holds the lookup that returned null, so the message names the first missing view in
    // check order. For example, if tv_meeting_name is absent, the message ends with
    // "id/tv_meeting_name" in the package:type/entry form returned by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
