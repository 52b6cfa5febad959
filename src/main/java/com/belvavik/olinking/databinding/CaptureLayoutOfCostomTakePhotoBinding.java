/*
 * Binds capture_layout_of_costom_take_photo into an existing parent rather than creating a
 * standalone root. inflate adds the layout's views straight into parent, then bind searches parent
 * for the capture image, the confirm and retry labels and the retry frame. The parent therefore
 * serves as the root, which is why rootView is typed only as View and getRoot returns the caller's
 * own container.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;

public final class CaptureLayoutOfCostomTakePhotoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView cameraCapture;

  @NonNull
  public final TextView cameraCaptureConfirm;

  @NonNull
  public final TextView cameraCaptureRetry;

  @NonNull
  public final FrameLayout cameraCaptureRetryLayout;

  private CaptureLayoutOfCostomTakePhotoBinding(@NonNull View rootView,
      @NonNull ImageView cameraCapture, @NonNull TextView cameraCaptureConfirm,
      @NonNull TextView cameraCaptureRetry, @NonNull FrameLayout cameraCaptureRetryLayout) {
    this.rootView = rootView;
    this.cameraCapture = cameraCapture;
    this.cameraCaptureConfirm = cameraCaptureConfirm;
    this.cameraCaptureRetry = cameraCaptureRetry;
    this.cameraCaptureRetryLayout = cameraCaptureRetryLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CaptureLayoutOfCostomTakePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Inflating here requires a parent because the views have nowhere else to live, so a null
    // parent is rejected before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so after this call parent
    // already contains them.
    inflater.inflate(R.layout.capture_layout_of_costom_take_photo, parent);
    // bind receives parent, not a new root, so the lookups search the views just added along with
    // any children parent already had.
    return bind(parent);
  }

  @NonNull
  public static CaptureLayoutOfCostomTakePhotoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.camera_capture;
      ImageView cameraCapture = ViewBindings.findChildViewById(rootView, id);
      if (cameraCapture == null) {
        break missingId;
      }

      id = R.id.camera_capture_confirm;
      TextView cameraCaptureConfirm = ViewBindings.findChildViewById(rootView, id);
      if (cameraCaptureConfirm == null) {
        break missingId;
      }

      id = R.id.camera_capture_retry;
      TextView cameraCaptureRetry = ViewBindings.findChildViewById(rootView, id);
      if (cameraCaptureRetry == null) {
        break missingId;
      }

      id = R.id.camera_capture_retry_layout;
      FrameLayout cameraCaptureRetryLayout = ViewBindings.findChildViewById(rootView, id);
      if (cameraCaptureRetryLayout == null) {
        break missingId;
      }

      // No cast is needed here, since the root is kept as a plain View.
      return new CaptureLayoutOfCostomTakePhotoBinding(rootView, cameraCapture, cameraCaptureConfirm,
          cameraCaptureRetry, cameraCaptureRetryLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
