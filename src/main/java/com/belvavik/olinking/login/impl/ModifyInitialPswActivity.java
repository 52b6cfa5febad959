/*
 * Lets the user replace an initial password. start puts the current password into the "password"
 * extra; initData reads it into oldPsw, hides the old-password field and shows vInitial. The new
 * and confirm fields accept only input passed by FilterUtils.charNumFilter, up to 32 characters.
 * clickOnReset checks both fields, disables the button and calls resetPassword with oldPsw and the
 * new password. showResetResult enables the button again and, on success, opens LoginActivity.
 * Back always leads to LoginActivity.
 */
package com.belvavik.olinking.login.impl;

import android.content.Context;
import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.app.common.utils.FilterUtils;
import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.customerview.InputBlankView;
import com.belvavik.olinking.customerview.LoadingDialogs;
import com.belvavik.olinking.customerview.TitleView;
import com.belvavik.olinking.presenter.ResetPasswordPresenter;
import com.belvavik.olinking.user.iview.IResetPasswordView;
import com.belvavik.olinking.utils.InputStringStandard;
import com.belvavik.olinking.utils.IntentUtils;

/**
 * 修改系统初始化密码
 */
public class ModifyInitialPswActivity extends AbstractBaseActivity implements IResetPasswordView {

    @BindView(R.id.title)
    TitleView vTitle;
    @BindView(R.id.tv_initial)
    TextView vInitial;
    @BindView(R.id.ibv_psw1)
    InputBlankView mOldPsw;
    @BindView(R.id.ibv_psw2)
    InputBlankView mNewPsw;
    @BindView(R.id.ibv_psw3)
    InputBlankView mConfirmPsw;
    @BindView(R.id.btn_sure)
    Button mButton;

    /**
     * Created in initData; its reset result comes back through showResetResult.
     */
    private ResetPasswordPresenter mPresenter;

    /**
     * Read from the intent, so it is null when the screen was started without the extra.
     */
    private String oldPsw;

    @Override
    public void initView() {
        setContentView(R.layout.activity_reset_password);
    }

    @Override
    public void initData() {
        vTitle.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The key must match the one written in start.
        oldPsw = getIntent().getStringExtra("password");

        vInitial.setVisibility(View.VISIBLE);
        // The old password is not typed in; oldPsw is sent instead.
        mOldPsw.setVisibility(View.GONE);

        mPresenter = new ResetPasswordPresenter(this);
        // Filters act while the user types; the length filter caps the field at 32 characters.
        mNewPsw.setInputFilters(new InputFilter[]{FilterUtils.charNumFilter(), FilterUtils.lengthFilter(32)});
        mNewPsw.setInputMode(new InputBlankView.InputMode() {
            @Override
            public boolean isIllegal(String input) {
                // A password is legal only when detectPassword returns exactly 1; any other value
                // counts as illegal.
                return InputStringStandard.detectPassword(input) != 1;
            }

            @Override
            public String illegalTip() {
                return getString(R.string.forgetpswactivity_tips_4);
            }

            @Override
            public String emptyTip() {
                return getString(R.string.forgetpswactivity_tips_10);
            }
        });
        mConfirmPsw.setInputFilters(new InputFilter[]{FilterUtils.charNumFilter(), FilterUtils.lengthFilter(32)});
        mConfirmPsw.setInputMode(new InputBlankView.InputMode() {
            @Override
            public boolean isIllegal(String s) {
                return InputStringStandard.detectPassword(s) != 1;
            }

            @Override
            public String illegalTip() {
                return getString(R.string.forgetpswactivity_tips_4);
            }

            @Override
            public String emptyTip() {
                return getString(R.string.forgetpswactivity_tips_10);
            }
        });
    }

    public static void start(Context context, String password) {
        Intent starter = new Intent(context, ModifyInitialPswActivity.class);
        // Same "password" key that initData reads.
        starter.putExtra("password", password);
        context.startActivity(starter);
    }

    @OnClick(R.id.btn_sure)
    public void clickOnReset(View view) {
        // The checks run in order: new empty, new invalid, confirm empty, confirm invalid,
        // mismatch; the first that fails shows its message and returns. If both fields pass
        // detectPassword but differ, a popup with one confirm button is shown instead of a toast.
        if (TextUtils.isEmpty(mNewPsw.getInputText())) {
            ToastUtils.showToast(this, getString(R.string.tips_require_new_password));
            return;
        }
        if (InputStringStandard.detectPassword(mNewPsw.getInputText()) != 1) {
            ToastUtils.showToast(this, getString(R.string.input_new_password_error));
            return;
        }
        if (TextUtils.isEmpty(mConfirmPsw.getInputText())) {
            ToastUtils.showToast(this, getString(R.string.tips_require_confirm_password));
            return;
        }
        if (InputStringStandard.detectPassword(mConfirmPsw.getInputText()) != 1) {
            ToastUtils.showToast(this, getString(R.string.tips_confirm_password_error2));
            return;
        }
        if (!mNewPsw.getInputText().equals(mConfirmPsw.getInputText())) {
            super.showSimplePopWindow(getString(R.string.tip_sorry_for_conflicting_psws), null,
                    new String[]{getString(R.string.common_confirm)}, null);
            return;
        }
        // Disabled so no second request can be sent while one is pending; showResetResult turns it
        // back on.
        setButtonClickable(false);
        mPresenter.resetPassword(oldPsw, mNewPsw.getInputText());
    }

    @Override
    public void showResetResult(ResponseObject responseObject) {
        // The button is enabled first, so even a null response leaves it usable.
        setButtonClickable(true);
        if (responseObject == null) {
            return;
        }
        if (responseObject.isSuccessfully()) {
            // The keyboard is closed before leaving the screen.
            super.closeSoftInput();
            ToastUtils.showToast(this, getString(R.string.reset_password_success));
            IntentUtils.startActivityWithAnimation(this, LoginActivity.class);
            finish();
        } else {
            showFailureMsg(responseObject.getCode());
        }
    }

    @Override
    public void showLoading(String msg) {
        super.showLoading(msg);
        // Skipped while a dialog is already shown, so dialogs do not stack.
        if (!LoadingDialogs.isShow()) {
            LoadingDialogs.createLoadingDialog(this, msg);
        }
    }

    private void setButtonClickable(boolean b) {
        // Both flags are set so the button neither takes clicks nor looks active.
        mButton.setClickable(b);
        mButton.setEnabled(b);
    }

    @Override
    public void onBackPressed() {
        // Goes to LoginActivity instead of the previous screen; the title bar's back button calls
        // this too.
        IntentUtils.startActivity(this, LoginActivity.class);
        finish();
    }
}
