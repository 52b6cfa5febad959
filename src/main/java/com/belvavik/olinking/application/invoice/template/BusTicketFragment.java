/*
 * Shows one bus-ticket invoice, lets the user edit its basic fields, and shows an optional
 * input-tax deduction section with a computed tax and untaxed amount. Invoice data comes either
 * from the "invoice" argument or from GetInvoiceDetailPresenter through showInvoiceDetail. That
 * callback then asks for deduction types, which come back through showDeductionType. The fields
 * detailData, currentType, currentDeductionType and deductionStatus are shared by these callbacks,
 * the two picker dialogs and calculate, which writes its results back into detailData. Host
 * screens call inputCheck, getInvoiceMap, saveChange, enableEdit, disableEdit, requestData and
 * getDetailData, all of which need onCreateView and onViewCreated to have run first.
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
import com.belvavik.olinking.databinding.FragmentBusTicketBinding;
import com.belvavik.olinking.databinding.ListPopupwindowLayoutBinding;
import com.belvavik.olinking.utils.FormulaCalculator;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BusTicketFragment extends Fragment implements IGetInvoiceDetailView {

    /**
     * View binding assigned in onCreateView. It is null before then, which is why enableEdit
     * checks it.
     */
    FragmentBusTicketBinding binding;
    /**
     * Assigned only in showInvoiceDetail. calculate, the use-amount watcher, the status dialog,
     * saveChange and getDetailData expect it to be set by then.
     */
    InvoiceDetailBean detailData;
    FragmentActivity mActivity;
    String invoiceId;
    /**
     * JSON request body built once in onViewCreated from the "id" and "ruleDetail" arguments.
     * requestData reuses it as it stands and does not rebuild it.
     */
    private String ruleList;
    GetInvoiceDetailPresenter presenter;
    /**
     * Unused amount from the arguments. It caps the editable use amount and is copied into
     * detailData when strategyType is given.
     */
    String noUseMoney;
    /**
     * From the "fromType" argument. Non-zero selects the rule-based detail request and makes the
     * use-amount row visible.
     */
    int fromType;
    /*抵扣状态*/
    int deductionStatus;
    /**
     * Name of the chosen deduction type. While it is empty, showInvoiceDetail loads the deduction
     * values from the server data and showDeductionType picks the first listed type.
     */
    String currentType;
    /**
     * Source of the formula used by calculate. When rebuilt from arguments or saved data it holds
     * only a name and a tax rate, until showDeductionType copies the formula and ids from the
     * matching listed type.
     */
    DeductionTypeBean currentDeductionType;
    DeductionTypeAdapter typeAdapter;
    /**
     * Type-picker dialog, created lazily by showTypeSelect and then reused. The adapter's click
     * listener dismisses it.
     */
    Dialog dialog;
    /**
     * The "isEdit" argument. Only the value 1 shows the picker arrows and lets the tax rate and
     * use amount be edited.
     */
    private int isInputDeductionEdit;
    String ruleDetail;
    String useMoney;
    /**
     * Strategy from the arguments. When non-empty it overrides the strategy from the server, and
     * the value "1" locks the use amount to noUseMoney.
     */
    String strategyType;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates through the fragment's own layout inflater without the container, so the layout
        // is not attached here and the fragment manager adds the returned view.
        binding = FragmentBusTicketBinding.inflate(getLayoutInflater());
        return binding.getRoot().getRootView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // requireActivity throws when the fragment is not attached. The stored activity is later
        // used for toasts, dialogs and the presenter.
        mActivity = requireActivity();

        // The presenter reports back through this fragment's view callbacks: showInvoiceDetail,
        // showDeductionType, saveSuccess and showFailureMsg.
        presenter = new GetInvoiceDetailPresenter(this, mActivity);

        // setFilters replaces any filters declared in the layout, so the length and emoji filters
        // are the only ones on these three fields.
        binding.etName.setFilters(new InputFilter[]{FilterUtils.lengthFilter(50), FilterUtils.emojiFilter()});
        binding.etDepartureLocation.setFilters(new InputFilter[]{FilterUtils.lengthFilter(50), FilterUtils.emojiFilter()});
        binding.etDestination.setFilters(new InputFilter[]{FilterUtils.lengthFilter(50), FilterUtils.emojiFilter()});

        // Both fields get a DecimalLimitTextWatcher with 12 as its argument. The tax-rate field
        // gets a second watcher further down.
        binding.etFare.addTextChangedListener(new DecimalLimitTextWatcher(binding.etFare, 12));
        binding.etDeductionTaxRate.addTextChangedListener(new DecimalLimitTextWatcher(binding.etDeductionTaxRate, 12));

        //现可使用金额不能超过发票金额及未使用金额（每次输入后判断）
        binding.etUseAmount.addTextChangedListener(new DecimalLimitTextWatcher(binding.etUseAmount, 12) {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Runs only while the field is enabled, strategyType is set and the text is
                // non-empty. Each clamp calls setText, which runs this watcher again. For example,
                // with total 100.00, noUseMoney 60 and input 120, the text first becomes 100.00
                // because it exceeds the total. On the second pass it is within the total but
                // above 60, so it becomes 60.
                if (binding.etUseAmount.isEnabled() && !TextUtils.isEmpty(strategyType) && !TextUtils.isEmpty(s)) {
                    final BigDecimal total = new BigDecimal(s.toString());
                    final BigDecimal total1 = new BigDecimal(detailData.getTotal());
                    if (total1.compareTo(total) < 0) {
                        binding.etUseAmount.setText(detailData.getTotal());
                        ToastUtils.showToast(mActivity.getApplicationContext(),mActivity.getString(R.string.tips_now_use_amount_beyond));
                    } else {
                        if (!TextUtils.isEmpty(noUseMoney)) {
                            final BigDecimal noUseMoneyDecimal = new BigDecimal(noUseMoney);
                            if (noUseMoneyDecimal.compareTo(total) < 0) {
                                binding.etUseAmount.setText(noUseMoney);
                                ToastUtils.showToast(mActivity.getApplicationContext(), mActivity.getString(R.string.tips_now_use_amount_beyond_unused));
                            }

                        }
                    }

                }
            }
        });

        // The date picker opens only while the fare field is enabled, so disableEdit also locks
        // the date. After a pick, focus moves to the fare field.
        binding.viewRideDate.setOnClickListener(v -> {
            if (SystemUtils.isFastAction(800) && binding.etFare.isEnabled()) {
                TimePickerView.initTimePicker(mActivity, 3, "", Calendar.getInstance(), time -> {
                    binding.tvRideDate.setText(time);
                    binding.etFare.setFocusable(true);
                    binding.etFare.requestFocus();
                });
            }
        });

        binding.viewInputDeductionType.setOnClickListener(v -> {
            // The arrow's visibility acts as the edit permission here. showInvoiceDetail and
            // switchDeductionType set it from isInputDeductionEdit and the type name.
            if (SystemUtils.isFastAction(800) && binding.arrowInputDeductionType.getVisibility() == View.VISIBLE) {
                showTypeSelect();
            }
        });

        binding.viewDeductionStatus.setOnClickListener(v -> {
            if (SystemUtils.isFastAction(800) && binding.arrowDeductionStatus.getVisibility() == View.VISIBLE) {
                showDeductionStatus();
            }
        });

        //监听税率输入框
        binding.etDeductionTaxRate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every tax-rate change recalculates, including setText calls made in
                // onViewCreated, switchDeductionType and showInvoiceDetail. It is a no-op while
                // currentDeductionType is null.
                calculate(currentDeductionType);
            }
        });

        typeAdapter = new DeductionTypeAdapter();
        // Picking a type closes the shared picker dialog before applying the choice.
        typeAdapter.setClickListener((item, position) -> {
            if (dialog != null) {
                dialog.dismiss();
            }
            switchDeductionType(item);
        });

        //费用输入框失去焦点，计算表达式
        binding.etFare.setOnFocusChangeListener((v, hasFocus) -> {
            // On focus loss the typed text, with "+0" appended, is evaluated by FormulaCalculator
            // with argument 2, and the result replaces the fare. An empty field is left alone.
            // This listener does not call calculate.
            if (!hasFocus && !TextUtils.isEmpty(binding.etFare.getText())) {
                FormulaCalculator calculator = new FormulaCalculator();
                binding.etFare.setText(calculator
                        .calculate(binding.etFare.getText().toString() + "+0", 2));
            }
        });

        // Without arguments nothing is loaded and the fields keep their layout state.
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            InvoiceDetailBean data = (InvoiceDetailBean) bundle.getSerializable("invoice");
            invoiceId = bundle.getString("id");
            fromType = bundle.getInt("fromType", 0);
            ruleDetail = bundle.getString("ruleDetail");

            // For example, with no ruleDetail the body holds invoiceIds set to the id and
            // ruleDetail set to "[]".
            HashMap<String, String> param = new HashMap<>();
            param.put("invoiceIds", invoiceId);
            if (ruleDetail != null && !TextUtils.isEmpty(ruleDetail)) {
                param.put("ruleDetail", ruleDetail);
            } else {
                param.put("ruleDetail", "[]");
            }
            ruleList = GsonUtils.Java2Json(param);
            isInputDeductionEdit = bundle.getInt("isEdit", 0);
            strategyType = bundle.getString("strategyType");
            useMoney = bundle.getString("useMoney");
            noUseMoney = bundle.getString("noUseMoney");
            currentType = bundle.getString("inputDeductionType");
            // A deduction type passed in by the host restores the deduction section from the
            // arguments. Because currentType is then non-empty, showInvoiceDetail keeps these
            // values and pushes them into detailData.
            if (!TextUtils.isEmpty(currentType)) {
                deductionStatus = bundle.getInt("inputDeductionState", 0);
                String taxRate = bundle.getString("inputDeductionTaxRate");
                String deductionTax = bundle.getString("inputDeductionTax");
                String untaxedAmount = bundle.getString("inputDeductionNoTax");
                // This bean has no formula yet. showDeductionType fills it in by matching the
                // name.
                currentDeductionType = new DeductionTypeBean();
                currentDeductionType.setDeductionName(currentType);
                currentDeductionType.setTaxRate(taxRate);

                binding.inputDeductionType.setText(TextUtils.isEmpty(currentType) ? "" : currentType);
                // Tax rate is editable only for names containing "其他". showInvoiceDetail later
                // applies this again together with the isEdit flag.
                binding.etDeductionTaxRate.setEnabled(TextUtils.isEmpty(currentType) || !currentType.contains("其他") ? false : true);
                // The tax rate must be set before the two amounts. Its watcher runs calculate,
                // which resets both amounts to 0.00 while the fare is still empty, and the next
                // two lines then restore the passed values.
                binding.etDeductionTaxRate.setText(TextUtils.isEmpty(taxRate) ? "0.00" : taxRate);
                binding.deductionTax.setText(TextUtils.isEmpty(deductionTax) ? "0.00" : deductionTax);
                binding.untaxedAmount.setText(TextUtils.isEmpty(untaxedAmount) ? "0.00" : untaxedAmount);

                // The same rule is applied in switchDeductionType and showInvoiceDetail.
                if (!TextUtils.isEmpty(currentType) && currentType.contains("不可抵扣")) {
                    binding.arrowDeductionStatus.setVisibility(View.GONE);
                    deductionStatus = 0;
                }
                binding.deductionStatus.setText(getString(deductionStatus == 0 ? R.string.not_deducted : R.string.deducted));

            }

            // Three cases. A passed bean only fills the fields and does not assign detailData. An
            // id alone locks editing, shows loading and fetches. With neither, editing is just
            // locked.
            if (data != null) {
                binding.etInvoiceCode.setText(data.getInvoiceCode());
                binding.etInvoiceNumber.setText(data.getInvoiceNo());
                binding.tvRideDate.setText(data.getInvoiceTime());
                binding.etFare.setText(data.getTotal());
                binding.etName.setText(data.getCarName());
                binding.etDepartureLocation.setText(data.getStartingStation());
                binding.etDestination.setText(data.getDestinationStation());
            } else if (!TextUtils.isEmpty(invoiceId)) {
                disableEdit(false);
                showLoading("");
                // The rule endpoint sends ruleList when ruleDetail is non-empty or fromType is
                // non-zero. Otherwise the plain detail is requested by id. requestData uses the
                // same choice.
                if ((ruleDetail != null && !TextUtils.isEmpty(ruleDetail)) || (fromType != 0)) {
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
     * Applies a picked type. The tax-rate setText runs calculate through the watcher.
     * Non-deductible types then overwrite the rate with 0.00, and the final calculate call makes
     * the amounts match the rate actually shown. For example, a non-deductible type listed with
     * rate 9 ends with rate 0.00 and status not deducted.
     */
    void switchDeductionType(DeductionTypeBean item) {
        currentType = item.getDeductionName();
        currentDeductionType = item;
        binding.inputDeductionType.setText(currentType);
        binding.etDeductionTaxRate.setText(item.getTaxRate());
        if (!TextUtils.isEmpty(currentType) && currentType.contains("不可抵扣")) {
            binding.arrowDeductionStatus.setVisibility(View.GONE);
            deductionStatus = 0;
            binding.deductionStatus.setText(getString(R.string.not_deducted));
            binding.etDeductionTaxRate.setEnabled(false);
            binding.etDeductionTaxRate.setText("0.00");
        } else {
            // For deductible types, the status arrow and rate editing depend on
            // isInputDeductionEdit. Only names containing "其他" get an editable rate.
            if (isInputDeductionEdit == 1) {
                binding.arrowDeductionStatus.setVisibility(View.VISIBLE);
                binding.etDeductionTaxRate.setEnabled(currentType.contains("其他") ? true : false);
            } else {
                binding.arrowDeductionStatus.setVisibility(View.GONE);
                binding.etDeductionTaxRate.setEnabled(false);
            }
        }
        calculate(currentDeductionType);
    }

    /**
     * Results are stored in the deductionTax and untaxedAmount fields and copied into detailData.
     * An empty fare or rate shows 0.00 for both without touching detailData. An empty formula
     * returns and leaves everything as it was.
     */
    void calculate(DeductionTypeBean typeBean) {
        if (typeBean == null) {
            return;
        }
        if (TextUtils.isEmpty(binding.etFare.getText())) {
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
        if (TextUtils.isEmpty(formula)) {
            return;
        }
        // String.replace substitutes every occurrence. For example, with fare 109 and rate 0.09, a
        // formula "total*taxRate" becomes "109*0.09" before evaluation.
        if (formula.contains("total")) {
            formula = formula.replace("total", binding.etFare.getText());
        }
        if (formula.contains("taxRate")) {
            formula = formula.replace("taxRate", binding.etDeductionTaxRate.getText());
        }
        FormulaCalculator calculator = new FormulaCalculator();
        String price = calculator.calculate(formula, 2);
        binding.deductionTax.setText(price);

        // The untaxed amount comes from a second expression built from the fare, the literal "$"
        // and the tax just shown, evaluated with the same argument 2.
        formula = binding.etFare.getText() + "$" + binding.deductionTax.getText();
        calculator = new FormulaCalculator();
        price = calculator.calculate(formula, 2);
        binding.untaxedAmount.setText(price);

        // Needs detailData. The state copied here is the current deductionStatus, which the status
        // dialog can change without a recalculation.
        detailData.setInputDeductionType(typeBean.getDeductionName());
        detailData.setInputDeductionState(deductionStatus);
        detailData.setInputDeductionTax(binding.deductionTax.getText().toString());
        detailData.setInputDeductionNoTax(binding.untaxedAmount.getText().toString());
        detailData.setInputDeductionTaxRate(binding.etDeductionTaxRate.getText().toString());
    }

    /**
     * Builds a fresh dialog on every call, unlike the reused type picker. The local binding
     * shadows the field, so this.binding refers to the fragment's views.
     */
    void showDeductionStatus() {
        Dialog dialog = new Dialog(mActivity);
        DialogDeductionStatusBinding binding = DialogDeductionStatusBinding.bind(LayoutInflater.from(mActivity)
                .inflate(R.layout.dialog_deduction_status, null));
        binding.deducted.setOnClickListener(v -> {
            // Writes the status into both the field and detailData. Status is not part of
            // calculate's substitution, so no recalculation follows.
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

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot().getRootView(), params);
        dialog.setCanceledOnTouchOutside(true);// 外部点击取消
        dialog.setCancelable(true);
        dialog.setOnDismissListener(v -> {

        });
        dialog.show();
    }


    //输入校验
    public boolean inputCheck() {
        // Checks run in a fixed order and the first failure shows its message and returns false.
        // Only the code, number, date and fare are required, not the name or stations.
        if (TextUtils.isEmpty(binding.etInvoiceCode.getText())) {
            ToastUtils.showToast(mActivity, getString(R.string.require_invoice_code));
            return false;
        }
        if (TextUtils.isEmpty(binding.etInvoiceNumber.getText())) {
            ToastUtils.showToast(mActivity, getString(R.string.require_invoice_number));
            return false;
        }
        if (TextUtils.isEmpty(binding.tvRideDate.getText())) {
            ToastUtils.showToast(mActivity, getString(R.string.require_ride_date));
            return false;
        }
        // The ride date text is checked with TimeUtils.isOverdue and rejected when that returns
        // true.
        if (TimeUtils.isOverdue(binding.tvRideDate.getText().toString())) {
            ToastUtils.showToast(mActivity, getString(R.string.ride_date_can_not_bigger));
            return false;
        }
        if (TextUtils.isEmpty(binding.etFare.getText())) {
            ToastUtils.showToast(mActivity, getString(R.string.require_fare));
            return false;
        }
        // The fare must parse as a BigDecimal. It is compared through doubleValue, so for example
        // "0.00" and "-5" are both rejected.
        BigDecimal total = new BigDecimal(binding.etFare.getText().toString());
        if (total.doubleValue() <= 0) {
            ToastUtils.showToast(mActivity, getString(R.string.require_fare_greater));
            return false;
        }
        return true;
    }

    /**
     * Returns null when validation fails, so callers must handle null. The map carries the seven
     * edited fields, with the name and stations trimmed.
     */
    public Map<String, Object> getInvoiceMap() {
        if (inputCheck()) {
            Map<String, Object> params = new HashMap<>();
            params.put("invoiceCode", binding.etInvoiceCode.getText().toString());
            params.put("invoiceNo", binding.etInvoiceNumber.getText().toString());
            params.put("invoiceTime", binding.tvRideDate.getText().toString());
            params.put("total", binding.etFare.getText().toString());
            params.put("carName", binding.etName.getText().toString().trim());
            params.put("startingStation", binding.etDepartureLocation.getText().toString().trim());
            params.put("destinationStation", binding.etDestination.getText().toString().trim());

            // The invoice type is added only once a detail with an id has loaded. A missing
            // invoiceId is filled from that detail as a side effect.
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
     * Copies the detail's full JSON and overwrites only the seven edited keys, so all other server
     * fields are sent back unchanged. The outcome arrives through saveSuccess or showFailureMsg.
     */
    public void saveChange() {
        if (inputCheck()) {
            JSONObject object;
            try {
                object = new JSONObject(detailData.getJsonObject().toString());
                object.put("invoiceCode", binding.etInvoiceCode.getText().toString());
                object.put("invoiceNo", binding.etInvoiceNumber.getText().toString());
                object.put("invoiceTime", binding.tvRideDate.getText().toString());
                object.put("total", binding.etFare.getText().toString());
                object.put("carName", binding.etName.getText().toString().trim());
                object.put("startingStation", binding.etDepartureLocation.getText().toString().trim());
                object.put("destinationStation", binding.etDestination.getText().toString().trim());
                presenter.saveChange(object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // A failed validation closes the loading dialog that the caller may have opened before
            // saving.
            dismissLoading();
        }
    }

    /**
     * Clears only the seven basic fields. The use amount, the deduction section and detailData
     * keep their values.
     */
    public void clearData() {
        binding.tvRideDate.setText("");
        binding.etFare.setText("");
        binding.etName.setText("");
        binding.etInvoiceCode.setText("");
        binding.etInvoiceNumber.setText("");
        binding.etDepartureLocation.setText("");
        binding.etDestination.setText("");
    }

    /**
     * Switches to edit mode. It shows the required flags and hints and hides the status row and
     * every deduction row. Those rows come back only through showInvoiceDetail.
     */
    public void enableEdit() {
        if (binding == null) {
            return;
        }
        binding.etFare.setEnabled(true);
        binding.etInvoiceCode.setEnabled(true);
        binding.etInvoiceNumber.setEnabled(true);
        binding.etName.setEnabled(true);
        binding.etDepartureLocation.setEnabled(true);
        binding.etDestination.setEnabled(true);

        binding.tvRideDate.setHint(getString(R.string.require_ride_date));
        binding.etFare.setHint(getString(R.string.require_fare));
        binding.etName.setHint(getString(R.string.require_name));
        binding.etInvoiceCode.setHint(getString(R.string.require_invoice_code));
        binding.etInvoiceNumber.setHint(getString(R.string.require_invoice_number));
        binding.etDepartureLocation.setHint(getString(R.string.require_departure_location));
        binding.etDestination.setHint(getString(R.string.require_destination));

        binding.flagInvoiceCode.setVisibility(View.VISIBLE);
        binding.flagInvoiceNumber.setVisibility(View.VISIBLE);
        binding.flagRideDate.setVisibility(View.VISIBLE);
        binding.flagFare.setVisibility(View.VISIBLE);
        binding.flagName.setVisibility(View.VISIBLE);
        binding.viewArrow.setVisibility(View.VISIBLE);

        binding.viewStatus.setVisibility(View.GONE);
        binding.viewInputDeductionType.setVisibility(View.GONE);
        binding.viewDeductionStatus.setVisibility(View.GONE);
        binding.viewDeductionTaxRate.setVisibility(View.GONE);
        binding.viewDeductionTax.setVisibility(View.GONE);
        binding.viewUntaxedAmount.setVisibility(View.GONE);
    }

    /**
     * Passing true first re-renders the stored detailData, which discards unsaved edits and
     * requires detailData to be set. showInvoiceDetail calls this again with false, so there is no
     * loop.
     */
    public void disableEdit(boolean data) {
        if (data) showInvoiceDetail(detailData);
        binding.etFare.setEnabled(false);
        binding.etInvoiceCode.setEnabled(false);
        binding.etInvoiceNumber.setEnabled(false);
        binding.etName.setEnabled(false);
        binding.etDepartureLocation.setEnabled(false);
        binding.etDestination.setEnabled(false);

        // Normalises the fare the same way the focus listener does.
        if (!TextUtils.isEmpty(binding.etFare.getText())) {
            FormulaCalculator calculator = new FormulaCalculator();
            binding.etFare.setText(calculator.calculate(binding.etFare.getText().toString() + "+0", 2));
        }

        binding.tvRideDate.setHint("");
        binding.etFare.setHint("");
        binding.etName.setHint("");
        binding.etInvoiceCode.setHint("");
        binding.etInvoiceNumber.setHint("");
        binding.etDepartureLocation.setHint("");
        binding.etDestination.setHint("");

        // INVISIBLE rather than GONE keeps the flag space, so rows stay aligned between modes.
        binding.flagInvoiceCode.setVisibility(View.INVISIBLE);
        binding.flagInvoiceNumber.setVisibility(View.INVISIBLE);
        binding.flagRideDate.setVisibility(View.INVISIBLE);
        binding.flagFare.setVisibility(View.INVISIBLE);
        binding.flagName.setVisibility(View.INVISIBLE);
        binding.viewArrow.setVisibility(View.INVISIBLE);
        binding.viewStatus.setVisibility(View.VISIBLE);
    }

    public void showTypeSelect() {
        // Does nothing until showDeductionType has filled the adapter. The dialog is built once,
        // and later setData calls reach it through the same adapter.
        if (typeAdapter.getItemCount() == 0) {
            return;
        }
        if (dialog == null) {
            dialog = new Dialog(mActivity);
            ListPopupwindowLayoutBinding binding = ListPopupwindowLayoutBinding.bind(LayoutInflater.from(mActivity)
                    .inflate(R.layout.list_popupwindow_layout, null));
            binding.list.setLayoutManager(new LinearLayoutManager(mActivity));

            binding.list.setAdapter(typeAdapter);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(binding.getRoot().getRootView(), params);
            dialog.setCanceledOnTouchOutside(true);// 外部点击取消
            dialog.setCancelable(true);
            dialog.setOnDismissListener(v -> {
                dialog.dismiss();
            });
        }
        dialog.show();
    }

    /**
     * Main presenter callback. A detail with an empty id is treated as absent: the detail activity
     * is told to setDelete, and a batch host only has its loading closed. Otherwise the detail is
     * stored, the host is updated and every field and section is filled.
     */
    @Override
    public void showInvoiceDetail(InvoiceDetailBean data) {
        if (mActivity == null) {
            return;
        }
        if (mActivity instanceof InvoiceDetailActivity && TextUtils.isEmpty(data.getId())) {
            ((InvoiceDetailActivity) mActivity).setDelete();
            dismissLoading();
            return;
        } else if (mActivity instanceof BatchRecognitionActivity && TextUtils.isEmpty(data.getId())) {
            dismissLoading();
            return;
        }

        // Runs before detailData is assigned, which is fine because false does not read it. The
        // fare is reset from the data a few lines later.
        disableEdit(false);
        this.detailData = data;
        invoiceId = detailData.getId();
        if (mActivity instanceof InvoiceDetailActivity) {
            int pageStatus = ((InvoiceDetailActivity) mActivity).getCurrentFragment();
            // Loading is closed here only when the host's getCurrentFragment returns 0. Otherwise
            // it stays open until a later step.
            if (pageStatus == 0) {
                dismissLoading();
            }
            ((InvoiceDetailActivity) mActivity).setAgent("1".equals(data.getIsAgent()) ? View.VISIBLE : View.GONE);
            ((InvoiceDetailActivity) mActivity).setInvoiceInfo(data, true);
        } else if (getParentFragment() != null && getParentFragment() instanceof RecognitionFragment) {
            int pageStatus = ((RecognitionFragment) getParentFragment()).getCurrentFragment();
            if (pageStatus == 0) {
                dismissLoading();
            }
            ((RecognitionFragment) getParentFragment()).setAgent("1".equals(data.getIsAgent()) ? View.VISIBLE : View.GONE);
            ((RecognitionFragment) getParentFragment()).setInvoiceInfo(data, true);
        }

        binding.etInvoiceCode.setText(data.getInvoiceCode());
        binding.etInvoiceNumber.setText(data.getInvoiceNo());
        binding.tvRideDate.setText(data.getInvoiceTime());
        binding.etFare.setText(data.getTotal());
        binding.etName.setText(data.getCarName());
        binding.etDepartureLocation.setText(data.getStartingStation());
        binding.etDestination.setText(data.getDestinationStation());
        binding.status.setText(detailData.getStatusStr());


        // Without a strategy argument, the server's strategy decides. The row is hidden when there
        // is none or fromType is 0, and otherwise shows the detail's unused amount read-only. With
        // a strategy argument, its values are copied into detailData.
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

            // Strategy "1" locks the field to noUseMoney. Otherwise a real useMoney is preferred.
            // For example, useMoney "0.00" with noUseMoney 35.50 shows 35.50, and the amount shown
            // is also stored as detailData's use money.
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


        // Without input deduction the section is hidden and loading ends here. With it, loading
        // ends in showDeductionType after the type request.
        if (data.getInputDeduction() != 1) {
            binding.viewInputDeductionType.setVisibility(View.GONE);
            binding.viewDeductionStatus.setVisibility(View.GONE);
            binding.viewDeductionTaxRate.setVisibility(View.GONE);
            binding.viewDeductionTax.setVisibility(View.GONE);
            binding.viewUntaxedAmount.setVisibility(View.GONE);
            dismissLoading();
        } else {
            binding.viewInputDeductionType.setVisibility(View.VISIBLE);
            binding.viewDeductionStatus.setVisibility(View.VISIBLE);
            binding.viewDeductionTaxRate.setVisibility(View.VISIBLE);
            binding.viewDeductionTax.setVisibility(View.VISIBLE);
            binding.viewUntaxedAmount.setVisibility(View.VISIBLE);

            // An empty currentType means no type came from the arguments, so the saved deduction
            // values are loaded. Otherwise the argument values on screen are pushed into
            // detailData.
            if (TextUtils.isEmpty(currentType)) {
                currentType = data.getInputDeductionType();
                deductionStatus = data.getInputDeductionState();
                binding.inputDeductionType.setText(TextUtils.isEmpty(currentType) ? "" : currentType);
                if (!TextUtils.isEmpty(currentType) && currentType.contains("不可抵扣")) {
                    binding.arrowDeductionStatus.setVisibility(View.GONE);
                    deductionStatus = 0;
                }
                binding.deductionStatus.setText(getString(deductionStatus == 0 ? R.string.not_deducted : R.string.deducted));
                // The rate is set before the two amounts so that any recalculation from the rate
                // watcher is overwritten by the stored values.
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

            // Edit permissions: the type arrow needs isEdit 1, the status arrow is also hidden for
            // "不可抵扣" types, and the rate needs a name containing "其他".
            if (isInputDeductionEdit == 1) {
                binding.arrowInputDeductionType.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(currentType) && currentType.contains("不可抵扣")) {
                    binding.arrowDeductionStatus.setVisibility(View.GONE);
                } else {
                    binding.arrowDeductionStatus.setVisibility(View.VISIBLE);
                }
                binding.etDeductionTaxRate.setEnabled(!TextUtils.isEmpty(currentType) && currentType.contains("其他") ? true : false);
            } else {
                binding.arrowInputDeductionType.setVisibility(View.GONE);
                binding.arrowDeductionStatus.setVisibility(View.GONE);
                binding.etDeductionTaxRate.setEnabled(false);
            }
            // The list for this invoice type returns through showDeductionType.
            presenter.getDeductionType(data.getInvoiceType());
        }

    }

    /**
     * With no current type, the first entry is applied through switchDeductionType, which also
     * calculates and updates detailData. A restored name-only type gets its formula, type name, id
     * and typeNo from every listed entry with the same name, so the last match wins. No
     * recalculation follows here.
     */
    @Override
    public void showDeductionType(List<DeductionTypeBean> list) {
        if (list != null && !list.isEmpty()) {
            typeAdapter.setData(list);
            if (TextUtils.isEmpty(currentType)) {
                currentType = list.get(0).getDeductionName();
                currentDeductionType = list.get(0);
                switchDeductionType(currentDeductionType);
            } else {
                if (currentDeductionType != null && TextUtils.isEmpty(currentDeductionType.getCaculateFormula())) {
                    for (DeductionTypeBean bean : list) {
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
        // Loading is closed whether or not the list had entries.
        dismissLoading();
    }

    @Override
    public void saveSuccess() {
        // After a save the screen returns to read-only. Only an InvoiceDetailActivity host is told
        // that the edit has finished.
        disableEdit(false);
        if (mActivity instanceof InvoiceDetailActivity) {
            ((InvoiceDetailActivity) mActivity).setFinishModify(true);
        }
    }

    @Override
    public void showScanCodeResult(ScanCodeResultBean bean) {

    }

    @Override
    public void showLoading(String message) {
        // The guard keeps a second loading dialog from stacking when the host has already shown
        // one.
        if (!LoadingDialogs.isShow()) {
            LoadingDialogs.createLoadingDialog(mActivity, message);
        }
    }

    @Override
    public void dismissLoading() {
        LoadingDialogs.cancelDialog();
    }

    @Override
    public void showFailureMsg(String msg) {
        // 以数字开头的错误码无法作为资源名，需加前缀
        if (msg.startsWith("0")) {
            msg = "a" + msg;
        }
        // The error code is looked up as a string resource name. For example, "0123" becomes
        // "a0123". The explicit codes below are tried only when that lookup finds nothing. Any
        // other unknown code shows no toast, but loading is still closed.
        int resourceId = mActivity.getResources().getIdentifier(msg, "string", mActivity.getPackageName());
        if (resourceId > 0) {
            ToastUtils.showToast(mActivity, getString(resourceId));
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

    @Override
    public void showErrorMsg(String message) {

    }

    @Override
    public void showErrorMsg(String msg, String message) {

    }

    /**
     * Sets the id and fetches using the same endpoint choice as onViewCreated, without opening a
     * loading dialog. The rule path sends the ruleList built at creation.
     */
    public void requestData(String id) {
        this.invoiceId = id;
        if ((ruleDetail != null && !TextUtils.isEmpty(ruleDetail)) || (fromType != 0)) {
            presenter.getInvoiceDetailRule(ruleList, GlobalInfoOA.getInstance().getCompanyId());
        } else {
            presenter.getInvoiceDetail(invoiceId, GlobalInfoOA.getInstance().getCompanyId());
        }
    }

    @Override
    public void confirmOriginalSuccess() {

    }

    @Override
    public void showAttachList(String billId, List<AttachItem> attachItems) {

    }

    @Override
    public void onAddAttachmentSuccess() {

    }

    @Override
    public void onAddAttachmentFailed(String msg) {

    }

    public InvoiceDetailBean getDetailData() {
        // The typed use amount is copied into detailData only while its row is visible. The
        // returned object is the fragment's own instance, so later changes made by the caller
        // affect this screen.
        if (binding.viewUseAmount.getVisibility() == View.VISIBLE) {
            detailData.setUseMoney(binding.etUseAmount.getText().toString());
        }
        return detailData;
    }

    public void setUseMoney() {
        // Resets the field to the unused amount. If the field is enabled and strategyType is set,
        // the clamp watcher checks the new value.
        binding.etUseAmount.setText(noUseMoney);
    }

}
