/*
 * Holds direct references to every child view of the customs payment layout, so callers can reach
 * them as typed final fields instead of looking each one up by id. Either inflate overload builds
 * the view tree from R.layout.fragment_customs_payment and hands its root to bind. bind looks up
 * each required id under that root in a fixed order and stops at the first one it cannot find.
 * Only when all lookups succeed does bind call the private constructor, so any instance a caller
 * holds has every field filled. A missing view surfaces as a NullPointerException naming the
 * resource id, and a root that is not a NestedScrollView fails the cast before construction.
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
 * Implements ViewBinding so code written against that interface can ask for getRoot() without
 * knowing this layout. The class is final and its only constructor private, so bind is the single
 * way to obtain an instance.
 */
public final class FragmentCustomsPaymentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the return type to NestedScrollView so
   * callers can scroll without casting. It is the same View object passed into bind, only cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Fields, constructor parameters and the lookups in bind all run in the alphabetical order of
   * the layout ids, with arrow_deduction_status first. Putting a new view in the same slot in all
   * three places makes a mismatch between them easy to spot.
   */
  @NonNull
  public final ImageView arrowDeductionStatus;

  @NonNull
  public final ImageView arrowInputDeductionType;

  @NonNull
  public final ImageView arrowPaymentDeadline;

  /**
   * A LinearLayout found beneath the scrolling root, not the root itself; code that needs the
   * scrolling container should use getRoot rather than this field.
   */
  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final EditText contractApprovalCode;

  @NonNull
  public final LinearLayout contractApprovalCodeLl;

  @NonNull
  public final EditText conveyanceCode;

  @NonNull
  public final LinearLayout conveyanceCodeLl;

  @NonNull
  public final TextView deductionStatus;

  @NonNull
  public final TextView deductionTax;

  @NonNull
  public final LinearLayout depositaryBankLl;

  /**
   * EditText fields hand out the live widget, so text read from them is whatever the user has
   * typed at that moment; the binding caches no values and does not validate or format input.
   */
  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etApplyCustomsUnitCode;

  @NonNull
  public final EditText etApplyUnitCode;

  @NonNull
  public final EditText etDeductionTaxRate;

  @NonNull
  public final EditText etDepositaryBank;

  @NonNull
  public final EditText etInvoiceAmount;

  @NonNull
  public final EditText etInvoiceName;

  @NonNull
  public final EditText etReceivingTreasury;

  @NonNull
  public final EditText etSubject;

  @NonNull
  public final EditText etTopLevel;

  @NonNull
  public final EditText etUseAmount;

  /**
   * Each flag field is a TextView reference, not a boolean, and the reference itself is final.
   * Showing, hiding or relabelling a flag means changing the view's text or visibility rather than
   * reassigning the field.
   */
  @NonNull
  public final TextView flagAccount;

  @NonNull
  public final TextView flagAmounts;

  @NonNull
  public final TextView flagApplyCustomsUnitCode;

  @NonNull
  public final TextView flagApplyUnitCode;

  @NonNull
  public final TextView flagContractApprovalCode;

  @NonNull
  public final TextView flagConveyanceCode;

  @NonNull
  public final TextView flagDepositaryBank;

  @NonNull
  public final TextView flagIncomeMechanism;

  @NonNull
  public final TextView flagInvoiceDate;

  @NonNull
  public final TextView flagInvoiceName;

  @NonNull
  public final TextView flagPaymentDeadline;

  @NonNull
  public final TextView flagPaymentLetterCode;

  @NonNull
  public final TextView flagPickUpNumber;

  @NonNull
  public final TextView flagReceivingTreasury;

  @NonNull
  public final TextView flagSubject;

  @NonNull
  public final TextView flagTopLevel;

  @NonNull
  public final TextView flagUseAmount;

  /**
   * Its name carries no et prefix, yet it is an EditText, as are contractApprovalCode,
   * conveyanceCode, paymentLetterCode and pickUpNumber; go by the declared type, not the name,
   * when deciding how to read it.
   */
  @NonNull
  public final EditText incomeMechanism;

  @NonNull
  public final LinearLayout incomeMechanismLl;

  @NonNull
  public final TextView inputDeductionType;

  @NonNull
  public final LinearLayout invoiceNameLl;

  @NonNull
  public final EditText paymentLetterCode;

  @NonNull
  public final LinearLayout paymentLetterCodeLl;

  @NonNull
  public final EditText pickUpNumber;

  @NonNull
  public final LinearLayout pickUpNumberLl;

  @NonNull
  public final LinearLayout receivingTreasuryLl;

  /**
   * A TextView distinct from the viewStatus LinearLayout; changing this view's visibility leaves
   * that container's own visibility as it was.
   */
  @NonNull
  public final TextView status;

  @NonNull
  public final LinearLayout subjectLl;

  @NonNull
  public final LinearLayout topLevelLl;

  @NonNull
  public final TextView tvInvoiceDate;

  @NonNull
  public final TextView tvPaymentDeadline;

  @NonNull
  public final TextView untaxedAmount;

  @NonNull
  public final LinearLayout viewAccount;

  @NonNull
  public final LinearLayout viewAmounts;

  @NonNull
  public final LinearLayout viewApplyCustomsUnitCode;

  @NonNull
  public final LinearLayout viewApplyUnitCode;

  /**
   * The only view-prefixed field typed as ImageView; every other view-prefixed field is a
   * LinearLayout.
   */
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
  public final LinearLayout viewPaymentDeadline;

  @NonNull
  public final LinearLayout viewStatus;

  @NonNull
  public final LinearLayout viewUntaxedAmount;

  @NonNull
  public final LinearLayout viewUseAmount;

  private FragmentCustomsPaymentBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView arrowDeductionStatus, @NonNull ImageView arrowInputDeductionType,
      @NonNull ImageView arrowPaymentDeadline, @NonNull LinearLayout contentView,
      @NonNull EditText contractApprovalCode, @NonNull LinearLayout contractApprovalCodeLl,
      @NonNull EditText conveyanceCode, @NonNull LinearLayout conveyanceCodeLl,
      @NonNull TextView deductionStatus, @NonNull TextView deductionTax,
      @NonNull LinearLayout depositaryBankLl, @NonNull EditText etAccount,
      @NonNull EditText etApplyCustomsUnitCode, @NonNull EditText etApplyUnitCode,
      @NonNull EditText etDeductionTaxRate, @NonNull EditText etDepositaryBank,
      @NonNull EditText etInvoiceAmount, @NonNull EditText etInvoiceName,
      @NonNull EditText etReceivingTreasury, @NonNull EditText etSubject, @NonNull EditText etTopLevel,
      @NonNull EditText etUseAmount, @NonNull TextView flagAccount, @NonNull TextView flagAmounts,
      @NonNull TextView flagApplyCustomsUnitCode, @NonNull TextView flagApplyUnitCode,
      @NonNull TextView flagContractApprovalCode, @NonNull TextView flagConveyanceCode,
      @NonNull TextView flagDepositaryBank, @NonNull TextView flagIncomeMechanism,
      @NonNull TextView flagInvoiceDate, @NonNull TextView flagInvoiceName,
      @NonNull TextView flagPaymentDeadline, @NonNull TextView flagPaymentLetterCode,
      @NonNull TextView flagPickUpNumber, @NonNull TextView flagReceivingTreasury,
      @NonNull TextView flagSubject, @NonNull TextView flagTopLevel, @NonNull TextView flagUseAmount,
      @NonNull EditText incomeMechanism, @NonNull LinearLayout incomeMechanismLl,
      @NonNull TextView inputDeductionType, @NonNull LinearLayout invoiceNameLl,
      @NonNull EditText paymentLetterCode, @NonNull LinearLayout paymentLetterCodeLl,
      @NonNull EditText pickUpNumber, @NonNull LinearLayout pickUpNumberLl,
      @NonNull LinearLayout receivingTreasuryLl, @NonNull TextView status,
      @NonNull LinearLayout subjectLl, @NonNull LinearLayout topLevelLl,
      @NonNull TextView tvInvoiceDate, @NonNull TextView tvPaymentDeadline,
      @NonNull TextView untaxedAmount, @NonNull LinearLayout viewAccount,
      @NonNull LinearLayout viewAmounts, @NonNull LinearLayout viewApplyCustomsUnitCode,
      @NonNull LinearLayout viewApplyUnitCode, @NonNull ImageView viewArrow,
      @NonNull LinearLayout viewDeductionStatus, @NonNull LinearLayout viewDeductionTax,
      @NonNull LinearLayout viewDeductionTaxRate, @NonNull LinearLayout viewInputDeductionType,
      @NonNull LinearLayout viewInvoiceDate, @NonNull LinearLayout viewPaymentDeadline,
      @NonNull LinearLayout viewStatus, @NonNull LinearLayout viewUntaxedAmount,
      @NonNull LinearLayout viewUseAmount) {
    // Plain reference assignments with no checks; the binding holds the same view objects that sit
    // in the layout, so changes made through a field show on screen directly.
    this.rootView = rootView;
    this.arrowDeductionStatus = arrowDeductionStatus;
    this.arrowInputDeductionType = arrowInputDeductionType;
    this.arrowPaymentDeadline = arrowPaymentDeadline;
    this.contentView = contentView;
    this.contractApprovalCode = contractApprovalCode;
    this.contractApprovalCodeLl = contractApprovalCodeLl;
    this.conveyanceCode = conveyanceCode;
    this.conveyanceCodeLl = conveyanceCodeLl;
    this.deductionStatus = deductionStatus;
    this.deductionTax = deductionTax;
    this.depositaryBankLl = depositaryBankLl;
    this.etAccount = etAccount;
    this.etApplyCustomsUnitCode = etApplyCustomsUnitCode;
    this.etApplyUnitCode = etApplyUnitCode;
    this.etDeductionTaxRate = etDeductionTaxRate;
    this.etDepositaryBank = etDepositaryBank;
    this.etInvoiceAmount = etInvoiceAmount;
    this.etInvoiceName = etInvoiceName;
    this.etReceivingTreasury = etReceivingTreasury;
    this.etSubject = etSubject;
    this.etTopLevel = etTopLevel;
    this.etUseAmount = etUseAmount;
    this.flagAccount = flagAccount;
    this.flagAmounts = flagAmounts;
    this.flagApplyCustomsUnitCode = flagApplyCustomsUnitCode;
    this.flagApplyUnitCode = flagApplyUnitCode;
    this.flagContractApprovalCode = flagContractApprovalCode;
    this.flagConveyanceCode = flagConveyanceCode;
    this.flagDepositaryBank = flagDepositaryBank;
    this.flagIncomeMechanism = flagIncomeMechanism;
    this.flagInvoiceDate = flagInvoiceDate;
    this.flagInvoiceName = flagInvoiceName;
    this.flagPaymentDeadline = flagPaymentDeadline;
    this.flagPaymentLetterCode = flagPaymentLetterCode;
    this.flagPickUpNumber = flagPickUpNumber;
    this.flagReceivingTreasury = flagReceivingTreasury;
    this.flagSubject = flagSubject;
    this.flagTopLevel = flagTopLevel;
    this.flagUseAmount = flagUseAmount;
    this.incomeMechanism = incomeMechanism;
    this.incomeMechanismLl = incomeMechanismLl;
    this.inputDeductionType = inputDeductionType;
    this.invoiceNameLl = invoiceNameLl;
    this.paymentLetterCode = paymentLetterCode;
    this.paymentLetterCodeLl = paymentLetterCodeLl;
    this.pickUpNumber = pickUpNumber;
    this.pickUpNumberLl = pickUpNumberLl;
    this.receivingTreasuryLl = receivingTreasuryLl;
    this.status = status;
    this.subjectLl = subjectLl;
    this.topLevelLl = topLevelLl;
    this.tvInvoiceDate = tvInvoiceDate;
    this.tvPaymentDeadline = tvPaymentDeadline;
    this.untaxedAmount = untaxedAmount;
    this.viewAccount = viewAccount;
    this.viewAmounts = viewAmounts;
    this.viewApplyCustomsUnitCode = viewApplyCustomsUnitCode;
    this.viewApplyUnitCode = viewApplyUnitCode;
    this.viewArrow = viewArrow;
    this.viewDeductionStatus = viewDeductionStatus;
    this.viewDeductionTax = viewDeductionTax;
    this.viewDeductionTaxRate = viewDeductionTaxRate;
    this.viewInputDeductionType = viewInputDeductionType;
    this.viewInvoiceDate = viewInvoiceDate;
    this.viewPaymentDeadline = viewPaymentDeadline;
    this.viewStatus = viewStatus;
    this.viewUntaxedAmount = viewUntaxedAmount;
    this.viewUseAmount = viewUseAmount;
  }

  /**
   * Returns the stored root without any lookup; the narrowed return type still satisfies
   * ViewBinding's getRoot because Java allows covariant return types.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root is built without layout params from any
   * container; the caller attaches the returned getRoot() wherever it is needed.
   */
  @NonNull
  public static FragmentCustomsPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is forwarded to LayoutInflater so it can derive layout params for the root;
   * attachment happens separately below.
   */
  @NonNull
  public static FragmentCustomsPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true. With true, LayoutInflater.inflate returns
    // the parent instead of the inflated view, while bind needs the inflated root to cast it to
    // NestedScrollView and search beneath it.
    View root = inflater.inflate(R.layout.fragment_customs_payment, parent, false);
    // Adding the view after inflation yields the same tree as inflating with attachment while root
    // keeps pointing at the new layout. Because addView runs before bind, a failed lookup leaves
    // the view already added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // All id lookups happen in bind; inflate only creates the tree, so both inflate paths and a
    // direct bind call on an equal root yield equivalent bindings.
    return bind(root);
  }

  /**
   * Works on a root inflated anywhere. Each call searches afresh and returns a new binding, so
   * calling it twice on the same root gives two objects holding the same views.
   */
  @NonNull
  public static FragmentCustomsPaymentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A labeled block stands in for early returns: any failed lookup breaks out to the error path
    // after the block, and only the return at its end leaves the method normally. The label shares
    // its name with the String local declared after the block; Java keeps labels and variables in
    // separate namespaces, so both compile.
    missingId: {
      // id is reassigned before every lookup and read only after a break, so it holds the id that
      // just failed. Because each break follows an assignment, the compiler sees id as definitely
      // assigned at getResourceName; a new lookup must set id before its null check, or the error
      // message would name the previous view.
      id = R.id.arrow_deduction_status;
      // findChildViewById is generic, so the target type comes from the declared local. It
      // searches below rootView and returns null when nothing matches. If the view found with that
      // id is of another class, the implicit cast throws ClassCastException here instead of
      // reaching the null check.
      ImageView arrowDeductionStatus = ViewBindings.findChildViewById(rootView, id);
      if (arrowDeductionStatus == null) {
        break missingId;
      }

      // Order matters for reporting. When several ids are absent, only the first in this sequence
      // is named, because the first null breaks out and the rest are never searched. For example,
      // with both arrow_input_deduction_type and et_account missing, the message names
      // arrow_input_deduction_type.
      id = R.id.arrow_input_deduction_type;
      ImageView arrowInputDeductionType = ViewBindings.findChildViewById(rootView, id);
      if (arrowInputDeductionType == null) {
        break missingId;
      }

      id = R.id.arrow_payment_deadline;
      ImageView arrowPaymentDeadline = ViewBindings.findChildViewById(rootView, id);
      if (arrowPaymentDeadline == null) {
        break missingId;
      }

      id = R.id.content_view;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.contract_approval_code;
      EditText contractApprovalCode = ViewBindings.findChildViewById(rootView, id);
      if (contractApprovalCode == null) {
        break missingId;
      }

      id = R.id.contract_approval_code_ll;
      LinearLayout contractApprovalCodeLl = ViewBindings.findChildViewById(rootView, id);
      if (contractApprovalCodeLl == null) {
        break missingId;
      }

      id = R.id.conveyance_code;
      EditText conveyanceCode = ViewBindings.findChildViewById(rootView, id);
      if (conveyanceCode == null) {
        break missingId;
      }

      id = R.id.conveyance_code_ll;
      LinearLayout conveyanceCodeLl = ViewBindings.findChildViewById(rootView, id);
      if (conveyanceCodeLl == null) {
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

      id = R.id.depositary_bank_ll;
      LinearLayout depositaryBankLl = ViewBindings.findChildViewById(rootView, id);
      if (depositaryBankLl == null) {
        break missingId;
      }

      // Only existence and type are checked; an EditText found here binds whether it is hidden,
      // disabled or empty.
      id = R.id.et_account;
      EditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_apply_customs_unit_code;
      EditText etApplyCustomsUnitCode = ViewBindings.findChildViewById(rootView, id);
      if (etApplyCustomsUnitCode == null) {
        break missingId;
      }

      id = R.id.et_apply_unit_code;
      EditText etApplyUnitCode = ViewBindings.findChildViewById(rootView, id);
      if (etApplyUnitCode == null) {
        break missingId;
      }

      id = R.id.et_deduction_tax_rate;
      EditText etDeductionTaxRate = ViewBindings.findChildViewById(rootView, id);
      if (etDeductionTaxRate == null) {
        break missingId;
      }

      id = R.id.et_depositary_bank;
      EditText etDepositaryBank = ViewBindings.findChildViewById(rootView, id);
      if (etDepositaryBank == null) {
        break missingId;
      }

      id = R.id.et_invoice_amount;
      EditText etInvoiceAmount = ViewBindings.findChildViewById(rootView, id);
      if (etInvoiceAmount == null) {
        break missingId;
      }

      id = R.id.et_invoice_name;
      EditText etInvoiceName = ViewBindings.findChildViewById(rootView, id);
      if (etInvoiceName == null) {
        break missingId;
      }

      id = R.id.et_receiving_treasury;
      EditText etReceivingTreasury = ViewBindings.findChildViewById(rootView, id);
      if (etReceivingTreasury == null) {
        break missingId;
      }

      id = R.id.et_subject;
      EditText etSubject = ViewBindings.findChildViewById(rootView, id);
      if (etSubject == null) {
        break missingId;
      }

      id = R.id.et_top_level;
      EditText etTopLevel = ViewBindings.findChildViewById(rootView, id);
      if (etTopLevel == null) {
        break missingId;
      }

      id = R.id.et_use_amount;
      EditText etUseAmount = ViewBindings.findChildViewById(rootView, id);
      if (etUseAmount == null) {
        break missingId;
      }

      // If an id occurs more than once below rootView, the first match in tree order is bound and
      // any later duplicate is never reached through this binding.
      id = R.id.flag_account;
      TextView flagAccount = ViewBindings.findChildViewById(rootView, id);
      if (flagAccount == null) {
        break missingId;
      }

      id = R.id.flag_amounts;
      TextView flagAmounts = ViewBindings.findChildViewById(rootView, id);
      if (flagAmounts == null) {
        break missingId;
      }

      id = R.id.flag_apply_customs_unit_code;
      TextView flagApplyCustomsUnitCode = ViewBindings.findChildViewById(rootView, id);
      if (flagApplyCustomsUnitCode == null) {
        break missingId;
      }

      id = R.id.flag_apply_unit_code;
      TextView flagApplyUnitCode = ViewBindings.findChildViewById(rootView, id);
      if (flagApplyUnitCode == null) {
        break missingId;
      }

      id = R.id.flag_contract_approval_code;
      TextView flagContractApprovalCode = ViewBindings.findChildViewById(rootView, id);
      if (flagContractApprovalCode == null) {
        break missingId;
      }

      id = R.id.flag_conveyance_code;
      TextView flagConveyanceCode = ViewBindings.findChildViewById(rootView, id);
      if (flagConveyanceCode == null) {
        break missingId;
      }

      id = R.id.flag_depositary_bank;
      TextView flagDepositaryBank = ViewBindings.findChildViewById(rootView, id);
      if (flagDepositaryBank == null) {
        break missingId;
      }

      id = R.id.flag_income_mechanism;
      TextView flagIncomeMechanism = ViewBindings.findChildViewById(rootView, id);
      if (flagIncomeMechanism == null) {
        break missingId;
      }

      id = R.id.flag_invoice_date;
      TextView flagInvoiceDate = ViewBindings.findChildViewById(rootView, id);
      if (flagInvoiceDate == null) {
        break missingId;
      }

      id = R.id.flag_invoice_name;
      TextView flagInvoiceName = ViewBindings.findChildViewById(rootView, id);
      if (flagInvoiceName == null) {
        break missingId;
      }

      id = R.id.flag_payment_deadline;
      TextView flagPaymentDeadline = ViewBindings.findChildViewById(rootView, id);
      if (flagPaymentDeadline == null) {
        break missingId;
      }

      id = R.id.flag_payment_letter_code;
      TextView flagPaymentLetterCode = ViewBindings.findChildViewById(rootView, id);
      if (flagPaymentLetterCode == null) {
        break missingId;
      }

      id = R.id.flag_pick_up_number;
      TextView flagPickUpNumber = ViewBindings.findChildViewById(rootView, id);
      if (flagPickUpNumber == null) {
        break missingId;
      }

      id = R.id.flag_receiving_treasury;
      TextView flagReceivingTreasury = ViewBindings.findChildViewById(rootView, id);
      if (flagReceivingTreasury == null) {
        break missingId;
      }

      id = R.id.flag_subject;
      TextView flagSubject = ViewBindings.findChildViewById(rootView, id);
      if (flagSubject == null) {
        break missingId;
      }

      id = R.id.flag_top_level;
      TextView flagTopLevel = ViewBindings.findChildViewById(rootView, id);
      if (flagTopLevel == null) {
        break missingId;
      }

      id = R.id.flag_use_amount;
      TextView flagUseAmount = ViewBindings.findChildViewById(rootView, id);
      if (flagUseAmount == null) {
        break missingId;
      }

      id = R.id.income_mechanism;
      EditText incomeMechanism = ViewBindings.findChildViewById(rootView, id);
      if (incomeMechanism == null) {
        break missingId;
      }

      id = R.id.income_mechanism_ll;
      LinearLayout incomeMechanismLl = ViewBindings.findChildViewById(rootView, id);
      if (incomeMechanismLl == null) {
        break missingId;
      }

      // input_deduction_type is a TextView although most neighbouring inputs are EditTexts;
      // EditText-only calls on it will not compile, since the type is fixed by this local and the
      // field.
      id = R.id.input_deduction_type;
      TextView inputDeductionType = ViewBindings.findChildViewById(rootView, id);
      if (inputDeductionType == null) {
        break missingId;
      }

      id = R.id.invoice_name_ll;
      LinearLayout invoiceNameLl = ViewBindings.findChildViewById(rootView, id);
      if (invoiceNameLl == null) {
        break missingId;
      }

      id = R.id.payment_letter_code;
      EditText paymentLetterCode = ViewBindings.findChildViewById(rootView, id);
      if (paymentLetterCode == null) {
        break missingId;
      }

      id = R.id.payment_letter_code_ll;
      LinearLayout paymentLetterCodeLl = ViewBindings.findChildViewById(rootView, id);
      if (paymentLetterCodeLl == null) {
        break missingId;
      }

      id = R.id.pick_up_number;
      EditText pickUpNumber = ViewBindings.findChildViewById(rootView, id);
      if (pickUpNumber == null) {
        break missingId;
      }

      id = R.id.pick_up_number_ll;
      LinearLayout pickUpNumberLl = ViewBindings.findChildViewById(rootView, id);
      if (pickUpNumberLl == null) {
        break missingId;
      }

      id = R.id.receiving_treasury_ll;
      LinearLayout receivingTreasuryLl = ViewBindings.findChildViewById(rootView, id);
      if (receivingTreasuryLl == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.subject_ll;
      LinearLayout subjectLl = ViewBindings.findChildViewById(rootView, id);
      if (subjectLl == null) {
        break missingId;
      }

      id = R.id.top_level_ll;
      LinearLayout topLevelLl = ViewBindings.findChildViewById(rootView, id);
      if (topLevelLl == null) {
        break missingId;
      }

      id = R.id.tv_invoice_date;
      TextView tvInvoiceDate = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceDate == null) {
        break missingId;
      }

      id = R.id.tv_payment_deadline;
      TextView tvPaymentDeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentDeadline == null) {
        break missingId;
      }

      id = R.id.untaxed_amount;
      TextView untaxedAmount = ViewBindings.findChildViewById(rootView, id);
      if (untaxedAmount == null) {
        break missingId;
      }

      id = R.id.view_account;
      LinearLayout viewAccount = ViewBindings.findChildViewById(rootView, id);
      if (viewAccount == null) {
        break missingId;
      }

      id = R.id.view_amounts;
      LinearLayout viewAmounts = ViewBindings.findChildViewById(rootView, id);
      if (viewAmounts == null) {
        break missingId;
      }

      id = R.id.view_apply_customs_unit_code;
      LinearLayout viewApplyCustomsUnitCode = ViewBindings.findChildViewById(rootView, id);
      if (viewApplyCustomsUnitCode == null) {
        break missingId;
      }

      id = R.id.view_apply_unit_code;
      LinearLayout viewApplyUnitCode = ViewBindings.findChildViewById(rootView, id);
      if (viewApplyUnitCode == null) {
        break missingId;
      }

      // view_arrow is expected to be an ImageView. If the layout turns it into a container, this
      // line throws ClassCastException before the null check, so this local, the field and the
      // constructor parameter must change type together.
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

      id = R.id.view_payment_deadline;
      LinearLayout viewPaymentDeadline = ViewBindings.findChildViewById(rootView, id);
      if (viewPaymentDeadline == null) {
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

      // The last lookup; passing this check means all 68 required ids were found, and only the
      // root cast can still fail.
      id = R.id.view_use_amount;
      LinearLayout viewUseAmount = ViewBindings.findChildViewById(rootView, id);
      if (viewUseAmount == null) {
        break missingId;
      }

      // The cast is checked only here, after every lookup, so a root of the wrong class with all
      // ids present fails with ClassCastException rather than the missing-view message. The
      // arguments are positional and many share a type, so this list must follow the constructor's
      // parameter order one for one.
      return new FragmentCustomsPaymentBinding((NestedScrollView) rootView, arrowDeductionStatus,
          arrowInputDeductionType, arrowPaymentDeadline, contentView, contractApprovalCode,
          contractApprovalCodeLl, conveyanceCode, conveyanceCodeLl, deductionStatus, deductionTax,
          depositaryBankLl, etAccount, etApplyCustomsUnitCode, etApplyUnitCode, etDeductionTaxRate,
          etDepositaryBank, etInvoiceAmount, etInvoiceName, etReceivingTreasury, etSubject,
          etTopLevel, etUseAmount, flagAccount, flagAmounts, flagApplyCustomsUnitCode,
          flagApplyUnitCode, flagContractApprovalCode, flagConveyanceCode, flagDepositaryBank,
          flagIncomeMechanism, flagInvoiceDate, flagInvoiceName, flagPaymentDeadline,
          flagPaymentLetterCode, flagPickUpNumber, flagReceivingTreasury, flagSubject, flagTopLevel,
          flagUseAmount, incomeMechanism, incomeMechanismLl, inputDeductionType, invoiceNameLl,
          paymentLetterCode, paymentLetterCodeLl, pickUpNumber, pickUpNumberLl, receivingTreasuryLl,
          status, subjectLl, topLevelLl, tvInvoiceDate, tvPaymentDeadline, untaxedAmount, viewAccount,
          viewAmounts, viewApplyCustomsUnitCode, viewApplyUnitCode, viewArrow, viewDeductionStatus,
          viewDeductionTax, viewDeductionTaxRate, viewInputDeductionType, viewInvoiceDate,
          viewPaymentDeadline, viewStatus, viewUntaxedAmount, viewUseAmount);
    }
    // getResourceName gives the full package:type/entry form. A missing status view would produce
    // "com.belvavik.olinking:id/status", which names the exact layout id to restore.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName runs only on this failure path, so a successful bind does no name lookup.
    // The exception type is a plain NullPointerException; callers can tell a missing view from
    // other nulls only by this message, not by type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
