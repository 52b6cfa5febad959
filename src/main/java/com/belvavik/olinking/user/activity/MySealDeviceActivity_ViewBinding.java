/*
 * Binds MySealDeviceActivity's title, device list, hint text and add-device button to its fields,
 * and sends debounced button clicks to addDevice. unbind() may run only once; it nulls those four
 * fields and removes the button listener.
 */
package com.belvavik.olinking.user.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.TitleView;

public class MySealDeviceActivity_ViewBinding implements Unbinder {
  private MySealDeviceActivity target;

  private View addDeviceView;

  public MySealDeviceActivity_ViewBinding(MySealDeviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MySealDeviceActivity_ViewBinding(final MySealDeviceActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_my_seal_device, "field 'mTitle'", TitleView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_my_seal_device, "field 'mRecyclerView'", RecyclerView.class);
    target.mHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mHint'", TextView.class);
    // The button is both stored on the activity and given a click listener, so it is looked up
    // once and then cast. A view of another class under this id throws IllegalStateException.
    view = Utils.findRequiredView(source, R.id.btn_add_device, "field 'mAddDevice' and method 'addDevice'");
    target.mAddDevice = Utils.castView(view, R.id.btn_add_device, "field 'mAddDevice'", Button.class);
    addDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.addDevice(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MySealDeviceActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRecyclerView = null;
    target.mHint = null;
    target.mAddDevice = null;

    // Removing the listener drops the reference to the activity that the button held through the
    // anonymous class.
    addDeviceView.setOnClickListener(null);
    addDeviceView = null;
  }
}
