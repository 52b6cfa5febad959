/*
 * Shows one taxi invoice (code, number, ride date, pickup and drop-off times, amount, mileage) and
 * an optional input-deduction block, and serves as the view callback for
 * GetInvoiceDetailPresenter. onViewCreated reads the fragment arguments and either fills the
 * fields from a passed invoice or asks the presenter for the detail. showInvoiceDetail then stores
 * detailData, fills the form, sets up the use-amount row and the deduction rows, and asks for the
 * deduction types; showDeductionType completes that step. Changing the deduction type or tax rate
 * runs calculate, which writes the results back into detailData. The host activity or parent
 * fragment drives validation, saving and edit mode through the public methods.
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
import com.belvavik.olinking.databinding.FragmentTaxiBinding;
import com.belvavik.olinking.databinding.ListPopupwindowLayoutBinding;
import com.belvavik.olinking.utils.FormulaCalculator;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TaxiFragment extends Fragment implements IGetInvoiceDetailView {
    FragmentTaxiBinding binding;
    /**
     * Deduction status shown in the status row: 0 displays not_deducted and any other value
     * displays deducted; types whose name contains "不可抵扣" force it to 0.
     */
    int deductionStatus;
    /**
     * Set only by showInvoiceDetail, so it stays null when the invoice comes in through the
     * arguments; calculate, the status dialog, saveChange and getDetailData all read it.
     */
    InvoiceDetailBean detailData;
    GetInvoiceDetailPresenter presenter;
    /**
     * Feeds the type-selection dialog; it is empty until showDeductionType supplies a list, and
     * showTypeSelect does nothing while it is empty.
     */
    DeductionTypeAdapter typeAdapter;
    /**
     * Either an entry from the loaded type list or a bean rebuilt from a name and rate alone,
     * which has no formula until showDeductionType copies one in.
     */
    DeductionTypeBean currentDeductionType;
    /**
     * Type-selection dialog, built on first use and reused; the status dialog uses its own local
     * instance.
     */
    Dialog dialog;
    /**
     * useMoney, strategyType and noUseMoney come from the arguments and, when strategyType is set,
     * override the values in the loaded detail.
     */
    String useMoney;
    String strategyType;
    String noUseMoney;
    String invoiceId;

    /**
     * Name of the chosen deduction type; while it is empty, showInvoiceDetail takes the server's
     * type and showDeductionType falls back to the first listed type.
     */
    String currentType;
    /**
     * JSON body for getInvoiceDetailRule, holding invoiceIds and ruleDetail ("[]" when no rule
     * detail was passed); built once from the arguments.
     */
    private String ruleList;

    String ruleDetail;
    /**
     * 0 with no ruleDetail selects the plain detail request; 0 also keeps the use-amount row
     * hidden.
     */
    int fromType;

    //0： 不允许 1： 允许
    private int isInputDeductionEdit;
    /**
     * Cached in onViewCreated; showInvoiceDetail returns early while it is still null.
     */
    FragmentActivity mActivity;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with the fragment's own inflater and not attached to the container; the
        // fragment manager adds the returned root.
        binding = FragmentTaxiBinding.inflate(getLayoutInflater());
        return binding.getRoot().getRootView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mActivity = requireActivity();
        // The presenter exists only from here on, so requestData and saveChange work only after
        // the view has been created.
        presenter = new GetInvoiceDetailPresenter(this, mActivity);

        // Each numeric field gets a DecimalLimitTextWatcher with its own limit; the use-amount
        // watcher below also extends it with range checks.
        binding.etAmounts.addTextChangedListener(new DecimalLimitTextWatcher(binding.etAmounts, 12));
        binding.mileage.addTextChangedListener(new DecimalLimitTextWatcher(binding.mileage, 6));
        binding.etDeductionTaxRate.addTextChangedListener(new DecimalLimitTextWatcher(binding.etDeductionTaxRate, 12));
        binding.etUseAmount.addTextChangedListener(new DecimalLimitTextWatcher(binding.etUseAmount, 12) {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Clamps the use amount only while the field is editable and a strategy was
                // passed. Example: total 50.00, unused 30.00; typing 60 resets the field to 50.00,
                // and typing 40 passes the first check but resets to 30.00. Each reset fires this
                // watcher again, but the new value equals its bound, so nothing changes a second
                // time.
                if (binding.etUseAmount.isEnabled() && !TextUtils.isEmpty(strategyType) && !TextUtils.isEmpty(s)) {
                    BigDecimal useNum = new BigDecimal(s.toString());
                    // detailData is read here; showInvoiceDetail sets it before it ever enables
                    // this field.
                    BigDecimal total = new BigDecimal(detailData.getTotal());
                    if (total.compareTo(useNum) < 0) {
                        binding.etUseAmount.setText(detailData.getTotal());
                        ToastUtils.showToast(mActivity.getApplicationContext(), mActivity.getString(R.string.tips_now_use_amount_beyond));
                    } else {
                        if (!TextUtils.isEmpty(noUseMoney)) {
                            BigDecimal noUseNum = new BigDecimal(noUseMoney);
                            if (noUseNum.compareTo(useNum) < 0) {
                                binding.etUseAmount.setText(noUseMoney);
                                ToastUtils.showToast(mActivity.getApplicationContext(), mActivity.getString(R.string.tips_now_use_amount_beyond_unused));
                            }
                        }
                    }
                }
            }
        });
        // The date pickers open only when SystemUtils.isFastAction(800) returns true and the
        // amount field is enabled, so they follow the same edit mode as the text fields.
        binding.viewRideDate.setOnClickListener(v -> {
            if (SystemUtils.isFastAction((long) 800) && binding.etAmounts.isEnabled()) {
                TimePickerView.initTimePicker(mActivity, 3, "", Calendar.getInstance(), selectTime -> {
                    binding.tvRideDate.setText(selectTime);
                    // After a ride date is picked, focus moves on to the amount field.
                    binding.etAmounts.setFocusable(true);
                    binding.etAmounts.requestFocus();
                });
            }
        });
        binding.viewPickupTime.setOnClickListener(v -> {
            if (SystemUtils.isFastAction((long) 800) && binding.etAmounts.isEnabled()) {
                TimePickerView.initTimePicker(mActivity, 6, "", Calendar.getInstance(), selectTime -> {
                    binding.tvPickupTime.setText(selectTime);
                });
            }
        });
        binding.viewDropOffTime.setOnClickListener(v -> {
            if (SystemUtils.isFastAction((long) 800) && binding.etAmounts.isEnabled()) {
                TimePickerView.initTimePicker(mActivity, 6, "", Calendar.getInstance(), selectTime -> {
                    binding.tvDropOffTime.setText(selectTime);
                });
            }
        });

        // The arrow views act as the enable flags: showInvoiceDetail shows them only when
        // isInputDeductionEdit is 1, and hides the status arrow for non-deductible types.
        binding.viewInputDeductionType.setOnClickListener(v -> {
            if (SystemUtils.isFastAction((long) 800) && binding.arrowInputDeductionType.getVisibility() == View.VISIBLE) {
                showTypeSelect();
            }
        });
        binding.viewDeductionStatus.setOnClickListener(v -> {
            if (SystemUtils.isFastAction((long) 800) && binding.arrowDeductionStatus.getVisibility() == View.VISIBLE) {
                showDeductionStatus();
            }
        });
        // Recalculates on every tax-rate change, including the setText calls in
        // switchDeductionType and showInvoiceDetail; calculate returns at once while no type is
        // chosen.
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
        // Picking a type closes the list dialog before the form switches to it.
        typeAdapter.setClickListener((bean, position) -> {
            if (dialog != null) {
                dialog.dismiss();
            }
            switchDeductionType(bean);
        });
        // On losing focus the amount is rewritten as the calculator's two-place result of
        // "text+0", which normalises what was typed; mileage below does the same.
        binding.etAmounts.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                if (!TextUtils.isEmpty(binding.etAmounts.getText())) {
                    binding.etAmounts.setText(new FormulaCalculator().calculate(binding.etAmounts.getText().toString() + "+0", 2));
                }
            }
        });
        binding.mileage.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                if (!TextUtils.isEmpty(binding.mileage.getText())) {
                    binding.mileage.setText(new FormulaCalculator().calculate(binding.mileage.getText().toString() + "+0", 2));
                }
            }
        });

        if (getArguments() != null) {
            Bundle bundle = getArguments();
            // A passed invoice fills the form directly; an id alone triggers a request further
            // down.
            InvoiceDetailBean invoice = (InvoiceDetailBean) bundle.getSerializable("invoice");
            invoiceId = bundle.getString("id");
            fromType = bundle.getInt("fromType", 0);
            ruleDetail = bundle.getString("ruleDetail");
            Map<String, Object> params = new HashMap<>();
            params.put("invoiceIds", invoiceId);
            // An absent or empty ruleDetail is sent as "[]" so the rule request always carries a
            // JSON array.
            if (ruleDetail == null || TextUtils.isEmpty(ruleDetail)) {
                params.put("ruleDetail", "[]");
            } else {
                params.put("ruleDetail", ruleDetail);
            }
            ruleList = GsonUtils.Java2Json(params);
            // isEdit of 1 allows the deduction type, status, rate and use amount to be edited.
            isInputDeductionEdit = bundle.getInt("isEdit", 0);
            strategyType = bundle.getString("strategyType");
            useMoney = bundle.getString("useMoney");
            noUseMoney = bundle.getString("noUseMoney");
            currentType = bundle.getString("inputDeductionType");
            // A passed deduction type restores the block from the arguments, and the rebuilt bean
            // carries only the name and rate.
            if (!TextUtils.isEmpty(currentType)) {
                deductionStatus = bundle.getInt("inputDeductionState", 0);
                String inputDeductionTaxRate = bundle.getString("inputDeductionTaxRate");
                String inputDeductionTax = bundle.getString("inputDeductionTax");
                String inputDeductionNoTax = bundle.getString("inputDeductionNoTax");
                currentDeductionType = new DeductionTypeBean();
                currentDeductionType.setDeductionName(currentType);
                currentDeductionType.setTaxRate(inputDeductionTaxRate);
                binding.inputDeductionType.setText(TextUtils.isEmpty(currentType) ? "" : currentType);
                // The rate can be typed in only for a type whose name contains "其他"; the other
                // types use the rate that comes with them.
                binding.etDeductionTaxRate.setEnabled(!TextUtils.isEmpty(currentType) && currentType.contains("其他"));
                binding.etDeductionTaxRate.setText(TextUtils.isEmpty(inputDeductionTaxRate) ? "0.00" : inputDeductionTaxRate);

                binding.deductionTax.setText(TextUtils.isEmpty(inputDeductionTax) ? "0.00" : inputDeductionTax);
                binding.untaxedAmount.setText(TextUtils.isEmpty(inputDeductionNoTax) ? "0.00" : inputDeductionNoTax);

                // A name containing "不可抵扣" forces the status to 0 and hides the status arrow,
                // whatever state was passed in.
                if (!TextUtils.isEmpty(currentType) && currentType.contains("不可抵扣")) {
                    binding.arrowDeductionStatus.setVisibility(View.GONE);
                    deductionStatus = 0;
                }
                binding.deductionStatus.setText(getString(deductionStatus == 0 ? R.string.not_deducted : R.string.deducted));
            }
            // On this path no request is made and detailData stays null, so calculate and the
            // status dialog need a later showInvoiceDetail before they can store anything.
            if (invoice != null) {
                binding.etInvoiceCode.setText(invoice.getInvoiceCode());
                binding.etInvoiceNumber.setText(invoice.getInvoiceNo());
                binding.tvRideDate.setText(invoice.getInvoiceTime());
                binding.etAmounts.setText(invoice.getTotal());
                binding.tvPickupTime.setText(invoice.getPickupTime());
                binding.tvDropOffTime.setText(invoice.getDropoffTime());
                binding.mileage.setText(invoice.getDistance());
            } else {
                // With only an id, the form is locked and loading is shown until a presenter
                // callback dismisses it. The plain detail request is used only when there is no
                // ruleDetail and fromType is 0; the return skips the rule request.
                if (!TextUtils.isEmpty(invoiceId)) {
                    disableEdit(false);
                    showLoading("");
                    if (ruleDetail == null || TextUtils.isEmpty(ruleDetail)) {
                        if (fromType == 0) {
                            presenter.getInvoiceDetail(invoiceId, GlobalInfoOA.getInstance().getCompanyId());
                            return;
                        }
                    }
                    presenter.getInvoiceDetailRule(ruleList, GlobalInfoOA.getInstance().getCompanyId());
                } else {
                    // With neither an invoice nor an id, the form simply stays read-only and
                    // empty.
                    disableEdit(false);
                }
            }
        }
    }


    /**
     * Makes a type current, sets the row states it needs and recomputes. Setting the rate text
     * already runs calculate through the watcher; the final call makes sure calculate sees the
     * status and rate after the branch below has settled them.
     */
    void switchDeductionType(DeductionTypeBean bean) {
        currentType = bean.getDeductionName();
        currentDeductionType = bean;
        binding.inputDeductionType.setText(currentType);
        binding.etDeductionTaxRate.setText(bean.getTaxRate());
        // Non-deductible types lock the status to not deducted and force the rate to 0.00, so the
        // computed tax follows from a zero rate.
        if (!TextUtils.isEmpty(currentType) && currentType.contains("不可抵扣")) {
            binding.arrowDeductionStatus.setVisibility(View.GONE);
            deductionStatus = 0;
            binding.deductionStatus.setText(getString(deductionStatus == 0 ? R.string.not_deducted : R.string.deducted));
            binding.etDeductionTaxRate.setEnabled(false);
            binding.etDeductionTaxRate.setText("0.00");
        } else {
            // Otherwise editability follows isInputDeductionEdit, and the rate stays editable only
            // for "其他" types.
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
     * Derives the deduction tax and the untaxed amount from the type's formula, then writes all
     * deduction fields into detailData so getDetailData returns them. Needs detailData. A type
     * built from the arguments or the loaded detail has no formula until showDeductionType copies
     * one in, and without one nothing is computed.
     */
    void calculate(DeductionTypeBean bean) {
        // No type chosen yet means nothing to compute and detailData is left untouched.
        if (bean == null) {
            return;
        }
        // An empty amount or rate shows zeros and returns before detailData is updated, so it
        // keeps the last computed values.
        if (TextUtils.isEmpty(binding.etAmounts.getText())) {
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
        // A bean rebuilt without a formula returns here and leaves both displayed results as they
        // were.
        if (TextUtils.isEmpty(formula)) {
            return;
        }
        // The placeholders are replaced literally with the field texts. Example: formula
        // "total*taxRate" with amount 100.00 and rate 0.03 becomes "100.00*0.03", which the
        // calculator evaluates to two places.
        if (formula.contains("total")) {
            formula = formula.replace("total", binding.etAmounts.getText());
        }
        if (formula.contains("taxRate")) {
            formula = formula.replace("taxRate", binding.etDeductionTaxRate.getText());
        }
        binding.deductionTax.setText(new FormulaCalculator().calculate(formula, 2));
        // The untaxed amount comes from the amount text and the just-computed tax joined by "$",
        // which FormulaCalculator evaluates to two places.
        String increase = binding.etAmounts.getText() + "$" + binding.deductionTax.getText();
        binding.untaxedAmount.setText(new FormulaCalculator().calculate(increase, 2));

        // The results are stored only after a full computation, so getDetailData returns the
        // values that are on screen.
        detailData.setInputDeductionType(bean.getDeductionName());
        detailData.setInputDeductionState(deductionStatus);
        detailData.setInputDeductionTax(binding.deductionTax.getText().toString());
        detailData.setInputDeductionNoTax(binding.untaxedAmount.getText().toString());
        detailData.setInputDeductionTaxRate(binding.etDeductionTaxRate.getText().toString());
    }

    /**
     * Builds a fresh dialog on each call; the local binding hides the field, so this.binding is
     * used for the fragment's own views.
     */
    void showDeductionStatus() {
        Dialog dialog = new Dialog(mActivity);
        DialogDeductionStatusBinding binding = DialogDeductionStatusBinding.bind(LayoutInflater.from(mActivity).inflate(R.layout.dialog_deduction_status, null));
        binding.deducted.setOnClickListener(v -> {
            // A choice updates both the field and detailData, because calculate copies
            // deductionStatus only when it next runs.
            deductionStatus = 1;
            detailData.setInputDeductionState(1);
            this.binding.deductionStatus.setText(getString(R.string.deducted));
            dialog.dismiss();
        });
        binding.notDeducted.setOnClickListener(v -> {
            deductionStatus = 0;
            detailData.setInputDeductionState(0);
            this.binding.deductionStatus.setText(getString(R.string.not_deducted));
            dialog.dismiss();
        });
        LinearLayout.LayoutParams md = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉系统默认Dialog标题
        dialog.setContentView(binding.getRoot().getRootView(), md);//应用XML自定义布局
        dialog.setCanceledOnTouchOutside(true);//点击对话框以外的区域可取消对话框
        dialog.setCancelable(true);
        dialog.setOnDismissListener(d -> {
        });
        dialog.show();
    }

    /**
     * Checks run in order and stop at the first failure with a toast: code, number, ride date
     * present and not overdue per TimeUtils.isOverdue, amount present and above zero, then
     * mileage, which may be empty but not negative.
     */
    public boolean inputCheck() {
        if (TextUtils.isEmpty(binding.etInvoiceCode.getText())) {
            ToastUtils.showToast(mActivity, getString(R.string.require_invoice_code));
            return false;
        } else if (TextUtils.isEmpty(binding.etInvoiceNumber.getText())) {
            ToastUtils.showToast(mActivity, getString(R.string.require_invoice_number));
            return false;
        } else if (TextUtils.isEmpty(binding.tvRideDate.getText())) {
            ToastUtils.showToast(mActivity, getString(R.string.require_ride_date));
            return false;
        } else if (TimeUtils.isOverdue(binding.tvRideDate.getText().toString())) {
            ToastUtils.showToast(mActivity, getString(R.string.ride_date_can_not_bigger));
            return false;
        } else if (TextUtils.isEmpty(binding.etAmounts.getText())) {
            ToastUtils.showToast(mActivity, getString(R.string.require_amounts));
            return false;
        } else if (new BigDecimal(binding.etAmounts.getText().toString()).doubleValue() <= 0) {
            ToastUtils.showToast(mActivity, getString(R.string.require_amounts_greater));
            return false;
        } else if (!TextUtils.isEmpty(binding.mileage.getText())
                && new BigDecimal(binding.mileage.getText().toString()).doubleValue() < 0) {
            ToastUtils.showToast(mActivity, getString(R.string.require_mileage_greater));
            return false;
        }
        return true;
    }

    /**
     * Returns null when validation fails; otherwise returns the seven form fields as strings.
     */
    public Map<String, Object> getInvoiceMap() {
        if (!inputCheck()) {
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("total", this.binding.etAmounts.getText().toString());
        map.put("invoiceTime", this.binding.tvRideDate.getText().toString());
        map.put("invoiceCode", this.binding.etInvoiceCode.getText().toString());
        map.put("invoiceNo", this.binding.etInvoiceNumber.getText().toString());
        map.put("distance", this.binding.mileage.getText().toString());
        map.put("pickupTime", this.binding.tvPickupTime.getText().toString());
        map.put("dropoffTime", this.binding.tvDropOffTime.getText().toString());
        // The invoice type is added only once a loaded detail with an id exists, and its id fills
        // invoiceId if that is still empty.
        if (detailData != null && !TextUtils.isEmpty(detailData.getId())) {
            if (TextUtils.isEmpty(invoiceId)) {
                invoiceId = detailData.getId();
            }
            map.put("invoiceType", detailData.getInvoiceType());
            map.put("invoiceTypeName", detailData.getInvoiceTypeName());
        }
        return map;
    }

    /**
     * Dismisses loading when validation fails, so a caller that shows loading first does not leave
     * it up.
     */
    public void saveChange() {
        if (!inputCheck()) {
            dismissLoading();
            return;
        }
        JSONObject jsonObject;
        try {
            // Starts from a copy of the loaded detail's JSON, so every other field is sent back
            // unchanged and only the seven form fields are overwritten.
            jsonObject = new JSONObject(detailData.getJsonObject().toString());
            jsonObject.put("total", this.binding.etAmounts.getText().toString());
            jsonObject.put("invoiceTime", this.binding.tvRideDate.getText().toString());
            jsonObject.put("invoiceCode", this.binding.etInvoiceCode.getText().toString());
            jsonObject.put("invoiceNo", this.binding.etInvoiceNumber.getText().toString());
            jsonObject.put("distance", this.binding.mileage.getText().toString());
            jsonObject.put("pickupTime", this.binding.tvPickupTime.getText().toString());
            jsonObject.put("dropoffTime", this.binding.tvDropOffTime.getText().toString());
            presenter.saveChange(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Clears the seven main fields only; the deduction rows, the use amount and detailData keep
     * their values.
     */
    public void clearData() {
        binding.tvRideDate.setText("");
        binding.tvPickupTime.setText("");
        binding.tvDropOffTime.setText("");
        binding.etAmounts.setText("");
        binding.mileage.setText("");
        binding.etInvoiceCode.setText("");
        binding.etInvoiceNumber.setText("");
    }

    /**
     * Returns without effect before the view exists. Enables the four text fields, restores their
     * hints and marks, and hides the status row and the whole deduction block while editing.
     */
    public void enableEdit() {
        if (binding == null) {
            return;
        }
        binding.etAmounts.setEnabled(true);
        binding.etInvoiceCode.setEnabled(true);
        binding.etInvoiceNumber.setEnabled(true);
        binding.mileage.setEnabled(true);
        binding.tvRideDate.setHint(getString(R.string.require_ride_date));
        binding.tvPickupTime.setHint(getString(R.string.require_pickup_time));
        binding.tvDropOffTime.setHint(getString(R.string.require_drop_off_time));
        binding.etAmounts.setHint(getString(R.string.require_amounts));
        binding.mileage.setHint(getString(R.string.require_mileage));
        binding.etInvoiceCode.setHint(getString(R.string.require_invoice_code));
        binding.etInvoiceNumber.setHint(getString(R.string.require_invoice_number));
        binding.flagInvoiceCode.setVisibility(View.VISIBLE);
        binding.flagInvoiceNumber.setVisibility(View.VISIBLE);
        binding.flagRideDate.setVisibility(View.VISIBLE);
        binding.flagAmounts.setVisibility(View.VISIBLE);
        binding.viewArrow.setVisibility(View.VISIBLE);
        binding.arrowPickupTime.setVisibility(View.VISIBLE);
        binding.arrowDropOffTime.setVisibility(View.VISIBLE);
        binding.viewStatus.setVisibility(View.GONE);
        binding.viewInputDeductionType.setVisibility(View.GONE);
        binding.viewDeductionStatus.setVisibility(View.GONE);
        binding.viewDeductionTaxRate.setVisibility(View.GONE);
        binding.viewDeductionTax.setVisibility(View.GONE);
        binding.viewUntaxedAmount.setVisibility(View.GONE);
    }

    /**
     * With refreshData true, the form is first refilled from detailData, which discards unsaved
     * edits. The amount and mileage are then normalised the same way as on losing focus.
     */
    public void disableEdit(boolean refreshData) {
        if (refreshData) {
            showInvoiceDetail(detailData);
        }
        binding.etAmounts.setEnabled(false);
        binding.etInvoiceCode.setEnabled(false);
        binding.etInvoiceNumber.setEnabled(false);
        binding.mileage.setEnabled(false);
        if (!TextUtils.isEmpty(binding.etAmounts.getText())) {
            binding.etAmounts.setText(new FormulaCalculator().calculate(binding.etAmounts.getText().toString() + "+0", 2));
        }
        if (!TextUtils.isEmpty(binding.mileage.getText())) {
            binding.mileage.setText(new FormulaCalculator().calculate(binding.mileage.getText().toString() + "+0", 2));
        }
        binding.tvRideDate.setHint("");
        binding.tvPickupTime.setHint("");
        binding.tvDropOffTime.setHint("");
        binding.etAmounts.setHint("");
        binding.mileage.setHint("");
        binding.etInvoiceCode.setHint("");
        binding.etInvoiceNumber.setHint("");
        binding.flagInvoiceCode.setVisibility(View.INVISIBLE);
        binding.flagInvoiceNumber.setVisibility(View.INVISIBLE);
        binding.flagRideDate.setVisibility(View.INVISIBLE);
        binding.flagAmounts.setVisibility(View.INVISIBLE);
        binding.viewArrow.setVisibility(View.INVISIBLE);
        binding.arrowPickupTime.setVisibility(View.INVISIBLE);
        binding.arrowDropOffTime.setVisibility(View.INVISIBLE);
        // The status row comes back; the deduction rows are left as showInvoiceDetail last set
        // them.
        binding.viewStatus.setVisibility(View.VISIBLE);
    }


    /**
     * Does nothing until deduction types have been loaded; the dialog is built once around the
     * shared adapter.
     */
    public void showTypeSelect() {
        if (typeAdapter.getItemCount() == 0) {
            return;
        }
        if (dialog == null) {
            dialog = new Dialog(mActivity);
            ListPopupwindowLayoutBinding binding = ListPopupwindowLayoutBinding.bind(LayoutInflater.from(mActivity).inflate(R.layout.list_popupwindow_layout, null));
            binding.list.setLayoutManager(new LinearLayoutManager(mActivity));
            binding.list.setAdapter(typeAdapter);
            LinearLayout.LayoutParams md = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉系统默认Dialog标题
            dialog.setContentView(binding.getRoot().getRootView(), md);//应用XML自定义布局
            dialog.setCanceledOnTouchOutside(true);//点击对话框以外的区域可取消对话框
            dialog.setCancelable(true);
            dialog.setOnDismissListener(a -> {
                dialog.dismiss();
            });
        }
        dialog.show();
    }

    @Override
    public void showErrorMsg(String msg) {

    }

    @Override
    public void showErrorMsg(String errorCode, String msg) {

    }

    /**
     * Presenter callback after a detail request. An empty id means no invoice: the detail activity
     * is told through setDelete, batch recognition just stops loading, and any other host goes on
     * and fills the form.
     */
    @Override
    public void showInvoiceDetail(InvoiceDetailBean bean) {
        if (mActivity == null) {
            return;
        }
        if ((mActivity instanceof InvoiceDetailActivity) && TextUtils.isEmpty(bean.getId())) {
            ((InvoiceDetailActivity) mActivity).setDelete();
            dismissLoading();
            return;
        }
        if (mActivity instanceof BatchRecognitionActivity && TextUtils.isEmpty(bean.getId())) {
            dismissLoading();
            return;
        }

        // Locks the form before detailData is replaced, so calculate and the watchers run against
        // the previous data.
        disableEdit(false);
        this.detailData = bean;
        invoiceId = bean.getId();
        // Loading is dismissed here only when the host's current fragment index is 0; otherwise it
        // stays up until the deduction branch below or showDeductionType dismisses it.
        if (mActivity instanceof InvoiceDetailActivity) {
            if (((InvoiceDetailActivity) mActivity).getCurrentFragment() == 0) {
                dismissLoading();
            }
            ((InvoiceDetailActivity) mActivity).setAgent("1".equals(bean.getIsAgent()) ? View.VISIBLE : View.GONE);
            ((InvoiceDetailActivity) mActivity).setInvoiceInfo(bean, true);
        } else {
            // Outside the detail activity, only a RecognitionFragment parent gets the agent flag
            // and invoice info.
            if (getParentFragment() != null && getParentFragment() instanceof RecognitionFragment) {
                if (((RecognitionFragment) getParentFragment()).getCurrentFragment() == 0) {
                    dismissLoading();
                }
                ((RecognitionFragment) getParentFragment()).setAgent("1".equals(bean.getIsAgent()) ? View.VISIBLE : View.GONE);
                ((RecognitionFragment) getParentFragment()).setInvoiceInfo(bean, true);
            }
        }
        binding.etInvoiceCode.setText(bean.getInvoiceCode());
        binding.etInvoiceNumber.setText(bean.getInvoiceNo());
        binding.tvRideDate.setText(bean.getInvoiceTime());
        binding.tvPickupTime.setText(bean.getPickupTime());
        binding.tvDropOffTime.setText(bean.getDropoffTime());
        binding.etAmounts.setText(bean.getTotal());
        binding.mileage.setText(bean.getDistance());
        binding.status.setText(bean.getStatusStr());
        // No strategy in the arguments: the row appears only if the server has a strategy and
        // fromType is not 0, showing the unused amount read-only.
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
            // A strategy from the arguments overrides the one in detailData. "1" fixes the use
            // amount to the unused amount; any other value uses useMoney unless it is empty,
            // "null" or "0.00", and falls back to the unused amount in that case.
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
        // The deduction block is shown only when the server sets inputDeduction to 1.
        if (bean.getInputDeduction() == 1) {
            binding.viewInputDeductionType.setVisibility(View.VISIBLE);
            binding.viewDeductionStatus.setVisibility(View.VISIBLE);
            binding.viewDeductionTaxRate.setVisibility(View.VISIBLE);

            binding.viewDeductionTax.setVisibility(View.VISIBLE);
            binding.viewUntaxedAmount.setVisibility(View.VISIBLE);
            // With no type chosen yet, the server's deduction values fill the rows; an existing
            // choice (from the arguments or an earlier load) is written into detailData instead of
            // being overwritten.
            if (TextUtils.isEmpty(currentType)) {
                currentType = bean.getInputDeductionType();
                deductionStatus = bean.getInputDeductionState();
                binding.inputDeductionType.setText(TextUtils.isEmpty(currentType) ? "" : currentType);
                if (!TextUtils.isEmpty(currentType) && currentType.contains("不可抵扣")) {
                    binding.arrowDeductionStatus.setVisibility(View.GONE);
                    deductionStatus = 0;
                }
                binding.deductionStatus.setText(getString(deductionStatus == 0 ? R.string.not_deducted : R.string.deducted));
                binding.etDeductionTaxRate.setText(TextUtils.isEmpty(bean.getInputDeductionTaxRate()) ? "0.00" : bean.getInputDeductionTaxRate());
                binding.deductionTax.setText(TextUtils.isEmpty(bean.getInputDeductionTax()) ? "0.00" : bean.getInputDeductionTax());
                binding.untaxedAmount.setText(TextUtils.isEmpty(bean.getInputDeductionNoTax()) ? "0.00" : bean.getInputDeductionNoTax());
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
            // The type list arrives in showDeductionType, which also dismisses the loading dialog.
            presenter.getDeductionType(bean.getInvoiceType());
        } else {
            binding.viewInputDeductionType.setVisibility(View.GONE);
            binding.viewDeductionStatus.setVisibility(View.GONE);
            binding.viewDeductionTaxRate.setVisibility(View.GONE);
            binding.viewDeductionTax.setVisibility(View.GONE);
            binding.viewUntaxedAmount.setVisibility(View.GONE);
            // No deduction block means no type request, so loading ends here.
            dismissLoading();
        }
    }

    @Override
    public void confirmOriginalSuccess() {

    }

    @Override
    public void showDeductionType(List<DeductionTypeBean> typeBeans) {
        // An empty or null list leaves the adapter as it was, but loading is still dismissed.
        if (typeBeans != null && !typeBeans.isEmpty()) {
            typeAdapter.setData(typeBeans);
            // With no current type, the first entry becomes the default and switchDeductionType
            // computes its values.
            if (TextUtils.isEmpty(currentType)) {
                currentType = typeBeans.get(0).getDeductionName();
                currentDeductionType = typeBeans.get(0);
                switchDeductionType(typeBeans.get(0));
            } else {
                // A type rebuilt from a name alone gets its formula, type name, id and number from
                // the entry with the same name; if several match, the last one wins. No
                // recalculation runs here, so the displayed values stay until the amount or rate
                // next changes.
                if (currentDeductionType != null && TextUtils.isEmpty(currentDeductionType.getCaculateFormula())) {
                    for (DeductionTypeBean bean : typeBeans) {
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
    public void showScanCodeResult(ScanCodeResultBean bean) {

    }

    /**
     * Relocks the form without refilling it, so the values just saved stay on screen.
     */
    @Override
    public void saveSuccess() {
        disableEdit(false);
        if (mActivity instanceof InvoiceDetailActivity) {
            ((InvoiceDetailActivity) mActivity).setFinishModify(true);
        }
    }

    @Override
    public void onAddAttachmentSuccess() {

    }

    @Override
    public void onAddAttachmentFailed(String msg) {

    }

    @Override
    public void showAttachList(String targetId, List<AttachItem> data) {

    }

    /**
     * Shows the shared loading dialog only when none is up yet, so repeated calls do not stack
     * dialogs.
     */
    @Override
    public void showLoading(String msg) {
        if (!LoadingDialogs.isShow()) {
            LoadingDialogs.createLoadingDialog(mActivity, msg);
        }
    }

    @Override
    public void dismissLoading() {
        LoadingDialogs.cancelDialog();
    }

    @Override
    public void showFailureMsg(String msg) {
        // msg is used as a string resource name, and Android resource names cannot start with a
        // digit, so such codes get an "a" prefix; for example "0101" is looked up as "a0101".
        if (msg.startsWith("0")) {
            msg = "a" + msg;
        }
        int stringId = mActivity.getResources().getIdentifier(msg, "string", mActivity.getPackageName());
        if (stringId > 0) {
            ToastUtils.showToast(mActivity, getString(stringId));
        } else {
            // Fallback for four known codes when the lookup finds nothing; any other unknown
            // message shows no toast.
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

    /**
     * Chooses the request the same way onViewCreated does, but the rule request sends ruleList as
     * it was built from the arguments in onViewCreated.
     */
    public void requestData(String id) {
        this.invoiceId = id;
        if (ruleDetail == null || TextUtils.isEmpty(ruleDetail)) {
            if (fromType == 0) {
                presenter.getInvoiceDetail(invoiceId, GlobalInfoOA.getInstance().getCompanyId());
                return;
            }
        }
        presenter.getInvoiceDetailRule(ruleList, GlobalInfoOA.getInstance().getCompanyId());
    }

    /**
     * Copies the on-screen use amount into detailData only while that row is visible, then returns
     * the shared instance rather than a copy.
     */
    public InvoiceDetailBean getDetailData() {
        if (binding.viewUseAmount.getVisibility() == View.VISIBLE) {
            detailData.setUseMoney(binding.etUseAmount.getText().toString());
        }
        return detailData;
    }

    /**
     * Resets the use amount to the unused amount; the field's watcher still applies its range
     * checks to the new text.
     */
    public void setUseMoney() {
        binding.etUseAmount.setText(noUseMoney);
    }
}
