/*
 * Runs the approval settings screen for the seal SDK: a fingerprint-approval switch, entries to
 * the user's seal devices and seal settings, and password resets. onResume initialises SealManager
 * with the current API and user configuration and sets the switch from SealManager's stored
 * fingerprint flag. A tap on the switch changes nothing by itself. Only a successful fingerprint
 * identification flips the switch and writes the new value to both SPUtils and SealManager. The
 * device entry asks SealDevicePresenter for the user's devices, and showSealDevice opens a device
 * screen or a company-selection screen depending on how many entries arrive.
 */
package com.belvavik.olinking.user.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.jcsealsdk.SPUtils;
import com.belvavik.jcsealsdk.SealListener;
import com.belvavik.jcsealsdk.SealManager;
import com.belvavik.jcsealsdk.Utils.Cancellation;
import com.belvavik.jcsealsdk.Utils.FingerprintIdentify;
import com.belvavik.jcsealsdk.view.SealRegisterActivity;
import com.belvavik.olinking.R;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.base.BasicActivity;
import com.belvavik.olinking.bean.vo.ComSealDeviceVo;
import com.belvavik.olinking.core.ApiUtils;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.customerview.PopupWindows;
import com.belvavik.olinking.databinding.ActivityMySealBinding;
import com.belvavik.olinking.presenter.SealDevicePresenter;
import com.belvavik.olinking.user.iview.ISealDeviceView;
import com.belvavik.olinking.utils.IntentUtils;
import com.belvavik.olinking.utils.TrackerUtils;

import java.util.ArrayList;
import java.util.List;

public class MySealActivity extends BasicActivity<ActivityMySealBinding> implements ISealDeviceView {

    private Dialog mErrorHintDialog;

    private SealDevicePresenter mPresenter;
    /**
     * Replaced by showSealDevice only with a non-empty list; otherwise it keeps the previous
     * contents.
     */
    private List<ComSealDeviceVo> deviceList = new ArrayList<>();

    public static void start(Context context) {
        Intent starter = new Intent(context, MySealActivity.class);
        context.startActivity(starter);
    }

    @Override
    public ActivityMySealBinding initView(Bundle savedInstanceState) {
        return ActivityMySealBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        // The activity passes itself as the presenter's ISealDeviceView.
        mPresenter = new SealDevicePresenter(this);


        binding.switchFingerprint.setOnClickListener(v -> {
            // A Switch toggles itself before its click listener runs, so this line restores the
            // earlier state. The switch only changes again in checkFingerPrint's success callback.
            // For example, if the switch is off, a tap turns it on, this line turns it off again,
            // and the branch below treats the tap as a request to enable.
            binding.switchFingerprint.setChecked(!binding.switchFingerprint.isChecked());

            if (!binding.switchFingerprint.isChecked()) {
                // Turning fingerprint approval on requires fingerprint support to be available. If
                // it is not, a one-button dialog appears whose handler does nothing. Turning it
                // off skips this check and goes straight to identification.
                if (FingerprintIdentify.isEnable(this)) {

                    TrackerUtils.sendActionEvent("审批设置", "打开指纹审批");


                    checkFingerPrint();

                } else {
                    PopupWindows.showDialog(this, getString(R.string.fingerprint_unable),
                            "",
                            new String[]{
                                    getString(R.string.confirm)
                            }, false, false, (dialog, which) -> {
                            });
                }

            } else {
                TrackerUtils.sendActionEvent("审批设置", "关闭指纹审批");

                checkFingerPrint();
            }


        });

        binding.tvSealDevice.setOnClickListener(v -> {
            TrackerUtils.sendActionEvent("审批设置", "我的签章");
            mPresenter.getUserSealDeviceList(0);
        });

        binding.tvSealSetting.setOnClickListener(v -> {

            TrackerUtils.sendActionEvent("审批设置", "签章设置");

            SealManager.getInstance().isRegistered(new SealListener() {
                @Override
                public void onSuccessfully(String message) {
                    // isRegistered reports "1" as the message when the device is registered; any
                    // other value shows a toast. onError is empty, so a failed check gives no
                    // feedback.
                    if ("1".equals(message)) {
                        SealManager.getInstance().signSetting(MySealActivity.this);
                    } else {
                        ToastUtils.showToast(MySealActivity.this, getString(R.string.string_device_not_register_yet));
                    }
                }

                @Override
                public void onError(String code, String message) {

                }
            });
        });

    }


    /**
     * 关闭时显示的dialog
     */
    private void closeFingerDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_close_seal, null);
        TextView tvHint = view.findViewById(R.id.tv_hint);
        tvHint.setText(getString(R.string.seal_verify_close));
        view.findViewById(R.id.btn_cancel).setOnClickListener(v -> mErrorHintDialog.dismiss());

        view.findViewById(R.id.btn_sure).setOnClickListener(v -> {
            mErrorHintDialog.dismiss();
            checkFingerPrint();


        });

        if (mErrorHintDialog != null) {
            mErrorHintDialog.dismiss();
            mErrorHintDialog = null;
        }
        mErrorHintDialog = new Dialog(this, R.style.SealDialogNoBg);
        mErrorHintDialog.setCancelable(false);
        mErrorHintDialog.setContentView(view);
        mErrorHintDialog.show();
    }

    public void setApprovalPassword(View v) {
        // The event is recorded right after the launch call, without waiting for the reset
        // screen's result.
        IntentUtils.startActivity(this, ResetDigitalPswActivity.class);
        AbstractBaseActivity.addActionEvent("修改审批密码", 2);
    }


    public void setSignPassword(View v) {
        // This runs the same registration check as the seal setting entry. SealRegisterActivity
        // opens with argument 1 only when the check reports "1".
        SealManager.getInstance().isRegistered(new SealListener() {
            @Override
            public void onSuccessfully(String s) {
                if ("1".equals(s)) {
                    SealRegisterActivity.start(MySealActivity.this, 1);
                } else {
                    ToastUtils.showToast(MySealActivity.this, getString(R.string.string_device_not_register_yet));
                }
            }

            @Override
            public void onError(String s, String s1) {

            }
        });

        // This runs right away, before the asynchronous registration check answers, so the event
        // is recorded whatever that answer is.
        AbstractBaseActivity.addActionEvent("重置签章密码", 2);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Calls resetSign on the SealManager singleton after the activity's own teardown.
        SealManager.getInstance().resetSign();
    }

    private void checkFingerPrint() {
        // Each identification gets a fresh Cancellation. Only onIdentifySucceeded acts; cancel,
        // error, failure and help callbacks leave the switch and the stored flag unchanged.
        FingerprintIdentify.IdentifyFinger(this, new FingerprintIdentify.IdentifyCallback() {
            @Override
            public void onIdentifySucceeded() {
                // Flips the switch, then stores 1 when it is now checked or 0 otherwise, in both
                // the "is_use_finger_print_key" preference and SealManager, so all three agree.
                // For example, a switch that was off becomes on, and 1 is stored.
                binding.switchFingerprint.setChecked(!binding.switchFingerprint.isChecked());
                SPUtils.putInt(getApplicationContext(), "is_use_finger_print_key", binding.switchFingerprint.isChecked() ? 1 : 0);
                SealManager.getInstance().setUseFingerPrint(binding.switchFingerprint.isChecked() ? 1 : 0);
            }

            @Override
            public void onIdentifyCancel() {

            }

            @Override
            public void onIdentifyError(int errorCode, CharSequence errString) {

            }

            @Override
            public void onIdentifyFailed() {

            }

            @Override
            public void onIdentifyHelp(int helpCode, CharSequence helpString) {

            }
        }, new Cancellation());
    }

    @Override
    protected void onPause() {
        // Records the leave-page event before the superclass pause runs.
        TrackerUtils.sendActionPage("审批设置", "离开页面");
        super.onPause();
    }

    @Override
    protected void onResume() {
        TrackerUtils.sendActionPage("审批设置", "进入页面");

        super.onResume();
        // Runs on every resume, so SealManager gets the current company, employee, phone and
        // device ids each time. The boolean argument is true only when the API channel equals
        // "release".
        SealManager.getInstance().init(getApplicationContext(), ApiUtils.getInstance().getSealDomain()
                , ApiUtils.getInstance().getSealId(), ApiUtils.getInstance().getSealKey()
                , GlobalInfoOA.getInstance().getCompanyId(), GlobalInfoOA.getInstance().getEmpId()
                , GlobalInfoOA.getInstance().getUserPhone()
                , ApiUtils.getInstance().getChannel().equals("release")
                , GlobalInfoOA.getInstance().getDeviceId());
        // Sets the switch from SealManager, checked only when its flag is 1, overriding whatever
        // state the switch had before resuming.
        binding.switchFingerprint.setChecked(SealManager.getInstance().isUseFingerPrint() == 1);
    }


    @Override
    public void showSealDevice(List<ComSealDeviceVo> deviceList, int type) {
        // A null or empty list does nothing: no screen opens and the stored list stays as it was.
        if (deviceList != null && !deviceList.isEmpty()) {
            this.deviceList = deviceList;
            // With exactly one company entry, its company and employee ids become GlobalInfoOA's
            // temporary ids and that entry's devices open directly. Two or more entries open the
            // company selection screen with the whole list.
            if (deviceList.size() == 1) {
                GlobalInfoOA.getInstance().setTempCompanyId(this.deviceList.get(0).getCompanyId());
                GlobalInfoOA.getInstance().setTempEmpId(this.deviceList.get(0).getEmployeeId());

                MySealDeviceActivity.start(this, (ArrayList) this.deviceList.get(0).getDeviceList(), null, type);
            } else {
                MyComSealDeviceActivity.start(this, (ArrayList<ComSealDeviceVo>) this.deviceList);
            }
        }

    }

    @Override
    public void showFailureMsg(String msg) {
        super.showFailureMsg(msg);
    }


    @Override
    public void showLoading(String msg) {
        // The message argument is ignored; only the loader's visibility changes.
        binding.mkLoader.setVisibility(View.VISIBLE);
    }

    @Override
    public void dismissLoading() {
        binding.mkLoader.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 564, RESULT_OK stores the switch's current state, 1 if checked and 0
        // otherwise, in the preference and in SealManager. Any other result code inverts the
        // switch instead of storing anything.
        if (requestCode == 564) {
            if (resultCode == RESULT_OK) {
                if (binding.switchFingerprint.isChecked()) {
                    SPUtils.putInt(this, "is_use_finger_print_key", 1);
                    SealManager.getInstance().setUseFingerPrint(1);
                } else {
                    SPUtils.putInt(this, "is_use_finger_print_key", 0);
                    SealManager.getInstance().setUseFingerPrint(0);
                }
            } else {
                binding.switchFingerprint.setChecked(!binding.switchFingerprint.isChecked());
            }
        }
    }
}
