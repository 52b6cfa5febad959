/*
 * Attaches the ForgetPasswordActivity views to its @BindView fields and routes clicks on the next
 * button and the country label to clickSure and clickOnCountry. Those two views are kept in fields
 * because unbind must remove their click listeners after clearing the activity's fields; unbind
 * then drops these references too. Calling unbind twice throws, since the first call nulls target.
 */
package com.belvavik.olinking.login.impl;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.InputBlankView;
import com.belvavik.olinking.customerview.SingleClickButton;
import com.belvavik.olinking.customerview.TitleView;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  private View mNextButtonView;
  private View mCountryView;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // Searches the window's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    // Reused for the two views that also get a click handler, so each one can be cast to its field
    // type and given a listener.
    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TitleView.class);
    target.vPhoneStep1 = Utils.findRequiredViewAsType(source, R.id.ibv_phone_step1, "field 'vPhoneStep1'", InputBlankView.class);
    target.vCheckcodeStep1 = Utils.findRequiredViewAsType(source, R.id.ibv_checkcode_step1, "field 'vCheckcodeStep1'", InputBlankView.class);
    target.vNewPswStep2 = Utils.findRequiredViewAsType(source, R.id.ibv_new_psw_step2, "field 'vNewPswStep2'", InputBlankView.class);
    target.vConfirmPswStep2 = Utils.findRequiredViewAsType(source, R.id.ibv_confirm_psw_step2, "field 'vConfirmPswStep2'", InputBlankView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mNextButton' and method 'clickSure'");
    target.mNextButton = Utils.castView(view, R.id.btn_next, "field 'mNextButton'", SingleClickButton.class);
    mNextButtonView = view;
    // DebouncingOnClickListener ignores a further click that arrives before the main thread runs
    // its reset, so a quick double tap calls clickSure only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSure(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_country, "field 'mCountry' and method 'clickOnCountry'");
    target.mCountry = Utils.castView(view, R.id.tv_country, "field 'mCountry'", TextView.class);
    mCountryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnCountry(p0);
      }
    });
    target.vLayoutAreaCode = Utils.findRequiredViewAsType(source, R.id.layout_area_code, "field 'vLayoutAreaCode'", LinearLayout.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.vPhoneStep1 = null;
    target.vCheckcodeStep1 = null;
    target.vNewPswStep2 = null;
    target.vConfirmPswStep2 = null;
    target.mNextButton = null;
    target.mCountry = null;
    target.vLayoutAreaCode = null;
    target.webview = null;

    // Removing the listeners stops a later tap from calling clickSure or clickOnCountry after the
    // bindings are cleared.
    mNextButtonView.setOnClickListener(null);
    mNextButtonView = null;
    mCountryView.setOnClickListener(null);
    mCountryView = null;
  }
}
