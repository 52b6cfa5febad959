/*
 * Binds the fragment_financial_electronic layout to typed fields, so callers use named views
 * instead of repeated id lookups. Callers go through inflate, which builds the view tree and
 * passes its root to bind, or call bind on a tree they already have. bind looks up forty views by
 * id and then calls the private constructor. If any view is missing, bind throws and no instance
 * exists, so every field of a returned binding is non-null and refers to the same inflated tree.
 * The binding holds only view references and keeps no other state.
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

public final class FragmentFinancialElectronicBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, typed as NestedScrollView so callers can add
   * the whole layout to a container without a cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public field below is set exactly once in the constructor from a view that bind already
   * found, so none can be null or refer to another inflation.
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
   * The et-prefixed fields are the layout's EditText inputs, and reading their text always
   * reflects what is currently on screen, because the fields reference the live views rather than
   * copies of their values.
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
  public final EditText etInvoiceUnit;

  @NonNull
  public final EditText etPayer;

  @NonNull
  public final EditText etPayerCreditCode;

  @NonNull
  public final EditText etUseAmount;

  /**
   * The flag-prefixed fields are plain TextViews, looked up and held just like the others; nothing
   * in this class sets or reads their content.
   */
  @NonNull
  public final TextView flagAmounts;

  @NonNull
  public final TextView flagInvoiceCode;

  @NonNull
  public final TextView flagInvoiceDate;

  @NonNull
  public final TextView flagInvoiceNumber;

  @NonNull
  public final TextView flagInvoiceUnit;

  @NonNull
  public final TextView flagPayer;

  @NonNull
  public final TextView flagPayerCreditCode;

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
   * The view-prefixed fields are mostly LinearLayout containers, but viewArrow is an ImageView, so
   * the prefix does not fix the type.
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
  public final LinearLayout viewInvoiceUnit;

  @NonNull
  public final LinearLayout viewPayer;

  @NonNull
  public final LinearLayout viewPayerCreditCode;

  @NonNull
  public final LinearLayout viewStatus;

  @NonNull
  public final LinearLayout viewUntaxedAmount;

  @NonNull
  public final LinearLayout viewUseAmount;

  /**
   * The constructor is private, so instances come only from bind, directly or through inflate. It
   * stores its arguments without checking them and relies on bind having rejected every null
   * beforehand.
   */
  private FragmentFinancialElectronicBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView arrowDeductionStatus, @NonNull ImageView arrowInputDeductionType,
      @NonNull LinearLayout contentView, @NonNull TextView deductionStatus,
      @NonNull TextView deductionTax, @NonNull EditText etDeductionTaxRate,
      @NonNull EditText etInvoiceAmount, @NonNull EditText etInvoiceCode,
      @NonNull EditText etInvoiceNumber, @NonNull EditText etInvoiceUnit, @NonNull EditText etPayer,
      @NonNull EditText etPayerCreditCode, @NonNull EditText etUseAmount,
      @NonNull TextView flagAmounts, @NonNull TextView flagInvoiceCode,
      @NonNull TextView flagInvoiceDate, @NonNull TextView flagInvoiceNumber,
      @NonNull TextView flagInvoiceUnit, @NonNull TextView flagPayer,
      @NonNull TextView flagPayerCreditCode, @NonNull TextView flagUseAmount,
      @NonNull TextView inputDeductionType, @NonNull TextView status,
      @NonNull TextView tvInvoiceDate, @NonNull TextView untaxedAmount,
      @NonNull LinearLayout viewAmounts, @NonNull ImageView viewArrow,
      @NonNull LinearLayout viewDeductionStatus, @NonNull LinearLayout viewDeductionTax,
      @NonNull LinearLayout viewDeductionTaxRate, @NonNull LinearLayout viewInputDeductionType,
      @NonNull LinearLayout viewInvoiceCode, @NonNull LinearLayout viewInvoiceDate,
      @NonNull LinearLayout viewInvoiceNumber, @NonNull LinearLayout viewInvoiceUnit,
      @NonNull LinearLayout viewPayer, @NonNull LinearLayout viewPayerCreditCode,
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
    this.etInvoiceUnit = etInvoiceUnit;
    this.etPayer = etPayer;
    this.etPayerCreditCode = etPayerCreditCode;
    this.etUseAmount = etUseAmount;
    this.flagAmounts = flagAmounts;
    this.flagInvoiceCode = flagInvoiceCode;
    this.flagInvoiceDate = flagInvoiceDate;
    this.flagInvoiceNumber = flagInvoiceNumber;
    this.flagInvoiceUnit = flagInvoiceUnit;
    this.flagPayer = flagPayer;
    this.flagPayerCreditCode = flagPayerCreditCode;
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
    this.viewInvoiceUnit = viewInvoiceUnit;
    this.viewPayer = viewPayer;
    this.viewPayerCreditCode = viewPayerCreditCode;
    this.viewStatus = viewStatus;
    this.viewUntaxedAmount = viewUntaxedAmount;
    this.viewUseAmount = viewUseAmount;
  }

  /**
   * Returns the outermost view of the layout, the one a fragment would return as its content view.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the root is not added anywhere and gets no
   * layout params from a parent; the caller must add it itself.
   */
  @NonNull
  public static FragmentFinancialElectronicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true needs a non-null parent, because the root is added to parent
   * directly.
   */
  @NonNull
  public static FragmentFinancialElectronicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes can be resolved against it, but with
    // false so that inflate returns the new root itself and not the parent.
    View root = inflater.inflate(R.layout.fragment_financial_electronic, parent, false);
    // Attaching is done by hand after inflation, which keeps root pointing at the layout's own top
    // view when it is handed to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens only after any attach, so a missing view throws with the root already inside
    // parent.
    return bind(root);
  }

  /**
   * Looks up each required view by id under rootView and returns a binding only if all of them
   * exist; otherwise it throws a NullPointerException naming the first id it could not find.
   */
  @NonNull
  public static FragmentFinancialElectronicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup sits inside this labeled block, and any failure breaks out of it, skipping the
    // return statement and landing on the throw below.
    missingId: {
      // id is assigned before each lookup, so after a break it still holds the id that failed,
      // which the error message needs.
      id = R.id.arrow_deduction_status;
      ImageView arrowDeductionStatus = ViewBindings.findChildViewById(rootView, id);
      // A null means the id is absent under rootView or the view has another id, and the lookups
      // after this one are skipped.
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

      // The lookups continue in the same pattern for each field, and their order decides only
      // which id is reported when several are missing, since every one of them is required.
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

      id = R.id.et_invoice_unit;
      EditText etInvoiceUnit = ViewBindings.findChildViewById(rootView, id);
      if (etInvoiceUnit == null) {
        break missingId;
      }

      id = R.id.et_payer;
      EditText etPayer = ViewBindings.findChildViewById(rootView, id);
      if (etPayer == null) {
        break missingId;
      }

      id = R.id.et_payer_credit_code;
      EditText etPayerCreditCode = ViewBindings.findChildViewById(rootView, id);
      if (etPayerCreditCode == null) {
        break missingId;
      }

      id = R.id.et_use_amount;
      EditText etUseAmount = ViewBindings.findChildViewById(rootView, id);
      if (etUseAmount == null) {
        break missingId;
      }

      // A layout change that removes or renames any of these ids makes every bind call fail at
      // runtime, so any new layout variant must keep all of them.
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

      id = R.id.flag_invoice_unit;
      TextView flagInvoiceUnit = ViewBindings.findChildViewById(rootView, id);
      if (flagInvoiceUnit == null) {
        break missingId;
      }

      id = R.id.flag_payer;
      TextView flagPayer = ViewBindings.findChildViewById(rootView, id);
      if (flagPayer == null) {
        break missingId;
      }

      id = R.id.flag_payer_credit_code;
      TextView flagPayerCreditCode = ViewBindings.findChildViewById(rootView, id);
      if (flagPayerCreditCode == null) {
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

      // The lookup uses the id status and the field name status, and is checked like any other: if
      // it is missing, bind stops here.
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

      // From here on the container lookups begin; like all the others they are matched by id
      // alone, and the view's type comes only from the declared type of the local variable.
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

      id = R.id.view_invoice_number;
      LinearLayout viewInvoiceNumber = ViewBindings.findChildViewById(rootView, id);
      if (viewInvoiceNumber == null) {
        break missingId;
      }

      id = R.id.view_invoice_unit;
      LinearLayout viewInvoiceUnit = ViewBindings.findChildViewById(rootView, id);
      if (viewInvoiceUnit == null) {
        break missingId;
      }

      id = R.id.view_payer;
      LinearLayout viewPayer = ViewBindings.findChildViewById(rootView, id);
      if (viewPayer == null) {
        break missingId;
      }

      id = R.id.view_payer_credit_code;
      LinearLayout viewPayerCreditCode = ViewBindings.findChildViewById(rootView, id);
      if (viewPayerCreditCode == null) {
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

      // This is the last required lookup, and only when it succeeds does control reach the
      // constructor call instead of the throw.
      id = R.id.view_use_amount;
      LinearLayout viewUseAmount = ViewBindings.findChildViewById(rootView, id);
      if (viewUseAmount == null) {
        break missingId;
      }

      // Reached only after all forty lookups succeed. The cast assumes the layout's top view is a
      // NestedScrollView; any other root type fails here with a ClassCastException, not the
      // missing-id error.
      return new FragmentFinancialElectronicBinding((NestedScrollView) rootView,
          arrowDeductionStatus, arrowInputDeductionType, contentView, deductionStatus, deductionTax,
          etDeductionTaxRate, etInvoiceAmount, etInvoiceCode, etInvoiceNumber, etInvoiceUnit,
          etPayer, etPayerCreditCode, etUseAmount, flagAmounts, flagInvoiceCode, flagInvoiceDate,
          flagInvoiceNumber, flagInvoiceUnit, flagPayer, flagPayerCreditCode, flagUseAmount,
          inputDeductionType, status, tvInvoiceDate, untaxedAmount, viewAmounts, viewArrow,
          viewDeductionStatus, viewDeductionTax, viewDeductionTaxRate, viewInputDeductionType,
          viewInvoiceCode, viewInvoiceDate, viewInvoiceNumber, viewInvoiceUnit, viewPayer,
          viewPayerCreditCode, viewStatus, viewUntaxedAmount, viewUseAmount);
    }
    // The numeric id is turned into its full resource name. For example, if the et_payer lookup
    // failed, id holds R.id.et_payer and the message ends with something like
    // com.belvavik.olinking:id/et_payer.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, even if later ones are also absent, because the block
    // stops at the first break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
