/*
 * Gives typed access to the item_option layout: a logo image, an unread marker image and the root
 * RelativeLayout. Inflation goes through bind, which looks up the two images in order and throws
 * on the first one missing. The root is exposed twice, through getRoot and as layoutNewFriends.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;

public final class ItemOptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivUnread;

  /**
   * Same object as rootView: bind takes it from the root directly instead of searching children,
   * so it has no missing-view case.
   */
  @NonNull
  public final RelativeLayout layoutNewFriends;

  private ItemOptionBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLogo,
      @NonNull ImageView ivUnread, @NonNull RelativeLayout layoutNewFriends) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.ivUnread = ivUnread;
    this.layoutNewFriends = layoutNewFriends;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout attributes are not applied and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOptionBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block to the error below.
    int id;
    missingId: {
      // Lookups run in a fixed order, so if both images were absent the error names iv_logo,
      // because it is checked first.
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_unread;
      ImageView ivUnread = ViewBindings.findChildViewById(rootView, id);
      if (ivUnread == null) {
        break missingId;
      }

      RelativeLayout layoutNewFriends = (RelativeLayout) rootView;

      return new ItemOptionBinding((RelativeLayout) rootView, ivLogo, ivUnread, layoutNewFriends);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
