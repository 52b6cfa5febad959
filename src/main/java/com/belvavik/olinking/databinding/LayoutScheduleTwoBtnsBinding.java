/*
 * Binds the layout_schedule_two_btns resource to a LinearLayout root and two matching sets of
 * children, each made of an ImageView, a LinearLayout and a TextView, named first and second. The
 * inflate overloads build the tree and pass it to bind. bind looks up all six children by id and
 * returns a binding, or throws naming the first id it did not find.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;

public final class LayoutScheduleTwoBtnsBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivFirst;

  public final ImageView ivSecond;

  public final LinearLayout layoutFirst;

  public final LinearLayout layoutSecond;

  public final TextView tvFirst;

  public final TextView tvSecond;

  private LayoutScheduleTwoBtnsBinding(LinearLayout rootView, ImageView ivFirst,
      ImageView ivSecond, LinearLayout layoutFirst, LinearLayout layoutSecond, TextView tvFirst,
      TextView tvSecond) {
    this.rootView = rootView;
    this.ivFirst = ivFirst;
    this.ivSecond = ivSecond;
    this.layoutFirst = layoutFirst;
    this.layoutSecond = layoutSecond;
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutScheduleTwoBtnsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutScheduleTwoBtnsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is given only for layout parameters. Root is attached afterwards, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_schedule_two_btns, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutScheduleTwoBtnsBinding bind(View rootView) {
    int id;
    // Each lookup assigns id first, so a break leaves id set to the missing view's id. Checks run
    // iv_first, iv_second, layout_first, layout_second, tv_first, tv_second and stop at the first
    // null.
    missingId: {
      id = R.id.iv_first;
      ImageView ivFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivFirst == null) {
        break missingId;
      }

      id = R.id.iv_second;
      ImageView ivSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivSecond == null) {
        break missingId;
      }

      id = R.id.layout_first;
      LinearLayout layoutFirst = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirst == null) {
        break missingId;
      }

      id = R.id.layout_second;
      LinearLayout layoutSecond = ViewBindings.findChildViewById(rootView, id);
      if (layoutSecond == null) {
        break missingId;
      }

      id = R.id.tv_first;
      TextView tvFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvFirst == null) {
        break missingId;
      }

      id = R.id.tv_second;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null. The root cast expects the layout's
      // top element to be a LinearLayout.
      return new LayoutScheduleTwoBtnsBinding((LinearLayout) rootView, ivFirst, ivSecond,
          layoutFirst, layoutSecond, tvFirst, tvSecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
