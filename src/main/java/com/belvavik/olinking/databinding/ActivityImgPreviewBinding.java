/*
 * Binds activity_img_preview, giving typed access to a PhotoView and a TitleView under a
 * ConstraintLayout root. inflate builds the tree and delegates to bind. bind resolves photoview
 * and then title, and throws a NullPointerException with the resource name of whichever is missing
 * first.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.TitleView;

/**
 * {@link ViewBinding} for {@link R.layout.activity_img_preview}
 */
public final class ActivityImgPreviewBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to that class; a different root class
   * makes bind throw ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PhotoView photoview;

  @NonNull
  public final TitleView title;

  private ActivityImgPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull PhotoView photoview, @NonNull TitleView title) {
    this.rootView = rootView;
    this.photoview = photoview;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImgPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container produces layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImgPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false returns the layout root itself. addView below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_img_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImgPreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // photoview is searched first, so its absence is reported ahead of a missing title.
      id = R.id.photoview;
      PhotoView photoview = ViewBindings.findChildViewById(rootView, id);
      if (photoview == null) {
        break missingId;
      }

      // findChildViewById looks only below rootView, so a root that itself carried R.id.title
      // would not satisfy this lookup.
      id = R.id.title;
      TitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ActivityImgPreviewBinding((ConstraintLayout) rootView, photoview, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
