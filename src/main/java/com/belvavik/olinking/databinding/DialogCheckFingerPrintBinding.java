/*
 * Binds the four views of the dialog_check_finger_print layout under a LinearLayout root: an
 * ImageView, a nested LinearLayout and two TextViews. Both inflate methods end in bind, which
 * finds iv_cancel, layout, tips and tv_input_psw in that order and returns an instance only when
 * none is absent.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;

public final class DialogCheckFingerPrintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView tvInputPsw;

  /**
   * Private constructor; bind supplies views it has already checked for null.
   */
  private DialogCheckFingerPrintBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCancel, @NonNull LinearLayout layout, @NonNull TextView tips,
      @NonNull TextView tvInputPsw) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.layout = layout;
    this.tips = tips;
    this.tvInputPsw = tvInputPsw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckFingerPrintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The returned binding wraps the new root whether or not it was attached; with attachToParent
   * true the root is also added as the parent's last child.
   */
  @NonNull
  public static DialogCheckFingerPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_check_finger_print, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckFingerPrintBinding bind(@NonNull View rootView) {
    int id;
    // Lookups after a failed one are skipped, so at most one id is reported.
    missingId: {
      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.tv_input_psw;
      TextView tvInputPsw = ViewBindings.findChildViewById(rootView, id);
      if (tvInputPsw == null) {
        break missingId;
      }

      // Casting to LinearLayout ties bind to roots of that class.
      return new DialogCheckFingerPrintBinding((LinearLayout) rootView, ivCancel, layout, tips,
          tvInputPsw);
    }
    // Example: if tips is absent, the checks for iv_cancel and layout pass, id is R.id.tips, and
    // the exception text ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
