/*
 * Lets the user change the six-digit approval password by entering the old one, a new one and a
 * confirmation. Each field gets a digits-only, length-six filter and an InputMode that supplies
 * its legality test and tips. clickOnReset validates the fields in a fixed order before calling
 * ResetPasswordPresenter. showResetResult finishes on success or shows the failure code. The hint
 * link opens ResetApprovalPswActivity instead.
 */
package com.belvavik.olinking.user.activity;

import android.content.Context;
import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.app.common.utils.FilterUtils;
import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.customerview.InputBlankView;
import com.belvavik.olinking.presenter.ResetPasswordPresenter;
import com.belvavik.olinking.user.iview.IResetPasswordView;
import com.belvavik.olinking.utils.ActivityManagers;
import com.belvavik.olinking.utils.InputStringStandard;
import com.belvavik.olinking.utils.IntentUtils;
import com.belvavik.olinking.utils.LogUtils;

public class ResetDigitalPswActivity extends AbstractBaseActivity implements IResetPasswordView {

    @BindView(R.id.ibv_psw1)
    InputBlankView mOldPsw;
    @BindView(R.id.ibv_psw2)
    InputBlankView mNewPsw;
    @BindView(R.id.ibv_psw3)
    InputBlankView mConfirmPsw;
    @BindView(R.id.btn_sure)
    Button mButton;
    private ResetPasswordPresenter mPresenter;

    /**
     * Extra key under which start stores the isFirst flag.
     */
    private static String KEY_IS_FIRST = "isfirst";

    /**
     * Builds an explicit intent for this activity carrying isFirst, and starts it from the given
     * context.
     */
    public static void start(Context context,boolean isFirst) {
        Intent it = new Intent(context, ResetDigitalPswActivity.class);
        it.putExtra(KEY_IS_FIRST,isFirst);
        context.startActivity(it);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_reset_digital_psw);
    }

    @Override
    public void initData() {
        mPresenter = new ResetPasswordPresenter(this);

        // Each field takes digits only, at most 6. Legality is judged by
        // InputStringStandard.isSixDigits.
        mOldPsw.setInputFilters(new InputFilter[]{FilterUtils.pureNumberFilter(), FilterUtils.lengthFilter(6)});
        // All three fields share the same rule and the same tips, so their messages are identical.
        mOldPsw.setInputMode(new InputBlankView.InputMode() {
            @Override
            public boolean isIllegal(String inputText) {
                return !InputStringStandard.isSixDigits(inputText);
            }

            @Override
            public String illegalTip() {
                return getString(R.string.forgetpswactivity_tips_12);
            }

            @Override
            public String emptyTip() {
                return getString(R.string.forgetpswactivity_tips_10);
            }
        });
        mNewPsw.setInputFilters(new InputFilter[]{FilterUtils.pureNumberFilter(), FilterUtils.lengthFilter(6)});
        mNewPsw.setInputMode(new InputBlankView.InputMode() {
            @Override
            public boolean isIllegal(String inputText) {
                return !InputStringStandard.isSixDigits(inputText);
            }

            @Override
            public String illegalTip() {
                return getString(R.string.forgetpswactivity_tips_12);
            }

            @Override
            public String emptyTip() {
                return getString(R.string.forgetpswactivity_tips_10);
            }
        });
        mConfirmPsw.setInputFilters(new InputFilter[]{FilterUtils.pureNumberFilter(), FilterUtils.lengthFilter(6)});
        mConfirmPsw.setInputMode(new InputBlankView.InputMode() {
            @Override
            public boolean isIllegal(String inputText) {
                return !InputStringStandard.isSixDigits(inputText);
            }

            @Override
            public String illegalTip() {
                return getString(R.string.forgetpswactivity_tips_12);
            }

            @Override
            public String emptyTip() {
                return getString(R.string.forgetpswactivity_tips_10);
            }
        });
    }

    @OnClick(R.id.tv_password_hint)
    public void clickOnForget(View view) {
        // Registers this screen through the same ActivityManagers call that
        // ResetApprovalPswActivity makes. That activity's showResetResult calls
        // finishResetApprovalPsw.
        ActivityManagers.addResetApprovalPswActivity(this);
        IntentUtils.startActivity(this, ResetApprovalPswActivity.class);
    }

    @Override
    public void showResetResult(ResponseObject object) {
        // The button is re-enabled on every reply, null included, so a failed request can be
        // retried.
        setButtonClickable(true);
        if (object == null) {
            return;
        }
        // Success closes the screen. Otherwise the code is logged and passed to showFailureMsg.
        if (object.isSuccessfully()) {
            finish();
        } else {
            LogUtils.i("xiugaijieguo","修改密码结果码："+object.getCode());
            showFailureMsg(object.getCode());
        }
    }

    @OnClick(R.id.btn_sure)
    public void clickOnReset(View view) {
        // Records the tap as a user action before any validation.
        super.addActionEvent("确认", 3);

        // Every field runs its empty test first. Then the checks below stop at the first failure,
        // in this order: old empty, old illegal, new empty, new illegal, confirmation empty,
        // confirmation illegal, new differs from confirmation, new equals old.
        mOldPsw.testEmpty();
        mNewPsw.testEmpty();
        mConfirmPsw.testEmpty();

        if(TextUtils.isEmpty(mOldPsw.getInputText())){
            ToastUtils.showToast(this,getString(R.string.tips_require_old_password));
            return;
        }
        if(!mOldPsw.isLegalAttr()){
            ToastUtils.showToast(this,getString(R.string.input_old_password_error_number6));
            return;
        }
        if(TextUtils.isEmpty(mNewPsw.getInputText())){
            ToastUtils.showToast(this,getString(R.string.tips_require_new_password));
            return;
        }
        if(!mNewPsw.isLegalAttr()){
            ToastUtils.showToast(this,getString(R.string.input_new_password_error_number6));
            return;
        }
        if(TextUtils.isEmpty(mConfirmPsw.getInputText())){
            ToastUtils.showToast(this,getString(R.string.tips_require_confirm_password));
            return;
        }
        if(!mConfirmPsw.isLegalAttr()){
            ToastUtils.showToast(this,getString(R.string.tips_confirm_password_error));
            return;
        }
        if(!mNewPsw.getInputText().equals(mConfirmPsw.getInputText())){
            ToastUtils.showToast(this,getString(R.string.tip_sorry_for_conflicting_psws));
            return;
        }
        // For example, old "123456" and new "123456" are refused even though both are legal
        // six-digit values.
        if(mNewPsw.getInputText().equals(mOldPsw.getInputText())){
            ToastUtils.showToast(this,getString(R.string.tips_password_same));
            return;
        }
        // The button stays disabled until showResetResult runs, so a second submit cannot start
        // while a request is pending. Here the old password is sent, with "0" as the last
        // argument.
        setButtonClickable(false);
        mPresenter.resetApprovalPassword(mOldPsw.getInputText(), mNewPsw.getInputText(), "0");
    }

    /**
     * Clickable and enabled always change together.
     */
    private void setButtonClickable(boolean clickable) {
        mButton.setClickable(clickable);
        mButton.setEnabled(clickable);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The back event is recorded after super.onBackPressed, which may already have begun
        // finishing the activity.
        super.addActionEvent("返回", 3);
    }
}
