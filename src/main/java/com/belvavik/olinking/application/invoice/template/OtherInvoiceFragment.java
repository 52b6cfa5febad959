/*
 * Shows one invoice of the "other" kind (date, amount, free-text content) and, when the loaded
 * invoice allows input-tax deduction, lets the user pick a deduction type and status and derives
 * the deduction tax and untaxed amount. onViewCreated wires the listeners and then either fills
 * the fields from a passed bean or asks GetInvoiceDetailPresenter for the detail. The detail comes
 * back through showInvoiceDetail, which stores it in detailData, sets up the use-amount and
 * deduction rows, and asks for the deduction types. showDeductionType then fills the type list
 * and, when no type is known yet, applies the first one. The host calls inputCheck, getInvoiceMap,
 * saveChange and getDetailData to read the fields back. Those calls, like calculate and the status
 * dialog, work on detailData, so a detail has to be shown before they run.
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
import com.belvavik.olinking.databinding.FragmentOtherInvoiceBinding;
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
 * Acts as the IGetInvoiceDetailView of its own GetInvoiceDetailPresenter, so loading and saving
 * results arrive through showInvoiceDetail, showDeductionType, saveSuccess and showFailureMsg; the
 * attachment, scan and error-message callbacks have empty bodies here.
 */
public class OtherInvoiceFragment extends Fragment implements IGetInvoiceDetailView {

    /**
     * Created in onCreateView. enableEdit returns early while it is null, but the other methods
     * use it directly, so they must only run after the view exists.
     */
    FragmentOtherInvoiceBinding binding;

    /**
     * Set only in showInvoiceDetail. calculate, the status dialog, saveChange and getDetailData
     * read or write it.
     */
    InvoiceDetailBean detailData;

    /**
     * Host activity taken in onViewCreated; its concrete type decides how showInvoiceDetail
     * reports the loaded detail back.
     */
    FragmentActivity mActivity;

    /**
     * Seeded from the "id" argument, replaced by requestData, and overwritten with the loaded
     * detail's id in showInvoiceDetail.
     */
    String invoiceId;

    /**
     * 是否允许修改, 0不允许，1允许
     */
    private int isInputDeductionEdit;

    /**
     * 规则请求参数json
     */
    private String ruleList;

    /**
     * From the "fromType" argument, default 0. Any non-zero value routes loading through the rule
     * request and lets the use-amount row become visible.
     */
    int fromType;
    /**
     * When non-empty it is sent as "ruleDetail" in the rule request; when null or empty the string
     * "[]" is sent instead.
     */
    String ruleDetail;//规则详情

    /**
     * Caller-supplied strategy. When set, it overrides the loaded detail's strategy, and the value
     * "1" locks the use amount to noUseMoney.
     */
    String strategyType;
    /**
     * Ignored when empty, the text "null" or "0.00"; noUseMoney is shown instead.
     */
    String useMoney;//本单可用金额
    /**
     * Second upper bound for a typed use amount, next to the invoice total.
     */
    String noUseMoney;//未使用金额

    /**
     * Substring checks on this name decide whether the rate is editable and whether the status is
     * forced to 0.
     */
    String currentType;//抵扣类型
    /**
     * 0 shows R.string.not_deducted and any other value R.string.deducted.
     */
    int deductionStatus;//抵扣状态
    /**
     * When rebuilt from arguments or from the detail it holds only a name and a rate, so calculate
     * returns early until showDeductionType copies in the formula, type name, id and type number
     * from the matching server entry.
     */
    DeductionTypeBean currentDeductionType;//抵扣类型详情信息

    /**
     * Built with this fragment as its view, so every request answers through the callbacks below.
     */
    GetInvoiceDetailPresenter presenter;

    /**
     * Filled by showDeductionType; while it is empty, showTypeSelect does nothing.
     */
    DeductionTypeAdapter typeAdapter;

    /**
     * Type-picker dialog, built once in showTypeSelect and reused; the adapter's click listener
     * dismisses it before applying the chosen type.
     */
    Dialog dialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the fragment's own inflater and no container; the binding root is the fragment's
        // view.
        binding = FragmentOtherInvoiceBinding.inflate(getLayoutInflater());
        return binding.getRoot().getRootView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Listeners are attached before the arguments are read, so text set from the arguments
        // already passes through the watchers, including the rate watcher that calls calculate.
        super.onViewCreated(view, savedInstanceState);
        // requireActivity throws when the fragment is not attached; the presenter gets this
        // activity as its context.
        mActivity = requireActivity();
        presenter = new GetInvoiceDetailPresenter(this, mActivity);

        binding.etInvoiceContent.setFilters(new InputFilter[]{FilterUtils.lengthFilter(50), FilterUtils.emojiFilter()});
        // Each numeric field gets a DecimalLimitTextWatcher built with the field and 12. The
        // use-amount watcher extends it so that its own clamp runs after the base handling.
        binding.etInvoiceAmount.addTextChangedListener(new DecimalLimitTextWatcher(binding.etInvoiceAmount, 12));
        binding.etDeductionTaxRate.addTextChangedListener(new DecimalLimitTextWatcher(binding.etDeductionTaxRate, 12));
        binding.etUseAmount.addTextChangedListener(new DecimalLimitTextWatcher(binding.etUseAmount, 12) {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Only editable states are clamped, so values written by code while the field is
                // disabled are kept as they are.
                if (binding.etUseAmount.isEnabled()) {
                    if (!TextUtils.isEmpty(strategyType) && !TextUtils.isEmpty(s)) {
                        BigDecimal useAmount = new BigDecimal(s.toString());
                        // The total is checked first, then the unused amount. With total 100.00
                        // and noUseMoney 60.00, typing 80 passes the total check, exceeds 60 and
                        // is reset to 60.00. Typing 120 is reset to 100.00; because setText
                        // re-enters this watcher, 100.00 is then above 60.00 and is reset again to
                        // 60.00, so the user sees two toasts.
                        if (new BigDecimal(detailData.getTotal()).compareTo(useAmount) < 0) {
                            binding.etUseAmount.setText(detailData.getTotal());
                            ToastUtils.showToast(mActivity.getApplicationContext(), mActivity.getString(R.string.tips_now_use_amount_beyond));
                        } else {
                            //使用金额不能超过未使用金额
                            if (!TextUtils.isEmpty(noUseMoney) && new BigDecimal(noUseMoney).compareTo(useAmount) < 0) {
                                binding.etUseAmount.setText(noUseMoney);
                                ToastUtils.showToast(mActivity.getApplicationContext(), mActivity.getString(R.string.tips_now_use_amount_beyond_unused));
                            }
                        }
                    }
                }
            }
        });

        // The click is acted on only when SystemUtils.isFastAction(800) returns true. The picker
        // opens only while the amount field is enabled, so date editing follows the state that
        // enableEdit and disableEdit toggle.
        binding.viewInvoiceDate.setOnClickListener(v -> {
            if (SystemUtils.isFastAction(800)) {
                if (binding.etInvoiceAmount.isEnabled()) {
                    // Starts at the current time. The chosen date string goes straight into the
                    // date text, which inputCheck later validates.
                    TimePickerView.initTimePicker(mActivity, 3, "", Calendar.getInstance(), date -> {
                        binding.tvInvoiceDate.setText(date);
                        //选择日期后焦点跳到金额
                        binding.etInvoiceAmount.setFocusable(true);
                        binding.etInvoiceAmount.requestFocus();
                    });
                }
            }
        });

        // Arrow visibility works as the edit flag: showInvoiceDetail shows these arrows only when
        // isInputDeductionEdit is 1, and hides the status arrow for non-deductible names, so
        // hidden arrows make the rows inert.
        binding.viewInputDeductionType.setOnClickListener(v -> {
            if (SystemUtils.isFastAction(800) && binding.arrowInputDeductionType.getVisibility() == View.VISIBLE) {
                showTypeSelect();
            }
        });

        binding.viewDeductionStatus.setOnClickListener(v -> {
            if (SystemUtils.isFastAction(800) && binding.arrowDeductionStatus.getVisibility() == View.VISIBLE) {
                showDeductionStatus();
            }
        });

        // Any change to the rate text, whether typed or set by code such as switchDeductionType,
        // recomputes the tax and the untaxed amount.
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
        typeAdapter.setClickListener((data, position) -> {
            if (dialog != null) {
                dialog.dismiss();
            }
            switchDeductionType(data);
        });

        // When the field loses focus, a non-empty amount is replaced by the calculator's result
        // for the text with "+0" appended, with 2 as the second argument. The field then holds the
        // calculator's output instead of the raw text.
        binding.etInvoiceAmount.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                //失去焦点 计算结果
                if (!TextUtils.isEmpty(binding.etInvoiceAmount.getText())) {
                    binding.etInvoiceAmount.setText(new FormulaCalculator().calculate(binding.etInvoiceAmount.getText().toString() + "+0", 2));
                }
            }
        });

        // Without arguments nothing is loaded and every field keeps its layout state.
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            // A passed bean only fills the date, amount and content; detailData stays unset.
            InvoiceDetailBean bean = (InvoiceDetailBean) bundle.getSerializable("invoice");
            invoiceId = bundle.getString("id");
            fromType = bundle.getInt("fromType", 0);
            ruleDetail = bundle.getString("ruleDetail");
            // Builds the rule request. For example, id "42" with no rule detail gives a Gson
            // object with invoiceIds "42" and ruleDetail set to the string "[]". requestData
            // rebuilds the same shape.
            Map<String, Object> map1 = new HashMap<>();
            map1.put("invoiceIds", invoiceId);
            if (ruleDetail != null && !TextUtils.isEmpty(ruleDetail)) {
                map1.put("ruleDetail", ruleDetail);
            } else {
                map1.put("ruleDetail", "[]");
            }
            ruleList = GsonUtils.Java2Json(map1);

            // Defaults to 0, which keeps the deduction rows read-only.
            isInputDeductionEdit = bundle.getInt("isEdit", 0);

            strategyType = bundle.getString("strategyType");
            useMoney = bundle.getString("useMoney");
            noUseMoney = bundle.getString("noUseMoney");

            // A non-empty type passed here takes precedence. showInvoiceDetail then skips reading
            // the deduction values from the loaded detail and writes these values into it instead.
            currentType = bundle.getString("inputDeductionType");
            if (!TextUtils.isEmpty(currentType)) {
                deductionStatus = bundle.getInt("inputDeductionState", 0);
                String rate = (bundle.getString("inputDeductionTaxRate"));
                String tax = (bundle.getString("inputDeductionTax"));
                String noTax = (bundle.getString("inputDeductionNoTax"));
                // Only the name and rate are known at this point, so calculate returns early until
                // showDeductionType adds the formula.
                currentDeductionType = new DeductionTypeBean();
                currentDeductionType.setDeductionName(currentType);
                currentDeductionType.setTaxRate(rate);
                binding.inputDeductionType.setText(TextUtils.isEmpty(currentType) ? "" : currentType);
                // Editable only for names containing 其他. showInvoiceDetail sets this again once
                // the detail arrives and also takes isInputDeductionEdit into account.
                binding.etDeductionTaxRate.setEnabled(!TextUtils.isEmpty(currentType) && currentType.contains("其他"));
                // Setting the rate fires the rate watcher and so calls calculate. The amount field
                // is still empty at this point, so calculate only writes zeros, and the next two
                // lines replace them with the passed values.
                binding.etDeductionTaxRate.setText(TextUtils.isEmpty(rate) ? "0.00" : rate);
                binding.deductionTax.setText(TextUtils.isEmpty(tax) ? "0.00" : tax);
                binding.untaxedAmount.setText(TextUtils.isEmpty(noTax) ? "0.00" : noTax);
                // Names containing 不可抵扣 hide the status arrow and force status 0, whatever the
                // argument said.
                if (!TextUtils.isEmpty(currentType) && currentType.contains("不可抵扣")) {
                    binding.arrowDeductionStatus.setVisibility(View.GONE);
                    deductionStatus = 0;
                }
                binding.deductionStatus.setText(getString(deductionStatus == 0 ? R.string.not_deducted : R.string.deducted));
            }
            // There are three paths. A passed bean fills the fields and leaves them editable. An
            // id alone locks the fields, shows loading and fetches the detail. With neither, the
            // fields are locked and nothing is loaded.
            if (bean != null) {
                binding.tvInvoiceDate.setText(bean.getInvoiceTime());
                binding.etInvoiceAmount.setText(bean.getTotal());
                binding.etInvoiceContent.setText(bean.getContent());
            } else if (!TextUtils.isEmpty(invoiceId)) {
                disableEdit(false);
                showLoading("");
                // The rule request is used when a rule detail exists or fromType is non-zero;
                // otherwise the plain detail is fetched by id. Both calls send the company id from
                // GlobalInfoOA.
                if ((ruleDetail != null && !TextUtils.isEmpty(ruleDetail)) || fromType != 0) {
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
     * Applies a type picked from the list, or the default chosen in showDeductionType. The rate
     * text set here already fires calculate through the rate watcher; the final call recomputes
     * once the rate and editability are settled.
     */
    void switchDeductionType(DeductionTypeBean deductionTypeBean) {
        currentType = deductionTypeBean.getDeductionName();
        currentDeductionType = deductionTypeBean;
        binding.inputDeductionType.setText(currentType);
        binding.etDeductionTaxRate.setText(deductionTypeBean.getTaxRate());
        // A non-deductible name forces status 0 and locks the rate at 0.00, whatever
        // isInputDeductionEdit allows.
        if (!TextUtils.isEmpty(currentType) && currentType.contains("不可抵扣")) {
            binding.arrowDeductionStatus.setVisibility(View.GONE);
            deductionStatus = 0;
            binding.deductionStatus.setText(getString(R.string.not_deducted));
            binding.etDeductionTaxRate.setEnabled(false);
            binding.etDeductionTaxRate.setText("0.00");
        } else {
            // Otherwise isInputDeductionEdit decides. With 1, the status arrow is shown and the
            // rate is editable only for names containing 其他; any other value locks both.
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
     * Derives the deduction tax and untaxed amount from the type's formula and mirrors them into
     * detailData. A null type or an empty formula leaves the outputs untouched. An empty amount or
     * an empty rate writes 0.00 to both outputs and leaves detailData as it is.
     */
    void calculate(DeductionTypeBean deductionTypeBean) {
        if (deductionTypeBean == null) {
            return;
        }
        if (TextUtils.isEmpty(binding.etInvoiceAmount.getText())) {
            binding.deductionTax.setText("0.00");
            binding.untaxedAmount.setText("0.00");
        } else {
            if (!TextUtils.isEmpty(binding.etDeductionTaxRate.getText())) {
                String formula = deductionTypeBean.getCaculateFormula();
                if (TextUtils.isEmpty(formula)) {
                    return;
                }
                // String.replace swaps every occurrence. For example, a formula
                // total*taxRate/(1+taxRate) with amount 113 and rate 0.13 becomes
                // 113*0.13/(1+0.13) before it is evaluated.
                if (formula.contains("total")) {
                    formula = formula.replace("total", binding.etInvoiceAmount.getText());
                }
                if (formula.contains("taxRate")) {
                    formula = formula.replace("taxRate", binding.etDeductionTaxRate.getText());
                }
                // The tax is computed first because the untaxed amount is built from the tax text
                // just shown.
                binding.deductionTax.setText(new FormulaCalculator().calculate(formula, 2));

                // Joins the amount and the tax with "$" for the calculator; amount 113 and tax
                // 13.00 give the expression 113$13.00.
                formula = binding.etInvoiceAmount.getText() + "$" + binding.deductionTax.getText();
                binding.untaxedAmount.setText(new FormulaCalculator().calculate(formula, 2));
                // Copying the results here makes getDetailData return the values on screen.
                detailData.setInputDeductionType(deductionTypeBean.getDeductionName());
                detailData.setInputDeductionState(deductionStatus);
                detailData.setInputDeductionTax(binding.deductionTax.getText().toString());
                detailData.setInputDeductionNoTax(binding.untaxedAmount.getText().toString());
                detailData.setInputDeductionTaxRate(binding.etDeductionTaxRate.getText().toString());
            } else {
                binding.deductionTax.setText("0.00");
                binding.untaxedAmount.setText("0.00");
            }
        }
    }

    /**
     * Builds a new status dialog on every call. The local dialog hides the type-picker field of
     * the same name, so the lambdas dismiss this one. Each choice updates deductionStatus,
     * detailData and the label together, without running calculate again.
     */
    void showDeductionStatus() {
        Dialog dialog = new Dialog(mActivity);
        DialogDeductionStatusBinding deductionStatusBinding = DialogDeductionStatusBinding.bind(LayoutInflater.from(mActivity).inflate(R.layout.dialog_deduction_status, null));

        deductionStatusBinding.deducted.setOnClickListener(v -> {
            deductionStatus = 1;
            detailData.setInputDeductionState(1);
            binding.deductionStatus.setText(getString(R.string.deducted));
            dialog.dismiss();
        });
        deductionStatusBinding.notDeducted.setOnClickListener(v -> {
            deductionStatus = 0;
            detailData.setInputDeductionState(0);
            binding.deductionStatus.setText(getString(R.string.not_deducted));
            dialog.dismiss();
        });

        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // requestWindowFeature has to come before setContentView. The content fills the width and
        // wraps its height.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(deductionStatusBinding.getRoot().getRootView(), layoutParams2);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.setOnDismissListener(dialog1 -> {

        });
        dialog.show();
    }

    /**
     * Checks run in order and stop at the first failure with a toast: a date is present,
     * TimeUtils.isOverdue is false for it, an amount is present, and the amount is above zero. For
     * example, "0.00" passes the presence check and fails the last one.
     */
    public boolean inputCheck() {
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
        if (new BigDecimal(binding.etInvoiceAmount.getText().toString()).doubleValue() <= 0) {
            ToastUtils.showToast(mActivity, getString(R.string.require_invoice_amount_greater));
            return false;
        }
        return true;
    }

    /**
     * Returns null when inputCheck fails, so callers must handle null. The map carries the trimmed
     * content, the date and the raw amount text. Invoice type and type name are added only when a
     * loaded detail has an id, and that id fills invoiceId if none was set.
     */
    public Map<String, Object> getInvoiceMap() {
        if (inputCheck()) {
            Map<String, Object> object = new HashMap<>();
            InvoiceDetailBean bean = new InvoiceDetailBean();
            bean.setTotal(binding.etInvoiceAmount.getText().toString());
            bean.setInvoiceTime(binding.tvInvoiceDate.getText().toString());
            bean.setContent(binding.etInvoiceContent.getText().toString());
            object.put("content", binding.etInvoiceContent.getText().toString().trim());
            object.put("invoiceTime", binding.tvInvoiceDate.getText().toString());
            object.put("total", binding.etInvoiceAmount.getText().toString());
            if (detailData != null && !TextUtils.isEmpty(detailData.getId())) {
                if (TextUtils.isEmpty(invoiceId)) {
                    invoiceId = detailData.getId();
                }
                object.put("invoiceType", detailData.getInvoiceType());
                object.put("invoiceTypeName", detailData.getInvoiceTypeName());
            }
            return object;
        }
        return null;
    }

    /**
     * Copies the loaded detail's JSON, overwrites content, invoiceTime and total, and hands it to
     * the presenter, which answers through saveSuccess or showFailureMsg. When validation fails,
     * the loading dialog is dismissed in case the caller has shown it. A JSONException only prints
     * its trace.
     */
    public void saveChange() {
        if (inputCheck()) {
            try {
                JSONObject object = new JSONObject(detailData.getJsonObject().toString());
                object.put("content", binding.etInvoiceContent.getText().toString().trim());
                object.put("invoiceTime", binding.tvInvoiceDate.getText().toString());
                object.put("total", binding.etInvoiceAmount.getText().toString());
                presenter.saveChange(object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            dismissLoading();
        }
    }

    /**
     * Clears only the three base fields; the deduction and use-amount fields keep their values.
     */
    public void clearData() {
        binding.tvInvoiceDate.setText("");
        binding.etInvoiceAmount.setText("");
        binding.etInvoiceContent.setText("");
    }

    /**
     * Switches the base fields to edit mode: it enables amount and content, restores the hints and
     * required flags, and hides the status row and all five deduction rows. The date row is not
     * enabled directly, since date picking follows the amount field's enabled state.
     */
    public void enableEdit() {
        if (binding == null) {
            return;
        }
        binding.etInvoiceAmount.setEnabled(true);
        binding.etInvoiceContent.setEnabled(true);
        binding.tvInvoiceDate.setHint(getString(R.string.require_invoice_date));
        binding.etInvoiceAmount.setHint(getString(R.string.require_amounts));
        binding.etInvoiceContent.setHint(getString(R.string.require_invoice_content));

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

    public void disableEdit(boolean show) {
        // With show set, everything is first refilled through showInvoiceDetail(detailData). That
        // method calls disableEdit(false), so the two do not loop.
        if (show) {
            showInvoiceDetail(detailData);
        }
        binding.etInvoiceAmount.setEnabled(false);
        binding.etInvoiceContent.setEnabled(false);
        // Normalises a non-empty amount with the same "+0" evaluation the focus listener uses, so
        // locked fields show the calculator's form of the amount.
        if (!TextUtils.isEmpty(binding.etInvoiceAmount.getText())) {
            binding.etInvoiceAmount.setText(new FormulaCalculator().calculate(binding.etInvoiceAmount.getText().toString() + "+0", 2));
        }
        binding.tvInvoiceDate.setHint("");
        binding.etInvoiceAmount.setHint("");
        binding.etInvoiceContent.setHint("");
        binding.flagInvoiceDate.setVisibility(View.INVISIBLE);
        binding.flagAmounts.setVisibility(View.INVISIBLE);
        binding.viewArrow.setVisibility(View.INVISIBLE);
        binding.viewStatus.setVisibility(View.VISIBLE);
    }

    /**
     * Does nothing until deduction types have arrived. The dialog and its list are built on the
     * first call and shown again on later calls.
     */
    public void showTypeSelect() {
        if (typeAdapter.getItemCount() == 0) {
            return;
        }
        if (dialog == null) {
            dialog = new Dialog(mActivity);
            ListPopupwindowLayoutBinding binding1 = ListPopupwindowLayoutBinding.bind(LayoutInflater.from(mActivity).inflate(R.layout.list_popupwindow_layout, null));

            binding1.list.setLayoutManager(new LinearLayoutManager(mActivity));
            binding1.list.setAdapter(typeAdapter);

            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(binding1.getRoot().getRootView(), layoutParams2);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            dialog.setOnDismissListener(dialog1 -> {
                dialog.dismiss();
            });
        }
        dialog.show();

    }

    @Override
    public void showLoading(String msg) {
        // A dialog is created only when none is showing, so repeated calls do not stack dialogs.
        if (!LoadingDialogs.isShow()) {
            LoadingDialogs.createLoadingDialog(mActivity, msg);
        }
    }

    @Override
    public void dismissLoading() {
        LoadingDialogs.cancelDialog();
    }

    @Override
    public void showErrorMsg(String errorMsg) {

    }

    @Override
    public void showErrorMsg(String errorCode, String errMsg) {

    }

    @Override
    public void showFailureMsg(String msg) {
        // Android resource names cannot start with a digit, so a code such as "0123" is looked up
        // as the string resource "a0123". getIdentifier returns 0 when no such resource exists. A
        // code that matches neither the lookup nor the listed codes shows no toast, but loading is
        // still dismissed.
        if (msg.startsWith("0")) {
            msg = "a" + msg;
        }
        int stringId = mActivity.getResources().getIdentifier(msg, "string", mActivity.getPackageName());
        if (stringId > 0) {
            ToastUtils.showToast(mActivity, getString(stringId));
        } else if (msg.equals("E11003")) {
            ToastUtils.showToast(mActivity, getResources().getString(R.string.E11003));
        } else if (msg.equals("E06007")) {
            ToastUtils.showToast(mActivity, getResources().getString(R.string.E06007));
        } else if (msg.equals("E06032")) {
            ToastUtils.showToast(mActivity, getResources().getString(R.string.E06032));
        } else if (msg.equals("E00002")) {
            ToastUtils.showToast(mActivity, getResources().getString(R.string.E00002));
        }
        dismissLoading();
    }

    /**
     * Reloads for the given id with the same choice between the rule request and the plain detail
     * request as onViewCreated, and rebuilds ruleList for the new id.
     */
    public void requestData(String invoiceId) {
        this.invoiceId = invoiceId;
        if ((ruleDetail != null && !TextUtils.isEmpty(ruleDetail)) || fromType != 0) {
            Map<String, Object> map1 = new HashMap<>();
            map1.put("invoiceIds", invoiceId);
            map1.put("ruleDetail", !TextUtils.isEmpty(ruleDetail) ? ruleDetail : "[]");
            ruleList = GsonUtils.Java2Json(map1);
            presenter.getInvoiceDetailRule(ruleList, GlobalInfoOA.getInstance().getCompanyId());
        } else {
            presenter.getInvoiceDetail(this.invoiceId, GlobalInfoOA.getInstance().getCompanyId());
        }
    }

    public InvoiceDetailBean getDetailData() {
        // The typed use amount is copied into detailData only while its row is visible; otherwise
        // the value set by showInvoiceDetail stays.
        if (binding.viewUseAmount.getVisibility() == View.VISIBLE) {
            detailData.setUseMoney(binding.etUseAmount.getText().toString());
        }
        return detailData;
    }

    @Override
    public void confirmOriginalSuccess() {

    }

    public void setUseMoney() {
        // Runs the use-amount watcher, which clamps the value only when the field is enabled and a
        // strategy is set.
        binding.etUseAmount.setText(noUseMoney);
    }

    @Override
    public void showInvoiceDetail(InvoiceDetailBean data) {
        // A detail without an id ends loading: InvoiceDetailActivity is also told to call
        // setDelete, BatchRecognitionActivity only stops loading, and any other host falls through
        // with that empty detail.
        if (mActivity == null) return;
        if (mActivity instanceof InvoiceDetailActivity && TextUtils.isEmpty(data.getId())) {
            ((InvoiceDetailActivity) mActivity).setDelete();
            dismissLoading();
            return;
        }
        if (mActivity instanceof BatchRecognitionActivity && TextUtils.isEmpty(data.getId())) {
            dismissLoading();
            return;
        }

        // Fields are locked before the new data is filled in, so a loaded invoice starts
        // read-only.
        disableEdit(false);

        this.detailData = data;
        invoiceId = data.getId();
        // The host ends loading only when its current tab index is 0. setAgent receives 0
        // (View.VISIBLE) when isAgent is "1" and 8 (View.GONE) otherwise, and setInvoiceInfo gets
        // the detail. A RecognitionFragment parent is told the same things.
        if (mActivity instanceof InvoiceDetailActivity) {
            if (((InvoiceDetailActivity) mActivity).getCurrentFragment() == 0) {
                dismissLoading();
            }
            ((InvoiceDetailActivity) mActivity).setAgent("1".equals(data.getIsAgent()) ? 0 : 8);
            ((InvoiceDetailActivity) mActivity).setInvoiceInfo(data, true);
        } else if (getParentFragment() != null && getParentFragment() instanceof RecognitionFragment) {
            if (((RecognitionFragment) getParentFragment()).getCurrentFragment() == 0) {
                dismissLoading();
            }
            ((RecognitionFragment) getParentFragment()).setAgent("1".equals(data.getIsAgent()) ? 0 : 8);
            ((RecognitionFragment) getParentFragment()).setInvoiceInfo(data, true);
        }
        binding.tvInvoiceDate.setText(data.getInvoiceTime());
        binding.etInvoiceAmount.setText(data.getTotal());
        binding.etInvoiceContent.setText(data.getContent());
        binding.status.setText(data.getStatusStr());

        // Without a strategy from the caller, the detail's own strategy only decides whether a
        // locked row shows its unused amount, and only for a non-zero fromType. With a caller
        // strategy, that strategy and noUseMoney are written into detailData, and the row is
        // visible only for a non-zero fromType.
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
            // Strategy "1" fixes the use amount to noUseMoney. Other strategies show useMoney when
            // it holds a real value, else noUseMoney, and allow editing only when
            // isInputDeductionEdit is 1; either way detailData gets the shown value.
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

        // 1 shows all five deduction rows; any other value hides them and ends loading here,
        // because no deduction types are requested.
        if (data.getInputDeduction() == 1) {// 是否可抵扣
            binding.viewInputDeductionType.setVisibility(View.VISIBLE);
            binding.viewDeductionStatus.setVisibility(View.VISIBLE);
            binding.viewDeductionTaxRate.setVisibility(View.VISIBLE);
            binding.viewDeductionTax.setVisibility(View.VISIBLE);
            binding.viewUntaxedAmount.setVisibility(View.VISIBLE);
            // With no type yet, the type, status, rate, tax and untaxed amount come from the
            // detail, and missing amounts show as 0.00. A type already given by the arguments is
            // instead written into detailData together with the values on screen.
            if (TextUtils.isEmpty(currentType)) {
                currentType = data.getInputDeductionType();
                deductionStatus = data.getInputDeductionState();//抵扣状态
                binding.inputDeductionType.setText(TextUtils.isEmpty(currentType) ? "" : currentType);
                if (!TextUtils.isEmpty(currentType) && currentType.contains("不可抵扣")) {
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
            // Only isInputDeductionEdit 1 shows the type arrow. The status arrow is additionally
            // hidden for non-deductible names, and the rate is editable only for names containing
            // 其他.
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
            // Types are fetched for this invoice's type. The loading dialog is closed in
            // showDeductionType, not here.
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
     * With no type chosen yet, the first entry becomes current and is applied through
     * switchDeductionType. Otherwise, a current type that still lacks a formula takes its formula,
     * type name, id and type number from the entry whose name equals currentType; if several
     * entries match, the last one wins. Empty or null lists only end loading.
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
                    for (DeductionTypeBean bean : data) {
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
        // After a save the fields go back to read-only, and InvoiceDetailActivity is told that the
        // change is finished.
        disableEdit(false);
        if (mActivity instanceof InvoiceDetailActivity) {
            ((InvoiceDetailActivity) mActivity).setFinishModify(true);
        }
    }

    @Override
    public void showAttachList(String msg, List<AttachItem> attaches) {

    }

    @Override
    public void onAddAttachmentSuccess() {

    }

    @Override
    public void onAddAttachmentFailed(String msg) {

    }

    @Override
    public void showScanCodeResult(ScanCodeResultBean scanCodeResultBean) {

    }
}
