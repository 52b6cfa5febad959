/*
 * Binds a layout with a LinearLayout root that holds eight views: a PortraitView, four TextViews,
 * a ScrollTabView, a TitleView and a ViewPager. The inflate methods create the tree from the
 * layout resource and call bind. bind looks each view up by id in a fixed order and stores them in
 * final public fields through the private constructor. The first lookup that returns null stops
 * binding with a NullPointerException that names that id.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.PortraitView;
import com.belvavik.olinking.customerview.ScrollTabView;
import com.belvavik.olinking.customerview.TitleView;

public final class ActivityContactInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PortraitView ivAvatar;

  @NonNull
  public final TextView sendMsg;

  @NonNull
  public final ScrollTabView tabCompany;

  @NonNull
  public final TitleView titleContactInfo;

  @NonNull
  public final TextView tvMailAddress;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhoneNum;

  @NonNull
  public final ViewPager viewpagerCompanyInfo;

  /**
   * Private, so every instance comes through bind with each view already checked for null.
   */
  private ActivityContactInfoBinding(@NonNull LinearLayout rootView,
      @NonNull PortraitView ivAvatar, @NonNull TextView sendMsg,
      @NonNull ScrollTabView tabCompany, @NonNull TitleView titleContactInfo,
      @NonNull TextView tvMailAddress, @NonNull TextView tvName, @NonNull TextView tvPhoneNum,
      @NonNull ViewPager viewpagerCompanyInfo) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.sendMsg = sendMsg;
    this.tabCompany = tabCompany;
    this.titleContactInfo = titleContactInfo;
    this.tvMailAddress = tvMailAddress;
    this.tvName = tvName;
    this.tvPhoneNum = tvPhoneNum;
    this.viewpagerCompanyInfo = viewpagerCompanyInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_contact_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactInfoBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block and skips the rest, and id still holds the id that
    // failed.
    missingId: {
      id = R.id.iv_avatar;
      PortraitView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.send_msg;
      TextView sendMsg = ViewBindings.findChildViewById(rootView, id);
      if (sendMsg == null) {
        break missingId;
      }

      id = R.id.tab_company;
      // A view with this id that is not a ScrollTabView fails at this assignment with
      // ClassCastException, not with the NullPointerException below.
      ScrollTabView tabCompany = ViewBindings.findChildViewById(rootView, id);
      if (tabCompany == null) {
        break missingId;
      }

      id = R.id.title_contact_info;
      TitleView titleContactInfo = ViewBindings.findChildViewById(rootView, id);
      if (titleContactInfo == null) {
        break missingId;
      }

      id = R.id.tv_mail_address;
      TextView tvMailAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvMailAddress == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone_num;
      TextView tvPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNum == null) {
        break missingId;
      }

      id = R.id.viewpager_company_info;
      ViewPager viewpagerCompanyInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerCompanyInfo == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; a root that is not a LinearLayout fails at
      // the cast.
      return new ActivityContactInfoBinding((LinearLayout) rootView, ivAvatar, sendMsg, tabCompany,
          titleContactInfo, tvMailAddress, tvName, tvPhoneNum, viewpagerCompanyInfo);
    }
    // Turns the numeric id into its resource name for the message; an id these resources do not
    // know would throw Resources.NotFoundException here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
