/*
 * Binds the dialog_input_password layout: a RelativeLayout root, two Buttons, two LinearLayouts, a
 * TextView, and two views from the jcsealsdk package, a SealPswView and a PasswordKeyboardView. An
 * inflate overload loads the layout and passes it to bind. bind resolves the seven child ids in
 * order, returns a fully populated binding only when every one is found, and otherwise throws
 * naming the first id that failed.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.jcsealsdk.view.PasswordKeyboardView;
import com.belvavik.jcsealsdk.view.SealPswView;
import com.belvavik.olinking.R;

public final class DialogInputPasswordBinding implements ViewBinding {
  /**
   * The root is a RelativeLayout, and getRoot's return type and the cast in bind both depend on
   * that.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnPasswordCancel;

  @NonNull
  public final Button btnPasswordConfirm;

  @NonNull
  public final LinearLayout layoutBottomOption;

  @NonNull
  public final LinearLayout ll;

  /**
   * Typed as a jcsealsdk class. The view with id password_view must be a SealPswView, or bind
   * throws ClassCastException at this lookup.
   */
  @NonNull
  public final SealPswView passwordView;

  @NonNull
  public final PasswordKeyboardView pkvView;

  @NonNull
  public final TextView tvOpenSealSinge;

  /**
   * Values are stored in the order bind supplies them. The two Buttons and the two LinearLayouts
   * could be swapped without any compile error, so bind and this constructor must change together.
   */
  private DialogInputPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnPasswordCancel, @NonNull Button btnPasswordConfirm,
      @NonNull LinearLayout layoutBottomOption, @NonNull LinearLayout ll,
      @NonNull SealPswView passwordView, @NonNull PasswordKeyboardView pkvView,
      @NonNull TextView tvOpenSealSinge) {
    this.rootView = rootView;
    this.btnPasswordCancel = btnPasswordCancel;
    this.btnPasswordConfirm = btnPasswordConfirm;
    this.layoutBottomOption = layoutBottomOption;
    this.ll = ll;
    this.passwordView = passwordView;
    this.pkvView = pkvView;
    this.tvOpenSealSinge = tvOpenSealSinge;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for layout params because attachToRoot is fixed at false. The
    // addView below does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_input_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first. If ll is the first view missing, the break happens with id
    // equal to R.id.ll, and the message names it.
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
      PasswordKeyboardView pkvView = ViewBindings.findChildViewById(rootView, id);
      if (pkvView == null) {
        break missingId;
      }

      id = R.id.tv_open_seal_singe;
      TextView tvOpenSealSinge = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenSealSinge == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a RelativeLayout.
      return new DialogInputPasswordBinding((RelativeLayout) rootView, btnPasswordCancel,
          btnPasswordConfirm, layoutBottomOption, ll, passwordView, pkvView, tvOpenSealSinge);
    }
    // Only the first missing id in lookup order is reported, converted by getResourceName into its
    // "package:type/entry" form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
