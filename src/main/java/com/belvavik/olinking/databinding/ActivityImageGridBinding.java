/*
 * Binds activity_image_grid, exposing a GridView and a TitleView under a LinearLayout root.
 * inflate creates the tree and passes it to bind. bind looks up gv_images and then
 * title_image_grid, building the binding only when both exist. Otherwise it throws a
 * NullPointerException naming the first id that was not found.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.TitleView;

/**
 * {@link ViewBinding} for {@link R.layout.activity_image_grid}
 */
public final class ActivityImageGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView gvImages;

  @NonNull
  public final TitleView titleImageGrid;

  private ActivityImageGridBinding(@NonNull LinearLayout rootView, @NonNull GridView gvImages,
      @NonNull TitleView titleImageGrid) {
    this.rootView = rootView;
    this.gvImages = gvImages;
    this.titleImageGrid = titleImageGrid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageGridBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater hands back the layout root. When attachToParent is
    // true, parent must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_image_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageGridBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If gv_images is missing, the block is left at once and title_image_grid is never searched.
      id = R.id.gv_images;
      GridView gvImages = ViewBindings.findChildViewById(rootView, id);
      if (gvImages == null) {
        break missingId;
      }

      id = R.id.title_image_grid;
      TitleView titleImageGrid = ViewBindings.findChildViewById(rootView, id);
      if (titleImageGrid == null) {
        break missingId;
      }

      // This line is reached only when both lookups succeed. The root must be a LinearLayout or
      // the cast throws ClassCastException.
      return new ActivityImageGridBinding((LinearLayout) rootView, gvImages, titleImageGrid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
