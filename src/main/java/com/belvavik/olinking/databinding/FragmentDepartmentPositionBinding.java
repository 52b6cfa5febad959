/*
 * Binds the fragment_department_position layout: a LinearLayout root holding an EmptyRecyclerView
 * and an included empty-text layout. Unlike a plain view field, emptyView is itself a
 * LayoutEmptyTextBinding, built by handing the found include root to that class's bind, so callers
 * reach the included views through it. Both entry points, inflate and bind, end in the same lookup
 * sequence.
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
import com.belvavik.olinking.customerview.EmptyRecyclerView;

public final class FragmentDepartmentPositionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutEmptyTextBinding emptyView;

  @NonNull
  public final EmptyRecyclerView rvDepartment;

  private FragmentDepartmentPositionBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutEmptyTextBinding emptyView, @NonNull EmptyRecyclerView rvDepartment) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.rvDepartment = rvDepartment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDepartmentPositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDepartmentPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_department_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDepartmentPositionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // Runs before rv_department is searched, so the nested binding is built even when the lookup
      // that follows fails.
      LayoutEmptyTextBinding binding_emptyView = LayoutEmptyTextBinding.bind(emptyView);

      id = R.id.rv_department;
      // Typed as EmptyRecyclerView, so the view with this id in the layout must be of that class
      // for the assignment to succeed.
      EmptyRecyclerView rvDepartment = ViewBindings.findChildViewById(rootView, id);
      if (rvDepartment == null) {
        break missingId;
      }

      return new FragmentDepartmentPositionBinding((LinearLayout) rootView, binding_emptyView,
          rvDepartment);
    }
    // id still holds whichever of the two ids failed, empty_view or rv_department.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
