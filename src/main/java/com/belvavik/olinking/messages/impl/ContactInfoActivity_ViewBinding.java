/*
 * Fills the profile fields of a ContactInfoActivity with views found by id under a source view,
 * which is the window's decor view by default. It also makes the send-message view call sendMsg
 * through a debouncing click listener. That view has no activity field, so this binding keeps it
 * privately to detach the listener later. unbind nulls the seven view fields, then removes the
 * listener. It throws if called twice, because target is cleared on the first call.
 */
package com.belvavik.olinking.messages.impl;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.PortraitView;
import com.belvavik.olinking.customerview.ScrollTabView;
import com.belvavik.olinking.customerview.TitleView;

public class ContactInfoActivity_ViewBinding implements Unbinder {
  private ContactInfoActivity target;

  private View view2131297874;

  @UiThread
  public ContactInfoActivity_ViewBinding(ContactInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactInfoActivity_ViewBinding(final ContactInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_contact_info, "field 'mTitle'", TitleView.class);
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mAvatar'", PortraitView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mName'", TextView.class);
    target.mPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'mPhoneNum'", TextView.class);
    target.mEmailAddress = Utils.findRequiredViewAsType(source, R.id.tv_mail_address, "field 'mEmailAddress'", TextView.class);
    target.mTabCompany = Utils.findRequiredViewAsType(source, R.id.tab_company, "field 'mTabCompany'", ScrollTabView.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager_company_info, "field 'mViewpager'", ViewPager.class);
    // Only the click handler needs this view, so its description names just the method.
    view = Utils.findRequiredView(source, R.id.send_msg, "method 'sendMsg'");
    view2131297874 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through to sendMsg, which takes a View parameter.
        target.sendMsg(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mAvatar = null;
    target.mName = null;
    target.mPhoneNum = null;
    target.mEmailAddress = null;
    target.mTabCompany = null;
    target.mViewpager = null;

    // The private field is the only way left to reach this view once the activity's fields are
    // gone.
    view2131297874.setOnClickListener(null);
    view2131297874 = null;
  }
}
