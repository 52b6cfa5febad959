/*
 * Binds the two banner views of the invoices-and-accounts layout, whose root is a
 * ConstraintLayout. inflate builds the tree from R.layout.activity_invoices_and_accounts and hands
 * it to bind. bind looks up banner and then banner2, and creates the binding only if both exist.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.application.enterpriseportal.DynamicLayoutBanner;

public final class ActivityInvoicesAndAccountsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DynamicLayoutBanner banner;

  @NonNull
  public final DynamicLayoutBanner banner2;

  private ActivityInvoicesAndAccountsBinding(@NonNull ConstraintLayout rootView,
      @NonNull DynamicLayoutBanner banner, @NonNull DynamicLayoutBanner banner2) {
    this.rootView = rootView;
    this.banner = banner;
    this.banner2 = banner2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvoicesAndAccountsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because addView is called
   * on it directly. The parent is passed to the inflater only to build layout params.
   */
  @NonNull
  public static ActivityInvoicesAndAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_invoices_and_accounts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvoicesAndAccountsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // If banner is found but banner2 is not, id stays at R.id.banner2 and that name is reported
      // below.
      id = R.id.banner;
      DynamicLayoutBanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.banner2;
      DynamicLayoutBanner banner2 = ViewBindings.findChildViewById(rootView, id);
      if (banner2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityInvoicesAndAccountsBinding((ConstraintLayout) rootView, banner, banner2);
    }
    // Resolves the id of the first missing banner to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
