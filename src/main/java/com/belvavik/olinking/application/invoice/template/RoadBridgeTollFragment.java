/*
 * Shows one invoice's code, number, date and amount in a form, plus an optional input-deduction
 * section (type, status, tax rate, tax and untaxed amount) and a now-use amount row driven by a
 * strategy. onViewCreated wires the watchers and click handlers and reads the arguments. It then
 * either fills the form from a passed InvoiceDetailBean or asks GetInvoiceDetailPresenter for the
 * invoice, with or without rule data. The presenter answers through the IGetInvoiceDetailView
 * callbacks: showInvoiceDetail stores detailData, fills the view and requests deduction types,
 * which showDeductionType hands to the picker adapter. calculate writes formula results back into
 * detailData, and the host reads the form through getInvoiceMap, saveChange and getDetailData.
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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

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
import com.belvavik.olinking.databinding.FragmentRoadBridgeTollBinding;
import com.belvavik.olinking.databinding.ListPopupwindowLayoutBinding;
import com.belvavik.olinking.utils.FormulaCalculator;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RoadBridgeTollFragment extends Fragment implements IGetInvoiceDetailView {

    FragmentRoadBridgeTollBinding binding;
    GetInvoiceDetailPresenter presenter;
    String invoiceId;
    FragmentActivity mActivity;
    /**
     * Invoice last delivered by showInvoiceDetail; calculate, the status dialog, saveChange and
     * getDetailData all read or write it, so they rely on a detail response having arrived first.
     */
    InvoiceDetailBean detailData;
    /**
     * Read from the "isEdit" argument, default 0; only the value 1 unlocks the deduction type
     * arrow, the status arrow, the tax rate for types named with 其他, and the now-use amount field.
     */
    private int isInputDeductionEdit;
    /**
     * Shared by the type picker dialog; it is empty until showDeductionType hands it the list, and
     * showTypeSelect does nothing while it is empty.
     */
    DeductionTypeAdapter typeAdapter;
    /**
     * Type picker dialog, built lazily on the first showTypeSelect call and then reused, so the
     * adapter's later data shows without rebuilding it.
     */
    Dialog dialog;
    /**
     * Holds 0 or 1; 0 is shown with the not_deducted label and any other value with the deducted
     * label.
     */
    int deductionStatus;
    /**
     * Selected deduction type whose formula drives calculate. When it is built from the arguments
     * or from a loaded invoice it carries only a name and a tax rate, until showDeductionType
     * copies the formula in.
     */
    DeductionTypeBean currentDeductionType;
    /**
     * JSON body sent to getInvoiceDetailRule; it is rebuilt in onViewCreated and in requestData
     * from the current invoice id.
     */
    private String ruleList;
    /**
     * Name of the selected deduction type; when empty, showInvoiceDetail takes the type from the
     * invoice and showDeductionType falls back to the first listed type.
     */
    String currentType;
    String ruleDetail;
    /**
     * Read from the "fromType" argument; any nonzero value forces the rule request and makes the
     * now-use amount row visible.
     */
    int fromType;
    /**
     * From the arguments; when set it overrides the strategy stored on the invoice, and "1" locks
     * the now-use amount to the unused amount.
     */
    String strategyType; //策略类型
    String useMoney;  //现使用金额
    /**
     * Upper bound applied to the now-use amount by the use-amount watcher, and the default value
     * that setUseMoney restores.
     */
    String noUseMoney; //未使用金额


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentRoadBridgeTollBinding.inflate(getLayoutInflater());
        return binding.getRoot().getRootView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mActivity = requireActivity();
        presenter = new GetInvoiceDetailPresenter(this, mActivity);
        // The invoice amount, the tax rate and the now-use amount fields each get a
        // DecimalLimitTextWatcher built with the limit argument 12.
        DecimalLimitTextWatcher textWatcher = new DecimalLimitTextWatcher(binding.etInvoiceAmount, 12);
        binding.etInvoiceAmount.addTextChangedListener(textWatcher);
        DecimalLimitTextWatcher textWatcher2 = new DecimalLimitTextWatcher(binding.etDeductionTaxRate, 12);
        binding.etDeductionTaxRate.addTextChangedListener(textWatcher2);
        // The subclass runs the parent watcher first, then clamps the value. Writing the limit
        // back with setText fires this watcher again, but the value then equals the limit, so
        // compareTo is not negative and the loop ends.
        DecimalLimitTextWatcher textWatcher3 = new DecimalLimitTextWatcher(binding.etUseAmount, 12) {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                //现使用金额校验
                if (binding.etUseAmount.isEnabled() && !TextUtils.isEmpty(strategyType) && !TextUtils.isEmpty(s)) {
                    // The clamp runs only while the field is enabled, a strategy type came in the
                    // arguments and the text is not empty. The value is checked first against the
                    // invoice total, then against the unused amount.
                    BigDecimal useMoney = new BigDecimal(s.toString());
                    // Example: total "100.00" and typed "150" resets the field to "100.00"; with
                    // total "100.00", noUseMoney "40" and typed "60", the second branch resets it
                    // to "40".
                    if((new BigDecimal(detailData.getTotal())).compareTo(useMoney) < 0){
                        binding.etUseAmount.setText(detailData.getTotal());
                        ToastUtils.showToast(mActivity.getApplicationContext(), mActivity.getString(R.string.tips_now_use_amount_beyond));
                    }else if(!TextUtils.isEmpty(noUseMoney) && (new BigDecimal(noUseMoney)).compareTo(useMoney) < 0){
                        binding.etUseAmount.setText(noUseMoney);
                        ToastUtils.showToast(mActivity.getApplicationContext(), mActivity.getString(R.string.tips_now_use_amount_beyond_unused));
                    }
                }
            }
        };
        binding.etUseAmount.addTextChangedListener(textWatcher3);
        // The date picker opens only while the amount field is enabled, which is the form's edit
        // mode; after a date is picked, focus moves to the amount field.
        binding.viewInvoiceDate.setOnClickListener(view1 -> {
            if (SystemUtils.isFastAction(800) && binding.etInvoiceAmount.isEnabled()) {
                TimePickerView.initTimePicker(mActivity, 3, "", Calendar.getInstance(), date -> {
                    binding.tvInvoiceDate.setText(date);
                    binding.etInvoiceAmount.setFocusable(true);
                    binding.etInvoiceAmount.requestFocus();
                });
            }
        });
        binding.viewInputDeductionType.setOnClickListener(v -> {
            if (SystemUtils.isFastAction(800)) {
                // The arrow's visibility doubles as the edit gate: showInvoiceDetail hides it
                // unless isInputDeductionEdit is 1.
                if (binding.arrowInputDeductionType.getVisibility() == View.VISIBLE) {
                    //输入抵扣类别
                    showTypeSelect();
                }
            }
        });
        binding.viewDeductionStatus.setOnClickListener(v -> {
            if (SystemUtils.isFastAction(800)) {
                // The status arrow is hidden for non-deductible (不可抵扣) types and in read-only
                // mode, so the status can't be changed then.
                if (binding.arrowDeductionStatus.getVisibility() == View.VISIBLE) {
                    //抵扣状态
                    showDeductionStatus();
                }
            }
        });

        // A second watcher on the tax rate field recomputes tax and untaxed amount on every edit,
        // including the setText calls made by switchDeductionType.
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
        // Closes the picker before switching so the form updates behind a dismissed dialog.
        typeAdapter.setClickListener((item, position) -> {
            if (dialog != null) {
                dialog.dismiss();
            }
            switchDeductionType(item);
        });

        // When the amount field loses focus, its text is passed through FormulaCalculator as an
        // expression with "+0" appended and scale argument 2, and the result replaces the typed
        // text.
        binding.etInvoiceAmount.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                if (!TextUtils.isEmpty(binding.etInvoiceAmount.getText())) {
                    FormulaCalculator formulaCalculator = new FormulaCalculator();
                    binding.etInvoiceAmount.setText(formulaCalculator.calculate(binding.etInvoiceAmount.getText().toString() + "+0", 2));
                }
            }
        });
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            // A passed "invoice" bean fills the four basic fields directly, without a detail
            // request.
            InvoiceDetailBean detailBean = (InvoiceDetailBean) bundle.getSerializable("invoice");
            invoiceId = bundle.getString("id");
            fromType = bundle.getInt("fromType", 0);
            ruleDetail = bundle.getString("ruleDetail");
            // The rule query body holds the invoice id from the arguments plus ruleDetail, with
            // "[]" when ruleDetail is absent. requestData rebuilds it with the id it is given.
            Map<String, String> invoiceIdMap = new HashMap<>();
            invoiceIdMap.put("invoiceIds", invoiceId);
            // The null test is already covered by TextUtils.isEmpty, so both null and "" end up as
            // "[]".
            if (ruleDetail != null && !TextUtils.isEmpty(ruleDetail)){
                invoiceIdMap.put("ruleDetail", ruleDetail);
            }else{
                invoiceIdMap.put("ruleDetail", "[]");
            }
            ruleList = GsonUtils.Java2Json(invoiceIdMap);
            // Read before the invoice is shown because showInvoiceDetail and switchDeductionType
            // use it to decide which controls unlock.
            isInputDeductionEdit = bundle.getInt("isEdit", 0);
            strategyType = bundle.getString("strategyType");
            useMoney = bundle.getString("useMoney");
            noUseMoney = bundle.getString("noUseMoney");
            //输入抵扣综合策略,默认展示策略规则内容
            currentType = bundle.getString("inputDeductionType");
            // Restores a deduction chosen earlier from the arguments. Missing tax rate, tax or
            // untaxed amount are shown as "0.00", and the rebuilt type has no formula yet.
            if (!TextUtils.isEmpty(currentType)) {
                deductionStatus = bundle.getInt("inputDeductionState", 0);
                String deductionTaxRate = bundle.getString("inputDeductionTaxRate");
                String deductionTax = bundle.getString("inputDeductionTax");
                String untaxedAmount = bundle.getString("inputDeductionNoTax");
                currentDeductionType = new DeductionTypeBean();
                currentDeductionType.setDeductionName(currentType);
                currentDeductionType.setTaxRate(deductionTaxRate);
                binding.inputDeductionType.setText(TextUtils.isEmpty(currentType) ? "" : currentType);
                // The tax rate is editable only when the type name contains 其他.
                binding.etDeductionTaxRate.setEnabled(!TextUtils.isEmpty(currentType) && currentType.contains("其他"));
                binding.etDeductionTaxRate.setText(TextUtils.isEmpty(deductionTaxRate) ? "0.00" : deductionTaxRate);
                binding.deductionTax.setText(TextUtils.isEmpty(deductionTax) ? "0.00" : deductionTax);
                binding.untaxedAmount.setText(TextUtils.isEmpty(untaxedAmount) ? "0.00" : untaxedAmount);
                // Non-deductible types force the status to 0 and hide the status arrow, regardless
                // of the inputDeductionState argument.
                if (!TextUtils.isEmpty(currentType) && currentType.contains("不可抵扣")){
                    binding.arrowDeductionStatus.setVisibility(View.GONE);
                    deductionStatus = 0;
                }
                binding.deductionStatus.setText(getString(deductionStatus == 0 ? R.string.not_deducted : R.string.deducted));
            }
            // There are three paths: a passed bean fills the form at once; a known id locks the
            // form and requests the invoice under a loading dialog; with neither, the form is only
            // locked.
            if (detailBean != null) {
                binding.etInvoiceCode.setText(detailBean.getInvoiceCode());
                binding.etInvoiceNumber.setText(detailBean.getInvoiceNo());
                binding.tvInvoiceDate.setText(detailBean.getInvoiceTime());
                binding.etInvoiceAmount.setText(detailBean.getTotal());
            } else if (!TextUtils.isEmpty(invoiceId)) {
                disableEdit(false);
                showLoading("");
                // The rule request is used when ruleDetail is non-empty or fromType is nonzero;
                // otherwise the plain detail request is sent with just the id.
                if ((ruleDetail != null && !TextUtils.isEmpty(ruleDetail)) || this.fromType != 0){
                    //单张规则
                    presenter.getInvoiceDetailRule(ruleList, GlobalInfoOA.getInstance().getCompanyId());
                }else {
                    //单张无规则
                    presenter.getInvoiceDetail(invoiceId, GlobalInfoOA.getInstance().getCompanyId());
                }
            } else {
                disableEdit(false);
            }
        }
    }

    //切换输入抵扣类别
    void switchDeductionType(DeductionTypeBean item) {
        // currentDeductionType is set before the tax rate text changes, because the rate watcher
        // calls calculate on that setText and must see the new type's formula.
        currentType = item.getDeductionName();
        currentDeductionType = item;
        binding.inputDeductionType.setText(currentType);
        binding.etDeductionTaxRate.setText(item.getTaxRate());
        //抵扣状态是否可以修改
        if (!TextUtils.isEmpty(currentType) && currentType.contains("不可抵扣")) {
            // Non-deductible types force status 0 and a locked rate of "0.00"; that setText
            // recalculates once more with the zero rate.
            binding.arrowDeductionStatus.setVisibility(View.GONE);
            deductionStatus = 0;
            binding.deductionStatus.setText(getString(R.string.not_deducted));
            binding.etDeductionTaxRate.setEnabled(false);
            binding.etDeductionTaxRate.setText("0.00");
        } else {
            // For deductible types, the status arrow and the 其他-only rate editing unlock only in
            // edit mode (isInputDeductionEdit == 1).
            if (isInputDeductionEdit == 1) {
                binding.arrowDeductionStatus.setVisibility(View.VISIBLE);
                binding.etDeductionTaxRate.setEnabled(currentType.contains("其他"));
            } else {
                binding.arrowDeductionStatus.setVisibility(View.GONE);
                binding.etDeductionTaxRate.setEnabled(false);
            }
        }
        // The explicit recalculation covers the case where the rate text did not change, because
        // then no watcher fires.
        calculate(currentDeductionType);
    }

    /**
     * Computes tax and untaxed amount from the selected type's formula text and the current amount
     * and rate fields. The results are shown and copied into detailData.
     */
    void calculate(DeductionTypeBean currentDeductionType) {
        // Called from the rate watcher before any type is chosen, so a null type is simply
        // ignored.
        if (currentDeductionType == null) {
            return;
        }
        // An empty amount or rate shows zero results but leaves detailData as it was.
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
        // A type restored from arguments or from the invoice has no formula until
        // showDeductionType supplies one; until then the shown values stay unchanged.
        String formularString = currentDeductionType.getCaculateFormula();
        if (TextUtils.isEmpty(formularString)) {
            return;
        }
        // String.replace swaps every occurrence. Example: formula "total*taxRate" with amount
        // "109" and rate "0.09" becomes "109*0.09" before evaluation.
        if (formularString.contains("total")) {
            formularString = formularString.replace("total", binding.etInvoiceAmount.getText());
        }
        if (formularString.contains("taxRate")) {
            formularString = formularString.replace("taxRate", binding.etDeductionTaxRate.getText());
        }
        FormulaCalculator calculator = new FormulaCalculator();
        //税额
        binding.deductionTax.setText(calculator.calculate(formularString, 2));
        //未税金额
        formularString = binding.etInvoiceAmount.getText() + "$" + binding.deductionTax.getText();
        // The untaxed amount is built from the amount and the tax text just displayed, joined by
        // "$", so it uses the tax after the calculator's scale of 2 was applied.
        binding.untaxedAmount.setText(new FormulaCalculator().calculate(formularString, 2));
        // detailData is written only when a formula ran; the early returns above leave it
        // untouched.
        detailData.setInputDeductionType(currentDeductionType.getDeductionName());
        detailData.setInputDeductionState(deductionStatus);
        detailData.setInputDeductionTax(binding.deductionTax.getText().toString());
        detailData.setInputDeductionNoTax(binding.untaxedAmount.getText().toString());
        detailData.setInputDeductionTaxRate(binding.etDeductionTaxRate.getText().toString());
    }

    /**
     * Builds a fresh status dialog on each call. Each option sets deductionStatus, detailData's
     * state and the label, then closes the dialog; cancelling leaves all three as they were.
     */
    void showDeductionStatus() {
        Dialog stateDialog = new Dialog(mActivity);
        DialogDeductionStatusBinding statusBinding = DialogDeductionStatusBinding.bind(LayoutInflater.from(mActivity).inflate(R.layout.dialog_deduction_status, null));
        statusBinding.deducted.setOnClickListener(v -> {
            deductionStatus = 1;
            detailData.setInputDeductionState(1);
            binding.deductionStatus.setText(getString(R.string.deducted));
            stateDialog.dismiss();
        });

        statusBinding.notDeducted.setOnClickListener(v -> {
            deductionStatus = 0;
            detailData.setInputDeductionState(0);
            binding.deductionStatus.setText(getString(R.string.not_deducted));
            stateDialog.dismiss();
        });
        // The content width matches the parent, and the height wraps the two options.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        stateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        stateDialog.setContentView(statusBinding.getRoot().getRootView(), params);
        stateDialog.setCanceledOnTouchOutside(true);
        stateDialog.setCancelable(true);
        stateDialog.setOnDismissListener(dialog -> {
        });
        stateDialog.show();
    }

    /**
     * Checks run in a fixed order, and the first failure shows its message and returns false. The
     * order is code, number, date present, the TimeUtils.isOverdue test, amount present, and
     * amount above zero.
     */
    public boolean inputCheck() {
        if (TextUtils.isEmpty(binding.etInvoiceCode.getText())) {
            ToastUtils.showToast(mActivity, getString(R.string.require_invoice_code));
            return false;
        }
        if (TextUtils.isEmpty(binding.etInvoiceNumber.getText())) {
            ToastUtils.showToast(mActivity, getString(R.string.require_invoice_number));
            return false;
        }
        if (TextUtils.isEmpty(binding.tvInvoiceDate.getText())) {
            ToastUtils.showToast(mActivity, getString(R.string.require_invoice_date));
            return false;
        }
        if (TimeUtils.isOverdue(binding.tvInvoiceDate.getText().toString())) {
            ToastUtils.showToast(mActivity, getString(R.string.invoice_date_can_not_bigger));
            return false;
        }
        if (TextUtils.isEmpty(binding.etInvoiceAmount.getText())) {
            ToastUtils.showToast(mActivity, getString(R.string.require_invoice_amount));
            return false;
        }
        // Example: "0.00" and "0" fail the greater-than-zero test, while "0.01" passes.
        BigDecimal bigDecimal = new BigDecimal(binding.etInvoiceAmount.getText().toString());
        if (bigDecimal.doubleValue() <= 0) {
            ToastUtils.showToast(mActivity, getString(R.string.require_invoice_amount_greater));
            return false;
        }

        return true;
    }

    /**
     * Returns the four basic fields only when inputCheck passes, and null otherwise, so callers
     * must handle null.
     */
    public Map<String, Object> getInvoiceMap() {
        if (inputCheck()) {
            Map<String, Object> params = new HashMap<>();
            params.put("invoiceCode", binding.etInvoiceCode.getText().toString());
            params.put("invoiceNo", binding.etInvoiceNumber.getText().toString());
            params.put("invoiceTime", binding.tvInvoiceDate.getText().toString());
            params.put("total", binding.etInvoiceAmount.getText().toString());
            // As a side effect, an empty invoiceId is filled from the loaded invoice. Type and
            // type name are added only when an invoice with an id has been loaded.
            if (detailData != null && !TextUtils.isEmpty(detailData.getId())) {
                if (TextUtils.isEmpty(invoiceId)) {
                    invoiceId = detailData.getId();
                }
                params.put("invoiceType", detailData.getInvoiceType());
                params.put("invoiceTypeName", detailData.getInvoiceTypeName());
            }
            return params;
        } else {
            return null;
        }

    }

    /**
     * Copies detailData's JSON, overwrites code, number, date and total with the form values, and
     * hands it to the presenter; saveSuccess is the expected answer.
     */
    public void saveChange() {
        if (inputCheck()) {
            try {
                JSONObject object = new JSONObject(detailData.getJsonObject().toString());
                object.put("invoiceCode", binding.etInvoiceCode.getText().toString());
                object.put("invoiceNo", binding.etInvoiceNumber.getText().toString());
                object.put("invoiceTime", binding.tvInvoiceDate.getText().toString());
                object.put("total", binding.etInvoiceAmount.getText().toString());
                presenter.saveChange(object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // No request goes out on a failed check, so the loading dialog is closed here.
            dismissLoading();
        }
    }

    /**
     * Clears only the four basic fields; the deduction and use-amount fields keep their values.
     */
    public void clearData() {
        binding.tvInvoiceDate.setText("");
        binding.etInvoiceAmount.setText("");
        binding.etInvoiceCode.setText("");
        binding.etInvoiceNumber.setText("");
    }

    /**
     * The binding null guard allows the host to call this before the view exists. Edit mode shows
     * the required flags and hints and hides the status row and every deduction row.
     */
    public void enableEdit() {
        if (binding == null) return;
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
     * With flag true, the form is first rebuilt from detailData, which also refetches deduction
     * types when the invoice has input deduction.
     */
    public void disableEdit(boolean flag) {
        if (flag) {
            showInvoiceDetail(detailData);
        }
        binding.etInvoiceAmount.setEnabled(false);
        binding.etInvoiceCode.setEnabled(false);
        binding.etInvoiceNumber.setEnabled(false);
        // A non-empty amount is reformatted the same way as on focus loss before the field is
        // locked.
        if (!TextUtils.isEmpty(binding.etInvoiceAmount.getText())) {
            FormulaCalculator formulaCalculator = new FormulaCalculator();
            binding.etInvoiceAmount.setText(formulaCalculator.calculate(binding.etInvoiceAmount.getText().toString() + "+0", 2));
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

    //抵扣类别
    public void showTypeSelect() {
        // Returns silently until showDeductionType has filled the adapter.
        if (typeAdapter.getItemCount() == 0) return;
        if (dialog == null) {
            dialog = new Dialog(mActivity);
            ListPopupwindowLayoutBinding binding1 = ListPopupwindowLayoutBinding.bind(LayoutInflater.from(mActivity).inflate(R.layout.list_popupwindow_layout, null));
            binding1.list.setLayoutManager(new LinearLayoutManager(mActivity));
            binding1.list.setAdapter(typeAdapter);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(binding1.getRoot().getRootView(), params);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            dialog.setOnDismissListener(dialogInterface -> {
                dialog.dismiss();
            });
        }
        dialog.show();
    }

    /**
     * Presenter callback with the loaded invoice. An empty id on either host activity just ends
     * loading; otherwise the form locks, the invoice becomes detailData and the host gets its
     * agent flag and info. The now-use row and the deduction section are then set up from the
     * arguments or the invoice.
     */
    @Override
    public void showInvoiceDetail(InvoiceDetailBean bean) {
        if (mActivity == null) return;
        if (mActivity instanceof InvoiceDetailActivity && TextUtils.isEmpty(bean.getId())) {//发票不存在
            ((InvoiceDetailActivity) mActivity).setDelete();
            dismissLoading();
            return;
        }
        //批量识别单据已删除
        if (mActivity instanceof BatchRecognitionActivity && TextUtils.isEmpty(bean.getId())) {//发票不存在
            dismissLoading();
            return;
        }
        disableEdit(false);
        detailData = bean;
        invoiceId = bean.getId();
        if (mActivity instanceof InvoiceDetailActivity) {
            // The loading dialog closes here only when the host's current fragment index is 0;
            // otherwise it stays until a later callback dismisses it.
            if (((InvoiceDetailActivity) mActivity).getCurrentFragment() == 0)
                dismissLoading();
            ((InvoiceDetailActivity) mActivity).setAgent("1".equals(bean.getIsAgent()) ? View.VISIBLE : View.GONE);
            ((InvoiceDetailActivity) mActivity).setInvoiceInfo(bean, true);
        } else if (getParentFragment() != null && getParentFragment() instanceof RecognitionFragment) {
            if (((RecognitionFragment) getParentFragment()).getCurrentFragment() == 0)
                dismissLoading();
            ((RecognitionFragment) getParentFragment()).setAgent("1".equals(bean.getIsAgent()) ? View.VISIBLE : View.GONE);
            ((RecognitionFragment) getParentFragment()).setInvoiceInfo(bean, true);
        }
        // These setText calls run after disableEdit, so the amount shows as the invoice sent it,
        // without reformatting.
        binding.etInvoiceCode.setText(bean.getInvoiceCode());
        binding.etInvoiceNumber.setText(bean.getInvoiceNo());
        binding.tvInvoiceDate.setText(bean.getInvoiceTime());
        binding.etInvoiceAmount.setText(bean.getTotal());
        binding.status.setText(bean.getStatusStr());

        //单据上没有配置规则
        if(TextUtils.isEmpty(strategyType)){
            // With no strategy from the arguments, the invoice's own strategy decides. Without one
            // the row hides; with one it shows only when fromType is nonzero, locked to the
            // invoice's unused amount.
            if(TextUtils.isEmpty(detailData.getStrategyType())){
                binding.viewUseAmount.setVisibility(View.GONE);
            }else{
                //有规则
                if(fromType == 0){
                    binding.viewUseAmount.setVisibility(View.GONE);
                }else{
                    binding.viewUseAmount.setVisibility(View.VISIBLE);
                    binding.etUseAmount.setText(detailData.getNoUseMoney());
                    binding.etUseAmount.setEnabled(false);
                    binding.etUseAmount.setHint("");
                }
            }
        }else{
            //有规则
            detailData.setStrategyType(strategyType);
            // The strategy and unused amount from the arguments are copied into detailData, so
            // getDetailData returns them.
            detailData.setNoUseMoney(noUseMoney);
            if(fromType == 0){
                binding.viewUseAmount.setVisibility(View.GONE);
            }else{
                binding.viewUseAmount.setVisibility(View.VISIBLE);
            }
            if("1".equals(strategyType)){
                //整张
                binding.etUseAmount.setEnabled(false);
                // Strategy "1" always uses the full unused amount and locks the field.
                binding.etUseAmount.setText(noUseMoney);
                binding.etUseAmount.setHint("");
                detailData.setUseMoney(noUseMoney);
            }else{
                // A prior useMoney is kept unless it is empty, "null" or "0.00". Example: "0.00"
                // falls back to noUseMoney, while "25.00" stays. Either way the field unlocks only
                // in edit mode.
                if(!TextUtils.isEmpty(useMoney) && !"null".equals(useMoney) && !"0.00".equals(useMoney)){
                    binding.etUseAmount.setText(useMoney);
                    if(isInputDeductionEdit == 1){
                        binding.etUseAmount.setEnabled(true);
                        binding.etUseAmount.setHint(getString(R.string.hint_now_use_amount));
                    }else{
                        binding.etUseAmount.setEnabled(false);
                        binding.etUseAmount.setHint("");
                    }
                    detailData.setUseMoney(useMoney);
                }else{
                    binding.etUseAmount.setText(noUseMoney);
                    if(isInputDeductionEdit == 1){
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

        //输入抵扣
        if (bean.getInputDeduction() == 1) {
            binding.viewInputDeductionType.setVisibility(View.VISIBLE);
            binding.viewDeductionStatus.setVisibility(View.VISIBLE);
            binding.viewDeductionTaxRate.setVisibility(View.VISIBLE);
            binding.viewDeductionTax.setVisibility(View.VISIBLE);
            binding.viewUntaxedAmount.setVisibility(View.VISIBLE);
            // An empty currentType means nothing came from the arguments, so type, status and
            // amounts are taken from the invoice. Otherwise the values from the arguments are
            // pushed into detailData.
            if (TextUtils.isEmpty(currentType)) {
                deductionStatus = bean.getInputDeductionState();
                currentType = bean.getInputDeductionType();
                binding.inputDeductionType.setText(TextUtils.isEmpty(currentType) ? "" : currentType);
                //抵扣状态是否可以修改
                if (!TextUtils.isEmpty(currentType) && currentType.contains("不可抵扣")) {
                    binding.arrowDeductionStatus.setVisibility(View.GONE);
                    deductionStatus = 0;
                }
                binding.deductionStatus.setText(getString(deductionStatus == 0 ? R.string.not_deducted : R.string.deducted));
                binding.etDeductionTaxRate.setText(TextUtils.isEmpty(bean.getInputDeductionTaxRate()) ? "0.00" : bean.getInputDeductionTaxRate());
                binding.deductionTax.setText(TextUtils.isEmpty(bean.getInputDeductionTax()) ? "0.00" : bean.getInputDeductionTax());
                binding.untaxedAmount.setText(TextUtils.isEmpty(bean.getInputDeductionNoTax()) ? "0.00" : bean.getInputDeductionNoTax());
                // The rebuilt type has no formula; showDeductionType fills it once the type list
                // returns.
                if (!TextUtils.isEmpty(currentType)) {
                    currentDeductionType = new DeductionTypeBean();
                    currentDeductionType.setDeductionName(currentType);
                    currentDeductionType.setTaxRate(bean.getInputDeductionTaxRate());
                }
            } else {
                detailData.setInputDeductionType(currentType);
                detailData.setInputDeductionState(deductionStatus);
                detailData.setInputDeductionTax(binding.deductionTax.getText().toString());
                detailData.setInputDeductionNoTax(binding.untaxedAmount.getText().toString());
                detailData.setInputDeductionTaxRate(binding.etDeductionTaxRate.getText().toString());
            }
            // Edit mode unlocks the type arrow, the status arrow (except for 不可抵扣 types) and the
            // rate (only for 其他 types); read-only mode locks all three.
            if(isInputDeductionEdit == 1){
                binding.arrowInputDeductionType.setVisibility(View.VISIBLE);
                //抵扣状态是否可以修改
                if (!TextUtils.isEmpty(currentType) && currentType.contains("不可抵扣")) {
                    binding.arrowDeductionStatus.setVisibility(View.GONE);
                } else {
                    binding.arrowDeductionStatus.setVisibility(View.VISIBLE);
                }
                binding.etDeductionTaxRate.setEnabled(!TextUtils.isEmpty(currentType) && currentType.contains("其他") ? true : false);
            }else{
                binding.arrowInputDeductionType.setVisibility(View.GONE);
                binding.arrowDeductionStatus.setVisibility(View.GONE);
                binding.etDeductionTaxRate.setEnabled(false);
            }
            //请求输入抵扣类别
            presenter.getDeductionType(bean.getInvoiceType());
        } else {
            // Without input deduction no type request follows, so loading ends here.
            binding.viewInputDeductionType.setVisibility(View.GONE);
            binding.viewDeductionStatus.setVisibility(View.GONE);
            binding.viewDeductionTaxRate.setVisibility(View.GONE);
            binding.viewDeductionTax.setVisibility(View.GONE);
            binding.viewUntaxedAmount.setVisibility(View.GONE);
            dismissLoading();
        }
    }

    //展示输入抵扣类别
    @Override
    public void showDeductionType(List<DeductionTypeBean> beans) {
        // An empty or null list only closes the loading dialog. With no current type, the first
        // entry is selected and calculated through switchDeductionType.
        if (beans != null && !beans.isEmpty()) {
            typeAdapter.setData(beans);
            if (TextUtils.isEmpty(currentType)) {
                currentType = beans.get(0).getDeductionName();
                currentDeductionType = beans.get(0);
                switchDeductionType(beans.get(0));
            } else {
                // An already chosen type that lacks a formula gets its formula, type name, id and
                // type number from the list entry with the same name; with duplicate names, the
                // last match wins.
                if (currentDeductionType != null && TextUtils.isEmpty(currentDeductionType.getCaculateFormula())) {//补充计算公式与数据
                    for (DeductionTypeBean bean : beans) {
                        if (bean.getDeductionName().equals(currentType)) {
                            currentDeductionType.setCaculateFormula(bean.getCaculateFormula());
                            currentDeductionType.setTypeName(bean.getTypeName());
                            currentDeductionType.setId(bean.getId());
                            currentDeductionType.setTypeNo(bean.getTypeNo());
                        }
                    }
                }
            }
        }
        dismissLoading();
    }

    @Override
    public void saveSuccess() {
        // After a save, the form locks again, and the detail activity host is told the
        // modification finished.
        disableEdit(false);
        if (mActivity instanceof InvoiceDetailActivity) {
            ((InvoiceDetailActivity) mActivity).setFinishModify(true);
        }
    }

    /**
     * The presenter's confirmation, attachment, scan-code and error-message callbacks below cause
     * no change in this view.
     */
    @Override
    public void confirmOriginalSuccess() {

    }

    @Override
    public void onAddAttachmentSuccess() {

    }

    @Override
    public void onAddAttachmentFailed(String msg) {

    }

    @Override
    public void showScanCodeResult(ScanCodeResultBean resultBean) {

    }

    @Override
    public void showAttachList(String invoiceId, List<AttachItem> attachList) {

    }

    @Override
    public void showErrorMsg(String msg) {
    }

    @Override
    public void showErrorMsg(String msg, String type) {

    }

    @Override
    public void showLoading(String msg) {
        // Creates a loading dialog only when none is showing, so repeated calls don't stack
        // dialogs.
        if (LoadingDialogs.isShow() == false) {
            LoadingDialogs.createLoadingDialog(mActivity, msg);
        }
    }

    @Override
    public void dismissLoading() {
        LoadingDialogs.cancelDialog();
    }

    @Override
    public void showFailureMsg(String errorCode) {
        // Android resource names can't start with a digit, so codes such as "01002" are looked up
        // as "a01002".
        if (errorCode.startsWith("0")) {
            errorCode = "a" + errorCode;
        }
        // getIdentifier returns 0 when no string resource has that name; the listed E codes are
        // then tried, and any other code shows no message.
        int res = mActivity.getResources().getIdentifier(errorCode, "string", mActivity.getPackageName());
        if (res > 0) {
            ToastUtils.showToast(mActivity, getString(res));
        } else if (errorCode.equals("E11003")) {
            ToastUtils.showToast(mActivity, getResources().getString(R.string.E11003));
        } else if (errorCode.equals("E06007")) {
            ToastUtils.showToast(mActivity, getResources().getString(R.string.E06007));
        } else if (errorCode.equals("E06032")) {
            ToastUtils.showToast(mActivity, getResources().getString(R.string.E06032));
        } else if (errorCode.equals("E00002")) {
            ToastUtils.showToast(mActivity, getResources().getString(R.string.E00002));
        }
        // Loading closes for every error code, including ones with no message.
        dismissLoading();
    }

    /**
     * Updates invoiceId and rebuilds ruleList with it, keeping the ruleDetail from the arguments.
     */
    public void requestData(String invoiceId) {
        // Requests use the new id, and the answer arrives through showInvoiceDetail.
        this.invoiceId = invoiceId;
        Map<String, String> invoiceIdMap = new HashMap<>();
        invoiceIdMap.put("invoiceIds", invoiceId);
        invoiceIdMap.put("ruleDetail", !TextUtils.isEmpty(ruleDetail) ? ruleDetail : "[]");
        ruleList = GsonUtils.Java2Json(invoiceIdMap);
        // The request is chosen the same way as in onViewCreated: rule request when ruleDetail is
        // set or fromType is nonzero.
        if ((ruleDetail != null && !TextUtils.isEmpty(ruleDetail)) || this.fromType != 0){
            //单张规则
            presenter.getInvoiceDetailRule(ruleList, GlobalInfoOA.getInstance().getCompanyId());
        }else {
            //单张无规则
            presenter.getInvoiceDetail(invoiceId, GlobalInfoOA.getInstance().getCompanyId());
        }
    }

    public InvoiceDetailBean getDetailData() {
        // A visible now-use row means a strategy applies, so the typed amount is copied into
        // detailData before it is returned.
        if(binding.viewUseAmount.getVisibility() == View.VISIBLE){
            //该单存在配置规则，修改后更新至单据信息
            detailData.setUseMoney(binding.etUseAmount.getText().toString());
        }
        return detailData;
    }

    /**
     * Restores the unused amount; the use-amount watcher checks the new value against the total.
     */
    public void setUseMoney() {
        binding.etUseAmount.setText(noUseMoney);
    }
}
