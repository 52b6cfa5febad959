/*
 * Binds R.layout.activity_select_position, whose root is a LinearLayout, to fields for its
 * RecyclerView and TitleView. Both inflate overloads end in bind. bind resolves the two ids in
 * order and either constructs the binding or throws NullPointerException naming the missing id.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.TitleView;

public final class ActivitySelectPositionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSelectPosition;

  @NonNull
  public final TitleView titleSelectPosition;

  private ActivitySelectPositionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvSelectPosition, @NonNull TitleView titleSelectPosition) {
    this.rootView = rootView;
    this.rvSelectPosition = rvSelectPosition;
    this.titleSelectPosition = titleSelectPosition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectPositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens through addView when
    // attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_select_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectPositionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // rv_select_position is checked first, so if both ids are absent, the message names
    // rv_select_position.
    missingId: {
      id = R.id.rv_select_position;
      RecyclerView rvSelectPosition = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectPosition == null) {
        break missingId;
      }

      id = R.id.title_select_position;
      TitleView titleSelectPosition = ViewBindings.findChildViewById(rootView, id);
      if (titleSelectPosition == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a LinearLayout.
      return new ActivitySelectPositionBinding((LinearLayout) rootView, rvSelectPosition,
          titleSelectPosition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so a returned binding always has both fields set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
