/*
 * Binds the three views of the choose_list_popupwindow_item layout, rooted at a RelativeLayout:
 * the inflate methods create the layout, and bind finds iv_choice, rl_area_list_item_bg and
 * tv_name in that order, returning an instance with all three or throwing for the first one
 * absent.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;

public final class ChooseListPopupwindowItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivChoice;

  @NonNull
  public final RelativeLayout rlAreaListItemBg;

  @NonNull
  public final TextView tvName;

  private ChooseListPopupwindowItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivChoice, @NonNull RelativeLayout rlAreaListItemBg,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivChoice = ivChoice;
    this.rlAreaListItemBg = rlAreaListItemBg;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent the inflated root gets no layout parameters from a container and stays
   * unattached.
   */
  @NonNull
  public static ChooseListPopupwindowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseListPopupwindowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left off here and done by addView below, which is why a true
    // attachToParent calls for a non-null parent.
    View root = inflater.inflate(R.layout.choose_list_popupwindow_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseListPopupwindowItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_choice;
      ImageView ivChoice = ViewBindings.findChildViewById(rootView, id);
      if (ivChoice == null) {
        break missingId;
      }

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

      // The cast needs the passed root to be a RelativeLayout; any other view type fails with
      // ClassCastException here.
      return new ChooseListPopupwindowItemBinding((RelativeLayout) rootView, ivChoice,
          rlAreaListItemBg, tvName);
    }
    // If only tv_name is absent, the first two checks pass and id still holds R.id.tv_name when
    // the message is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
