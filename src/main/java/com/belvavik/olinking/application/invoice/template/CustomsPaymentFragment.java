/*
 * Shows one customs payment certificate (海关缴款书) as a form that switches between read-only preview
 * and editing, and computes its input-tax deduction. onViewCreated wires filters, watchers and
 * pickers and reads the fragment arguments. It then either fills the form from a passed bean or
 * asks GetInvoiceDetailPresenter for the record. The presenter answers through the
 * IGetInvoiceDetailView callbacks, chiefly showInvoiceDetail and then showDeductionType.
 * detailData holds the loaded record and is shared by calculate, the status dialog, getDetailData
 * and saveChange, so those expect showInvoiceDetail to have run first. The host switches modes
 * with enableEdit and disableEdit and collects input through getInvoiceMap or saveChange.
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
import com.belvavik.olinking.databinding.FragmentCustomsPaymentBinding;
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
 * 海关缴款书
 */
public class CustomsPaymentFragment extends Fragment implements IGetInvoiceDetailView {

    /**
     * View binding inflated in onCreateView. enableEdit checks it for null before use, while the
     * other methods use it directly.
     */
    FragmentCustomsPaymentBinding binding;

    /**
     * Host activity captured in onViewCreated. showInvoiceDetail returns early while it is still
     * null, and its concrete type decides which host is told about the loaded record.
     */
    FragmentActivity mActivity;

    /**
     * Id of the record shown. It comes from the arguments, is replaced by requestData, and is
     * overwritten by the id of each record accepted in showInvoiceDetail.
     */
    String invoiceId;

    //是否可编辑输入抵扣类型 1-可以 0-不可以
    private int isInputDeductionEdit;
    /**
     * JSON body for getInvoiceDetailRule, built once in onViewCreated with GsonUtils as
     * {invoiceIds: id, ruleDetail: rules}, where ruleDetail becomes "[]" when no rules were
     * passed.
     */
    private String ruleList;

    /**
     * Unused amount from the arguments. It caps etUseAmount, fills that field in the default cases
     * of showInvoiceDetail, and is written into detailData when strategyType is set.
     */
    String noUseMoney;

    /**
     * Rule detail string from the arguments. When non-empty, or when fromType is non-zero, the
     * record is fetched through the rule request instead of by id.
     */
    String ruleDetail;

    /**
     * Source marker from the arguments, 0 by default. With 0 the use-amount row stays hidden, and
     * without ruleDetail the plain detail request is chosen.
     */
    int fromType;

    /**
     * Created in onViewCreated with this fragment as its view, so its results arrive in the
     * overridden callbacks below.
     */
    GetInvoiceDetailPresenter presenter;

    /**
     * Holds the deduction types delivered to showDeductionType. Its click handler closes the
     * picker dialog and applies the chosen type.
     */
    DeductionTypeAdapter typeAdapter;

    /**
     * Deduction type picker, built once in showTypeSelect and reused afterwards.
     * showDeductionStatus uses its own local dialog instead.
     */
    Dialog dialog;

    /**
     * Use-amount strategy from the arguments. When set, it overrides the record's own strategy in
     * showInvoiceDetail, and "1" locks the amount to noUseMoney. The use-amount watcher only caps
     * input while this value is non-empty.
     */
    String strategyType;

    /**
     * Preset use amount from the arguments. An empty value, "null" or "0.00" makes
     * showInvoiceDetail fall back to noUseMoney.
     */
    String useMoney;

    /**
     * Deduction state shown in the status row: 0 shows not deducted and any other value shows
     * deducted. It is forced to 0 whenever the type name contains 不可抵扣.
     */
    int deductionStatus;


    /**
     * Name of the selected deduction type. While empty, showInvoiceDetail takes the record's type
     * and showDeductionType selects the first list item.
     */
    String currentType;

    /**
     * Selected type whose formula calculate evaluates. When rebuilt from the arguments or the
     * record, it carries only a name and a rate until showDeductionType copies in the formula.
     */
    DeductionTypeBean currentDeductionType;

    /**
     * Record last accepted by showInvoiceDetail. calculate and the status dialog write deduction
     * values into it, and saveChange starts from its JSON.
     */
    InvoiceDetailBean detailData;

    /**
     * Inflates the layout with the fragment's own inflater, not the one passed in and without
     * attaching it to container, and returns its root.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = FragmentCustomsPaymentBinding.inflate(getLayoutInflater());

        return binding.getRoot().getRootView();
    }

    /**
     * Every listener is wired before the arguments are read. Text set from the arguments therefore
     * already passes through the length filters and the rate watchers.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mActivity = requireActivity();

        presenter = new GetInvoiceDetailPresenter(this,mActivity);

        //限制输入长度
        binding.paymentLetterCode.setFilters(new InputFilter[]{FilterUtils.lengthFilter(50), FilterUtils.emojiFilter()});
        binding.etAccount.setFilters(new InputFilter[]{FilterUtils.lengthFilter(50), FilterUtils.emojiFilter()});
        binding.etApplyUnitCode.setFilters(new InputFilter[]{FilterUtils.lengthFilter(50), FilterUtils.emojiFilter()});
        binding.etApplyCustomsUnitCode.setFilters(new InputFilter[]{FilterUtils.lengthFilter(50), FilterUtils.emojiFilter()});
        binding.incomeMechanism.setFilters(new InputFilter[]{FilterUtils.lengthFilter(50), FilterUtils.emojiFilter()});

        binding.etSubject.setFilters(new InputFilter[]{FilterUtils.lengthFilter(50), FilterUtils.emojiFilter()});
        binding.etTopLevel.setFilters(new InputFilter[]{FilterUtils.lengthFilter(50), FilterUtils.emojiFilter()});
        binding.etReceivingTreasury.setFilters(new InputFilter[]{FilterUtils.lengthFilter(50), FilterUtils.emojiFilter()});

        binding.etInvoiceName.setFilters(new InputFilter[]{FilterUtils.lengthFilter(50), FilterUtils.emojiFilter()});
        binding.etDepositaryBank.setFilters(new InputFilter[]{FilterUtils.lengthFilter(50), FilterUtils.emojiFilter()});
        binding.contractApprovalCode.setFilters(new InputFilter[]{FilterUtils.lengthFilter(50), FilterUtils.emojiFilter()});
        binding.conveyanceCode.setFilters(new InputFilter[]{FilterUtils.lengthFilter(50), FilterUtils.emojiFilter()});
        binding.pickUpNumber.setFilters(new InputFilter[]{FilterUtils.lengthFilter(50), FilterUtils.emojiFilter()});

        // The amount and rate fields go through DecimalLimitTextWatcher with a limit of 12; the
        // exact rule is defined in that class.
        binding.etInvoiceAmount.addTextChangedListener(new DecimalLimitTextWatcher(binding.etInvoiceAmount,12));
        binding.etDeductionTaxRate.addTextChangedListener(new DecimalLimitTextWatcher(binding.etDeductionTaxRate,12));

        // Extends the same limit watcher, calling super first, and then caps the use amount: first
        // at the record total, then at noUseMoney. Example: with a total of 100.00 and an unused
        // amount of 60.00, typing 80 passes the first check and is reset to 60.00 with a toast.
        // That setText runs the watcher again, and 60.00 exceeds neither bound, so it stops there.
        binding.etUseAmount.addTextChangedListener(new DecimalLimitTextWatcher(binding.etUseAmount,12){
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                //当使用金额(不能超过总金额，未使用金额)
                if(binding.etUseAmount.isEnabled() && !TextUtils.isEmpty(strategyType) && !TextUtils.isEmpty(s)){
                    // Parsing with BigDecimal expects the limit watcher to have left a numeric
                    // string. Reading the total needs detailData to be loaded already.
                    BigDecimal tempAmount = new BigDecimal(s.toString());
                    //不能超过总金额
                    BigDecimal total = new BigDecimal(detailData.getTotal());
                    // compareTo below 0 means the typed amount is larger than the total. An amount
                    // equal to the total is accepted.
                    if(total.compareTo(tempAmount)<0){
                        binding.etUseAmount.setText(detailData.getTotal());
                        ToastUtils.showToast(mActivity.getApplicationContext(),
                                mActivity.getString(R.string.tips_now_use_amount_beyond));
                    }else if(!TextUtils.isEmpty(noUseMoney)){
                        //不能超过未使用金额
                        BigDecimal temp = new BigDecimal(noUseMoney);
                        if(temp.compareTo(tempAmount)<0){
                            binding.etUseAmount.setText(noUseMoney);
                            ToastUtils.showToast(mActivity.getApplicationContext(),
                                    mActivity.getString(R.string.tips_now_use_amount_beyond_unused));
                        }
                    }
                }
            }
        });

        // Opens the date picker for the fill-out date. A tap is dropped unless
        // SystemUtils.isFastAction(800) returns true.
        binding.viewInvoiceDate.setOnClickListener(v->{
            if(!SystemUtils.isFastAction(800)){
                return;
            }

            //可编辑时才能修改时间
            if(binding.incomeMechanism.isEnabled()){
                // incomeMechanism's enabled state stands in for the form's edit mode, which
                // enableEdit and disableEdit set on all fields together. After a date is picked,
                // focus moves on to incomeMechanism.
                TimePickerView.initTimePicker(mActivity, 3, "", Calendar.getInstance(), str -> {
                    binding.tvInvoiceDate.setText(str);
                    binding.incomeMechanism.setFocusable(true);
                    binding.incomeMechanism.requestFocus();
                });
            }
        });

        binding.viewPaymentDeadline.setOnClickListener(v->{
            if(!SystemUtils.isFastAction(800)){
                return;
            }

            //可编辑时才能修改时间
            if(binding.incomeMechanism.isEnabled()){
                // Same picker flow for the payment deadline, with the same edit-mode check. After
                // a date is picked, focus moves to pickUpNumber.
                TimePickerView.initTimePicker(mActivity, 3, "", Calendar.getInstance(), str -> {
                    binding.tvPaymentDeadline.setText(str);
                    binding.pickUpNumber.setFocusable(true);
                    binding.pickUpNumber.requestFocus();
                });
            }
        });

        binding.viewInputDeductionType.setOnClickListener(v -> {

            if(!SystemUtils.isFastAction(800)){
                return;
            }

            // The type arrow is visible only when showInvoiceDetail found the deduction editable
            // (isInputDeductionEdit is 1). The arrow therefore also acts as the switch that allows
            // the picker to open.
            if(binding.arrowInputDeductionType.getVisibility() == View.VISIBLE){
                showTypeSelect();
            }
        });

        binding.viewDeductionStatus.setOnClickListener(v -> {

            if(!SystemUtils.isFastAction(800)){
                return;
            }

            // The status arrow is hidden for non-deductible types and when editing is off. The
            // status dialog therefore only opens for editable, deductible types.
            if(binding.arrowDeductionStatus.getVisibility() == View.VISIBLE){
                showDeductionStatus();
            }
        });

        // Second watcher on the rate field, registered after the limit watcher. It recomputes tax
        // and untaxed amount on every change, including text set by switchDeductionType and by the
        // argument handling below.
        binding.etDeductionTaxRate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // calculate returns at once while currentDeductionType is null, so rate text set
                // before a type is known is not computed.
                calculate(currentDeductionType);
            }
        });

        typeAdapter = new DeductionTypeAdapter();
        // Picking a type closes the shared picker dialog before the choice is applied.
        typeAdapter.setClickListener((bean, position) -> {
            if(dialog != null){
                dialog.dismiss();
            }

            switchDeductionType(bean);
        });


        // When the amount field loses focus with text in it, the text is rewritten by evaluating
        // amount+0 with FormulaCalculator and argument 2, the same step disableEdit uses to format
        // the total. Changing the amount does not call calculate; only the rate watcher and type
        // switches do.
        binding.etInvoiceAmount.setOnFocusChangeListener((v, b) -> {
            if(!b && !TextUtils.isEmpty( binding.etInvoiceAmount.getText())){
                String result = "";
                String amount =  binding.etInvoiceAmount.getText().toString();
                FormulaCalculator total = new FormulaCalculator();
                result  = total.calculate(amount + "+0",2);

                binding.etInvoiceAmount.setText(result);
            }
        });

        // The arguments lead to three start-ups. A passed "invoice" bean fills the form locally;
        // an id alone fetches the record from the server; with neither, the form is left empty and
        // read-only.
        if(getArguments() != null){
            Bundle arguments = getArguments();
            InvoiceDetailBean bean = (InvoiceDetailBean)arguments.getSerializable("invoice");
            invoiceId = arguments.getString("id");
            fromType = arguments.getInt("fromType",0);

            ruleDetail = arguments.getString("ruleDetail");
            Map<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("invoiceIds",invoiceId);

            if(ruleDetail != null && !TextUtils.isEmpty(ruleDetail)){
                paramsMap.put("ruleDetail", ruleDetail);
            }else{
                paramsMap.put("ruleDetail","[]");
            }

            ruleList = GsonUtils.Java2Json(paramsMap);

            // isEdit defaults to 0, which keeps the deduction type, status and rate read-only.
            isInputDeductionEdit = arguments.getInt("isEdit",0);

            strategyType = arguments.getString("strategyType");
            useMoney = arguments.getString("useMoney");
            noUseMoney = arguments.getString("noUseMoney");

            currentType = arguments.getString("inputDeductionType");

            // A preset deduction type from the arguments is restored before any record loads.
            // Because currentType is then no longer empty, showInvoiceDetail keeps these values
            // instead of the record's.
            if(!TextUtils.isEmpty(currentType)){

                deductionStatus = arguments.getInt("inputDeductionState",0);
                String taxRate = arguments.getString("inputDeductionTaxRate");
                String tax = arguments.getString("inputDeductionTax");
                String noTax = arguments.getString("inputDeductionNoTax");
                // The rebuilt type has only a name and a rate. calculate stops on its empty
                // formula until showDeductionType copies the formula from the matching list item.
                currentDeductionType = new DeductionTypeBean();
                currentDeductionType.setDeductionName(currentType);
                currentDeductionType.setTaxRate(taxRate);

                binding.inputDeductionType.setText(TextUtils.isEmpty(currentType) ? "" : currentType);

                // The rate is editable only when the type name contains 其他.
                binding.etDeductionTaxRate.setEnabled(!TextUtils.isEmpty(currentType) && currentType.contains("其他"));
                //默认0.00
                binding.etDeductionTaxRate.setText(TextUtils.isEmpty(taxRate) ? "0.00" : taxRate);

                binding.deductionTax.setText(TextUtils.isEmpty(tax) ? "0.00" : tax);

                binding.untaxedAmount.setText(TextUtils.isEmpty(noTax) ? "0.00" : noTax);

                //当抵扣类型为不可抵扣时，抵扣状态向右的箭头应消失
                if(!TextUtils.isEmpty(currentType) && currentType.contains("不可抵扣")){
                    binding.arrowDeductionStatus.setVisibility(View.GONE);
                    deductionStatus = 0;
                }

                binding.deductionStatus.setText(getString(deductionStatus == 0 ? R.string.not_deducted : R.string.deducted));
            }

            // A passed bean fills the form without calling disableEdit or the server. In this path
            // the fields keep their enabled state and detailData stays unset.
            if(bean != null){
                binding.paymentLetterCode.setText(bean.getPaymentCertificateNo());
                binding.incomeMechanism.setText(bean.getRevenueUnit());
                binding.etSubject.setText(bean.getCustomsSubject());
                binding.etTopLevel.setText(bean.getBudgetLevel());
                binding.etReceivingTreasury.setText(bean.getReceivingTreasury());

                binding.etInvoiceName.setText(bean.getCustomsName());
                binding.etAccount.setText(bean.getCustomsNo());
                binding.etDepositaryBank.setText(bean.getCustomsBankName());
                binding.etApplyUnitCode.setText(bean.getCustomsApplicantNo());
                binding.etApplyCustomsUnitCode.setText(bean.getCustomsDeclarationNo());
                binding.contractApprovalCode.setText(bean.getCustomsContractNo());
                binding.conveyanceCode.setText(bean.getTransportNo());
                binding.pickUpNumber.setText(bean.getTakeGoodSNo());


                binding.tvInvoiceDate.setText(bean.getInvoiceTime());
                binding.tvPaymentDeadline.setText(bean.getPaymentPeriod());
                binding.etInvoiceAmount.setText(bean.getTotal());

            }else if(!TextUtils.isEmpty(invoiceId)){

                // Locks the form before the request so nothing is edited while the record loads.
                // showInvoiceDetail locks it again when the answer arrives.
                disableEdit(false);

                // The loading indicator stays up until showInvoiceDetail, showDeductionType or
                // showFailureMsg dismisses it.
                showLoading("");

                //有规则明细或非默认来源时，按规则获取明细数据
                if((ruleDetail != null && !TextUtils.isEmpty(ruleDetail)) || fromType != 0){
                    presenter.getInvoiceDetailRule(ruleList, GlobalInfoOA.getInstance().getCompanyId());

                }else{
                    presenter.getInvoiceDetail(invoiceId, GlobalInfoOA.getInstance().getCompanyId());
                }
            }else{
                disableEdit(false);
            }

        }
    }

    /**
     * Applies a deduction type as the current one, showing its name and rate. For names containing
     * 不可抵扣, the status is forced to not deducted and the rate is set to 0.00 and locked. Otherwise
     * the status arrow and rate field follow isInputDeductionEdit, and the rate opens only for
     * names containing 其他. It finishes with calculate, so tax and untaxed amount match the new
     * type.
     */
    void switchDeductionType(DeductionTypeBean bean){
        currentType = bean.getDeductionName();
        currentDeductionType = bean;
        binding.inputDeductionType.setText(currentType);
        // Setting the rate fires the rate watcher, which already calls calculate, because
        // currentDeductionType was assigned just before.
        binding.etDeductionTaxRate.setText(bean.getTaxRate());

        if(!TextUtils.isEmpty(currentType) && currentType.contains("不可抵扣")){
            binding.arrowDeductionStatus.setVisibility(View.GONE);
            deductionStatus = 0;
            binding.deductionStatus.setText(getString(R.string.not_deducted));
            binding.etDeductionTaxRate.setEnabled(false);
            // Overrides the type's own rate, so a non-deductible type always computes with 0.00.
            binding.etDeductionTaxRate.setText("0.00");
        }else{

            if(isInputDeductionEdit == 1){
                binding.arrowDeductionStatus.setVisibility(View.VISIBLE);
                // In edit mode the status can be chosen again, but the rate stays fixed unless the
                // name contains 其他.
                binding.etDeductionTaxRate.setEnabled(currentType.contains("其他"));
            }else{
                binding.arrowDeductionStatus.setVisibility(View.GONE);
                binding.etDeductionTaxRate.setEnabled(false);
            }
        }

        // A final explicit pass uses the rate as it stands after any non-deductible override.
        calculate(currentDeductionType);
    }

    /**
     * 按公式计算抵扣税额、不含税金额
     * @param bean
     */
    void calculate(DeductionTypeBean bean){

        // With no type selected there is nothing to compute, and the result fields keep their
        // current text.
        if(bean == null){
            return;
        }
        String formula = "";
        String tax = "0.00";
        String noTax = "0.00";

        // A missing total or rate shows zeros and skips writing anything into detailData.
        if(TextUtils.isEmpty(binding.etInvoiceAmount.getText())){
            binding.deductionTax.setText("0.00");
            binding.untaxedAmount.setText("0.00");
            return;
        }


        if(TextUtils.isEmpty(binding.etDeductionTaxRate.getText())){
            binding.deductionTax.setText("0.00");
            binding.untaxedAmount.setText("0.00");
            return;
        }


        // A type without a formula leaves the previous results on screen. This is the case for
        // types rebuilt from the arguments or the record until showDeductionType supplies the
        // formula.
        String caculateFormula = bean.getCaculateFormula();
        if(TextUtils.isEmpty(caculateFormula)){
            return;
        }
        // The formula is a template: every "total" is replaced by the amount text and every
        // "taxRate" by the rate text. Example: a formula written as total*taxRate, with amount 200
        // and rate 0.09, becomes 200*0.09 before FormulaCalculator evaluates it with argument 2.
        if(caculateFormula.contains("total")){
            caculateFormula = caculateFormula.replace("total",binding.etInvoiceAmount.getText());
        }

        if(caculateFormula.contains("taxRate")){
            caculateFormula = caculateFormula.replace("taxRate",binding.etDeductionTaxRate.getText());
        }

        formula = caculateFormula;

        FormulaCalculator calculator = new FormulaCalculator();

        // The tax is put on screen first because the untaxed formula below reads it back from that
        // view.
        tax = calculator.calculate(formula,2);

        binding.deductionTax.setText(tax);


        // The untaxed amount is evaluated from the amount and the displayed tax, joined by '$', an
        // operator that FormulaCalculator interprets.
        formula =   binding.etInvoiceAmount.getText() + "$" + binding.deductionTax.getText();
        noTax = calculator.calculate(formula,2);

        binding.untaxedAmount.setText(noTax);


        // Copies the results into detailData so that getDetailData and saveChange carry them. This
        // step needs a loaded record.
        detailData.setInputDeductionType(bean.getDeductionName());
        detailData.setInputDeductionState(deductionStatus);
        detailData.setInputDeductionTax(binding.deductionTax.getText().toString());
        detailData.setInputDeductionNoTax(binding.untaxedAmount.getText().toString());
        detailData.setInputDeductionTaxRate( binding.etDeductionTaxRate.getText().toString());

    }

    //抵扣状态选择
    void showDeductionStatus(){

        // Builds a new dialog on each call. Each option sets deductionStatus, mirrors it into
        // detailData, updates the label and closes the dialog.
        Dialog dialog = new Dialog(mActivity);

        DialogDeductionStatusBinding statusBinding = DialogDeductionStatusBinding.bind(LayoutInflater.from(mActivity).inflate(R.layout.dialog_deduction_status,null));

        statusBinding.deducted.setOnClickListener(view -> {
            deductionStatus = 1;

            detailData.setInputDeductionState(deductionStatus);

            binding.deductionStatus.setText(getString(R.string.deducted));
            dialog.dismiss();
        });
        statusBinding.notDeducted.setOnClickListener(view -> {
            deductionStatus = 0;

            detailData.setInputDeductionState(deductionStatus);

            binding.deductionStatus.setText(getString(R.string.not_deducted));
            dialog.dismiss();
        });

        LinearLayout.LayoutParams params = new  LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(statusBinding.getRoot().getRootView(), params);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.setOnDismissListener(dialogInterface -> {

        });
        dialog.show();
    }

    /**
     * Checks required fields in on-screen order and stops at the first failure, showing a toast
     * and returning false. It returns true only if every field is filled, the fill-out date passes
     * TimeUtils.isOverdue, and the total is above zero. The deduction and use-amount rows are not
     * checked.
     */
    public boolean inputCheck(){
        //缴款书号
        if(TextUtils.isEmpty(binding.paymentLetterCode.getText())){
            ToastUtils.showToast(mActivity, getString(R.string.require_payment_letter_code));
            return false;
        }

        //填发单位
        if(TextUtils.isEmpty(binding.incomeMechanism.getText())){
            ToastUtils.showToast(mActivity, getString(R.string.require_income_mechanism));
            return false;
        }

        //科目
        if(TextUtils.isEmpty(binding.etSubject.getText())){
            ToastUtils.showToast(mActivity, getString(R.string.require_subject));
            return false;
        }
        //级次
        if(TextUtils.isEmpty(binding.etTopLevel.getText())){
            ToastUtils.showToast(mActivity, getString(R.string.require_top_level));
            return false;
        }
        //收缴国库
        if(TextUtils.isEmpty(binding.etReceivingTreasury.getText())){
            ToastUtils.showToast(mActivity, getString(R.string.require_receiving_treasury));
            return false;
        }

        //纳税人名称
        if(TextUtils.isEmpty(binding.etInvoiceName.getText())){
            ToastUtils.showToast(mActivity, getString(R.string.require_invoice_name));
            return false;
        }
        //账号
        if(TextUtils.isEmpty(binding.etAccount.getText())){
            ToastUtils.showToast(mActivity, getString(R.string.require_account));
            return false;
        }
        //开户银行
        if(TextUtils.isEmpty(binding.etDepositaryBank.getText())){
            ToastUtils.showToast(mActivity, getString(R.string.require_depositary_bank));
            return false;
        }
        //申报人纳税人识别号
        if(TextUtils.isEmpty(binding.etApplyUnitCode.getText())){
            ToastUtils.showToast(mActivity, getString(R.string.require_apply_unit_code));
            return false;
        }
        //海关申报单位代码
        if(TextUtils.isEmpty(binding.etApplyCustomsUnitCode.getText())){
            ToastUtils.showToast(mActivity, getString(R.string.require_apply_customs_unit_code));
            return false;
        }
        //合同批准号
        if(TextUtils.isEmpty(binding.contractApprovalCode.getText())){
            ToastUtils.showToast(mActivity, getString(R.string.require_contract_approval_code));
            return false;
        }
        //运输工具号
        if(TextUtils.isEmpty(binding.conveyanceCode.getText())){
            ToastUtils.showToast(mActivity, getString(R.string.require_conveyance_code));
            return false;
        }
        //提（运）单号
        if(TextUtils.isEmpty(binding.pickUpNumber.getText())){
            ToastUtils.showToast(mActivity, getString(R.string.require_pick_up_number));
            return false;
        }
        //填发日期
        if(TextUtils.isEmpty(binding.tvInvoiceDate.getText())){
            ToastUtils.showToast(mActivity, getString(R.string.require_fill_out_date));
            return false;
        }
        //填发日期不能大于当前日期
        if(TimeUtils.isOverdue(binding.tvInvoiceDate.getText().toString())){
            ToastUtils.showToast(mActivity, getString(R.string.fill_out_date_can_not_bigger));
            return false;
        }
        //合计(总金额)
        if(TextUtils.isEmpty(binding.etInvoiceAmount.getText())){
            ToastUtils.showToast(mActivity, getString(R.string.require_total_amounts));
            return false;
        }else{
            // The BigDecimal parse expects a numeric total, which the decimal watcher and the
            // focus formatting keep in place. A total of 0.00 or a negative value fails here.
            BigDecimal total = new BigDecimal(binding.etInvoiceAmount.getText().toString());
            if(total.doubleValue()<= 0){
                //合计(总金额)需大于0
                ToastUtils.showToast(mActivity, getString(R.string.require_amounts_greater));
                return false;
            }
        }

        //缴款期限
        if(TextUtils.isEmpty(binding.tvPaymentDeadline.getText())){
            ToastUtils.showToast(mActivity, getString(R.string.require_payment_deadline));
            return false;
        }

        return true;
    }

    /**
     * 返回输入的发票信息
     * @return
     */
    public Map<String,Object> getInvoiceMap(){
        //发票信息校验
        if(inputCheck()){
            // The keys match those that saveChange writes, so both produce the same set of form
            // fields.
            Map<String ,Object> params = new HashMap<>();
            //缴款书号
            params.put("paymentCertificateNo",binding.paymentLetterCode.getText().toString());
            //填发单位
            params.put("revenueUnit",binding.incomeMechanism.getText().toString());
            //科目
            params.put("customsSubject",binding.etSubject.getText().toString());
            //级次
            params.put("budgetLevel",binding.etTopLevel.getText().toString());
            //收缴国库
            params.put("receivingTreasury",binding.etReceivingTreasury.getText().toString());
            //纳税人名称
            params.put("customsName",binding.etInvoiceName.getText().toString());
            //账号
            params.put("customsNo",binding.etAccount.getText().toString());
            //开户银行
            params.put("customsBankName",binding.etDepositaryBank.getText().toString());
            //申报人纳税人识别号
            params.put("customsApplicantNo",binding.etApplyUnitCode.getText().toString());
            //海关申报单位代码
            params.put("customsDeclarationNo",binding.etApplyCustomsUnitCode.getText().toString());
            //合同批准号
            params.put("customsContractNo",binding.contractApprovalCode.getText().toString());
            //运输工具号
            params.put("transportNo",binding.conveyanceCode.getText().toString());
            //提（运）单号
            params.put("takeGoodSNo",binding.pickUpNumber.getText().toString());
            //缴款期限
            params.put("paymentPeriod",binding.tvPaymentDeadline.getText().toString());
            //填发日期
            params.put("invoiceTime",binding.tvInvoiceDate.getText().toString());

            //合计(总金额)
            params.put("total",binding.etInvoiceAmount.getText().toString());

            // With a loaded record, its invoice type and type name are added, and an empty
            // invoiceId is filled from it. Without one, the map holds only the form fields.
            if(detailData != null && !TextUtils.isEmpty(detailData.getId())){
                if(TextUtils.isEmpty(invoiceId)){
                    invoiceId = detailData.getId();
                }
                params.put("invoiceType",detailData.getInvoiceType());
                params.put("invoiceTypeName",detailData.getInvoiceTypeName());
            }

            return params;
        }

        // null tells the caller that validation failed; the toast has already been shown by
        // inputCheck.
        return null;
    }

    /**
     * Validates the form, then sends the loaded record's JSON with the form fields overwritten to
     * presenter.saveChange. Fields the form does not show, including the deduction values that
     * calculate wrote into detailData, go out unchanged.
     */
    public void saveChange(){
        //发票信息校验
        if(inputCheck()){

            try {
                // Parsing the JSON string creates a separate JSONObject, so the puts below do not
                // touch the object held by detailData.
                JSONObject params = new JSONObject(detailData.getJsonObject().toString());

                //缴款书号
                params.put("paymentCertificateNo",binding.paymentLetterCode.getText().toString());
                //填发单位
                params.put("revenueUnit",binding.incomeMechanism.getText().toString());
                //科目
                params.put("customsSubject",binding.etSubject.getText().toString());
                //级次
                params.put("budgetLevel",binding.etTopLevel.getText().toString());
                //收缴国库
                params.put("receivingTreasury",binding.etReceivingTreasury.getText().toString());
                //纳税人名称
                params.put("customsName",binding.etInvoiceName.getText().toString());
                //账号
                params.put("customsNo",binding.etAccount.getText().toString());
                //开户银行
                params.put("customsBankName",binding.etDepositaryBank.getText().toString());
                //申报人纳税人识别号
                params.put("customsApplicantNo",binding.etApplyUnitCode.getText().toString());
                //海关申报单位代码
                params.put("customsDeclarationNo",binding.etApplyCustomsUnitCode.getText().toString());
                //合同批准号
                params.put("customsContractNo",binding.contractApprovalCode.getText().toString());
                //运输工具号
                params.put("transportNo",binding.conveyanceCode.getText().toString());
                //提（运）单号
                params.put("takeGoodSNo",binding.pickUpNumber.getText().toString());
                //缴款期限
                params.put("paymentPeriod",binding.tvPaymentDeadline.getText().toString());
                //填发日期
                params.put("invoiceTime",binding.tvInvoiceDate.getText().toString());

                //合计(总金额)
                params.put("total",binding.etInvoiceAmount.getText().toString());


                presenter.saveChange(params);
            } catch (JSONException e) {
                // A JSON failure is only logged: no request is sent and the loading indicator is
                // not closed in this branch.
                e.printStackTrace();
            }


        }else{
            // Failed validation closes the loading indicator, since no save request will follow to
            // close it.
            dismissLoading();
        }
    }

    /**
     * Empties the certificate fields, both dates and the total. The deduction and use-amount rows,
     * detailData and the enabled state are left as they are.
     */
    public void clearData(){
        //缴款书号
        binding.paymentLetterCode.setText("");
        //填发单位
        binding.incomeMechanism.setText("");
        //科目
        binding.etSubject.setText("");
        //级次
        binding.etTopLevel.setText("");
        //收缴国库
        binding.etReceivingTreasury.setText("");
        //纳税人名称
        binding.etInvoiceName.setText("");
        //账号
        binding.etAccount.setText("");
        //开户银行
        binding.etDepositaryBank.setText("");
        //申报人纳税人识别号
        binding.etApplyUnitCode.setText("");
        //海关申报单位代码
        binding.etApplyCustomsUnitCode.setText("");
        binding.contractApprovalCode.setText("");
        binding.conveyanceCode.setText("");
        binding.pickUpNumber.setText("");

        //填发日期
        binding.tvInvoiceDate.setText("");
        //缴款期限
        binding.tvPaymentDeadline.setText("");

        //合计(总金额)
        binding.etInvoiceAmount.setText("");
    }

    /**
     * Switches to edit mode: enables the text fields, sets required-field hints, and shows the
     * required flags and date arrows. It hides the status row and all five deduction rows, so
     * deduction values cannot change while the certificate is edited. The date fields are not
     * enabled here; their pickers open because incomeMechanism becomes enabled.
     */
    public void enableEdit(){
        if(binding == null){
            return;
        }
        //缴款书号
        binding.paymentLetterCode.setEnabled(true);
        //填发单位
        binding.incomeMechanism.setEnabled(true);
        //科目
        binding.etSubject.setEnabled(true);
        //级次
        binding.etTopLevel.setEnabled(true);
        //收缴国库
        binding.etReceivingTreasury.setEnabled(true);

        //纳税人名称
        binding.etInvoiceName.setEnabled(true);
        //账号
        binding.etAccount.setEnabled(true);
        //开户银行
        binding.etDepositaryBank.setEnabled(true);
        //申报人纳税人识别号
        binding.etApplyUnitCode.setEnabled(true);
        //海关申报单位代码
        binding.etApplyCustomsUnitCode.setEnabled(true);
        binding.contractApprovalCode.setEnabled(true);
        binding.conveyanceCode.setEnabled(true);
        binding.pickUpNumber.setEnabled(true);

        //合计(总金额)
        binding.etInvoiceAmount.setEnabled(true);

        //缴款书号
        binding.paymentLetterCode.setHint(getString(R.string.require_payment_letter_code));
        //填发单位
        binding.incomeMechanism.setHint(getString(R.string.require_income_mechanism));
        //科目
        binding.etSubject.setHint(getString(R.string.require_subject));
        //级次
        binding.etTopLevel.setHint(getString(R.string.require_top_level));
        //收缴国库
        binding.etReceivingTreasury.setHint(getString(R.string.require_receiving_treasury));

        //纳税人名称
        binding.etInvoiceName.setHint(getString(R.string.require_invoice_name));
        //账号
        binding.etAccount.setHint(getString(R.string.require_account));
        //开户银行
        binding.etDepositaryBank.setHint(getString(R.string.require_depositary_bank));
        //申报人纳税人识别号
        binding.etApplyUnitCode.setHint(getString(R.string.require_apply_unit_code));
        //海关申报单位代码
        binding.etApplyCustomsUnitCode.setHint(getString(R.string.require_apply_customs_unit_code));
        binding.contractApprovalCode.setHint(getString(R.string.require_contract_approval_code));
        binding.conveyanceCode.setHint(getString(R.string.require_conveyance_code));
        binding.pickUpNumber.setHint(getString(R.string.require_pick_up_number));

        //填发日期
        binding.tvInvoiceDate.setHint(getString(R.string.require_fill_out_date));
        //缴款期限
        binding.tvPaymentDeadline.setHint(getString(R.string.require_payment_deadline));

        //合计(总金额)
        binding.etInvoiceAmount.setHint(getString(R.string.require_total_amounts));

        //必填项flag
        //缴款书号
        binding.flagPaymentLetterCode.setVisibility(View.VISIBLE);
        //填发单位
        binding.flagIncomeMechanism.setVisibility(View.VISIBLE);
        //科目
        binding.flagSubject.setVisibility(View.VISIBLE);
        //级次
        binding.flagTopLevel.setVisibility(View.VISIBLE);
        //收缴国库
        binding.flagReceivingTreasury.setVisibility(View.VISIBLE);
        //纳税人名称
        binding.flagInvoiceName.setVisibility(View.VISIBLE);
        //账号
        binding.flagAccount.setVisibility(View.VISIBLE);
        //开户银行
        binding.flagDepositaryBank.setVisibility(View.VISIBLE);
        //申报人纳税人识别号
        binding.flagApplyUnitCode.setVisibility(View.VISIBLE);
        //海关申报单位代码
        binding.flagApplyCustomsUnitCode.setVisibility(View.VISIBLE);
        binding.flagContractApprovalCode.setVisibility(View.VISIBLE);
        binding.flagConveyanceCode.setVisibility(View.VISIBLE);
        binding.flagPickUpNumber.setVisibility(View.VISIBLE);
        //填发日期
        binding.flagInvoiceDate.setVisibility(View.VISIBLE);

        //合计(总金额)
        binding.flagAmounts.setVisibility(View.VISIBLE);

        binding.viewArrow.setVisibility(View.VISIBLE);
        //缴款期限
        binding.arrowPaymentDeadline.setVisibility(View.VISIBLE);
        binding.flagPaymentDeadline.setVisibility(View.VISIBLE);

        binding.viewStatus.setVisibility(View.GONE);

        binding.viewInputDeductionType.setVisibility(View.GONE);
        binding.viewDeductionStatus.setVisibility(View.GONE);
        binding.viewDeductionTaxRate.setVisibility(View.GONE);
        binding.viewDeductionTax.setVisibility(View.GONE);
        binding.viewUntaxedAmount.setVisibility(View.GONE);
    }

    /**
     * Switches to read-only preview, the reverse of enableEdit, except that it does not show the
     * deduction rows again; showInvoiceDetail decides their visibility. With callBack true, the
     * form is first refilled from detailData, which discards unsaved edits.
     */
    public void disableEdit(boolean callBack){

        if(callBack){
            // showInvoiceDetail itself calls disableEdit(false), so that call must keep the flag
            // false to avoid endless recursion.
            showInvoiceDetail(detailData);
        }

        //缴款书号
        binding.paymentLetterCode.setEnabled(false);
        //填发单位
        binding.incomeMechanism.setEnabled(false);
        //科目
        binding.etSubject.setEnabled(false);
        //级次
        binding.etTopLevel.setEnabled(false);
        //收缴国库
        binding.etReceivingTreasury.setEnabled(false);
        //纳税人名称
        binding.etInvoiceName.setEnabled(false);
        //账号
        binding.etAccount.setEnabled(false);
        //开户银行
        binding.etDepositaryBank.setEnabled(false);
        //申报人纳税人识别号
        binding.etApplyUnitCode.setEnabled(false);
        //海关申报单位代码
        binding.etApplyCustomsUnitCode.setEnabled(false);
        binding.contractApprovalCode.setEnabled(false);
        binding.conveyanceCode.setEnabled(false);
        binding.pickUpNumber.setEnabled(false);

        //合计(总金额)
        binding.etInvoiceAmount.setEnabled(false);

        //金额格式化为两位小数
        if(!TextUtils.isEmpty(binding.etInvoiceAmount.getText())){
            String amount =  binding.etInvoiceAmount.getText().toString();
            FormulaCalculator total = new FormulaCalculator();
            String result  = total.calculate(amount + "+0",2);

            binding.etInvoiceAmount.setText(result);
        }


        binding.paymentLetterCode.setHint("");
        binding.incomeMechanism.setHint("");
        binding.etSubject.setHint("");
        binding.etTopLevel.setHint("");
        binding.etReceivingTreasury.setHint("");

        binding.etInvoiceName.setHint("");
        binding.etAccount.setHint("");
        binding.etDepositaryBank.setHint("");
        binding.etApplyUnitCode.setHint("");
        binding.etApplyCustomsUnitCode.setHint("");
        binding.contractApprovalCode.setHint("");
        binding.conveyanceCode.setHint("");
        binding.pickUpNumber.setHint("");

        binding.tvInvoiceDate.setHint("");
        binding.tvPaymentDeadline.setHint("");
        binding.etInvoiceAmount.setHint("");

        //必填项flag
        binding.flagApplyUnitCode.setVisibility(View.INVISIBLE);

        //缴款书号
        binding.flagPaymentLetterCode.setVisibility(View.INVISIBLE);
        //填发单位
        binding.flagIncomeMechanism.setVisibility(View.INVISIBLE);
        //科目
        binding.flagSubject.setVisibility(View.INVISIBLE);

        //级次
        binding.flagTopLevel.setVisibility(View.INVISIBLE);
        //收缴国库
        binding.flagReceivingTreasury.setVisibility(View.INVISIBLE);
        //纳税人名称
        binding.flagInvoiceName.setVisibility(View.INVISIBLE);

        //账号
        binding.flagAccount.setVisibility(View.INVISIBLE);
        //开户银行
        binding.flagDepositaryBank.setVisibility(View.INVISIBLE);
        //申报人纳税人识别号
        binding.flagApplyUnitCode.setVisibility(View.INVISIBLE);
        //海关申报单位代码
        binding.flagApplyCustomsUnitCode.setVisibility(View.INVISIBLE);
        binding.flagContractApprovalCode.setVisibility(View.INVISIBLE);
        binding.flagConveyanceCode.setVisibility(View.INVISIBLE);
        binding.flagPickUpNumber.setVisibility(View.INVISIBLE);

        //填发日期
        binding.flagInvoiceDate.setVisibility(View.INVISIBLE);

        binding.flagAmounts.setVisibility(View.INVISIBLE);

        binding.viewArrow.setVisibility(View.INVISIBLE);
        //缴款期限
        binding.arrowPaymentDeadline.setVisibility(View.INVISIBLE);
        binding.flagPaymentDeadline.setVisibility(View.INVISIBLE);

        //预览状态
        binding.viewStatus.setVisibility(View.VISIBLE);
    }

    /**
     * Opens the deduction type picker and does nothing while no types are loaded. The dialog is
     * built on first use and then reused, so its list keeps the shared typeAdapter and shows any
     * later setData.
     */
    public void showTypeSelect(){

        if(typeAdapter.getItemCount() == 0){
            return;
        }

        if(dialog == null){

            dialog = new Dialog(mActivity);

            ListPopupwindowLayoutBinding layoutBinding = ListPopupwindowLayoutBinding.bind(LayoutInflater.from(mActivity).inflate(R.layout.list_popupwindow_layout,null));
            layoutBinding.list.setLayoutManager(new LinearLayoutManager(mActivity));
            layoutBinding.list.setAdapter(typeAdapter);


            LinearLayout.LayoutParams params = new  LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(layoutBinding.getRoot().getRootView(), params);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            dialog.setOnDismissListener(dialogInterface -> dialog.dismiss());
        }
        dialog.show();

    }

    /**
     * Presenter callback with a fetched record, also reused by disableEdit(true) to refill the
     * form from detailData. It checks the record, locks the form, hands the record to the host and
     * fills every field. It then sets up the use-amount row and the deduction rows. When deduction
     * applies, it asks for the type list, whose answer arrives in showDeductionType.
     */
    @Override
    public void showInvoiceDetail(InvoiceDetailBean data) {

        if(mActivity == null){
            return;
        }

        // An empty id means no record. The detail activity is told through setDelete, the batch
        // activity drops it, and in both cases loading is closed and nothing is shown. Other hosts
        // carry on with the empty record.
        if(mActivity instanceof InvoiceDetailActivity && TextUtils.isEmpty(data.getId())){
            ((InvoiceDetailActivity) mActivity).setDelete();

            dismissLoading();
            return;
        }else if(mActivity instanceof BatchRecognitionActivity && TextUtils.isEmpty(data.getId())){
            dismissLoading();
            return;
        }


        disableEdit(false);

        // From here on detailData is set, which calculate, the status dialog and saveChange rely
        // on.
        detailData = data;
        invoiceId = detailData.getId();

        if(mActivity instanceof InvoiceDetailActivity){

            // Loading is closed here only when the host reports fragment index 0. Otherwise it
            // stays open until showDeductionType or the no-deduction branch below closes it.
            if(((InvoiceDetailActivity)mActivity).getCurrentFragment() == 0){
                dismissLoading();
            }

            ((InvoiceDetailActivity) mActivity).setAgent("1".equals(detailData.getIsAgent()) ? View.VISIBLE : View.GONE);
            ((InvoiceDetailActivity)mActivity).setInvoiceInfo(detailData,true);

        }else if(getParentFragment() != null && getParentFragment() instanceof RecognitionFragment){
            // Inside a RecognitionFragment, the parent takes the host's role, with the same index
            // check, agent flag and setInvoiceInfo call.
            if(((RecognitionFragment)getParentFragment()).getCurrentFragment() == 0){
                dismissLoading();
            }

            ((RecognitionFragment) getParentFragment()).setAgent("1".equals(detailData.getIsAgent()) ? View.VISIBLE : View.GONE);
            ((RecognitionFragment)getParentFragment()).setInvoiceInfo(detailData,true);
        }

        //缴款书号
        binding.paymentLetterCode.setText(detailData.getPaymentCertificateNo());
        //填发单位
        binding.incomeMechanism.setText(detailData.getRevenueUnit());
        //科目
        binding.etSubject.setText(detailData.getCustomsSubject());

        //级次
        binding.etTopLevel.setText(detailData.getBudgetLevel());
        //收缴国库
        binding.etReceivingTreasury.setText(detailData.getReceivingTreasury());

        //纳税人名称
        binding.etInvoiceName.setText(detailData.getCustomsName());
        //账号
        binding.etAccount.setText(detailData.getCustomsNo());

        //开户银行
        binding.etDepositaryBank.setText(detailData.getCustomsBankName());
        //申报人纳税人识别号
        binding.etApplyUnitCode.setText(detailData.getCustomsApplicantNo());
        //海关申报单位代码
        binding.etApplyCustomsUnitCode.setText(detailData.getCustomsDeclarationNo());

        binding.contractApprovalCode.setText(detailData.getCustomsContractNo());
        binding.conveyanceCode.setText(detailData.getTransportNo());
        binding.pickUpNumber.setText(detailData.getTakeGoodSNo());


        //填发日期
        binding.tvInvoiceDate.setText(detailData.getInvoiceTime());
        //缴款期限
        binding.tvPaymentDeadline.setText(detailData.getPaymentPeriod());

        //合计(总金额)
        binding.etInvoiceAmount.setText(detailData.getTotal());

        binding.status.setText(detailData.getStatusStr());

        // Without a strategy from the arguments, the row appears only when the record has its own
        // strategy and fromType is non-zero. It is then read-only and filled with the record's
        // unused amount.
        if(TextUtils.isEmpty(strategyType)){
            if(TextUtils.isEmpty(detailData.getStrategyType())){
                binding.viewUseAmount.setVisibility(View.GONE);
            }else{
                if(fromType == 0){
                    binding.viewUseAmount.setVisibility(View.GONE);
                }else{
                    binding.viewUseAmount.setVisibility(View.VISIBLE);

                    binding.etUseAmount.setText(detailData.getNoUseMoney());
                    binding.etUseAmount.setEnabled(false);
                    binding.etUseAmount.setHint("");
                }
            }
        }else{

            // The argument values override the record's strategy and unused amount, so
            // getDetailData returns what the caller supplied.
            detailData.setStrategyType(strategyType);
            detailData.setNoUseMoney(noUseMoney);

            if(fromType == 0){
                binding.viewUseAmount.setVisibility(View.GONE);
            }else{
                binding.viewUseAmount.setVisibility(View.VISIBLE);
            }

            // Strategy "1" fixes the use amount to the full unused amount. Otherwise a missing or
            // zero preset starts from the unused amount, and a real preset is shown as it is; both
            // cases are editable only when isInputDeductionEdit is 1. Example: useMoney "0.00" and
            // noUseMoney "250.00" show 250.00 and store it as the use amount.
            if("1".equals(strategyType)){

                binding.etUseAmount.setEnabled(false);
                binding.etUseAmount.setText(noUseMoney);
                binding.etUseAmount.setHint("");
                detailData.setUseMoney(noUseMoney);
            }else if(TextUtils.isEmpty(useMoney) || "null".equals(useMoney) || "0.00".equals(useMoney) ){
                //手动输入
                binding.etUseAmount.setText(noUseMoney);
                if(isInputDeductionEdit == 1){
                    binding.etUseAmount.setEnabled(true);
                    binding.etUseAmount.setHint(getString(R.string.hint_now_use_amount));
                }else{
                    binding.etUseAmount.setEnabled(false);
                    binding.etUseAmount.setHint("");
                }
                detailData.setUseMoney(noUseMoney);
            }else{
                binding.etUseAmount.setText(useMoney);

                if(isInputDeductionEdit == 1){
                    binding.etUseAmount.setEnabled(true);
                    binding.etUseAmount.setHint(getString(R.string.hint_now_use_amount));
                }else{
                    binding.etUseAmount.setEnabled(false);
                    binding.etUseAmount.setHint("");
                }

                detailData.setUseMoney(useMoney);
            }

        }

        // The deduction rows appear only when the record's inputDeduction flag is 1.
        if(data.getInputDeduction() == 1){
            //显示
            binding.viewInputDeductionType.setVisibility(View.VISIBLE);
            binding.viewDeductionStatus.setVisibility(View.VISIBLE);
            binding.viewDeductionTaxRate.setVisibility(View.VISIBLE);
            binding.viewDeductionTax.setVisibility(View.VISIBLE);
            binding.viewUntaxedAmount.setVisibility(View.VISIBLE);

            // When no type came from the arguments, the record's stored type, state, rate, tax and
            // untaxed amount are shown, with blanks shown as 0.00.
            if(TextUtils.isEmpty(currentType)){
                currentType = data.getInputDeductionType();
                deductionStatus = data.getInputDeductionState();

                binding.inputDeductionType.setText(TextUtils.isEmpty(currentType) ? "" : currentType);

                //当抵扣类型为不可抵扣时，抵扣状态向右的箭头应消失
                if(!TextUtils.isEmpty(currentType) && currentType.contains("不可抵扣")){
                    binding.arrowDeductionStatus.setVisibility(View.GONE);
                    deductionStatus = 0;
                }

                binding.deductionStatus.setText(getString(deductionStatus == 0 ? R.string.not_deducted : R.string.deducted));

                binding.etDeductionTaxRate.setText(TextUtils.isEmpty(detailData.getInputDeductionTaxRate()) ? "0.00" : detailData.getInputDeductionTaxRate());
                binding.deductionTax.setText(TextUtils.isEmpty(detailData.getInputDeductionTax()) ? "0.00" : detailData.getInputDeductionTax());
                binding.untaxedAmount.setText(TextUtils.isEmpty(detailData.getInputDeductionNoTax()) ? "0.00" : detailData.getInputDeductionNoTax());
                if(!TextUtils.isEmpty(currentType)){
                    currentDeductionType = new DeductionTypeBean();
                    currentDeductionType.setDeductionName(currentType);
                    currentDeductionType.setTaxRate(data.getInputDeductionTaxRate());
                }

            }else{
                //已有抵扣类型时，以界面上的抵扣信息为准
                detailData.setInputDeductionType(currentType);
                detailData.setInputDeductionState(deductionStatus);
                detailData.setInputDeductionTax(binding.deductionTax.getText().toString());
                detailData.setInputDeductionNoTax(binding.untaxedAmount.getText().toString());
                detailData.setInputDeductionTaxRate( binding.etDeductionTaxRate.getText().toString());
            }

            // isInputDeductionEdit 1 shows the type arrow, which lets the picker open, and applies
            // the same rate and status rules as switchDeductionType.
            if(isInputDeductionEdit == 1){
                binding.arrowInputDeductionType.setVisibility(View.VISIBLE);

                //当抵扣类型为不可抵扣时，抵扣状态向右的箭头应消失
                if(!TextUtils.isEmpty(currentType) && currentType.contains("不可抵扣")){
                    binding.arrowDeductionStatus.setVisibility(View.GONE);
                }else{
                    binding.arrowDeductionStatus.setVisibility(View.VISIBLE);
                }

                binding.etDeductionTaxRate.setEnabled(!TextUtils.isEmpty(currentType)&&currentType.contains("其他"));

            }else{
                //不显示
                binding.arrowInputDeductionType.setVisibility(View.GONE);

                binding.arrowDeductionStatus.setVisibility(View.GONE);
                binding.etDeductionTaxRate.setEnabled(false);
            }

            // Loading stays open here; showDeductionType closes it once the type list arrives.
            presenter.getDeductionType(detailData.getInvoiceType());

        }else{
            binding.viewInputDeductionType.setVisibility(View.GONE);
            binding.viewDeductionStatus.setVisibility(View.GONE);
            binding.viewDeductionTaxRate.setVisibility(View.GONE);
            binding.viewDeductionTax.setVisibility(View.GONE);
            binding.viewUntaxedAmount.setVisibility(View.GONE);

            // No deduction means no type request, so loading is closed here.
            dismissLoading();
        }
    }

    /**
     * Presenter callback with the deduction types for the record's invoice type. A non-empty list
     * fills the picker. With no type chosen, the first item is applied through
     * switchDeductionType, which also recalculates. If the chosen type lacks a formula, its
     * formula, type name, id and type number are copied from each item whose name equals
     * currentType, so the last match wins. A null or empty list only closes loading.
     */
    @Override
    public void showDeductionType(List<DeductionTypeBean> data) {

        if(data != null && !data.isEmpty()){

            typeAdapter.setData(data);

            //currentType为空时，默认选中第一条数据
            if(TextUtils.isEmpty(currentType)){
                currentType = data.get(0).getDeductionName();

                currentDeductionType = data.get(0);

                switchDeductionType(currentDeductionType);
            }else if(currentDeductionType != null && TextUtils.isEmpty(currentDeductionType.getCaculateFormula())){

                //当前抵扣类型缺少计算公式时，从列表中补全
                for(DeductionTypeBean bean :data){
                    // Only metadata is copied here and no recalculation runs. The values on screen
                    // stay until the rate or the type changes.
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

    /**
     * Scan, attachment and original-confirmation results are not used by this form; these empty
     * bodies only satisfy IGetInvoiceDetailView.
     */
    @Override
    public void showScanCodeResult(ScanCodeResultBean invoice) {

    }

    @Override
    public void showAttachList(String id, List<AttachItem> attachItems) {

    }

    @Override
    public void onAddAttachmentSuccess() {

    }

    @Override
    public void onAddAttachmentFailed(String msg) {

    }


    /**
     * After a successful save, the form returns to read-only with its current text, and a detail
     * activity host is told that the edit has finished.
     */
    @Override
    public void saveSuccess() {

        disableEdit(false);

        if(mActivity instanceof InvoiceDetailActivity){
            ((InvoiceDetailActivity)mActivity).setFinishModify(true);
        }
    }


    @Override
    public void confirmOriginalSuccess() {
    }

    /**
     * Creates the shared LoadingDialogs indicator only if none is showing, so overlapping requests
     * do not stack dialogs.
     */
    @Override
    public void showLoading(String loadingText) {
        if(!LoadingDialogs.isShow()){
            LoadingDialogs.createLoadingDialog(mActivity, loadingText);
        }
    }

    @Override
    public void dismissLoading() {
        LoadingDialogs.cancelDialog();
    }

    @Override
    public void showErrorMsg(String message) {

    }

    @Override
    public void showErrorMsg(String message, String code) {

    }

    /**
     * Treats msg as an error code and looks it up as a string resource by that name. A leading '0'
     * gets an 'a' prefix because resource names cannot begin with a digit, so "0105" is looked up
     * as "a0105". If no resource matches, four codes are mapped explicitly, and any other message
     * shows nothing. Loading is closed in every case.
     */
    @Override
    public void showFailureMsg(String msg) {
        if(msg.startsWith("0")){
            msg="a" + msg;
        }
        int resourseID = mActivity.getResources().getIdentifier(msg, "string", mActivity.getPackageName());
        if(resourseID > 0){
            ToastUtils.showToast(mActivity, getString(resourseID));
        } else if (msg.equals("E11003")) {
            ToastUtils.showToast(mActivity,getResources().getString(R.string.E11003));
        } else if (msg.equals("E06007")) {
            ToastUtils.showToast(mActivity,getResources().getString(R.string.E06007));
        } else if (msg.equals("E06032")) {
            ToastUtils.showToast(mActivity,getResources().getString(R.string.E06032));

        }else if(msg.equals("E00002")){
            ToastUtils.showToast(mActivity,getResources().getString(R.string.E00002));
        }

        dismissLoading();
    }

    /**
     * Fetches a record for a new id using the same choice as onViewCreated. The rule request
     * reuses ruleList, which was built from the id in the arguments, while the plain request uses
     * the new id. No loading indicator is opened here.
     */
    public void requestData(String id){
        invoiceId = id;

        if((ruleDetail != null && !TextUtils.isEmpty(ruleDetail))|| fromType != 0){
            presenter.getInvoiceDetailRule(ruleList, GlobalInfoOA.getInstance().getCompanyId());
        }else{
            presenter.getInvoiceDetail(invoiceId, GlobalInfoOA.getInstance().getCompanyId());
        }
    }

    /**
     * Returns the shared record, first copying the typed use amount into it when that row is
     * visible. detailData is set only by showInvoiceDetail.
     */
    public InvoiceDetailBean getDetailData(){

        if(binding.viewUseAmount.getVisibility() == View.VISIBLE){
            detailData.setUseMoney(binding.etUseAmount.getText().toString());
        }

        return detailData;
    }

    /**
     * Resets the use amount to the unused amount. If the field is enabled and a strategy is set,
     * the use-amount watcher still applies its caps to this text.
     */
    public void setUseMoney(){
        binding.etUseAmount.setText(noUseMoney);
    }

}
