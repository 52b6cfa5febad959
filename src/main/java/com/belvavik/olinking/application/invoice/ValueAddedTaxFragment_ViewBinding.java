/*
 * Binds the value-added-tax fragment's views to its fields and sends clicks on four of them to the
 * fragment's onBtnClick. The constructor looks up each view by id in the source view and assigns
 * it to the fragment. It also keeps its own reference to every clickable view. unbind reverses
 * this by nulling the fragment's fields and detaching the listeners, and it may run only once per
 * binding.
 */
package com.belvavik.olinking.application.invoice;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;

public class ValueAddedTaxFragment_ViewBinding implements Unbinder {
  /**
   * Held so unbind can reach the fragment; set to null by unbind, which is how a second unbind
   * call is detected.
   */
  private ValueAddedTaxFragment target;

  /**
   * The clickable views are kept here apart from the fragment's fields so unbind can still detach
   * their listeners after those fields are nulled.
   */
  private View btnSureView;

  private View llInvoiceDateView;

  private View llPhotoRecognitionView;

  private View llScanningAddView;

  public ValueAddedTaxFragment_ViewBinding(final ValueAddedTaxFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description text names both the field and
    // the click method so the error message points at the binding that failed.
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btn_sure' and method 'onBtnClick'");
    target.btn_sure = Utils.castView(view, R.id.btn_sure, "field 'btn_sure'", TextView.class);
    btnSureView = view;
    // ButterKnife's debouncing listener filters out rapid repeated clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every clickable view in this binding calls the same onBtnClick, so the fragment must
        // tell them apart by the clicked view's id.
        target.onBtnClick(clicked);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step and throws if the view is
    // missing or of the wrong type.
    target.tv_invoice_date = Utils.findRequiredViewAsType(source, R.id.tv_invoice_date, "field 'tv_invoice_date'", TextView.class);
    target.amount_before_tax_tv = Utils.findRequiredViewAsType(source, R.id.amount_before_tax_tv, "field 'amount_before_tax_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_invoice_date, "field 'll_invoice_date' and method 'onBtnClick'");
    target.ll_invoice_date = Utils.castView(view, R.id.ll_invoice_date, "field 'll_invoice_date'", LinearLayout.class);
    llInvoiceDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBtnClick(clicked);
      }
    });
    target.ll_the_amount_before_tax = Utils.findRequiredViewAsType(source, R.id.ll_the_amount_before_tax, "field 'll_the_amount_before_tax'", LinearLayout.class);
    target.ll_six_bits_after_the_check_code = Utils.findRequiredViewAsType(source, R.id.ll_six_bits_after_the_check_code, "field 'll_six_bits_after_the_check_code'", LinearLayout.class);
    target.et_the_amount_after_tax = Utils.findRequiredViewAsType(source, R.id.et_the_amount_after_tax, "field 'et_the_amount_after_tax'", EditText.class);
    target.et_invoice_code = Utils.findRequiredViewAsType(source, R.id.et_invoice_code, "field 'et_invoice_code'", EditText.class);
    target.et_invoice_number = Utils.findRequiredViewAsType(source, R.id.et_invoice_number, "field 'et_invoice_number'", EditText.class);
    target.et_six_bits_after_the_check_code = Utils.findRequiredViewAsType(source, R.id.et_six_bits_after_the_check_code, "field 'et_six_bits_after_the_check_code'", EditText.class);
    target.invoiceCodeLayout = Utils.findRequiredViewAsType(source, R.id.invoice_code_layout, "field 'invoiceCodeLayout'", LinearLayout.class);
    target.rgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rgType'", RadioGroup.class);
    target.valueAddedTax = Utils.findRequiredViewAsType(source, R.id.value_added_tax, "field 'valueAddedTax'", RadioButton.class);
    target.fullElectricInvoice = Utils.findRequiredViewAsType(source, R.id.full_electric_invoice, "field 'fullElectricInvoice'", RadioButton.class);
    target.vehicle = Utils.findRequiredViewAsType(source, R.id.vehicle, "field 'vehicle'", RadioButton.class);
    target.usedCar = Utils.findRequiredViewAsType(source, R.id.used_car, "field 'usedCar'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.ll_photo_recognition, "field 'llPhotoRecognition' and method 'onBtnClick'");
    target.llPhotoRecognition = Utils.castView(view, R.id.ll_photo_recognition, "field 'llPhotoRecognition'", LinearLayout.class);
    llPhotoRecognitionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBtnClick(clicked);
      }
    });
    target.inputView = Utils.findRequiredViewAsType(source, R.id.input_view, "field 'inputView'", LinearLayout.class);
    target.attention = Utils.findRequiredViewAsType(source, R.id.attention, "field 'attention'", TextView.class);
    // This view has no field on the fragment, only a click handler, so llScanningAddView is the
    // only reference kept to it.
    view = Utils.findRequiredView(source, R.id.ll_scanning_add, "method 'onBtnClick'");
    llScanningAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBtnClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ValueAddedTaxFragment target = this.target;
    // A second unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the work below, so even an unbind that fails partway leaves the
    // binding marked as cleared.
    this.target = null;

    target.btn_sure = null;
    target.tv_invoice_date = null;
    target.amount_before_tax_tv = null;
    target.ll_invoice_date = null;
    target.ll_the_amount_before_tax = null;
    target.ll_six_bits_after_the_check_code = null;
    target.et_the_amount_after_tax = null;
    target.et_invoice_code = null;
    target.et_invoice_number = null;
    target.et_six_bits_after_the_check_code = null;
    target.invoiceCodeLayout = null;
    target.rgType = null;
    target.valueAddedTax = null;
    target.fullElectricInvoice = null;
    target.vehicle = null;
    target.usedCar = null;
    target.llPhotoRecognition = null;
    target.inputView = null;
    target.attention = null;

    // Removing the listeners drops the anonymous listeners, which capture the fragment, so the
    // views no longer hold it.
    btnSureView.setOnClickListener(null);
    btnSureView = null;
    llInvoiceDateView.setOnClickListener(null);
    llInvoiceDateView = null;
    llPhotoRecognitionView.setOnClickListener(null);
    llPhotoRecognitionView = null;
    llScanningAddView.setOnClickListener(null);
    llScanningAddView = null;
  }
}
