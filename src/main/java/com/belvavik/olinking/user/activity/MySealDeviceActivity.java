/*
 * Shows the signed-in user's seal devices, lets them bind this phone as a seal device, and lets
 * them unbind a device after a two-step check. Unbinding runs a verification page in the WebView,
 * which reports back through the "jsBridge" interface. The SMS code is then typed on a custom
 * keyboard, checked, and only then is the device unbound. Network work goes through
 * SealSendCodePresenter, which answers through the ISealSendCodeView callbacks below. The ids of
 * the device picked for unbinding are kept in fields between those callbacks, and visibleFlag plus
 * the adapter's list go back to the caller when the screen closes.
 */
package com.belvavik.olinking.user.activity;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.jcsealsdk.SealManager;
import com.belvavik.jcsealsdk.Utils.JsBridge;
import com.belvavik.jcsealsdk.bean.MachineVerBean;
import com.belvavik.jcsealsdk.view.SealPswView;
import com.belvavik.jcsealsdk.view.VerifyCodeKeyBoard;
import com.belvavik.olinking.R;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.base.BasicActivity;
import com.belvavik.olinking.bean.SealDevice;
import com.belvavik.olinking.bean.vo.ComSealDeviceVo;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.customerview.DividerItemDecoration;
import com.belvavik.olinking.customerview.PopupWindows;
import com.belvavik.olinking.databinding.ActivityMySealDeviceBinding;
import com.belvavik.olinking.presenter.SealSendCodePresenter;
import com.belvavik.olinking.user.adapter.MySealDeviceAdapter;
import com.belvavik.olinking.user.iview.ISealSendCodeView;
import com.belvavik.olinking.utils.LogUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 绑定移动签章设备
 */
public class MySealDeviceActivity extends BasicActivity<ActivityMySealDeviceBinding> implements MySealDeviceAdapter.OnUnregisterListener, ISealSendCodeView {


    /**
     * 启动本界面的请求码
     */
    public static int LIST_CODE = 9999;
    /**
     * Holds the shown device list; onBackPressed returns its current data to the caller.
     */
    private MySealDeviceAdapter mAdapter;
    private SealSendCodePresenter mPresenter;
    /**
     * The clickDeviceId, clickEmployeeId and clickCompanyId fields are written in onUnregister and
     * read later by showCheckCodeResult and showUnregisterResult; a second unbind tap before the
     * first flow ends overwrites them.
     */
    private String clickDeviceId;
    private String clickEmployeeId;
    private int flag;
    /**
     * Button status handed back to the caller: it starts as the launch flag, becomes 1 after this
     * phone's own device is unbound, and 0 after a register response.
     */
    private int visibleFlag = 0;
    private String clickCompanyId;
    private ComSealDeviceVo comSealDeviceVoFrom;
    /**
     * Name of whoever bound the device, kept only for status 3 and shown in the toast when the
     * "registered by other" button is tapped.
     */
    private String bundEmpName;

    /**
     * The context is cast to Activity, so it must be one; the caller gets the result in its
     * onActivityResult under LIST_CODE.
     */
    public static void start(Context activity, ArrayList<SealDevice> list, ComSealDeviceVo comSealDeviceVo, int flag) {
        Intent intent = new Intent(activity, MySealDeviceActivity.class);
        intent.putExtra("list", list);
        intent.putExtra("flag", flag);
        intent.putExtra("comSealDeviceVo", comSealDeviceVo);
        ((Activity) activity).startActivityForResult(intent, LIST_CODE);
    }


    @Override
    public void onBackPressed() {
        // Back returns RESULT_OK with the adapter's current list, cast to Serializable for the
        // extra, and visibleFlag, so the caller can refresh.
        Intent intent = new Intent();
        intent.putExtra("list", (Serializable) mAdapter.getDataList());
        intent.putExtra("flag", visibleFlag);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public ActivityMySealDeviceBinding initView(Bundle savedInstanceState) {
        return ActivityMySealDeviceBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        // Both flags start from the launch extra, defaulting to 0. The phone line below keeps
        // characters 0–2 and 7–10 (e.g. 12345678901 → 123****8901) and throws if the number has
        // fewer than 11 characters.
        visibleFlag = flag = getIntent().getIntExtra("flag", 0);
        //验证手机号码
        binding.phoneTv.setText(GlobalInfoOA.getInstance().getUserPhone()
                .substring(0, 3) + "****" + GlobalInfoOA.getInstance().getUserPhone().substring(7, 11));
        SpannableString ss = new SpannableString(binding.stvHint.getText().toString());//定义hint
        // Indices 5 to 8 colour and enlarge characters 5, 6 and 7 of the hint, whatever its text
        // is; a hint shorter than 8 characters makes setSpan throw.
        ss.setSpan(new ForegroundColorSpan(Color.BLACK), 5, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置字体颜色
        //20表示大小，true表示以dip为单位。
        ss.setSpan(new AbsoluteSizeSpan(20, true), 5, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置大小
        binding.stvHint.setText(ss);
        //点击验证界面返回
        binding.unregisterTitle.setBackClickListener(view -> {
            // Backing out of the SMS panel hides it and clears typed digits, but leaves the
            // countdown timer running.
            binding.verifyView.setVisibility(View.GONE);
            binding.verifyInput.clearText();
            binding.verifyInput.setVisibility(View.GONE);
        });
        //重新发送验证码
        binding.tvResend.setOnClickListener(v -> {
            //重新发送验证码
            binding.webview.loadUrl("javascript:verify()");
            // Reruns verify() in the already loaded page and shows it; its outcome comes back
            // through the jsBridge callback.
            binding.webview.setVisibility(View.VISIBLE);
        });
        // Routes keyboard events into the code box: insert appends one key, clip replaces the
        // whole content with pasted text, delete removes one character.
        binding.verifyKeyboard.setIOnKeyboardListener(new VerifyCodeKeyBoard.OnKeyboardListener() {
            @Override
            public void onInsertKeyEvent(String text) {
                binding.verifyInput.add(text);
            }

            @Override
            public void onClipKeyEvent(String text) {
                binding.verifyInput.setContent(text);
            }

            @Override
            public void onDeleteKeyEvent() {
                binding.verifyInput.delete();
            }
        });
        binding.verifyInput.setPasswordListener(new SealPswView.PasswordListener() {
            @Override
            public void keyEnterPress(String text, boolean hasFocus) {

            }

            @Override
            public void passwordChange(String password) {

            }

            @Override
            public void passwordComplete() {
                // Fires once every digit is entered; a passed check arrives in
                // showCheckCodeResult, a failure in showFailureMsg or showErrorMsg, which dismiss
                // this loading.
                showLoading("");
                mPresenter.onCheckCodeEvent(GlobalInfoOA.getInstance().getUserPhone(), binding.verifyInput.getPassword(), GlobalInfoOA.getInstance().getTempCompanyId(), GlobalInfoOA.getInstance().getTempEmpId());
            }
        });
        binding.title.setBackClickListener(view -> {
            onBackPressed();
        });
        // The adapter calls onUnregister when a device's unbind action is tapped.
        mAdapter = new MySealDeviceAdapter(this);
        mAdapter.setOnUnregisterListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
        binding.recyclerView.setAdapter(mAdapter);
        // Passed to adapter.updatePositionData each time the list or the binding state changes.
        comSealDeviceVoFrom = (ComSealDeviceVo) getIntent().getSerializableExtra("comSealDeviceVo");
        binding.btnAddDevice.setOnClickListener(v -> {
            //跳转到移动签章绑定
            if (binding.btnAddDevice.getText().toString().equals(getString(R.string.string_device_have_been_register_by_other))) {
                ToastUtils.showToast(this, getString(R.string.binded_toast, bundEmpName));
            } else {
                // onActivityResult treats request code 0xFE as this bind result.
                SealManager.getInstance().register(MySealDeviceActivity.this);
            }
            // The tracking event is recorded on every tap, in either branch.
            AbstractBaseActivity.addActionEvent("绑定签章", 3);//点击确定埋点
        });
        // Created here so that the bridge callback, the key listeners and onResume all find it
        // set.
        mPresenter = new SealSendCodePresenter(this);
        //初始化webview
        //支持viewport
        WebSettings webSettings = binding.webview.getSettings();
        webSettings.setUseWideViewPort(true);
        //缩放至屏幕大小。大视图模式
        webSettings.setLoadWithOverviewMode(true);
        // 允许访问文件
        webSettings.setAllowFileAccess(true);
        // No cache, so the local page loads fresh; JavaScript is needed both for verify() and for
        // the bridge.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptEnabled(true);
        // Each JSON message is parsed into MachineVerBean, and every view change is posted with
        // runOnUiThread because the callback may run off the UI thread.
        binding.webview.addJavascriptInterface(new JsBridge(json -> {
            Gson gson = new Gson();
            MachineVerBean machineVerBean = gson.fromJson(json, MachineVerBean.class);
            // Success needs ret 0 and an empty error message; the randstr and ticket then go with
            // the SMS request, the page is swapped for the code input, and the 60 second countdown
            // starts.
            if (machineVerBean.getRet() == 0 && TextUtils.isEmpty(machineVerBean.getErrorMessage())) {
                //验证成功  0
                //发送短信验证码
                runOnUiThread(() -> {
                    mPresenter.onSendCodeEvent(machineVerBean.getRandstr(), machineVerBean.getTicket(),
                            GlobalInfoOA.getInstance().getUserPhone(),
                            GlobalInfoOA.getInstance().getTempCompanyId(), GlobalInfoOA.getInstance().getTempEmpId());
                    //关闭验证码页面，显示短信验证码输入
                    binding.webview.setVisibility(View.GONE);
                    binding.verifyInput.setVisibility(View.VISIBLE);
                    binding.verifyView.setVisibility(View.VISIBLE);
                    //开始60秒计时
                    timer.start();
                });
            } else if (machineVerBean.getRet() == 2) {
                //用户操作关闭验证码  2
                runOnUiThread(() -> binding.webview.setVisibility(View.GONE));

            } else {
                // Other results are handled only when an error message is present and the code is
                // 1006 (toast plus hiding the page); any other failure leaves the page visible.
                if (!TextUtils.isEmpty(machineVerBean.getErrorMessage())) {
                    switch (machineVerBean.getErrorCode()) {
                        //网络错误
                        case 1006:
                            runOnUiThread(() -> {
                                Toast.makeText(MySealDeviceActivity.this, "网络发生错误", Toast.LENGTH_LONG).show();
                                binding.webview.setVisibility(View.GONE);
                            });
                            break;
                        default:
                            break;
                    }
                }
            }
        }), "jsBridge");
        binding.webview.setBackgroundColor(Color.TRANSPARENT);
        // Loaded once here; the verify() calls from the resend button and the unbind popup run
        // inside this page.
        binding.webview.loadUrl("file:///android_asset/machine_ver.html");
    }


    /**
     * Counts 60000 ms in 1000 ms ticks; each tick shows whole seconds left (59500 ms → "59" plus
     * the can_re_get text) and keeps resend disabled, and finish re-enables it. Views are touched
     * only in the callbacks, after binding exists.
     */
    CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            binding.tvResend.setEnabled(false);
            binding.tvResend.setTextColor(getColor(R.color.seal_text_grey));
            binding.tvResend.setText(millisUntilFinished / 1000 + getString(R.string.can_re_get));
        }

        @Override
        public void onFinish() {
            binding.tvResend.setEnabled(true);
            binding.tvResend.setTextColor(getColor(R.color.seal_light_blue));
            binding.tvResend.setText(getString(R.string.resend_verification_code));
        }
    };


    @Override
    public void showFailureMsg(String msg) {
        dismissLoading();
        if (binding.verifyView.getVisibility() == View.VISIBLE) {
            // Re-enables resend on failure while the SMS panel is open, but a running timer
            // disables it again on its next tick.
            binding.tvResend.setEnabled(true);
        }
        super.showFailureMsg(msg);
    }

    /**
     * 设置添加设备按钮和提示的显示
     *
     * @param status 0 全部隐藏（本机未绑定时按2处理）  1 显示提示和添加按钮  2 显示提示和"重新绑定设备"按钮  3 显示提示和"已被他人绑定"按钮  4 只显示无签章提示
     */
    private void setAddButtonVisible(int status) {
        //判断是否在手机上绑定
        if (status == 0 && !SealManager.getInstance().isRegistered()) {
            // Status 0 means "bound here"; if SealManager reports this phone unregistered, it is
            // shown as 2 (rebind) instead.
            status = 2;
        }

        if (status == 0) {
            binding.tvHint.setVisibility(View.GONE);
            binding.btnAddDevice.setVisibility(View.GONE);
        } else if (status == 4) {
            //只显示文字提示
            binding.tvHint.setVisibility(View.VISIBLE);
            binding.tvHint.setText(getString(R.string.company_no_seal));
            binding.btnAddDevice.setVisibility(View.GONE);
        } else {
            binding.tvHint.setVisibility(View.VISIBLE);
            binding.tvHint.setText(getString(R.string.string_not_sign_hint));
            binding.btnAddDevice.setVisibility(View.VISIBLE);
        }

        // Statuses 0 and 4 match no branch here, so the hidden button keeps its previous text.
        if (status == 2) {
            binding.btnAddDevice.setText(getString(R.string.string_rebind_device));
            binding.btnAddDevice.setEnabled(true);
        } else if (status == 1) {
            binding.btnAddDevice.setText(getString(R.string.string_add_device_to_seal));
            binding.btnAddDevice.setEnabled(true);
        } else if (status == 3) {
            binding.btnAddDevice.setText(getString(R.string.string_device_have_been_register_by_other));
            binding.btnAddDevice.setEnabled(true);
        }
    }


    @Override
    public void onRegisterFail() {

    }

    @Override
    public void onUnregister(String deviceId, String employeeId, String clickCompanyId) {
        //解绑按钮的点击
        AbstractBaseActivity.addActionEvent("解绑", 3);//点击确定埋点
        // Keeps the tapped device's ids until the SMS check and the unbind call finish.
        clickDeviceId = deviceId;
        clickEmployeeId = employeeId;
        this.clickCompanyId = clickCompanyId;
        // The confirm handler waits 60 ms, then runs verify() in the WebView and shows it,
        // starting the same check as the resend button.
        PopupWindows.showSimplePopWindow(MySealDeviceActivity.this, getString(R.string.string_send_phone_code),
                getString(R.string.string_send_phone_code_hint, GlobalInfoOA.getInstance().getUserPhone()), new String[]{getString(R.string.common_cancel), getString(R.string.confirm)}, v ->
                        new Handler().postDelayed(() -> {
                            //重新发送验证码
                            binding.webview.loadUrl("javascript:verify()");
                            binding.webview.setVisibility(View.VISIBLE);
                        }, 60));

    }

    @Override
    public void showSealDeviceOnButtonStatus(ComSealDeviceVo comSealDeviceVo) {

    }

    @Override
    public void showSendCodeResult(ResponseObject object) {
        // Reveals the hint once the presenter reports the SMS send.
        binding.stvHint.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCheckCodeResult(ResponseObject object) {
        //短信验证码校验通过后解绑
        binding.verifyView.setVisibility(View.GONE);
        // Clears the entered code, then unbinds the device stored by onUnregister; the result
        // arrives in showUnregisterResult.
        binding.verifyInput.clearText();
        binding.verifyInput.setVisibility(View.GONE);
        mPresenter.onUnregisterEvent(clickDeviceId, clickCompanyId, clickEmployeeId);
    }

    @Override
    public void showUnregisterResult(ResponseObject object) {
        ToastUtils.showToast(this, getString(R.string.string_seal_device_unregister_success));
        //解绑成功后判断解绑的设备号和刚才点击解绑的设备号是否是同一个设备
        if (clickDeviceId.equals(SealManager.getInstance().getSerial())) {
            SealManager.getInstance().unregister();
            setAddButtonVisible(1);
            visibleFlag = 1;
        }
        //去获取我的签章列表
        mPresenter.getUserSealDeviceList(0);
    }

    @Override
    public void showRegisterResult(ResponseObject object) {
        LogUtils.d("我的签章", "是否已经绑定---：" + SealManager.getInstance().isRegistered());
        // A null response returns before the adapter is refreshed.
        if (object == null) {
            return;
        }
        // The adapter row is refreshed for every non-null response, successful or not.
        mAdapter.updatePositionData(SealManager.getInstance().getSerial(), SealManager.getInstance().isRegistered(), comSealDeviceVoFrom);
        if (object.isSuccessfully()) {
            mPresenter.getUserSealDeviceList(0);
            visibleFlag = 0;
            setAddButtonVisible(0);
        }
        // Code E14000 sets the same button state as success but does not refetch the list.
        if ("E14000".equals(object.getCode())) {
            visibleFlag = 0;
            setAddButtonVisible(0);
        }
    }

    @Override
    public void showSealDevice(List<SealDevice> devices) {
        dismissLoading();
        // Unlike the overload with a status, this one dismisses the loading indicator.
        mAdapter.setData(devices);
        LogUtils.d("我的签章", "设备号：" + SealManager.getInstance().getSerial());
        LogUtils.d("我的签章", "是否已经绑定：" + SealManager.getInstance().isRegistered());
        mAdapter.updatePositionData(SealManager.getInstance().getSerial(), SealManager.getInstance().isRegistered(), comSealDeviceVoFrom);
    }

    /**
     * 显示我的签章设备列表
     */
    @Override
    public void showSealDevice(List<SealDevice> devices, int status, ComSealDeviceVo comSealDeviceVo) {
        // The presenter's status drives the button; bundEmpName changes only for status 3 with a
        // non-null name, otherwise the old value stays.
        setAddButtonVisible(status);
        mAdapter.setData(devices);
        if (status == 3 && comSealDeviceVo != null && comSealDeviceVo.getBundEmpName() != null) {
            bundEmpName = comSealDeviceVo.getBundEmpName();
        }
        LogUtils.d("我的签章", "设备号：" + SealManager.getInstance().getSerial());
        LogUtils.d("我的签章", "是否已经绑定：" + SealManager.getInstance().isRegistered());
    }

    @Override
    public void showErrorMsg(String msg) {
        dismissLoading();
        super.showErrorMsg(msg);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // When focus returns while the SMS panel is open, the first clip item's text is handed to
        // the keyboard as its clip content.
        if (hasFocus && binding.verifyView.getVisibility() == View.VISIBLE) {
            //获取剪贴板管理器：
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            if (cm.hasPrimaryClip() && cm.getPrimaryClip().getItemCount() > 0) {
                CharSequence text = cm.getPrimaryClip().getItemAt(0).getText();
                if (text != null) {
                    binding.verifyKeyboard.setClipContent(String.valueOf(text));
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.d("我的签章", "onActivityResult是否已经绑定：" + SealManager.getInstance().isRegistered());
        // The adapter is refreshed for every request code, before the switch.
        mAdapter.updatePositionData(SealManager.getInstance().getSerial(), SealManager.getInstance().isRegistered(), comSealDeviceVoFrom);
        switch (requestCode) {
            case 0xFE:
                //绑定
                if (resultCode == RESULT_OK) {
                    // Sends this phone's serial with the temp company and employee ids; the
                    // outcome arrives in showRegisterResult.
                    mPresenter.onRegisterEvent(SealManager.getInstance().getSerial(), GlobalInfoOA.getInstance().getTempCompanyId(), GlobalInfoOA.getInstance().getTempEmpId());
                } else {
                    ToastUtils.showToast(this, getString(R.string.register_fail));
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        // Each resume refetches the device list, including after returning from SealManager
        // registration.
        super.onResume();
        //去获取我的签章设备列表
        mPresenter.getUserSealDeviceList(0);
    }

    @Override
    protected void onDestroy() {
        // Cancels the countdown so no tick or finish touches the views after destruction.
        timer.cancel();
        super.onDestroy();
    }

}
