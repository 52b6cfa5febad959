/*
 * Shows a train e-ticket invoice and lets the user set its input-tax deduction type, deduction
 * status and the amount to use. onViewCreated reads the fragment arguments, pre-fills deduction
 * fields from them and calls requestData. The presenter answers through showInvoiceDetail, which
 * fills the views, reports to the hosting activity or parent fragment and, when input deduction
 * applies, asks for deduction types. showDeductionType then picks the current type and runs
 * calculate. detailData, currentType, currentDeductionType and currentDeductionStatus are shared
 * by all these steps, and callers read the edited result back through getDetailData.
 */
package com.belvavik.olinking.application.invoice;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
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
import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.olinking.R;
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
import com.belvavik.olinking.databinding.DialogDeductionStatusBinding;
import com.belvavik.olinking.databinding.FragmentTrainElectronicTicketBinding;
import com.belvavik.olinking.databinding.ListPopupwindowLayoutBinding;
import com.belvavik.olinking.utils.FormulaCalculator;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TrainElectronicTicketFragment extends Fragment implements IGetInvoiceDetailView{

    /**
     * Set in onCreateView; every method that touches a view assumes that has already run.
     */
    FragmentTrainElectronicTicketBinding binding;

    GetInvoiceDetailPresenter presenter;
    /**
     * Assigned only in showInvoiceDetail; calculate, both dialogs, the text watcher and
     * getDetailData read or write it, so they need the detail to have arrived first.
     */
    InvoiceDetailBean detailData;

    /**
     * Shared with the type-select dialog and filled by showDeductionType, so the dialog has
     * nothing to show before that callback.
     */
    DeductionTypeAdapter typeAdapter;

    /**
     * The selected type bean; currentType holds its name but can be set earlier from arguments or
     * the server, before any bean is matched.
     */
    DeductionTypeBean currentDeductionType;
    String currentType;

    /**
     * 0 means not deducted and 1 deducted; it is forced back to 0 whenever the type name marks a
     * non-deductible type.
     */
    int currentDeductionStatus;
    /**
     * The type-select dialog, built lazily once and reused; the adapter click listener dismisses
     * it before switching type.
     */
    Dialog dialog;
    private String invoiceId;
    FragmentActivity mActivity;

    /**
     * 1 turns on editing: the selector arrows become visible and the use-amount field is enabled.
     */
    private int isInputDeductionEdit;
    /**
     * With strategyType "1" the use amount is locked to noUseMoney; noUseMoney also caps what the
     * user may type.
     */
    String strategyType;
    String useMoney;
    String noUseMoney;
    String ruleDetail;
    /**
     * JSON of invoiceIds and ruleDetail, sent by requestData whenever the rule request is chosen.
     */
    private String ruleList;
    /**
     * 0 keeps the use-amount row hidden and, unless ruleDetail is set, selects the plain detail
     * request.
     */
    int fromType;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentTrainElectronicTicketBinding.inflate(getLayoutInflater());
        return binding.getRoot().getRootView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Cached so showInvoiceDetail can test the host type and guard against running before this
        // point.
        mActivity = requireActivity();
        presenter = new GetInvoiceDetailPresenter(this, mActivity);
        // super.afterTextChanged runs the watcher's own limiting first; the checks below then cap
        // the value.
        binding.etUseAmount.addTextChangedListener(new DecimalLimitTextWatcher(binding.etUseAmount, 12) {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Runs only while the field is editable, so text set while it is disabled is never
                // capped.
                if (binding.etUseAmount.isEnabled()) {
                    if(!TextUtils.isEmpty(strategyType) && !TextUtils.isEmpty(s)) {
                        BigDecimal bigDecimal = new BigDecimal(s.toString());
                        // Caps at the invoice total first: with total 100.00 and input 120, the
                        // text becomes 100.00 and a toast shows; setting text re-enters this
                        // watcher, which then passes because the values are equal.
                        if (new BigDecimal(detailData.getTotal()).compareTo(bigDecimal) < 0) {
                            binding.etUseAmount.setText(detailData.getTotal());
                            ToastUtils.showToast(mActivity.getApplicationContext(), mActivity.getString(R.string.tips_now_use_amount_beyond));
                        } else {
                            if (!TextUtils.isEmpty(noUseMoney)) {
                                // Then caps at the unused money: with total 100, noUseMoney 40 and
                                // input 55, the text becomes 40.
                                if (new BigDecimal(noUseMoney).compareTo(bigDecimal) < 0) {
                                    binding.etUseAmount.setText(noUseMoney);
                                    ToastUtils.showToast(mActivity.getApplicationContext(), mActivity.getString(R.string.tips_now_use_amount_beyond_unused));
                                }
                            }
                        }
                    }
                }
            }
        });

        typeAdapter = new DeductionTypeAdapter();
        // Closing the shared dialog before switching keeps it from staying open over the updated
        // fields.
        typeAdapter.setClickListener((bean, pos) -> {
            if (dialog != null) {
                dialog.dismiss();
            }
            switchDeductionType(bean);

        });
        // Opens the selector only when the arrow is visible, which happens in edit mode, and only
        // when SystemUtils.isFastAction(800) returns true.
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

        // Without arguments no id is known, so no request is made and the screen stays empty.
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            invoiceId = bundle.getString("id");
            isInputDeductionEdit = bundle.getInt("isEdit", 0);
            strategyType = bundle.getString("strategyType");
            useMoney = bundle.getString("useMoney");
            noUseMoney = bundle.getString("noUseMoney");
            ruleDetail = bundle.getString("ruleDetail");
            binding.etDeductionTaxRate.setText(""); // 默认为空
            currentType = bundle.getString("inputDeductionType");
            fromType = bundle.getInt("fromType", 0);

            Map<String, Object> map = new HashMap<>();
            map.put("invoiceIds", invoiceId);
            if (ruleDetail != null && !TextUtils.isEmpty(ruleDetail)) {
                map.put("ruleDetail", ruleDetail);
            } else {
                // 确保规则明细传空数组
                map.put("ruleDetail", "[]");
            }
            // Serialized once here; requestData reuses this string on later calls.
            ruleList = GsonUtils.Java2Json(map);

            // A passed-in deduction type pre-fills the fields; because currentType is then
            // non-empty, showInvoiceDetail keeps these values over the server's.
            if (!TextUtils.isEmpty(currentType)) {
                currentDeductionStatus = bundle.getInt("inputDeductionState", 0);
                String tax = bundle.getString("inputDeductionTax");
                String noTax = bundle.getString("inputDeductionNoTax");

                binding.inputDeductionType.setText(TextUtils.isEmpty(currentType) ? "" : currentType);
                binding.deductionTax.setText(TextUtils.isEmpty(tax)? "0.00": tax);
                binding.untaxedAmount.setText(TextUtils.isEmpty(noTax)? "0.00": noTax);
                // Non-deductible types cannot be marked deducted, so the status arrow is hidden
                // and the status reset to 0.
                if (currentType.contains("不可抵扣")) {
                    binding.arrowDeductionStatus.setVisibility(View.GONE);
                    currentDeductionStatus = 0;
                }
                binding.deductionStatus.setText(getString(currentDeductionStatus == 0? R.string.not_deducted: R.string.deducted));
            }
            requestData(invoiceId);
        }
    }

    /**
     * Records both the name and the bean, then applies the non-deductible rule (status 0, tax-rate
     * field disabled and cleared) or, in edit mode, re-shows the status arrow, before
     * recalculating.
     */
    void switchDeductionType(DeductionTypeBean bean) {
        this.currentType = bean.getDeductionName();
        this.currentDeductionType =  bean;
        binding.inputDeductionType.setText(currentType);

        if (!TextUtils.isEmpty(currentType) && currentType.contains("不可抵扣")) {
            binding.arrowDeductionStatus.setVisibility(View.GONE);
            currentDeductionStatus = 0;
            binding.deductionStatus.setText(getString(R.string.not_deducted));
            binding.etDeductionTaxRate.setEnabled(false);
            binding.etDeductionTaxRate.setText("");
        } else {
            if (isInputDeductionEdit == 1) {
                binding.arrowDeductionStatus.setVisibility(View.VISIBLE);
            }
        }

        // Recalculating after the state change keeps detailData in step with the new type and
        // status.
        calculate(currentDeductionType);
    }

    /**
     * Returns early on null, so no amount changes until a bean has been matched.
     */
    void calculate(DeductionTypeBean deductionTypeBean) {
        if (deductionTypeBean == null) {
            return;
        }

        if (!TextUtils.isEmpty(currentType) && currentType.contains("不可抵扣")) {
            // A non-deductible type has no deductible tax, so it shows 0.00.
            binding.deductionTax.setText("0.00");
        } else {
            // BigDecimal.valueOf uses the double's shortest string, so a tax of 6.5 shows as
            // "6.5", not "6.50"; toPlainString avoids exponent notation.
            binding.deductionTax.setText(BigDecimal.valueOf(detailData.getTax()).toPlainString());
        }
        // Joins the total and the shown deduction tax with "$" and passes the string to
        // FormulaCalculator with 2, showing its result as the untaxed amount.
        String total = detailData.getTotal() + "$" + binding.deductionTax.getText();
        binding.untaxedAmount.setText(new FormulaCalculator().calculate(total, 2));

        // Writes the four deduction values back so getDetailData returns what the screen shows.
        detailData.setInputDeductionType(currentType);
        detailData.setInputDeductionState(currentDeductionStatus);
        detailData.setInputDeductionTax(binding.deductionTax.getText().toString());
        detailData.setInputDeductionNoTax(binding.untaxedAmount.getText().toString());
    }

    /**
     * Builds a new dialog each time; both choices update the field, detailData and the label
     * before dismissing.
     */
    void showDeductionStatus() {
        Dialog dialog = new Dialog(mActivity);
        DialogDeductionStatusBinding dialogBinding = DialogDeductionStatusBinding.bind(LayoutInflater.from(mActivity).inflate(R.layout.dialog_deduction_status, null));

        dialogBinding.deducted.setOnClickListener(v -> {
            currentDeductionStatus = 1;
            detailData.setInputDeductionState(1);
            binding.deductionStatus.setText(getString(R.string.deducted));
            dialog.dismiss();
        });
        dialogBinding.notDeducted.setOnClickListener(v -> {
            currentDeductionStatus = 0;
            detailData.setInputDeductionState(0);
            binding.deductionStatus.setText(getString(R.string.not_deducted));
            dialog.dismiss();
        });

        LinearLayout.LayoutParams dialigParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // requestWindowFeature has to be called before setContentView, or the window rejects the
        // feature request.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);  //隐藏标题
        dialog.setContentView(dialogBinding.getRoot().getRootView(), dialigParams);
        //点击外部屏幕，弹出框是否销毁
        dialog.setCanceledOnTouchOutside(true);
        //是否可以返回键取消
        dialog.setCancelable(true);
        //监听弹出框的关闭
        dialog.setOnDismissListener(dialog1 -> {

        });
        dialog.show();
    }

    /**
     * 展示抵扣类型弹窗
     */
    public void showTypeSelect() {
        // Nothing to choose until showDeductionType has filled the adapter.
        if (typeAdapter.getItemCount() == 0) {
            return;
        }
        // Built only on first use; later calls re-show the same dialog, and because the adapter is
        // shared, newer data appears in it.
        if (dialog == null) {
            dialog = new Dialog(mActivity);
            ListPopupwindowLayoutBinding popupwindowLayoutBinding = ListPopupwindowLayoutBinding.bind(LayoutInflater.from(mActivity).inflate(R.layout.list_popupwindow_layout, null));

            popupwindowLayoutBinding.list.setLayoutManager(new LinearLayoutManager(mActivity));
            popupwindowLayoutBinding.list.setAdapter(typeAdapter);

            LinearLayout.LayoutParams dialigParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);  //隐藏标题
            dialog.setContentView(popupwindowLayoutBinding.getRoot().getRootView(), dialigParams);
            //点击外部屏幕，弹出框是否销毁
            dialog.setCanceledOnTouchOutside(true);
            //是否可以返回键取消
            dialog.setCancelable(true);
            //监听弹出框的关闭
            dialog.setOnDismissListener(dialog1 -> dialog.dismiss());

        }
        dialog.show();
    }

    @Override
    public void showInvoiceDetail(InvoiceDetailBean bean) {
        // Guards calls that arrive before onViewCreated has cached the activity.
        if (mActivity == null) {
            return;
        }
        // An empty id means no invoice: the detail activity is told to mark it deleted, the batch
        // screen just stops loading, and other hosts carry on.
        if (mActivity instanceof InvoiceDetailActivity && TextUtils.isEmpty(bean.getId())) {
            ((InvoiceDetailActivity) mActivity).setDelete();
            dismissLoading();
            return;
        } else if (mActivity instanceof BatchRecognitionActivity && TextUtils.isEmpty(bean.getId())) {
            dismissLoading();
            return;
        }
        // Replaces the bean and adopts the server id, so later calls refer to the loaded invoice.
        detailData = bean;
        invoiceId = detailData.getId();
        if (mActivity instanceof InvoiceDetailActivity) {
            // The spinner is dismissed here only when the host shows tab 0; otherwise a later step
            // dismisses it.
            if (((InvoiceDetailActivity) mActivity).getCurrentFragment() == 0) {
                dismissLoading();
            }
            ((InvoiceDetailActivity) mActivity).setInvoiceInfo(bean, false);
            // Agent flag "1" shows the host's agent view; any other value hides it.
            if ("1".equals(bean.getIsAgent())) {
                ((InvoiceDetailActivity) mActivity).setAgent(View.VISIBLE);
            } else {
                ((InvoiceDetailActivity) mActivity).setAgent(View.GONE);
            }
        } else if (getParentFragment() != null && getParentFragment() instanceof RecognitionFragment) {
            if (((RecognitionFragment) getParentFragment()).getCurrentFragment() == 0) {
                dismissLoading();
            }
            ((RecognitionFragment) getParentFragment()).setInvoiceInfo(bean, false);
            if ("1".equals(bean.getIsAgent())) {
                ((RecognitionFragment) getParentFragment()).setAgent(View.VISIBLE);
            } else {
                ((RecognitionFragment) getParentFragment()).setAgent(View.GONE);
            }
        }

        // With no strategy argument the server's strategy decides: the row shows only when
        // fromType is non-zero, read-only and holding the unused money.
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
            // A strategy passed in overrides the server's, so it and noUseMoney are copied into
            // detailData.
            detailData.setStrategyType(strategyType);
            detailData.setNoUseMoney(noUseMoney);

            if (fromType == 0) {
                binding.viewUseAmount.setVisibility(View.GONE);
            } else {
                binding.viewUseAmount.setVisibility(View.VISIBLE);
            }

            // Strategy "1" fixes the use amount to the unused money; otherwise useMoney is
            // preferred unless it is empty, the text "null" or "0.00", with noUseMoney as
            // fallback. The field is editable only in edit mode, and detailData mirrors the shown
            // text.
            if("1".equals(strategyType)) {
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

        binding.purchaserName.setText(bean.getPayerName());
        binding.purchaserIdentification.setText(bean.getPayerTaxNo());
        binding.invoiceNumber.setText(bean.getInvoiceNo());
        binding.tvInvoiceTime.setText(bean.getInvoiceTime());
        binding.tvRideDate.setText(bean.getPickupTime());
        binding.taxRate.setText(bean.getTaxRate());

        binding.etPassengerName.setText(bean.getTrainName());
        binding.etValidCertificateNumber.setText(bean.getIdNum());
        binding.numberOfTrips.setText(bean.getTrainNum());
        binding.seatType.setText(bean.getSeatRank());
        binding.departureLocation.setText(bean.getStartingStation());
        binding.destination.setText(bean.getDestinationStation());

        if (TextUtils.isEmpty(detailData.getTotal())) {
            binding.valueTaxTotal.setText("");
            binding.taxAmount.setText("");
            binding.showUntaxedAmount.setText("");
        } else {
            // FLOOR rounding with grouping: 1234.567 shows as "1,234.56".
            DecimalFormat df = new DecimalFormat(",###,##0.00");
            //  向下取整
            df.setRoundingMode(RoundingMode.FLOOR);
            binding.valueTaxTotal.setText(df.format(new BigDecimal(bean.getTotal())));
            binding.taxAmount.setText(df.format(BigDecimal.valueOf(bean.getTax())));
            binding.showUntaxedAmount.setText(df.format(BigDecimal.valueOf(bean.getAmount())));
            // A visible, empty use-amount field under strategy "1" is filled with the full total.
            if (binding.viewUseAmount.getVisibility() == View.VISIBLE && TextUtils.isEmpty(binding.etUseAmount.getText()) && "1".equals(strategyType)) {
                binding.etUseAmount.setText(bean.getTotal());
                detailData.setUseMoney(binding.etUseAmount.getText().toString());
            }
        }
        binding.status.setText(bean.getStatusStr());

        // Input deduction 1 shows the five deduction rows; otherwise they are hidden and loading
        // ends here, because no type request follows.
        if (bean.getInputDeduction() ==1) {
            binding.viewInputDeductionType.setVisibility(View.VISIBLE);
            binding.viewDeductionStatus.setVisibility(View.VISIBLE);
            binding.viewDeductionTaxRate.setVisibility(View.VISIBLE);
            binding.viewDeductionTax.setVisibility(View.VISIBLE);
            binding.viewUntaxedAmount.setVisibility(View.VISIBLE);

            // With no type chosen yet, the server's values are used under the same non-deductible
            // rule; otherwise the values already on screen are pushed into the fresh bean so they
            // win.
            if (TextUtils.isEmpty(currentType)) {
                this.currentType = bean.getInputDeductionType();
                currentDeductionStatus = bean.getInputDeductionState();
                binding.inputDeductionType.setText(TextUtils.isEmpty(currentType) ? "" : currentType);
                if (!TextUtils.isEmpty(currentType) && currentType.contains("不可抵扣")) {
                    binding.arrowDeductionStatus.setVisibility(View.GONE);
                    currentDeductionStatus = 0;
                }
                binding.deductionStatus.setText(getString(currentDeductionStatus == 0? R.string.not_deducted: R.string.deducted));
                binding.deductionTax.setText(TextUtils.isEmpty(bean.getInputDeductionTax())? "0.00": bean.getInputDeductionTax());
                binding.untaxedAmount.setText(TextUtils.isEmpty(bean.getInputDeductionNoTax())? "0.00": bean.getInputDeductionNoTax());
            } else {
                detailData.setInputDeductionType(currentType);
                detailData.setInputDeductionState(currentDeductionStatus);
                detailData.setInputDeductionTax(binding.deductionTax.getText().toString());
                detailData.setInputDeductionNoTax(binding.untaxedAmount.getText().toString());
            }

            // Arrows appear only in edit mode, and the status arrow stays hidden for
            // non-deductible types.
            if (isInputDeductionEdit == 1) {
                binding.arrowInputDeductionType.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(currentType) && currentType.contains("不可抵扣")) {
                    binding.arrowDeductionStatus.setVisibility(View.GONE);
                } else {
                    binding.arrowDeductionStatus.setVisibility(View.VISIBLE);
                }
            }else {
                binding.arrowInputDeductionType.setVisibility(View.GONE);
                binding.arrowDeductionStatus.setVisibility(View.GONE);
            }
            // The loading spinner stays up until showDeductionType answers.
            presenter.getDeductionType(bean.getInvoiceType());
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
    public void showDeductionType(List<DeductionTypeBean> beans) {
        // An empty or null list hides the deduction rows, since no type can be chosen.
        if (beans == null || beans.isEmpty()) {
            binding.viewInputDeductionType.setVisibility(View.GONE);
            binding.viewDeductionStatus.setVisibility(View.GONE);
            binding.viewDeductionTaxRate.setVisibility(View.GONE);
            binding.viewDeductionTax.setVisibility(View.GONE);
            binding.viewUntaxedAmount.setVisibility(View.GONE);
        }  else {
            typeAdapter.setData(beans);
            // Selection happens only when no bean is set yet: the first entry is taken when no
            // name is known, else the name is matched, and the last match wins on duplicates. With
            // no match the bean stays null and the pre-filled values remain.
            if (currentDeductionType == null) {
                if (TextUtils.isEmpty(currentType)) {
                    this.currentType = beans.get(0).getDeductionName();
                    currentDeductionType = beans.get(0);
                } else {
                    // 设置当前抵扣类型
                    for (DeductionTypeBean bean: beans) {
                        if (currentType.equals(bean.getDeductionName())) {
                            currentDeductionType = bean;
                        }
                    }
                }
                if (currentDeductionType != null) {
                    switchDeductionType(currentDeductionType);
                }
            }
        }
        // Runs on every path, ending the spinner left up by showInvoiceDetail.
        dismissLoading();
    }

    @Override
    public void showLoading(String message) {
        // Skips creating a second loading dialog while one is showing.
        if (!LoadingDialogs.isShow()) {
            LoadingDialogs.createLoadingDialog(mActivity, message);
        }
    }

    @Override
    public void dismissLoading() {
        LoadingDialogs.cancelDialog();
    }

    @Override
    public void showErrorMsg(String msg) {

    }

    @Override
    public void showFailureMsg(String msg) {
        // msg is used as a string resource name and must not be null; a leading "0" gets an "a"
        // prefix because resource names cannot start with a digit, so "0101" is looked up as
        // "a0101".
        if (msg.startsWith("0")) {
            msg = "a" + msg;
        }
        int result = mActivity.getResources().getIdentifier(msg, "string", mActivity.getPackageName());
        // getIdentifier returns 0 when no resource matches; then only the four listed codes still
        // produce a toast.
        if (result > 0) {
            ToastUtils.showToast(mActivity, getString(result));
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
    public void onAddAttachmentSuccess() {

    }

    @Override
    public void onAddAttachmentFailed(String msg) {
    }

    @Override
    public void showErrorMsg(String code, String msg) {

    }

    @Override
    public void showScanCodeResult(ScanCodeResultBean bean) {

    }

    @Override
    public void showAttachList(String callBack, List<AttachItem> items) {

    }

    @Override
    public void saveSuccess() {

    }

    /**
     * The rule request runs when ruleDetail is non-empty or fromType is non-zero, and it sends
     * ruleList built in onViewCreated, so the id given here is sent only by the plain detail
     * request.
     */
    public void requestData(String invoiceId) {
        this.invoiceId = invoiceId;
        if ((ruleDetail != null && !TextUtils.isEmpty(ruleDetail)) || fromType != 0) {
            presenter.getInvoiceDetailRule(ruleList, GlobalInfoOA.getInstance().getCompanyId());
        } else {
            presenter.getInvoiceDetail(this.invoiceId, GlobalInfoOA.getInstance().getCompanyId());
        }
    }

    /**
     * Copies the typed use amount in only when its row is visible; returns null before the detail
     * has loaded.
     */
    public InvoiceDetailBean getDetailData() {
        if (binding.viewUseAmount.getVisibility() == View.VISIBLE) {
            detailData.setUseMoney(binding.etUseAmount.getText().toString());
        }
        return detailData;
    }

    public void setUseMoney() {
        // If the field is enabled, the text watcher runs on this text and may cap it.
        binding.etUseAmount.setText(noUseMoney);
    }

    @Override
    public void confirmOriginalSuccess() {

    }


}
