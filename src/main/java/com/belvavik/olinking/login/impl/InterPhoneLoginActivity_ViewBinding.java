/*
 * Connects InterPhoneLoginActivity's view fields and its click handler to the views of its layout.
 * The constructor looks up each id in the source view and fails if a view is missing or of the
 * wrong type. It routes login button clicks to clickLogin through a debouncing listener. unbind
 * clears every bound field and that listener, and can succeed only once.
 */
package com.belvavik.olinking.login.impl;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.InputBlankView;
import com.belvavik.olinking.customerview.SingleClickButton;

public class InterPhoneLoginActivity_ViewBinding implements Unbinder {
  private InterPhoneLoginActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View clickLoginView;

  public InterPhoneLoginActivity_ViewBinding(InterPhoneLoginActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public InterPhoneLoginActivity_ViewBinding(final InterPhoneLoginActivity target, View source) {
    this.target = target;

    View view;
    target.mIvCountry = Utils.findRequiredViewAsType(source, R.id.ibv_account_ilogin, "field 'mIvCountry'", InputBlankView.class);
    target.mIvPhone = Utils.findRequiredViewAsType(source, R.id.ibv_phone_ilogin, "field 'mIvPhone'", InputBlankView.class);
    target.mIvPsw = Utils.findRequiredViewAsType(source, R.id.ibv_psw_ilogin, "field 'mIvPsw'", InputBlankView.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btn_login' and method 'clickLogin'");
    target.btn_login = Utils.castView(view, R.id.btn_login, "field 'btn_login'", SingleClickButton.class);
    clickLoginView = view;
    // DebouncingOnClickListener ignores clicks that arrive too soon after one it has just passed
    // on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickLogin(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    InterPhoneLoginActivity target = this.target;
    // A second unbind throws instead of running again, because target was set to null by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCountry = null;
    target.mIvPhone = null;
    target.mIvPsw = null;
    target.btn_login = null;

    clickLoginView.setOnClickListener(null);
    clickLoginView = null;
  }
}
