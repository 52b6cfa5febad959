/*
 * Shows one invoice's details and lets the user pick an input-deduction type and status and edit
 * the amount used this time. requestData asks GetInvoiceDetailPresenter for either a plain detail
 * or a rule-based detail, and the result arrives in showInvoiceDetail. That method fills the views
 * and sums the line items; when input deduction is on, it also asks the presenter for deduction
 * types, which arrive in showDeductionType. Picking a type runs switchDeductionType and then
 * calculate, which write the deduction tax and untaxed amount back into the shared detailData. The
 * host reads that object through getDetailData. The fields currentType, currentDeductionStatus,
 * strategyType, useMoney and noUseMoney are shared by the restore path in initData, the presenter
 * callbacks and the click and text listeners, so their order of assignment matters.
 */
package com.belvavik.olinking.application.invoice;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belvavik.app.common.utils.GsonUtils;
import com.belvavik.app.common.utils.SystemUtils;
import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.application.invoice.adapter.DeductionTypeAdapter;
import com.belvavik.olinking.application.invoice.bean.DeductionTypeBean;
import com.belvavik.olinking.application.invoice.bean.InvoiceContentBean;
import com.belvavik.olinking.application.invoice.bean.InvoiceDetailBean;
import com.belvavik.olinking.application.invoice.bean.ScanCodeResultBean;
import com.belvavik.olinking.application.invoice.ivew.DecimalLimitTextWatcher;
import com.belvavik.olinking.application.invoice.ivew.IGetInvoiceDetailView;
import com.belvavik.olinking.application.invoice.presenter.GetInvoiceDetailPresenter;
import com.belvavik.olinking.base.AbstractBaseFragment;
import com.belvavik.olinking.bean.vo.AttachItem;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.databinding.DialogDeductionStatusBinding;
import com.belvavik.olinking.databinding.ListPopupwindowLayoutBinding;
import com.belvavik.olinking.utils.FormulaCalculator;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the IGetInvoiceDetailView for GetInvoiceDetailPresenter. It handles the detail,
 * deduction-type and failure callbacks and leaves the save, scan and attachment callbacks empty.
 */
public class InvoiceDetailFragment extends AbstractBaseFragment implements IGetInvoiceDetailView {
    @BindView(R.id.iv_show_more_invoicer_info)
    ImageView iv_show_more_invoicer_info;
    @BindView(R.id.ll_invoicer)
    LinearLayout ll_invoicer;
    @BindView(R.id.tv_show_more_invoicer_info)
    TextView tv_show_more_invoicer_info;
    @BindView(R.id.tv_taxpayer_identification_number_invoicer)
    TextView tv_taxpayer_identification_number_invoicer;
    @BindView(R.id.tv_address_phone_invoicer)
    TextView tv_address_phone_invoicer;
    @BindView(R.id.tv_bank_account_invoicer)
    TextView tv_bank_account_invoicer;
    @BindView(R.id.ll_buyer)
    LinearLayout ll_buyer;
    @BindView(R.id.tv_show_more_buyer_info)
    TextView tv_show_more_buyer_info;
    @BindView(R.id.tv_taxpayer_identification_number_buyer)
    TextView tv_taxpayer_identification_number_buyer;
    @BindView(R.id.tv_address_phone_buyer)
    TextView tv_address_phone_buyer;
    @BindView(R.id.tv_bank_account_buyer)
    TextView tv_bank_account_buyer;
    @BindView(R.id.ll_layout_more_invoice_conten)
    LinearLayout ll_layout_more_invoice_conten;
    @BindView(R.id.ll_layout_more_invoice_conten_for_add_view)
    LinearLayout ll_layout_more_invoice_conten_for_add_view;

    @BindView(R.id.ll_invoice_content_of_other)
    LinearLayout ll_invoice_content_of_other;

    @BindView(R.id.view_include_layout_of_payee_buyer)
    View view_include_layout_of_payee_buyer;
    @BindView(R.id.tv_invoice_time)
    TextView tv_invoice_time;
    @BindView(R.id.tv_value_tax_total)
    TextView tv_value_tax_total;
    @BindView(R.id.ll_value_tax_total)
    LinearLayout ll_value_tax_total;
    @BindView(R.id.tv_invoice_code)
    TextView tv_invoice_code;
    @BindView(R.id.tv_invoice_number)
    TextView tv_invoice_number;
    @BindView(R.id.tv_status_of_reimbursement)
    TextView tv_status_of_reimbursement;
    @BindView(R.id.et_remarks_info)
    TextView et_remarks_info;
    @BindView(R.id.ll_invoice_code_and_number)
    LinearLayout ll_invoice_code_and_number;
    @BindView(R.id.include_layout_of_invoice_content_of_value_adde_tax_view)
    View include_layout_of_invoice_content_of_value_adde_tax_view;

    @BindView(R.id.tv_total_money)
    TextView tv_total_money;


    @BindView(R.id.tv_total_tax)
    TextView tv_total_tax;

    @BindView(R.id.ll_invoice_amount)
    LinearLayout ll_invoice_amount;

    @BindView(R.id.tv_invoice_amount)
    TextView tv_invoice_amount;

    @BindView(R.id.input_deduction_type)
    TextView inputDeductionType;

    @BindView(R.id.deduction_status)
    TextView deductionStatus;

    @BindView(R.id.deduction_tax)
    TextView deductionTax;

    @BindView(R.id.untaxed_amount)
    TextView untaxedAmount;

    @BindView(R.id.view_input_deduction_type)
    LinearLayout viewInputDeductionType;

    @BindView(R.id.view_deduction_status)
    LinearLayout viewDeductionStatus;

    @BindView(R.id.view_deduction_tax_rate)
    LinearLayout viewDeductionTaxRate;

    @BindView(R.id.view_deduction_tax)
    LinearLayout viewDeductionTax;

    @BindView(R.id.view_untaxed_amount)
    LinearLayout viewUntaxedAmount;

    @BindView(R.id.arrow_input_deduction_type)
    ImageView arrowInputDeductionType;

    @BindView(R.id.arrow_deduction_status)
    ImageView arrowDeductionStatus;

    @BindView(R.id.et_deduction_tax_rate)
    EditText etDeductionTaxRate;

    @BindView(R.id.et_use_amount)
    EditText etUseAmount;

    @BindView(R.id.iv_show_more_buyer_info)
    ImageView iv_show_more_buyer_info;

    @BindView(R.id.iv_show_more_invoicer_content)
    ImageView iv_show_more_invoicer_content;

    /**
     * The deduction-type selection dialog. showTypeSelect creates it lazily once and reuses it,
     * and the adapter's click listener dismisses it. showDeductionStatus builds its own local
     * Dialog and never touches this field.
     */
    Dialog dialog;
    /**
     * Holds the deduction types passed to showDeductionType; while it is empty, showTypeSelect
     * returns without showing anything.
     */
    DeductionTypeAdapter typeAdapter;

    /**
     * The selected type bean; it stays null until a type is chosen or matched by name, and
     * calculate does nothing while it is null.
     */
    DeductionTypeBean currentDeductionType;
    /**
     * Name of the selected type. Any name containing 不可抵扣 forces the status to 0 and hides the
     * status arrow wherever it is checked.
     */
    String currentType;
    /**
     * 0 is shown as the not-deducted string and any other value as the deducted string;
     * showDeductionStatus sets it to 0 or 1.
     */
    int currentDeductionStatus;
    /**
     * Assigned only in showInvoiceDetail. calculate, the use-amount watcher and getDetailData all
     * dereference it, so they expect a detail to have arrived first.
     */
    InvoiceDetailBean detailData;

    private GetInvoiceDetailPresenter presenter;
    /**
     * Previously used amount restored from saved state; the texts empty, "null" and "0.00" all
     * mean no saved value, and showInvoiceDetail falls back to noUseMoney.
     */
    String useMoney;
    /**
     * 1 makes the deduction arrows visible and the use-amount field editable in showInvoiceDetail;
     * any other value keeps them read-only.
     */
    private int isInputDeductionEdit;
    /**
     * Unused amount restored from saved state; the watcher caps the typed use amount at this
     * value.
     */
    String noUseMoney;
    /**
     * Strategy restored from saved state. When empty, showInvoiceDetail takes the server's value
     * and the watcher skips its checks; "1" fixes the use amount to noUseMoney.
     */
    String strategyType;
    @BindView(R.id.ll_use_amount)
    LinearLayout llUseAmount;

    @BindView(R.id.ll_agent_enterprise)
    LinearLayout llAgentEnterprise;
    @BindView(R.id.tv_agent_enterprise_identification)
    TextView tvAgentEnterpriseIdentification;

    @BindView(R.id.rl_agent_enterprise)
    RelativeLayout rlAgentEnterprise;

    @BindView(R.id.tv_agent_enterprise)
    TextView tvAgentEnterprise;
    private String invoiceId;
    private String invoiceType;
    private String ruleDetail;
    /**
     * JSON built in initData's restore branch and sent with rule-based detail requests.
     */
    private String ruleList;
    /**
     * 0 selects the plain detail request in requestData when no ruleDetail is set, and hides the
     * use-amount row in showInvoiceDetail.
     */
    int fromType;

    @Override
    protected int setLayoutResourceId() {
        return R.layout.fragment_invoice_detail;
    }

    /**
     * Binds the presenter, collapses the seller, buyer and line-item sections, and wires the
     * listeners. When a saved state exists, it also rebuilds the fragment state and requests the
     * data again.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        presenter = new GetInvoiceDetailPresenter(this, mActivity);
        // Clears line-item rows so that the rows appended by addMoreInvoiceContentView start from
        // an empty container.
        ll_layout_more_invoice_conten_for_add_view.removeAllViews();
        ll_invoicer.setVisibility(View.GONE);
        ll_buyer.setVisibility(View.GONE);
        ll_layout_more_invoice_conten.setVisibility(View.GONE);

        ll_value_tax_total.setVisibility(View.VISIBLE);
        view_include_layout_of_payee_buyer.setVisibility(View.VISIBLE);
        ll_invoice_code_and_number.setVisibility(View.VISIBLE);
        include_layout_of_invoice_content_of_value_adde_tax_view.setVisibility(View.VISIBLE);
        ll_invoice_amount.setVisibility(View.GONE);
        ll_invoice_content_of_other.setVisibility(View.GONE);

        // Toggles the agent-enterprise details and rotates an arrow from 0 to 180 degrees when
        // expanding, and back when collapsing, over 100 ms.
        rlAgentEnterprise.setOnClickListener(v -> {
            if (llAgentEnterprise.getVisibility() == View.VISIBLE) {
                llAgentEnterprise.setVisibility(View.GONE);
                ObjectAnimator oa = ObjectAnimator.ofFloat(iv_show_more_buyer_info, View.ROTATION, 180.0f, 0f);
                oa.setDuration(100)
                        .start();
            } else {
                llAgentEnterprise.setVisibility(View.VISIBLE);
                ObjectAnimator oa = ObjectAnimator.ofFloat(iv_show_more_buyer_info, View.ROTATION, 0f, 180f);
                oa.setDuration(100)
                        .start();
            }
        });
        // Clamps the typed use amount to the invoice total and then to noUseMoney. Example: total
        // 100.00, noUseMoney 40.00, typing 120 resets the text to 100.00 with the beyond-total
        // toast. That setText re-enters this listener, where 100.00 is not above the total but
        // exceeds 40.00, so the text becomes 40.00 with the second toast, and the third pass
        // accepts it.
        etUseAmount.addTextChangedListener(new DecimalLimitTextWatcher(etUseAmount, 12) {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Text set while the field is disabled, as showInvoiceDetail does for strategy "1"
                // or read-only mode, bypasses the clamping.
                if (!etUseAmount.isEnabled()) {
                    return;
                }
                // An empty strategy or empty text returns before parsing; new BigDecimal on an
                // empty string would throw NumberFormatException.
                if (TextUtils.isEmpty(strategyType) || TextUtils.isEmpty(s)) {
                    return;
                }

                BigDecimal useAmount = new BigDecimal(s.toString());

                BigDecimal amount = new BigDecimal(detailData.getTotal());
                if (amount.compareTo(useAmount) < 0) {
                    etUseAmount.setText(detailData.getTotal());
                    ToastUtils.showToast(mActivity.getApplicationContext(), mActivity.getString(R.string.tips_now_use_amount_beyond));
                } else {
                    if (!TextUtils.isEmpty(noUseMoney)) {
                        BigDecimal amountUsed = new BigDecimal(noUseMoney);
                        if (amountUsed.compareTo(useAmount) < 0) {
                            etUseAmount.setText(noUseMoney);
                            ToastUtils.showToast(mActivity.getApplicationContext(), mActivity.getString(R.string.tips_now_use_amount_beyond_unused));
                        }
                    }
                }
            }
        });
        typeAdapter = new DeductionTypeAdapter();
        // A picked type closes the shared dialog and then goes through switchDeductionType, which
        // also recalculates the amounts.
        typeAdapter.setClickListener((bean, position) -> {
            if (dialog != null) {
                dialog.dismiss();
            }
            switchDeductionType(bean);

        });

        viewInputDeductionType.setOnClickListener(v -> {
            // Proceeds only when SystemUtils.isFastAction(800) returns true and the arrow is
            // visible. The arrow's visibility serves as the edit switch set by showInvoiceDetail
            // and switchDeductionType.
            if (!SystemUtils.isFastAction(800) || arrowInputDeductionType.getVisibility() != View.VISIBLE) {
                return;
            }
            showTypeSelect();
        });

        viewDeductionStatus.setOnClickListener(v -> {
            // Same guard as the type row; this arrow is hidden whenever the type contains 不可抵扣 or
            // editing is off.
            if (!SystemUtils.isFastAction(800) || arrowDeductionStatus.getVisibility() != View.VISIBLE) {
                return;
            }
            showDeductionStatus();
        });

        // Restores fields only after recreation and then re-requests the data itself; on a first
        // creation the data arrives only when a caller invokes requestData.
        if (savedInstanceState != null) {

            invoiceType = savedInstanceState.getString("invoiceType");
            invoiceId = savedInstanceState.getString("id");
            isInputDeductionEdit = savedInstanceState.getInt("isEdit", 0);
            strategyType = savedInstanceState.getString("strategyType");
            useMoney = savedInstanceState.getString("useMoney");
            noUseMoney = savedInstanceState.getString("noUseMoney");
            ruleDetail = savedInstanceState.getString("ruleDetail");
            etDeductionTaxRate.setText("");
            currentType = savedInstanceState.getString("inputDeductionType");
            fromType = savedInstanceState.getInt("fromType", 0);
            // Builds a JSON object with keys invoiceIds and ruleDetail, sending "[]" when no rule
            // detail was saved; requestData sends the result with getInvoiceDetailRule.
            Map<String, String> params = new HashMap<>();
            params.put("invoiceIds", invoiceId);
            if (ruleDetail != null && !TextUtils.isEmpty(this.ruleDetail)) {
                params.put("ruleDetail", this.ruleDetail);
            } else {
                params.put("ruleDetail", "[]");
            }
            ruleList = GsonUtils.Java2Json(params);
            // Restores the deduction display only if a type name was saved. Missing tax or untaxed
            // values show as 0.00, and a type containing 不可抵扣 overrides the saved status with 0.
            if (!TextUtils.isEmpty(currentType)) {
                currentDeductionStatus = savedInstanceState.getInt("inputDeductionState", 0);
                String taxes = savedInstanceState.getString("inputDeductionTax");
                String notaxes = savedInstanceState.getString("inputDeductionNoTax");
                inputDeductionType.setText(!TextUtils.isEmpty(currentType) ? currentType : "");
                deductionTax.setText(TextUtils.isEmpty(taxes) ? "0.00" : taxes);
                untaxedAmount.setText(TextUtils.isEmpty(notaxes) ? "0.00" : notaxes);
                if (currentType.contains("不可抵扣")) {
                    arrowDeductionStatus.setVisibility(View.GONE);
                    currentDeductionStatus = 0;
                }
                deductionStatus.setText(getString(currentDeductionStatus == 0 ? R.string.not_deducted : R.string.deducted));

            }
            // The saved type in currentType stops showInvoiceDetail from replacing it with the
            // server's type when the response arrives.
            requestData(invoiceId);
        }
    }

    /**
     * Records the chosen type and updates the label. A type containing 不可抵扣 forces the
     * not-deducted status and clears and disables the tax-rate field. Any other type shows the
     * status arrow, but only in edit mode. Then recalculates the amounts.
     */
    void switchDeductionType(DeductionTypeBean deductionType) {
        currentType = deductionType.getDeductionName();
        currentDeductionType = deductionType;
        inputDeductionType.setText(currentType);
        if (!TextUtils.isEmpty(currentType) && currentType.contains("不可抵扣")) {
            arrowDeductionStatus.setVisibility(View.GONE);
            currentDeductionStatus = 0;
            deductionStatus.setText(getString(R.string.not_deducted));
            etDeductionTaxRate.setEnabled(false);
            etDeductionTaxRate.setText("");
        } else {
            if (isInputDeductionEdit == 1) {
                arrowDeductionStatus.setVisibility(View.VISIBLE);
            }
        }

        calculate(currentDeductionType);
    }

    /**
     * Derives the deduction tax and untaxed amount for the current type. The tax is 0.00 for a
     * 不可抵扣 type; otherwise it is the line-item tax sum in tv_total_tax, so this must run after
     * showInvoiceDetail has filled that view. The untaxed amount comes from FormulaCalculator
     * evaluating the invoice total, '$' and the tax to 2 decimals. For example, total "113.00" and
     * tax "13.00" give the expression "113.00$13.00".
     */
    void calculate(DeductionTypeBean bean) {
        if (bean == null) {
            return;
        }

        if (!TextUtils.isEmpty(currentType) && currentType.contains("不可抵扣")) {
            deductionTax.setText("0.00");
        } else {
            deductionTax.setText(tv_total_tax.getText());
        }
        StringBuilder builder = new StringBuilder();
        builder.append(detailData.getTotal())
                .append('$')
                .append(deductionTax.getText());


        untaxedAmount.setText(new FormulaCalculator().calculate(builder.toString(), 2));
        // Writes the type, status, tax and untaxed amount back into detailData, so getDetailData
        // returns what is on screen.
        detailData.setInputDeductionType(currentType);
        detailData.setInputDeductionState(currentDeductionStatus);
        detailData.setInputDeductionTax(deductionTax.getText().toString());
        detailData.setInputDeductionNoTax(untaxedAmount.getText().toString());
    }

    /**
     * Opens a fresh dialog on each call offering deducted or not deducted. Each choice updates the
     * field, detailData and the label together before closing, so the three never disagree.
     */
    void showDeductionStatus() {
        Dialog dialog = new Dialog(mActivity);
        DialogDeductionStatusBinding binding = DialogDeductionStatusBinding.bind(LayoutInflater.from
                (mActivity).inflate(R.layout.dialog_deduction_status, null));
        binding.deducted.setOnClickListener(v -> {
            currentDeductionStatus = 1;
            detailData.setInputDeductionState(1);
            deductionStatus.setText(getString(R.string.deducted));
            dialog.dismiss();
        });
        binding.notDeducted.setOnClickListener(v -> {
            currentDeductionStatus = 0;
            detailData.setInputDeductionState(0);
            deductionStatus.setText(getString(R.string.not_deducted));
            dialog.dismiss();
        });
        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        // 1.设定窗体默认显示的界面  布局
        //去除默认显示的标题栏(特性)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //强制填充区域
        dialog.setContentView(binding.getRoot().getRootView(), mParams);

        // 3. 窗体消失的事件
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.setOnDismissListener(
                dialog1 -> {
                });
        // 4. 触发显示的事件
        // 窗口变得可见
        dialog.show();
    }

    /**
     * Shows the deduction-type list. The dialog and its RecyclerView are built only on the first
     * call and bound to typeAdapter, so later setData calls show up in the same dialog.
     */
    public void showTypeSelect() {
        if (typeAdapter.getItemCount() == 0) {
            return;
        }
        if (dialog == null) {
            dialog = new Dialog(mActivity);
            ListPopupwindowLayoutBinding binding = ListPopupwindowLayoutBinding.bind(LayoutInflater.from
                    (mActivity).inflate(R.layout.list_popupwindow_layout, null));
            binding.list.setLayoutManager(new LinearLayoutManager(mActivity));
            binding.list.setAdapter(typeAdapter);
            LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

            // 1.设定窗体默认显示的界面  布局
            //去除默认显示的标题栏(特性)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            //强制填充区域
            dialog.setContentView(binding.getRoot().getRootView(), mParams);

            // 3. 窗体消失的事件
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            dialog.setOnDismissListener(
                    dialog1 -> dialog.dismiss());
        }

        // 4. 触发显示的事件
        // 窗口变得可见
        dialog.show();
    }


    /**
     * Expands or collapses the seller, buyer and line-item sections; the section's current
     * visibility is the only toggle state. The matching arrow turns from 0 to 180 degrees when
     * opening and back when closing, over 100 ms.
     */
    @OnClick({R.id.rl_more_invoice_info, R.id.rl_more_buyer_info, R.id.rl_more_invoice_content, R.id.fapiaoneirong})
    void click(View view) {

        switch (view.getId()) {

            case R.id.rl_more_invoice_info:
                if (ll_invoicer.getVisibility() == View.VISIBLE) {
                    ll_invoicer.setVisibility(View.GONE);
                    ObjectAnimator.ofFloat(iv_show_more_invoicer_info, View.ROTATION, 180f, 0f).setDuration(100).start();
                } else {
                    ll_invoicer.setVisibility(View.VISIBLE);
                    ObjectAnimator.ofFloat(iv_show_more_invoicer_info, View.ROTATION, 0f, 180f).setDuration(100).start();
                }


                break;

            case R.id.rl_more_buyer_info:
                if (ll_buyer.getVisibility() == View.VISIBLE) {
                    ll_buyer.setVisibility(View.GONE);
                    ObjectAnimator.ofFloat(iv_show_more_buyer_info, View.ROTATION, 180f, 0f).setDuration(100).start();
                } else {
                    ll_buyer.setVisibility(View.VISIBLE);
                    ObjectAnimator.ofFloat(iv_show_more_buyer_info, View.ROTATION, 0f, 180f).setDuration(100).start();
                }

                break;

            case R.id.rl_more_invoice_content:
                if (ll_layout_more_invoice_conten.getVisibility() == View.VISIBLE) {
                    ll_layout_more_invoice_conten.setVisibility(View.GONE);
                    ObjectAnimator.ofFloat(iv_show_more_invoicer_content, View.ROTATION, 180f, 0f).setDuration(100).start();
                } else {
                    ll_layout_more_invoice_conten.setVisibility(View.VISIBLE);
                    ObjectAnimator.ofFloat(iv_show_more_invoicer_content, View.ROTATION, 0f, 180f).setDuration(100).start();
                }

                break;

            case R.id.fapiaoneirong:
                addMoreInvoiceContentView(null);
                break;

            default:
                break;
        }
    }

    /**
     * Inflates one line-item row with the goods or service name, amount, tax rate and tax, and
     * appends it to the container that initData empties; a null bean adds nothing.
     */
    private void addMoreInvoiceContentView(InvoiceContentBean contentBean) {
        if (contentBean == null) {
            return;
        }
        View ll = LayoutInflater.from(mActivity).inflate(R.layout.item_of_add_invoice_content, null);
        TextView tv_invoice_name = ll.findViewById(R.id.tv_invoice_name);
        TextView tv_amount_of_money = ll.findViewById(R.id.tv_amount_of_money);
        TextView tv_tax_rate = ll.findViewById(R.id.tv_tax_rate);
        TextView tv_tax_amount = ll.findViewById(R.id.tv_tax_amount);

        tv_invoice_name.setText(contentBean.getGoodserviceName());
        tv_amount_of_money.setText(contentBean.getSum());
        tv_tax_rate.setText(contentBean.getTaxRate());
        tv_tax_amount.setText(contentBean.getTax());
        ll_layout_more_invoice_conten_for_add_view.addView(ll);
    }

    /**
     * Fills the whole screen from a fetched detail. The order matters: host notification,
     * use-amount rules, text fields, line-item sums, and finally deduction setup, which may
     * request types and so defers dismissing the loading indicator to showDeductionType.
     */
    @Override
    public void showInvoiceDetail(InvoiceDetailBean detailData) {
        // With no activity attached, no views are updated and the loading indicator is left as is.
        if (mActivity == null) {
            return;
        }

        // A detail with an empty id marks the invoice as gone. InvoiceDetailActivity is told
        // through setDelete; under BatchRecognitionActivity only the loading indicator is
        // dismissed.
        if ((mActivity instanceof InvoiceDetailActivity) && TextUtils.isEmpty(detailData.getId())) {//删除
            ((InvoiceDetailActivity) mActivity).setDelete();
            dismissLoading();
            return;
        }

        if ((mActivity instanceof BatchRecognitionActivity) && TextUtils.isEmpty(detailData.getId())) {//删除
            dismissLoading();
            return;
        }

        this.detailData = detailData;
        // Keeps the id and type from the response; invoiceType is later passed to
        // getDeductionType.
        invoiceId = detailData.getId();
        invoiceType = detailData.getInvoiceType();
        // Each host type is told the detail and agent visibility. The loading indicator is
        // dismissed here only when the host's current fragment index is 0, and isAgent "1" shows
        // the agent company name and tax number.
        if (mActivity instanceof InvoiceDetailActivity) {
            if (((InvoiceDetailActivity) mActivity).getCurrentFragment() == 0) {
                dismissLoading();
            }
            ((InvoiceDetailActivity) mActivity).setInvoiceInfo(detailData, false);
            if ("1".equals(detailData.getIsAgent())) {
                ((InvoiceDetailActivity) mActivity).setAgent(View.VISIBLE);
                rlAgentEnterprise.setVisibility(View.VISIBLE);
                tvAgentEnterprise.setText(detailData.getAgentCompany());
                tvAgentEnterpriseIdentification.setText(detailData.getAgentCompanyTaxNo());
            } else {
                ((InvoiceDetailActivity) mActivity).setAgent(View.GONE);
                rlAgentEnterprise.setVisibility(View.GONE);
                llAgentEnterprise.setVisibility(View.GONE);
            }
        } else if (getParentFragment() != null && (getParentFragment() instanceof RecognitionFragment)) {
            if (((RecognitionFragment) getParentFragment()).getCurrentFragment() == 0) {
                dismissLoading();
            }
            ((RecognitionFragment) getParentFragment()).setInvoiceInfo(detailData, false);
            if ("1".equals(detailData.getIsAgent())) {
                ((RecognitionFragment) getParentFragment()).setAgent(View.VISIBLE);
                rlAgentEnterprise.setVisibility(View.VISIBLE);
                tvAgentEnterprise.setText(detailData.getAgentCompany());
                tvAgentEnterpriseIdentification.setText(detailData.getAgentCompanyTaxNo());
            } else {
                ((RecognitionFragment) getParentFragment()).setAgent(View.GONE);
                rlAgentEnterprise.setVisibility(View.GONE);
                llAgentEnterprise.setVisibility(View.GONE);
            }
        }

        // With no restored strategy, the server's strategy decides. If it is empty or fromType is
        // 0 the row stays hidden; otherwise it shows the server's noUseMoney read-only. The
        // watcher ignores that text because strategyType is still empty.
        if (TextUtils.isEmpty(strategyType)) {
            if (TextUtils.isEmpty(this.detailData.getStrategyType())) {
                llUseAmount.setVisibility(View.GONE);
            } else {
                if (fromType == 0) {
                    llUseAmount.setVisibility(View.GONE);
                } else {
                    llUseAmount.setVisibility(View.VISIBLE);
                    etUseAmount.setText(this.detailData.getNoUseMoney());
                    etUseAmount.setEnabled(false);
                    etUseAmount.setHint("");
                }

            }
        } else {
            // A restored strategy overrides the server's. Strategy "1" locks the field to
            // noUseMoney. Otherwise the saved useMoney is used unless it is empty, "null" or
            // "0.00"; for example useMoney "0.00" with noUseMoney "35.50" shows 35.50 and stores
            // 35.50 as the use amount. Either way the field is editable only when
            // isInputDeductionEdit is 1.
            this.detailData.setStrategyType(strategyType);
            this.detailData.setNoUseMoney(noUseMoney);
            if (fromType == 0) {
                llUseAmount.setVisibility(View.GONE);
            } else {
                llUseAmount.setVisibility(View.VISIBLE);
            }
            if ("1".equals(strategyType)) {
                etUseAmount.setEnabled(false);
                etUseAmount.setText(noUseMoney);
                etUseAmount.setHint("");
                this.detailData.setUseMoney(noUseMoney);
            } else {
                if (TextUtils.isEmpty(useMoney) || "null".equals(useMoney) || "0.00".equals(useMoney)) {
                    etUseAmount.setText(noUseMoney);
                    if (isInputDeductionEdit == 1) {
                        etUseAmount.setEnabled(true);
                        etUseAmount.setHint(getString(R.string.hint_now_use_amount));
                    } else {
                        etUseAmount.setEnabled(false);
                        etUseAmount.setHint("");
                    }
                    this.detailData.setUseMoney(noUseMoney);
                } else {
                    etUseAmount.setText(useMoney);
                    if (isInputDeductionEdit == 1) {
                        etUseAmount.setEnabled(true);
                        etUseAmount.setHint(getString(R.string.hint_now_use_amount));
                    } else {
                        etUseAmount.setEnabled(false);
                        etUseAmount.setHint("");
                    }
                    this.detailData.setUseMoney(useMoney);
                }
            }
        }

        tv_show_more_invoicer_info.setText(detailData.getSalerName());
        tv_taxpayer_identification_number_invoicer.setText(detailData.getSalerTaxNo());
        tv_address_phone_invoicer.setText(detailData.getSalerAddress());
        tv_bank_account_invoicer.setText(detailData.getSalerBankAccount());
        tv_show_more_buyer_info.setText(detailData.getPayerName());
        tv_taxpayer_identification_number_buyer.setText(detailData.getPayerTaxNo());
        tv_address_phone_buyer.setText(detailData.getPayerAddress());
        tv_bank_account_buyer.setText(detailData.getPayerBankAccount());
        tv_invoice_time.setText(detailData.getInvoiceTime());

        if (TextUtils.isEmpty(this.detailData.getTotal())) {
            tv_value_tax_total.setText("");
            tv_invoice_amount.setText("");
        } else {
            // Formats with grouping and two decimals, truncating toward negative infinity, so
            // "1234.567" shows as "1,234.56".
            DecimalFormat df = new DecimalFormat(",###,##0.00");
            df.setRoundingMode(RoundingMode.FLOOR);
            tv_value_tax_total.setText(df.format(new BigDecimal(detailData.getTotal())));
            tv_invoice_amount.setText(df.format(new BigDecimal(detailData.getTotal())));
            // Strategy "1" with a visible but empty use-amount field falls back to the full
            // invoice total and stores it as the use amount.
            if (llUseAmount.getVisibility() == View.VISIBLE && TextUtils.isEmpty(etUseAmount.getText()) && "1".equals(strategyType)) {
                etUseAmount.setText(detailData.getTotal());
                this.detailData.setUseMoney(etUseAmount.getText().toString());
            }
        }
        tv_invoice_code.setText(detailData.getInvoiceCode());
        tv_invoice_number.setText(detailData.getInvoiceNo());
        tv_status_of_reimbursement.setText(detailData.getStatusStr());
        if (!TextUtils.isEmpty(detailData.getRemarks())) {
            et_remarks_info.setText(detailData.getRemarks());
        }

        String content = detailData.getContent();
        // Treats the content as a JSON array of line items; content containing '=' is skipped
        // entirely, leaving the totals and rows untouched.
        if (!TextUtils.isEmpty(content) && !content.contains("=")) {
            Gson gson = new Gson();
            List<InvoiceContentBean> contents = gson.fromJson(content, new TypeToken<List<InvoiceContentBean>>() {
            }.getType());
            // Starting from scale-2 zeros keeps at least two decimals: sums "100.00" and "50.5"
            // give 150.50, and a single "80" gives 80.00.
            BigDecimal totalMoney = new BigDecimal("0.00");
            BigDecimal totalTax = new BigDecimal("0.00");

            for (final InvoiceContentBean contentBean : contents) {


                String sum = contentBean.getSum().trim();
                String tax = contentBean.getTax().trim();

                // A value that BigDecimal cannot parse is reported to the server with the raw
                // content and the exception message, then skipped from the total. The row is still
                // added below.
                try {
                    if (!TextUtils.isEmpty(sum) && !"".equals(sum)) {
                        totalMoney = totalMoney.add(new BigDecimal(sum));
                    }
                } catch (Exception ex) {
                    presenter.sendErrorBackToService(detailData.getId() + "增值税发票数据错误1：" + content + "##" + ex.getMessage());
                }

                try {
                    if (!TextUtils.isEmpty(tax) && !"".equals(tax)) {
                        totalTax = totalTax.add(new BigDecimal(tax));
                    }
                } catch (Exception ex) {
                    presenter.sendErrorBackToService(detailData.getId() + "增值税发票数据错误2：" + content + "##" + ex.getMessage());
                }


                addMoreInvoiceContentView(contentBean);

            }
            tv_total_money.setText(totalMoney.toPlainString());

            tv_total_tax.setText(totalTax.toPlainString());
        }
        // Input deduction enabled shows the five deduction rows. With no local type yet, the
        // server's type, status, tax and untaxed amount are shown, with 0.00 for missing amounts.
        // With a restored type, the local values are pushed into detailData instead, so they
        // survive the reload.
        if (detailData.getInputDeduction() == 1) {
            viewInputDeductionType.setVisibility(View.VISIBLE);
            viewDeductionStatus.setVisibility(View.VISIBLE);
            viewDeductionTaxRate.setVisibility(View.VISIBLE);
            viewDeductionTax.setVisibility(View.VISIBLE);
            viewUntaxedAmount.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(currentType)) {
                currentType = detailData.getInputDeductionType();
                currentDeductionStatus = detailData.getInputDeductionState();
                inputDeductionType.setText(!TextUtils.isEmpty(currentType) ? currentType : "");
                if (!TextUtils.isEmpty(currentType) && currentType.contains("不可抵扣")) {
                    arrowDeductionStatus.setVisibility(View.GONE);
                    currentDeductionStatus = 0;
                }
                deductionStatus.setText(getString(currentDeductionStatus == 0 ? R.string.not_deducted : R.string.deducted));
                deductionTax.setText(TextUtils.isEmpty(detailData.getInputDeductionTax()) ? "0.00" : detailData.getInputDeductionTax());
                untaxedAmount.setText(!TextUtils.isEmpty(detailData.getInputDeductionNoTax()) ? detailData.getInputDeductionNoTax() : "0.00");
            } else {
                this.detailData.setInputDeductionType(currentType);
                this.detailData.setInputDeductionState(currentDeductionStatus);
                this.detailData.setInputDeductionTax(deductionTax.getText().toString());
                this.detailData.setInputDeductionNoTax(untaxedAmount.getText().toString());
            }
            // The type arrow follows edit mode alone. The status arrow also needs a type not
            // containing 不可抵扣, and both arrows gate their click listeners.
            if (isInputDeductionEdit == 1) {
                arrowInputDeductionType.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(currentType) && currentType.contains("不可抵扣")) {
                    arrowDeductionStatus.setVisibility(View.GONE);
                } else {
                    arrowDeductionStatus.setVisibility(View.VISIBLE);
                }

            } else {
                arrowInputDeductionType.setVisibility(View.GONE);
                arrowDeductionStatus.setVisibility(View.GONE);
            }
            // Asks for the deduction types of this invoice type; the loading indicator stays up
            // until showDeductionType or showFailureMsg runs.
            presenter.getDeductionType(invoiceType);
        } else {
            viewInputDeductionType.setVisibility(View.GONE);
            viewDeductionStatus.setVisibility(View.GONE);
            viewDeductionTaxRate.setVisibility(View.GONE);
            viewDeductionTax.setVisibility(View.GONE);
            viewUntaxedAmount.setVisibility(View.GONE);
            // Without input deduction, no type request is made, so loading ends here.
            dismissLoading();
        }
    }

    @Override
    public void showAttachList(String attachType, List<AttachItem> attachs) {

    }

    /**
     * An empty or null list hides the deduction rows. Otherwise the list feeds the adapter and,
     * only if no bean is chosen yet, selects one: the first item when no name is known, else the
     * item whose name matches currentType, with the last match winning on duplicates. No match
     * leaves the bean null, so the restored values stay on screen without recalculation.
     */
    @Override
    public void showDeductionType(List<DeductionTypeBean> deductionTypes) {
        if (deductionTypes == null || deductionTypes.isEmpty()) {
            viewInputDeductionType.setVisibility(View.GONE);
            viewDeductionStatus.setVisibility(View.GONE);
            viewDeductionTaxRate.setVisibility(View.GONE);
            viewDeductionTax.setVisibility(View.GONE);
            viewUntaxedAmount.setVisibility(View.GONE);
        } else {
            typeAdapter.setData(deductionTypes);
            if (currentDeductionType == null) {
                if (TextUtils.isEmpty(currentType)) {
                    currentType = deductionTypes.get(0).getDeductionName();
                    currentDeductionType = deductionTypes.get(0);
                } else {
                    for (DeductionTypeBean deductionType : deductionTypes) {
                        if (currentType.equals(deductionType.getDeductionName())) {
                            currentDeductionType = deductionType;
                        }
                    }
                }
                if (currentDeductionType != null) {
                    switchDeductionType(currentDeductionType);
                }

            }
        }
        dismissLoading();
    }

    /**
     * The save, scan, original-confirmation and attachment callbacks have no effect in this
     * fragment.
     */
    @Override
    public void saveSuccess() {

    }

    /**
     * Dismissing loading after the base failure handling keeps a failed request from leaving the
     * indicator up.
     */
    @Override
    public void showFailureMsg(String msg) {
        super.showFailureMsg(msg);
        dismissLoading();
    }

    @Override
    public void showScanCodeResult(ScanCodeResultBean resultBean) {

    }

    @Override
    public void confirmOriginalSuccess() {

    }

    @Override
    public void onAddAttachmentSuccess() {

    }

    @Override
    public void onAddAttachmentFailed(String s) {

    }

    /**
     * Stores the id and picks the request. With no ruleDetail, fromType 0 fetches the plain detail
     * by id and company. Every other case sends ruleList with the company id to the rule-based
     * endpoint.
     */
    public void requestData(String invoiceId) {
        this.invoiceId = invoiceId;

        if (ruleDetail == null || TextUtils.isEmpty(this.ruleDetail)) {
            if (fromType == 0) {
                presenter.getInvoiceDetail(this.invoiceId, GlobalInfoOA.getInstance().getCompanyId());
            } else {
                presenter.getInvoiceDetailRule(ruleList, GlobalInfoOA.getInstance().getCompanyId());
            }
        } else {
            presenter.getInvoiceDetailRule(ruleList, GlobalInfoOA.getInstance().getCompanyId());
        }
    }

    /**
     * Copies the typed use amount into detailData only while its row is visible, then returns the
     * same object this fragment keeps mutating.
     */
    public InvoiceDetailBean getDetailData() {
        if (llUseAmount.getVisibility() == View.VISIBLE) {
            detailData.setUseMoney(etUseAmount.getText().toString());
        }
        return detailData;
    }

    /**
     * Resets the field to noUseMoney; the watcher rechecks the value only when the field is
     * enabled and strategyType is set.
     */
    public void setUseMoney() {
        etUseAmount.setText(noUseMoney);
    }
}
