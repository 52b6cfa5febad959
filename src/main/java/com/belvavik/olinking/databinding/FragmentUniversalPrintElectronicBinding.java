/*
 * Holds direct references to the views of the fragment_universal_print_electronic layout, so
 * callers reach each one through a field instead of a repeated id lookup. Both inflate overloads
 * build the view tree from that layout and pass its root to bind. bind resolves every required id
 * beneath that root in a fixed order, and only then does the private constructor store the results
 * in final fields. If any id is absent, no binding object is made and an exception names the
 * missing resource instead. getRoot returns the top NestedScrollView that a caller puts on screen;
 * every other field points into that same tree.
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
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 * So every instance holds a complete set of non-null views taken from one tree.
 */
public final class FragmentUniversalPrintElectronicBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its concrete
   * NestedScrollView type. That type comes from the cast in bind.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public field is assigned once in the constructor and never changes. A binding therefore
   * stays tied to the tree it was built from, and a newly inflated layout needs a new binding.
   */
  @NonNull
  public final ImageView arrowDeductionStatus;

  @NonNull
  public final ImageView arrowInputDeductionType;

  /**
   * Several inputs come in pairs, an EditText and a LinearLayout with the same base name, such as
   * buyer and buyerLl. Both must exist in the layout, because bind treats every id as required.
   */
  @NonNull
  public final EditText buyer;

  @NonNull
  public final LinearLayout buyerLl;

  @NonNull
  public final EditText buyerTaxpayerIdentificationCode;

  @NonNull
  public final LinearLayout buyerTaxpayerIdentificationCodeLl;

  /**
   * A LinearLayout found under the scroll root by its own id. Like every field here, it is looked
   * up by id rather than by its position in the tree.
   */
  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final TextView deductionStatus;

  @NonNull
  public final TextView deductionTax;

  @NonNull
  public final EditText etDeductionTaxRate;

  @NonNull
  public final EditText etInvoiceCode;

  @NonNull
  public final EditText etInvoiceNumber;

  @NonNull
  public final EditText etUseAmount;

  /**
   * The flag_* TextViews are looked up one after another in bind, in the same order they are
   * declared here. If any of them is absent, binding fails at that id.
   */
  @NonNull
  public final TextView flagBuyer;

  @NonNull
  public final TextView flagBuyerTaxpayerIdentificationCode;

  @NonNull
  public final TextView flagInvoiceCode;

  @NonNull
  public final TextView flagInvoiceDate;

  @NonNull
  public final TextView flagInvoiceNumber;

  @NonNull
  public final TextView flagSeller;

  @NonNull
  public final TextView flagSellerTaxpayerIdentificationCode;

  @NonNull
  public final TextView flagUseAmount;

  @NonNull
  public final TextView flagValueTaxTotal;

  @NonNull
  public final TextView flagVerifyCode;

  @NonNull
  public final TextView inputDeductionType;

  @NonNull
  public final EditText seller;

  @NonNull
  public final LinearLayout sellerLl;

  @NonNull
  public final EditText sellerTaxpayerIdentificationCode;

  @NonNull
  public final LinearLayout sellerTaxpayerIdentificationCodeLl;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView tvInvoiceDate;

  @NonNull
  public final TextView untaxedAmount;

  @NonNull
  public final EditText valueTaxTotal;

  @NonNull
  public final EditText verifyCode;

  /**
   * The only ImageView without the arrow prefix. It is still required, so a layout that drops
   * view_arrow makes bind throw.
   */
  @NonNull
  public final ImageView viewArrow;

  /**
   * The view_* LinearLayouts are resolved near the end of bind. A missing one is reported only
   * after all earlier ids have already been found.
   */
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

  @NonNull
  public final LinearLayout viewValueTaxTotal;

  @NonNull
  public final LinearLayout viewVerifyCode;

  /**
   * Receives views that bind has already checked for null, in declaration order. Adding a view
   * means changing this parameter list, the field list and the argument list at the end of bind
   * together, in the same order.
   */
  private FragmentUniversalPrintElectronicBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView arrowDeductionStatus, @NonNull ImageView arrowInputDeductionType,
      @NonNull EditText buyer, @NonNull LinearLayout buyerLl,
      @NonNull EditText buyerTaxpayerIdentificationCode,
      @NonNull LinearLayout buyerTaxpayerIdentificationCodeLl,
      @NonNull LinearLayout contentView, @NonNull TextView deductionStatus,
      @NonNull TextView deductionTax, @NonNull EditText etDeductionTaxRate,
      @NonNull EditText etInvoiceCode, @NonNull EditText etInvoiceNumber,
      @NonNull EditText etUseAmount, @NonNull TextView flagBuyer,
      @NonNull TextView flagBuyerTaxpayerIdentificationCode, @NonNull TextView flagInvoiceCode,
      @NonNull TextView flagInvoiceDate, @NonNull TextView flagInvoiceNumber,
      @NonNull TextView flagSeller, @NonNull TextView flagSellerTaxpayerIdentificationCode,
      @NonNull TextView flagUseAmount, @NonNull TextView flagValueTaxTotal,
      @NonNull TextView flagVerifyCode, @NonNull TextView inputDeductionType, @NonNull EditText seller,
      @NonNull LinearLayout sellerLl, @NonNull EditText sellerTaxpayerIdentificationCode,
      @NonNull LinearLayout sellerTaxpayerIdentificationCodeLl, @NonNull TextView status,
      @NonNull TextView tvInvoiceDate, @NonNull TextView untaxedAmount,
      @NonNull EditText valueTaxTotal, @NonNull EditText verifyCode, @NonNull ImageView viewArrow,
      @NonNull LinearLayout viewDeductionStatus, @NonNull LinearLayout viewDeductionTax,
      @NonNull LinearLayout viewDeductionTaxRate,
      @NonNull LinearLayout viewInputDeductionType, @NonNull LinearLayout viewInvoiceCode,
      @NonNull LinearLayout viewInvoiceDate, @NonNull LinearLayout viewInvoiceNumber,
      @NonNull LinearLayout viewStatus, @NonNull LinearLayout viewUntaxedAmount,
      @NonNull LinearLayout viewUseAmount, @NonNull LinearLayout viewValueTaxTotal,
      @NonNull LinearLayout viewVerifyCode) {
    // Plain assignments with no checks. The non-null guarantee rests entirely on the null tests
    // that bind runs before calling this.
    this.rootView = rootView;
    this.arrowDeductionStatus = arrowDeductionStatus;
    this.arrowInputDeductionType = arrowInputDeductionType;
    this.buyer = buyer;
    this.buyerLl = buyerLl;
    this.buyerTaxpayerIdentificationCode = buyerTaxpayerIdentificationCode;
    this.buyerTaxpayerIdentificationCodeLl = buyerTaxpayerIdentificationCodeLl;
    this.contentView = contentView;
    this.deductionStatus = deductionStatus;
    this.deductionTax = deductionTax;
    this.etDeductionTaxRate = etDeductionTaxRate;
    this.etInvoiceCode = etInvoiceCode;
    this.etInvoiceNumber = etInvoiceNumber;
    this.etUseAmount = etUseAmount;
    this.flagBuyer = flagBuyer;
    this.flagBuyerTaxpayerIdentificationCode = flagBuyerTaxpayerIdentificationCode;
    this.flagInvoiceCode = flagInvoiceCode;
    this.flagInvoiceDate = flagInvoiceDate;
    this.flagInvoiceNumber = flagInvoiceNumber;
    this.flagSeller = flagSeller;
    this.flagSellerTaxpayerIdentificationCode = flagSellerTaxpayerIdentificationCode;
    this.flagUseAmount = flagUseAmount;
    this.flagValueTaxTotal = flagValueTaxTotal;
    this.flagVerifyCode = flagVerifyCode;
    this.inputDeductionType = inputDeductionType;
    this.seller = seller;
    this.sellerLl = sellerLl;
    this.sellerTaxpayerIdentificationCode = sellerTaxpayerIdentificationCode;
    this.sellerTaxpayerIdentificationCodeLl = sellerTaxpayerIdentificationCodeLl;
    this.status = status;
    this.tvInvoiceDate = tvInvoiceDate;
    this.untaxedAmount = untaxedAmount;
    this.valueTaxTotal = valueTaxTotal;
    this.verifyCode = verifyCode;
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
    this.viewValueTaxTotal = viewValueTaxTotal;
    this.viewVerifyCode = viewVerifyCode;
  }

  /**
   * Returns the same NestedScrollView on every call. It is the node to add to a window or return
   * from a fragment's view creation.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Convenience form that inflates with no parent and no attachment. Layout params on the root
   * that depend on a parent are therefore not applied.
   */
  @NonNull
  public static FragmentUniversalPrintElectronicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be a real ViewGroup, because the root is added to it
   * after inflation.
   */
  @NonNull
  public static FragmentUniversalPrintElectronicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always asked not to attach, even when attachToParent is true. The parent is
    // only used to build the root's layout params, and the actual attaching happens in the next
    // step.
    View root = inflater.inflate(R.layout.fragment_universal_print_electronic, parent, false);
    // Adding the root manually here means it is attached exactly once, after inflation has
    // finished. This happens before bind runs, so bind sees the same tree either way.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and binding share one path. A layout that is missing an id fails here with the
    // same exception as a direct call to bind.
    return bind(root);
  }

  /**
   * Can also wrap a tree that was inflated elsewhere. rootView must be a NestedScrollView, or the
   * cast in the return throws ClassCastException, but only after every id lookup has succeeded.
   */
  @NonNull
  public static FragmentUniversalPrintElectronicBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it still holds the last id tried when a lookup breaks
    // out. The code after the block turns that value into a resource name.
    int id;
    // The labeled block acts as a single exit for failure. Any null lookup breaks out to the throw
    // below, and full success returns from inside the block, so the code after it runs only on
    // failure.
    missingId: {
      // Each step writes the target id into id before the lookup. For example, if deduction_status
      // is the first id missing, id still holds R.id.deduction_status at the break, and the
      // message names that resource.
      id = R.id.arrow_deduction_status;
      // Searches the views under rootView for this id and returns it typed as the variable's view
      // class. Null means no such view in the tree.
      ImageView arrowDeductionStatus = ViewBindings.findChildViewById(rootView, id);
      // Stops at the first missing view, so a layout that lacks several ids reports only the
      // earliest one in this order.
      if (arrowDeductionStatus == null) {
        break missingId;
      }

      id = R.id.arrow_input_deduction_type;
      ImageView arrowInputDeductionType = ViewBindings.findChildViewById(rootView, id);
      if (arrowInputDeductionType == null) {
        break missingId;
      }

      // The same pattern repeats for every field: set id, look up, break on null. A new view needs
      // all three lines, or it will be passed on unchecked.
      id = R.id.buyer;
      EditText buyer = ViewBindings.findChildViewById(rootView, id);
      if (buyer == null) {
        break missingId;
      }

      id = R.id.buyer_ll;
      LinearLayout buyerLl = ViewBindings.findChildViewById(rootView, id);
      if (buyerLl == null) {
        break missingId;
      }

      id = R.id.buyer_taxpayer_identification_code;
      EditText buyerTaxpayerIdentificationCode = ViewBindings.findChildViewById(rootView, id);
      if (buyerTaxpayerIdentificationCode == null) {
        break missingId;
      }

      id = R.id.buyer_taxpayer_identification_code_ll;
      LinearLayout buyerTaxpayerIdentificationCodeLl = ViewBindings.findChildViewById(rootView, id);
      if (buyerTaxpayerIdentificationCodeLl == null) {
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

      id = R.id.flag_buyer;
      TextView flagBuyer = ViewBindings.findChildViewById(rootView, id);
      if (flagBuyer == null) {
        break missingId;
      }

      id = R.id.flag_buyer_taxpayer_identification_code;
      TextView flagBuyerTaxpayerIdentificationCode = ViewBindings.findChildViewById(rootView, id);
      if (flagBuyerTaxpayerIdentificationCode == null) {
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

      id = R.id.flag_seller;
      TextView flagSeller = ViewBindings.findChildViewById(rootView, id);
      if (flagSeller == null) {
        break missingId;
      }

      id = R.id.flag_seller_taxpayer_identification_code;
      TextView flagSellerTaxpayerIdentificationCode = ViewBindings.findChildViewById(rootView, id);
      if (flagSellerTaxpayerIdentificationCode == null) {
        break missingId;
      }

      id = R.id.flag_use_amount;
      TextView flagUseAmount = ViewBindings.findChildViewById(rootView, id);
      if (flagUseAmount == null) {
        break missingId;
      }

      id = R.id.flag_value_tax_total;
      TextView flagValueTaxTotal = ViewBindings.findChildViewById(rootView, id);
      if (flagValueTaxTotal == null) {
        break missingId;
      }

      id = R.id.flag_verify_code;
      TextView flagVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (flagVerifyCode == null) {
        break missingId;
      }

      id = R.id.input_deduction_type;
      TextView inputDeductionType = ViewBindings.findChildViewById(rootView, id);
      if (inputDeductionType == null) {
        break missingId;
      }

      id = R.id.seller;
      EditText seller = ViewBindings.findChildViewById(rootView, id);
      if (seller == null) {
        break missingId;
      }

      id = R.id.seller_ll;
      LinearLayout sellerLl = ViewBindings.findChildViewById(rootView, id);
      if (sellerLl == null) {
        break missingId;
      }

      id = R.id.seller_taxpayer_identification_code;
      EditText sellerTaxpayerIdentificationCode = ViewBindings.findChildViewById(rootView, id);
      if (sellerTaxpayerIdentificationCode == null) {
        break missingId;
      }

      id = R.id.seller_taxpayer_identification_code_ll;
      LinearLayout sellerTaxpayerIdentificationCodeLl = ViewBindings.findChildViewById(rootView, id);
      if (sellerTaxpayerIdentificationCodeLl == null) {
        break missingId;
      }

      // The status view and its container view_status are looked up separately. Either one missing
      // fails binding on its own.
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

      id = R.id.value_tax_total;
      EditText valueTaxTotal = ViewBindings.findChildViewById(rootView, id);
      if (valueTaxTotal == null) {
        break missingId;
      }

      id = R.id.verify_code;
      EditText verifyCode = ViewBindings.findChildViewById(rootView, id);
      if (verifyCode == null) {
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

      id = R.id.view_value_tax_total;
      LinearLayout viewValueTaxTotal = ViewBindings.findChildViewById(rootView, id);
      if (viewValueTaxTotal == null) {
        break missingId;
      }

      // Last required lookup. Reaching the return below proves that all 46 child views were found.
      id = R.id.view_verify_code;
      LinearLayout viewVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (viewVerifyCode == null) {
        break missingId;
      }

      // Arguments must match the constructor's parameter order exactly. Several neighbors share a
      // type, such as buyer and buyerTaxpayerIdentificationCode, so swapping two of them would
      // still compile and silently bind the wrong view.
      return new FragmentUniversalPrintElectronicBinding((NestedScrollView) rootView,
          arrowDeductionStatus, arrowInputDeductionType, buyer, buyerLl,
          buyerTaxpayerIdentificationCode, buyerTaxpayerIdentificationCodeLl, contentView,
          deductionStatus, deductionTax, etDeductionTaxRate, etInvoiceCode, etInvoiceNumber,
          etUseAmount, flagBuyer, flagBuyerTaxpayerIdentificationCode, flagInvoiceCode,
          flagInvoiceDate, flagInvoiceNumber, flagSeller, flagSellerTaxpayerIdentificationCode,
          flagUseAmount, flagValueTaxTotal, flagVerifyCode, inputDeductionType, seller, sellerLl,
          sellerTaxpayerIdentificationCode, sellerTaxpayerIdentificationCodeLl, status,
          tvInvoiceDate, untaxedAmount, valueTaxTotal, verifyCode, viewArrow, viewDeductionStatus,
          viewDeductionTax, viewDeductionTaxRate, viewInputDeductionType, viewInvoiceCode,
          viewInvoiceDate, viewInvoiceNumber, viewStatus, viewUntaxedAmount, viewUseAmount,
          viewValueTaxTotal, viewVerifyCode);
    }
    // Reached only through a break. getResourceName turns the numeric id into its readable
    // resource name for the message, and throws its own exception if the id is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a layout that does not match the expected set of ids with an exception instead of
    // returning a binding with null fields. Callers that inflate a layout variant lacking any of
    // these ids will fail here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
