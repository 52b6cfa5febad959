/*
 * Binds layout item_my_seal_device into a Button and two TextViews under a RelativeLayout root.
 * Both inflate overloads route the new tree through bind. bind checks btn_unregister, then
 * tv_device_name, then tv_device_serial. It returns a binding only when all three exist and
 * otherwise throws naming the first one absent.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;

public final class ItemMySealDeviceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnUnregister;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceSerial;

  private ItemMySealDeviceBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnUnregister, @NonNull TextView tvDeviceName,
      @NonNull TextView tvDeviceSerial) {
    this.rootView = rootView;
    this.btnUnregister = btnUnregister;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceSerial = tvDeviceSerial;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMySealDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMySealDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag leaves attaching to the addView call below, so parent only supplies layout
    // parameters here. A true attachToParent with a null parent fails with a NullPointerException.
    View root = inflater.inflate(R.layout.item_my_seal_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMySealDeviceBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID to the error below.
    int id;
    missingId: {
      // The lookup order sets which ID is reported when several are missing; btn_unregister is
      // checked first.
      id = R.id.btn_unregister;
      Button btnUnregister = ViewBindings.findChildViewById(rootView, id);
      if (btnUnregister == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_device_serial;
      TextView tvDeviceSerial = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceSerial == null) {
        break missingId;
      }

      // The cast demands a RelativeLayout root; a layout whose root is another type fails here
      // with a ClassCastException.
      return new ItemMySealDeviceBinding((RelativeLayout) rootView, btnUnregister, tvDeviceName,
          tvDeviceSerial);
    }
    // id keeps the value of the failed lookup, and getResourceName converts it into the full
    // package:type/entry name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
