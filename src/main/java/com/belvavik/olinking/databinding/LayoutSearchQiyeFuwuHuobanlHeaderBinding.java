/*
 * Binds the layout_search_qiye_fuwu_huobanl_header resource to a LinearLayout root holding a
 * cancel Button and a ClearEditText. inflate builds the tree and bind looks up the two children by
 * id. A missing child ends in a NullPointerException naming its id.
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

public final class LayoutSearchQiyeFuwuHuobanlHeaderBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button btnCancel;

  public final ClearEditText etSearch;

  private LayoutSearchQiyeFuwuHuobanlHeaderBinding(LinearLayout rootView, Button btnCancel,
      ClearEditText etSearch) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.etSearch = etSearch;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutSearchQiyeFuwuHuobanlHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutSearchQiyeFuwuHuobanlHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives root the parent's layout parameters.
    // addView runs only when attachToParent is true, and it fails on a null parent.
    View root = inflater.inflate(R.layout.layout_search_qiye_fuwu_huobanl_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutSearchQiyeFuwuHuobanlHeaderBinding bind(View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves the failing id for the message below.
      // btn_cancel is checked first.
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

      return new LayoutSearchQiyeFuwuHuobanlHeaderBinding((LinearLayout) rootView, btnCancel,
          etSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
