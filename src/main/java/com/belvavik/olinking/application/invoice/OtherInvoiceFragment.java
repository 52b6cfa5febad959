/*
 * Lets a user enter a non-standard invoice by hand, or add one by scanning a code or photographing
 * the invoice, then passes the data to an AddInvoicePresenter and reacts to its results. initData
 * must run first, because it captures the host activity, the company and user ids, the permission
 * helper and the presenter that later clicks rely on. Clicks on the bound controls reach
 * onBtnClick, which validates the form, opens the date picker or the type dialog, or starts
 * CaptureActivity for a result. onActivityResult then routes the returned string to the scan or
 * photo presenter call. The presenter answers through the IAddInvoiceView methods, which close the
 * loading dialog, open the detail screen and clear the form.
 */
package com.belvavik.olinking.application.invoice;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvavik.app.common.utils.SystemUtils;
import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.application.invoice.Bean.ManualAddInvoiceBean;
import com.belvavik.olinking.application.invoice.Bean.PhotoDistinguishBean;
import com.belvavik.olinking.application.invoice.Bean.ScanCodeResultBean;
import com.belvavik.olinking.application.invoice.ivew.IAddInvoiceView;
import com.belvavik.olinking.application.invoice.ivew.MoneyTextWatcher;
import com.belvavik.olinking.application.invoice.presenter.AddInvoicePresenter;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.base.AbstractBaseFragment;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.customerview.LoadingDialogs;
import com.belvavik.olinking.customerview.pickerview.view.TimePickerView;
import com.belvavik.olinking.utils.LogUtils;
import com.belvavik.olinking.zxing.android.BitmapUtil;
import com.belvavik.olinking.zxing.android.CaptureActivity;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import rx.functions.Action1;

public class OtherInvoiceFragment extends AbstractBaseFragment implements IAddInvoiceView {
    @BindView(R.id.tv_invoice_type)
    TextView tv_invoice_type;
    @BindView(R.id.et_invoice_amount)
    EditText et_invoice_amount;
    @BindView(R.id.tv_invoice_date)
    TextView tv_invoice_date;
    @BindView(R.id.et_invoice_content)
    EditText et_invoice_content;

    /**
     * Read once in initData from GlobalInfoOA and passed unchanged to every presenter request;
     * userId is handled the same way.
     */
    private String companyId;
    private String userId;

    /**
     * The type chooser dialog; its dismiss listener sets it back to null.
     */
    private Dialog dialog;
    /**
     * Host activity captured in initData; it serves as the context for toasts, dialogs,
     * permissions and the presenter.
     */
    private Activity context;
    private RxPermissions rxPermissions;
    private AddInvoicePresenter mPresenter;


    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        context = getActivity();
        companyId = GlobalInfoOA.getInstance().getCompanyId();
        userId = GlobalInfoOA.getInstance().getUserId();

        rxPermissions = new RxPermissions(context);
        mPresenter = new AddInvoicePresenter(this, context);

        //设置输入金额中的转换
        et_invoice_amount.addTextChangedListener(new MoneyTextWatcher(et_invoice_amount));
    }

    /*** 计算两个日期之间相差的天数 */
    public static int stringDaysBetween(String smdate) throws ParseException {
        // Parses a yyyy-MM-dd date as local midnight and returns how many whole days the current
        // time lies past it.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        long timeLong = System.currentTimeMillis();
        cal.setTime(sdf.parse(smdate));
        // The millisecond difference is divided by 86,400,000 and truncated toward zero. For
        // example, 1.5 days elapsed (129,600,000 ms) gives 1, and a date half a day ahead gives 0
        // rather than -1.
        long between_days = (timeLong - cal.getTimeInMillis()) / (1000 * 3600 * 24);
        return Integer.parseInt(String.valueOf(between_days));
    }

    /**
     * Returns true only when the parsed date's local midnight lies after the current time, meaning
     * the date is later than today; today and past dates give false. An unparseable string is
     * logged and also yields false.
     */
    public static boolean isOverdue(String date) {
        boolean isOverdue = false;
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            Calendar cal = Calendar.getInstance();
            long timeLong = System.currentTimeMillis();
            cal.setTime(format.parse(date));
            // Example: if the chosen date is tomorrow, its midnight is still ahead of now, so the
            // result is true and the submit handler refuses the invoice.
            if (timeLong < cal.getTimeInMillis()) {
                isOverdue = true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return isOverdue;
    }

    /**
     * Maps the label shown in tv_invoice_type to a type code by comparing it with the string
     * resources. An unmatched label, including an empty one, keeps the default "001", so a dialog
     * entry whose text differs from these resources also falls back to "001".
     */
    private String getInvoiceType(String invoiceType) {
        String typeCode = "001";
        if (invoiceType.equals(getString(R.string.general_purpose_tnvoicing_machine))) {
            typeCode = "001";
        } else if (invoiceType.equals(getString(R.string.general_quota_ticket))) {
            typeCode = "002";
        } else if (invoiceType.equals(getString(R.string.taxi_invoice))) {
            typeCode = "003";
        } else if (invoiceType.equals(getString(R.string.air_transporte_ticket_chedule))) {
            typeCode = "004";
        } else if (invoiceType.equals(getString(R.string.train_tickets))) {
            typeCode = "005";
        }else if (invoiceType.equals(getString(R.string.passenger_quota_invoice))) {
            typeCode = "007";
        }else if (invoiceType.equals(getString(R.string.road_and_bridge_fee_invoice))) {
            typeCode = "008";
        }else if (invoiceType.equals(getString(R.string.scenic_spot_invoice))) {
            typeCode = "009";
        }else if (invoiceType.equals(getString(R.string.foreign_currency_invoice))) {
            typeCode = "0010";
        }
        return typeCode;
    }

    @OnClick({R.id.btn_sure, R.id.ll_scanning_add, R.id.ll_photo_recognition, R.id.ll_select_type, R.id.ll_invoice_date})
    public void onBtnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_sure:
                // All four inputs are read and the type code is derived before validation. An
                // empty type briefly maps to the default code, but the empty check below returns
                // before that code is used.
                String invoiceTime = tv_invoice_date.getText().toString();
                String invoiceType = tv_invoice_type.getText().toString();
                String invoiceAmount = et_invoice_amount.getText().toString();
                String content = et_invoice_content.getText().toString();
                String realInvoiceType = getInvoiceType(invoiceType);
                // The checks run in the order type, amount, date; the first missing value shows
                // its toast and stops, so only one message appears per tap.
                if (TextUtils.isEmpty(invoiceType)) {
                    ToastUtils.showToast(context, getString(R.string.please_choose_invoice_type));
                    return;
                }
                if (TextUtils.isEmpty(invoiceAmount)) {
                    ToastUtils.showToast(context, getString(R.string.please_enter_invoice_amount));
                    return;
                }
                if (TextUtils.isEmpty(invoiceTime)) {
                    ToastUtils.showToast(context, getString(R.string.please_enter_the_invoice_date));
                    return;
                }
                // A date later than today is rejected with a toast and nothing is sent. Otherwise
                // the manual-add request goes out with the derived code, the raw label and the
                // entered values.
                if (isOverdue(invoiceTime)) {
                    ToastUtils.showToast(context, getString(R.string.invoice_date_can_not_bigger));
                } else {
                    mPresenter.onManualAddInvoice(companyId, userId, realInvoiceType, "", "", invoiceAmount, invoiceTime, content, invoiceType, "");
                    AbstractBaseActivity.addActionEvent("确定", 3);
                }
                break;
            case R.id.ll_invoice_date:
                // The picker opens only when SystemUtils.isFastAction(800) returns true; otherwise
                // the click is dropped.
                if (SystemUtils.isFastAction(800)) {
                    TimePickerView.initTimePicker(context, 3, "", Calendar.getInstance(), new TimePickerView.IOnPickTimeResultListener() {
                        @Override
                        public void onPickTimeResult(String time) {
                            // The picked string becomes the date that submit later checks with
                            // isOverdue, and focus then moves to the content field.
                            tv_invoice_date.setText(time);
                            et_invoice_content.setFocusable(true);
                            et_invoice_content.requestFocus();
                        }
                    });
                } else {
                    return;
                }
                break;
            case R.id.ll_select_type:
                showSelectTypeDialog();
                break;
            case R.id.ll_photo_recognition:
                // RxPermissions emits one result, which is true only if both the camera and
                // storage-read permissions are granted. If either is refused, nothing happens.
                rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean granted) {
                                if (granted) {
                                    Intent intent = new Intent(getActivity(), CaptureActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    // Type 1 marks photo recognition, while scanning below uses 0,
                                    // and onActivityResult reads this type from the returned
                                    // intent. Both paths use request code 0, which is the only
                                    // code onActivityResult handles.
                                    intent.putExtra("invoice_distinguish_type", 1);
                                    startActivityForResult(intent, 0);
                                }
                            }
                        });
                break;
            case R.id.ll_scanning_add:
                rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean granted) {
                                if (granted) {
                                    Intent intent = new Intent(getActivity(), CaptureActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.putExtra("invoice_distinguish_type", 0);
                                    startActivityForResult(intent, 0);
                                }
                            }
                        });
                break;
        }
    }

    public void showSelectTypeDialog() {
        // A non-null dialog is simply shown again. Because dismissal clears the field, a fresh
        // dialog with newly inflated content is built after every dismissal.
        if (dialog == null) {
            dialog = new Dialog(context);
        } else {
            dialog.show();
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.dialog_invoice_of_other_type, null);
        TextView tv_general_purpose_tnvoicing_machine = (TextView) v.findViewById(R.id.tv_general_purpose_tnvoicing_machine);
        TextView tv_general_quota_ticket = (TextView) v.findViewById(R.id.tv_general_quota_ticket);
        TextView tv_air_transporte_ticket_chedule = (TextView) v.findViewById(R.id.tv_air_transporte_ticket_chedule);
        TextView tv_taxi_invoice = (TextView) v.findViewById(R.id.tv_taxi_invoice);
        TextView tv_train_tickets = (TextView) v.findViewById(R.id.tv_train_tickets);
        TextView tv_passenger_quota_invoice=(TextView) v.findViewById(R.id.tv_passenger_quota_invoice);
        TextView tv_road_and_bridge_fee_invoice=(TextView) v.findViewById(R.id.tv_road_and_bridge_fee_invoice);
        TextView tv_scenic_spot_invoice=(TextView) v.findViewById(R.id.tv_scenic_spot_invoice);
        TextView tv_foreign_currency_invoice=(TextView) v.findViewById(R.id.tv_foreign_currency_invoice);

        // Each entry copies its own text into tv_invoice_type and dismisses the dialog;
        // getInvoiceType later turns that text into a code.
        setTextClickListener(tv_general_purpose_tnvoicing_machine, dialog);
        setTextClickListener(tv_general_quota_ticket, dialog);
        setTextClickListener(tv_air_transporte_ticket_chedule, dialog);
        setTextClickListener(tv_taxi_invoice, dialog);
        setTextClickListener(tv_train_tickets, dialog);
        setTextClickListener(tv_passenger_quota_invoice,dialog);
        setTextClickListener(tv_road_and_bridge_fee_invoice,dialog);
        setTextClickListener(tv_scenic_spot_invoice,dialog);
        setTextClickListener(tv_foreign_currency_invoice,dialog);

        LinearLayout.LayoutParams paramas = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The no-title feature is requested before setContentView, as Android requires window
        // features to be set before content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(v, paramas);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        // Dismissal from any path (entry click, outside tap or back) nulls the field, so the next
        // showSelectTypeDialog builds a new dialog.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                OtherInvoiceFragment.this.dialog.dismiss();
                OtherInvoiceFragment.this.dialog = null;
            }
        });
        dialog.show();
    }

    /**
     * The lambda captures tv and dialog, so each listener dismisses the dialog it was registered
     * with.
     */
    public void setTextClickListener(final TextView tv, final Dialog dialog) {
        tv.setOnClickListener(view -> {
            tv_invoice_type.setText(tv.getText().toString());
            dialog.dismiss();
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0 with RESULT_OK and a non-null intent is handled; any other result
        // returns silently.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String distinguishResult = data.getStringExtra("INVOICE_DISTINGUISH_RESULT_DATA");
                int distinguishType = data.getIntExtra("invoice_distinguish_type", 0);
                // The result string is decoded as an image file for every type, but only the photo
                // branch uses the bitmap; decodeFile returns null when the path cannot be decoded.
                Bitmap resultPhoto = BitmapFactory.decodeFile(distinguishResult);
                LogUtils.d("saomiaojie", "扫描结果：" + distinguishResult + "类型：" + distinguishType);
                // Type 0 sends the raw result string to the scan call. Type 1 needs a decodable
                // image, which is Base64-encoded and sent for recognition, with a failure toast if
                // decoding gave null. Any other type just shows the result text.
                if (distinguishType == 0) {
                    mPresenter.onScanCodeAddInvoice(companyId, userId, distinguishResult);
                    AbstractBaseActivity.addActionEvent("扫码添加", 2);
                } else if (distinguishType == 1) {
                    if (resultPhoto == null) {
                        ToastUtils.showToast(context, "识别失败");
                        return;
                    }
                    String bse64 = BitmapUtil.Bitmap2StrByBase64(resultPhoto);
                    mPresenter.onPhotoDistinguishAddInvoice(companyId, userId, bse64);
                    AbstractBaseActivity.addActionEvent("拍照识别", 2);
                } else {
                    ToastUtils.showToast(context, "识别结果：" + distinguishResult);
                }
            }
        }
    }

    @Override
    public void showLoading() {
        // This guard stops repeated showLoading calls from stacking loading dialogs.
        if (!LoadingDialogs.isShow()) {
            LoadingDialogs.createLoadingDialog(context, "正在处理...");
        }
    }

    @Override
    public void dismissLoading() {
        LoadingDialogs.cancelDialog();
    }

    @Override
    public void showErrorMsg(String msg) {
        ToastUtils.showToast(context, msg);
    }

    @Override
    public void onAddAttachmentSuccess() {

    }

    @Override
    public void onAddAttachmentFailed(String msg) {

    }

    @Override
    public void showManualAddInvoiceResult(ManualAddInvoiceBean bean, String message) {
        ToastUtils.showToast(context.getApplicationContext(), message);
        // Marks the invoice list for reloading, then opens the new invoice's detail screen and
        // clears all four inputs so the form is ready for another entry.
        GlobalInfoOA.getInstance().setRefreshInvoiceListData(true);
        dismissLoading();
        InvoiceDetailActivity.start(context, bean.getInvoiceType(), bean.getId(), false);
        tv_invoice_date.setText("");
        tv_invoice_type.setText("");
        et_invoice_amount.setText("");
        et_invoice_content.setText("");
    }

    @Override
    public void showScanCodeAddInvoiceResult(ScanCodeResultBean bean) {
        // Follows the same steps as a manual add but shows a fixed resource message instead of the
        // one passed in.
        ToastUtils.showToast(context.getApplicationContext(), context.getString(R.string.had_add_to_invoice_list));
        //刷新发票列表
        GlobalInfoOA.getInstance().setRefreshInvoiceListData(true);
        dismissLoading();
        InvoiceDetailActivity.start(context, bean.getInvoiceType(), bean.getId(), false);
        tv_invoice_date.setText("");
        tv_invoice_type.setText("");
        et_invoice_amount.setText("");
        et_invoice_content.setText("");
    }

    @Override
    public void showPhotoDistinguisAddInvoiceResult(PhotoDistinguishBean bean) {
        // The host must be a NewlyAddInvoiceActivity, or the cast throws ClassCastException. The
        // recognised bean is handed to its onSetCurrentItem with index 0, whereas the other result
        // paths open the detail screen from this fragment.
        dismissLoading();
        ((NewlyAddInvoiceActivity) getActivity()).onSetCurrentItem(0, bean);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is created only in initData, so it may be null if the fragment is
        // destroyed before that ran; unsubscrible is called only when it exists.
        if (mPresenter != null) {
            mPresenter.unsubscrible();
        }
    }

    @Override
    protected int setLayoutResourceId() {
        // Layout for this fragment; it must contain every id that OtherInvoiceFragment_ViewBinding
        // looks up, since all those lookups are required.
        return R.layout.fragment_other_invoice;
    }
}
