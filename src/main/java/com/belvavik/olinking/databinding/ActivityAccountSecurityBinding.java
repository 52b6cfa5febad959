/*
 * Binds the activity_account_security layout, whose root is a ConstraintLayout, to one TextView,
 * three HorizontalItemsView rows and a TitleView. Both inflate overloads route through bind. bind
 * builds the holder only after finding all five children, and otherwise throws a
 * NullPointerException naming the first absent ID.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.HorizontalItemsView;
import com.belvavik.olinking.customerview.TitleView;

public final class ActivityAccountSecurityBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so getRoot returns that type and bind casts the root to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accountCancellation;

  @NonNull
  public final HorizontalItemsView modifyCellphone;

  @NonNull
  public final HorizontalItemsView modifyLoginPsw;

  @NonNull
  public final TitleView title;

  @NonNull
  public final HorizontalItemsView uniqueCode;

  private ActivityAccountSecurityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountCancellation, @NonNull HorizontalItemsView modifyCellphone,
      @NonNull HorizontalItemsView modifyLoginPsw, @NonNull TitleView title,
      @NonNull HorizontalItemsView uniqueCode) {
    this.rootView = rootView;
    this.accountCancellation = accountCancellation;
    this.modifyCellphone = modifyCellphone;
    this.modifyLoginPsw = modifyLoginPsw;
    this.title = title;
    this.uniqueCode = uniqueCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment; the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view as the layout root. When attachToParent is true,
    // the root is then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.activity_account_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSecurityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups proceed from account_cancellation to unique_code. A layout missing both
    // modify_login_psw and title reports only modify_login_psw, because the break happens at the
    // first null.
    missingId: {
      id = R.id.account_cancellation;
      TextView accountCancellation = ViewBindings.findChildViewById(rootView, id);
      if (accountCancellation == null) {
        break missingId;
      }

      id = R.id.modify_cellphone;
      HorizontalItemsView modifyCellphone = ViewBindings.findChildViewById(rootView, id);
      if (modifyCellphone == null) {
        break missingId;
      }

      id = R.id.modify_login_psw;
      HorizontalItemsView modifyLoginPsw = ViewBindings.findChildViewById(rootView, id);
      if (modifyLoginPsw == null) {
        break missingId;
      }

      id = R.id.title;
      TitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.unique_code;
      HorizontalItemsView uniqueCode = ViewBindings.findChildViewById(rootView, id);
      if (uniqueCode == null) {
        break missingId;
      }

      // Constructed only when every lookup succeeded, so none of the public fields is null; the
      // root must be a ConstraintLayout or the cast throws.
      return new ActivityAccountSecurityBinding((ConstraintLayout) rootView, accountCancellation,
          modifyCellphone, modifyLoginPsw, title, uniqueCode);
    }
    // id still holds the ID whose lookup failed, turned here into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
