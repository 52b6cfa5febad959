/*
 * Fills the three view fields of a BaiduMapSearchActivity with views found by id under a source
 * view, which is the window's decor view by default. A missing view or a wrong type makes a lookup
 * throw. No click listeners are attached, so unbind only nulls the fields, and it throws if it is
 * called a second time.
 */
package com.belvavik.olinking.messages.impl;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;

public class BaiduMapSearchActivity_ViewBinding implements Unbinder {
  private BaiduMapSearchActivity target;

  @UiThread
  public BaiduMapSearchActivity_ViewBinding(BaiduMapSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaiduMapSearchActivity_ViewBinding(BaiduMapSearchActivity target, View source) {
    this.target = target;

    target.vInput = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'vInput'", EditText.class);
    target.vCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'vCancel'", Button.class);
    target.vList = Utils.findRequiredViewAsType(source, R.id.rv, "field 'vList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaiduMapSearchActivity target = this.target;
    // Guards against a second unbind; target is nulled first, so a repeat call always lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vInput = null;
    target.vCancel = null;
    target.vList = null;
  }
}
