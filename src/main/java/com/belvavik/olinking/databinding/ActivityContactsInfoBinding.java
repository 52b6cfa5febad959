/*
 * Binds a layout with a LinearLayout root and ten views: an ImageView, a PortraitView, a material
 * TabLayout, a TitleView, five TextViews and a ViewPager. inflate creates the tree and bind
 * resolves each id beneath the root in declaration order before passing the views to the private
 * constructor. The result exposes the views as final public fields and the root through getRoot.
 * If any lookup fails, bind throws and no instance is built.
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

import com.google.android.material.tabs.TabLayout;
import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.PortraitView;
import com.belvavik.olinking.customerview.TitleView;

public final class ActivityContactsInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final PortraitView pvAvatar;

  /**
   * A material TabLayout that bind does not link to vpCompanyInfo, so any setupWithViewPager call
   * is up to the caller.
   */
  @NonNull
  public final TabLayout tabCompany;

  @NonNull
  public final TitleView titleContactInfo;

  @NonNull
  public final TextView tvMakeCall;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPointSchedule;

  @NonNull
  public final TextView tvSendMessage;

  @NonNull
  public final TextView tvSendSms;

  @NonNull
  public final ViewPager vpCompanyInfo;

  /**
   * Private: bind is the only caller, and it has already checked each argument for null.
   */
  private ActivityContactsInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSex,
      @NonNull PortraitView pvAvatar, @NonNull TabLayout tabCompany,
      @NonNull TitleView titleContactInfo, @NonNull TextView tvMakeCall, @NonNull TextView tvName,
      @NonNull TextView tvPointSchedule, @NonNull TextView tvSendMessage,
      @NonNull TextView tvSendSms, @NonNull ViewPager vpCompanyInfo) {
    this.rootView = rootView;
    this.ivSex = ivSex;
    this.pvAvatar = pvAvatar;
    this.tabCompany = tabCompany;
    this.titleContactInfo = titleContactInfo;
    this.tvMakeCall = tvMakeCall;
    this.tvName = tvName;
    this.tvPointSchedule = tvPointSchedule;
    this.tvSendMessage = tvSendMessage;
    this.tvSendSms = tvSendSms;
    this.vpCompanyInfo = vpCompanyInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_contacts_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactsInfoBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup under way, so the error path can report exactly which view was
    // not found.
    int id;
    // Labeled block: each null lookup breaks to the throw after it, skipping the lookups that
    // follow.
    missingId: {
      id = R.id.iv_sex;
      ImageView ivSex = ViewBindings.findChildViewById(rootView, id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.pv_avatar;
      PortraitView pvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (pvAvatar == null) {
        break missingId;
      }

      id = R.id.tab_company;
      // A view with this id of a type other than TabLayout fails at this assignment with
      // ClassCastException, not with the NullPointerException below.
      TabLayout tabCompany = ViewBindings.findChildViewById(rootView, id);
      if (tabCompany == null) {
        break missingId;
      }

      id = R.id.title_contact_info;
      TitleView titleContactInfo = ViewBindings.findChildViewById(rootView, id);
      if (titleContactInfo == null) {
        break missingId;
      }

      id = R.id.tv_make_call;
      TextView tvMakeCall = ViewBindings.findChildViewById(rootView, id);
      if (tvMakeCall == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_point_schedule;
      TextView tvPointSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tvPointSchedule == null) {
        break missingId;
      }

      id = R.id.tv_send_message;
      TextView tvSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvSendMessage == null) {
        break missingId;
      }

      id = R.id.tv_send_sms;
      TextView tvSendSms = ViewBindings.findChildViewById(rootView, id);
      if (tvSendSms == null) {
        break missingId;
      }

      id = R.id.vp_company_info;
      ViewPager vpCompanyInfo = ViewBindings.findChildViewById(rootView, id);
      if (vpCompanyInfo == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast needs a LinearLayout root.
      return new ActivityContactsInfoBinding((LinearLayout) rootView, ivSex, pvAvatar, tabCompany,
          titleContactInfo, tvMakeCall, tvName, tvPointSchedule, tvSendMessage, tvSendSms,
          vpCompanyInfo);
    }
    // Converts the failing numeric id into its resource name; getResourceName throws
    // Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so a caller never gets a binding with an unset view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
