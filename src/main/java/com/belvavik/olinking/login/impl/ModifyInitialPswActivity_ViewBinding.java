/*
 * Binds ModifyInitialPswActivity's title, text, three password fields and submit button to the
 * layout, and sends clicks on the button to clickOnReset. unbind clears all six fields and removes
 * the listener, and may run only once.
 */
package com.belvavik.olinking.login.impl;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.InputBlankView;
import com.belvavik.olinking.customerview.TitleView;

public class ModifyInitialPswActivity_ViewBinding implements Unbinder {
  private ModifyInitialPswActivity target;

  private View view2131296486;

  public ModifyInitialPswActivity_ViewBinding(ModifyInitialPswActivity target) {
    // Searches from the window's decor view, so the content must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyInitialPswActivity_ViewBinding(final ModifyInitialPswActivity target, View source) {
    this.target = target;

    View view;
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'vTitle'", TitleView.class);
    target.vInitial = Utils.findRequiredViewAsType(source, R.id.tv_initial, "field 'vInitial'", TextView.class);
    target.mOldPsw = Utils.findRequiredViewAsType(source, R.id.ibv_psw1, "field 'mOldPsw'", InputBlankView.class);
    target.mNewPsw = Utils.findRequiredViewAsType(source, R.id.ibv_psw2, "field 'mNewPsw'", InputBlankView.class);
    target.mConfirmPsw = Utils.findRequiredViewAsType(source, R.id.ibv_psw3, "field 'mConfirmPsw'", InputBlankView.class);
    // mButton is both a field of the activity and the click target, so the View is also kept here
    // for unbind.
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'mButton' and method 'clickOnReset'");
    target.mButton = Utils.castView(view, R.id.btn_sure, "field 'mButton'", Button.class);
    view2131296486 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnReset(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyInitialPswActivity target = this.target;
    // A second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTitle = null;
    target.vInitial = null;
    target.mOldPsw = null;
    target.mNewPsw = null;
    target.mConfirmPsw = null;
    target.mButton = null;

    // The listener captures the activity, so it is removed to break that reference.
    view2131296486.setOnClickListener(null);
    view2131296486 = null;
  }
}
