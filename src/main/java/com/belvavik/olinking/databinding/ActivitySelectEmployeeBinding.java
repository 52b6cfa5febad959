/*
 * Holds typed references to four views of the activity_select_employee layout, whose root is a
 * LinearLayout. inflate builds the tree and hands its root to bind; bind finds the four views by
 * id, and only when all are present does it return a binding. Otherwise it throws a
 * NullPointerException naming the first id not found, in the order et_search, mk_loader,
 * rv_add_select_employee, title_select_employee.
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
import com.belvavik.olinking.customerview.ClearEditText;
import com.belvavik.olinking.customerview.TitleView;
import com.tuyenmonkey.mkloader.MKLoader;

public final class ActivitySelectEmployeeBinding implements ViewBinding {
  /**
   * The root passed to bind and returned by getRoot; the four fields below are views inside it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText etSearch;

  @NonNull
  public final MKLoader mkLoader;

  @NonNull
  public final RecyclerView rvAddSelectEmployee;

  @NonNull
  public final TitleView titleSelectEmployee;

  private ActivitySelectEmployeeBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText etSearch, @NonNull MKLoader mkLoader,
      @NonNull RecyclerView rvAddSelectEmployee, @NonNull TitleView titleSelectEmployee) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.mkLoader = mkLoader;
    this.rvAddSelectEmployee = rvAddSelectEmployee;
    this.titleSelectEmployee = titleSelectEmployee;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectEmployeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectEmployeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets a non-null parent supply layout params without attaching yet;
    // attaching is done below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_select_employee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectEmployeeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Only a break from a failed lookup reaches the throw after this block, since success returns
    // inside it; a missing et_search is reported even if the other three are missing as well.
    missingId: {
      id = R.id.et_search;
      ClearEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.mk_loader;
      MKLoader mkLoader = ViewBindings.findChildViewById(rootView, id);
      if (mkLoader == null) {
        break missingId;
      }

      id = R.id.rv_add_select_employee;
      RecyclerView rvAddSelectEmployee = ViewBindings.findChildViewById(rootView, id);
      if (rvAddSelectEmployee == null) {
        break missingId;
      }

      id = R.id.title_select_employee;
      TitleView titleSelectEmployee = ViewBindings.findChildViewById(rootView, id);
      if (titleSelectEmployee == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException, even when all
      // four ids were found.
      return new ActivitySelectEmployeeBinding((LinearLayout) rootView, etSearch, mkLoader,
          rvAddSelectEmployee, titleSelectEmployee);
    }
    // The message carries the id in package:type/entry form, for example ending in :id/mk_loader
    // when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
