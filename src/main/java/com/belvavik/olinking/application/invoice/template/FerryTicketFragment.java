/*
 * Drives a form for one invoice: code, number, date, total, an optional used-amount row and an
 * optional input-deduction block with type, status, tax rate, tax and untaxed amount. Values come
 * either from fragment arguments or from GetInvoiceDetailPresenter. The presenter calls back
 * showInvoiceDetail and then, for deductible invoices, showDeductionType. These fill the views and
 * the shared state in detailData, currentType, currentDeductionType and deductionStatus. Changes
 * to the type or the rate go through calculate, which writes its results back into detailData. The
 * host reads or saves the form through inputCheck, getInvoiceMap, saveChange, enableEdit,
 * disableEdit and getDetailData, and most of these assume showInvoiceDetail has already stored
 * detailData.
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
import com.belvavik.olinking.databinding.FragmentFerryTicketBinding;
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
 * Receives the presenter's results through IGetInvoiceDetailView, so every network response ends
 * up in one of the override methods below.
 */
public class FerryTicketFragment extends Fragment implements IGetInvoiceDetailView {

    /**
     * Assigned in onCreateView and null before it; only enableEdit checks for null, and every
     * other method assumes the view exists.
     */
    FragmentFerryTicketBinding binding;
    FragmentActivity mActivity;
    GetInvoiceDetailPresenter presenter;
    /**
     * Stays null until showInvoiceDetail stores the server bean, yet calculate, the status dialog
     * buttons, saveChange and getDetailData all dereference it.
     */
    InvoiceDetailBean detailData;
    /**
     * Taken from the arguments, then replaced by showInvoiceDetail, requestData or, when still
     * empty, by getInvoiceMap.
     */
    String invoiceId;
    /**
     * JSON body for the rule-based detail request, holding the keys invoiceIds and ruleDetail; it
     * is built once in onViewCreated and requestData reuses it unchanged.
     */
    private String ruleList;
    int fromType;//来源
    /**
     * A non-empty value, or a non-zero fromType, sends loads to getInvoiceDetailRule instead of
     * getInvoiceDetail.
     */
    String ruleDetail;

    int deductionStatus;//用来记录抵扣状态，因为其他类型的发票属性里面没有抵扣类型和抵扣状态的属性，所以用变量来记录下
    /**
     * Holds the list delivered by showDeductionType; showTypeSelect does nothing while the list is
     * empty.
     */
    DeductionTypeAdapter typeAdapter;
    String currentType;//用来记录当前的发票抵扣类型
    /**
     * strategyType, useMoney and noUseMoney come from the arguments; when strategyType is set they
     * override the server values in showInvoiceDetail and bound the used-amount watcher.
     */
    String strategyType;
    String useMoney;
    String noUseMoney;
    DeductionTypeBean currentDeductionType;//用来记录抵扣类型实体类

    /**
     * Type-selection dialog, built lazily by showTypeSelect and reused for later opens; the
     * adapter click dismisses it.
     */
    Dialog dialog;

    private int isInputDeductionEdit;//抵扣类型权限

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated without a parent; the fragment manager attaches the returned root
        // itself.
        binding = FragmentFerryTicketBinding.inflate(getLayoutInflater());
        return binding.getRoot().getRootView();
    }

    /**
     * Installs every listener first and only then applies the arguments, so the setText calls made
     * while loading already fire the watchers, such as the tax-rate recalculation.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mActivity = requireActivity();
        presenter = new GetInvoiceDetailPresenter(this, mActivity);
        // Each numeric field gets a DecimalLimitTextWatcher built with the argument 12.
        binding.etInvoiceAmount.addTextChangedListener(new DecimalLimitTextWatcher(binding.etInvoiceAmount, 12));
        binding.etDeductionTaxRate.addTextChangedListener(new DecimalLimitTextWatcher(binding.etDeductionTaxRate, 12));
        // Extends the base watcher so the used amount is clamped after the base check has run:
        // first to the invoice total, then to the unused balance noUseMoney.
        binding.etUseAmount.addTextChangedListener(new DecimalLimitTextWatcher(binding.etUseAmount, 12) {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Skips clamping while the field is read-only, when no strategy applies, or when
                // the text is empty. Otherwise detailData must already be loaded, because its
                // total is read below.
                if (!binding.etUseAmount.isEnabled() || TextUtils.isEmpty(strategyType) || TextUtils.isEmpty(s)) {
                    return;
                }
                BigDecimal useAmount = new BigDecimal(s.toString());
                BigDecimal total = new BigDecimal(detailData.getTotal());
                // Example with total 100.00 and noUseMoney 40.00: typing 120 resets the text to
                // 100.00 with a toast. That setText fires this watcher again, and because 40.00 is
                // below 100.00 the text then drops to 40.00 with a second toast. Typing 50 goes
                // straight to 40.00.
                if (total.compareTo(useAmount) < 0) {
                    binding.etUseAmount.setText(detailData.getTotal());
                    ToastUtils.showToast(mActivity.getApplicationContext(), mActivity.getString(R.string.tips_now_use_amount_beyond));
                } else if(!TextUtils.isEmpty(noUseMoney)) {
                    BigDecimal unUseAmount = new BigDecimal(noUseMoney);
                    if (unUseAmount.compareTo(useAmount) < 0) {
                        binding.etUseAmount.setText(noUseMoney);
                        ToastUtils.showToast(mActivity.getApplicationContext(), mActivity.getString(R.string.tips_now_use_amount_beyond_unused));
                    }
                }
            }
        });
        // The date picker acts only when isFastAction(800) returns true, and only while the amount
        // field is enabled, which stands for edit mode here. After a date is chosen, focus moves
        // to the amount field.
        binding.viewInvoiceDate.setOnClickListener(v -> {
            if (SystemUtils.isFastAction(800)) {
                if (!binding.etInvoiceAmount.isEnabled()) return;
                TimePickerView.initTimePicker(mActivity, 3, "", Calendar.getInstance(), date -> {
                    binding.tvInvoiceDate.setText(date);
                    binding.etInvoiceAmount.setFocusable(true);
                    binding.etInvoiceAmount.requestFocus();
                });
            }
        });
        // The arrow's visibility is the permission gate: showInvoiceDetail and switchDeductionType
        // show it only when deduction editing is allowed.
        binding.viewInputDeductionType.setOnClickListener(v -> {
            if (SystemUtils.isFastAction(800)) {
                if (binding.arrowInputDeductionType.getVisibility() == View.VISIBLE) {
                    showTypeSelect();
                }
            }
        });
        binding.viewDeductionStatus.setOnClickListener(v -> {
            if (SystemUtils.isFastAction(800)) {
                if (binding.arrowDeductionStatus.getVisibility() == View.VISIBLE) {
                    showDeductionStatus();
                }
            }
        });

        // A second watcher on the rate field recomputes on every change, including the
        // programmatic setText calls in switchDeductionType and showInvoiceDetail.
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
        // The dialog is dismissed before the switch so the list closes even if the recalculation
        // throws.
        typeAdapter.setClickListener((bean, position) -> {
            if (dialog != null) dialog.dismiss();
            switchDeductionType(bean);
        });

        // When focus leaves a non-empty amount, the text is rewritten as the FormulaCalculator
        // result of amount+0, so the field holds the calculator's formatted number and not the raw
        // input.
        binding.etInvoiceAmount.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus && !TextUtils.isEmpty(binding.etInvoiceAmount.getText())) {
                String editAmount = binding.etInvoiceAmount.getText().toString() + "+0";
                FormulaCalculator calculator = new FormulaCalculator();
                String result = calculator.calculate(editAmount, 2);
                binding.etInvoiceAmount.setText(result);
            }
        });

        if (getArguments() != null) {
            Bundle bundle = getArguments();
            InvoiceDetailBean invoiceDetailBean = (InvoiceDetailBean) bundle.getSerializable("invoice");
            invoiceId = bundle.getString("id");
            fromType = bundle.getInt("fromType",0);
            ruleDetail = bundle.getString("ruleDetail");

            // Example: id A with no ruleDetail gives the map invoiceIds=A, ruleDetail=[], and
            // GsonUtils serializes it as the body for the rule-based request.
            Map<String, Object> invoiceIds = new HashMap<>();
            invoiceIds.put("invoiceIds", invoiceId);
            if(null != ruleDetail && !TextUtils.isEmpty(ruleDetail)){
                invoiceIds.put("ruleDetail", ruleDetail);
            }else{
                invoiceIds.put("ruleDetail", "[]");
            }
            ruleList = GsonUtils.Java2Json(invoiceIds);

            // isEdit defaults to 0; only the value 1 unlocks the deduction arrows and the
            // used-amount field.
            isInputDeductionEdit = bundle.getInt("isEdit",0);
            strategyType = bundle.getString("strategyType");
            useMoney = bundle.getString("useMoney");
            noUseMoney = bundle.getString("noUseMoney");

            // When a deduction type is passed in, these argument values take precedence.
            // showInvoiceDetail later sees a non-empty currentType, keeps these view values and
            // copies them into detailData instead of using the server's.
            currentType = bundle.getString("inputDeductionType");
            if (!TextUtils.isEmpty(currentType)) {
                deductionStatus = bundle.getInt("inputDeductionState", 0);
                String rate = bundle.getString("inputDeductionTaxRate");
                String tax = bundle.getString("inputDeductionTax");
                String amount = bundle.getString("inputDeductionNoTax");


                // The rebuilt bean has no formula yet; showDeductionType fills the formula in
                // later from the matching server type.
                currentDeductionType = new DeductionTypeBean();
                currentDeductionType.setDeductionName(currentType);
                currentDeductionType.setTaxRate(rate);

                binding.inputDeductionType.setText(TextUtils.isEmpty(currentType) ? "" : currentType);
                binding.etDeductionTaxRate.setEnabled(!TextUtils.isEmpty(currentType) && currentType.contains("其他"));
                // Setting the rate fires calculate while the amount field is still empty, which
                // writes 0.00 into tax and untaxed amount. The next two lines must come after this
                // one so the passed-in values replace those zeros.
                binding.etDeductionTaxRate.setText(TextUtils.isEmpty(rate) ? "0.00" : rate);
                binding.deductionTax.setText(TextUtils.isEmpty(tax) ? "0.00" : tax);
                binding.untaxedAmount.setText(TextUtils.isEmpty(amount) ? "0.00" : amount);
                // A type whose name contains 不可抵扣 always forces the status to 0 and hides the
                // status arrow, whatever state was passed in.
                if(!TextUtils.isEmpty(currentType) && currentType.contains("不可抵扣")){
                    binding.arrowDeductionStatus.setVisibility(View.GONE);
                    deductionStatus=0;
                }
                binding.deductionStatus.setText(getString(deductionStatus == 0 ? R.string.not_deducted : R.string.deducted));
            }

            // Three start cases. A bean passed in fills the fields and leaves them editable. An id
            // alone locks the form, shows loading and fetches. Neither locks an empty form.
            if (invoiceDetailBean != null) {
                binding.etInvoiceCode.setText(invoiceDetailBean.getInvoiceCode());
                binding.etInvoiceNumber.setText(invoiceDetailBean.getInvoiceNo());
                binding.tvInvoiceDate.setText(invoiceDetailBean.getInvoiceTime());
                binding.etInvoiceAmount.setText(invoiceDetailBean.getTotal());
            } else if (!TextUtils.isEmpty(invoiceId)) {
                disableEdit(false);
                showLoading("");
                // && binds tighter than ||, so the rule endpoint is used when ruleDetail is
                // non-empty or fromType is non-zero. For example, fromType 1 without ruleDetail
                // still sends ruleList with ruleDetail [].
                if(null != ruleDetail && !TextUtils.isEmpty(ruleDetail) || fromType !=0){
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
     * Applies a chosen type. currentDeductionType is set before the rate text changes so the rate
     * watcher computes with the new bean's formula and not the old one.
     */
    void switchDeductionType(DeductionTypeBean bean) {
        currentType = bean.getDeductionName();
        currentDeductionType = bean;
        binding.inputDeductionType.setText(currentType);
        binding.etDeductionTaxRate.setText(bean.getTaxRate());
        // Non-deductible types force status 0 and lock the rate at 0.00. Other types allow editing
        // of status and rate only with permission 1, and the rate only for names containing 其他.
        if(!TextUtils.isEmpty(currentType) && currentType.contains("不可抵扣")){
            binding.arrowDeductionStatus.setVisibility(View.GONE);
            deductionStatus=0;
            binding.deductionStatus.setText(getString(R.string.not_deducted));
            binding.etDeductionTaxRate.setEnabled(false);
            binding.etDeductionTaxRate.setText("0.00");
        }else if (isInputDeductionEdit == 1) {
            binding.arrowDeductionStatus.setVisibility(View.VISIBLE);
            binding.etDeductionTaxRate.setEnabled(currentType.contains("其他"));
        } else {
            binding.arrowDeductionStatus.setVisibility(View.GONE);
            binding.etDeductionTaxRate.setEnabled(false);
        }
        // Recomputes once more with the settled rate, so one switch can run the calculation
        // several times through the watcher and this call.
        calculate(currentDeductionType);
    }

    /**
     * Recomputes tax and untaxed amount from the selected type's formula. Returns early with zeros
     * if either input is empty, and with nothing changed while bean has no formula. Beyond that,
     * detailData must be loaded.
     */
    void calculate(DeductionTypeBean bean) {
        if (bean == null) return;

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

        String formula = bean.getCaculateFormula();
        if (TextUtils.isEmpty(formula)) return;
        // Placeholders are replaced by the raw field text. For example, a formula total*taxRate
        // with amount 100 and rate 0.09 becomes 100*0.09 before it is evaluated with the second
        // argument 2.
        if (formula.contains("total")) {
            formula = formula.replace("total", binding.etInvoiceAmount.getText());
        }
        if (formula.contains("taxRate")) {
            formula = formula.replace("taxRate", binding.etDeductionTaxRate.getText());
        }
        FormulaCalculator calculator = new FormulaCalculator();
        String result = calculator.calculate(formula, 2);
        binding.deductionTax.setText(result);

        // The untaxed amount comes from a second formula, amount$tax, whose $ operator is defined
        // by FormulaCalculator. It reads the tax back from the view that was just set.
        formula = binding.etInvoiceAmount.getText() + "$" + binding.deductionTax.getText();
        result = new FormulaCalculator().calculate(formula, 2);
        binding.untaxedAmount.setText(result);

        // Each successful run stores the type, status, tax, untaxed amount and rate in detailData,
        // so a later saveChange or getDetailData carries them.
        detailData.setInputDeductionType(bean.getDeductionName());
        detailData.setInputDeductionState(deductionStatus);
        detailData.setInputDeductionTax(binding.deductionTax.getText().toString());
        detailData.setInputDeductionNoTax(binding.untaxedAmount.getText().toString());
        detailData.setInputDeductionTaxRate(binding.etDeductionTaxRate.getText().toString());
    }

    /**
     * Builds a new dialog on every call, unlike the cached type dialog. The local binding shadows
     * the field, which is why the handlers use this.binding.
     */
    void showDeductionStatus() {
        Dialog dialog = new Dialog(mActivity);
        DialogDeductionStatusBinding binding = DialogDeductionStatusBinding.bind(LayoutInflater.from(mActivity).inflate(R.layout.dialog_deduction_status, null));
        // Each choice updates the field, detailData and the label together, so the next calculate
        // and the saved JSON agree on the status.
        binding.deducted.setOnClickListener(v -> {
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
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot().getRootView(), params);
        dialog.setCanceledOnTouchOutside(true);// 设置点击Dialog外部任意区域关闭Dialog
        dialog.setCancelable(true);
        dialog.setOnDismissListener(d -> {
        });
        dialog.show();
    }

    /**
     * Checks run in a fixed order, and the first failure shows its toast and returns false, so
     * only one message appears at a time.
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
        // A date is also rejected whenever TimeUtils.isOverdue reports it for the displayed text.
        if (TimeUtils.isOverdue(binding.tvInvoiceDate.getText().toString())) {
            ToastUtils.showToast(mActivity, getString(R.string.invoice_date_can_not_bigger));
            return false;
        }
        if (TextUtils.isEmpty(binding.etInvoiceAmount.getText())) {
            ToastUtils.showToast(mActivity, getString(R.string.require_invoice_amount));
            return false;
        }
        // The amount must be strictly positive, so a value of 0.00 fails here even though it
        // passed the empty check.
        BigDecimal amont = new BigDecimal(binding.etInvoiceAmount.getText().toString());
        if (amont.doubleValue() <= 0d) {
            ToastUtils.showToast(mActivity, getString(R.string.require_invoice_amount_greater));
            return false;
        }

        return true;
    }

    /**
     * Returns null when validation fails, so callers must check before using the map.
     */
    public Map<String, Object> getInvoiceMap() {
        if (inputCheck()) {
            Map<String, Object> map = new HashMap<>();
            map.put("invoiceCode", binding.etInvoiceCode.getText().toString());
            map.put("invoiceNo", binding.etInvoiceNumber.getText().toString());
            map.put("invoiceTime", binding.tvInvoiceDate.getText().toString());
            map.put("total", binding.etInvoiceAmount.getText().toString());

            // Type fields are added only for an invoice that already has a server id, and that id
            // also fills an empty invoiceId.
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
        if (inputCheck()) {
            try {
                // Starts from a copy of the server JSON so every field the form does not edit is
                // sent back unchanged, and only the four edited values are overwritten.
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
            // A failed validation closes the loading dialog, so a dialog opened before the save
            // does not stay on screen.
            dismissLoading();
        }
    }

    /**
     * Clears only the four base fields; the deduction views, the used amount and detailData are
     * left as they are.
     */
    public void clearData() {
        binding.tvInvoiceDate.setText("");
        binding.etInvoiceAmount.setText("");
        binding.etInvoiceCode.setText("");
        binding.etInvoiceNumber.setText("");
    }

    /**
     * Guards against a null binding because the host may call this before the view exists. It
     * turns on manual entry and hides the whole deduction block and the status row.
     */
    public void enableEdit() {
        if (binding == null) return;

        binding.etInvoiceAmount.setEnabled(true);
        binding.etInvoiceCode.setEnabled(true);
        binding.etInvoiceNumber.setEnabled(true);

        binding.tvInvoiceDate.setHint(getString(R.string.require_invoice_date));
        binding.etInvoiceAmount.setHint(getString(R.string.require_invoice_amount));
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
     * With needUpdate true, the views are first refilled from detailData, which must then be
     * loaded. The amount is normalized with the same amount+0 formula as on focus loss.
     */
    public void disableEdit(boolean needUpdate) {
        if (needUpdate) showInvoiceDetail(detailData);
        binding.etInvoiceAmount.setEnabled(false);
        binding.etInvoiceCode.setEnabled(false);
        binding.etInvoiceNumber.setEnabled(false);
        if (!TextUtils.isEmpty(binding.etInvoiceAmount.getText())) {
            String editAmount = binding.etInvoiceAmount.getText().toString() + "+0";
            FormulaCalculator calculator = new FormulaCalculator();
            String result = calculator.calculate(editAmount, 2);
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
     * Opens nothing until deduction types have arrived. The dialog and its list are built on the
     * first call and shown again on later calls.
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
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(binding.getRoot().getRootView(), params);
            dialog.setCanceledOnTouchOutside(true);// 设置点击Dialog外部任意区域关闭Dialog
            dialog.setCancelable(true);
            dialog.setOnDismissListener(d -> {
                dialog.dismiss();
            });
        }
        dialog.show();
    }

    @Override
    public void showInvoiceDetail(InvoiceDetailBean invoiceDetail) {
        if (mActivity == null) return;
        // An empty id means nothing was found. InvoiceDetailActivity is told to mark the invoice
        // as deleted, and both that host and BatchRecognitionActivity return without storing the
        // bean. Any other host continues with the empty id.
        if (mActivity instanceof InvoiceDetailActivity && TextUtils.isEmpty(invoiceDetail.getId())) {
            ((InvoiceDetailActivity) mActivity).setDelete();
            dismissLoading();
            return;
        } else if (mActivity instanceof BatchRecognitionActivity && TextUtils.isEmpty(invoiceDetail.getId())) {
            dismissLoading();
            return;
        }
        disableEdit(false);
        detailData = invoiceDetail;
        invoiceId = invoiceDetail.getId();
        // The host activity, or a RecognitionFragment parent, gets the agent flag and the invoice
        // info. Loading is closed here only when the host's getCurrentFragment() returns 0.
        if (mActivity instanceof InvoiceDetailActivity) {
            if (((InvoiceDetailActivity) mActivity).getCurrentFragment() == 0) {
                dismissLoading();
            }

            ((InvoiceDetailActivity) mActivity).setAgent("1".equals(invoiceDetail.getIsAgent()) ? View.VISIBLE : View.GONE);
            ((InvoiceDetailActivity) mActivity).setInvoiceInfo(invoiceDetail, true);
        } else if (getParentFragment() != null && getParentFragment() instanceof RecognitionFragment) {
            if (((RecognitionFragment) getParentFragment()).getCurrentFragment() == 0) {
                dismissLoading();
            }

            ((RecognitionFragment) getParentFragment()).setAgent("1".equals(invoiceDetail.getIsAgent()) ? View.VISIBLE : View.GONE);
            ((RecognitionFragment) getParentFragment()).setInvoiceInfo(invoiceDetail, true);
        }


        binding.tvInvoiceDate.setText(invoiceDetail.getInvoiceTime());
        binding.etInvoiceAmount.setText(invoiceDetail.getTotal());
        binding.etInvoiceCode.setText(invoiceDetail.getInvoiceCode());
        binding.etInvoiceNumber.setText(invoiceDetail.getInvoiceNo());
        binding.status.setText(invoiceDetail.getStatusStr());
        // Without a strategy in the arguments, the server's strategy decides. The used amount is
        // shown, read-only and filled with noUseMoney, only when one exists and fromType is
        // non-zero.
        if (TextUtils.isEmpty(strategyType)) {
            if (TextUtils.isEmpty(detailData.getStrategyType())) {
                binding.viewUseAmount.setVisibility(View.GONE);
            }else {
                if (fromType == 0) {
                    binding.viewUseAmount.setVisibility(View.GONE);
                }else {
                    binding.viewUseAmount.setVisibility(View.VISIBLE);
                    binding.etUseAmount.setText(detailData.getNoUseMoney());
                    binding.etUseAmount.setEnabled(false);
                    binding.etUseAmount.setHint("");
                }
            }
        } else {
            // A passed-in strategy is copied into detailData. Strategy 1 always fixes the used
            // amount to noUseMoney, and the other strategies prefer useMoney unless it is empty,
            // the text null or 0.00.
            detailData.setStrategyType(strategyType);
            detailData.setNoUseMoney(noUseMoney);
            if (fromType == 0) {
                binding.viewUseAmount.setVisibility(View.GONE);
            }else {
                binding.viewUseAmount.setVisibility(View.VISIBLE);
            }
            if ("1".equals(strategyType)) {
                binding.etUseAmount.setEnabled(false);
                binding.etUseAmount.setText(noUseMoney);
                binding.etUseAmount.setHint("");
                detailData.setUseMoney(noUseMoney);
            } else {
                // Example: useMoney 0.00 and noUseMoney 30.00 fall through to the else branch, so
                // the field shows 30.00 and detailData records 30.00 as used.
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


        // For deductible invoices the loading dialog stays open until showDeductionType closes it,
        // while the else branch closes it here.
        if (invoiceDetail.getInputDeduction() == 1) {
            binding.viewInputDeductionType.setVisibility(View.VISIBLE);
            binding.viewDeductionStatus.setVisibility(View.VISIBLE);
            binding.viewDeductionTaxRate.setVisibility(View.VISIBLE);
            binding.viewDeductionTax.setVisibility(View.VISIBLE);
            binding.viewUntaxedAmount.setVisibility(View.VISIBLE);

            // With no type chosen yet, the server's stored deduction values are used. Otherwise
            // the values already on screen, from the arguments, are written into detailData.
            if (TextUtils.isEmpty(currentType)) {
                currentType = invoiceDetail.getInputDeductionType();
                deductionStatus = invoiceDetail.getInputDeductionState();
                if (!TextUtils.isEmpty(currentType)) {
                    currentDeductionType = new DeductionTypeBean();
                    currentDeductionType.setDeductionName(currentType);
                    currentDeductionType.setTaxRate(invoiceDetail.getInputDeductionTaxRate());
                }

                binding.inputDeductionType.setText(TextUtils.isEmpty(currentType) ? "" : currentType);
                if(!TextUtils.isEmpty(currentType) && currentType.contains("不可抵扣")){
                    binding.arrowDeductionStatus.setVisibility(View.GONE);
                    deductionStatus=0;
                }
                binding.deductionStatus.setText(getString(deductionStatus == 0 ? R.string.not_deducted : R.string.deducted));
                // This setText fires calculate, but the bean rebuilt just above has no formula, or
                // is null, so the server's tax and untaxed values set on the next lines stay in
                // place.
                binding.etDeductionTaxRate.setText(TextUtils.isEmpty(invoiceDetail.getInputDeductionTaxRate()) ? "0.00" : invoiceDetail.getInputDeductionTaxRate());
                binding.deductionTax.setText(TextUtils.isEmpty(invoiceDetail.getInputDeductionTax()) ? "0.00" : invoiceDetail.getInputDeductionTax());
                binding.untaxedAmount.setText(TextUtils.isEmpty(invoiceDetail.getInputDeductionNoTax()) ? "0.00" : invoiceDetail.getInputDeductionNoTax());
            } else {
                detailData.setInputDeductionType(currentType);
                detailData.setInputDeductionState(deductionStatus);
                detailData.setInputDeductionTax(binding.deductionTax.getText().toString());
                detailData.setInputDeductionNoTax(binding.untaxedAmount.getText().toString());
                detailData.setInputDeductionTaxRate(binding.etDeductionTaxRate.getText().toString());
            }


            if (isInputDeductionEdit == 1) {
                binding.arrowInputDeductionType.setVisibility(View.VISIBLE);
                if(!TextUtils.isEmpty(currentType) && currentType.contains("不可抵扣")){
                    binding.arrowDeductionStatus.setVisibility(View.GONE);
                }else{
                    binding.arrowDeductionStatus.setVisibility(View.VISIBLE);
                }
                binding.etDeductionTaxRate.setEnabled(!TextUtils.isEmpty(currentType) && currentType.contains("其他"));
            } else {
                binding.arrowInputDeductionType.setVisibility(View.GONE);
                binding.arrowDeductionStatus.setVisibility(View.GONE);
                binding.etDeductionTaxRate.setEnabled(false);
            }

            // Requests the types for this invoice type; the answer arrives in showDeductionType.
            presenter.getDeductionType(invoiceDetail.getInvoiceType());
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
    public void showDeductionType(List<DeductionTypeBean> list) {
        if (list != null && !list.isEmpty()) {
            typeAdapter.setData(list);
            if (TextUtils.isEmpty(currentType)) {
                currentType = list.get(0).getDeductionName();
                currentDeductionType = list.get(0);
                switchDeductionType(currentDeductionType);
            } else if (currentDeductionType != null && TextUtils.isEmpty(currentDeductionType.getCaculateFormula())) {
                for (DeductionTypeBean bean : list) {
                    if (bean.getDeductionName().equals(currentType)) {
                        // The recovered formula is not applied here; tax and untaxed amount keep
                        // their loaded values until the type or the rate next changes.
                        currentDeductionType.setCaculateFormula(bean.getCaculateFormula());
                        currentDeductionType.setTypeName(bean.getTypeName());
                        currentDeductionType.setId(bean.getId());
                        currentDeductionType.setTypeNo(bean.getTypeNo());
                    }
                }
            }
        }
        // Closes loading even for an empty or null list, so the dialog opened when loading started
        // always ends here.
        dismissLoading();
    }

    @Override
    public void saveSuccess() {
        disableEdit(false);
        if (mActivity instanceof InvoiceDetailActivity) {
            ((InvoiceDetailActivity) mActivity).setFinishModify(true);
        }

    }

    @Override
    public void showLoading(String msg) {
        // isShow prevents stacking a second loading dialog when several requests overlap.
        if (!LoadingDialogs.isShow()) {
            LoadingDialogs.createLoadingDialog(mActivity, msg);
        }
    }

    @Override
    public void dismissLoading() {
        LoadingDialogs.cancelDialog();
    }

    /**
     * Shows the message whose string resource has the same name as the error code. getIdentifier
     * returns 0 for names that do not exist, and the codes listed below then fall back to their
     * own strings. Any other unknown code shows no toast.
     */
    @Override
    public void showFailureMsg(String msg) {
        if (msg.startsWith("0")) {//errcode有以0开头的  需要补字母a xml里string命名不能以数字开头
            msg = "a" + msg;
        }
        int id = mActivity.getResources().getIdentifier(msg, "string", mActivity.getPackageName());
        if (id > 0) {
            ToastUtils.showToast(mActivity, getString(id));
        } else {//不在异常表中的errcode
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
        // Loading is closed on every failure path, including codes that produced no message.
        dismissLoading();
    }

    /**
     * Reloads with a new id. The rule-based branch sends ruleList as it was built in
     * onViewCreated, while the plain branch uses the new id.
     */
    public void requestData(String id) {
        invoiceId = id;
        if(null != ruleDetail && !TextUtils.isEmpty(ruleDetail) || fromType !=0){
            presenter.getInvoiceDetailRule(ruleList, GlobalInfoOA.getInstance().getCompanyId());
        }else{
            presenter.getInvoiceDetail(invoiceId, GlobalInfoOA.getInstance().getCompanyId());
        }
    }

    /**
     * The presenter callbacks from here through showScanCodeResult do nothing in this fragment.
     */
    @Override
    public void confirmOriginalSuccess() {

    }

    @Override
    public void showAttachList(String invoiceId, List<AttachItem> list) {

    }

    @Override
    public void onAddAttachmentSuccess() {

    }

    @Override
    public void onAddAttachmentFailed(String errMessage) {

    }

    @Override
    public void showErrorMsg(String invoiceId) {

    }

    @Override
    public void showErrorMsg(String msg, String field) {

    }

    @Override
    public void showScanCodeResult(ScanCodeResultBean result) {

    }

    /**
     * A visible used-amount row is copied into detailData first; a hidden row keeps the value
     * showInvoiceDetail stored.
     */
    public InvoiceDetailBean getDetailData() {
        if (binding.viewUseAmount.getVisibility() == View.VISIBLE) {
            detailData.setUseMoney(binding.etUseAmount.getText().toString());
        }
        return detailData;
    }

    /**
     * Resets the used amount to the unused balance, and while the field is enabled this setText
     * passes through the clamping watcher.
     */
    public void setUseMoney() {
        binding.etUseAmount.setText(noUseMoney);
    }
}
