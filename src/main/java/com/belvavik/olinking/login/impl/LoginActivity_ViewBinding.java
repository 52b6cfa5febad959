/*
 * Binds LoginActivity's fields and click handlers to the views of its layout, and later releases
 * them. The one-argument constructor takes the window's decor view as the search root. The
 * two-argument constructor looks up each view by id, stores it in a field of the activity, and,
 * for clickable views, also keeps the View here and attaches a listener that forwards to an
 * activity method. Both btn_channel and btn_address_setting lead to changeChannel. unbind may run
 * once after construction; it clears the activity's fields and removes every listener set here.
 */
package com.belvavik.olinking.login.impl;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.InputBlankView;
import com.belvavik.olinking.customerview.SingleClickButton;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings are already cleared.
   */
  private LoginActivity target;

  /**
   * Keeps the btn_channel view so unbind can remove its listener; each of the other View fields
   * below does the same for one clickable view.
   */
  private View view2131296436;

  private View view2131296444;

  private View view2131296290;

  private View view2131296465;

  private View view2131297711;

  private View view2131297653;

  private View view2131297648;

  private View view2131297665;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // The decor view is the window's root, so every view of the content can be found. Content must
    // already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife puts the description string into the exception it throws when the id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.btn_channel, "field 'btn_channel' and method 'changeChannel'");
    // castView checks the type, so the same view serves as a field of the activity and as a click
    // target.
    target.btn_channel = Utils.castView(view, R.id.btn_channel, "field 'btn_channel'", SingleClickButton.class);
    view2131296436 = view;
    // The debouncing listener ignores a repeat click that arrives before the current one has
    // finished dispatching, so login is not sent twice by a fast double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeChannel(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btn_login' and method 'login'");
    target.btn_login = Utils.castView(view, R.id.btn_login, "field 'btn_login'", SingleClickButton.class);
    view2131296444 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login(p0);
      }
    });
    // Views without a click handler are found and cast in one step and need no View field here.
    target.ibv_account = Utils.findRequiredViewAsType(source, R.id.ibv_account_login, "field 'ibv_account'", InputBlankView.class);
    target.ibv_psw = Utils.findRequiredViewAsType(source, R.id.ibv_psw_login, "field 'ibv_psw'", InputBlankView.class);
    target.ibv_checkcode = Utils.findRequiredViewAsType(source, R.id.ibv_checkcode_login, "field 'ibv_checkcode'", InputBlankView.class);
    view = Utils.findRequiredView(source, R.id.tv_country, "field 'mCountry' and method 'clickOnCountry'");
    target.mCountry = Utils.castView(view, R.id.tv_country, "field 'mCountry'", TextView.class);
    view2131296290 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnCountry(p0);
      }
    });
    // This button and btn_channel call the same changeChannel handler; the clicked view is passed
    // in as its argument.
    view = Utils.findRequiredView(source, R.id.btn_address_setting, "field 'btn_address_setting' and method 'changeChannel'");
    target.btn_address_setting = Utils.castView(view, R.id.btn_address_setting, "field 'btn_address_setting'", SingleClickButton.class);
    view2131296465 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeChannel(p0);
      }
    });
    target.cb_protocol = Utils.findRequiredViewAsType(source, R.id.cb_protocol, "field 'cb_protocol'", CheckBox.class);
    target.mPortocol = Utils.findRequiredViewAsType(source, R.id.tv_protocol, "field 'mPortocol'", TextView.class);
    target.protocol_ll = Utils.findRequiredViewAsType(source, R.id.protocol_ll, "field 'protocol_ll'", LinearLayout.class);
    // Click-only views have no field on the activity, only the View kept here.
    view = Utils.findRequiredView(source, R.id.tv_problem_login, "method 'anyProblen'");
    view2131297711 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.anyProblen(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_psw, "method 'otherAccess'");
    view2131297653 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.otherAccess(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_one_key_login, "method 'oneKeyLogin'");
    view2131297648 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oneKeyLogin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_now_login, "method 'registerNow'");
    view2131297665 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registerNow(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the views.
    target.btn_channel = null;
    target.btn_login = null;
    target.ibv_account = null;
    target.ibv_psw = null;
    target.ibv_checkcode = null;
    target.mCountry = null;
    target.btn_address_setting = null;
    target.cb_protocol = null;
    target.mPortocol = null;
    target.protocol_ll = null;

    // The anonymous listeners capture the activity, so detaching them breaks the link from each
    // view back to it.
    view2131296436.setOnClickListener(null);
    view2131296436 = null;
    view2131296444.setOnClickListener(null);
    view2131296444 = null;
    view2131296290.setOnClickListener(null);
    view2131296290 = null;
    view2131296465.setOnClickListener(null);
    view2131296465 = null;
    view2131297711.setOnClickListener(null);
    view2131297711 = null;
    view2131297653.setOnClickListener(null);
    view2131297653 = null;
    view2131297648.setOnClickListener(null);
    view2131297648 = null;
    view2131297665.setOnClickListener(null);
    view2131297665 = null;
  }
}
