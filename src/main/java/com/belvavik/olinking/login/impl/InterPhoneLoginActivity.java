/*
 * Runs a login screen where the user picks a country, types a phone number and password, and
 * submits them through LoginPresenter. Tapping the country field's more action opens
 * CountrySelectorActivity for a result. onActivityResult splits the returned text into a country
 * label and a dialing-code prefix on the phone field. The login button stays disabled until both
 * phone and password hold text. A click sends the device id, phone, password and that prefix to
 * the presenter, and a non-null result from showLoginResult opens MainActivity and finishes this
 * screen three seconds later.
 */
package com.belvavik.olinking.login.impl;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.bean.LoginResult;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.customerview.InputBlankView;
import com.belvavik.olinking.customerview.LoadingDialogs;
import com.belvavik.olinking.customerview.SingleClickButton;
import com.belvavik.olinking.login.iview.ILoginView;
import com.belvavik.olinking.main.MainActivity;
import com.belvavik.olinking.presenter.LoginPresenter;
import com.belvavik.olinking.utils.IntentUtils;
import com.belvavik.olinking.utils.LogUtils;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * @Description: 国际手机号登录页面
 */
public class InterPhoneLoginActivity extends AbstractBaseActivity implements InputBlankView.MyOnTextChangedListener, ILoginView {

    @BindView(R.id.ibv_account_ilogin)
    InputBlankView mIvCountry;
    @BindView(R.id.ibv_phone_ilogin)
    InputBlankView mIvPhone;
    @BindView(R.id.ibv_psw_ilogin)
    InputBlankView mIvPsw;
    @BindView(R.id.btn_login)
    SingleClickButton btn_login;

    /**
     * Set in initData and used by loginEvent, so a login cannot be sent before initData has run.
     */
    private LoginPresenter mLoginPresenter;

    @Override
    public void initView() {
        setContentView(R.layout.activity_interphone_login);
    }

    @Override
    public void initData() {
        mLoginPresenter = new LoginPresenter(this, this);
        mIvCountry.setEtVisibility(false);
        mIvCountry.setMoreModeListener(new InputBlankView.MoreModeListener() {
            @Override
            public void clickMore() {
                // Request code 10 here must match the check in onActivityResult, or the chosen
                // country is never applied.
                IntentUtils.startActivityForResult(InterPhoneLoginActivity.this, CountrySelectorActivity.class, 10);
            }
        });

        mIvPhone.addTextChangedCallbackListener(this);
        mIvPsw.addTextChangedCallbackListener(this);

        // Starts disabled; onTextChanged enables it only once both phone and password have text.
        setButtonState(false);
    }

    void loginEvent() {
        String deviceId = GlobalInfoOA.getInstance().getDeviceId();
        // Phone and password are read when the button is clicked. The phone field's left text
        // carries the "+"-prefixed dialing code that onActivityResult sets.
        mLoginPresenter.login(deviceId, mIvPhone.getInputText(), mIvPsw.getInputText(), 2, null, mIvPhone.getLeftText(), null, null);
    }

    @OnClick({R.id.btn_login})
    public void clickLogin(View view) {
        loginEvent();
    }

    private void setButtonState(boolean enabled) {
        btn_login.setEnabled(enabled);
    }

    @Override
    public void onTextChanged(CharSequence text) {
        // Called for edits in either listened field. The country field is not part of this check.
        setButtonState(!TextUtils.isEmpty(mIvPhone.getInputText())
                && !TextUtils.isEmpty(mIvPsw.getInputText()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only handles the country picker's request 10 when it returns result code 11 with an
        // intent. Any other result leaves the fields as they were.
        if (requestCode == 10 && resultCode == 11 && data != null) {
            String country = data.getStringExtra("country");
            // For example, "Sweden+46" splits into "Sweden" and "46", giving the country label
            // "Sweden" and the phone prefix "+46". Text that does not split into exactly two parts
            // changes neither field.
            String[] strings = country.split("\\+");
            if (strings.length == 2) {
                mIvCountry.setLeftText(strings[0]);
                mIvPhone.setLeftText("+" + strings[1]);
            }
        }
    }

    @Override
    public void showLoading(String msg) {
        super.showLoading("");
        // The dialog text comes from R.string.logining; dismissLoading cancels it.
        LoadingDialogs.createLoadingDialog(this, getString(R.string.logining));
    }

    @Override
    public void dismissLoading() {
        super.dismissLoading();
        LoadingDialogs.cancelDialog();
    }

    @Override
    public void showLoginResult(LoginResult loginResult, String type, String message) {
        // For a null result only the message is shown; the filter below then drops the value, so
        // nothing else runs and the screen stays open.
        if (loginResult == null) {
            ToastUtils.showToast(this, message);
        }

        Observable.just(loginResult)
                .filter(new Func1<LoginResult, Boolean>() {
                    @Override
                    public Boolean call(LoginResult result) {
                        return (result != null);
                    }
                })
                .map(new Func1<LoginResult, LoginResult>() {
                    @Override
                    public LoginResult call(LoginResult result) {
                        if (result != null) {
                            // MainActivity starts as soon as a result passes the filter. The delay
                            // below only postpones finishing this activity by three seconds.
                            IntentUtils.startActivityWithAnimation(InterPhoneLoginActivity.this, MainActivity.class);
                        }
                        return result;
                    }
                })
                .delay(3, TimeUnit.SECONDS)
                .subscribe(new Action1<LoginResult>() {
                    @Override
                    public void call(LoginResult loginResult) {
                        InterPhoneLoginActivity.this.finish();
                    }
                }, (Throwable throwable) -> {
                    // Errors anywhere in the chain are only logged, and this activity is then not
                    // finished.
                    LogUtils.e("LoginActivity##showLoginResult##" + throwable.getMessage());
                });
    }
}
