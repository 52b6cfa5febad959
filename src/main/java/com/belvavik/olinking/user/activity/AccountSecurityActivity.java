/*
 * Hosts the account and security settings: changing the phone number, changing the login password
 * and cancelling the account. Each entry is wired in initData and acts only when
 * SystemUtils.isFastAction(800) passes. Page enter and leave events go to TrackerUtils from
 * onResume and onPause. Account cancellation first shows a confirmation popup built from the
 * company list in GlobalInfoOA, then asks the presenter to cancel, and the presenter reports back
 * through accountCancellation. Both that callback and a 0x101 result from a child screen end this
 * screen with 0x101 for its own caller.
 */
package com.belvavik.olinking.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.belvavik.app.common.utils.SystemUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.base.BasicActivity;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.customerview.BasePopupWindow;
import com.belvavik.olinking.databinding.ActivityAccountSecurityBinding;
import com.belvavik.olinking.databinding.PopwindAccountCancellationBinding;
import com.belvavik.olinking.login.impl.ForgetPasswordActivity;
import com.belvavik.olinking.presenter.AccountSecurityPresenter;
import com.belvavik.olinking.user.iview.IAccountSecurityView;
import com.belvavik.olinking.utils.IntentUtils;
import com.belvavik.olinking.utils.TrackerUtils;

public class AccountSecurityActivity extends BasicActivity<ActivityAccountSecurityBinding> implements IAccountSecurityView {

    AccountSecurityPresenter presenter;

    @Override
    public ActivityAccountSecurityBinding initView(Bundle bundle) {
        return ActivityAccountSecurityBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        presenter = new AccountSecurityPresenter(this);
        binding.modifyCellphone.setOnClickListener(v -> {
            if (SystemUtils.isFastAction(800)) {
                IntentUtils.startActivity(this, BindPhoneActivity.class);
                TrackerUtils.sendActionEvent("账号和安全" ,"修改手机号码");
            }
        });
        binding.modifyLoginPsw.setOnClickListener(v -> {
            if (SystemUtils.isFastAction(800)) {
                Intent intent = new Intent(this, ForgetPasswordActivity.class);
                // ForgetPasswordActivity starts with type 1 and the current phone under
                // singleExitPhone. Its result returns to onActivityResult under request code 0x99.
                intent.putExtra("type", 1);
                intent.putExtra("singleExitPhone", GlobalInfoOA.getInstance().getUserPhone());
                startActivityForResult(intent, 0x99);
                TrackerUtils.sendActionEvent("账号和安全" ,"修改登录密码");
            }
        });

        binding.accountCancellation.setOnClickListener(v -> {
            // isFinishing is checked first because a popup window cannot be attached to an
            // activity that is finishing.
            if (!isFinishing() && SystemUtils.isFastAction(800)) {
                PopwindAccountCancellationBinding dialogViewBinding = PopwindAccountCancellationBinding.inflate(getLayoutInflater());
                BasePopupWindow popWindow = new BasePopupWindow(this);
                popWindow.setContentView(dialogViewBinding.getRoot());
                popWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                popWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                popWindow.setFocusable(true);
                popWindow.setOutsideTouchable(false);
                popWindow.setAnimationStyle(android.R.style.Animation_Dialog);
                View parentView = getWindow().getDecorView().findViewById(android.R.id.content);
                // With one or two companies, the title gets the count and each full name is
                // appended, two names on separate lines. Any other size (null, empty, or three or
                // more) uses the other title string with the count, 0 for null, and lists no
                // names.
                if (GlobalInfoOA.getInstance().getCompanyList() != null && GlobalInfoOA.getInstance().getCompanyList().size() == 1) {
                    dialogViewBinding.tvTitle.setText(getString(R.string.associated_with_enterprises, GlobalInfoOA.getInstance().getCompanyList().size()));
                    dialogViewBinding.tvShowContent.append(GlobalInfoOA.getInstance().getCompanyList().get(0).getFullName());
                } else if (GlobalInfoOA.getInstance().getCompanyList() != null && GlobalInfoOA.getInstance().getCompanyList().size() == 2) {
                    dialogViewBinding.tvTitle.setText(getString(R.string.associated_with_enterprises, GlobalInfoOA.getInstance().getCompanyList().size()));
                    dialogViewBinding.tvShowContent.append(GlobalInfoOA.getInstance().getCompanyList().get(0).getFullName());
                    dialogViewBinding.tvShowContent.append("\n");
                    dialogViewBinding.tvShowContent.append(GlobalInfoOA.getInstance().getCompanyList().get(1).getFullName());
                } else {
                    int companyCount = GlobalInfoOA.getInstance().getCompanyList() == null
                            ? 0 : GlobalInfoOA.getInstance().getCompanyList().size();
                    dialogViewBinding.tvTitle.setText(getString(R.string.associated_with_enterprise, companyCount));
                }

                dialogViewBinding.tvShowExtra.setText(getString(R.string.confirm_ask_account_cancellation));
                // The positive button is labelled cancel and only dismisses. The negative button
                // is labelled confirm and starts the cancellation.
                dialogViewBinding.positiveButton.setText(getString(R.string.cancel));
                dialogViewBinding.positiveButton.setTextColor(getColor(R.color.textColor_blue_0190de));

                dialogViewBinding.negativeButton.setText(getString(R.string.confirm));
                dialogViewBinding.negativeButton.setTextColor(getColor(R.color.textColor_blue_0190de));

                dialogViewBinding.positiveButton.setOnClickListener(view -> {
                    popWindow.dismiss();
                    TrackerUtils.sendActionEvent("账号和安全" ,"取消注销账号");
                });

                dialogViewBinding.negativeButton.setOnClickListener(view -> {
                    popWindow.dismiss();
                    TrackerUtils.sendActionEvent("账号和安全" ,"确定注销账号");
                    // Loading is shown before the request, and accountCancellation finishes the
                    // screen when the presenter reports back.
                    showLoading("");
                    presenter.accountCancellation();
                });

                popWindow.showAtLocation(parentView, Gravity.CENTER, 0, 0);

                TrackerUtils.sendActionEvent("账号和安全" ,"注销账号");
            }
        });
        // Requested once per initData. The popup reads GlobalInfoOA's company list at the moment
        // it is opened.
        presenter.getCompanyList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on every resume, so a number changed in BindPhoneActivity shows on return,
        // because that screen stores the number in GlobalInfoOA before finishing.
        binding.modifyCellphone.setRightText(GlobalInfoOA.getInstance().getUserPhone());
        TrackerUtils.sendActionPage("账号和安全", "进入页面");
    }

    @Override
    protected void onPause() {
        super.onPause();
        TrackerUtils.sendActionPage("账号和安全", "离开页面");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any child result of 0x101 is forwarded regardless of request code, which closes this
        // screen with the same code.
        if (resultCode == 0x101) {
            setResult(0x101);
            finish();
        }
    }


    @Override
    public void accountCancellation() {
        // Uses the same 0x101 result that onActivityResult forwards.
        setResult(0x101);
        finish();
    }
}
