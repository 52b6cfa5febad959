/*
 * Binds the layout_pick_add_view tree, whose top view is a HorizontalScrollView. It exposes that
 * root as layoutPicked along with one LinearLayout child found by ID. inflate builds the tree, and
 * bind either builds the binding or throws naming the missing ID.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;

public final class LayoutPickAddViewBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final HorizontalScrollView layoutPicked;

  @NonNull
  public final LinearLayout layoutPickedPerson;

  private LayoutPickAddViewBinding(@NonNull HorizontalScrollView rootView,
      @NonNull HorizontalScrollView layoutPicked, @NonNull LinearLayout layoutPickedPerson) {
    this.rootView = rootView;
    this.layoutPicked = layoutPicked;
    this.layoutPickedPerson = layoutPickedPerson;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPickAddViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPickAddViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_pick_add_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPickAddViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is the layoutPicked view, so it is cast rather than looked up, since
      // findChildViewById searches only beneath the root. A root of another class throws
      // ClassCastException before any ID is checked.
      HorizontalScrollView layoutPicked = (HorizontalScrollView) rootView;

      id = R.id.layout_picked_person;
      LinearLayout layoutPickedPerson = ViewBindings.findChildViewById(rootView, id);
      if (layoutPickedPerson == null) {
        break missingId;
      }

      // rootView and layoutPicked receive the same object, so getRoot and layoutPicked return one
      // view.
      return new LayoutPickAddViewBinding((HorizontalScrollView) rootView, layoutPicked,
          layoutPickedPerson);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
