/*
 * Connects UrlAddressSettingActivity to its four address fields and its save button, routing save
 * clicks to saveClick through a debouncing listener. The button is also kept in btnSaveView so
 * unbind can remove that listener, which holds the activity. unbind clears all fields and may run
 * only once.
 */
package com.belvavik.olinking.application;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.SingleClickButton;

public class UrlAddressSettingActivity_ViewBinding implements Unbinder {
  private UrlAddressSettingActivity target;

  /**
   * Held only so unbind can detach the click listener; it is the same view the activity sees as
   * btn_save.
   */
  private View btnSaveView;

  @UiThread
  public UrlAddressSettingActivity_ViewBinding(UrlAddressSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UrlAddressSettingActivity_ViewBinding(final UrlAddressSettingActivity target,
      View source) {
    this.target = target;

    View view;
    // The view is looked up once and then cast for the field. A missing id or a view that is not a
    // SingleClickButton throws here.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btn_save' and method 'saveClick'");
    target.btn_save = Utils.castView(view, R.id.btn_save, "field 'btn_save'", SingleClickButton.class);
    btnSaveView = view;
    // The debouncing listener drops a repeat tap that arrives before the previous one has been
    // handled, so a quick double tap triggers one saveClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveClick();
      }
    });
    target.et_ucenter = Utils.findRequiredViewAsType(source, R.id.et_ucenter, "field 'et_ucenter'", EditText.class);
    target.et_web = Utils.findRequiredViewAsType(source, R.id.et_web, "field 'et_web'", EditText.class);
    target.et_api = Utils.findRequiredViewAsType(source, R.id.et_api, "field 'et_api'", EditText.class);
    target.et_seal = Utils.findRequiredViewAsType(source, R.id.et_seal, "field 'et_seal'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UrlAddressSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_save = null;
    target.et_ucenter = null;
    target.et_web = null;
    target.et_api = null;
    target.et_seal = null;

    // Clearing the listener drops the reference to the activity captured inside it.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
