/*
 * Binds a window layout whose RelativeLayout root holds a single Button. bind resolves that button
 * once, and both inflate overloads route through it, so callers get the button and the root
 * without searching the tree.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;

public final class EnterpriseWindowLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * No listener is set here; callers attach behaviour to it.
   */
  @NonNull
  public final Button btnWindow;

  private EnterpriseWindowLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnWindow) {
    this.rootView = rootView;
    this.btnWindow = btnWindow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnterpriseWindowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnterpriseWindowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.enterprise_window_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnterpriseWindowLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // With only one lookup, a failure here always reports btn_window.
      id = R.id.btn_window;
      Button btnWindow = ViewBindings.findChildViewById(rootView, id);
      if (btnWindow == null) {
        break missingId;
      }

      // The root is cast only after the button is found, so a missing button is reported before a
      // wrong root type would be.
      return new EnterpriseWindowLayoutBinding((RelativeLayout) rootView, btnWindow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
