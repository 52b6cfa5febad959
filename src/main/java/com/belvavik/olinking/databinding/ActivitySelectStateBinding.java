/*
 * Binds R.layout.activity_select_state, rooted in a FrameLayout, to a plain View field and a
 * ListView field. inflate inflates the layout and calls bind. bind finds background_filter and
 * then lsv_status, and throws NullPointerException with the resource name of whichever it finds
 * missing first.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;

public final class ActivitySelectStateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed only as View, so callers get no subclass methods without a cast.
   */
  @NonNull
  public final View backgroundFilter;

  @NonNull
  public final ListView lsvStatus;

  private ActivitySelectStateBinding(@NonNull FrameLayout rootView,
      @NonNull View backgroundFilter, @NonNull ListView lsvStatus) {
    this.rootView = rootView;
    this.backgroundFilter = backgroundFilter;
    this.lsvStatus = lsvStatus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // An attachToParent of true needs a non-null parent, because addView is called on it after an
    // inflation that does not attach.
    View root = inflater.inflate(R.layout.activity_select_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectStateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // background_filter is looked up before lsv_status, so it is the one reported when both are
    // absent.
    missingId: {
      id = R.id.background_filter;
      View backgroundFilter = ViewBindings.findChildViewById(rootView, id);
      if (backgroundFilter == null) {
        break missingId;
      }

      id = R.id.lsv_status;
      ListView lsvStatus = ViewBindings.findChildViewById(rootView, id);
      if (lsvStatus == null) {
        break missingId;
      }

      // Requires the root to be a FrameLayout; any other root type fails the cast.
      return new ActivitySelectStateBinding((FrameLayout) rootView, backgroundFilter, lsvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
