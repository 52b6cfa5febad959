/*
 * Runs a two-step reset of the approval password for the phone number kept in preferences. In step
 * one, the get-code button shows a local verification page in the WebView. When that page reports
 * success through the "jsBridge" interface, its randstr and ticket are kept and the mobile check
 * starts; showResultForCheckMobile then requests the SMS code with them. Next submits the code,
 * and a passed check moves mState to STATE_VERIFIED, where onStateChanged swaps in the password
 * fields. A second Next sends the matching six-digit password through ResetPasswordPresenter, and
 * showResetResult closes the flow through ActivityManagers.
 */
package com.belvavik.olinking.user.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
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
import com.belvavik.app.common.utils.FilterUtils;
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
import com.belvavik.olinking.login.impl.CountrySelectorActivity;
import com.belvavik.olinking.login.impl.LoginActivity;
import com.belvavik.olinking.login.iview.IForgetPasswordView;
import com.belvavik.olinking.login.iview.IRegisterAccountView;
import com.belvavik.olinking.presenter.RegisterAccountPresenter;
import com.belvavik.olinking.presenter.ResetPasswordPresenter;
import com.belvavik.olinking.user.iview.IResetPasswordView;
import com.belvavik.olinking.utils.ActivityManagers;
import com.belvavik.olinking.utils.InputStringStandard;
import com.belvavik.olinking.utils.IntentUtils;
import com.belvavik.olinking.utils.JSInvoke;

/**
 * Implements three view interfaces so that both presenters created in initData report back to this
 * one screen.
 */
public class ResetApprovalPswActivity extends AbstractBaseActivity implements IRegisterAccountView, IForgetPasswordView, IResetPasswordView {
    /**
     * mState decides which fields are visible, what Next does and which loading text appears. It
     * starts at STATE_INIT and moves to STATE_VERIFIED only after the SMS code passes the server
     * check.
     */
    private static final int STATE_INIT = 0;
    private static final int STATE_VERIFIED = 1;
    private static final int STATE_CHECKING = 2;
    private static final int STATE_RESETTING = 3;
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
    private ResetPasswordPresenter mResetPasswordPresenter;
    private int mState = STATE_INIT;
    private RegisterAccountPresenter mPresenter;
    /**
     * Dialing prefix sent with code requests. initCountry sets it, and a country picker result
     * replaces it with "+" followed by the digits.
     */
    private String mAreaCode;
    /**
     * randstr and ticket come from the verification page's JSON and are forwarded with the SMS
     * code request. They stay null until onMachineVerify takes its success branch.
     */
    private String randstr;
    private String ticket;

    @Override
    public void showLoading(String message) {
        // Only the checking and resetting states open a loading dialog, each with its own text. In
        // every other state this call shows nothing.
        switch (mState) {
            case STATE_INIT:
                break;
            case STATE_VERIFIED:
                break;
            case STATE_CHECKING:
                LoadingDialogs.createLoadingDialog(this, getString(R.string.checking));
                break;
            case STATE_RESETTING:
                LoadingDialogs.createLoadingDialog(this, getString(R.string.password_resetting));
                break;
            default:
                break;
        }
    }

    @Override
    public void showResultForCheckMobile(ResponseObject object, String phoneNumber) {
        // A null response stops the get-code countdown so the user can ask again.
        if (object == null) {
            vCheckcodeStep1.cancelCountDownTask();
            return;
        }

        // On success, the SMS code is requested with type 3, the verification randstr and ticket,
        // the seconds already counted and the prefix. On failure, the code is shown and the
        // countdown is stopped.
        if (object.isSuccessfully()) {
            mPresenter.onGetIdentifyCode(phoneNumber,
                    3, randstr, ticket, vCheckcodeStep1.getSecondsPassed(), mAreaCode);
        } else {
            showFailureMsg(object.getCode());
            vCheckcodeStep1.cancelCountDownTask();
        }
    }

    @Override
    public void showResultForCheckMobile(ResponseObject object) {

    }

    @Override
    public void showResultForRegister(int result) {

    }

    @Override
    public void showResultForGetIdentifyCode(ResponseObject object) {
        if (object == null) {
            return;
        }

        // Only the failure code "E17007" stops the countdown here. Other failures leave it
        // running.
        if (!object.isSuccessfully() && object.getCode().equals("E17007")) {
            showFailureMsg(object.getCode());
            vCheckcodeStep1.cancelCountDownTask();
        }
    }

    @Override
    public void showResultForCheckIdentifyCode(ResponseObject object) {
        if (object == null) {
            return;
        }
        // The code is passed to showFailureMsg before the success test, so this call happens for
        // both outcomes.
        showFailureMsg(object.getCode());
        if (object.isSuccessfully()) {
            // Passing this check is the only path into STATE_VERIFIED, which reveals the password
            // fields.
            mState = STATE_VERIFIED;
            onStateChanged();
        }
    }

    @Override
    public void showModifyResult(int result) {
        // Only result 1 is handled. The button is disabled before the login screen opens, so
        // further taps cannot reach clickSure while this activity finishes.
        if (result == 1) {
            mNextButton.setClickable(false);
            mNextButton.setEnabled(false);
            ToastUtils.showToast(this, getString(R.string.reset_password_success));
            IntentUtils.startActivityWithAnimation(this, LoginActivity.class);
            this.finish();
        }
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_reset_approval_psw);
    }

    @Override
    public void initData() {
        // Registers this screen so that finishResetApprovalPsw in showResetResult can close it.
        ActivityManagers.addResetApprovalPswActivity(this);
        // The number comes from the "phone" preference and the field is locked, so codes always go
        // to the stored number.
        vPhoneStep1.setText(SPUtils.getString(this, "phone"));
        vPhoneStep1.setEtEnable(false);
        mPresenter = new RegisterAccountPresenter(this);
        // The same presenter also gets this screen as its forget-password view, so those results
        // arrive here too.
        mPresenter.setForgetPasswordView(this);
        mResetPasswordPresenter = new ResetPasswordPresenter(this);

        mTitle.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        WebSettings webSettings = webview.getSettings();
        webSettings.setUseWideViewPort(true);  //设置此属性，可任意比例缩放
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAllowFileAccess(true); //设置可以访问文件
        // With caching off, the verification page is read fresh on each load.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Asset URLs without ".." load inside this WebView. Any other non-null URL goes to
                // whichever app handles ACTION_VIEW, and nothing happens if no app can. Returning
                // true in every case stops the WebView from navigating on its own.
                if (url != null && url.startsWith("file:///android_asset/") && !url.contains("..")) {
                    view.loadUrl(url);
                    return true;
                }
                if (url != null) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        // no application can handle this link
                    }
                }
                return true;
            }
        });

        // JavaScript must be on for the page to reach "jsBridge" and for the later
        // "javascript:verify()" call to run.
        webSettings.setJavaScriptEnabled(true);
        webview.addJavascriptInterface(
                new JSInvoke(this, webview, new JSInvoke.OnJSInvokeListener() {
                    @Override
                    public void onGetInfoData() {
                    }

                    @Override
                    public void onReceivePageHeight(String height) {
                    }

                    @Override
                    public void uploadFile(int requestCode, Bundle extras) {
                    }

                    @Override
                    public void onReceiveValueFromJSInvoke(String value) {
                    }

                    @Override
                    public void onReceiveInfo(int type, String name, int age, String address) {
                    }

                    @Override
                    public void searchLinkApproval(Bundle bundle) {
                    }

                    @Override
                    public void onMachineVerify(String string) {
                        // The string is parsed as MachineVerBean JSON. ret 0 with no error message
                        // stores randstr and ticket, starts the countdown, runs the mobile check
                        // and hides the page. ret 2 re-enables the get-code button and hides the
                        // page. An error message with error code 1006 does the same after a
                        // no-network toast. Any other combination changes nothing.
                        Gson gson = new Gson();
                        MachineVerBean machineVerBean = gson.fromJson(string, MachineVerBean.class);
                        if (machineVerBean.getRet() == 0 && TextUtils.isEmpty(machineVerBean.getErrorMessage())) {
                            // Field and view updates are posted with runOnUiThread, so the views
                            // are touched on the main thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    randstr = machineVerBean.getRandstr();
                                    ticket = machineVerBean.getTicket();
                                    vCheckcodeStep1.countDownForIdentifyCode();
                                    mPresenter.checkMobile(vPhoneStep1.getInputText());
                                    webview.setVisibility(View.GONE);
                                }
                            });
                        } else if (machineVerBean.getRet() == 2) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    vCheckcodeStep1.enableCCodeButton();
                                    webview.setVisibility(View.GONE);
                                }
                            });
                        } else if (!TextUtils.isEmpty(machineVerBean.getErrorMessage()) && machineVerBean.getErrorCode() == 1006) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.showToast(getApplicationContext(), getString(R.string.tip_no_available_network));
                                    vCheckcodeStep1.enableCCodeButton();
                                    webview.setVisibility(View.GONE);
                                }
                            });
                        }
                    }
                }), "jsBridge");

        // Colour 0 is fully transparent, so the page appears over the form without an opaque
        // backdrop.
        webview.setBackgroundColor(0);
        // The page is loaded once here. Later get-code taps only call verify() on it.
        webview.loadUrl("file:///android_asset/machine_ver.html");

        vCheckcodeStep1.setOnGetCodeTextListener(new InputBlankView.OnClickGetCheckCodeListener() {
            @Override
            public Boolean onClick(View v) {
                // Returns true only when the number passes isMobileNO. Otherwise it shows the
                // phone-number toast and returns false.
                if (InputStringStandard.isMobileNO(vPhoneStep1.getInputText())) {
                    // The soft keyboard is hidden first. verify() and the visibility change run 60
                    // ms later through a Handler created on this thread.
                    if (getCurrentFocus() != null) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm != null) {
                            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                        }
                    }
                    new Handler().postDelayed(() -> {
                        webview.loadUrl("javascript:verify()");
                        webview.setVisibility(View.VISIBLE);
                    }, 60);
                    return true;
                } else {
                    ToastUtils.showToast(getApplicationContext(), getString(R.string.string_alert_input_correct_phone_num));
                }
                return false;
            }
        });
        // Applies the STATE_INIT layout before any input.
        onStateChanged();
        initCountry();
        // Both password fields accept only digits, at most six of them. clickSure still requires
        // exactly six.
        vNewPswStep2.setInputFilters(new InputFilter[]{FilterUtils.pureNumberFilter(), FilterUtils.lengthFilter(6)});
        vConfirmPswStep2.setInputFilters(new InputFilter[]{FilterUtils.pureNumberFilter(), FilterUtils.lengthFilter(6)});
    }

    /**
     * There are three outcomes. If area_code and area are both stored, both are used. If area_code
     * is stored but area is empty, the prefix and label are cleared. If there is no area_code, the
     * default prefix and label come from resources.
     */
    private void initCountry() {
        String areaCode = SPUtils.getString(this, "area_code");
        if (!TextUtils.isEmpty(areaCode)) {
            mAreaCode = areaCode;
            String area = SPUtils.getString(this, "area");
            if (TextUtils.isEmpty(area)) {
                mAreaCode = "";
                mCountry.setText("");
            } else {
                mCountry.setText(area);
            }
        } else {
            mAreaCode = getString(R.string.common_num_pre);
            mCountry.setText(getString(R.string.common_china_num_pre));
        }
    }

    private void onStateChanged() {
        // The step-one fields show only in STATE_INIT. Every other state shows the password
        // fields.
        vPhoneStep1.setVisibility(mState == STATE_INIT ? View.VISIBLE : View.GONE);
        vCheckcodeStep1.setVisibility(mState == STATE_INIT ? View.VISIBLE : View.GONE);
        vLayoutAreaCode.setVisibility(mState == STATE_INIT ? View.VISIBLE : View.GONE);
        vNewPswStep2.setVisibility(mState == STATE_INIT ? View.GONE : View.VISIBLE);
        vConfirmPswStep2.setVisibility(mState == STATE_INIT ? View.GONE : View.VISIBLE);
    }

    @OnClick({R.id.tv_country})
    public void clickOnCountry(View view) {
        CountrySelectorActivity.start(this);
    }

    @OnClick(R.id.btn_next)
    public void clickSure(View view) {
        switch (mState) {
            case STATE_INIT:
                if (!InputStringStandard.isMobileNO(vPhoneStep1.getInputText())) {
                    ToastUtils.showToast(this, getString(R.string.string_alert_input_correct_phone_num));
                } else {
                    // Sends type 3, the phone, the typed code and the prefix for server
                    // verification.
                    mPresenter.onCheckIdentifyCode(3, vPhoneStep1.getInputText(),
                            vCheckcodeStep1.getInputText(), mAreaCode);
                }
                break;
            case STATE_VERIFIED:
                // Checks run in this order, and the first failure shows its message and stops. The
                // order is: empty new password, new length not 6, empty confirmation, confirmation
                // length not 6, then a popup when the two differ. Only when all checks pass is the
                // password sent, with no old password and "1" as the last argument.
                if (TextUtils.isEmpty(vNewPswStep2.getInputText())) {
                    ToastUtils.showToast(this, getString(R.string.tips_require_new_password));
                } else {
                    if (vNewPswStep2.getInputText().length() != 6) {
                        ToastUtils.showToast(this, getString(R.string.require_new_password));
                    } else {
                        if (TextUtils.isEmpty(vConfirmPswStep2.getInputText())) {
                            ToastUtils.showToast(this, getString(R.string.tips_require_confirm_password));
                        } else {
                            if (vConfirmPswStep2.getInputText().length() != 6) {
                                ToastUtils.showToast(this, getString(R.string.tips_password_less));
                            } else {
                                if (!vNewPswStep2.getInputText().equals(vConfirmPswStep2.getInputText())) {
                                    super.showSimplePopWindow(this.getString(R.string.tip_sorry_for_conflicting_psws),
                                            null,
                                            new String[]{getString(R.string.confirm)}, null);
                                } else {
                                    String newPsw = vNewPswStep2.getInputText();
                                    mResetPasswordPresenter.resetApprovalPassword(null,newPsw, "1");
                                }
                            }
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void showResetResult(ResponseObject object) {
        if (object == null) {
            return;
        }
        // Only the code "000000" counts as success. A failure with a message shows that message
        // and still closes the flow. A failure without one shows the generic failure text and
        // leaves the screen open.
        if ("000000".equals(object.getCode())) {
            ToastUtils.showToast(this, getString(R.string.change_approval_password_success));
            ActivityManagers.finishResetApprovalPsw();
        } else {
            if (!TextUtils.isEmpty(object.getMsg())) {
                ToastUtils.showToast(this, object.getMsg());
                ActivityManagers.finishResetApprovalPsw();
            } else {
                ToastUtils.showToast(this, getString(R.string.change_approval_password_fail));
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only to the country picker's own request and result codes, and only when data is
        // present.
        if (requestCode == RequestCodeCnsts.ACTIVITY(CountrySelectorActivity.class)
                && resultCode == ResultCodeCnsts.ACTIVITY(CountrySelectorActivity.class)
                && data != null) {
            String country = data.getStringExtra("country");
            // The extra is split on "+". For "Name+44", the label becomes "Name(+44)" and
            // mAreaCode becomes "+44". Strings without "+" are ignored.
            if (!TextUtils.isEmpty(country) && country.contains("+")) {
                String area = country.split("\\+")[0];
                String areaCode = country.split("\\+")[1];
                mCountry.setText(area + "(+" + areaCode + ")");
                mAreaCode = "+" + areaCode;
            }
        }
    }
}
