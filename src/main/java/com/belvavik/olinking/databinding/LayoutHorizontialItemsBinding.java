/*
 * Binds a layout_horizontial_items tree, whose root is a LinearLayout, to nine typed child views:
 * a CheckBox, a PortraitView, a HorizontalDividerLineView, a FrameLayout, two ImageViews and three
 * TextViews. The inflate overloads create the tree and pass it to bind. bind resolves the children
 * in field order and throws on the first one it cannot find. After construction the fields and
 * root never change, so the same view references stay valid for the whole life of the binding.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.HorizontalDividerLineView;
import com.belvavik.olinking.customerview.PortraitView;

/**
 * Instances come only from bind, so a caller that holds one can use every field without a null
 * check.
 */
public final class LayoutHorizontialItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbHorzItems;

  @NonNull
  public final PortraitView civHorzItems;

  @NonNull
  public final HorizontalDividerLineView dividerHorzItems;

  @NonNull
  public final FrameLayout iconFl;

  @NonNull
  public final ImageView ivHorzItems;

  @NonNull
  public final ImageView ivRHorzItems;

  @NonNull
  public final TextView tvDHorzItems;

  @NonNull
  public final TextView tvHorzItems;

  @NonNull
  public final TextView tvRHorzItems;

  /**
   * The arguments are positional, and several share a type: ivHorzItems and ivRHorzItems are both
   * ImageViews, and three are TextViews. Swapping two of them in the call from bind would still
   * compile but would wire the wrong views.
   */
  private LayoutHorizontialItemsBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbHorzItems, @NonNull PortraitView civHorzItems,
      @NonNull HorizontalDividerLineView dividerHorzItems, @NonNull FrameLayout iconFl,
      @NonNull ImageView ivHorzItems, @NonNull ImageView ivRHorzItems,
      @NonNull TextView tvDHorzItems, @NonNull TextView tvHorzItems,
      @NonNull TextView tvRHorzItems) {
    this.rootView = rootView;
    this.cbHorzItems = cbHorzItems;
    this.civHorzItems = civHorzItems;
    this.dividerHorzItems = dividerHorzItems;
    this.iconFl = iconFl;
    this.ivHorzItems = ivHorzItems;
    this.ivRHorzItems = ivRHorzItems;
    this.tvDHorzItems = tvDHorzItems;
    this.tvHorzItems = tvHorzItems;
    this.tvRHorzItems = tvRHorzItems;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHorizontialItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHorizontialItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, even when attachToParent is true; attaching is done
    // separately below so that bind runs on the root itself either way.
    View root = inflater.inflate(R.layout.layout_horizontial_items, parent, false);
    // With a null parent, a true flag would make the addView call throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHorizontialItemsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first lookup that returns null breaks out, and id is left at that view's ID. The lookup
    // order therefore decides which ID is reported when several views are missing: if icon_fl and
    // tv_horz_items are both absent, only icon_fl is named, because it is checked first.
    missingId: {
      id = R.id.cb_horz_items;
      CheckBox cbHorzItems = ViewBindings.findChildViewById(rootView, id);
      if (cbHorzItems == null) {
        break missingId;
      }

      id = R.id.civ_horz_items;
      PortraitView civHorzItems = ViewBindings.findChildViewById(rootView, id);
      if (civHorzItems == null) {
        break missingId;
      }

      id = R.id.divider_horz_items;
      HorizontalDividerLineView dividerHorzItems = ViewBindings.findChildViewById(rootView, id);
      if (dividerHorzItems == null) {
        break missingId;
      }

      id = R.id.icon_fl;
      FrameLayout iconFl = ViewBindings.findChildViewById(rootView, id);
      if (iconFl == null) {
        break missingId;
      }

      id = R.id.iv_horz_items;
      ImageView ivHorzItems = ViewBindings.findChildViewById(rootView, id);
      if (ivHorzItems == null) {
        break missingId;
      }

      id = R.id.iv_r_horz_items;
      ImageView ivRHorzItems = ViewBindings.findChildViewById(rootView, id);
      if (ivRHorzItems == null) {
        break missingId;
      }

      id = R.id.tv_d_horz_items;
      TextView tvDHorzItems = ViewBindings.findChildViewById(rootView, id);
      if (tvDHorzItems == null) {
        break missingId;
      }

      id = R.id.tv_horz_items;
      TextView tvHorzItems = ViewBindings.findChildViewById(rootView, id);
      if (tvHorzItems == null) {
        break missingId;
      }

      id = R.id.tv_r_horz_items;
      TextView tvRHorzItems = ViewBindings.findChildViewById(rootView, id);
      if (tvRHorzItems == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so bind must be given the layout's outer view and
      // not one of its children.
      return new LayoutHorizontialItemsBinding((LinearLayout) rootView, cbHorzItems, civHorzItems,
          dividerHorzItems, iconFl, ivHorzItems, ivRHorzItems, tvDHorzItems, tvHorzItems,
          tvRHorzItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed text followed by the resource name from getResourceName, which ends
    // in the form id/icon_fl.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
