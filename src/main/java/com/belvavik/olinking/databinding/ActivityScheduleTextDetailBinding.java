/*
 * Binds the text detail layout, whose LinearLayout root holds a TitleView and a TextView. The
 * inflate overloads funnel into bind, which checks the title first and the text view second. It
 * throws a NullPointerException naming the first id it cannot find.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.TitleView;

public final class ActivityScheduleTextDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleView titleScheduleTextDetail;

  @NonNull
  public final TextView tvDetail;

  private ActivityScheduleTextDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TitleView titleScheduleTextDetail, @NonNull TextView tvDetail) {
    this.rootView = rootView;
    this.titleScheduleTextDetail = titleScheduleTextDetail;
    this.tvDetail = tvDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScheduleTextDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScheduleTextDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root afterwards, so the returned view is always the layout
    // root that bind expects. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_schedule_text_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScheduleTextDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.title_schedule_text_detail;
      TitleView titleScheduleTextDetail = ViewBindings.findChildViewById(rootView, id);
      if (titleScheduleTextDetail == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; a root that is not a LinearLayout throws a
      // ClassCastException here.
      return new ActivityScheduleTextDetailBinding((LinearLayout) rootView, titleScheduleTextDetail,
          tvDetail);
    }
    // id still holds the lookup that failed, so the message names tv_detail only if the title was
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
