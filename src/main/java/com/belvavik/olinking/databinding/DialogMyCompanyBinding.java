/*
 * Gives typed access to the dialog_my_company layout: a RecyclerView and a title TextView under a
 * LinearLayout root. The inflate overloads produce the view tree and pass it to bind. bind
 * resolves both children by id and either returns the binding or throws naming the missing id.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;

public final class DialogMyCompanyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvMyCompany;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only after bind found both children, so neither field is null.
   */
  private DialogMyCompanyBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvMyCompany, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvMyCompany = rvMyCompany;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMyCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMyCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params here; the addView below performs any
    // attaching.
    View root = inflater.inflate(R.layout.dialog_my_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMyCompanyBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below with its id.
    int id;
    // rv_my_company is checked first, so it is the id reported when both views are missing.
    missingId: {
      id = R.id.rv_my_company;
      RecyclerView rvMyCompany = ViewBindings.findChildViewById(rootView, id);
      if (rvMyCompany == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogMyCompanyBinding((LinearLayout) rootView, rvMyCompany, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
