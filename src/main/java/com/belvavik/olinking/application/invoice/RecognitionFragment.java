/*
 * Shows one invoice from a batch recognition run as a two-page pager, with a type-specific detail
 * page and an image-attachment page, under a title and a list of status rows. The invoice code
 * picks the detail page class: two-character codes use the electronic-ticket or generic detail
 * pages, other codes use template pages, and the later casts on detailFragment follow that same
 * mapping. updateData, called from onResume with the host activity's latest copy, builds the pager
 * lazily and sets the title and content from the invoice status. setInvoiceInfo and the attachment
 * tab both call invoiceAttachmentFragment, so they rely on updateData having built the pager
 * first. For invoices at status 9 the detail page becomes editable, and the confirm button sends
 * its field map through BatchInvoicePresenter, whose showRecognitionConfirm callback locks the
 * page again and reloads it.
 */
package com.belvavik.olinking.application.invoice;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.belvavik.olinking.R;
import com.belvavik.olinking.application.invoice.adapter.BatchDetailPagerAdapter;
import com.belvavik.olinking.application.invoice.bean.BatchRecognitionBean;
import com.belvavik.olinking.application.invoice.bean.InvoiceDetailBean;
import com.belvavik.olinking.application.invoice.ivew.IBatchInvoiceView;
import com.belvavik.olinking.application.invoice.presenter.BatchInvoicePresenter;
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
import com.belvavik.olinking.bean.StatusBean;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.customerview.LoadingDialogs;
import com.belvavik.olinking.databinding.FragmentRecognitionBinding;
import com.belvavik.olinking.utils.TrackerUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class RecognitionFragment extends Fragment implements IBatchInvoiceView {

    /**
     * Rows shown in statusView. Each row has a string key ("inspection", "salesList", "original",
     * "signature", "signatureSeal"). Rows are changed only through clear, updateStatus and
     * removeStatus, so each key appears at most once, and rows are shown in the order their keys
     * were first added.
     */
    List<StatusBean> statusList = new ArrayList<>();

    /**
     * True when the invoice's locked value is nonzero. It makes setOriginalAttachment pass 3 to
     * the attachment page, and it keeps a mismatch from lowering the code to 2.
     */
    private boolean isLimitUploadFile;
    private String originalAttachmentsId;
    private String listingOriginalAttachments;
    FragmentRecognitionBinding binding;
    FragmentActivity mActivity;
    InvoiceAttachmentFragment2 invoiceAttachmentFragment;
    Fragment detailFragment;
    BatchDetailPagerAdapter pagerAdapter;
    /**
     * Resolved in onViewCreated and 0 until then, so every method that builds a status row must
     * run after the view exists.
     */
    int greenColor;
    int redColor;
    InvoiceDetailBean invoiceDetail;
    String checkId;
    /**
     * Parsed from the invoice's total page count. A value of -1 hides the sales-list part of the
     * attachment page (View.GONE) and skips the sales-list status row.
     */
    int salesListTotal;
    private boolean isMandatory;
    /**
     * True only for sign flag 2 or 3. It is reset to false at the start of each setInvoiceInfo
     * call and read through getSignature.
     */
    boolean showSignature;
    private int attachmentCount;
    private String invoiceType;
    BatchInvoicePresenter mPresenter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates from the fragment's own layout inflater and keeps the binding, because every
        // later method reaches its views through it.
        binding = FragmentRecognitionBinding.inflate(getLayoutInflater());
        return binding.getRoot().getRootView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Arguments must be set and carry "invoiceType", "checkId" and "invoice". getArguments()
        // returning null here would throw, and a missing invoice makes onResume fail when it reads
        // the invoice number.
        mActivity = requireActivity();
        mPresenter = new BatchInvoicePresenter(this, mActivity);

        redColor = mActivity.getColor(R.color.color_button_red);
        greenColor = mActivity.getColor(R.color.approval_agree_color);

        invoiceType = getArguments().getString("invoiceType");
        checkId = getArguments().getString("checkId");
        invoiceDetail = (InvoiceDetailBean) getArguments().getSerializable("invoice");

        // With scrolling turned off through setScrollEnable(false), the page changes through the
        // two tab labels, whose click listeners call setCurrentItem.
        binding.viewPager.setScrollEnable(false);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Page 0 is the detail page and page 1 is the attachment page. Each case swaps the
                // blue and gray backgrounds between the two tab labels so that only the selected
                // label is highlighted.
                switch (position) {
                    case 0:
                        TrackerUtils.sendActionEvent("批量识别发票", "基本信息");

                        binding.tvInvoiceDetail.setBackground(AppCompatResources.getDrawable(mActivity, R.drawable.bg_blue_rounded_corner));
                        binding.tvInvoiceDetail.setTextColor(mActivity.getColor(R.color.white));

                        binding.tvInvoiceAttachment.setBackground(AppCompatResources.getDrawable(mActivity, R.drawable.bg_light_gray_rounded_corner));
                        binding.tvInvoiceAttachment.setTextColor(mActivity.getColor(R.color.textColor_grey_999999));
                        break;
                    case 1:
                        TrackerUtils.sendActionEvent("批量识别发票", "影像附件");

                        binding.tvInvoiceAttachment.setBackground(AppCompatResources.getDrawable(mActivity, R.drawable.bg_blue_rounded_corner));
                        binding.tvInvoiceAttachment.setTextColor(mActivity.getColor(R.color.white));

                        binding.tvInvoiceDetail.setBackground(AppCompatResources.getDrawable(mActivity, R.drawable.bg_light_gray_rounded_corner));
                        binding.tvInvoiceDetail.setTextColor(mActivity.getColor(R.color.textColor_grey_999999));

                        // Each time the attachment page is selected, it gets the current id, type
                        // and sign data again, and the original-attachment row is recomputed. This
                        // keeps that page in step with whatever setInvoiceInfo or updateData
                        // stored last.
                        invoiceAttachmentFragment.setInfoData(invoiceDetail.getId(), invoiceType, invoiceDetail.getSignData(), salesListTotal == -1 ? View.GONE : View.VISIBLE);
                        pretreatmentOriginalStatus();
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        binding.tvInvoiceDetail.setOnClickListener(v -> {
            binding.viewPager.setCurrentItem(0);
        });

        binding.tvInvoiceAttachment.setOnClickListener(v -> {
            binding.viewPager.setCurrentItem(1);
        });

        // Collects the edited fields from the template detail page for the current three-character
        // code. The cast must match the class judge() created for the same code.
        binding.confirmButton.setOnClickListener(v -> {
            Map<String, Object> invoiceMap = null;
            switch (invoiceType) {
                case "001"://增值税普通发票（通用打印）
                    invoiceMap = ((UniversalPrintFragment) detailFragment).getInvoiceMap();
                    break;
                case "002"://增值税普通发票（通用定额）
                    invoiceMap = ((UniversalFixedAmountFragment) detailFragment).getInvoiceMap();
                    break;
                case "003"://增值税出租车发票
                    invoiceMap = ((TaxiFragment) detailFragment).getInvoiceMap();
                    break;
                case "004"://航空运输电子客票行程单
                    invoiceMap = ((AirTransportTicketFragment) detailFragment).getInvoiceMap();
                    break;
                case "005"://铁路车票
                    invoiceMap = ((TrainTicketFragment) detailFragment).getInvoiceMap();
                    break;
                case "007"://汽车票
                    invoiceMap = ((BusTicketFragment) detailFragment).getInvoiceMap();
                    break;
                case "008"://过路过桥费发票
                    invoiceMap = ((RoadBridgeTollFragment) detailFragment).getInvoiceMap();
                    break;
                case "011"://增值税普通发票（电子）
                    invoiceMap = ((UniversalPrintElectronicFragment) detailFragment).getInvoiceMap();
                    break;
                case "012"://区块链发票
                    invoiceMap = ((BlockchainFragment) detailFragment).getInvoiceMap();
                    break;
                case "013"://船票
                    invoiceMap = ((FerryTicketFragment) detailFragment).getInvoiceMap();
                    break;
                case "014"://其他发票
                    invoiceMap = ((OtherInvoiceFragment) detailFragment).getInvoiceMap();
                    break;
                case "015"://金融电子凭证
                    invoiceMap = ((FinancialElectronicFragment) detailFragment).getInvoiceMap();
                    break;
                case "016"://税收完税凭证
                    invoiceMap = ((TaxPaymentFragment) detailFragment).getInvoiceMap();
                    break;
                case "017"://海关缴款书
                    invoiceMap = ((CustomsPaymentFragment) detailFragment).getInvoiceMap();
                    break;
                case "018"://增值税普通发票（通用定额-手工开具）
                    invoiceMap = ((UniversalFixedAmountHandFragment) detailFragment).getInvoiceMap();
                    break;
                default://其它
                    break;
            }
            // Two-character codes, and three-character codes not listed above, leave invoiceMap
            // null, so the click sends nothing and shows no loading dialog.
            if (invoiceMap != null) {
                // Adds identity and bookkeeping fields from the stored invoice, plus employee,
                // company and user ids from the GlobalInfoOA singleton. "no" and "locked" are sent
                // as strings, and "originalAttachments" and "originalAttachmentsId" both carry the
                // attachments id.
                invoiceMap.put("detailId", invoiceDetail.getDetailId());
                invoiceMap.put("no", String.valueOf(invoiceDetail.getNo()));
                invoiceMap.put("id", invoiceDetail.getId());
                invoiceMap.put("originalAttachments", invoiceDetail.getOriginalAttachmentsId());
                invoiceMap.put("originalAttachmentsId", invoiceDetail.getOriginalAttachmentsId());
                invoiceMap.put("certificateStatus", invoiceDetail.getCertificateStatus());
                invoiceMap.put("signFlag", invoiceDetail.getSignFlag());
                invoiceMap.put("totalPage", invoiceDetail.getTotalPage());
                invoiceMap.put("countPage", invoiceDetail.getCountPage());
                invoiceMap.put("isAgent", invoiceDetail.getIsAgent());
                invoiceMap.put("locked", String.valueOf(invoiceDetail.getLocked()));
                invoiceMap.put("employeeId", GlobalInfoOA.getInstance().getEmpId());
                invoiceMap.put("companyId", GlobalInfoOA.getInstance().getCompanyId());
                invoiceMap.put("userId", GlobalInfoOA.getInstance().getUserId());

                // The loading dialog is shown before the request is sent, so it covers the wait
                // for the presenter's callback.
                showLoading("");
                TrackerUtils.sendActionEvent("批量识别发票查验", "手动确认");
                mPresenter.batchRecognitionConfirm(invoiceMap);
            }
        });
    }

    @Override
    public void showLoading(String msg) {
        // Checking isShow first means repeated calls while a request is pending do not open a
        // second dialog.
        if (!LoadingDialogs.isShow())
            LoadingDialogs.createLoadingDialog(mActivity, msg);
    }

    @Override
    public void dismissLoading() {
        LoadingDialogs.cancelDialog();
    }

    @Override
    public void batchRecognition(String fieldName, String invoiceNo) {
    }

    @Override
    public void retryRecognition(String invoiceNo) {
    }

    @Override
    public void showRecognition(BatchRecognitionBean bean) {
    }

    @Override
    public void showRecognitionConfirm() {
        // Presenter success callback for a manual confirmation. It sets the shared refresh-list
        // flag, then hides the incomplete-identification notice and the confirm button, which also
        // makes checkStatus return true from now on.
        GlobalInfoOA.getInstance().setRefreshListData(true);

        binding.incompleteIdentification.setVisibility(View.GONE);
        binding.confirmButton.setVisibility(View.GONE);

        // Calls disableEdit(false) on the detail page through the same code-to-class mapping as
        // judge(). Codes not listed here go to OtherInvoiceFragment, as they do in judge().
        switch (invoiceType) {
            case "001"://增值税普通发票（通用打印）
                ((UniversalPrintFragment) detailFragment).disableEdit(false);
                break;
            case "002"://增值税普通发票（通用定额）
                ((UniversalFixedAmountFragment) detailFragment).disableEdit(false);
                break;
            case "003"://增值税出租车发票
                ((TaxiFragment) detailFragment).disableEdit(false);
                break;
            case "004"://航空运输电子客票行程单
                ((AirTransportTicketFragment) detailFragment).disableEdit(false);
                break;
            case "005"://铁路车票
                ((TrainTicketFragment) detailFragment).disableEdit(false);
                break;
            case "007"://汽车票
                ((BusTicketFragment) detailFragment).disableEdit(false);
                break;
            case "008"://过路过桥费发票
                ((RoadBridgeTollFragment) detailFragment).disableEdit(false);
                break;
            case "011"://增值税普通发票（电子）
                ((UniversalPrintElectronicFragment) detailFragment).disableEdit(false);
                break;
            case "012"://区块链发票
                ((BlockchainFragment) detailFragment).disableEdit(false);
                break;
            case "013"://船票
                ((FerryTicketFragment) detailFragment).disableEdit(false);
                break;
            case "014"://其他发票
                ((OtherInvoiceFragment) detailFragment).disableEdit(false);
                break;
            case "015"://金融电子凭证
                ((FinancialElectronicFragment) detailFragment).disableEdit(false);
                break;
            case "016"://税收完税凭证
                ((TaxPaymentFragment) detailFragment).disableEdit(false);
                break;
            case "017"://海关缴款书
                ((CustomsPaymentFragment) detailFragment).disableEdit(false);
                break;
            case "018"://增值税普通发票（通用定额-手工开具）
                ((UniversalFixedAmountHandFragment) detailFragment).disableEdit(false);
                break;
            default://其它
                ((OtherInvoiceFragment) detailFragment).disableEdit(false);
                break;
        }

        // Shows the tabs and reloads the detail from the server through refresh(). refresh skips
        // statuses 3, 5, 6 and 7.
        binding.tabLayout.setVisibility(View.VISIBLE);
        refresh();
    }

    @Override
    public void showErrorMsg(String msg) {
    }

    @Override
    public void showErrorMsg(String msg, String invoiceNo) {
    }

    @Override
    public void showFailureMsg(String msg) {
    }

    @Override
    public void recognitionCancel() {
        // Cancel hides the confirm button and changes only the title. The status rows and the
        // detail page are left as they are.
        binding.confirmButton.setVisibility(View.GONE);
        binding.tvInvoiceTitle.setText(getString(R.string.recognition_cancel));
    }

    /**
     * Builds the detail page for the current invoiceType. invoiceType must be non-null here,
     * because trim() is called on it.
     */
    Fragment judge() {
        // Codes whose trimmed length is not 2 map to template pages. For example "005" gives
        // TrainTicketFragment, and an unlisted code such as "006" falls to OtherInvoiceFragment.
        if (invoiceType.trim().length() != 2) {
            switch (invoiceType) {
                case "001"://增值税普通发票（通用打印）
                    return new UniversalPrintFragment();
                case "002"://增值税普通发票（通用定额）
                    return new UniversalFixedAmountFragment();
                case "003"://增值税出租车发票
                    return new TaxiFragment();
                case "004"://航空运输电子客票行程单
                    return new AirTransportTicketFragment();
                case "005"://铁路车票
                    return new TrainTicketFragment();
                case "007"://汽车票
                    return new BusTicketFragment();
                case "008"://过路过桥费发票
                    return new RoadBridgeTollFragment();
                case "011"://增值税普通发票（电子）
                    return new UniversalPrintElectronicFragment();
                case "012"://区块链发票
                    return new BlockchainFragment();
                case "013"://船票
                    return new FerryTicketFragment();
                case "014"://其他发票
                    return new OtherInvoiceFragment();
                case "015"://金融电子凭证
                    return new FinancialElectronicFragment();
                case "016"://税收完税凭证
                    return new TaxPaymentFragment();
                case "017"://海关缴款书
                    return new CustomsPaymentFragment();
                case "018"://增值税普通发票（通用定额-手工开具）
                    return new UniversalFixedAmountHandFragment();
                default:
                    return new OtherInvoiceFragment();
            }
        } else {
            // Two-character codes: "61" and "62" get their own electronic-ticket pages, and every
            // other two-character code uses InvoiceDetailFragment.
            switch (invoiceType) {
                case "61":
                    return new AirTransportElectronicTicketFragment();
                case "62":
                    return new TrainElectronicTicketFragment();
                default:
                    return new InvoiceDetailFragment();
            }
        }
    }

    /**
     * Rebuilds all status rows and flags from invoiceDetail. The reset argument is not read. The
     * attachment page must already exist, because it is called below, and the total and count page
     * strings must parse as integers or Integer.parseInt throws NumberFormatException.
     */
    public void setInvoiceInfo(InvoiceDetailBean invoiceDetail, boolean reset) {
        this.invoiceDetail = invoiceDetail;

        // Clears the old rows first, so rows from a previous invoice do not survive. The rows are
        // then added in this order: inspection, original, signature, signature seal, sales list.
        statusList.clear();
        showSignature = false;
        invoiceType = invoiceDetail.getInvoiceType();

        binding.tvInvoiceTitle.setText(invoiceDetail.getInvoiceTypeName());

        originalAttachmentsId = invoiceDetail.getOriginalAttachmentsId();
        listingOriginalAttachments = invoiceDetail.getListingOriginalAttachments();

        // Any nonzero locked value limits uploads. Attachments count as mandatory only when
        // getOriginalAttachments() is exactly "1".
        isLimitUploadFile = invoiceDetail.getLocked() != 0;
        isMandatory = "1".equals(invoiceDetail.getOriginalAttachments());

        // A missing sign flag becomes -1. setSignature then shows it as the unknown case, and
        // showSignature stays false.
        int signFlag = invoiceDetail.getSignFlag() == null ? -1 : Integer.parseInt(invoiceDetail.getSignFlag());

        salesListTotal = Integer.parseInt(invoiceDetail.getTotalPage());
        int salesListCount = Integer.parseInt(invoiceDetail.getCountPage());

        showSignature = signFlag == 2 || signFlag == 3;

        // For a non-null code that is not two characters long, an inspection row appears only at
        // status 9, in redColor with icon status 0. At other statuses there is no inspection row.
        if (invoiceType != null && invoiceType.trim().length() != 2) {
            if (invoiceDetail.getStatus() == 9) {
                StatusBean statusBean = new StatusBean("inspection");
                statusBean.setIconStatus(0);
                statusBean.setIconColor(redColor);
                statusBean.setTextColor(redColor);
                statusBean.setStatusText(getString(R.string.require_invoice_info));
                updateStatus(statusBean);
            }
        } else {
            // A null or two-character code always gets an inspection row. It is green with icon
            // status 2 when check status is 2, and red with icon status 1 otherwise.
            StatusBean statusBean = new StatusBean("inspection");
            if (invoiceDetail.getCheckStatus() == 2) {
                statusBean.setIconStatus(2);
                statusBean.setIconColor(greenColor);
                statusBean.setTextColor(greenColor);
                statusBean.setStatusText(getString(R.string.invoice_check));
            } else {
                statusBean.setIconStatus(1);
                statusBean.setIconColor(redColor);
                statusBean.setTextColor(redColor);
                statusBean.setStatusText(getString(R.string.invoice_uncheck));
            }
            updateStatus(statusBean);
        }

        // The attachment page gets its data before the original row is computed, and setSignature
        // runs after that. Both pretreatmentOriginalStatus and setSignature read fields that were
        // just updated above.
        invoiceAttachmentFragment.setInfoData(this.invoiceDetail.getId(), invoiceType, invoiceDetail.getSignData(), salesListTotal == -1 ? View.GONE : View.VISIBLE);
        pretreatmentOriginalStatus();
        setSignature(signFlag);

        // The sales-list row appears only when list checking is 1 and the total is not -1.
        if (invoiceDetail.getInvoiceListCheck() == 1 && salesListTotal != -1) {
            StatusBean statusBean = new StatusBean("salesList");
            // For example, total 3 with count 3 gives a green row "(3/3)" followed by a green
            // bracketed note. Total 0 can never be green, because of the second test.
            if (salesListTotal == salesListCount && salesListTotal != 0) {
                statusBean.setIconStatus(2);
                statusBean.setIconColor(greenColor);
                statusBean.setTextColor(greenColor);

                statusBean.setStatusText(getString(R.string.sales_list) + getString(R.string.brackets_left) + salesListCount + getString(R.string.diagonal) + salesListTotal + getString(R.string.brackets_right));

                SpannableStringBuilder builder;
                // A null or "0" identify state marks the list as system-consistent. Any other
                // number marks it as manually confirmed. A non-numeric value would throw.
                if (invoiceDetail.getIdentifyState() == null || Integer.parseInt(invoiceDetail.getIdentifyState()) == 0) {
                    builder = new SpannableStringBuilder(getString(R.string.brackets_left) + getString(R.string.system_consistent) + getString(R.string.brackets_right));
                } else {
                    builder = new SpannableStringBuilder(getString(R.string.brackets_left) + getString(R.string.manual_confirmation) + getString(R.string.brackets_right));
                }
                builder.setSpan(new ForegroundColorSpan(greenColor), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                statusBean.setStringBuilder(builder);
            } else {
                // For example, total 3 with count 1 gives a red row with "(1/3)", and total 0
                // gives the red label with no counts. The second setStatusText replaces the first
                // one.
                statusBean.setIconStatus(1);
                statusBean.setIconColor(redColor);
                statusBean.setTextColor(redColor);
                String str = getString(R.string.sales_list);
                statusBean.setStatusText(str);
                statusBean.setStatusText(salesListTotal == 0 ? str : getString(R.string.sales_list) + getString(R.string.brackets_left) + salesListCount + getString(R.string.diagonal) + salesListTotal + getString(R.string.brackets_right));
            }
            updateStatus(statusBean);
        }
        // The old row views are removed before setData, so statusView shows the current list and
        // does not add to the previous one.
        binding.statusView.removeAllViews();
        binding.statusView.setData(statusList);

        // Discard value 1 and value 2 each show their own label in tvDiscard. Any other value
        // hides it.
        if (invoiceDetail.getDiscard() == 1) {
            binding.tvDiscard.setText(getString(R.string.abolished));
            binding.tvDiscard.setVisibility(View.VISIBLE);
        } else if (invoiceDetail.getDiscard() == 2) {
            binding.tvDiscard.setText(getString(R.string.red_flush));
            binding.tvDiscard.setVisibility(View.VISIBLE);
        } else {
            binding.tvDiscard.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Fetches the latest copy of this invoice by number from the host. The cast means this
        // fragment only works inside BatchRecognitionActivity, and invoiceDetail must already be
        // set from the arguments.
        updateData(((BatchRecognitionActivity) mActivity).getInvoice(invoiceDetail.getNo()));
    }

    /**
     * Applies a newer copy of the invoice and sets the title, content and status rows from its
     * status. A null argument changes nothing.
     */
    public void updateData(InvoiceDetailBean invoiceDetail) {
        // The test is on the stored invoice, not on the argument. Once the stored status is 2, 4
        // or 9, every later call is ignored, so that state sticks until setInvoiceInfo replaces
        // invoiceDetail.
        if (this.invoiceDetail.getStatus() == 2 || this.invoiceDetail.getStatus() == 4 || this.invoiceDetail.getStatus() == 9) {
            return;
        }

        if (invoiceDetail != null) {
            this.invoiceDetail = invoiceDetail;

            // A null type in the new copy keeps the previous invoiceType, so the branch below
            // still follows the last known code.
            if (invoiceDetail.getInvoiceType() != null) {
                invoiceType = invoiceDetail.getInvoiceType();
            }

            // Null or two-character codes only build the pager when the status is 2 or 4. The
            // other statuses here only change the title and the message row.
            if (invoiceType == null || invoiceType.trim().length() == 2) {
                if (invoiceDetail.getStatus() == 2 || invoiceDetail.getStatus() == 4) {
                    // The pager and both pages are created once and reused on later calls. The
                    // detail page class is therefore fixed by the type at that moment, and the
                    // later casts assume the type has not changed since then.
                    if (detailFragment == null) {
                        detailFragment = judge();
                        invoiceAttachmentFragment = new InvoiceAttachmentFragment2();
                        pagerAdapter = new BatchDetailPagerAdapter(getChildFragmentManager(), detailFragment, invoiceAttachmentFragment);
                        binding.viewPager.setAdapter(pagerAdapter);
                        // A limit of 2 keeps both pages attached when the other page is shown, so
                        // calls on either fragment reach a page that still has its views.
                        binding.viewPager.setOffscreenPageLimit(2);
                    }

                    binding.tvInvoiceTitle.setText(invoiceDetail.getInvoiceTypeName());

                    binding.tabLayout.setVisibility(View.VISIBLE);

                    binding.invoiceContent.setVisibility(View.VISIBLE);

                    // Sets the shared refresh-list flag, then asks the electronic detail page for
                    // "61", "62" or any other code to load the invoice by id.
                    GlobalInfoOA.getInstance().setRefreshListData(true);
                    switch (invoiceType) {
                        case "61":
                            ((AirTransportElectronicTicketFragment) detailFragment).requestData(invoiceDetail.getId());
                            break;
                        case "62":
                            ((TrainElectronicTicketFragment) detailFragment).requestData(invoiceDetail.getId());
                            break;
                        default:
                            ((InvoiceDetailFragment) detailFragment).requestData(invoiceDetail.getId());
                            break;
                    }
                } else if (invoiceDetail.getStatus() == 0 || invoiceDetail.getStatus() == 1) {
                    // Statuses 0 and 1 on this path only change the title. The rows and the
                    // content visibility are left unchanged.
                    binding.tvInvoiceTitle.setText(getString(R.string.invoice_under_inspection));
                } else if (invoiceDetail.getStatus() == 3) {
                    // On failure with a non-empty message, the rows are replaced by a single
                    // inspection row holding that message: the icon in redColor, the text in the
                    // grey-black color. With an empty message, the old rows stay.
                    binding.tvInvoiceTitle.setText(getString(R.string.recognition_failed));
                    if (!TextUtils.isEmpty(invoiceDetail.getMsg())) {
                        StatusBean statusBean = new StatusBean("inspection");
                        statusBean.setIconStatus(0);
                        statusBean.setIconColor(redColor);
                        statusBean.setTextColor(mActivity.getColor(R.color.textColor_black_333333));
                        statusBean.setStatusText(invoiceDetail.getMsg());

                        statusList.clear();
                        updateStatus(statusBean);

                        binding.statusView.removeAllViews();
                        binding.statusView.setData(statusList);
                    }
                } else if (invoiceDetail.getStatus() == 7) {
                    binding.tvInvoiceTitle.setText(getString(R.string.recognition_success));
                    if (!TextUtils.isEmpty(invoiceDetail.getMsg())) {
                        StatusBean statusBean = new StatusBean("inspection");
                        statusBean.setIconStatus(0);
                        statusBean.setIconColor(redColor);
                        statusBean.setTextColor(mActivity.getColor(R.color.textColor_black_333333));
                        statusBean.setStatusText(invoiceDetail.getMsg());

                        statusList.clear();
                        updateStatus(statusBean);

                        binding.statusView.removeAllViews();
                        binding.statusView.setData(statusList);
                    }
                } else {
                    // Any status not handled above gets the verification-failed title. It also
                    // gets the same single message row when a message is present.
                    binding.tvInvoiceTitle.setText(getString(R.string.verification_failed));
                    if (!TextUtils.isEmpty(invoiceDetail.getMsg())) {
                        StatusBean statusBean = new StatusBean("inspection");
                        statusBean.setIconStatus(0);
                        statusBean.setIconColor(redColor);
                        statusBean.setTextColor(mActivity.getColor(R.color.textColor_black_333333));
                        statusBean.setStatusText(invoiceDetail.getMsg());

                        statusList.clear();
                        updateStatus(statusBean);

                        binding.statusView.removeAllViews();
                        binding.statusView.setData(statusList);
                    }
                }
            } else {
                // For three-character codes the pager is built before the status check, so the
                // detail page exists whatever the status is.
                if (detailFragment == null) {
                    detailFragment = judge();
                    invoiceAttachmentFragment = new InvoiceAttachmentFragment2();
                    pagerAdapter = new BatchDetailPagerAdapter(getChildFragmentManager(), detailFragment, invoiceAttachmentFragment);
                    binding.viewPager.setAdapter(pagerAdapter);
                    binding.viewPager.setOffscreenPageLimit(2);
                }

                // Status 9 shows the content, the incomplete-identification notice and the confirm
                // button, then loads the invoice into the template page and makes it editable.
                // This is the state the confirm button submits from.
                if (invoiceDetail.getStatus() == 9) {
                    binding.invoiceContent.setVisibility(View.VISIBLE);
                    binding.tvInvoiceTitle.setText(invoiceDetail.getInvoiceTypeName());
                    binding.incompleteIdentification.setVisibility(View.VISIBLE);
                    binding.confirmButton.setVisibility(View.VISIBLE);

                    // Each case must use the class judge() returns for the same code. Codes not
                    // listed here, including "014", go to OtherInvoiceFragment, which matches
                    // judge().
                    switch (invoiceType) {
                        case "001"://增值税普通发票（通用打印）
                            ((UniversalPrintFragment) detailFragment).showInvoiceDetail(invoiceDetail);
                            ((UniversalPrintFragment) detailFragment).enableEdit();
                            break;
                        case "002"://增值税普通发票（通用定额）
                            ((UniversalFixedAmountFragment) detailFragment).showInvoiceDetail(invoiceDetail);
                            ((UniversalFixedAmountFragment) detailFragment).enableEdit();
                            break;
                        case "003"://增值税出租车发票
                            ((TaxiFragment) detailFragment).showInvoiceDetail(invoiceDetail);
                            ((TaxiFragment) detailFragment).enableEdit();
                            break;
                        case "004"://航空运输电子客票行程单
                            ((AirTransportTicketFragment) detailFragment).showInvoiceDetail(invoiceDetail);
                            ((AirTransportTicketFragment) detailFragment).enableEdit();
                            break;
                        case "005"://铁路车票
                            ((TrainTicketFragment) detailFragment).showInvoiceDetail(invoiceDetail);
                            ((TrainTicketFragment) detailFragment).enableEdit();
                            break;
                        case "007"://汽车票
                            ((BusTicketFragment) detailFragment).showInvoiceDetail(invoiceDetail);
                            ((BusTicketFragment) detailFragment).enableEdit();
                            break;
                        case "008"://过路过桥费发票
                            ((RoadBridgeTollFragment) detailFragment).showInvoiceDetail(invoiceDetail);
                            ((RoadBridgeTollFragment) detailFragment).enableEdit();
                            break;
                        case "011"://增值税普通发票（电子）
                            ((UniversalPrintElectronicFragment) detailFragment).showInvoiceDetail(invoiceDetail);
                            ((UniversalPrintElectronicFragment) detailFragment).enableEdit();
                            break;
                        case "012"://区块链发票
                            ((BlockchainFragment) detailFragment).showInvoiceDetail(invoiceDetail);
                            ((BlockchainFragment) detailFragment).enableEdit();
                            break;
                        case "013"://船票
                            ((FerryTicketFragment) detailFragment).showInvoiceDetail(invoiceDetail);
                            ((FerryTicketFragment) detailFragment).enableEdit();
                            break;
                        case "015"://金融电子凭证
                            ((FinancialElectronicFragment) detailFragment).showInvoiceDetail(invoiceDetail);
                            ((FinancialElectronicFragment) detailFragment).enableEdit();
                            break;
                        case "016"://税收完税凭证
                            ((TaxPaymentFragment) detailFragment).showInvoiceDetail(invoiceDetail);
                            ((TaxPaymentFragment) detailFragment).enableEdit();
                            break;
                        case "017"://海关缴款书
                            ((CustomsPaymentFragment) detailFragment).showInvoiceDetail(invoiceDetail);
                            ((CustomsPaymentFragment) detailFragment).enableEdit();
                            break;
                        case "018"://增值税普通发票（通用定额-手工开具）
                            ((UniversalFixedAmountHandFragment) detailFragment).showInvoiceDetail(invoiceDetail);
                            ((UniversalFixedAmountHandFragment) detailFragment).enableEdit();
                            break;
                        default://其它
                            ((OtherInvoiceFragment) detailFragment).showInvoiceDetail(invoiceDetail);
                            ((OtherInvoiceFragment) detailFragment).enableEdit();
                            break;
                    }
                } else if (invoiceDetail.getStatus() == 1) {
                    // Status 1 shows the tabs and content and reloads the detail through refresh,
                    // then sets the shared refresh-list flag.
                    binding.tvInvoiceTitle.setText(invoiceDetail.getInvoiceTypeName());

                    binding.tabLayout.setVisibility(View.VISIBLE);

                    binding.invoiceContent.setVisibility(View.VISIBLE);

                    refresh();
                    GlobalInfoOA.getInstance().setRefreshListData(true);
                } else if (invoiceDetail.getStatus() == 0) {
                    // Status 0 only sets the identifying title. The content stays as it was.
                    binding.tvInvoiceTitle.setText(getString(R.string.invoice_identifying));
                } else if (invoiceDetail.getStatus() == 3) {
                    binding.tvInvoiceTitle.setText(getString(R.string.recognition_failed));
                    if (!TextUtils.isEmpty(invoiceDetail.getMsg())) {
                        StatusBean statusBean = new StatusBean("inspection");
                        statusBean.setIconStatus(0);
                        statusBean.setIconColor(redColor);
                        statusBean.setTextColor(mActivity.getColor(R.color.textColor_black_333333));
                        statusBean.setStatusText(invoiceDetail.getMsg());

                        statusList.clear();
                        updateStatus(statusBean);

                        binding.statusView.removeAllViews();
                        binding.statusView.setData(statusList);
                    }
                } else if (invoiceDetail.getStatus() == 7) {
                    binding.tvInvoiceTitle.setText(getString(R.string.recognition_success));
                    if (!TextUtils.isEmpty(invoiceDetail.getMsg())) {
                        StatusBean statusBean = new StatusBean("inspection");
                        statusBean.setIconStatus(0);
                        statusBean.setIconColor(redColor);
                        statusBean.setTextColor(mActivity.getColor(R.color.textColor_black_333333));
                        statusBean.setStatusText(invoiceDetail.getMsg());

                        statusList.clear();
                        updateStatus(statusBean);

                        binding.statusView.removeAllViews();
                        binding.statusView.setData(statusList);
                    }
                } else {
                    // Any other status uses the recognition-failed title and, when a message is
                    // present, the same single message row as status 3.
                    binding.tvInvoiceTitle.setText(getString(R.string.recognition_failed));
                    if (!TextUtils.isEmpty(invoiceDetail.getMsg())) {
                        StatusBean statusBean = new StatusBean("inspection");
                        statusBean.setIconStatus(0);
                        statusBean.setIconColor(redColor);
                        statusBean.setTextColor(mActivity.getColor(R.color.textColor_black_333333));
                        statusBean.setStatusText(invoiceDetail.getMsg());

                        statusList.clear();
                        updateStatus(statusBean);

                        binding.statusView.removeAllViews();
                        binding.statusView.setData(statusList);
                    }
                }
            }
        }
    }

    /**
     * Builds the "original" status row from a certificate status and tells the attachment page
     * which original mode to use through setOriginal(0, 1, 2 or 3). The value is a single code, a
     * four-character pair code built by pretreatmentOriginalStatus, or anything else. The status
     * view is redrawn at the end.
     */
    public void setOriginalAttachment(String certificateStatus) {
        StatusBean statusBean = null;
        // With no attachments id, a mandatory invoice gets a red row, and setOriginal gets 3 if
        // limited or 1 if not. Otherwise the row is removed, and setOriginal gets 3 if limited or
        // 0 if not.
        if (TextUtils.isEmpty(originalAttachmentsId)) {
            if (isMandatory) {
                statusBean = new StatusBean("original");
                statusBean.setIconStatus(1);
                statusBean.setIconColor(redColor);
                statusBean.setTextColor(redColor);
                statusBean.setStatusText(getString(R.string.original_invoice));
                updateStatus(statusBean);

                if (isLimitUploadFile) {
                    invoiceAttachmentFragment.setOriginal(3);
                } else {
                    invoiceAttachmentFragment.setOriginal(1);
                }
            } else {
                if (isLimitUploadFile) {
                    invoiceAttachmentFragment.setOriginal(3);
                } else {
                    invoiceAttachmentFragment.setOriginal(0);
                }
                removeStatus("original");
            }
        } else {
            // One red span object is shared by the builders in this branch. Each use applies it to
            // a different builder.
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(redColor);

            // Codes "1" and "2" give a green row. The consistent or manual-confirmation wording is
            // used only for three-character types, or when the content type contains the type
            // code. Otherwise the row shows the plain label.
            if ("1".equals(certificateStatus)) {
                statusBean = new StatusBean("original");
                statusBean.setIconStatus(2);
                statusBean.setIconColor(greenColor);
                statusBean.setTextColor(greenColor);
                // For types whose length is not 3, getInvoiceContentType() must be non-null, or
                // contains() throws.
                if (invoiceDetail.getInvoiceType().length() == 3 || invoiceDetail.getInvoiceContentType().contains(invoiceDetail.getInvoiceType())) {
                    statusBean.setStatusText(getString(R.string.original_invoice_consistent));
                } else {
                    statusBean.setStatusText(getString(R.string.original_invoice));
                }
                invoiceAttachmentFragment.setOriginal(3);
            } else if ("2".equals(certificateStatus)) {
                statusBean = new StatusBean("original");
                statusBean.setIconStatus(2);
                statusBean.setIconColor(greenColor);
                statusBean.setTextColor(greenColor);
                if (invoiceDetail.getInvoiceType().length() == 3 || invoiceDetail.getInvoiceContentType().contains(invoiceDetail.getInvoiceType())) {
                    statusBean.setStatusText(getString(R.string.original_invoice_manual_confirmation));
                } else {
                    statusBean.setStatusText(getString(R.string.original_invoice));
                }
                invoiceAttachmentFragment.setOriginal(3);
            } else if ("0".equals(certificateStatus)) {
                // Code "0" gives a green label. When the bracketed note in redColor is added,
                // uploads that are not limited and two-character types get setOriginal(2); every
                // other case gets 3.
                statusBean = new StatusBean("original");
                statusBean.setIconStatus(2);
                statusBean.setIconColor(greenColor);
                statusBean.setTextColor(greenColor);
                statusBean.setStatusText(getString(R.string.original_invoice));

                // Because && binds tighter than ||, a three-character type alone satisfies the
                // test. The attachments-id check only applies together with the content-type test.
                if (invoiceDetail.getInvoiceType().length() == 3 || invoiceDetail.getInvoiceContentType().contains(invoiceDetail.getInvoiceType()) && !TextUtils.isEmpty(invoiceDetail.getOriginalAttachmentsId())) {
                    SpannableStringBuilder builder = new SpannableStringBuilder(getString(R.string.brackets_left) + getString(R.string.disharmony) + getString(R.string.brackets_right));
                    builder.setSpan(foregroundColorSpan, 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    statusBean.setStringBuilder(builder);

                    if (isLimitUploadFile) {
                        invoiceAttachmentFragment.setOriginal(3);
                    } else {
                        if (invoiceDetail.getInvoiceType().length() == 2) {
                            invoiceAttachmentFragment.setOriginal(2);
                        } else {
                            invoiceAttachmentFragment.setOriginal(3);
                        }
                    }
                } else {
                    invoiceAttachmentFragment.setOriginal(3);
                }
            } else if (!TextUtils.isEmpty(certificateStatus) && certificateStatus.length() == 4) {
                // Four-character codes hold two pairs, each a digit for the file kind followed by
                // a digit for the status. Testing both startsWith and endsWith finds a pair in
                // either position.
                statusBean = new StatusBean("original");
                statusBean.setIconStatus(2);
                statusBean.setIconColor(greenColor);
                statusBean.setTextColor(greenColor);

                if (invoiceDetail.getInvoiceType().length() == 3 || invoiceDetail.getInvoiceContentType().contains(invoiceDetail.getInvoiceType())) {
                    // The row is put together from the status text, a PDF/OFD part, the middle
                    // comma and an XML part. Some branches below replace the end text or the
                    // status text.
                    statusBean.setStatusText(getString(R.string.original_invoice) + getString(R.string.brackets_left));
                    statusBean.setMiddleText(",");
                    statusBean.setEndText(getString(R.string.brackets_right));

                    SpannableStringBuilder pdfBuilder = new SpannableStringBuilder("PDF:");

                    SpannableStringBuilder ofdBuilder = new SpannableStringBuilder("OFD:");

                    SpannableStringBuilder xmlBuilder = new SpannableStringBuilder("XML:");

                    // type starts at 3 and drops to 2 only on a mismatch pair (10, 20 or 30) when
                    // uploads are not limited. For example, "1031" with no upload limit gives a
                    // red "PDF:" mismatch and setOriginal(2).
                    int type = 3;
                    // Only the first matching PDF or OFD pair is used, in the order 10, 20, 11,
                    // 21, 12, 22, 13, 23. A mismatch or not-compared result becomes a red span,
                    // and a consistent or manual result becomes part of the status text.
                    if (certificateStatus.startsWith("10") || certificateStatus.endsWith("10")) {
                        pdfBuilder.append(getString(R.string.disharmony));
                        pdfBuilder.setSpan(foregroundColorSpan, 0, pdfBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        statusBean.setStringBuilder(pdfBuilder);
                        if (!isLimitUploadFile) {
                            type = 2;
                        }
                    } else if (certificateStatus.startsWith("20") || certificateStatus.endsWith("20")) {
                        ofdBuilder.append(getString(R.string.disharmony));
                        ofdBuilder.setSpan(foregroundColorSpan, 0, ofdBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        statusBean.setStringBuilder(ofdBuilder);

                        if (!isLimitUploadFile) {
                            type = 2;
                        }
                    } else if (certificateStatus.startsWith("11") || certificateStatus.endsWith("11")) {
                        statusBean.setStatusText(getString(R.string.original_invoice) + getString(R.string.brackets_left) + "PDF:" + getString(R.string.consistent));
                    } else if (certificateStatus.startsWith("21") || certificateStatus.endsWith("21")) {
                        statusBean.setStatusText(getString(R.string.original_invoice) + getString(R.string.brackets_left) + "OFD:" + getString(R.string.consistent));
                    } else if (certificateStatus.startsWith("12") || certificateStatus.endsWith("12")) {
                        statusBean.setStatusText(getString(R.string.original_invoice) + getString(R.string.brackets_left) + "PDF:" + getString(R.string.manual_confirmation));
                    } else if (certificateStatus.startsWith("22") || certificateStatus.endsWith("22")) {
                        statusBean.setStatusText(getString(R.string.original_invoice) + getString(R.string.brackets_left) + "OFD:" + getString(R.string.manual_confirmation));
                    } else if (certificateStatus.startsWith("13") || certificateStatus.endsWith("13")) {
                        pdfBuilder.append(getString(R.string.not_compared));
                        pdfBuilder.setSpan(foregroundColorSpan, 0, pdfBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        statusBean.setStringBuilder(pdfBuilder);
                    } else if (certificateStatus.startsWith("23") || certificateStatus.endsWith("23")) {
                        ofdBuilder.append(getString(R.string.not_compared));
                        ofdBuilder.setSpan(foregroundColorSpan, 0, ofdBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        statusBean.setStringBuilder(ofdBuilder);
                    }

                    // The XML pair is checked on its own. 30 and 33 set the second red span, 31
                    // and 32 set the closing end text, and for example "1331" shows the PDF as not
                    // compared and the XML as consistent.
                    if (certificateStatus.startsWith("30") || certificateStatus.endsWith("30")) {
                        xmlBuilder.append(getString(R.string.disharmony));
                        xmlBuilder.setSpan(foregroundColorSpan, 0, xmlBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        statusBean.setStringBuilder2(xmlBuilder);

                        if (!isLimitUploadFile) {
                            type = 2;
                        }
                    } else if (certificateStatus.startsWith("31") || certificateStatus.endsWith("31")) {
                        statusBean.setEndText("XML:" + getString(R.string.consistent) + getString(R.string.brackets_right));
                    } else if (certificateStatus.startsWith("32") || certificateStatus.endsWith("32")) {
                        statusBean.setEndText("XML:" + getString(R.string.manual_confirmation) + getString(R.string.brackets_right));
                    } else if (certificateStatus.startsWith("33") || certificateStatus.endsWith("33")) {
                        xmlBuilder.append(getString(R.string.not_compared));
                        xmlBuilder.setSpan(foregroundColorSpan, 0, xmlBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        statusBean.setStringBuilder2(xmlBuilder);
                    } else {
                        // When neither end holds an XML pair, for example "1141", the status text
                        // goes back to the plain label and the middle and end text are cleared.
                        // This replaces any status text set above, while any span set above stays.
                        statusBean.setStatusText(getString(R.string.original_invoice));
                        statusBean.setMiddleText("");
                        statusBean.setEndText("");
                    }
                    invoiceAttachmentFragment.setOriginal(type);
                } else {
                    // Without the type or content match, a four-character code shows only the
                    // plain label, with setOriginal(3).
                    invoiceAttachmentFragment.setOriginal(3);
                    statusBean.setStatusText(getString(R.string.original_invoice));
                }
            } else {
                // Any other value, such as "-1" or a code of six characters, gives a green plain
                // label and setOriginal(3).
                statusBean = new StatusBean("original");
                statusBean.setIconStatus(2);
                statusBean.setIconColor(greenColor);
                statusBean.setTextColor(greenColor);
                statusBean.setStatusText(getString(R.string.original_invoice));
                // The red not-compared note is added here only for two-character types whose
                // content type contains the code.
                if (invoiceDetail.getInvoiceType().length() == 2 && invoiceDetail.getInvoiceContentType().contains(invoiceDetail.getInvoiceType())) {
                    SpannableStringBuilder builder = new SpannableStringBuilder(getString(R.string.brackets_left) + getString(R.string.not_compared) + getString(R.string.brackets_right));
                    builder.setSpan(foregroundColorSpan, 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    statusBean.setStringBuilder(builder);
                }
                invoiceAttachmentFragment.setOriginal(3);
            }
        }

        // statusBean stays null only when the empty-id, non-mandatory path has already removed the
        // row, so the redraw then shows the list without it.
        if (statusBean != null) {
            updateStatus(statusBean);
        }
        binding.statusView.removeAllViews();
        binding.statusView.setData(statusList);
    }

    /**
     * Decides whether an original row applies at all. If it does, turns the stored certificate
     * status into the single argument setOriginalAttachment expects.
     */
    void pretreatmentOriginalStatus() {
        // A two-character type that is not checked (check status other than 2), or any invoice at
        // status 9, has no original row.
        if (invoiceType != null && invoiceType.trim().length() == 2 && invoiceDetail.getCheckStatus() != 2) {
            removeStatus("original");
        } else {
            if (invoiceDetail.getStatus() == 9) {
                removeStatus("original");
            } else {
                // Null, empty or comma-free statuses go through unchanged. For example "1" becomes
                // the green consistent row.
                if (invoiceDetail.getCertificateStatus() == null || TextUtils.isEmpty(invoiceDetail.getCertificateStatus()) || !invoiceDetail.getCertificateStatus().contains(",")) {
                    setOriginalAttachment(invoiceDetail.getCertificateStatus());
                } else {
                    String[] cs;
                    // An empty side of the comma becomes "-1". "," gives {"-1","-1"}, ",1" gives
                    // {"-1","1"} and "0," gives {"0","-1"}. The replace calls strip every comma,
                    // so only one comma is expected.
                    if (",".equals(invoiceDetail.getCertificateStatus())) {
                        cs = new String[]{"-1", "-1"};
                    } else if (invoiceDetail.getCertificateStatus().startsWith(",")) {
                        cs = new String[]{"-1", invoiceDetail.getCertificateStatus().replace(",", "")};
                    } else if (invoiceDetail.getCertificateStatus().endsWith(",")) {
                        cs = new String[]{invoiceDetail.getCertificateStatus().replace(",", ""), "-1"};
                    } else {
                        cs = invoiceDetail.getCertificateStatus().split(",");
                    }
                    // The attachment type list is read only when the status has a comma, so it
                    // must be non-null then. It must also not list more entries than cs, because
                    // cs is indexed by the same position.
                    String[] ot = invoiceDetail.getOriginalAttachmentType().split(",");

                    // Two equal statuses collapse into one code. For example "2,2" is treated
                    // exactly like "2".
                    if (cs[0].equals(cs[1])) {
                        setOriginalAttachment(cs[0]);
                    } else {
                        // Each position adds its kind digit (1, 2, 3, or 4 for anything else)
                        // followed by its status, with 3 used for an empty or "-1" status. For
                        // example, types "1,3" with statuses "-1,1" build "13" + "31" = "1331".
                        StringBuilder builder = new StringBuilder();
                        for (int i = 0; i < ot.length; i++) {
                            String type = ot[i];
                            switch (type) {
                                case "1":
                                    if (TextUtils.isEmpty(cs[i]) || "-1".equals(cs[i])) {
                                        builder.append("13");
                                    } else {
                                        builder.append("1").append(cs[i]);
                                    }
                                    break;
                                case "2":
                                    if (TextUtils.isEmpty(cs[i]) || "-1".equals(cs[i])) {
                                        builder.append("23");
                                    } else {
                                        builder.append("2").append(cs[i]);
                                    }
                                    break;
                                case "3":
                                    if (TextUtils.isEmpty(cs[i]) || "-1".equals(cs[i])) {
                                        builder.append("33");
                                    } else {
                                        builder.append("3").append(cs[i]);
                                    }
                                    break;
                                default:
                                    if (TextUtils.isEmpty(cs[i]) || "-1".equals(cs[i])) {
                                        builder.append("43");
                                    } else {
                                        builder.append("4").append(cs[i]);
                                    }
                                    break;
                            }
                        }
                        // Two entries give the four-character form. Other counts give a code that
                        // setOriginalAttachment handles in its final fallback.
                        setOriginalAttachment(builder.toString());
                    }
                }
            }
        }
    }

    /**
     * Replaces the row with the same key in place, keeping its position, or appends it when the
     * key is new. This is what keeps one row per key.
     */
    void updateStatus(StatusBean statusBean) {
        boolean update = false;
        if (!statusList.isEmpty()) {
            for (int i = 0; i < statusList.size(); i++) {
                if (statusList.get(i).getKey().equals(statusBean.getKey())) {
                    statusList.set(i, statusBean);
                    update = true;
                    break;
                }
            }
        }

        if (!update) statusList.add(statusBean);
    }

    void removeStatus(String key) {
        if (!statusList.isEmpty()) {
            for (StatusBean statusBean : statusList) {
                if (statusBean.getKey().equals(key)) {
                    statusList.remove(statusBean);
                    // The loop stops right after the removal. Continuing a for-each over the list
                    // after remove would throw ConcurrentModificationException.
                    break;
                }
            }
        }
    }

    /**
     * Reflects only the last setInvoiceInfo call: true for sign flag 2 or 3.
     */
    public boolean getSignature() {
        return showSignature;
    }

    /**
     * Adds the signature row, and for PDF originals the seal row, from the sign flag. Only codes
     * "08", "10" and "14" get them, and only after the same checked-status guard
     * pretreatmentOriginalStatus uses.
     */
    public void setSignature(int signFlag) {
        if (invoiceType != null && invoiceType.trim().length() == 2 && invoiceDetail.getCheckStatus() != 2)
            return;

        if ("08".equals(invoiceType) || "10".equals(invoiceType) || "14".equals(invoiceType)) {
            if (TextUtils.isEmpty(invoiceDetail.getOriginalAttachmentType())) return;

            // The row appears only when the attachment types include "1" and the PDF flag is "1",
            // or include "2" and the OFD flag is "1". Otherwise neither row is added.
            if ((invoiceDetail.getOriginalAttachmentType().contains("1") && "1".equals(invoiceDetail.getElecPdfLegal())) ||
                    (invoiceDetail.getOriginalAttachmentType().contains("2") && "1".equals(invoiceDetail.getElecOfdInvalid()))) {

                ForegroundColorSpan fcspan = new ForegroundColorSpan(redColor);

                StatusBean signatureStatus;
                // Flag 0 gives a red no-signature row. Flags 1 and 3 give a green label with a red
                // bracketed note, and flag 2 gives a green valid row.
                switch (signFlag) {
                    case 0:
                        signatureStatus = new StatusBean("signature");
                        signatureStatus.setIconStatus(1);
                        signatureStatus.setIconColor(redColor);
                        signatureStatus.setTextColor(redColor);
                        signatureStatus.setStatusText(getString(R.string.no_signature));
                        break;
                    case 1:
                        SpannableStringBuilder invalid = new SpannableStringBuilder(getString(R.string.brackets_left) + getString(R.string.invalid) + getString(R.string.brackets_right));
                        invalid.setSpan(fcspan, 0, invalid.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        signatureStatus = new StatusBean("signature");
                        signatureStatus.setIconStatus(2);
                        signatureStatus.setIconColor(greenColor);
                        signatureStatus.setTextColor(greenColor);
                        signatureStatus.setStatusText(getString(R.string.signature));
                        signatureStatus.setStringBuilder(invalid);
                        break;
                    case 2:
                        signatureStatus = new StatusBean("signature");
                        signatureStatus.setIconStatus(2);
                        signatureStatus.setIconColor(greenColor);
                        signatureStatus.setTextColor(greenColor);
                        signatureStatus.setStatusText(getString(R.string.signature_valid));
                        break;
                    case 3:
                        SpannableStringBuilder inconsistent = new SpannableStringBuilder(getString(R.string.brackets_left) + getString(R.string.valid_disharmony) + getString(R.string.brackets_right));
                        inconsistent.setSpan(fcspan, 0, inconsistent.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        signatureStatus = new StatusBean("signature");
                        signatureStatus.setIconStatus(2);
                        signatureStatus.setIconColor(greenColor);
                        signatureStatus.setTextColor(greenColor);
                        signatureStatus.setStatusText(getString(R.string.signature));
                        signatureStatus.setStringBuilder(inconsistent);
                        break;
                    default:
                        // Any other flag, including the -1 used for a missing flag, shows the
                        // green label with a red unknown note.
                        SpannableStringBuilder unknown = new SpannableStringBuilder(getString(R.string.brackets_left) + getString(R.string.unknown) + getString(R.string.brackets_right));
                        unknown.setSpan(fcspan, 0, unknown.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        signatureStatus = new StatusBean("signature");
                        signatureStatus.setIconStatus(2);
                        signatureStatus.setIconColor(greenColor);
                        signatureStatus.setTextColor(greenColor);
                        signatureStatus.setStatusText(getString(R.string.signature));
                        signatureStatus.setStringBuilder(unknown);
                        break;
                }
                updateStatus(signatureStatus);

                // The seal row exists only for PDF-type originals. It is green when the signature
                // flag contains "1" and red otherwise, including when the flag is empty.
                if (invoiceDetail.getOriginalAttachmentType().contains("1")) {
                    StatusBean signatureSealStatus = new StatusBean("signatureSeal");
                    if (!TextUtils.isEmpty(invoiceDetail.getSignatureFlag()) && invoiceDetail.getSignatureFlag().contains("1")) {
                        signatureSealStatus.setIconStatus(2);
                        signatureSealStatus.setIconColor(greenColor);
                        signatureSealStatus.setTextColor(greenColor);
                        signatureSealStatus.setStatusText(getString(R.string.invoice_seal));
                    } else {
                        signatureSealStatus.setIconStatus(1);
                        signatureSealStatus.setIconColor(redColor);
                        signatureSealStatus.setTextColor(redColor);
                        signatureSealStatus.setStatusText(getString(R.string.null_invoice_seal));
                    }
                    updateStatus(signatureSealStatus);
                }
            }
        }
    }

    /**
     * Expects a View visibility constant such as View.VISIBLE or View.GONE, passed straight to the
     * agent image.
     */
    public void setAgent(int agent) {
        binding.agentImg.setVisibility(agent);
    }

    /**
     * True once the confirm button is hidden, meaning the invoice needs no manual confirmation or
     * has already been confirmed or cancelled.
     */
    public boolean checkStatus() {
        return !(binding.confirmButton.getVisibility() == View.VISIBLE);
    }

    public boolean isLimitUploadFile() {
        return isLimitUploadFile;
    }

    public String getOriginalAttachmentsId() {
        return originalAttachmentsId;
    }

    /**
     * Only stores the id. setOriginalAttachment reads it on its next run, but the rows are not
     * redrawn here.
     */
    public void setOriginalAttachmentsId(String originalAttachmentsId) {
        this.originalAttachmentsId = originalAttachmentsId;
    }

    public String getListingOriginalAttachments() {
        return listingOriginalAttachments;
    }

    /**
     * For example, count 2 gives the attachment label followed by " ·2", and count 0 gives the
     * bare label.
     */
    public void setAttachmentCount(int count) {
        this.attachmentCount = count;

        if (count == 0) {
            binding.tvInvoiceAttachment.setText(getString(R.string.image_attachment));
        } else {
            binding.tvInvoiceAttachment.setText(getString(R.string.image_attachment) + " ·" + count);
        }
    }

    public int getAttachmentCount() {
        return attachmentCount;
    }

    /**
     * Asks the detail page to reload the invoice by id. Statuses 3, 5, 6 and 7 are skipped, and
     * the page must already have been built by updateData.
     */
    public void refresh() {
        if (invoiceDetail == null)
            return;
        if (invoiceDetail.getStatus() == 3 || invoiceDetail.getStatus() == 5 || invoiceDetail.getStatus() == 6 || invoiceDetail.getStatus() == 7)
            return;
        // The casts follow judge()'s mapping for the current invoiceType. Changing the type after
        // detailFragment is built would make them throw ClassCastException.
        if (invoiceType.trim().length() != 2) {
            switch (invoiceType) {
                case "001"://增值税普通发票（通用打印）
                    ((UniversalPrintFragment) detailFragment).requestData(invoiceDetail.getId());
                    break;
                case "002"://增值税普通发票（通用定额）
                    ((UniversalFixedAmountFragment) detailFragment).requestData(invoiceDetail.getId());
                    break;
                case "003"://增值税出租车发票
                    ((TaxiFragment) detailFragment).requestData(invoiceDetail.getId());
                    break;
                case "004"://航空运输电子客票行程单
                    ((AirTransportTicketFragment) detailFragment).requestData(invoiceDetail.getId());
                    break;
                case "005"://铁路车票
                    ((TrainTicketFragment) detailFragment).requestData(invoiceDetail.getId());
                    break;
                case "007"://汽车票
                    ((BusTicketFragment) detailFragment).requestData(invoiceDetail.getId());
                    break;
                case "008"://过路过桥费发票
                    ((RoadBridgeTollFragment) detailFragment).requestData(invoiceDetail.getId());
                    break;
                case "011"://增值税普通发票（电子）
                    ((UniversalPrintElectronicFragment) detailFragment).requestData(invoiceDetail.getId());
                    break;
                case "012"://区块链发票
                    ((BlockchainFragment) detailFragment).requestData(invoiceDetail.getId());
                    break;
                case "013"://船票
                    ((FerryTicketFragment) detailFragment).requestData(invoiceDetail.getId());
                    break;
                case "015"://金融电子凭证
                    ((FinancialElectronicFragment) detailFragment).requestData(invoiceDetail.getId());
                    break;
                case "016"://税收完税凭证
                    ((TaxPaymentFragment) detailFragment).requestData(invoiceDetail.getId());
                    break;
                case "017"://海关缴款书
                    ((CustomsPaymentFragment) detailFragment).requestData(invoiceDetail.getId());
                    break;
                case "018"://增值税普通发票（通用定额-手工开具）
                    ((UniversalFixedAmountHandFragment) detailFragment).requestData(invoiceDetail.getId());
                    break;
                default://其它
                    ((OtherInvoiceFragment) detailFragment).requestData(invoiceDetail.getId());
                    break;
            }
        } else {
            if (invoiceDetail != null) {
                switch (invoiceType) {
                    case "61":
                        ((AirTransportElectronicTicketFragment) detailFragment).requestData(invoiceDetail.getId());
                        break;
                    case "62":
                        ((TrainElectronicTicketFragment) detailFragment).requestData(invoiceDetail.getId());
                        break;
                    default:
                        ((InvoiceDetailFragment) detailFragment).requestData(invoiceDetail.getId());
                        break;
                }
            }
        }
    }

    /**
     * 0 is the detail page and 1 is the attachment page.
     */
    public int getCurrentFragment() {
        return binding.viewPager.getCurrentItem();
    }
}
