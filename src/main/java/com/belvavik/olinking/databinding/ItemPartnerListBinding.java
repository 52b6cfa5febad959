/*
 * Wraps the item_partner_list layout, whose root is itself a SimpleItemView, so the binding needs
 * no child lookups. inflate passes the root to bind, which checks it for null, casts it once and
 * stores the same object in both fields.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.SimpleItemView;

public final class ItemPartnerListBinding implements ViewBinding {
  @NonNull
  private final SimpleItemView rootView;

  /**
   * Always the same object as rootView, set from the root in bind rather than found by id.
   */
  @NonNull
  public final SimpleItemView tvPartner;

  private ItemPartnerListBinding(@NonNull SimpleItemView rootView,
      @NonNull SimpleItemView tvPartner) {
    this.rootView = rootView;
    this.tvPartner = tvPartner;
  }

  @Override
  @NonNull
  public SimpleItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPartnerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPartnerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_partner_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPartnerListBinding bind(@NonNull View rootView) {
    // With no child search that could fail, this is the only check on the input; a root of another
    // class fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    SimpleItemView tvPartner = (SimpleItemView) rootView;

    return new ItemPartnerListBinding((SimpleItemView) rootView, tvPartner);
  }
}
