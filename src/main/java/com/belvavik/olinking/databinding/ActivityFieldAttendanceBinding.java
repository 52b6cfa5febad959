/*
 * Binds the activity_field_attendance layout's eight child views, plus its LinearLayout root, to
 * final typed fields. The inflate overloads inflate the layout without letting the inflater attach
 * it, add it to the parent if asked, and then hand the root to bind. bind can also be called on a
 * tree inflated elsewhere. It checks each id in declaration order and throws a
 * NullPointerException naming the first missing view, so no field of a returned binding is null.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.TitleView;

public final class ActivityFieldAttendanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText et;

  @NonNull
  public final TextView locationTv;

  @NonNull
  public final RelativeLayout rlAddAttachment;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView textClock;

  @NonNull
  public final TitleView title;

  @NonNull
  public final TextView tvAddAttachment;

  @NonNull
  public final TextView tvLimit;

  /**
   * Private, so every instance comes from bind with all eight views already confirmed present.
   */
  private ActivityFieldAttendanceBinding(@NonNull LinearLayout rootView, @NonNull EditText et,
      @NonNull TextView locationTv, @NonNull RelativeLayout rlAddAttachment,
      @NonNull RecyclerView rv, @NonNull TextView textClock, @NonNull TitleView title,
      @NonNull TextView tvAddAttachment, @NonNull TextView tvLimit) {
    this.rootView = rootView;
    this.et = et;
    this.locationTv = locationTv;
    this.rlAddAttachment = rlAddAttachment;
    this.rv = rv;
    this.textClock = textClock;
    this.title = title;
    this.tvAddAttachment = tvAddAttachment;
    this.tvLimit = tvLimit;
  }

  /**
   * Returns the LinearLayout itself rather than a plain View, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFieldAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and attachToParent false, so the result is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFieldAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets it supply layout parameters while leaving
    // it unchanged. A true attachToParent with a null parent then fails at addView.
    View root = inflater.inflate(R.layout.activity_field_attendance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFieldAttendanceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Lookup order matters only on failure. If both rv and title are absent, rv is checked first,
    // so its id is the one reported.
    missingId: {
      id = R.id.et;
      EditText et = ViewBindings.findChildViewById(rootView, id);
      if (et == null) {
        break missingId;
      }

      id = R.id.location_tv;
      TextView locationTv = ViewBindings.findChildViewById(rootView, id);
      if (locationTv == null) {
        break missingId;
      }

      id = R.id.rl_add_attachment;
      RelativeLayout rlAddAttachment = ViewBindings.findChildViewById(rootView, id);
      if (rlAddAttachment == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.text_clock;
      TextView textClock = ViewBindings.findChildViewById(rootView, id);
      if (textClock == null) {
        break missingId;
      }

      id = R.id.title;
      TitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_add_attachment;
      TextView tvAddAttachment = ViewBindings.findChildViewById(rootView, id);
      if (tvAddAttachment == null) {
        break missingId;
      }

      id = R.id.tv_limit;
      TextView tvLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvLimit == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root of any other type throws ClassCastException
      // here.
      return new ActivityFieldAttendanceBinding((LinearLayout) rootView, et, locationTv,
          rlAddAttachment, rv, textClock, title, tvAddAttachment, tvLimit);
    }
    // The id left over from the failed lookup is turned into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
