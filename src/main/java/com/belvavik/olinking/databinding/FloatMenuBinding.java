/*
 * Binds the float_menu layout the same way as the invoice float: a ConstraintLayout root with a
 * LinearLayout container and a direction ImageView beneath it. bind finds container and then
 * direction, and passes the root both as rootView and as content, so the two accessors return one
 * view.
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

public final class FloatMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout container;

  /**
   * Not looked up by id, so any change made through content is made to the root itself.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView direction;

  private FloatMenuBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout container,
      @NonNull ConstraintLayout content, @NonNull ImageView direction) {
    this.rootView = rootView;
    this.container = container;
    this.content = content;
    this.direction = direction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // A convenience overload with no parent and no attach, so the root layout params from the XML
    // are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.float_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root view itself is the "content" view.
      ConstraintLayout content = (ConstraintLayout) rootView;

      // Reached only once container has been found, so a failure here names direction.
      id = R.id.direction;
      ImageView direction = ViewBindings.findChildViewById(rootView, id);
      if (direction == null) {
        break missingId;
      }

      // This second root cast cannot fail once the first, a few lines above, has succeeded.
      return new FloatMenuBinding((ConstraintLayout) rootView, container, content, direction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
