/*
 * Binds the viewholder_attendance_chart layout: a star image, a progress bar and two text views
 * under a LinearLayout root. inflate builds the view tree and passes its root to bind. bind
 * resolves the four ids in a fixed order, and either returns a binding holding the views or throws
 * for the first absent one.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;

public final class ViewholderAttendanceChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTimes;

  private ViewholderAttendanceChartBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivStar, @NonNull ProgressBar progressbar, @NonNull TextView tvName,
      @NonNull TextView tvTimes) {
    this.rootView = rootView;
    this.ivStar = ivStar;
    this.progressbar = progressbar;
    this.tvName = tvName;
    this.tvTimes = tvTimes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderAttendanceChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderAttendanceChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so the returned root is always the
    // layout's root. It is attached afterwards only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.viewholder_attendance_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderAttendanceChartBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_star;
      ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.progressbar;
      // The lookup result is cast to the declared type. A view with this id that is not a
      // ProgressBar fails with ClassCastException, not the missing-view error.
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_times;
      TextView tvTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvTimes == null) {
        break missingId;
      }

      // Reached only after all four lookups return non-null. Earlier partial results are dropped
      // when any later lookup breaks out.
      return new ViewholderAttendanceChartBinding((LinearLayout) rootView, ivStar, progressbar,
          tvName, tvTimes);
    }
    // id holds whichever id failed last, for example R.id.tv_times when only that one is absent.
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
