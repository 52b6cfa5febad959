/*
 * Drives batch invoice recognition. It uploads the passed data list, or resumes polling when a
 * checkId arrives in the intent, and shows one RecognitionFragment per invoice in a ViewPager2.
 * BatchInvoicePresenter calls back into the view methods here. showRecognition builds the pages on
 * its first call and afterwards only updates them, re-polling every second while the check status
 * is 0. The isRecognition and isCancel flags, shared by the poll callback, back handling and
 * onDestroy, decide whether leaving needs confirmation and stop further polls. When no check id
 * comes back, or a second retry is reached, a single placeholder page with status 3 is shown
 * instead.
 */
package com.belvavik.olinking.application.invoice;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.viewpager2.widget.ViewPager2;

import com.belvavik.olinking.R;
import com.belvavik.olinking.application.invoice.adapter.BatchViewPageAdapter;
import com.belvavik.olinking.application.invoice.bean.BatchRecognitionBean;
import com.belvavik.olinking.application.invoice.bean.InvoiceDetailBean;
import com.belvavik.olinking.application.invoice.ivew.IBatchInvoiceView;
import com.belvavik.olinking.application.invoice.presenter.BatchInvoicePresenter;
import com.belvavik.olinking.base.BasicActivity;
import com.belvavik.olinking.customerview.PopupWindows;
import com.belvavik.olinking.databinding.ActivityBatchRecognitionBinding;
import com.belvavik.olinking.utils.TrackerUtils;

import java.util.ArrayList;
import java.util.List;

/*
发票批量识别页面
 */
public class BatchRecognitionActivity extends BasicActivity<ActivityBatchRecognitionBinding> implements IBatchInvoiceView {

    BatchInvoicePresenter mPresenter;
    /**
     * Pages in the same order as invoiceList. The field stays null until the first result builds
     * them, and that null check is what separates first build from later updates.
     */
    List<RecognitionFragment> fragments;
    /**
     * Invoices from the latest result; getInvoice searches it, and later results replace it only
     * when they carry a non-null list.
     */
    List<InvoiceDetailBean> invoiceList;
    /**
     * Starts from the intent and is replaced by the id returned from the upload. Every poll,
     * cancel and fragment bundle uses the current value.
     */
    String checkId;
    int checkType = 0; /*批量识别类型*/
    BatchViewPageAdapter pageAdapter;

    private String invoiceType;

    @Override
    public ActivityBatchRecognitionBinding initView(Bundle savedInstanceState) {
        return ActivityBatchRecognitionBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        mPresenter = new BatchInvoicePresenter(this, this);
        invoiceType = getIntent().getStringExtra("invoice_type");
        checkId = getIntent().getStringExtra("checkId");
        // The raw list extra is used only for the upload, when no checkId was supplied.
        List dataList = (List) getIntent().getSerializableExtra("data");

        // "10" is tested first and gives 1. Any other three-character type, e.g. "101", gives 3,
        // and anything else, e.g. "04", keeps 0.
        if ("10".equals(invoiceType)) {
            checkType = 1;
        } else if (invoiceType.length() == 3) {
            checkType = 3;
        }
        // The title shows the 1-based page number over the page count, e.g. the third of five
        // pages reads 3/5. Before fragments exist, page changes leave the title alone.
        binding.viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if (fragments != null) {
                    titleChange(String.valueOf(position + 1), String.valueOf(fragments.size()));
                }
            }
        });
        showLoading("");
        // Without a checkId the list is uploaded first and the id comes back through
        // batchRecognition. With one, polling starts directly.
        if (TextUtils.isEmpty(checkId)) {
            mPresenter.batchRecognitionUpload(checkType, invoiceType, dataList);
        } else {
            mPresenter.batchRecognitionProgress(checkType, checkId);
        }
    }

    @Override
    public void batchRecognition(String checkId, String errorMsg) {
        // The returned id replaces the field so later polls and fragment bundles use it.
        if (!TextUtils.isEmpty(checkId)) {
            this.checkId = checkId;
            mPresenter.batchRecognitionProgress(checkType, checkId);
        } else {
            // The placeholder is built only if no pages exist yet, so a late failure does not
            // replace pages already shown.
            if (fragments == null) {
                fragments = new ArrayList<>();
                RecognitionFragment fragment = new RecognitionFragment();
                Bundle bundle = new Bundle();
                bundle.putString("invoiceType", invoiceType);
                bundle.putString("checkId", this.checkId);
                // The placeholder is invoice number 1 with status 3, carrying errorMsg or the
                // generic recognition-failed text.
                InvoiceDetailBean invoice = new InvoiceDetailBean();
                invoice.setNo(1);
                invoice.setInvoiceType(invoiceType);
                invoice.setStatus(3);
                if (!TextUtils.isEmpty(errorMsg)) {
                    invoice.setMsg(errorMsg);
                } else {
                    invoice.setMsg(getString(R.string.recognition_failed));
                }
                invoiceList = new ArrayList<>();
                invoiceList.add(invoice);
                bundle.putSerializable("invoice", invoice);
                fragment.setArguments(bundle);
                fragments.add(fragment);
                pageAdapter = new BatchViewPageAdapter(this, fragments);
                binding.viewPager2.setAdapter(pageAdapter);
            }
            dismissLoading();
        }
    }

    @Override
    public void showRecognition(BatchRecognitionBean batchRecognition) {
        // On the first result, one page is built per invoice, each receiving invoiceType, checkId
        // and its own invoice in its arguments.
        if (fragments == null) {
            fragments = new ArrayList<>();
            invoiceList = batchRecognition.getInvoices();
            if (invoiceList != null) {
                // The title total here comes from getInvoiceNum, not from the list size. Page
                // changes later recompute it from fragments.size().
                titleChange("1", String.valueOf(batchRecognition.getInvoiceNum()));
                for (InvoiceDetailBean invoice : invoiceList) {
                    RecognitionFragment fragment = new RecognitionFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("invoiceType", invoiceType);
                    bundle.putString("checkId", checkId);
                    bundle.putSerializable("invoice", invoice);
                    fragment.setArguments(bundle);
                    fragments.add(fragment);
                }
                pageAdapter = new BatchViewPageAdapter(this, fragments);
                binding.viewPager2.setAdapter(pageAdapter);
                // With more than one invoice, the offscreen limit covers every page, so ViewPager2
                // keeps all of them created and later results can update each one.
                if (invoiceList.size() > 1) {
                    binding.viewPager2.setOffscreenPageLimit(invoiceList.size());
                }

            } else {
                // A result with no invoice list gets the same single status-3 placeholder, always
                // with the generic failure text.
                RecognitionFragment fragment = new RecognitionFragment();
                Bundle bundle = new Bundle();
                bundle.putString("invoiceType", invoiceType);
                bundle.putString("checkId", checkId);
                InvoiceDetailBean invoice = new InvoiceDetailBean();
                invoice.setNo(1);
                invoice.setInvoiceType(invoiceType);
                invoice.setStatus(3);
                invoice.setMsg(getString(R.string.recognition_failed));
                invoiceList = new ArrayList<>();
                invoiceList.add(invoice);
                bundle.putSerializable("invoice", invoice);
                fragment.setArguments(bundle);
                fragments.add(fragment);
                pageAdapter = new BatchViewPageAdapter(this, fragments);
                binding.viewPager2.setAdapter(pageAdapter);
            }

        } else {
            // A later result keeps the previous list if it carries none. Each page is then updated
            // with the invoice whose number matches its own, and pages whose invoiceDetail is
            // still null are skipped.
            if (batchRecognition.getInvoices() != null) {
                invoiceList = batchRecognition.getInvoices();
            }
            for (RecognitionFragment fragment : fragments) {
                for (InvoiceDetailBean invoiceDetailBean : invoiceList) {
                    if (fragment.invoiceDetail != null && fragment.invoiceDetail.getNo() == invoiceDetailBean.getNo()) {
                        fragment.updateData(invoiceDetailBean);
                    }
                }
            }
        }
        // A total of 0 shows a full bar. Otherwise the bar shows count over total, e.g. count 2 of
        // total 5 fills two fifths.
        if (batchRecognition.getTotal() == 0) {
            binding.progressBar.setMax(100);
            binding.progressBar.setProgress(100);
        } else {
            binding.progressBar.setMax(batchRecognition.getTotal());
            binding.progressBar.setProgress(batchRecognition.getCount());
        }

        // Status 0 keeps polling: the next request is posted one second later on handler and is
        // skipped if isCancel was set meanwhile. Any other status ends polling and fills the bar
        // to its total.
        if (batchRecognition.getCheckStatus() == 0) {
            isRecognition = false;
            handler.postDelayed(() -> {
                if (!isCancel) {
                    mPresenter.batchRecognitionProgress(checkType, checkId);
                }
            }, 1000);
        } else {
            isRecognition = true;
            if (batchRecognition.getTotal() == 0) {
                binding.progressBar.setMax(100);
                binding.progressBar.setProgress(100);
            } else {
                binding.progressBar.setMax(batchRecognition.getTotal());
                binding.progressBar.setProgress(batchRecognition.getTotal());
            }
        }
    }

    @Override
    public void showRecognitionConfirm() {
    }

    @Override
    public void recognitionCancel() {
        this.finish();
    }

    /**
     * isRecognition turns true once a result with a nonzero check status arrives. isCancel blocks
     * queued polls after a cancel or destroy.
     */
    volatile boolean isRecognition;
    volatile boolean isCancel;
    /**
     * Counts retries made through retryRecognition. This class never resets it, so only one extra
     * poll happens per activity.
     */
    int retryCount = 0;
    /**
     * Created on the thread that constructs the activity, so the delayed polls run on that
     * thread's looper.
     */
    private final Handler handler = new Handler();

    @Override
    public void retryRecognition(String message) {
        // The first call polls once more. Later calls show a failure page with the message, or the
        // generic text, if no pages exist, and then dismiss loading.
        if (retryCount < 1) {
            retryCount++;
            mPresenter.batchRecognitionProgress(checkType, checkId);
        } else {
            if (fragments == null) {
                fragments = new ArrayList<>();
                RecognitionFragment fragment = new RecognitionFragment();
                Bundle bundle = new Bundle();
                bundle.putString("invoiceType", invoiceType);
                bundle.putString("checkId", checkId);
                InvoiceDetailBean invoice = new InvoiceDetailBean();
                invoice.setNo(1);
                invoice.setInvoiceType(invoiceType);
                invoice.setStatus(3);
                if (!TextUtils.isEmpty(message)) {
                    invoice.setMsg(message);
                } else {
                    invoice.setMsg(getString(R.string.recognition_failed));
                }
                invoiceList = new ArrayList<>();
                invoiceList.add(invoice);
                bundle.putSerializable("invoice", invoice);
                fragment.setArguments(bundle);
                fragments.add(fragment);
                pageAdapter = new BatchViewPageAdapter(this, fragments);
                binding.viewPager2.setAdapter(pageAdapter);
            }
            dismissLoading();
        }
    }

    /**
     * Linear search of invoiceList by invoice number, skipping null entries. It returns null when
     * no number matches.
     */
    public InvoiceDetailBean getInvoice(int no) {
        for (InvoiceDetailBean invoiceDetailBean : invoiceList) {
            if (invoiceDetailBean != null && no == invoiceDetailBean.getNo()) {
                return invoiceDetailBean;
            }
        }
        return null;
    }

    /**
     * Wraps the two values in string resources, e.g. position "2" and total "5" give the invoice
     * title, then 2 and 5 joined by the separator resource inside the bracket resources.
     */
    void titleChange(String position, String total) {
        binding.title.setTitleText(getString(R.string.invoice_detial) + getString(R.string.brackets_left) +
                position + getString(R.string.diagonal) + total + getString(R.string.brackets_right));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Tracking events for entering and leaving the page are sent on every resume and pause,
        // not only on first creation.
        TrackerUtils.sendActionPage("批量识别发票查验", "进入页面");
    }

    @Override
    protected void onPause() {
        super.onPause();
        TrackerUtils.sendActionPage("批量识别发票查验", "离开页面");
    }

    @Override
    protected void onDestroy() {
        // Setting isCancel also silences any poll posted by a response that arrives after this
        // point, since removeCallbacksAndMessages only clears what is queued now.
        isCancel = true;
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // While recognition runs, leaving always asks first. Choosing the second button, index 1,
        // marks the screen cancelled and asks the presenter to cancel the check, and
        // recognitionCancel is the callback that finishes the activity.
        if (!isRecognition) {
            PopupWindows.showPopWindow(this, getString(R.string.confirm_quit_invoice), null,
                    new String[]{getString(R.string.common_no), getString(R.string.common_yes)}, (view, which) -> {
                        if (which == 1) {
                            isCancel = true;
                            TrackerUtils.sendActionEvent("批量识别发票查验", "取消");
                            mPresenter.batchRecognitionCancel(checkType, checkId);
                        }
                    });
        } else {
            // After recognition, leaving is immediate only if every page's checkStatus() is true.
            // The loop stops at the first false, and the same confirmation is shown.
            if (fragments != null) {
                boolean checkConfig = true;
                for (RecognitionFragment fragment : fragments) {
                    if (!fragment.checkStatus()) {
                        checkConfig = false;
                        break;
                    }
                }
                if (checkConfig) {
                    super.onBackPressed();
                } else {
                    PopupWindows.showPopWindow(this, getString(R.string.confirm_quit_invoice), null,
                            new String[]{getString(R.string.common_no), getString(R.string.common_yes)}, (view, which) -> {
                                if (which == 1) {
                                    isCancel = true;
                                    TrackerUtils.sendActionEvent("批量识别发票查验", "取消");
                                    mPresenter.batchRecognitionCancel(checkType, checkId);
                                }
                            });
                }
            } else {
                // With no pages at all, leaving needs no confirmation.
                super.onBackPressed();
            }
        }
    }
}
