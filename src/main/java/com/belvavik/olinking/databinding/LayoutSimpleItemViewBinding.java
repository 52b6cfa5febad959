/*
 * Binds the layout_simple_item_view resource to a RelativeLayout root and five children: four
 * TextViews (redMask, tvContent, tvNecessary, tvTitle) and a plain View, viewDivider. inflate
 * creates the tree and hands it to bind, which looks up each child by id. A binding is returned
 * only when all five are present; otherwise bind throws, naming the first id not found.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;

public final class LayoutSimpleItemViewBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final TextView redMask;

  public final TextView tvContent;

  public final TextView tvNecessary;

  public final TextView tvTitle;

  /**
   * Typed only as View, so callers get no widget-specific methods on it. bind accepts whatever
   * view type carries the view_divider id.
   */
  public final View viewDivider;

  private LayoutSimpleItemViewBinding(RelativeLayout rootView, TextView redMask,
      TextView tvContent, TextView tvNecessary, TextView tvTitle, View viewDivider) {
    this.rootView = rootView;
    this.redMask = redMask;
    this.tvContent = tvContent;
    this.tvNecessary = tvNecessary;
    this.tvTitle = tvTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static LayoutSimpleItemViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutSimpleItemViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout parameters. Attaching is a separate step that requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_simple_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutSimpleItemViewBinding bind(View rootView) {
    int id;
    // Lookups run red_mask, tv_content, tv_necessary, tv_title, view_divider. The first null
    // breaks out with id holding that view's id.
    missingId: {
      id = R.id.red_mask;
      TextView redMask = ViewBindings.findChildViewById(rootView, id);
      if (redMask == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_necessary;
      TextView tvNecessary = ViewBindings.findChildViewById(rootView, id);
      if (tvNecessary == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new LayoutSimpleItemViewBinding((RelativeLayout) rootView, redMask, tvContent,
          tvNecessary, tvTitle, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
