/*
 * Holds typed references to the views of the fragment_ferry_ticket layout, whose root must be a
 * NestedScrollView. Callers either inflate the layout through one of the inflate overloads, which
 * delegate to bind, or pass an already inflated root to bind directly. bind looks up every field's
 * child view by id in a fixed order and builds the instance only when all are found; otherwise it
 * throws and names the first id it could not find. All fields are final, so each reference stays
 * tied to the view found at bind time for the life of the binding.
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
 * Implements ViewBinding so code written against that interface can reach the tree through
 * getRoot. The constructor is private, so the only way to get an instance is through bind,
 * directly or through inflate.
 */
public final class FragmentFerryTicketBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; typed as NestedScrollView because bind casts
   * the root it receives to that class.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Like every public field below, this is non-null once construction succeeds, because bind stops
   * before the constructor whenever a lookup returns null.
   */
  @NonNull
  public final ImageView arrowDeductionStatus;

  @NonNull
  public final ImageView arrowInputDeductionType;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final TextView deductionStatus;

  @NonNull
  public final TextView deductionTax;

  /**
   * The et-prefixed fields are EditText rather than TextView, so they accept typed input; their
   * declared types must match the classes used in the layout.
   */
  @NonNull
  public final EditText etDeductionTaxRate;

  @NonNull
  public final EditText etInvoiceAmount;

  @NonNull
  public final EditText etInvoiceCode;

  @NonNull
  public final EditText etInvoiceNumber;

  @NonNull
  public final EditText etUseAmount;

  @NonNull
  public final TextView flagAmounts;

  @NonNull
  public final TextView flagInvoiceCode;

  @NonNull
  public final TextView flagInvoiceDate;

  @NonNull
  public final TextView flagInvoiceNumber;

  @NonNull
  public final TextView flagUseAmount;

  @NonNull
  public final TextView inputDeductionType;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView tvInvoiceDate;

  @NonNull
  public final TextView untaxedAmount;

  /**
   * The view-prefixed fields mostly hold LinearLayout containers, but viewArrow is an ImageView,
   * so the prefix alone does not tell the type.
   */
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
  public final LinearLayout viewInputDeductionType;

  @NonNull
  public final LinearLayout viewInvoiceCode;

  @NonNull
  public final LinearLayout viewInvoiceDate;

  @NonNull
  public final LinearLayout viewInvoiceNumber;

  @NonNull
  public final LinearLayout viewStatus;

  @NonNull
  public final LinearLayout viewUntaxedAmount;

  @NonNull
  public final LinearLayout viewUseAmount;

  /**
   * Only stores its arguments. Many parameters share a type, so swapping two of them here or in
   * bind's call still compiles but binds fields to the wrong views; the positional order in bind's
   * return statement must match this list exactly.
   */
  private FragmentFerryTicketBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView arrowDeductionStatus, @NonNull ImageView arrowInputDeductionType,
      @NonNull LinearLayout contentView, @NonNull TextView deductionStatus,
      @NonNull TextView deductionTax, @NonNull EditText etDeductionTaxRate,
      @NonNull EditText etInvoiceAmount, @NonNull EditText etInvoiceCode,
      @NonNull EditText etInvoiceNumber, @NonNull EditText etUseAmount,
      @NonNull TextView flagAmounts, @NonNull TextView flagInvoiceCode,
      @NonNull TextView flagInvoiceDate, @NonNull TextView flagInvoiceNumber,
      @NonNull TextView flagUseAmount, @NonNull TextView inputDeductionType,
      @NonNull TextView status, @NonNull TextView tvInvoiceDate,
      @NonNull TextView untaxedAmount, @NonNull LinearLayout viewAmounts,
      @NonNull ImageView viewArrow, @NonNull LinearLayout viewDeductionStatus,
      @NonNull LinearLayout viewDeductionTax, @NonNull LinearLayout viewDeductionTaxRate,
      @NonNull LinearLayout viewInputDeductionType, @NonNull LinearLayout viewInvoiceCode,
      @NonNull LinearLayout viewInvoiceDate, @NonNull LinearLayout viewInvoiceNumber,
      @NonNull LinearLayout viewStatus, @NonNull LinearLayout viewUntaxedAmount,
      @NonNull LinearLayout viewUseAmount) {
    this.rootView = rootView;
    this.arrowDeductionStatus = arrowDeductionStatus;
    this.arrowInputDeductionType = arrowInputDeductionType;
    this.contentView = contentView;
    this.deductionStatus = deductionStatus;
    this.deductionTax = deductionTax;
    this.etDeductionTaxRate = etDeductionTaxRate;
    this.etInvoiceAmount = etInvoiceAmount;
    this.etInvoiceCode = etInvoiceCode;
    this.etInvoiceNumber = etInvoiceNumber;
    this.etUseAmount = etUseAmount;
    this.flagAmounts = flagAmounts;
    this.flagInvoiceCode = flagInvoiceCode;
    this.flagInvoiceDate = flagInvoiceDate;
    this.flagInvoiceNumber = flagInvoiceNumber;
    this.flagUseAmount = flagUseAmount;
    this.inputDeductionType = inputDeductionType;
    this.status = status;
    this.tvInvoiceDate = tvInvoiceDate;
    this.untaxedAmount = untaxedAmount;
    this.viewAmounts = viewAmounts;
    this.viewArrow = viewArrow;
    this.viewDeductionStatus = viewDeductionStatus;
    this.viewDeductionTax = viewDeductionTax;
    this.viewDeductionTaxRate = viewDeductionTaxRate;
    this.viewInputDeductionType = viewInputDeductionType;
    this.viewInvoiceCode = viewInvoiceCode;
    this.viewInvoiceDate = viewInvoiceDate;
    this.viewInvoiceNumber = viewInvoiceNumber;
    this.viewStatus = viewStatus;
    this.viewUntaxedAmount = viewUntaxedAmount;
    this.viewUseAmount = viewUseAmount;
  }

  /**
   * Returns the root found or inflated at bind time, the view to hand to anything that needs the
   * whole tree.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so layout attributes on the root element that depend
   * on a parent are not resolved.
   */
  @NonNull
  public static FragmentFerryTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFerryTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand below; with true,
    // LayoutInflater would return the parent instead of the layout root, and bind needs the layout
    // root to cast it to NestedScrollView.
    View root = inflater.inflate(R.layout.fragment_ferry_ticket, parent, false);
    // Requires a non-null parent whenever attachToParent is true; a null parent here makes addView
    // throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach, so a lookup failure leaves the inflated root already
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentFerryTicketBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    // A break from this labeled block jumps past the return to the throw below, so the only way
    // out other than a successful return is a failed lookup. Because lookups run in a fixed order,
    // the first missing one wins: if both content_view and status were absent, the message would
    // name content_view, since it is checked third.
    missingId: {
      id = R.id.arrow_deduction_status;
      // findChildViewById searches the descendants of rootView for the id and returns null when
      // none matches, which sends control to the throw with id still set to this lookup's id.
      ImageView arrowDeductionStatus = ViewBindings.findChildViewById(rootView, id);
      if (arrowDeductionStatus == null) {
        break missingId;
      }

      id = R.id.arrow_input_deduction_type;
      ImageView arrowInputDeductionType = ViewBindings.findChildViewById(rootView, id);
      if (arrowInputDeductionType == null) {
        break missingId;
      }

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

      id = R.id.et_deduction_tax_rate;
      EditText etDeductionTaxRate = ViewBindings.findChildViewById(rootView, id);
      if (etDeductionTaxRate == null) {
        break missingId;
      }

      id = R.id.et_invoice_amount;
      EditText etInvoiceAmount = ViewBindings.findChildViewById(rootView, id);
      if (etInvoiceAmount == null) {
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

      id = R.id.flag_invoice_date;
      TextView flagInvoiceDate = ViewBindings.findChildViewById(rootView, id);
      if (flagInvoiceDate == null) {
        break missingId;
      }

      id = R.id.flag_invoice_number;
      TextView flagInvoiceNumber = ViewBindings.findChildViewById(rootView, id);
      if (flagInvoiceNumber == null) {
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

      // The local type at each lookup is inferred from the generic result, so a view of the wrong
      // class under this id fails with ClassCastException here rather than taking the missing-id
      // path.
      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.tv_invoice_date;
      TextView tvInvoiceDate = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceDate == null) {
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

      // Declared as ImageView unlike the surrounding LinearLayout lookups; changing its class in
      // the layout requires changing both this local and the field.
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

      id = R.id.view_invoice_date;
      LinearLayout viewInvoiceDate = ViewBindings.findChildViewById(rootView, id);
      if (viewInvoiceDate == null) {
        break missingId;
      }

      id = R.id.view_invoice_number;
      LinearLayout viewInvoiceNumber = ViewBindings.findChildViewById(rootView, id);
      if (viewInvoiceNumber == null) {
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

      id = R.id.view_use_amount;
      LinearLayout viewUseAmount = ViewBindings.findChildViewById(rootView, id);
      if (viewUseAmount == null) {
        break missingId;
      }

      // The cast runs only after every child lookup succeeded, so a layout whose top element is
      // not a NestedScrollView fails here with ClassCastException rather than a missing-id
      // message.
      return new FragmentFerryTicketBinding((NestedScrollView) rootView, arrowDeductionStatus,
          arrowInputDeductionType, contentView, deductionStatus, deductionTax, etDeductionTaxRate,
          etInvoiceAmount, etInvoiceCode, etInvoiceNumber, etUseAmount, flagAmounts,
          flagInvoiceCode, flagInvoiceDate, flagInvoiceNumber, flagUseAmount, inputDeductionType,
          status, tvInvoiceDate, untaxedAmount, viewAmounts, viewArrow, viewDeductionStatus,
          viewDeductionTax, viewDeductionTaxRate, viewInputDeductionType, viewInvoiceCode,
          viewInvoiceDate, viewInvoiceNumber, viewStatus, viewUntaxedAmount, viewUseAmount);
    }
    // id still holds the last id attempted, which is the one whose lookup failed; getResourceName
    // turns it into the package:type/entry form, so a missing status view is reported by its entry
    // name status with the package and id type in front.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a binding with some fields unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
