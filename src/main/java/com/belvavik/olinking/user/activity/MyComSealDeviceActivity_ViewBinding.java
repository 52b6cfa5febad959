/*
 * Binds MyComSealDeviceActivity's title bar and RecyclerView by id from the given root view, or
 * from the window's decor view, and clears both fields in unbind. findRequiredViewAsType throws if
 * either id is missing or has the wrong type. A second unbind call throws, because the first one
 * clears target.
 */
package com.belvavik.olinking.user.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.TitleView;

public class MyComSealDeviceActivity_ViewBinding implements Unbinder {
  private MyComSealDeviceActivity target;

  public MyComSealDeviceActivity_ViewBinding(MyComSealDeviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyComSealDeviceActivity_ViewBinding(MyComSealDeviceActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_com_seal_device, "field 'mTitle'", TitleView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_company_seal_device, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyComSealDeviceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRecyclerView = null;
  }
}
