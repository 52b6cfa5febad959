/*
 * Holds typed references to the fifteen required views of the activity_register_account layout,
 * whose root is a RelativeLayout. Either inflate overload inflates the layout, attaches it when
 * asked, and hands the root to bind. bind resolves each id in a fixed order and builds the object
 * only if every one is present; otherwise it throws with the first missing id's name. All fields
 * are final and set once, so an instance never holds a null view.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.InputBlankView;

/**
 * Instances come only from bind, through the private constructor, so every public field is known
 * to be non-null.
 */
public final class ActivityRegisterAccountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final CheckBox cbProtocol;

  @NonNull
  public final InputBlankView ibvCheckcodeRegAccount;

  @NonNull
  public final InputBlankView ibvNameRegAccount;

  @NonNull
  public final InputBlankView ibvPhoneRegAccount;

  @NonNull
  public final InputBlankView ibvPswRegAccount;

  @NonNull
  public final ImageView ivFlagStep1;

  @NonNull
  public final ImageView ivFlagStep2;

  @NonNull
  public final View lineFlagStep1;

  @NonNull
  public final LinearLayout protocolLl;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvFlagStep1;

  @NonNull
  public final TextView tvFlagStep2;

  @NonNull
  public final TextView tvProtocol;

  /**
   * Of all the fields, only lineFlagStep1 is typed as plain View, so any view class under
   * line_flag_step1 satisfies bind. Every other field needs a view of its declared class or a
   * subclass.
   */
  @NonNull
  public final WebView webview;

  /**
   * Stores the views bind has already checked; it adds no validation of its own.
   */
  private ActivityRegisterAccountBinding(@NonNull RelativeLayout rootView, @NonNull Button btnLogin,
      @NonNull CheckBox cbProtocol, @NonNull InputBlankView ibvCheckcodeRegAccount,
      @NonNull InputBlankView ibvNameRegAccount, @NonNull InputBlankView ibvPhoneRegAccount,
      @NonNull InputBlankView ibvPswRegAccount, @NonNull ImageView ivFlagStep1,
      @NonNull ImageView ivFlagStep2, @NonNull View lineFlagStep1,
      @NonNull LinearLayout protocolLl, @NonNull TextView tvCountry, @NonNull TextView tvFlagStep1,
      @NonNull TextView tvFlagStep2, @NonNull TextView tvProtocol, @NonNull WebView webview) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.cbProtocol = cbProtocol;
    this.ibvCheckcodeRegAccount = ibvCheckcodeRegAccount;
    this.ibvNameRegAccount = ibvNameRegAccount;
    this.ibvPhoneRegAccount = ibvPhoneRegAccount;
    this.ibvPswRegAccount = ibvPswRegAccount;
    this.ivFlagStep1 = ivFlagStep1;
    this.ivFlagStep2 = ivFlagStep2;
    this.lineFlagStep1 = lineFlagStep1;
    this.protocolLl = protocolLl;
    this.tvCountry = tvCountry;
    this.tvFlagStep1 = tvFlagStep1;
    this.tvFlagStep2 = tvFlagStep2;
    this.tvProtocol = tvProtocol;
    this.webview = webview;
  }

  /**
   * Narrows the interface return type so callers get the RelativeLayout without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must be non-null, or addView throws
   * NullPointerException.
   */
  @NonNull
  public static ActivityRegisterAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from returning the parent instead of the new root. A
    // non-null parent is still used to build the root's layout parameters before the explicit
    // attach below.
    View root = inflater.inflate(R.layout.activity_register_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    // A failed lookup breaks out here, leaving id set to the view that was not found. For example,
    // if btn_login and cb_protocol resolve but ibv_checkcode_reg_account does not, the message
    // names ibv_checkcode_reg_account.
    missingId: {
      id = R.id.btn_login;
      // The typed assignment casts the found view, so a view of the wrong class under this id
      // throws ClassCastException rather than reaching the null check.
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.cb_protocol;
      CheckBox cbProtocol = ViewBindings.findChildViewById(rootView, id);
      if (cbProtocol == null) {
        break missingId;
      }

      id = R.id.ibv_checkcode_reg_account;
      InputBlankView ibvCheckcodeRegAccount = ViewBindings.findChildViewById(rootView, id);
      if (ibvCheckcodeRegAccount == null) {
        break missingId;
      }

      id = R.id.ibv_name_reg_account;
      InputBlankView ibvNameRegAccount = ViewBindings.findChildViewById(rootView, id);
      if (ibvNameRegAccount == null) {
        break missingId;
      }

      id = R.id.ibv_phone_reg_account;
      InputBlankView ibvPhoneRegAccount = ViewBindings.findChildViewById(rootView, id);
      if (ibvPhoneRegAccount == null) {
        break missingId;
      }

      id = R.id.ibv_psw_reg_account;
      InputBlankView ibvPswRegAccount = ViewBindings.findChildViewById(rootView, id);
      if (ibvPswRegAccount == null) {
        break missingId;
      }

      id = R.id.iv_flag_step1;
      ImageView ivFlagStep1 = ViewBindings.findChildViewById(rootView, id);
      if (ivFlagStep1 == null) {
        break missingId;
      }

      id = R.id.iv_flag_step2;
      ImageView ivFlagStep2 = ViewBindings.findChildViewById(rootView, id);
      if (ivFlagStep2 == null) {
        break missingId;
      }

      id = R.id.line_flag_step1;
      View lineFlagStep1 = ViewBindings.findChildViewById(rootView, id);
      if (lineFlagStep1 == null) {
        break missingId;
      }

      id = R.id.protocol_ll;
      LinearLayout protocolLl = ViewBindings.findChildViewById(rootView, id);
      if (protocolLl == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_flag_step1;
      TextView tvFlagStep1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFlagStep1 == null) {
        break missingId;
      }

      id = R.id.tv_flag_step2;
      TextView tvFlagStep2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFlagStep2 == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The RelativeLayout cast is reached only after all fifteen lookups succeed; a root of
      // another class throws ClassCastException here.
      return new ActivityRegisterAccountBinding((RelativeLayout) rootView, btnLogin, cbProtocol,
          ibvCheckcodeRegAccount, ibvNameRegAccount, ibvPhoneRegAccount, ibvPswRegAccount,
          ivFlagStep1, ivFlagStep2, lineFlagStep1, protocolLl, tvCountry, tvFlagStep1, tvFlagStep2,
          tvProtocol, webview);
    }
    // Only reached by a break, so id is the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
