/*
 * Gives typed access to the views of the dialog_input_phone_code layout: three buttons, two
 * LinearLayouts, a SealPswView and a VerifyCodeKeyBoard. Both inflate overloads end in bind. bind
 * finds every required child by id and then builds the instance through the private constructor,
 * or it throws naming the first id it could not find. The root stays private behind getRoot, and
 * no field changes once the instance is built.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.jcsealsdk.view.SealPswView;
import com.belvavik.jcsealsdk.view.VerifyCodeKeyBoard;
import com.belvavik.olinking.R;

public final class DialogInputPhoneCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnPasswordCancel;

  @NonNull
  public final Button btnPasswordConfirm;

  @NonNull
  public final Button btnTimer;

  @NonNull
  public final LinearLayout layoutBottomOption;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final SealPswView passwordView;

  @NonNull
  public final VerifyCodeKeyBoard pkvView;

  private DialogInputPhoneCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnPasswordCancel, @NonNull Button btnPasswordConfirm,
      @NonNull Button btnTimer, @NonNull LinearLayout layoutBottomOption,
      @NonNull LinearLayout ll, @NonNull SealPswView passwordView,
      @NonNull VerifyCodeKeyBoard pkvView) {
    this.rootView = rootView;
    this.btnPasswordCancel = btnPasswordCancel;
    this.btnPasswordConfirm = btnPasswordConfirm;
    this.btnTimer = btnTimer;
    this.layoutBottomOption = layoutBottomOption;
    this.ll = ll;
    this.passwordView = passwordView;
    this.pkvView = pkvView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputPhoneCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are applied to the root and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputPhoneCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so here the parent only supplies layout params. The add is
    // done by hand below. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_input_phone_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputPhoneCodeBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below with its id.
    int id;
    // Lookups run in field order, so only the first missing view is reported. For example, if
    // btn_timer and ll are both absent, id still holds btn_timer's value when the break happens.
    missingId: {
      id = R.id.btn_password_cancel;
      Button btnPasswordCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnPasswordCancel == null) {
        break missingId;
      }

      id = R.id.btn_password_confirm;
      Button btnPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnPasswordConfirm == null) {
        break missingId;
      }

      id = R.id.btn_timer;
      Button btnTimer = ViewBindings.findChildViewById(rootView, id);
      if (btnTimer == null) {
        break missingId;
      }

      id = R.id.layout_bottom_option;
      LinearLayout layoutBottomOption = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomOption == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.password_view;
      SealPswView passwordView = ViewBindings.findChildViewById(rootView, id);
      if (passwordView == null) {
        break missingId;
      }

      id = R.id.pkv_view;
      VerifyCodeKeyBoard pkvView = ViewBindings.findChildViewById(rootView, id);
      if (pkvView == null) {
        break missingId;
      }

      // The cast expects the layout root to be a RelativeLayout. Any other root type fails here
      // with ClassCastException, after every child was found.
      return new DialogInputPhoneCodeBinding((RelativeLayout) rootView, btnPasswordCancel,
          btnPasswordConfirm, btnTimer, layoutBottomOption, ll, passwordView, pkvView);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
