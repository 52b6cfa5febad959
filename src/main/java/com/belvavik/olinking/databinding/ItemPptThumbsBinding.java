/*
 * Gives typed access to the item_ppt_thumbs layout's LinearLayout root and its thumbnail image.
 * Both inflate overloads pass the inflated root to bind, which finds the single image by id and
 * throws if it is absent.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;

public final class ItemPptThumbsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivThumb;

  private ItemPptThumbsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivThumb) {
    this.rootView = rootView;
    this.ivThumb = ivThumb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPptThumbsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned root is unattached and has no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPptThumbsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ppt_thumbs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPptThumbsBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block to the error below.
    int id;
    // The labelled block lets a break reach the shared error code; with a single lookup, reaching
    // the code after the block means iv_thumb was not found.
    missingId: {
      id = R.id.iv_thumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      return new ItemPptThumbsBinding((LinearLayout) rootView, ivThumb);
    }
    // getResourceName resolves the id against the root's resources to give a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
