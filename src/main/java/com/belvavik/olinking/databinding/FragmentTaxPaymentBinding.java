/*
 * Wraps the views of the fragment_tax_payment layout so callers reach each one through a typed
 * field instead of repeated id lookups. Callers start with an inflate overload, which inflates the
 * layout and passes its root to bind, or they call bind on a view tree that already exists. bind
 * looks up thirty-seven child views in a fixed order and hands them, with the root, to the private
 * constructor, so an instance exists only when every lookup has succeeded. All fields are final
 * and set once, so the object keeps no state beyond these view references.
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
 * Meets the ViewBinding contract by returning, from getRoot, the exact root view that bind
 * received.
 */
public final class FragmentTaxPaymentBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; because bind casts the view it receives to
   * NestedScrollView, this field is never a different view type.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Every public field below is assigned once in the constructor and is never reassigned, so a
   * reference read from it stays valid for as long as this binding is held.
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
   * The five fields whose names start with "et" are EditText instances, so callers can read and
   * change their text through them; the binding itself never touches their content.
   */
  @NonNull
  public final EditText etDeductionTaxRate;

  @NonNull
  public final EditText etInvoiceAmount;

  @NonNull
  public final EditText etInvoiceCode;

  @NonNull
  public final EditText etInvoiceWriter;

  @NonNull
  public final EditText etUseAmount;

  /**
   * The seven fields whose names start with "flag" are plain TextView instances; bind requires
   * each of them to be present, just like every other field.
   */
  @NonNull
  public final TextView flagAmounts;

  @NonNull
  public final TextView flagInvoiceCode;

  @NonNull
  public final TextView flagInvoiceDate;

  @NonNull
  public final TextView flagInvoiceWriter;

  @NonNull
  public final TextView flagTaxpayerIdentificationCode;

  @NonNull
  public final TextView flagTaxpayerName;

  @NonNull
  public final TextView flagUseAmount;

  @NonNull
  public final TextView inputDeductionType;

  @NonNull
  public final TextView status;

  /**
   * Although this name and taxpayerName carry no "et" prefix, both are EditText fields, so take a
   * field's type from its declaration rather than from its name.
   */
  @NonNull
  public final EditText taxpayerIdentificationCode;

  @NonNull
  public final LinearLayout taxpayerIdentificationCodeLl;

  @NonNull
  public final EditText taxpayerName;

  @NonNull
  public final LinearLayout taxpayerNameLl;

  @NonNull
  public final TextView tvInvoiceDate;

  @NonNull
  public final TextView untaxedAmount;

  /**
   * Each LinearLayout field whose name starts with "view" is a container found under the root, and
   * it is held separately from the widgets inside it.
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
  public final LinearLayout viewInvoiceWriter;

  @NonNull
  public final LinearLayout viewStatus;

  @NonNull
  public final LinearLayout viewUntaxedAmount;

  @NonNull
  public final LinearLayout viewUseAmount;

  private FragmentTaxPaymentBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView arrowDeductionStatus, @NonNull ImageView arrowInputDeductionType,
      @NonNull LinearLayout contentView, @NonNull TextView deductionStatus,
      @NonNull TextView deductionTax, @NonNull EditText etDeductionTaxRate,
      @NonNull EditText etInvoiceAmount, @NonNull EditText etInvoiceCode,
      @NonNull EditText etInvoiceWriter, @NonNull EditText etUseAmount,
      @NonNull TextView flagAmounts, @NonNull TextView flagInvoiceCode,
      @NonNull TextView flagInvoiceDate, @NonNull TextView flagInvoiceWriter,
      @NonNull TextView flagTaxpayerIdentificationCode, @NonNull TextView flagTaxpayerName,
      @NonNull TextView flagUseAmount, @NonNull TextView inputDeductionType,
      @NonNull TextView status, @NonNull EditText taxpayerIdentificationCode,
      @NonNull LinearLayout taxpayerIdentificationCodeLl, @NonNull EditText taxpayerName,
      @NonNull LinearLayout taxpayerNameLl, @NonNull TextView tvInvoiceDate,
      @NonNull TextView untaxedAmount, @NonNull LinearLayout viewAmounts,
      @NonNull ImageView viewArrow, @NonNull LinearLayout viewDeductionStatus,
      @NonNull LinearLayout viewDeductionTax, @NonNull LinearLayout viewDeductionTaxRate,
      @NonNull LinearLayout viewInputDeductionType, @NonNull LinearLayout viewInvoiceCode,
      @NonNull LinearLayout viewInvoiceDate, @NonNull LinearLayout viewInvoiceWriter,
      @NonNull LinearLayout viewStatus, @NonNull LinearLayout viewUntaxedAmount,
      @NonNull LinearLayout viewUseAmount) {
    // The assignments only copy references; none of them inflates, finds or changes any view.
    this.rootView = rootView;
    this.arrowDeductionStatus = arrowDeductionStatus;
    this.arrowInputDeductionType = arrowInputDeductionType;
    this.contentView = contentView;
    this.deductionStatus = deductionStatus;
    this.deductionTax = deductionTax;
    this.etDeductionTaxRate = etDeductionTaxRate;
    this.etInvoiceAmount = etInvoiceAmount;
    this.etInvoiceCode = etInvoiceCode;
    this.etInvoiceWriter = etInvoiceWriter;
    this.etUseAmount = etUseAmount;
    this.flagAmounts = flagAmounts;
    this.flagInvoiceCode = flagInvoiceCode;
    this.flagInvoiceDate = flagInvoiceDate;
    this.flagInvoiceWriter = flagInvoiceWriter;
    this.flagTaxpayerIdentificationCode = flagTaxpayerIdentificationCode;
    this.flagTaxpayerName = flagTaxpayerName;
    this.flagUseAmount = flagUseAmount;
    this.inputDeductionType = inputDeductionType;
    this.status = status;
    this.taxpayerIdentificationCode = taxpayerIdentificationCode;
    this.taxpayerIdentificationCodeLl = taxpayerIdentificationCodeLl;
    this.taxpayerName = taxpayerName;
    this.taxpayerNameLl = taxpayerNameLl;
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
    this.viewInvoiceWriter = viewInvoiceWriter;
    this.viewStatus = viewStatus;
    this.viewUntaxedAmount = viewUntaxedAmount;
    this.viewUseAmount = viewUseAmount;
  }

  /**
   * The return type narrows the View declared by ViewBinding to NestedScrollView, so callers can
   * use scrolling methods on it without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): with no parent, the inflater has no container
   * from which to build layout params for the root, and nothing is attached.
   */
  @NonNull
  public static FragmentTaxPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because the method calls parent.addView
   * on it directly; when attachToParent is false, parent may be null.
   */
  @NonNull
  public static FragmentTaxPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment, so the inflater returns the layout's own root rather
    // than the parent. A non-null parent still lets the inflater build layout params for that root
    // that match the container.
    View root = inflater.inflate(R.layout.fragment_tax_payment, parent, false);
    // Attaching happens by hand after inflation, so root is still the layout's top view and can be
    // passed to bind in either case.
    if (attachToParent) {
      parent.addView(root);
    }
    // The result of bind is returned as is; if any required view is missing, the exception from
    // bind passes straight through to the caller.
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, whether inflated here or elsewhere. It either
   * returns a binding in which every field is non-null or throws; it never returns null.
   */
  @NonNull
  public static FragmentTaxPaymentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The labeled block holds every lookup. A break leaves the block and falls through to the
    // exception code after it, while success leaves it through the return statement, so that code
    // runs only on failure.
    missingId: {
      // id is overwritten before each lookup, so after a break it holds the id of the first view
      // that was not found. For example, if content_view is absent, the two arrow lookups succeed,
      // id is set to R.id.content_view, and the exception names that id.
      id = R.id.arrow_deduction_status;
      // ViewBindings.findChildViewById searches the views under rootView and returns null when no
      // view carries the id. The assignment compiles only because the result is inferred as
      // ImageView; if the view found has another type, a ClassCastException is thrown instead.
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

      id = R.id.et_invoice_writer;
      EditText etInvoiceWriter = ViewBindings.findChildViewById(rootView, id);
      if (etInvoiceWriter == null) {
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

      id = R.id.flag_invoice_writer;
      TextView flagInvoiceWriter = ViewBindings.findChildViewById(rootView, id);
      if (flagInvoiceWriter == null) {
        break missingId;
      }

      id = R.id.flag_taxpayer_identification_code;
      TextView flagTaxpayerIdentificationCode = ViewBindings.findChildViewById(rootView, id);
      if (flagTaxpayerIdentificationCode == null) {
        break missingId;
      }

      id = R.id.flag_taxpayer_name;
      TextView flagTaxpayerName = ViewBindings.findChildViewById(rootView, id);
      if (flagTaxpayerName == null) {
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

      // The lookup order matches the field order, so when several views are missing, only the
      // first in this order is reported and the rest are never checked.
      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.taxpayer_identification_code;
      EditText taxpayerIdentificationCode = ViewBindings.findChildViewById(rootView, id);
      if (taxpayerIdentificationCode == null) {
        break missingId;
      }

      id = R.id.taxpayer_identification_code_ll;
      LinearLayout taxpayerIdentificationCodeLl = ViewBindings.findChildViewById(rootView, id);
      if (taxpayerIdentificationCodeLl == null) {
        break missingId;
      }

      id = R.id.taxpayer_name;
      EditText taxpayerName = ViewBindings.findChildViewById(rootView, id);
      if (taxpayerName == null) {
        break missingId;
      }

      id = R.id.taxpayer_name_ll;
      LinearLayout taxpayerNameLl = ViewBindings.findChildViewById(rootView, id);
      if (taxpayerNameLl == null) {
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

      id = R.id.view_invoice_writer;
      LinearLayout viewInvoiceWriter = ViewBindings.findChildViewById(rootView, id);
      if (viewInvoiceWriter == null) {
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

      // This is the last required lookup; passing this check means every local view is non-null,
      // so the constructor below receives no null argument.
      id = R.id.view_use_amount;
      LinearLayout viewUseAmount = ViewBindings.findChildViewById(rootView, id);
      if (viewUseAmount == null) {
        break missingId;
      }

      // The cast assumes the root view is a NestedScrollView. Binding to a tree whose top view is
      // any other type throws ClassCastException here, after all the lookups have succeeded.
      return new FragmentTaxPaymentBinding((NestedScrollView) rootView, arrowDeductionStatus,
          arrowInputDeductionType, contentView, deductionStatus, deductionTax, etDeductionTaxRate,
          etInvoiceAmount, etInvoiceCode, etInvoiceWriter, etUseAmount, flagAmounts,
          flagInvoiceCode, flagInvoiceDate, flagInvoiceWriter, flagTaxpayerIdentificationCode,
          flagTaxpayerName, flagUseAmount, inputDeductionType, status, taxpayerIdentificationCode,
          taxpayerIdentificationCodeLl, taxpayerName, taxpayerNameLl, tvInvoiceDate, untaxedAmount,
          viewAmounts, viewArrow, viewDeductionStatus, viewDeductionTax, viewDeductionTaxRate,
          viewInputDeductionType, viewInvoiceCode, viewInvoiceDate, viewInvoiceWriter, viewStatus,
          viewUntaxedAmount, viewUseAmount);
    }
    // getResourceName turns the numeric id left by the failed lookup into its full resource name,
    // which makes the message readable; it is reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the resource name, so a layout that lacks any
    // required id fails when binding rather than later, when a field would be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
