/*
 * Collects the SMS verification code and submits it either for device registration or for
 * resetting the signing password. When the server accepts it, the fragment moves the host
 * SealRegisterActivity on to SealSetPswFragment. sendCode asks RegisterPresenter for a code and
 * starts a 60 second countdown that keeps the resend link disabled. Keyboard events fill
 * SealPswView; once it is full, the code goes to the presenter. The presenter reports back through
 * the IRegisterView callbacks below, and the register and check callbacks hide the loading
 * indicator shown on submit.
 */
package com.belvavik.jcsealsdk.view;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.belvavik.jcsealsdk.R;
import com.belvavik.jcsealsdk.SealManager;
import com.belvavik.jcsealsdk.auth.StringUtil;
import com.belvavik.jcsealsdk.base.SealBaseFragment;
import com.belvavik.jcsealsdk.iview.IRegisterView;
import com.belvavik.jcsealsdk.presenter.RegisterPresenter;

/**
 * 功能描述: 输入短信验证码
 */

public class SealInputCodeFragment extends SealBaseFragment implements IRegisterView {

    private SealPswView mPswView;
    private VerifyCodeKeyBoard mKeyboard;
    private CountDownTimer timer;
    private TextView mTvHint;
    private TextView tvResend;
    private RegisterPresenter mPresenter;
    private TextView mTvNum;
    /**
     * 0 selects device registration; any other value takes the code-check path and the reset
     * title.
     */
    private int type;

    public static SealInputCodeFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        SealInputCodeFragment fragment = new SealInputCodeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setLayoutResourceId() {
        return R.layout.sealfragment_input_code;
    }

    @Override
    protected void init() {
        type = getArguments().getInt("type", 0);
        mTvHint = (TextView) mRootView.findViewById(R.id.stv_hint);
        tvResend = (TextView) mRootView.findViewById(R.id.tv_resend);
        mTvNum = (TextView) mRootView.findViewById(R.id.stv_phone_num);
        mPswView = (SealPswView) mRootView.findViewById(R.id.spsw_view);
        mKeyboard = (VerifyCodeKeyBoard) mRootView.findViewById(R.id.verify_keyboard);
        SpannableString spanBuilder = new SpannableString(mTvHint.getText().toString());
        // Colors characters 5 to 7 of the layout's hint text black. The hint must be at least 8
        // characters long or setSpan throws.
        spanBuilder.setSpan(new ForegroundColorSpan(Color.BLACK), 5, 8, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // Sets the same three characters to 20 density-independent pixels.
        spanBuilder.setSpan(new AbsoluteSizeSpan(20, true), 5, 8, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        mTvHint.setText(spanBuilder);

        String mobile = SealManager.getInstance().getMobile();
        mTvNum.setText(StringUtil.hidePhonNumber(mobile));

        mPswView.setPasswordListener(new SealPswView.PasswordListener() {
            @Override
            public void passwordChange(String password) {

            }

            @Override
            public void keyEnterPress(String text, boolean isEnter) {

            }

            @Override
            public void passwordComplete() {
                // The loading indicator stays up until showRegisterResult or
                // showCheckMessageCodeResult hides it.
                showLoading();
                if (type == 0) {
                    // Registration takes the code as its second argument, while the check call
                    // takes it first. Both pass the same service literal.
                    mPresenter.registerDevice("seal", mPswView.getPassword());
                } else {
                    mPresenter.checkMessageCode(mPswView.getPassword(), "seal");
                }
            }
        });

        mKeyboard.setIOnKeyboardListener(new VerifyCodeKeyBoard.OnKeyboardListener() {
            @Override
            public void onInsertKeyEvent(String text) {
                mPswView.add(text);
            }

            @Override
            public void onClipKeyEvent(String content) {
                // A paste replaces the whole entry instead of appending to it.
                mPswView.setContent(content);
            }

            @Override
            public void onDeleteKeyEvent() {
                mPswView.delete();
            }
        });

        // The listeners above only read mPresenter when input arrives, and by then it has been
        // created and attached here.
        mPresenter = new RegisterPresenter();
        mPresenter.attachView(this);
        // Runs 60 s in total with one tick per second. For example, 45300 ms left shows 45 because
        // of integer division.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvResend.setEnabled(false);
                tvResend.setTextColor(getResources().getColor(R.color.seal_text_grey));
                tvResend.setText(millisUntilFinished / 1000 + "秒后可重新获取");
            }

            @Override
            public void onFinish() {
                tvResend.setEnabled(true);
                tvResend.setTextColor(getResources().getColor(R.color.seal_light_blue));
                tvResend.setText("重发验证码");
            }
        };
        // Assumes the host is SealRegisterActivity; any other host makes this cast throw
        // ClassCastException.
        tvResend.setOnClickListener(v -> {
            ((SealRegisterActivity) mActivity).verify();
        });
    }

    @Override
    public String getTitle() {
        return type == 0 ? getString(R.string.seal_new_device_register) : getString(R.string.seal_reset_sign_password);
    }

    /**
     * Disables resend at once instead of waiting for the first tick. After onDestroy the timer is
     * null, and only the request is sent.
     */
    public void sendCode(String areaCode, String phoneNum) {
        tvResend.setEnabled(false);
        if (timer != null) {
            timer.start();
        }
        mTvHint.setVisibility(View.VISIBLE);
        mPresenter.sendCode("seal", areaCode, phoneNum);
    }

    public void setClip(String clipContent) {
        mKeyboard.setClipContent(clipContent);
        Log.i("onTextContextMenuItem", "setClip: " + clipContent);

    }

    @Override
    public void showSendCodeResult(int errorCode, String errorMessage) {
        // Only error code 2 is acted on. The countdown is stopped and onFinish is called by hand
        // so resend is enabled at once; any other code leaves the countdown running.
        if (errorCode == 2) {
            if (timer != null) {
                timer.cancel();
                timer.onFinish();
            }
            if (TextUtils.isEmpty(errorMessage)) {
                showToast(getString(R.string.send_verification_code_limit));
            } else {
                showToast(errorMessage);
            }
        }
    }

    @Override
    public void showRegisterResult(int errorCode, String errorMessage) {
        hideLoading();
        if (1 == errorCode) {
            // On success the message argument carries the token, which is stored on SealManager
            // before moving on.
            SealManager.getInstance().setToken(errorMessage);
            SealSetPswFragment fragment = SealSetPswFragment.newInstance(type);
            ((SealRegisterActivity) mActivity).addFragment(fragment);
        } else {
            // The message is shown as given, with no fallback text, unlike the code check below.
            showToast(errorMessage);
        }
    }

    @Override
    public void showCheckMessageCodeResult(int errorCode, String errorMessage) {
        hideLoading();
        // Unlike registration, success here stores no token.
        if (1 == errorCode) {
            SealSetPswFragment fragment = SealSetPswFragment.newInstance(type);
            ((SealRegisterActivity) mActivity).addFragment(fragment);
        } else {
            if (TextUtils.isEmpty(errorMessage)) {
                showToast(getString(R.string.seal_verify_code_error));
            } else {
                showToast(errorMessage);
            }
            // Clears the entered code so a new one can be typed from the start.
            mPswView.clearText();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops pending ticks so they cannot touch the views after destruction. Setting the timer
        // to null makes sendCode skip it.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
