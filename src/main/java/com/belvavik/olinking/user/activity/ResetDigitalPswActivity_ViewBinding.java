/*
 * Assigns the three InputBlankView password fields and the confirm button to
 * ResetDigitalPswActivity. Taps on the confirm button and the forget hint go to clickOnReset and
 * clickOnForget through debouncing listeners. The two clicked views are kept so unbind can remove
 * their listeners after clearing the fields, and unbind works only once.
 */
package com.belvavik.olinking.user.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.InputBlankView;

/**
 * Binds the three password fields, the confirm button and the forget link.
 */
public class ResetDigitalPswActivity_ViewBinding implements Unbinder {
  private ResetDigitalPswActivity target;

  private View viewSure;

  private View viewHint;

  public ResetDigitalPswActivity_ViewBinding(ResetDigitalPswActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ResetDigitalPswActivity_ViewBinding(final ResetDigitalPswActivity target, View source) {
    this.target = target;

    View view;
    target.mOldPsw = Utils.findRequiredViewAsType(source, R.id.ibv_psw1, "field 'mOldPsw'", InputBlankView.class);
    target.mNewPsw = Utils.findRequiredViewAsType(source, R.id.ibv_psw2, "field 'mNewPsw'", InputBlankView.class);
    target.mConfirmPsw = Utils.findRequiredViewAsType(source, R.id.ibv_psw3, "field 'mConfirmPsw'", InputBlankView.class);
    // btn_sure is both a field and a click target, so it is looked up once as a plain View and
    // then cast.
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'mButton' and method 'clickOnReset'");
    // castView throws if the view is not a Button, and names mButton in the message.
    target.mButton = Utils.castView(view, R.id.btn_sure, "field 'mButton'", Button.class);
    viewSure = view;
    // Taps in quick succession reach clickOnReset only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnReset(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_password_hint, "method 'clickOnForget'");
    viewHint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnForget(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ResetDigitalPswActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOldPsw = null;
    target.mNewPsw = null;
    target.mConfirmPsw = null;
    target.mButton = null;

    // mButton was nulled above, but viewSure still points to the same button, so its listener can
    // be removed here.
    viewSure.setOnClickListener(null);
    viewSure = null;
    viewHint.setOnClickListener(null);
    viewHint = null;
  }
}
