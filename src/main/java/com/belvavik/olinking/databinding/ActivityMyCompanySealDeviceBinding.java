/*
 * Binds the activity_my_company_seal_device layout: a LinearLayout root holding a RecyclerView and
 * a TitleView. The inflate overloads inflate the layout and pass its root to bind, which looks up
 * rv_company_seal_device and then title_com_seal_device, throwing on the first one absent. A
 * returned binding has both fields set.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.TitleView;

public final class ActivityMyCompanySealDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvCompanySealDevice;

  @NonNull
  public final TitleView titleComSealDevice;

  /**
   * Called only from bind once both lookups have produced non-null views.
   */
  private ActivityMyCompanySealDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvCompanySealDevice, @NonNull TitleView titleComSealDevice) {
    this.rootView = rootView;
    this.rvCompanySealDevice = rvCompanySealDevice;
    this.titleComSealDevice = titleComSealDevice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCompanySealDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches on its own; the root is added to parent afterwards only when
   * attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static ActivityMyCompanySealDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_company_seal_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCompanySealDeviceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Checked before the title, so when both ids are absent the message names
      // rv_company_seal_device.
      id = R.id.rv_company_seal_device;
      // The typed assignment casts the result, so a view of another type under this id throws
      // ClassCastException.
      RecyclerView rvCompanySealDevice = ViewBindings.findChildViewById(rootView, id);
      if (rvCompanySealDevice == null) {
        break missingId;
      }

      id = R.id.title_com_seal_device;
      TitleView titleComSealDevice = ViewBindings.findChildViewById(rootView, id);
      if (titleComSealDevice == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityMyCompanySealDeviceBinding((LinearLayout) rootView, rvCompanySealDevice,
          titleComSealDevice);
    }
    // id holds the lookup that failed; getResourceName turns it into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
