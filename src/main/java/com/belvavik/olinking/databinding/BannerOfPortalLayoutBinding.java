/*
 * Binds banner_of_portal_layout, a RelativeLayout with a dot container, a name label and a
 * ViewPager, into a holder with one field for each. inflate loads the layout and forwards it to
 * bind, which looks the three children up by id in a fixed order and throws on the first missing
 * one, so a returned holder always has every field set.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.belvavik.olinking.R;

public final class BannerOfPortalLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * LinearLayout found under layout_dot; its contents are not filled by this class.
   */
  @NonNull
  public final LinearLayout layoutDot;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ViewPager viewpager;

  private BannerOfPortalLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutDot, @NonNull TextView tvName, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.layoutDot = layoutDot;
    this.tvName = tvName;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerOfPortalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerOfPortalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, parent only shapes the root's layout params; a true flag needs a non-null
    // parent because addView follows.
    View root = inflater.inflate(R.layout.banner_of_portal_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerOfPortalLayoutBinding bind(@NonNull View rootView) {
    // For example, if tv_name and viewpager are both absent, the break after tv_name leaves id at
    // R.id.tv_name and the message names it.
    int id;
    missingId: {
      id = R.id.layout_dot;
      LinearLayout layoutDot = ViewBindings.findChildViewById(rootView, id);
      if (layoutDot == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new BannerOfPortalLayoutBinding((RelativeLayout) rootView, layoutDot, tvName,
          viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
