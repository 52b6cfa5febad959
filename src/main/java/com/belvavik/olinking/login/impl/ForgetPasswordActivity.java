/*
 * Runs a two-step password reset: step 0 takes a phone number, an area code and an SMS code, and
 * step 1 takes the new password twice. Asking for a code first shows a bundled web page whose
 * JavaScript check reports back through the jsBridge object. A passed check stores randstr and
 * ticket, checks the number with the presenter, then requests the code with them. Next sends the
 * code for verification in step 0 and, once it is accepted, moves to step 1, where it submits the
 * new password; a successful reset sets result 257 and closes. The area code comes from saved
 * preferences, a default resource or a country picked in CountrySelectorActivity.
 */
package com.belvavik.olinking.login.impl;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.app.common.utils.SPUtils;
import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.bean.MachineVerBean;
import com.belvavik.olinking.constants.RequestCodeCnsts;
import com.belvavik.olinking.constants.ResultCodeCnsts;
import com.belvavik.olinking.customerview.InputBlankView;
import com.belvavik.olinking.customerview.LoadingDialogs;
import com.belvavik.olinking.customerview.SingleClickButton;
import com.belvavik.olinking.customerview.TitleView;
import com.belvavik.olinking.login.iview.IForgetPasswordView;
import com.belvavik.olinking.login.iview.IRegisterAccountView;
import com.belvavik.olinking.presenter.RegisterAccountPresenter;
import com.belvavik.olinking.utils.InputStringStandard;
import com.belvavik.olinking.utils.JSInvoke;

/**
 * 忘记密码
 *
 * @see {@code IRegisterAccountView}
 */

public class ForgetPasswordActivity extends AbstractBaseActivity implements IRegisterAccountView, IForgetPasswordView {

    @BindView(R.id.title)
    TitleView mTitle;
    @BindView(R.id.ibv_phone_step1)
    InputBlankView vPhoneStep1;
    @BindView(R.id.ibv_checkcode_step1)
    InputBlankView vCheckcodeStep1;
    @BindView(R.id.ibv_new_psw_step2)
    InputBlankView vNewPswStep2;
    @BindView(R.id.ibv_confirm_psw_step2)
    InputBlankView vConfirmPswStep2;
    @BindView(R.id.btn_next)
    SingleClickButton mNextButton;

    @BindView(R.id.tv_country)
    TextView mCountry;
    @BindView(R.id.layout_area_code)
    LinearLayout vLayoutAreaCode;
    @BindView(R.id.webview)
    WebView webview;

    /**
     * 0 shows the phone, code and area-code views; 1 shows the two password fields. Only
     * showResultForCheckIdentifyCode moves it from 0 to 1, and nothing here moves it back.
     */
    private int mState = 0;
    private int type;//1时手机号预填且不可编辑

    private RegisterAccountPresenter mPresenter;

    /**
     * randstr and ticket are filled by a passed web check and sent with the code request;
     * singleExitPhone comes from the launching intent.
     */
    private String randstr, ticket, singleExitPhone;
    private String mAreaCode;

    @Override
    public void initView() {
        setContentView(R.layout.activity_forget_psw);
    }

    /**
     * type 1 makes initData fill singleExitPhone into the phone field and lock it; any other value
     * leaves the field editable.
     */
    public static void start(Context context, int type, String singleExitPhone) {
        Intent intent = new Intent(context, ForgetPasswordActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("singleExitPhone", singleExitPhone);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        type = getIntent().getIntExtra("type", 0);
        singleExitPhone = getIntent().getStringExtra("singleExitPhone");
        if (type == 1) {
            vPhoneStep1.setText(singleExitPhone);
            vPhoneStep1.setEtEnable(false);
        }
        // The presenter reports back through both view interfaces, so this activity is given to it
        // twice: once as the register view and once as the forget-password view.
        mPresenter = new RegisterAccountPresenter(this);
        mPresenter.setForgetPasswordView(this);
        mTitle.setBackClickListener(v -> onBackPressed());
        WebSettings webSettings = webview.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Only the bundled verification page opens inside this WebView; other links open outside
        // the app, without the bridge.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every branch returns true, so the WebView never loads a URL on its own. Asset
                // URLs are reloaded explicitly, and a link that no app can open is dropped
                // silently.
                if (url != null && url.startsWith("file:///android_asset/")) {
                    view.loadUrl(url);
                } else if (url != null) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        // no application can handle this link
                    }
                }
                return true;
            }
        });
        webSettings.setJavaScriptEnabled(true);
        JSInvoke jsInvoke = new JSInvoke(this, webview, new JSInvoke.OnJSInvokeListener() {
            @Override
            public void onReceiveInfo(int sendIndex, String displayText, int socialId, String linkIds) {

            }

            @Override
            public void searchLinkApproval(Bundle querySql) {

            }

            @Override
            public void onMachineVerify(String data) {
                // Bridge calls arrive off the UI thread, so every view change below is posted with
                // runOnUiThread. A passed check needs ret 0 and an empty error message. ret 2, or
                // error code 1006 with a message, re-enables the code button and hides the page,
                // the latter also showing a no-network toast. Any other combination changes
                // nothing here.
                MachineVerBean machineVerBean = new Gson().fromJson(data, MachineVerBean.class);
                if (machineVerBean.getRet() == 0 && TextUtils.isEmpty(machineVerBean.getErrorMessage())) {
                    runOnUiThread(() -> {
                        // Must be set before checkMobile, because its success callback sends these
                        // values with the code request.
                        randstr = machineVerBean.getRandstr();
                        ticket = machineVerBean.getTicket();
                        vCheckcodeStep1.countDownForIdentifyCode();
                        mPresenter.checkMobile(vPhoneStep1.getInputText());
                        webview.setVisibility(View.GONE);
                    });

                } else if (machineVerBean.getRet() == 2) {
                    runOnUiThread(() -> {
                        vCheckcodeStep1.enableCCodeButton();
                        webview.setVisibility(View.GONE);
                    });


                } else if (!TextUtils.isEmpty(machineVerBean.getErrorMessage()) && machineVerBean.getErrorCode() == 1006) {
                    runOnUiThread(() -> {
                        ToastUtils.showToast(getApplicationContext(), getString(R.string.tip_no_available_network));
                        vCheckcodeStep1.enableCCodeButton();
                        webview.setVisibility(View.GONE);
                    });
                }
            }

            @Override
            public void uploadFile(int type, Bundle bundle) {

            }

            @Override
            public void onGetInfoData() {

            }

            @Override
            public void onReceivePageHeight(String pageHeight) {

            }

            @Override
            public void onReceiveValueFromJSInvoke(String value) {

            }
        });
        /*开启Androidjs 调用 js方法 回调js方法分发*/
        webview.addJavascriptInterface(jsInvoke, "jsBridge");
        // 0 makes the background fully transparent. The page is loaded once here, and its verify()
        // function is called each time a code is requested.
        webview.setBackgroundColor(0);
        webview.loadUrl("file:///android_asset/machine_ver.html");
        vCheckcodeStep1.setOnGetCodeTextListener(view -> {
            // A valid number hides the keyboard and, 100 ms later, runs verify() in the page and
            // shows it, then returns true. An invalid number only shows a toast and returns false.
            if (InputStringStandard.isMobileNO(vPhoneStep1.getInputText())) {
                if (getCurrentFocus() != null) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                    }
                }
                new Handler().postDelayed(() -> {
                    webview.loadUrl("javascript:verify()");
                    webview.setVisibility(View.VISIBLE);
                }, 100);
                return true;
            } else {
                ToastUtils.showToast(this, getString(R.string.string_alert_input_correct_phone_num));
                return false;
            }
        });
        onStateChanged();
        //默认为中国
        String area_code = SPUtils.getString(this, "area_code");
        // A saved area code is used only together with a saved area name; if the name is missing,
        // both the label and mAreaCode are cleared. With no saved code, the default code and label
        // come from string resources.
        if (!TextUtils.isEmpty(area_code)) {
            mAreaCode = area_code;
            String useArea = SPUtils.getString(this, "area");
            if (TextUtils.isEmpty(useArea)) {
                mCountry.setText("");
                mAreaCode = "";
            } else {
                mCountry.setText(useArea);
            }
        } else {
            mAreaCode = getString(R.string.common_num_pre);
            mCountry.setText(getString(R.string.common_china_num_pre));
        }
    }

    /**
     * Each visibility depends on mState alone, so calling this after mState changes is enough to
     * switch steps.
     */
    private void onStateChanged() {
        vPhoneStep1.setVisibility(mState == 0 ? View.VISIBLE : View.GONE);
        vCheckcodeStep1.setVisibility(mState == 0 ? View.VISIBLE : View.GONE);
        vLayoutAreaCode.setVisibility(mState == 0 ? View.VISIBLE : View.GONE);
        vNewPswStep2.setVisibility(mState == 0 ? View.GONE : View.VISIBLE);
        vConfirmPswStep2.setVisibility(mState == 0 ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.tv_country)
    public void clickOnCountry(View v) {
        CountrySelectorActivity.start(this);
    }

    @OnClick(R.id.btn_next)
    public void clickSure(View v) {
        switch (mState) {
            case 0://验证手机号和验证码
                // Step 0 checks input locally before calling the presenter: a malformed number or
                // an empty code stops here with a toast.
                if (!InputStringStandard.isMobileNO(vPhoneStep1.getInputText())) {
                    ToastUtils.showToast(this, getString(R.string.string_alert_input_correct_phone_num));
                    return;
                }
                if (TextUtils.isEmpty(vCheckcodeStep1.getInputText())) {
                    ToastUtils.showToast(this, getString(R.string.string_alert_input_check_code));
                    return;
                }
                mPresenter.onCheckIdentifyCode(3, vPhoneStep1.getInputText(), vCheckcodeStep1.getInputText(), mAreaCode);
                addActionEvent("下一步", 2);
                break;
            case 1://修改密码
                // The new password is checked first, then equality, then the confirmation, so a
                // mismatch shows a dialog rather than a toast. The SMS code from step 0 is sent
                // again along with the new password.
                if (InputStringStandard.detectPassword(vNewPswStep2.getInputText()) != 1) {
                    String msg = getString(R.string.forgetpswactivity_tips_4);
                    ToastUtils.showToast(this, getString(R.string.tips_new_password_should) + msg);
                    return;
                }
                if (!vNewPswStep2.getInputText().equals(vConfirmPswStep2.getInputText())) {
                    super.showSimplePopWindow(getString(R.string.tip_sorry_for_conflicting_psws), null, new String[]{getString(R.string.confirm)}, null);
                    return;
                }
                if (InputStringStandard.detectPassword(vConfirmPswStep2.getInputText()) != 1) {
                    String msg = getString(R.string.forgetpswactivity_tips_4);
                    ToastUtils.showToast(this, getString(R.string.tips_confirm_password_should) + msg);
                    return;
                }
                mPresenter.setPassword(vCheckcodeStep1.getInputText(), vPhoneStep1.getInputText(), vNewPswStep2.getInputText(), mAreaCode);
                addActionEvent("下一步", 2);
                break;
            default:
                break;
        }
    }

    @Override
    public void showResultForGetIdentifyCode(ResponseObject object) {
        // Only a failed response with code E17007 is handled: its message is shown and the
        // countdown stops. Success and other failures leave the countdown running.
        if (object != null && !object.isSuccessfully()) {
            if (object.getCode().equals("E17007")) {
                showFailureMsg(object.getCode());
                vCheckcodeStep1.cancelCountDownTask();
            }
        }
    }


    @Override
    public void showResultForCheckIdentifyCode(ResponseObject object) {
        if (object == null) {
            return;
        }
        // showFailureMsg gets the code whether or not the check succeeded; only success advances
        // to step 1.
        showFailureMsg(object.getCode());
        if (object.isSuccessfully()) {
            mState = 1;
            onStateChanged();
        }
    }

    @Override
    public void showResultForCheckMobile(ResponseObject object) {

    }

    @Override
    public void showResultForCheckMobile(ResponseObject object, String account) {
        // Reached after a passed web check; the stored randstr and ticket and the seconds already
        // counted go with the code request. A null response is reported with a fixed code and,
        // like any failure, stops the countdown.
        if (object != null && object.isSuccessfully()) {
            //下一步获取验证码
            mPresenter.onGetIdentifyCode(account,
                    3, randstr, ticket, vCheckcodeStep1.getSecondsPassed(), mAreaCode);
        } else {
            showFailureMsg(object == null ? "E0000000" : object.getCode());
            vCheckcodeStep1.cancelCountDownTask();
        }
    }

    @Override
    public void showResultForRegister(int result) {

    }

    @Override
    public void showModifyResult(int result) {
        // Any result other than 1 does nothing here, leaving the user on step 1.
        if (result == 1) {
            ToastUtils.showToast(getApplicationContext(), getString(R.string.reset_password_success));
            setResult(257);
            finish();
        }
    }

    @Override
    public void showLoading(String msg) {
        // msg is ignored; the dialog text depends on the current step.
        switch (mState) {
            case 0:
                LoadingDialogs.createLoadingDialog(this, getString(R.string.checking));
                break;
            case 1:
                LoadingDialogs.createLoadingDialog(this, getString(R.string.password_resetting));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result from the country picker that carries data is handled, and entries without
        // "+" leave the previous area code unchanged.
        if (requestCode == RequestCodeCnsts.ACTIVITY(CountrySelectorActivity.class)
                && resultCode == ResultCodeCnsts.ACTIVITY(CountrySelectorActivity.class)
                && data != null) {
            String country = data.getStringExtra("country");
            if (TextUtils.isEmpty(country)) {
                return;
            }
            if (!country.contains("+")) {
                return;
            }
            // For example, "Name+44" splits into "Name" and "44", so the label shows "Name(+44)"
            // and mAreaCode becomes "+44".
            String[] split = country.split("\\+");//+需转义，按+字符分割
            String nation = split[0];
            String code = split[1];
            mCountry.setText(nation + "(+" + code + ")");
            mAreaCode = "+" + code;
        }

    }

}
