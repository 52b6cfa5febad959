/*
 * Lets the user enter one of four invoice types by hand, or start a QR scan or a camera capture
 * for it, then hands the typed fields to AddInvoicePresenter. The radio group sets addType and
 * which areas show. A watcher on the invoice code field decides whether the check code row or the
 * amount row is shown. The confirm button checks only the fields that are visible and calls the
 * presenter, which reports back through the IAddInvoiceView callbacks below. Both camera paths
 * store distinguishType before any permission prompt, so the permission callback later opens the
 * screen that was asked for.
 */
package com.belvavik.olinking.application.invoice;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.content.res.AppCompatResources;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvavik.app.common.utils.SystemUtils;
import com.belvavik.app.common.utils.TimeUtils;
import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.application.invoice.bean.InvoiceDetailBean;
import com.belvavik.olinking.application.invoice.bean.InvoiceTypeBean;
import com.belvavik.olinking.application.invoice.bean.ManualAddInvoiceBean;
import com.belvavik.olinking.application.invoice.bean.PhotoDistinguishBean;
import com.belvavik.olinking.application.invoice.ivew.DecimalLimitTextWatcher;
import com.belvavik.olinking.application.invoice.ivew.IAddInvoiceView;
import com.belvavik.olinking.application.invoice.presenter.AddInvoicePresenter;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.base.AbstractBaseFragment;
import com.belvavik.olinking.bean.MediaItem;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.customerview.LoadingDialogs;
import com.belvavik.olinking.customerview.PopupWindows;
import com.belvavik.olinking.customerview.pickerview.view.TimePickerView;
import com.belvavik.olinking.zxing.android.CaptureActivity;

import java.io.Serializable;
import java.util.Calendar;
import java.util.List;

public class ValueAddedTaxFragment extends AbstractBaseFragment implements IAddInvoiceView {
    /**
     * Read from the "fromType" argument, 0 when absent, and passed on unchanged in every Intent
     * and to InvoiceDetailActivity.start.
     */
    int fromType;                                           //该界面的来源页面
    /**
     * Created in initData with this fragment as its view; onDestroy releases it only when it is
     * non-null.
     */
    private AddInvoicePresenter mPresenter;
    /**
     * Built on the first showSelectTypeDialog call and reused by later calls.
     */
    private Dialog dialog;
    /**
     * Opens CustomCameraActivityNew for a result; its callback forwards captured media to
     * PreviewInvoiceAddActivity.
     */
    ActivityResultLauncher<Intent> pictureLauncher;
    /**
     * Asks for the CAMERA permission; its callback opens the QR or camera screen according to
     * distinguishType.
     */
    ActivityResultLauncher<String> permissionLauncher;
    /**
     * 0 for QR scan, 1 for photo capture; set on each click before the permission check and read
     * again when the permission result arrives.
     */
    int distinguishType;
    /**
     * Changed only by the radio group listener; sent to the presenter and as the "invoice_type"
     * extra on every scan or photo Intent.
     */
    String addType = "01";  //增值税标识  01 增值税普通发票 10 全电发票 03 机动车销售统一发票 15 二手车销售统一发票

    @BindView(R.id.used_car)
    RadioButton usedCar;
    @BindView(R.id.vehicle)
    RadioButton vehicle;
    @BindView(R.id.full_electric_invoice)
    RadioButton fullElectricInvoice;
    @BindView(R.id.value_added_tax)
    RadioButton valueAddedTax;
    @BindView(R.id.rg_type)
    RadioGroup rgType;
    /**
     * Hidden together with the photo area and the invoice code row when type "10" is chosen.
     */
    @BindView(R.id.input_view)
    LinearLayout inputView;
    /**
     * Its visibility decides whether addManualAddInvoice reads and checks the invoice code, or
     * sends null.
     */
    @BindView(R.id.invoice_code_layout)
    LinearLayout invoiceCodeLayout;
    @BindView(R.id.ll_photo_recognition)
    LinearLayout llPhotoRecognition;          //拍照识别布局
    @BindView(R.id.et_invoice_code)
    EditText et_invoice_code;          //发票代码

    @BindView(R.id.et_invoice_number)
    EditText et_invoice_number;        //发票号码
    @BindView(R.id.ll_six_bits_after_the_check_code)
    LinearLayout ll_six_bits_after_the_check_code;
    @BindView(R.id.et_six_bits_after_the_check_code)
    EditText et_six_bits_after_the_check_code;         //校验码后6位
    @BindView(R.id.tv_invoice_date)
    TextView tv_invoice_date;          //开票日期
    @BindView(R.id.ll_the_amount_before_tax)
    LinearLayout ll_the_amount_before_tax;
    @BindView(R.id.et_the_amount_after_tax)
    EditText et_the_amount_after_tax; //税后金额
    @BindView(R.id.amount_before_tax_tv)
    TextView amount_before_tax_tv; // 金额文案
    @BindView(R.id.btn_sure)
    TextView btn_sure;   //确定
    @BindView(R.id.ll_invoice_date)
    LinearLayout ll_invoice_date;
    @BindView(R.id.attention)
    TextView attention;   //注意事项

    @Override
    protected int setLayoutResourceId() {
        return R.layout.fragment_value_added_tax;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // With no arguments fromType keeps its default of 0.
        if (getArguments() != null) {
            fromType = this.getArguments().getInt("fromType", 0);
        }
        mPresenter = new AddInvoicePresenter(this, mActivity);
        // The same watcher goes on three fields: each clears a lone ".", but only the invoice code
        // field changes the layout.
        addTextChangedListenerForEdittext(et_invoice_code);
        addTextChangedListenerForEdittext(et_invoice_number);
        addTextChangedListenerForEdittext(et_six_bits_after_the_check_code);

        //限制金额输入框的小数位数
        et_the_amount_after_tax.addTextChangedListener(new DecimalLimitTextWatcher(et_the_amount_after_tax));

        // The chosen type gets the filled background and the other three get the border. "10"
        // hides the photo and input areas and the invoice code row. Only "01"
        // shows the attention text; INVISIBLE keeps its space in the layout.
        rgType.setOnCheckedChangeListener((group, checkedId) -> {
            // Switching type changes only addType, visibility and backgrounds; typed text stays in
            // the fields, and a hidden code is ignored because submit then sends null for it.
            switch (checkedId) {
                case R.id.value_added_tax://增值税普通发票
                    addType = "01";
                    invoiceCodeLayout.setVisibility(View.VISIBLE);
                    llPhotoRecognition.setVisibility(View.VISIBLE);
                    inputView.setVisibility(View.VISIBLE);
                    attention.setVisibility(View.VISIBLE);
                    valueAddedTax.setBackground(AppCompatResources.getDrawable(mActivity, R.drawable.shape_blue_corners_background));
                    fullElectricInvoice.setBackground(AppCompatResources.getDrawable(mActivity, R.drawable.shape_blue_corners_boarder));
                    vehicle.setBackground(AppCompatResources.getDrawable(mActivity, R.drawable.shape_blue_corners_boarder));
                    usedCar.setBackground(AppCompatResources.getDrawable(mActivity, R.drawable.shape_blue_corners_boarder));

                    break;
                case R.id.full_electric_invoice://全电发票
                    // With the code row hidden, addManualAddInvoice skips both invoice code checks
                    // and passes null as the code.
                    addType = "10";
                    invoiceCodeLayout.setVisibility(View.GONE);
                    llPhotoRecognition.setVisibility(View.GONE);
                    inputView.setVisibility(View.GONE);
                    attention.setVisibility(View.INVISIBLE);
                    fullElectricInvoice.setBackground(AppCompatResources.getDrawable(mActivity, R.drawable.shape_blue_corners_background));
                    valueAddedTax.setBackground(AppCompatResources.getDrawable(mActivity, R.drawable.shape_blue_corners_boarder));
                    vehicle.setBackground(AppCompatResources.getDrawable(mActivity, R.drawable.shape_blue_corners_boarder));
                    usedCar.setBackground(AppCompatResources.getDrawable(mActivity, R.drawable.shape_blue_corners_boarder));

                    break;
                case R.id.vehicle://机动车销售发票
                    addType = "03";
                    invoiceCodeLayout.setVisibility(View.VISIBLE);
                    llPhotoRecognition.setVisibility(View.VISIBLE);
                    inputView.setVisibility(View.VISIBLE);
                    attention.setVisibility(View.INVISIBLE);
                    vehicle.setBackground(AppCompatResources.getDrawable(mActivity, R.drawable.shape_blue_corners_background));
                    valueAddedTax.setBackground(AppCompatResources.getDrawable(mActivity, R.drawable.shape_blue_corners_boarder));
                    fullElectricInvoice.setBackground(AppCompatResources.getDrawable(mActivity, R.drawable.shape_blue_corners_boarder));
                    usedCar.setBackground(AppCompatResources.getDrawable(mActivity, R.drawable.shape_blue_corners_boarder));

                    break;
                case R.id.used_car://二手车发票
                    addType = "15";
                    invoiceCodeLayout.setVisibility(View.VISIBLE);
                    llPhotoRecognition.setVisibility(View.VISIBLE);
                    inputView.setVisibility(View.VISIBLE);
                    attention.setVisibility(View.INVISIBLE);
                    usedCar.setBackground(AppCompatResources.getDrawable(mActivity, R.drawable.shape_blue_corners_background));
                    valueAddedTax.setBackground(AppCompatResources.getDrawable(mActivity, R.drawable.shape_blue_corners_boarder));
                    fullElectricInvoice.setBackground(AppCompatResources.getDrawable(mActivity, R.drawable.shape_blue_corners_boarder));
                    vehicle.setBackground(AppCompatResources.getDrawable(mActivity, R.drawable.shape_blue_corners_boarder));
                    break;

            }
        });

        // The callback reads distinguishType when the result arrives, so it follows the most
        // recent scan or photo click.
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
            if (isGranted) {
                // The QR path starts CaptureActivity with no result expected, while the photo path
                // goes through pictureLauncher so the captured media comes back here.
                if (distinguishType == 0) {//二维码扫描识别跳转
                    Intent intent = new Intent(getActivity(), CaptureActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("invoice_distinguish_type", 0);
                    intent.putExtra("fromType", fromType);
                    intent.putExtra("invoice_type", addType);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mActivity, CustomCameraActivityNew.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("invoice_distinguish_type", distinguishType);
                    intent.putExtra("fromType", fromType);
                    intent.putExtra("invoice_type", addType);
                    pictureLauncher.launch(intent);
                }
            } else {
                // A refusal from the system dialog shows the explanation popup instead of opening
                // any screen.
                PopupWindows.requestPermission(mActivity, getString(R.string.refused_camera_permissions), null);
            }
        });

        // Only RESULT_OK is handled; a cancelled capture returns with nothing shown.
        pictureLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                // Expects a Serializable List of MediaItem under the "data" extra of the returned
                // Intent.
                List<MediaItem> results = (List<MediaItem>) result.getData().getSerializableExtra("data");
                if (null != results && !results.isEmpty()) {
                    Intent intent = new Intent(mActivity, PreviewInvoiceAddActivity.class);
                    intent.putExtra("data", (Serializable) results);
                    // The whole list goes on as "data", and the path of its first item goes as the
                    // recognition result extra.
                    intent.putExtra("INVOICE_DISTINGUISH_RESULT_DATA", results.get(0).path);
                    intent.putExtra("invoice_distinguish_type", distinguishType);
                    intent.putExtra("fromType", fromType);
                    intent.putExtra("invoice_type", addType);
                    startActivity(intent);
                } else {
                    // A missing or empty list shows a one-button popup whose click handler does
                    // nothing more.
                    PopupWindows.showPopWindowWithOneButton(mActivity, "无效的二维码", "", getString(R.string.affirm), true, (view, position) -> {
                    });
                }
            }
        });
    }

    /**
     * Each call builds a separate watcher that captures its own EditText, so the id check below
     * tells the fields apart.
     */
    private void addTextChangedListenerForEdittext(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String invoiceCode = s.toString();
                // A field holding only "." is emptied; setText runs the watcher again with "", and
                // length 0 matches neither 10 nor 12, so the layout stays as it was.
                boolean isPoint = s.toString().equals(".");
                if (!TextUtils.isEmpty(s) && isPoint) {
                    editText.setText("");
                }
                if (editText.getId() == R.id.et_invoice_code) {
                    // Only lengths 10 and 12 change the layout, so other lengths keep the rows
                    // from the last match. A 10-character code hides the check code row and shows
                    // the amount row, with the check code and amount reset.
                    if (invoiceCode.length() == 10) {
                        ll_six_bits_after_the_check_code.setVisibility(View.GONE);
                        // Clearing matters because addManualAddInvoice reads and sends the check
                        // code even when its row is hidden.
                        et_six_bits_after_the_check_code.setText("");
                        ll_the_amount_before_tax.setVisibility(View.VISIBLE);
                        // The amount label is not set in this branch, so it keeps the text from
                        // the last 12-character match.
                        et_the_amount_after_tax.setText("");
                    } else if (invoiceCode.length() == 12) {
                        // firstStr is the 1st character and endStr the 11th and 12th. Example:
                        // "012345678917" gives "0" and "17", so the amount row shows with the car
                        // label; "112345678912" starts with "1", so it gets the general label;
                        // "012345678912" shows the check code row instead.
                        String firstStr = String.valueOf(invoiceCode.charAt(0));
                        String endStr = String.valueOf(invoiceCode.charAt(10)) + invoiceCode.charAt(11);
                        // 以1开头，或以0开头且第11、12位为13或17时，不填校验码后6位，改填金额
                        if (firstStr.equals("1") || (firstStr.equals("0") && (endStr.equals("13") || endStr.equals("17")))) {
                            ll_six_bits_after_the_check_code.setVisibility(View.GONE);
                            et_six_bits_after_the_check_code.setText("");
                            // Only the "0…17" form gets the car total label; "1…" codes and "0…13"
                            // codes share the general one.
                            if (firstStr.equals("0") && endStr.equals("17")) {
                                amount_before_tax_tv.setText(getString(R.string.car_total_tax_value));
                            } else {
                                amount_before_tax_tv.setText(getString(R.string.total_tax_value));
                            }
                            // Unlike the 10-character branch, the amount field is not cleared
                            // here.
                            ll_the_amount_before_tax.setVisibility(View.VISIBLE);
                        } else {
                            ll_six_bits_after_the_check_code.setVisibility(View.VISIBLE);
                            ll_the_amount_before_tax.setVisibility(View.GONE);
                            // The amount is cleared for the same reason as the check code: submit
                            // reads it whatever the row's visibility.
                            et_the_amount_after_tax.setText("");
                        }
                    }
                }
            }
        });
    }

    /**
     * ButterKnife routes these four clicks here; btn_sure submits, and the other three open the
     * scan screen, the date picker or the camera.
     */
    @OnClick({R.id.btn_sure, R.id.ll_photo_recognition, R.id.ll_invoice_date, R.id.ll_scanning_add})
    public void onBtnClick(View view) {

        switch (view.getId()) {
            case R.id.btn_sure: //增值税手动录入
                addManualAddInvoice();
                break;
            case R.id.ll_scanning_add: //二维码扫描录入
                // Stored before the permission check so that permissionLauncher's callback opens
                // CaptureActivity if the user grants access.
                distinguishType = 0;
                if (mActivity.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(getActivity(), CaptureActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("invoice_distinguish_type", 0);
                    intent.putExtra("fromType", fromType);
                    intent.putExtra("invoice_type", addType);
                    startActivity(intent);
                } else {
                    // A two-button popup comes before the system prompt: position 0 (cancel) shows
                    // the refusal popup, and any other position launches the real CAMERA request.
                    PopupWindows.showPopWindow(mActivity, getString(R.string.scan_request_camera_permissions), "", new String[]{getString(R.string.common_cancel), getString(R.string.common_confirm)}, (adapterView, position) -> {
                        if (position != 0) {
                            permissionLauncher.launch(Manifest.permission.CAMERA);
                        } else {
                            PopupWindows.requestPermission(mActivity, getString(R.string.refused_camera_permissions), null);
                        }
                    });
                }
                break;
            case R.id.ll_invoice_date:  //选择时间
                // The picker opens only when SystemUtils.isFastAction(800) returns true.
                if (SystemUtils.isFastAction(800)) {
                    // Opens the picker at the current time; the chosen text is written into
                    // tv_invoice_date unchanged.
                    TimePickerView.initTimePicker(mActivity, 3, "", Calendar.getInstance(), new TimePickerView.IOnPickTimeResultListener() {
                        @Override
                        public void onPickTimeResult(String date) {
                            tv_invoice_date.setText(date);
                            // After a date is picked, focus moves to whichever of the two rows is
                            // the only one visible; if both or neither are visible, focus stays
                            // where it was.
                            if (ll_six_bits_after_the_check_code.getVisibility() == View.VISIBLE && ll_the_amount_before_tax.getVisibility() == View.GONE) {
                                et_six_bits_after_the_check_code.setFocusable(true);
                                et_six_bits_after_the_check_code.requestFocus();
                                // Puts the cursor after any text already in the field.
                                et_six_bits_after_the_check_code.setSelection(et_six_bits_after_the_check_code.getText().length());
                            } else if (ll_six_bits_after_the_check_code.getVisibility() == View.GONE && ll_the_amount_before_tax.getVisibility() == View.VISIBLE) {
                                et_the_amount_after_tax.setFocusable(true);
                                et_the_amount_after_tax.requestFocus();
                                et_the_amount_after_tax.setSelection(et_the_amount_after_tax.getText().length());
                            }

                        }
                    });

                }
                break;
            case R.id.ll_photo_recognition: //拍照识别
                // Set before the permission check so that a granted permission continues into the
                // camera rather than the QR scanner.
                distinguishType = 1;
                if (mActivity.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(mActivity, CustomCameraActivityNew.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("invoice_distinguish_type", distinguishType);
                    intent.putExtra("fromType", fromType);
                    intent.putExtra("invoice_type", addType);
                    // The result comes back to the pictureLauncher callback registered in
                    // initData.
                    pictureLauncher.launch(intent);
                } else {
                    PopupWindows.showPopWindow(mActivity, getString(R.string.take_request_camera_permissions), "", new String[]{getString(R.string.common_cancel), getString(R.string.common_confirm)}, (adapterView, position) -> {
                        if (position != 0) {
                            permissionLauncher.launch(Manifest.permission.CAMERA);
                        } else {
                            PopupWindows.requestPermission(mActivity, getString(R.string.refused_camera_permissions), null);
                        }
                    });
                }

                break;
        }
    }

    /**
     * 校验输入并提交手动录入的增值税发票
     */
    private void addManualAddInvoice() {
        String invoiceCode;
        int codeLength = 0;
        // A hidden code row gives a null invoiceCode and leaves codeLength at 0, so the code
        // checks below are skipped.
        if (invoiceCodeLayout.getVisibility() == View.VISIBLE) {
            invoiceCode = et_invoice_code.getText().toString();
            codeLength = invoiceCode.length();
        } else {
            invoiceCode = null;
        }
        String invoiceNumber = et_invoice_number.getText().toString();
        // The check code and amount are read whatever the visibility of their rows and sent as
        // they are, which is why the code watcher empties the hidden one.
        String checkCode = et_six_bits_after_the_check_code.getText().toString();
        String invoiceDate = tv_invoice_date.getText().toString();
        String amount = et_the_amount_after_tax.getText().toString();
        // The checks run in a fixed order: code, code length, number, date, check code, amount.
        // The first failure shows a toast and returns before any loading dialog or presenter call.
        if (invoiceCodeLayout.getVisibility() == View.VISIBLE && TextUtils.isEmpty(invoiceCode)) {
            ToastUtils.showToast(mActivity, getString(R.string.require_invoice_code));
            return;
        }
        // Only 10- or 12-character codes pass, matching the two lengths the code watcher lays out
        // rows for; for example, an 11-character code is rejected here.
        if (invoiceCodeLayout.getVisibility() == View.VISIBLE && codeLength != 10 && codeLength != 12) {
            ToastUtils.showToast(mActivity, getString(R.string.illegal_invoice_code));
            return;
        }
        if (TextUtils.isEmpty(invoiceNumber)) {
            ToastUtils.showToast(mActivity, getString(R.string.require_invoice_number));
            return;
        }
        // Runs TimeUtils.isOverdue on the raw date text before the empty check below.
        if (TimeUtils.isOverdue(invoiceDate)) {
            ToastUtils.showToast(mActivity, getString(R.string.invoice_date_can_not_bigger));
            return;
        }
        if (TextUtils.isEmpty(invoiceDate)) {
            ToastUtils.showToast(mActivity, getString(R.string.require_invoice_date));
            return;
        }
        // Whether the check code and amount are required depends only on the row visibility last
        // set by the code watcher.
        if (ll_six_bits_after_the_check_code.getVisibility() == View.VISIBLE && TextUtils.isEmpty(checkCode)) {
            ToastUtils.showToast(mActivity, getString(R.string.please_enter_six_bits_after_the_check_code));
            return;
        }
        if (ll_the_amount_before_tax.getVisibility() == View.VISIBLE && TextUtils.isEmpty(amount)) {
            ToastUtils.showToast(mActivity, getString(R.string.please_enter_the_amount_after_tax));
            return;
        }
        // The loading dialog stays up until the presenter calls showErrorMsg or
        // showManualAddInvoiceResult, both of which dismiss it.
        showLoading("");
        // The string fields are passed positionally, with empty strings in four slots and the
        // check code in the eighth.
        mPresenter.onManualAddInvoice(addType, invoiceCode, invoiceNumber, amount, invoiceDate, "", "", checkCode, "", "");
        AbstractBaseActivity.addActionEvent("确定", 3);
    }

    /**
     * The dialog, its layout and its four click listeners are set up only on the first call; later
     * calls just show the same instance.
     */
    public void showSelectTypeDialog() {
        if (dialog == null) {
            dialog = new Dialog(mActivity);
            View contentView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_invoice_of_value_added_tax, null);
            TextView tvValueAddedTaxOrdinaryInvoice = contentView.findViewById(R.id.tv_value_added_tax_ordinary_invoice); //增值税普通发票
            TextView tvVATSpecialInvoice = contentView.findViewById(R.id.tv_VAT_special_invoice); //增值税专用发票
            TextView tvUniformInvoiceForMotorVehicleSales = contentView.findViewById(R.id.tv_uniform_invoice_for_motor_vehicle_sales);//机动车销售统一发票
            TextView tvUniformInvoiceForUsedCarSales = contentView.findViewById(R.id.tv_uniform_invoice_for_used_car_sales);//二手车销售统一发票
            // Each entry's listener closes this dialog after it is tapped.
            setTextClickListener(tvValueAddedTaxOrdinaryInvoice, dialog);
            setTextClickListener(tvVATSpecialInvoice, dialog);
            setTextClickListener(tvUniformInvoiceForMotorVehicleSales, dialog);
            setTextClickListener(tvUniformInvoiceForUsedCarSales, dialog);

            LinearLayout.LayoutParams attr = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The no-title feature is requested before setContentView, which Android requires for
            // window features.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(contentView, attr);
            // A tap outside the dialog or the back key closes it.
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    dialog.dismiss();
                }
            });
        }
        dialog.show();
    }

    /**
     * Compares the tapped text with the car and used-car resource strings, then closes the dialog
     * in every case.
     */
    public void setTextClickListener(TextView textView, Dialog dialog) {
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String invoiceType = textView.getText().toString();
                if (invoiceType.equals(getString(R.string.uniform_invoice_for_motor_vehicle_sales))) {//机动车销售发票

                } else if (invoiceType.equals(getString(R.string.uniform_invoice_for_used_car_sales))) { //二手车

                }
                dialog.dismiss();
            }
        });
    }

    /**
     * 判断发票的类型（仅限于增值税类型，机动车）
     * 增值税专用发票、机动车发票、二手车发票返回1，其余返回0
     */
    private int getInvoiceType(String type) {
        // Matching is against the current locale's resource strings, so the caller must pass the
        // exact displayed text.
        if (type.equals(getString(R.string.value_added_tax_ordinary_invoice))) {
            return 0;
        } else if (type.equals(getString(R.string.VAT_special_invoice))) {
            return 1;
        } else if (type.equals(getString(R.string.uniform_invoice_for_motor_vehicle_sales))) {
            return 1;
        } else if (type.equals(getString(R.string.uniform_invoice_for_used_car_sales))) {
            return 1;
        }
        return 0;
    }

    @Override
    public void showInvoiceType(List<InvoiceTypeBean> bean, String filtrateProperty) {

    }

    @Override
    public void showLoading(String msg) {
        // The isShow guard keeps a second loading dialog from stacking on the first; the message
        // is always the fixed text, not msg.
        if (!LoadingDialogs.isShow()) {
            LoadingDialogs.createLoadingDialog(mActivity, "正在处理...");
        }
    }

    @Override
    public void dismissLoading() {
        LoadingDialogs.cancelDialog();
    }

    @Override
    public void showErrorMsg(String msg) {
        // Dismissing first means a failed submit or recognition does not leave the loading dialog
        // on screen.
        dismissLoading();
        ToastUtils.showToast(mActivity, msg);
    }

    @Override
    public void showPhotoRecognitionResult(InvoiceDetailBean bean) {

    }

    @Override
    public void showManualAddInvoiceResult(ManualAddInvoiceBean bean, String msg) {
        dismissLoading();
        ToastUtils.showToast(mActivity, msg);
        // Sets the shared refresh flag on GlobalInfoOA before leaving for the detail screen.
        GlobalInfoOA.getInstance().setRefreshListData(true);
        // Opens the saved invoice using the type and id returned in the bean, with fromType passed
        // through.
        InvoiceDetailActivity.start(mActivity, bean.getInvoiceType(), bean.getId(), "", fromType, false);
        // Emptying the code runs the watcher with length 0, which hides or shows no rows, so the
        // layout from the previous code remains.
        et_invoice_code.setText("");
        et_invoice_number.setText("");
        et_six_bits_after_the_check_code.setText("");
        tv_invoice_date.setText("");
        et_the_amount_after_tax.setText("");
    }

    @Override
    public void showManualAddNonVatInvoice(InvoiceDetailBean bean, String msg) {

    }

    @Override
    public void onAddAttachmentSuccess() {

    }

    @Override
    public void onAddAttachmentFailed(String msg) {

    }

    @Override
    public void showPhotoDistinguisAddInvoiceResult(PhotoDistinguishBean bean) {
        dismissLoading();
        // Recognition results fill the form for the user to check, and nothing is submitted here.
        setPhotoDistinguishData(bean);
    }


    public void setPhotoDistinguishData(PhotoDistinguishBean bean) {
        // The code is set first because its watcher may clear the check code and amount; setting
        // those two afterwards keeps the recognised values.
        et_invoice_code.setText(bean.getInvoiceCode());
        et_invoice_number.setText(bean.getInvoiceNo());
        // The recognised date is written as is, and is checked only when the user submits.
        tv_invoice_date.setText(bean.getInvoiceTime());
        et_six_bits_after_the_check_code.setText(bean.getCheckCode());
        et_the_amount_after_tax.setText(bean.getAmount());
    }

    @Override
    public void showMixPhotoRecognitionResult(List<InvoiceDetailBean> beans) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers teardown when initData never ran and no presenter was created.
        if (mPresenter != null) {
            mPresenter.unsubscrible();
        }
    }

}
