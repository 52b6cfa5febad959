/*
 * Binds the activity_appeal layout, whose root is a LinearLayout, to nine typed fields. These are
 * an EditText, a ScrollView, a LinearLayout, a RelativeLayout, four TextViews and a TitleView.
 * Callers inflate through either inflate overload or pass an existing root to bind, and both
 * routes reach bind. bind checks each id in a fixed order and constructs the binding only when all
 * nine are found. A missing id stops the checks at once and is reported by name in a
 * NullPointerException, so a partly filled binding is never returned.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.TitleView;

public final class ActivityAppealBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText et;

  /**
   * Typed as ScrollView, so the view under hcv_attachment must be a ScrollView or a subclass; any
   * other type fails with a ClassCastException in bind.
   */
  @NonNull
  public final ScrollView hcvAttachment;

  @NonNull
  public final LinearLayout layoutAttachment;

  @NonNull
  public final RelativeLayout rlAddAttachment;

  @NonNull
  public final TextView shiftNameTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TitleView title;

  @NonNull
  public final TextView tvAddAttachment;

  @NonNull
  public final TextView tvLimit;

  /**
   * Private, so instances come only from bind after all nine lookups have passed; it copies
   * references and does no checks.
   */
  private ActivityAppealBinding(@NonNull LinearLayout rootView, @NonNull EditText et,
      @NonNull ScrollView hcvAttachment, @NonNull LinearLayout layoutAttachment,
      @NonNull RelativeLayout rlAddAttachment, @NonNull TextView shiftNameTv,
      @NonNull TextView timeTv, @NonNull TitleView title, @NonNull TextView tvAddAttachment,
      @NonNull TextView tvLimit) {
    this.rootView = rootView;
    this.et = et;
    this.hcvAttachment = hcvAttachment;
    this.layoutAttachment = layoutAttachment;
    this.rlAddAttachment = rlAddAttachment;
    this.shiftNameTv = shiftNameTv;
    this.timeTv = timeTv;
    this.title = title;
    this.tvAddAttachment = tvAddAttachment;
    this.tvLimit = tvLimit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the layout's own root. If parent is given, it
    // only supplies layout params until the addView below.
    View root = inflater.inflate(R.layout.activity_appeal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppealBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block; the last tried id is reported below.
    int id;
    missingId: {
      // The lookup order fixes which id the error names: with et and title both missing, only et
      // is reported.
      id = R.id.et;
      EditText et = ViewBindings.findChildViewById(rootView, id);
      if (et == null) {
        break missingId;
      }

      id = R.id.hcv_attachment;
      ScrollView hcvAttachment = ViewBindings.findChildViewById(rootView, id);
      if (hcvAttachment == null) {
        break missingId;
      }

      id = R.id.layout_attachment;
      LinearLayout layoutAttachment = ViewBindings.findChildViewById(rootView, id);
      if (layoutAttachment == null) {
        break missingId;
      }

      id = R.id.rl_add_attachment;
      RelativeLayout rlAddAttachment = ViewBindings.findChildViewById(rootView, id);
      if (rlAddAttachment == null) {
        break missingId;
      }

      id = R.id.shift_name_tv;
      TextView shiftNameTv = ViewBindings.findChildViewById(rootView, id);
      if (shiftNameTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // R.id.title is also looked up by ActivityAddScheduleBinding. Each lookup is scoped to this
      // rootView's descendants, so the shared id does not pick up views from another inflated
      // layout.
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

      return new ActivityAppealBinding((LinearLayout) rootView, et, hcvAttachment, layoutAttachment,
          rlAddAttachment, shiftNameTv, timeTv, title, tvAddAttachment, tvLimit);
    }
    // getResourceName returns the id's full name in package:type/entry form, so a missing tv_limit
    // is reported by name rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
