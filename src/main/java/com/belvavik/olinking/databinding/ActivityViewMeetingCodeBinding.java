/*
 * Binds R.layout.activity_view_meeting_code, whose root must be a LinearLayout, to one ImageView
 * and two TextViews. inflate builds the tree and calls bind. bind looks up R.id.iv_bar_code, then
 * tv_meeting_date, then tv_meeting_name, and stops at the first missing id with a
 * NullPointerException that names it. Otherwise the private constructor stores the root and the
 * three children in final fields.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;

public final class ActivityViewMeetingCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBarCode;

  @NonNull
  public final TextView tvMeetingDate;

  @NonNull
  public final TextView tvMeetingName;

  private ActivityViewMeetingCodeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBarCode, @NonNull TextView tvMeetingDate,
      @NonNull TextView tvMeetingName) {
    this.rootView = rootView;
    this.ivBarCode = ivBarCode;
    this.tvMeetingDate = tvMeetingDate;
    this.tvMeetingName = tvMeetingName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewMeetingCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewMeetingCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attaching is left to addView, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_view_meeting_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewMeetingCodeBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.iv_bar_code;
      // The view must be an ImageView or a subclass, or the typed assignment throws a
      // ClassCastException before the null check is reached.
      ImageView ivBarCode = ViewBindings.findChildViewById(rootView, id);
      if (ivBarCode == null) {
        break missingId;
      }

      id = R.id.tv_meeting_date;
      TextView tvMeetingDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingDate == null) {
        break missingId;
      }

      id = R.id.tv_meeting_name;
      TextView tvMeetingName = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingName == null) {
        break missingId;
      }

      // The root is cast only after all three children were found, so a missing child is reported
      // ahead of a wrong root type.
      return new ActivityViewMeetingCodeBinding((LinearLayout) rootView, ivBarCode, tvMeetingDate,
          tvMeetingName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
