/*
 * Binds the message row layout, whose root is itself a `SwipeHorizontalMenuLayout`. `bind` finds
 * the content and right-menu children and wraps each in its own nested binding. `sml` is not
 * looked up at all: it is the root again, so `getRoot()` and `sml` return the same object. A
 * missing child throws with its resource name instead of returning a partial binding.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.multifunctionrecyclerview.swipe.SwipeHorizontalMenuLayout;

public final class ViewholderMessageBinding implements ViewBinding {
  @NonNull
  private final SwipeHorizontalMenuLayout rootView;

  @NonNull
  public final LayoutMessageContentBinding smContentView;

  @NonNull
  public final LayoutMessageSwipeMenuBinding smMenuViewRight;

  /**
   * Same instance as `rootView`, exposed under this name; callers can drive the swipe layout
   * through either field.
   */
  @NonNull
  public final SwipeHorizontalMenuLayout sml;

  private ViewholderMessageBinding(@NonNull SwipeHorizontalMenuLayout rootView,
      @NonNull LayoutMessageContentBinding smContentView,
      @NonNull LayoutMessageSwipeMenuBinding smMenuViewRight,
      @NonNull SwipeHorizontalMenuLayout sml) {
    this.rootView = rootView;
    this.smContentView = smContentView;
    this.smMenuViewRight = smMenuViewRight;
    this.sml = sml;
  }

  @Override
  @NonNull
  public SwipeHorizontalMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewholder_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      View smContentView;
      id = R.id.smContentView;
      // `id` is set before each lookup so that, on failure, it already names the view being
      // searched for.
      smContentView = ViewBindings.findChildViewById(rootView, id);
      if (smContentView != null) {
        // The nested binding validates the content layout's own children and may throw first with
        // one of their ids.
        LayoutMessageContentBinding binding_smContentView = LayoutMessageContentBinding.bind(smContentView);
        id = R.id.smMenuViewRight;
        View smMenuViewRight;
        smMenuViewRight = ViewBindings.findChildViewById(rootView, id);
        if (smMenuViewRight != null) {
          LayoutMessageSwipeMenuBinding binding_smMenuViewRight = LayoutMessageSwipeMenuBinding.bind(smMenuViewRight);
          // Cast instead of a lookup, because the swipe layout is the root here; a root of any
          // other type throws `ClassCastException`.
          SwipeHorizontalMenuLayout sml = (SwipeHorizontalMenuLayout) rootView;

          return new ViewholderMessageBinding((SwipeHorizontalMenuLayout) rootView,
              binding_smContentView, binding_smMenuViewRight, sml);
        } else {
          id = R.id.smMenuViewRight;
        }
      } else {
        id = R.id.smContentView;
      }
    }
    // Reached only when the content or menu lookup returned null; `id` then holds that view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
