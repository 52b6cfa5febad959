/*
 * Shows one invoice in a two-page ViewPager: page 0 holds a detail fragment picked by judge from
 * the invoice type code, and page 1 holds an InvoiceAttachmentFragment, both given one shared
 * arguments bundle built in initData from intent extras. When setInvoiceInfo receives the loaded
 * InvoiceDetailBean, it rebuilds a keyed list of StatusBean entries shown in statusView. Through
 * pretreatmentOriginalStatus and setOriginalAttachment it also sets the attachment fragment's
 * original value. Edit mode starts at modifyChange, saves through the save button, is cancelled
 * through back, and ends in setFinishModify. Every call into the detail fragment casts it by the
 * same type-code mapping as judge.
 */
package com.belvavik.olinking.application.invoice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.belvavik.app.common.utils.GsonUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.application.invoice.adapter.InvoiceDetailPagerAdapter;
import com.belvavik.olinking.application.invoice.bean.DeductionTypeBean;
import com.belvavik.olinking.application.invoice.bean.InvoiceDetailBean;
import com.belvavik.olinking.application.invoice.bean.ScanCodeResultBean;
import com.belvavik.olinking.application.invoice.ivew.IGetInvoiceDetailView;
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
import com.belvavik.olinking.base.BasicActivity;
import com.belvavik.olinking.bean.StatusBean;
import com.belvavik.olinking.bean.vo.AttachItem;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.customerview.PopupWindows;
import com.belvavik.olinking.databinding.ActivityInvoiceDetialBinding;
import com.belvavik.olinking.utils.IntentUtils;
import com.belvavik.olinking.utils.TrackerUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Each UI-touching method here uses binding, so it assumes initView has inflated it and initData
 * has built both fragments before any fragment calls back in.
 */
public class InvoiceDetailActivity extends BasicActivity<ActivityInvoiceDetialBinding> implements IGetInvoiceDetailView {

    /**
     * Created once by judge in initData and never replaced. Every switch on invoiceType casts this
     * field to the class judge chose for that code, so invoiceType must stay unchanged after
     * initData or those casts throw ClassCastException.
     */
    Fragment detailFragment;

    /**
     * The tab listeners and getCurrentFragment treat page 0 as the detail fragment and page 1 as
     * the attachment fragment, matching the constructor's argument order.
     */
    private InvoiceDetailPagerAdapter pagerAdapter;
    /**
     * Taken from the intent, where start puts it only when non-empty, so it may be null. It is
     * passed on unchanged in the shared bundle.
     */
    private String invoicePath;

    /**
     * Receives the same bundle as the detail fragment. setInvoiceInfo, the page listener and
     * setOriginalAttachment push signature, listing and original state into it.
     */
    InvoiceAttachmentFragment invoiceAttachmentFragment;
    //检验类型
    private String invoiceType;
    //检验Id
    private String invoiceId;

    /**
     * Set only through setAttachmentCount, which also rewrites the attachment tab label.
     */
    private int attachmentCount;

    //票据锁定
    private boolean isLimitUploadFile;

    /**
     * True only when the parsed signFlag is 2 or 3. A null signFlag becomes -1 and leaves this
     * false. getSignature exposes it.
     */
    boolean showSignature;

    /**
     * Null until setInvoiceInfo runs. The page listener checks for null, but setSignature,
     * pretreatmentOriginalStatus and setOriginalAttachment dereference it directly, so they may
     * only run after it is set.
     */
    InvoiceDetailBean invoiceDetail;

    /**
     * Parsed with Integer.parseInt from getTotalPage, so a non-integer value throws
     * NumberFormatException. A value of -1 hides the listing section in the attachment fragment
     * and skips the salesList status entirely.
     */
    int salesListTotal;
    /**
     * Compared with salesListTotal: the salesList status turns green only when the two are equal
     * and the total is not 0.
     */
    int salesListCount;
    //原件附件id
    private String originalAttachmentsId;
    //清单原件
    private String listingOriginalAttachments;

    /**
     * Resolved at the start of initData, before any StatusBean or span can be built from it.
     */
    int redColor;
    int greenColor;

    /**
     * Holds at most one entry per key as long as entries are added through updateStatus, which
     * replaces in place. Display order is first-insertion order. setInvoiceInfo clears it first,
     * so each loaded detail rebuilds it from scratch.
     */
    List<StatusBean> statusList = new ArrayList<>();
    //从哪里进入，0时可修改
    int fromType;
    /**
     * Read from the intent and only forwarded in the bundle; nothing in this activity inspects it.
     */
    private String ruleDetail;
    /**
     * True only when getOriginalAttachments is exactly "1". setOriginalAttachment uses it to show
     * a red original status when no original attachment id exists.
     */
    private boolean isMandatory;//是否强制上传原件附件
    //抵扣类型是否正在编辑，1正在编辑
    private int isInputDeductionEdit;


    /**
     * The context is cast to Activity, so any other Context throws ClassCastException.
     * isInvoiceHaveAttachment is stored under the isLimitUploadFile key. start puts none of the
     * ruleDetail, isEdit, strategyType or inputDeduction keys that initData also reads.
     */
    public static void start(Context context, String type, String id, String invoicePath, int fromType, boolean isInvoiceHaveAttachment) {
        Bundle bundle = new Bundle();
        bundle.putString("invoiceType", type);
        bundle.putString("id", id);
        bundle.putInt("fromType", fromType);
        if (!TextUtils.isEmpty(invoicePath)) {
            bundle.putString("invoicePath", invoicePath);
        }
        bundle.putBoolean("isLimitUploadFile", isInvoiceHaveAttachment);
        IntentUtils.startActivity((Activity) context, InvoiceDetailActivity.class, bundle);
    }


    /**
     * The inflated binding is the one every other method reaches through the binding field.
     */
    @Override
    public ActivityInvoiceDetialBinding initView(Bundle savedInstanceState) {
        return ActivityInvoiceDetialBinding.inflate(getLayoutInflater());
    }

    /**
     * The order matters: invoiceType must be defaulted before judge runs, judge must run before
     * the bundle is attached, and both fragments need their arguments before the adapter is set on
     * the pager.
     */
    @Override
    public void initData() {
        redColor = getColor(R.color.color_button_red);
        greenColor = getColor(R.color.approval_agree_color);
        invoiceType = getIntent().getStringExtra("invoiceType");
        // A missing or empty type becomes "01". That has length 2 and is neither "61" nor "62", so
        // judge returns InvoiceDetailFragment for it.
        if (invoiceType == null || TextUtils.isEmpty(invoiceType)) {
            invoiceType = "01";
        }
        invoiceId = getIntent().getStringExtra("id");
        fromType = getIntent().getIntExtra("fromType", 0);
        invoicePath = getIntent().getStringExtra("invoicePath");

        ruleDetail = getIntent().getStringExtra("ruleDetail");
        //票据锁定
        isLimitUploadFile = getIntent().getBooleanExtra("isLimitUploadFile", false);
        // judge needs the final invoiceType. Its result decides which class every later cast in
        // this activity expects.
        detailFragment = judge();
        binding.title.setBackClickListener(v -> onBackPressed());
        binding.title.setTvRightClickListener(v -> modifyChange());

        // One Bundle instance is given to both fragments, so each key put here reaches the detail
        // page and the attachment page alike.
        final Bundle bundle = new Bundle();
        //抵扣类型是否正在编辑 == 1正在编辑
        isInputDeductionEdit = getIntent().getIntExtra("isEdit", 0);
        String strategyType = getIntent().getStringExtra("strategyType");
        // The three strategy keys are forwarded only when strategyType is non-empty; otherwise the
        // fragments see no noUseMoney or useMoney keys at all.
        if (!TextUtils.isEmpty(strategyType)) {
            //该发票的抵扣类型，新增或者编辑上送的值
            bundle.putString("strategyType", strategyType);
            //用户之前设置的不使用额度，新增或编辑上送的值
            bundle.putString("noUseMoney", getIntent().getStringExtra("noUseMoney"));
            //用户之前设置的使用额度，新增或编辑上送的值
            bundle.putString("useMoney", getIntent().getStringExtra("useMoney"));
        }

        String inputDeductionType = getIntent().getStringExtra("inputDeductionType");
        // The deduction keys are forwarded only when inputDeductionType is non-empty.
        // inputDeductionState defaults to 0 when the extra is missing.
        if (!TextUtils.isEmpty(inputDeductionType)) {
            String inputDeductionTaxRate = getIntent().getStringExtra("inputDeductionTaxRate");
            String inputDeductionTax = getIntent().getStringExtra("inputDeductionTax");
            String inputDeductionNoTax = getIntent().getStringExtra("inputDeductionNoTax");
            int inputDeductionState = getIntent().getIntExtra("inputDeductionState", 0);
            // Only an exact "0" is widened to "0.00", for tax and rate. inputDeductionNoTax and
            // values such as "0.0" pass through unchanged.
            if ("0".equals(inputDeductionTax)) {
                inputDeductionTax = "0.00";
            }
            if ("0".equals(inputDeductionTaxRate)) {
                inputDeductionTaxRate = "0.00";
            }
            bundle.putString("inputDeductionType", inputDeductionType);
            bundle.putString("inputDeductionTaxRate", inputDeductionTaxRate);
            bundle.putString("inputDeductionTax", inputDeductionTax);
            bundle.putString("inputDeductionNoTax", inputDeductionNoTax);
            bundle.putInt("inputDeductionState", inputDeductionState);
        }
        // These keys are put unconditionally, so fragments always find them, with null strings
        // where the intent lacked a value.
        bundle.putInt("isEdit", isInputDeductionEdit);
        bundle.putInt("fromType", fromType);
        bundle.putString("invoicePath", invoicePath);
        bundle.putString("id", invoiceId);
        bundle.putString("ruleDetail", ruleDetail);
        bundle.putString("invoiceType", invoiceType);
        // setArguments must happen before the adapter attaches the fragment; Fragment.setArguments
        // throws once the fragment is added and its state is saved.
        detailFragment.setArguments(bundle);
        invoiceAttachmentFragment = new InvoiceAttachmentFragment();
        invoiceAttachmentFragment.setArguments(bundle);
        pagerAdapter = new InvoiceDetailPagerAdapter(getSupportFragmentManager(), detailFragment, invoiceAttachmentFragment);
        binding.viewPager.setAdapter(pagerAdapter);
        // With only two pages, a limit of 2 keeps both fragments alive while the user switches
        // tabs, instead of letting the pager destroy the off-screen one.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Each case styles the selected tab blue with white text and greys the other, so
                // the two tabs always show opposite states.
                switch (position) {
                    case 0:
                        TrackerUtils.sendActionEvent("发票详情", "基本信息");
                        binding.tvInvoiceDetail.setBackground(AppCompatResources.getDrawable(InvoiceDetailActivity.this, R.drawable.bg_blue_rounded_corner));
                        binding.tvInvoiceDetail.setTextColor(getColor(R.color.white));

                        binding.tvInvoiceAttachment.setBackground(AppCompatResources.getDrawable(InvoiceDetailActivity.this, R.drawable.bg_light_gray_rounded_corner));
                        binding.tvInvoiceAttachment.setTextColor(getColor(R.color.textColor_grey_999999));
                        break;
                    case 1:
                        TrackerUtils.sendActionEvent("发票详情", "影像附件");
                        binding.tvInvoiceAttachment.setBackground(AppCompatResources.getDrawable(InvoiceDetailActivity.this, R.drawable.bg_blue_rounded_corner));
                        binding.tvInvoiceAttachment.setTextColor(getColor(R.color.white));

                        binding.tvInvoiceDetail.setBackground(AppCompatResources.getDrawable(InvoiceDetailActivity.this, R.drawable.bg_light_gray_rounded_corner));
                        binding.tvInvoiceDetail.setTextColor(getColor(R.color.textColor_grey_999999));

                        // This reads invoiceDetail, so it is skipped until setInvoiceInfo has run. The
                        // listing section is hidden when salesListTotal is -1, and the original
                        // status is recomputed each time this page is shown.
                        if (invoiceDetail != null) {
                            // The last argument is false here, while setInvoiceInfo passes true
                            // for the same call on first load.
                            invoiceAttachmentFragment.setInfoData(invoiceDetail.getSignData(), salesListTotal == -1 ? View.GONE : View.VISIBLE,
                                    invoiceDetail.getListingIds(), false);
                            pretreatmentOriginalStatus();
                        }

                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Tapping a tab only moves the pager. The restyling and tracking then come from
        // onPageSelected, which fires only when the page actually changes.
        binding.tvInvoiceDetail.setOnClickListener(v -> binding.viewPager.setCurrentItem(0));
        // The attachment tab does the same for page 1.
        binding.tvInvoiceAttachment.setOnClickListener(v -> {
            binding.viewPager.setCurrentItem(1);
        });
        // Loading is shown here and dismissed in setFinishModify. Codes not listed below dispatch
        // to OtherInvoiceFragment, as in judge.
        binding.saveButton.setOnClickListener(v -> {
            showLoading("");
            TrackerUtils.sendActionEvent("发票详情","保存修改");
            // The save button is made visible only by modifyChange, which acts only when the
            // trimmed type length is not 2. So here detailFragment always comes from judge's
            // second switch, and the casts line up with it.
            switch (invoiceType) {
                case "001":
                    ((UniversalPrintFragment) detailFragment).saveChange();
                    break;
                case "002":
                    ((UniversalFixedAmountFragment) detailFragment).saveChange();
                    break;
                case "003":
                    ((TaxiFragment) detailFragment).saveChange();
                    break;
                case "004":
                    ((AirTransportTicketFragment) detailFragment).saveChange();

                    break;
                case "005":
                    ((TrainTicketFragment) detailFragment).saveChange();

                    break;
                case "007":
                    ((BusTicketFragment) detailFragment).saveChange();
                    break;
                case "008":
                    ((RoadBridgeTollFragment) detailFragment).saveChange();
                    break;
                case "011":
                    ((UniversalPrintElectronicFragment) detailFragment).saveChange();
                    break;
                case "012":
                    ((BlockchainFragment) detailFragment).saveChange();
                    break;
                case "013":
                    ((FerryTicketFragment) detailFragment).saveChange();
                    break;
                case "014":
                    ((OtherInvoiceFragment) detailFragment).saveChange();
                    break;
                case "015":
                    ((FinancialElectronicFragment) detailFragment).saveChange();
                    break;
                case "016":
                    ((TaxPaymentFragment) detailFragment).saveChange();
                    break;
                case "017":
                    ((CustomsPaymentFragment) detailFragment).saveChange();
                    break;
                case "018":
                    ((UniversalFixedAmountHandFragment) detailFragment).saveChange();
                    break;
                default:
                    ((OtherInvoiceFragment) detailFragment).saveChange();
                    break;
            }
        });
    }

    /**
     * Asks before leaving edit mode. Position 0 is the first button, confirm. It calls
     * disableEdit(true) on the detail fragment and restores the title through
     * setFinishModify(false), so no reload happens. Choosing cancel does nothing and edit mode
     * stays on.
     */
    private void cancelEdit() {

        String content = getString(R.string.ask_cancel_edit_invoice);
        PopupWindows.showPopWindow(InvoiceDetailActivity.this, content, null, new String[]{getString(R.string.confirm), getString(R.string.cancel)}, (v, position) -> {

            if (position == 0) {
                switch (invoiceType) {
                    case "001":
                        ((UniversalPrintFragment) detailFragment).disableEdit(true);
                        break;
                    case "002":
                        ((UniversalFixedAmountFragment) detailFragment).disableEdit(true);
                        break;
                    case "003":
                        ((TaxiFragment) detailFragment).disableEdit(true);
                        break;
                    case "004":
                        ((AirTransportTicketFragment) detailFragment).disableEdit(true);
                        break;
                    case "005":
                        ((TrainTicketFragment) detailFragment).disableEdit(true);
                        break;
                    case "007":
                        ((BusTicketFragment) detailFragment).disableEdit(true);
                        break;
                    case "008":
                        ((RoadBridgeTollFragment) detailFragment).disableEdit(true);
                        break;
                    case "011":
                        ((UniversalPrintElectronicFragment) detailFragment).disableEdit(true);
                        break;
                    case "012":
                        ((BlockchainFragment) detailFragment).disableEdit(true);
                        break;
                    case "013":
                        ((FerryTicketFragment) detailFragment).disableEdit(true);
                        break;
                    case "014":
                        ((OtherInvoiceFragment) detailFragment).disableEdit(true);
                        break;
                    case "015":
                        ((FinancialElectronicFragment) detailFragment).disableEdit(true);
                        break;
                    case "016":
                        ((TaxPaymentFragment) detailFragment).disableEdit(true);
                        break;
                    case "017":
                        ((CustomsPaymentFragment) detailFragment).disableEdit(true);
                        break;
                    case "018":
                        ((UniversalFixedAmountHandFragment) detailFragment).disableEdit(true);
                        break;
                    default:
                        ((OtherInvoiceFragment) detailFragment).disableEdit(true);
                        break;
                }
                setFinishModify(false);
            }
        });
    }

    /**
     * 根据发票类型，加载不同的详情Fragment
     */
    Fragment judge() {
        // The trimmed length picks the family, but the switches compare the untrimmed string. For
        // example, " 61" trims to length 2 yet matches no case and gets InvoiceDetailFragment.
        if(invoiceType.trim().length()==2){
            switch (invoiceType) {
                case "61":
                    return new AirTransportElectronicTicketFragment();
                case "62":
                    return new TrainElectronicTicketFragment();
                default:
                    return new InvoiceDetailFragment();
            }
        }else{
            // Any code not listed, of any length other than 2, gets OtherInvoiceFragment. That is
            // the same class every other switch's default case casts to, so unlisted codes stay
            // consistent.
            switch (invoiceType) {
                case "001":
                    return new UniversalPrintFragment();
                case "002":
                    return new UniversalFixedAmountFragment();
                case "003":
                    return new TaxiFragment();
                case "004":
                    return new AirTransportTicketFragment();
                case "005":
                    return new TrainTicketFragment();
                case "007":
                    return new BusTicketFragment();
                case "008":
                    return new RoadBridgeTollFragment();
                case "011":
                    return new UniversalPrintElectronicFragment();
                case "012":
                    return new BlockchainFragment();
                case "013":
                    return new FerryTicketFragment();
                case "014":
                    return new OtherInvoiceFragment();
                case "015":
                    return new FinancialElectronicFragment();
                case "016":
                    return new TaxPaymentFragment();
                case "017":
                    return new CustomsPaymentFragment();
                case "018":
                    return new UniversalFixedAmountHandFragment();
                default:
                    return new OtherInvoiceFragment();
            }
        }
    }


    /**
     * Rebuilds every status entry for a newly loaded detail. Entries are added in this order:
     * inspection (two-character types only), original (through pretreatmentOriginalStatus),
     * signature and signatureSeal (through setSignature), then salesList. The success flag affects
     * only whether the modify action is offered.
     */
    public void setInvoiceInfo(InvoiceDetailBean invoiceDetail, boolean success) {
        StatusBean statusBean;
        this.invoiceDetail = invoiceDetail;
        statusList.clear();
        // invoiceDetail must be non-null; its name becomes the page title.
        binding.tvInvoiceTitle.setText(invoiceDetail.getInvoiceTypeName());

        originalAttachmentsId = invoiceDetail.getOriginalAttachmentsId();
        listingOriginalAttachments = invoiceDetail.getListingOriginalAttachments();
        // The server's lock flag replaces the value from the intent extra. Any non-zero getLocked
        // counts as locked.
        isLimitUploadFile = invoiceDetail.getLocked() != 0;
        isMandatory = "1".equals(invoiceDetail.getOriginalAttachments());
        int signFlag ;
        // A null signFlag becomes -1, which setSignature's switch handles in its default branch. A
        // non-numeric value makes parseInt throw.
        if (invoiceDetail.getSignFlag() == null) {
            signFlag = -1;
        } else {
            signFlag = Integer.parseInt(invoiceDetail.getSignFlag());
        }
        // Both page counts must parse as integers or parseInt throws NumberFormatException before
        // any status is built.
        salesListTotal = Integer.parseInt(invoiceDetail.getTotalPage());
        salesListCount = Integer.parseInt(invoiceDetail.getCountPage());

        showSignature = signFlag == 2 || signFlag == 3;
        // The inspection entry exists only for two-character type codes. checkStatus 2 gives the
        // green checked entry; any other value gives the red unchecked one.
        if(invoiceType!=null&&invoiceType.trim().length()==2){
            statusBean = new StatusBean("inspection");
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

        // The last argument true marks this first load; the page listener repeats the same call
        // with false each time page 1 is shown.
        invoiceAttachmentFragment.setInfoData(invoiceDetail.getSignData(), salesListTotal == -1 ? View.GONE : View.VISIBLE,
                invoiceDetail.getListingIds(), true);
        // Must run after invoiceDetail, originalAttachmentsId, isMandatory and isLimitUploadFile
        // are set above, since setOriginalAttachment reads all four.
        pretreatmentOriginalStatus();

        // Receives the parsed flag, -1 when it was null.
        setSignature(signFlag);


        // A salesList entry appears only when getInvoiceListCheck is 1 and salesListTotal is not
        // -1. Example: total 5 and count 5 gives green with "(5/5)". Total 0 and count 0 gives red
        // because of the non-zero rule. Total 5 and count 3 gives red with "(3/5)".
        if (invoiceDetail.getInvoiceListCheck() == 1) {
            if (salesListTotal != -1) {
                statusBean = new StatusBean("salesList");
                if (salesListTotal == salesListCount && salesListTotal != 0) {
                    statusBean.setIconStatus(2);
                    statusBean.setIconColor(greenColor);
                    statusBean.setTextColor(greenColor);
                    statusBean.setStatusText(getString(R.string.sales_list) + getString(R.string.brackets_left) + salesListCount + getString(R.string.diagonal) + salesListTotal + getString(R.string.brackets_right));

                    SpannableStringBuilder spannableStringBuilder;
                    // A non-null, non-zero identifyState adds a manual_confirmation suffix; a null
                    // or zero one adds system_consistent. Either way the suffix is coloured green
                    // across its whole length.
                    if (invoiceDetail.getIdentifyState() != null && Integer.parseInt(invoiceDetail.getIdentifyState()) != 0) {
                        spannableStringBuilder = new SpannableStringBuilder(getString(R.string.brackets_left) + getString(R.string.manual_confirmation) + getString(R.string.brackets_right));
                    } else {
                        spannableStringBuilder = new SpannableStringBuilder(getString(R.string.brackets_left) + getString(R.string.system_consistent) + getString(R.string.brackets_right));
                    }
                    ForegroundColorSpan colorSpanred = new ForegroundColorSpan(greenColor);
                    spannableStringBuilder.setSpan(colorSpanred, 0, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    statusBean.setStringBuilder(spannableStringBuilder);
                } else {
                    statusBean.setIconStatus(1);
                    statusBean.setIconColor(redColor);
                    statusBean.setTextColor(redColor);
                    String salesListString = getString(R.string.sales_list);
                    statusBean.setStatusText(salesListString);
                    // A total of 0 shows only the sales_list label; otherwise the count and total
                    // follow in brackets, for example "(3/5)".
                    statusBean.setStatusText(salesListTotal == 0 ? salesListString : getString(R.string.sales_list) + getString(R.string.brackets_left) + salesListCount + getString(R.string.diagonal) + salesListTotal + getString(R.string.brackets_right));
                }
                updateStatus(statusBean);
            }
        }
        // getDiscard 1 shows the abolished label, 2 shows red_flush, and any other value hides the
        // label.
        if (invoiceDetail.getDiscard() == 1) {
            binding.tvDiscard.setText(getString(R.string.abolished));
            binding.tvDiscard.setVisibility(View.VISIBLE);
        } else if (invoiceDetail.getDiscard() == 2) {
            binding.tvDiscard.setText(getString(R.string.red_flush));
            binding.tvDiscard.setVisibility(View.VISIBLE);
        } else {
            binding.tvDiscard.setVisibility(View.GONE);
        }
        // Old child views are dropped before statusView is given the rebuilt list, so entries are
        // not drawn twice.
        binding.statusView.removeAllViews();
        binding.statusView.setData(statusList);
        //总的修改权限判断，锁定不能修改，fromType不等于0不能修改
        boolean isEnable = true;
        if (!success || fromType != 0 || isLimitUploadFile) {
            isEnable = false;
        }
        if (isEnable) {
            binding.title.setRightTextVisibility(View.VISIBLE);
        } else {
            binding.title.setRightTextVisibility(View.GONE);
        }

    }

    /**
     * Only the field changes. The status list is not recomputed until pretreatmentOriginalStatus
     * or setOriginalAttachment runs again.
     */
    public void setOriginalAttachmentsId(String originalAttachmentsId) {
        this.originalAttachmentsId = originalAttachmentsId;
    }

    /**
     * Leaves edit mode by undoing what modifyChange set on the title, and hides the save button.
     * When true, it also flags the global list for refresh and reloads this invoice through
     * refresh. dismissLoading always runs, closing the loading shown by the save button or a no-op
     * after cancel.
     */
    public void setFinishModify(boolean isSaveChangeAndRefreshData) {
        binding.title.setRightTextVisibility(View.VISIBLE);
        binding.title.setBackText("");
        binding.title.setBackDrawable(R.mipmap.icon_back);
        binding.saveButton.setVisibility(View.GONE);
        if (isSaveChangeAndRefreshData) {
            // Sets a process-wide flag in GlobalInfoOA that other screens can read; nothing here
            // resets it.
            GlobalInfoOA.getInstance().setRefreshListData(true);
            refresh();
        }
        dismissLoading();
    }

    /**
     * Expects a View visibility constant such as View.VISIBLE or View.GONE.
     */
    public void setAgent(int visibility) {
        binding.agentImg.setVisibility(visibility);
    }

    /**
     * Only shows the view; nothing here hides it again.
     */
    public void setDelete() {
        binding.deleteView.setVisibility(View.VISIBLE);
    }

    /**
     * Reloads the detail by calling requestData with invoiceId on detailFragment, using the same
     * two-level mapping as judge so each cast matches the fragment created.
     */
    public void refresh() {
        if(invoiceType.trim().length()==2){
            switch (invoiceType) {
                case "61":
                    ((AirTransportElectronicTicketFragment) detailFragment).requestData(invoiceId);
                    break;
                case "62":
                    ((TrainElectronicTicketFragment) detailFragment).requestData(invoiceId);
                    break;
                default:
                    ((InvoiceDetailFragment) detailFragment).requestData(invoiceId);
                    break;
            }
        }else{
            switch (invoiceType) {
                case "001":
                    ((UniversalPrintFragment) detailFragment).requestData(invoiceId);
                    break;
                case "002":
                    ((UniversalFixedAmountFragment) detailFragment).requestData(invoiceId);
                    break;
                case "003":
                    ((TaxiFragment) detailFragment).requestData(invoiceId);
                    break;
                case "004":
                    ((AirTransportTicketFragment) detailFragment).requestData(invoiceId);
                    break;
                case "005":
                    ((TrainTicketFragment) detailFragment).requestData(invoiceId);
                    break;
                case "007":
                    ((BusTicketFragment) detailFragment).requestData(invoiceId);
                    break;
                case "008":
                    ((RoadBridgeTollFragment) detailFragment).requestData(invoiceId);
                    break;
                case "011":
                    ((UniversalPrintElectronicFragment) detailFragment).requestData(invoiceId);
                    break;
                case "012":
                    ((BlockchainFragment) detailFragment).requestData(invoiceId);
                    break;
                case "013":
                    ((FerryTicketFragment) detailFragment).requestData(invoiceId);
                    break;
                case "014":
                    ((OtherInvoiceFragment) detailFragment).requestData(invoiceId);
                    break;
                case "015":
                    ((FinancialElectronicFragment) detailFragment).requestData(invoiceId);
                    break;
                case "016":
                    ((TaxPaymentFragment) detailFragment).requestData(invoiceId);
                    break;
                case "017":
                    ((CustomsPaymentFragment) detailFragment).requestData(invoiceId);
                    break;
                case "018":
                    ((UniversalFixedAmountHandFragment) detailFragment).requestData(invoiceId);
                    break;
                default:
                    ((OtherInvoiceFragment) detailFragment).requestData(invoiceId);
                    break;
            }
        }

    }


    /**
     * Builds the "original" status entry and the attachment fragment's original value from a
     * status code. With no originalAttachmentsId, the result depends on isMandatory. Otherwise the
     * code is "1", "2" or "0", a four-character combination built by pretreatmentOriginalStatus,
     * or anything else, including null and "-1".
     */
    public void setOriginalAttachment(String status) {
        //强制上传原件附件与已上传附件的检测
        StatusBean statusBean = null;
        // No original attachment id: a mandatory original gives a red entry, and a non-mandatory
        // one removes the entry. A locked invoice always passes 3 to setOriginal; otherwise a
        // mandatory original passes 1 and a non-mandatory one passes 0.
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
            int original;
            ForegroundColorSpan colorSpanRed = new ForegroundColorSpan(redColor);
            // The specific consistent text is used when the invoice type has three characters, or
            // when the content type contains the type code; otherwise only the plain
            // original_invoice label is shown.
            if ("1".equals(status)) {
                statusBean = new StatusBean("original");
                statusBean.setIconStatus(2);
                statusBean.setIconColor(greenColor);
                statusBean.setTextColor(greenColor);
                original = 3;
                if (invoiceDetail.getInvoiceType().length() == 3 || invoiceDetail.getInvoiceContentType().contains(invoiceDetail.getInvoiceType())) {
                    statusBean.setStatusText(getString(R.string.original_invoice_consistent));
                } else {
                    statusBean.setStatusText(getString(R.string.original_invoice));
                }
                invoiceAttachmentFragment.setOriginal(original);
            } else if ("2".equals(status)) {
                statusBean = new StatusBean("original");
                statusBean.setIconStatus(2);
                statusBean.setIconColor(greenColor);
                statusBean.setTextColor(greenColor);
                original = 3;

                if (invoiceDetail.getInvoiceType().length() == 3 || invoiceDetail.getInvoiceContentType().contains(invoiceDetail.getInvoiceType())) {
                    statusBean.setStatusText(getString(R.string.original_invoice_manual_confirmation));
                } else {
                    statusBean.setStatusText(getString(R.string.original_invoice));
                }
                invoiceAttachmentFragment.setOriginal(original);
            } else if ("0".equals(status)) {
                statusBean = new StatusBean("original");
                statusBean.setIconStatus(2);
                statusBean.setIconColor(greenColor);
                statusBean.setTextColor(greenColor);
                statusBean.setStatusText(getString(R.string.original_invoice));
                original = 3;
                SpannableStringBuilder spannableStringBuilder;
                if (invoiceDetail.getInvoiceType().length() == 3 || (invoiceDetail.getInvoiceContentType().contains(invoiceDetail.getInvoiceType())
                        && !TextUtils.isEmpty(invoiceDetail.getOriginalAttachmentsId()))) {
                    spannableStringBuilder = new SpannableStringBuilder(getString(R.string.brackets_left) + getString(R.string.disharmony) + getString(R.string.brackets_right));
                    spannableStringBuilder.setSpan(colorSpanRed, 0, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    statusBean.setStringBuilder(spannableStringBuilder);
                    if (isLimitUploadFile) {
                        original = 3;
                    } else if (invoiceDetail.getInvoiceType().length() == 2) {
                        original = 2;
                    }
                }
                invoiceAttachmentFragment.setOriginal(original);
            } else if (!TextUtils.isEmpty(status) && status.length() == 4) {
                statusBean = new StatusBean("original");
                statusBean.setIconStatus(2);
                statusBean.setIconColor(greenColor);
                statusBean.setTextColor(greenColor);
                if ((invoiceDetail.getInvoiceType().length() == 3 || invoiceDetail.getInvoiceContentType().contains(invoiceDetail.getInvoiceType()))) {
                    statusBean.setStatusText(getString(R.string.original_invoice) + getString(R.string.brackets_left));
                    statusBean.setMiddleText(",");
                    statusBean.setEndText(getString(R.string.brackets_right));
                    SpannableStringBuilder spannableStringBuilderPdf = new SpannableStringBuilder("PDF:");
                    SpannableStringBuilder spannableStringBuilderOfd = new SpannableStringBuilder("OFD:");
                    SpannableStringBuilder spannableStringBuilderXml = new SpannableStringBuilder("XML:");
                    // Mismatch pairs ending in 0 pass 2 to setOriginal unless locked. Consistent
                    // (1), manual (2) and not-compared (3) pairs pass 3.
                    if (status.startsWith("10") || status.endsWith("10")) {
                        spannableStringBuilderPdf.append(getString(R.string.disharmony));
                        spannableStringBuilderPdf.setSpan(colorSpanRed, 0, spannableStringBuilderPdf.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        statusBean.setStringBuilder(spannableStringBuilderPdf);
                        if (isLimitUploadFile) {
                            original = 3;
                        } else {
                            original = 2;
                        }
                    } else if (status.startsWith("20") || status.endsWith("20")) {
                        spannableStringBuilderOfd.append(getString(R.string.disharmony));
                        spannableStringBuilderOfd.setSpan(colorSpanRed, 0, spannableStringBuilderOfd.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        statusBean.setStringBuilder(spannableStringBuilderOfd);
                        if (isLimitUploadFile) {
                            original = 3;
                        } else {
                            original = 2;
                        }
                    } else if (status.startsWith("11") || status.endsWith("11")) {
                        statusBean.setStatusText(getString(R.string.original_invoice) + getString(R.string.brackets_left) + "PDF:" + getString(R.string.consistent));
                        original = 3;
                    } else if (status.startsWith("21") || status.endsWith("21")) {
                        statusBean.setStatusText(getString(R.string.original_invoice) + getString(R.string.brackets_left) + "OFD:" + getString(R.string.consistent));
                        original = 3;
                    } else if (status.startsWith("12") || status.endsWith("12")) {
                        statusBean.setStatusText(getString(R.string.original_invoice) + getString(R.string.brackets_left) + "PDF:" + getString(R.string.manual_confirmation));
                        original = 3;
                    } else if (status.startsWith("22") || status.endsWith("22")) {
                        statusBean.setStatusText(getString(R.string.original_invoice) + getString(R.string.brackets_left) + "OFD:" + getString(R.string.manual_confirmation));
                        original = 3;
                    } else if (status.startsWith("13") || status.endsWith("13")) {
                        spannableStringBuilderPdf.append(getString(R.string.not_compared));
                        spannableStringBuilderPdf.setSpan(colorSpanRed, 0, spannableStringBuilderPdf.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        statusBean.setStringBuilder(spannableStringBuilderPdf);
                        original = 3;
                    } else if (status.startsWith("23") || status.endsWith("23")) {
                        spannableStringBuilderOfd.append(getString(R.string.not_compared));
                        spannableStringBuilderOfd.setSpan(colorSpanRed, 0, spannableStringBuilderOfd.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        statusBean.setStringBuilder(spannableStringBuilderOfd);
                        original = 3;
                    } else {
                        original = 3;
                    }

                    // The XML check runs whatever the first chain did. For "1143", no 3x pair
                    // matches, so the final else resets the text to the plain label with empty
                    // middle and end text.
                    if (status.startsWith("30") || status.endsWith("30")) {
                        spannableStringBuilderXml.append(getString(R.string.disharmony));
                        spannableStringBuilderXml.setSpan(colorSpanRed, 0, spannableStringBuilderXml.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        statusBean.setStringBuilder2(spannableStringBuilderXml);
                        if (isLimitUploadFile) {
                            original = 3;
                        } else {
                            original = 2;
                        }
                    } else if (status.startsWith("31") || status.endsWith("31")) {
                        statusBean.setEndText("XML:" + getString(R.string.consistent) + getString(R.string.brackets_right));
                    } else if (status.startsWith("32") || status.endsWith("32")) {
                        statusBean.setEndText("XML:" + getString(R.string.manual_confirmation) + getString(R.string.brackets_right));
                    } else if (status.startsWith("33") || status.endsWith("33")) {
                        spannableStringBuilderXml.append(getString(R.string.not_compared));
                        spannableStringBuilderXml.setSpan(colorSpanRed, 0, spannableStringBuilderXml.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        statusBean.setStringBuilder2(spannableStringBuilderXml);
                    } else {
                        statusBean.setStatusText(getString(R.string.original_invoice));
                        statusBean.setMiddleText("");
                        statusBean.setEndText("");
                    }

                    // original is assigned on every branch of the first chain, and the XML chain
                    // only changes it from there.
                    invoiceAttachmentFragment.setOriginal(original);

                } else {
                    invoiceAttachmentFragment.setOriginal(3);
                    statusBean.setStatusText(getString(R.string.original_invoice));
                }

            } else {
                // Any other status, such as null, "-1" or "3", gives a green plain entry and
                // setOriginal(3). A red not_compared span is added only for two-character types
                // whose content type contains the type code.
                statusBean = new StatusBean("original");
                statusBean.setIconStatus(2);
                statusBean.setIconColor(greenColor);
                statusBean.setTextColor(greenColor);
                statusBean.setStatusText(getString(R.string.original_invoice));
                original = 3;
                if (invoiceDetail.getInvoiceType().length() == 2 && invoiceDetail.getInvoiceContentType().contains(invoiceDetail.getInvoiceType())) {
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(getString(R.string.brackets_left) + getString(R.string.not_compared) + getString(R.string.brackets_right));
                    spannableStringBuilder.setSpan(colorSpanRed, 0, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    statusBean.setStringBuilder(spannableStringBuilder);
                }
                invoiceAttachmentFragment.setOriginal(original);
            }

        }

        // statusBean stays null only on the non-mandatory, no-id path, where the entry was removed
        // instead.
        if (statusBean != null) {
            updateStatus(statusBean);
        }

        // The view is redrawn here as well, so a call from outside setInvoiceInfo, such as from
        // the page listener, shows the new original entry at once.
        binding.statusView.removeAllViews();
        binding.statusView.setData(statusList);
    }

    /**
     * Replaces the entry with the same key in place, keeping its position, or appends it. Example:
     * updating "original" in [inspection, original, signature] keeps it second; a new "salesList"
     * goes last.
     */
    void updateStatus(StatusBean statusBean) {
        boolean hasSet = false;
        if (!statusList.isEmpty()) {
            for (int i = 0; i < statusList.size(); i++) {
                if (statusList.get(i).getKey().equals(statusBean.getKey())) {
                    statusList.set(i, statusBean);
                    hasSet = true;
                    break;
                }
            }
        }

        if (!hasSet) statusList.add(statusBean);
    }

    /**
     * 移除指定key的状态控件
     */
    void removeStatus(String key) {
        // Removes only the first entry with the key and returns at once. Continuing the for-each
        // after remove would throw ConcurrentModificationException.
        if (!statusList.isEmpty()) {
            for (StatusBean statusBean : statusList) {
                if (statusBean.getKey().equals(key)) {
                    statusList.remove(statusBean);
                    return;
                }
            }
        }
    }


    /**
     * Returns the value set in setInvoiceInfo, false before any detail has loaded.
     */
    public boolean getSignature() {
        return showSignature;
    }

    /**
     * Adds signature entries only for type codes "08", "10" or "14", and only when checkStatus is
     * 2. The outer test lets every non-two-character code through, but those never equal these
     * codes. The attachment type must also contain "1" with elecPdfLegal "1", or "2" with
     * elecOfdInvalid "1".
     */
    public void setSignature(int signature) {
        StatusBean statusBean;
        //查验的整体状态为未通过的时候，下面的都不需要做判断
        if (invoiceType == null || invoiceType.trim().length() != 2 || invoiceDetail.getCheckStatus() == 2) {
            if (("08".equals(invoiceType) || "10".equals(invoiceType) || "14".equals(invoiceType)) && !TextUtils.isEmpty(invoiceDetail.getOriginalAttachmentType()) &&
                    ((invoiceDetail.getOriginalAttachmentType().contains("1") && "1".equals(invoiceDetail.getElecPdfLegal())) ||
                            (invoiceDetail.getOriginalAttachmentType().contains("2") && "1".equals(invoiceDetail.getElecOfdInvalid())))) {
                ForegroundColorSpan colorSpanRed = new ForegroundColorSpan(redColor);
                // 0 gives a red no_signature entry. 1 and 3 give green entries with red invalid or
                // valid_disharmony suffixes. 2 gives green signature_valid. Anything else,
                // including -1 from a null signFlag, adds a red unknown suffix.
                switch (signature) {
                    case 0:
                        statusBean = new StatusBean("signature");
                        statusBean.setIconStatus(1);
                        statusBean.setIconColor(redColor);
                        statusBean.setTextColor(redColor);
                        statusBean.setStatusText(getString(R.string.no_signature));


                        break;
                    case 1:
                        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(getString(R.string.brackets_left) + getString(R.string.invalid) + getString(R.string.brackets_right));
                        spannableStringBuilder.setSpan(colorSpanRed, 0, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        statusBean = new StatusBean("signature");
                        statusBean.setIconStatus(2);
                        statusBean.setIconColor(greenColor);
                        statusBean.setTextColor(greenColor);
                        statusBean.setStatusText(getString(R.string.signature));
                        statusBean.setStringBuilder(spannableStringBuilder);

                        break;
                    case 2:
                        statusBean = new StatusBean("signature");
                        statusBean.setIconStatus(2);
                        statusBean.setIconColor(greenColor);
                        statusBean.setTextColor(greenColor);
                        statusBean.setStatusText(getString(R.string.signature_valid));
                        break;
                    case 3:
                        SpannableStringBuilder spannableStringBuilder1 = new SpannableStringBuilder(getString(R.string.brackets_left) + getString(R.string.valid_disharmony) + getString(R.string.brackets_right));
                        spannableStringBuilder1.setSpan(colorSpanRed, 0, spannableStringBuilder1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        statusBean = new StatusBean("signature");
                        statusBean.setIconStatus(2);
                        statusBean.setIconColor(greenColor);
                        statusBean.setTextColor(greenColor);
                        statusBean.setStatusText(getString(R.string.signature));
                        statusBean.setStringBuilder(spannableStringBuilder1);

                        break;
                    default:
                        SpannableStringBuilder spannableStringBuilder2 = new SpannableStringBuilder(getString(R.string.brackets_left) + getString(R.string.unknown) + getString(R.string.brackets_right));
                        spannableStringBuilder2.setSpan(colorSpanRed, 0, spannableStringBuilder2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        statusBean = new StatusBean("signature");
                        statusBean.setIconStatus(2);
                        statusBean.setIconColor(greenColor);
                        statusBean.setTextColor(greenColor);
                        statusBean.setStatusText(getString(R.string.signature));
                        statusBean.setStringBuilder(spannableStringBuilder2);
                        break;
                }

                updateStatus(statusBean);

                // The seal entry is added only when the attachment type contains "1". It is green
                // with invoice_seal when signatureFlag contains "1", and red with
                // null_invoice_seal when that flag is empty or lacks "1".
                if (invoiceDetail.getOriginalAttachmentType().contains("1")) {
                    statusBean = new StatusBean("signatureSeal");
                    if (!TextUtils.isEmpty(invoiceDetail.getSignatureFlag()) && invoiceDetail.getSignatureFlag().contains("1")) {
                        statusBean.setIconStatus(2);
                        statusBean.setIconColor(greenColor);
                        statusBean.setTextColor(greenColor);
                        statusBean.setStatusText(getString(R.string.invoice_seal));
                    } else {
                        statusBean.setIconStatus(1);
                        statusBean.setIconColor(redColor);
                        statusBean.setTextColor(redColor);
                        statusBean.setStatusText(getString(R.string.null_invoice_seal));
                    }

                    updateStatus(statusBean);

                }
            }
        }
    }


    /**
     * 签名原件的预处理 , 类型后跟的状态
     * 目前可判断 1 2 3 4 的
     */
    void pretreatmentOriginalStatus() {
        //查验的整体状态为未通过的时候，下面的都不需要做判断
        if (invoiceType == null || invoiceType.trim().length() != 2 || invoiceDetail.getCheckStatus() == 2) {
            // The same gate as setSignature applies. A certificateStatus containing a comma holds
            // one status per attachment type and is merged into one code. Without a comma, the
            // value, even null or empty, goes to setOriginalAttachment unchanged.
            if (!(invoiceDetail.getCertificateStatus() == null || TextUtils.isEmpty(invoiceDetail.getCertificateStatus()))
                    && invoiceDetail.getCertificateStatus().contains(",")) {//逗号分隔的多个原件状态
                String[] status;
                // A bare "," becomes ["-1", "-1"], and ",1" becomes ["-1", "1"]. "1," becomes
                // ["1", "-1"]. replace strips every comma, so only these edge forms avoid split,
                // which would drop a trailing empty part.
                if (",".equals(invoiceDetail.getCertificateStatus())) {
                    status = new String[]{"-1", "-1"};
                } else if (invoiceDetail.getCertificateStatus().startsWith(",")) {
                    String s = invoiceDetail.getCertificateStatus().replace(",", "");
                    status = new String[]{"-1", s};
                } else if (invoiceDetail.getCertificateStatus().endsWith(",")) {
                    String s = invoiceDetail.getCertificateStatus().replace(",", "");
                    status = new String[]{s, "-1"};
                } else {
                    status = invoiceDetail.getCertificateStatus().split(",");
                }

                // Parsed in parallel with status: types[i] describes status[i].
                String[] types = invoiceDetail.getOriginalAttachmentType().split(",");

                // Equal statuses collapse to one code. For example "1,1" sends "1", and "," sends
                // "-1", which reaches setOriginalAttachment's last branch.
                if (status[0].equals(status[1])) {
                    setOriginalAttachment(status[0]);
                } else {
                    // Each type digit is prefixed to its status: '1' + "0" is string concatenation
                    // giving "10". A missing or -1 status becomes digit plus "3", and unknown
                    // types use digit 4. Example: types "1,3" with statuses ["-1", "1"] give "13"
                    // + "31", which is "1331".
                    StringBuilder stringBuilder = new StringBuilder();
                    String s;
                    for (int i = 0; i < types.length; i++) {
                        String type = types[i];
                        switch (type) {
                            case "1":
                                if (!TextUtils.isEmpty(status[i]) && !"-1".equals(status[i])) {
                                    s = '1' + status[i];
                                } else {
                                    s = "13";
                                }
                                stringBuilder.append(s);
                                break;
                            case "2":
                                if (!TextUtils.isEmpty(status[i]) && !"-1".equals(status[i])) {
                                    s = '2' + status[i];
                                } else {
                                    s = "23";
                                }
                                stringBuilder.append(s);
                                break;
                            case "3":
                                if (!TextUtils.isEmpty(status[i]) && !"-1".equals(status[i])) {
                                    s = '3' + status[i];
                                } else {
                                    s = "33";
                                }
                                stringBuilder.append(s);
                                break;
                            default:
                                if (!TextUtils.isEmpty(status[i]) && !"-1".equals(status[i])) {
                                    s = '4' + status[i];
                                } else {
                                    s = "43";
                                }
                                stringBuilder.append(s);
                                break;
                        }
                    }
                    setOriginalAttachment(stringBuilder.toString());
                }
            } else {
                // Without a comma, one status covers the invoice, and setOriginalAttachment
                // handles it as a single code.
                setOriginalAttachment(invoiceDetail.getCertificateStatus());
            }

        } else {
            // Two-character types that fail inspection lose the original entry. The attachment
            // fragment's original value is left as it was.
            removeStatus("original");
        }

    }


    /**
     * Zero shows the bare label; otherwise a middle dot and the count follow, for example count 3
     * gives the label, a space, then "·3".
     */
    public void setAttachmentCount(int attachmentCount) {
        this.attachmentCount = attachmentCount;
        if (attachmentCount == 0) {
            binding.tvInvoiceAttachment.setText(getString(R.string.image_attachment));
        } else {
            binding.tvInvoiceAttachment.setText(getString(R.string.image_attachment) + " " + "\u00b7" + attachmentCount);
        }
    }

    public int getAttachmentCount() {
        return attachmentCount;
    }

    public String getOriginalAttachmentsId() {
        return originalAttachmentsId;
    }

    @Override
    public void onAddAttachmentSuccess() {

    }

    @Override
    public void onAddAttachmentFailed(String errorMsg) {

    }

    @Override
    public void showInvoiceDetail(InvoiceDetailBean invoiceDetail) {

    }

    @Override
    public void saveSuccess() {

    }

    /**
     * The listing original value captured by setInvoiceInfo, null before the first load.
     */
    public String getListingOriginalAttachments() {
        return listingOriginalAttachments;
    }

    /**
     * Reflects the intent extra until setInvoiceInfo overwrites it with the server lock flag.
     */
    public boolean isLimitUploadFile() {
        return isLimitUploadFile;
    }

    @Override
    public void confirmOriginalSuccess() {

    }

    @Override
    public void showAttachList(String processId, List<AttachItem> attachItems) {

    }


    /**
     * While the save button is visible, back asks to cancel editing instead of closing. Otherwise,
     * when opened with isEdit 1, the detail bean goes back to the caller as JSON under
     * "inputDeduction" with RESULT_OK. A null bean closes the screen without setting any result.
     */
    @Override
    public void onBackPressed() {
        if (binding.saveButton.getVisibility() == View.VISIBLE) {
            cancelEdit();
        } else {
            if (isInputDeductionEdit == 1) {
                InvoiceDetailBean detailBean = getInvoiceDetail();
                if (detailBean != null) {
                    // The screen stays open when a strategy is set but useMoney is empty, "null"
                    // or numerically zero. compareTo ignores scale, so "0.00" counts as zero. A
                    // non-numeric useMoney makes the BigDecimal constructor throw
                    // NumberFormatException.
                    if (!TextUtils.isEmpty(detailBean.getStrategyType()) && (TextUtils.isEmpty(detailBean.getUseMoney()) || "null".equals(detailBean.getUseMoney()) ||
                            new BigDecimal(detailBean.getUseMoney()).compareTo(new BigDecimal(0)) == 0)) {//选择使用额度，但是使用额度为空或者为0
                        PopupWindows.showDialog(InvoiceDetailActivity.this, getString(R.string.tips_now_use_money), "",
                                new String[]{getString(R.string.affirm)}, false, false, (v, position) -> {
                                    setUseMoney();
                                });
                        // Returning skips super.onBackPressed, so the screen stays open until the
                        // user goes back again after setUseMoney.
                        return;
                    }
                    Intent intent = new Intent();
                    intent.putExtra("inputDeduction", GsonUtils.Java2Json(detailBean));
                    setResult(RESULT_OK, intent);
                }
            }
            super.onBackPressed();
        }
    }

    /**
     * Reads the detail fragment's current data with the same mapping as judge; each fragment
     * decides whether it can return null.
     */
    private InvoiceDetailBean getInvoiceDetail() {
        if(invoiceType.trim().length()==2){
            switch (invoiceType) {
                case "61":
                    return ((AirTransportElectronicTicketFragment) detailFragment).getDetailData();
                case "62":
                    return ((TrainElectronicTicketFragment) detailFragment).getDetailData();
                default:
                    return ((InvoiceDetailFragment) detailFragment).getDetailData();
            }
        }else {
            switch (invoiceType) {
                case "001":
                    return ((UniversalPrintFragment) detailFragment).getDetailData();
                case "002":
                    return ((UniversalFixedAmountFragment) detailFragment).getDetailData();
                case "003":
                    return ((TaxiFragment) detailFragment).getDetailData();
                case "004":
                    return ((AirTransportTicketFragment) detailFragment).getDetailData();
                case "005":
                    return ((TrainTicketFragment) detailFragment).getDetailData();
                case "007":
                    return ((BusTicketFragment) detailFragment).getDetailData();
                case "008":
                    return ((RoadBridgeTollFragment) detailFragment).getDetailData();
                case "011":
                    return ((UniversalPrintElectronicFragment) detailFragment).getDetailData();
                case "012":
                    return ((BlockchainFragment) detailFragment).getDetailData();
                case "013":
                    return ((FerryTicketFragment) detailFragment).getDetailData();
                case "014":
                    return ((OtherInvoiceFragment) detailFragment).getDetailData();
                case "015":
                    return ((FinancialElectronicFragment) detailFragment).getDetailData();
                case "016":
                    return ((TaxPaymentFragment) detailFragment).getDetailData();
                case "017":
                    return ((CustomsPaymentFragment) detailFragment).getDetailData();
                case "018":
                    return ((UniversalFixedAmountHandFragment) detailFragment).getDetailData();
                default:
                    return ((OtherInvoiceFragment) detailFragment).getDetailData();
            }
        }

    }

    /**
     * Enters edit mode only for codes whose trimmed length is not 2; two-character codes have no
     * edit path. Save-button visibility then acts as the edit-mode flag that onBackPressed checks.
     */
    private void modifyChange() {
        TrackerUtils.sendActionEvent("发票详情", "修改");

        if (invoiceType != null) {
            if(invoiceType!=null&&invoiceType.trim().length()!=2){
                switch (invoiceType) {
                    case "001":
                        ((UniversalPrintFragment) detailFragment).enableEdit();
                        break;
                    case "002":
                        ((UniversalFixedAmountFragment) detailFragment).enableEdit();
                        break;
                    case "003":
                        ((TaxiFragment) detailFragment).enableEdit();
                        break;
                    case "004":
                        ((AirTransportTicketFragment) detailFragment).enableEdit();
                        break;
                    case "005":
                        ((TrainTicketFragment) detailFragment).enableEdit();
                        break;
                    case "007":
                        ((BusTicketFragment) detailFragment).enableEdit();
                        break;
                    case "008":
                        ((RoadBridgeTollFragment) detailFragment).enableEdit();
                        break;
                    case "011":
                        ((UniversalPrintElectronicFragment) detailFragment).enableEdit();
                        break;
                    case "012":
                        ((BlockchainFragment) detailFragment).enableEdit();
                        break;
                    case "013":
                        ((FerryTicketFragment) detailFragment).enableEdit();
                        break;
                    case "014":
                        ((OtherInvoiceFragment) detailFragment).enableEdit();
                        break;
                    case "015":
                        ((FinancialElectronicFragment) detailFragment).enableEdit();
                        break;
                    case "016":
                        ((TaxPaymentFragment) detailFragment).enableEdit();
                        break;
                    case "017":
                        ((CustomsPaymentFragment) detailFragment).enableEdit();
                        break;
                    case "018":
                        ((UniversalFixedAmountHandFragment) detailFragment).enableEdit();
                        break;
                    default:
                        ((OtherInvoiceFragment) detailFragment).enableEdit();
                        break;
                }
                // setFinishModify undoes each of these four changes.
                binding.title.setRightTextVisibility(View.GONE);
                binding.title.setBackText(getString(R.string.cancel));
                binding.title.setBackDrawable(-1);
                binding.saveButton.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Called from the use-money dialog in onBackPressed. It uses the same mapping as judge, so the
     * cast matches whichever fragment was created.
     */
    private void setUseMoney() {
        if(invoiceType.trim().length()==2){
            switch (invoiceType) {
                case "61":
                    ((AirTransportElectronicTicketFragment) detailFragment).setUseMoney();
                    break;
                case "62":
                    ((TrainElectronicTicketFragment) detailFragment).setUseMoney();
                    break;
                default:
                    ((InvoiceDetailFragment) detailFragment).setUseMoney();
                    break;
            }
        }else{
            switch (invoiceType) {
                case "001":
                    ((UniversalPrintFragment) detailFragment).setUseMoney();
                    break;
                case "002":
                    ((UniversalFixedAmountFragment) detailFragment).setUseMoney();
                    break;
                case "003":
                    ((TaxiFragment) detailFragment).setUseMoney();
                    break;
                case "004":
                    ((AirTransportTicketFragment) detailFragment).setUseMoney();
                    break;
                case "005":
                    ((TrainTicketFragment) detailFragment).setUseMoney();
                    break;
                case "007":
                    ((BusTicketFragment) detailFragment).setUseMoney();
                    break;
                case "008":
                    ((RoadBridgeTollFragment) detailFragment).setUseMoney();
                    break;
                case "011":
                    ((UniversalPrintElectronicFragment) detailFragment).setUseMoney();
                    break;
                case "012":
                    ((BlockchainFragment) detailFragment).setUseMoney();
                    break;
                case "013":
                    ((FerryTicketFragment) detailFragment).setUseMoney();
                    break;
                case "014":
                    ((OtherInvoiceFragment) detailFragment).setUseMoney();
                    break;
                case "015":
                    ((FinancialElectronicFragment) detailFragment).setUseMoney();
                    break;
                case "016":
                    ((TaxPaymentFragment) detailFragment).setUseMoney();
                    break;
                case "017":
                    ((CustomsPaymentFragment) detailFragment).setUseMoney();
                    break;
                case "018":
                    ((UniversalFixedAmountHandFragment) detailFragment).setUseMoney();
                    break;
                default:
                    ((OtherInvoiceFragment) detailFragment).setUseMoney();
                    break;
            }
        }
    }


    /**
     * 获取当前显示的Fragment
     *
     * @return 0为详情，1为附件
     */
    public int getCurrentFragment() {

        // Returns the pager's current index; the value is only meaningful after initData has set
        // the adapter.
        return binding.viewPager.getCurrentItem();
    }

    @Override
    public void showScanCodeResult(ScanCodeResultBean scanCodeResultBean) {

    }

    @Override
    public void showDeductionType(List<DeductionTypeBean> results) {

    }

    /**
     * Tracks leaving the page before the superclass pauses.
     */
    @Override
    protected void onPause() {
        TrackerUtils.sendActionPage("发票详情", "离开页面");
        super.onPause();
    }

    /**
     * Tracks entering the page after the superclass resumes, so this runs on every return to the
     * screen, not only on first creation.
     */
    @Override
    protected void onResume() {
        super.onResume();
        TrackerUtils.sendActionPage("发票详情", "进入页面");

    }
}
