/*
 * Gives typed access to the fragment_mine layout, a LinearLayout with twenty bound views: ten
 * HorizontalItemsView, four RelativeLayout, a HorizontalDividerLineView, a LinearLayout, a
 * SwitchMaterial, a TitleView and two TextViews. inflate creates the tree and hands it to bind,
 * which looks up every view by id in a fixed order and passes them all to the private constructor.
 * The first missing id ends binding with an exception, so any instance that exists holds all
 * twenty views.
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

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.HorizontalDividerLineView;
import com.belvavik.olinking.customerview.HorizontalItemsView;
import com.belvavik.olinking.customerview.TitleView;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * Kept as LinearLayout so getRoot can return the same concrete type that bind casts to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalItemsView about;

  @NonNull
  public final HorizontalDividerLineView dividerHorzItems;

  @NonNull
  public final HorizontalItemsView myCollection;

  @NonNull
  public final HorizontalItemsView myConcentrate;

  @NonNull
  public final HorizontalItemsView myEnterprise;

  /**
   * networkMonitor and networkMonitorSwitch are separate required lookups; a missing id for either
   * makes bind throw.
   */
  @NonNull
  public final LinearLayout networkMonitor;

  @NonNull
  public final SwitchMaterial networkMonitorSwitch;

  @NonNull
  public final RelativeLayout rlCustomerService;

  @NonNull
  public final RelativeLayout rlFeedback;

  @NonNull
  public final RelativeLayout rlFf;

  @NonNull
  public final RelativeLayout rlKk;

  @NonNull
  public final HorizontalItemsView scan;

  @NonNull
  public final HorizontalItemsView sealSetting;

  @NonNull
  public final HorizontalItemsView setting;

  @NonNull
  public final HorizontalItemsView shortcut;

  @NonNull
  public final HorizontalItemsView testPage;

  @NonNull
  public final TitleView title;

  @NonNull
  public final TextView tvCustomerServiceIcon;

  @NonNull
  public final TextView tvFeedbackIcon;

  @NonNull
  public final HorizontalItemsView userInfo;

  /**
   * Private, so instances come only from bind, which passes each argument only after its lookup
   * returned a view.
   */
  private FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull HorizontalItemsView about,
      @NonNull HorizontalDividerLineView dividerHorzItems,
      @NonNull HorizontalItemsView myCollection, @NonNull HorizontalItemsView myConcentrate,
      @NonNull HorizontalItemsView myEnterprise, @NonNull LinearLayout networkMonitor,
      @NonNull SwitchMaterial networkMonitorSwitch, @NonNull RelativeLayout rlCustomerService,
      @NonNull RelativeLayout rlFeedback, @NonNull RelativeLayout rlFf, @NonNull RelativeLayout rlKk,
      @NonNull HorizontalItemsView scan, @NonNull HorizontalItemsView sealSetting,
      @NonNull HorizontalItemsView setting, @NonNull HorizontalItemsView shortcut,
      @NonNull HorizontalItemsView testPage, @NonNull TitleView title,
      @NonNull TextView tvCustomerServiceIcon, @NonNull TextView tvFeedbackIcon,
      @NonNull HorizontalItemsView userInfo) {
    this.rootView = rootView;
    this.about = about;
    this.dividerHorzItems = dividerHorzItems;
    this.myCollection = myCollection;
    this.myConcentrate = myConcentrate;
    this.myEnterprise = myEnterprise;
    this.networkMonitor = networkMonitor;
    this.networkMonitorSwitch = networkMonitorSwitch;
    this.rlCustomerService = rlCustomerService;
    this.rlFeedback = rlFeedback;
    this.rlFf = rlFf;
    this.rlKk = rlKk;
    this.scan = scan;
    this.sealSetting = sealSetting;
    this.setting = setting;
    this.shortcut = shortcut;
    this.testPage = testPage;
    this.title = title;
    this.tvCustomerServiceIcon = tvCustomerServiceIcon;
    this.tvFeedbackIcon = tvFeedbackIcon;
    this.userInfo = userInfo;
  }

  /**
   * Narrows the View return type of ViewBinding to LinearLayout, so callers can use layout methods
   * without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false; the parent only supplies layout params, and
    // attaching is done by addView so bind sees the same root either way. attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in the order below; the first null breaks out with id still naming that view,
    // and later ids are not checked.
    missingId: {
      id = R.id.about;
      // findChildViewById is generic, so the result is cast to the declared type on assignment; a
      // view with this id but another class throws ClassCastException here instead of the
      // missing-view exception.
      HorizontalItemsView about = ViewBindings.findChildViewById(rootView, id);
      if (about == null) {
        break missingId;
      }

      id = R.id.divider_horz_items;
      // The only HorizontalDividerLineView lookup; a view of another class under this id fails the
      // cast on assignment.
      HorizontalDividerLineView dividerHorzItems = ViewBindings.findChildViewById(rootView, id);
      if (dividerHorzItems == null) {
        break missingId;
      }

      id = R.id.my_collection;
      HorizontalItemsView myCollection = ViewBindings.findChildViewById(rootView, id);
      if (myCollection == null) {
        break missingId;
      }

      id = R.id.my_concentrate;
      HorizontalItemsView myConcentrate = ViewBindings.findChildViewById(rootView, id);
      if (myConcentrate == null) {
        break missingId;
      }

      id = R.id.my_enterprise;
      HorizontalItemsView myEnterprise = ViewBindings.findChildViewById(rootView, id);
      if (myEnterprise == null) {
        break missingId;
      }

      id = R.id.network_monitor;
      LinearLayout networkMonitor = ViewBindings.findChildViewById(rootView, id);
      if (networkMonitor == null) {
        break missingId;
      }

      id = R.id.network_monitor_switch;
      // SwitchMaterial comes from the Material Components library, so the layout must declare that
      // class, or a subclass, for this assignment to succeed.
      SwitchMaterial networkMonitorSwitch = ViewBindings.findChildViewById(rootView, id);
      if (networkMonitorSwitch == null) {
        break missingId;
      }

      id = R.id.rl_customer_service;
      RelativeLayout rlCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (rlCustomerService == null) {
        break missingId;
      }

      id = R.id.rl_feedback;
      RelativeLayout rlFeedback = ViewBindings.findChildViewById(rootView, id);
      if (rlFeedback == null) {
        break missingId;
      }

      // Worked case: if rl_ff is absent, id is R.id.rl_ff when the block is left, so the exception
      // names rl_ff, and rl_kk through user_info are never looked up.
      id = R.id.rl_ff;
      RelativeLayout rlFf = ViewBindings.findChildViewById(rootView, id);
      if (rlFf == null) {
        break missingId;
      }

      id = R.id.rl_kk;
      RelativeLayout rlKk = ViewBindings.findChildViewById(rootView, id);
      if (rlKk == null) {
        break missingId;
      }

      id = R.id.scan;
      HorizontalItemsView scan = ViewBindings.findChildViewById(rootView, id);
      if (scan == null) {
        break missingId;
      }

      id = R.id.seal_setting;
      HorizontalItemsView sealSetting = ViewBindings.findChildViewById(rootView, id);
      if (sealSetting == null) {
        break missingId;
      }

      id = R.id.setting;
      HorizontalItemsView setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.shortcut;
      HorizontalItemsView shortcut = ViewBindings.findChildViewById(rootView, id);
      if (shortcut == null) {
        break missingId;
      }

      id = R.id.test_page;
      HorizontalItemsView testPage = ViewBindings.findChildViewById(rootView, id);
      if (testPage == null) {
        break missingId;
      }

      // Searches only under this root, so a title view in another layout cannot satisfy it.
      id = R.id.title;
      TitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_customer_service_icon;
      TextView tvCustomerServiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerServiceIcon == null) {
        break missingId;
      }

      id = R.id.tv_feedback_icon;
      TextView tvFeedbackIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackIcon == null) {
        break missingId;
      }

      id = R.id.user_info;
      HorizontalItemsView userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeed; the root cast throws ClassCastException if
      // the top-level view of the layout is not a LinearLayout.
      return new FragmentMineBinding((LinearLayout) rootView, about, dividerHorzItems, myCollection,
          myConcentrate, myEnterprise, networkMonitor, networkMonitorSwitch, rlCustomerService,
          rlFeedback, rlFf, rlKk, scan, sealSetting, setting, shortcut, testPage, title,
          tvCustomerServiceIcon, tvFeedbackIcon, userInfo);
    }
    // getResourceName returns package:type/entry, e.g. "com.belvavik.olinking:id/user_info" when
    // the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown rather than returning null, so callers get either a fully
    // bound instance or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
