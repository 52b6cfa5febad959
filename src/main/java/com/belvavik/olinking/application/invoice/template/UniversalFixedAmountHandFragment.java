/*
 * Shows and edits one invoice by hand (code, number, date, amount), plus an optional
 * input-deduction section (type, status, tax rate, tax, untaxed amount) and a use-amount row.
 * onViewCreated reads the arguments Bundle: a serialized "invoice" bean fills the fields at once,
 * while an "id" alone loads the invoice through GetInvoiceDetailPresenter. The presenter answers
 * through showInvoiceDetail, which fills the form, sets up the use-amount row and, when deduction
 * applies, asks for deduction types that come back in showDeductionType. detailData is the shared
 * InvoiceDetailBean that calculate, the status dialog, showInvoiceDetail and getDetailData all
 * write into. calculate and the status dialog expect detailData to be set before they run.
 */
package com.belvavik.olinking.application.invoice.template;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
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

import com.belvavik.app.common.utils.DateUtils;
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
import com.belvavik.olinking.databinding.FragmentUniversalFixedAmountBinding;
import com.belvavik.olinking.databinding.ListPopupwindowLayoutBinding;
import com.belvavik.olinking.utils.FormulaCalculator;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UniversalFixedAmountHandFragment extends Fragment implements IGetInvoiceDetailView {

    /**
     * View binding created in onCreateView. Every method that touches views expects it to be set.
     * enableEdit is the only one that checks it for null.
     */
    FragmentUniversalFixedAmountBinding binding;
    FragmentActivity mActivity;
    /**
     * Loads invoice detail and deduction types and saves changes. It reports back through the
     * IGetInvoiceDetailView callbacks this fragment implements.
     */
    GetInvoiceDetailPresenter presenter;
    /**
     * Id of the shown invoice. It comes from the "id" argument, from requestData, from a loaded
     * detail or from getInvoiceMap.
     */
    String invoiceId;

    /**
     * Type-picker dialog. showTypeSelect builds it on first use and then reuses it.
     */
    Dialog dialog;
    DeductionTypeAdapter typeAdapter;
    /**
     * Name of the chosen deduction type. Checks for the substrings "其他" and "不可抵扣" in it decide
     * whether the tax rate can be edited and whether the status is forced.
     */
    String currentType;
    /**
     * Bean whose calculation formula calculate uses. When it is built from arguments or from
     * loaded detail, it holds only a name and a rate until showDeductionType copies in the
     * formula.
     */
    DeductionTypeBean currentDeductionType;
    /**
     * Deduction status. 0 shows R.string.not_deducted and 1 shows R.string.deducted.
     */
    int deductionStatus;
    /**
     * Invoice loaded by the presenter and kept in sync with the form. It is null until
     * showInvoiceDetail stores it.
     */
    InvoiceDetailBean detailData;

    /**
     * From the "fromType" argument, default 0. A non-zero value makes loading use the rule
     * endpoint and shows the use-amount row.
     */
    int fromType;

    /**
     * Strategy from the arguments. "1" locks the use amount to noUseMoney. When empty,
     * showInvoiceDetail takes the strategy from the loaded detail instead.
     */
    String strategyType;
    /**
     * Use amount passed in by the caller. Empty, "null" or "0.00" counts as not given, and
     * noUseMoney is used instead.
     */
    String useMoney;
    /**
     * Amount still unused. It is the upper cap the use-amount watcher applies after the invoice
     * total.
     */
    String noUseMoney;
    /**
     * JSON of {"invoiceIds", "ruleDetail"} sent to getInvoiceDetailRule.
     */
    private String ruleList;
    /**
     * Raw rule-detail JSON from the arguments.
     */
    String ruleDetail;
    /**
     * 1:可以编辑
     */
    private int isInputDeductionEdit;


    /**
     * Inflates with the fragment's own inflater rather than the given one and does not attach to
     * the container. The host adds the returned root.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentUniversalFixedAmountBinding.inflate(getLayoutInflater());
        return binding.getRoot().getRootView();
    }

    /**
     * Wires the input watchers, the click handlers and the type adapter, then starts from the
     * arguments. Without arguments the form starts empty with today's date.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mActivity = requireActivity();
        presenter = new GetInvoiceDetailPresenter(this, mActivity);
        binding.etInvoiceAmount.addTextChangedListener(new DecimalLimitTextWatcher(binding.etInvoiceAmount, 12));
        binding.etDeductionTaxRate.addTextChangedListener(new DecimalLimitTextWatcher(binding.etDeductionTaxRate, 12));
        // Caps the use amount while the field is enabled and a strategy is set. First it caps at
        // the invoice total, then at noUseMoney. Example: with total "100.00", typing "150" resets
        // the field to "100.00" and shows a toast. With noUseMoney "60.00", typing "80" resets it
        // to "60.00". The reset fires this watcher again, but the value now equals the cap, so
        // compareTo is not below zero and it stops.
        binding.etUseAmount.addTextChangedListener(new DecimalLimitTextWatcher(binding.etUseAmount, 12){
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if(binding.etUseAmount.isEnabled()){
                    if(!TextUtils.isEmpty(strategyType)){
                        if(!TextUtils.isEmpty(s)){
                            BigDecimal bigDecimal = new BigDecimal(s.toString());
                            BigDecimal bigDecimalCompany = new BigDecimal(detailData.getTotal());
                            if(bigDecimalCompany.compareTo(bigDecimal) < 0){
                                binding.etUseAmount.setText(detailData.getTotal());
                                ToastUtils.showToast(mActivity.getApplicationContext(), mActivity.getString(R.string.tips_now_use_amount_beyond));
                            }else if(!TextUtils.isEmpty(noUseMoney)){
                                BigDecimal decimalNoUse = new BigDecimal(noUseMoney);
                                if(decimalNoUse.compareTo(bigDecimal) < 0){
                                    binding.etUseAmount.setText(noUseMoney);
                                    ToastUtils.showToast(mActivity.getApplicationContext(), mActivity.getString(R.string.tips_now_use_amount_beyond_unused));
                                }
                            }
                        }
                    }
                }
            }
        });
        // The date picker opens only while the amount field is enabled, which serves as the
        // edit-mode flag. After a date is picked, focus moves to the amount field.
        binding.viewInvoiceDate.setOnClickListener(view1 -> {
            if(SystemUtils.isFastAction(800)){
                if (binding.etInvoiceAmount.isEnabled()) {
                    TimePickerView.initTimePicker(mActivity, 3, "",
                            Calendar.getInstance(),
                            time -> {
                                binding.tvInvoiceDate.setText(time);
                                binding.etInvoiceAmount.setFocusable(true);
                                binding.etInvoiceAmount.requestFocus();
                            });
                }
            }
        });
        // A visible arrow marks the type as editable; showInvoiceDetail and switchDeductionType
        // switch it on and off.
        binding.viewInputDeductionType.setOnClickListener(v -> {
            if (SystemUtils.isFastAction(800)) {
                if (binding.arrowInputDeductionType.getVisibility() == View.VISIBLE) {
                    showTypeSelect();
                }
            }
        });

        // The same arrow gate applies to status. It stays hidden for types containing "不可抵扣",
        // which keeps their status at 0.
        binding.viewDeductionStatus.setOnClickListener(v -> {
            if (SystemUtils.isFastAction(800)) {
                if (binding.arrowDeductionStatus.getVisibility() == View.VISIBLE) {
                    showDeductionStatus();
                }
            }
        });

        // Recomputes tax and untaxed amount on every rate change, including setText calls made by
        // code. That is why switchDeductionType sets currentDeductionType before it sets the rate.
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
        // Closes the shared picker before switching, so the dialog is not left open over the
        // updated form.
        typeAdapter.setClickListener((deductionTypeBean, position) -> {
            if (dialog != null) {
                dialog.dismiss();
            }
            switchDeductionType(deductionTypeBean);
        });

        // On leaving the amount field, the text is run through FormulaCalculator with "+0"
        // appended and argument 2, and the result replaces the entry. disableEdit does the same.
        binding.etInvoiceAmount.setOnFocusChangeListener((v, hasFocus) -> {
            if(!hasFocus && !TextUtils.isEmpty(binding.etInvoiceAmount.getText())){
                FormulaCalculator calculator = new FormulaCalculator();
                String result = calculator.calculate(binding.etInvoiceAmount.getText().toString()+"+0", 2);
                binding.etInvoiceAmount.setText(result);
            }
        });

        if (getArguments() != null) {
            Bundle bundle = getArguments();
            // When a whole bean is passed, only the four base fields are filled. No request is
            // made, and detailData stays null.
            InvoiceDetailBean bean = (InvoiceDetailBean) bundle.getSerializable("invoice");
            invoiceId = bundle.getString("id");
            fromType = bundle.getInt("fromType", 0);
            ruleDetail = bundle.getString("ruleDetail");
            Map<String, String> params = new HashMap<>();
            params.put("invoiceIds", invoiceId);
            // A null or empty ruleDetail is sent as the JSON array "[]". ruleList is built here
            // and rebuilt by requestData for the id it is given.
            if(ruleDetail != null && !TextUtils.isEmpty(ruleDetail)){
                params.put("ruleDetail", ruleDetail);
            }else{
                params.put("ruleDetail", "[]");
            }
            ruleList = GsonUtils.Java2Json(params);

            // An "isEdit" of 1 makes the deduction arrows, the "其他" rate field and the use amount
            // editable.
            isInputDeductionEdit = bundle.getInt("isEdit", 0);
            strategyType = bundle.getString("strategyType");
            useMoney = bundle.getString("useMoney");
            noUseMoney = bundle.getString("noUseMoney");
            currentType = bundle.getString("inputDeductionType");
            // A preset type rebuilds a bare bean from the arguments. The passed tax and untaxed
            // values are shown as they are, with "0.00" for empty ones. They are not recalculated
            // until the type gets a formula.
            if (!TextUtils.isEmpty(currentType)) {
                deductionStatus = bundle.getInt("inputDeductionState", 0);
                String inputDeductionTaxRate = bundle.getString("inputDeductionTaxRate");
                String inputDeductionTax = bundle.getString("inputDeductionTax");
                String inputDeductionNoTax = bundle.getString("inputDeductionNoTax");
                currentDeductionType = new DeductionTypeBean();
                currentDeductionType.setDeductionName(currentType);
                currentDeductionType.setTaxRate(inputDeductionTaxRate);
                binding.inputDeductionType.setText(TextUtils.isEmpty(currentType) ? "" : currentType);
                // The tax rate can be typed only for type names containing "其他". The text set on
                // the next line also fires the rate watcher, but calculate stops early while the
                // bean has no formula.
                binding.etDeductionTaxRate.setEnabled(!TextUtils.isEmpty(currentType) && currentType.contains("其他"));
                binding.etDeductionTaxRate.setText(TextUtils.isEmpty(inputDeductionTaxRate) ? "0.00" : inputDeductionTaxRate);
                binding.deductionTax.setText(TextUtils.isEmpty(inputDeductionTax) ? "0.00" : inputDeductionTax);
                binding.untaxedAmount.setText(TextUtils.isEmpty(inputDeductionNoTax) ? "0.00" : inputDeductionNoTax);
                // Types whose name contains "不可抵扣" are shown as not deducted, whatever status was
                // passed.
                if (!TextUtils.isEmpty(currentType) && currentType.contains("不可抵扣")) {
                    binding.arrowDeductionStatus.setVisibility(View.GONE);
                    deductionStatus = 0;
                }
                binding.deductionStatus.setText(getString(deductionStatus == 0 ? R.string.not_deducted : R.string.deducted));
            }

            if (bean != null) {
                binding.etInvoiceCode.setText(bean.getInvoiceCode());
                binding.etInvoiceNumber.setText(bean.getInvoiceNo());
                binding.tvInvoiceDate.setText(bean.getInvoiceTime());
                binding.etInvoiceAmount.setText(bean.getTotal());
            } else if (!TextUtils.isEmpty(invoiceId)) {
                // Locks the base fields while the request runs. The loading dialog is closed later
                // by showInvoiceDetail, showDeductionType or showFailureMsg.
                disableEdit(false);
                showLoading("");
                // && binds tighter than ||, so the rule endpoint is used when ruleDetail is
                // non-empty or fromType is not 0. requestData uses the same test.
                if(ruleDetail != null && !TextUtils.isEmpty(ruleDetail) || fromType != 0){
                    presenter.getInvoiceDetailRule(ruleList, GlobalInfoOA.getInstance().getCompanyId());
                }else{
                    presenter.getInvoiceDetail(invoiceId, GlobalInfoOA.getInstance().getCompanyId());
                }
            }
        } else {
            binding.tvInvoiceDate.setText(DateUtils.getNow("yyyy-MM-dd"));
        }
    }

    /**
     * Makes bean the current type and sets up the status arrow and rate editing for it. The name
     * checks run in order: a "不可抵扣" name forces status 0 and rate "0.00" even in edit mode.
     * Otherwise, in edit mode, the status arrow shows and only "其他" names allow editing the rate.
     * Outside edit mode, both are locked.
     */
    void switchDeductionType(DeductionTypeBean bean) {
        currentType = bean.getDeductionName();
        currentDeductionType = bean;
        binding.inputDeductionType.setText(currentType);
        // This setText fires the rate watcher, so calculate runs here, again for the "0.00" rate
        // below, and once more at the end. Each run reads the current fields, so the last one
        // decides the result.
        binding.etDeductionTaxRate.setText(bean.getTaxRate());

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
     * Fills the tax and untaxed fields from bean's formula and copies the results into detailData.
     * An empty amount or rate writes "0.00" to both outputs. A null bean or an empty formula
     * changes nothing, so values shown from arguments stay.
     */
    void calculate(DeductionTypeBean bean) {
        if (bean == null) {
            return;
        }

        if(TextUtils.isEmpty(binding.etInvoiceAmount.getText())){
            binding.deductionTax.setText("0.00");
            binding.untaxedAmount.setText("0.00");
            return;
        }

        if (TextUtils.isEmpty(binding.etDeductionTaxRate.getText())) {
            binding.deductionTax.setText("0.00");
            binding.untaxedAmount.setText("0.00");
            return;
        }

        String formula = bean.getCaculateFormula();
        if (TextUtils.isEmpty(formula)) {
            return;
        }
        // String.replace swaps every occurrence. For example, a formula written as total*taxRate
        // with amount 100 and rate 0.06 becomes 100*0.06, which is then evaluated with argument 2.
        if (formula.contains("total")) {
            formula = formula.replace("total", binding.etInvoiceAmount.getText());
        }

        if (formula.contains("taxRate")) {
            formula = formula.replace("taxRate", binding.etDeductionTaxRate.getText());
        }

        FormulaCalculator calculator = new FormulaCalculator();
        String result = calculator.calculate(formula, 2);
        binding.deductionTax.setText(result);
        // The untaxed amount combines the entered amount and the just-written tax with
        // FormulaCalculator's "$" operator.
        formula = binding.etInvoiceAmount.getText() + "$" + binding.deductionTax.getText();
        calculator = new FormulaCalculator();
        result = calculator.calculate(formula, 2);
        binding.untaxedAmount.setText(result);
        // These writes expect detailData to be loaded, since calculate reaches here only once a
        // formula is known.
        detailData.setInputDeductionType(bean.getDeductionName());
        detailData.setInputDeductionState(deductionStatus);
        detailData.setInputDeductionTax(binding.deductionTax.getText().toString());
        detailData.setInputDeductionNoTax(binding.untaxedAmount.getText().toString());
        detailData.setInputDeductionTaxRate(binding.etDeductionTaxRate.getText().toString());
    }

    /**
     * Builds a fresh status dialog on each call, unlike the cached type picker. Either choice
     * updates deductionStatus, detailData and the label, then closes the dialog.
     */
    void showDeductionStatus() {
        Dialog dialog = new Dialog(mActivity);
        DialogDeductionStatusBinding dialogBinding = DialogDeductionStatusBinding.bind(
                LayoutInflater.from(mActivity).inflate(
                        R.layout.dialog_deduction_status, null));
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
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogBinding.getRoot().getRootView(), params);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.setOnDismissListener(dialog1 -> {
        });
        dialog.show();
    }

    /**
     * Checks the fields in this order: code, number, date, date not overdue, amount present, then
     * amount above zero. The first failure shows its toast and returns false. For example, an
     * amount of "0.00" passes the empty check and is then rejected by the BigDecimal comparison.
     */
    public boolean inputCheck() {
        if (TextUtils.isEmpty(binding.etInvoiceCode.getText())) {
            ToastUtils.showToast(mActivity,
                    getString(R.string.require_invoice_code));
            return false;
        } else if (TextUtils.isEmpty(binding.etInvoiceNumber.getText())) {
            ToastUtils.showToast(mActivity,
                    getString(R.string.require_invoice_number));
            return false;
        } else if (TextUtils.isEmpty(binding.tvInvoiceDate.getText())) {
            ToastUtils.showToast(mActivity,
                    getString(R.string.require_invoice_date));
            return false;
        } else if (TimeUtils.isOverdue(binding.tvInvoiceDate.getText().toString())) {
            ToastUtils.showToast(mActivity,
                    getString(R.string.invoice_date_can_not_bigger));
            return false;
        } else if (TextUtils.isEmpty(binding.etInvoiceAmount.getText())) {
            ToastUtils.showToast(mActivity,
                    getString(R.string.require_invoice_amount));
            return false;
        } else if (new BigDecimal(binding.etInvoiceAmount.getText().toString()).doubleValue() <= 0) {
            ToastUtils.showToast(mActivity, getString(R.string.require_invoice_amount_greater));
            return false;
        }
        return true;
    }

    /**
     * Returns null when inputCheck fails, so callers must check for null. Type fields are added
     * only when a loaded detail with an id exists. In that case an empty invoiceId is also filled
     * from it.
     */
    public Map<String, Object> getInvoiceMap() {
        if (inputCheck()) {
            Map<String, Object> map = new HashMap<>();
            map.put("total", binding.etInvoiceAmount.getText().toString());
            map.put("invoiceTime", binding.tvInvoiceDate.getText().toString());
            map.put("invoiceCode", binding.etInvoiceCode.getText().toString());
            map.put("invoiceNo", binding.etInvoiceNumber.getText().toString());
            if (detailData != null && !TextUtils.isEmpty(detailData.getId())) {
                if (TextUtils.isEmpty(invoiceId)) {
                    invoiceId = detailData.getId();
                }
                map.put("invoiceType", detailData.getInvoiceType());
                map.put("invoiceTypeName", detailData.getInvoiceTypeName());
            }
            return map;
        }
        return null;
    }

    /**
     * Starts from a copy of the loaded detail's JSON and overwrites only the four base fields
     * before sending it to the presenter. saveSuccess handles the reply. When the check fails, any
     * loading dialog is closed because no request is made.
     */
    public void saveChange() {
        if (inputCheck()) {
            try {
                JSONObject jsonObject = new JSONObject(detailData.getJsonObject()
                        .toString());
                jsonObject.put("total", binding.etInvoiceAmount.getText()
                        .toString());
                jsonObject.put("invoiceTime", binding.tvInvoiceDate.getText()
                        .toString());
                jsonObject.put("invoiceCode", binding.etInvoiceCode.getText()
                        .toString());
                jsonObject.put("invoiceNo", binding.etInvoiceNumber.getText()
                        .toString());
                presenter.saveChange(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            dismissLoading();
        }
    }

    /**
     * Clears only the four base fields. Deduction and use-amount fields keep their values.
     */
    public void clearData() {
        binding.tvInvoiceDate.setText("");
        binding.etInvoiceAmount.setText("");
        binding.etInvoiceCode.setText("");
        binding.etInvoiceNumber.setText("");
    }

    /**
     * Can be called before the view exists, hence the null check. Edit mode shows the required
     * flags, hints and arrow, and hides the status and all deduction rows.
     */
    public void enableEdit() {
        if (binding == null) {
            return;
        }
        binding.etInvoiceAmount.setEnabled(true);
        binding.etInvoiceCode.setEnabled(true);
        binding.etInvoiceNumber.setEnabled(true);

        binding.tvInvoiceDate.setHint(getString(R.string.require_invoice_date));
        binding.etInvoiceAmount.setHint(getString(R.string.require_amounts));
        binding.etInvoiceCode.setHint(getString(R.string.require_invoice_code));
        binding.etInvoiceNumber.setHint(getString(R.string.require_invoice_number));

        binding.flagInvoiceCode.setVisibility(View.VISIBLE);
        binding.flagInvoiceNumber.setVisibility(View.VISIBLE);
        binding.flagInvoiceDate.setVisibility(View.VISIBLE);
        binding.flagAmounts.setVisibility(View.VISIBLE);

        binding.viewArrow.setVisibility(View.VISIBLE);
        binding.viewStatus.setVisibility(View.GONE);

        binding.viewInputDeductionType.setVisibility(View.GONE);
        binding.viewDeductionStatus.setVisibility(View.GONE);
        binding.viewDeductionTaxRate.setVisibility(View.GONE);
        binding.viewDeductionTax.setVisibility(View.GONE);
        binding.viewUntaxedAmount.setVisibility(View.GONE);

    }

    /**
     * With isFromGet true, the form is first refilled from detailData through showInvoiceDetail.
     * That method calls disableEdit(false) itself, so the false argument prevents a loop. The
     * amount is then normalized the same way the focus listener does it.
     */
    public void disableEdit(boolean isFromGet) {
        if (isFromGet) {
            showInvoiceDetail(detailData);
        }
        binding.etInvoiceAmount.setEnabled(false);
        binding.etInvoiceCode.setEnabled(false);
        binding.etInvoiceNumber.setEnabled(false);

        if(!TextUtils.isEmpty(binding.etInvoiceAmount.getText())){
            FormulaCalculator calculator = new FormulaCalculator();
            String result = calculator.calculate(binding.etInvoiceAmount.getText().toString()+"+0", 2);
            binding.etInvoiceAmount.setText(result);
        }

        binding.tvInvoiceDate.setHint("");
        binding.etInvoiceAmount.setHint("");
        binding.etInvoiceCode.setHint("");
        binding.etInvoiceNumber.setHint("");

        binding.flagInvoiceCode.setVisibility(View.INVISIBLE);
        binding.flagInvoiceNumber.setVisibility(View.INVISIBLE);
        binding.flagInvoiceDate.setVisibility(View.INVISIBLE);
        binding.flagAmounts.setVisibility(View.INVISIBLE);

        binding.viewArrow.setVisibility(View.INVISIBLE);
        binding.viewStatus.setVisibility(View.VISIBLE);
    }

    @Override
    public void showScanCodeResult(ScanCodeResultBean bean) {

    }

    /**
     * Does nothing until showDeductionType has filled the adapter. The local binding here shadows
     * the fragment's binding field and only wraps the list layout.
     */
    public void showTypeSelect() {
        if (typeAdapter.getItemCount() == 0) {
            return;
        }

        if (dialog == null) {
            dialog = new Dialog(mActivity);
            ListPopupwindowLayoutBinding binding = ListPopupwindowLayoutBinding.bind(
                    LayoutInflater.from(mActivity).inflate(
                            R.layout.list_popupwindow_layout, null));

            binding.list.setLayoutManager(new LinearLayoutManager(mActivity));
            binding.list.setAdapter(typeAdapter);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(binding.getRoot().getRootView(), params);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            dialog.setOnDismissListener(dialog1 -> dialog.dismiss());
        }
        dialog.show();
    }

    /**
     * Presenter callback with the loaded invoice. An empty id stops the work early, after closing
     * loading. Inside InvoiceDetailActivity it also calls setDelete first. Otherwise the method
     * stores the bean, tells the host activity or the parent RecognitionFragment, fills the form,
     * sets up the use-amount row and sets up the deduction section.
     */
    @Override
    public void showInvoiceDetail(InvoiceDetailBean data) {
        if (mActivity == null) {
            return;
        }

        if (mActivity instanceof InvoiceDetailActivity
                && TextUtils.isEmpty(data.getId())) {
            ((InvoiceDetailActivity) mActivity).setDelete();
            dismissLoading();
            return;
        }

        if (mActivity instanceof BatchRecognitionActivity
                && TextUtils.isEmpty(data.getId())) {
            dismissLoading();
            return;
        }

        // Runs before detailData is replaced, so the amount normalization inside it works on the
        // old text. The new values are set further down.
        disableEdit(false);

        detailData = data;
        invoiceId = data.getId();

        // Loading is closed here only when the host's current fragment index is 0. Otherwise it
        // stays open until a later callback closes it.
        if (mActivity instanceof InvoiceDetailActivity) {
            if(((InvoiceDetailActivity) mActivity).getCurrentFragment() == 0){
                dismissLoading();
            }
            ((InvoiceDetailActivity) mActivity).setAgent("1".equals(data.getIsAgent()) ? View.VISIBLE : View.GONE);
            ((InvoiceDetailActivity) mActivity).setInvoiceInfo(data, true);
        } else {
            if (getParentFragment() != null && getParentFragment() instanceof RecognitionFragment) {
                if(((RecognitionFragment) getParentFragment()).getCurrentFragment() == 0){
                    dismissLoading();
                }
                ((RecognitionFragment) getParentFragment()).setAgent("1".equals(data.getIsAgent()) ? View.VISIBLE : View.GONE);
                ((RecognitionFragment) getParentFragment()).setInvoiceInfo(data, true);
            }
        }

        binding.etInvoiceCode.setText(data.getInvoiceCode());
        binding.etInvoiceNumber.setText(data.getInvoiceNo());
        binding.tvInvoiceDate.setText(data.getInvoiceTime());
        binding.etInvoiceAmount.setText(data.getTotal());
        binding.status.setText(data.getStatusStr());

        // Without a strategy argument, the row is shown read-only with the loaded unused amount,
        // but only when the detail has its own strategy and fromType is non-zero.
        if(TextUtils.isEmpty(strategyType)){
            if(!TextUtils.isEmpty(detailData.getStrategyType())){
                if(fromType == 0){
                    binding.viewUseAmount.setVisibility(View.GONE);
                }else{
                    binding.viewUseAmount.setVisibility(View.VISIBLE);
                    binding.etUseAmount.setText(detailData.getNoUseMoney());
                    binding.etUseAmount.setEnabled(false);
                    binding.etUseAmount.setHint("");
                }

            }else{
                binding.viewUseAmount.setVisibility(View.GONE);
            }
        }else{
            // A strategy argument overrides the loaded one, and noUseMoney overrides the loaded
            // unused amount. The chosen use amount is copied into detailData in every branch
            // below.
            detailData.setStrategyType(strategyType);
            detailData.setNoUseMoney(noUseMoney);
            if(fromType == 0){
                binding.viewUseAmount.setVisibility(View.GONE);
            }else{
                binding.viewUseAmount.setVisibility(View.VISIBLE);
            }
            if("1".equals(strategyType)){
                //全额使用不可修改
                binding.etUseAmount.setEnabled(false);
                binding.etUseAmount.setText(noUseMoney);
                binding.etUseAmount.setHint("");
                detailData.setUseMoney(noUseMoney);
            }else if(TextUtils.isEmpty(useMoney) || "null".equals(useMoney) || "0.00".equals(useMoney)){
                binding.etUseAmount.setText(noUseMoney);
                //可以编辑
                if(isInputDeductionEdit == 1){
                    binding.etUseAmount.setEnabled(true);
                    binding.etUseAmount.setHint(getString(R.string.hint_now_use_amount));
                }else{
                    binding.etUseAmount.setEnabled(false);
                    binding.etUseAmount.setHint("");
                }
                detailData.setUseMoney(noUseMoney);
            }else{
                //提前传递过来的使用金额
                binding.etUseAmount.setText(useMoney);
                //可以编辑
                if(isInputDeductionEdit == 1){
                    binding.etUseAmount.setEnabled(true);
                    binding.etUseAmount.setHint(getString(R.string.hint_now_use_amount));
                }else{
                    binding.etUseAmount.setEnabled(false);
                    binding.etUseAmount.setHint("");
                }
                detailData.setUseMoney(useMoney);
            }
        }

        // An input-deduction value of 1 shows all five deduction rows. Types are then requested,
        // and showDeductionType closes loading. Any other value hides the rows and closes loading
        // here.
        if (data.getInputDeduction() == 1) {
            binding.viewInputDeductionType.setVisibility(View.VISIBLE);
            binding.viewDeductionStatus.setVisibility(View.VISIBLE);
            binding.viewDeductionTaxRate.setVisibility(View.VISIBLE);
            binding.viewDeductionTax.setVisibility(View.VISIBLE);
            binding.viewUntaxedAmount.setVisibility(View.VISIBLE);

            // With no type yet, the type, status and amounts come from the loaded data, and "0.00"
            // fills any empty ones. With a type already set from the arguments, the form keeps its
            // values and pushes them into detailData instead.
            if (TextUtils.isEmpty(currentType)) {
                currentType = data.getInputDeductionType();
                deductionStatus = data.getInputDeductionState();
                binding.inputDeductionType.setText(TextUtils.isEmpty(
                        currentType) ? "" : currentType);
                if (!TextUtils.isEmpty(currentType) && currentType.contains("不可抵扣")) {
                    binding.arrowDeductionStatus.setVisibility(View.GONE);
                    deductionStatus = 0;
                }
                binding.deductionStatus.setText(getString(
                        deductionStatus == 0 ? R.string.not_deducted : R.string.deducted));
                binding.etDeductionTaxRate.setText(TextUtils.isEmpty(
                        data.getInputDeductionTaxRate()) ? "0.00" : data
                        .getInputDeductionTaxRate());
                binding.deductionTax.setText(TextUtils.isEmpty(
                        data.getInputDeductionTax()) ? "0.00" : data
                        .getInputDeductionTax());
                binding.untaxedAmount.setText(TextUtils.isEmpty(
                        data.getInputDeductionNoTax()) ? "0.00" : data
                        .getInputDeductionNoTax());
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

            // Edit gating mirrors switchDeductionType: arrows show only in edit mode, and the
            // status arrow stays hidden for "不可抵扣" names.
            if (isInputDeductionEdit == 1) {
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
     * Fills the picker with the loaded types. With no current type, the first entry is selected
     * and calculated. Otherwise the formula, type name, id and type number are copied into the
     * bare bean by matching name. The loop does not break, so with duplicate names the last match
     * wins. Loading is closed even for a null or empty list.
     */
    @Override
    public void showDeductionType(List<DeductionTypeBean> data) {
        if (data != null && !data.isEmpty()) {
            typeAdapter.setData(data);
            if (TextUtils.isEmpty(currentType)) {
                currentType = data.get(0).getDeductionName();
                currentDeductionType = data.get(0);
                switchDeductionType(currentDeductionType);
            } else {
                if (currentDeductionType != null && TextUtils.isEmpty(currentDeductionType.getCaculateFormula())) {
                    for (DeductionTypeBean type : data) {
                        if (type.getDeductionName().equals(currentType)) {
                            currentDeductionType.setCaculateFormula(type.getCaculateFormula());
                            currentDeductionType.setTypeName(type.getTypeName());
                            currentDeductionType.setId(type.getId());
                            currentDeductionType.setTypeNo(type.getTypeNo());
                        }
                    }
                }
            }
        }
        dismissLoading();
    }

    @Override
    public void confirmOriginalSuccess() {

    }

    /**
     * After a save, the form goes back to read-only, and InvoiceDetailActivity is told the change
     * is done.
     */
    @Override
    public void saveSuccess() {
        disableEdit(false);
        if (mActivity instanceof InvoiceDetailActivity) {
            ((InvoiceDetailActivity) mActivity).setFinishModify(true);
        }
    }

    /**
     * Skips creating a second loading dialog while one is already showing.
     */
    @Override
    public void showLoading(String msg) {
        if (!LoadingDialogs.isShow()) {
            LoadingDialogs.createLoadingDialog(mActivity, msg);
        }
    }

    @Override
    public void showErrorMsg(String msg) {

    }

    @Override
    public void dismissLoading() {
        LoadingDialogs.cancelDialog();
    }

    @Override
    public void onAddAttachmentSuccess() {

    }

    @Override
    public void onAddAttachmentFailed(String msg) {

    }

    @Override
    public void showAttachList(String directoryType, List<AttachItem> list) {

    }

    @Override
    public void showErrorMsg(String code, String msg) {

    }

    /**
     * Resolves failureCode as a string resource name. Android resource names cannot start with a
     * digit, so a code like "01234" is looked up as "a01234". When no resource is found, only the
     * four listed codes show a toast. Other codes show nothing, but loading is still closed.
     */
    @Override
    public void showFailureMsg(String failureCode) {
        if (failureCode.startsWith("0")) {
            failureCode = "a" + failureCode;
        }
        int msgRid = mActivity.getResources().getIdentifier(failureCode,
                "string", mActivity.getPackageName());
        if (msgRid > 0) {
            ToastUtils.showToast(mActivity, getString(msgRid));
        } else {
            if (failureCode.equals("E11003")) {
                ToastUtils.showToast(mActivity,
                        getResources().getString(R.string.E11003));
            } else if(failureCode.equals("E06007")){
                ToastUtils.showToast(mActivity,
                        getResources().getString(R.string.E06007));
            } else if(failureCode.equals("E06032")){
                ToastUtils.showToast(mActivity,
                        getResources().getString(R.string.E06032));
            } else if(failureCode.equals("E00002")){
                ToastUtils.showToast(mActivity,
                        getResources().getString(R.string.E00002));
            }
        }
        dismissLoading();
    }

    /**
     * Loads another invoice into this fragment. ruleList is rebuilt for the new id, and the
     * endpoint is chosen by the same test as in onViewCreated. The loading dialog is not opened
     * here.
     */
    public void requestData(String invoiceId) {
        this.invoiceId = invoiceId;
        Map<String, String> params = new HashMap<>();
        params.put("invoiceIds", this.invoiceId);
        params.put("ruleDetail", ruleDetail != null && !TextUtils.isEmpty(ruleDetail) ? ruleDetail : "[]");
        ruleList = GsonUtils.Java2Json(params);
        if(ruleDetail != null && !TextUtils.isEmpty(ruleDetail) || fromType != 0){
            presenter.getInvoiceDetailRule(ruleList, GlobalInfoOA.getInstance().getCompanyId());
        }else{
            presenter.getInvoiceDetail(this.invoiceId, GlobalInfoOA.getInstance().getCompanyId());
        }
    }

    /**
     * Copies the typed use amount into detailData only while its row is visible, then returns the
     * shared bean itself.
     */
    public InvoiceDetailBean getDetailData() {
        if(binding.viewUseAmount.getVisibility() == View.VISIBLE){
            detailData.setUseMoney(binding.etUseAmount.getText().toString());
        }
        return detailData;
    }

    /**
     * Resets the use amount to the unused amount. If the field is enabled, the watcher then
     * applies the total cap to it.
     */
    public void setUseMoney(){
        binding.etUseAmount.setText(noUseMoney);
    }
}
