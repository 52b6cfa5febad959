/*
 * Shows the chat settings screen. It has a switch that chooses whether voice messages play through
 * the earpiece, and an action that clears all chat messages after confirmation. initData creates
 * the presenter and restores the switch from GlobalInfoOA before attaching its listener, so
 * restoring the saved state reports no change. Each change stores the new 0/1 value in
 * GlobalInfoOA and passes it to the presenter under the key usePhoneCall.
 */
package com.belvavik.olinking.user.activity;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvavik.olinking.R;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.presenter.ChatSettingPresenter;
import com.belvavik.olinking.user.iview.IChatSettingView;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * @desc 聊天设置
 */

public class ChatSettingActivity extends AbstractBaseActivity implements IChatSettingView {
    @BindView(R.id.sb_ios_use_phone_call)
    SwitchButton vUsePhoneCall;  //使用听筒播放语音
    private ChatSettingPresenter mPresenter;

    @Override
    public void initView() {
        setContentView(R.layout.activity_chat_setting);
    }

    @Override
    public void initData() {
        mPresenter = new ChatSettingPresenter(this);
        vUsePhoneCall.setChecked(GlobalInfoOA.getUsePhoneCall() == 1);
        //监听听筒播放开关
        vUsePhoneCall.setOnCheckedChangeListener(new MyOnCheckedChangnedListener("usePhoneCall"));
    }

    @OnClick(R.id.ll_use_phone_call)
    public void clickOnUsePhoneCall(View view) {
        // Toggles from the current state. When checked (source 1), the switch turns off and 0 is
        // stored and sent; when unchecked, 1 is stored and sent.
        int source = vUsePhoneCall.isChecked() ? 1 : 0;
        vUsePhoneCall.setChecked(source != 1);
        GlobalInfoOA.setUsePhoneCall(source != 1 ? 1 : 0);
        mPresenter.usePhoneCall("usePhoneCall", source != 1 ? 1 : 0);
    }

    /**
     * 清空所有聊天记录
     */
    @OnClick(R.id.clear_chat)
    public void clickOnClearCache(View view) {
        // The presenter clears the messages only when the confirm action of the yes/no popup runs.
        super.showSimplePopWindow(getString(R.string.tips_confirm_clear_message), null, getResources().getStringArray(R.array.yes_no_arrays), v -> {
            mPresenter.clearAllMsgs();
            AbstractBaseActivity.addActionEvent("清空聊天记录", 3);
        });
    }

    @Override
    public void showResultForClearAllMsgs() {
    }

    /**
     * 开关状态变化监听
     */
    class MyOnCheckedChangnedListener implements CompoundButton.OnCheckedChangeListener {
        private String tag;

        public MyOnCheckedChangnedListener(String tag) {
            this.tag = tag;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Only the usePhoneCall tag updates GlobalInfoOA and logs an action. Any other tag
            // still reaches the presenter below with its 0/1 value.
            switch (tag) {
                case "usePhoneCall":
                    GlobalInfoOA.setUsePhoneCall(isChecked ? 1 : 0);
                    AbstractBaseActivity.addActionEvent("使用听筒播放语音", 3);
                    break;
            }
            mPresenter.usePhoneCall(tag, isChecked ? 1 : 0);
        }
    }
}
