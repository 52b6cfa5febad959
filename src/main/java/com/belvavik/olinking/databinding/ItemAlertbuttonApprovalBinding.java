/*
 * Binds the approval alert button item layout: a LinearLayout root holding a background
 * LinearLayout, the alert TextView and a divider View. bind checks the three ids in order and
 * throws, naming the first one it cannot find; otherwise it builds the binding.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;

public final class ItemAlertbuttonApprovalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBtnBackground;

  @NonNull
  public final TextView tvAlert;

  /**
   * Typed as a plain View, so any view class under this id is accepted.
   */
  @NonNull
  public final View tvAlertDivider;

  private ItemAlertbuttonApprovalBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBtnBackground, @NonNull TextView tvAlert,
      @NonNull View tvAlertDivider) {
    this.rootView = rootView;
    this.llBtnBackground = llBtnBackground;
    this.tvAlert = tvAlert;
    this.tvAlertDivider = tvAlertDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlertbuttonApprovalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root carries no parent-built LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlertbuttonApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_alertbutton_approval, parent, false);
    // Requires a non-null parent when true; addView on null throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlertbuttonApprovalBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id tracks the current lookup so the code after the block can name the view not found, for
    // example :id/tvAlert when only the alert text is absent.
    missingId: {
      id = R.id.ll_btn_background;
      LinearLayout llBtnBackground = ViewBindings.findChildViewById(rootView, id);
      if (llBtnBackground == null) {
        break missingId;
      }

      id = R.id.tvAlert;
      TextView tvAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvAlert == null) {
        break missingId;
      }

      id = R.id.tvAlert_divider;
      View tvAlertDivider = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertDivider == null) {
        break missingId;
      }

      return new ItemAlertbuttonApprovalBinding((LinearLayout) rootView, llBtnBackground, tvAlert,
          tvAlertDivider);
    }
    // Resolves the id to its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
