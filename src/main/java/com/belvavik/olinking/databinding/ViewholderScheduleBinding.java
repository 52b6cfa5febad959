/*
 * Gives typed, null-checked references to the ten child views of the viewholder_schedule layout
 * and to its LinearLayout root. inflate creates the layout, optionally attaches it, and hands the
 * root to bind. bind can also be called directly on a view already built from this layout. bind
 * looks up each child by id in a fixed order and throws at the first one missing; otherwise it
 * stores all references in final fields that never change.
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

public final class ViewholderScheduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final ImageView ivImportance;

  @NonNull
  public final ImageView ivUrgency;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView time;

  @NonNull
  public final LinearLayout timeLl;

  @NonNull
  public final TextView tvTimeMark;

  @NonNull
  public final View viewLineDown;

  @NonNull
  public final View viewLineUp;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ViewholderScheduleBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull TextView endTime, @NonNull ImageView ivImportance, @NonNull ImageView ivUrgency,
      @NonNull TextView startTime, @NonNull TextView time, @NonNull LinearLayout timeLl,
      @NonNull TextView tvTimeMark, @NonNull View viewLineDown, @NonNull View viewLineUp) {
    this.rootView = rootView;
    this.content = content;
    this.endTime = endTime;
    this.ivImportance = ivImportance;
    this.ivUrgency = ivUrgency;
    this.startTime = startTime;
    this.time = time;
    this.timeLl = timeLl;
    this.tvTimeMark = tvTimeMark;
    this.viewLineDown = viewLineDown;
    this.viewLineUp = viewLineUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that the inflater returns the new root rather than the parent. The
    // parent still shapes the root's layout params, and attaching is done below.
    View root = inflater.inflate(R.layout.viewholder_schedule, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderScheduleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the lookup in progress, so a break out of this block leaves it
    // pointing at the view that was not found.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.end_time;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.iv_importance;
      ImageView ivImportance = ViewBindings.findChildViewById(rootView, id);
      if (ivImportance == null) {
        break missingId;
      }

      id = R.id.iv_urgency;
      ImageView ivUrgency = ViewBindings.findChildViewById(rootView, id);
      if (ivUrgency == null) {
        break missingId;
      }

      id = R.id.start_time;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.time_ll;
      LinearLayout timeLl = ViewBindings.findChildViewById(rootView, id);
      if (timeLl == null) {
        break missingId;
      }

      id = R.id.tv_time_mark;
      TextView tvTimeMark = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeMark == null) {
        break missingId;
      }

      id = R.id.view_line_down;
      View viewLineDown = ViewBindings.findChildViewById(rootView, id);
      if (viewLineDown == null) {
        break missingId;
      }

      id = R.id.view_line_up;
      View viewLineUp = ViewBindings.findChildViewById(rootView, id);
      if (viewLineUp == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new ViewholderScheduleBinding((LinearLayout) rootView, content, endTime, ivImportance,
          ivUrgency, startTime, time, timeLl, tvTimeMark, viewLineDown, viewLineUp);
    }
    // Reached only after a break. For example, if content is found but end_time is not, id is
    // R.id.end_time and the message ends with end_time's resource name. The later views are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
