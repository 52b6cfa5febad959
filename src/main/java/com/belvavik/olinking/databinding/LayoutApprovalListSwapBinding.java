/*
 * Binds a LinearLayout root holding two Button children with ids add_focus and add_remark. Callers
 * inflate R.layout.layout_approval_list_swap through either inflate overload, or pass an existing
 * view to bind. bind looks up add_focus first, then add_remark, and throws a NullPointerException
 * naming the first one not found.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;

/**
 * View Binding for the [layout_approval_list_swap.xml] layout file.
 */
public final class LayoutApprovalListSwapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addFocus;

  @NonNull
  public final Button addRemark;

  private LayoutApprovalListSwapBinding(@NonNull LinearLayout rootView, @NonNull Button addFocus,
      @NonNull Button addRemark) {
    this.rootView = rootView;
    this.addFocus = addFocus;
    this.addRemark = addRemark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutApprovalListSwapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutApprovalListSwapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater use the parent for layout
    // parameters. The attach itself happens below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_approval_list_swap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutApprovalListSwapBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.add_focus;
      Button addFocus = ViewBindings.findChildViewById(rootView, id);
      if (addFocus == null) {
        break missingId;
      }

      id = R.id.add_remark;
      Button addRemark = ViewBindings.findChildViewById(rootView, id);
      if (addRemark == null) {
        break missingId;
      }

      return new LayoutApprovalListSwapBinding((LinearLayout) rootView, addFocus, addRemark);
    }
    // Example: with add_focus present and add_remark missing, id is R.id.add_remark and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
