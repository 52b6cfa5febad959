/*
 * Binds btn_login on RegisterSuccessfullyActivity and wires its click to nextStep through a
 * debouncing listener. The bound view is kept so that unbind can null the field and detach the
 * listener, and the second unbind call throws.
 */
package com.belvavik.olinking.login.impl;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;

public class RegisterSuccessfullyActivity_ViewBinding implements Unbinder {
  private RegisterSuccessfullyActivity target;

  /**
   * Keeps the clicked view so unbind can remove the listener it was given.
   */
  private View view2131296467;

  public RegisterSuccessfullyActivity_ViewBinding(
      RegisterSuccessfullyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterSuccessfullyActivity_ViewBinding(final RegisterSuccessfullyActivity target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, and the message names both for the
    // error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btn_login' and method 'nextStep'");
    target.btn_login = Utils.castView(view, R.id.btn_login, "field 'btn_login'", CheckBox.class);
    view2131296467 = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so nextStep
    // is not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.nextStep(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterSuccessfullyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_login = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    view2131296467.setOnClickListener(null);
    view2131296467 = null;
  }
}
