/*
 * Holds typed references to the two required views of the fragment_join_enterprise layout, a
 * CheckBox and a custom InputBlankView, under a LinearLayout root. The inflate overloads inflate
 * that layout and end in bind, which finds both IDs in order and throws naming the first one
 * absent.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.InputBlankView;

public final class FragmentJoinEnterpriseBinding implements ViewBinding {
@NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox btnLogin;

  /**
   * Typed as the project's own InputBlankView, so the view under ibv_ins_join_ent must be that
   * class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final InputBlankView ibvInsJoinEnt;

  private FragmentJoinEnterpriseBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox btnLogin, @NonNull InputBlankView ibvInsJoinEnt) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.ibvInsJoinEnt = ibvInsJoinEnt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJoinEnterpriseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJoinEnterpriseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches below, so bind receives the layout's own root
    // to cast to LinearLayout.
    View root = inflater.inflate(R.layout.fragment_join_enterprise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJoinEnterpriseBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.btn_login;
      CheckBox btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.ibv_ins_join_ent;
      InputBlankView ibvInsJoinEnt = ViewBindings.findChildViewById(rootView, id);
      if (ibvInsJoinEnt == null) {
        break missingId;
      }

      // Reached only after both lookups succeed. The cast requires the layout's top element to be
      // a LinearLayout.
      return new FragmentJoinEnterpriseBinding((LinearLayout) rootView, btnLogin, ibvInsJoinEnt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
