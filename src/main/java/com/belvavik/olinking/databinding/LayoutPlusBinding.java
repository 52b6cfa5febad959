/*
 * Binds the layout_plus view tree, rooted at a ConstraintLayout, to nine typed children, including
 * a RecyclerView and the project's PortraitView, so callers reach them without their own lookups.
 * inflate creates the tree and passes it to bind. bind resolves every ID in alphabetical order and
 * builds the binding only if all nine are found; otherwise it throws a NullPointerException
 * carrying the resource name of the first absent one. The binding only holds references; the
 * RecyclerView gets no adapter or layout manager here.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.belvavik.olinking.customerview.PortraitView;

public final class LayoutPlusBinding implements ViewBinding {
  /**
   * Root of the tree, kept private and returned by getRoot as a ConstraintLayout; bind's cast
   * requires the layout's top view to be of that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final TextView dayOfMonth;

  @NonNull
  public final TextView dayOfWeek;

  @NonNull
  public final TextView monthYear;

  @NonNull
  public final PortraitView pvCompanyLogo;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlCancel;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView tvCompanyName;

  /**
   * Private, and bind is its only caller, so cancel, rlCancel and every other field are non-null
   * in each instance.
   */
  private LayoutPlusBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cancel,
      @NonNull TextView dayOfMonth, @NonNull TextView dayOfWeek, @NonNull TextView monthYear,
      @NonNull PortraitView pvCompanyLogo, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlCancel, @NonNull LinearLayout topLayout,
      @NonNull TextView tvCompanyName) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.dayOfMonth = dayOfMonth;
    this.dayOfWeek = dayOfWeek;
    this.monthYear = monthYear;
    this.pvCompanyLogo = pvCompanyLogo;
    this.recyclerView = recyclerView;
    this.rlCancel = rlCancel;
    this.topLayout = topLayout;
    this.tvCompanyName = tvCompanyName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attaching, so the result is the new root rather than the parent
    // while a given parent still provides layout params. With attachToParent true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.layout_plus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlusBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that on a break it names the failing child. For example, if
    // only top_layout is absent, the seven earlier lookups succeed and the error names top_layout.
    missingId: {
      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.day_of_month;
      TextView dayOfMonth = ViewBindings.findChildViewById(rootView, id);
      if (dayOfMonth == null) {
        break missingId;
      }

      id = R.id.day_of_week;
      TextView dayOfWeek = ViewBindings.findChildViewById(rootView, id);
      if (dayOfWeek == null) {
        break missingId;
      }

      id = R.id.month_year;
      TextView monthYear = ViewBindings.findChildViewById(rootView, id);
      if (monthYear == null) {
        break missingId;
      }

      id = R.id.pv_company_logo;
      // The generic lookup result is cast to PortraitView at assignment. A view with this ID but
      // of another class fails with ClassCastException rather than the missing-view error.
      PortraitView pvCompanyLogo = ViewBindings.findChildViewById(rootView, id);
      if (pvCompanyLogo == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_cancel;
      RelativeLayout rlCancel = ViewBindings.findChildViewById(rootView, id);
      if (rlCancel == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      // All nine children were found; the cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new LayoutPlusBinding((ConstraintLayout) rootView, cancel, dayOfMonth, dayOfWeek,
          monthYear, pvCompanyLogo, recyclerView, rlCancel, topLayout, tvCompanyName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
