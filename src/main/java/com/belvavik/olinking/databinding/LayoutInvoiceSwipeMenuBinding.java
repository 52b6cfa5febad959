/*
 * Gives typed access to the single delete button of the invoice swipe menu layout, whose root is a
 * LinearLayout. Both inflate methods end in bind, which throws a NullPointerException naming the
 * id when the button is absent.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;

public final class LayoutInvoiceSwipeMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button delBtnSwipeMenu;

  private LayoutInvoiceSwipeMenuBinding(@NonNull LinearLayout rootView,
      @NonNull Button delBtnSwipeMenu) {
    this.rootView = rootView;
    this.delBtnSwipeMenu = delBtnSwipeMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInvoiceSwipeMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInvoiceSwipeMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here and attaching happens through addView, so
    // attachToParent true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_invoice_swipe_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInvoiceSwipeMenuBinding bind(@NonNull View rootView) {
    // With one required child there is no labeled block; the same id serves both the lookup and
    // the error message.
    Button delBtnSwipeMenu = ViewBindings.findChildViewById(rootView, R.id.del_btn_swipe_menu);
    if (delBtnSwipeMenu == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.del_btn_swipe_menu);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout, otherwise this cast throws ClassCastException after the
    // button was found.
    return new LayoutInvoiceSwipeMenuBinding((LinearLayout) rootView, delBtnSwipeMenu);
  }
}
