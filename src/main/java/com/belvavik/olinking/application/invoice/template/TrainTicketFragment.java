/*
 * Shows and edits one train-ticket invoice: the ticket fields, an optional input-deduction section
 * (type, status, tax rate, derived tax and untaxed amount) and an optional amount-to-use field.
 * Fragment arguments seed the state. When they carry an id but no invoice object,
 * GetInvoiceDetailPresenter loads the invoice and calls back showInvoiceDetail, which fills the
 * views, reports to the host activity or parent RecognitionFragment and, when deduction applies,
 * requests the deduction types that come back in showDeductionType. Picking a type or editing the
 * tax rate reruns calculate, which evaluates the type's formula with FormulaCalculator and writes
 * the results into detailData, the bean that getDetailData and saveChange hand back. The host
 * switches editing with enableEdit and disableEdit and validates through inputCheck, getInvoiceMap
 * and saveChange.
 */
package com.belvavik.olinking.application.invoice.template;

import android.app.Dialog;
import android.content.res.Resources;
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
import com.belvavik.olinking.databinding.FragmentTrainTicketBinding;
import com.belvavik.olinking.databinding.ListPopupwindowLayoutBinding;
import com.belvavik.olinking.utils.FormulaCalculator;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TrainTicketFragment extends Fragment implements IGetInvoiceDetailView {

    /**
     * View binding inflated in onCreateView; every other method reads and writes the views through
     * it, so none of them may run before onCreateView.
     */
    FragmentTrainTicketBinding binding;
    /**
     * Id of the invoice shown; taken from the arguments, replaced by the loaded bean's id in
     * showInvoiceDetail, and reset by requestData.
     */
    String invoiceId;
    /**
     * Argument flag: any non-zero value forces the rule-based detail request and lets the
     * use-amount row be shown.
     */
    int fromType;
    String ruleDetail;
    FragmentActivity mActivity;
    GetInvoiceDetailPresenter presenter;
    /**
     * Loaded invoice bean; calculate, the status dialog and showInvoiceDetail write their results
     * into it, and getDetailData returns it to the host.
     */
    InvoiceDetailBean detailData;
    /**
     * Type-picker dialog, created on first use in showTypeSelect and then reused; the adapter's
     * click listener dismisses it.
     */
    Dialog dialog;
    /**
     * Deduction status as 0 or 1: 0 shows not_deducted and 1 shows deducted, and types whose name
     * contains 不可抵扣 force it to 0.
     */
    int deductionStatus;
    /**
     * Selected deduction type whose formula drives calculate; when rebuilt from arguments or the
     * loaded bean it has only a name and rate, and showDeductionType fills in its formula later.
     */
    DeductionTypeBean currentDeductionType;
    /**
     * Name of the selected deduction type; a non-empty value before the invoice loads means the
     * arguments already chose a type, and showInvoiceDetail then keeps it instead of the bean's.
     */
    String currentType;
    DeductionTypeAdapter typeAdapter;
    /**
     * Argument flag "isEdit": 1 shows the picker arrows and lets the use amount and, for some
     * types, the tax rate be edited; any other value keeps them read-only.
     */
    private int isInputDeductionEdit;
    /**
     * Argument strategy; when non-empty it overrides the loaded bean's strategy, and "1" locks the
     * use amount to noUseMoney.
     */
    String strategyType;
    /**
     * Unused amount from the arguments; it is the default use amount and the upper limit the
     * use-amount watcher enforces.
     */
    String noUseMoney;
    /**
     * Preset use amount from the arguments; showInvoiceDetail ignores it when it is empty, "null"
     * or "0.00".
     */
    String useMoney;
    /**
     * JSON body for the rule-based detail request, built from the arguments in onViewCreated and
     * rebuilt for a new id in requestData.
     */
    private String ruleList;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with the fragment's own layout inflater and not the passed one, and without
        // attaching to the container, so the system adds the returned view itself.
        binding = FragmentTrainTicketBinding.inflate(getLayoutInflater());
        return binding.getRoot().getRootView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Presenter and activity are created here, after the view exists, because the listeners
        // below and the later callbacks both use them.
        mActivity = requireActivity();
        presenter = new GetInvoiceDetailPresenter(this, mActivity);
        // The six text fields each get a 50-character length filter and an emoji filter from
        // FilterUtils.
        binding.etName.setFilters(new InputFilter[]{FilterUtils.lengthFilter(50), FilterUtils.emojiFilter()});
        binding.etNumberOfTrips.setFilters(new InputFilter[]{FilterUtils.lengthFilter(50), FilterUtils.emojiFilter()});
        binding.etTicketNumber.setFilters(new InputFilter[]{FilterUtils.lengthFilter(50), FilterUtils.emojiFilter()});
        binding.etSeatClasses.setFilters(new InputFilter[]{FilterUtils.lengthFilter(50), FilterUtils.emojiFilter()});
        binding.etDepartureStation.setFilters(new InputFilter[]{FilterUtils.lengthFilter(50), FilterUtils.emojiFilter()});
        binding.etArrivalStation.setFilters(new InputFilter[]{FilterUtils.lengthFilter(50), FilterUtils.emojiFilter()});
        // Fare, tax rate and use amount get DecimalLimitTextWatcher with the argument 12; the
        // use-amount watcher extends it to also clamp the value.
        binding.etFare.addTextChangedListener(new DecimalLimitTextWatcher(binding.etFare,12));
        binding.etDeductionTaxRate.addTextChangedListener(new DecimalLimitTextWatcher(binding.etDeductionTaxRate,12));
        binding.etUseAmount.addTextChangedListener(new DecimalLimitTextWatcher(binding.etUseAmount,12){
            @Override
            public void afterTextChanged(Editable s) {
                // The parent watcher runs first, so the clamping below sees the text it has
                // already adjusted.
                super.afterTextChanged(s);
                // Clamping applies only while the field is editable, a strategy came in the
                // arguments and the text is non-empty; values set by code on a disabled field pass
                // through unchecked.
                if (!binding.etUseAmount.isEnabled() || TextUtils.isEmpty(strategyType) || TextUtils.isEmpty(s))
                    return;
                BigDecimal bigDecimal = new BigDecimal(s.toString());
                // The entered amount is clamped first to the invoice total and then to noUseMoney;
                // for example with total 100 and noUseMoney 60, typing 80 passes the first check
                // and is reset to 60 with the unused-amount toast.
                if (new BigDecimal(detailData.getTotal()).compareTo(bigDecimal) < 0) {
                    // setText re-enters this watcher with the clamped value, which no longer
                    // exceeds the limit, so the second pass changes nothing.
                    binding.etUseAmount.setText(detailData.getTotal());
                    ToastUtils.showToast(mActivity.getApplicationContext(), mActivity.getString(R.string.tips_now_use_amount_beyond));
                } else if(!TextUtils.isEmpty(noUseMoney) && new BigDecimal(noUseMoney).compareTo(bigDecimal) < 0){
                    binding.etUseAmount.setText(noUseMoney);
                    ToastUtils.showToast(mActivity.getApplicationContext(), mActivity.getString(R.string.tips_now_use_amount_beyond_unused));
                }
            }
        });
        // Clicks are ignored whenever SystemUtils.isFastAction(800) returns false, as in the two
        // row listeners below.
        binding.viewRideDate.setOnClickListener(v -> {
            if (!SystemUtils.isFastAction(800))
                return;

            // The date picker opens only while the fare field is enabled, so enableEdit and
            // disableEdit also switch the date field on and off even though the date view itself
            // is never enabled.
            if (binding.etFare.isEnabled()) {
                TimePickerView.initTimePicker(mActivity, 3, "", Calendar.getInstance(), time -> {
                    binding.tvRideDate.setText(time);
                    // After a date is chosen, focus moves to the fare field, leading the user to
                    // the next required entry.
                    binding.etFare.setFocusable(true);
                    binding.etFare.requestFocus();
                });
            }
        });
        // The type and status rows react only while their arrow is shown; showInvoiceDetail and
        // switchDeductionType show the arrows only in edit mode, and hide the status arrow for
        // 不可抵扣 types.
        binding.viewInputDeductionType.setOnClickListener(v -> {
            if (!SystemUtils.isFastAction(800))
                return;

            if(binding.arrowInputDeductionType.getVisibility() == View.VISIBLE) {
                showTypeSelect();
            }
        });
        binding.viewDeductionStatus.setOnClickListener(v -> {
            if (!SystemUtils.isFastAction(800))
                return;
            if(binding.arrowDeductionStatus.getVisibility() == View.VISIBLE) {
                showDeductionStatus();
            }
        });
        // A second watcher on the tax rate, added after the decimal watcher, so every rate change,
        // whether typed or set by code, recomputes the tax and untaxed amount.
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
        // The adapter's list arrives in showDeductionType; choosing an entry closes the picker and
        // applies the type.
        typeAdapter = new DeductionTypeAdapter();
        typeAdapter.setClickListener((bean, position) -> {
            if (dialog != null)
                dialog.dismiss();
            switchDeductionType(bean);
        });

        // When the fare loses focus, its text goes through FormulaCalculator as "fare+0" with 2 as
        // the second argument, so 12.5 is sent as "12.5+0" and the field is replaced by the
        // calculator's result.
        binding.etFare.setOnFocusChangeListener((v, hasFocus) -> {

            if (!hasFocus && !TextUtils.isEmpty(binding.etFare.getText())) {
                String formula = binding.etFare.getText().toString() + "+0";
                String result = new FormulaCalculator().calculate(formula, 2);
                binding.etFare.setText(result);
            }
        });

        // Without arguments nothing is filled in and no request is sent.
        Bundle bundle = getArguments();
        if (bundle != null) {
            InvoiceDetailBean tempData = (InvoiceDetailBean) bundle.getSerializable("invoice");
            invoiceId = bundle.getString("id");
            fromType = bundle.getInt("fromType", 0);
            ruleDetail = bundle.getString("ruleDetail");
            // Request body for the rule endpoint: with id A1 and no rule detail it holds
            // invoiceIds A1 and ruleDetail "[]", since the map stores the rule detail as a string.
            Map<String,String> map = new HashMap<>();
            map.put("invoiceIds",invoiceId);
            if (ruleDetail!=null && !TextUtils.isEmpty(ruleDetail)){
                map.put("ruleDetail",ruleDetail);
            }else{
                map.put("ruleDetail","[]");
            }
            ruleList = GsonUtils.Java2Json(map);
            // The edit flag, strategy and money values are read before any request, since
            // showInvoiceDetail uses them when the response arrives.
            isInputDeductionEdit = bundle.getInt("isEdit", 0);
            strategyType = bundle.getString("strategyType");
            useMoney = bundle.getString("useMoney");
            noUseMoney = bundle.getString("noUseMoney");
            currentType = bundle.getString("inputDeductionType");
            // A deduction type in the arguments seeds the deduction state now, and
            // showInvoiceDetail keeps this choice over the one in the loaded invoice.
            if (!TextUtils.isEmpty(currentType)) {
                deductionStatus = bundle.getInt("inputDeductionState", 0);
                String taxRate = bundle.getString("inputDeductionTaxRate");
                String tax = bundle.getString("inputDeductionTax");
                String noTax = bundle.getString("inputDeductionNoTax");
                // This bean carries only the name and tax rate; calculate returns early until
                // showDeductionType copies the formula from the matching listed type.
                currentDeductionType = new DeductionTypeBean();
                currentDeductionType.setDeductionName(currentType);
                currentDeductionType.setTaxRate(taxRate);
                binding.inputDeductionType.setText(TextUtils.isEmpty(currentType) ? "" : currentType);
                // The tax rate is editable here only when the type name contains 其他; this ignores
                // the edit flag, which showInvoiceDetail applies later.
                binding.etDeductionTaxRate.setEnabled(TextUtils.isEmpty(currentType) || !currentType.contains("其他") ? false : true);
                // Empty values from the arguments are shown as "0.00", and setting the rate text
                // fires the rate watcher, which returns early because no formula is known yet.
                binding.etDeductionTaxRate.setText(TextUtils.isEmpty(taxRate) ? "0.00" : taxRate);
                binding.deductionTax.setText(TextUtils.isEmpty(tax) ? "0.00" : tax);
                binding.untaxedAmount.setText(TextUtils.isEmpty(noTax) ? "0.00" : noTax);
                // A 不可抵扣 type cannot have a deducted status, so the status arrow is hidden and the
                // value forced to 0, whatever the arguments said.
                if (!TextUtils.isEmpty(currentType) && currentType.contains("不可抵扣")) {
                    binding.arrowDeductionStatus.setVisibility(View.GONE);
                    deductionStatus = 0;
                }
                binding.deductionStatus.setText(getString(deductionStatus == 0 ? R.string.not_deducted : R.string.deducted));
            }
            // A passed invoice object is only copied into the fields, with no request and without
            // setting detailData.
            if (tempData != null) {
                binding.tvRideDate.setText(tempData.getInvoiceTime());
                binding.etFare.setText(tempData.getTotal());
                binding.etTicketNumber.setText(tempData.getTicketNum());
                binding.etNumberOfTrips.setText(tempData.getTrainNum());
                binding.etName.setText(tempData.getTrainName());
                binding.etSeatClasses.setText(tempData.getSeatRank());
                binding.etDepartureStation.setText(tempData.getStartingStation());
                binding.etArrivalStation.setText(tempData.getDestinationStation());
            } else if (!TextUtils.isEmpty(invoiceId)) {
                this.disableEdit(false);
                this.showLoading("");
                // With Java's precedence this reads (ruleDetail non-empty) or (fromType non-zero);
                // either one sends the rule request with ruleList, otherwise the plain request
                // with the id.
                if (ruleDetail!=null && !TextUtils.isEmpty(ruleDetail) || fromType!=0) {
                    presenter.getInvoiceDetailRule(ruleList, GlobalInfoOA.getInstance().getCompanyId());
                } else {
                    presenter.getInvoiceDetail(invoiceId, GlobalInfoOA.getInstance().getCompanyId());
                }
            } else {
                // With neither an invoice object nor an id the fields start locked and empty.
                this.disableEdit(false);
            }
        }
    }

    /**
     * Applies a chosen deduction type: updates the name and rate, fixes status and editability by
     * the type name, then recomputes.
     */
    void switchDeductionType(DeductionTypeBean deductionTypeBean) {
        currentType = deductionTypeBean.getDeductionName();
        currentDeductionType = deductionTypeBean;
        binding.inputDeductionType.setText(currentType);
        // Setting the rate text fires the rate watcher, so calculate runs here with the new type
        // already stored.
        binding.etDeductionTaxRate.setText(deductionTypeBean.getTaxRate());
        // 不可抵扣 types force status 0, a locked field and a "0.00" rate, overriding the rate just
        // set from the bean.
        if (!TextUtils.isEmpty(currentType) && currentType.contains("不可抵扣")) {
            binding.arrowDeductionStatus.setVisibility(View.GONE);
            deductionStatus = 0;
            binding.deductionStatus.setText(getString(R.string.not_deducted));
            binding.etDeductionTaxRate.setEnabled(false);
            binding.etDeductionTaxRate.setText("0.00");
        } else {
            // For other types, the status arrow appears only in edit mode, and the rate is
            // editable only in edit mode and only for names containing 其他.
            if (isInputDeductionEdit == 1) {
                binding.arrowDeductionStatus.setVisibility(View.VISIBLE);
                binding.etDeductionTaxRate.setEnabled(currentType.contains("其他"));
            } else {
                binding.arrowDeductionStatus.setVisibility(View.GONE);
                binding.etDeductionTaxRate.setEnabled(false);
            }
        }
        // The final recalculation covers the case where the rate text did not change, because then
        // the watcher did not fire.
        calculate(currentDeductionType);
    }

    /**
     * Derives the deduction tax and untaxed amount from the fare, the tax rate and the type's
     * formula, then copies all deduction values into detailData; it does nothing without a type.
     */
    void calculate(DeductionTypeBean deductionTypeBean) {
        if (deductionTypeBean == null)
            return;

        // An empty fare or empty rate shows both results as "0.00" and leaves detailData
        // untouched.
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
        // Without a formula, as on a bean rebuilt from arguments before the type list arrives, the
        // shown values stay as they are.
        String formula = deductionTypeBean.getCaculateFormula();
        if (TextUtils.isEmpty(formula))
            return;
        // The placeholders "total" and "taxRate" are replaced, every occurrence, by the field
        // texts; for example a formula "total*taxRate" with fare 100 and rate 0.09 becomes
        // "100*0.09".
        if (formula.contains("total"))
            formula = formula.replace("total", binding.etFare.getText());
        if (formula.contains("taxRate"))
            formula = formula.replace("taxRate", binding.etDeductionTaxRate.getText());
        // The tax is evaluated at precision argument 2 and shown first, because the untaxed
        // formula below reads it back from the view.
        String taxAmount = new FormulaCalculator().calculate(formula, 2);
        binding.deductionTax.setText(taxAmount);

        // The untaxed amount is evaluated from the fare and the shown tax joined by "$", again
        // with precision argument 2.
        String untaxedFormula = binding.etFare.getText() + "$" + binding.deductionTax.getText();
        String untaxedAmount = new FormulaCalculator().calculate(untaxedFormula, 2);
        binding.untaxedAmount.setText(untaxedAmount);

        // The results are mirrored into detailData so that getDetailData and saveChange return the
        // current deduction values.
        detailData.setInputDeductionType(deductionTypeBean.getDeductionName());
        detailData.setInputDeductionState(deductionStatus);
        detailData.setInputDeductionTax(binding.deductionTax.getText().toString());
        detailData.setInputDeductionNoTax(binding.untaxedAmount.getText().toString());
        detailData.setInputDeductionTaxRate(binding.etDeductionTaxRate.getText().toString());
    }

    /**
     * Builds a new status dialog on each call; choosing an option sets deductionStatus, updates
     * detailData and the label, then closes the dialog.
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
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the content fills the dialog width and
        // wraps its height.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);  //关闭提示框的标题栏
        dialog.setContentView(dialogBinding.getRoot().getRootView(), params);

        dialog.setCanceledOnTouchOutside(true);  //点击空白地方可关闭提示框
        dialog.setCancelable(true);
        dialog.setOnDismissListener(dialog1 -> {

        });
        dialog.show();
    }


    /**
     * Checks the required fields in a fixed order and stops at the first failure with its toast:
     * ride date present and not overdue per TimeUtils, fare present and above zero, then ticket
     * number, trips and name non-blank after trimming.
     */
    public boolean inputCheck() {
        if (TextUtils.isEmpty(binding.tvRideDate.getText())) {
            ToastUtils.showToast(mActivity, getString(R.string.require_ride_date));
            return false;
        } else if (TimeUtils.isOverdue(binding.tvRideDate.getText().toString())) {
            ToastUtils.showToast(mActivity, getString(R.string.ride_date_can_not_bigger));
            return false;
        } else if (TextUtils.isEmpty(binding.etFare.getText())) {
            ToastUtils.showToast(mActivity, getString(R.string.require_fare));
            return false;
        }else if(new BigDecimal(binding.etFare.getText().toString()).doubleValue() <= 0){
            ToastUtils.showToast(mActivity, getString(R.string.require_fare_greater));
            return false;
        }else if (TextUtils.isEmpty(binding.etTicketNumber.getText().toString().trim())) {
            ToastUtils.showToast(mActivity, getString(R.string.require_ticket_number));
            return false;
        } else if (TextUtils.isEmpty(binding.etNumberOfTrips.getText().toString().trim())) {
            ToastUtils.showToast(mActivity, getString(R.string.require_number_of_trips));
            return false;
        } else if (TextUtils.isEmpty(binding.etName.getText().toString().trim())) {
            ToastUtils.showToast(mActivity, getString(R.string.require_name));
            return false;
        }
        return true;
    }

    /**
     * Returns the edited fields as a map for the host, or null when inputCheck fails, in which
     * case a toast has already been shown.
     */
    public Map<String, Object> getInvoiceMap() {
        if (inputCheck()) {
            Map<String, Object> map = new HashMap<>();
            map.put("invoiceTime", binding.tvRideDate.getText().toString());
            map.put("total", binding.etFare.getText().toString());
            map.put("trainName", binding.etName.getText().toString().trim());
            map.put("trainNum", binding.etNumberOfTrips.getText().toString().trim());
            map.put("ticketNum", binding.etTicketNumber.getText().toString().trim());
            map.put("seatRank", binding.etSeatClasses.getText().toString().trim());
            map.put("startingStation", binding.etDepartureStation.getText().toString().trim());
            map.put("destinationStation", binding.etArrivalStation.getText().toString().trim());
            // The invoice type and type name are added only when a loaded bean with an id exists;
            // the stored id is also taken from it when none was set.
            if (detailData != null && !TextUtils.isEmpty(detailData.getId())) {
                if (TextUtils.isEmpty(invoiceId))
                    invoiceId = detailData.getId();
                map.put("invoiceType", detailData.getInvoiceType());
                map.put("invoiceTypeName", detailData.getInvoiceTypeName());
            }
            return map;
        }
        return null;
    }

    /**
     * Saves the edits by copying the loaded bean's JSON, overwriting the eight ticket fields with
     * the trimmed view values, and passing the result to the presenter.
     */
    public void saveChange() {
        if (inputCheck()) {
            try {
                // A copy is made through the string form so that the bean's own JSON object is not
                // modified here.
                JSONObject jsonObject = new JSONObject(detailData.getJsonObject().toString());
                jsonObject.put("invoiceTime", binding.tvRideDate.getText().toString());
                jsonObject.put("total", binding.etFare.getText().toString());
                jsonObject.put("trainName", binding.etName.getText().toString().trim());
                jsonObject.put("trainNum", binding.etNumberOfTrips.getText().toString().trim());
                jsonObject.put("ticketNum", binding.etTicketNumber.getText().toString().trim());
                jsonObject.put("seatRank", binding.etSeatClasses.getText().toString().trim());
                jsonObject.put("startingStation", binding.etDepartureStation.getText().toString().trim());
                jsonObject.put("destinationStation", binding.etArrivalStation.getText().toString().trim());
                presenter.saveChange(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // A failed check closes the loading dialog, since no request is sent and no callback
            // will arrive.
            dismissLoading();
        }
    }

    /**
     * Clears only the eight ticket fields; the deduction and use-amount views keep their values.
     */
    public void clearData() {
        binding.tvRideDate.setText("");
        binding.etFare.setText("");
        binding.etTicketNumber.setText("");
        binding.etNumberOfTrips.setText("");
        binding.etName.setText("");
        binding.etSeatClasses.setText("");
        binding.etDepartureStation.setText("");
        binding.etArrivalStation.setText("");
    }

    /**
     * Switches the form to edit mode: fields enabled, input hints and required markers shown, and
     * the status and all deduction rows hidden; it does nothing before the view exists.
     */
    public void enableEdit() {
        if (binding == null)
            return;

        // Enabling the fare also enables the ride-date picker, whose click listener checks the
        // fare field.
        binding.etFare.setEnabled(true);
        binding.etTicketNumber.setEnabled(true);
        binding.etNumberOfTrips.setEnabled(true);
        binding.etName.setEnabled(true);
        binding.etSeatClasses.setEnabled(true);
        binding.etDepartureStation.setEnabled(true);
        binding.etArrivalStation.setEnabled(true);
        binding.tvRideDate.setHint(getString(R.string.require_ride_date));
        binding.etFare.setHint(getString(R.string.require_fare));
        binding.etTicketNumber.setHint(getString(R.string.require_ticket_number));
        binding.etNumberOfTrips.setHint(getString(R.string.require_number_of_trips));
        binding.etName.setHint(getString(R.string.require_name));
        binding.etSeatClasses.setHint(getString(R.string.require_seat_classes));
        binding.etDepartureStation.setHint(getString(R.string.require_departure_station));
        binding.etArrivalStation.setHint(getString(R.string.require_arrival_station));
        binding.flagRideDate.setVisibility(View.VISIBLE);
        binding.flagFare.setVisibility(View.VISIBLE);
        binding.flagTicketNumber.setVisibility(View.VISIBLE);
        binding.flagNumberOfTrips.setVisibility(View.VISIBLE);
        binding.flagName.setVisibility(View.VISIBLE);
        binding.flagSeatClasses.setVisibility(View.VISIBLE);
        binding.viewArrow.setVisibility(View.VISIBLE);
        // Deduction rows are hidden while editing the ticket and only come back through
        // showInvoiceDetail.
        binding.viewStatus.setVisibility(View.GONE);
        binding.viewInputDeductionType.setVisibility(View.GONE);
        binding.viewDeductionStatus.setVisibility(View.GONE);
        binding.viewDeductionTaxRate.setVisibility(View.GONE);
        binding.viewDeductionTax.setVisibility(View.GONE);
        binding.viewUntaxedAmount.setVisibility(View.GONE);
    }

    /**
     * Switches to read-only mode; with needClear true it first refills the views from detailData,
     * which discards unsaved edits.
     */
    public void disableEdit(boolean needClear) {
        if (needClear)
            showInvoiceDetail(detailData);
        binding.etFare.setEnabled(false);
        binding.etTicketNumber.setEnabled(false);
        binding.etNumberOfTrips.setEnabled(false);
        binding.etName.setEnabled(false);
        binding.etSeatClasses.setEnabled(false);
        binding.etDepartureStation.setEnabled(false);
        binding.etArrivalStation.setEnabled(false);
        // The fare is passed through FormulaCalculator as "fare+0" at precision argument 2, as
        // when the fare field loses focus, so locked fields show the calculator's form.
        if (!TextUtils.isEmpty(binding.etFare.getText())) {
            String formula = binding.etFare.getText().toString() + "+0";
            String result = new FormulaCalculator().calculate(formula, 2);
            binding.etFare.setText(result);
        }
        binding.tvRideDate.setHint("");
        binding.etFare.setHint("");
        binding.etTicketNumber.setHint("");
        binding.etNumberOfTrips.setHint("");
        binding.etName.setHint("");
        binding.etSeatClasses.setHint("");
        binding.etDepartureStation.setHint("");
        binding.etArrivalStation.setHint("");
        binding.flagRideDate.setVisibility(View.INVISIBLE);
        binding.flagFare.setVisibility(View.INVISIBLE);
        binding.flagTicketNumber.setVisibility(View.INVISIBLE);
        binding.flagNumberOfTrips.setVisibility(View.INVISIBLE);
        binding.flagName.setVisibility(View.INVISIBLE);
        binding.flagSeatClasses.setVisibility(View.INVISIBLE);
        // The markers become INVISIBLE rather than GONE, so the row layout keeps its space.
        binding.viewArrow.setVisibility(View.INVISIBLE);
        binding.viewStatus.setVisibility(View.VISIBLE);
    }

    /**
     * Opens the deduction-type picker, but only once showDeductionType has given the adapter at
     * least one entry.
     */
    public void showTypeSelect() {
        if (typeAdapter.getItemCount() == 0)
            return;
        // The dialog and its list are built once and reused, so later calls only show it again and
        // the adapter's updated data appears without rebuilding.
        if (dialog == null) {
            dialog = new Dialog(mActivity);
            ListPopupwindowLayoutBinding dialogBinding = ListPopupwindowLayoutBinding.bind(LayoutInflater.from(mActivity).inflate(R.layout.list_popupwindow_layout, null));
            dialogBinding.list.setLayoutManager(new LinearLayoutManager(mActivity));
            dialogBinding.list.setAdapter(typeAdapter);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);  //关闭提示框的标题栏
            dialog.setContentView(dialogBinding.getRoot().getRootView(), params);

            dialog.setCanceledOnTouchOutside(true);  //点击空白地方可关闭提示框
            dialog.setCancelable(true);
            dialog.setOnDismissListener(dialog1 -> {
                dialog.dismiss();
            });
        }
        dialog.show();
    }

    /**
     * Presenter callback with the loaded invoice; fills the views, reports to the host, sets up
     * the use amount and the deduction section, and may request the deduction types.
     */
    @Override
    public void showInvoiceDetail(InvoiceDetailBean detail) {
        if (mActivity == null)
            return;

        // A bean with no id counts as missing: InvoiceDetailActivity is told to mark it deleted,
        // BatchRecognitionActivity only loses the loading dialog, and in both cases nothing is
        // shown.
        if (mActivity instanceof InvoiceDetailActivity && TextUtils.isEmpty(detail.getId())) {
            ((InvoiceDetailActivity) mActivity).setDelete();
            dismissLoading();
            return;
        } else if (mActivity instanceof BatchRecognitionActivity && TextUtils.isEmpty(detail.getId())) {
            dismissLoading();
            return;
        }

        // Fields are locked before the bean is stored; with false, disableEdit does not read
        // detailData.
        disableEdit(false);
        detailData = detail;
        this.invoiceId = detailData.getId();
        if (mActivity instanceof InvoiceDetailActivity) {
            // The loading dialog is closed here only when the host reports current fragment 0;
            // setAgent receives 0 or 8, the values of View.VISIBLE and View.GONE, depending on
            // whether the bean's agent flag is "1".
            if (((InvoiceDetailActivity) mActivity).getCurrentFragment() == 0)
                dismissLoading();
            ((InvoiceDetailActivity) mActivity).setAgent("1".equals(detailData.getIsAgent()) ? 0 : 8);
            ((InvoiceDetailActivity) mActivity).setInvoiceInfo(detailData, true);
        } else if (getParentFragment() != null && getParentFragment() instanceof RecognitionFragment) {
            // Same reporting as above, but to a parent RecognitionFragment when there is no detail
            // activity.
            if (((RecognitionFragment) getParentFragment()).getCurrentFragment() == 0)
                dismissLoading();
            ((RecognitionFragment) getParentFragment()).setAgent("1".equals(detailData.getIsAgent()) ? 0 : 8);
            ((RecognitionFragment) getParentFragment()).setInvoiceInfo(detailData, true);
        }
        // The views show the newly received bean's values, so edits made before a reload are
        // replaced.
        binding.tvRideDate.setText(detail.getInvoiceTime());
        binding.etFare.setText(detail.getTotal());
        binding.etTicketNumber.setText(detail.getTicketNum());
        binding.etNumberOfTrips.setText(detail.getTrainNum());
        binding.etName.setText(detail.getTrainName());
        binding.etSeatClasses.setText(detail.getSeatRank());
        binding.etDepartureStation.setText(detail.getStartingStation());
        binding.etArrivalStation.setText(detail.getDestinationStation());

        binding.status.setText(detailData.getStatusStr());

        // Without a strategy in the arguments, the row is shown only when the bean has its own
        // strategy and fromType is non-zero, and then read-only with the bean's unused amount.
        if(TextUtils.isEmpty(strategyType)){
            if(TextUtils.isEmpty(detailData.getStrategyType())){
                binding.viewUseAmount.setVisibility(View.GONE);
            }else {
                if(fromType == 0){
                    binding.viewUseAmount.setVisibility(View.GONE);
                }else {
                    binding.viewUseAmount.setVisibility(View.VISIBLE);
                    binding.etUseAmount.setText(detailData.getNoUseMoney());
                    binding.etUseAmount.setEnabled(false);
                    binding.etUseAmount.setHint("");
                }
            }
        }else {
            // A strategy from the arguments is written into the bean together with noUseMoney, so
            // the saved data follows the arguments.
            detailData.setStrategyType(strategyType);
            detailData.setNoUseMoney(noUseMoney);
            // Visibility depends only on fromType; getDetailData reads the field back only while
            // the row is visible.
            if(fromType == 0){
                binding.viewUseAmount.setVisibility(View.GONE);
            }else {
                binding.viewUseAmount.setVisibility(View.VISIBLE);
            }

            // Strategy "1" fixes the use amount at noUseMoney, read-only.
            if("1".equals(strategyType)){
                binding.etUseAmount.setEnabled(false);
                binding.etUseAmount.setText(noUseMoney);
                binding.etUseAmount.setHint("");
                detailData.setUseMoney(noUseMoney);
            }else {
                // Other strategies prefer a meaningful preset useMoney and fall back to
                // noUseMoney; either way the field is editable only when the edit flag is 1, and
                // the chosen value is written into the bean.
                if(!TextUtils.isEmpty(useMoney) && !"null".equals(useMoney) && !"0.00".equals(useMoney)){
                    binding.etUseAmount.setText(useMoney);
                    if(isInputDeductionEdit == 1){
                        binding.etUseAmount.setEnabled(true);
                        binding.etUseAmount.setHint(getString(R.string.hint_now_use_amount));
                    }else {
                        binding.etUseAmount.setEnabled(false);
                        binding.etUseAmount.setHint("");
                    }
                    detailData.setUseMoney(useMoney);
                }else {
                    binding.etUseAmount.setText(noUseMoney);
                    if(isInputDeductionEdit == 1){
                        binding.etUseAmount.setEnabled(true);
                        binding.etUseAmount.setHint(getString(R.string.hint_now_use_amount));
                    }else {
                        binding.etUseAmount.setEnabled(false);
                        binding.etUseAmount.setHint("");
                    }
                    detailData.setUseMoney(noUseMoney);
                }
            }
        }

        // Input deduction 1 shows the five deduction rows; any other value hides them and ends
        // loading here.
        if (detail.getInputDeduction() == 1) {
            binding.viewInputDeductionType.setVisibility(View.VISIBLE);
            binding.viewDeductionStatus.setVisibility(View.VISIBLE);
            binding.viewDeductionTaxRate.setVisibility(View.VISIBLE);
            binding.viewDeductionTax.setVisibility(View.VISIBLE);
            binding.viewUntaxedAmount.setVisibility(View.VISIBLE);
            // With no type from the arguments, the bean's stored deduction values are shown, empty
            // ones as "0.00", and a name-and-rate-only type bean is built for later formula
            // lookup.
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
                // When the arguments already picked a type, the values shown from the arguments
                // are pushed into the bean instead.
                detailData.setInputDeductionType(currentType);
                detailData.setInputDeductionState(deductionStatus);
                detailData.setInputDeductionTax(binding.deductionTax.getText().toString());
                detailData.setInputDeductionNoTax(binding.untaxedAmount.getText().toString());
                detailData.setInputDeductionTaxRate(binding.etDeductionTaxRate.getText().toString());
            }
            // Edit mode shows the type arrow, the status arrow except for 不可抵扣 types, and enables
            // the rate only for names containing 其他.
            if (isInputDeductionEdit == 1) {
                binding.arrowInputDeductionType.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(currentType) && currentType.contains("不可抵扣")) {
                    binding.arrowDeductionStatus.setVisibility(View.GONE);
                } else {
                    binding.arrowDeductionStatus.setVisibility(View.VISIBLE);
                }
                binding.etDeductionTaxRate.setEnabled(TextUtils.isEmpty(currentType) || !currentType.contains("其他") ? false : true);
            } else {
                binding.arrowInputDeductionType.setVisibility(View.GONE);
                binding.arrowDeductionStatus.setVisibility(View.GONE);
                binding.etDeductionTaxRate.setEnabled(false);
            }
            // Loading stays open until showDeductionType answers this request.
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
     * Presenter callback with the types for this invoice type; an empty or null list changes
     * nothing except closing the loading dialog.
     */
    @Override
    public void showDeductionType(List<DeductionTypeBean> deductionTypeList) {
        if (deductionTypeList == null || deductionTypeList.isEmpty()) {

        } else {
            typeAdapter.setData(deductionTypeList);
            // With no type chosen yet, the first listed type is applied through
            // switchDeductionType, which also recomputes.
            if (TextUtils.isEmpty(currentType)) {
                currentType = deductionTypeList.get(0).getDeductionName();
                currentDeductionType = deductionTypeList.get(0);
                switchDeductionType(currentDeductionType);
            } else if (currentDeductionType != null && TextUtils.isEmpty(currentDeductionType.getCaculateFormula())) {
                for (DeductionTypeBean deductionTypeBean : deductionTypeList) {
                    if (deductionTypeBean.getDeductionName().equals(currentType)) {
                        currentDeductionType.setCaculateFormula(deductionTypeBean.getCaculateFormula());
                        currentDeductionType.setTypeName(deductionTypeBean.getTypeName());
                        currentDeductionType.setId(deductionTypeBean.getId());
                        currentDeductionType.setTypeNo(deductionTypeBean.getTypeNo());
                    }
                }
            }
        }
        dismissLoading();
    }

    /**
     * Empty bodies: the original-confirmation, error-message, scan-result and attachment callbacks
     * change nothing in this fragment.
     */
    @Override
    public void confirmOriginalSuccess() {

    }


    /**
     * After a save, the form returns to read-only and InvoiceDetailActivity is told the change is
     * finished.
     */
    @Override
    public void saveSuccess() {
        disableEdit(false);
        if (mActivity instanceof InvoiceDetailActivity)
            ((InvoiceDetailActivity) mActivity).setFinishModify(true);
    }

    @Override
    public void showErrorMsg(String message) {

    }

    @Override
    public void showErrorMsg(String message, String msg) {

    }

    @Override
    public void showScanCodeResult(ScanCodeResultBean result) {

    }

    @Override
    public void showAttachList(String attachCode, List<AttachItem> attachList) {

    }

    @Override
    public void onAddAttachmentSuccess() {

    }

    @Override
    public void onAddAttachmentFailed(String message) {

    }

    /**
     * Opens the shared loading dialog only when none is showing, so overlapping requests do not
     * stack dialogs.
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

    /**
     * Shows the failure code as a toast by looking up a string resource whose name equals the
     * code, then always closes the loading dialog.
     */
    @Override
    public void showFailureMsg(String msg) {
        // Resource names cannot start with a digit, so a code such as "01234" is looked up as
        // "a01234".
        if (msg.startsWith("0"))
            msg = "a" + msg;
        Resources resources = mActivity.getResources();
        // getIdentifier returns 0 when no resource has that name, which leads to the fixed checks
        // below.
        int resId = resources.getIdentifier(msg, "string", mActivity.getPackageName());
        if (resId > 0) {
            ToastUtils.showToast(mActivity, getString(resId));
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
     * Reloads with the given id, choosing the endpoint by the same rule as onViewCreated. The rule
     * request uses ruleList rebuilt with the given id.
     */
    public void requestData(String id) {
        // Unlike onViewCreated, this neither opens the loading dialog nor locks the fields before
        // requesting.
        this.invoiceId = id;
        Map<String,String> map = new HashMap<>();
        map.put("invoiceIds",invoiceId);
        map.put("ruleDetail", ruleDetail!=null && !TextUtils.isEmpty(ruleDetail) ? ruleDetail : "[]");
        ruleList = GsonUtils.Java2Json(map);
        // Same precedence as at startup: a non-empty rule detail or a non-zero fromType selects
        // the rule request.
        if (ruleDetail!=null && !TextUtils.isEmpty(ruleDetail) || fromType!=0) {
            presenter.getInvoiceDetailRule(ruleList, GlobalInfoOA.getInstance().getCompanyId());
        } else {
            presenter.getInvoiceDetail(invoiceId, GlobalInfoOA.getInstance().getCompanyId());
        }
    }

    /**
     * Returns the bean after copying the use-amount text into it, but only while that row is
     * visible.
     */
    public InvoiceDetailBean getDetailData() {
        if (binding.viewUseAmount.getVisibility()==View.VISIBLE) {
            detailData.setUseMoney(binding.etUseAmount.getText().toString());
        }
        return detailData;
    }

    /**
     * Resets the use amount to noUseMoney; when the field is enabled and a strategy is set, the
     * use-amount watcher still checks it against the total.
     */
    public void setUseMoney(){
        binding.etUseAmount.setText(noUseMoney);
    }
}
