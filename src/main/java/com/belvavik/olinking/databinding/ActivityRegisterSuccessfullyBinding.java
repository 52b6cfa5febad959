/*
 * Binds the single required view of the activity_register_successfully layout, a CheckBox under
 * btn_login, to a final field beside its LinearLayout root. bind throws at once if that view is
 * absent, so an instance always holds it.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;

public final class ActivityRegisterSuccessfullyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox btnLogin;

  private ActivityRegisterSuccessfullyBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox btnLogin) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterSuccessfullyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterSuccessfullyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_register_successfully, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterSuccessfullyBinding bind(@NonNull View rootView) {
    // With only one view, the lookup and its failure report use R.id.btn_login directly instead of
    // a labeled block. The typed assignment casts the result, so a non-CheckBox view under this id
    // throws ClassCastException.
    CheckBox btnLogin = ViewBindings.findChildViewById(rootView, R.id.btn_login);
    if (btnLogin == null) {
      // getResourceName gives the full resource name, so the message is readable.
      String missingId = rootView.getResources().getResourceName(R.id.btn_login);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The LinearLayout cast throws ClassCastException for a root of another class.
    return new ActivityRegisterSuccessfullyBinding((LinearLayout) rootView, btnLogin);
  }
}
