/*
 * Binds the layout_search_header resource to its LinearLayout root, a cancel Button and a
 * ClearEditText. The inflate overloads create the view tree and pass the root to bind. bind finds
 * both children by id and either returns a binding or throws naming the first one missing.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.ClearEditText;

public final class LayoutSearchHeaderBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button btnCancel;

  public final ClearEditText etSearch;

  private LayoutSearchHeaderBinding(LinearLayout rootView, Button btnCancel, ClearEditText etSearch) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.etSearch = etSearch;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutSearchHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutSearchHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is used for layout parameters. Attachment happens only if attachToParent is true,
    // and that needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_search_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutSearchHeaderBinding bind(View rootView) {
    int id;
    // btn_cancel is checked before et_search, so if both are absent the error names btn_cancel.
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

      // Reached only when both lookups succeed. The root must be a LinearLayout for the cast to
      // work.
      return new LayoutSearchHeaderBinding((LinearLayout) rootView, btnCancel, etSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
