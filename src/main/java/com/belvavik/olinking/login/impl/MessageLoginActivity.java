/*
 * Runs login by phone number and SMS code. Tapping get-code on mCode checks the number, starts the
 * countdown and asks RegisterAccountPresenter to check the number. showResultForCheckMobile then
 * requests the code, and cancels the countdown on failure. The login button checks both inputs and
 * calls LoginPresenter.login. showLoginResult stores a flag, opens MainActivity and finishes this
 * screen and the ones below it three seconds later. Both presenters are created in initData, and
 * their results come back through the view callbacks in this class.
 */
package com.belvavik.olinking.login.impl;

import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.app.common.utils.SPUtils;
import com.belvavik.app.common.utils.StringUtils;
import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.bean.LoginResult;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.customerview.InputBlankView;
import com.belvavik.olinking.customerview.LoadingDialogs;
import com.belvavik.olinking.login.iview.ILoginView;
import com.belvavik.olinking.login.iview.IRegisterAccountView;
import com.belvavik.olinking.main.MainActivity;
import com.belvavik.olinking.presenter.LoginPresenter;
import com.belvavik.olinking.presenter.RegisterAccountPresenter;
import com.belvavik.olinking.utils.InputStringStandard;
import com.belvavik.olinking.utils.IntentUtils;
import com.belvavik.olinking.utils.LogUtils;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class MessageLoginActivity extends AbstractBaseActivity implements IRegisterAccountView,ILoginView {

    @BindView(R.id.ibv_phone_mlogin)
    InputBlankView mPhone;
    @BindView(R.id.ibv_checkcode_mlogin)
    InputBlankView mCode;
    /**
     * Handles the number check and the code request. mLoginPresenter below performs the sign-in.
     */
    private RegisterAccountPresenter mPresenter;
    private LoginPresenter mLoginPresenter;

    private String deviceId;

    @Override
    public void initView() {
        setContentView(R.layout.activity__msg_login);
    }

    @Override
    public void initData() {
        mPresenter = new RegisterAccountPresenter(this);
        mLoginPresenter = new LoginPresenter(this,this);
        // A number is illegal when isMobileNO rejects it; the two tips give the messages shown for
        // an illegal and for an empty field.
        mPhone.setInputMode(new InputBlankView.InputMode() {
            @Override
            public boolean isIllegal(String input) {
                return !InputStringStandard.isMobileNO(input);
            }

            @Override
            public String illegalTip() {
                return getString(R.string.forgetpswactivity_tips_6);
            }

            @Override
            public String emptyTip() {
                return getString(R.string.forgetpswactivity_tips_8);
            }
        });
        // Returns true only when a code request was started; an empty or illegal number shows the
        // same toast and returns false.
        mCode.setOnGetCodeTextListener(new InputBlankView.OnClickGetCheckCodeListener() {
            @Override
            public Boolean onClick(View view) {
                String phone=mPhone.getInputText();
                if(TextUtils.isEmpty(phone)){
                    ToastUtils.showToast(MessageLoginActivity.this,getString(R.string.string_alert_input_correct_phone_num));
                    return false;
                }
                if (mPhone.isLegalAttr()) {
                    // The countdown starts before the server check; showResultForCheckMobile
                    // cancels it if the check fails or returns null.
                    mCode.countDownForIdentifyCode();
                    mPresenter.checkMobile2(phone);
                    return true;
                }else {
                    ToastUtils.showToast(MessageLoginActivity.this,getString(R.string.string_alert_input_correct_phone_num));
                    return false;
                }
            }
        });
    }

    /**
     * Passes the GlobalInfoOA device id, the phone as second argument, null third, 1 fourth and
     * the SMS code fifth; the rest are null.
     */
    void loginEvent() {
            mLoginPresenter.login(GlobalInfoOA.getInstance().getDeviceId(),
                    mPhone.getInputText(),
                    null,
                    1,
                    mCode.getInputText(),
                    null,
                    null,
                    null);
    }

    @OnClick(R.id.btn_login)
    public void nextStep(View view){
        // The button checks the number with StringUtils.isTelephone and the code only for being
        // non-empty; the first failure shows a toast and stops.
        if(!StringUtils.isTelephone(mPhone.getInputText())) {
            ToastUtils.showToast(this, getString(R.string.string_alert_input_correct_phone_num));
            return;
        }
        if(TextUtils.isEmpty(mCode.getInputText())){
            ToastUtils.showToast(this, getString(R.string.string_alert_input_check_code));
            return;
        }
        loginEvent();
    }

    @Override
    public void showResultForRegister(int code) {

    }

    @Override
    public void showResultForGetIdentifyCode(ResponseObject respObj) {
        // A null response is ignored. Of the failures, only code E17007 cancels the countdown and
        // shows a message; any other failure leaves the countdown running.
        if(respObj==null)
            return;
        if(!respObj.isSuccessfully()){
            if(respObj.getCode().equals("E17007")){
                mCode.cancelCountDownTask();
                showFailureMsg(respObj.getCode());
            }
        }
    }

    @Override
    public void showResultForCheckMobile(ResponseObject respObj) {
        // A null or failed check cancels the countdown and sends no code request.
        if(respObj==null){
            mCode.cancelCountDownTask();
            return;
        }
        if(!respObj.isSuccessfully()){
            mCode.cancelCountDownTask();
            showFailureMsg(respObj.getCode());
            return;
        }
        // The code is requested only after the check passes, with the countdown's seconds passed
        // included.
        mPresenter.onGetIdentifyCode(mPhone.getInputText(),0,"randstr","ticket",mCode.getSecondsPassed(),null);
    }

    @Override
    public void showResultForCheckIdentifyCode(ResponseObject respObj) {

    }

    @Override
    public void showLoginResult(LoginResult loginResult, String tip, String orignResult) {
        // A null result shows orignResult as a toast; the filter below then drops null, so no
        // other step runs.
        if(loginResult==null){
            ToastUtils.showToast(this, orignResult);
        }
        // filter and map run on the calling thread at subscribe. RxJava's delay defaults to the
        // computation scheduler, so finishAffinity runs on that thread three seconds later.
        Observable.just(loginResult).filter(new Func1<LoginResult, Boolean>() {
            @Override
            public Boolean call(LoginResult result) {
                return result!=null;
            }
        }).map(new Func1<LoginResult, LoginResult>() {
            @Override
            public LoginResult call(LoginResult result) {
                if(result!=null) {
                    // The flag is written before MainActivity starts.
                    SPUtils.putInt(MessageLoginActivity.this, "login_successfully", 1);
                    IntentUtils.startActivityWithAnimation(MessageLoginActivity.this, MainActivity.class);
                }
                return result;
            }
        }).delay(3, TimeUnit.SECONDS)
                .subscribe(new Action1<LoginResult>() {
                    @Override
                    public void call(LoginResult result) {
                        // Finishes this activity and those below it in the task that share its
                        // affinity.
                        finishAffinity();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Errors from the stream are only logged.
                        LogUtils.e("LoginActivity##showLoginResult##" + throwable.getMessage());
                    }
                });
    }

    @Override
    public void showLoading(String msg) {
        // The given msg is ignored: the base class gets an empty string and the dialog always
        // shows the logining text.
        super.showLoading("");
        LoadingDialogs.createLoadingDialog(this, getString(R.string.logining));
    }

    @Override
    public void dismissLoading() {
        // Both the base class loading state and the LoadingDialogs dialog are dismissed.
        super.dismissLoading();
        LoadingDialogs.cancelDialog();
    }
}
