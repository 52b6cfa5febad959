/*
 * Binds the activity_reset_digital_psw layout to public final fields; its LinearLayout root holds
 * a confirm button, three input fields and a forgot-password label. Either inflate overload
 * inflates the layout and hands the root to bind. bind finds each child by id and only then builds
 * the instance, so all five fields are non-null; otherwise the call throws a NullPointerException
 * naming the first missing id.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.InputBlankView;

public final class ActivityResetDigitalPswBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final InputBlankView ibvPsw1;

  @NonNull
  public final InputBlankView ibvPsw2;

  @NonNull
  public final InputBlankView ibvPsw3;

  @NonNull
  public final TextView tvForgetPsw;

  /**
   * The constructor is private, so bind is the only path to an instance and every argument has
   * passed its null check.
   */
  private ActivityResetDigitalPswBinding(@NonNull LinearLayout rootView, @NonNull Button btnSure,
      @NonNull InputBlankView ibvPsw1, @NonNull InputBlankView ibvPsw2,
      @NonNull InputBlankView ibvPsw3, @NonNull TextView tvForgetPsw) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.ibvPsw1 = ibvPsw1;
    this.ibvPsw2 = ibvPsw2;
    this.ibvPsw3 = ibvPsw3;
    this.tvForgetPsw = tvForgetPsw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetDigitalPswBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetDigitalPswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when given, only supplies layout parameters here; the root joins it through
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_reset_digital_psw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetDigitalPswBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run btn_sure, ibv_psw1, ibv_psw2, ibv_psw3, then tv_forget_psw. A break leaves id on
    // the failed lookup, and the code after the block reports that id.
    missingId: {
      id = R.id.btn_sure;
      Button btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.ibv_psw1;
      InputBlankView ibvPsw1 = ViewBindings.findChildViewById(rootView, id);
      if (ibvPsw1 == null) {
        break missingId;
      }

      id = R.id.ibv_psw2;
      InputBlankView ibvPsw2 = ViewBindings.findChildViewById(rootView, id);
      if (ibvPsw2 == null) {
        break missingId;
      }

      id = R.id.ibv_psw3;
      InputBlankView ibvPsw3 = ViewBindings.findChildViewById(rootView, id);
      if (ibvPsw3 == null) {
        break missingId;
      }

      id = R.id.tv_forget_psw;
      TextView tvForgetPsw = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPsw == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all lookups
      // have passed.
      return new ActivityResetDigitalPswBinding((LinearLayout) rootView, btnSure, ibvPsw1, ibvPsw2,
          ibvPsw3, tvForgetPsw);
    }
    // getResourceName gives the id's full package:type/entry name, which makes the exception
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
