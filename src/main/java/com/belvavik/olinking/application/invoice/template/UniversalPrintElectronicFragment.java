/*
 * Shows the fields of one electronic invoice, lets the user edit them, and handles input deduction
 * details and the amount used under a strategy. Launch arguments either fill the form directly or
 * give an invoice id. With an id, GetInvoiceDetailPresenter loads the invoice and calls back
 * showInvoiceDetail, which then asks for deduction types that arrive in showDeductionType. The
 * fields currentType, currentDeductionType, deductionStatus and detailData are shared by those
 * callbacks, the text watchers and the dialogs. Each recalculation writes its results back into
 * detailData, which host screens read through getDetailData, getInvoiceMap and saveChange.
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
import com.belvavik.olinking.databinding.FragmentUniversalPrintElectronicBinding;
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
 * Receives the presenter's results through IGetInvoiceDetailView; only the detail, deduction-type,
 * save and failure callbacks do any work here.
 */
public class UniversalPrintElectronicFragment extends Fragment implements IGetInvoiceDetailView {

    FragmentUniversalPrintElectronicBinding binding;
    FragmentActivity mActivity;
    String invoiceId;
    DeductionTypeAdapter typeAdapter;
    /**
     * Type used by calculate; when restored from arguments it has only a name and rate until
     * showDeductionType copies in the formula and ids.
     */
    DeductionTypeBean currentDeductionType;
    /**
     * Type-selection dialog, created on first use by showTypeSelect and reused afterwards; the
     * adapter's click listener dismisses it.
     */
    Dialog dialog;
    /**
     * Invoice loaded from the presenter; stays null when the form was filled from an "invoice"
     * argument, and it is the target of every deduction and use-amount write-back.
     */
    InvoiceDetailBean detailData;
    GetInvoiceDetailPresenter presenter;

    /**
     * Name of the chosen deduction type; while empty, showInvoiceDetail and showDeductionType are
     * allowed to pick one themselves.
     */
    String currentType;
    /**
     * 0 shows as not deducted, any other value as deducted; the two dialog buttons set 0 and 1.
     */
    int deductionStatus;
    /**
     * Strategy passed in by the caller; when present it overrides the loaded invoice's strategy,
     * and "1" locks the use amount to noUseMoney.
     */
    String strategyType;
    String useMoney;
    String noUseMoney;
    /**
     * Raw rule detail argument; when non-empty, or fromType is non-zero, loading goes through
     * getInvoiceDetailRule instead of getInvoiceDetail.
     */
    String ruleDetail;
    /**
     * JSON request body built once in onViewCreated from invoiceId and ruleDetail, and reused by
     * requestData.
     */
    private String ruleList;
    /**
     * 0 keeps the use-amount row hidden; any other value lets it show.
     */
    int fromType;
    /**
     * 1 makes the deduction type, status and, for some types, the tax rate editable; any other
     * value keeps them read-only.
     */
    private int isInputDeductionEdit;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates through the fragment's own inflater with no parent, so the container passed in
        // is ignored.
        binding = FragmentUniversalPrintElectronicBinding.inflate(getLayoutInflater());
        return binding.getRoot().getRootView();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The activity and presenter are set here, so presenter callbacks and dialogs only work
        // after the view exists.
        mActivity = requireActivity();
        presenter = new GetInvoiceDetailPresenter(this, mActivity);
        // Each free-text field is capped at 50 characters and blocks emoji, using the filters from
        // FilterUtils.
        binding.verifyCode.setFilters(new InputFilter[]{FilterUtils.lengthFilter(50), FilterUtils.emojiFilter()});
        binding.buyer.setFilters(new InputFilter[]{FilterUtils.lengthFilter(50), FilterUtils.emojiFilter()});
        binding.buyerTaxpayerIdentificationCode.setFilters(new InputFilter[]{FilterUtils.lengthFilter(50), FilterUtils.emojiFilter()});
        binding.seller.setFilters(new InputFilter[]{FilterUtils.lengthFilter(50), FilterUtils.emojiFilter()});
        binding.sellerTaxpayerIdentificationCode.setFilters(new InputFilter[]{FilterUtils.lengthFilter(50), FilterUtils.emojiFilter()});

        // The total, tax rate and use amount fields each get a DecimalLimitTextWatcher with the
        // argument 12.
        binding.valueTaxTotal.addTextChangedListener(new DecimalLimitTextWatcher(binding.valueTaxTotal, 12));
        binding.etDeductionTaxRate.addTextChangedListener(new DecimalLimitTextWatcher(binding.etDeductionTaxRate,12));
        // Subclasses the decimal watcher so its own limit runs first, then keeps the amount within
        // its bounds.
        binding.etUseAmount.addTextChangedListener(new DecimalLimitTextWatcher(binding.etUseAmount, 12){
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // A disabled field is filled only in code by showInvoiceDetail and setUseMoney, so
                // those values are never clamped.
                if (!binding.etUseAmount.isEnabled()){
                    return;
                }
               // the amount used may exceed neither the invoice total nor the unused amount
               if(!TextUtils.isEmpty(strategyType)&& !TextUtils.isEmpty(s)){
                   // Example: total 100.00 and typed 120 resets the text to 100.00; total 100.00,
                   // noUseMoney 40.00 and typed 50 resets it to 40.00. The reset fires this
                   // watcher again, but the new value equals the limit, so compareTo is not below
                   // 0 and it stops.
                   BigDecimal now = new BigDecimal(s.toString());
                   BigDecimal total = new BigDecimal(detailData.getTotal());
                   if(total.compareTo(now)< 0){
                       binding.etUseAmount.setText(detailData.getTotal());
                       ToastUtils.showToast(mActivity.getApplicationContext(), mActivity.getString(R.string.tips_now_use_amount_beyond));
                   }else {
                       if(!TextUtils.isEmpty(noUseMoney) && new BigDecimal(noUseMoney).compareTo(now) < 0){
                           binding.etUseAmount.setText(noUseMoney);
                           ToastUtils.showToast(mActivity.getApplicationContext(), mActivity.getString(R.string.tips_now_use_amount_beyond_unused));
                       }
                   }

               }
            }
        });
        // The picker opens only while the total is enabled, which is how edit mode is detected;
        // isFastAction(800) also gates fast repeated taps.
        binding.viewInvoiceDate.setOnClickListener(v -> {
            if (SystemUtils.isFastAction(800) && binding.valueTaxTotal.isEnabled()) {
                TimePickerView.initTimePicker(mActivity, 3, "", Calendar.getInstance(), date -> {
                    binding.tvInvoiceDate.setText(date);
                    // After a date is picked, focus moves to the total field so entry continues
                    // there.
                    binding.valueTaxTotal.setFocusable(true);
                    binding.valueTaxTotal.requestFocus();
                });
            }

        });


        // The arrow's visibility is the edit flag: showInvoiceDetail shows it only when
        // isInputDeductionEdit is 1.
        binding.viewInputDeductionType.setOnClickListener(v -> {
            if (SystemUtils.isFastAction(800) && binding.arrowInputDeductionType.getVisibility() == View.VISIBLE) {
                showTypeSelect();
            }
        });

        // The status arrow is hidden for read-only mode and for types whose name contains the
        // marker that forces status 0, so those cases cannot open the dialog.
        binding.viewDeductionStatus.setOnClickListener(v -> {
            if (SystemUtils.isFastAction(800) && binding.arrowDeductionStatus.getVisibility() == View.VISIBLE) {
                showDeductionStatus();
            }
        });

        // A second watcher on the rate field runs after the decimal watcher, so every rate change,
        // including ones made in code by switchDeductionType, recalculates the tax.
        binding.etDeductionTaxRate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // recalculate the deduction whenever the tax rate changes
                calculate(currentDeductionType);
            }
        });
        typeAdapter = new DeductionTypeAdapter();
        // The dialog is dismissed before switching so the list closes even if the switch changes
        // the form.
        typeAdapter.setClickListener((bean, index) -> {

            if (dialog != null) {
                dialog.dismiss();
            }

            switchDeductionType(bean);
        });

        // On focus loss the text is rewritten through FormulaCalculator; for example "12.5" is
        // passed as "12.5+0" with the argument 2, and the field takes whatever text the calculator
        // returns.
        binding.valueTaxTotal.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                if (!TextUtils.isEmpty(binding.valueTaxTotal.getText())) {
                    String text = new FormulaCalculator().calculate(binding.valueTaxTotal.getText().toString() + "+0", 2);
                    binding.valueTaxTotal.setText(text);
                }
            }
        });


        // Without arguments nothing is loaded and the form keeps its layout defaults.
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            InvoiceDetailBean invoice = (InvoiceDetailBean) bundle.getSerializable("invoice");
            invoiceId = bundle.getString("id");
            fromType = bundle.getInt("fromType", 0);
            ruleDetail = bundle.getString("ruleDetail");
            // Request body for the rule endpoint: invoiceIds plus ruleDetail, where a null or
            // empty ruleDetail becomes the JSON text "[]".
            Map<String,String> map = new HashMap<>();
            map.put("invoiceIds", invoiceId);
            if(ruleDetail!=null && !TextUtils.isEmpty(ruleDetail)){
                map.put("ruleDetail",ruleDetail);
            }else {
                map.put("ruleDetail","[]");
            }
            ruleList = GsonUtils.Java2Json(map);
            isInputDeductionEdit = bundle.getInt("isEdit", 0);
            strategyType = bundle.getString("strategyType");
            useMoney = bundle.getString("useMoney");
            noUseMoney = bundle.getString("noUseMoney");
            // A deduction type in the arguments seeds the state that showInvoiceDetail would
            // otherwise take from the server, because it only reads server values while
            // currentType is empty.
            currentType = bundle.getString("inputDeductionType");
            if (!TextUtils.isEmpty(currentType)) {
                String taxRate;
                String deductionTax;
                String untaxedAmount;
                deductionStatus = bundle.getInt("inputDeductionState", 0);
                taxRate = bundle.getString("inputDeductionTaxRate");

                deductionTax = bundle.getString("inputDeductionTax");
                untaxedAmount = bundle.getString("inputDeductionNoTax");

                // The formula is still missing here, so calculate returns early for this bean
                // until showDeductionType fills it in.
                currentDeductionType = new DeductionTypeBean();
                currentDeductionType.setDeductionName(currentType);
                currentDeductionType.setTaxRate(taxRate);



                binding.inputDeductionType.setText(TextUtils.isEmpty(currentType) ? "" : currentType);
                // The rate is editable only when the type name contains the same marker that
                // switchDeductionType and showInvoiceDetail test.
                binding.etDeductionTaxRate.setEnabled(!TextUtils.isEmpty(currentType) && currentType.contains("\u5176\u4ed6"));
                // Empty passed values show as "0.00".
                binding.etDeductionTaxRate.setText(TextUtils.isEmpty(taxRate) ? "0.00" : taxRate);
                binding.deductionTax.setText(TextUtils.isEmpty(deductionTax) ? "0.00" : deductionTax);
                binding.untaxedAmount.setText(TextUtils.isEmpty(untaxedAmount) ? "0.00" : untaxedAmount);
                // A type whose name contains this marker cannot be set to deducted: the status
                // arrow is hidden and the status is forced to 0, whatever the arguments said.
                if (!TextUtils.isEmpty(currentType) && currentType.contains("\u4e0d\u53ef\u62b5\u6263")) {
                    binding.arrowDeductionStatus.setVisibility(View.GONE);
                    deductionStatus = 0;
                }
                binding.deductionStatus.setText(getString(deductionStatus == 0 ? R.string.not_deducted : R.string.deducted));

            }
            // A passed invoice fills the form without a network call; an id alone leaves the form
            // read-only and starts loading; with neither, the form is only made read-only.
            if (invoice != null) {
                binding.etInvoiceCode.setText(invoice.getInvoiceCode());
                binding.etInvoiceNumber.setText(invoice.getInvoiceNo());
                binding.tvInvoiceDate.setText(invoice.getInvoiceTime());
                binding.valueTaxTotal.setText(invoice.getTotal());
                binding.verifyCode.setText(invoice.getCurrencyCheckCode());
                binding.buyer.setText(invoice.getPayerName());
                binding.buyerTaxpayerIdentificationCode.setText(invoice.getPayerTaxNo());
                binding.seller.setText(invoice.getSalerName());
                binding.sellerTaxpayerIdentificationCode.setText(invoice.getSalerTaxNo());
            } else if (!TextUtils.isEmpty(invoiceId)) {
                disableEdit(false);
                showLoading("");
                // Same endpoint choice as requestData; the loading dialog opened just above is
                // closed by showInvoiceDetail, showDeductionType or showFailureMsg.
                if((ruleDetail!=null && !TextUtils.isEmpty(ruleDetail)) || fromType != 0){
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
     * Applies a type picked in the dialog, or the default chosen in showDeductionType, then
     * recalculates with the type's formula.
     */
    void switchDeductionType(@NonNull DeductionTypeBean bean) {
        currentType = bean.getDeductionName();
        currentDeductionType = bean;
        binding.inputDeductionType.setText(currentType);
        // Setting the rate fires the rate watcher, which already calls calculate before the checks
        // below run.
        binding.etDeductionTaxRate.setText(bean.getTaxRate());
        // The status-locking marker overrides edit mode: the status is forced to "not deducted"
        // and the rate is locked at "0.00".
        if (!TextUtils.isEmpty(currentType) && currentType.contains("\u4e0d\u53ef\u62b5\u6263")) {
            binding.arrowDeductionStatus.setVisibility(View.GONE);
            deductionStatus = 0;
            binding.deductionStatus.setText(getString(R.string.not_deducted));
            binding.etDeductionTaxRate.setEnabled(false);
            binding.etDeductionTaxRate.setText("0.00");
        } else if (isInputDeductionEdit == 1) {
            binding.arrowDeductionStatus.setVisibility(View.VISIBLE);
            // In edit mode the rate can only be typed for names containing the same marker used in
            // onViewCreated.
            binding.etDeductionTaxRate.setEnabled(currentType.contains("\u5176\u4ed6"));
        } else {
            binding.arrowDeductionStatus.setVisibility(View.GONE);
            binding.etDeductionTaxRate.setEnabled(false);
        }

        calculate(currentDeductionType);
    }

    /**
     * Fills the deduction tax and untaxed amount from the bean's formula, then copies type,
     * status, tax, untaxed amount and rate into detailData.
     */
    void calculate(DeductionTypeBean bean) {
        if (bean == null) return;

        // An empty total or rate shows both results as "0.00" and leaves detailData unchanged.
        if (TextUtils.isEmpty(binding.valueTaxTotal.getText())) {
            binding.deductionTax.setText("0.00");
            binding.untaxedAmount.setText("0.00");
            return;
        }

        if (TextUtils.isEmpty(binding.etDeductionTaxRate.getText())) {
            binding.deductionTax.setText("0.00");
            binding.untaxedAmount.setText("0.00");
            return;
        }

        // substitute the current values into the deduction type's formula
        String formula = bean.getCaculateFormula();
        // A missing formula returns before any write, so the fields keep the values loaded from
        // the server or the arguments.
        if (TextUtils.isEmpty(formula)) return;
        // Each placeholder is replaced everywhere it occurs. Example: for a formula
        // "total*taxRate" with total 113 and rate 0.13, the calculator receives "113*0.13".
        if (formula.contains("total")) {
            formula = formula.replace("total", binding.valueTaxTotal.getText());
        }
        if (formula.contains("taxRate")) {
            formula = formula.replace("taxRate", binding.etDeductionTaxRate.getText());
        }

        binding.deductionTax.setText(new FormulaCalculator().calculate(formula, 2));
        // Joins the total and the just-computed deduction tax with "$" as a formula for the
        // calculator; for example total 113 and tax 13.00 give "113$13.00".
        String untaxedFormula=binding.valueTaxTotal.getText()+"$"+binding.deductionTax.getText();
        binding.untaxedAmount.setText(new FormulaCalculator().calculate(untaxedFormula,2));
        // The write-back keeps detailData in step with the screen, so getDetailData returns the
        // current deduction values.
        detailData.setInputDeductionType(bean.getDeductionName());
        detailData.setInputDeductionState(deductionStatus);
        detailData.setInputDeductionTax(binding.deductionTax.getText().toString());
        detailData.setInputDeductionNoTax(binding.untaxedAmount.getText().toString());
        detailData.setInputDeductionTaxRate(binding.etDeductionTaxRate.getText().toString());
    }


    /**
     * Builds a new status dialog on each call; the local binding shadows the field, so
     * this.binding is used to reach the fragment's views.
     */
    void showDeductionStatus() {
        Dialog dialog = new Dialog(mActivity);
        DialogDeductionStatusBinding binding = DialogDeductionStatusBinding.bind(LayoutInflater.from(mActivity).inflate(R.layout.dialog_deduction_status, null));

        // Each choice updates both the field and detailData, so the status is saved without
        // another calculate.
        binding.deducted.setOnClickListener(v -> {
            deductionStatus = 1;
            detailData.setInputDeductionState(deductionStatus);
            this.binding.deductionStatus.setText(getString(R.string.deducted));
            dialog.dismiss();
        });

        binding.notDeducted.setOnClickListener(v -> {
            deductionStatus = 0;
            detailData.setInputDeductionState(deductionStatus);
            this.binding.deductionStatus.setText(getString(R.string.not_deducted));
            dialog.dismiss();
        });

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot().getRootView(), layoutParams);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.setOnDismissListener(d->{

        });
        dialog.show();

    }


    /**
     * Checks run in a fixed order and stop at the first failure, which shows a single toast: code,
     * number, date present, date not overdue by TimeUtils, total present, total above zero.
     */
    public boolean inputCheck() {
        if (TextUtils.isEmpty(binding.etInvoiceCode.getText())) {
            ToastUtils.showToast(mActivity, getString(R.string.require_invoice_code));
            return false;
        } else if (TextUtils.isEmpty(binding.etInvoiceNumber.getText())) {
            ToastUtils.showToast(mActivity, getString(R.string.require_invoice_number));
            return false;
        } else if (TextUtils.isEmpty(binding.tvInvoiceDate.getText())) {
            ToastUtils.showToast(mActivity, getString(R.string.require_invoice_date));
            return false;
        } else if (TimeUtils.isOverdue(binding.tvInvoiceDate.getText().toString())) {
            ToastUtils.showToast(mActivity, getString(R.string.invoice_date_can_not_bigger));
            return false;
        } else if (TextUtils.isEmpty(binding.valueTaxTotal.getText())) {
            ToastUtils.showToast(mActivity, getString(R.string.require_value_tax_total));
            return false;
        } else if (new BigDecimal(binding.valueTaxTotal.getText().toString()).doubleValue() <= 0) {
            ToastUtils.showToast(mActivity, getString(R.string.require_value_tax_total_greater));
            return false;
        }
        return true;
    }

    /**
     * Returns null when inputCheck fails; otherwise returns the form values, with the free-text
     * fields trimmed.
     */
    public Map<String, Object> getInvoiceMap() {
        if (inputCheck()) {
            Map<String, Object> params = new HashMap<>();
            params.put("invoiceCode", binding.etInvoiceCode.getText().toString());
            params.put("invoiceNo", binding.etInvoiceNumber.getText().toString());
            params.put("invoiceTime", binding.tvInvoiceDate.getText().toString());
            params.put("total", binding.valueTaxTotal.getText().toString());
            params.put("currencyCheckCode", binding.verifyCode.getText().toString().trim());
            params.put("payerName", binding.buyer.getText().toString().trim());
            params.put("payerTaxNo", binding.buyerTaxpayerIdentificationCode.getText().toString().trim());
            params.put("salerName", binding.seller.getText().toString().trim());
            params.put("salerTaxNo", binding.sellerTaxpayerIdentificationCode.getText().toString().trim());
            // Type fields are added only for an invoice loaded with an id, and that id also fills
            // invoiceId if it was still empty.
            if (detailData != null && !TextUtils.isEmpty(detailData.getId())) {
                if (TextUtils.isEmpty(invoiceId)) {
                    invoiceId = detailData.getId();
                }
                params.put("invoiceType", detailData.getInvoiceType());
                params.put("invoiceTypeName", detailData.getInvoiceTypeName());
            }
            return params;
        }

        return null;
    }

    /**
     * Sends the edited invoice through presenter.saveChange; the presenter answers with
     * saveSuccess or showFailureMsg.
     */
    public void saveChange() {

        if (inputCheck()) {
            JSONObject object = null;
            try {
                // Rebuilding from the string gives a separate JSONObject, so the edits below are
                // made on that copy and sent, not on the object detailData returns.
                object = new JSONObject(detailData.getJsonObject().toString());
                object.put("invoiceCode", binding.etInvoiceCode.getText().toString());
                object.put("invoiceNo", binding.etInvoiceNumber.getText().toString());
                object.put("invoiceTime", binding.tvInvoiceDate.getText().toString());
                object.put("total", binding.valueTaxTotal.getText().toString());
                object.put("currencyCheckCode", binding.verifyCode.getText().toString().trim());
                object.put("payerName", binding.buyer.getText().toString().trim());
                object.put("payerTaxNo", binding.buyerTaxpayerIdentificationCode.getText().toString().trim());
                object.put("salerName", binding.seller.getText().toString().trim());
                object.put("salerTaxNo", binding.sellerTaxpayerIdentificationCode.getText().toString().trim());
                presenter.saveChange(object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // A failed check only closes the loading dialog, so any loading shown before this call
            // does not stay on screen.
            dismissLoading();
        }

    }

    @Override
    public void saveSuccess() {
        // After a save the form returns to read-only, and an InvoiceDetailActivity host is told
        // the change is finished.
        disableEdit(false);
        if (mActivity instanceof InvoiceDetailActivity) {
            ((InvoiceDetailActivity) mActivity).setFinishModify(true);
        }
    }

    @Override
    public void showLoading(String msg) {
        // Only one loading dialog is created at a time; repeated calls while one is showing do
        // nothing.
        if (!LoadingDialogs.isShow()) {
            LoadingDialogs.createLoadingDialog(mActivity, msg);
        }
    }

    @Override
    public void dismissLoading() {
        LoadingDialogs.cancelDialog();
    }

    /**
     * Treats the message as a string resource name; for example "0123" is looked up as "a0123".
     * getIdentifier returns 0 when no resource matches, and then only the four listed codes get a
     * toast.
     */
    @Override
    public void showFailureMsg(String msg) {

        // resource names cannot start with a digit
        if (msg.startsWith("0")) {
            msg = "a" + msg;
        }
        int stringId = mActivity.getResources().getIdentifier(msg, "string", mActivity.getPackageName());
        if (stringId > 0) {
            ToastUtils.showToast(mActivity, getString(stringId));
        } else {
            if (msg.equals("E11003")) {
                ToastUtils.showToast(mActivity, getResources().getString(R.string.E11003));
            } else if (msg.equals("E06007")) {
                ToastUtils.showToast(mActivity, getResources().getString(R.string.E06007));
            } else if (msg.equals("E06032")) {
                ToastUtils.showToast(mActivity, getResources().getString(R.string.E06032));
            }else if (msg.equals("E00002")) {
                ToastUtils.showToast(mActivity, getResources().getString(R.string.E00002));
            }
        }
        // The loading dialog is closed for every failure, whether or not a toast was shown.
        dismissLoading();
    }

    /**
     * Reloads a given invoice with the same endpoint rule as onViewCreated; it does not show a
     * loading dialog itself.
     */
    public void requestData(String invoiceId) {
        this.invoiceId = invoiceId;
        if((ruleDetail!=null && !TextUtils.isEmpty(ruleDetail)) || fromType != 0){
            presenter.getInvoiceDetailRule(ruleList, GlobalInfoOA.getInstance().getCompanyId());
        }else{
            presenter.getInvoiceDetail(this.invoiceId, GlobalInfoOA.getInstance().getCompanyId());
        }

    }

    /**
     * Fills the form from a loaded invoice, settles the use-amount row, restores or records the
     * deduction state, and for deductible invoices requests the type list.
     */
    @Override
    public void showInvoiceDetail(InvoiceDetailBean data) {
        // mActivity is null until onViewCreated has run.
        if (mActivity == null) {
            return;
        }
        // An answer without an id tells an InvoiceDetailActivity host to call setDelete; a
        // BatchRecognitionActivity host only gets the loading dialog closed.
        if (mActivity instanceof InvoiceDetailActivity && TextUtils.isEmpty(data.getId())) {
            ((InvoiceDetailActivity) mActivity).setDelete();
            dismissLoading();
            return;
        }
        if (mActivity instanceof BatchRecognitionActivity && TextUtils.isEmpty(data.getId())) {
            dismissLoading();
            return;
        }
        // With false, disableEdit does not call back into this method, so there is no recursion;
        // it runs before detailData is replaced.
        disableEdit(false);
        detailData = data;
        invoiceId = detailData.getId();
        // The host closes the loading dialog only when its current page is 0, and is told the
        // invoice and whether to show the agent view ("1" shows it).
        if (mActivity instanceof InvoiceDetailActivity) {
            if ((((InvoiceDetailActivity) mActivity).getCurrentFragment()) == 0) {
                dismissLoading();
            }
            ((InvoiceDetailActivity) mActivity).setAgent("1".equals(data.getIsAgent()) ? View.VISIBLE : View.GONE);
            ((InvoiceDetailActivity) mActivity).setInvoiceInfo(data, true);
        }else if (getParentFragment() != null && getParentFragment() instanceof RecognitionFragment) {
            if ( ((RecognitionFragment) getParentFragment()).getCurrentFragment() == 0) {
                dismissLoading();
            }
            ((RecognitionFragment) getParentFragment()).setAgent("1".equals(data.getIsAgent()) ? View.VISIBLE : View.GONE);
            ((RecognitionFragment) getParentFragment()).setInvoiceInfo(data, true);
        }
        binding.etInvoiceCode.setText(data.getInvoiceCode());
        binding.etInvoiceNumber.setText(data.getInvoiceNo());
        binding.tvInvoiceDate.setText(data.getInvoiceTime());
        binding.valueTaxTotal.setText(data.getTotal());
        binding.verifyCode.setText(data.getCurrencyCheckCode());
        binding.buyer.setText(data.getPayerName());
        binding.buyerTaxpayerIdentificationCode.setText(data.getPayerTaxNo());
        binding.seller.setText(data.getSalerName());
        binding.sellerTaxpayerIdentificationCode.setText(data.getSalerTaxNo());
        binding.status.setText(data.getStatusStr());
        // Without a passed strategy, the invoice's own strategy decides: the row shows only for a
        // non-zero fromType, read-only, with noUseMoney as the text.
        if(TextUtils.isEmpty(strategyType)){
            if(TextUtils.isEmpty(detailData.getStrategyType())){
                binding.viewUseAmount.setVisibility(View.GONE);
            }else{
              if(fromType==0){
                  binding.viewUseAmount.setVisibility(View.GONE);
              }else{
                  binding.viewUseAmount.setVisibility(View.VISIBLE);
                  binding.etUseAmount.setText(detailData.getNoUseMoney());
                  binding.etUseAmount.setEnabled(false);
                  binding.etUseAmount.setHint("");
              }
            }
        }else{
            // A passed strategy and unused amount replace the loaded ones in detailData.
            detailData.setStrategyType(strategyType);
            detailData.setNoUseMoney(noUseMoney);
            if(fromType==0){
                binding.viewUseAmount.setVisibility(View.GONE);
            }else{
                binding.viewUseAmount.setVisibility(View.VISIBLE);
            }
            // Strategy "1" fixes the use amount to the whole unused amount and never allows
            // editing.
            if("1".equals(strategyType)){
                binding.etUseAmount.setEnabled(false);
                binding.etUseAmount.setText(noUseMoney);
                binding.etUseAmount.setHint("");
                detailData.setUseMoney(noUseMoney);
            }else{
                // A passed useMoney is shown unless it is empty, the text "null" or "0.00"; in
                // those cases the unused amount is used instead. Either way the value goes into
                // detailData.
                if(!TextUtils.isEmpty(useMoney) && !"null".equals(useMoney) && !"0.00".equals(useMoney)){
                    binding.etUseAmount.setText(useMoney);
                    if(isInputDeductionEdit==1){
                        binding.etUseAmount.setEnabled(true);
                        binding.etUseAmount.setHint(getString(R.string.hint_now_use_amount));
                    }else{
                        binding.etUseAmount.setEnabled(false);
                        binding.etUseAmount.setHint("");
                    }
                    detailData.setUseMoney(useMoney);
                }else{
                    binding.etUseAmount.setText(noUseMoney);
                    if(isInputDeductionEdit==1){
                        binding.etUseAmount.setEnabled(true);
                        binding.etUseAmount.setHint(getString(R.string.hint_now_use_amount));
                    }else{
                        binding.etUseAmount.setEnabled(false);
                        binding.etUseAmount.setHint("");
                    }
                    detailData.setUseMoney(noUseMoney);
                }
            }

        }

        // Deduction rows appear only when inputDeduction is 1; otherwise they are hidden and
        // loading ends here because no type request follows.
        if (data.getInputDeduction() == 1) {
            binding.viewInputDeductionType.setVisibility(View.VISIBLE);
            binding.viewDeductionStatus.setVisibility(View.VISIBLE);
            binding.viewDeductionTaxRate.setVisibility(View.VISIBLE);
            binding.viewDeductionTax.setVisibility(View.VISIBLE);
            binding.viewUntaxedAmount.setVisibility(View.VISIBLE);

            // Server values are used only when no type came from the arguments; otherwise the
            // values shown from the arguments are copied into detailData.
            if (TextUtils.isEmpty(currentType)) {
                currentType = data.getInputDeductionType();
                deductionStatus = data.getInputDeductionState();
                binding.inputDeductionType.setText(TextUtils.isEmpty(currentType) ? "" : currentType);
                // As in onViewCreated, this marker forces the status to 0 and hides its arrow.
                if (!TextUtils.isEmpty(currentType) && currentType.contains("\u4e0d\u53ef\u62b5\u6263")) {
                    binding.arrowDeductionStatus.setVisibility(View.GONE);
                    deductionStatus = 0;
                }
                binding.deductionStatus.setText(getString(deductionStatus == 0 ? R.string.not_deducted : R.string.deducted));
                binding.etDeductionTaxRate.setText(TextUtils.isEmpty(data.getInputDeductionTaxRate()) ? "0.00" : data.getInputDeductionTaxRate());
                binding.deductionTax.setText(TextUtils.isEmpty(data.getInputDeductionTax()) ? "0.00" : data.getInputDeductionTax());
                binding.untaxedAmount.setText(TextUtils.isEmpty(data.getInputDeductionNoTax()) ? "0.00" : data.getInputDeductionNoTax());
                if (!TextUtils.isEmpty(currentType)) {
                    currentDeductionType = new DeductionTypeBean();
                    currentDeductionType.setDeductionName(currentType);
                    currentDeductionType.setTaxRate(data.getInputDeductionTaxRate());
                }
            } else {
                detailData.setInputDeductionType(currentType);
                detailData.setInputDeductionState(deductionStatus);
                detailData.setInputDeductionTax(binding.deductionTax.getText().toString());
                detailData.setInputDeductionNoTax(binding.untaxedAmount.getText().toString());
                detailData.setInputDeductionTaxRate(binding.etDeductionTaxRate.getText().toString());
            }

            // In edit mode the type arrow always shows; the status arrow shows unless the type has
            // the status-locking marker.
            if (isInputDeductionEdit == 1) {
                binding.arrowInputDeductionType.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(currentType) && currentType.contains("\u4e0d\u53ef\u62b5\u6263")) {
                    binding.arrowDeductionStatus.setVisibility(View.GONE);
                } else {
                    binding.arrowDeductionStatus.setVisibility(View.VISIBLE);
                }
                binding.etDeductionTaxRate.setEnabled(!TextUtils.isEmpty(currentType) && currentType.contains("\u5176\u4ed6"));
            } else {
                binding.arrowInputDeductionType.setVisibility(View.GONE);
                binding.arrowDeductionStatus.setVisibility(View.GONE);
                binding.etDeductionTaxRate.setEnabled(false);
            }
            // The list comes back in showDeductionType, which closes the loading dialog.
            presenter.getDeductionType(data.getInvoiceType());
        } else {
            binding.viewInputDeductionType.setVisibility(View.GONE);
            binding.viewDeductionStatus.setVisibility(View.GONE);
            binding.viewDeductionTaxRate.setVisibility(View.GONE);
            binding.viewDeductionTax.setVisibility(View.GONE);
            binding.viewUntaxedAmount.setVisibility(View.GONE);
            dismissLoading();
        }

    }

    /**
     * Clears only the nine invoice fields; deduction and use-amount fields keep their values.
     */
    public void clearData() {
        binding.etInvoiceCode.setText("");
        binding.etInvoiceNumber.setText("");
        binding.tvInvoiceDate.setText("");
        binding.valueTaxTotal.setText("");
        binding.verifyCode.setText("");
        binding.buyer.setText("");
        binding.buyerTaxpayerIdentificationCode.setText("");
        binding.seller.setText("");
        binding.sellerTaxpayerIdentificationCode.setText("");
    }

    /**
     * Guarded because a host can call this before the view exists. Deduction rows and the status
     * view are hidden while editing, and showInvoiceDetail shows them again.
     */
    public void enableEdit() {
        if (binding == null) return;
        binding.etInvoiceCode.setEnabled(true);
        binding.etInvoiceNumber.setEnabled(true);
        binding.valueTaxTotal.setEnabled(true);
        binding.verifyCode.setEnabled(true);
        binding.buyer.setEnabled(true);
        binding.buyerTaxpayerIdentificationCode.setEnabled(true);
        binding.seller.setEnabled(true);
        binding.sellerTaxpayerIdentificationCode.setEnabled(true);
        binding.etInvoiceCode.setHint(getString(R.string.require_invoice_code));
        binding.etInvoiceNumber.setHint(getString(R.string.require_invoice_number));
        binding.tvInvoiceDate.setHint(getString(R.string.require_invoice_date));
        binding.valueTaxTotal.setHint(getString(R.string.require_value_tax_total));
        binding.verifyCode.setHint(getString(R.string.require_verify_code));
        binding.buyer.setHint(getString(R.string.require_buyer_name));
        binding.buyerTaxpayerIdentificationCode.setHint(getString(R.string.require_buyer_taxpayer_identification_number));
        binding.seller.setHint(getString(R.string.require_seller));
        binding.sellerTaxpayerIdentificationCode.setHint(getString(R.string.require_seller_taxpayer_identification_number));

        binding.flagInvoiceCode.setVisibility(View.VISIBLE);
        binding.flagInvoiceNumber.setVisibility(View.VISIBLE);
        binding.flagInvoiceDate.setVisibility(View.VISIBLE);
        binding.flagValueTaxTotal.setVisibility(View.VISIBLE);

        binding.viewArrow.setVisibility(View.VISIBLE);
        binding.viewStatus.setVisibility(View.GONE);

        binding.viewInputDeductionType.setVisibility(View.GONE);
        binding.viewDeductionStatus.setVisibility(View.GONE);
        binding.viewDeductionTaxRate.setVisibility(View.GONE);
        binding.viewDeductionTax.setVisibility(View.GONE);
        binding.viewUntaxedAmount.setVisibility(View.GONE);


    }

    /**
     * With true, the form is first rebuilt from detailData, which undoes unsaved edits; with false
     * only the read-only state is applied.
     */
    public void disableEdit(boolean isFormat) {
        if (isFormat) {
            showInvoiceDetail(detailData);
        }
        binding.etInvoiceCode.setEnabled(false);
        binding.etInvoiceNumber.setEnabled(false);
        binding.valueTaxTotal.setEnabled(false);
        binding.verifyCode.setEnabled(false);
        binding.buyer.setEnabled(false);
        binding.buyerTaxpayerIdentificationCode.setEnabled(false);
        binding.seller.setEnabled(false);
        binding.sellerTaxpayerIdentificationCode.setEnabled(false);

        // The total is rewritten the same way as on focus loss, for example "12.5" is passed as
        // "12.5+0" with the argument 2.
        if (!TextUtils.isEmpty(binding.valueTaxTotal.getText())) {
            String text = new FormulaCalculator().calculate(binding.valueTaxTotal.getText().toString() + "+0", 2);
            binding.valueTaxTotal.setText(text);
        }

        binding.etInvoiceCode.setHint("");
        binding.etInvoiceNumber.setHint("");
        binding.tvInvoiceDate.setHint("");
        binding.valueTaxTotal.setHint("");
        binding.verifyCode.setHint("");
        binding.buyer.setHint("");
        binding.buyerTaxpayerIdentificationCode.setHint("");
        binding.seller.setHint("");
        binding.sellerTaxpayerIdentificationCode.setHint("");

        binding.flagInvoiceCode.setVisibility(View.INVISIBLE);
        binding.flagInvoiceNumber.setVisibility(View.INVISIBLE);
        binding.flagInvoiceDate.setVisibility(View.INVISIBLE);
        binding.flagValueTaxTotal.setVisibility(View.INVISIBLE);
        binding.flagVerifyCode.setVisibility(View.INVISIBLE);
        binding.flagBuyer.setVisibility(View.INVISIBLE);
        binding.flagBuyerTaxpayerIdentificationCode.setVisibility(View.INVISIBLE);
        binding.flagSeller.setVisibility(View.INVISIBLE);
        binding.flagSellerTaxpayerIdentificationCode.setVisibility(View.INVISIBLE);

        binding.viewArrow.setVisibility(View.INVISIBLE);
        binding.viewStatus.setVisibility(View.VISIBLE);
    }

    /**
     * Does nothing until showDeductionType has filled the adapter.
     */
    public void showTypeSelect() {
        if (typeAdapter.getItemCount() == 0) {
            return;
        }

        // The dialog and its list are built once; later calls only show it again.
        if (dialog == null) {
            dialog = new Dialog(mActivity);
            ListPopupwindowLayoutBinding itemBinding = ListPopupwindowLayoutBinding.bind(LayoutInflater.from(mActivity).inflate(R.layout.list_popupwindow_layout, null));
            itemBinding.list.setLayoutManager(new LinearLayoutManager(mActivity));
            itemBinding.list.setAdapter(typeAdapter);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(itemBinding.getRoot().getRootView(), layoutParams);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            dialog.setOnDismissListener(dialog1 -> {
                dialog.dismiss();
            });
        }

        dialog.show();

    }

    /**
     * Fills the adapter and either chooses the first type when none is set, or completes a type
     * restored without a formula; an empty or null list changes nothing.
     */
    @Override
    public void showDeductionType(List<DeductionTypeBean> data) {
        if (data != null && !data.isEmpty()) {
            typeAdapter.setData(data);
            if (TextUtils.isEmpty(currentType)) {
                // no type chosen yet: default to the first one
                currentType = data.get(0).getDeductionName();
                currentDeductionType = data.get(0);
                switchDeductionType(currentDeductionType);
            } else if (currentDeductionType != null && TextUtils.isEmpty(currentDeductionType.getCaculateFormula())) {
                // complete the type restored from arguments with the server's details
                for (DeductionTypeBean type : data) {
                    // Every type with a matching name is copied in, with no break, so if names
                    // repeat the last match wins.
                    if (type.getDeductionName().equals(currentType)) {
                        currentDeductionType.setCaculateFormula(type.getCaculateFormula());
                        currentDeductionType.setTypeName(type.getTypeName());
                        currentDeductionType.setId(type.getId());
                        currentDeductionType.setTypeNo(type.getTypeNo());
                    }
                }
            }

        }
        // Runs for every answer, so the loading dialog from onViewCreated or showInvoiceDetail
        // always ends here.
        dismissLoading();
    }

    /**
     * Attachment, scan and error callbacks of IGetInvoiceDetailView do nothing in this fragment.
     */
    @Override
    public void showAttachList(String fileName, List<AttachItem> attachItemList) {

    }

    @Override
    public void onAddAttachmentSuccess() {

    }

    @Override
    public void onAddAttachmentFailed(String msg) {

    }

    @Override
    public void confirmOriginalSuccess() {

    }

    /**
     * The use amount is copied from the field only while its row is visible; otherwise the value
     * set in showInvoiceDetail stays.
     */
    public InvoiceDetailBean getDetailData() {
        if(binding.viewUseAmount.getVisibility()==View.VISIBLE){
            detailData.setUseMoney(binding.etUseAmount.getText().toString());
        }
        return detailData;
    }

    /**
     * Resets the field to the unused amount; the watcher's clamp is skipped if the field is
     * disabled.
     */
    public void setUseMoney() {
        binding.etUseAmount.setText(noUseMoney);
    }

    /**
     * Ignored here; failures reach the user through showFailureMsg.
     */
    @Override
    public void showErrorMsg(String message) {

    }

    @Override
    public void showErrorMsg(String requestType, String message) {

    }

    /**
     * Scan results are not used by this fragment.
     */
    @Override
    public void showScanCodeResult(ScanCodeResultBean data) {

    }
}
