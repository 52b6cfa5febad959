/*
 * Inflates the dialog_deduction_status layout or wraps an already inflated copy, and holds typed
 * references to its LinearLayout root and two TextView children. Both inflate overloads end in
 * bind, which looks up each child by id and throws on the first one it cannot find.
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

public final class DialogDeductionStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deducted;

  @NonNull
  public final TextView notDeducted;

  private DialogDeductionStatusBinding(@NonNull LinearLayout rootView, @NonNull TextView deducted,
      @NonNull TextView notDeducted) {
    this.rootView = rootView;
    this.deducted = deducted;
    this.notDeducted = notDeducted;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeductionStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeductionStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attachToRoot
    // is always false; attaching happens only through addView, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_deduction_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeductionStatusBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the id that failed: if
    // not_deducted is absent, the message names not_deducted.
    missingId: {
      id = R.id.deducted;
      TextView deducted = ViewBindings.findChildViewById(rootView, id);
      if (deducted == null) {
        break missingId;
      }

      id = R.id.not_deducted;
      TextView notDeducted = ViewBindings.findChildViewById(rootView, id);
      if (notDeducted == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new DialogDeductionStatusBinding((LinearLayout) rootView, deducted, notDeducted);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
