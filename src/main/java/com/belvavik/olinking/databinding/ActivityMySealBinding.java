/*
 * Turns the activity_my_seal layout into a holder of eight required views: a LinearLayout, an
 * MKLoader, a SwitchButton, a TitleView and four SimpleItemViews. inflate builds the tree, and
 * bind checks each id in a fixed order, stopping at the first one that is absent, so a built
 * instance never has a null field.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.SimpleItemView;
import com.belvavik.olinking.customerview.TitleView;
import com.kyleduo.switchbutton.SwitchButton;
import com.tuyenmonkey.mkloader.MKLoader;

public final class ActivityMySealBinding implements ViewBinding {
  /**
   * Top view of the inflated tree; it is private and reached through getRoot, while the children
   * are public fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSeal;

  @NonNull
  public final MKLoader mkLoader;

  @NonNull
  public final SimpleItemView setApprovalPsw;

  @NonNull
  public final SimpleItemView stvSealPassword;

  @NonNull
  public final SwitchButton switchFingerprint;

  @NonNull
  public final TitleView titleMySeal;

  @NonNull
  public final SimpleItemView tvSealDevice;

  @NonNull
  public final SimpleItemView tvSealSetting;

  /**
   * Takes the views in the same order bind looks them up; it only stores them and does no checking
   * of its own.
   */
  private ActivityMySealBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llSeal,
      @NonNull MKLoader mkLoader, @NonNull SimpleItemView setApprovalPsw,
      @NonNull SimpleItemView stvSealPassword, @NonNull SwitchButton switchFingerprint,
      @NonNull TitleView titleMySeal, @NonNull SimpleItemView tvSealDevice,
      @NonNull SimpleItemView tvSealSetting) {
    this.rootView = rootView;
    this.llSeal = llSeal;
    this.mkLoader = mkLoader;
    this.setApprovalPsw = setApprovalPsw;
    this.stvSealPassword = stvSealPassword;
    this.switchFingerprint = switchFingerprint;
    this.titleMySeal = titleMySeal;
    this.tvSealDevice = tvSealDevice;
    this.tvSealSetting = tvSealSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMySealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMySealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but false for attaching, so the root is added to
    // parent only by the explicit step below.
    View root = inflater.inflate(R.layout.activity_my_seal, parent, false);
    if (attachToParent) {
      // When attachToParent is true, a null parent throws NullPointerException here, before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMySealBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its id.
    int id;
    // The labeled block lets any failed lookup jump straight to the throw below with id still set,
    // skipping the constructor. Because the block ends in return, the code after it runs only on
    // failure.
    missingId: {
      id = R.id.ll_seal;
      LinearLayout llSeal = ViewBindings.findChildViewById(rootView, id);
      if (llSeal == null) {
        break missingId;
      }

      id = R.id.mk_loader;
      MKLoader mkLoader = ViewBindings.findChildViewById(rootView, id);
      if (mkLoader == null) {
        break missingId;
      }

      id = R.id.set_approval_psw;
      SimpleItemView setApprovalPsw = ViewBindings.findChildViewById(rootView, id);
      if (setApprovalPsw == null) {
        break missingId;
      }

      id = R.id.stv_seal_password;
      SimpleItemView stvSealPassword = ViewBindings.findChildViewById(rootView, id);
      if (stvSealPassword == null) {
        break missingId;
      }

      id = R.id.switch_fingerprint;
      SwitchButton switchFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (switchFingerprint == null) {
        break missingId;
      }

      id = R.id.title_my_seal;
      TitleView titleMySeal = ViewBindings.findChildViewById(rootView, id);
      if (titleMySeal == null) {
        break missingId;
      }

      id = R.id.tv_seal_device;
      SimpleItemView tvSealDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvSealDevice == null) {
        break missingId;
      }

      id = R.id.tv_seal_setting;
      SimpleItemView tvSealSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSealSetting == null) {
        break missingId;
      }

      return new ActivityMySealBinding((LinearLayout) rootView, llSeal, mkLoader, setApprovalPsw,
          stvSealPassword, switchFingerprint, titleMySeal, tvSealDevice, tvSealSetting);
    }
    // For example, if ll_seal and mk_loader are found but set_approval_psw is not, id was last set
    // to set_approval_psw, so that name is reported and the remaining ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
