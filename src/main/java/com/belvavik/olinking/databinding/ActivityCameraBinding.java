/*
 * Wires the activity_camera layout, which has a RelativeLayout root, to three typed fields: a
 * CameraX PreviewView, an ImageView and the title bar. Both inflate overloads build the view tree
 * and end in bind. bind finds each child by id in the order image_predicted, preview_view, title,
 * and throws NullPointerException naming the first one not found.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.TitleView;

public final class ActivityCameraBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imagePredicted;

  /**
   * The CameraX preview widget; this holder only exposes it and starts no camera.
   */
  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final TitleView title;

  private ActivityCameraBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imagePredicted, @NonNull PreviewView previewView,
      @NonNull TitleView title) {
    this.rootView = rootView;
    this.imagePredicted = imagePredicted;
    this.previewView = previewView;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.image_predicted;
      ImageView imagePredicted = ViewBindings.findChildViewById(rootView, id);
      if (imagePredicted == null) {
        break missingId;
      }

      id = R.id.preview_view;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.title;
      TitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout; any other root type throws ClassCastException here,
      // after all lookups have passed.
      return new ActivityCameraBinding((RelativeLayout) rootView, imagePredicted, previewView,
          title);
    }
    // Resource name of the first missing id, used as the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
