/*
 * Gives typed access to the nine child views of the dialog_of_single_selector layout, whose root
 * is a LinearLayout. They include a ClearEditText from the app's customerview package, a
 * RecyclerView, a RelativeLayout named loader, and several TextViews. bind resolves each child by
 * id in a fixed sequence and builds the instance only when all nine are present. Otherwise it
 * throws with the first missing id's resource name. The inflate overloads only create and
 * optionally attach the tree before calling bind.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.ClearEditText;

public final class DialogOfSingleSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText etSearch;

  @NonNull
  public final ConstraintLayout llRecyclerContent;

  @NonNull
  public final LinearLayout llSureLayout;

  @NonNull
  public final RelativeLayout loader;

  @NonNull
  public final TextView nullTips;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private and called only from bind, after all nine lookups succeeded, so no field ever holds
   * null.
   */
  private DialogOfSingleSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText etSearch, @NonNull ConstraintLayout llRecyclerContent,
      @NonNull LinearLayout llSureLayout, @NonNull RelativeLayout loader,
      @NonNull TextView nullTips, @NonNull RecyclerView recycleView, @NonNull TextView tvCancel,
      @NonNull TextView tvSure, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.llRecyclerContent = llRecyclerContent;
    this.llSureLayout = llSureLayout;
    this.loader = loader;
    this.nullTips = nullTips;
    this.recycleView = recycleView;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOfSingleSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, giving a detached root with no parent layout params
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOfSingleSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root is returned here. A true attachToParent then
    // adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_of_single_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOfSingleSelectorBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below with its id.
    int id;
    // Nine checks run in field order from et_search to tv_title, and one absent view stops the
    // rest. For example, if null_tips is missing, recycle_view, tv_cancel, tv_sure and tv_title
    // are never looked up, and null_tips is named even if those are missing too.
    missingId: {
      id = R.id.et_search;
      ClearEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ll_recycler_content;
      ConstraintLayout llRecyclerContent = ViewBindings.findChildViewById(rootView, id);
      if (llRecyclerContent == null) {
        break missingId;
      }

      id = R.id.ll_sure_layout;
      LinearLayout llSureLayout = ViewBindings.findChildViewById(rootView, id);
      if (llSureLayout == null) {
        break missingId;
      }

      id = R.id.loader;
      RelativeLayout loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.null_tips;
      TextView nullTips = ViewBindings.findChildViewById(rootView, id);
      if (nullTips == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException here.
      return new DialogOfSingleSelectorBinding((LinearLayout) rootView, etSearch, llRecyclerContent,
          llSureLayout, loader, nullTips, recycleView, tvCancel, tvSure, tvTitle);
    }
    // Runs only on a break, with id left at the failing lookup's value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
