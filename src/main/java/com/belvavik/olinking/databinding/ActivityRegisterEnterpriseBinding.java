/*
 * Holds typed references to the seven required views of the activity_register_enterprise layout,
 * whose root is a LinearLayout. Both inflate overloads feed the inflated root into bind. bind
 * resolves each id in order and either builds the object or throws naming the first absent id. The
 * private constructor ensures instances exist only after all seven checks pass.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.ScrollTabView;

public final class ActivityRegisterEnterpriseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFlagStep1;

  @NonNull
  public final ImageView ivFlagStep2;

  @NonNull
  public final View lineFlagStep1;

  @NonNull
  public final ScrollTabView tabRegister;

  @NonNull
  public final TextView tvFlagStep1;

  @NonNull
  public final TextView tvFlagStep2;

  /**
   * Typed as the androidx ViewPager, so the view under viewpager_register_company must be that
   * class or a subclass for bind's typed assignment to succeed.
   */
  @NonNull
  public final ViewPager viewpagerRegisterCompany;

  /**
   * Receives only views bind has already confirmed non-null.
   */
  private ActivityRegisterEnterpriseBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFlagStep1, @NonNull ImageView ivFlagStep2, @NonNull View lineFlagStep1,
      @NonNull ScrollTabView tabRegister, @NonNull TextView tvFlagStep1,
      @NonNull TextView tvFlagStep2, @NonNull ViewPager viewpagerRegisterCompany) {
    this.rootView = rootView;
    this.ivFlagStep1 = ivFlagStep1;
    this.ivFlagStep2 = ivFlagStep2;
    this.lineFlagStep1 = lineFlagStep1;
    this.tabRegister = tabRegister;
    this.tvFlagStep1 = tvFlagStep1;
    this.tvFlagStep2 = tvFlagStep2;
    this.viewpagerRegisterCompany = viewpagerRegisterCompany;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterEnterpriseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent may be null only when attachToParent is false; otherwise addView throws
   * NullPointerException.
   */
  @NonNull
  public static ActivityRegisterEnterpriseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the layout root rather than the parent; a non-null
    // parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_register_enterprise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterEnterpriseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    // Any failed lookup breaks to the throw with id holding that view's id. For example, if
    // iv_flag_step1 through tab_register resolve but tv_flag_step1 does not, the message names
    // tv_flag_step1.
    missingId: {
      id = R.id.iv_flag_step1;
      ImageView ivFlagStep1 = ViewBindings.findChildViewById(rootView, id);
      if (ivFlagStep1 == null) {
        break missingId;
      }

      id = R.id.iv_flag_step2;
      ImageView ivFlagStep2 = ViewBindings.findChildViewById(rootView, id);
      if (ivFlagStep2 == null) {
        break missingId;
      }

      id = R.id.line_flag_step1;
      // Declared as plain View, so any view class under this id passes; the other lookups also
      // check the view's class through the typed assignment.
      View lineFlagStep1 = ViewBindings.findChildViewById(rootView, id);
      if (lineFlagStep1 == null) {
        break missingId;
      }

      id = R.id.tab_register;
      ScrollTabView tabRegister = ViewBindings.findChildViewById(rootView, id);
      if (tabRegister == null) {
        break missingId;
      }

      id = R.id.tv_flag_step1;
      TextView tvFlagStep1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFlagStep1 == null) {
        break missingId;
      }

      id = R.id.tv_flag_step2;
      TextView tvFlagStep2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFlagStep2 == null) {
        break missingId;
      }

      id = R.id.viewpager_register_company;
      ViewPager viewpagerRegisterCompany = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerRegisterCompany == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all lookups
      // succeed.
      return new ActivityRegisterEnterpriseBinding((LinearLayout) rootView, ivFlagStep1, ivFlagStep2,
          lineFlagStep1, tabRegister, tvFlagStep1, tvFlagStep2, viewpagerRegisterCompany);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
