/*
 * Binds popwind_account_cancellation, a LinearLayout root with two buttons and three text views.
 * inflate loads the layout and delegates to bind, which finds each view by id and throws naming
 * the first one it cannot find.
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

public final class PopwindAccountCancellationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The negative and positive buttons are only exposed; click handling is attached by whoever uses
   * the binding.
   */
  @NonNull
  public final Button negativeButton;

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final TextView tvShowContent;

  @NonNull
  public final TextView tvShowExtra;

  @NonNull
  public final TextView tvTitle;

  private PopwindAccountCancellationBinding(@NonNull LinearLayout rootView, @NonNull Button negativeButton, @NonNull Button positiveButton, @NonNull TextView tvShowContent, @NonNull TextView tvShowExtra, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.tvShowContent = tvShowContent;
    this.tvShowExtra = tvShowExtra;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindAccountCancellationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's layout params are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindAccountCancellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, and the view is added only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.popwind_account_cancellation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindAccountCancellationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order negative_button, positive_button, tv_show_content, tv_show_extra,
    // tv_title, and the first missing one is reported.
    missingId: {
      id = R.id.negative_button;
      Button negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positive_button;
      Button positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.tv_show_content;
      TextView tvShowContent = ViewBindings.findChildViewById(rootView, id);
      if (tvShowContent == null) {
        break missingId;
      }

      id = R.id.tv_show_extra;
      TextView tvShowExtra = ViewBindings.findChildViewById(rootView, id);
      if (tvShowExtra == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new PopwindAccountCancellationBinding((LinearLayout) rootView, negativeButton, positiveButton, tvShowContent, tvShowExtra, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the id that failed, not its number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
