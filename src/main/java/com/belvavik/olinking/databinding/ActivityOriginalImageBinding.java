/*
 * Binds the activity_original_image layout's LinearLayout root to typed fields for a PhotoView, a
 * SubsamplingScaleImageView and a SwipeRefreshLayout. inflate creates the layout and passes its
 * root to bind. bind looks up the three children by ID and builds the object only if all of them
 * exist. Otherwise it throws a NullPointerException that names the first absent ID. Both image
 * view types are required, so the layout must contain each of them.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.github.chrisbanes.photoview.PhotoView;
import com.belvavik.olinking.R;

public final class ActivityOriginalImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PhotoView iv;

  @NonNull
  public final SubsamplingScaleImageView subImageview;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Private, so instances are only produced by bind after all three views were found.
   */
  private ActivityOriginalImageBinding(@NonNull LinearLayout rootView, @NonNull PhotoView iv,
      @NonNull SubsamplingScaleImageView subImageview,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.iv = iv;
    this.subImageview = subImageview;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOriginalImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, giving a detached root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOriginalImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching to the parent is done by hand below. The inflater is told not to attach.
    View root = inflater.inflate(R.layout.activity_original_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOriginalImageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go iv, sub_imageview, swipe_refresh_layout. If the PhotoView with ID iv is absent,
    // the block breaks at once with id equal to R.id.iv and the other two are never searched.
    missingId: {
      id = R.id.iv;
      PhotoView iv = ViewBindings.findChildViewById(rootView, R.id.iv);
      if (iv == null) {
        break missingId;
      }

      id = R.id.sub_imageview;
      SubsamplingScaleImageView subImageview = ViewBindings.findChildViewById(rootView, R.id.sub_imageview);
      if (subImageview == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, R.id.swipe_refresh_layout);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ActivityOriginalImageBinding((LinearLayout) rootView, iv, subImageview,
          swipeRefreshLayout);
    }
    // Turns the failing ID into its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
