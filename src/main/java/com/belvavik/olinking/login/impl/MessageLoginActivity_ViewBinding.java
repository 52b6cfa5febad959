/*
 * Binds MessageLoginActivity's phone and code fields and sends btn_login clicks to nextStep.
 * unbind clears these fields and the listener, and may be called only once.
 */
package com.belvavik.olinking.login.impl;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.InputBlankView;

public class MessageLoginActivity_ViewBinding implements Unbinder {
  private MessageLoginActivity target;

  private View view2131296467;

  public MessageLoginActivity_ViewBinding(MessageLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageLoginActivity_ViewBinding(final MessageLoginActivity target, View source) {
    this.target = target;

    View view;
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.ibv_phone_mlogin, "field 'mPhone'", InputBlankView.class);
    target.mCode = Utils.findRequiredViewAsType(source, R.id.ibv_checkcode_mlogin, "field 'mCode'", InputBlankView.class);
    // The login button has no field on the activity; only this class keeps it, so unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'nextStep'");
    view2131296467 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextStep(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MessageLoginActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhone = null;
    target.mCode = null;

    view2131296467.setOnClickListener(null);
    view2131296467 = null;
  }
}
