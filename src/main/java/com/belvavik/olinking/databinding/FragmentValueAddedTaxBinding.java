/*
 * Holds typed references to the views of the fragment_value_added_tax layout, so callers can reach
 * its text fields, radio buttons and button without their own findViewById calls. Creation follows
 * one path. Either inflate overload builds the view tree and hands it to bind. bind looks up every
 * required child, stops at the first one that is absent and throws, and otherwise passes them all
 * to the private constructor. Since only bind calls that constructor, every field of a built
 * instance is non-null and points into the tree that getRoot returns.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;

public final class FragmentValueAddedTaxBinding implements ViewBinding {
  /**
   * The same view object that was passed to bind, cast to LinearLayout, so getRoot hands back that
   * exact object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountBeforeTaxTv;

  @NonNull
  public final TextView attention;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final EditText etInvoiceCode;

  @NonNull
  public final EditText etInvoiceNumber;

  @NonNull
  public final EditText etSixBitsAfterTheCheckCode;

  @NonNull
  public final EditText etTheAmountAfterTax;

  @NonNull
  public final RadioButton fullElectricInvoice;

  @NonNull
  public final LinearLayout inputView;

  @NonNull
  public final LinearLayout invoiceCodeLayout;

  @NonNull
  public final LinearLayout llInvoiceDate;

  @NonNull
  public final LinearLayout llPhotoRecognition;

  @NonNull
  public final LinearLayout llScanningAdd;

  @NonNull
  public final LinearLayout llSixBitsAfterTheCheckCode;

  @NonNull
  public final LinearLayout llTheAmountBeforeTax;

  @NonNull
  public final TextView redMask;

  @NonNull
  public final RadioGroup rgType;

  @NonNull
  public final TextView tvInvoiceDate;

  @NonNull
  public final TextView typeTv;

  @NonNull
  public final RadioButton usedCar;

  @NonNull
  public final RadioButton valueAddedTax;

  @NonNull
  public final RadioButton vehicle;

  /**
   * Only stores references; bind has already checked every one for null before calling, so nothing
   * is validated here.
   */
  private FragmentValueAddedTaxBinding(@NonNull LinearLayout rootView, @NonNull TextView amountBeforeTaxTv,
      @NonNull TextView attention, @NonNull Button btnSure, @NonNull EditText etInvoiceCode,
      @NonNull EditText etInvoiceNumber, @NonNull EditText etSixBitsAfterTheCheckCode,
      @NonNull EditText etTheAmountAfterTax, @NonNull RadioButton fullElectricInvoice,
      @NonNull LinearLayout inputView, @NonNull LinearLayout invoiceCodeLayout,
      @NonNull LinearLayout llInvoiceDate, @NonNull LinearLayout llPhotoRecognition,
      @NonNull LinearLayout llScanningAdd, @NonNull LinearLayout llSixBitsAfterTheCheckCode,
      @NonNull LinearLayout llTheAmountBeforeTax, @NonNull TextView redMask,
      @NonNull RadioGroup rgType, @NonNull TextView tvInvoiceDate, @NonNull TextView typeTv,
      @NonNull RadioButton usedCar, @NonNull RadioButton valueAddedTax,
      @NonNull RadioButton vehicle) {
    this.rootView = rootView;
    this.amountBeforeTaxTv = amountBeforeTaxTv;
    this.attention = attention;
    this.btnSure = btnSure;
    this.etInvoiceCode = etInvoiceCode;
    this.etInvoiceNumber = etInvoiceNumber;
    this.etSixBitsAfterTheCheckCode = etSixBitsAfterTheCheckCode;
    this.etTheAmountAfterTax = etTheAmountAfterTax;
    this.fullElectricInvoice = fullElectricInvoice;
    this.inputView = inputView;
    this.invoiceCodeLayout = invoiceCodeLayout;
    this.llInvoiceDate = llInvoiceDate;
    this.llPhotoRecognition = llPhotoRecognition;
    this.llScanningAdd = llScanningAdd;
    this.llSixBitsAfterTheCheckCode = llSixBitsAfterTheCheckCode;
    this.llTheAmountBeforeTax = llTheAmountBeforeTax;
    this.redMask = redMask;
    this.rgType = rgType;
    this.tvInvoiceDate = tvInvoiceDate;
    this.typeTv = typeTv;
    this.usedCar = usedCar;
    this.valueAddedTax = valueAddedTax;
    this.vehicle = vehicle;
  }

  /**
   * Returns the LinearLayout given to bind, typed more narrowly than the plain View the
   * ViewBinding interface declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout root's layout parameters are not resolved against any
   * container and the tree is attached nowhere; the caller must place getRoot() into a hierarchy
   * itself.
   */
  @NonNull
  public static FragmentValueAddedTaxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters during inflation; attaching, if asked for, happens
   * afterwards through addView. With attachToParent true the parent must be non-null, or addView
   * throws NullPointerException.
   */
  @NonNull
  public static FragmentValueAddedTaxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout's own root rather than parent, which
    // matters because bind casts this view to LinearLayout.
    View root = inflater.inflate(R.layout.fragment_value_added_tax, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs twenty-two lookups in field order, each through ViewBindings.findChildViewById, which
   * searches below rootView. id is set before each lookup, so after a failed lookup breaks out, id
   * still holds the missing view's ID. Example: if et_invoice_number is absent, four lookups
   * succeed, the fifth breaks with id equal to R.id.et_invoice_number, the other seventeen are
   * skipped, and that name ends up in the exception.
   */
  @NonNull
  public static FragmentValueAddedTaxBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from any check jumps past the return to the throwing code below, so the constructor
    // runs only when every lookup found a view.
    missingId: {
      id = R.id.amount_before_tax_tv;
      TextView amountBeforeTaxTv = ViewBindings.findChildViewById(rootView, id);
      if (amountBeforeTaxTv == null) {
        break missingId;
      }

      id = R.id.attention;
      TextView attention = ViewBindings.findChildViewById(rootView, id);
      if (attention == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      Button btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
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

      id = R.id.et_six_bits_after_the_check_code;
      EditText etSixBitsAfterTheCheckCode = ViewBindings.findChildViewById(rootView, id);
      if (etSixBitsAfterTheCheckCode == null) {
        break missingId;
      }

      id = R.id.et_the_amount_after_tax;
      EditText etTheAmountAfterTax = ViewBindings.findChildViewById(rootView, id);
      if (etTheAmountAfterTax == null) {
        break missingId;
      }

      id = R.id.full_electric_invoice;
      RadioButton fullElectricInvoice = ViewBindings.findChildViewById(rootView, id);
      if (fullElectricInvoice == null) {
        break missingId;
      }

      id = R.id.input_view;
      LinearLayout inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.invoice_code_layout;
      LinearLayout invoiceCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (invoiceCodeLayout == null) {
        break missingId;
      }

      id = R.id.ll_invoice_date;
      LinearLayout llInvoiceDate = ViewBindings.findChildViewById(rootView, id);
      if (llInvoiceDate == null) {
        break missingId;
      }

      id = R.id.ll_photo_recognition;
      LinearLayout llPhotoRecognition = ViewBindings.findChildViewById(rootView, id);
      if (llPhotoRecognition == null) {
        break missingId;
      }

      id = R.id.ll_scanning_add;
      LinearLayout llScanningAdd = ViewBindings.findChildViewById(rootView, id);
      if (llScanningAdd == null) {
        break missingId;
      }

      id = R.id.ll_six_bits_after_the_check_code;
      LinearLayout llSixBitsAfterTheCheckCode = ViewBindings.findChildViewById(rootView, id);
      if (llSixBitsAfterTheCheckCode == null) {
        break missingId;
      }

      id = R.id.ll_the_amount_before_tax;
      LinearLayout llTheAmountBeforeTax = ViewBindings.findChildViewById(rootView, id);
      if (llTheAmountBeforeTax == null) {
        break missingId;
      }

      id = R.id.red_mask;
      TextView redMask = ViewBindings.findChildViewById(rootView, id);
      if (redMask == null) {
        break missingId;
      }

      id = R.id.rg_type;
      RadioGroup rgType = ViewBindings.findChildViewById(rootView, id);
      if (rgType == null) {
        break missingId;
      }

      id = R.id.tv_invoice_date;
      TextView tvInvoiceDate = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceDate == null) {
        break missingId;
      }

      id = R.id.type_tv;
      TextView typeTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTv == null) {
        break missingId;
      }

      id = R.id.used_car;
      RadioButton usedCar = ViewBindings.findChildViewById(rootView, id);
      if (usedCar == null) {
        break missingId;
      }

      id = R.id.value_added_tax;
      RadioButton valueAddedTax = ViewBindings.findChildViewById(rootView, id);
      if (valueAddedTax == null) {
        break missingId;
      }

      id = R.id.vehicle;
      RadioButton vehicle = ViewBindings.findChildViewById(rootView, id);
      if (vehicle == null) {
        break missingId;
      }

      // The cast runs only after all lookups. A root that has every ID but is not a LinearLayout
      // therefore fails here with ClassCastException, not with the missing-view exception.
      return new FragmentValueAddedTaxBinding((LinearLayout) rootView, amountBeforeTaxTv,
          attention, btnSure, etInvoiceCode, etInvoiceNumber, etSixBitsAfterTheCheckCode,
          etTheAmountAfterTax, fullElectricInvoice, inputView, invoiceCodeLayout, llInvoiceDate,
          llPhotoRecognition, llScanningAdd, llSixBitsAfterTheCheckCode, llTheAmountBeforeTax,
          redMask, rgType, tvInvoiceDate, typeTv, usedCar, valueAddedTax, vehicle);
    }
    // Reached only through a break. getResourceName turns the int ID into text such as
    // com.belvavik.olinking:id/btn_sure for the message. An ID these resources do not know
    // throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so bind and both inflate overloads give callers no compile-time
    // warning; a layout lacking any required ID fails on its first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
