/*
 * Holds typed references for the activity_interphone_login layout: one SingleClickButton and three
 * InputBlankView fields. Callers get an instance from inflate, which inflates the layout and
 * delegates to bind, or from bind on an existing tree. bind resolves the four views in the order
 * btn_login, ibv_account_ilogin, ibv_phone_ilogin, ibv_psw_ilogin. It throws with the first
 * unresolved id, so every field of a returned instance is non-null.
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

public final class ActivityInterphoneLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SingleClickButton btnLogin;

  @NonNull
  public final InputBlankView ibvAccountIlogin;

  @NonNull
  public final InputBlankView ibvPhoneIlogin;

  @NonNull
  public final InputBlankView ibvPswIlogin;

  /**
   * Private and only stores its arguments; bind is the single caller and has null-checked all four
   * views first.
   */
  private ActivityInterphoneLoginBinding(@NonNull LinearLayout rootView,
      @NonNull SingleClickButton btnLogin, @NonNull InputBlankView ibvAccountIlogin,
      @NonNull InputBlankView ibvPhoneIlogin, @NonNull InputBlankView ibvPswIlogin) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.ibvAccountIlogin = ibvAccountIlogin;
    this.ibvPhoneIlogin = ibvPhoneIlogin;
    this.ibvPswIlogin = ibvPswIlogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInterphoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachment off so parent only shapes layout params, then adds the root to parent
   * when attachToParent is true. Attaching with a null parent fails at parent.addView.
   */
  @NonNull
  public static ActivityInterphoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_interphone_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInterphoneLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks stop at the first null. For example, with ibv_phone_ilogin and ibv_psw_ilogin both
    // absent, id is left at ibv_phone_ilogin and the last lookup never runs.
    missingId: {
      id = R.id.btn_login;
      SingleClickButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.ibv_account_ilogin;
      InputBlankView ibvAccountIlogin = ViewBindings.findChildViewById(rootView, id);
      if (ibvAccountIlogin == null) {
        break missingId;
      }

      id = R.id.ibv_phone_ilogin;
      InputBlankView ibvPhoneIlogin = ViewBindings.findChildViewById(rootView, id);
      if (ibvPhoneIlogin == null) {
        break missingId;
      }

      id = R.id.ibv_psw_ilogin;
      InputBlankView ibvPswIlogin = ViewBindings.findChildViewById(rootView, id);
      if (ibvPswIlogin == null) {
        break missingId;
      }

      // Reached after all four lookups succeed. The cast to LinearLayout throws ClassCastException
      // if the root is some other view type.
      return new ActivityInterphoneLoginBinding((LinearLayout) rootView, btnLogin,
          ibvAccountIlogin, ibvPhoneIlogin, ibvPswIlogin);
    }
    // Converts the stored id into its package:type/entry name so the exception tells which of the
    // four views is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
