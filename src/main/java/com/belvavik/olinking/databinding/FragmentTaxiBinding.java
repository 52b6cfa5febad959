/*
 * Gives typed access to the views of the fragment_taxi layout: the arrows, text fields, labels and
 * row containers of one screen. Callers either inflate the layout through one of the inflate
 * methods or pass an already inflated tree to bind. inflate always ends in bind, and bind looks up
 * every required view before the private constructor stores them. Each view reference is final, so
 * an instance is fixed to the one view tree it was built from. The first required view that cannot
 * be found aborts binding with a NullPointerException naming that view's resource id, so no partly
 * filled binding is ever returned.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;

/**
 * Holds one reference per required view of a single inflated layout, plus its root; every
 * reference is non-null and set once by the constructor.
 */
public final class FragmentTaxiBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The four arrow_* ImageViews and viewArrow below are plain children of the tree; this class
   * only holds them and attaches no listeners or state.
   */
  @NonNull
  public final ImageView arrowDeductionStatus;

  @NonNull
  public final ImageView arrowDropOffTime;

  @NonNull
  public final ImageView arrowInputDeductionType;

  @NonNull
  public final ImageView arrowPickupTime;

  /**
   * Like every other field, this is the first view with its id found under the root, not
   * necessarily a direct child of it.
   */
  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final TextView deductionStatus;

  @NonNull
  public final TextView deductionTax;

  /**
   * The et_* fields and mileage are EditTexts, so their text can change after binding; read it
   * when needed rather than caching it at bind time.
   */
  @NonNull
  public final EditText etAmounts;

  @NonNull
  public final EditText etDeductionTaxRate;

  @NonNull
  public final EditText etInvoiceCode;

  @NonNull
  public final EditText etInvoiceNumber;

  @NonNull
  public final EditText etUseAmount;

  /**
   * The flag_* TextViews are looked up and stored the same way as every other field; this class
   * sets none of their text or visibility.
   */
  @NonNull
  public final TextView flagAmounts;

  @NonNull
  public final TextView flagInvoiceCode;

  @NonNull
  public final TextView flagInvoiceNumber;

  @NonNull
  public final TextView flagRideDate;

  @NonNull
  public final TextView flagUseAmount;

  @NonNull
  public final TextView inputDeductionType;

  @NonNull
  public final EditText mileage;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView tvDropOffTime;

  @NonNull
  public final TextView tvPickupTime;

  @NonNull
  public final TextView tvRideDate;

  @NonNull
  public final TextView untaxedAmount;

  @NonNull
  public final LinearLayout viewAmounts;

  @NonNull
  public final ImageView viewArrow;

  @NonNull
  public final LinearLayout viewDeductionStatus;

  @NonNull
  public final LinearLayout viewDeductionTax;

  @NonNull
  public final LinearLayout viewDeductionTaxRate;

  @NonNull
  public final LinearLayout viewDropOffTime;

  @NonNull
  public final LinearLayout viewInputDeductionType;

  @NonNull
  public final LinearLayout viewInvoiceCode;

  @NonNull
  public final LinearLayout viewInvoiceNumber;

  @NonNull
  public final LinearLayout viewMileage;

  @NonNull
  public final LinearLayout viewPickupTime;

  @NonNull
  public final LinearLayout viewRideDate;

  @NonNull
  public final LinearLayout viewStatus;

  @NonNull
  public final LinearLayout viewUntaxedAmount;

  @NonNull
  public final LinearLayout viewUseAmount;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the assignments copy references in parameter order and do no further checks.
   */
  private FragmentTaxiBinding(@NonNull NestedScrollView rootView, @NonNull ImageView arrowDeductionStatus,
      @NonNull ImageView arrowDropOffTime, @NonNull ImageView arrowInputDeductionType,
      @NonNull ImageView arrowPickupTime, @NonNull LinearLayout contentView,
      @NonNull TextView deductionStatus, @NonNull TextView deductionTax, @NonNull EditText etAmounts,
      @NonNull EditText etDeductionTaxRate, @NonNull EditText etInvoiceCode,
      @NonNull EditText etInvoiceNumber, @NonNull EditText etUseAmount,
      @NonNull TextView flagAmounts, @NonNull TextView flagInvoiceCode,
      @NonNull TextView flagInvoiceNumber, @NonNull TextView flagRideDate,
      @NonNull TextView flagUseAmount, @NonNull TextView inputDeductionType,
      @NonNull EditText mileage, @NonNull TextView status, @NonNull TextView tvDropOffTime,
      @NonNull TextView tvPickupTime, @NonNull TextView tvRideDate, @NonNull TextView untaxedAmount,
      @NonNull LinearLayout viewAmounts, @NonNull ImageView viewArrow,
      @NonNull LinearLayout viewDeductionStatus, @NonNull LinearLayout viewDeductionTax,
      @NonNull LinearLayout viewDeductionTaxRate, @NonNull LinearLayout viewDropOffTime,
      @NonNull LinearLayout viewInputDeductionType, @NonNull LinearLayout viewInvoiceCode,
      @NonNull LinearLayout viewInvoiceNumber, @NonNull LinearLayout viewMileage,
      @NonNull LinearLayout viewPickupTime, @NonNull LinearLayout viewRideDate,
      @NonNull LinearLayout viewStatus, @NonNull LinearLayout viewUntaxedAmount,
      @NonNull LinearLayout viewUseAmount) {
    this.rootView = rootView;
    this.arrowDeductionStatus = arrowDeductionStatus;
    this.arrowDropOffTime = arrowDropOffTime;
    this.arrowInputDeductionType = arrowInputDeductionType;
    this.arrowPickupTime = arrowPickupTime;
    this.contentView = contentView;
    this.deductionStatus = deductionStatus;
    this.deductionTax = deductionTax;
    this.etAmounts = etAmounts;
    this.etDeductionTaxRate = etDeductionTaxRate;
    this.etInvoiceCode = etInvoiceCode;
    this.etInvoiceNumber = etInvoiceNumber;
    this.etUseAmount = etUseAmount;
    this.flagAmounts = flagAmounts;
    this.flagInvoiceCode = flagInvoiceCode;
    this.flagInvoiceNumber = flagInvoiceNumber;
    this.flagRideDate = flagRideDate;
    this.flagUseAmount = flagUseAmount;
    this.inputDeductionType = inputDeductionType;
    this.mileage = mileage;
    this.status = status;
    this.tvDropOffTime = tvDropOffTime;
    this.tvPickupTime = tvPickupTime;
    this.tvRideDate = tvRideDate;
    this.untaxedAmount = untaxedAmount;
    this.viewAmounts = viewAmounts;
    this.viewArrow = viewArrow;
    this.viewDeductionStatus = viewDeductionStatus;
    this.viewDeductionTax = viewDeductionTax;
    this.viewDeductionTaxRate = viewDeductionTaxRate;
    this.viewDropOffTime = viewDropOffTime;
    this.viewInputDeductionType = viewInputDeductionType;
    this.viewInvoiceCode = viewInvoiceCode;
    this.viewInvoiceNumber = viewInvoiceNumber;
    this.viewMileage = viewMileage;
    this.viewPickupTime = viewPickupTime;
    this.viewRideDate = viewRideDate;
    this.viewStatus = viewStatus;
    this.viewUntaxedAmount = viewUntaxedAmount;
    this.viewUseAmount = viewUseAmount;
  }

  /**
   * Satisfies ViewBinding by returning the same root that bind received, which is what a fragment
   * hands back as its view.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached anywhere and the caller must add it to a
   * hierarchy; with a null parent, LayoutInflater also cannot turn the root's layout_* attributes
   * into layout params.
   */
  @NonNull
  public static FragmentTaxiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because it is dereferenced
   * by addView. parent may be null only when attachToParent is false.
   */
  @NonNull
  public static FragmentTaxiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false so that the returned view is the layout's own root rather than
    // parent; bind needs that root to cast it and search beneath it. parent is still passed so its
    // layout params apply.
    View root = inflater.inflate(R.layout.fragment_taxi, parent, false);
    if (attachToParent) {
      // Attaching happens only after inflation has finished, with the same outcome as inflating
      // straight into parent, while root stays the layout root.
      parent.addView(root);
    }
    // bind throws if any required view is missing, and by then the root may already have been
    // added to parent.
    return bind(root);
  }

  /**
   * Precondition: rootView must be the root of a tree inflated from fragment_taxi and must be a
   * NestedScrollView. Each of the 39 ids is looked up under it in a fixed order. A missing view
   * ends in a NullPointerException; a view of the wrong class, or a root that is not a
   * NestedScrollView, ends in a ClassCastException.
   */
  @NonNull
  public static FragmentTaxiBinding bind(@NonNull View rootView) {
    // Any required view that is not found breaks out to the error below with its id.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error code
    // after it. id always holds the id of the lookup in progress, so the message names the exact
    // view that failed.
    missingId: {
      // id must be set before each lookup, because after a break it is the only record of which
      // view was missing. For example, if et_amounts is absent, the first seven lookups succeed,
      // the eighth leaves id equal to R.id.et_amounts, and the message ends in id/et_amounts.
      id = R.id.arrow_deduction_status;
      // findChildViewById is generic, so the assignment fixes the expected class; a view with this
      // id but another class throws ClassCastException here instead of breaking out.
      ImageView arrowDeductionStatus = ViewBindings.findChildViewById(rootView, id);
      if (arrowDeductionStatus == null) {
        break missingId;
      }

      id = R.id.arrow_drop_off_time;
      ImageView arrowDropOffTime = ViewBindings.findChildViewById(rootView, id);
      if (arrowDropOffTime == null) {
        break missingId;
      }

      id = R.id.arrow_input_deduction_type;
      ImageView arrowInputDeductionType = ViewBindings.findChildViewById(rootView, id);
      if (arrowInputDeductionType == null) {
        break missingId;
      }

      id = R.id.arrow_pickup_time;
      ImageView arrowPickupTime = ViewBindings.findChildViewById(rootView, id);
      if (arrowPickupTime == null) {
        break missingId;
      }

      // A LinearLayout, unlike the TextView and EditText lookups around it; whether a lookup
      // succeeds depends only on id and class, not on where the view sits in the tree.
      id = R.id.content_view;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.deduction_status;
      TextView deductionStatus = ViewBindings.findChildViewById(rootView, id);
      if (deductionStatus == null) {
        break missingId;
      }

      id = R.id.deduction_tax;
      TextView deductionTax = ViewBindings.findChildViewById(rootView, id);
      if (deductionTax == null) {
        break missingId;
      }

      id = R.id.et_amounts;
      EditText etAmounts = ViewBindings.findChildViewById(rootView, id);
      if (etAmounts == null) {
        break missingId;
      }

      id = R.id.et_deduction_tax_rate;
      EditText etDeductionTaxRate = ViewBindings.findChildViewById(rootView, id);
      if (etDeductionTaxRate == null) {
        break missingId;
      }

      id = R.id.et_invoice_code;
      EditText etInvoiceCode = ViewBindings.findChildViewById(rootView, id);
      if (etInvoiceCode == null) {
        break missingId;
      }

      id = R.id.et_invoice_number;
      EditText etInvoiceNumber = ViewBindings.findChildViewById(rootView, id);
      if (etInvoiceNumber == null) {
        break missingId;
      }

      id = R.id.et_use_amount;
      EditText etUseAmount = ViewBindings.findChildViewById(rootView, id);
      if (etUseAmount == null) {
        break missingId;
      }

      id = R.id.flag_amounts;
      TextView flagAmounts = ViewBindings.findChildViewById(rootView, id);
      if (flagAmounts == null) {
        break missingId;
      }

      id = R.id.flag_invoice_code;
      TextView flagInvoiceCode = ViewBindings.findChildViewById(rootView, id);
      if (flagInvoiceCode == null) {
        break missingId;
      }

      id = R.id.flag_invoice_number;
      TextView flagInvoiceNumber = ViewBindings.findChildViewById(rootView, id);
      if (flagInvoiceNumber == null) {
        break missingId;
      }

      id = R.id.flag_ride_date;
      TextView flagRideDate = ViewBindings.findChildViewById(rootView, id);
      if (flagRideDate == null) {
        break missingId;
      }

      id = R.id.flag_use_amount;
      TextView flagUseAmount = ViewBindings.findChildViewById(rootView, id);
      if (flagUseAmount == null) {
        break missingId;
      }

      id = R.id.input_deduction_type;
      TextView inputDeductionType = ViewBindings.findChildViewById(rootView, id);
      if (inputDeductionType == null) {
        break missingId;
      }

      // mileage is an EditText even though its name lacks the et_ prefix, so the layout must
      // declare that id on an EditText or a subclass.
      id = R.id.mileage;
      EditText mileage = ViewBindings.findChildViewById(rootView, id);
      if (mileage == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.tv_drop_off_time;
      TextView tvDropOffTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDropOffTime == null) {
        break missingId;
      }

      id = R.id.tv_pickup_time;
      TextView tvPickupTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPickupTime == null) {
        break missingId;
      }

      id = R.id.tv_ride_date;
      TextView tvRideDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRideDate == null) {
        break missingId;
      }

      id = R.id.untaxed_amount;
      TextView untaxedAmount = ViewBindings.findChildViewById(rootView, id);
      if (untaxedAmount == null) {
        break missingId;
      }

      id = R.id.view_amounts;
      LinearLayout viewAmounts = ViewBindings.findChildViewById(rootView, id);
      if (viewAmounts == null) {
        break missingId;
      }

      // Unlike the other view_* ids, this one must be an ImageView, not a LinearLayout.
      id = R.id.view_arrow;
      ImageView viewArrow = ViewBindings.findChildViewById(rootView, id);
      if (viewArrow == null) {
        break missingId;
      }

      id = R.id.view_deduction_status;
      LinearLayout viewDeductionStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewDeductionStatus == null) {
        break missingId;
      }

      id = R.id.view_deduction_tax;
      LinearLayout viewDeductionTax = ViewBindings.findChildViewById(rootView, id);
      if (viewDeductionTax == null) {
        break missingId;
      }

      id = R.id.view_deduction_tax_rate;
      LinearLayout viewDeductionTaxRate = ViewBindings.findChildViewById(rootView, id);
      if (viewDeductionTaxRate == null) {
        break missingId;
      }

      id = R.id.view_drop_off_time;
      LinearLayout viewDropOffTime = ViewBindings.findChildViewById(rootView, id);
      if (viewDropOffTime == null) {
        break missingId;
      }

      id = R.id.view_input_deduction_type;
      LinearLayout viewInputDeductionType = ViewBindings.findChildViewById(rootView, id);
      if (viewInputDeductionType == null) {
        break missingId;
      }

      id = R.id.view_invoice_code;
      LinearLayout viewInvoiceCode = ViewBindings.findChildViewById(rootView, id);
      if (viewInvoiceCode == null) {
        break missingId;
      }

      id = R.id.view_invoice_number;
      LinearLayout viewInvoiceNumber = ViewBindings.findChildViewById(rootView, id);
      if (viewInvoiceNumber == null) {
        break missingId;
      }

      id = R.id.view_mileage;
      LinearLayout viewMileage = ViewBindings.findChildViewById(rootView, id);
      if (viewMileage == null) {
        break missingId;
      }

      id = R.id.view_pickup_time;
      LinearLayout viewPickupTime = ViewBindings.findChildViewById(rootView, id);
      if (viewPickupTime == null) {
        break missingId;
      }

      id = R.id.view_ride_date;
      LinearLayout viewRideDate = ViewBindings.findChildViewById(rootView, id);
      if (viewRideDate == null) {
        break missingId;
      }

      id = R.id.view_status;
      LinearLayout viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      id = R.id.view_untaxed_amount;
      LinearLayout viewUntaxedAmount = ViewBindings.findChildViewById(rootView, id);
      if (viewUntaxedAmount == null) {
        break missingId;
      }

      // The last lookup; reaching the return means all 39 views were found.
      id = R.id.view_use_amount;
      LinearLayout viewUseAmount = ViewBindings.findChildViewById(rootView, id);
      if (viewUseAmount == null) {
        break missingId;
      }

      // The root is cast only after every child lookup has succeeded, so a missing view is
      // reported before a root of the wrong class would be.
      return new FragmentTaxiBinding((NestedScrollView) rootView, arrowDeductionStatus,
          arrowDropOffTime, arrowInputDeductionType, arrowPickupTime, contentView,
          deductionStatus, deductionTax, etAmounts, etDeductionTaxRate, etInvoiceCode,
          etInvoiceNumber, etUseAmount, flagAmounts, flagInvoiceCode, flagInvoiceNumber,
          flagRideDate, flagUseAmount, inputDeductionType, mileage, status, tvDropOffTime,
          tvPickupTime, tvRideDate, untaxedAmount, viewAmounts, viewArrow, viewDeductionStatus,
          viewDeductionTax, viewDeductionTaxRate, viewDropOffTime, viewInputDeductionType,
          viewInvoiceCode, viewInvoiceNumber, viewMileage, viewPickupTime, viewRideDate,
          viewStatus, viewUntaxedAmount, viewUseAmount);
    }
    // Reached only through a break. getResourceName gives the full name in package:type/entry
    // form, which is clearer to read in a log than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException with a message, not a null return, so callers never receive a binding
    // with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
