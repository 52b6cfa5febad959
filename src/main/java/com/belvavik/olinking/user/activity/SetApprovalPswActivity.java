/*
 * Settings screen for the approval password: it opens the digital password reset page and controls
 * a fingerprint switch. The switch takes its starting state from a stored integer flag. Each
 * toggle writes the new value to both preferences and SealManager.
 */
package com.belvavik.olinking.user.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belvavik.jcsealsdk.SPUtils;
import com.belvavik.jcsealsdk.SealManager;
import com.belvavik.olinking.R;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.customerview.HorizontalItemsView;
import com.belvavik.olinking.customerview.TitleView;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * 审批密码设置：修改签名密码，开关指纹代替密码（存在"is_use_finger_print_key"）
 */
public class SetApprovalPswActivity extends AbstractBaseActivity {

    SwipeRefreshLayout swipeRefreshLayout;
    HorizontalItemsView vModifyDigitalPsw;
    LinearLayout llTouchID;

    @Override
    public void initView() {
        setContentView(R.layout.acitivity_set_approval_psw);
    }

    @Override
    public void initData() {
        TitleView title = findViewById(R.id.title);
        title.setBackClickListener(v -> finish());
        // Disabled so that the swipe gesture does nothing on this screen.
        swipeRefreshLayout.setEnabled(false);
        SwitchButton sbTouchId = findViewById(R.id.sb_ios_active_id);
        // Only a stored 1 turns the switch on. A missing key defaults to 0, which means off.
        sbTouchId.setChecked(SPUtils.getInt(this, "is_use_finger_print_key", 0) == 1);
        sbTouchId.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Written as 1 for on and 0 for off, the same encoding the read above expects.
            SPUtils.putInt(getApplicationContext(), "is_use_finger_print_key", isChecked ? 1 : 0);
            // SealManager receives the same value, which keeps it in step with the stored flag.
            SealManager.getInstance().setUseFingerPrint(isChecked ? 1 : 0);
        });
        llTouchID.setVisibility(View.VISIBLE);
    }

    public void clickOnModifyDigitalPsw(View view) {
        ResetDigitalPswActivity.start(this, false);
    }
}
