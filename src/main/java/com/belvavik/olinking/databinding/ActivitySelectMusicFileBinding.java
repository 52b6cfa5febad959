/*
 * Holds typed references to R.layout.activity_select_music_file: a root ConstraintLayout, a
 * LinearLayout permission view, a RecyclerView and a TitleView. inflate inflates that layout and
 * passes its root to bind. bind finds the three children in order and throws, naming the first one
 * that is absent.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.TitleView;

public final class ActivitySelectMusicFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout permissionView;

  @NonNull
  public final RecyclerView rvMusic;

  @NonNull
  public final TitleView titleView;

  private ActivitySelectMusicFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout permissionView, @NonNull RecyclerView rvMusic,
      @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.permissionView = permissionView;
    this.rvMusic = rvMusic;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectMusicFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectMusicFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when a parent is given, so the parent only supplies layout
    // params; addView below attaches the root when attachToParent is true, and that case requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_select_music_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectMusicFileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run permission_view, rv_music, then title_view; if only title_view is absent, id is
    // R.id.title_view when the block exits.
    missingId: {
      id = R.id.permission_view;
      LinearLayout permissionView = ViewBindings.findChildViewById(rootView, id);
      if (permissionView == null) {
        break missingId;
      }

      id = R.id.rv_music;
      RecyclerView rvMusic = ViewBindings.findChildViewById(rootView, id);
      if (rvMusic == null) {
        break missingId;
      }

      id = R.id.title_view;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast requires the inflated root to be a
      // ConstraintLayout.
      return new ActivitySelectMusicFileBinding((ConstraintLayout) rootView, permissionView, rvMusic,
          titleView);
    }
    // Converts the failed id into its resource name, so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
