/*
 * Holds typed references into the activity_user_info layout, whose root is a LinearLayout. It
 * covers an EditText, a CircleImageView, a second LinearLayout, a HorizontalItemsView, a
 * TabLayout, a TitleView and a ViewPager. inflate builds the tree and delegates to bind, which
 * resolves the seven ids in a fixed order. bind either returns a complete binding or throws,
 * naming the first missing view.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.HorizontalItemsView;
import com.belvavik.olinking.customerview.TitleView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityUserInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final CircleImageView ivPortrait;

  /**
   * A separate LinearLayout found by id below the root; unlike layoutTitle in the title binding,
   * it is not the root itself.
   */
  @NonNull
  public final LinearLayout layoutPortrait;

  @NonNull
  public final HorizontalItemsView sex;

  @NonNull
  public final TabLayout tabCompany;

  @NonNull
  public final TitleView title;

  @NonNull
  public final ViewPager viewpagerUserInfo;

  private ActivityUserInfoBinding(@NonNull LinearLayout rootView, @NonNull EditText etName,
      @NonNull CircleImageView ivPortrait, @NonNull LinearLayout layoutPortrait,
      @NonNull HorizontalItemsView sex, @NonNull TabLayout tabCompany, @NonNull TitleView title,
      @NonNull ViewPager viewpagerUserInfo) {
    this.rootView = rootView;
    this.etName = etName;
    this.ivPortrait = ivPortrait;
    this.layoutPortrait = layoutPortrait;
    this.sex = sex;
    this.tabCompany = tabCompany;
    this.title = title;
    this.viewpagerUserInfo = viewpagerUserInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The return type is narrowed to LinearLayout, so callers can use layout-specific methods
    // without casting.
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to produce matching layout parameters; attachment waits for the
    // explicit addView so bind always receives the inflated root.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.et_name;
      // If rootView is not a ViewGroup, this first lookup returns null and the exception names
      // et_name, whatever the layout holds.
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.iv_portrait;
      CircleImageView ivPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.layout_portrait;
      LinearLayout layoutPortrait = ViewBindings.findChildViewById(rootView, id);
      if (layoutPortrait == null) {
        break missingId;
      }

      id = R.id.sex;
      HorizontalItemsView sex = ViewBindings.findChildViewById(rootView, id);
      if (sex == null) {
        break missingId;
      }

      id = R.id.tab_company;
      TabLayout tabCompany = ViewBindings.findChildViewById(rootView, id);
      if (tabCompany == null) {
        break missingId;
      }

      id = R.id.title;
      TitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Last lookup: when only viewpager_user_info is missing, all six earlier views are found and
      // then discarded when the exception is thrown.
      id = R.id.viewpager_user_info;
      ViewPager viewpagerUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerUserInfo == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException, not the missing-view exception, when the
      // root has another type.
      return new ActivityUserInfoBinding((LinearLayout) rootView, etName, ivPortrait, layoutPortrait,
          sex, tabCompany, title, viewpagerUserInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
