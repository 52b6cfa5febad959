/*
 * Wires AccountSecurityActivity to its layout. The constructor finds the cellphone and
 * login-password views under a root view, stores the cellphone view on the activity, and sends
 * debounced clicks on both views to the activity's handlers. unbind() undoes this once: it nulls
 * the activity field and detaches both listeners, so the views no longer hold the activity.
 */
package com.belvavik.olinking.user.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.HorizontalItemsView;

public class AccountSecurityActivity_ViewBinding implements Unbinder {
  private AccountSecurityActivity target;

  private View modifyCellphoneView;

  private View modifyLoginPswView;

  /**
   * Binds against the window's decor view, so the activity's content must already be set;
   * otherwise the required lookups throw IllegalStateException.
   */
  public AccountSecurityActivity_ViewBinding(AccountSecurityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountSecurityActivity_ViewBinding(final AccountSecurityActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, so a missing id reports both names
    // in its error message.
    view = Utils.findRequiredView(source, R.id.modify_cellphone, "field 'modifyCellphone' and method 'clickOnModifyCellphone'");
    target.modifyCellphone = Utils.castView(view, R.id.modify_cellphone, "field 'modifyCellphone'", HorizontalItemsView.class);
    modifyCellphoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickOnModifyCellphone(clickedView);
      }
    });
    // This view only gets a listener; no activity field receives it, and it is kept just so unbind
    // can detach it.
    view = Utils.findRequiredView(source, R.id.modify_login_psw, "method 'clickOnModifyLoginPsw'");
    modifyLoginPswView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickOnModifyLoginPsw(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    AccountSecurityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.modifyCellphone = null;

    modifyCellphoneView.setOnClickListener(null);
    modifyCellphoneView = null;
    modifyLoginPswView.setOnClickListener(null);
    modifyLoginPswView = null;
  }
}
