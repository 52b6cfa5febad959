/*
 * Binds the layout_search_approval_header resource: a LinearLayout root holding a cancel Button, a
 * ClearEditText, a LinearLayout and a TextView, each found by id. inflate builds the tree and
 * delegates to bind. bind returns a binding only when all four children exist; otherwise it throws
 * with the missing id's resource name.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.ClearEditText;

public final class LayoutSearchApprovalHeaderBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button btnCancel;

  public final ClearEditText etSearch;

  public final LinearLayout llSearchType;

  public final TextView tvSearchType;

  private LayoutSearchApprovalHeaderBinding(LinearLayout rootView, Button btnCancel,
      ClearEditText etSearch, LinearLayout llSearchType, TextView tvSearchType) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.etSearch = etSearch;
    this.llSearchType = llSearchType;
    this.tvSearchType = tvSearchType;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutSearchApprovalHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutSearchApprovalHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attaching is kept apart from inflation so the returned root is always the inflated layout. A
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_search_approval_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutSearchApprovalHeaderBinding bind(View rootView) {
    int id;
    // Lookups run btn_cancel, et_search, ll_search_type, tv_search_type. The first null breaks out
    // with id still holding that view's id, and the later views are not checked.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.et_search;
      ClearEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ll_search_type;
      LinearLayout llSearchType = ViewBindings.findChildViewById(rootView, id);
      if (llSearchType == null) {
        break missingId;
      }

      id = R.id.tv_search_type;
      TextView tvSearchType = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchType == null) {
        break missingId;
      }

      return new LayoutSearchApprovalHeaderBinding((LinearLayout) rootView, btnCancel, etSearch,
          llSearchType, tvSearchType);
    }
    // Builds the exception message from the resource name of the id left by the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
