/*
 * Shows a captured invoice image, has AddInvoicePresenter recognize it, lets the user correct the
 * recognized fields, and submits them as a manual add. initData reads the intent extras, wires the
 * listeners and starts recognition, and onNewIntent repeats that start for a new intent. The
 * presenter answers through the IAddInvoiceView callbacks: the recognition result fills the form
 * and stores the type name and file id/name that submit later sends, and a successful add opens
 * InvoiceDetailActivity and closes this screen. The invoice-code watcher decides whether the
 * check-code row or the amount row is visible, and submit validation reads those visibilities to
 * know which field is required. Retaking a photo goes through the camera permission launcher and
 * then the picture launcher, whose result restarts recognition.
 */
package com.belvavik.olinking.application.invoice;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.belvavik.app.common.utils.FileUtils;
import com.belvavik.app.common.utils.SystemUtils;
import com.belvavik.app.common.utils.TimeUtils;
import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.application.ImgPreviewActivity;
import com.belvavik.olinking.application.invoice.bean.InvoiceDetailBean;
import com.belvavik.olinking.application.invoice.bean.InvoiceTypeBean;
import com.belvavik.olinking.application.invoice.bean.ManualAddInvoiceBean;
import com.belvavik.olinking.application.invoice.bean.PhotoDistinguishBean;
import com.belvavik.olinking.application.invoice.ivew.DecimalLimitTextWatcher;
import com.belvavik.olinking.application.invoice.ivew.IAddInvoiceView;
import com.belvavik.olinking.application.invoice.presenter.AddInvoicePresenter;
import com.belvavik.olinking.base.BasicActivity;
import com.belvavik.olinking.bean.MediaItem;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.customerview.LoadingDialogs;
import com.belvavik.olinking.customerview.PopupWindows;
import com.belvavik.olinking.customerview.pickerview.view.TimePickerView;
import com.belvavik.olinking.databinding.ActivityPreviewInvoiceAddBinding;
import com.belvavik.olinking.utils.GlideImageLoader;
import com.belvavik.olinking.utils.TrackerUtils;

import java.io.File;
import java.util.Calendar;
import java.util.List;

/**
 * @Desc: 发票票面预览(发票预览)
 */
public class PreviewInvoiceAddActivity extends BasicActivity<ActivityPreviewInvoiceAddBinding> implements IAddInvoiceView {

    /**
     * Comes from the "data" extra or the camera result; only the first element's name and path are
     * sent for recognition.
     */
    List<MediaItem> itemList;
    private AddInvoicePresenter mPresenter;
    /**
     * Image path sent for recognition and shown in the preview; after a retake it becomes the
     * first returned item's path, and it is passed to the detail screen only if the file still
     * exists.
     */
    private String invoicePath;
    /**
     * Read from the intent, then overwritten by the recognition result; it picks the field labels
     * in the code watcher, and submit sends "01" when it is empty.
     */
    private String invoiceType;
    private String invoiceTypeName;
    /**
     * File id and name returned by recognition and passed unchanged to onManualAddInvoice; they
     * stay null until a recognition result arrives.
     */
    String originalId, originalName;
    /**
     * Only forwarded to the camera screen on a retake.
     */
    private int distinguishType;

    /**
     * Each launcher is registered once in initData; the permission callback launches the camera
     * through pictureLauncher, so both must exist before either is used.
     */
    ActivityResultLauncher<String> permissionLauncher;
    ActivityResultLauncher<Intent> pictureLauncher;

    /**
     * from == 1 changes the title and hides the retake button; fromType is forwarded to the camera
     * and detail screens.
     */
    int from, fromType;

    @Override
    public ActivityPreviewInvoiceAddBinding initView(Bundle savedInstanceState) {
        // Inflates the view binding for this screen's layout.
        return ActivityPreviewInvoiceAddBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        binding.title.setBackClickListener(v -> onBackPressed());
        // The same extra key carries this path to ImgPreviewActivity when the preview image is
        // tapped.
        invoicePath = getIntent().getStringExtra("INVOICE_DISTINGUISH_RESULT_DATA");
        itemList = (List<MediaItem>) getIntent().getSerializableExtra("data");
        invoiceType = getIntent().getStringExtra("invoice_type");
        distinguishType = getIntent().getIntExtra("invoice_distinguish_type", 0);
        fromType = getIntent().getIntExtra("fromType", 0);
        from = getIntent().getIntExtra("from",0);
        mPresenter = new AddInvoicePresenter(this, this);
        // All three fields get the same watcher, but its layout logic only acts on the
        // invoice-code field; the other two get just the lone-dot clearing.
        addTextChangedListenerForEdittext(binding.etInvoiceCode);
        addTextChangedListenerForEdittext(binding.etInvoiceNumber);
        addTextChangedListenerForEdittext(binding.etSixBitsAfterTheCheckCode);
        // For type "10" the code row is hidden, and since submit checks the code only while its
        // row is visible, an empty code is then accepted.
        if (!TextUtils.isEmpty(invoiceType) && "10".equals(invoiceType)) {
            binding.invoiceCodeView.setVisibility(View.GONE);//发票代码
        } else {
            binding.invoiceCodeView.setVisibility(View.VISIBLE);//发票代码
        }
        binding.etTheAmountAfterTax.addTextChangedListener(new DecimalLimitTextWatcher(binding.etTheAmountAfterTax));
        binding.originalInvoiceImg.setOnClickListener(v -> {
            Intent intent = new Intent(PreviewInvoiceAddActivity.this, ImgPreviewActivity.class);
            intent.putExtra("INVOICE_DISTINGUISH_RESULT_DATA", invoicePath);
            startActivity(intent);
        });
        // On grant this opens the camera with the same extras as the already-granted path in
        // takePhotoAgain; on denial it shows the refused-permission popup.
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
            if (granted) {
                Intent intent = new Intent(PreviewInvoiceAddActivity.this, CustomCameraActivityNew.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("invoice_distinguish_type", distinguishType);
                intent.putExtra("fromType", fromType);
                intent.putExtra("invoice_type", invoiceType);
                pictureLauncher.launch(intent);
            } else {
                PopupWindows.requestPermission(PreviewInvoiceAddActivity.this, getString(R.string.refused_camera_permissions), null);
            }
        });
        // Only RESULT_OK is handled: the returned list replaces itemList, its first item becomes
        // invoicePath, the preview reloads and recognition runs again; a cancelled camera leaves
        // the current form untouched.
        pictureLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            itemList = (List<MediaItem>) result.getData().getSerializableExtra("data");
                            invoicePath = itemList.get(0).path;
                            GlideImageLoader.loadPortrait(PreviewInvoiceAddActivity.this, FileUtils.getMediaUriFromPath(PreviewInvoiceAddActivity.this, invoicePath), binding.originalInvoiceImg, -1);
                            showLoading("正在处理...");
                            mPresenter.distinguishInvoice(invoiceType, itemList.get(0).getName(), invoicePath);
                        }
                    }
                });
        binding.takePhotoAgain.setOnClickListener(v -> {
            // With the permission already granted, the camera opens directly without any prompt.
            if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(PreviewInvoiceAddActivity.this, CustomCameraActivityNew.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("invoice_distinguish_type", distinguishType);
                intent.putExtra("fromType", fromType);
                intent.putExtra("invoice_type", invoiceType);
                pictureLauncher.launch(intent);
            } else {
                // An explanatory popup comes before the system request; button index 0 shows the
                // refused-permission popup, any other index asks the system for the camera
                // permission.
                PopupWindows.showPopWindow(this, getString(R.string.take_request_camera_permissions), "",
                        new String[]{getString(R.string.common_cancel), getString(R.string.common_confirm)}, (dialog, which) -> {
                            if (which == 0) {
                                PopupWindows.requestPermission(PreviewInvoiceAddActivity.this, getString(R.string.refused_camera_permissions), null);
                            } else {
                                permissionLauncher.launch(Manifest.permission.CAMERA);
                            }
                        });
            }
        });
        binding.llInvoiceDate.setOnClickListener(v -> {
            // The picker opens only when SystemUtils.isFastAction(800) returns true.
            if (SystemUtils.isFastAction(800)) {
                // After a date is picked, focus moves to whichever of the check-code or amount
                // fields is the single visible one; if both or neither row is visible, focus stays
                // where it was.
                TimePickerView.initTimePicker(this, 3, "", Calendar.getInstance(), new TimePickerView.IOnPickTimeResultListener() {
                    @Override
                    public void onPickTimeResult(String time) {
                        binding.tvInvoiceDate.setText(time);
                        //如果只有六位后，只输入校吗，没有含税金额
                        if (binding.llSixBitsAfterTheCheckCode.getVisibility() == View.VISIBLE && binding.llTheAmountBeforeTax.getVisibility() == View.GONE) {
                            binding.etSixBitsAfterTheCheckCode.setFocusable(true);
                            binding.etSixBitsAfterTheCheckCode.requestFocus();
                            binding.etSixBitsAfterTheCheckCode.setSelection(binding.etSixBitsAfterTheCheckCode.getText().length());
                        } else if (binding.llSixBitsAfterTheCheckCode.getVisibility() == View.GONE && binding.llTheAmountBeforeTax.getVisibility() == View.VISIBLE) {//只有含税金额，没有校验码
                            binding.etTheAmountAfterTax.setFocusable(true);
                            binding.etTheAmountAfterTax.requestFocus();
                            binding.etTheAmountAfterTax.setSelection(binding.etTheAmountAfterTax.getText().length());
                        }
                    }
                });
            }
        });
        // Checks run in order and the first failure shows a toast and stops the submit; for
        // example, a visible code row holding "12345" passes the empty test but fails the length
        // test with the illegal-code message.
        binding.btnSubmit.setOnClickListener(v -> {
            String invoiceCodeString = binding.etInvoiceCode.getText().toString();
            int invoiceCodeLength = invoiceCodeString.length();
            String invoiceNumberString = binding.etInvoiceNumber.getText().toString();
            String checkCodeString = binding.etSixBitsAfterTheCheckCode.getText().toString();
            String invoiceDateString = binding.tvInvoiceDate.getText().toString();
            String amountBeforeTaxString = binding.etTheAmountAfterTax.getText().toString();
            if (binding.invoiceCodeView.getVisibility() == View.VISIBLE && TextUtils.isEmpty(invoiceCodeString)) {
                ToastUtils.showToast(getApplicationContext(), getString(R.string.require_invoice_code));
            } else if (binding.invoiceCodeView.getVisibility() == View.VISIBLE && (invoiceCodeLength != 10 && invoiceCodeLength != 12)) {
                ToastUtils.showToast(getApplicationContext(), getString(R.string.illegal_invoice_code));
            } else if (TextUtils.isEmpty(invoiceNumberString)) {
                ToastUtils.showToast(getApplicationContext(), getString(R.string.require_invoice_number));
            } else if (TimeUtils.isOverdue(invoiceDateString)) {
                ToastUtils.showToast(getApplicationContext(), getString(R.string.invoice_date_can_not_bigger));
            } else if (TextUtils.isEmpty(invoiceDateString)) {
                ToastUtils.showToast(getApplicationContext(), getString(R.string.require_invoice_date));
            } else if ((binding.llSixBitsAfterTheCheckCode.getVisibility() == View.VISIBLE) && TextUtils.isEmpty(checkCodeString)) {
                ToastUtils.showToast(getApplicationContext(), getString(R.string.please_enter_six_bits_after_the_check_code));
            } else if ((binding.llTheAmountBeforeTax.getVisibility() == View.VISIBLE) && TextUtils.isEmpty(amountBeforeTaxString)) {
                ToastUtils.showToast(getApplicationContext(), getString(R.string.please_enter_the_amount_after_tax));
            } else {
                showLoading(getString(R.string.picture_is_uploading));
                // The type name and the original file id/name come from the last recognition
                // result; the sixth argument is always an empty string.
                mPresenter.onManualAddInvoice(TextUtils.isEmpty(invoiceType) ? "01" : invoiceType, invoiceCodeString, invoiceNumberString, amountBeforeTaxString,
                        invoiceDateString, "", invoiceTypeName, checkCodeString, originalId, originalName);
                TrackerUtils.sendActionEvent("增值票单张识别添加", "提交验证");
            }
        });
        // Recognition needs a non-empty item list and path; otherwise the screen shows a failure
        // toast and closes itself.
        if (itemList != null && !itemList.isEmpty() && !TextUtils.isEmpty(invoicePath)) {
            if (from == 1){
                binding.title.setTitleText(getString(R.string.recognition_add));
                binding.takePhotoAgain.setVisibility(View.GONE);
            }
            // The suffix test matches only these exact spellings, so a path ending in ".Jpg" hides
            // both preview views while recognition still runs.
            if (invoicePath.endsWith(".jpg") || invoicePath.endsWith(".png") || invoicePath.endsWith(".jpeg")
                    || invoicePath.endsWith(".JPG") || invoicePath.endsWith(".PNG") || invoicePath.endsWith(".JPEG")) {
                GlideImageLoader.loadPortrait(this, FileUtils.getMediaUriFromPath(this, invoicePath), binding.originalInvoiceImg, -1);
            } else {
                //路径后缀不是图片
                binding.originalInvoice.setVisibility(View.GONE);
                binding.originalInvoiceImg.setVisibility(View.GONE);
            }
            // The loading dialog is posted 50 ms later while recognition starts at once;
            // showLoading does nothing if a dialog is already showing.
            new Handler().postDelayed(() -> showLoading("正在处理..."), 50);
            mPresenter.distinguishInvoice(invoiceType, itemList.get(0).getName(), invoicePath);
        } else {
            ToastUtils.showToast(getApplicationContext(), getString(R.string.recognition_failed));
            finish();
        }
    }

    /**
     * setIntent makes getIntent return the new intent; path, items, type and distinguish type are
     * re-read, but from and fromType keep the values read in initData.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        invoicePath = getIntent().getStringExtra("INVOICE_DISTINGUISH_RESULT_DATA");
        itemList = (List<MediaItem>) getIntent().getSerializableExtra("data");
        invoiceType = getIntent().getStringExtra("invoice_type");
        distinguishType = getIntent().getIntExtra("invoice_distinguish_type", 0);
        showLoading("正在处理...");
        if (itemList != null && !itemList.isEmpty() && !TextUtils.isEmpty(invoicePath)) {
            if (from == 1){
                binding.title.setTitleText(getString(R.string.recognition_add));
                binding.takePhotoAgain.setVisibility(View.GONE);
            }
            if (invoicePath.endsWith(".jpg") || invoicePath.endsWith(".png") || invoicePath.endsWith(".jpeg")
                    || invoicePath.endsWith(".JPG") || invoicePath.endsWith(".PNG") || invoicePath.endsWith(".JPEG")) {
                GlideImageLoader.loadPortrait(this, FileUtils.getMediaUriFromPath(this, invoicePath), binding.originalInvoiceImg, -1);
            } else {
                //路径后缀不是图片
                binding.originalInvoice.setVisibility(View.GONE);
                binding.originalInvoiceImg.setVisibility(View.GONE);
            }
            new Handler().postDelayed(() -> showLoading("正在处理..."), 50);
            mPresenter.distinguishInvoice(invoiceType, itemList.get(0).getName(), invoicePath);
        } else {
            ToastUtils.showToast(getApplicationContext(), getString(R.string.recognition_failed));
            finish();
        }
    }

    /**
     * Attaches the shared watcher that clears a lone "." and, for the invoice-code field, switches
     * between the amount layout and the check-code layout.
     */
    private void addTextChangedListenerForEdittext(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String text = editable.toString();
                // Typing only "." empties the field; setText re-enters this watcher with an empty
                // text, which matches neither code length.
                boolean isStartDot = editable.toString().equals(".");
                if (!TextUtils.isEmpty(editable) && isStartDot) {
                    editText.setText("");
                }
                // Only the invoice-code field drives the layout, and lengths other than 10 or 12
                // leave both rows as they were.
                if (editText.getId() == R.id.et_invoice_code) {
                    // A 10-digit code always means amount only. The check-code row is hidden, and
                    // the check code is cleared so a value typed for the other layout is not
                    // submitted.
                    if (text.length() == 10) {//发票代码为10位
                        // Type "91" gets the not-tax total label and hint; every other type gets
                        // the tax total label and hint.
                        if ("91".equals(invoiceType)) {
                            binding.amountBeforeTaxTv.setText(getString(R.string.total_not_tax_value));
                            binding.etTheAmountAfterTax.setHint(getString(R.string.please_enter_total_not_tax_value));
                        } else {
                            binding.amountBeforeTaxTv.setText(getString(R.string.total_tax_value));
                            binding.etTheAmountAfterTax.setHint(getString(R.string.please_enter_the_amount_after_tax));
                        }
                        binding.llSixBitsAfterTheCheckCode.setVisibility(View.GONE);// 六位后
                        binding.llTheAmountBeforeTax.setVisibility(View.VISIBLE);// 含税金额
                        binding.etSixBitsAfterTheCheckCode.setText("");
                    } else if (text.length() == 12) {//发票代码为12位
                        // The first character and characters 10–11 choose the layout:
                        // "144031900111" starts with 1 and "011001900113" starts with 0 and ends
                        // in 13, so both show the amount row; "031001900104" shows the check-code
                        // row.
                        String firstCode = String.valueOf(text.charAt(0));
                        String lastSecondCode = String.valueOf(text.charAt(10)) + text.charAt(11);
                        if (firstCode.equals("1") || (firstCode.equals("0") && (lastSecondCode.equals("13") || lastSecondCode.equals("17")))) {//首位为1，或首位为0且末两位为13、17：只需含税金额
                            binding.llSixBitsAfterTheCheckCode.setVisibility(View.GONE);// 六位后
                            binding.etSixBitsAfterTheCheckCode.setText("");
                            if ("91".equals(invoiceType)) {
                                binding.amountBeforeTaxTv.setText(getString(R.string.total_not_tax_value));
                                binding.etTheAmountAfterTax.setHint(getString(R.string.please_enter_total_not_tax_value));
                            } else if (firstCode.equals("0") && lastSecondCode.equals("17")) {
                                binding.amountBeforeTaxTv.setText(getString(R.string.car_total_tax_value));
                                binding.etTheAmountAfterTax.setHint(getString(R.string.please_enter_car_total_tax_value));
                            } else {
                                binding.amountBeforeTaxTv.setText(getString(R.string.total_tax_value));
                                binding.etTheAmountAfterTax.setHint(getString(R.string.please_enter_the_amount_after_tax));
                            }
                            binding.llTheAmountBeforeTax.setVisibility(View.VISIBLE);// 含税金额
                        } else {//其余只需校验码
                            // Type "92" gets the check-code label and hint variant; every other
                            // type gets the six-digits-after variant.
                            if ("92".equals(invoiceType)) {
                                binding.tvCheckCode.setText(getString(R.string.six_bits_the_check_code));
                                binding.etSixBitsAfterTheCheckCode.setHint(getString(R.string.please_enter_six_bits_the_check_code));
                            } else {
                                binding.tvCheckCode.setText(getString(R.string.six_bits_after_the_check_code));
                                binding.etSixBitsAfterTheCheckCode.setHint(getString(R.string.please_enter_six_bits_after_the_check_code));
                            }
                            binding.llSixBitsAfterTheCheckCode.setVisibility(View.VISIBLE);// 六位后
                            binding.llTheAmountBeforeTax.setVisibility(View.GONE);// 含税金额
                            // Clearing the hidden amount matches the 10-digit branch, so going
                            // from a 10-digit layout to this one drops any amount typed earlier.
                            binding.etTheAmountAfterTax.setText("");
                        }
                    }
                }
            }
        });

    }

    /**
     * invoiceType is set before the code text, so the code watcher fired by setText picks labels
     * for the recognized type, and the rows match the recognized code before the user can submit.
     */
    @Override
    public void showPhotoDistinguisAddInvoiceResult(PhotoDistinguishBean bean) {
        invoiceType = bean.getInvoiceType();
        invoiceTypeName = bean.getInvoiceTypeName();
        binding.etInvoiceCode.setText(bean.getInvoiceCode());
        binding.etInvoiceNumber.setText(bean.getInvoiceNo());
        binding.tvInvoiceDate.setText(bean.getInvoiceTime());
        binding.etSixBitsAfterTheCheckCode.setText(bean.getCheckCode());
        // The recognized amount fills the same field the DecimalLimitTextWatcher limits.
        binding.etTheAmountAfterTax.setText(bean.getAmount());
        originalId = bean.getFileId();
        originalName = bean.getFileName();
        dismissLoading();
    }

    /**
     * Left empty: this screen only acts on the single-recognition, error and manual-add callbacks.
     */
    @Override
    public void showMixPhotoRecognitionResult(List<InvoiceDetailBean> list) {

    }

    @Override
    public void showPhotoRecognitionResult(InvoiceDetailBean data) {

    }

    @Override
    public void showInvoiceType(List<InvoiceTypeBean> list, String msg) {

    }

    @Override
    public void showManualAddNonVatInvoice(InvoiceDetailBean bean, String msg) {

    }

    /**
     * Hides the loading dialog and shows the message; the form stays editable so the user can
     * correct it and submit again.
     */
    @Override
    public void showErrorMsg(String msg) {
        dismissLoading();
        ToastUtils.showToast(getApplicationContext(), msg);
    }

    @Override
    public void showManualAddInvoiceResult(ManualAddInvoiceBean bean, String msg) {
        // The refresh flag set in GlobalInfoOA travels with the shared instance; the image path
        // goes to the detail screen only when the file exists, otherwise an empty path is passed,
        // and this screen then closes.
        ToastUtils.showToast(getApplicationContext(), msg);
        GlobalInfoOA.getInstance().setRefreshListData(true);
        if (!TextUtils.isEmpty(invoicePath) && new File(invoicePath).exists()) {
            InvoiceDetailActivity.start(this, bean.getInvoiceType(), bean.getId(), invoicePath,fromType,false);
        } else {
            InvoiceDetailActivity.start(this, bean.getInvoiceType(), bean.getId(), "",fromType,false);
        }
        finish();
    }

    @Override
    public void onAddAttachmentSuccess() {

    }

    @Override
    public void onAddAttachmentFailed(String msg) {

    }

    @Override
    public void showLoading(String msg) {
        // Only one dialog is kept, so a second call while it shows keeps the first message.
        if (!LoadingDialogs.isShow()) {
            LoadingDialogs.createLoadingDialog(this, msg);
        }
    }

    @Override
    public void dismissLoading() {
        LoadingDialogs.cancelDialog();
    }

    @Override
    public void onBackPressed() {
        // The title's back button routes here as well, so both exits behave the same.
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page-enter and page-leave tracking events are paired in onResume and onPause, so each
        // visit is recorded once per resume.
        TrackerUtils.sendActionPage("增值票单张识别添加", "进入页面");
    }

    @Override
    protected void onPause() {
        super.onPause();
        TrackerUtils.sendActionPage("增值票单张识别添加", "离开页面");
    }

}
