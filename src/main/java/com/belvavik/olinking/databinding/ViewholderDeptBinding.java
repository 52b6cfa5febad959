/*
 * Binds the viewholder_dept layout, holding an image and two text views under a LinearLayout root.
 * inflate inflates the layout and passes the root to bind. bind resolves arrow_dept, content_dept
 * and flag_dept in that order, and returns the binding or throws naming the first absent id.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;

public final class ViewholderDeptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowDept;

  @NonNull
  public final TextView contentDept;

  @NonNull
  public final TextView flagDept;

  private ViewholderDeptBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowDept,
      @NonNull TextView contentDept, @NonNull TextView flagDept) {
    this.rootView = rootView;
    this.arrowDept = arrowDept;
    this.contentDept = contentDept;
    this.flagDept = flagDept;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderDeptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderDeptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false ensures the returned view is the layout's root. Manual attaching
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.viewholder_dept, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderDeptBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.arrow_dept;
      ImageView arrowDept = ViewBindings.findChildViewById(rootView, id);
      if (arrowDept == null) {
        break missingId;
      }

      id = R.id.content_dept;
      TextView contentDept = ViewBindings.findChildViewById(rootView, id);
      if (contentDept == null) {
        break missingId;
      }

      id = R.id.flag_dept;
      TextView flagDept = ViewBindings.findChildViewById(rootView, id);
      if (flagDept == null) {
        break missingId;
      }

      // The root cast succeeds only if the layout's top-level element is a LinearLayout. Otherwise
      // ClassCastException is thrown before any binding exists.
      return new ViewholderDeptBinding((LinearLayout) rootView, arrowDept, contentDept, flagDept);
    }
    // If content_dept is absent, id was last set to R.id.content_dept before the break. The
    // message shows that resource name, and flag_dept is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
