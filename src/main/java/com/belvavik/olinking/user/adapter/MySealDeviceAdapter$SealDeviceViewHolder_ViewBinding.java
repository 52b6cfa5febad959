/*
 * Fills a seal device row holder's name, serial and unregister button fields from its item view,
 * and clears them on unbind; ButterKnife.bind in the holder constructor reaches this class by its
 * name.
 */
package com.belvavik.olinking.user.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;

public class MySealDeviceAdapter$SealDeviceViewHolder_ViewBinding implements Unbinder {
  private MySealDeviceAdapter.SealDeviceViewHolder target;

  /**
   * Each lookup throws if the id is missing from source or the view is not the given type, so a
   * row layout lacking any of the three views fails when the row is created.
   */
  public MySealDeviceAdapter$SealDeviceViewHolder_ViewBinding(MySealDeviceAdapter.SealDeviceViewHolder target,
      View source) {
    this.target = target;

    target.mDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'mDeviceName'", TextView.class);
    target.mDeviceSerial = Utils.findRequiredViewAsType(source, R.id.tv_device_serial, "field 'mDeviceSerial'", TextView.class);
    target.mUnregister = Utils.findRequiredViewAsType(source, R.id.btn_unregister, "field 'mUnregister'", Button.class);
  }

  @Override
  public void unbind() {
    MySealDeviceAdapter.SealDeviceViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDeviceName = null;
    target.mDeviceSerial = null;
    target.mUnregister = null;
  }
}
