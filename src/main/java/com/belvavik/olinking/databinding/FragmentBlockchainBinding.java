/*
 * Gives typed, ready-found references to the views of the fragment_blockchain layout, so callers
 * skip repeated id lookups. The inflate overloads build the view tree from the layout, optionally
 * add it to a parent, and pass its root to bind. bind searches the tree for each required id in a
 * fixed order and either builds an instance through the private constructor or throws, naming the
 * first id it could not find. All fields are final and set once, so an instance is tied to exactly
 * one view tree, whose NestedScrollView root getRoot returns.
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
 * {@link ViewBinding} for R.layout.fragment_blockchain.
 */
public final class FragmentBlockchainBinding implements ViewBinding {
  /**
   * Holds the same view object that bind received, cast to NestedScrollView, so every public field
   * below is a descendant of it; it stays private and is exposed only through getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * This and every later public field is set from bind's lookup of the matching R.id and cannot be
   * null, because bind throws before constructing whenever any lookup returns null; being final,
   * the fields never follow a newly inflated tree, so a new tree needs a new call to bind.
   */
  @NonNull
  public final ImageView arrowDeductionStatus;

  @NonNull
  public final ImageView arrowInputDeductionType;

  /**
   * Typed as EditText here and in bind; if the layout view under R.id.buyer were another class,
   * the generic findChildViewById result would fail with ClassCastException when assigned in bind.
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
   * Found by R.id.content_view like every other field, and not the root itself; the root is only
   * reachable through getRoot.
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
   * Declared as an ImageView, like arrowDeductionStatus and arrowInputDeductionType; the remaining
   * fields are LinearLayout, EditText or TextView, matching the classes bind expects for each id.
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
   * Private, so instances come only from bind, which has already checked every argument for null.
   * Arguments are matched by position, and many share a type (EditText, TextView, LinearLayout),
   * so swapping two of them in bind's call would still compile but bind each field to the wrong
   * view.
   */
  private FragmentBlockchainBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView arrowDeductionStatus, @NonNull ImageView arrowInputDeductionType,
      @NonNull EditText buyer, @NonNull LinearLayout buyerLl,
      @NonNull EditText buyerTaxpayerIdentificationCode,
      @NonNull LinearLayout buyerTaxpayerIdentificationCodeLl, @NonNull LinearLayout contentView,
      @NonNull TextView deductionStatus, @NonNull TextView deductionTax,
      @NonNull EditText etDeductionTaxRate, @NonNull EditText etInvoiceCode,
      @NonNull EditText etInvoiceNumber, @NonNull EditText etUseAmount, @NonNull TextView flagBuyer,
      @NonNull TextView flagBuyerTaxpayerIdentificationCode, @NonNull TextView flagInvoiceCode,
      @NonNull TextView flagInvoiceDate, @NonNull TextView flagInvoiceNumber,
      @NonNull TextView flagSeller, @NonNull TextView flagSellerTaxpayerIdentificationCode,
      @NonNull TextView flagUseAmount, @NonNull TextView flagValueTaxTotal,
      @NonNull TextView flagVerifyCode, @NonNull TextView inputDeductionType,
      @NonNull EditText seller, @NonNull LinearLayout sellerLl,
      @NonNull EditText sellerTaxpayerIdentificationCode,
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
    // Plain field assignment in declaration order; no views are touched or modified here, so
    // construction has no side effects on the tree.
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
   * Narrows the ViewBinding return type from View to NestedScrollView, so callers can use scroll
   * methods without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the stored root rather than re-finding it, so repeated calls give the same object.
    return rootView;
  }

  /**
   * Convenience form for when there is no parent yet: the view is created detached, and the caller
   * must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentBlockchainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to generate layout params from, so the root's
    // layout attributes are not turned into params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, supplies the layout params for the root; attachToParent true requires
   * a non-null parent, since the root is then added to it with addView.
   */
  @NonNull
  public static FragmentBlockchainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that inflate returns the layout's own root rather than the parent;
    // bind needs that root to cast it to NestedScrollView and to search beneath it.
    View root = inflater.inflate(R.layout.fragment_blockchain, parent, false);
    // Attachment is done here, after inflation, instead of through the inflater's own flag, so the
    // returned root is the same either way.
    if (attachToParent) {
      // Appends the root as the parent's last child, keeping the params that inflation generated
      // from the parent.
      parent.addView(root);
    }
    // The binding is created only after any attachment, so if bind throws, the root has already
    // been added to the parent.
    return bind(root);
  }

  /**
   * Looks up each required view by id, one at a time, and either returns a complete binding or
   * throws. For example, if arrow_deduction_status through buyer are found but buyer_ll is not,
   * the lookup at R.id.buyer_ll returns null, the block is left with id still equal to
   * R.id.buyer_ll, and the exception names that entry. Each lookup asks
   * ViewBindings.findChildViewById to search below rootView, so the root's own id is never
   * matched.
   */
  @NonNull
  public static FragmentBlockchainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A labeled block stands in for a flag: break jumps straight to the throw after the block, and
    // the only normal way out of it is the return at its end.
    missingId: {
      // Assigning id before each lookup is what lets the throw report the failing view; this order
      // also decides which id is named when several views are missing at once.
      id = R.id.arrow_deduction_status;
      // The generic return type is inferred from the local variable's declared type, so a view of
      // another class under this id fails here with ClassCastException, not with the missing-view
      // message.
      ImageView arrowDeductionStatus = ViewBindings.findChildViewById(rootView, id);
      if (arrowDeductionStatus == null) {
        break missingId;
      }

      id = R.id.arrow_input_deduction_type;
      ImageView arrowInputDeductionType = ViewBindings.findChildViewById(rootView, id);
      if (arrowInputDeductionType == null) {
        break missingId;
      }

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

      // Checked like any leaf view; a missing container stops binding even if its children exist
      // elsewhere in the tree.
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

      // The id is status while its containing LinearLayout is looked up separately under
      // view_status, so each needs its own entry in the layout.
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

      // From here on, the lookups are the LinearLayouts named view_*, after the arrow image; the
      // order follows the field order, not the layout's visual order.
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

      // Last check; once it passes, every local is non-null, so the constructor can be called
      // without further checks.
      id = R.id.view_verify_code;
      LinearLayout viewVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (viewVerifyCode == null) {
        break missingId;
      }

      // The cast is unchecked before use: if the inflated layout root is not a NestedScrollView,
      // this throws ClassCastException after all lookups succeed. The arguments must stay in the
      // same order as the constructor's parameters.
      return new FragmentBlockchainBinding((NestedScrollView) rootView, arrowDeductionStatus,
          arrowInputDeductionType, buyer, buyerLl, buyerTaxpayerIdentificationCode,
          buyerTaxpayerIdentificationCodeLl, contentView, deductionStatus, deductionTax,
          etDeductionTaxRate, etInvoiceCode, etInvoiceNumber, etUseAmount, flagBuyer,
          flagBuyerTaxpayerIdentificationCode, flagInvoiceCode, flagInvoiceDate, flagInvoiceNumber,
          flagSeller, flagSellerTaxpayerIdentificationCode, flagUseAmount, flagValueTaxTotal,
          flagVerifyCode, inputDeductionType, seller, sellerLl,
          sellerTaxpayerIdentificationCode, sellerTaxpayerIdentificationCodeLl, status, tvInvoiceDate,
          untaxedAmount, valueTaxTotal, verifyCode, viewArrow, viewDeductionStatus, viewDeductionTax,
          viewDeductionTaxRate, viewInputDeductionType, viewInvoiceCode, viewInvoiceDate,
          viewInvoiceNumber, viewStatus, viewUntaxedAmount, viewUseAmount, viewValueTaxTotal,
          viewVerifyCode);
    }
    // Reached only by break, with id naming the first missing view; getResourceName turns it into
    // the full package:type/entry form, which is easier to match against the layout than a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null or a partly filled binding, so callers never see an
    // instance with missing views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
