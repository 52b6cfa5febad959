/*
 * Binds the activity_one_key_login layout's LinearLayout root to typed fields for a
 * SingleClickButton and two InputBlankView children. inflate inflates the layout and passes the
 * root to bind, which verifies every child by ID before building the object. A missing child stops
 * the binding with an exception naming its ID, so callers never see a half-filled instance.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.InputBlankView;
import com.belvavik.olinking.customerview.SingleClickButton;

public final class ActivityOneKeyLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SingleClickButton btnLogin;

  @NonNull
  public final InputBlankView ibvAccountLogin;

  @NonNull
  public final InputBlankView ibvPswLogin;

  /**
   * Private, so bind is the single place instances are created, always with all three views
   * present.
   */
  private ActivityOneKeyLoginBinding(@NonNull LinearLayout rootView,
      @NonNull SingleClickButton btnLogin, @NonNull InputBlankView ibvAccountLogin,
      @NonNull InputBlankView ibvPswLogin) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.ibvAccountLogin = ibvAccountLogin;
    this.ibvPswLogin = ibvPswLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOneKeyLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOneKeyLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params during inflation. Attaching is done by hand
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_one_key_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOneKeyLoginBinding bind(@NonNull View rootView) {
    int id;
    // Checks run btn_login, ibv_account_login, ibv_psw_login. id records the current one, so if
    // ibv_psw_login alone is absent, the first two succeed and the exception names ibv_psw_login.
    missingId: {
      id = R.id.btn_login;
      SingleClickButton btnLogin = ViewBindings.findChildViewById(rootView, R.id.btn_login);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.ibv_account_login;
      InputBlankView ibvAccountLogin = ViewBindings.findChildViewById(rootView, R.id.ibv_account_login);
      if (ibvAccountLogin == null) {
        break missingId;
      }

      id = R.id.ibv_psw_login;
      InputBlankView ibvPswLogin = ViewBindings.findChildViewById(rootView, R.id.ibv_psw_login);
      if (ibvPswLogin == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout.
      return new ActivityOneKeyLoginBinding((LinearLayout) rootView, btnLogin, ibvAccountLogin,
          ibvPswLogin);
    }
    // Only reached through a break. getResourceName gives the readable name of the failed ID for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
