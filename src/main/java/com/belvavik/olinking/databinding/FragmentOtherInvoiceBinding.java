/*
 * Binds the views of the fragment_other_invoice layout to typed final fields, so callers reach
 * them without their own findViewById calls. Either inflate overload turns the layout into a view
 * tree and hands its root to bind. bind looks up each of the 26 child views by ID in a fixed order
 * and passes them, with the root, to the private constructor. bind can also be called directly on
 * a root that was inflated elsewhere. If any lookup finds nothing, no binding is created and a
 * NullPointerException naming the missing ID is thrown instead.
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

public final class FragmentOtherInvoiceBinding implements ViewBinding {
  /**
   * The root of the inflated tree. bind casts the root it is given to NestedScrollView, so a root
   * of any other type fails with ClassCastException before the constructor runs. It is private and
   * reached only through getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Every public field below is assigned exactly once, in the constructor, from a lookup that bind
   * has already checked for null, so none of them is null on a constructed binding.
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

  @NonNull
  public final EditText etDeductionTaxRate;

  @NonNull
  public final EditText etInvoiceAmount;

  @NonNull
  public final EditText etInvoiceContent;

  @NonNull
  public final EditText etUseAmount;

  @NonNull
  public final TextView flagAmounts;

  @NonNull
  public final TextView flagInvoiceDate;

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
  public final LinearLayout viewInvoiceDate;

  @NonNull
  public final LinearLayout viewStatus;

  @NonNull
  public final LinearLayout viewUntaxedAmount;

  @NonNull
  public final LinearLayout viewUseAmount;

  /**
   * Private, so instances come only from bind (directly or through inflate), which guarantees the
   * non-null arguments; the constructor itself checks nothing.
   */
  private FragmentOtherInvoiceBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView arrowDeductionStatus, @NonNull ImageView arrowInputDeductionType,
      @NonNull LinearLayout contentView, @NonNull TextView deductionStatus,
      @NonNull TextView deductionTax, @NonNull EditText etDeductionTaxRate,
      @NonNull EditText etInvoiceAmount, @NonNull EditText etInvoiceContent,
      @NonNull EditText etUseAmount, @NonNull TextView flagAmounts,
      @NonNull TextView flagInvoiceDate, @NonNull TextView flagUseAmount,
      @NonNull TextView inputDeductionType, @NonNull TextView status,
      @NonNull TextView tvInvoiceDate, @NonNull TextView untaxedAmount,
      @NonNull LinearLayout viewAmounts, @NonNull ImageView viewArrow,
      @NonNull LinearLayout viewDeductionStatus, @NonNull LinearLayout viewDeductionTax,
      @NonNull LinearLayout viewDeductionTaxRate, @NonNull LinearLayout viewInputDeductionType,
      @NonNull LinearLayout viewInvoiceDate, @NonNull LinearLayout viewStatus,
      @NonNull LinearLayout viewUntaxedAmount, @NonNull LinearLayout viewUseAmount) {
    this.rootView = rootView;
    this.arrowDeductionStatus = arrowDeductionStatus;
    this.arrowInputDeductionType = arrowInputDeductionType;
    this.contentView = contentView;
    this.deductionStatus = deductionStatus;
    this.deductionTax = deductionTax;
    this.etDeductionTaxRate = etDeductionTaxRate;
    this.etInvoiceAmount = etInvoiceAmount;
    this.etInvoiceContent = etInvoiceContent;
    this.etUseAmount = etUseAmount;
    this.flagAmounts = flagAmounts;
    this.flagInvoiceDate = flagInvoiceDate;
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
    this.viewInvoiceDate = viewInvoiceDate;
    this.viewStatus = viewStatus;
    this.viewUntaxedAmount = viewUntaxedAmount;
    this.viewUseAmount = viewUseAmount;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same root instance on every call; adding it to a container is the caller's job
    // unless inflate was asked to attach it.
    return rootView;
  }

  @NonNull
  public static FragmentOtherInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there is nothing to generate layout parameters from, so the root's layout_
    // attributes in the XML are not applied until the caller adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtherInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when attachToParent is true, so the inflater returns the
    // layout's own root rather than parent. The parent, when given, still supplies layout
    // parameters for that root, and attachment is done by hand below.
    View root = inflater.inflate(R.layout.fragment_other_invoice, parent, false);
    // attachToParent true with a null parent ends in a NullPointerException at addView, so callers
    // asking to attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is missing the exception is thrown while the
    // root is already attached to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentOtherInvoiceBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup being tried. Each step assigns it before searching, so a break
    // leaves it naming exactly the view that was not found.
    int id;
    // A labeled block used as an early exit: any failed lookup breaks past the return to the error
    // path below. The block ends in a return, so control reaches the code after it only through a
    // break.
    missingId: {
      // Lookups run in this order, and the first failure stops the rest. For example, with both
      // arrow_deduction_status and view_use_amount missing, the exception names
      // arrow_deduction_status only.
      id = R.id.arrow_deduction_status;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when no view has this ID. Its result type comes from the declared local, so a view
      // with the right ID but another class throws ClassCastException here instead of breaking.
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

      id = R.id.et_invoice_content;
      EditText etInvoiceContent = ViewBindings.findChildViewById(rootView, id);
      if (etInvoiceContent == null) {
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

      id = R.id.flag_invoice_date;
      TextView flagInvoiceDate = ViewBindings.findChildViewById(rootView, id);
      if (flagInvoiceDate == null) {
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

      id = R.id.view_invoice_date;
      LinearLayout viewInvoiceDate = ViewBindings.findChildViewById(rootView, id);
      if (viewInvoiceDate == null) {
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

      // Reached only when all 26 lookups succeeded. The cast is the only check on the root's own
      // type.
      return new FragmentOtherInvoiceBinding((NestedScrollView) rootView, arrowDeductionStatus,
          arrowInputDeductionType, contentView, deductionStatus, deductionTax, etDeductionTaxRate,
          etInvoiceAmount, etInvoiceContent, etUseAmount, flagAmounts, flagInvoiceDate,
          flagUseAmount, inputDeductionType, status, tvInvoiceDate, untaxedAmount, viewAmounts,
          viewArrow, viewDeductionStatus, viewDeductionTax, viewDeductionTaxRate,
          viewInputDeductionType, viewInvoiceDate, viewStatus, viewUntaxedAmount, viewUseAmount);
    }
    // getResourceName turns the integer ID into its full package:type/entry name for the message.
    // The local reuses the label's name, which Java allows because labels and variables live in
    // separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // The constructor was never reached, so no partly bound object exists when this is thrown.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
