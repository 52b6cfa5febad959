/*
 * Shows and edits one invoice's header (code, number, date, amount) inside an invoice detail or
 * recognition screen, and acts as the view for GetInvoiceDetailPresenter. The fragment arguments
 * decide how it starts. A passed bean fills the fields, an id starts a presenter fetch whose
 * result comes back through showInvoiceDetail, and no arguments leave a blank form dated today.
 * showInvoiceDetail stores the bean in detailData, sets up the use-amount row and, for
 * input-deduction invoices, requests deduction types; their arrival in showDeductionType picks or
 * completes the current type. Type, rate and amount feed calculate, which fills the tax fields and
 * copies them back into detailData.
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

public class UniversalFixedAmountFragment extends Fragment implements IGetInvoiceDetailView {

    FragmentUniversalFixedAmountBinding binding;
    FragmentActivity mActivity;
    /**
     * The invoice last delivered by the presenter. calculate, the status dialog, saveChange and
     * getDetailData all write into or read it without a null check, so they need showInvoiceDetail
     * to have run first.
     */
    InvoiceDetailBean detailData;
    DeductionTypeAdapter typeAdapter;
    GetInvoiceDetailPresenter presenter;
    String invoiceId;
    /**
     * All four come from the fragment arguments. When strategyType is non-empty, showInvoiceDetail
     * uses useMoney and noUseMoney in place of the bean's own use-amount values. noUseMoney is
     * also the upper limit the use-amount watcher enforces.
     */
    String strategyType, ruleDetail, useMoney, noUseMoney;
    /**
     * Deduction-type picker. showTypeSelect builds it once and reuses it, and the adapter click
     * listener dismisses it before switching type.
     */
    Dialog dialog;
    /**
     * Any non-zero value sends loads down the rule-based presenter call and, when a strategy is
     * set, shows the use-amount row.
     */
    int fromType;
    /**
     * JSON of invoiceIds plus ruleDetail, where ruleDetail falls back to "[]". It is posted to
     * getInvoiceDetailRule.
     */
    private String ruleList;
    /**
     * Only the value 1 unlocks editing: it shows the type and status arrows, lets the use amount
     * be typed, and allows the rate to be edited for "其他" types.
     */
    private int isInputDeductionEdit;
    String currentType;
    /**
     * The selected type's name and currentDeductionType are kept together. A type restored from
     * arguments or from the bean has only a name and rate until showDeductionType copies in its
     * formula, and calculate does nothing while the formula is empty.
     */
    DeductionTypeBean currentDeductionType;
    /**
     * 0 means not deducted; any other value is shown as deducted. Types whose name contains "不可抵扣"
     * always force it to 0.
     */
    int deductionStatus;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated with the fragment's own inflater and is not attached to the
        // container. Since the new root has no parent yet, getRootView returns that same root.
        binding = FragmentUniversalFixedAmountBinding.inflate(getLayoutInflater());
        return binding.getRoot().getRootView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mActivity = requireActivity();
        presenter = new GetInvoiceDetailPresenter(this, mActivity);
        // The amount and rate fields get the same DecimalLimitTextWatcher with 12 as its argument.
        // The use-amount field gets a subclass that runs the parent's handling first and then
        // clamps the value.
        binding.etInvoiceAmount.addTextChangedListener(new DecimalLimitTextWatcher(binding.etInvoiceAmount, 12));
        binding.etDeductionTaxRate.addTextChangedListener(new DecimalLimitTextWatcher(binding.etDeductionTaxRate, 12));
        binding.etUseAmount.addTextChangedListener(new DecimalLimitTextWatcher(binding.etUseAmount, 12) {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Clamps only while the field is editable and a strategy is set. The only places
                // that enable the field are in showInvoiceDetail, after detailData is assigned.
                // setText fires this watcher again, so a typed 120 with total 100 and noUseMoney
                // 60 is first reset to 100 and then, on the nested pass, to 60, with a toast each
                // time.
                if (binding.etUseAmount.isEnabled() && !TextUtils.isEmpty(strategyType) && !TextUtils.isEmpty(s)) {
                    // 当前扣除金额
                    BigDecimal deductionFee = new BigDecimal(s.toString());
                    // 当前发票金额
                    BigDecimal invoiceAmount = new BigDecimal(detailData.getTotal());
                    if (invoiceAmount.compareTo(deductionFee) < 0) {
                        binding.etUseAmount.setText(detailData.getTotal());
                        ToastUtils.showToast(mActivity.getApplicationContext(), mActivity.getString(R.string.tips_now_use_amount_beyond));
                    } else if (!TextUtils.isEmpty(noUseMoney)) {
                        BigDecimal unDeduction = new BigDecimal(noUseMoney);
                        if (unDeduction.compareTo(deductionFee) < 0) {
                            binding.etUseAmount.setText(noUseMoney);
                            ToastUtils.showToast(mActivity.getApplicationContext(), mActivity.getString(R.string.tips_now_use_amount_beyond_unused));
                        }
                    }
                }
            }
        });
        // The date can be picked only while the amount field is enabled, which is how enableEdit
        // and disableEdit mark edit mode. After a date is chosen, focus moves to the amount field.
        binding.viewInvoiceDate.setOnClickListener(v -> {
            if (SystemUtils.isFastAction(800) && binding.etInvoiceAmount.isEnabled()) {
                Calendar calendar = Calendar.getInstance();
                TimePickerView.initTimePicker(mActivity, 3, "", calendar, date -> {
                    binding.tvInvoiceDate.setText(date);
                    binding.etInvoiceAmount.setFocusable(true);
                    binding.etInvoiceAmount.requestFocus();
                });
            }
        });
        binding.viewInputDeductionType.setOnClickListener(v -> {
            // The arrow is the edit gate: showInvoiceDetail makes it visible only when
            // isInputDeductionEdit is 1.
            if (SystemUtils.isFastAction(800) && binding.arrowInputDeductionType.getVisibility() == View.VISIBLE) {
                showTypeSelect();
            }
        });
        binding.viewDeductionStatus.setOnClickListener(v -> {
            // The status arrow is hidden for "不可抵扣" types and in read-only mode, so the status
            // dialog cannot open then.
            if (SystemUtils.isFastAction(800) && binding.arrowDeductionStatus.getVisibility() == View.VISIBLE) {
                showDeductionStatus();
            }
        });
        // Any change to the rate, including setText from switchDeductionType or showInvoiceDetail,
        // recalculates with the current type. calculate returns early while no type is selected.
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
        // The click first closes the picker dialog, then applies the chosen type, which also
        // recalculates.
        typeAdapter.setClickListener((deductionTypeBean, position) -> {
            if (dialog != null) {
                dialog.dismiss();
            }
            switchDeductionType(deductionTypeBean);
        });
        // When the amount loses focus, it is rewritten with FormulaCalculator's result for
        // "amount+0" with 2 as the second argument. Editing the amount does not call calculate, so
        // the deduction figures refresh only on the next rate change or type switch.
        binding.etInvoiceAmount.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus && !TextUtils.isEmpty(binding.etInvoiceAmount.getText())) {
                FormulaCalculator calculator = new FormulaCalculator();
                binding.etInvoiceAmount.setText(calculator.calculate(binding.etInvoiceAmount.getText().toString() + "+0", 2));
            }
        });
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            InvoiceDetailBean detail = (InvoiceDetailBean) bundle.getSerializable("invoice");
            invoiceId = bundle.getString("id");
            fromType = bundle.getInt("fromType", 0);
            ruleDetail = bundle.getString("ruleDetail");
            // ruleList is built here from the argument id. requestData rebuilds it with its own id.
            Map<String, String> map = new HashMap<>();
            map.put("invoiceIds", invoiceId);
            if (ruleDetail != null && !TextUtils.isEmpty(ruleDetail)) {
                map.put("ruleDetail", ruleDetail);
            } else {
                map.put("ruleDetail", "[]");
            }
            ruleList = GsonUtils.Java2Json(map);
            isInputDeductionEdit = bundle.getInt("isEdit", 0);
            strategyType = bundle.getString("strategyType");
            useMoney = bundle.getString("useMoney");
            noUseMoney = bundle.getString("noUseMoney");
            // 设抵选择项相关信息
            currentType = bundle.getString("inputDeductionType");
            // Restores a deduction choice made earlier. The rebuilt bean has a name and rate but
            // no formula, so until showDeductionType supplies one, rate changes leave the tax
            // fields as passed in. Empty rate, tax and untaxed values show as "0.00".
            if (!TextUtils.isEmpty(currentType)) {
                deductionStatus = bundle.getInt("inputDeductionState", 0);
                String rate = bundle.getString("inputDeductionTaxRate");
                String deductionTax = bundle.getString("inputDeductionTax");
                String noTax = bundle.getString("inputDeductionNoTax");
                currentDeductionType = new DeductionTypeBean();
                currentDeductionType.setDeductionName(currentType);
                currentDeductionType.setTaxRate(rate);
                binding.inputDeductionType.setText(TextUtils.isEmpty(currentType) ? "" : currentType);
                binding.etDeductionTaxRate.setEnabled(!TextUtils.isEmpty(currentType) && currentType.contains("其他"));
                binding.etDeductionTaxRate.setText(TextUtils.isEmpty(rate) ? "0.00" : rate);
                binding.deductionTax.setText(TextUtils.isEmpty(deductionTax) ? "0.00" : deductionTax);
                binding.untaxedAmount.setText(TextUtils.isEmpty(noTax) ? "0.00" : noTax);
                // A "不可抵扣" type always shows as not deducted, whatever state was passed, and its
                // status arrow is hidden.
                if (!TextUtils.isEmpty(currentType) && currentType.contains("不可抵扣")) {
                    binding.arrowDeductionStatus.setVisibility(View.GONE);
                    deductionStatus = 0;
                }
                binding.deductionStatus.setText(getString(deductionStatus == 0 ? R.string.not_deducted : R.string.deducted));
            }
            // A passed bean only fills the four text fields and makes no presenter call.
            if (null != detail) {
                binding.etInvoiceCode.setText(detail.getInvoiceCode());
                binding.etInvoiceNumber.setText(detail.getInvoiceNo());
                binding.tvInvoiceDate.setText(detail.getInvoiceTime());
                binding.etInvoiceAmount.setText(detail.getTotal());
            } else {
                if (!TextUtils.isEmpty(invoiceId)) {
                    // The fields are locked and a loading dialog is shown before the fetch. The
                    // rule path is used when a ruleDetail exists or fromType is non-zero, and
                    // either answer arrives in showInvoiceDetail.
                    disableEdit(false);
                    showLoading("");
                    if ((ruleDetail != null && !TextUtils.isEmpty(ruleDetail)) || fromType != 0) {
                        presenter.getInvoiceDetailRule(ruleList, GlobalInfoOA.getInstance().getCompanyId());
                    } else {
                        presenter.getInvoiceDetail(invoiceId, GlobalInfoOA.getInstance().getCompanyId());
                    }
                }
            }
        } else {
            // Without arguments the form starts empty apart from today's date in yyyy-MM-dd.
            binding.tvInvoiceDate.setText(DateUtils.getNow("yyyy-MM-dd"));
        }
    }

    /**
     * Makes the given type current. Its rate is written to the rate field after
     * currentDeductionType is set, so the rate watcher already computes with the new type. For
     * "不可抵扣" types the status is forced to not deducted and the rate is locked at "0.00".
     * Otherwise the status arrow and rate editing follow the edit flag, and the rate is editable
     * only for "其他" types. The final calculate covers the case where the rate text did not change
     * and the watcher did not fire.
     */
    void switchDeductionType(DeductionTypeBean deductionTypeBean) {
        this.currentType = deductionTypeBean.getDeductionName();
        this.currentDeductionType = deductionTypeBean;
        binding.inputDeductionType.setText(currentType);
        binding.etDeductionTaxRate.setText(deductionTypeBean.getTaxRate());
        if (!TextUtils.isEmpty(currentType) && currentType.contains("不可抵扣")) {
            binding.arrowDeductionStatus.setVisibility(View.GONE);
            deductionStatus = 0;
            binding.deductionStatus.setText(getString(R.string.not_deducted));
            binding.etDeductionTaxRate.setEnabled(false);
            binding.etDeductionTaxRate.setText("0.00");
        } else {
            if (isInputDeductionEdit == 1) {
                binding.arrowDeductionStatus.setVisibility(View.VISIBLE);
                binding.etDeductionTaxRate.setEnabled(currentType.contains("其他"));
            } else {
                binding.arrowDeductionStatus.setVisibility(View.GONE);
                binding.etDeductionTaxRate.setEnabled(false);
            }
        }
        calculate(currentDeductionType);
    }

    /**
     * Empty amount or empty rate resets both outputs to "0.00". A type without a formula leaves
     * the outputs untouched.
     */
    void calculate(DeductionTypeBean item) {
        if (item == null) {
            return;
        }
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
        String calculateFormula = item.getCaculateFormula();
        if (TextUtils.isEmpty(calculateFormula)) {
            return;
        }
        // Placeholders are replaced textually, every occurrence. For example, a formula
        // "total*taxRate" with amount "100.00" and rate "0.09" becomes "100.00*0.09" before
        // FormulaCalculator evaluates it with 2 as its second argument.
        if (calculateFormula.contains("total")) {
            calculateFormula = calculateFormula.replace("total", binding.etInvoiceAmount.getText());
        }
        if (calculateFormula.contains("taxRate")) {
            calculateFormula = calculateFormula.replace("taxRate", binding.etDeductionTaxRate.getText());
        }
        FormulaCalculator calculator = new FormulaCalculator();
        binding.deductionTax.setText(calculator.calculate(calculateFormula, 2));
        // The untaxed amount is FormulaCalculator's result for the amount text, "$", and the
        // deduction tax just shown.
        String rangeExpress = binding.etInvoiceAmount.getText() + "$" + binding.deductionTax.getText();
        binding.untaxedAmount.setText(new FormulaCalculator().calculate(rangeExpress, 2));
        // Copies the results into detailData so getDetailData and saveChange carry them. This line
        // needs detailData to be set.
        detailData.setInputDeductionType(item.getDeductionName());
        detailData.setInputDeductionState(deductionStatus);
        detailData.setInputDeductionTax(binding.deductionTax.getText().toString());
        detailData.setInputDeductionNoTax(binding.untaxedAmount.getText().toString());
        detailData.setInputDeductionTaxRate(binding.etDeductionTaxRate.getText().toString());
    }

    void showDeductionStatus() {
        // A new dialog is built on every open, unlike the cached type picker. Each choice updates
        // the field, deductionStatus and detailData together, so detailData must already be set.
        final Dialog dialog2 = new Dialog(mActivity);
        DialogDeductionStatusBinding dialogDeductionStatusBinding = DialogDeductionStatusBinding.bind(LayoutInflater.from(mActivity).inflate(R.layout.dialog_deduction_status, null));
        dialogDeductionStatusBinding.deducted.setOnClickListener(view -> {
            deductionStatus = 1;
            detailData.setInputDeductionState(1);
            binding.deductionStatus.setText(getString(R.string.deducted));
            dialog2.dismiss();
        });
        dialogDeductionStatusBinding.notDeducted.setOnClickListener(view -> {
            deductionStatus = 0;
            detailData.setInputDeductionState(0);
            binding.deductionStatus.setText(getString(R.string.not_deducted));
            dialog2.dismiss();
        });

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog2.setContentView(dialogDeductionStatusBinding.getRoot().getRootView(), params);
        dialog2.setCanceledOnTouchOutside(true);
        dialog2.setCancelable(true);
        dialog2.setOnDismissListener(dialogInterface -> {
        });
        dialog2.show();
    }

    /**
     * 判断必要的信息
     *
     * @return true ：表示信息完整
     */
    public boolean inputCheck() {
        // Checks run in order and stop at the first failure, which shows its own toast. The amount
        // is parsed with BigDecimal, and "0.00" or any negative value fails the last check.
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
        BigDecimal bigDecimal = new BigDecimal(binding.etInvoiceAmount.getText().toString());
        if (bigDecimal.doubleValue() <= 0) {
            ToastUtils.showToast(mActivity, getString(R.string.require_invoice_amount_greater));
            return false;
        }
        return true;
    }

    public Map<String, Object> getInvoiceMap() {
        // Returns null when inputCheck fails, and the user has already seen a toast by then. As a
        // side effect, it adopts detailData's id as invoiceId when none is set yet.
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

    public void saveChange() {
        // Sends a copy of detailData's JSON with the four edited fields overwritten. The result
        // returns through saveSuccess or showFailureMsg. When validation fails, the else branch
        // closes a loading dialog the caller may have opened before this call. A JSON error is
        // only printed.
        if (inputCheck()) {
            try {
                JSONObject json = new JSONObject(detailData.getJsonObject().toString());
                json.put("total", binding.etInvoiceAmount.getText().toString());
                json.put("invoiceTime", binding.tvInvoiceDate.getText().toString());
                json.put("invoiceCode", binding.etInvoiceCode.getText().toString());
                json.put("invoiceNo", binding.etInvoiceNumber.getText().toString());
                presenter.saveChange(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            dismissLoading();
        }
    }

    /**
     * Clears just the four header fields. The deduction and use-amount fields keep their values.
     */
    public void clearData() {
        binding.tvInvoiceDate.setText("");
        binding.etInvoiceAmount.setText("");
        binding.etInvoiceCode.setText("");
        binding.etInvoiceNumber.setText("");
    }

    public void enableEdit() {
        // The host may call this before onCreateView has created the binding. In that case it does
        // nothing.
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
        // Edit mode hides the status row and every input-deduction row. disableEdit does not show
        // the deduction rows again; only showInvoiceDetail does.
        binding.viewArrow.setVisibility(View.VISIBLE);
        binding.viewStatus.setVisibility(View.GONE);
        binding.viewInputDeductionType.setVisibility(View.GONE);
        binding.viewDeductionStatus.setVisibility(View.GONE);
        binding.viewDeductionTaxRate.setVisibility(View.GONE);
        binding.viewDeductionTax.setVisibility(View.GONE);
        binding.viewUntaxedAmount.setVisibility(View.GONE);
    }

    public void disableEdit(boolean updateView) {
        // With true, the form is first redrawn from detailData through showInvoiceDetail, which
        // itself calls disableEdit(false), so the call goes only one level deep.
        if (updateView) {
            showInvoiceDetail(detailData);
        }
        binding.etInvoiceAmount.setEnabled(false);
        binding.etInvoiceCode.setEnabled(false);
        binding.etInvoiceNumber.setEnabled(false);
        // The amount is normalised with FormulaCalculator the same way as on focus loss.
        if (!TextUtils.isEmpty(binding.etInvoiceAmount.getText())) {
            FormulaCalculator calculator = new FormulaCalculator();
            binding.etInvoiceAmount.setText(calculator.calculate(binding.etInvoiceAmount.getText().toString() + "+0", 2));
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

    public void showTypeSelect() {
        // With no types loaded there is nothing to pick, so nothing opens.
        if (typeAdapter.getItemCount() == 0) {
            return;
        }
        // Built once. The list is bound to the shared typeAdapter, so later setData calls show up
        // without rebuilding the dialog.
        if (dialog == null) {
            dialog = new Dialog(mActivity);
            ListPopupwindowLayoutBinding binding2 = ListPopupwindowLayoutBinding.bind(LayoutInflater.from(mActivity).inflate(R.layout.list_popupwindow_layout, null));
            binding2.list.setLayoutManager(new LinearLayoutManager(mActivity));
            binding2.list.setAdapter(typeAdapter);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(binding2.getRoot().getRootView(), params);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            dialog.setOnDismissListener(dialogInterface -> dialog.dismiss());
        }
        dialog.show();
    }

    @Override
    public void showInvoiceDetail(InvoiceDetailBean detail) {
        if (mActivity == null) {
            return;
        }
        // An empty id means the invoice came back empty. The detail activity is told through
        // setDelete and the batch screen just closes the loading dialog. Nothing in the fragment's
        // state changes.
        if (mActivity instanceof InvoiceDetailActivity && TextUtils.isEmpty(detail.getId())) {
            ((InvoiceDetailActivity) mActivity).setDelete();
            dismissLoading();
            return;
        } else if (mActivity instanceof BatchRecognitionActivity && TextUtils.isEmpty(detail.getId())) {
            dismissLoading();
            return;
        }
        // Locks the header fields, then adopts the bean and its id as current.
        disableEdit(false);
        detailData = detail;
        invoiceId = detailData.getId();
        if (mActivity instanceof InvoiceDetailActivity) {
            // Loading is closed here only when the host's current fragment index is 0. Otherwise
            // it stays open until the deduction types arrive or the non-deduction branch below
            // closes it.
            if (((InvoiceDetailActivity) mActivity).getCurrentFragment() == 0) {
                dismissLoading();
            }
            ((InvoiceDetailActivity) mActivity).setAgent("1".equals(detail.getIsAgent()) ? View.VISIBLE : View.GONE);
            ((InvoiceDetailActivity) mActivity).setInvoiceInfo(detail, true);
        } else if (getParentFragment() != null && getParentFragment() instanceof RecognitionFragment) {
            if (((RecognitionFragment) getParentFragment()).getCurrentFragment() == 0) {
                dismissLoading();
            }
            ((RecognitionFragment) getParentFragment()).setAgent("1".equals(detail.getIsAgent()) ? View.VISIBLE : View.GONE);
            ((RecognitionFragment) getParentFragment()).setInvoiceInfo(detail, true);
        }
        binding.etInvoiceCode.setText(detail.getInvoiceCode());
        binding.etInvoiceNumber.setText(detail.getInvoiceNo());
        binding.tvInvoiceDate.setText(detail.getInvoiceTime());
        binding.etInvoiceAmount.setText(detail.getTotal());
        binding.status.setText(detail.getStatusStr());
        // Without an argument strategy, the use-amount row appears only when the bean has a
        // strategy and fromType is non-zero. It then shows the bean's noUseMoney and is read-only.
        if (TextUtils.isEmpty(strategyType)) {
            if (TextUtils.isEmpty(detailData.getStrategyType())) {
                binding.viewUseAmount.setVisibility(View.GONE);
            } else if (fromType == 0) {
                binding.viewUseAmount.setVisibility(View.GONE);
            } else {
                binding.viewUseAmount.setVisibility(View.VISIBLE);
                binding.etUseAmount.setText(detailData.getNoUseMoney());
                binding.etUseAmount.setEnabled(false);
                binding.etUseAmount.setHint("");
            }
        } else {
            // An argument strategy overrides the bean's. Strategy "1" always uses noUseMoney
            // read-only. Otherwise a meaningful useMoney is shown, and empty, "null" or "0.00"
            // fall back to noUseMoney; for example, useMoney "0.00" with noUseMoney "35.00" shows
            // 35.00. The chosen value is also written to detailData.
            detailData.setStrategyType(strategyType);
            detailData.setNoUseMoney(noUseMoney);
            if (fromType == 0) {
                binding.viewUseAmount.setVisibility(View.GONE);
            } else {
                binding.viewUseAmount.setVisibility(View.VISIBLE);
            }
            if ("1".equals(strategyType)) {
                binding.etUseAmount.setEnabled(false);
                binding.etUseAmount.setText(noUseMoney);
                binding.etUseAmount.setHint("");
                detailData.setUseMoney(noUseMoney);
            } else if (!TextUtils.isEmpty(useMoney) && !"null".equals(useMoney) && !"0.00".equals(useMoney)) {
                binding.etUseAmount.setText(useMoney);
                if (isInputDeductionEdit == 1) {
                    binding.etUseAmount.setEnabled(true);
                    binding.etUseAmount.setHint(getString(R.string.hint_now_use_amount));
                } else {
                    binding.etUseAmount.setEnabled(false);
                    binding.etUseAmount.setHint("");
                }
                detailData.setUseMoney(useMoney);
            } else {
                binding.etUseAmount.setText(noUseMoney);
                if (isInputDeductionEdit == 1) {
                    binding.etUseAmount.setEnabled(true);
                    binding.etUseAmount.setHint(getString(R.string.hint_now_use_amount));
                } else {
                    binding.etUseAmount.setEnabled(false);
                    binding.etUseAmount.setHint("");
                }
                detailData.setUseMoney(noUseMoney);
            }
        }
        if (detail.getInputDeduction() == 1) {
            binding.viewInputDeductionType.setVisibility(View.VISIBLE);
            binding.viewDeductionStatus.setVisibility(View.VISIBLE);
            binding.viewDeductionTaxRate.setVisibility(View.VISIBLE);
            binding.viewDeductionTax.setVisibility(View.VISIBLE);
            binding.viewUntaxedAmount.setVisibility(View.VISIBLE);
            // 设抵选择项相关信息
            if (TextUtils.isEmpty(currentType)) {
                currentType = detail.getInputDeductionType();
                deductionStatus = detail.getInputDeductionState();
                binding.inputDeductionType.setText(TextUtils.isEmpty(currentType) ? "" : currentType);
                if (!TextUtils.isEmpty(currentType) && currentType.contains("不可抵扣")) {
                    binding.arrowDeductionStatus.setVisibility(View.GONE);
                    deductionStatus = 0;
                }
                binding.deductionStatus.setText(getString(deductionStatus == 0 ? R.string.not_deducted : R.string.deducted));
                binding.etDeductionTaxRate.setText(TextUtils.isEmpty(detail.getInputDeductionTaxRate()) ? "0.00" : detail.getInputDeductionTaxRate());
                binding.deductionTax.setText(TextUtils.isEmpty(detail.getInputDeductionTax()) ? "0.00" : detail.getInputDeductionTax());
                binding.untaxedAmount.setText(TextUtils.isEmpty(detail.getInputDeductionNoTax()) ? "0.00" : detail.getInputDeductionNoTax());
                if (!TextUtils.isEmpty(currentType)) {
                    currentDeductionType = new DeductionTypeBean();
                    currentDeductionType.setDeductionName(currentType);
                    currentDeductionType.setTaxRate(detail.getInputDeductionTaxRate());
                }
            } else {
                detailData.setInputDeductionType(currentType);
                detailData.setInputDeductionState(deductionStatus);
                detailData.setInputDeductionTax(binding.deductionTax.getText().toString());
                detailData.setInputDeductionNoTax(binding.untaxedAmount.getText().toString());
                detailData.setInputDeductionTaxRate(binding.etDeductionTaxRate.getText().toString());
            }
            // In edit mode the type arrow is shown, the status arrow is hidden only for "不可抵扣"
            // types, and the rate is editable only for "其他" types. Read-only mode hides both
            // arrows and locks the rate.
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
            // The reply arrives in showDeductionType, which fills the picker and closes the
            // loading dialog.
            presenter.getDeductionType(detail.getInvoiceType());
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
     * This view leaves the interface callbacks it does not use empty.
     */
    @Override
    public void showScanCodeResult(ScanCodeResultBean obj) {

    }

    @Override
    public void confirmOriginalSuccess() {

    }

    @Override
    public void showDeductionType(List<DeductionTypeBean> list) {
        // An empty or null list only closes loading, so the picker stays empty and showTypeSelect
        // opens nothing.
        if (list != null && !list.isEmpty()) {
            typeAdapter.setData(list);
            // With nothing chosen, the first type is selected, which sets the rate and
            // recalculates. A restored type without a formula instead takes formula, type name, id
            // and type number from the entry with the same name. The loop does not stop at the
            // first match, so if several entries share the name, the last one's values are kept.
            if (TextUtils.isEmpty(currentType)) {
                currentType = list.get(0).getDeductionName();
                currentDeductionType = list.get(0);
                switchDeductionType(currentDeductionType);
            } else {
                if (currentDeductionType != null && TextUtils.isEmpty(currentDeductionType.getCaculateFormula())) {
                    for (DeductionTypeBean item : list) {
                        if (item.getDeductionName().equals(currentType)) {
                            currentDeductionType.setCaculateFormula(item.getCaculateFormula());
                            currentDeductionType.setTypeName(item.getTypeName());
                            currentDeductionType.setId(item.getId());
                            currentDeductionType.setTypeNo(item.getTypeNo());
                        }
                    }
                }
            }
        }
        dismissLoading();
    }

    @Override
    public void saveSuccess() {
        // After a save the form returns to read-only, and the detail activity is told that the
        // edit is finished.
        disableEdit(false);
        if (mActivity instanceof InvoiceDetailActivity) {
            ((InvoiceDetailActivity) mActivity).setFinishModify(true);
        }
    }

    @Override
    public void showLoading(String msg) {
        // LoadingDialogs is checked first, so repeated calls do not stack dialogs.
        if (!LoadingDialogs.isShow()) {
            LoadingDialogs.createLoadingDialog(mActivity, msg);
        }
    }

    @Override
    public void dismissLoading() {
        LoadingDialogs.cancelDialog();
    }

    @Override
    public void showFailureMsg(String code) {
        // Android resource names cannot start with a digit, so codes such as "0123" are looked up
        // as "a0123". getIdentifier returns 0 when no string with that name exists.
        if (code.startsWith("0")) {
            code = "a" + code;
        }
        int msgid = mActivity.getResources().getIdentifier(code, "string", mActivity.getPackageName());
        if (msgid > 0) {
            ToastUtils.showToast(mActivity, getString(msgid));
        } else if (code.equals("E11003")) {
            ToastUtils.showToast(mActivity, getResources().getString(R.string.E11003));
        } else if (code.equals("E06007")) {
            ToastUtils.showToast(mActivity, getResources().getString(R.string.E06007));
        } else if (code.equals("E06032")) {
            ToastUtils.showToast(mActivity, getResources().getString(R.string.E06032));
        } else if (code.equals("E00002")) {
            ToastUtils.showToast(mActivity, getResources().getString(R.string.E00002));
        }
        dismissLoading();
    }

    @Override
    public void showErrorMsg(String errorMsg) {

    }

    @Override
    public void showErrorMsg(String errorMsg, String error) {

    }

    @Override
    public void onAddAttachmentSuccess() {

    }

    @Override
    public void onAddAttachmentFailed(String errMsg) {

    }

    @Override
    public void showAttachList(String invoiceId, List<AttachItem> itemList) {

    }

    /**
     * Reloads with a new id. The rule path posts a ruleList rebuilt with the new id.
     */
    public void requestData(String id) {
        // Unlike onViewCreated, this neither locks the fields nor shows loading before the fetch.
        // A null ruleDetail with a non-zero fromType is sent as "[]".
        invoiceId = id;
        if ((ruleDetail != null && !TextUtils.isEmpty(ruleDetail)) || fromType != 0) {
            Map<String, String> map = new HashMap<>();
            map.put("invoiceIds", invoiceId);
            map.put("ruleDetail", !TextUtils.isEmpty(ruleDetail) ? ruleDetail : "[]");
            ruleList = GsonUtils.Java2Json(map);
            presenter.getInvoiceDetailRule(ruleList, GlobalInfoOA.getInstance().getCompanyId());
        } else {
            presenter.getInvoiceDetail(invoiceId, GlobalInfoOA.getInstance().getCompanyId());
        }
    }

    public InvoiceDetailBean getDetailData() {
        // The typed use amount is copied into detailData only while its row is visible. The
        // returned bean is the live object this fragment keeps changing, not a copy.
        if (binding.viewUseAmount.getVisibility() == View.VISIBLE) {
            detailData.setUseMoney(binding.etUseAmount.getText().toString());
        }
        return detailData;
    }

    public void setUseMoney() {
        // Resets the use amount to the argument noUseMoney. The use-amount watcher runs on this
        // text change too.
        binding.etUseAmount.setText(noUseMoney);
    }
}
