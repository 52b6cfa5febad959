/*
 * Screen that requests a verification code and checks what the user types on an on-screen keypad,
 * while showing the masked mobile number from SealManager. On create it asks a RegisterPresenter
 * for a code and starts a two-minute resend countdown. Keypad presses fill a password view, and
 * when that view reports complete the code goes to the presenter. Results come back through
 * showSendCodeResult and showCheckMessageCodeResult.
 */
package com.belvavik.olinking.application.mobileapproval.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.jcsealsdk.SPUtils;
import com.belvavik.jcsealsdk.SealManager;
import com.belvavik.jcsealsdk.auth.StringUtil;
import com.belvavik.jcsealsdk.iview.IRegisterView;
import com.belvavik.jcsealsdk.presenter.RegisterPresenter;
import com.belvavik.jcsealsdk.view.PasswordKeyboardView;
import com.belvavik.jcsealsdk.view.SealPswView;
import com.belvavik.olinking.R;
import com.belvavik.olinking.base.AbstractBaseActivity;

public class SendPhoneCodeActivity extends AbstractBaseActivity implements SealPswView.PasswordListener,
        IRegisterView, PasswordKeyboardView.IOnKeyboardListener {
    private TextView mTvHint;
    private TextView tvResend;
    private TextView mTvNum;
    private SealPswView mPswView;
    private PasswordKeyboardView mKeyboard;

    private CountDownTimer timer;
    private int type;
    private RegisterPresenter mPresenter;

    /**
     * The caller receives the outcome in onActivityResult under requestCode; type picks what
     * happens on success.
     */
    public static void start(Activity activity, int type, int requestCode) {
        Intent intent = new Intent(activity, SendPhoneCodeActivity.class);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_phone_code_app);
        // A missing extra defaults to 0, which selects the fingerprint branch in
        // showCheckMessageCodeResult.
        type = getIntent().getIntExtra("type", 0);
        mTvHint = findViewById(R.id.stv_hint);
        tvResend = findViewById(R.id.tv_resend);
        mTvNum = findViewById(R.id.stv_phone_num);
        mPswView = findViewById(R.id.spsw_view);
        mKeyboard = findViewById(R.id.pkv_view);
        SpannableString spannableString = new SpannableString(mTvHint.getText().toString());
        // Characters 5 to 7 of the hint (end index 8 is exclusive) become black and 20dp; the hint
        // text must be at least 8 characters long or setSpan throws.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 5, 8, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(20, true), 5, 8, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        mTvHint.setText(spannableString);
        String phoneNum = SealManager.getInstance().getMobile();
        mTvNum.setText(StringUtil.hidePhonNumber(phoneNum));
        mPswView.setPasswordListener(this);
        mKeyboard.setIOnKeyboardListener(this);
        mPresenter = new RegisterPresenter();
        mPresenter.attachView(this);
        // The first code is requested as soon as the screen opens, with the same "seal" argument
        // that the resend and check calls use.
        mPresenter.sendCode("seal");
        // Runs 120000 ms with a tick every 1000 ms and shows whole seconds left, so 45600 ms
        // remaining reads 45 followed by the can_re_get string; resend stays disabled until
        // onFinish.
        timer = new CountDownTimer(120000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvResend.setEnabled(false);
                tvResend.setTextColor(getResources().getColor(R.color.seal_text_grey));
                tvResend.setText((millisUntilFinished / 1000) +
                        getString(R.string.can_re_get));
            }

            @Override
            public void onFinish() {
                tvResend.setEnabled(true);
                tvResend.setTextColor(getResources().getColor(R.color.seal_light_blue));
                tvResend.setText(getString(R.string.resend_verification_code));
            }
        };
        tvResend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resend requests a new code and restarts the countdown, which disables the label
                // again on its first tick.
                mPresenter.sendCode("seal");
                if (timer != null)
                    timer.start();
            }
        });
        timer.start();
    }

    @Override
    public Context getContext() {
        return SendPhoneCodeActivity.this;
    }

    @Override
    public void showToast(String message) {
        ToastUtils.showToast(this, message);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showErr() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void onInsertKeyEvent(String text) {
        // Keypad input goes to the password view, which has this activity registered to receive
        // passwordComplete.
        mPswView.add(text);
    }

    @Override
    public void onDeleteKeyEvent() {
        mPswView.delete();
    }

    @Override
    public void keyEnterPress(String currentText, boolean complete) {

    }

    @Override
    public void passwordComplete() {
        mPresenter.checkMessageCode(mPswView.getPassword(),
                "seal");
    }

    @Override
    public void passwordChange(String currentText) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from touching views after destroy, and nulling lets
        // the resend click skip the restart.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void showRegisterResult(int code, String msg) {

    }

    @Override
    public void showSendCodeResult(int code) {
        // Only code 1 counts as sent; any other value shows the failure toast while the countdown
        // keeps running.
        if (code != 1) {
            showToast(getString(R.string.send_verification_code_failed));
        }
    }

    @Override
    public void showCheckMessageCodeResult(int code) {
        // Code 1 means the code matched: type 0 stores is_use_finger_print_key as 1 in preferences
        // and in SealManager before returning RESULT_OK, and other types return RESULT_OK
        // directly.
        if (code == 1) {
            showToast(getString(R.string.operate_success));
            if (type == 0) {
                SPUtils.putInt(this, "is_use_finger_print_key", 1);
                SealManager.getInstance().setUseFingerPrint(1);
                setResult(RESULT_OK);
                finish();
            } else {
                setResult(RESULT_OK);
                finish();
            }
        } else {
            // A wrong code clears the entered digits so the user can type again.
            showToast(getString(R.string.seal_verify_code_error));
            mPswView.clearText();
        }
    }
}
