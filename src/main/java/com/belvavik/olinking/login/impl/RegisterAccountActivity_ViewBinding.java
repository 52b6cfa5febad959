/*
 * Connects the registration activity to its layout. The constructor finds each required view by
 * id, casts it to the field's type and stores it in the activity, and unbind nulls those fields
 * again. The two clickable views are also kept here so unbind can remove their listeners. The
 * one-argument constructor searches the window's decor view, so it needs the layout already set; a
 * missing view makes the lookup throw.
 */
package com.belvavik.olinking.login.impl;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.InputBlankView;

/**
 * Binds each annotated field of the activity to its layout view. It also routes button clicks to
 * nextStep and country row clicks to clickOnCountry.
 */
public class RegisterAccountActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the bindings as cleared.
   */
  private RegisterAccountActivity target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View nextButtonView;

  private View countryView;

  public RegisterAccountActivity_ViewBinding(RegisterAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterAccountActivity_ViewBinding(final RegisterAccountActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mNextButton' and method 'nextStep'");
    target.mNextButton = Utils.castView(view, R.id.btn_login, "field 'mNextButton'", Button.class);
    nextButtonView = view;
    // The debouncing listener ignores rapid repeat clicks, so one tap calls nextStep only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextStep(p0);
      }
    });
    target.mName = Utils.findRequiredViewAsType(source, R.id.ibv_name_reg_account, "field 'mName'", InputBlankView.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.ibv_phone_reg_account, "field 'mPhone'", InputBlankView.class);
    target.mIdentifyCode = Utils.findRequiredViewAsType(source, R.id.ibv_checkcode_reg_account, "field 'mIdentifyCode'", InputBlankView.class);
    target.mPsw = Utils.findRequiredViewAsType(source, R.id.ibv_psw_reg_account, "field 'mPsw'", InputBlankView.class);
    target.mIvFlag1 = Utils.findRequiredViewAsType(source, R.id.iv_flag_step1, "field 'mIvFlag1'", ImageView.class);
    target.mIvFlag2 = Utils.findRequiredViewAsType(source, R.id.iv_flag_step2, "field 'mIvFlag2'", ImageView.class);
    // Looked up without a cast because the field is a plain View.
    target.mLineFlag1 = Utils.findRequiredView(source, R.id.line_flag_step1, "field 'mLineFlag1'");
    target.mTvFlag1 = Utils.findRequiredViewAsType(source, R.id.tv_flag_step1, "field 'mTvFlag1'", TextView.class);
    target.mTvFlag2 = Utils.findRequiredViewAsType(source, R.id.tv_flag_step2, "field 'mTvFlag2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_country, "field 'mCountry' and method 'clickOnCountry'");
    target.mCountry = Utils.castView(view, R.id.tv_country, "field 'mCountry'", TextView.class);
    countryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnCountry(p0);
      }
    });
    target.mPortocol = Utils.findRequiredViewAsType(source, R.id.tv_protocol, "field 'mPortocol'", TextView.class);
    target.cb_protocol = Utils.findRequiredViewAsType(source, R.id.cb_protocol, "field 'cb_protocol'", CheckBox.class);
    target.protocol_ll = Utils.findRequiredViewAsType(source, R.id.protocol_ll, "field 'protocol_ll'", LinearLayout.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    RegisterAccountActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNextButton = null;
    target.mName = null;
    target.mPhone = null;
    target.mIdentifyCode = null;
    target.mPsw = null;
    target.mIvFlag1 = null;
    target.mIvFlag2 = null;
    target.mLineFlag1 = null;
    target.mTvFlag1 = null;
    target.mTvFlag2 = null;
    target.mCountry = null;
    target.mPortocol = null;
    target.cb_protocol = null;
    target.protocol_ll = null;
    target.webview = null;

    // Listeners are removed so the views no longer hold callbacks into the activity.
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
    countryView.setOnClickListener(null);
    countryView = null;
  }
}
