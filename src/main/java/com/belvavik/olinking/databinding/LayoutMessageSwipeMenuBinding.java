/*
 * Binds the message swipe menu layout: three required buttons, btn_set_read, del_btn_swipe_menu
 * and top_btn_swipe_menu, inside a LinearLayout root. The inflate methods inflate, optionally
 * attach and call bind. bind checks the buttons in that order and throws a NullPointerException
 * naming the first absent id.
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

public final class LayoutMessageSwipeMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSetRead;

  @NonNull
  public final Button delBtnSwipeMenu;

  @NonNull
  public final Button topBtnSwipeMenu;

  private LayoutMessageSwipeMenuBinding(@NonNull LinearLayout rootView, @NonNull Button btnSetRead,
      @NonNull Button delBtnSwipeMenu, @NonNull Button topBtnSwipeMenu) {
    this.rootView = rootView;
    this.btnSetRead = btnSetRead;
    this.delBtnSwipeMenu = delBtnSwipeMenu;
    this.topBtnSwipeMenu = topBtnSwipeMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMessageSwipeMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMessageSwipeMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only and attachment is the explicit addView, so a null
    // parent with attachToParent true throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_message_swipe_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMessageSwipeMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first child view that is missing.
    int id;
    // Only the first absent button is named: with del_btn_swipe_menu and top_btn_swipe_menu both
    // missing, id stays at R.id.del_btn_swipe_menu when the block exits.
    missingId: {
      id = R.id.btn_set_read;
      Button btnSetRead = ViewBindings.findChildViewById(rootView, id);
      if (btnSetRead == null) {
        break missingId;
      }

      id = R.id.del_btn_swipe_menu;
      Button delBtnSwipeMenu = ViewBindings.findChildViewById(rootView, id);
      if (delBtnSwipeMenu == null) {
        break missingId;
      }

      id = R.id.top_btn_swipe_menu;
      Button topBtnSwipeMenu = ViewBindings.findChildViewById(rootView, id);
      if (topBtnSwipeMenu == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout and runs only after all three buttons are found.
      return new LayoutMessageSwipeMenuBinding((LinearLayout) rootView, btnSetRead, delBtnSwipeMenu,
          topBtnSwipeMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
