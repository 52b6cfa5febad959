/*
 * Shows a tax-payment invoice form inside a host screen: it fills the form from bundle arguments
 * or from data the presenter fetches, lets the user edit it, and checks and returns the values.
 * onViewCreated wires the input filters and listeners, then either copies a passed invoice into
 * the fields or starts a presenter request. The presenter answers through showInvoiceDetail, which
 * can in turn request deduction types that arrive in showDeductionType. The fields detailData,
 * currentType, currentDeductionType and deductionStatus hold the shared deduction state. The type
 * and rate listeners, calculate, and the two selection dialogs all read and write that state.
 */
package com.belvavik.olinking.application.invoice.template;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.belvavik.app.common.utils.FilterUtils;
import com.belvavik.app.common.utils.GsonUtils;
import com.belvavik.app.common.utils.SystemUtils;
import com.belvavik.app.common.utils.TimeUtils;
import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.application.invoice.BatchRecognitionActivity;
import com.belvavik.olinking.application.invoice.InvoiceDetailActivity;
import com.belvavik.olinking.application.invoice.RecognitionFragment;
import com.belvavik.olinking.application.invoice.adapter.DeductionTypeAdapter;
import com.belvavik.olinking.application.invoice.bean.DeductionTypeBean;
import com.belvavik.olinking.application.invoice.bean.InvoiceDetailBean;
import com.belvavik.olinking.application.invoice.bean.ScanCodeResultBean;
import com.belvavik.olinking.application.invoice.ivew.DecimalLimitTextWatcher;
import com.belvavik.olinking.application.invoice.ivew.IGetInvoiceDetailView;
import com.belvavik.olinking.application.invoice.presenter.GetInvoiceDetailPresenter;
import com.belvavik.olinking.bean.vo.AttachItem;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.customerview.LoadingDialogs;
import com.belvavik.olinking.customerview.pickerview.view.TimePickerView;
import com.belvavik.olinking.databinding.DialogDeductionStatusBinding;
import com.belvavik.olinking.databinding.FragmentTaxPaymentBinding;
import com.belvavik.olinking.databinding.ListPopupwindowLayoutBinding;
import com.belvavik.olinking.utils.FormulaCalculator;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the presenter's view callbacks. The detail, deduction-type, save-success, loading and
 * failure callbacks do work here; the scan, attachment and original-confirmation callbacks are
 * left empty.
 */
public class TaxPaymentFragment extends Fragment implements IGetInvoiceDetailView {

    /**
     * Holds the view binding, set in onCreateView. enableEdit checks it for null because it can be
     * called before the view exists.
     */
    FragmentTaxPaymentBinding binding;

    /**
     * The invoice last delivered by showInvoiceDetail. calculate, the status dialog and
     * getDetailData all write into this object, so the caller of getDetailData receives every edit
     * made here.
     */
    InvoiceDetailBean detailData;
    String invoiceId;

    FragmentActivity mActivity;

    GetInvoiceDetailPresenter presenter;
    /**
     * JSON body for the rule-based detail request, built once in onViewCreated from invoiceIds and
     * ruleDetail.
     */
    private String ruleList;
    /**
     * Read from the "fromType" argument with a default of 0. A non-zero value forces the
     * rule-based request and shows the use-amount row.
     */
    int fromType;
    String ruleDetail;

    /**
     * 1 makes the deduction type, status, tax rate and use amount editable; any other value leaves
     * them read-only.
     */
    private int isInputDeductionEdit;
    /**
     * Empty for plain entry or detail viewing. When set, showInvoiceDetail applies the use-amount
     * rules, and the value "1" locks the use amount to noUseMoney.
     */
    String strategyType;
    String useMoney;
    String noUseMoney;

    /**
     * Name of the selected deduction type. It is matched against the type list in
     * showDeductionType and checked for the substrings 其他 and 不可抵扣.
     */
    String currentType;
    /**
     * Compared with the host's getCurrentFragment() so that only the visible page closes the
     * loading dialog in showInvoiceDetail.
     */
    int featureTag = 0;
    /**
     * The deduction type whose formula calculate evaluates. A copy built from arguments has no
     * formula until showDeductionType fills it in.
     */
    DeductionTypeBean currentDeductionType;
    /**
     * 0 means not deducted and 1 means deducted, as the status label mapping shows. It is forced
     * to 0 for types containing 不可抵扣.
     */
    int deductionStatus;
    DeductionTypeAdapter typeAdapter;
    /**
     * Type-picker dialog, created once in showTypeSelect and reused. The adapter's click listener
     * dismisses it.
     */
    Dialog dialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflates through the fragment's own inflater rather than the given one, without a
        // container, and keeps the binding for later use.
        binding =  FragmentTaxPaymentBinding.inflate(getLayoutInflater());
        return binding.getRoot().getRootView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Kept in a field because the presenter callbacks, toasts and dialogs all need the hosting
        // activity.
        mActivity = requireActivity();
        presenter = new GetInvoiceDetailPresenter(this, mActivity);

        // Text fields get two filters each, one for length and one for emoji. The amount, tax-rate
        // and use-amount fields instead use DecimalLimitTextWatcher, built with the value 12.
        binding.etInvoiceCode.setFilters(new InputFilter[]{FilterUtils.lengthFilter(50), FilterUtils.emojiFilter()});
        binding.etInvoiceWriter.setFilters(new InputFilter[]{FilterUtils.lengthFilter(50), FilterUtils.emojiFilter()});
        binding.taxpayerIdentificationCode.setFilters(new InputFilter[]{FilterUtils.lengthFilter(50), FilterUtils.emojiFilter()});
        binding.taxpayerName.setFilters(new InputFilter[]{FilterUtils.lengthFilter(50), FilterUtils.emojiFilter()});
        binding.etInvoiceAmount.addTextChangedListener(new DecimalLimitTextWatcher(binding.etInvoiceAmount, 12));
        binding.etDeductionTaxRate.addTextChangedListener(new DecimalLimitTextWatcher(binding.etDeductionTaxRate, 12));
        // Limits the use amount while it is editable in a use-invoice flow. It first caps the
        // value at the invoice total, then at noUseMoney. For example, with a total of 500 and
        // noUseMoney of 300, typing 600 resets the field to 500, and typing 400 resets it to 300,
        // each time with a toast. The setText call re-enters this watcher, which checks the new
        // value again.
        binding.etUseAmount.addTextChangedListener(new DecimalLimitTextWatcher(binding.etUseAmount, 12){
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Skipped when the field is disabled, so the values that showInvoiceDetail sets
                // programmatically while the field is locked are not clamped.
                if (binding.etUseAmount.isEnabled()
                        && !TextUtils.isEmpty(strategyType)){
                    if (!TextUtils.isEmpty(s)) {
                        BigDecimal editTotal = new BigDecimal(s.toString());
                        BigDecimal total = new BigDecimal(detailData.getTotal());
                        if (total.compareTo(editTotal) < 0) {
                            binding.etUseAmount.setText(detailData.getTotal());
                            ToastUtils.showToast(mActivity.getApplicationContext(),
                                    mActivity.getString(R.string.tips_now_use_amount_beyond));
                        } else if (!TextUtils.isEmpty(noUseMoney)){
                            BigDecimal oldUseMoney = new BigDecimal(noUseMoney);
                            if (oldUseMoney.compareTo(editTotal) < 0) {
                                binding.etUseAmount.setText(noUseMoney);
                                ToastUtils.showToast(mActivity.getApplicationContext(),
                                        mActivity.getString(R.string.tips_now_use_amount_beyond_unused));
                            }
                        }
                    }
                }
            }
        });

        // Opens the date picker only while the amount field is enabled, which stands for edit mode
        // here. After a pick it moves focus to the amount field.
        binding.viewInvoiceDate.setOnClickListener(view1 -> {
            if (SystemUtils.isFastAction(800)){
                if (binding.etInvoiceAmount.isEnabled()) {
                    TimePickerView.initTimePicker(mActivity, 3, "", Calendar.getInstance(), time -> {
                        binding.tvInvoiceDate.setText(time);
                        binding.etInvoiceAmount.setFocusable(true);
                        binding.etInvoiceAmount.requestFocus();
                    });
                }
            }
        });
        // The arrow's visibility acts as the permission flag: showInvoiceDetail hides it when
        // editing is off, so a click does nothing then.
        binding.viewInputDeductionType.setOnClickListener(v -> {
            if (SystemUtils.isFastAction(800)) {
                if (binding.arrowInputDeductionType.getVisibility() == View.VISIBLE) {
                    showTypeSelect();
                }
            }
        });
        // The status arrow is hidden for types containing 不可抵扣 and whenever editing is off, so the
        // status dialog opens only in the other cases.
        binding.viewDeductionStatus.setOnClickListener(v -> {
            if (SystemUtils.isFastAction(800)) {
                if (binding.arrowDeductionStatus.getVisibility() == View.VISIBLE) {
                    showDeductionStatus();
                }
            }
        });
        // Recomputes the deduction tax and untaxed amount on every change to the tax rate,
        // including changes made by setText in switchDeductionType and showInvoiceDetail.
        binding.etDeductionTaxRate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                calculate(currentDeductionType);
            }
        });

        typeAdapter = new DeductionTypeAdapter();
        // Picking a type in the list closes the shared picker dialog and then applies that type.
        typeAdapter.setClickListener((typeItem, position) -> {
            if (dialog != null) dialog.dismiss();
            switchDeductionType(typeItem);
        });
        // When the amount field loses focus, appends "+0" and passes the text through
        // FormulaCalculator with argument 2, so the field shows the calculator's formatted output
        // instead of the raw input.
        binding.etInvoiceAmount.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus && !TextUtils.isEmpty(binding.etInvoiceAmount.getText())) {
                FormulaCalculator calculator = new FormulaCalculator();
                binding.etInvoiceAmount.setText(calculator.calculate(binding.etInvoiceAmount.getText().toString()+"+0", 2));
            }
        });
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            // Arguments may carry a ready invoice, an id to fetch, or neither. Only the first case
            // fills the fields directly.
            InvoiceDetailBean invoice = (InvoiceDetailBean) bundle.getSerializable("invoice");
            invoiceId = bundle.getString("id");
            fromType = bundle.getInt("fromType", 0);
            ruleDetail = bundle.getString("ruleDetail");
            // Builds the rule request body. With id "12" and no ruleDetail, the map holds
            // invoiceIds "12" and ruleDetail as the string "[]"; Gson turns both values into JSON
            // strings.
            Map<String,Object> ruleMap = new HashMap<>();
            ruleMap.put("invoiceIds",invoiceId);
            if(ruleDetail!=null&&!TextUtils.isEmpty(ruleDetail)){
                ruleMap.put("ruleDetail",ruleDetail);
            }else {
                ruleMap.put("ruleDetail","[]");
            }
            ruleList = GsonUtils.Java2Json(ruleMap);
            isInputDeductionEdit = bundle.getInt("isEdit", 0);
            strategyType = bundle.getString("strategyType");
            useMoney = bundle.getString("useMoney");
            noUseMoney = bundle.getString("noUseMoney");

            // Deduction values passed by the caller take priority. A non-empty currentType here
            // stops showInvoiceDetail from overwriting them with the server's values later.
            currentType = bundle.getString("inputDeductionType");
            if (!TextUtils.isEmpty(currentType)) {
                deductionStatus = bundle.getInt("inputDeductionState", 0);
                String taxRate = bundle.getString("inputDeductionTaxRate");
                String tax = bundle.getString("inputDeductionTax");
                String noTax = bundle.getString("inputDeductionNoTax");

                // Placeholder type with only a name and a rate. calculate returns early on it
                // until showDeductionType copies in the formula.
                currentDeductionType = new DeductionTypeBean();
                currentDeductionType.setDeductionName(currentType);
                currentDeductionType.setTaxRate(taxRate);

                binding.inputDeductionType.setText(TextUtils.isEmpty(currentType) ? "" : currentType);
                // Only types whose name contains 其他 allow a typed tax rate.
                binding.etDeductionTaxRate.setEnabled(!TextUtils.isEmpty(currentType) && currentType.contains("其他"));
                binding.etDeductionTaxRate.setText(TextUtils.isEmpty(taxRate) ? "0.00" : taxRate);
                binding.deductionTax.setText(TextUtils.isEmpty(tax) ? "0.00" : tax);
                binding.untaxedAmount.setText(TextUtils.isEmpty(noTax) ? "0.00" : noTax);
                // A type containing 不可抵扣 always shows as not deducted, whatever state was passed
                // in.
                if (!TextUtils.isEmpty(currentType) && currentType.contains("不可抵扣")) {
                    binding.arrowDeductionStatus.setVisibility(View.GONE);
                    deductionStatus = 0;
                }
                binding.deductionStatus.setText(getString(deductionStatus == 0 ? R.string.not_deducted : R.string.deducted));
            }

            if (invoice != null) {
                binding.etInvoiceWriter.setText(invoice.getInvoiceDrawer());
                binding.etInvoiceCode.setText(invoice.getTaxPayProveNo());
                binding.taxpayerIdentificationCode.setText(invoice.getPayerTaxNo());
                binding.taxpayerName.setText(invoice.getPayerName());
                binding.tvInvoiceDate.setText(invoice.getInvoiceTime());
                binding.etInvoiceAmount.setText(invoice.getTotal());
            } else if (!TextUtils.isEmpty(invoiceId)) {
                // The fields are locked before the request, and showLoading covers the wait. The
                // loading dialog is closed by showInvoiceDetail, showDeductionType or
                // showFailureMsg.
                disableEdit(false);
                showLoading("");
                // A non-empty ruleDetail or a non-zero fromType selects the rule-based endpoint
                // with the prepared JSON; otherwise the plain detail endpoint is called with the
                // id. requestData repeats this choice.
                if((ruleDetail!=null&&!TextUtils.isEmpty(ruleDetail)) || fromType != 0){
                    presenter.getInvoiceDetailRule(ruleList, GlobalInfoOA.getInstance().getCompanyId());
                }else{
                    presenter.getInvoiceDetail(invoiceId, GlobalInfoOA.getInstance().getCompanyId());
                }
            } else {
                disableEdit(false);
            }
        }
    }

    /**
     * Applies a chosen deduction type. currentDeductionType is set before the rate text changes,
     * so the rate watcher already calculates with the new type. The last call recomputes after any
     * forced "0.00" rate.
     */
    void switchDeductionType(DeductionTypeBean item) {
        currentType = item.getDeductionName();
        currentDeductionType = item;
        binding.inputDeductionType.setText(currentType);
        binding.etDeductionTaxRate.setText(item.getTaxRate());
        // Types containing 不可抵扣 are handled first: status fixed to not deducted, rate locked at
        // "0.00", status arrow hidden.
        if (!TextUtils.isEmpty(currentType) && currentType.contains("不可抵扣")) {
            binding.arrowDeductionStatus.setVisibility(View.GONE);
            deductionStatus = 0;
            binding.deductionStatus.setText(getString(R.string.not_deducted));
            binding.etDeductionTaxRate.setEnabled(false);
            binding.etDeductionTaxRate.setText("0.00");
        } else if (isInputDeductionEdit == 1) {
            binding.arrowDeductionStatus.setVisibility(View.VISIBLE);
            binding.etDeductionTaxRate.setEnabled(currentType.contains("其他"));
        } else {
            binding.arrowDeductionStatus.setVisibility(View.GONE);
            binding.etDeductionTaxRate.setEnabled(false);
        }
        calculate(currentDeductionType);
    }

    /**
     * Evaluates the type's formula with the current amount and rate and writes the results back to
     * detailData. A null type or a missing formula leaves the fields as they are. An empty amount
     * or rate sets both results to "0.00".
     */
    void calculate(DeductionTypeBean typeBean) {
        if (typeBean == null) return;
        if (TextUtils.isEmpty(binding.etInvoiceAmount.getText())) {
            binding.deductionTax.setText("0.00");
            binding.untaxedAmount.setText("0.00");
            return;
        }
        if (TextUtils.isEmpty(binding.etDeductionTaxRate.getText())) {
            binding.deductionTax.setText("0.00");
            binding.untaxedAmount.setText("0.00");
            return;
        }
        String formula = typeBean.getCaculateFormula();
        if (TextUtils.isEmpty(formula)) return;
        // Each replace substitutes every occurrence of the name. For example, a formula
        // "total*taxRate" with amount 100 and rate 0.09 becomes "100*0.09" before it is evaluated.
        if (formula.contains("total")) {
            formula = formula.replace("total", binding.etInvoiceAmount.getText());
        }
        if (formula.contains("taxRate")) {
            formula = formula.replace("taxRate", binding.etDeductionTaxRate.getText());
        }
        FormulaCalculator calculator = new FormulaCalculator();
        binding.deductionTax.setText(calculator.calculate(formula, 2));

        // The untaxed amount is computed by FormulaCalculator from the amount and the tax just
        // shown, joined by "$", so it always follows the tax value written above.
        String noTaxMethod = binding.etInvoiceAmount.getText() + "$" + binding.deductionTax.getText();
        calculator = new FormulaCalculator();
        binding.untaxedAmount.setText(calculator.calculate(noTaxMethod, 2));

        // Copies the recalculated values into detailData, so getDetailData returns them without
        // reading the views again.
        detailData.setInputDeductionType(typeBean.getDeductionName());
        detailData.setInputDeductionState(deductionStatus);
        detailData.setInputDeductionTax(binding.deductionTax.getText().toString());
        detailData.setInputDeductionNoTax(binding.untaxedAmount.getText().toString());
        detailData.setInputDeductionTaxRate(binding.etDeductionTaxRate.getText().toString());
    }

    /**
     * Builds a new two-option dialog on each call; the local dialog hides the shared picker field.
     * Each option sets deductionStatus, detailData and the label together, then closes the dialog.
     */
    void showDeductionStatus() {
        Dialog dialog = new Dialog(mActivity);
        DialogDeductionStatusBinding dialogBinding = DialogDeductionStatusBinding.bind(LayoutInflater.from(mActivity).inflate(R.layout.dialog_deduction_status, null));
        dialogBinding.deducted.setOnClickListener(v -> {
            deductionStatus = 1;
            detailData.setInputDeductionState(1);
            binding.deductionStatus.setText(getString(R.string.deducted));
            dialog.dismiss();
        });
        dialogBinding.notDeducted.setOnClickListener(v -> {
            deductionStatus = 0;
            detailData.setInputDeductionState(0);
            binding.deductionStatus.setText(getString(R.string.not_deducted));
            dialog.dismiss();
        });
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // The no-title feature must be requested before setContentView, or the Dialog throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogBinding.getRoot().getRootView(), params);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.setOnDismissListener(dialog1 -> {
        });
        dialog.show();
    }

    /**
     * Checks the required inputs in a fixed order: certificate code, taxpayer id, taxpayer name,
     * date, date not overdue, amount present, amount above zero. The first failure shows its toast
     * and returns false. The invoice writer is not checked.
     */
    public boolean inputCheck() {
        if (TextUtils.isEmpty(binding.etInvoiceCode.getText())) {
            ToastUtils.showToast(mActivity, getString(R.string.require_tax_certificate_code));
            return false;
        }

        if (TextUtils.isEmpty(binding.taxpayerIdentificationCode.getText())) {
            ToastUtils.showToast(mActivity, getString(R.string.require_taxpayer_identification_number));
            return false;
        }
        if (TextUtils.isEmpty(binding.taxpayerName.getText())) {
            ToastUtils.showToast(mActivity, getString(R.string.require_taxpayer_name));
            return false;
        }

        if (TextUtils.isEmpty(binding.tvInvoiceDate.getText())) {
            ToastUtils.showToast(mActivity, getString(R.string.require_fill_out_date));
            return false;
        }
        if (TimeUtils.isOverdue(binding.tvInvoiceDate.getText().toString())) {
            ToastUtils.showToast(mActivity, getString(R.string.fill_out_date_can_not_bigger));
            return false;
        }
        if (TextUtils.isEmpty(binding.etInvoiceAmount.getText())) {
            ToastUtils.showToast(mActivity, getString(R.string.require_amounts_total));
            return false;
        }
        // The amount is parsed as BigDecimal, and non-positive values are refused, so "0.00" fails
        // with the greater-than-zero message.
        BigDecimal decimal = new BigDecimal(binding.etInvoiceAmount.getText().toString());
        if (decimal.doubleValue() <= 0) {
            ToastUtils.showToast(mActivity, getString(R.string.require_amounts_greater));
            return false;
        }

        return true;
    }

    /**
     * Returns the form values for a new or changed invoice, or null when inputCheck fails. As a
     * side effect it fills invoiceId from detailData if it was still empty.
     */
    public Map<String, Object> getInvoiceMap() {
        if (inputCheck()) {

            Map<String, Object> map = new HashMap<>();
            map.put("taxPayProveNo", binding.etInvoiceCode.getText().toString());
            map.put("payerTaxNo", binding.taxpayerIdentificationCode.getText().toString());
            map.put("payerName", binding.taxpayerName.getText().toString());
            map.put("invoiceTime", binding.tvInvoiceDate.getText().toString());
            map.put("total", binding.etInvoiceAmount.getText().toString());
            map.put("invoiceDrawer", binding.etInvoiceWriter.getText().toString());
            // The invoice type and type name are added only once a saved detail with an id exists.
            if (detailData != null && !TextUtils.isEmpty(detailData.getId())) {
                if (TextUtils.isEmpty(invoiceId)) {
                    invoiceId = detailData.getId();
                }
                map.put("invoiceType", detailData.getInvoiceType());
                map.put("invoiceTypeName", detailData.getInvoiceTypeName());
            }

            return map;
        } else return null;
    }

    /**
     * Copies the server JSON held by detailData, overwrites the six form fields, and sends the
     * result through the presenter; on success saveSuccess locks the form again.
     */
    public void saveChange() {
        if (inputCheck()) {
            try {
                // Works on a fresh JSONObject parsed from detailData's JSON text, so the object
                // inside detailData is not changed here.
                JSONObject jsonObject = new JSONObject(detailData.getJsonObject().toString());
                jsonObject.put("taxPayProveNo", binding.etInvoiceCode.getText().toString());
                jsonObject.put("payerTaxNo", binding.taxpayerIdentificationCode.getText().toString());
                jsonObject.put("payerName", binding.taxpayerName.getText().toString());
                jsonObject.put("invoiceTime", binding.tvInvoiceDate.getText().toString());
                jsonObject.put("total", binding.etInvoiceAmount.getText().toString());
                jsonObject.put("invoiceDrawer", binding.etInvoiceWriter.getText().toString());
                presenter.saveChange(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // No request is sent in this case, so the loading dialog is closed here.
            dismissLoading();
        }
    }

    /**
     * Empties only the six base fields. The deduction fields, use amount and detailData keep their
     * values.
     */
    public void clearData() {

        binding.tvInvoiceDate.setText("");
        binding.etInvoiceAmount.setText("");
        binding.etInvoiceCode.setText("");
        binding.taxpayerIdentificationCode.setText("");
        binding.taxpayerName.setText("");
        binding.etInvoiceWriter.setText("");
    }

    //手动新增或编辑
    public void enableEdit() {
        // Returns silently if the view has not been created yet.
        if (binding == null){
            return;
        }
        binding.etInvoiceAmount.setEnabled(true);
        binding.etInvoiceCode.setEnabled(true);
        binding.taxpayerIdentificationCode.setEnabled(true);
        binding.taxpayerName.setEnabled(true);
        binding.etInvoiceWriter.setEnabled(true);

        binding.tvInvoiceDate.setHint(getString(R.string.require_fill_out_date));
        binding.etInvoiceAmount.setHint(getString(R.string.require_amounts_total));
        binding.etInvoiceCode.setHint(getString(R.string.require_tax_certificate_code));
        binding.taxpayerIdentificationCode.setHint(getString(R.string.require_taxpayer_identification_number));
        binding.taxpayerName.setHint(getString(R.string.require_taxpayer_name));
        binding.etInvoiceWriter.setHint(getString(R.string.require_invoice_writer));

        // Shows the required-field markers on exactly the five fields that inputCheck requires.
        binding.flagInvoiceCode.setVisibility(View.VISIBLE);
        binding.flagTaxpayerIdentificationCode.setVisibility(View.VISIBLE);
        binding.flagTaxpayerName.setVisibility(View.VISIBLE);
        binding.flagInvoiceDate.setVisibility(View.VISIBLE);
        binding.flagAmounts.setVisibility(View.VISIBLE);

        binding.viewArrow.setVisibility(View.VISIBLE);
        // The status row and all deduction rows are hidden while editing the base fields.
        binding.viewStatus.setVisibility(View.GONE);
        binding.viewInputDeductionType.setVisibility(View.GONE);
        binding.viewDeductionStatus.setVisibility(View.GONE);
        binding.viewDeductionTaxRate.setVisibility(View.GONE);
        binding.viewDeductionTax.setVisibility(View.GONE);
        binding.viewUntaxedAmount.setVisibility(View.GONE);
    }

    /**
     * With true it first repaints the form from detailData through showInvoiceDetail. That call
     * passes false back, so the two methods cannot loop.
     */
    public void disableEdit(boolean checkInputType) {
        if (checkInputType) {
            showInvoiceDetail(this.detailData);
        }
        binding.etInvoiceAmount.setEnabled(false);
        binding.etInvoiceCode.setEnabled(false);
        binding.taxpayerIdentificationCode.setEnabled(false);
        binding.taxpayerName.setEnabled(false);
        binding.etInvoiceWriter.setEnabled(false);
        // Reformats the amount through the calculator with "+0" and argument 2, as the focus
        // listener does, so locked values look the same as edited ones.
        if (!TextUtils.isEmpty(binding.etInvoiceAmount.getText())) {
            FormulaCalculator calculator = new FormulaCalculator();
            binding.etInvoiceAmount.setText(calculator.calculate(binding.etInvoiceAmount.getText().toString()+"+0", 2));
        }

        binding.tvInvoiceDate.setHint("");
        binding.etInvoiceAmount.setHint("");
        binding.etInvoiceCode.setHint("");
        binding.taxpayerIdentificationCode.setHint("");
        binding.taxpayerName.setHint("");
        binding.etInvoiceWriter.setHint("");

        binding.flagInvoiceCode.setVisibility(View.INVISIBLE);
        binding.flagTaxpayerIdentificationCode.setVisibility(View.INVISIBLE);
        binding.flagTaxpayerName.setVisibility(View.INVISIBLE);
        binding.flagInvoiceDate.setVisibility(View.INVISIBLE);
        binding.flagAmounts.setVisibility(View.INVISIBLE);

        // INVISIBLE rather than GONE keeps the row layout the same while the markers are hidden.
        binding.viewArrow.setVisibility(View.INVISIBLE);
        binding.viewStatus.setVisibility(View.VISIBLE);
    }

    ////////////////////////////////////// IGetInvoiceDetailView   //////////////////////////////////////

    @Override
    public void showInvoiceDetail(InvoiceDetailBean invoiceDetailBean) {
        // Ignored if the fragment never reached onViewCreated, since mActivity is only set there.
        if (mActivity == null){
            return;
        }
        // An empty id in the detail screen is passed to the activity's setDelete and ends the
        // load. In batch recognition it only ends the load.
        if (mActivity instanceof InvoiceDetailActivity && TextUtils.isEmpty(invoiceDetailBean.getId())) {
            ((InvoiceDetailActivity) mActivity).setDelete();
            dismissLoading();
            return;
        }
        if (mActivity instanceof BatchRecognitionActivity && TextUtils.isEmpty(invoiceDetailBean.getId())) {
            dismissLoading();
            return;
        }

        // Locks the fields before detailData is replaced. With false this does not re-enter
        // showInvoiceDetail.
        disableEdit(false);

        this.detailData = invoiceDetailBean;
        invoiceId = invoiceDetailBean.getId();

        if (mActivity instanceof InvoiceDetailActivity) {
            // Only the page the host currently shows closes the shared loading dialog, so a
            // background page does not close it while the visible page is still loading.
            if (((InvoiceDetailActivity) mActivity).getCurrentFragment() == featureTag){
                dismissLoading();
            }
            ((InvoiceDetailActivity) mActivity).setAgent("1".equals(invoiceDetailBean.getIsAgent()) ? 0 : 8);

            ((InvoiceDetailActivity) mActivity).setInvoiceInfo(invoiceDetailBean, true);
        }else if (getParentFragment() != null && getParentFragment() instanceof RecognitionFragment){
            if (((RecognitionFragment) getParentFragment()).getCurrentFragment() == featureTag){
                dismissLoading();
            }
            ((RecognitionFragment) getParentFragment()).setAgent("1".equals(invoiceDetailBean.getIsAgent()) ? 0 : 8);

            ((RecognitionFragment) getParentFragment()).setInvoiceInfo(invoiceDetailBean, true);
        }

        binding.tvInvoiceDate.setText(invoiceDetailBean.getInvoiceTime());

        binding.etInvoiceWriter.setText(invoiceDetailBean.getInvoiceDrawer());

        binding.etInvoiceAmount.setText(invoiceDetailBean.getTotal());

        binding.etInvoiceCode.setText(invoiceDetailBean.getTaxPayProveNo());

        binding.taxpayerIdentificationCode.setText(invoiceDetailBean.getPayerTaxNo());
        binding.taxpayerName.setText(invoiceDetailBean.getPayerName());

        binding.status.setText(invoiceDetailBean.getStatusStr());

        // With no strategyType argument, the use-amount row appears only when the invoice has its
        // own strategy and fromType is non-zero, and then as read-only noUseMoney.
        if (TextUtils.isEmpty(strategyType)) {//发票录入，发票详情
            if (TextUtils.isEmpty(detailData.getStrategyType())) {
                binding.viewUseAmount.setVisibility(View.GONE);
            } else {
                if (fromType == 0) {
                    binding.viewUseAmount.setVisibility(View.GONE);
                } else {
                    binding.viewUseAmount.setVisibility(View.VISIBLE);
                    binding.etUseAmount.setText(detailData.getNoUseMoney());
                    binding.etUseAmount.setEnabled(false);
                    binding.etUseAmount.setHint("");
                }
            }
        } else {//用发票
            // Copies the caller's strategy and unused amount into detailData, so getDetailData
            // reports them.
            detailData.setStrategyType(strategyType);
            detailData.setNoUseMoney(noUseMoney);
            if (fromType == 0) {
                binding.viewUseAmount.setVisibility(View.GONE);
            } else {
                binding.viewUseAmount.setVisibility(View.VISIBLE);
            }

            // Strategy "1" fixes the use amount to noUseMoney. Otherwise a passed useMoney other
            // than empty, "null" or "0.00" is shown, and any other case falls back to noUseMoney;
            // in both cases it is editable only when isInputDeductionEdit is 1.
            if ("1".equals(strategyType)){//抵扣额度=可使用金额
                binding.etUseAmount.setEnabled(false);
                binding.etUseAmount.setText(noUseMoney);
                binding.etUseAmount.setHint("");
                detailData.setUseMoney(noUseMoney);
            }else if (!TextUtils.isEmpty(useMoney) && !"null".equals(useMoney) && !"0.00".equals(useMoney)){//抵扣额度≥0.01
                binding.etUseAmount.setText(useMoney);
                if (isInputDeductionEdit == 1) {//0：置灰，1：编辑
                    binding.etUseAmount.setEnabled(true);
                    binding.etUseAmount.setHint(getString(R.string.hint_now_use_amount));
                } else {
                    binding.etUseAmount.setEnabled(false);
                    binding.etUseAmount.setHint("");
                }
                detailData.setUseMoney(useMoney);
            }else {
                binding.etUseAmount.setText(noUseMoney);
                if (isInputDeductionEdit == 1) {//0：置灰，1：编辑
                    binding.etUseAmount.setEnabled(true);
                    binding.etUseAmount.setHint(getString(R.string.hint_now_use_amount));
                } else {
                    binding.etUseAmount.setEnabled(false);
                    binding.etUseAmount.setHint("");
                }
                detailData.setUseMoney(noUseMoney);
            }
        }

        // When the invoice carries input deduction, the five deduction rows are shown and the type
        // list is requested. The loading dialog then stays open until showDeductionType.
        if (detailData.getInputDeduction() == 1) {
            binding.viewInputDeductionType.setVisibility(View.VISIBLE);
            binding.viewDeductionStatus.setVisibility(View.VISIBLE);
            binding.viewDeductionTaxRate.setVisibility(View.VISIBLE);
            binding.viewDeductionTax.setVisibility(View.VISIBLE);
            binding.viewUntaxedAmount.setVisibility(View.VISIBLE);

            // With no type chosen yet, the server's values fill the deduction fields. Otherwise
            // the values already on screen are written into the new detailData, so a type passed
            // by the caller is kept.
            if (TextUtils.isEmpty(currentType)) {
                currentType = detailData.getInputDeductionType();
                deductionStatus = detailData.getInputDeductionState();

                binding.inputDeductionType.setText(TextUtils.isEmpty(currentType) ? "" : currentType);
                if (!TextUtils.isEmpty(currentType) && currentType.contains("不可抵扣")) {
                    binding.arrowDeductionStatus.setVisibility(View.GONE);
                    deductionStatus = 0;
                }
                binding.deductionStatus.setText(getString(deductionStatus == 0 ? R.string.not_deducted : R.string.deducted));
                binding.etDeductionTaxRate.setText(TextUtils.isEmpty(detailData.getInputDeductionTaxRate()) ? "0.00" : detailData.getInputDeductionTaxRate());
                binding.deductionTax.setText(TextUtils.isEmpty(detailData.getInputDeductionTax()) ? "0.00" : detailData.getInputDeductionTax());
                binding.untaxedAmount.setText(TextUtils.isEmpty(detailData.getInputDeductionNoTax()) ? "0.00" : detailData.getInputDeductionNoTax());
                if (!TextUtils.isEmpty(currentType)) {
                    // Placeholder without a formula; showDeductionType fills it in by name.
                    currentDeductionType = new DeductionTypeBean();
                    currentDeductionType.setDeductionName(currentType);
                    currentDeductionType.setTaxRate(detailData.getInputDeductionTaxRate());
                }
            } else {
                detailData.setInputDeductionType(currentType);
                detailData.setInputDeductionState(deductionStatus);
                detailData.setInputDeductionTax(binding.deductionTax.getText().toString());
                detailData.setInputDeductionNoTax(binding.untaxedAmount.getText().toString());
                detailData.setInputDeductionTaxRate(binding.etDeductionTaxRate.getText().toString());
            }
            // In edit mode the type arrow is shown, the status arrow is shown unless the type
            // contains 不可抵扣, and the rate is editable only for 其他. Otherwise all three are off.
            if (isInputDeductionEdit == 1) {//0：置灰，1：编辑
                binding.arrowInputDeductionType.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(currentType) && currentType.contains("不可抵扣")) {
                    binding.arrowDeductionStatus.setVisibility(View.GONE);
                } else {
                    binding.arrowDeductionStatus.setVisibility(View.VISIBLE);
                }
                binding.etDeductionTaxRate.setEnabled(!TextUtils.isEmpty(currentType) && currentType.contains("其他"));
            } else {
                binding.arrowInputDeductionType.setVisibility(View.GONE);
                binding.arrowDeductionStatus.setVisibility(View.GONE);
                binding.etDeductionTaxRate.setEnabled(false);
            }
            // The request uses the invoice type; the answer arrives in showDeductionType.
            presenter.getDeductionType(detailData.getInvoiceType());
        } else {
            binding.viewInputDeductionType.setVisibility(View.GONE);
            binding.viewDeductionStatus.setVisibility(View.GONE);
            binding.viewDeductionTaxRate.setVisibility(View.GONE);
            binding.viewDeductionTax.setVisibility(View.GONE);
            binding.viewUntaxedAmount.setVisibility(View.GONE);
            // No deduction request follows on this path, so loading ends here.
            dismissLoading();
        }
    }

    @Override
    public void showDeductionType(List<DeductionTypeBean> typeBeans) {
        if (typeBeans != null && !typeBeans.isEmpty()) {
            typeAdapter.setData(typeBeans);
            if (TextUtils.isEmpty(currentType)) {
                currentType = typeBeans.get(0).getDeductionName();
                currentDeductionType = typeBeans.get(0);
                switchDeductionType(currentDeductionType);
            }else {
                if (currentDeductionType != null && TextUtils.isEmpty(currentDeductionType.getCaculateFormula())){
                    for (DeductionTypeBean bean:
                            typeBeans) {
                        if (bean.getDeductionName().equals(currentType)){
                            currentDeductionType.setCaculateFormula(bean.getCaculateFormula());
                            currentDeductionType.setTypeName(bean.getTypeName());
                            currentDeductionType.setId(bean.getId());
                            currentDeductionType.setTypeNo(bean.getTypeNo());
                        }
                    }
                }
            }
        }
        // Runs even for a null or empty list, so the loading dialog started before the detail
        // request always closes here.
        dismissLoading();
    }

    @Override
    public void saveSuccess() {
        // After a successful save the form returns to read-only. The detail activity is also told
        // that the change is finished.
        disableEdit(false);
        if (mActivity instanceof InvoiceDetailActivity) {
            ((InvoiceDetailActivity) mActivity).setFinishModify(true);
        }
    }

    @Override
    public void showErrorMsg(String msg) {

    }

    @Override
    public void showErrorMsg(String code, String msg) {

    }

    @Override
    public void showLoading(String msg) {
        // Only one loading dialog is kept: a new one is created only if none is showing.
        if (!LoadingDialogs.isShow()) {
            LoadingDialogs.createLoadingDialog(mActivity, msg);
        }
    }

    @Override
    public void dismissLoading() {
        LoadingDialogs.cancelDialog();
    }

    /**
     * Shows a toast for a failure code when a matching string resource exists. Codes starting with
     * "0" get an "a" prefix because resource names cannot begin with a digit, so "00123" is looked
     * up as "a00123".
     */
    @Override
    public void showFailureMsg(String code) {
        if (code.startsWith("0")) {
            code = "a" + code;
        }
        int resId = mActivity.getResources().getIdentifier(code, "string", mActivity.getPackageName());
        if (resId > 0) {
            ToastUtils.showToast(mActivity, getString(resId));
        } else {
            // If the lookup finds no resource, four codes still map directly to their R.string
            // entries. Any other unknown code shows no toast.
            if (code.equals("E11003")){
                ToastUtils.showToast(mActivity, getResources().getString(R.string.E11003));
            }else if(code.equals("E06007")){
                ToastUtils.showToast(mActivity, getResources().getString(R.string.E06007));
            }else if(code.equals("E06032")){
                ToastUtils.showToast(mActivity, getResources().getString(R.string.E06032));
            }else if(code.equals("E00002")){
                ToastUtils.showToast(mActivity, getResources().getString(R.string.E00002));
            }
        }
        dismissLoading();
    }

    @Override
    public void showScanCodeResult(ScanCodeResultBean result) {

    }

    @Override
    public void showAttachList(String invoiceId, List<AttachItem> attachItems) {

    }

    @Override
    public void confirmOriginalSuccess() {

    }

    @Override
    public void onAddAttachmentSuccess() {

    }

    @Override
    public void onAddAttachmentFailed(String msg) {

    }

    /**
     * Sets the id and repeats the endpoint choice from onViewCreated. ruleList is not rebuilt
     * here, so the rule request still carries the id from the arguments.
     */
    public void requestData(String id) {
        invoiceId = id;
        if((ruleDetail!=null&&!TextUtils.isEmpty(ruleDetail)) || fromType != 0){
            presenter.getInvoiceDetailRule(ruleList, GlobalInfoOA.getInstance().getCompanyId());
        }else{
            presenter.getInvoiceDetail(invoiceId, GlobalInfoOA.getInstance().getCompanyId());
        }
    }

    /**
     * Before returning detailData, copies the visible use-amount text into it, so edits that only
     * changed the field are included.
     */
    public InvoiceDetailBean getDetailData() {
        if (binding.viewUseAmount.getVisibility() == View.VISIBLE) {
            detailData.setUseMoney(binding.etUseAmount.getText().toString());
        }
        return detailData;
    }

    /**
     * Resets the use amount to noUseMoney. The text passes through the clamping watcher like any
     * other change.
     */
    public void setUseMoney() {
        binding.etUseAmount.setText(noUseMoney);
    }

    /**
     * Does nothing until showDeductionType has filled the adapter. The dialog is built once and
     * reused on later calls.
     */
    public void showTypeSelect() {
        if (typeAdapter.getItemCount() == 0) return;
        if (dialog == null) {
            dialog = new Dialog(mActivity);
            ListPopupwindowLayoutBinding dialogBinding = ListPopupwindowLayoutBinding.bind(LayoutInflater.from(mActivity).inflate(R.layout.list_popupwindow_layout, null));
            dialogBinding.list.setLayoutManager(new LinearLayoutManager(mActivity));
            dialogBinding.list.setAdapter(typeAdapter);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(dialogBinding.getRoot().getRootView(), params);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            // The dismiss listener calls dismiss again on the same dialog.
            dialog.setOnDismissListener(dialog1 -> dialog.dismiss());
        }
        dialog.show();
    }
}
