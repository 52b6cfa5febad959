/*
 * Binds a layout that exposes only its RelativeLayout root; bind performs no child lookups, just a
 * null check and a cast.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belvavik.olinking.R;

public final class FaPiaoTaiTouOfPortalLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private FaPiaoTaiTouOfPortalLayoutBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaPiaoTaiTouOfPortalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaPiaoTaiTouOfPortalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true and parent is null, the call fails at addView, since the inflater
    // is never asked to attach.
    View root = inflater.inflate(R.layout.fa_piao_tai_tou_of_portal_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaPiaoTaiTouOfPortalLayoutBinding bind(@NonNull View rootView) {
    // This check takes the place of the missing-id scan used by the bindings that have children,
    // so a null root throws with the message rootView instead of failing at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FaPiaoTaiTouOfPortalLayoutBinding((RelativeLayout) rootView);
  }
}
