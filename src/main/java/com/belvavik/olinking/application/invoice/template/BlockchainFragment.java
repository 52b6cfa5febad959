/*
 * Shows one invoice as a form, lets the user edit and check its fields, and works out
 * input-deduction amounts from a formula attached to the chosen deduction type. initData reads the
 * fragment arguments and does one of three things: it fills the form from a parsed bean, or it
 * asks the presenter for the invoice, or it makes the form read-only. The presenter answers
 * through showInvoiceDetail, which stores detailData and, for input-deduction invoices, requests
 * the deduction types. showDeductionType then picks or completes currentDeductionType, and
 * switchDeductionType and calculate write the results back into detailData. currentType,
 * currentDeductionType, deductionStatus and the strategy fields are shared by these callbacks, so
 * their order matters.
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
import com.belvavik.olinking.databinding.FragmentBlockchainBinding;
import com.belvavik.olinking.databinding.ListPopupwindowLayoutBinding;
import com.belvavik.olinking.utils.FormulaCalculator;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BlockchainFragment extends Fragment implements IGetInvoiceDetailView {
    /**
     * View binding created in onCreateView. Only enableEdit checks it for null, so every other
     * public method must run after the view exists.
     */
    FragmentBlockchainBinding binding;

    /**
     * Invoice record received in showInvoiceDetail. calculate, saveChange, getDetailData and the
     * deduction-status dialog read or write it, so they rely on the detail having loaded first.
     */
    InvoiceDetailBean detailData;

    FragmentActivity mActivity;

    GetInvoiceDetailPresenter presenter;

    /**
     * 发票id
     */
    String invoiceId;

    /**
     * Argument "noUseMoney". It caps the use amount typed into etUseAmount and becomes the default
     * or fixed use amount in showInvoiceDetail.
     */
    String noUseMoney;

    /**
     * Argument "isEdit", defaulting to 0. Only the value 1 makes the deduction type, the deduction
     * status and the use amount editable.
     */
    private int isInputDeductionEdit;

    /**
     * JSON built in initData from invoiceIds and ruleDetail. It is the request body for every
     * getInvoiceDetailRule call.
     */
    private String ruleList;

    String ruleDetail;

    /**
     * Argument "fromType", defaulting to 0. The value 0 hides the use-amount row and, when there
     * is no ruleDetail, selects the plain getInvoiceDetail request.
     */
    int fromType;

    /**
     * Argument "strategyType". When it is empty, the strategy stored on the invoice is used
     * instead. The value "1" locks the use amount to noUseMoney.
     */
    String strategyType;

    /**
     * Argument "useMoney". It is the preferred default use amount unless it is empty, "null" or
     * "0.00".
     */
    String useMoney;

    /**
     * Name of the selected deduction type. Empty means nothing is chosen yet: showInvoiceDetail
     * then reads the type from the data, and showDeductionType selects the first list entry.
     */
    String currentType;

    /**
     * 0 shows the not_deducted text and 1 shows the deducted text. It is forced to 0 whenever the
     * type name contains "不可抵扣".
     */
    int deductionStatus;

    /**
     * Deduction-type list dialog. showTypeSelect builds it once and reuses it, and the adapter
     * click listener dismisses it.
     */
    Dialog dialog;

    DeductionTypeAdapter typeAdapter;

    /**
     * Bean whose formula calculate evaluates. It may be a partial bean built from arguments in
     * initData until showDeductionType completes it.
     */
    DeductionTypeBean currentDeductionType;

    public BlockchainFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The one-argument inflate leaves the view unattached to container, and the fragment
        // manager attaches the returned root.
        binding = FragmentBlockchainBinding.inflate(getLayoutInflater());
        return binding.getRoot().getRootView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Kept for toasts, dialogs and the host-type checks in showInvoiceDetail. None of those
        // work before this line has run.
        mActivity = requireActivity();
        presenter = new GetInvoiceDetailPresenter(this, mActivity);

        // These five text fields get the same pair of FilterUtils input filters, built with the
        // argument 50.
        binding.verifyCode.setFilters(new InputFilter[]{FilterUtils.lengthFilter(50),FilterUtils.emojiFilter()});
        binding.buyer.setFilters(new InputFilter[]{FilterUtils.lengthFilter(50),FilterUtils.emojiFilter()});
        binding.buyerTaxpayerIdentificationCode.setFilters(new InputFilter[]{FilterUtils.lengthFilter(50),FilterUtils.emojiFilter()});
        binding.seller.setFilters(new InputFilter[]{FilterUtils.lengthFilter(50),FilterUtils.emojiFilter()});
        binding.sellerTaxpayerIdentificationCode.setFilters(new InputFilter[]{FilterUtils.lengthFilter(50),FilterUtils.emojiFilter()});
        // Amount fields get a DecimalLimitTextWatcher built with argument 12. The use-amount
        // watcher below extends it.
        binding.valueTaxTotal.addTextChangedListener(new DecimalLimitTextWatcher(binding.valueTaxTotal,12));
        //进项发票
        binding.etDeductionTaxRate.addTextChangedListener(new DecimalLimitTextWatcher(binding.etDeductionTaxRate,12));
        // super.afterTextChanged runs first so the base watcher acts on the text before the caps
        // below compare it.
        binding.etUseAmount.addTextChangedListener(new DecimalLimitTextWatcher(binding.etUseAmount,12){
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // A disabled field is being set by code, not typed by the user. With no strategy
                // or no text there is nothing to cap.
                if(!binding.etUseAmount.isEnabled()||TextUtils.isEmpty(strategyType)||TextUtils.isEmpty(s)){
                    return;
                }
                BigDecimal useAmount = new BigDecimal(s.toString());
                //当前抵扣金额不能大于发票金额
                if(new BigDecimal(detailData.getTotal()).compareTo(useAmount)<0){
                    binding.etUseAmount.setText(detailData.getTotal());
                    ToastUtils.showToast(mActivity.getApplicationContext(),
                            mActivity.getString(R.string.tips_now_use_amount_beyond));
                    return;
                }
                //当前抵扣金额不能大于未使用额
                if(!TextUtils.isEmpty(noUseMoney)&&
                        new BigDecimal(noUseMoney).compareTo(useAmount)<0){
                    binding.etUseAmount.setText(noUseMoney);
                    ToastUtils.showToast(mActivity.getApplicationContext(),
                            mActivity.getString(R.string.tips_now_use_amount_beyond_unused));
                }
            }
        });
        binding.viewInvoiceDate.setOnClickListener(v -> {
            // The click goes on only while SystemUtils.isFastAction(800) returns true. An enabled
            // valueTaxTotal serves as the sign that the form is in edit mode.
            if (SystemUtils.isFastAction(800)) {
                if (!binding.valueTaxTotal.isEnabled()) {
                    return;
                }
                TimePickerView.initTimePicker(mActivity, 3, "", Calendar.getInstance()
                        , date -> {
                            // After a date is picked, focus moves to the tax-total field so the
                            // next entry follows on.
                            binding.tvInvoiceDate.setText(date);
                            binding.valueTaxTotal.setFocusable(true);
                            binding.valueTaxTotal.requestFocus();
                        });
            }
        });
        binding.viewInputDeductionType.setOnClickListener(v->{
            if(SystemUtils.isFastAction(800)){
                // The arrow is shown only when deduction editing is allowed, so the hidden arrow
                // also blocks this click.
                if(binding.arrowInputDeductionType.getVisibility()==View.VISIBLE){
                   //展示抵扣类型
                    showTypeSelect();
                }
            }
        });
        binding.viewDeductionStatus.setOnClickListener(v->{
            if(SystemUtils.isFastAction(800)){
                if(binding.arrowDeductionStatus.getVisibility()==View.VISIBLE){
                    //抵扣状态
                    showDeductionStatus();
                }
            }
        });
        // A second watcher on the tax rate recalculates after every change, including setText
        // calls made by code. calculate ignores a null currentDeductionType.
        binding.etDeductionTaxRate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //计算
                calculate(currentDeductionType);
            }
        });
        typeAdapter = new DeductionTypeAdapter();
        // Dismisses the shared dialog before applying the chosen bean.
        typeAdapter.setClickListener((bean, position) -> {
            if(dialog!=null){
                dialog.dismiss();
            }
            switchDeductionType(bean);
        });
        // On losing focus, a non-empty total is passed to FormulaCalculator with "+0" appended and
        // precision argument 2, and the field is replaced by the result.
        binding.valueTaxTotal.setOnFocusChangeListener((v, hasFocus) -> {
            if(!hasFocus&&!TextUtils.isEmpty(binding.valueTaxTotal.getText())){
                binding.valueTaxTotal.setText(new FormulaCalculator().calculate(binding.valueTaxTotal.getText().toString()+"+0",2));
            }
        });

        // Runs last because it can call the presenter and set texts that trigger the listeners
        // registered above.
        initData();
    }

    /**
     * currentDeductionType is assigned before the tax-rate setText because that setText triggers
     * the rate watcher. The watcher's calculate must then see the new bean, not the old one.
     */
    void switchDeductionType(DeductionTypeBean bean){
        currentType = bean.getDeductionName();
        currentDeductionType = bean;
        binding.inputDeductionType.setText(currentType);
        binding.etDeductionTaxRate.setText(bean.getTaxRate());
        // For names containing "不可抵扣", the status is fixed to 0, the status arrow is hidden and
        // the rate is locked at "0.00".
        if(!TextUtils.isEmpty(currentType)&&currentType.contains("不可抵扣")){
            binding.arrowDeductionStatus.setVisibility(View.GONE);
            deductionStatus = 0;
            binding.deductionStatus.setText(getString(R.string.not_deducted));
            //进项抵扣税率特殊处理
            binding.etDeductionTaxRate.setEnabled(false);
            binding.etDeductionTaxRate.setText("0.00");
        }else if(isInputDeductionEdit==1){
            binding.arrowDeductionStatus.setVisibility(View.VISIBLE);
            //进项抵扣税率特殊处理
            binding.etDeductionTaxRate.setEnabled(currentType.contains("其他"));
        }else {
            binding.arrowDeductionStatus.setVisibility(View.GONE);
            binding.etDeductionTaxRate.setEnabled(false);
        }
        // Recomputes with the rate that is finally shown, so the results and detailData match the
        // new type.
        calculate(currentDeductionType);
    }

    /**
     * Derives the deduction tax and the untaxed amount from the bean's formula and writes all
     * deduction fields into detailData. In initData the rate setText reaches this with an
     * argument-built bean that has no formula, so it returns before touching detailData, which is
     * still null there.
     */
    void calculate(DeductionTypeBean bean){
        if(bean==null){
            return;
        }
        String formula = bean.getCaculateFormula();
        // An empty total or an empty rate shows both results as "0.00" but leaves detailData
        // unchanged.
        if(TextUtils.isEmpty(binding.valueTaxTotal.getText())){
            //含税金额为空时，抵扣税额和不含税金额都为0
            binding.deductionTax.setText("0.00");
            binding.untaxedAmount.setText("0.00");
            return;
        }
        if(TextUtils.isEmpty(binding.etDeductionTaxRate.getText())){
            binding.deductionTax.setText("0.00");
            binding.untaxedAmount.setText("0.00");
            return;
        }
        // Without a formula the previous results stay on screen.
        if(TextUtils.isEmpty(formula)){
            return;
        }
        //用输入值替换公式中的变量
        if (formula.contains("total"))
            formula = formula.replace("total", binding.valueTaxTotal.getText());
        if(formula.contains("taxRate"))
            formula = formula.replace("taxRate", binding.etDeductionTaxRate.getText());
        binding.deductionTax.setText(new FormulaCalculator().calculate(formula,2));
        // The untaxed amount is the total and the new deduction tax joined by "$" and evaluated by
        // FormulaCalculator.
        String format = binding.valueTaxTotal.getText() + "$" + binding.deductionTax.getText();
        binding.untaxedAmount.setText(new FormulaCalculator().calculate(format,2));
        //更新数据
        detailData.setInputDeductionType(bean.getDeductionName());
        detailData.setInputDeductionState(deductionStatus);
        detailData.setInputDeductionTax(binding.deductionTax.getText().toString());
        detailData.setInputDeductionNoTax(binding.untaxedAmount.getText().toString());
        detailData.setInputDeductionTaxRate(binding.etDeductionTaxRate.getText().toString());
    }

    void showDeductionStatus(){
        // The local dialog and binding shadow the fields, so this.binding below refers to the
        // fragment's form.
        Dialog dialog = new Dialog(mActivity);
        DialogDeductionStatusBinding binding = DialogDeductionStatusBinding.bind(LayoutInflater.from(mActivity).inflate(R.layout.dialog_deduction_status, null));
        binding.deducted.setOnClickListener(v->{
            // Each choice updates both the field and detailData, so the status survives without a
            // recalculation.
            deductionStatus = 1;
            detailData.setInputDeductionState(1);
            this.binding.deductionStatus.setText(getString(R.string.deducted));
            dialog.dismiss();
        });
        binding.notDeducted.setOnClickListener(v->{
            deductionStatus = 0;
            detailData.setInputDeductionState(0);
            this.binding.deductionStatus.setText(getString(R.string.not_deducted));
            dialog.dismiss();
        });
        LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot().getRootView(),layoutParams);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.setOnDismissListener(dialog1 -> {
        });
        dialog.show();
    }

    /**
     * Checks the fields in screen order and stops at the first failure, showing a toast and
     * returning false. The trimmed fields treat input that is only whitespace as empty, while the
     * code and number fields are not trimmed.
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

        // A date that TimeUtils.isOverdue reports is rejected even when it is filled in.
        if (TimeUtils.isOverdue(binding.tvInvoiceDate.getText().toString())) {
            ToastUtils.showToast(mActivity, getString(R.string.invoice_date_can_not_bigger));
            return false;
        }
        if (TextUtils.isEmpty(binding.valueTaxTotal.getText())) {

            ToastUtils.showToast(mActivity, getString(R.string.require_value_tax_total));
            return false;
        }
        // Rejects zero and negative totals. For example "0.00" gives 0.0 and fails the check.
        if(new BigDecimal(binding.valueTaxTotal.getText().toString()).doubleValue()<=0)
        {
            ToastUtils.showToast(mActivity, getString(R.string.require_value_tax_total_greater));
            return false;
        }
        if (TextUtils.isEmpty(binding.verifyCode.getText().toString().trim())) {
            ToastUtils.showToast(mActivity, getString(R.string.require_verify_code));
            return false;
        }

        if (TextUtils.isEmpty(binding.buyer.getText().toString().trim())) {
            ToastUtils.showToast(mActivity, getString(R.string.require_buyer_name));
            return false;
        }

        if (TextUtils.isEmpty(binding.buyerTaxpayerIdentificationCode.getText().toString().trim())) {
            ToastUtils.showToast(mActivity, getString(R.string.require_buyer_taxpayer_identification_number));
            return false;
        }

        if (TextUtils.isEmpty(binding.seller.getText().toString().trim())) {
            ToastUtils.showToast(mActivity, getString(R.string.require_seller));
            return false;
        }

        if (TextUtils.isEmpty(binding.sellerTaxpayerIdentificationCode.getText().toString().trim())) {
            ToastUtils.showToast(mActivity, getString(R.string.require_seller_taxpayer_identification_number));
            return false;
        }
        return true;
    }

    /**
     * Returns null when inputCheck fails, so callers must test for null. invoiceType and
     * invoiceTypeName are added only when a loaded detail has an id.
     */
    public Map<String, Object> getInvoiceMap() {

        if (inputCheck()) {
            Map<String, Object> map = new HashMap<>();
            map.put("invoiceCode", binding.etInvoiceCode.getText().toString());
            map.put("invoiceNo", binding.etInvoiceNumber.getText().toString());
            map.put("invoiceTime", binding.tvInvoiceDate.getText().toString());
            map.put("total", binding.valueTaxTotal.getText().toString());
            map.put("currencyCheckCode", binding.verifyCode.getText().toString().trim());
            map.put("payerName", binding.buyer.getText().toString().trim());
            map.put("payerTaxNo", binding.buyerTaxpayerIdentificationCode.getText().toString().trim());
            map.put("salerName", binding.seller.getText().toString().trim());
            map.put("salerTaxNo", binding.sellerTaxpayerIdentificationCode.getText().toString().trim());
            if (detailData != null && !TextUtils.isEmpty(detailData.getId())) {
                // Side effect: an invoiceId that is still empty is taken from the loaded detail.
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
     * Requires detailData. It copies the detail's JSON by round-tripping through a string,
     * overlays the nine form values, and passes the copy to the presenter. When validation fails
     * it dismisses the loading dialog the caller presumably showed, so that dialog does not stay
     * up.
     */
    public void saveChange() {

        if (inputCheck()) {
            try {
                JSONObject json = new JSONObject(detailData.getJsonObject().toString());
                json.put("invoiceCode", binding.etInvoiceCode.getText().toString());
                json.put("invoiceNo", binding.etInvoiceNumber.getText().toString());
                json.put("invoiceTime", binding.tvInvoiceDate.getText().toString());
                json.put("total", binding.valueTaxTotal.getText().toString());
                json.put("currencyCheckCode", binding.verifyCode.getText().toString().trim());
                json.put("payerName", binding.buyer.getText().toString().trim());
                json.put("payerTaxNo", binding.buyerTaxpayerIdentificationCode.getText().toString().trim());
                json.put("salerName", binding.seller.getText().toString().trim());
                json.put("salerTaxNo", binding.sellerTaxpayerIdentificationCode.getText().toString().trim());

                presenter.saveChange(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            dismissLoading();
        }

    }

    /**
     * Clears only the nine main fields. Deduction fields, the use amount and detailData keep their
     * values.
     */
    public void clearData() {
        binding.etInvoiceCode.setText("");
        binding.etInvoiceNumber.setText("");
        binding.tvInvoiceDate.setText("");
        binding.valueTaxTotal.setText("");
        binding.verifyCode.setText("");
        binding.buyer.setText("");
        binding.buyerTaxpayerIdentificationCode.setText("");
        binding.seller.setText("");
        binding.sellerTaxpayerIdentificationCode.setText("");
    }


    /**
     * The null check allows this to be called before the view exists. It hides the status row and
     * every deduction row but leaves the use-amount row as it is.
     */
    public void enableEdit() {

        if (binding == null) {
            return;
        }

        binding.etInvoiceCode.setEnabled(true);
        binding.etInvoiceNumber.setEnabled(true);
        binding.valueTaxTotal.setEnabled(true);
        binding.verifyCode.setEnabled(true);
        binding.buyer.setEnabled(true);
        binding.buyerTaxpayerIdentificationCode.setEnabled(true);
        binding.seller.setEnabled(true);
        binding.sellerTaxpayerIdentificationCode.setEnabled(true);

        binding.etInvoiceCode.setHint(getString(R.string.require_invoice_code));
        binding.etInvoiceNumber.setHint(getString(R.string.require_invoice_number));
        binding.valueTaxTotal.setHint(getString(R.string.require_value_tax_total));
        binding.verifyCode.setHint(getString(R.string.require_verify_code));
        binding.buyer.setHint(getString(R.string.require_buyer_name));
        binding.buyerTaxpayerIdentificationCode.setHint(getString(R.string.require_buyer_taxpayer_identification_number));
        binding.seller.setHint(getString(R.string.require_seller));
        binding.sellerTaxpayerIdentificationCode.setHint(getString(R.string.require_seller_taxpayer_identification_number));
        binding.tvInvoiceDate.setHint(getString(R.string.require_invoice_date));


        binding.flagInvoiceCode.setVisibility(View.VISIBLE);
        binding.flagInvoiceNumber.setVisibility(View.VISIBLE);
        binding.flagInvoiceDate.setVisibility(View.VISIBLE);
        binding.flagValueTaxTotal.setVisibility(View.VISIBLE);
        binding.flagVerifyCode.setVisibility(View.VISIBLE);
        binding.flagBuyer.setVisibility(View.VISIBLE);
        binding.flagBuyerTaxpayerIdentificationCode.setVisibility(View.VISIBLE);
        binding.flagSeller.setVisibility(View.VISIBLE);
        binding.flagSellerTaxpayerIdentificationCode.setVisibility(View.VISIBLE);
        binding.viewArrow.setVisibility(View.VISIBLE);
        binding.viewStatus.setVisibility(View.GONE);
        binding.viewInputDeductionType.setVisibility(View.GONE);
        binding.viewDeductionStatus.setVisibility(View.GONE);
        binding.viewDeductionTaxRate.setVisibility(View.GONE);
        binding.viewDeductionTax.setVisibility(View.GONE);
        binding.viewUntaxedAmount.setVisibility(View.GONE);



    }

    /**
     * When showDetail is true, showInvoiceDetail repaints the form from detailData first. That
     * method calls disableEdit(false), so the two do not loop.
     */
    public void disableEdit(boolean showDetail) {
        if (showDetail) {
            showInvoiceDetail(detailData);
        }
        binding.etInvoiceCode.setEnabled(false);
        binding.etInvoiceNumber.setEnabled(false);
        binding.valueTaxTotal.setEnabled(false);
        binding.verifyCode.setEnabled(false);
        binding.buyer.setEnabled(false);
        binding.buyerTaxpayerIdentificationCode.setEnabled(false);
        binding.seller.setEnabled(false);
        binding.sellerTaxpayerIdentificationCode.setEnabled(false);
        // Normalizes the total the same way the focus listener does, because leaving edit mode may
        // not move focus.
        if(!TextUtils.isEmpty(binding.valueTaxTotal.getText())){
            binding.valueTaxTotal.setText(new FormulaCalculator().calculate(binding.valueTaxTotal.getText().toString()+"+0",2));
        }

        binding.etInvoiceCode.setHint("");
        binding.etInvoiceNumber.setHint("");
        binding.valueTaxTotal.setHint("");
        binding.verifyCode.setHint("");
        binding.buyer.setHint("");
        binding.buyerTaxpayerIdentificationCode.setHint("");
        binding.seller.setHint("");
        binding.sellerTaxpayerIdentificationCode.setHint("");
        binding.tvInvoiceDate.setHint("");


        // INVISIBLE, unlike GONE, keeps the space of the required markers, so the layout does not
        // shift between modes.
        binding.flagInvoiceCode.setVisibility(View.INVISIBLE);
        binding.flagInvoiceNumber.setVisibility(View.INVISIBLE);
        binding.flagInvoiceDate.setVisibility(View.INVISIBLE);
        binding.flagValueTaxTotal.setVisibility(View.INVISIBLE);
        binding.flagVerifyCode.setVisibility(View.INVISIBLE);
        binding.flagBuyer.setVisibility(View.INVISIBLE);
        binding.flagBuyerTaxpayerIdentificationCode.setVisibility(View.INVISIBLE);
        binding.flagSeller.setVisibility(View.INVISIBLE);
        binding.flagSellerTaxpayerIdentificationCode.setVisibility(View.INVISIBLE);
        binding.viewArrow.setVisibility(View.INVISIBLE);
        binding.viewStatus.setVisibility(View.VISIBLE);
    }

    /**
     * Nothing opens until showDeductionType has filled the adapter.
     */
    public void showTypeSelect(){
        if(typeAdapter.getItemCount()==0){
            return;
        }
       if(dialog==null){
           dialog = new Dialog(mActivity);
           ListPopupwindowLayoutBinding binding = ListPopupwindowLayoutBinding.bind(LayoutInflater.from(mActivity).inflate(R.layout.list_popupwindow_layout, null));
           binding.list.setLayoutManager(new LinearLayoutManager(mActivity));
           binding.list.setAdapter(typeAdapter);
           LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
           dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
           dialog.setContentView(binding.getRoot().getRootView(),layoutParams);
           dialog.setCanceledOnTouchOutside(true);
           dialog.setCancelable(true);
           // The dismiss listener only dismisses the same field dialog again, and the dialog
           // object is kept for the next show.
           dialog.setOnDismissListener(dialog1 -> {
               dialog.dismiss();
           });
       }
        dialog.show();
    }

    /**
     * Presenter callback. It returns when mActivity is not yet set. For an empty id it marks the
     * invoice deleted in InvoiceDetailActivity, only stops loading in BatchRecognitionActivity,
     * and carries on for other hosts.
     */
    @Override
    public void showInvoiceDetail(InvoiceDetailBean detailData) {
        if(mActivity==null){
            return;
        }
        if (mActivity instanceof InvoiceDetailActivity && TextUtils.isEmpty(detailData.getId())) {
            ((InvoiceDetailActivity) mActivity).setDelete();
            dismissLoading();
            return;
        } else if (mActivity instanceof BatchRecognitionActivity && TextUtils.isEmpty(detailData.getId())) {
            dismissLoading();
            return;
        }

        // Switches to read-only before filling the form. This form of the call does not recurse
        // into this method.
        disableEdit(false);
        this.detailData = detailData;
        this.invoiceId = this.detailData.getId();
        // Loading is dismissed here only when the host's current fragment is 0. Otherwise it is
        // left for the deduction-type or later callbacks.
        if (mActivity instanceof InvoiceDetailActivity) {
            if (((InvoiceDetailActivity) mActivity).getCurrentFragment() == 0) {
                dismissLoading();
            }
            ((InvoiceDetailActivity) mActivity).setAgent("1".equals(this.detailData.getIsAgent()) ? View.VISIBLE : View.GONE);
            ((InvoiceDetailActivity) mActivity).setInvoiceInfo(this.detailData, true);
        } else if (getParentFragment() != null && getParentFragment() instanceof RecognitionFragment) {
            if (((RecognitionFragment) getParentFragment()).getCurrentFragment() == 0) {
                dismissLoading();
            }
            ((RecognitionFragment) getParentFragment()).setAgent("1".equals(this.detailData.getIsAgent()) ? View.VISIBLE : View.GONE);
            ((RecognitionFragment) getParentFragment()).setInvoiceInfo(this.detailData, true);
        }

        binding.etInvoiceCode.setText(this.detailData.getInvoiceCode());
        binding.etInvoiceNumber.setText(this.detailData.getInvoiceNo());
        binding.tvInvoiceDate.setText(this.detailData.getInvoiceTime());
        binding.valueTaxTotal.setText(this.detailData.getTotal());
        binding.verifyCode.setText(this.detailData.getCurrencyCheckCode());
        binding.buyer.setText(this.detailData.getPayerName());
        binding.buyerTaxpayerIdentificationCode.setText(this.detailData.getPayerTaxNo());
        binding.seller.setText(this.detailData.getSalerName());
        binding.sellerTaxpayerIdentificationCode.setText(this.detailData.getSalerTaxNo());
        binding.status.setText(this.detailData.getStatusStr());

        // Without an argument strategy, the row shows the invoice's own noUseMoney read-only, but
        // only when the invoice has a strategy and fromType is not 0.
        if(TextUtils.isEmpty(strategyType)){//当前规则没有本次抵扣额
            if(TextUtils.isEmpty(this.detailData.getStrategyType())){
                binding.viewUseAmount.setVisibility(View.GONE);
            }else {
                if(fromType==0){
                    binding.viewUseAmount.setVisibility(View.GONE);
                }else {
                    binding.viewUseAmount.setVisibility(View.VISIBLE);
                    //不可编辑
                    binding.etUseAmount.setText(this.detailData.getNoUseMoney());
                    binding.etUseAmount.setEnabled(false);
                    binding.etUseAmount.setHint("");
                }
            }
        }else {//当前规则含有本次抵扣额
            // The argument strategy and noUseMoney override the values stored on the invoice
            // before the use amount is chosen.
            this.detailData.setStrategyType(strategyType);
            this.detailData.setNoUseMoney(noUseMoney);
            if(fromType==0){
                binding.viewUseAmount.setVisibility(View.GONE);
            }else {
                binding.viewUseAmount.setVisibility(View.VISIBLE);
            }
            // Strategy "1" always uses noUseMoney and never allows editing, whatever
            // isInputDeductionEdit says.
            if("1".equals(strategyType)){
                //不可编辑
                binding.etUseAmount.setEnabled(false);
                binding.etUseAmount.setText(noUseMoney);
                binding.etUseAmount.setHint("");
                this.detailData.setUseMoney(noUseMoney);
            }else if(!TextUtils.isEmpty(useMoney)&&!"null".equals(useMoney)&&!"0.00".equals(useMoney)){
                //默认等于本次抵扣金额
                binding.etUseAmount.setText(useMoney);
                if(isInputDeductionEdit==1){
                    //可编辑
                    binding.etUseAmount.setEnabled(true);
                    binding.etUseAmount.setHint(getString(R.string.hint_now_use_amount));
                }else {
                    //不可编辑
                    binding.etUseAmount.setEnabled(false);
                    binding.etUseAmount.setHint("");
                }
                this.detailData.setUseMoney(useMoney);
            }else {
                //默认等于未使用额
                binding.etUseAmount.setText(noUseMoney);
                if(isInputDeductionEdit==1){
                    //可编辑
                    binding.etUseAmount.setEnabled(true);
                    binding.etUseAmount.setHint(getString(R.string.hint_now_use_amount));
                }else {
                    //不可编辑
                    binding.etUseAmount.setEnabled(false);
                    binding.etUseAmount.setHint("");
                }
                this.detailData.setUseMoney(noUseMoney);
            }
        }
        // getInputDeduction() equal to 1 shows and fills the deduction rows, and then requests the
        // deduction types. Any other value hides the rows and ends the loading here.
        if (detailData.getInputDeduction()==1) {
            //进项发票
            binding.viewInputDeductionType.setVisibility(View.VISIBLE);
            binding.viewDeductionStatus.setVisibility(View.VISIBLE);
            binding.viewDeductionTaxRate.setVisibility(View.VISIBLE);
            binding.viewDeductionTax.setVisibility(View.VISIBLE);
            binding.viewUntaxedAmount.setVisibility(View.VISIBLE);

            // With no chosen type, the stored values are shown. currentDeductionType is still null
            // here, so the rate setText triggers no recalculation.
            if (TextUtils.isEmpty(currentType)) {
                //尚未选择抵扣类型
                currentType = detailData.getInputDeductionType();
                deductionStatus = detailData.getInputDeductionState();
                binding.inputDeductionType.setText(!TextUtils.isEmpty(currentType)?currentType:"");
                if(!TextUtils.isEmpty(currentType)&&currentType.contains("不可抵扣")){
                    binding.arrowDeductionStatus.setVisibility(View.GONE);
                    deductionStatus = 0;
                }
                binding.deductionStatus.setText(getString(deductionStatus == 0 ? R.string.not_deducted : R.string.deducted));
                //取数据中的值
                binding.etDeductionTaxRate.setText(TextUtils.isEmpty(detailData.getInputDeductionTaxRate())?"0.00":detailData.getInputDeductionTaxRate());
                binding.deductionTax.setText(TextUtils.isEmpty(detailData.getInputDeductionTax())?"0.00":detailData.getInputDeductionTax());
                binding.untaxedAmount.setText(!TextUtils.isEmpty(detailData.getInputDeductionNoTax())?detailData.getInputDeductionNoTax():"0.00");
            } else {
                //已有抵扣类型，写回数据
                this.detailData.setInputDeductionType(currentType);
                this.detailData.setInputDeductionState(deductionStatus);
                this.detailData.setInputDeductionTax(binding.deductionTax.getText().toString());
                this.detailData.setInputDeductionNoTax(binding.untaxedAmount.getText().toString());
                this.detailData.setInputDeductionTaxRate(binding.etDeductionTaxRate.getText().toString());
            }

            if(isInputDeductionEdit==1){
                //进项抵扣可编辑
                binding.arrowInputDeductionType.setVisibility(View.VISIBLE);
                if(!TextUtils.isEmpty(currentType)&&currentType.contains("不可抵扣")){
                    binding.arrowDeductionStatus.setVisibility(View.GONE);
                }else {
                    binding.arrowDeductionStatus.setVisibility(View.VISIBLE);
                }
                //进项抵扣税率特殊处理
                binding.etDeductionTaxRate.setEnabled((!TextUtils.isEmpty(currentType)&&currentType.contains("其他")));
            }else {
                binding.arrowInputDeductionType.setVisibility(View.GONE);
                binding.arrowDeductionStatus.setVisibility(View.GONE);
                binding.etDeductionTaxRate.setEnabled(false);
            }

            //请求抵扣类型
            presenter.getDeductionType(detailData.getInvoiceType());
        }else {
            //销项发票
            binding.viewInputDeductionType.setVisibility(View.GONE);
            binding.viewDeductionStatus.setVisibility(View.GONE);
            binding.viewDeductionTaxRate.setVisibility(View.GONE);
            binding.viewDeductionTax.setVisibility(View.GONE);
            binding.viewUntaxedAmount.setVisibility(View.GONE);

            dismissLoading();
        }
    }

    @Override
    public void showScanCodeResult(ScanCodeResultBean bean) {
    }

    /**
     * 显示进项发票抵扣类型
     */
    @Override
    public void showDeductionType(List<DeductionTypeBean> list) {
        // An empty list leaves the adapter unfilled, so showTypeSelect will not open.
        if(list==null||list.isEmpty()){
            dismissLoading();
            return;
        }
        typeAdapter.setData(list);
        // With no type chosen, the first entry is applied through switchDeductionType, which
        // recalculates and writes into detailData.
        if(TextUtils.isEmpty(currentType)){
            //默认选中第一个类型
            currentType = list.get(0).getDeductionName();
            currentDeductionType = list.get(0);
            switchDeductionType(currentDeductionType);
        }else {
            // A name that comes from data without a bean is matched by name. If no entry matches,
            // the bean stays null and calculate does nothing.
            if(currentDeductionType==null){
                //从同名类型中取出已保存的抵扣类型
                for (DeductionTypeBean bean : list) {
                    if(currentType.equals(bean.getDeductionName())){
                        currentDeductionType = bean;
                        break;
                    }
                }
            }
            // Beans built in initData carry only a name and a rate. The formula and identifiers
            // are copied from the same-named entry, with the last match winning because the loop
            // does not break. Nothing is recalculated until the rate changes.
            if(currentDeductionType!=null&&TextUtils.isEmpty(currentDeductionType.getCaculateFormula())){
                //计算公式为空时，从同名类型中补全
                for (DeductionTypeBean bean : list) {
                    if(bean.getDeductionName().equals(currentType)){
                        currentDeductionType.setCaculateFormula(bean.getCaculateFormula());
                        currentDeductionType.setTypeName(bean.getTypeName());
                        currentDeductionType.setId(bean.getId());
                        currentDeductionType.setTypeNo(bean.getTypeNo());
                    }
                }
            }
        }
        dismissLoading();
    }

    @Override
    public void saveSuccess() {
        // The fields are locked again without repainting from detailData.
        disableEdit(false);
        if (mActivity instanceof InvoiceDetailActivity) {
            ((InvoiceDetailActivity) mActivity).setFinishModify(true);
        }
    }

    @Override
    public void showLoading(String tip) {
        // At most one loading dialog is shown at a time.
        if (!LoadingDialogs.isShow()) {
            LoadingDialogs.createLoadingDialog(mActivity, tip);
        }
    }

    @Override
    public void dismissLoading() {
        LoadingDialogs.cancelDialog();
    }

    @Override
    public void showAttachList(String invoiceId, List<AttachItem> attachList) {
    }

    @Override
    public void showFailureMsg(String msg) {
        String code;
        // Android resource names cannot start with a digit, so for example "0123" is looked up as
        // "a0123".
        if (msg.startsWith("0")) {
            code = "a" + msg;
        } else code = msg;
        int id = mActivity.getResources().getIdentifier(code, "string", mActivity.getPackageName());
        // Codes with no matching resource fall back to four explicit codes. Any other message
        // shows no toast, but loading is still dismissed.
        if (id > 0) {
            ToastUtils.showToast(mActivity, getString(id));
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
     * Uses the same request choice as initData: a rule request when ruleDetail is set or fromType
     * is not 0, and the plain detail request otherwise. It shows no loading dialog itself.
     */
    public void requestData(String invoiceId) {
        this.invoiceId = invoiceId;
        if((ruleDetail!=null&&!TextUtils.isEmpty(ruleDetail))||fromType!=0){
            presenter.getInvoiceDetailRule(ruleList, GlobalInfoOA.getInstance().getCompanyId());
        }else {
            presenter.getInvoiceDetail(this.invoiceId, GlobalInfoOA.getInstance().getCompanyId());
        }
    }

    /**
     * The typed use amount is copied into detailData only while its row is visible, so a hidden
     * row keeps the default set in showInvoiceDetail.
     */
    public InvoiceDetailBean getDetailData() {
        if(binding.viewUseAmount.getVisibility()==View.VISIBLE){
            //本次抵扣额
            detailData.setUseMoney(binding.etUseAmount.getText().toString());
        }
        return detailData;
    }

    /**
     * Does nothing without arguments. ruleList always gets invoiceIds, and gets "[]" when
     * ruleDetail is missing or empty.
     */
    void initData() {
        //初始化数据
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            InvoiceDetailBean detailBean = (InvoiceDetailBean) bundle.getSerializable("invoice");
            invoiceId = bundle.getString("id");
            fromType = bundle.getInt("fromType",0);

            ruleDetail = bundle.getString("ruleDetail");
            HashMap<String, Object> map = new HashMap<>();
            map.put("invoiceIds", invoiceId);
            if(ruleDetail!=null&&!TextUtils.isEmpty(ruleDetail)){
                map.put("ruleDetail", ruleDetail);
            }else {
                map.put("ruleDetail", "[]");
            }
            ruleList = GsonUtils.Java2Json(map);
            isInputDeductionEdit = bundle.getInt("isEdit",0);
            strategyType = bundle.getString("strategyType");
            useMoney = bundle.getString("useMoney");
            noUseMoney = bundle.getString("noUseMoney");
            // currentType is assigned inside the condition. When it is non-empty, the deduction
            // rows are seeded from the arguments and a partial bean is built for later completion.
            if(!TextUtils.isEmpty(currentType=bundle.getString("inputDeductionType"))){
                deductionStatus = bundle.getInt("inputDeductionState",0);
                String inputDeductionTaxRate = bundle.getString("inputDeductionTaxRate");
                String inputDeductionTax = bundle.getString("inputDeductionTax");
                String inputDeductionNoTax = bundle.getString("inputDeductionNoTax");
                currentDeductionType = new DeductionTypeBean();
                currentDeductionType.setDeductionName(currentType);
                currentDeductionType.setTaxRate(inputDeductionTaxRate);
                binding.inputDeductionType.setText(!TextUtils.isEmpty(currentType)?currentType:"");
                binding.etDeductionTaxRate.setEnabled((!TextUtils.isEmpty(currentType)&&currentType.contains("其他")));
                binding.etDeductionTaxRate.setText(TextUtils.isEmpty(inputDeductionTaxRate)?"0.00":inputDeductionTaxRate);
                binding.deductionTax.setText(TextUtils.isEmpty(inputDeductionTax)?"0.00":inputDeductionTax);
                binding.untaxedAmount.setText(TextUtils.isEmpty(inputDeductionNoTax)?"0.00":inputDeductionNoTax);
                // Same rule as switchDeductionType: a "不可抵扣" type always shows status 0 with no
                // status arrow.
                if(!TextUtils.isEmpty(currentType)&&currentType.contains("不可抵扣")){
                    binding.arrowDeductionStatus.setVisibility(View.GONE);
                    deductionStatus = 0;
                }
                binding.deductionStatus.setText(getString(deductionStatus == 0 ? R.string.not_deducted : R.string.deducted));
            }
            // A parsed bean fills the form and keeps it editable, while detailData stays null
            // until a detail is loaded.
            if (detailBean != null) {
                //已解析数据
                binding.etInvoiceCode.setText(detailBean.getInvoiceCode());
                binding.etInvoiceNumber.setText(detailBean.getInvoiceNo());
                binding.tvInvoiceDate.setText(detailBean.getInvoiceTime());
                binding.valueTaxTotal.setText(detailBean.getTotal());
                binding.verifyCode.setText(detailBean.getCurrencyCheckCode());
                binding.buyer.setText(detailBean.getPayerName());
                binding.buyerTaxpayerIdentificationCode.setText(detailBean.getPayerTaxNo());
                binding.seller.setText(detailBean.getSalerName());
                binding.sellerTaxpayerIdentificationCode.setText(detailBean.getSalerTaxNo());
            } else if (!TextUtils.isEmpty(invoiceId)) {
                disableEdit(false);
                //未解析数据
                showLoading("");
                if(ruleDetail==null||TextUtils.isEmpty(ruleDetail)){
                    if(fromType==0){
                        presenter.getInvoiceDetail(invoiceId, GlobalInfoOA.getInstance().getCompanyId());
                    }else {
                        presenter.getInvoiceDetailRule(ruleList, GlobalInfoOA.getInstance().getCompanyId());
                    }
                }else {
                    //已选择规则
                    presenter.getInvoiceDetailRule(ruleList, GlobalInfoOA.getInstance().getCompanyId());
                }
            } else {
                disableEdit(false);
            }
        }
    }

    @Override
    public void confirmOriginalSuccess() {
    }

    @Override
    public void onAddAttachmentSuccess() {
    }

    @Override
    public void onAddAttachmentFailed(String fileName) {
    }

    @Override
    public void showErrorMsg(String msg) {
    }

    @Override
    public void showErrorMsg(String msg,String data) {
    }

    /**
     * Resets the use amount to noUseMoney. The capping watcher still checks it whenever the field
     * is enabled.
     */
    public void setUseMoney() {
        //设置默认 本次抵扣金额
        binding.etUseAmount.setText(noUseMoney);
    }
}
