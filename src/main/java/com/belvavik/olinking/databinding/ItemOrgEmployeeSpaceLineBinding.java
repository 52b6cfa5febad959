/*
 * Wraps the item_org_employee_space_line layout, which has no bound children, so the binding holds
 * only its LinearLayout root. Both inflate overloads pass the inflated view to bind, which only
 * checks it for null and casts it.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belvavik.olinking.R;

public final class ItemOrgEmployeeSpaceLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemOrgEmployeeSpaceLineBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrgEmployeeSpaceLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrgEmployeeSpaceLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching means the view returned is this layout's own
    // root, not the container.
    View root = inflater.inflate(R.layout.item_org_employee_space_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrgEmployeeSpaceLineBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is what rejects a null view; a non-null view of
    // another type fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemOrgEmployeeSpaceLineBinding((LinearLayout) rootView);
  }
}
