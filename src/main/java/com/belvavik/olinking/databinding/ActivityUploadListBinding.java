/*
 * Binds the activity_upload_list layout, whose root must be a ConstraintLayout, to typed fields
 * for an ImageView, a LinearLayout and a TitleView. Inflation always goes through bind, which
 * looks up the three ids in order and throws on the first one not found below the root.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.TitleView;

public final class ActivityUploadListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addUpload;

  @NonNull
  public final LinearLayout attachmentLayout;

  @NonNull
  public final TitleView titleView;

  private ActivityUploadListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addUpload, @NonNull LinearLayout attachmentLayout,
      @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.addUpload = addUpload;
    this.attachmentLayout = attachmentLayout;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUploadListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, comes back for bind; the parent
    // only supplies layout parameters until addView runs.
    View root = inflater.inflate(R.layout.activity_upload_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUploadListBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    // Lookups run add_upload, attachment_layout, title_view in that order, so a layout lacking
    // both of the first two reports add_upload.
    missingId: {
      id = R.id.add_upload;
      ImageView addUpload = ViewBindings.findChildViewById(rootView, id);
      if (addUpload == null) {
        break missingId;
      }

      id = R.id.attachment_layout;
      LinearLayout attachmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (attachmentLayout == null) {
        break missingId;
      }

      id = R.id.title_view;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout,
      // even though all three children were found.
      return new ActivityUploadListBinding((ConstraintLayout) rootView, addUpload,
          attachmentLayout, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
