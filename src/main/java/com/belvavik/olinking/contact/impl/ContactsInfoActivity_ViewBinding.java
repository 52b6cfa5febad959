/*
 * Wires ContactsInfoActivity to its layout. Ten views are stored in the activity's fields, and
 * five clickable views get debounced listeners that all forward to the single target.onClick,
 * which receives the tapped View to tell them apart. Each clickable view is also kept in a private
 * field so unbind can detach its listener. The constructor runs once, and unbind reverses both
 * steps and can also run only once.
 */
package com.belvavik.olinking.contact.impl;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.PortraitView;
import com.belvavik.olinking.customerview.TitleView;

/**
 * Butter Knife binding for ContactsInfoActivity: the card's views, and its action buttons (the title's right text included) to onClick.
 */
public class ContactsInfoActivity_ViewBinding implements Unbinder {
  private ContactsInfoActivity target;

  /**
   * These plain View references to the five clicked views exist only so unbind can remove their
   * listeners. Four of them are the same objects as the TextView fields set on the target.
   */
  private View viewTvSendMessage;
  private View viewTvMakeCall;
  private View viewTvSendSms;
  private View viewTvPointSchedule;
  private View viewTvRight;

  /**
   * Without an explicit view, lookups search the window's whole decor view, so the content view
   * must already be set or the required lookups throw.
   */
  public ContactsInfoActivity_ViewBinding(ContactsInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ContactsInfoActivity_ViewBinding(final ContactsInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_contact_info, "field 'mTitle'", TitleView.class);
    target.mPvAvatar = Utils.findRequiredViewAsType(source, R.id.pv_avatar, "field 'mPvAvatar'", PortraitView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mName'", TextView.class);
    target.mSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'mSex'", ImageView.class);
    target.mSendMessage = Utils.findRequiredViewAsType(source, R.id.tv_send_message, "field 'mSendMessage'", TextView.class);
    target.mMakeCall = Utils.findRequiredViewAsType(source, R.id.tv_make_call, "field 'mMakeCall'", TextView.class);
    target.mSendSMS = Utils.findRequiredViewAsType(source, R.id.tv_send_sms, "field 'mSendSMS'", TextView.class);
    target.mPointSchedule = Utils.findRequiredViewAsType(source, R.id.tv_point_schedule, "field 'mPointSchedule'", TextView.class);
    target.mTabCompany = Utils.findRequiredViewAsType(source, R.id.tab_company, "field 'mTabCompany'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_company_info, "field 'mViewPager'", ViewPager.class);
    // tv_send_message is fetched a second time as a plain View. findRequiredView only checks that
    // the view is present, because setting a listener needs no cast.
    view = Utils.findRequiredView(source, R.id.tv_send_message, "method 'onClick'");
    viewTvSendMessage = view;
    // DebouncingOnClickListener drops clicks that arrive before its posted re-enable runs on the
    // main thread, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_make_call, "method 'onClick'");
    viewTvMakeCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_sms, "method 'onClick'");
    viewTvSendSms = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_point_schedule, "method 'onClick'");
    viewTvPointSchedule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_right has no field on the target and only gets a listener. It is looked up across the
    // whole source tree, so it can sit inside an included layout.
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onClick'");
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ContactsInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mPvAvatar = null;
    target.mName = null;
    target.mSex = null;
    target.mSendMessage = null;
    target.mMakeCall = null;
    target.mSendSMS = null;
    target.mPointSchedule = null;
    target.mTabCompany = null;
    target.mViewPager = null;

    // Removing each listener drops the anonymous class that captures target, so the views no
    // longer keep the activity reachable after unbind.
    viewTvSendMessage.setOnClickListener(null);
    viewTvSendMessage = null;

    viewTvMakeCall.setOnClickListener(null);
    viewTvMakeCall = null;

    viewTvSendSms.setOnClickListener(null);
    viewTvSendSms = null;

    viewTvPointSchedule.setOnClickListener(null);
    viewTvPointSchedule = null;

    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
  }
}
