/*
 * Gives typed access to the activity_reset_password layout: a LinearLayout root with a confirm
 * button, three input fields, a title bar and a text label. The inflate overloads inflate that
 * layout and delegate to bind, which can also be called on an already inflated root. bind looks up
 * all six children by id before construction, so an instance has every field set. Otherwise no
 * instance is made and a NullPointerException names the first id that could not be found.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.InputBlankView;
import com.belvavik.olinking.customerview.TitleView;

public final class ActivityResetPasswordBinding implements ViewBinding {
  /**
   * The root is private and reached through getRoot, whose return type matches the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final InputBlankView ibvPsw1;

  @NonNull
  public final InputBlankView ibvPsw2;

  @NonNull
  public final InputBlankView ibvPsw3;

  @NonNull
  public final TitleView title;

  @NonNull
  public final TextView tvInitial;

  private ActivityResetPasswordBinding(@NonNull LinearLayout rootView, @NonNull Button btnSure,
      @NonNull InputBlankView ibvPsw1, @NonNull InputBlankView ibvPsw2,
      @NonNull InputBlankView ibvPsw3, @NonNull TitleView title, @NonNull TextView tvInitial) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.ibvPsw1 = ibvPsw1;
    this.ibvPsw2 = ibvPsw2;
    this.ibvPsw3 = ibvPsw3;
    this.title = title;
    this.tvInitial = tvInitial;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and any attaching happens just after via addView. So a
    // null parent works only with attachToParent false.
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The checks go btn_sure, ibv_psw1, ibv_psw2, ibv_psw3, title, tv_initial, and the first null
    // breaks out with id pointing at that view. Reordering these lines changes which id is named
    // when more than one is missing.
    missingId: {
      id = R.id.btn_sure;
      Button btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.ibv_psw1;
      InputBlankView ibvPsw1 = ViewBindings.findChildViewById(rootView, id);
      if (ibvPsw1 == null) {
        break missingId;
      }

      id = R.id.ibv_psw2;
      InputBlankView ibvPsw2 = ViewBindings.findChildViewById(rootView, id);
      if (ibvPsw2 == null) {
        break missingId;
      }

      id = R.id.ibv_psw3;
      InputBlankView ibvPsw3 = ViewBindings.findChildViewById(rootView, id);
      if (ibvPsw3 == null) {
        break missingId;
      }

      id = R.id.title;
      TitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_initial;
      TextView tvInitial = ViewBindings.findChildViewById(rootView, id);
      if (tvInitial == null) {
        break missingId;
      }

      // The constructor runs only after all six views are found. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new ActivityResetPasswordBinding((LinearLayout) rootView, btnSure, ibvPsw1, ibvPsw2,
          ibvPsw3, title, tvInitial);
    }
    // The id left by the failed lookup becomes its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
