/*
 * Binds the viewholder_department layout, exposing two HorizontalDividerLineView children of a
 * LinearLayout root. inflate builds the tree and delegates to bind. bind resolves department and
 * then position, and throws if either id is absent.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.HorizontalDividerLineView;

public final class ViewholderDepartmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalDividerLineView department;

  @NonNull
  public final HorizontalDividerLineView position;

  private ViewholderDepartmentBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalDividerLineView department,
      @NonNull HorizontalDividerLineView position) {
    this.rootView = rootView;
    this.department = department;
    this.position = position;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderDepartmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderDepartmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached so that bind gets the layout root. An explicit attach
    // follows only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.viewholder_department, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderDepartmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.department;
      // The generic lookup is cast to HorizontalDividerLineView, so a view of another class with
      // this id throws ClassCastException.
      HorizontalDividerLineView department = ViewBindings.findChildViewById(rootView, id);
      if (department == null) {
        break missingId;
      }

      id = R.id.position;
      HorizontalDividerLineView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      return new ViewholderDepartmentBinding((LinearLayout) rootView, department, position);
    }
    // When both views are missing, only department is named, because the first failed lookup exits
    // the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
