/*
 * Binds the layout_check_item_view layout, a RelativeLayout holding a SwitchButton and a title
 * TextView, to public fields. inflate creates the view tree and passes its root to bind, which can
 * also be called on an existing view. bind finds cb_check and then tv_title, and builds the
 * binding only if both are present.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * A view binding for a resource with filename {layout/layout_check_item_view.xml}.
 *
 * @see {@link androidx.viewbinding.ViewBinding}
 */
@SuppressWarnings("unused")
public final class LayoutCheckItemViewBinding implements ViewBinding {

  private final RelativeLayout rootView;

  /**
   * A SwitchButton from the com.kyleduo.switchbutton library, found by the cb_check id.
   */
  public final SwitchButton cbCheck;

  public final TextView tvTitle;

  private LayoutCheckItemViewBinding(RelativeLayout rootView, SwitchButton cbCheck,
      TextView tvTitle) {
    this.rootView = rootView;
    this.cbCheck = cbCheck;
    this.tvTitle = tvTitle;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate with a null parent and no attaching.
   */
  @NonNull
  public static LayoutCheckItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @SuppressWarnings("ConstantConditions")
  @NonNull
  public static LayoutCheckItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so root is the layout's own root view. addView below does the
    // attaching and needs a non-null parent when attachToParent is true.
    final View root = inflater.inflate(R.layout.layout_check_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCheckItemViewBinding bind(@NonNull View rootView) {
    int id;
    // When cb_check is missing, the search for tv_title never runs and the exception names
    // cb_check.
    missingId: {
      id = R.id.cb_check;
      SwitchButton cbCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbCheck == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutCheckItemViewBinding((RelativeLayout) rootView, cbCheck, tvTitle);
    }
    // Resolves the int id to a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
