/*
 * Shows one invoice's code, number, date and amount, either editable or locked, and when the
 * invoice supports input deduction it lets the user pick a deduction type and status and derives
 * deduction tax and untaxed amount from that type's formula. Creation arguments either pre-fill
 * the fields or supply an invoice id, which is sent to GetInvoiceDetailPresenter. The presenter
 * answers through the IGetInvoiceDetailView callbacks, mainly showInvoiceDetail, which stores
 * detailData and then requests the deduction types that arrive in showDeductionType. The host
 * calls inputCheck, getInvoiceMap, saveChange, enableEdit, disableEdit and getDetailData, and
 * edits made here are written back into the shared detailData.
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
import com.belvavik.olinking.databinding.FragmentUniversalPrintBinding;
import com.belvavik.olinking.databinding.ListPopupwindowLayoutBinding;
import com.belvavik.olinking.utils.FormulaCalculator;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UniversalPrintFragment extends Fragment implements IGetInvoiceDetailView {

    FragmentUniversalPrintBinding binding;
    GetInvoiceDetailPresenter presenter;
    InvoiceDetailBean detailData;
    FragmentActivity mActivity;
    String invoiceId;
    Dialog dialog;
    DeductionTypeAdapter typeAdapter;
    /**
     * deductionStatus 0 is shown as not deducted and any other value as deducted. A fromType other
     * than 0 sends detail requests through the rule-based presenter call and makes the use-amount
     * row visible.
     */
    int deductionStatus, fromType;
    String currentType;
    /**
     * Selected deduction type. When it is rebuilt from arguments or from detail data, only its
     * name and rate are set. Its formula comes later from showDeductionType, and until then
     * calculate leaves the tax outputs as they are.
     */
    DeductionTypeBean currentDeductionType;
    String ruleDetail;
    /**
     * JSON request body with the keys invoiceIds and ruleDetail. It is rebuilt before each
     * rule-based detail request.
     */
    private String ruleList;
    /**
     * A value of 1 unlocks the deduction type, deduction status and use-amount controls; any other
     * value keeps them locked.
     */
    private int isInputDeductionEdit;
    /**
     * Use-amount settings taken from the arguments. When strategyType is "1", the use amount is
     * fixed to noUseMoney; other values let useMoney or noUseMoney prefill an editable field.
     */
    String strategyType, useMoney, noUseMoney;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentUniversalPrintBinding.inflate(getLayoutInflater());
        return binding.getRoot().getRootView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mActivity = requireActivity();
        presenter = new GetInvoiceDetailPresenter(this, mActivity);
        // Every numeric field gets a DecimalLimitTextWatcher built with 12. The use-amount one is
        // subclassed below so its clamping runs after the base handling.
        binding.etInvoiceAmount.addTextChangedListener(new DecimalLimitTextWatcher(binding.etInvoiceAmount, 12));
        binding.etDeductionTaxRate.addTextChangedListener(new DecimalLimitTextWatcher(binding.etDeductionTaxRate, 12));
        binding.etUseAmount.addTextChangedListener(new DecimalLimitTextWatcher(binding.etUseAmount, 12) {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // The use amount is clamped first to the invoice total, then to noUseMoney. Each
                // setText re-enters this watcher. With total 100 and noUseMoney 40, typing 150
                // sets "100", the re-entry then finds 100 above 40 and sets "40", and the next
                // pass changes nothing.
                if (binding.etUseAmount.isEnabled() && !TextUtils.isEmpty(strategyType) && !TextUtils.isEmpty(s)) {
                    BigDecimal current = new BigDecimal(s.toString());
                    BigDecimal total = new BigDecimal(detailData.getTotal());
                    if (total.compareTo(current) < 0) {
                        binding.etUseAmount.setText(detailData.getTotal());
                        ToastUtils.showToast(mActivity.getApplicationContext(), mActivity.getString(R.string.tips_now_use_amount_beyond));
                    } else if (!TextUtils.isEmpty(noUseMoney)) {
                        BigDecimal noused = new BigDecimal(noUseMoney);
                        if (noused.compareTo(current) < 0) {
                            binding.etUseAmount.setText(noUseMoney);
                            ToastUtils.showToast(mActivity.getApplicationContext(), mActivity.getString(R.string.tips_now_use_amount_beyond_unused));
                        }
                    }
                }
            }
        });
        binding.viewInvoiceDate.setOnClickListener(view1 -> {
            // The date picker opens only while the amount field is enabled, which is the edit
            // mode. After a date is picked, focus moves on to the amount.
            if (SystemUtils.isFastAction(800) && binding.etInvoiceAmount.isEnabled())
                TimePickerView.initTimePicker(mActivity, 3, "", Calendar.getInstance(), s -> {
                    binding.tvInvoiceDate.setText(s);
                    binding.etInvoiceAmount.setFocusable(true);
                    binding.etInvoiceAmount.requestFocus();
                });
        });
        binding.viewInputDeductionType.setOnClickListener(view1 -> {
            // The arrow's visibility works as the edit flag. showInvoiceDetail and
            // switchDeductionType show or hide it according to isInputDeductionEdit and the type
            // name.
            if (SystemUtils.isFastAction(800) && binding.arrowInputDeductionType.getVisibility() == View.VISIBLE) {
                showTypeSelect();
            }
        });

        binding.viewDeductionStatus.setOnClickListener(view1 -> {
            if (SystemUtils.isFastAction(800) && binding.arrowDeductionStatus.getVisibility() == View.VISIBLE) {
                showDeductionStatus();
            }
        });

        // Every change to the rate, including a programmatic setText, recomputes the tax using
        // whatever currentDeductionType holds at that moment.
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
        // Picking a type closes the cached selection dialog and then applies the choice.
        typeAdapter.setClickListener((item, position) -> {
            if (dialog != null) {
                dialog.dismiss();
            }
            switchDeductionType(item);
        });

        // When focus leaves the amount field, the amount is passed through FormulaCalculator as
        // "<amount>+0" with 2 as its second argument. The field is rewritten in the calculator's
        // output form, the same way disableEdit does it.
        binding.etInvoiceAmount.setOnFocusChangeListener((view1, hasFocus) -> {
            if (!hasFocus && !TextUtils.isEmpty(binding.etInvoiceAmount.getText())) {
                FormulaCalculator calculator = new FormulaCalculator();
                String result = calculator.calculate(binding.etInvoiceAmount.getText().toString() + "+0", 2);
                binding.etInvoiceAmount.setText(result);
            }
        });
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            // A serialized bean in the arguments only pre-fills the four basic fields, and no
            // detail request is made for it.
            InvoiceDetailBean bean = (InvoiceDetailBean) bundle.getSerializable("invoice");
            invoiceId = bundle.getString("id");
            fromType = bundle.getInt("fromType", 0);

            ruleDetail = bundle.getString("ruleDetail");
            Map<String, Object> ruleMap = new HashMap<>();
            ruleMap.put("invoiceIds", invoiceId);
            // An absent or empty ruleDetail is sent as "[]", so the request body always carries
            // both keys.
            if (ruleDetail != null && !TextUtils.isEmpty(ruleDetail)) {
                ruleMap.put("ruleDetail", ruleDetail);
            } else {
                ruleMap.put("ruleDetail", "[]");
            }
            ruleList = GsonUtils.Java2Json(ruleMap);


            isInputDeductionEdit = bundle.getInt("isEdit", 0);
            strategyType = bundle.getString("strategyType");
            useMoney = bundle.getString("useMoney");
            noUseMoney = bundle.getString("noUseMoney");
            currentType = bundle.getString("inputDeductionType");
            // A deduction type passed in the arguments takes priority over the one in the loaded
            // detail. showInvoiceDetail keeps this selection because currentType is then no longer
            // empty.
            if (!TextUtils.isEmpty(currentType)) {
                deductionStatus = bundle.getInt("inputDeductionState", 0);
                String rate = bundle.getString("inputDeductionTaxRate");
                String tax = bundle.getString("inputDeductionTax");
                String noTax = bundle.getString("inputDeductionNoTax");
                currentDeductionType = new DeductionTypeBean();
                currentDeductionType.setDeductionName(currentType);
                currentDeductionType.setTaxRate(rate);
                binding.inputDeductionType.setText(TextUtils.isEmpty(currentType) ? "" : currentType);
                // The tax rate is editable only for type names containing 其他.
                binding.etDeductionTaxRate.setEnabled(!TextUtils.isEmpty(currentType) && currentType.contains("其他"));
                binding.etDeductionTaxRate.setText(TextUtils.isEmpty(rate) ? "0.00" : rate);
                binding.deductionTax.setText(TextUtils.isEmpty(tax) ? "0.00" : tax);
                binding.untaxedAmount.setText(TextUtils.isEmpty(noTax) ? "0.00" : noTax);
                // Type names containing 不可抵扣 force the status to 0 and hide the status arrow, so
                // the status cannot be changed.
                if (!TextUtils.isEmpty(currentType) && currentType.contains("不可抵扣")) {
                    binding.arrowDeductionStatus.setVisibility(View.GONE);
                    deductionStatus = 0;
                }
                binding.deductionStatus.setText(getString(deductionStatus == 0 ? R.string.not_deducted : R.string.deducted));
            }
            // There are three start-up cases. A bean means the fields are filled locally. An id
            // alone means the fields are locked, loading is shown and the detail is fetched.
            // Without either, the fields are only locked.
            if (bean != null) {
                binding.etInvoiceCode.setText(bean.getInvoiceCode());
                binding.etInvoiceNumber.setText(bean.getInvoiceNo());
                binding.tvInvoiceDate.setText(bean.getInvoiceTime());
                binding.etInvoiceAmount.setText(bean.getTotal());
            } else if (!TextUtils.isEmpty(invoiceId)) {
                disableEdit(false);
                showLoading("");

                // The rule-based call is used when a ruleDetail exists or fromType is not 0.
                // Otherwise the plain detail call by id is used. requestData repeats this same
                // routing.
                if ((ruleDetail != null && !TextUtils.isEmpty(ruleDetail))||fromType!=0) {
                    presenter.getInvoiceDetailRule(ruleList, GlobalInfoOA.getInstance().getCompanyId());
                } else {
                    presenter.getInvoiceDetail(invoiceId, GlobalInfoOA.getInstance().getCompanyId());
                }
            } else {
                disableEdit(false);
            }
        }
    }

    /**
     * Applies a deduction type chosen from the list or picked by default. It sets the name and
     * rate, fixes the status and which controls are editable, and then recomputes the tax.
     */
    void switchDeductionType(DeductionTypeBean item) {
        currentType = item.getDeductionName();
        currentDeductionType = item;
        binding.inputDeductionType.setText(currentType);
        // currentDeductionType is assigned before this setText because the rate watcher fires here
        // and calls calculate with that field.
        binding.etDeductionTaxRate.setText(item.getTaxRate());
        if (!TextUtils.isEmpty(currentType) && currentType.contains("不可抵扣")) {
            binding.arrowDeductionStatus.setVisibility(View.GONE);
            deductionStatus = 0;
            binding.deductionStatus.setText(getString(R.string.not_deducted));
            // For a non-deductible type the rate is locked at "0.00". That setText fires the rate
            // watcher once more.
            binding.etDeductionTaxRate.setEnabled(false);
            binding.etDeductionTaxRate.setText("0.00");
        } else {
            // For deductible types, the status arrow and the rate field follow the edit flag. The
            // rate stays editable only for names containing 其他.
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
     * Computes the deduction tax and the untaxed amount from the current amount, rate and type
     * formula. A null type does nothing. An empty amount or rate sets both outputs to "0.00". An
     * empty formula returns without touching the outputs.
     */
    void calculate(DeductionTypeBean item) {
        if (item == null) return;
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

        String formula = item.getCaculateFormula();
        if (TextUtils.isEmpty(formula)) return;
        // Every occurrence of the placeholders is replaced with the field text. For example, a
        // formula "total*taxRate" with amount 100 and rate 0.13 becomes "100*0.13", which is
        // evaluated with 2 as the second argument.
        if (formula.contains("total")) {
            formula = formula.replace("total", binding.etInvoiceAmount.getText());
        }
        if (formula.contains("taxRate")) {
            formula = formula.replace("taxRate", binding.etDeductionTaxRate.getText());
        }
        FormulaCalculator calculator = new FormulaCalculator();
        binding.deductionTax.setText(calculator.calculate(formula, 2));

        // The untaxed amount is evaluated from the amount and the freshly written tax, joined by
        // the calculator's "$" operator, so the tax must be set first.
        String untaxedFormula = binding.etInvoiceAmount.getText() + "$" + binding.deductionTax.getText();
        FormulaCalculator untaxed = new FormulaCalculator();
        binding.untaxedAmount.setText(untaxed.calculate(untaxedFormula, 2));

        // The results are mirrored into detailData so getDetailData returns them. detailData must
        // already have been set by showInvoiceDetail when this point is reached.
        detailData.setInputDeductionType(item.getDeductionName());
        detailData.setInputDeductionState(deductionStatus);
        detailData.setInputDeductionTax(binding.deductionTax.getText().toString());
        detailData.setInputDeductionNoTax(binding.untaxedAmount.getText().toString());
        detailData.setInputDeductionTaxRate(binding.etDeductionTaxRate.getText().toString());
    }

    /**
     * Builds a new status dialog on every call. Its local variable hides the cached type dialog
     * field. Choosing an option updates the status and detailData but does not recompute the tax.
     */
    void showDeductionStatus() {
        Dialog dialog = new Dialog(mActivity);
        DialogDeductionStatusBinding dialogBinding = DialogDeductionStatusBinding.bind(LayoutInflater.from(mActivity).inflate(R.layout.dialog_deduction_status, null));

        dialogBinding.deducted.setOnClickListener(v -> {
            deductionStatus = 1;
            detailData.setInputDeductionState(deductionStatus);
            binding.deductionStatus.setText(getString(R.string.deducted));
            dialog.dismiss();
        });

        dialogBinding.notDeducted.setOnClickListener(v -> {
            deductionStatus = 0;
            detailData.setInputDeductionState(deductionStatus);
            binding.deductionStatus.setText(getString(R.string.not_deducted));
            dialog.dismiss();
        });
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogBinding.getRoot().getRootView(), layoutParams);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.setOnDismissListener(dialogInterface -> {

        });
        dialog.show();
    }

    /**
     * Checks the fields in a fixed order. Only the first failure shows a toast and returns false.
     * The date must not be overdue according to TimeUtils, and the amount must parse as a number
     * greater than zero.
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
        } else if (TextUtils.isEmpty(binding.etInvoiceAmount.getText())) {
            ToastUtils.showToast(mActivity, getString(R.string.require_invoice_amount));
            return false;
        } else if (new BigDecimal(binding.etInvoiceAmount.getText().toString()).doubleValue() <= 0) {
            ToastUtils.showToast(mActivity, getString(R.string.require_invoice_amount_greater));
            return false;
        }
        return true;
    }

    /**
     * Returns null when inputCheck fails, so callers must handle a null map. The invoice type
     * entries are added only after a detail with a non-empty id has been loaded.
     */
    public Map<String, Object> getInvoiceMap() {
        Map<String, Object> map = null;
        if (inputCheck()) {
            map = new HashMap<>();
            map.put("total", binding.etInvoiceAmount.getText().toString());
            map.put("invoiceTime", binding.tvInvoiceDate.getText().toString());
            map.put("invoiceCode", binding.etInvoiceCode.getText().toString());
            map.put("invoiceNo", binding.etInvoiceNumber.getText().toString());
            if (detailData != null && !TextUtils.isEmpty(detailData.getId())) {
                // A missing invoiceId is filled in from the loaded detail, so later calls use that
                // id.
                if (TextUtils.isEmpty(invoiceId)) {
                    invoiceId = detailData.getId();
                }
                map.put("invoiceType", detailData.getInvoiceType());
                map.put("invoiceTypeName", detailData.getInvoiceTypeName());
            }
        }
        return map;
    }

    /**
     * Saves the four edited fields on top of the loaded detail's JSON. The presenter reports back
     * through saveSuccess or showFailureMsg.
     */
    public void saveChange() {
        if (inputCheck()) {
            try {
                // Building a new JSONObject from the string gives a separate object, so the puts
                // below do not change detailData.
                JSONObject object = new JSONObject(detailData.getJsonObject().toString());
                object.put("total", binding.etInvoiceAmount.getText().toString());
                object.put("invoiceTime", binding.tvInvoiceDate.getText().toString());
                object.put("invoiceCode", binding.etInvoiceCode.getText().toString());
                object.put("invoiceNo", binding.etInvoiceNumber.getText().toString());
                presenter.saveChange(object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // No request follows a failed check, so the loading dialog is closed here.
            dismissLoading();
        }
    }

    /**
     * Clears only the four basic fields. The deduction and use-amount values are left as they are.
     */
    public void clearData() {
        binding.tvInvoiceDate.setText("");
        binding.etInvoiceAmount.setText("");
        binding.etInvoiceCode.setText("");
        binding.etInvoiceNumber.setText("");
    }

    /**
     * Switches to edit mode. It returns early when the view has not been inflated. Required-field
     * flags and hints are shown, while the status row and every deduction row are hidden.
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
     * Switches to locked mode. When save is true, the stored detail is rendered first, which
     * restores the fields from detailData. The amount is then normalized in the same way as on
     * focus loss.
     */
    public void disableEdit(boolean save) {
        if (save) {
            showInvoiceDetail(detailData);
        }
        binding.etInvoiceAmount.setEnabled(false);
        binding.etInvoiceCode.setEnabled(false);
        binding.etInvoiceNumber.setEnabled(false);
        if (!TextUtils.isEmpty(binding.etInvoiceAmount.getText())) {
            FormulaCalculator calculator = new FormulaCalculator();
            String result = calculator.calculate(binding.etInvoiceAmount.getText().toString() + "+0", 2);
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

    /**
     * Does nothing until the deduction types have arrived. The dialog is created once, cached in
     * the field, and shown again on later calls with the same adapter.
     */
    public void showTypeSelect() {
        if (typeAdapter.getItemCount() == 0) return;
        if (dialog == null) {
            dialog = new Dialog(mActivity);
            ListPopupwindowLayoutBinding dialogBinding = ListPopupwindowLayoutBinding.bind(LayoutInflater.from(mActivity).inflate(R.layout.list_popupwindow_layout, null));
            dialogBinding.list.setLayoutManager(new LinearLayoutManager(mActivity));
            dialogBinding.list.setAdapter(typeAdapter);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(dialogBinding.getRoot().getRootView(), layoutParams);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            dialog.setOnDismissListener(dialogInterface -> {
                dialog.dismiss();
            });
        }
        dialog.show();
    }

    @Override
    public void showInvoiceDetail(InvoiceDetailBean dataBean) {
        if (mActivity == null) return;
        if (mActivity instanceof InvoiceDetailActivity && TextUtils.isEmpty(dataBean.getId())) {
            ((InvoiceDetailActivity) mActivity).setDelete();
            dismissLoading();
            return;
        } else if (mActivity instanceof BatchRecognitionActivity && TextUtils.isEmpty(dataBean.getId())) {
            dismissLoading();
            return;
        }
        // The fields are locked before detailData is replaced, so disableEdit(false) does not
        // render the old detail.
        disableEdit(false);
        detailData = dataBean;
        invoiceId = detailData.getId();
        // The host is either the activity itself or a parent RecognitionFragment. Loading is
        // closed here only when that host's current fragment is 0; otherwise the end of this
        // method or showDeductionType closes it.
        if (mActivity instanceof InvoiceDetailActivity) {
            if (((InvoiceDetailActivity) mActivity).getCurrentFragment() == 0) dismissLoading();
            ((InvoiceDetailActivity) mActivity).setAgent("1".equals(dataBean.getIsAgent()) ? View.VISIBLE : View.GONE);
            ((InvoiceDetailActivity) mActivity).setInvoiceInfo(detailData, true);
        } else if (getParentFragment() != null && getParentFragment() instanceof RecognitionFragment) {
            if (((RecognitionFragment) getParentFragment()).getCurrentFragment() == 0)
                dismissLoading();
            ((RecognitionFragment) getParentFragment()).setAgent("1".equals(dataBean.getIsAgent()) ? View.VISIBLE : View.GONE);
            ((RecognitionFragment) getParentFragment()).setInvoiceInfo(detailData, true);
        }
        binding.etInvoiceCode.setText(dataBean.getInvoiceCode());
        binding.etInvoiceNumber.setText(dataBean.getInvoiceNo());
        binding.tvInvoiceDate.setText(dataBean.getInvoiceTime());
        binding.etInvoiceAmount.setText(dataBean.getTotal());
        binding.status.setText(dataBean.getStatusStr());
        // Without a strategyType argument, the use-amount row is shown read-only with the detail's
        // noUseMoney, and only when the detail has its own strategyType and fromType is not 0.
        if (TextUtils.isEmpty(strategyType)) {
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
        } else {
            detailData.setStrategyType(strategyType);
            detailData.setNoUseMoney(noUseMoney);
            if (fromType == 0) {
                binding.viewUseAmount.setVisibility(View.GONE);
            } else {
                binding.viewUseAmount.setVisibility(View.VISIBLE);
            }
            // Strategy "1" fixes the use amount to noUseMoney. Other strategies prefill useMoney
            // unless it is empty, "null" or "0.00", and fall back to noUseMoney otherwise. Editing
            // is allowed only when isInputDeductionEdit is 1. The chosen value is also stored in
            // detailData.
            if ("1".equals(strategyType)) {
                binding.etUseAmount.setEnabled(false);
                binding.etUseAmount.setText(noUseMoney);
                binding.etUseAmount.setHint("");
                detailData.setUseMoney(noUseMoney);
            } else {
                if (!TextUtils.isEmpty(useMoney) && !"null".equals(useMoney) && !"0.00".equals(useMoney)) {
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
        }
        // The deduction rows appear only when the detail's input deduction flag is 1.
        if (dataBean.getInputDeduction() == 1) {
            binding.viewInputDeductionType.setVisibility(View.VISIBLE);
            binding.viewDeductionStatus.setVisibility(View.VISIBLE);
            binding.viewDeductionTaxRate.setVisibility(View.VISIBLE);
            binding.viewDeductionTax.setVisibility(View.VISIBLE);
            binding.viewUntaxedAmount.setVisibility(View.VISIBLE);
            // With no selection yet, the type, status, rate, tax and untaxed amount are taken from
            // the detail. Empty values are shown as "0.00", and a name-only type bean is built for
            // later formula lookup.
            if (TextUtils.isEmpty(currentType)) {
                currentType = dataBean.getInputDeductionType();
                deductionStatus = dataBean.getInputDeductionState();
                binding.inputDeductionType.setText(TextUtils.isEmpty(currentType) ? "" : currentType);
                if (!TextUtils.isEmpty(currentType) && currentType.contains("不可抵扣")) {
                    binding.arrowDeductionStatus.setVisibility(View.GONE);
                    deductionStatus = 0;
                }
                binding.deductionStatus.setText(getString(deductionStatus == 0 ? R.string.not_deducted : R.string.deducted));
                binding.etDeductionTaxRate.setText(TextUtils.isEmpty(dataBean.getInputDeductionTaxRate()) ? "0.00" : dataBean.getInputDeductionTaxRate());
                binding.deductionTax.setText(TextUtils.isEmpty(dataBean.getInputDeductionTax()) ? "0.00" : dataBean.getInputDeductionTax());
                binding.untaxedAmount.setText(TextUtils.isEmpty(dataBean.getInputDeductionNoTax()) ? "0.00" : dataBean.getInputDeductionNoTax());
                if (!TextUtils.isEmpty(currentType)) {
                    currentDeductionType = new DeductionTypeBean();
                    currentDeductionType.setDeductionName(currentType);
                    currentDeductionType.setTaxRate(dataBean.getInputDeductionTaxRate());
                }
            } else {
                // An earlier selection is kept, and the detail is overwritten with the values
                // currently on screen.
                detailData.setInputDeductionType(currentType);
                detailData.setInputDeductionState(deductionStatus);
                detailData.setInputDeductionTax(binding.deductionTax.getText().toString());
                detailData.setInputDeductionNoTax(binding.untaxedAmount.getText().toString());
                detailData.setInputDeductionTaxRate(binding.etDeductionTaxRate.getText().toString());
            }
            // The arrows and the rate field follow the edit flag. The status arrow stays hidden
            // for 不可抵扣 types, and the rate is editable only for 其他 types.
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

            // The types are fetched for this invoice type. showDeductionType then fills the
            // adapter and closes the loading dialog.
            presenter.getDeductionType(dataBean.getInvoiceType());
        } else {
            binding.viewInputDeductionType.setVisibility(View.GONE);
            binding.viewDeductionStatus.setVisibility(View.GONE);
            binding.viewDeductionTaxRate.setVisibility(View.GONE);
            binding.viewDeductionTax.setVisibility(View.GONE);
            binding.viewUntaxedAmount.setVisibility(View.GONE);
            dismissLoading();
        }
    }

    @Override
    public void confirmOriginalSuccess() {

    }

    @Override
    public void showDeductionType(List<DeductionTypeBean> list) {
        if (list != null && !list.isEmpty()) {
            typeAdapter.setData(list);
            if (TextUtils.isEmpty(currentType)) {
                currentType = list.get(0).getDeductionName();
                currentDeductionType = list.get(0);
                switchDeductionType(currentDeductionType);
            } else if (currentDeductionType != null && TextUtils.isEmpty(currentDeductionType.getCaculateFormula())) {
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
        dismissLoading();
    }

    @Override
    public void showScanCodeResult(ScanCodeResultBean resultBean) {

    }

    /**
     * After a successful save the fields are locked again, and InvoiceDetailActivity is told the
     * modification is finished.
     */
    @Override
    public void saveSuccess() {
        disableEdit(false);
        if (mActivity instanceof InvoiceDetailActivity)
            ((InvoiceDetailActivity) mActivity).setFinishModify(true);
    }

    @Override
    public void showAttachList(String mManager, List<AttachItem> mData) {

    }

    @Override
    public void onAddAttachmentSuccess() {

    }

    @Override
    public void onAddAttachmentFailed(String msg) {

    }

    /**
     * A loading dialog is created only when none is showing, so repeated calls do not stack
     * dialogs.
     */
    @Override
    public void showLoading(@NonNull String title) {
        if (!LoadingDialogs.isShow())
            LoadingDialogs.createLoadingDialog(mActivity, title);
    }

    @Override
    public void dismissLoading() {
        LoadingDialogs.cancelDialog();
    }

    @Override
    public void showErrorMsg(String msg, String isReimbursement) {

    }

    /**
     * The message is treated as a string resource name. For example, "05" is looked up as "a05",
     * and a match is shown as a toast. Otherwise only four known codes get their own toast, and
     * any other message shows nothing. Loading is always closed.
     */
    @Override
    public void showFailureMsg(String msg) {
        int id;
        // resource names cannot start with a digit, so such codes are stored with an "a" prefix
        if (msg.startsWith("0")) {
            msg = "a" + msg;
        }
        id = mActivity.getResources().getIdentifier(msg, "string", mActivity.getPackageName());
        if (id > 0) {
            msg = getString(id);
            ToastUtils.showToast(mActivity, msg);
        } else {
            // These four codes are also referenced directly through R, so their toasts can appear
            // even when the lookup by name returns 0.
            if (msg.equals("E11003")) {
                ToastUtils.showToast(mActivity, getResources().getString(R.string.E11003));
            } else if (msg.equals("E06007")) {
                ToastUtils.showToast(mActivity, getResources().getString(R.string.E06007));
            } else if (msg.equals("E06032")) {
                ToastUtils.showToast(mActivity, getResources().getString(R.string.E06032));
            } else if (msg.equals("E00002")) {
                ToastUtils.showToast(mActivity, getResources().getString(R.string.E00002));
            }
        }
        dismissLoading();
    }
    @Override
    public void showErrorMsg(String msg) {

    }

    /**
     * Reloads the detail for another id, using the same rule-based or plain routing as at
     * start-up. It does not open a loading dialog itself.
     */
    public void requestData(String id) {
        invoiceId = id;
        Map<String, Object> ruleMap = new HashMap<>();
        ruleMap.put("invoiceIds", invoiceId);
        ruleMap.put("ruleDetail", TextUtils.isEmpty(ruleDetail) ? "[]" : ruleDetail);
        ruleList = GsonUtils.Java2Json(ruleMap);
        if ((ruleDetail != null && !TextUtils.isEmpty(ruleDetail))||fromType!=0) {
            presenter.getInvoiceDetailRule(ruleList, GlobalInfoOA.getInstance().getCompanyId());
        } else {
            presenter.getInvoiceDetail(invoiceId, GlobalInfoOA.getInstance().getCompanyId());
        }
    }

    /**
     * Before returning the shared detail, the use amount is copied from the field while that row
     * is visible. The detail must already have been loaded.
     */
    public InvoiceDetailBean getDetailData() {
        if (binding.viewUseAmount.getVisibility() == View.VISIBLE) {
            detailData.setUseMoney(binding.etUseAmount.getText().toString());
        }
        return detailData;
    }

    /**
     * Resets the field to noUseMoney. The use-amount watcher still clamps the value to the invoice
     * total while the field is enabled and a strategyType is set.
     */
    public void setUseMoney() {
        binding.etUseAmount.setText(noUseMoney);
    }
}
