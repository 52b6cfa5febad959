/*
 * Binds the activity__msg_login layout: a LinearLayout root holding a CheckBox and two
 * InputBlankView children found by id. Either inflate overload inflates the layout and passes its
 * root to bind, which looks the three ids up in order and throws on the first one absent. A
 * successful bind yields a binding whose fields are all non-null.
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
import com.belvavik.olinking.customerview.InputBlankView;

public final class ActivityMsgLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox btnLogin;

  @NonNull
  public final InputBlankView ibvCheckcodeMlogin;

  @NonNull
  public final InputBlankView ibvPhoneMlogin;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private ActivityMsgLoginBinding(@NonNull LinearLayout rootView, @NonNull CheckBox btnLogin,
      @NonNull InputBlankView ibvCheckcodeMlogin, @NonNull InputBlankView ibvPhoneMlogin) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.ibvCheckcodeMlogin = ibvCheckcodeMlogin;
    this.ibvPhoneMlogin = ibvPhoneMlogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMsgLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach so the root can be added explicitly afterwards; parent may
   * be null only when attachToParent is false, since addView is called on it otherwise.
   */
  @NonNull
  public static ActivityMsgLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity__msg_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMsgLoginBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run btn_login, then ibv_checkcode_mlogin, then ibv_phone_mlogin; if btn_login and
      // another id are both absent, only btn_login is named.
      id = R.id.btn_login;
      // Assigning to a CheckBox inserts a cast, so a view of another type under this id throws
      // ClassCastException rather than returning null.
      CheckBox btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.ibv_checkcode_mlogin;
      InputBlankView ibvCheckcodeMlogin = ViewBindings.findChildViewById(rootView, id);
      if (ibvCheckcodeMlogin == null) {
        break missingId;
      }

      id = R.id.ibv_phone_mlogin;
      InputBlankView ibvPhoneMlogin = ViewBindings.findChildViewById(rootView, id);
      if (ibvPhoneMlogin == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new ActivityMsgLoginBinding((LinearLayout) rootView, btnLogin, ibvCheckcodeMlogin,
          ibvPhoneMlogin);
    }
    // id holds whichever lookup broke out; its resource name, not the raw integer, goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
