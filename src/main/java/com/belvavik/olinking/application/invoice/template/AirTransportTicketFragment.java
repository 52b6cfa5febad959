/*
 * Shows and edits one air transport ticket invoice: its serial and ticket numbers, boarding date,
 * the four fare parts and total, passenger and route, plus an optional use-amount row and an
 * input-deduction block. The form is filled either straight from an "invoice" argument, or by
 * asking GetInvoiceDetailPresenter for the invoice; the presenter answers through
 * showInvoiceDetail, which may in turn request deduction types that come back through
 * showDeductionType. Text watchers on the fare parts feed calculateTotal, and the deduction type
 * and tax rate feed calculate, which writes its results into detailData. The host switches modes
 * with enableEdit and disableEdit and reads results through getInvoiceMap, saveChange or
 * getDetailData. calculate, showDeductionStatus, saveChange and getDetailData all work on
 * detailData, so they depend on showInvoiceDetail having stored an invoice first.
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
import com.belvavik.olinking.databinding.FragmentAirTransportTicketBinding;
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
 * Acts as the presenter's view: invoice details, deduction type lists, save results, loading state
 * and failure codes all arrive through the IGetInvoiceDetailView callbacks near the end of the
 * class.
 */
public class AirTransportTicketFragment extends Fragment implements IGetInvoiceDetailView {

    /**
     * Host activity, set in onViewCreated; showInvoiceDetail returns early while it is still null,
     * and the instanceof checks against it decide which host gets notified.
     */
    FragmentActivity mActivity;
    /**
     * Created in onCreateView. Of the public methods, only enableEdit checks it for null; the
     * others assume the view already exists.
     */
    FragmentAirTransportTicketBinding binding;
    /**
     * Invoice last delivered by the presenter through showInvoiceDetail. The "invoice" argument
     * path fills the form without setting it, and calculate, the deduction status dialog and
     * saveChange write into or read from it.
     */
    InvoiceDetailBean detailData;
    /**
     * Created once in onViewCreated with this fragment as its view; every network request and save
     * goes through it.
     */
    GetInvoiceDetailPresenter presenter;
    /**
     * True when any ticket-change radio except noButton is checked. It decides whether the four
     * fare parts or the total are required in inputCheck, whether the total field is editable, and
     * whether calculateTotal overwrites the total.
     */
    boolean isTicketChange;
    //票种（1国内 2国际）
    int ticketType = 1;
    /**
     * Starts from the "id" argument, is replaced by the loaded invoice's id in showInvoiceDetail
     * or by requestData, and is filled from detailData in getInvoiceMap when still empty.
     */
    String invoiceId;
    /**
     * Defaults to 0. Any other value sends detail requests through the rule-based presenter call
     * and lets the use-amount row show.
     */
    int fromType;

    /**
     * 0 means the "not deducted" label and 1 the "deducted" label. It is forced to 0 whenever the
     * deduction type name contains "不可抵扣".
     */
    int deductionStatus;
    /**
     * Name of the selected deduction type. When it is already set as showInvoiceDetail runs, the
     * local values win over the server's and are copied into detailData.
     */
    String currentType;
    /**
     * Deduction type picker, built lazily on first use in showTypeSelect and reused afterwards;
     * the adapter's click handler dismisses it.
     */
    Dialog dialog;
    /**
     * Empty until showDeductionType supplies a list, and showTypeSelect does nothing while it has
     * no items.
     */
    DeductionTypeAdapter typeAdapter;
    /**
     * Both come from the arguments. noUseMoney is the upper limit enforced on the use-amount field
     * and its fallback value; useMoney is the preferred prefill when it holds a real amount.
     */
    String useMoney, noUseMoney;
    /**
     * strategyType comes from the arguments and, when present, overrides the invoice's own
     * strategy. ruleDetail decides between the rule-based and the plain detail request.
     */
    String strategyType, ruleDetail;
    /**
     * Drives calculate. When it is rebuilt from arguments or from the invoice it carries only a
     * name and a tax rate, so calculate stops at the empty formula until showDeductionType copies
     * the formula in.
     */
    DeductionTypeBean currentDeductionType;
    /**
     * Value of the "isEdit" argument. 1 shows the deduction arrows and makes the use amount and
     * the "其他" tax rate editable; any other value keeps them read-only.
     */
    private int isInputDeductionEdit;
    /**
     * JSON built once in onViewCreated from the invoice id and ruleDetail, and reused by every
     * rule-based detail request, including those made by requestData.
     */
    private String ruleList;

    /**
     * Inflates through the fragment's own inflater with no parent, so the layout root is returned
     * detached and the host attaches it.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentAirTransportTicketBinding.inflate(getLayoutInflater());
        return binding.getRoot().getRootView();
    }

    /**
     * All filters, watchers and listeners are attached before the arguments are read. That order
     * lets the setText calls made while prefilling fire the fare watchers and recompute the total.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mActivity = requireActivity();
        presenter = new GetInvoiceDetailPresenter(this, mActivity);
        // Each of the six free-text fields gets the same pair of filters, a 50-character cap and
        // the emoji filter; setFilters replaces any filters set in the layout.
        binding.printingSerialNumber.setFilters(new InputFilter[]{FilterUtils.lengthFilter(50), FilterUtils.emojiFilter()});
        binding.etInvoiceNumber.setFilters(new InputFilter[]{FilterUtils.lengthFilter(50), FilterUtils.emojiFilter()});
        binding.etPassengerName.setFilters(new InputFilter[]{FilterUtils.lengthFilter(50), FilterUtils.emojiFilter()});
        binding.etValidCertificateNumber.setFilters(new InputFilter[]{FilterUtils.lengthFilter(50), FilterUtils.emojiFilter()});
        binding.etDepartureLocation.setFilters(new InputFilter[]{FilterUtils.lengthFilter(50), FilterUtils.emojiFilter()});
        binding.etDestination.setFilters(new InputFilter[]{FilterUtils.lengthFilter(50), FilterUtils.emojiFilter()});
        // The total field gets only the decimal limiter and no recalculation hook, because it is
        // the output of calculateTotal unless the ticket was changed.
        binding.etTotalAmounts.addTextChangedListener(new DecimalLimitTextWatcher(binding.etTotalAmounts, 12));
        // This watcher and the three below differ only in their field: each runs the decimal
        // limiter first and then recomputes the total after every edit of a fare part.
        binding.etFare.addTextChangedListener(new DecimalLimitTextWatcher(binding.etFare, 12) {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                calculateTotal();
            }
        });
        binding.etCivilAviationDevelopmentFund.addTextChangedListener(new DecimalLimitTextWatcher(binding.etCivilAviationDevelopmentFund, 12) {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                calculateTotal();
            }
        });
        binding.etFuelSurcharge.addTextChangedListener(new DecimalLimitTextWatcher(binding.etFuelSurcharge, 12) {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                calculateTotal();
            }
        });
        binding.etOtherTaxes.addTextChangedListener(new DecimalLimitTextWatcher(binding.etOtherTaxes, 12) {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                calculateTotal();
            }
        });

        // Decimal limiter for the tax rate; a second watcher added further down recomputes the
        // deduction whenever the rate changes.
        binding.etDeductionTaxRate.addTextChangedListener(new DecimalLimitTextWatcher(binding.etDeductionTaxRate, 12));

        // Caps the use amount while the field is editable and a strategy is set. Example: with
        // total 500, typing 600 resets it to "500"; with total 500 and noUseMoney 300, typing 400
        // resets it to "300". The reset re-enters this watcher, but the new value equals the cap,
        // so compareTo is not negative and the loop stops.
        binding.etUseAmount.addTextChangedListener(new DecimalLimitTextWatcher(binding.etUseAmount, 12) {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if (binding.etUseAmount.isEnabled() && !TextUtils.isEmpty(strategyType) && !TextUtils.isEmpty(s)) {
                    BigDecimal useAmount = new BigDecimal(s.toString());
                    BigDecimal totalAmount = new BigDecimal(detailData.getTotal());
                    if (totalAmount.compareTo(useAmount) < 0) {
                        binding.etUseAmount.setText(detailData.getTotal());
                        ToastUtils.showToast(mActivity.getApplicationContext(), mActivity.getString(R.string.tips_now_use_amount_beyond));
                    } else if (!TextUtils.isEmpty(noUseMoney)) {
                        BigDecimal noUseTotal = new BigDecimal(noUseMoney);
                        if (noUseTotal.compareTo(useAmount) < 0) {
                            binding.etUseAmount.setText(noUseMoney);
                            ToastUtils.showToast(mActivity.getApplicationContext(), mActivity.getString(R.string.tips_now_use_amount_beyond_unused));
                        }
                    }
                }
            }
        });

        // Ignores the tap when SystemUtils.isFastAction(800) returns false, and also while the
        // fare field is disabled, so dates can only be picked in edit mode. After a pick, focus
        // moves to the fare field.
        binding.viewBoardingDate.setOnClickListener(view1 -> {
            if (!SystemUtils.isFastAction(800)) {
                return;
            }
            if (binding.etFare.isEnabled()) {
                Calendar calendar = Calendar.getInstance();
                //时间选择器
                TimePickerView.initTimePicker(mActivity, 3, "", calendar, date -> {
                    binding.tvBoardingDate.setText(date);
                    binding.etFare.setFocusable(true);
                    binding.etFare.requestFocus();
                });
            }
        });

        // Acts only while the serial number field is enabled, so programmatic setChecked calls
        // made after disableEdit leave isTicketChange alone. Any checked id other than noButton
        // counts as a changed ticket; the required markers and the total are then refreshed.
        binding.airTicketChanges.setOnCheckedChangeListener((group, checkedId) -> {
            if (binding.printingSerialNumber.isEnabled()) {
                isTicketChange = checkedId != binding.noButton.getId();
                ticketChanges();
                calculateTotal();
            }
        });

        // Same edit-mode gate as above. The domestic button maps to 1 and anything else to 2, and
        // the read-only label is kept in step.
        binding.airTicketType.setOnCheckedChangeListener((group, checkedId) -> {
            if (binding.printingSerialNumber.isEnabled()) {
                if (checkedId == binding.domesticButton.getId()) {
                    ticketType = 1;
                    binding.ticketType.setText(getText(R.string.domestic));
                } else {
                    ticketType = 2;
                    binding.ticketType.setText(getText(R.string.international));
                }
            }
        });

        // The arrow is shown only when deduction editing is allowed, so its visibility doubles as
        // the permission check for opening the type picker.
        binding.viewInputDeductionType.setOnClickListener(view1 -> {
            if (!SystemUtils.isFastAction(800)) {
                return;
            }
            if (binding.arrowInputDeductionType.getVisibility() == View.VISIBLE) {
                showTypeSelect();
            }
        });

        // Same arrow-based gate for the deduction status dialog; types containing "不可抵扣" hide this
        // arrow, which blocks the dialog.
        binding.viewDeductionStatus.setOnClickListener(view1 -> {
            if (!SystemUtils.isFastAction(800)) {
                return;
            }
            if (binding.arrowDeductionStatus.getVisibility() == View.VISIBLE) {
                showDeductionStatus();
            }
        });

        // Recomputes the deduction each time the rate text changes, including when
        // switchDeductionType or the prefill code sets it; calculate returns at once while no type
        // is selected.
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

        // Created before any data arrives so showTypeSelect can check its item count. A click
        // closes the shared picker dialog and then applies the chosen type.
        typeAdapter = new DeductionTypeAdapter();
        typeAdapter.setClickListener((deductionTypeBean, position) -> {
            if (dialog != null) {
                dialog.dismiss();
            }
            switchDeductionType(deductionTypeBean);
        });

        // When the fare field loses focus, its text is rewritten as the FormulaCalculator result
        // of "text+0" with argument 2; for example "12.5" is evaluated as "12.5+0". The rewrite
        // fires the fare watcher, so the total is recomputed too.
        binding.etFare.setOnFocusChangeListener((view1, hasFocus) -> {
            if (!hasFocus) {
                if (!TextUtils.isEmpty(binding.etFare.getText())) {
                    FormulaCalculator calculator = new FormulaCalculator();
                    binding.etFare.setText(calculator.calculate(binding.etFare.getText().toString() + "+0", 2));
                }
            }
        });

        // Same rewrite on focus loss for the development fund field.
        binding.etCivilAviationDevelopmentFund.setOnFocusChangeListener((view1, hasFocus) -> {
            if (!hasFocus) {
                if (!TextUtils.isEmpty(binding.etCivilAviationDevelopmentFund.getText())) {
                    FormulaCalculator calculator = new FormulaCalculator();
                    binding.etCivilAviationDevelopmentFund.setText(calculator.calculate(binding.etCivilAviationDevelopmentFund.getText().toString() + "+0", 2));
                }
            }
        });

        // Same rewrite on focus loss for the fuel surcharge field.
        binding.etFuelSurcharge.setOnFocusChangeListener((view1, hasFocus) -> {
            if (!hasFocus) {
                if (!TextUtils.isEmpty(binding.etFuelSurcharge.getText())) {
                    FormulaCalculator calculator = new FormulaCalculator();
                    binding.etFuelSurcharge.setText(calculator.calculate(binding.etFuelSurcharge.getText().toString() + "+0", 2));
                }
            }
        });

        // Same rewrite on focus loss for the other taxes field.
        binding.etOtherTaxes.setOnFocusChangeListener((view1, hasFocus) -> {
            if (!hasFocus) {
                if (!TextUtils.isEmpty(binding.etOtherTaxes.getText())) {
                    FormulaCalculator calculator = new FormulaCalculator();
                    binding.etOtherTaxes.setText(calculator.calculate(binding.etOtherTaxes.getText().toString() + "+0", 2));
                }
            }
        });

        // Same rewrite on focus loss for the total; the total has no recalculation watcher, so
        // nothing else follows.
        binding.etTotalAmounts.setOnFocusChangeListener((view1, hasFocus) -> {
            if (!hasFocus) {
                if (!TextUtils.isEmpty(binding.etTotalAmounts.getText())) {
                    FormulaCalculator calculator = new FormulaCalculator();
                    binding.etTotalAmounts.setText(calculator.calculate(binding.etTotalAmounts.getText().toString() + "+0", 2));
                }
            }
        });

        // Without arguments nothing is loaded here, and the form waits for requestData or for a
        // showInvoiceDetail callback.
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            InvoiceDetailBean invoice = (InvoiceDetailBean) bundle.getSerializable("invoice");
            invoiceId = bundle.getString("id");
            fromType = bundle.getInt("fromType", 0);
            ruleDetail = bundle.getString("ruleDetail");
            // Request body for the rule-based call. Example: id "A1" with no ruleDetail gives a
            // map holding invoiceIds "A1" and ruleDetail "[]", which GsonUtils.Java2Json turns
            // into JSON.
            Map<String, String> params = new HashMap<>();
            params.put("invoiceIds", invoiceId);
            if (ruleDetail != null && !TextUtils.isEmpty(ruleDetail)) {
                params.put("ruleDetail", ruleDetail);
            } else {
                params.put("ruleDetail", "[]");
            }
            ruleList = GsonUtils.Java2Json(params);

            // Every later edit permission for the deduction block and the use amount is read from
            // this value.
            isInputDeductionEdit = bundle.getInt("isEdit", 0);
            strategyType = bundle.getString("strategyType");
            useMoney = bundle.getString("useMoney");
            noUseMoney = bundle.getString("noUseMoney");

            // A deduction type in the arguments means the caller already holds deduction values,
            // so they are shown at once and showInvoiceDetail later keeps them in preference to
            // the server's values.
            currentType = bundle.getString("inputDeductionType");
            if (!TextUtils.isEmpty(currentType)) {
                deductionStatus = bundle.getInt("inputDeductionState", 0);

                String taxRate = bundle.getString("inputDeductionTaxRate");
                String tax = bundle.getString("inputDeductionTax");
                String noTax = bundle.getString("inputDeductionNoTax");
                // Partial bean with only a name and a rate. showDeductionType adds the formula
                // once the type list arrives, and until then calculate exits early.
                currentDeductionType = new DeductionTypeBean();
                currentDeductionType.setDeductionName(currentType);
                currentDeductionType.setTaxRate(taxRate);

                binding.inputDeductionType.setText(TextUtils.isEmpty(currentType) ? "" : currentType);
                // The rate can be typed only for type names containing "其他"; other types take
                // their rate from the type itself.
                binding.etDeductionTaxRate.setEnabled(!TextUtils.isEmpty(currentType) && currentType.contains("其他"));
                binding.etDeductionTaxRate.setText(TextUtils.isEmpty(taxRate) ? "0.00" : taxRate);
                binding.deductionTax.setText(TextUtils.isEmpty(tax) ? "0.00" : tax);
                binding.untaxedAmount.setText(TextUtils.isEmpty(noTax) ? "0.00" : noTax);

                // Types whose name contains "不可抵扣" cannot carry a deducted status, so the status
                // arrow is hidden and the status is forced to 0 before the label is set.
                if (!TextUtils.isEmpty(currentType) && currentType.contains("不可抵扣")) {
                    binding.arrowDeductionStatus.setVisibility(View.GONE);
                    deductionStatus = 0;
                }
                binding.deductionStatus.setText(getString(deductionStatus == 0 ? R.string.not_deducted : R.string.deducted));
            }

            // Prefill path: the given invoice is copied into the fields with no network call, and
            // detailData is not set here.
            if (invoice != null) {
                if (invoice.isTicketChange()) {
                    binding.yesButton.setChecked(true);
                } else {
                    binding.noButton.setChecked(true);
                }

                if (invoice.getTicketType() == 1) {
                    binding.domesticButton.setChecked(true);
                } else if (invoice.getTicketType() == 2) {
                    binding.internationalButton.setChecked(true);
                }

                binding.printingSerialNumber.setText(invoice.getSerialNumber());
                binding.etInvoiceNumber.setText(invoice.getTicketNumber());
                binding.tvBoardingDate.setText(invoice.getInvoiceTime());
                binding.etFare.setText(invoice.getFare());
                // Missing fund, fuel and other-tax values are shown as "0.00" so the total and the
                // required-field checks see a number.
                if (TextUtils.isEmpty(invoice.getDevFund())) {
                    binding.etCivilAviationDevelopmentFund.setText("0.00");
                } else {
                    binding.etCivilAviationDevelopmentFund.setText(invoice.getDevFund());
                }

                if (TextUtils.isEmpty(invoice.getFuelSurcharge())) {
                    binding.etFuelSurcharge.setText("0.00");
                } else {
                    binding.etFuelSurcharge.setText(invoice.getFuelSurcharge());
                }

                if (TextUtils.isEmpty(invoice.getOtherTax())) {
                    binding.etOtherTaxes.setText("0.00");
                } else {
                    binding.etOtherTaxes.setText(invoice.getOtherTax());
                }

                binding.etPassengerName.setText(invoice.getPlaneName());
                binding.etValidCertificateNumber.setText(invoice.getIdNum());
                binding.etDepartureLocation.setText(invoice.getStartingStation());
                binding.etDestination.setText(invoice.getDestinationStation());
                // Sets the stored total first; calculateTotal then overwrites it with the sum of
                // the parts unless the ticket was changed.
                binding.etTotalAmounts.setText(!TextUtils.isEmpty(invoice.getTotal()) ? invoice.getTotal() : "0.00");
                calculateTotal();
            } else {
                // With an id but no invoice, the form is locked, a loading dialog is shown and the
                // detail is requested; showInvoiceDetail or showFailureMsg later dismisses the
                // loading dialog.
                if (!TextUtils.isEmpty(invoiceId)) {
                    disableEdit(false);
                    showLoading("");
                    // Uses the same choice as requestData: a non-empty ruleDetail or a non-zero
                    // fromType picks the rule-based call with ruleList, and otherwise the plain
                    // call by id is used.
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
    }

    /**
     * Moves the required markers between the total and the four fare parts. Example: with a
     * changed ticket in edit mode, only the total marker is visible and the total becomes
     * editable; otherwise the four part markers show and the total is locked. The total marker
     * also needs the radio group to be visible, which happens only in edit mode.
     */
    void ticketChanges() {
        binding.etTotalAmounts.setEnabled(isTicketChange);
        if (isTicketChange && binding.airTicketChanges.getVisibility() == View.VISIBLE) {
            binding.flagTotalAmounts.setVisibility(View.VISIBLE);

            binding.flagCivilAviationDevelopmentFund.setVisibility(View.INVISIBLE);
            binding.flagFuelSurcharge.setVisibility(View.INVISIBLE);
            binding.flagFare.setVisibility(View.INVISIBLE);
            binding.flagOtherTaxes.setVisibility(View.INVISIBLE);

            binding.etTotalAmounts.setHint(getString(R.string.require_total_amounts));
        } else {
            binding.flagTotalAmounts.setVisibility(View.INVISIBLE);

            binding.flagCivilAviationDevelopmentFund.setVisibility(View.VISIBLE);
            binding.flagFuelSurcharge.setVisibility(View.VISIBLE);
            binding.flagFare.setVisibility(View.VISIBLE);
            binding.flagOtherTaxes.setVisibility(View.VISIBLE);
            binding.etTotalAmounts.setHint("");
        }
    }

    /**
     * currentDeductionType is assigned before the rate text is set, because setting the rate fires
     * the rate watcher, which must already compute with the new type. The explicit calculate at
     * the end covers the case where the rate text did not change.
     */
    void switchDeductionType(DeductionTypeBean deductionTypeBean) {
        currentType = deductionTypeBean.getDeductionName();
        currentDeductionType = deductionTypeBean;
        binding.inputDeductionType.setText(currentType);
        binding.etDeductionTaxRate.setText(deductionTypeBean.getTaxRate());
        //不可抵扣的发票，抵扣状态默认未抵扣并且不可选择
        if (!TextUtils.isEmpty(currentType) && currentType.contains("不可抵扣")) {
            binding.arrowDeductionStatus.setVisibility(View.GONE);
            deductionStatus = 0;
            binding.deductionStatus.setText(getString(R.string.not_deducted));
            binding.etDeductionTaxRate.setEnabled(false);
            binding.etDeductionTaxRate.setText("0.00");
        } else {
            // For deductible types, only isEdit 1 shows the status arrow, and the rate is editable
            // only for names containing "其他".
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
     * Returns without touching anything when there is no type or no formula. It writes "0.00" to
     * both results when the fare, the fuel surcharge or the rate is empty. The development fund
     * and the other taxes are never read here.
     */
    void calculate(DeductionTypeBean bean) {
        if (bean == null) {
            return;
        }

        if (TextUtils.isEmpty(binding.etFare.getText())) {
            binding.deductionTax.setText("0.00");
            binding.untaxedAmount.setText("0.00");
            return;
        }
        if (TextUtils.isEmpty(binding.etFuelSurcharge.getText())) {
            binding.deductionTax.setText("0.00");
            binding.untaxedAmount.setText("0.00");
            return;
        }
        if (TextUtils.isEmpty(binding.etDeductionTaxRate.getText())) {
            binding.deductionTax.setText("0.00");
            binding.untaxedAmount.setText("0.00");
            return;
        }

        String info = bean.getCaculateFormula();
        if (TextUtils.isEmpty(info)) {
            return;
        }
        // Each placeholder name in the formula is replaced by the text of its field. Example: a
        // formula "fare+fuelSurcharge" with fare 800 and fuel 50 becomes "800+50" before
        // evaluation.
        if (info.contains("fare")) {
            info = info.replace("fare", binding.etFare.getText());
        }
        if (info.contains("fuelSurcharge")) {
            info = info.replace("fuelSurcharge", binding.etFuelSurcharge.getText());
        }
        if (info.contains("taxRate")) {
            info = info.replace("taxRate", binding.etDeductionTaxRate.getText());
        }

        // The deduction tax is the evaluated formula, passed to FormulaCalculator with argument 2.
        FormulaCalculator calculator = new FormulaCalculator();
        binding.deductionTax.setText(calculator.calculate(info, 2));
        FormulaCalculator calculator1 = new FormulaCalculator();
        // The untaxed amount is evaluated from the total and the freshly written deduction tax,
        // joined by "$", so the tax must be set on the line above first.
        String info1 = binding.etTotalAmounts.getText() + "$" + binding.deductionTax.getText();
        binding.untaxedAmount.setText(calculator1.calculate(info1, 2));

        // The results are copied into detailData so that getDetailData returns them to the host
        // without reading the views.
        detailData.setInputDeductionType(bean.getDeductionName());
        detailData.setInputDeductionState(deductionStatus);
        detailData.setInputDeductionTax(binding.deductionTax.getText().toString());
        detailData.setInputDeductionNoTax(binding.untaxedAmount.getText().toString());
        detailData.setInputDeductionTaxRate(binding.etDeductionTaxRate.getText().toString());
    }

    /**
     * Builds a new dialog on each call. Either choice updates the field, detailData and the label
     * together, then closes the dialog.
     */
    void showDeductionStatus() {
        Dialog dialog = new Dialog(mActivity);
        DialogDeductionStatusBinding viewBinding = DialogDeductionStatusBinding.bind(LayoutInflater.from(mActivity).inflate(R.layout.dialog_deduction_status, null));
        viewBinding.deducted.setOnClickListener(v -> {
            deductionStatus = 1;
            detailData.setInputDeductionState(1);
            binding.deductionStatus.setText(getString(R.string.deducted));
            dialog.dismiss();
        });

        viewBinding.notDeducted.setOnClickListener(v -> {
            deductionStatus = 0;
            detailData.setInputDeductionState(0);
            binding.deductionStatus.setText(getString(R.string.not_deducted));
            dialog.dismiss();
        });

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(viewBinding.getRoot().getRootView(), lp);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.setOnDismissListener(dialogInterface -> {

        });
        dialog.show();
    }

    /**
     * Checks the fields in order and stops at the first failure, showing its message as a toast. A
     * changed ticket requires a total greater than 0; otherwise the fare, fund, fuel and other
     * taxes are required and the fare must be greater than 0. Example: with an unchanged ticket
     * and fare "0.00", the toast is require_fare_greater. Departure and destination are not
     * checked.
     */
    public boolean inputCheck() {
        String serialNumber = binding.printingSerialNumber.getText().toString().trim();
        if (TextUtils.isEmpty(serialNumber)) {
            ToastUtils.showToast(mActivity, getString(R.string.require_printing_serial_number));
            return false;
        }

        String invoiceNumber = binding.etInvoiceNumber.getText().toString().trim();
        if (TextUtils.isEmpty(invoiceNumber)) {
            ToastUtils.showToast(mActivity, getString(R.string.require_e_ticket_number));
            return false;
        }

        if (TextUtils.isEmpty(binding.tvBoardingDate.getText())) {
            ToastUtils.showToast(mActivity, getString(R.string.require_boarding_date));
            return false;
        }

        // The boarding date, as text, must pass TimeUtils.isOverdue as false, otherwise the
        // boarding_date_can_not_bigger message is shown.
        if (TimeUtils.isOverdue(binding.tvBoardingDate.getText().toString())) {
            ToastUtils.showToast(mActivity, getString(R.string.boarding_date_can_not_bigger));
            return false;
        }

        if (!isTicketChange && TextUtils.isEmpty(binding.etFare.getText())) {
            ToastUtils.showToast(mActivity, getString(R.string.require_fare));
            return false;
        }

        if (!isTicketChange && new BigDecimal(binding.etFare.getText().toString()).doubleValue() <= 0) {
            ToastUtils.showToast(mActivity, getString(R.string.require_fare_greater));
            return false;
        }

        if (!isTicketChange && TextUtils.isEmpty(binding.etCivilAviationDevelopmentFund.getText())) {
            ToastUtils.showToast(mActivity, getString(R.string.require_civil_aviation_development_fund));
            return false;
        }

        if (!isTicketChange && TextUtils.isEmpty(binding.etFuelSurcharge.getText())) {
            ToastUtils.showToast(mActivity, getString(R.string.require_fuel_surcharge));
            return false;
        }

        if (!isTicketChange && TextUtils.isEmpty(binding.etOtherTaxes.getText())) {
            ToastUtils.showToast(mActivity, getString(R.string.require_other_taxes));
            return false;
        }

        if (isTicketChange && TextUtils.isEmpty(binding.etTotalAmounts.getText())) {
            ToastUtils.showToast(mActivity, getString(R.string.require_total_amounts));
            return false;
        }

        if (isTicketChange && new BigDecimal(binding.etTotalAmounts.getText().toString()).doubleValue() <= 0) {
            ToastUtils.showToast(mActivity, getString(R.string.require_total_amounts_greater));
            return false;
        }

        String passengerName = binding.etPassengerName.getText().toString().trim();
        if (TextUtils.isEmpty(passengerName)) {
            ToastUtils.showToast(mActivity, getString(R.string.require_passenger_name));
            return false;
        }

        String validCertificateNumber = binding.etValidCertificateNumber.getText().toString().trim();
        if (TextUtils.isEmpty(validCertificateNumber)) {
            ToastUtils.showToast(mActivity, getString(R.string.require_valid_certificate_no));
            return false;
        }

        return true;
    }

    /**
     * Returns null when inputCheck fails. Values are strings except ticketType, which is put as an
     * int, and isTicketChange is sent as "1" or "0".
     */
    public Map<String, Object> getInvoiceMap() {
        if (inputCheck()) {
            Map<String, Object> map = new HashMap<>();
            map.put("serialNumber", binding.printingSerialNumber.getText().toString().trim());
            map.put("ticketNumber", binding.etInvoiceNumber.getText().toString().trim());
            map.put("invoiceTime", binding.tvBoardingDate.getText().toString());
            map.put("fare", binding.etFare.getText().toString());
            map.put("devFund", binding.etCivilAviationDevelopmentFund.getText().toString());
            map.put("fuelSurcharge", binding.etFuelSurcharge.getText().toString());
            map.put("otherTax", binding.etOtherTaxes.getText().toString());
            //计算合计
            map.put("total", binding.etTotalAmounts.getText().toString());
            map.put("planeName", binding.etPassengerName.getText().toString().trim());
            map.put("idNum", binding.etValidCertificateNumber.getText().toString().trim());
            map.put("startingStation", binding.etDepartureLocation.getText().toString().trim());
            map.put("destinationStation", binding.etDestination.getText().toString().trim());
            map.put("isTicketChange", isTicketChange ? "1" : "0");
            map.put("ticketType", ticketType);
            // The invoice type and its name are added only when a loaded invoice with an id
            // exists; as a side effect, invoiceId takes that id if it was still empty.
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
     * Starts from a copy of the loaded invoice's JSON so that fields this form does not edit keep
     * their values, then overwrites the edited ones and hands the object to the presenter; success
     * arrives in saveSuccess.
     */
    public void saveChange() {
        if (inputCheck()) {
            JSONObject object;
            try {
                object = new JSONObject(detailData.getJsonObject().toString());
                object.put("serialNumber", binding.printingSerialNumber.getText().toString().trim());
                object.put("ticketNumber", binding.etInvoiceNumber.getText().toString().trim());
                object.put("invoiceTime", binding.tvBoardingDate.getText().toString());
                object.put("fare", binding.etFare.getText().toString());
                object.put("devFund", binding.etCivilAviationDevelopmentFund.getText().toString());
                object.put("fuelSurcharge", binding.etFuelSurcharge.getText().toString());
                object.put("otherTax", binding.etOtherTaxes.getText().toString());
                //计算合计
                object.put("total", binding.etTotalAmounts.getText().toString());
                object.put("planeName", binding.etPassengerName.getText().toString().trim());
                object.put("idNum", binding.etValidCertificateNumber.getText().toString().trim());
                object.put("startingStation", binding.etDepartureLocation.getText().toString().trim());
                object.put("destinationStation", binding.etDestination.getText().toString().trim());
                object.put("isTicketChange", isTicketChange ? "1" : "0");
                object.put("ticketType", ticketType);
                presenter.saveChange(object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            dismissLoading();
        }
    }

    /**
     * Clears only the text fields; radio buttons, deduction values and detailData are untouched.
     * The total is cleared last, after the fare-part watchers have already rewritten it.
     */
    public void clearData() {
        binding.printingSerialNumber.setText("");
        binding.etInvoiceNumber.setText("");
        binding.tvBoardingDate.setText("");
        binding.etFare.setText("");
        binding.etCivilAviationDevelopmentFund.setText("");
        binding.etFuelSurcharge.setText("");
        binding.etOtherTaxes.setText("");
        binding.etTotalAmounts.setText("");
        binding.etPassengerName.setText("");
        binding.etValidCertificateNumber.setText("");
        binding.etDepartureLocation.setText("");
        binding.etDestination.setText("");
    }

    /**
     * Returns quietly when the view is not created yet. It enables the typed fields (not the
     * total), shows the radio groups instead of the read-only labels, and hides the whole
     * deduction block.
     */
    public void enableEdit() {
        if (binding == null) {
            return;
        }
        binding.printingSerialNumber.setEnabled(true);
        binding.etInvoiceNumber.setEnabled(true);
        binding.etFare.setEnabled(true);
        binding.etCivilAviationDevelopmentFund.setEnabled(true);
        binding.etFuelSurcharge.setEnabled(true);
        binding.etOtherTaxes.setEnabled(true);
        binding.etPassengerName.setEnabled(true);
        binding.etValidCertificateNumber.setEnabled(true);
        binding.etDepartureLocation.setEnabled(true);
        binding.etDestination.setEnabled(true);

        binding.printingSerialNumber.setHint(getString(R.string.require_printing_serial_number));
        binding.etInvoiceNumber.setHint(getString(R.string.require_e_ticket_number));
        binding.etFare.setHint(getString(R.string.require_fare));
        binding.etCivilAviationDevelopmentFund.setHint(getString(R.string.require_civil_aviation_development_fund));
        binding.etFuelSurcharge.setHint(getString(R.string.require_fuel_surcharge));
        binding.etOtherTaxes.setHint(getString(R.string.require_other_taxes));
        binding.etPassengerName.setHint(getString(R.string.require_passenger_name));
        binding.etValidCertificateNumber.setHint(getString(R.string.require_valid_certificate_no));
        binding.etDepartureLocation.setHint(getString(R.string.require_departure_location));
        binding.etDestination.setHint(getString(R.string.require_destination));
        binding.tvBoardingDate.setHint(getString(R.string.require_boarding_date));

        binding.airTicketChanges.setVisibility(View.VISIBLE);
        binding.airTicketType.setVisibility(View.VISIBLE);
        binding.ticketChanges.setVisibility(View.INVISIBLE);
        binding.ticketType.setVisibility(View.INVISIBLE);
        binding.flagTotalAmounts.setVisibility(View.INVISIBLE);

        binding.flagPrintingSerialNumber.setVisibility(View.VISIBLE);
        binding.flagInvoiceNumber.setVisibility(View.VISIBLE);
        binding.flagBoardingDate.setVisibility(View.VISIBLE);
        binding.flagFare.setVisibility(View.VISIBLE);
        binding.flagCivilAviationDevelopmentFund.setVisibility(View.VISIBLE);
        binding.flagFuelSurcharge.setVisibility(View.VISIBLE);
        binding.flagOtherTaxes.setVisibility(View.VISIBLE);
        binding.flagPassengerName.setVisibility(View.VISIBLE);
        binding.flagValidCertificateName.setVisibility(View.VISIBLE);
        binding.viewArrow.setVisibility(View.VISIBLE);
        binding.viewStatus.setVisibility(View.GONE);
        binding.viewInputDeductionType.setVisibility(View.GONE);
        binding.viewDeductionStatus.setVisibility(View.GONE);
        binding.viewDeductionTaxRate.setVisibility(View.GONE);
        binding.viewDeductionTax.setVisibility(View.GONE);
        binding.viewUntaxedAmount.setVisibility(View.GONE);
        // The fields were enabled above, so these checks pass the edit-mode gate in the radio
        // listeners. Checking a button that is already checked fires no change, so ticketChanges
        // is called explicitly at the end.
        if (isTicketChange) {
            binding.yesButton.setChecked(true);
        } else {
            binding.noButton.setChecked(true);
        }

        if (ticketType == 1) {
            binding.domesticButton.setChecked(true);
        } else if (ticketType == 2) {
            binding.internationalButton.setChecked(true);
        }

        ticketChanges();
    }

    /**
     * With show true, the form is first refilled from detailData. It then locks every field,
     * rewrites the four fare parts through FormulaCalculator (the total is left as is), clears the
     * hints and shows the read-only labels and the status row in place of the radio groups and
     * markers.
     */
    public void disableEdit(boolean show) {
        if (show) {
            showInvoiceDetail(detailData);
        }

        binding.printingSerialNumber.setEnabled(false);
        binding.etInvoiceNumber.setEnabled(false);
        binding.tvBoardingDate.setEnabled(false);
        binding.etFare.setEnabled(false);
        binding.etCivilAviationDevelopmentFund.setEnabled(false);
        binding.etFuelSurcharge.setEnabled(false);
        binding.etOtherTaxes.setEnabled(false);
        binding.etTotalAmounts.setEnabled(false);
        binding.etPassengerName.setEnabled(false);
        binding.etValidCertificateNumber.setEnabled(false);
        binding.etDepartureLocation.setEnabled(false);
        binding.etDestination.setEnabled(false);

        // These rewrites fire the fare watchers, so calculateTotal runs again while the fields are
        // locked.
        if (!TextUtils.isEmpty(binding.etFare.getText())) {
            FormulaCalculator calculator = new FormulaCalculator();
            binding.etFare.setText(calculator.calculate(binding.etFare.getText().toString() + "+0", 2));
        }

        if (!TextUtils.isEmpty(binding.etCivilAviationDevelopmentFund.getText())) {
            FormulaCalculator calculator = new FormulaCalculator();
            binding.etCivilAviationDevelopmentFund.setText(calculator.calculate(binding.etCivilAviationDevelopmentFund.getText().toString() + "+0", 2));
        }

        if (!TextUtils.isEmpty(binding.etFuelSurcharge.getText())) {
            FormulaCalculator calculator = new FormulaCalculator();
            binding.etFuelSurcharge.setText(calculator.calculate(binding.etFuelSurcharge.getText().toString() + "+0", 2));
        }

        if (!TextUtils.isEmpty(binding.etOtherTaxes.getText())) {
            FormulaCalculator calculator = new FormulaCalculator();
            binding.etOtherTaxes.setText(calculator.calculate(binding.etOtherTaxes.getText().toString() + "+0", 2));
        }

        binding.printingSerialNumber.setHint("");
        binding.etInvoiceNumber.setHint("");
        binding.etFare.setHint("");
        binding.etTotalAmounts.setHint("");
        binding.etCivilAviationDevelopmentFund.setHint("");
        binding.etFuelSurcharge.setHint("");
        binding.etOtherTaxes.setHint("");
        binding.etPassengerName.setHint("");
        binding.etValidCertificateNumber.setHint("");
        binding.etDepartureLocation.setHint("");
        binding.etDestination.setHint("");
        binding.tvBoardingDate.setHint("");

        binding.airTicketChanges.setVisibility(View.GONE);
        binding.airTicketType.setVisibility(View.GONE);
        binding.ticketChanges.setVisibility(View.VISIBLE);
        binding.ticketType.setVisibility(View.VISIBLE);
        if (isTicketChange) {
            binding.ticketChanges.setText(getText(R.string.common_yes));
        } else {
            binding.ticketChanges.setText(getText(R.string.common_no));
        }
        if (ticketType == 1) {
            binding.ticketType.setText(getText(R.string.domestic));
        } else if (ticketType == 2) {
            binding.ticketType.setText(getText(R.string.international));
        }

        binding.flagPrintingSerialNumber.setVisibility(View.INVISIBLE);
        binding.flagInvoiceNumber.setVisibility(View.INVISIBLE);
        binding.flagBoardingDate.setVisibility(View.INVISIBLE);
        binding.flagTotalAmounts.setVisibility(View.INVISIBLE);
        binding.flagFare.setVisibility(View.INVISIBLE);
        binding.flagCivilAviationDevelopmentFund.setVisibility(View.INVISIBLE);
        binding.flagFuelSurcharge.setVisibility(View.INVISIBLE);
        binding.flagOtherTaxes.setVisibility(View.INVISIBLE);
        binding.flagPassengerName.setVisibility(View.INVISIBLE);
        binding.flagValidCertificateName.setVisibility(View.INVISIBLE);
        binding.viewArrow.setVisibility(View.INVISIBLE);
        binding.viewStatus.setVisibility(View.VISIBLE);
    }

    /**
     * Does nothing until deduction types have arrived. The dialog and its list are built on the
     * first call and reused afterwards, since the adapter keeps the data.
     */
    public void showTypeSelect() {
        if (typeAdapter.getItemCount() == 0) {
            return;
        }
        if (dialog == null) {
            dialog = new Dialog(mActivity);
            ListPopupwindowLayoutBinding viewBinding = ListPopupwindowLayoutBinding.bind(LayoutInflater.from(mActivity).inflate(R.layout.list_popupwindow_layout, null));
            viewBinding.list.setLayoutManager(new LinearLayoutManager(mActivity));
            viewBinding.list.setAdapter(typeAdapter);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(viewBinding.getRoot().getRootView(), lp);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            dialog.setOnDismissListener(dialogInterface -> dialog.dismiss());
        }

        dialog.show();
    }

    /**
     * Presenter callback that stores the loaded invoice and fills the form. It stops early when
     * there is no host, and for an invoice without id it either tells InvoiceDetailActivity to
     * treat it as deleted or, during batch recognition, just closes the loading dialog.
     */
    @Override
    public void showInvoiceDetail(InvoiceDetailBean invoice) {
        if (mActivity == null) {
            return;
        }
        if (mActivity instanceof InvoiceDetailActivity && TextUtils.isEmpty(invoice.getId())) {
            ((InvoiceDetailActivity) mActivity).setDelete();
            dismissLoading();
            return;
        }

        //批量识别时发票无id则不展示
        if (mActivity instanceof BatchRecognitionActivity && TextUtils.isEmpty(invoice.getId())) {
            dismissLoading();
            return;
        }

        // The form is locked before the values are set, so the setChecked calls below do not pass
        // the radio listeners' edit-mode gate, and isTicketChange and ticketType are assigned
        // directly instead.
        disableEdit(false);
        detailData = invoice;
        invoiceId = detailData.getId();
        // The host activity or the parent RecognitionFragment gets the agent flag ("1" shows it)
        // and the invoice; the loading dialog is closed here only when that host's current
        // fragment index is 0.
        if (mActivity instanceof InvoiceDetailActivity) {
            if (((InvoiceDetailActivity) mActivity).getCurrentFragment() == 0) {
                dismissLoading();
            }
            ((InvoiceDetailActivity) mActivity).setAgent(("1".equals(invoice.getIsAgent())) ? View.VISIBLE : View.GONE);
            ((InvoiceDetailActivity) mActivity).setInvoiceInfo(invoice, true);
        } else if (getParentFragment() != null && getParentFragment() instanceof RecognitionFragment) {
            if (((RecognitionFragment) getParentFragment()).getCurrentFragment() == 0) {
                dismissLoading();
            }
            ((RecognitionFragment) getParentFragment()).setAgent(("1".equals(invoice.getIsAgent())) ? View.VISIBLE : View.GONE);
            ((RecognitionFragment) getParentFragment()).setInvoiceInfo(invoice, true);
        }

        binding.etInvoiceNumber.setText(invoice.getTicketNumber());
        binding.tvBoardingDate.setText(invoice.getInvoiceTime());
        binding.etFare.setText(invoice.getFare());
        binding.etDepartureLocation.setText(invoice.getStartingStation());
        binding.etDestination.setText(invoice.getDestinationStation());
        binding.printingSerialNumber.setText(invoice.getSerialNumber());
        binding.etCivilAviationDevelopmentFund.setText(invoice.getDevFund());
        binding.etFuelSurcharge.setText(invoice.getFuelSurcharge());
        binding.etOtherTaxes.setText(invoice.getOtherTax());
        binding.etTotalAmounts.setText(invoice.getTotal());
        binding.etPassengerName.setText(invoice.getPlaneName());
        binding.etValidCertificateNumber.setText(invoice.getIdNum());
        binding.status.setText(invoice.getStatusStr());
        isTicketChange = invoice.isTicketChange();
        ticketType = invoice.getTicketType();
        if (isTicketChange) {
            binding.yesButton.setChecked(true);
            binding.ticketChanges.setText(getText(R.string.common_yes));
        } else {
            binding.noButton.setChecked(true);
            binding.ticketChanges.setText(getText(R.string.common_no));
        }

        if (ticketType == 1) {
            binding.domesticButton.setChecked(true);
            binding.ticketType.setText(getText(R.string.domestic));
        } else if (ticketType == 2) {
            binding.internationalButton.setChecked(true);
            binding.ticketType.setText(getText(R.string.international));
        }

        // Without a strategy argument, the use-amount row appears only when the invoice has its
        // own strategy and fromType is non-zero, and then it is read-only with the invoice's
        // unused amount.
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
            // A strategy argument overrides the invoice's own strategy and unused amount, and the
            // value shown is stored back into detailData as its use amount.
            detailData.setStrategyType(strategyType);
            detailData.setNoUseMoney(noUseMoney);

            if (fromType == 0) {
                binding.viewUseAmount.setVisibility(View.GONE);
            } else {
                binding.viewUseAmount.setVisibility(View.VISIBLE);
            }
            // Strategy "1" fixes the amount to noUseMoney. Otherwise useMoney is shown unless it
            // is empty, "null" or "0.00", in which case noUseMoney is used; for example useMoney
            // "0.00" with noUseMoney "300" shows "300". Each branch sets the text before enabling
            // the field, so the limit watcher skips the prefill.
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

        // An input deduction flag of 1 shows the deduction block. Deduction types are then
        // requested, and showDeductionType closes the loading dialog; otherwise it is closed here.
        if (invoice.getInputDeduction() == 1) {
            binding.viewInputDeductionType.setVisibility(View.VISIBLE);
            binding.viewDeductionStatus.setVisibility(View.VISIBLE);
            binding.viewDeductionTaxRate.setVisibility(View.VISIBLE);
            binding.viewDeductionTax.setVisibility(View.VISIBLE);
            binding.viewUntaxedAmount.setVisibility(View.VISIBLE);

            // Only when no type came from the arguments are the server's deduction values shown.
            // Otherwise the values already on screen are copied into detailData instead.
            if (TextUtils.isEmpty(currentType)) {
                currentType = invoice.getInputDeductionType();
                deductionStatus = invoice.getInputDeductionState();
                binding.inputDeductionType.setText(!TextUtils.isEmpty(currentType) ? currentType : "");
                //不可抵扣的发票，抵扣状态默认未抵扣并且不可选择
                if (!TextUtils.isEmpty(currentType) && currentType.contains("不可抵扣")) {
                    binding.arrowDeductionStatus.setVisibility(View.GONE);
                    deductionStatus = 0;
                }

                binding.deductionStatus.setText(getString(deductionStatus == 0 ? R.string.not_deducted : R.string.deducted));
                binding.etDeductionTaxRate.setText(TextUtils.isEmpty(invoice.getInputDeductionTaxRate()) ? "0.00" : invoice.getInputDeductionTaxRate());
                binding.deductionTax.setText(TextUtils.isEmpty(invoice.getInputDeductionTax()) ? "0.00" : invoice.getInputDeductionTax());
                binding.untaxedAmount.setText(!TextUtils.isEmpty(invoice.getInputDeductionNoTax()) ? invoice.getInputDeductionNoTax() : "0.00");
                if (!TextUtils.isEmpty(currentType)) {
                    currentDeductionType = new DeductionTypeBean();
                    currentDeductionType.setDeductionName(currentType);
                    currentDeductionType.setTaxRate(invoice.getInputDeductionTaxRate());
                }
            } else {
                detailData.setInputDeductionType(currentType);
                detailData.setInputDeductionState(deductionStatus);
                detailData.setInputDeductionTax(binding.deductionTax.getText().toString());
                detailData.setInputDeductionNoTax(binding.untaxedAmount.getText().toString());
                detailData.setInputDeductionTaxRate(binding.etDeductionTaxRate.getText().toString());
            }
            // isEdit 1 shows the type arrow, shows the status arrow except for "不可抵扣" types, and
            // allows typing a rate only for "其他" types; any other value locks all three.
            if (isInputDeductionEdit == 1) {
                binding.arrowInputDeductionType.setVisibility(View.VISIBLE);
                //不可抵扣的发票，抵扣状态不可选择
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
            presenter.getDeductionType(invoice.getInvoiceType());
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
     * With no type chosen yet, the first entry is selected through switchDeductionType, which also
     * recomputes. Otherwise a partial bean gets its formula, type name, id and number from the
     * entry with the same name; if several match, the last one wins. Completing the bean does not
     * recompute. An empty or null list only closes the loading dialog.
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

        dismissLoading();
    }

    /**
     * After a successful save the form goes back to read-only, and InvoiceDetailActivity is told
     * that the change is finished.
     */
    @Override
    public void saveSuccess() {
        disableEdit(false);
        if (mActivity instanceof InvoiceDetailActivity) {

            ((InvoiceDetailActivity) mActivity).setFinishModify(true);
        }
    }

    /**
     * Creates a loading dialog only when none is showing, so a second call with another message
     * keeps the first one.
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
     * The code is used as a string resource name looked up with getIdentifier, which returns 0
     * when no resource matches. Resource names cannot start with a digit, so such codes get the
     * prefix "a", for example "012" becomes "a012". Four codes also have direct fallbacks. The
     * loading dialog is closed in every case.
     */
    @Override
    public void showFailureMsg(String code) {
        if (code.startsWith("0")) {
            code = "a" + code;
        }
        int resId = mActivity.getResources().getIdentifier(code, "string", mActivity.getPackageName());
        if (resId > 0) {
            ToastUtils.showToast(mActivity, getString(resId));
        } else if (code.equals("E11003")) {
            ToastUtils.showToast(mActivity, getResources().getString(R.string.E11003));
        } else if(code.equals("E06007")){
            ToastUtils.showToast(mActivity,getResources().getString(R.string.E06007));
        } else if(code.equals("E06032")){
            ToastUtils.showToast(mActivity,getResources().getString(R.string.E06032));
        } else if(code.equals("E00002")){
            ToastUtils.showToast(mActivity,getResources().getString(R.string.E00002));
        }

        dismissLoading();
    }

    /**
     * Adds the four parts with BigDecimal starting from "0.00", so the result keeps at least two
     * decimals. Example: fare "1000", fund "50", fuel "0.00" and other "0.00" give "1050.00". A
     * part that does not parse is reset to "0.00", which fires its watcher and runs this method
     * again. A changed ticket keeps the total typed by the user.
     */
    void calculateTotal() {
        BigDecimal result = new BigDecimal("0.00");
        if (!TextUtils.isEmpty(binding.etFare.getText())) {
            try {
                result = result.add(new BigDecimal(binding.etFare.getText().toString()));
            } catch (Exception e) {
                binding.etFare.setText("0.00");
            }
        }
        if (!TextUtils.isEmpty(binding.etCivilAviationDevelopmentFund.getText())) {
            try {
                result = result.add(new BigDecimal(binding.etCivilAviationDevelopmentFund.getText().toString()));
            } catch (Exception e) {
                binding.etCivilAviationDevelopmentFund.setText("0.00");
            }
        }
        if (!TextUtils.isEmpty(binding.etFuelSurcharge.getText())) {
            try {
                result = result.add(new BigDecimal(binding.etFuelSurcharge.getText().toString()));
            } catch (Exception e) {
                binding.etFuelSurcharge.setText("0.00");
            }
        }
        if (!TextUtils.isEmpty(binding.etOtherTaxes.getText())) {
            try {
                result = result.add(new BigDecimal(binding.etOtherTaxes.getText().toString()));
            } catch (Exception e) {
                binding.etOtherTaxes.setText("0.00");
            }
        }

        if (!isTicketChange) {
            binding.etTotalAmounts.setText(result.toPlainString());
        }
    }

    /**
     * Loads another invoice into the same fragment using the request choice made in onViewCreated;
     * the answer arrives in showInvoiceDetail. No loading dialog is shown here.
     */
    public void requestData(String inId) {
        invoiceId = inId;
        if ((ruleDetail != null && !TextUtils.isEmpty(ruleDetail)) || fromType != 0) {
            presenter.getInvoiceDetailRule(ruleList, GlobalInfoOA.getInstance().getCompanyId());
        } else {
            presenter.getInvoiceDetail(invoiceId, GlobalInfoOA.getInstance().getCompanyId());
        }
    }

    /**
     * Copies the typed use amount into detailData only while its row is visible, then returns the
     * same object the deduction code has been filling.
     */
    public InvoiceDetailBean getDetailData() {
        if (binding.viewUseAmount.getVisibility() == View.VISIBLE) {
            detailData.setUseMoney(binding.etUseAmount.getText().toString());
        }
        return detailData;
    }

    /**
     * Puts the unused amount back into the use-amount field; when the field is editable, the limit
     * watcher checks it like any typed value.
     */
    public void setUseMoney() {
        binding.etUseAmount.setText(noUseMoney);
    }

    /**
     * The remaining IGetInvoiceDetailView callbacks have no effect in this fragment.
     */
    @Override
    public void showErrorMsg(String msg) {

    }

    @Override
    public void showErrorMsg(String msg, String checkItem) {

    }

    @Override
    public void confirmOriginalSuccess() {

    }

    @Override
    public void onAddAttachmentFailed(String msg) {

    }

    @Override
    public void onAddAttachmentSuccess() {

    }

    @Override
    public void showAttachList(String invoiceId, List<AttachItem> attachItemList) {

    }

    @Override
    public void showScanCodeResult(ScanCodeResultBean invoice) {

    }
}
