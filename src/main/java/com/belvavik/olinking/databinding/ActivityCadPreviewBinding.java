/*
 * Holds the two views of the activity_cad_preview layout, a zoomable PhotoView and a ProgressBar,
 * under a FrameLayout root. inflate builds the tree and passes it to bind. bind looks up both
 * children by id and throws if either is absent, so a returned binding has both fields set.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.belvavik.olinking.R;

public final class ActivityCadPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PhotoView ivPdf;

  @NonNull
  public final ProgressBar progressBar;

  private ActivityCadPreviewBinding(@NonNull FrameLayout rootView, @NonNull PhotoView ivPdf,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.ivPdf = ivPdf;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCadPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCadPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so the parent only supplies layout params here; parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_cad_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCadPreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The label lets a failed lookup jump past the return with id still holding the missing view's
    // id.
    missingId: {
      id = R.id.iv_pdf;
      PhotoView ivPdf = ViewBindings.findChildViewById(rootView, id);
      if (ivPdf == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException rather than the
      // missing-view error.
      return new ActivityCadPreviewBinding((FrameLayout) rootView, ivPdf, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
