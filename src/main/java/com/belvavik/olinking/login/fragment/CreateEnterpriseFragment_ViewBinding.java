/*
 * Binds the fragment's view fields from an inflated layout in the pattern ButterKnife generates.
 * It also wires the create and skip buttons to nextStep and skipRegist. The constructor looks up
 * each view by id and casts it to the field's type. It keeps the two clickable views so unbind can
 * later detach their listeners. unbind clears the target's fields and listeners, and a second call
 * throws IllegalStateException.
 */
package com.belvavik.olinking.login.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.InputBlankView;
import com.belvavik.olinking.customerview.nicespinner.NiceSpinner;

public class CreateEnterpriseFragment_ViewBinding implements Unbinder {
  private CreateEnterpriseFragment target;

  /**
   * Held only so unbind can remove the listener set in the constructor.
   */
  private View viewBtnLogin;
  private View viewBtnSkipRegist;

  @UiThread
  public CreateEnterpriseFragment_ViewBinding(final CreateEnterpriseFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout; the quoted text names
    // the field in that error.
    target.mName = Utils.findRequiredViewAsType(source, R.id.ibv_name_create_ent, "field 'mName'", InputBlankView.class);
    target.ibv_simeple_name_create_ent = Utils.findRequiredViewAsType(source, R.id.ibv_simeple_name_create_ent, "field 'ibv_simeple_name_create_ent'", InputBlankView.class);
    target.mSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_create_ent, "field 'mSpinner'", NiceSpinner.class);
    // Found once and used both for the field and the click handler, as the description string
    // states.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnCreate' and method 'nextStep'");
    target.mBtnCreate = Utils.castView(view, R.id.btn_login, "field 'mBtnCreate'", Button.class);
    viewBtnLogin = view;
    // ButterKnife's debouncing listener drops a tap that arrives before the previous one has been
    // handled, so rapid double taps call nextStep once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.nextStep(clicked);
      }
    });
    target.vDomain = Utils.findRequiredViewAsType(source, R.id.et_domain, "field 'vDomain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_skip_regist, "field 'btn_skip_regist' and method 'skipRegist'");
    target.btn_skip_regist = Utils.castView(view, R.id.btn_skip_regist, "field 'btn_skip_regist'", Button.class);
    viewBtnSkipRegist = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.skipRegist(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the fields be cleared after this.target is nulled, which marks the binding
    // as used.
    CreateEnterpriseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.ibv_simeple_name_create_ent = null;
    target.mSpinner = null;
    target.mBtnCreate = null;
    target.vDomain = null;
    target.btn_skip_regist = null;

    // Removing the listeners drops the inner classes that hold the fragment, so the views no
    // longer reference it.
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewBtnSkipRegist.setOnClickListener(null);
    viewBtnSkipRegist = null;
  }
}
