/*
 * Shows one non-VAT invoice for the user to confirm, from an invoice bean, a recognition mode and
 * a position passed in the arguments. When the bean's flag is set, it embeds a child form chosen
 * by the invoice type code and marks the invoice pending; otherwise it only shows a failure
 * status. Confirm reads a field map from that child form, adds the shared invoice fields and sends
 * it to AddInvoicePresenter by one of two calls chosen by the mode. The host ConfirmNonVATActivity
 * is told to move past this position after a cancel or an add result. The `fragment` field and the
 * visibility of operateView carry the state that setStatus, disableEdit and checkStatus share.
 */
package com.belvavik.olinking.application.invoice;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.belvavik.app.common.utils.DateUtils;
import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.application.invoice.bean.InvoiceDetailBean;
import com.belvavik.olinking.application.invoice.bean.InvoiceTypeBean;
import com.belvavik.olinking.application.invoice.bean.ManualAddInvoiceBean;
import com.belvavik.olinking.application.invoice.bean.PhotoDistinguishBean;
import com.belvavik.olinking.application.invoice.ivew.IAddInvoiceView;
import com.belvavik.olinking.application.invoice.presenter.AddInvoicePresenter;
import com.belvavik.olinking.application.invoice.template.AirTransportTicketFragment;
import com.belvavik.olinking.application.invoice.template.BlockchainFragment;
import com.belvavik.olinking.application.invoice.template.BusTicketFragment;
import com.belvavik.olinking.application.invoice.template.CustomsPaymentFragment;
import com.belvavik.olinking.application.invoice.template.FerryTicketFragment;
import com.belvavik.olinking.application.invoice.template.FinancialElectronicFragment;
import com.belvavik.olinking.application.invoice.template.OtherInvoiceFragment;
import com.belvavik.olinking.application.invoice.template.RoadBridgeTollFragment;
import com.belvavik.olinking.application.invoice.template.TaxPaymentFragment;
import com.belvavik.olinking.application.invoice.template.TaxiFragment;
import com.belvavik.olinking.application.invoice.template.TrainTicketFragment;
import com.belvavik.olinking.application.invoice.template.UniversalFixedAmountFragment;
import com.belvavik.olinking.application.invoice.template.UniversalFixedAmountHandFragment;
import com.belvavik.olinking.application.invoice.template.UniversalPrintElectronicFragment;
import com.belvavik.olinking.application.invoice.template.UniversalPrintFragment;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.customerview.LoadingDialogs;
import com.belvavik.olinking.databinding.FragmentConfirmNonVatBinding;

import java.util.List;
import java.util.Map;

/**
 * Acts as the presenter's view through IAddInvoiceView; only showManualAddNonVatInvoice,
 * showLoading and dismissLoading have bodies, so the other callbacks leave the screen as it is.
 */
public class ConfirmNonVATFragment extends Fragment implements IAddInvoiceView {

    FragmentConfirmNonVatBinding binding;
    FragmentActivity mActivity;

    AddInvoicePresenter mPresenter;
    /**
     * Read with a default of 2 when the argument is absent; 2 takes the photo recognition path on
     * confirm, and any other value takes the mixed-paste path.
     */
    int distinguish_type;
    int position;//是第几位发票
    /**
     * Child form created by displayInvoice; it stays null when the bean's flag is false, because
     * displayInvoice is then never called.
     */
    Fragment fragment;
    InvoiceDetailBean invoiceDetail;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentConfirmNonVatBinding.inflate(getLayoutInflater());
        return binding.getRoot().getRootView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mActivity = requireActivity();
        // getArguments() is dereferenced directly, so the caller must always supply an arguments
        // bundle; the "invoice" entry itself may be missing, which leaves invoiceDetail null.
        invoiceDetail = (InvoiceDetailBean) getArguments().getSerializable("invoice");
        distinguish_type = getArguments().getInt("invoice_distinguish_type", 2);
        position = getArguments().getInt("position", 0);

        mPresenter = new AddInvoicePresenter(this, mActivity);
        // With a null bean, no form is added and no status is set; the buttons are still wired
        // below.
        if (invoiceDetail != null) {
            if (invoiceDetail.isFlag()) {
                displayInvoice(invoiceDetail.getInvoiceType());
                binding.tvInvoiceTitle.setText(invoiceDetail.getInvoiceTypeName());
                setStatus(0, getString(R.string.require_invoice_info));
            } else {
                // An empty or null message is replaced in the bean itself, so the failure status
                // never shows blank text.
                if (TextUtils.isEmpty(invoiceDetail.getMessage())) {
                    invoiceDetail.setMessage(getString(R.string.recognition_failed));
                }
                setStatus(2, invoiceDetail.getMessage());
            }
        }
        binding.btnCancel.setOnClickListener(v -> {

            // Status 2 hides operateView, so after cancel checkStatus reports false; the host then
            // moves on by this fragment's position.
            setStatus(2, getString(R.string.cancelled));
            ((ConfirmNonVATActivity) mActivity).next(position);
        });
        binding.btnSure.setOnClickListener(v -> {
            // The dialog opened here is closed either in the null-map branch below or later in
            // showManualAddNonVatInvoice.
            showLoading("");
            Map<String, Object> map = null;
            // The type codes here must match the ones displayInvoice uses, because each branch
            // casts fragment to the class created for that code. A code with no branch here falls
            // to the default branch, matching the OtherInvoiceFragment that displayInvoice creates
            // for it. A null map submits nothing and only the loading dialog is closed.
            switch (invoiceDetail.getInvoiceType()) {
                case "001":
                    map = ((UniversalPrintFragment) fragment).getInvoiceMap();
                    break;
                case "002":
                    map = ((UniversalFixedAmountFragment) fragment).getInvoiceMap();
                    break;
                case "003":
                    map = ((TaxiFragment) fragment).getInvoiceMap();
                    break;
                case "004":
                    map = ((AirTransportTicketFragment) fragment).getInvoiceMap();
                    break;
                case "005":
                    map = ((TrainTicketFragment) fragment).getInvoiceMap();
                    break;
                case "007":
                    map = ((BusTicketFragment) fragment).getInvoiceMap();
                    break;
                case "008":
                    map = ((RoadBridgeTollFragment) fragment).getInvoiceMap();
                    break;
                case "011":
                    map = ((UniversalPrintElectronicFragment) fragment).getInvoiceMap();
                    break;
                case "012":
                    map = ((BlockchainFragment) fragment).getInvoiceMap();
                    break;
                case "013":
                    map = ((FerryTicketFragment) fragment).getInvoiceMap();
                    break;
                case "014":
                    map = ((OtherInvoiceFragment) fragment).getInvoiceMap();
                    break;
                case "015":
                    map = ((FinancialElectronicFragment) fragment).getInvoiceMap();
                    break;
                case "016":
                    map = ((TaxPaymentFragment) fragment).getInvoiceMap();
                    break;
                case "017":
                    map = ((CustomsPaymentFragment) fragment).getInvoiceMap();
                    break;
                case "018":
                    map = ((UniversalFixedAmountHandFragment) fragment).getInvoiceMap();
                    break;
                default:
                    map = ((OtherInvoiceFragment) fragment).getInvoiceMap();
                    break;
            }
            if (map != null) {
                // These four entries come from the bean and are added whatever form produced the
                // map, overwriting any same-named keys the form returned.
                map.put("invoiceType", invoiceDetail.getInvoiceType());
                map.put("invoiceTypeName", invoiceDetail.getInvoiceTypeName());
                map.put("originalAttachments", invoiceDetail.getFileId());
                map.put("fileName", invoiceDetail.getFileName());
                // With the default mode 2, addNonVatInvoice gets only the original file id and
                // name; with any other mode, for example 1, confirmAdd also gets the bean's other
                // file ids and names.
                if (distinguish_type == 2) {
                    //拍照识别
                    mPresenter.addNonVatInvoice(map);
                    AbstractBaseActivity.sendActionEvent("拍照识别", "确定");
                } else {
                    //混贴
                    map.put("attachments", invoiceDetail.getOtherFileId());
                    map.put("attachmentNames", invoiceDetail.getOtherFileName());
                    mPresenter.confirmAdd(map);
                    AbstractBaseActivity.sendActionEvent("混贴新增", "确定");
                }

            } else {
                dismissLoading();
            }
        });
    }

    /**
     * 状态，0 待确定，1，已入账，2，失效
     */
    void setStatus(int status, String statusText) {
        // Only cases 1 and 2 lock the child form and hide the action buttons; 0 and any other
        // value change just the text and colour.
        switch (status) {
            case 1:
                binding.tvInvoiceStatus.setText(statusText);
                binding.tvInvoiceStatus.setTextColor(mActivity.getColor(R.color.approval_agree_color));
                // Unlike case 2 there is no null check, so this path expects the child form to
                // exist, as it does after a form has been added.
                disableEdit(invoiceDetail.getInvoiceType());
                binding.operateView.setVisibility(View.GONE);
                break;
            case 2:
                // TextUtils.isEmpty treats null as empty, so a null message shows as an empty
                // label.
                binding.tvInvoiceStatus.setText(TextUtils.isEmpty(statusText) ? "" : statusText);
                binding.tvInvoiceStatus.setTextColor(mActivity.getColor(R.color.color_button_red));
                // Failed recognition never creates a form, so the lock is skipped when there is
                // nothing to lock.
                if (fragment != null) {
                    disableEdit(invoiceDetail.getInvoiceType());

                }
                binding.operateView.setVisibility(View.GONE);
                break;
            default:
                binding.tvInvoiceStatus.setText(statusText);
                binding.tvInvoiceStatus.setTextColor(mActivity.getColor(R.color.textColor_grey_666666));
                break;
        }
    }

    /**
     * The cast in each case must match the class displayInvoice created for the same code. "014"
     * has no case here and falls to the default, which matches the OtherInvoiceFragment
     * displayInvoice makes for it. Switching on a String throws NullPointerException when
     * invoiceType is null.
     */
    void disableEdit(String invoiceType) {
        switch (invoiceType) {
            case "001":
                ((UniversalPrintFragment) fragment).disableEdit(false);
                break;
            case "002":
                ((UniversalFixedAmountFragment) fragment).disableEdit(false);
                break;
            case "003":
                ((TaxiFragment) fragment).disableEdit(false);
                break;
            case "004":
                ((AirTransportTicketFragment) fragment).disableEdit(false);
                break;
            case "005":
                ((TrainTicketFragment) fragment).disableEdit(false);
                break;
            case "007":
                ((BusTicketFragment) fragment).disableEdit(false);
                break;
            case "008":
                ((RoadBridgeTollFragment) fragment).disableEdit(false);
                break;
            case "011":
                ((UniversalPrintElectronicFragment) fragment).disableEdit(false);
                break;
            case "012":
                ((BlockchainFragment) fragment).disableEdit(false);
                break;
            case "013":
                ((FerryTicketFragment) fragment).disableEdit(false);
                break;
            case "015":
                ((FinancialElectronicFragment) fragment).disableEdit(false);
                break;
            case "016":
                ((TaxPaymentFragment) fragment).disableEdit(false);
                break;
            case "017":
                ((CustomsPaymentFragment) fragment).disableEdit(false);
                break;
            case "018":
                ((UniversalFixedAmountHandFragment) fragment).disableEdit(false);
                break;
            default:
                ((OtherInvoiceFragment) fragment).disableEdit(false);
                break;
        }
    }

    /**
     * Uses the child fragment manager, so the form lives inside this fragment's container and
     * follows its lifecycle. Every code without a case, for example "014" or "006", gets
     * OtherInvoiceFragment, and the confirm and disableEdit switches must use the same mapping.
     */
    void displayInvoice(String invoiceType) {
        FragmentTransaction tx = getChildFragmentManager().beginTransaction();
        switch (invoiceType) {
            case "001":
                fragment = new UniversalPrintFragment();
                break;
            case "002":
                // Codes "002" and "018" overwrite the bean's invoice time with today's date before
                // the bean is handed to the form, so the form receives the date along with the
                // rest of the bean.
                invoiceDetail.setInvoiceTime(DateUtils.getNow("yyyy-MM-dd"));
                fragment = new UniversalFixedAmountFragment();
                break;
            case "003":
                fragment = new TaxiFragment();
                break;
            case "004":
                fragment = new AirTransportTicketFragment();
                break;
            case "005":
                fragment = new TrainTicketFragment();
                break;
            case "007":
                fragment = new BusTicketFragment();
                break;
            case "008":
                fragment = new RoadBridgeTollFragment();
                break;
            case "011":
                fragment = new UniversalPrintElectronicFragment();
                break;
            case "012":
                fragment = new BlockchainFragment();
                break;
            case "013":
                fragment = new FerryTicketFragment();
                break;
            case "015":
                fragment = new FinancialElectronicFragment();
                break;
            case "016":
                fragment = new TaxPaymentFragment();
                break;
            case "017":
                fragment = new CustomsPaymentFragment();
                break;
            case "018":
                invoiceDetail.setInvoiceTime(DateUtils.getNow("yyyy-MM-dd"));
                fragment = new UniversalFixedAmountHandFragment();
                break;
            default:
                fragment = new OtherInvoiceFragment();
                break;
        }
        // The child form receives the bean under the same "invoice" key this fragment reads from
        // its own arguments.
        Bundle bundle = new Bundle();
        bundle.putSerializable("invoice", invoiceDetail);
        fragment.setArguments(bundle);
        // commit() schedules the transaction rather than running it at once, so the child's views
        // may not exist yet when this returns.
        tx.add(R.id.container, fragment).commit();

    }

    /**
     * True only while operateView is visible, that is, while the invoice is pending: statuses 1
     * and 2 both hide it, and status 0 leaves it as it is.
     */
    boolean checkStatus() {
        return binding.operateView.getVisibility() == View.VISIBLE;
    }

    @Override
    public void showErrorMsg(String errorMsg) {

    }

    @Override
    public void showErrorMsg(String errorMsg, String message) {

    }

    @Override
    public void showFailureMsg(String errorMsg) {

    }

    @Override
    public void onAddAttachmentSuccess() {

    }

    @Override
    public void onAddAttachmentFailed(String message) {

    }

    @Override
    public void showPhotoRecognitionResult(InvoiceDetailBean result) {

    }

    @Override
    public void showMixPhotoRecognitionResult(List<InvoiceDetailBean> result) {

    }

    @Override
    public void showPhotoDistinguisAddInvoiceResult(PhotoDistinguishBean result) {

    }

    @Override
    public void showInvoiceType(List<InvoiceTypeBean> resultType, String message) {

    }

    /**
     * 手工录入新增非税发票
     */
    @Override
    public void showManualAddNonVatInvoice(InvoiceDetailBean data, String message) {
        // A non-null result counts as success: status 1 locks the form and the global refresh-list
        // flag is set. A null result shows the message as a toast and marks the invoice invalid.
        if (data != null) {
            setStatus(1, getString(R.string.a000003));
            GlobalInfoOA.getInstance().setRefreshListData(true);
        } else {
            ToastUtils.showToast(mActivity.getApplicationContext(), message);
            setStatus(2, message);
        }
        // Runs for both outcomes, so the dialog from the confirm click is closed and the host
        // advances past this position either way.
        dismissLoading();
        ((ConfirmNonVATActivity) mActivity).next(position);
    }

    @Override
    public void showManualAddInvoiceResult(ManualAddInvoiceBean data, String message) {

    }

    @Override
    public void showLoading(String message) {
        // The check keeps a second dialog from stacking on an open one; the message argument is
        // ignored and a fixed text is shown.
        if (!LoadingDialogs.isShow()) {
            LoadingDialogs.createLoadingDialog(mActivity, "正在处理...");
        }
    }

    @Override
    public void dismissLoading() {
        LoadingDialogs.cancelDialog();
    }
}
