/*
 * Shows the recognition result of an invoice photo as one or more pages in a ViewPager2, and
 * controls leaving the screen. initData reads the mode and image path from the intent. It then
 * either asks AddInvoicePresenter to recognise the file or, when the path is empty or the file is
 * missing, passes a failed result straight to showPhotoRecognitionResult. The IAddInvoiceView
 * callbacks clean the amount fields, wrap each invoice in a ConfirmNonVATFragment and rebuild the
 * adapter over the shared fragments list. next and onBackPressed check each fragment's
 * checkStatus.
 */
package com.belvavik.olinking.application.invoice;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.viewpager2.widget.ViewPager2;

import com.belvavik.olinking.R;
import com.belvavik.olinking.application.invoice.adapter.ConfirmViewPageAdapter;
import com.belvavik.olinking.application.invoice.bean.InvoiceDetailBean;
import com.belvavik.olinking.application.invoice.bean.InvoiceTypeBean;
import com.belvavik.olinking.application.invoice.bean.ManualAddInvoiceBean;
import com.belvavik.olinking.application.invoice.bean.PhotoDistinguishBean;
import com.belvavik.olinking.application.invoice.ivew.IAddInvoiceView;
import com.belvavik.olinking.application.invoice.presenter.AddInvoicePresenter;
import com.belvavik.olinking.base.BasicActivity;
import com.belvavik.olinking.customerview.LoadingDialogs;
import com.belvavik.olinking.customerview.PopupWindows;
import com.belvavik.olinking.databinding.ActivityConfirmNonVatactivityBinding;
import com.belvavik.olinking.utils.TrackerUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 非增票发票识别信息确认
 */
public class ConfirmNonVATActivity extends BasicActivity<ActivityConfirmNonVatactivityBinding> implements IAddInvoiceView {

    /**
     * Created in initData with this activity for both constructor arguments; the activity
     * implements IAddInvoiceView to receive the presenter's results.
     */
    AddInvoicePresenter mPresenter;

    ConfirmViewPageAdapter pageAdapter;

    List<ConfirmNonVATFragment> fragments;//发票确认信息的fragment

    String invoiceType;//发票类型
    String invoiceTypeName;//发票类型名称
    int distinguish_type;//识别的类型

    @Override
    public ActivityConfirmNonVatactivityBinding initView(Bundle savedInstanceState) {
        return ActivityConfirmNonVatactivityBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {

        // Every value other than 2 takes the mixed recognition branch below; a missing extra
        // becomes 2.
        distinguish_type = getIntent().getIntExtra("invoice_distinguish_type", 2);//设置默认值
        invoiceType = getIntent().getStringExtra("invoice_type");
        invoiceTypeName = getIntent().getStringExtra("invoice_type_name");
        String imagePath = getIntent().getStringExtra("img");

        mPresenter = new AddInvoicePresenter(this, this);
        fragments = new ArrayList<>();
        // Registered before any adapter exists. The title reads fragments.size() each time a page
        // is selected, so it stays correct after pages are added; selecting position 2 of 5
        // formats the title with 3 and 5.
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                binding.title.setTitleText(getString(R.string.number_of_pages, position + 1, fragments.size()));
            }
        });

        // Mode 2 uses single non-VAT recognition with the type and type name from the intent. The
        // title is set to page 1 of 1 up front because this path adds one page.
        if (distinguish_type == 2) {
            binding.title.setTitleText(getString(R.string.number_of_pages, 1, 1));
            if (!TextUtils.isEmpty(imagePath)) {
                File file = new File(imagePath);
                if (file.exists()) {
                    mPresenter.invoicePhotoRecognitionNonVat(invoiceType, invoiceTypeName, file.getName(), file);
                } else {
                    // A missing file is treated as a failed recognition: a bean with flag false
                    // and the failure message still becomes a page, so the pager is not left
                    // empty.
                    InvoiceDetailBean bean = new InvoiceDetailBean();
                    bean.setFlag(false);
                    bean.setMessage(getString(R.string.recognition_failed));
                    showPhotoRecognitionResult(bean);
                }
            } else {
                InvoiceDetailBean bean = new InvoiceDetailBean();
                bean.setFlag(false);
                bean.setMessage(getString(R.string.recognition_failed));
                showPhotoRecognitionResult(bean);
            }

        } else {
            // Any other mode sends the file to mixed recognition, whose result can hold several
            // invoices and is handled by showMixPhotoRecognitionResult.
            if (!TextUtils.isEmpty(imagePath)) {
                File file = new File(imagePath);
                if (file.exists()) {
                    mPresenter.invoicePhotoRecognitionMix(file.getName(), file);
                } else {
                    InvoiceDetailBean bean = new InvoiceDetailBean();
                    bean.setFlag(false);
                    bean.setMessage(getString(R.string.recognition_failed));
                    showPhotoRecognitionResult(bean);
                }
            } else {
                InvoiceDetailBean bean = new InvoiceDetailBean();
                bean.setFlag(false);
                bean.setMessage(getString(R.string.recognition_failed));
                showPhotoRecognitionResult(bean);
            }
        }
    }

    /**
     * 点击下一步  跳到下个未填完的地方
     */
    public boolean next(int position) {
        // Indexes are collected in list order, so uncompleteNum is ascending. indexOf returns the
        // fragment's own position, because each page is a separate instance and Fragment equality
        // is identity.
        List<Integer> uncompleteNum = new ArrayList<Integer>();
        for (ConfirmNonVATFragment fragment : fragments) {//获取未填完的标志
            if (fragment.checkStatus()) {
                uncompleteNum.add(fragments.indexOf(fragment));
            }
        }
        if (uncompleteNum.isEmpty()) {//全部填完  继续下一步
            return true;
        } else {
            // Jumps to the first flagged page after the current one, or wraps to the lowest
            // flagged page. Example: with flagged pages 0 and 3, position 1 goes to 3; position 3
            // has no greater index and wraps to 0. The method returns false whenever any page is
            // flagged.
            for (Integer num : uncompleteNum) {
                if (num > position) {
                    binding.viewPager.setCurrentItem(num);
                    return false;
                }
            }
            binding.viewPager.setCurrentItem(uncompleteNum.get(0));
            return false;
        }
    }

    @Override
    public void onBackPressed() {

        boolean check = true;
        for (ConfirmNonVATFragment fragment : fragments) {
            if (fragment.checkStatus()) {
                check = false;
                break;
            }
        }
        if (check) {
            super.onBackPressed();
        } else {
            PopupWindows.showPopWindow(this, getString(R.string.confirm_quit_invoice), null, new String[]{getString(R.string.common_no),
                    getString(R.string.common_yes)}, (view, position) -> {
                // Index 1 is the second button, the yes label. Any other index leaves the activity
                // open.
                if (position == 1) {
                    super.onBackPressed();
                }
            });
        }
    }

    /**
     * 判断是否为数字
     */
    public String verifyNumber(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        // Dashes are removed only for the match; a match returns the original text. Example:
        // "-12.50" becomes "12.50", matches, and "-12.50" is returned. "12" fails because the
        // pattern needs digits, one more character and digits, so it becomes "".
        String regex = "\\d+.\\d+";
        String replaceStr = str.replace("-", "");
        if (replaceStr.matches(regex)) {
            return str;
        } else {
            return "";
        }
    }

    @Override
    public void showPhotoRecognitionResult(InvoiceDetailBean bean) {

        // Also runs for the locally built failure bean. With null amounts, verifyNumber returns
        // "", so these five amount fields reach the fragment as strings.
        ConfirmNonVATFragment confirmNonVATFragment = new ConfirmNonVATFragment();
        Bundle bundle = new Bundle();
        bean.setTotal(verifyNumber(bean.getTotal()));
        bean.setFare(verifyNumber(bean.getFare()));
        bean.setDevFund(verifyNumber(bean.getDevFund()));
        bean.setFuelSurcharge(verifyNumber(bean.getFuelSurcharge()));
        bean.setOtherTax(verifyNumber(bean.getOtherTax()));
        bundle.putSerializable("invoice", bean);
        bundle.putInt("invoice_distinguish_type", distinguish_type);
        confirmNonVATFragment.setArguments(bundle);

        // Each call rebuilds the adapter over the growing list. Unlike the mixed path, no position
        // argument is stored here.
        fragments.add(confirmNonVATFragment);
        pageAdapter = new ConfirmViewPageAdapter(this, fragments);
        binding.viewPager.setAdapter(pageAdapter);
        binding.viewPager.setOffscreenPageLimit(1);
        dismissLoading();
    }

    @Override
    public void showMixPhotoRecognitionResult(List<InvoiceDetailBean> invoices) {
        // A null or empty list adds no pages but still sets the adapter, so the title is formatted
        // with 1 and 0.
        if (null != invoices && !invoices.isEmpty()) {
            for (int i = 0; i < invoices.size(); i++) {

                ConfirmNonVATFragment confirmNonVATFragment = new ConfirmNonVATFragment();
                Bundle bundle = new Bundle();
                invoices.get(i).setTotal(verifyNumber(invoices.get(i).getTotal()));
                invoices.get(i).setFare(verifyNumber(invoices.get(i).getFare()));
                invoices.get(i).setDevFund(verifyNumber(invoices.get(i).getDevFund()));
                invoices.get(i).setFuelSurcharge(verifyNumber(invoices.get(i).getFuelSurcharge()));
                invoices.get(i).setOtherTax(verifyNumber(invoices.get(i).getOtherTax()));
                bundle.putSerializable("invoice", invoices.get(i));
                bundle.putInt("invoice_distinguish_type", distinguish_type);
                bundle.putInt("position", i);
                confirmNonVATFragment.setArguments(bundle);

                fragments.add(confirmNonVATFragment);
            }
        }

        binding.title.setTitleText(getString(R.string.number_of_pages, 1, fragments.size()));
        pageAdapter = new ConfirmViewPageAdapter(this, fragments);
        binding.viewPager.setAdapter(pageAdapter);
        // ViewPager2 rejects a limit below 1 other than its default constant, so an empty list
        // still passes 1. With n pages the limit is n, which keeps every page within range of the
        // current one.
        binding.viewPager.setOffscreenPageLimit(Math.max(1, fragments.size()));
        dismissLoading();

    }

    @Override
    public void showPhotoDistinguisAddInvoiceResult(PhotoDistinguishBean bean) {

    }

    @Override
    public void onAddAttachmentSuccess() {

    }

    @Override
    public void onAddAttachmentFailed(String error) {

    }

    @Override
    public void showManualAddInvoiceResult(ManualAddInvoiceBean bean, String message) {

    }

    @Override
    public void showInvoiceType(List<InvoiceTypeBean> invoiceTypeBeans, String message) {

    }

    @Override
    public void showLoading(String message) {
        if (!LoadingDialogs.isShow()) {
            LoadingDialogs.createLoadingDialog(ConfirmNonVATActivity.this, "正在处理...");
        }
    }

    @Override
    public void showManualAddNonVatInvoice(InvoiceDetailBean bean, String message) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the leave event in onPause, so each visible period of the page is reported
        // as one enter and one leave.
        TrackerUtils.sendActionPage("非增票确认发票", "进入页面");
    }

    @Override
    protected void onPause() {
        super.onPause();
        TrackerUtils.sendActionPage("非增票确认发票", "离开页面");
    }
}
