/*
 * Binds area_list_popupwindow_item, a RelativeLayout row with an inner background RelativeLayout
 * and a name TextView. inflate loads the row, optionally attaches it, and bind resolves both
 * children by id in order, throwing with the first missing id's resource name.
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

public final class AreaListPopupwindowItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A separate RelativeLayout inside the root, distinct from rootView and found under its own id.
   */
  @NonNull
  public final RelativeLayout rlAreaListItemBg;

  @NonNull
  public final TextView tvName;

  private AreaListPopupwindowItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlAreaListItemBg, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.rlAreaListItemBg = rlAreaListItemBg;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AreaListPopupwindowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AreaListPopupwindowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is allowed when attachToParent is false; with true it must be non-null, since
    // addView is then called on it.
    View root = inflater.inflate(R.layout.area_list_popupwindow_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AreaListPopupwindowItemBinding bind(@NonNull View rootView) {
    // The id tracks the current lookup, so the exception below reports rl_area_list_item_bg if
    // that is missing, otherwise tv_name.
    int id;
    missingId: {
      id = R.id.rl_area_list_item_bg;
      RelativeLayout rlAreaListItemBg = ViewBindings.findChildViewById(rootView, id);
      if (rlAreaListItemBg == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new AreaListPopupwindowItemBinding((RelativeLayout) rootView, rlAreaListItemBg,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
