/*
 * Shows an air-transport electronic ticket invoice and lets the user set how much of it to use and
 * how it is deducted. onViewCreated reads the fragment arguments and builds the rule JSON, then
 * calls requestData, which asks GetInvoiceDetailPresenter for the invoice. The presenter answers
 * through showInvoiceDetail, which fills the views and, for deduction invoices, requests the
 * deduction types. Those arrive in showDeductionType, which picks the current type and runs
 * switchDeductionType and calculate. The choices are written back into the shared detailData bean,
 * and getDetailData hands that bean out with the current use amount copied in.
 */
package com.belvavik.olinking.application.invoice;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belvavik.app.common.utils.GsonUtils;
import com.belvavik.app.common.utils.SystemUtils;
import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.application.invoice.adapter.DeductionTypeAdapter;
import com.belvavik.olinking.application.invoice.bean.AirTransportDetailBean;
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
import com.belvavik.olinking.databinding.FragmentAirTransportElectronicTicketBinding;
import com.belvavik.olinking.databinding.ItemAirTransportDetailBinding;
import com.belvavik.olinking.databinding.ListPopupwindowLayoutBinding;
import com.belvavik.olinking.utils.FormulaCalculator;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AirTransportElectronicTicketFragment extends Fragment implements IGetInvoiceDetailView {


    /**
     * Backs the deduction-type picker; showTypeSelect does nothing while it holds no items, and
     * showDeductionType fills it.
     */
    DeductionTypeAdapter typeAdapter;
    /**
     * Taken from the fragment arguments; when strategyType is non-empty these values override the
     * ones in the loaded invoice bean in showInvoiceDetail.
     */
    String strategyType, useMoney, ruleDetail, noUseMoney;
    FragmentActivity mActivity;
    /**
     * 0 hides the use-amount row; any other value shows it and also sends requestData to the
     * rule-based request.
     */
    int fromType;
    private String invoiceId;
    /**
     * 1 turns on editing of the use amount, the deduction type and the deduction status; any other
     * value leaves them read-only.
     */
    private int isInputDeductionEdit;
    /**
     * Copied from the loaded invoice; 2 shows the international label and any other value shows
     * the domestic one.
     */
    int ticketType = 1;

    FragmentAirTransportElectronicTicketBinding binding;

    boolean isTicketChange;

    /**
     * JSON of invoiceIds and ruleDetail, built once in onViewCreated and sent by requestData for
     * the rule-based detail request.
     */
    private String ruleList;
    /**
     * Null until the presenter delivers data to showInvoiceDetail; calculate, the status dialog
     * and getDetailData then write the user's choices into it.
     */
    InvoiceDetailBean detailData;
    GetInvoiceDetailPresenter presenter;

    /**
     * Created lazily by showTypeSelect and reused on every later call; the adapter's click handler
     * dismisses it before switching type.
     */
    Dialog dialog;

    /**
     * Current selection: type name, status (0 not deducted, 1 deducted) and the matching bean,
     * which stays null until a name in the loaded list matches.
     */
    String currentType;
    int currentDeductionStatus;
    DeductionTypeBean currentDeductionType;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with the fragment's own inflater and not attached to the container; the
        // presenter is created here, so it already exists when onViewCreated calls requestData.
        binding = FragmentAirTransportElectronicTicketBinding.inflate(getLayoutInflater());
        mActivity = requireActivity();
        presenter = new GetInvoiceDetailPresenter(this, mActivity);
        return binding.getRoot().getRootView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Clears rows left from an earlier view; showInvoiceDetail only appends flight rows and
        // never clears them itself.
        binding.detailContent.removeAllViews();
        // Toggles the flight detail list and rotates the arrow between 0 and 180 degrees over 100
        // ms, so its angle always follows the visibility.
        binding.rlBoardingDetail.setOnClickListener(v -> {
            if (binding.detailScroll.getVisibility() == View.VISIBLE) {
                binding.detailScroll.setVisibility(View.GONE);
                ObjectAnimator.ofFloat(binding.ivBoardingDetail,  ImageView.ROTATION, 180, 0).setDuration(100).start();
            } else {
                binding.detailScroll.setVisibility(View.VISIBLE);
                ObjectAnimator.ofFloat(binding.ivBoardingDetail,  ImageView.ROTATION, 0, 180).setDuration(100).start();
            }
        });

        // Caps what can be entered as the use amount. After the DecimalLimitTextWatcher checks
        // with the limit 12 have run, the value is compared first with the invoice total and then
        // with the unused amount. Example: total 500, unused 300 and input 400 gives 300 plus the
        // unused-amount toast. Each setText makes this watcher run again on the capped value,
        // which then passes both checks.
        binding.etUseAmount.addTextChangedListener(new DecimalLimitTextWatcher(binding.etUseAmount, 12) {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Only checks when the field is editable and a strategy came in the arguments;
                // values set by code while the field is disabled are left alone.
                if (binding.etUseAmount.isEnabled() && !TextUtils.isEmpty(strategyType)) {
                    if (!TextUtils.isEmpty(s)) {
                        BigDecimal input = new BigDecimal(s.toString());
                        if (new BigDecimal(detailData.getTotal()).compareTo(input) < 0) {
                            binding.etUseAmount.setText(detailData.getTotal());
                            ToastUtils.showToast(mActivity.getApplicationContext(), mActivity.getString(R.string.tips_now_use_amount_beyond));
                        } else {
                            if (!TextUtils.isEmpty(noUseMoney)
                                    && new BigDecimal(noUseMoney).compareTo(input) < 0) {
                                binding.etUseAmount.setText(noUseMoney);
                                ToastUtils.showToast(mActivity.getApplicationContext(), mActivity.getString(R.string.tips_now_use_amount_beyond_unused));
                            }
                        }
                    }
                }

            }
        });

        // A picked type closes the picker dialog first, then recalculates the tax and untaxed
        // amount through switchDeductionType.
        typeAdapter = new DeductionTypeAdapter();
        typeAdapter.setClickListener((bean, position) -> {
            if (dialog != null) {
                dialog.dismiss();
            }
            switchDeductionType(bean);
        });
        binding.viewInputDeductionType.setOnClickListener(v -> {
            // The picker opens only when SystemUtils.isFastAction(800) returns true and the arrow
            // is visible; the arrow is shown only in edit mode, so it also acts as the edit gate.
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
        // Without arguments nothing is read and no request is sent, so the screen stays empty.
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            invoiceId = bundle.getString("id");
            isInputDeductionEdit = bundle.getInt("isEdit", 0);
            strategyType = bundle.getString("strategyType");
            useMoney = bundle.getString("useMoney");
            noUseMoney = bundle.getString("noUseMoney");
            ruleDetail = bundle.getString("ruleDetail");
            // The tax-rate field always starts empty; no code here fills it.
            binding.etDeductionTaxRate.setText("");
            currentType = bundle.getString("inputDeductionType");
            fromType = bundle.getInt("fromType", 0);

            Map<String, Object> map = new HashMap<>();
            map.put("invoiceIds", invoiceId);
            // An empty or missing ruleDetail is sent as an empty JSON array, so ruleList always
            // has both keys.
            if (ruleDetail == null || TextUtils.isEmpty(ruleDetail)) {
                map.put("ruleDetail", "[]");
            } else {
                map.put("ruleDetail", ruleDetail);
            }
            ruleList = GsonUtils.Java2Json(map);
            // A deduction type passed in the arguments is shown at once and takes priority over
            // the one in the loaded invoice; showInvoiceDetail then copies these values into
            // detailData instead of reading them from it.
            if (!TextUtils.isEmpty(currentType)) {
                currentDeductionStatus = bundle.getInt("inputDeductionState", 0);
                String tax = bundle.getString("inputDeductionTax");
                String detectAmount = bundle.getString("inputDeductionNoTax");
                binding.inputDeductionType.setText(TextUtils.isEmpty(currentType) ? "" : currentType);
                binding.deductionTax.setText(TextUtils.isEmpty(tax) ? "0.00" : tax);
                binding.untaxedAmount.setText(TextUtils.isEmpty(detectAmount) ? "0.00" : detectAmount);

                // A type name containing 不可抵扣 always forces the status to not deducted and hides
                // the status arrow, whatever state came in the arguments.
                if (currentType.contains("不可抵扣")) {
                    binding.arrowDeductionStatus.setVisibility(View.GONE);
                    currentDeductionStatus = 0;
                }
                binding.deductionStatus.setText(getString(currentDeductionStatus == 0 ?
                        R.string.not_deducted : R.string.deducted));
            }

            requestData(invoiceId);
        }
    }

    /**
     * Makes the bean the current type and applies the rules that depend on it before
     * recalculating. A type containing 不可抵扣 locks the status at not deducted and empties and
     * disables the tax-rate field. Any other type shows the status arrow again, but only in edit
     * mode.
     */
    void switchDeductionType(DeductionTypeBean bean) {
        currentType = bean.getDeductionName();
        currentDeductionType = bean;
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
        calculate(currentDeductionType);
    }

    /**
     * Derives the deduction tax and untaxed amount for the current type and stores all four
     * deduction values in detailData; a null bean changes neither the views nor the bean.
     */
    void calculate(DeductionTypeBean bean) {
        if (bean == null) {
            return;
        }
        //不可抵扣时税额为0，其它取发票税额
        if (!TextUtils.isEmpty(currentType) && currentType.contains("不可抵扣")) {
            binding.deductionTax.setText("0.00");
        } else {
            // BigDecimal.valueOf keeps the invoice tax in plain decimal text, so it can be passed
            // to the formula below without an exponent.
            binding.deductionTax.setText(BigDecimal.valueOf(detailData.getTax()).toPlainString());
        }
        //不含税金额 = 价税合计 - 税额
        String item = detailData.getTotal() + "$" + binding.deductionTax.getText();
        binding.untaxedAmount.setText(new FormulaCalculator().calculate(item, 2));

        detailData.setInputDeductionType(currentType);
        detailData.setInputDeductionState(currentDeductionStatus);
        detailData.setInputDeductionTax(binding.deductionTax.getText().toString());
        detailData.setInputDeductionNoTax(binding.untaxedAmount.getText().toString());
    }

    /**
     * Builds a new dialog on each call. The local binding hides the field of the same name, so the
     * fragment's views are reached through this.binding. Either choice updates the field,
     * detailData and the label together, then closes the dialog.
     */
    void showDeductionStatus() {
        Dialog dialog = new Dialog(mActivity);
        DialogDeductionStatusBinding binding = DialogDeductionStatusBinding.bind(LayoutInflater.from(mActivity).inflate(R.layout.dialog_deduction_status, null));
        binding.deducted.setOnClickListener(v -> {
            currentDeductionStatus = 1;
            detailData.setInputDeductionState(1);
            this.binding.deductionStatus.setText(getString(R.string.deducted));
            dialog.dismiss();
        });
        binding.notDeducted.setOnClickListener(v -> {
            currentDeductionStatus = 0;
            detailData.setInputDeductionState(0);
            this.binding.deductionStatus.setText(getString(R.string.not_deducted));
            dialog.dismiss();
        });
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot().getRootView(), layoutParams);
        dialog.setCanceledOnTouchOutside(true); //点击屏幕之外，dialog dismiss
        dialog.setCancelable(true); //点击back键可取消
        dialog.setOnDismissListener(dialog1 -> {
        });
        dialog.show();
    }

    /**
     * Returns without showing anything while the adapter is empty, which is the case until
     * showDeductionType has delivered a non-empty list.
     */
    public void showTypeSelect() {
        if (typeAdapter.getItemCount() == 0) return;
        if (dialog == null) {
            dialog = new Dialog(mActivity);
            ListPopupwindowLayoutBinding binding = ListPopupwindowLayoutBinding.bind(LayoutInflater.from(mActivity).inflate(R.layout.list_popupwindow_layout, null));
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
            binding.list.setLayoutManager(linearLayoutManager);
            binding.list.setAdapter(typeAdapter);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(binding.getRoot().getRootView(), layoutParams);
            dialog.setCanceledOnTouchOutside(true); //点击屏幕之外，dialog dismiss
            dialog.setCancelable(true); //点击back键可取消
            dialog.setOnDismissListener(dialog1 -> dialog.dismiss());
        }
        dialog.show();

    }

    /**
     * Inflates one row for a flight segment, fills it from the bean and appends it to
     * detailContent; a null bean adds no row.
     */
    private void addMoreInvoiceContentView(AirTransportDetailBean contentBean) {
        if (contentBean == null) {
            return;
        }
        ItemAirTransportDetailBinding binding = ItemAirTransportDetailBinding.inflate(getLayoutInflater());

        binding.flightLeg.setText(contentBean.getLeg());
        binding.departureLocation.setText(contentBean.getFrom());
        binding.destinationLocation.setText(contentBean.getTo());
        binding.carrier.setText(contentBean.getCarrier());
        binding.flightNumber.setText(contentBean.getFlightNumber());
        binding.seatClasses.setText(contentBean.getSeat());//座位等级
        binding.flightDate.setText(contentBean.getDate());
        binding.flightTime.setText(contentBean.getTime());
        binding.fareBasis.setText(contentBean.getFareBasis());
        this.binding.detailContent.addView(binding.getRoot());

    }

    @Override
    public void showInvoiceDetail(InvoiceDetailBean detailData) {
        if (mActivity == null) {
            return;
        }
        if (mActivity instanceof InvoiceDetailActivity) {
            // An empty id is treated as no invoice: the detail activity is told through setDelete,
            // loading is closed and no field is filled; under batch recognition only the loading
            // is closed.
            if (TextUtils.isEmpty(detailData.getId())) {
                ((InvoiceDetailActivity) mActivity).setDelete();
                dismissLoading();
                return;
            }
        } else if (mActivity instanceof BatchRecognitionActivity) {
            if (TextUtils.isEmpty(detailData.getId())) {
                dismissLoading();
                return;
            }
        }
        this.detailData = detailData;
        invoiceId = detailData.getId();
        if (mActivity instanceof InvoiceDetailActivity) {
            // Loading is closed here only when the host is on tab 0; otherwise it stays open until
            // a later step of this method or showDeductionType closes it.
            if (((InvoiceDetailActivity) mActivity).getCurrentFragment() == 0) {
                dismissLoading();
            }
            ((InvoiceDetailActivity) mActivity).setInvoiceInfo(detailData, false);
            if ("1".equals(detailData.getIsAgent())) {
                ((InvoiceDetailActivity) mActivity).setAgent(View.VISIBLE);
            } else {
                ((InvoiceDetailActivity) mActivity).setAgent(View.GONE);
            }
        } else {
            if (getParentFragment() != null && getParentFragment() instanceof RecognitionFragment) {
                if (((RecognitionFragment) getParentFragment()).getCurrentFragment() == 0) {
                    dismissLoading();
                }
                ((RecognitionFragment) getParentFragment()).setInvoiceInfo(detailData, false);
                if ("1".equals(detailData.getIsAgent())) {
                    ((RecognitionFragment) getParentFragment()).setAgent(View.VISIBLE);
                } else {
                    ((RecognitionFragment) getParentFragment()).setAgent(View.GONE);
                }
            }
        }
        // Without a strategy in the arguments, the invoice's own strategy decides. If it has one
        // and fromType is not 0, the unused amount is shown read-only.
        if (TextUtils.isEmpty(strategyType)) {
            if (TextUtils.isEmpty(this.detailData.getStrategyType())) {
                binding.viewUseAmount.setVisibility(View.GONE);
            } else {
                if (fromType == 0) {
                    binding.viewUseAmount.setVisibility(View.GONE);
                } else {
                    binding.viewUseAmount.setVisibility(View.VISIBLE);
                    binding.etUseAmount.setText(this.detailData.getNoUseMoney());
                    binding.etUseAmount.setEnabled(false);
                    binding.etUseAmount.setHint("");
                }
            }
        } else {
            this.detailData.setStrategyType(strategyType);
            this.detailData.setNoUseMoney(noUseMoney);
            if (fromType == 0) {
                binding.viewUseAmount.setVisibility(View.GONE);
            } else {
                binding.viewUseAmount.setVisibility(View.VISIBLE);
            }
            // Strategy "1" locks the use amount at the unused amount. Other strategies show the
            // passed useMoney unless it is empty, "null" or "0.00", in which case they fall back
            // to the unused amount. In both cases the field is editable only when
            // isInputDeductionEdit is 1, and detailData gets the same value.
            if ("1".equals(strategyType)) {
                binding.etUseAmount.setEnabled(false);
                binding.etUseAmount.setText(noUseMoney);
                binding.etUseAmount.setHint("");
                this.detailData.setUseMoney(noUseMoney);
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
                    this.detailData.setUseMoney(useMoney);
                } else {
                    binding.etUseAmount.setText(noUseMoney);
                    if (isInputDeductionEdit == 1) {
                        binding.etUseAmount.setEnabled(true);
                        binding.etUseAmount.setHint(getString(R.string.hint_now_use_amount));
                    } else {
                        binding.etUseAmount.setEnabled(false);
                        binding.etUseAmount.setHint("");
                    }
                    this.detailData.setUseMoney(noUseMoney);
                }
            }

        }
        binding.purchaserName.setText(detailData.getPayerName());
        binding.purchaserIdentification.setText(detailData.getPayerTaxNo());
        binding.invoiceNumber.setText(detailData.getInvoiceNo());
        binding.tvInvoiceTime.setText(detailData.getInvoiceTime());
        binding.etPassengerName.setText(detailData.getPlaneName());
        binding.etValidCertificateNumber.setText(detailData.getIdNum());
        binding.ticketNumber.setText(detailData.getTicketNumber());
        binding.inputDeductionFlag.setText(detailData.getDeductSign());//抵扣标志
        binding.gpNumber.setText(detailData.getGpBillNo());
        if (TextUtils.isEmpty(this.detailData.getTotal())) {
            binding.valueTaxTotal.setText("");
            binding.taxAmount.setText("");
        } else {
            // Formats with grouping and exactly two decimals, rounding down: 1234.567 is shown as
            // "1,234.56".
            DecimalFormat format = new DecimalFormat(",###,##0.00");
            format.setRoundingMode(RoundingMode.FLOOR);
            binding.valueTaxTotal.setText(format.format(new BigDecimal(detailData.getTotal())));
            binding.taxAmount.setText(format.format(BigDecimal.valueOf(detailData.getTax())));
            // A visible but still empty use-amount field under strategy "1" falls back to the full
            // invoice total.
            if (binding.viewUseAmount.getVisibility() == View.VISIBLE && TextUtils.isEmpty(binding.etUseAmount.getText()) && "1".equals(strategyType)) {
                binding.etUseAmount.setText(detailData.getTotal());
                this.detailData.setUseMoney(binding.etUseAmount.getText().toString());
            }
        }

        //识别状态
        binding.status.setText(detailData.getStatusStr());

        isTicketChange = detailData.isTicketChange();
        ticketType = detailData.getTicketType();
        if (ticketType == 2) {
            binding.airTicketType.setText(getText(R.string.international));
        } else {
            binding.airTicketType.setText(getText(R.string.domestic));
        }
        String content = detailData.getContent();
        // The content is parsed as a JSON list of flight segments only when it has no "=";
        // otherwise no rows are added.
        if (!TextUtils.isEmpty(content) && !content.contains("=")) {
            List<AirTransportDetailBean> list = new Gson().fromJson(content, new TypeToken<List<AirTransportDetailBean>>() {
            }.getType());
            for (AirTransportDetailBean bean : list) {
                addMoreInvoiceContentView(bean);
            }
        }
        //区分是否是抵扣
        if (detailData.getInputDeduction() == 1) {
            binding.viewInputDeductionType.setVisibility(View.VISIBLE);
            binding.viewDeductionStatus.setVisibility(View.VISIBLE);
            binding.viewDeductionTaxRate.setVisibility(View.VISIBLE);
            binding.viewDeductionTax.setVisibility(View.VISIBLE);
            binding.viewUntaxedAmount.setVisibility(View.VISIBLE);
            // With no type from the arguments, the stored deduction values are shown; with one,
            // the fragment's values are written into detailData instead.
            if (TextUtils.isEmpty(currentType)) {
                currentType = detailData.getInputDeductionType();
                currentDeductionStatus = detailData.getInputDeductionState();
                binding.inputDeductionType.setText(TextUtils.isEmpty(currentType) ? "" : currentType);
                if (!TextUtils.isEmpty(currentType) && currentType.contains("不可抵扣")) {
                    binding.arrowDeductionStatus.setVisibility(View.GONE);
                    currentDeductionStatus = 0;
                }
                binding.deductionStatus.setText(getString(currentDeductionStatus == 0 ?
                        R.string.not_deducted : R.string.deducted));
                binding.deductionTax.setText(TextUtils.isEmpty(detailData.getInputDeductionTax()) ? "0.00" : detailData.getInputDeductionTax());
                binding.untaxedAmount.setText(TextUtils.isEmpty(detailData.getInputDeductionNoTax()) ? "0.00" : detailData.getInputDeductionNoTax());
            } else {
                detailData.setInputDeductionType(currentType);
                detailData.setInputDeductionState(currentDeductionStatus);
                detailData.setInputDeductionTax(binding.deductionTax.getText().toString());
                detailData.setInputDeductionNoTax(binding.untaxedAmount.getText().toString());
            }
            if (isInputDeductionEdit == 1) {
                binding.arrowInputDeductionType.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(currentType) && currentType.contains("不可抵扣")) {
                    binding.arrowDeductionStatus.setVisibility(View.GONE);
                } else {
                    binding.arrowDeductionStatus.setVisibility(View.VISIBLE);
                }
            } else {
                binding.arrowInputDeductionType.setVisibility(View.GONE);
                binding.arrowDeductionStatus.setVisibility(View.GONE);
            }
            // The deduction types are loaded only for deduction invoices, and showDeductionType
            // then closes the loading; the other branch closes it directly.
            presenter.getDeductionType(detailData.getInvoiceType());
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
    public void showDeductionType(List<DeductionTypeBean> lists) {
        if (lists != null && !lists.isEmpty()) {
            typeAdapter.setData(lists);
            if (currentDeductionType == null) {
                if (TextUtils.isEmpty(currentType)) {
                    currentType = lists.get(0).getDeductionName();
                    currentDeductionType = lists.get(0);
                } else {
                    for (DeductionTypeBean bean : lists) {
                        if (currentType.equals(bean.getDeductionName())) {
                            currentDeductionType = bean;
                        }
                    }
                }
                if (currentDeductionType != null) {
                    switchDeductionType(currentDeductionType);
                }
            }
        } else {
            binding.viewInputDeductionType.setVisibility(View.GONE);
            binding.viewDeductionStatus.setVisibility(View.GONE);
            binding.viewDeductionTaxRate.setVisibility(View.GONE);
            binding.viewDeductionTax.setVisibility(View.GONE);
            binding.viewUntaxedAmount.setVisibility(View.GONE);
        }
        dismissLoading();
    }

    @Override
    public void showLoading(String msg) {
        // Shows the loading dialog only when one isn't already showing, so repeated calls don't
        // stack dialogs.
        if (!LoadingDialogs.isShow()) {
            LoadingDialogs.createLoadingDialog(mActivity, msg);
        }
    }

    @Override
    public void dismissLoading() {
        LoadingDialogs.cancelDialog();
    }

    @Override
    public void showFailureMsg(String msg) {
        // A code starting with a digit gets an "a" in front, because Android resource names can't
        // start with a digit. The code is then looked up as a string resource name and shown when
        // found. Four codes have fixed fallbacks, and any other unknown code shows no toast.
        if (msg.startsWith("0")) {
            msg = "a" + msg;
        }
        int stringId = mActivity.getResources().getIdentifier(msg, "string", mActivity.getPackageName());
        if (stringId > 0) {
            ToastUtils.showToast(mActivity, getString(stringId));
        } else {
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
        dismissLoading();
    }

    /**
     * Sends the rule-based request when ruleDetail is non-empty or fromType is not 0, using the
     * ruleList built in onViewCreated; otherwise it requests the plain detail by id. Both answer
     * through showInvoiceDetail.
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
     * Copies the typed use amount into the bean only while the use-amount row is visible, then
     * returns the same shared bean that calculate and the status dialog also change.
     */
    public InvoiceDetailBean getDetailData() {
        if (binding.viewUseAmount.getVisibility() == View.VISIBLE) {
            detailData.setUseMoney(binding.etUseAmount.getText().toString());
        }
        return detailData;
    }

    /**
     * Puts the argument's unused amount back into the field; the text watcher then checks it like
     * typed input.
     */
    public void setUseMoney() {
        binding.etUseAmount.setText(noUseMoney);
    }

    /**
     * Callbacks of IGetInvoiceDetailView that this screen doesn't act on are left empty.
     */
    @Override
    public void saveSuccess() {

    }

    @Override
    public void showAttachList(String fileInfo, List<AttachItem> attaches) {

    }

    @Override
    public void onAddAttachmentSuccess() {

    }

    @Override
    public void onAddAttachmentFailed(String invoiceId) {

    }

    @Override
    public void confirmOriginalSuccess() {

    }

    @Override
    public void showScanCodeResult(ScanCodeResultBean resultBean) {

    }

    /**
     * Both error overloads are ignored here; request failures reach the user through
     * showFailureMsg.
     */
    @Override
    public void showErrorMsg(String msg) {

    }

    @Override
    public void showErrorMsg(String invoiceId,String msg) {

    }

}
