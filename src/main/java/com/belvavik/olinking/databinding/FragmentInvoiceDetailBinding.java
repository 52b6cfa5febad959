/*
 * Holds typed references to the views of the fragment_invoice_detail layout, including two nested
 * bindings for included sub-layouts, so fragment code reaches them as final fields. Both inflate
 * overloads inflate that layout and end in bind, while code that already has an inflated root
 * calls bind directly. bind looks up every required child ID in a fixed order and hands each
 * include's view to the matching nested binding's bind as soon as it is found. It builds this
 * binding only when nothing is absent, and otherwise throws naming the first missing ID. After
 * construction an instance keeps no state beyond the captured views and bindings.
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

public final class FragmentInvoiceDetailBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot. bind casts its argument to the androidx
   * NestedScrollView, so the layout's top element must be that class or a subclass; a platform
   * ScrollView there would fail the cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Like every field here, this is typed as bind looks it up. A layout view of an unrelated type
   * under the same ID makes the assignment in bind throw ClassCastException.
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
   * Typed as EditText rather than TextView, so callers get the editable-text API for this entry
   * directly, without a cast.
   */
  @NonNull
  public final EditText etDeductionTaxRate;

  /**
   * Only TextView is required here. Since EditText extends TextView, the layout may put either an
   * EditText or a plain TextView under this ID, but callers see just the TextView API.
   */
  @NonNull
  public final TextView etRemarksInfo;

  @NonNull
  public final EditText etUseAmount;

  /**
   * Not a view but the binding of an included layout. Its own fields give access to the views
   * inside that include, and bind creates it from the view found under the include's ID.
   */
  @NonNull
  public final LayoutOfInvoiceContentOfValueAddeTaxBinding includeLayoutOfInvoiceContentOfValueAddeTaxView;

  @NonNull
  public final TextView inputDeductionType;

  @NonNull
  public final LinearLayout llInvoiceAmount;

  @NonNull
  public final LinearLayout llInvoiceCode;

  @NonNull
  public final LinearLayout llInvoiceCodeAndNumber;

  @NonNull
  public final LinearLayout llInvoiceContentOfOther;

  @NonNull
  public final LinearLayout llInvoiceNumber;

  @NonNull
  public final LinearLayout llUseAmount;

  @NonNull
  public final LinearLayout llValueTaxTotal;

  @NonNull
  public final TextView tvInvoiceAmount;

  @NonNull
  public final TextView tvInvoiceCode;

  @NonNull
  public final TextView tvInvoiceContent;

  @NonNull
  public final TextView tvInvoiceNumber;

  @NonNull
  public final TextView tvInvoiceTime;

  @NonNull
  public final TextView tvStatusOfReimbursement;

  @NonNull
  public final TextView tvValueTaxTotal;

  @NonNull
  public final TextView untaxedAmount;

  @NonNull
  public final LinearLayout viewDeductionStatus;

  @NonNull
  public final LinearLayout viewDeductionTax;

  @NonNull
  public final LinearLayout viewDeductionTaxRate;

  /**
   * Second nested binding, built the same way as the other include's, from the view found under
   * view_include_layout_of_payee_buyer.
   */
  @NonNull
  public final LayoutOfPayeeBuyerBinding viewIncludeLayoutOfPayeeBuyer;

  @NonNull
  public final LinearLayout viewInputDeductionType;

  @NonNull
  public final LinearLayout viewStatus;

  @NonNull
  public final LinearLayout viewUntaxedAmount;

  /**
   * Private, so instances come only from bind, which supplies a non-null value for every parameter
   * after all lookups and both nested binds have succeeded.
   */
  private FragmentInvoiceDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView arrowDeductionStatus, @NonNull ImageView arrowInputDeductionType,
      @NonNull LinearLayout contentView, @NonNull TextView deductionStatus,
      @NonNull TextView deductionTax, @NonNull EditText etDeductionTaxRate,
      @NonNull TextView etRemarksInfo, @NonNull EditText etUseAmount,
      @NonNull LayoutOfInvoiceContentOfValueAddeTaxBinding includeLayoutOfInvoiceContentOfValueAddeTaxView,
      @NonNull TextView inputDeductionType, @NonNull LinearLayout llInvoiceAmount,
      @NonNull LinearLayout llInvoiceCode, @NonNull LinearLayout llInvoiceCodeAndNumber,
      @NonNull LinearLayout llInvoiceContentOfOther, @NonNull LinearLayout llInvoiceNumber,
      @NonNull LinearLayout llUseAmount, @NonNull LinearLayout llValueTaxTotal,
      @NonNull TextView tvInvoiceAmount, @NonNull TextView tvInvoiceCode,
      @NonNull TextView tvInvoiceContent, @NonNull TextView tvInvoiceNumber,
      @NonNull TextView tvInvoiceTime, @NonNull TextView tvStatusOfReimbursement,
      @NonNull TextView tvValueTaxTotal, @NonNull TextView untaxedAmount,
      @NonNull LinearLayout viewDeductionStatus, @NonNull LinearLayout viewDeductionTax,
      @NonNull LinearLayout viewDeductionTaxRate,
      @NonNull LayoutOfPayeeBuyerBinding viewIncludeLayoutOfPayeeBuyer,
      @NonNull LinearLayout viewInputDeductionType, @NonNull LinearLayout viewStatus,
      @NonNull LinearLayout viewUntaxedAmount) {
    this.rootView = rootView;
    this.arrowDeductionStatus = arrowDeductionStatus;
    this.arrowInputDeductionType = arrowInputDeductionType;
    this.contentView = contentView;
    this.deductionStatus = deductionStatus;
    this.deductionTax = deductionTax;
    this.etDeductionTaxRate = etDeductionTaxRate;
    this.etRemarksInfo = etRemarksInfo;
    this.etUseAmount = etUseAmount;
    this.includeLayoutOfInvoiceContentOfValueAddeTaxView = includeLayoutOfInvoiceContentOfValueAddeTaxView;
    this.inputDeductionType = inputDeductionType;
    this.llInvoiceAmount = llInvoiceAmount;
    this.llInvoiceCode = llInvoiceCode;
    this.llInvoiceCodeAndNumber = llInvoiceCodeAndNumber;
    this.llInvoiceContentOfOther = llInvoiceContentOfOther;
    this.llInvoiceNumber = llInvoiceNumber;
    this.llUseAmount = llUseAmount;
    this.llValueTaxTotal = llValueTaxTotal;
    this.tvInvoiceAmount = tvInvoiceAmount;
    this.tvInvoiceCode = tvInvoiceCode;
    this.tvInvoiceContent = tvInvoiceContent;
    this.tvInvoiceNumber = tvInvoiceNumber;
    this.tvInvoiceTime = tvInvoiceTime;
    this.tvStatusOfReimbursement = tvStatusOfReimbursement;
    this.tvValueTaxTotal = tvValueTaxTotal;
    this.untaxedAmount = untaxedAmount;
    this.viewDeductionStatus = viewDeductionStatus;
    this.viewDeductionTax = viewDeductionTax;
    this.viewDeductionTaxRate = viewDeductionTaxRate;
    this.viewIncludeLayoutOfPayeeBuyer = viewIncludeLayoutOfPayeeBuyer;
    this.viewInputDeductionType = viewInputDeductionType;
    this.viewStatus = viewStatus;
    this.viewUntaxedAmount = viewUntaxedAmount;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no parent-derived layout params and is left
   * detached for the caller to place.
   */
  @NonNull
  public static FragmentInvoiceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvoiceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand below. Inflating with true
    // would make the inflater return parent instead of the layout's own top view, which bind needs
    // for both its child searches and its cast. Passing parent still lets the inflater build
    // root's layout params from it.
    View root = inflater.inflate(R.layout.fragment_invoice_detail, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so if bind then throws, root is already a child of parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step sets id first and then searches under rootView, so when a search returns null the
   * break leaves id holding exactly that step's ID. Worked trace: if both arrow views are found
   * but content_view is not, id equals R.id.content_view at the break. None of the later lookups
   * or nested binds run, and the exception names that resource.
   */
  @NonNull
  public static FragmentInvoiceDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    // Labelled block whose success path returns from inside, so control reaches the code after it
    // only through a break, that is, only on a failed lookup.
    missingId: {
      id = R.id.arrow_deduction_status;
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

      id = R.id.et_remarks_info;
      TextView etRemarksInfo = ViewBindings.findChildViewById(rootView, id);
      if (etRemarksInfo == null) {
        break missingId;
      }

      id = R.id.et_use_amount;
      EditText etUseAmount = ViewBindings.findChildViewById(rootView, id);
      if (etUseAmount == null) {
        break missingId;
      }

      // The include is first found like any other view, by its include ID, and only a found view
      // is passed on, so the nested bind below never receives null.
      id = R.id.include_layout_of_invoice_content_of_value_adde_tax_view;
      View includeLayoutOfInvoiceContentOfValueAddeTaxView = ViewBindings.findChildViewById(rootView, id);
      if (includeLayoutOfInvoiceContentOfValueAddeTaxView == null) {
        break missingId;
      }
      // Runs right away, before the input_deduction_type lookup and the rest, so anything the
      // nested bind throws surfaces ahead of any later missing ID checked here.
      LayoutOfInvoiceContentOfValueAddeTaxBinding includeLayoutOfInvoiceContentOfValueAddeTaxBinding = LayoutOfInvoiceContentOfValueAddeTaxBinding.bind(includeLayoutOfInvoiceContentOfValueAddeTaxView);

      id = R.id.input_deduction_type;
      TextView inputDeductionType = ViewBindings.findChildViewById(rootView, id);
      if (inputDeductionType == null) {
        break missingId;
      }

      id = R.id.ll_invoice_amount;
      LinearLayout llInvoiceAmount = ViewBindings.findChildViewById(rootView, id);
      if (llInvoiceAmount == null) {
        break missingId;
      }

      id = R.id.ll_invoice_code;
      LinearLayout llInvoiceCode = ViewBindings.findChildViewById(rootView, id);
      if (llInvoiceCode == null) {
        break missingId;
      }

      id = R.id.ll_invoice_code_and_number;
      LinearLayout llInvoiceCodeAndNumber = ViewBindings.findChildViewById(rootView, id);
      if (llInvoiceCodeAndNumber == null) {
        break missingId;
      }

      id = R.id.ll_invoice_content_of_other;
      LinearLayout llInvoiceContentOfOther = ViewBindings.findChildViewById(rootView, id);
      if (llInvoiceContentOfOther == null) {
        break missingId;
      }

      id = R.id.ll_invoice_number;
      LinearLayout llInvoiceNumber = ViewBindings.findChildViewById(rootView, id);
      if (llInvoiceNumber == null) {
        break missingId;
      }

      id = R.id.ll_use_amount;
      LinearLayout llUseAmount = ViewBindings.findChildViewById(rootView, id);
      if (llUseAmount == null) {
        break missingId;
      }

      id = R.id.ll_value_tax_total;
      LinearLayout llValueTaxTotal = ViewBindings.findChildViewById(rootView, id);
      if (llValueTaxTotal == null) {
        break missingId;
      }

      id = R.id.tv_invoice_amount;
      TextView tvInvoiceAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceAmount == null) {
        break missingId;
      }

      id = R.id.tv_invoice_code;
      TextView tvInvoiceCode = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceCode == null) {
        break missingId;
      }

      id = R.id.tv_invoice_content;
      TextView tvInvoiceContent = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceContent == null) {
        break missingId;
      }

      id = R.id.tv_invoice_number;
      TextView tvInvoiceNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceNumber == null) {
        break missingId;
      }

      id = R.id.tv_invoice_time;
      TextView tvInvoiceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceTime == null) {
        break missingId;
      }

      id = R.id.tv_status_of_reimbursement;
      TextView tvStatusOfReimbursement = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusOfReimbursement == null) {
        break missingId;
      }

      id = R.id.tv_value_tax_total;
      TextView tvValueTaxTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvValueTaxTotal == null) {
        break missingId;
      }

      id = R.id.untaxed_amount;
      TextView untaxedAmount = ViewBindings.findChildViewById(rootView, id);
      if (untaxedAmount == null) {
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

      id = R.id.view_include_layout_of_payee_buyer;
      View viewIncludeLayoutOfPayeeBuyerView = ViewBindings.findChildViewById(rootView, id);
      if (viewIncludeLayoutOfPayeeBuyerView == null) {
        break missingId;
      }
      // Same pattern as the first include: the nested bind runs before the
      // view_input_deduction_type lookup that follows.
      LayoutOfPayeeBuyerBinding viewIncludeLayoutOfPayeeBuyerBinding = LayoutOfPayeeBuyerBinding.bind(viewIncludeLayoutOfPayeeBuyerView);

      id = R.id.view_input_deduction_type;
      LinearLayout viewInputDeductionType = ViewBindings.findChildViewById(rootView, id);
      if (viewInputDeductionType == null) {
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

      // Reached only when every lookup returned non-null and both nested binds returned, so each
      // @NonNull field receives a real object. The constructor stores the nested binding objects,
      // not their root views.
      return new FragmentInvoiceDetailBinding((NestedScrollView) rootView, arrowDeductionStatus,
          arrowInputDeductionType, contentView, deductionStatus, deductionTax, etDeductionTaxRate,
          etRemarksInfo, etUseAmount, includeLayoutOfInvoiceContentOfValueAddeTaxBinding,
          inputDeductionType, llInvoiceAmount, llInvoiceCode, llInvoiceCodeAndNumber,
          llInvoiceContentOfOther, llInvoiceNumber, llUseAmount, llValueTaxTotal, tvInvoiceAmount,
          tvInvoiceCode, tvInvoiceContent, tvInvoiceNumber, tvInvoiceTime, tvStatusOfReimbursement,
          tvValueTaxTotal, untaxedAmount, viewDeductionStatus, viewDeductionTax,
          viewDeductionTaxRate, viewIncludeLayoutOfPayeeBuyerBinding, viewInputDeductionType,
          viewStatus, viewUntaxedAmount);
    }
    // Turns the numeric ID into its full resource name so the message identifies the view
    // readably. As in the other layout bindings, the failure is reported as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
