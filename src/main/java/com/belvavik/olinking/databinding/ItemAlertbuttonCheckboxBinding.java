/*
 * Binds the alert button item that carries a checkbox: a LinearLayout root with a CheckBox, the
 * alert TextView and a divider View. bind searches for them in that order and either builds the
 * binding or throws, naming the first id it could not find.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;

public final class ItemAlertbuttonCheckboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A view under cbChoose that is not a CheckBox fails with ClassCastException when bind assigns
   * it.
   */
  @NonNull
  public final CheckBox cbChoose;

  @NonNull
  public final TextView tvAlert;

  @NonNull
  public final View tvAlertDivider;

  private ItemAlertbuttonCheckboxBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbChoose, @NonNull TextView tvAlert, @NonNull View tvAlertDivider) {
    this.rootView = rootView;
    this.cbChoose = cbChoose;
    this.tvAlert = tvAlert;
    this.tvAlertDivider = tvAlertDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlertbuttonCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlertbuttonCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_alertbutton_checkbox, parent, false);
    // A true attachToParent requires a non-null parent; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlertbuttonCheckboxBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // cbChoose is checked first, so if the checkbox and the divider are both absent the message
    // ends in :id/cbChoose.
    missingId: {
      id = R.id.cbChoose;
      CheckBox cbChoose = ViewBindings.findChildViewById(rootView, id);
      if (cbChoose == null) {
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

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemAlertbuttonCheckboxBinding((LinearLayout) rootView, cbChoose, tvAlert,
          tvAlertDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get all three views or this exception, never a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
