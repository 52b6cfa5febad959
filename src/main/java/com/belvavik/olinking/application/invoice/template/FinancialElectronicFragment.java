/*
 * Shows one financial electronic invoice as a form, filled either from a serialized invoice in the
 * arguments or loaded by id through GetInvoiceDetailPresenter. The presenter answers in
 * showInvoiceDetail and then, when the invoice takes part in input deduction, in
 * showDeductionType. The chosen deduction type's formula, the invoice amount and the tax rate feed
 * calculate, which fills the tax and untaxed amount and writes them into detailData together with
 * the status picked in a small dialog. A host screen drives the fragment through enableEdit,
 * disableEdit, inputCheck, getInvoiceMap, saveChange, requestData and getDetailData. getDetailData
 * and saveChange read detailData, so both need an invoice loaded through the presenter first.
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
import com.belvavik.olinking.databinding.FragmentFinancialElectronicBinding;
import com.belvavik.olinking.databinding.ListPopupwindowLayoutBinding;
import com.belvavik.olinking.utils.FormulaCalculator;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FinancialElectronicFragment extends Fragment implements IGetInvoiceDetailView {


    /**
     * Assigned in onCreateView and read by nearly every method. Among the public methods only
     * enableEdit tolerates a missing view.
     */
    FragmentFinancialElectronicBinding binding;
    /**
     * Created in onViewCreated with this fragment as its view, so every request result comes back
     * through the IGetInvoiceDetailView callbacks below.
     */
    GetInvoiceDetailPresenter presenter;

    FragmentActivity mActivity;
    /**
     * Type-selection dialog, built once by showTypeSelect and closed by the adapter's click
     * listener before the picked type is applied. showDeductionStatus uses its own local dialog
     * and never touches this field.
     */
    Dialog dialog;
    DeductionTypeAdapter typeAdapter;
    /**
     * Set only by showInvoiceDetail. calculate, the status dialog, getDetailData and saveChange
     * write into or read from it. It stays null when the form was filled from the "invoice"
     * argument.
     */
    InvoiceDetailBean detailData;

    /**
     * Comes from the "id" argument, from requestData or from the loaded invoice. getInvoiceMap
     * also copies detailData's id into it when it is still empty.
     */
    String invoiceId;
    /**
     * Read from the "fromType" argument, 0 by default. Any non-zero value sends loads through
     * getInvoiceDetailRule and is required for the use-amount row to be shown.
     */
    int fromType;
    /**
     * Raw rule detail from the arguments. When it is null or empty, the request carries "[]" in
     * its place.
     */
    String ruleDetail;
    String strategyType;//发票取数策略
    String useMoney;//取数策略关联的本次使用金额
    String noUseMoney;//取数策略关联的剩余可用金额
    /**
     * Only the value 1 is tested. It shows the selection arrows, makes the use-amount field
     * editable under a strategy other than "1", and allows rate editing for types whose name
     * contains "其他".
     */
    private int isInputDeductionEdit; //是否可进项抵扣信息编辑
    /**
     * JSON of a map with keys invoiceIds and ruleDetail, for example invoiceIds 42 with ruleDetail
     * "[]" when no rule detail was passed. requestData rebuilds it for each new id.
     */
    private String ruleList;//参与发票使用规则计算的发票数据

    /**
     * An empty value lets showDeductionType pick the server's first type. A non-empty value, from
     * the arguments or the loaded invoice, is kept and wins over later server data.
     */
    String currentType;//当前选中的抵扣类型
    /**
     * Forced to 0 whenever the current type name contains "不可抵扣".
     */
    int deductionStatus;//抵扣状态 0未抵扣 1已抵扣
    /**
     * When built from the arguments or the loaded detail it holds only a name and a tax rate.
     * showDeductionType later copies the formula, type name, id and number from the matching
     * server type, and calculate computes nothing without that formula.
     */
    DeductionTypeBean currentDeductionType;

    /**
     * Inflates through the fragment's own getLayoutInflater, not the passed inflater, without a
     * parent, and returns the root. All wiring happens in onViewCreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentFinancialElectronicBinding.inflate(getLayoutInflater());
        return binding.getRoot().getRootView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // mActivity is fixed here and serves toasts, dialogs and the loading dialog.
        // showInvoiceDetail returns early while it is still null.
        mActivity = requireActivity();
        presenter = new GetInvoiceDetailPresenter(this,mActivity);

        /*
         * 设置编辑框输入限制
         * */
        /**设置输入字符最大数量与表情屏蔽**/
        binding.etInvoiceUnit.setFilters(new InputFilter[]{FilterUtils.lengthFilter(50), FilterUtils.emojiFilter()});
        binding.etPayer.setFilters(new InputFilter[]{FilterUtils.lengthFilter(50), FilterUtils.emojiFilter()});
        binding.etPayerCreditCode.setFilters(new InputFilter[]{FilterUtils.lengthFilter(50), FilterUtils.emojiFilter()});

        // All three amount fields get a DecimalLimitTextWatcher with limit 12. The use-amount one
        // is extended below to clamp the value against the invoice total and the remaining amount.
        binding.etInvoiceAmount.addTextChangedListener(new DecimalLimitTextWatcher(binding.etInvoiceAmount,12));
        binding.etDeductionTaxRate.addTextChangedListener(new DecimalLimitTextWatcher(binding.etDeductionTaxRate,12));
        binding.etUseAmount.addTextChangedListener(new DecimalLimitTextWatcher(binding.etUseAmount,12){
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);

                // Clamping runs only while the field is enabled, a strategy was passed in and the
                // text is non-empty. The total is checked before the remaining amount. With total
                // 100.00 and remaining 30, typing 120 resets the field to 100.00 with the first
                // toast. That setText re-enters this watcher, which then resets the field to 30
                // with the second toast; on the third pass nothing exceeds a limit.
                if (binding.etUseAmount.isEnabled() && !TextUtils.isEmpty(strategyType) && !TextUtils.isEmpty(s) ){
                    BigDecimal currUse = new BigDecimal(s.toString());

                    if (new BigDecimal(detailData.getTotal()).compareTo(currUse) < 0 ){
                        binding.etUseAmount.setText(detailData.getTotal());
                        ToastUtils.showToast(mActivity.getApplicationContext(),mActivity.getString(R.string.tips_now_use_amount_beyond));
                    }else if (!TextUtils.isEmpty(noUseMoney) && new BigDecimal(noUseMoney).compareTo(currUse) < 0 ){
                        binding.etUseAmount.setText(noUseMoney);
                        ToastUtils.showToast(mActivity.getApplicationContext(),mActivity.getString(R.string.tips_now_use_amount_beyond_unused));
                    }
                }
            }
        });

        binding.viewInvoiceDate.setOnClickListener(v -> {
            // A click is dropped when SystemUtils.isFastAction(800) returns false. The two
            // deduction rows below use the same guard.
            if (!SystemUtils.isFastAction(800)){
                return;
            }
            // The picker opens only while the amount field is enabled, which is the edit mode set
            // by enableEdit. The picked text goes into the date view and focus moves on to the
            // amount.
            if (binding.etInvoiceAmount.isEnabled()){
                TimePickerView.initTimePicker(mActivity, 3, "", Calendar.getInstance(), text -> {

                    binding.tvInvoiceDate.setText(text);
                    binding.etInvoiceAmount.setFocusable(true);
                    binding.etInvoiceAmount.requestFocus();

                });
            }

        });

        binding.viewInputDeductionType.setOnClickListener(v -> {
            if (!SystemUtils.isFastAction(800)){
                return;
            }
            // The arrows double as permission flags. showInvoiceDetail and switchDeductionType
            // make them visible only when deduction editing is allowed, so a hidden arrow leaves
            // the row inert.
            if (binding.arrowInputDeductionType.getVisibility() == View.VISIBLE){
                showTypeSelect();
            }
        });
        binding.viewDeductionStatus.setOnClickListener(v -> {
            if (!SystemUtils.isFastAction(800)){
                return;
            }
            if (binding.arrowDeductionStatus.getVisibility() == View.VISIBLE){
                showDeductionStatus();
            }
        });
        // Second watcher on the tax rate. Any change, including setText calls made while loading
        // or switching types, recomputes tax and untaxed amount for currentDeductionType.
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

        // The adapter is empty until showDeductionType fills it. Clicking an entry closes the
        // shared dialog and applies the picked type.
        typeAdapter = new DeductionTypeAdapter();
        typeAdapter.setClickListener((bean, position) -> {

            if (dialog != null){
                dialog.dismiss();
            }
            switchDeductionType(bean);
        });

        // When focus leaves a non-empty amount, the text is replaced by FormulaCalculator's result
        // for "amount+0" with argument 2. disableEdit applies the same rewrite. A change of amount
        // does not itself rerun calculate.
        binding.etInvoiceAmount.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus && !TextUtils.isEmpty(binding.etInvoiceAmount.getText())){
                FormulaCalculator formulaCalculator = new FormulaCalculator();
                String resultStr = formulaCalculator.calculate(binding.etInvoiceAmount.getText().toString()+"+0",2);
                binding.etInvoiceAmount.setText(resultStr);
            }
        });

        // Without arguments nothing else is set up: no request is made and the fields keep their
        // layout state.
        if (getArguments() != null){
            Bundle bundle = getArguments();
            InvoiceDetailBean detailBean = (InvoiceDetailBean) bundle.getSerializable("invoice");
            invoiceId = bundle.getString("id");
            fromType = bundle.getInt("fromType",0);
            ruleDetail = bundle.getString("ruleDetail");

            // The rule request body is built here even when the plain detail request is chosen
            // further down.
            Map<String,String> _map = new HashMap<>();
            _map.put("invoiceIds",invoiceId);
            if (null==ruleDetail || TextUtils.isEmpty(ruleDetail)) {
                _map.put("ruleDetail", "[]");
            }else{
                _map.put("ruleDetail", ruleDetail);
            }
            ruleList = GsonUtils.Java2Json(_map);

            isInputDeductionEdit = bundle.getInt("isEdit",0);

            strategyType = bundle.getString("strategyType");
            useMoney = bundle.getString("useMoney");
            noUseMoney = bundle.getString("noUseMoney");
            currentType = bundle.getString("inputDeductionType");

            // A deduction type passed in seeds the deduction rows from the arguments. Only the
            // name and tax rate go into currentDeductionType, and "inputDeductionState" is read
            // only in this case.
            if (!TextUtils.isEmpty(currentType)){
                deductionStatus = bundle.getInt("inputDeductionState", 0);
                String taxRate = bundle.getString("inputDeductionTaxRate");
                String tax = bundle.getString("inputDeductionTax");
                String amount = bundle.getString("inputDeductionNoTax");

                currentDeductionType = new DeductionTypeBean();
                currentDeductionType.setDeductionName(currentType);
                currentDeductionType.setTaxRate(taxRate);

                binding.inputDeductionType.setText(TextUtils.isEmpty(currentType) ? "" : currentType);
                binding.etDeductionTaxRate.setEnabled(TextUtils.isEmpty(currentType) || !currentType.contains("其他") ? false : true);
                // The tax and untaxed texts are set after the rate because setting the rate runs
                // calculate. While the amount field is still empty, calculate writes 0.00 into
                // both; the passed values then overwrite those zeros.
                binding.etDeductionTaxRate.setText(TextUtils.isEmpty(taxRate) ? "0.00" : taxRate);
                binding.deductionTax.setText(TextUtils.isEmpty(tax) ? "0.00" : tax);
                binding.untaxedAmount.setText(TextUtils.isEmpty(amount) ? "0.00" : amount);
                if (!TextUtils.isEmpty(currentType) && currentType.contains("不可抵扣")) {
                    binding.arrowDeductionStatus.setVisibility(View.GONE);
                    deductionStatus = 0;
                }
                binding.deductionStatus.setText(getString(deductionStatus == 0 ? R.string.not_deducted : R.string.deducted));
            }

            // A serialized invoice fills the seven base fields directly. No request is made, and
            // neither detailData nor the deduction row visibility is set on this path.
            if (null != detailBean){
                binding.etInvoiceUnit.setText(detailBean.getIssuingOffice());
                binding.etPayer.setText(detailBean.getFinancePayer());
                binding.etPayerCreditCode.setText(detailBean.getFinancePayerNo());

                binding.etInvoiceCode.setText(detailBean.getInvoiceCode());
                binding.etInvoiceNumber.setText(detailBean.getInvoiceNo());
                binding.tvInvoiceDate.setText(detailBean.getInvoiceTime());
                binding.etInvoiceAmount.setText(detailBean.getTotal());

            }else if (!TextUtils.isEmpty(invoiceId)){

                // Loading by id locks the form and shows the loading dialog. The && binds before
                // the ||, so the rule endpoint is used when ruleDetail is non-empty or fromType is
                // non-zero, and the plain detail endpoint otherwise. Either answer arrives in
                // showInvoiceDetail.
                disableEdit(false);
                showLoading("");
                if ((null != ruleDetail) && !TextUtils.isEmpty(ruleDetail) || fromType != 0) {
                    presenter.getInvoiceDetailRule(ruleList, GlobalInfoOA.getInstance().getCompanyId());
                } else {
                    presenter.getInvoiceDetail(invoiceId, GlobalInfoOA.getInstance().getCompanyId());
                }
            }else{
                // With neither an invoice nor an id, the form is only locked and stays empty.
                disableEdit(false);
            }
        }

    }

    /**
     * Applies a type picked in the dialog or defaulted by showDeductionType. currentDeductionType
     * is set before the rate text changes, so the rate watcher already calculates with the new
     * bean. The final call recalculates after the enabled state and any forced "0.00" rate are
     * settled. Names containing "不可抵扣" force status 0, a locked 0.00 rate and a hidden status
     * arrow. Other names follow isInputDeductionEdit, with rate editing only for names containing
     * "其他".
     */
    void switchDeductionType(DeductionTypeBean bean){

        currentType = bean.getDeductionName();
        currentDeductionType = bean;
        binding.inputDeductionType.setText(currentType);
        binding.etDeductionTaxRate.setText(bean.getTaxRate());

        if (!TextUtils.isEmpty(currentType) && currentType.contains("不可抵扣")){
            binding.arrowDeductionStatus.setVisibility(View.GONE);
            deductionStatus = 0;
            binding.deductionStatus.setText(getString(R.string.not_deducted));
            binding.etDeductionTaxRate.setEnabled(false);
            binding.etDeductionTaxRate.setText("0.00");
        }else{
            if (isInputDeductionEdit == 1) {
                binding.arrowDeductionStatus.setVisibility(View.VISIBLE);
                binding.etDeductionTaxRate.setEnabled(currentType.contains("其他") ? true : false);
            }else{
                binding.arrowDeductionStatus.setVisibility(View.GONE);
                binding.etDeductionTaxRate.setEnabled(false);
            }
        }
        calculate(currentDeductionType);
    }

    /**
     * Early exits come in a fixed order. A null bean changes nothing. An empty amount or an empty
     * rate shows 0.00 for both results. A bean without a formula leaves whatever tax and untaxed
     * texts are already shown.
     */
    void calculate(DeductionTypeBean bean){

        if (null == bean){
            return;
        }
        if (TextUtils.isEmpty(binding.etInvoiceAmount.getText())){
            binding.deductionTax.setText("0.00");
            binding.untaxedAmount.setText("0.00");
            return;
        }

        if (TextUtils.isEmpty(binding.etDeductionTaxRate.getText())){
            binding.deductionTax.setText("0.00");
            binding.untaxedAmount.setText("0.00");
            return;
        }


        // Beans built from the arguments or the loaded detail carry no formula until
        // showDeductionType copies one in. Until then this path leaves the loaded tax values
        // untouched.
        String formula = bean.getCaculateFormula();
        if (TextUtils.isEmpty(formula)){
            return;
        }
        // Replacement is literal and covers every occurrence, with total substituted before
        // taxRate. For example, a formula total*taxRate with amount 100 and rate 0.06 becomes
        // 100*0.06 before FormulaCalculator evaluates it with argument 2.
        if (formula.contains("total")){
            formula = formula.replace("total",binding.etInvoiceAmount.getText());
        }
        if (formula.contains("taxRate")){
            formula = formula.replace("taxRate",binding.etDeductionTaxRate.getText());
        }

        FormulaCalculator formulaCalculator=new FormulaCalculator();
        binding.deductionTax.setText(formulaCalculator.calculate(formula,2));

        // The untaxed amount is computed from the amount and the tax text as just displayed,
        // joined with "$", and evaluated with the same argument 2.
        formula = binding.etInvoiceAmount.getText()+"$"+binding.deductionTax.getText();
        binding.untaxedAmount.setText(new FormulaCalculator().calculate(formula,2));


        // The results are mirrored into detailData, so getDetailData and saveChange carry them.
        // The status comes from the deductionStatus field, not from the bean.
        detailData.setInputDeductionType(bean.getDeductionName());
        detailData.setInputDeductionState(deductionStatus);
        detailData.setInputDeductionTax(binding.deductionTax.getText().toString());
        detailData.setInputDeductionNoTax(binding.untaxedAmount.getText().toString());
        detailData.setInputDeductionTaxRate(binding.etDeductionTaxRate.getText().toString());
    }

    /**
     * Builds a fresh dialog on every call. Each choice updates deductionStatus, detailData and the
     * label together. Nothing is recalculated, since the status does not enter the formula.
     */
    void showDeductionStatus(){

        // This local dialog shadows the field of the same name, so the reusable type dialog is
        // left alone.
        final Dialog dialog = new Dialog(mActivity);

        View contentView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_deduction_status, null) ;

        DialogDeductionStatusBinding dialogBinding = DialogDeductionStatusBinding.bind(contentView);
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

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogBinding.getRoot().getRootView(),layoutParams);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.setOnDismissListener(dialog1 -> {
        });
        dialog.show() ;

    }

    /**
     * Checks run in order: code, number, date present, date passing TimeUtils.isOverdue, amount
     * present, amount above zero. The first failure shows its toast and returns false, so only one
     * message appears at a time.
     */
    public  boolean inputCheck(){

        if (TextUtils.isEmpty(binding.etInvoiceCode.getText())){
            ToastUtils.showToast(mActivity,getString(R.string.require_bill_code));
            return false;
        }
        if (TextUtils.isEmpty(binding.etInvoiceNumber.getText())){
            ToastUtils.showToast(mActivity,getString(R.string.require_bill_number));
            return false;
        }
        if (TextUtils.isEmpty(binding.tvInvoiceDate.getText())){
            ToastUtils.showToast(mActivity,getString(R.string.require_invoice_date));
            return false;
        }
        if (TimeUtils.isOverdue(binding.tvInvoiceDate.getText().toString())){
            ToastUtils.showToast(mActivity,getString(R.string.invoice_date_can_not_bigger));
            return false;
        }
        if (TextUtils.isEmpty(binding.etInvoiceAmount.getText())){
            ToastUtils.showToast(mActivity,getString(R.string.require_amounts_total));
            return false;
        }
        BigDecimal  total = new BigDecimal(binding.etInvoiceAmount.getText().toString());
        // The comparison uses the double value. "0.00" is rejected, while "0.004" passes because
        // 0.004 is greater than 0.
        if (total.doubleValue()<=0){
            ToastUtils.showToast(mActivity,getString(R.string.require_amounts_greater));
            return false;
        }

        return true;
    }


    /**
     * Returns null when inputCheck fails, so callers must handle null. Otherwise the map holds the
     * seven base fields as strings, plus invoiceType and invoiceTypeName only when a loaded detail
     * with an id exists.
     */
    public  Map<String, Object> getInvoiceMap(){
        if (inputCheck()) {
            Map<String, Object> uploadMap = new HashMap<>();
            uploadMap.put("invoiceCode", binding.etInvoiceCode.getText().toString());
            uploadMap.put("invoiceNo", binding.etInvoiceNumber.getText().toString());
            uploadMap.put("invoiceTime", binding.tvInvoiceDate.getText().toString());
            uploadMap.put("total", binding.etInvoiceAmount.getText().toString());
            uploadMap.put("issuingOffice", binding.etInvoiceUnit.getText().toString());
            uploadMap.put("financePayer", binding.etPayer.getText().toString());
            uploadMap.put("financePayerNo", binding.etPayerCreditCode.getText().toString());
            // Side effect: an empty invoiceId is filled from the loaded detail's id here.
            if (null != detailData && !TextUtils.isEmpty(detailData.getId())) {
                if (TextUtils.isEmpty(invoiceId)) {
                    invoiceId = detailData.getId();
                }
                uploadMap.put("invoiceType", detailData.getInvoiceType());
                uploadMap.put("invoiceTypeName", detailData.getInvoiceTypeName());
            }
            return uploadMap;
        }else{
            return null;
        }

    }

    /**
     * Starts from a new JSONObject parsed from detailData's JSON text and overwrites the seven
     * base fields; success arrives in saveSuccess. When inputCheck fails, the loading dialog is
     * closed instead. A JSONException is only printed.
     */
    public void saveChange() {

        if (inputCheck()) {

            try {
                JSONObject invoiceJson = new JSONObject(detailData.getJsonObject().toString());
                invoiceJson.put("invoiceCode", binding.etInvoiceCode.getText().toString());
                invoiceJson.put("invoiceNo", binding.etInvoiceNumber.getText().toString());
                invoiceJson.put("invoiceTime", binding.tvInvoiceDate.getText().toString());
                invoiceJson.put("total", binding.etInvoiceAmount.getText().toString());
                invoiceJson.put("issuingOffice", binding.etInvoiceUnit.getText().toString());
                invoiceJson.put("financePayer", binding.etPayer.getText().toString());
                invoiceJson.put("financePayerNo", binding.etPayerCreditCode.getText().toString());

                presenter.saveChange(invoiceJson);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else{
            dismissLoading();
        }
    }

    /**
     * Empties only the seven base fields. The deduction rows, the use amount and detailData keep
     * their values.
     */
    public  void clearData(){

        binding.tvInvoiceDate.setText("");
        binding.etInvoiceAmount.setText("");
        binding.etInvoiceCode.setText("");
        binding.etInvoiceNumber.setText("");
        binding.etInvoiceUnit.setText("");
        binding.etPayer.setText("");
        binding.etPayerCreditCode.setText("");

    }

    /**
     * The null check lets hosts call this before the view exists. Fields unlock, hints and
     * required markers return, and the status row plus all five deduction rows are hidden, so only
     * the base fields show while editing.
     */
    public  void enableEdit(){
        if (null == binding){
            return;
        }
        binding.etInvoiceAmount.setEnabled(true);
        binding.etInvoiceCode.setEnabled(true);
        binding.etInvoiceNumber.setEnabled(true);
        binding.etInvoiceUnit.setEnabled(true);
        binding.etPayer.setEnabled(true);
        binding.etPayerCreditCode.setEnabled(true);
        binding.tvInvoiceDate.setHint(getString(R.string.require_invoice_date));
        binding.etInvoiceAmount.setHint(getString(R.string.require_amounts_total));
        binding.etInvoiceCode.setHint(getString(R.string.require_bill_code));
        binding.etInvoiceNumber.setHint(getString(R.string.require_bill_number));
        binding.etInvoiceUnit.setHint(getString(R.string.require_invoice_unit));
        binding.etPayer.setHint(getString(R.string.require_payer));
        binding.etPayerCreditCode.setHint(getString(R.string.require_payer_credit_code));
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
     * With isShow true, detailData is re-rendered first through showInvoiceDetail, which calls
     * this method again with false. Markers become INVISIBLE rather than GONE, so they keep their
     * layout space. The deduction rows are not restored here; showInvoiceDetail decides their
     * visibility.
     */
    public  void disableEdit(boolean isShow){
        if (isShow){
            showInvoiceDetail(detailData);
        }
        binding.etInvoiceAmount.setEnabled(false);
        binding.etInvoiceCode.setEnabled(false);
        binding.etInvoiceNumber.setEnabled(false);
        binding.etInvoiceUnit.setEnabled(false);
        binding.etPayer.setEnabled(false);
        binding.etPayerCreditCode.setEnabled(false);
        // Same "+0" rewrite as on focus loss, so a locked amount shows the calculator's form of
        // the value.
        if (!TextUtils.isEmpty(binding.etInvoiceAmount.getText())){
            FormulaCalculator formulaCalculator = new FormulaCalculator();
            String resultStr = formulaCalculator.calculate(binding.etInvoiceAmount.getText().toString()+"+0",2);
            binding.etInvoiceAmount.setText(resultStr);
        }
        binding.tvInvoiceDate.setHint("");
        binding.etInvoiceAmount.setHint("");
        binding.etInvoiceCode.setHint("");
        binding.etInvoiceNumber.setHint("");
        binding.etInvoiceUnit.setHint("");
        binding.etPayer.setHint("");
        binding.etPayerCreditCode.setHint("");
        binding.flagInvoiceCode.setVisibility(View.INVISIBLE);
        binding.flagInvoiceNumber.setVisibility(View.INVISIBLE);
        binding.flagInvoiceDate.setVisibility(View.INVISIBLE);
        binding.flagAmounts.setVisibility(View.INVISIBLE);
        binding.viewArrow.setVisibility(View.INVISIBLE);
        binding.viewStatus.setVisibility(View.VISIBLE);
    }

    /**
     * Does nothing while the adapter is empty, which is the case before showDeductionType runs or
     * when the server sends no types.
     */
    public void showTypeSelect(){

        if (typeAdapter.getItemCount() == 0){
            return;
        }
        // The dialog is built once and reused. Because it holds the shared adapter, later setData
        // calls show up in it without rebuilding.
        if (dialog == null) {

            dialog = new Dialog(mActivity);
            View contentView = LayoutInflater.from(mActivity).inflate(R.layout.list_popupwindow_layout, null);
            ListPopupwindowLayoutBinding dialogBinding = ListPopupwindowLayoutBinding.bind(contentView);

            dialogBinding.list.setLayoutManager(new LinearLayoutManager(mActivity));
            dialogBinding.list.setAdapter(typeAdapter);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(dialogBinding.getRoot().getRootView(),layoutParams);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            dialog.setOnDismissListener(dialog1 -> {
                dialog.dismiss();
            });
        }
        dialog.show() ;
    }

    /**
     * Presenter callback for both the plain and the rule detail requests. It locks the form,
     * replaces detailData and invoiceId, updates the host, fills the fields, then sets up the use
     * amount and the deduction rows.
     */
    @Override
    public void showInvoiceDetail(InvoiceDetailBean invoiceDetail) {

        if (null == mActivity){
            return;
        }
        // An empty id means no invoice came back. InvoiceDetailActivity is told through setDelete,
        // BatchRecognitionActivity only loses the loading dialog, and any other host carries on
        // with the empty detail.
        if (mActivity instanceof InvoiceDetailActivity && TextUtils.isEmpty(invoiceDetail.getId())) {
            // 当前发票已被删除
            ((InvoiceDetailActivity) mActivity).setDelete();
            dismissLoading();
            return;
        } else if (mActivity instanceof BatchRecognitionActivity && TextUtils.isEmpty(invoiceDetail.getId())){
            dismissLoading();
            return;
        }

        disableEdit(false);
        detailData = invoiceDetail;
        invoiceId = invoiceDetail.getId();

        // The loading dialog is closed here only when the host's getCurrentFragment is 0. The host
        // also receives the agent visibility, where "1" means visible, and the invoice itself.
        if (mActivity instanceof InvoiceDetailActivity) {
            int currentFragmentFlag = ((InvoiceDetailActivity)mActivity).getCurrentFragment();
            if (currentFragmentFlag == 0){
                dismissLoading();
            }
            ((InvoiceDetailActivity) mActivity).setAgent(("1".equals(invoiceDetail.getIsAgent()) ? View.VISIBLE : View.GONE));
            ((InvoiceDetailActivity) mActivity).setInvoiceInfo(invoiceDetail, true);
        } else if (getParentFragment() != null && getParentFragment() instanceof RecognitionFragment) {
            int currentFragmentFlag = ((RecognitionFragment) getParentFragment()).getCurrentFragment();
            if (currentFragmentFlag == 0){
                dismissLoading();
            }
            ((RecognitionFragment) getParentFragment()).setAgent(("1".equals(invoiceDetail.getIsAgent()) ? View.VISIBLE : View.GONE));
            ((RecognitionFragment) getParentFragment()).setInvoiceInfo(invoiceDetail, true);
        }

        /* 初始化编辑框数据 */
        binding.tvInvoiceDate.setText(invoiceDetail.getInvoiceTime());
        binding.etInvoiceAmount.setText(invoiceDetail.getTotal());
        binding.etInvoiceCode.setText(invoiceDetail.getInvoiceCode());
        binding.etInvoiceNumber.setText(invoiceDetail.getInvoiceNo());
        binding.etInvoiceUnit.setText(invoiceDetail.getIssuingOffice());
        binding.etPayer.setText(invoiceDetail.getFinancePayer());
        binding.etPayerCreditCode.setText(invoiceDetail.getFinancePayerNo());
        binding.status.setText(invoiceDetail.getStatusStr());

        // Without a passed-in strategy, the server's strategy only decides whether the locked row
        // shows the server's remaining amount, and only when fromType is non-zero.
        if (TextUtils.isEmpty(strategyType)){

            if (TextUtils.isEmpty(detailData.getStrategyType())){
                binding.viewUseAmount.setVisibility(View.GONE);
            }else{
                if (fromType == 0) {
                    binding.viewUseAmount.setVisibility(View.GONE);
                }else {
                    binding.viewUseAmount.setVisibility(View.VISIBLE);
                    binding.etUseAmount.setText(detailData.getNoUseMoney());
                    binding.etUseAmount.setEnabled(false);
                    binding.etUseAmount.setHint("");
                }
            }
        }else{

            // A passed-in strategy and remaining amount overwrite the server's values in
            // detailData.
            detailData.setStrategyType(strategyType);
            detailData.setNoUseMoney(noUseMoney);

            if (fromType == 0) {
                binding.viewUseAmount.setVisibility(View.GONE);
            }else {
                binding.viewUseAmount.setVisibility(View.VISIBLE);
            }
            // Strategy "1" pins the use amount to the remaining amount. Disabling the field first
            // makes the clamping watcher skip that setText.
            if ("1".equals(strategyType)){
                binding.etUseAmount.setEnabled(false);
                binding.etUseAmount.setText(noUseMoney);
                binding.etUseAmount.setHint("");
                detailData.setUseMoney(noUseMoney);
            }else{
                // An empty, "null" or "0.00" use amount falls back to the remaining amount. For
                // example, useMoney "0.00" with noUseMoney "80.00" shows 80.00 and stores 80.00 in
                // detailData. Otherwise the passed use amount is shown and stored.
                if (TextUtils.isEmpty(useMoney) || "null".equals(useMoney) || "0.00".equals(useMoney)){
                    binding.etUseAmount.setText(noUseMoney);
                    if (isInputDeductionEdit == 1) {
                        binding.etUseAmount.setEnabled(true);
                        binding.etUseAmount.setHint(getString(R.string.hint_now_use_amount));
                    }else{
                        binding.etUseAmount.setEnabled(false);
                        binding.etUseAmount.setHint("");
                    }
                    detailData.setUseMoney(noUseMoney);
                } else {
                    binding.etUseAmount.setText(useMoney);
                    if (isInputDeductionEdit == 1) {
                        binding.etUseAmount.setEnabled(true);
                        binding.etUseAmount.setHint(getString(R.string.hint_now_use_amount));
                    }else{
                        binding.etUseAmount.setEnabled(false);
                        binding.etUseAmount.setHint("");
                    }
                    detailData.setUseMoney(useMoney);
                }
            }
        }


        // Only 1 turns the deduction part on. In the other branch the loading dialog is closed at
        // once, since no type request follows.
        if (invoiceDetail.getInputDeduction() == 1) {

            binding.viewInputDeductionType.setVisibility(View.VISIBLE);
            binding.viewDeductionStatus.setVisibility(View.VISIBLE);
            binding.viewDeductionTaxRate.setVisibility(View.VISIBLE);
            binding.viewDeductionTax.setVisibility(View.VISIBLE);
            binding.viewUntaxedAmount.setVisibility(View.VISIBLE);

            /*进项抵扣选择*/
            if (TextUtils.isEmpty(currentType)){
                // With no type known yet, the server's deduction values are shown, and
                // currentDeductionType is built from the name and rate only.
                currentType = invoiceDetail.getInputDeductionType();
                deductionStatus = invoiceDetail.getInputDeductionState();

                binding.inputDeductionType.setText(TextUtils.isEmpty(currentType) ? "" : currentType);
                if (!TextUtils.isEmpty(currentType) && currentType.contains("不可抵扣")) {
                    binding.arrowDeductionStatus.setVisibility(View.GONE);
                    deductionStatus = 0;
                }
                binding.deductionStatus.setText(getString(deductionStatus == 0 ? R.string.not_deducted : R.string.deducted));
                // While currentDeductionType is still null, the rate watcher's calculate returns
                // at once, so the server's tax and untaxed values set next stay as sent.
                binding.etDeductionTaxRate.setText(TextUtils.isEmpty(invoiceDetail.getInputDeductionTaxRate()) ? "0.00" : invoiceDetail.getInputDeductionTaxRate());
                binding.deductionTax.setText(TextUtils.isEmpty(invoiceDetail.getInputDeductionTax()) ? "0.00" : invoiceDetail.getInputDeductionTax());
                binding.untaxedAmount.setText(TextUtils.isEmpty(invoiceDetail.getInputDeductionNoTax()) ? "0.00" : invoiceDetail.getInputDeductionNoTax());
                if (!TextUtils.isEmpty(currentType)) {
                    currentDeductionType = new DeductionTypeBean();
                    currentDeductionType.setDeductionName(currentType);
                    currentDeductionType.setTaxRate(invoiceDetail.getInputDeductionTaxRate());
                }
            }else{
                // A deduction type passed in wins over the server's. The displayed values are
                // copied into detailData so the returned detail matches the screen.
                detailData.setInputDeductionType(currentType);
                detailData.setInputDeductionState(deductionStatus);
                detailData.setInputDeductionTax(binding.deductionTax.getText().toString());
                detailData.setInputDeductionNoTax(binding.untaxedAmount.getText().toString());
                detailData.setInputDeductionTaxRate(binding.etDeductionTaxRate.getText().toString());
            }

            // Editing rights decide the arrows. The status arrow stays hidden for names containing
            // "不可抵扣", and rate editing needs a name containing "其他".
            if (isInputDeductionEdit == 1) {
                binding.arrowInputDeductionType.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(currentType) && currentType.contains("不可抵扣")) {
                    binding.arrowDeductionStatus.setVisibility(View.GONE);
                } else {
                    binding.arrowDeductionStatus.setVisibility(View.VISIBLE);
                }
                binding.etDeductionTaxRate.setEnabled(TextUtils.isEmpty(currentType) || !currentType.contains("其他") ? false : true);
            }else{
                binding.arrowInputDeductionType.setVisibility(View.GONE);
                binding.arrowDeductionStatus.setVisibility(View.GONE);
                binding.etDeductionTaxRate.setEnabled(false);
            }

            // Types depend on the invoice type. The answer arrives in showDeductionType, which
            // also closes the loading dialog.
            presenter.getDeductionType(invoiceDetail.getInvoiceType());
        }else{
            binding.viewInputDeductionType.setVisibility(View.GONE);
            binding.viewDeductionStatus.setVisibility(View.GONE);
            binding.viewDeductionTaxRate.setVisibility(View.GONE);
            binding.viewDeductionTax.setVisibility(View.GONE);
            binding.viewUntaxedAmount.setVisibility(View.GONE);
            dismissLoading();
        }

    }

    /**
     * Fills the adapter, then either defaults to the first type or completes the current one. The
     * loading dialog is closed even for an empty or null list.
     */
    @Override
    public void showDeductionType(List<DeductionTypeBean> typeBeans) {

        // Nothing is recalculated in the completion branch, so the shown tax stays at the loaded
        // value until the rate or the type changes.
        if (typeBeans != null && !typeBeans.isEmpty()){
            typeAdapter.setData(typeBeans);

            if (TextUtils.isEmpty(currentType)){
                currentType = typeBeans.get(0).getDeductionName();
                currentDeductionType = typeBeans.get(0);
                switchDeductionType(currentDeductionType);
            }else{
                // The loop has no break, so with duplicate names the last match's values remain.
                // Without any match, the formula stays empty and calculate keeps returning early.
                if (currentDeductionType != null && TextUtils.isEmpty(currentDeductionType.getCaculateFormula())){
                    for (DeductionTypeBean typeBean : typeBeans) {
                        if (typeBean.getDeductionName().equals(currentType)){
                            currentDeductionType.setCaculateFormula( typeBean.getCaculateFormula());
                            currentDeductionType.setTypeName(typeBean.getTypeName());
                            currentDeductionType.setId(typeBean.getId());
                            currentDeductionType.setTypeNo(typeBean.getTypeNo());

                        }
                    }
                }
            }
        }

        dismissLoading();
    }

    @Override
    public void showErrorMsg(String queryFrom) {

    }

    @Override
    public void showErrorMsg(String queryFrom, String errorMsg) {

    }

    @Override
    public void confirmOriginalSuccess() {

    }

    @Override
    public void showScanCodeResult(ScanCodeResultBean codeResultBean) {

    }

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
    public void onAddAttachmentFailed(String failureMsg) {

    }

    @Override
    public void showAttachList(String from, List<AttachItem> items) {

    }

    /**
     * Opens a loading dialog only when LoadingDialogs reports none showing, so repeated calls do
     * not stack dialogs.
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
     * Error codes are looked up as string resource names. getIdentifier returns 0 when no such
     * resource exists, and then four codes are checked explicitly. Any other unmatched code shows
     * no toast, but the loading dialog is always closed.
     */
    @Override
    public void showFailureMsg(String failureMsg) {

        // Android resource names cannot begin with a digit, so a code such as "0123" is looked up
        // as "a0123".
        if (failureMsg.startsWith("0")) {
            failureMsg = "a" + failureMsg;
        }
        int id = mActivity.getResources().getIdentifier(failureMsg, "string", mActivity.getPackageName());
        if (id > 0) {
            ToastUtils.showToast(mActivity, getString(id));
        } else if (failureMsg.equals("E11003")) {
            ToastUtils.showToast(mActivity, getResources().getString(R.string.E11003));
        } else if (failureMsg.equals("E06007")) {
            ToastUtils.showToast(mActivity, getResources().getString(R.string.E06007));
        } else if (failureMsg.equals("E06032")) {
            ToastUtils.showToast(mActivity, getResources().getString(R.string.E06032));
        } else if (failureMsg.equals("E00002")) {
            ToastUtils.showToast(mActivity, getResources().getString(R.string.E00002));
        }
        dismissLoading();
    }

    /**
     * Loads another invoice into this fragment using the same endpoint choice as onViewCreated,
     * rebuilding ruleList for the new id. No loading dialog is shown and the form is not locked
     * until showInvoiceDetail runs.
     */
    public void requestData(String id){
        invoiceId = id;
        if ((null != ruleDetail)  && !TextUtils.isEmpty(ruleDetail) || fromType != 0){
            Map<String,String> _map = new HashMap<>();
            _map.put("invoiceIds",invoiceId);
            _map.put("ruleDetail", TextUtils.isEmpty(ruleDetail) ? "[]" : ruleDetail);
            ruleList = GsonUtils.Java2Json(_map);
            presenter.getInvoiceDetailRule(ruleList, GlobalInfoOA.getInstance().getCompanyId());
        }else {
            presenter.getInvoiceDetail(invoiceId, GlobalInfoOA.getInstance().getCompanyId());
        }
    }

    /**
     * Copies the use-amount text into detailData only while its row is visible; a hidden row keeps
     * the value set by showInvoiceDetail. The returned object is detailData itself, not a copy.
     */
    public InvoiceDetailBean getDetailData(){

        if (binding.viewUseAmount.getVisibility() == View.VISIBLE){
            detailData.setUseMoney(binding.etUseAmount.getText().toString());
        }
        return  detailData;
    }

    /**
     * Resets the use amount to the remaining amount. If the field is enabled and a strategy was
     * passed in, the clamping watcher checks the new text again.
     */
    public void setUseMoney() {

        binding.etUseAmount.setText(noUseMoney);
    }


}
